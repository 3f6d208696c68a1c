/*
 * Builds a search screen with a text box, a search button, four type tabs and a result list, and
 * fetches matching items from one of four HTTP endpoints. A click sets the tab index currentBtn,
 * builds that tab's search URL and passes it to addDataToView, which runs the request on a new
 * thread. That thread posts progress messages to the handler, parses the response into the list
 * field for its type, then posts the matching ADDDATA message. The handler, on the thread that
 * built the view, then sets the adapter and records the type in shownBtn. Clicking a result
 * appends the item id to that type's detail URL and passes it to the registered
 * SearchChangeToListener.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_1487.adapter.ContentPageNewsAdapter;
import pts.PhoneGap.namespace_1487.adapter.MerchantListAdapter;
import pts.PhoneGap.namespace_1487.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_1487.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.control.ParseDate;
import pts.PhoneGap.namespace_1487.model.MerchantListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1487.model.NewsListItemBean;
import pts.PhoneGap.namespace_1487.porter.SearchChangeToListener;

public class SearchWholeView implements View.OnClickListener {
	private Context mContext;
	private LayoutInflater inflater;
	private LinearLayout searchWholeView;

	private String newsSearchURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexarticlec.php";
	private String produceSearchURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexproduct.php";
	private String tobuySearchURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexbuy.php";
	private String merchantSearchURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexmember.php";
	private String searchListURL = null;

	private String newsDetailURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexarticlec.php";
	private String newsDetailURL = null;
	private String produceDetailURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexproduct.php";
	private String produceDetailURL = null;
	private String tobuyDetailURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexbuy.php";
	private String tobuyDetailURL = null;
	private String companyDetailURL_1 = "http://app.tradeportal.example/APP_PATH_PLACEHOLDER/androidapi/indexmember.php";
	private String companyDetailURL = null;

	private GetDateFromHttp getDateFromHttp;
	/**
	 * Static, so it holds the handler of the most recently constructed instance. It binds to the
	 * Looper of the thread that ran the constructor, so that thread must be one that may touch
	 * these views.
	 */
	static SearchWholeHandler searchWholeHandler;
	/**
	 * The 600s and 6050 are message what values that SearchWholeHandler switches on. The 640s
	 * below are action codes that only tell SearchWholeRunnable which parser and list to use.
	 */
	public static final int MSG_PROGRESSAPPEAR = 600;
	public static final int MSG_PROGRESSDISAPPEAR = 601;
	public static final int MSG_ADDDATA_SEARCHWHOLE_ZX = 602;
	public static final int MSG_ADDDATA_SEARCHWHOLE_GY = 603;
	public static final int MSG_ADDDATA_SEARCHWHOLE_QG = 604;
	public static final int MSG_ADDDATA_SEARCHWHOLE_SP = 605;

	// 用首页索引中的标题设置类型按钮的文字
	public static final int MSG_ADDDATA_SEARCHWHOLE_INDEX = 6050;

	public static final int ACTION_ADDDATA_SEARCHWHOLE_ZX = 640;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_GY = 641;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_QG = 642;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_SP = 643;

	private Button btn_search;
	private Button btn_type_zx, btn_type_gy, btn_type_qg, btn_type_sp;
	private Button btn_type_zx1, btn_type_gy1, btn_type_qg1, btn_type_sp1;
	private ChangeButtonBackground changeButtonBackground;
	private EditText edit_searchwhole;
	private FrameLayout layout_searchwhole_progress;
	private ListView listview_searchResult;
	private ParseDate parseDate;
	/**
	 * The selected tab: 0 news, 1 supply, 2 to-buy, 3 merchants. It picks the search URL and
	 * changes at click time, before any result arrives.
	 */
	private int currentBtn = 0;
	private int shownBtn = 0; // the type whose results the list shows

	/**
	 * Each list is replaced by the worker thread before it posts the message whose handler builds
	 * an adapter over it. Each stays null until the first result of its type arrives.
	 */
	private List<NewsListItemBean> list_newsItemBeans = null;
	private List<NewTradeListItemBean> list_newtraItemBeans = null;
	private List<NewTobuyListItemBean> list_newTobuyItemBeans = null;
	private List<MerchantListItemBean> list_merchItemBeans = null;

	public SearchResultOnItemClickListener searchResultOnItemClickListener;

	public SearchChangeToListener searchChangeToListener = null;

	private String app_die = null;
	private String app_id = null;
	private String app_key = null;

	public SearchWholeView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		searchWholeView = (LinearLayout) inflater.inflate(
				R.layout.layout_search_whole, null);
		getDateFromHttp = new GetDateFromHttp();
		searchWholeHandler = new SearchWholeHandler();
		parseDate = new ParseDate();
		initview();
	}

	/**
	 * Must run only once, because it appends query parameters to the URL fields in place; a second
	 * call would append them again.
	 */
	public void initview() {
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);

		// Example: with app_id A, this becomes the base URL + "?w=A&n=10&p=0&s=", and a search for
		// "a b" later appends the encoded "a+b".
		newsSearchURL_1 = newsSearchURL_1 + "?w=" + app_id + "&n=10" + "&p=0"
				+ "&s=";
		produceSearchURL_1 = produceSearchURL_1 + "?w=" + app_id + "&n=10"
				+ "&p=0&c=54&u=0" + "&s=";
		tobuySearchURL_1 = tobuySearchURL_1 + "?w=" + app_id + "&n=10"
				+ "&p=0&s=";
		merchantSearchURL_1 = merchantSearchURL_1 + "?w=" + app_id + "&n=10"
				+ "&p=0" + "&s=";

		// Each detail URL ends in d= so that onItemClick can append an item id. The product URL
		// leaves out the n and p parameters the others carry.
		newsDetailURL_1 = newsDetailURL_1 + "?w=" + app_id + "&n=2&p=0&d=";
		produceDetailURL_1 = produceDetailURL_1 + "?w=" + app_id + "&d=";
		tobuyDetailURL_1 = tobuyDetailURL_1 + "?w=" + app_id + "&n=2&p=0&d=";
		companyDetailURL_1 = companyDetailURL_1 + "?w=" + app_id
				+ "&n=2&p=0&d=";

		layout_searchwhole_progress = (FrameLayout) searchWholeView
				.findViewById(R.id.layout_searchwhole_progress);
		btn_search = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_search);
		// 分两组的意思是﹕一组是在表面的未被点击的button﹔另一组是被点击状态。
		btn_type_zx = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_zx);
		btn_type_zx1 = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_zx1);
		btn_type_gy = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_gy);
		btn_type_gy1 = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_gy1);
		btn_type_qg = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_qg);
		btn_type_qg1 = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_qg1);
		btn_type_sp = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_sp);
		btn_type_sp1 = (Button) searchWholeView
				.findViewById(R.id.btn_search_whole_sp1);

		btn_search.setOnClickListener(this);
		btn_type_zx.setOnClickListener(this);
		btn_type_gy.setOnClickListener(this);
		btn_type_qg.setOnClickListener(this);
		btn_type_sp.setOnClickListener(this);

		// Both arrays list the tabs in index order 0 to 3, the same order as currentBtn, so one
		// index picks the matching button from each group.
		Button[] btnArray = { btn_type_zx, btn_type_gy, btn_type_qg, btn_type_sp };
		Button[] btnArray1 = { btn_type_zx1, btn_type_gy1, btn_type_qg1,
				btn_type_sp1 };
		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);

		// Highlights tab 0, the default type, before the user has clicked anything.
		changeButtonBackground.changeButtonBackground(currentBtn);

		edit_searchwhole = (EditText) searchWholeView
				.findViewById(R.id.edit_searchwhole);
		listview_searchResult = (ListView) searchWholeView
				.findViewById(R.id.listview_search_whole);
		searchResultOnItemClickListener = new SearchResultOnItemClickListener();
		listview_searchResult.setOnItemClickListener(searchResultOnItemClickListener);

	}

	public LinearLayout getSearchWholeView() {
		return searchWholeView;
	}

	public void setSearchChangeListener(SearchChangeToListener changeListener) {
		searchChangeToListener = changeListener;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		// Searches with the tab already selected. The empty test runs on the untrimmed text, so
		// input of only spaces passes and trim then leaves an empty s parameter.
		case R.id.btn_search_whole_search:
			// 也就是开始搜索按钮
			if (!edit_searchwhole.getText().toString().equals("")) {
				// 文本不能为空
				switch (currentBtn) {
				case 0:
					// 文章—最新
					searchListURL = newsSearchURL_1
							+ URLEncoder.encode(edit_searchwhole.getText()
									.toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX,
							searchListURL);
					// Only a news search started from this button sets the MainActivity flag;
					// clicking the news tab below does not set it.
					MainActivity.isSearchToNews = true;
					break;
				case 1:
					// 供应
					searchListURL = produceSearchURL_1
							+ URLEncoder.encode(edit_searchwhole.getText()
									.toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY,
							searchListURL);
					break;
				case 2:
					// 求购
					searchListURL = tobuySearchURL_1
							+ URLEncoder.encode(edit_searchwhole.getText()
									.toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG,
							searchListURL);
					break;
				case 3:
					// 商家
					searchListURL = merchantSearchURL_1
							+ URLEncoder.encode(edit_searchwhole.getText()
									.toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP,
							searchListURL);
					break;
				default:
					break;
				}
			} else {
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		// Each tab click first records and highlights the new tab, then searches at once with the
		// current text if there is any. With an empty box only the highlight changes and a toast
		// asks for input.
		case R.id.btn_search_whole_zx:
			// 最新
			currentBtn = 0;
			changeButtonBackground.changeButtonBackground(currentBtn);
			if (!edit_searchwhole.getText().toString().equals("")) {
				searchListURL = newsSearchURL_1
						+ URLEncoder.encode(edit_searchwhole.getText()
								.toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX,
						searchListURL);

				Log.v("地址", "0:" + searchListURL);
			} else {
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_search_whole_gy:
			// 供应
			currentBtn = 1;
			changeButtonBackground.changeButtonBackground(currentBtn);
			if (!edit_searchwhole.getText().toString().equals("")) {
				searchListURL = produceSearchURL_1
						+ URLEncoder.encode(edit_searchwhole.getText()
								.toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY,
						searchListURL);
				Log.v("地址", "1:" + searchListURL);
			} else {
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_search_whole_qg:
			// 求购
			currentBtn = 2;
			changeButtonBackground.changeButtonBackground(currentBtn);
			if (!edit_searchwhole.getText().toString().equals("")) {
				searchListURL = tobuySearchURL_1
						+ URLEncoder.encode(edit_searchwhole.getText()
								.toString().trim());
				Log.v("地址", "2:" + searchListURL);
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG,
						searchListURL);
			} else {
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_search_whole_sp:
			currentBtn = 3;
			changeButtonBackground.changeButtonBackground(currentBtn);
			// 商家
			if (!edit_searchwhole.getText().toString().equals("")) {
				searchListURL = merchantSearchURL_1
						+ URLEncoder.encode(edit_searchwhole.getText()
								.toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP,
						searchListURL);
				Log.v("地址", "3:" + searchListURL);
			} else {
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Works from the worker thread because it only posts a message; handleMessage then runs on the
	 * handler's own thread.
	 */
	public void sendHandlerMessage(int what) {
		Message msg = searchWholeHandler.obtainMessage();
		msg.what = what;
		searchWholeHandler.sendMessage(msg);
	}

	/**
	 * Each call starts its own thread, and nothing here cancels or waits for threads started by
	 * earlier clicks.
	 */
	public void addDataToView(int dowhat, String dataURL) {
		SearchWholeRunnable searchWholeRunnable = new SearchWholeRunnable(
				dowhat, dataURL);
		new Thread(searchWholeRunnable).start();
	}

	class SearchResultOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// searchChangeToListener must be set through setSearchChangeListener before a result
			// is clicked, since it is called without a check. Example: with shownBtn 2 and a
			// clicked item whose id is 7, the URL is tobuyDetailURL_1 + "7" and the call is
			// searchResultChangeTo(2, that URL).
			switch (shownBtn) {
			case 0:
				// position indexes the list of the type whose results are shown, which after a
				// tab switch stays the last one until the new results arrive.
				newsDetailURL = newsDetailURL_1
						+ list_newsItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(0, newsDetailURL);
				break;
			case 1:
				produceDetailURL = produceDetailURL_1
						+ list_newtraItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(1, produceDetailURL);
				break;
			case 2:
				tobuyDetailURL = tobuyDetailURL_1
						+ list_newTobuyItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(2, tobuyDetailURL);
				break;
			case 3:
				companyDetailURL = companyDetailURL_1
						+ list_merchItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(3, companyDetailURL);
				break;
			}
		}

	}

	/**
	 * Each ADDDATA case records the shown type before swapping in a new adapter over the list the
	 * worker stored just before posting.
	 */
	class SearchWholeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PROGRESSAPPEAR:
				layout_searchwhole_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_searchwhole_progress.setVisibility(View.GONE);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_ZX:
				shownBtn = 0;
				ContentPageNewsAdapter contentPageNesAdapter = new ContentPageNewsAdapter(
						mContext, list_newsItemBeans);
				listview_searchResult.setAdapter(contentPageNesAdapter);
				// The progress overlay hides once the adapter is set; a failed fetch hides it in
				// the worker.
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_GY:
				shownBtn = 1;
				ContentPageAdapter contentPageAdapter = new ContentPageAdapter(
						mContext, list_newtraItemBeans);
				listview_searchResult.setAdapter(contentPageAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_QG:
				shownBtn = 2;
				NewTobuyListAdapter newTobuyListAdapter = new NewTobuyListAdapter(
						mContext, list_newTobuyItemBeans);
				listview_searchResult.setAdapter(newTobuyListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_SP:
				shownBtn = 3;
				MerchantListAdapter merchantListAdapter = new MerchantListAdapter(
						mContext, list_merchItemBeans);
				listview_searchResult.setAdapter(merchantListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Copies the titles of index entries 5, 2, 3 and 7 onto both buttons of tabs 0 to 3,
			// in that order. A short or null list throws part way through, and the exception is
			// caught. Buttons set before the throw keep their new titles, and the rest keep their
			// old text.
			case MSG_ADDDATA_SEARCHWHOLE_INDEX:
				Log.v("AAAAA", "搜索");
				try {
					btn_type_zx.setText(HomeView.list_moreindexItem.get(5)
							.getTitle());
					btn_type_zx1.setText(HomeView.list_moreindexItem.get(5)
							.getTitle());
					btn_type_gy.setText(HomeView.list_moreindexItem.get(2)
							.getTitle());
					btn_type_gy1.setText(HomeView.list_moreindexItem.get(2)
							.getTitle());
					btn_type_qg.setText(HomeView.list_moreindexItem.get(3)
							.getTitle());
					btn_type_qg1.setText(HomeView.list_moreindexItem.get(3)
							.getTitle());
					btn_type_sp.setText(HomeView.list_moreindexItem.get(7)
							.getTitle());
					btn_type_sp1.setText(HomeView.list_moreindexItem.get(7)
							.getTitle());
				} catch (Exception e) {
					// 索引数据不完整时保留原有文字
				}
				break;
			}
		}
	}

	/**
	 * Carries the action code and the URL to the worker thread. The action code selects the parser
	 * and the list field that run() fills.
	 */
	class SearchWholeRunnable implements Runnable {
		private String dataurl;
		private int dowaht;

		public SearchWholeRunnable(int dowhat, String dataURL) {

			this.dowaht = dowhat;
			this.dataurl = dataURL;
		}

		@Override
		public void run() {
			// Gives the worker thread its own Looper; it is quit before Looper.loop() at the end,
			// so the thread ends once its work is done.
			Looper.prepare();
			String getDataResult = null;
			// The overlay appears before the request starts. With a null URL no request is made,
			// and this thread sends no further message.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			if (dataurl != null) {
				try {
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// An IOException also leaves the result null. The overlay is then hidden here, and
				// the switch below posts nothing, so the list keeps its previous results.
				if (getDataResult == null) {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

			}
			// Each case stores the parsed list in its field before posting, so the handler reads
			// the new list when it builds the adapter.
			switch (dowaht) {
			case ACTION_ADDDATA_SEARCHWHOLE_ZX:
				if (getDataResult != null) {
					list_newsItemBeans = parseDate
							.parseNewsListItemBeans(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_ZX);
				}
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_GY:
				if (getDataResult != null) {
					list_newtraItemBeans = parseDate
							.parseNewTradeListItem(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_GY);
				}
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_QG:
				if (getDataResult != null) {
					list_newTobuyItemBeans = parseDate
							.parseNewTobuyListItem(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_QG);
				}
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_SP:
				if (getDataResult != null) {
					list_merchItemBeans = parseDate
							.parseMerchantListItem(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_SP);
				}
				break;
			}
			Looper.myLooper().quit();
			Looper.loop();
		}
	}
}
