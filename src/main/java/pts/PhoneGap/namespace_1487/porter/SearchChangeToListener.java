/*
 * Callback for switching to a search result by position and title.
 */
package pts.PhoneGap.namespace_1487.porter;

/**
 * 活动：搜索页
 * 功能：切换到搜索详情
 */
public interface SearchChangeToListener {
	
	void searchResultChangeTo(int position,String title);
	
}
