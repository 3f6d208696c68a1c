/*
 * Drives the home tab of the activity under test through the helper base class and checks the
 * screen after each user action. It covers banners, posters, the news grid and its more control,
 * category lists, searches, article pages, comments and banner taps. Every test first blocks in
 * waitForHome until the guide bar, banner flipper and news grid are filled, because the view fills
 * them from background fetches. Later results are awaited with waitFor conditions, and timed
 * banner rotation is advanced with idleFor. Some tests stop the portal or read private fields to
 * reach failure paths.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;

public class HomeViewTest extends AppTestBase {

	/**
	 * Looked up on each call, so a lambda passed to waitFor sees the bar's current children rather
	 * than a stale reference.
	 */
	private LinearLayout guideBar() {
		return view(R.id.layout_home_btnbar_inside);
	}

	private void waitForHome() {
		LinearLayout news = view(R.id.gridview_news);
		ViewFlipper banners = view(R.id.viewflipper_home);
		// Ready means four guide buttons, three banners and five news entries. A test that reads
		// any of these before the fetches land would see empty containers.
		waitFor(() -> guideBar().getChildCount() == 4 && banners.getChildCount() == 3 && news.getChildCount() == 5);
	}

	private ListView newsList() {
		return view(R.id.listview_contentpage);
	}

	private String newsTitle(int position) {
		// Item positions in these lists start at 1, so newsTitle(1) is the first news row; a
		// search that leaves one row is read back at position 1.
		return rowText(newsList(), position, R.id.tv_news_listitem_title);
	}

	private void openCategory(int index) {
		guideBar().getChildAt(index).performClick();
	}

	private int backgroundOf(View v) {
		// Gives the resource id the background drawable was created from. This is how the tests
		// tell a selected look (feature_point_cur, btn_mid_bg_1) from an unselected one.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void theHomePageShowsBannersPostersNewsAndTheIndexLabels() {
		// Counted before anything else, so the last step can require the banner workers to wind
		// down to this baseline.
		long workers = threadsIn(HomeView.HomeRunnable.class.getName());
		waitForHome();
		ViewFlipper banners = view(R.id.viewflipper_home);
		LinearLayout dots = view(R.id.viewfilpper_point_linear);
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.feature_point_cur, backgroundOf(dots.getChildAt(0)));
		assertEquals(3, ((GridView) view(R.id.gridview_home)).getAdapter().getCount());
		assertEquals(Arrays.asList("全部", "行业新闻", "企业动态", "展会信息"), texts(guideBar()));

		LinearLayout news = view(R.id.gridview_news);
		LinearLayout more = view(R.id.gridview_news_mo);
		assertEquals("五金博览会招展", text(news.getChildAt(0).findViewById(R.id.textView1)));
		// The grid starts with five entries. The first more click brings it to ten and the second
		// to eleven, a short page after which the more row is hidden.
		more.getChildAt(0).performClick();
		waitFor(() -> news.getChildCount() == 10);
		more.getChildAt(0).performClick();
		waitFor(() -> news.getChildCount() == 11);
		assertEquals(View.GONE, more.getVisibility());

		// After five idle units the flipper has rotated from banner 0 to banner 1, and the current
		// dot must follow it to index 1.
		idleFor(5);
		waitFor(() -> text(view(R.id.btn_home)).equals("资讯"));
		assertEquals("供求", text(view(R.id.btn_information)));
		assertEquals("供应信息", text(view(R.id.btn_gq_new_trade)));
		assertEquals("我要供应", text(view(R.id.btn_more_addproduce)));
		assertEquals("供应信息", text(view(R.id.btn_search_whole_gy)));
		assertEquals(1, banners.getDisplayedChild());
		assertEquals(R.drawable.feature_point_cur, backgroundOf(dots.getChildAt(1)));

		long t = SystemClock.uptimeMillis();
		// A swipe from x 300 to x 40 is a leftward fling. It advances one banner (1 to 2) and
		// moves the current dot to index 2.
		banners.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 40, 0));
		banners.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 40, 0));
		banners.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 40, 0));
		assertEquals(2, banners.getDisplayedChild());
		assertEquals(R.drawable.feature_point_cur, backgroundOf(dots.getChildAt(2)));
		// After six more idle units the rotation workers must end, bringing the thread count back
		// to at most the baseline.
		idleFor(6);
		waitFor(() -> threadsIn(HomeView.HomeRunnable.class.getName()) <= workers);
	}

	@Test
	public void aCategoryShowsItsColumnsOrItsNewsAndAllReturnsHome() {
		waitForHome();
		openCategory(2);
		// Category 2 lists five rows, at positions 1 to 5.
		waitFor(() -> rows(newsList()) == 5);
		assertTrue(shown(R.id.listview_contentpage));
		assertEquals("五金贸易年会召开", newsTitle(1));
		View row = newsList().getAdapter().getView(1, null, newsList());
		ImageView picture = row.findViewById(R.id.image_news_listitem);
		// Waits until row 1's own picture has replaced the placeholder drawable.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
				&& shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.photo_contentpage_1);
		// Rebinding the same row view to position 5 must put the placeholder back, so the bitmap
		// loaded for row 1 does not show on another row.
		newsList().getAdapter().getView(5, row, newsList());
		assertEquals(R.drawable.photo_contentpage_1, shadowOf(picture.getDrawable()).getCreatedFromResId());
		((LinearLayout) newsList().getAdapter().getView(6, null, newsList())).performClick();
		waitFor(() -> rows(newsList()) == 6);

		// Category 1 shows a column list first (two columns). Picking column 0 swaps in that
		// column's news, two rows.
		openCategory(1);
		ListView columns = view(R.id.listview_contentpageone);
		waitFor(() -> columns.getAdapter() != null && columns.getAdapter().getCount() == 2);
		assertTrue(shown(R.id.listview_contentpageone));
		clickItem(columns, 0);
		waitFor(() -> rows(newsList()) == 2 && shown(R.id.listview_contentpage));
		assertEquals("钢材价格小幅上涨", newsTitle(1));

		// Going from category 3 to 0 checks that the first button returns to the home content and
		// moves the selected background back to the first guide button.
		openCategory(3);
		openCategory(0);
		assertTrue(shown(R.id.layout_home_content));
		assertEquals(R.drawable.btn_mid_bg_1, backgroundOf(guideBar().getChildAt(0)));
		assertEquals(R.drawable.btn_mid_bg_2, backgroundOf(guideBar().getChildAt(3)));
	}

	@Test
	public void theSearchBarsListTheMatchingNews() {
		waitForHome();
		openCategory(1);
		ListView columns = view(R.id.listview_contentpageone);
		waitFor(() -> columns.getAdapter() != null && shown(R.id.listview_contentpageone));
		openCategory(0);
		((EditText) view(R.id.edit_inside_search)).setText("机床");
		click(R.id.btn_search_inside_search);
		waitFor(() -> rows(newsList()) == 1 && shown(R.id.listview_contentpage));
		assertEquals("国内机床产量回升", newsTitle(1));

		openCategory(2);
		waitFor(() -> rows(newsList()) == 5);
		((EditText) view(R.id.layout_home_contentpage, R.id.edit_inside_search_1)).setText("新品");
		click(R.id.btn_search_inside_search_1);
		waitFor(() -> rows(newsList()) == 1);
		assertEquals("电子科技发布新品", newsTitle(1));
	}

	@Test
	public void anArticleThatFailsToLoadLeavesNoProgressAndNoSwipeOverMissingBanners() {
		waitForHome();
		openCategory(2);
		waitFor(() -> rows(newsList()) == 5);
		// With the portal stopped, the article load fails, and the progress layer must be hidden
		// afterwards.
		portal.stop();
		clickItem(newsList(), 1);
		pause(500);
		assertFalse(shown(R.id.layout_home_progress));

		// A fresh activity built after the portal stopped, with the proxy port property set to 1,
		// starts without banners. A leftward fling at velocity -1000 must then return false
		// instead of flipping.
		System.setProperty("http.proxyPort", "1");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pause(500);
		HomeView home = (HomeView) field(activity, "homeView");
		assertFalse(home.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 40, 0),
				MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 40, 0), -1000, 0));
	}

	@Test
	public void aNewsRowOpensItsArticleAndRevertAndBackReturn() {
		waitForHome();
		openCategory(2);
		waitFor(() -> rows(newsList()) == 5);
		clickItem(newsList(), 1);
		WebView article = view(R.id.webview_news_detail_content);
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		// The detail page loads the article into the WebView; only the tail of the URL is
		// compared.
		assertTrue(shadowOf(article).getLastLoadedUrl().endsWith("/androidapi/indexticlecshow.php?w=1487&d=109&t=1"));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.listview_contentpage));

		clickItem(newsList(), 2);
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		// The back key must return from the detail to the list just as the revert button does.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shown(R.id.listview_contentpage));

		openCategory(0);
		((LinearLayout) view(R.id.gridview_news)).getChildAt(1).performClick();
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		assertTrue(shadowOf(article).getLastLoadedUrl().endsWith("&d=110&t=1"));
		click(R.id.btn_logo_revert);
		openCategory(2);
		waitFor(() -> shown(R.id.listview_contentpage));
		clickItem(newsList(), 1);
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.listview_contentpage));
	}

	@Test
	public void anArticlesCommentsShowAndANewOneIsPosted() {
		// A search from the home page leaves one article, whose comment page holds one comment.
		waitForHome();
		((EditText) view(R.id.edit_inside_search)).setText("机床");
		click(R.id.btn_search_inside_search);
		waitFor(() -> rows(newsList()) == 1);
		clickItem(newsList(), 1);
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		click(R.id.btn_news_detail_comment);
		LinearLayout comments = view(R.id.layout_home_comment, R.id.layout_comment_content);
		waitFor(() -> comments.getChildCount() == 1);
		assertEquals("产量回升是好消息", text(comments.getChildAt(0).findViewById(R.id.tv_comment_content_item)));

		((EditText) view(R.id.layout_home_comment, R.id.edit_comment)).setText("很有用");
		// Publishing puts the new comment at the top at once, under the guest name, before the
		// success toast arrives.
		view(R.id.layout_home_comment, R.id.btn_comment_publish).performClick();
		assertEquals("很有用", text(comments.getChildAt(0).findViewById(R.id.tv_comment_content_item)));
		assertEquals("游客", text(comments.getChildAt(0).findViewById(R.id.tv_comment_name_item)));
		waitFor(() -> "评论成功！".equals(lastToast()));
	}

	@Test
	public void emptySearchesAndAnEmptyCommentAreRefused() {
		waitForHome();
		// An empty home search shows a toast and leaves the home content in place.
		click(R.id.btn_search_inside_search);
		assertEquals("搜索内容不能为空", lastToast());
		assertTrue(shown(R.id.layout_home_content));

		openCategory(2);
		waitFor(() -> rows(newsList()) == 5);
		((EditText) view(R.id.layout_home_contentpage, R.id.edit_inside_search_1)).setText("null");
		click(R.id.btn_search_inside_search_1);
		assertEquals(5, rows(newsList()));

		clickItem(newsList(), 1);
		waitFor(() -> shown(R.id.layout_home_newsdetail));
		click(R.id.btn_news_detail_comment);
		// Publishing with an empty comment box only shows a toast.
		view(R.id.layout_home_comment, R.id.btn_comment_publish).performClick();
		assertEquals("请输入评论内容！", lastToast());
	}

	@Test
	public void bannersOpenACompanyOrAWebAddress() {
		waitForHome();
		// Tapping the first banner opens its company page.
		tap(view(R.id.viewflipper_home));
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals("杭州精工机械有限公司"));

		click(R.id.btn_home);
		idleFor(5);
		// After returning home and five idle units, the second banner is shown. Tapping it starts
		// exactly one ACTION_VIEW intent with its web address.
		tap(view(R.id.viewflipper_home));
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://expo.example/autumn", web.getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Each of the two taps logs once under the flipper's tag.
		assertEquals(2, ShadowLog.getLogsForTag("viewFlipper_home").size());
	}

	/**
	 * Down and up at the same point, 50 ms apart, make a tap rather than a fling. Idling the main
	 * looper afterwards runs any work the tap queued on the main thread.
	 */
	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 40, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void postersOpenANewsCategoryAMerchantCategoryOrASupplyCategory() {
		// Poster 0 opens a news category, poster 1 a merchant column list and poster 2 a supply
		// category.
		waitForHome();
		GridView posters = view(R.id.gridview_home);
		clickItem(posters, 0);
		waitFor(() -> rows(newsList()) == 5 && shown(R.id.listview_contentpage));

		ListView merchantColumns = view(R.id.listview_design_content_one);
		// Waits until the merchant page's guide is built, before the click that lands on that
		// page.
		waitFor(() -> ((LinearLayout) view(R.id.layout_design_content, R.id.layout_home_btn_bar_inside)).getChildCount() == 4);
		clickItem(posters, 1);
		waitFor(() -> merchantColumns.getAdapter() != null && merchantColumns.getAdapter().getCount() == 2);
		assertTrue(shown(R.id.listview_design_content_one));

		ListView supply = view(R.id.listview_gq_newtrade);
		LinearLayout supplyGuide = view(R.id.layout_gq_newtrade, R.id.layout_home_btn_bar_inside);
		waitFor(() -> supplyGuide.getChildCount() == 4);
		clickItem(posters, 2);
		waitFor(() -> rows(supply) == 2 && shown(R.id.listview_gq_newtrade));
		assertEquals("交流接触器", rowText(supply, 1, R.id.tv_contentpage_listitem_title));
		// After poster 2, the third supply guide button carries the selected background.
		assertEquals(R.drawable.btn_mid_bg_1, backgroundOf(supplyGuide.getChildAt(2)));
	}
}
