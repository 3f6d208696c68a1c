/*
 * Exercises the supply and demand tab: list paging, guide buttons and column filters, and searches
 * from the list header. It also covers product and demand detail pages with gallery, call and
 * share intents, comments, and publishing with its login and form checks. openInformationTab is
 * the common entry. It waits for both guides and the supply adapter, remembers the row list the
 * adapter wraps, switches tabs, and waits until that list object is replaced and holds eight rows.
 * Every test therefore starts from the tab's own fetch rather than from startup data. Position 0
 * in the lists is the search header, and the position after the last row is the more row.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.HeaderViewListAdapter;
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
		// Both pages use the same guide id, so the page's layout id scopes the lookup.
		return view(page, R.id.layout_home_btn_bar_inside);
	}

	private void openInformationTab() {
		waitFor(() -> guide(R.id.layout_gq_newtrade).getChildCount() == 4 && guide(R.id.layout_gq_newtobuy).getChildCount() == 3
				&& supply().getAdapter() != null);
		Object startRows = supplyRows();
		click(R.id.btn_information);
		// Compared by identity, because an equal row count alone could still belong to the startup
		// list.
		waitFor(() -> supplyRows() != startRows && rows(supply()) == 8);
	}

	/** The rows the supply list's adapter holds; the tab's own refetch swaps in new ones when it lands. */
	private Object supplyRows() {
		return field(((HeaderViewListAdapter) supply().getAdapter()).getWrappedAdapter(), "list_newListItemBeans");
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
		// Thread baseline, so the last step can require the tab's workers to end.
		long workers = threadsIn(InformationView.InformationRunnable.class.getName());
		openInformationTab();
		assertEquals("球阀", rowText(supply(), 1, R.id.tv_contentpage_listitem_title));
		// With eight rows at positions 1 to 8, position 9 is the more row. It must be visible, and
		// clicking it adds one row.
		View more = (View) supply().getAdapter().getView(9, null, supply());
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		waitFor(() -> rows(supply()) == 9);

		// The second guide button shows two columns. Picking column 0 filters the supply list down
		// to two rows.
		guide(R.id.layout_gq_newtrade).getChildAt(1).performClick();
		ListView columns = view(R.id.listview_gq_newtrade_one);
		waitFor(() -> columns.getAdapter() != null && columns.getCount() == 2 && shown(R.id.listview_gq_newtrade_one));
		clickItem(columns, 0);
		waitFor(() -> rows(supply()) == 2 && shown(R.id.listview_gq_newtrade));
		assertEquals("立式加工中心", rowText(supply(), 1, R.id.tv_contentpage_listitem_title));

		// The first guide button restores the full eight rows before searching.
		guide(R.id.layout_gq_newtrade).getChildAt(0).performClick();
		waitFor(() -> rows(supply()) == 8);
		search(supply(), "阀");
		// The search narrows the list to two matches, read at positions 1 and 2.
		waitFor(() -> rows(supply()) == 2);
		assertEquals("不锈钢截止阀", rowText(supply(), 2, R.id.tv_contentpage_listitem_title));
		// After six idle units the count must drop back to at most the baseline.
		idleFor(6);
		waitFor(() -> threadsIn(InformationView.InformationRunnable.class.getName()) <= workers);
	}

	@Test
	public void aMoreThatFailsToLoadLeavesNoProgress() {
		openInformationTab();
		// With the portal stopped, the more load fails, and the progress layer must not stay
		// shown.
		portal.stop();
		((View) supply().getAdapter().getView(9, null, supply())).performClick();
		pause(500);
		assertFalse(shown(R.id.layout_information_progress));
	}

	@Test
	public void aProductShowsItsDetailGalleryCallShareAndCompany() throws Exception {
		openInformationTab();
		// Row 5 is a product with a price. Its body goes into the WebView while the plain text
		// view stays hidden.
		openProduct(5);
		assertEquals("立式加工中心", text(view(R.id.tv_produce_detail_title)));
		assertEquals("238000", text(view(R.id.tv_produce_detail_price)));
		assertEquals("杭州精工机械有限公司", text(view(R.id.tv_produce_detail_companyname)));
		assertFalse(shown(R.id.tv_produce_detail_content));
		WebView body = view(R.id.webview_produce_detail_content);
		assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/androidapi/indexticlecshow.php?w=1487&d=205&t=2"));
		Gallery gallery = view(R.id.gallery_produce_detail);
		assertEquals(2, gallery.getAdapter().getCount());

		// Waits for the gallery's second image to be decoded, 48 pixels wide, before clicking it.
		// The viewer activity must then receive that image, checked by its top-left pixel.
		waitFor(() -> gallery.getChildCount() > 1
				&& ((BitmapDrawable) ((ImageView) gallery.getChildAt(1)).getDrawable()).getBitmap().getWidth() == 48);
		gallery.performItemClick(gallery.getChildAt(1), 1, 1);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(0xff6d4c41, shownImage(viewer).getPixel(0, 0));

		click(R.id.tv_produce_detail_telnumber);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0571-88000001", call.getDataString());
		click(R.id.btn_prodetail_share);
		// Share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("立式加工中心", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		// Revert and the back key both return from the detail page to the supply list.
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.listview_gq_newtrade));
		openProduct(5);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shown(R.id.listview_gq_newtrade));

		openProduct(5);
		// The company name on the detail page opens that company's page.
		click(R.id.tv_produce_detail_companyname);
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals("杭州精工机械有限公司"));
	}

	private void openDemandTab() {
		openInformationTab();
		click(R.id.btn_gq_new_tobuy);
		// The demand tab also starts with eight rows, so position 9 is again its more row.
		waitFor(() -> rows(demand()) == 8 && shown(R.id.listview_gq_newtobuy));
	}

	@Test
	public void theDemandListFollowsItsGuideColumnsMoreSearchAndOpensADemand() {
		openDemandTab();
		((View) demand().getAdapter().getView(9, null, demand())).performClick();
		waitFor(() -> rows(demand()) == 9);

		// Demand columns drill down. The first click narrows the column list from two entries to
		// one, and the second opens that column's single demand.
		guide(R.id.layout_gq_newtobuy).getChildAt(1).performClick();
		ListView columns = view(R.id.listview_gq_newtobuy_one);
		waitFor(() -> columns.getAdapter() != null && columns.getCount() == 2 && shown(R.id.listview_gq_newtobuy_one));
		clickItem(columns, 0);
		waitFor(() -> columns.getCount() == 1);
		clickItem(columns, 0);
		waitFor(() -> rows(demand()) == 1 && shown(R.id.listview_gq_newtobuy));
		assertEquals("求购冷轧钢板", rowText(demand(), 1, R.id.tv_newtobuy_listitem_title));

		// The third guide button lists three demands, and the header search narrows them to one.
		guide(R.id.layout_gq_newtobuy).getChildAt(2).performClick();
		waitFor(() -> rows(demand()) == 3);
		search(demand(), "叉车");
		waitFor(() -> rows(demand()) == 1);

		clickItem(demand(), 1);
		waitFor(() -> shown(R.id.layout_information_detail));
		assertEquals("求购二手叉车", text(view(R.id.tv_information_detail_title)));
		assertEquals("2026-11-08", text(view(R.id.tv_information_detail_time)));
		// The content text is trimmed before comparing.
		assertEquals("求购三吨电动叉车两台。", text(view(R.id.tv_information_detail_content)).trim());
		WebView body = view(R.id.webView_tv_information_detail_content);
		assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/androidapi/indexbuyshow.php?w=1487&d=303&t=3"));
		click(R.id.btn_information_detail_phone);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0574-87000001", call.getDataString());
	}

	@Test
	public void aProductsCommentsShowAndANewOneIsPosted() {
		openInformationTab();
		// This search leaves one product, whose comment page holds one comment.
		search(supply(), "CK6140");
		waitFor(() -> rows(supply()) == 1);
		openProduct(1);
		click(R.id.btn_prodetail_comment);
		LinearLayout comments = view(R.id.layout_information_comment, R.id.layout_comment_content);
		waitFor(() -> comments.getChildCount() == 1 && shown(R.id.layout_information_comment));
		assertEquals("机床质量不错", text(comments.getChildAt(0).findViewById(R.id.tv_comment_content_item)));
		((EditText) view(R.id.layout_information_comment, R.id.edit_comment)).setText("已下单");
		// The new comment appears at the top at once, before the success toast arrives.
		view(R.id.layout_information_comment, R.id.btn_comment_publish).performClick();
		assertEquals("已下单", text(comments.getChildAt(0).findViewById(R.id.tv_comment_content_item)));
		waitFor(() -> "评论成功！".equals(lastToast()));
	}

	private Spinner spinner(int id) {
		return view(id);
	}

	@Test
	public void aLoggedInMemberPublishesSupplyAndDemand() throws Exception {
		openInformationTab();
		// After logging in, clicking the tab and the issue button opens the publishing form.
		login("zhangsan", "123456");
		click(R.id.btn_information);
		click(R.id.btn_gq_issue_trade);
		assertTrue(shown(R.id.layout_gq_issuetrade));
		click(R.id.spinner_information_issuetrade_text);
		assertTrue(shown(R.id.btn_information_kce_pr));
		// Category picking is two-level. Choosing entry 1 fills the second spinner with two
		// entries, and after the second pick the label shows the chosen path.
		pick(spinner(R.id.spinner_information_issuetrade), 1);
		waitFor(() -> spinner(R.id.spinner_information_issuetrade_two).getCount() == 2);
		pick(spinner(R.id.spinner_information_issuetrade_two), 0);
		assertEquals("您选的分类:机械设备>机床", text(view(R.id.spinner_addproduce_ctext)));
		click(R.id.btn_more_addproduce_canclev);
		((EditText) view(R.id.edit_information_issuetrade_title)).setText("数控铣床");
		((EditText) view(R.id.edit_information_issuetrade_price)).setText("88000");
		((EditText) view(R.id.edit_information_issuetrade_content)).setText("全新数控铣床");
		// Two images are chosen in turn, and the preview holds the later one, 8 pixels wide.
		click(R.id.btn_issuetrade_upload_choose);
		pickImage("cloud-milling.png");
		click(R.id.btn_issuetrade_upload_choose);
		pickImage("milling.png");
		assertEquals(8, ((BitmapDrawable) ((ImageView) view(R.id.image_issuetrade_upload_priview)).getDrawable()).getBitmap().getWidth());
		click(R.id.btn_issuetrade_upload_upload);
		InformationView informationView = (InformationView) field(activity, "informationView");
		// Submit waits until the upload has stored a result on the view's post object, read
		// through its private fields.
		waitFor(() -> field(informationView, "post") != null && field(field(informationView, "post"), "uploadResult") != null);
		click(R.id.btn_issuetrade_submit);
		waitFor(() -> "发布成功".equals(lastToast()));
		// A successful submit clears the form.
		waitFor(() -> text(view(R.id.edit_information_issuetrade_title)).isEmpty());

		click(R.id.btn_information);
		// The new product is first in the refreshed supply list.
		waitFor(() -> rows(supply()) == 8 && rowText(supply(), 1, R.id.tv_contentpage_listitem_title).equals("数控铣床"));

		click(R.id.btn_gq_issue_trade);
		((RadioButton) view(R.id.radiobtn_issuetrade_2)).setChecked(true);
		assertTrue(shown(R.id.spinner_information_issuetrade_tobuy_text));
		click(R.id.spinner_information_issuetrade_tobuy_text);
		pick(spinner(R.id.spinner_information_issuetrade_tobuy), 2);
		((EditText) view(R.id.edit_information_issuetrade_title)).setText("求购铣刀");
		((EditText) view(R.id.edit_information_issuetrade_content)).setText("硬质合金铣刀");
		click(R.id.btn_issuetrade_submit);
		waitFor(() -> "发布成功!".equals(lastToast()));
		openDemandTab();
		guide(R.id.layout_gq_newtobuy).getChildAt(2).performClick();
		// The third demand guide now lists four demands, one more than before, with the new demand
		// first.
		waitFor(() -> rows(demand()) == 4 && rowText(demand(), 1, R.id.tv_newtobuy_listitem_title).equals("求购铣刀"));
	}

	@Test
	public void publishingNeedsALoginAllFieldsAndVipPastFiveDemands() {
		openInformationTab();
		// Without a login, publishing is refused and the supply list stays shown.
		click(R.id.btn_gq_issue_trade);
		assertEquals("请登陆后在发布!", lastToast());
		assertTrue(shown(R.id.listview_gq_newtrade));

		login("lisi", "654321");
		click(R.id.btn_information);
		click(R.id.btn_gq_issue_trade);
		click(R.id.spinner_information_issuetrade_text);
		// Submitting the empty supply form lists every missing field in one toast.
		click(R.id.btn_issuetrade_submit);
		assertEquals("分类,标题,价格,内容,图片,不能为空！", lastToast());

		((RadioButton) view(R.id.radiobtn_issuetrade_2)).setChecked(true);
		click(R.id.spinner_information_issuetrade_tobuy_text);
		pick(spinner(R.id.spinner_information_issuetrade_tobuy), 1);
		waitFor(() -> spinner(R.id.spinner_information_issuetrade_tobuy_two).getCount() == 2);
		pick(spinner(R.id.spinner_information_issuetrade_tobuy_two), 0);
		// A demand category shows the demand's third-level spinner while the supply one stays
		// hidden.
		assertEquals(View.VISIBLE, view(R.id.spinner_information_issuetrade_tobuy_three).getVisibility());
		assertEquals(View.GONE, view(R.id.spinner_information_issuetrade_three).getVisibility());
		((EditText) view(R.id.edit_information_issuetrade_title)).setText("求购钢筋");
		((EditText) view(R.id.edit_information_issuetrade_content)).setText("螺纹钢筋");
		click(R.id.btn_issuetrade_submit);
		// This account's demand is refused with the over-limit toast.
		waitFor(() -> "已超过5条信息，请开通VIP".equals(lastToast()));
	}

	@Test
	public void emptySearchesAndAnEmptyCommentAreRefused() {
		openInformationTab();
		// An empty header search is refused with a toast, and so is an empty comment.
		search(supply(), "");
		assertEquals("搜索内容不能为空！", lastToast());
		openProduct(1);
		click(R.id.btn_prodetail_comment);
		view(R.id.layout_information_comment, R.id.btn_comment_publish).performClick();
		assertEquals("请输入评论内容！", lastToast());
	}
}
