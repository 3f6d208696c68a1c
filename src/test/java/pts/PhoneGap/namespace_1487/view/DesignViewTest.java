/*
 * Robolectric tests of the design tab against the local PortalServer. Helpers open the tab once
 * its guide bar and list have loaded, then open a company by list position and wait for its page
 * to show the expected name. The tests cover paging, guide columns and search, a failed load,
 * company details, rating, and the map and route screens chosen by stored locations.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.Test;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.RouteDemoActivity;

public class DesignViewTest extends AppTestBase {

	private ListView merchants() {
		return view(R.id.listview_design_content);
	}

	private LinearLayout guide() {
		// This id appears on several pages, so it is looked up inside the design content.
		return view(R.id.layout_design_content, R.id.layout_home_btn_bar_inside);
	}

	private void openDesignTab() {
		// The tab is clicked only once the guide bar has four entries and the list has an adapter;
		// five rows excludes the search header and footer.
		waitFor(() -> guide().getChildCount() == 4 && merchants().getAdapter() != null);
		click(R.id.btn_design);
		waitFor(() -> rows(merchants()) == 5);
	}

	/** Opens the company in the list's row and waits for its page. */
	private void openCompany(int position, String name) {
		clickItem(merchants(), position);
		// Matching the name keeps a page that still shows an earlier company from passing.
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals(name));
	}

	@Test
	public void theMerchantListFollowsItsGuideColumnsMoreAndSearch() {
		// Worker threads before the test; at the end they must drop back to at most this count.
		long workers = threadsIn(DesignView.DesignViewRunnable.class.getName());
		openDesignTab();
		assertEquals("全部", text(guide().getChildAt(0)));
		assertEquals("宁波外贸进出口公司", rowText(merchants(), 1, R.id.tv_merchant_listitem_title));
		((View) merchants().getAdapter().getView(6, null, merchants())).performClick();
		// The click above hit position 6, the footer after header 0 and rows 1-5; it loads a sixth
		// row, whose VIP badge shows.
		waitFor(() -> rows(merchants()) == 6);
		assertEquals(View.VISIBLE, merchants().getAdapter().getView(6, null, merchants()).findViewById(R.id.image_company_vip).getVisibility());

		// Guide entry 1 shows a column list of two, and picking its second entry narrows the
		// merchants to two rows.
		guide().getChildAt(1).performClick();
		ListView columns = view(R.id.listview_design_content_one);
		waitFor(() -> columns.getAdapter() != null && columns.getCount() == 2 && shown(R.id.listview_design_content_one));
		clickItem(columns, 1);
		waitFor(() -> rows(merchants()) == 2 && shown(R.id.listview_design_content));
		assertEquals("杭州微电子有限公司", rowText(merchants(), 1, R.id.tv_merchant_listitem_title));

		guide().getChildAt(0).performClick();
		waitFor(() -> rows(merchants()) == 5);
		((EditText) merchants().getAdapter().getView(0, null, merchants()).findViewById(R.id.edit_inside_search_1)).setText("精工");
		// The header at position 0 holds the search box and button; the keyword set above leaves
		// one match.
		merchants().getAdapter().getView(0, null, merchants()).findViewById(R.id.btn_search_inside_search_1).performClick();
		waitFor(() -> rows(merchants()) == 1);
		assertEquals("杭州精工机械有限公司", rowText(merchants(), 1, R.id.tv_merchant_listitem_title));
		idleFor(6);
		waitFor(() -> threadsIn(DesignView.DesignViewRunnable.class.getName()) <= workers);
	}

	@Test
	public void aCompanyThatFailsToLoadLeavesNoProgress() {
		openDesignTab();
		// With the portal stopped after the list loaded, the company request fails, and the
		// progress layout must be hidden afterwards.
		portal.stop();
		clickItem(merchants(), 1);
		pause(500);
		assertFalse(shown(R.id.layout_design_progress));
	}

	@Test
	public void aCompanyPageShowsItsDetailsProductsAndDemands() {
		openDesignTab();
		((View) merchants().getAdapter().getView(6, null, merchants())).performClick();
		waitFor(() -> rows(merchants()) == 6);
		openCompany(6, "杭州精工机械有限公司");
		assertEquals("杭州市西湖区文三路1号", text(view(R.id.tv_company_address)));
		assertEquals("专业生产数控机床的企业。", text(view(R.id.tv_company_information_content)));
		assertEquals(View.VISIBLE, view(R.id.layout_design_company, R.id.image_company_vip).getVisibility());
		assertEquals(4, ((RatingBar) view(R.id.ratingbar_company)).getRating(), 0);

		// The phone opens a tel: URI, and the website opens a view intent on its address.
		click(R.id.tv_company_phone);
		assertEquals("tel:0571-88000001", shadowOf(activity).getNextStartedActivity().getDataString());
		click(R.id.tv_company_website);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.jinggong.example", web.getDataString());

		// The product tab lists four items; tapping one opens its detail, and the title-bar back
		// button returns to the company page.
		click(R.id.btn_company_produce);
		ListView products = view(R.id.listview_company_procenter);
		assertTrue(shown(R.id.listview_company_procenter));
		assertEquals(4, products.getAdapter().getCount());
		clickItem(products, 0);
		waitFor(() -> shown(R.id.layout_information_producedetail) && text(view(R.id.tv_produce_detail_title)).equals("球阀"));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_design_company));

		click(R.id.btn_company_qg);
		ListView demands = view(R.id.listview_company_issueinfor);
		assertEquals(2, demands.getAdapter().getCount());
		clickItem(demands, 0);
		waitFor(() -> shown(R.id.layout_information_detail) && text(view(R.id.tv_information_detail_title)).equals("求购角钢"));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_design_company));

		// From the company page both the title-bar button and the back key return to the list.
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.listview_design_content));
		openCompany(1, "宁波外贸进出口公司");
		// Here the badge is GONE, not just invisible.
		assertEquals(View.GONE, view(R.id.layout_design_company, R.id.image_company_vip).getVisibility());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shown(R.id.listview_design_content));
	}

	@Test
	public void onlyAMoveByALoggedInUserRatesTheCompany() {
		openDesignTab();
		openCompany(1, "宁波外贸进出口公司");
		click(R.id.btn_logo_revert);
		openCompany(2, "杭州微电子有限公司");
		// No toast has appeared before the first rating.
		assertNull(lastToast());
		RatingBar rating = view(R.id.ratingbar_company);
		// A change made by the user while logged out gives a login-prompt toast.
		rating.getOnRatingBarChangeListener().onRatingChanged(rating, 5, true);
		assertEquals("请先登录！", lastToast());

		login("wangwu", "111111");
		// After logging in on the member tab, the test goes back to the design tab and steps back
		// to its list before reopening the first company.
		click(R.id.btn_design);
		click(R.id.btn_logo_revert);
		openCompany(1, "宁波外贸进出口公司");
		rating.getOnRatingBarChangeListener().onRatingChanged(rating, 5, true);
		waitFor(() -> "评分成功！".equals(lastToast()));
		click(R.id.btn_logo_revert);
		openCompany(1, "宁波外贸进出口公司");
		assertEquals(4, rating.getRating(), 0);
	}

	@Test
	public void theAddressShowsTheMapPageWhenNoLocationIsRecorded() {
		openDesignTab();
		openCompany(1, "宁波外贸进出口公司");
		// With no stored start location, a toast reports that no route is possible and the map
		// page loads its web page.
		click(R.id.tv_company_address);
		assertEquals("定位失败!无法获取路线!", lastToast());
		waitFor(() -> shown(R.id.layout_design_map));
		WebView map = view(R.id.webview_map);
		assertTrue(shadowOf(map).getLastLoadedUrl().endsWith("/androidapi/company_man.php?w=1487&d=406"));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_design_company));
	}

	@Test
	public void aRecordedLocationAndDestinationStartTheRouteScreen() {
		// Both preference files hold coordinates and a name, the start in user_location and the
		// destination in user_docation.
		activity.getSharedPreferences("user_location", Context.MODE_PRIVATE).edit()
				.putString("lox", "30.27").putString("loy", "120.15").putString("lod", "西湖").commit();
		activity.getSharedPreferences("user_docation", Context.MODE_PRIVATE).edit()
				.putString("dox", "29.87").putString("doy", "121.54").putString("dscto", "宁波市鄞州区天童路3号").commit();
		openDesignTab();
		openCompany(1, "宁波外贸进出口公司");
		click(R.id.tv_company_address);
		// The map layout shows first and then hides.
		assertTrue(shown(R.id.layout_produce_map));
		waitFor(() -> !shown(R.id.layout_produce_map));

		// Posting this message to the main handler starts exactly one activity, the route screen.
		MainActivity.mainHandler.sendEmptyMessage(MainActivity.BTNLOGIN_DYAPP_ONE);
		waitFor(() -> true);
		Intent route = shadowOf(activity).getNextStartedActivity();
		assertEquals(RouteDemoActivity.class.getName(), route.getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());
		RouteDemoActivity screen = org.robolectric.Robolectric.buildActivity(RouteDemoActivity.class, route).setup().get();
		String shown = text(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
		// The screen prints the start as name (loy, lox), e.g. (120.15, 30.27), but the
		// destination as address (dox, doy), e.g. (29.87, 121.54).
		assertTrue(shown, shown.contains("西湖 (120.15, 30.27)") && shown.contains("宁波市鄞州区天童路3号 (29.87, 121.54)"));
	}
}
