package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.TestActivity;

public class InformationViewTest extends AppTestBase {

	private ListView supply() {
		return view(R.id.listview_gq_newtrade);
	}

	private ListView demand() {
		return view(R.id.listview_gq_newtobuy);
	}

	private LinearLayout guide(int page) {
		return view(page, R.id.layout_home_btn_bar_inside);
	}

	private void openInformationTab() {
		waitFor(() -> guide(R.id.layout_gq_newtrade).getChildCount() == 4 && guide(R.id.layout_gq_newtobuy).getChildCount() == 3
				&& supply().getAdapter() != null);
		click(R.id.btn_information);
		waitFor(() -> rows(supply()) == 8);
	}

	private void openProduct(int position) {
		clickItem(supply(), position);
		waitFor(() -> shown(R.id.layout_information_producedetail));
	}

	private void search(ListView list, String text) {
		((EditText) ((View) list.getAdapter().getView(0, null, list)).findViewById(R.id.edit_inside_search_1)).setText(text);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_search_inside_search_1).performClick();
	}

	@Test
	public void theSupplyListFollowsItsGuideColumnsMoreAndSearch() {
		openInformationTab();
		assertEquals("球阀", rowText(supply(), 1, R.id.tv_contentpage_listitem_title));
		((View) supply().getAdapter().getView(9, null, supply())).performClick();
		waitFor(() -> rows(supply()) == 9);

		guide(R.id.layout_gq_newtrade).getChildAt(1).performClick();
		ListView columns = view(R.id.listview_gq_newtrade_one);
		waitFor(() -> columns.getAdapter() != null && columns.getCount() == 2 && shown(R.id.listview_gq_newtrade_one));
		clickItem(columns, 0);
		waitFor(() -> rows(supply()) == 2 && shown(R.id.listview_gq_newtrade));
		assertEquals("立式加工中心", rowText(supply(), 1, R.id.tv_contentpage_listitem_title));

		guide(R.id.layout_gq_newtrade).getChildAt(0).performClick();
		waitFor(() -> rows(supply()) == 8);
		search(supply(), "阀");
		waitFor(() -> rows(supply()) == 2);
		assertEquals("不锈钢截止阀", rowText(supply(), 2, R.id.tv_contentpage_listitem_title));
	}

	@Test
	public void aProductShowsItsDetailGalleryCallShareAndCompany() throws Exception {
		openInformationTab();
		openProduct(5);
		assertEquals("立式加工中心", text(view(R.id.tv_produce_detail_title)));
		assertEquals("238000", text(view(R.id.tv_produce_detail_price)));
		assertEquals("杭州精工机械有限公司", text(view(R.id.tv_produce_detail_companyname)));
		WebView body = view(R.id.webview_produce_detail_content);
		assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/androidapi/indexticlecshow.php?w=1487&d=205&t=2"));
		Gallery gallery = view(R.id.gallery_produce_detail);
		assertEquals(2, gallery.getAdapter().getCount());

		waitFor(() -> gallery.getChildCount() > 0
				&& ((BitmapDrawable) ((ImageView) gallery.getChildAt(0)).getDrawable()).getBitmap().getWidth() == 48);
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(48, shownImage(viewer).getWidth());

		click(R.id.tv_produce_detail_telnumber);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0571-88000001", call.getDataString());
		click(R.id.btn_prodetail_share);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("立式加工中心", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.listview_gq_newtrade));
		openProduct(5);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shown(R.id.listview_gq_newtrade));

		openProduct(5);
		click(R.id.tv_produce_detail_companyname);
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals("杭州精工机械有限公司"));
	}
}
