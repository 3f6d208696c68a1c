/*
 * Drives the app's whole-site search page under Robolectric. Each search opens the page from the
 * title bar, types the text, presses a type button and waits until a fresh adapter holds the
 * expected rows. One test checks that the first row of each type opens the matching detail screen,
 * that the search worker threads end, and that the progress view is hidden when the portal is
 * stopped. The other checks the empty-box toast and that revert returns to whichever screen was
 * shown before.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapter;

public class SearchWholeViewTest extends AppTestBase {

	private ListView results() {
		return view(R.id.listview_search_whole);
	}

	/** Opens the search page from the title bar and searches for the text with the type button. */
	private void search(String text, int typeButton, int count) {
		click(R.id.btn_logo_search);
		assertTrue(shown(R.id.layout_searchwhole));
		((EditText) view(R.id.edit_searchwhole)).setText(text);
		press(typeButton, count);
	}

	/** Presses a search button and waits for the rows its own answer brings (each answer sets a new adapter). */
	private void press(int button, int count) {
		// Captured before the click because an earlier answer with the same row count would
		// otherwise satisfy the wait at once.
		ListAdapter before = results().getAdapter();
		click(button);
		waitFor(() -> results().getAdapter() != before && results().getCount() == count);
	}

	@Test
	public void eachTypeFindsItsItemsAndARowOpensItsDetail() {
		// Baseline count of search worker threads, so the test can later check that the searches
		// left none running beyond it.
		long workers = threadsIn(SearchWholeView.SearchWholeRunnable.class.getName());
		search("阀", R.id.btn_search_whole_gy, 2);
		clickItem(results(), 0);
		waitFor(() -> shown(R.id.layout_information_producedetail) && text(view(R.id.tv_produce_detail_title)).equals("球阀"));

		search("机床", R.id.btn_search_whole_zx, 1);
		// Starts a supply request right after the news answer, so the row clicked next must still
		// come from the news list.
		view(R.id.btn_search_whole_gy).performClick();
		clickItem(results(), 0); // still the news row: the supply answer has not come
		WebView article = view(R.id.webview_news_detail_content);
		waitFor(() -> shown(R.id.layout_home_newsdetail) && shadowOf(article).getLastLoadedUrl() != null);
		assertTrue(shadowOf(article).getLastLoadedUrl().endsWith("&d=101&t=1"));
		// Lets the pending supply answer arrive first, so the next search does not capture an
		// adapter that is about to be replaced.
		waitFor(() -> results().getAdapter() instanceof ContentPageAdapter);

		search("叉车", R.id.btn_search_whole_qg, 1);
		clickItem(results(), 0);
		waitFor(() -> shown(R.id.layout_information_detail) && text(view(R.id.tv_information_detail_title)).equals("求购二手叉车"));

		search("精工", R.id.btn_search_whole_sp, 1);
		// Pressing the main search button again reruns the company search, which should still give
		// one row.
		press(R.id.btn_search_whole_search, 1);
		clickItem(results(), 0);
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals("杭州精工机械有限公司"));
		// By now every worker started by these searches must have ended.
		waitFor(() -> threadsIn(SearchWholeView.SearchWholeRunnable.class.getName()) <= workers);

		// With the portal stopped the request fails, and half a second later the progress view
		// must be hidden again.
		portal.stop();
		click(R.id.btn_logo_search);
		click(R.id.btn_search_whole_search);
		pause(500);
		assertFalse(shown(R.id.layout_searchwhole_progress));
	}

	@Test
	public void anEmptyBoxIsRefusedAndRevertReturnsToTheTabBefore() {
		// Starts on the design tab so the test can check that revert comes back to it.
		click(R.id.btn_design);
		click(R.id.btn_logo_search);
		click(R.id.btn_search_whole_search);
		assertEquals("请输入搜索内容！", lastToast());
		click(R.id.btn_search_whole_sp);
		assertEquals("请输入搜索内容！", lastToast());
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_design));

		// After login the user screen is current, so revert must return there and not to the
		// design tab visited earlier.
		login("zhangsan", "123456");
		assertTrue(shown(R.id.layout_theuser));
		click(R.id.btn_logo_search);
		assertTrue(shown(R.id.layout_searchwhole));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_theuser));
	}
}
