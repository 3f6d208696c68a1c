/*
 * Builds and drives a merchant-browsing screen: a guide bar of category buttons above either a
 * searchable, growable member list or a sub-category list, a company detail panel (profile,
 * products, buy requests and rating), and map and comment panels. Each network call goes through
 * addDataToView, which starts a DesignViewRunnable thread that fetches and parses a URL, stores
 * the result in shared fields and posts a MSG_ code to the static designHandler, whose
 * handleMessage updates the views on the handler's thread. Start-up chains these calls: the
 * guide-bar fetch fills list_merchchantGuideBar and text_btn, and its message builds the buttons
 * and then loads the first category's list. Panel switching keeps an integer state in
 * ChangeDesignView (20 to 25) and ChangeCompany (60 to 62), which is read before each change so
 * the animation runs from the old key to the new one. Route, call and revert-button requests go to
 * MainActivity.mainHandler.
 */
package pts.PhoneGap.namespace_1487.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.amapapiv2demoone.util.ToastUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_1487.adapter.MerchantCOLUMNAdapter;
import pts.PhoneGap.namespace_1487.adapter.MerchantListAdapter;
import pts.PhoneGap.namespace_1487.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.control.ChangeAnimation;
import pts.PhoneGap.namespace_1487.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.control.GetDateFromNative;
import pts.PhoneGap.namespace_1487.control.ParseDate;
import pts.PhoneGap.namespace_1487.model.CompanyDetailBean;
import pts.PhoneGap.namespace_1487.model.MerChantGuideBarItem;
import pts.PhoneGap.namespace_1487.model.MerchantCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.MerchantListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1487.porter.CompanyChangeListener;

/**
 * Acts as its own listener for three callback kinds: clicks on the fixed buttons and company text
 * fields, user changes to the company rating bar, and both forward and reverse geocode results.
 */
public class DesignView implements View.OnClickListener, RatingBar.OnRatingBarChangeListener,
		GeocodeSearch.OnGeocodeSearchListener
{

	private Context mContext;
	private LayoutInflater inflater;
	private LinearLayout designView;
	public ChangeDesignView changeDesignView;
	public ChangeCompany changeCompany;
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private ParseDate parseDate;
	private TextView tv_company_phone, tv_company_website;
	public TextView tv_company_map;
	private RatingBar ratingBar_company_detail;

	private ListView listView_design_content;
	private ListView listView_design_content_one;
	private LinearLayout searchbar_inside_design;
	private LinearLayout layout_list_footer_merchant;
	private EditText edit_search_inside_merchant;
	private Button btn_search_inside_merchant;
	private Button btn_prodetail_comment;

	private LinearLayout layout_design_btnbar_inside;
	private ImageView imageView_design_guidebar_front;

	/**
	 * Item counts from the two most recent member-list loads. When a "more" load returns as many
	 * items as the load before it, the list has stopped growing and DesignHandler hides the
	 * footer.
	 */
	public int count_list_merchant, count_list_merchant_before;
	private int lastItem_list_merchant, firstItem_list_merchant;
	/**
	 * Column-list counts are shifted the same way on each column load, but nothing in this class
	 * compares them.
	 */
	public int count_COLUMN_merchant;
	public int count_COLUMN_merchant_before;
	private ProgressDialog progDialog = null;
	private FrameLayout layout_design_progress, layout_design_content, layout_design_company, layout_design_prodetail,
			layout_design_tobuydetial, layout_design_commment, layout_design_map;
	private FrameLayout layout_company_information, layout_company_procenter, layout_company_issueinfor;
	/**
	 * Panel key to FrameLayout, handed to ChangeAnimation. The keys are the same 20 to 25 states
	 * that ChangeDesignView switches between, so a new panel needs an entry here and a case there.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;
	/**
	 * Company tab key (60 to 62) to FrameLayout for animation_company, matching the cases in
	 * ChangeCompany.
	 */
	private HashMap<Integer, FrameLayout> layoutMap_company;
	private ChangeAnimation animation;
	private ChangeAnimation animation_company;
	/**
	 * Guide item id to its button, filled in createDesignGuideBar.
	 */
	public HashMap<Integer, Button> hashMap_guidebarbtns;
	/**
	 * Selected company tab index for changeButtonBackground: 0, 1 and 2 pair with company states
	 * 60, 61 and 62.
	 */
	private int currentBtnBg = 0;
	private int firstBtnWidth = 10;
	/**
	 * Guide button titles, written by the worker thread in the same order and length as
	 * list_merchchantGuideBar, so index i in one always matches index i in the other.
	 */
	private String[] text_btn;

	private List<MerchantListItemBean> list_merchMerchantListItem = null;
	private List<MerchantCOLUMNItemBean> list_merchMerchantCOLUMNItem = null;
	public List<MerChantGuideBarItem> list_merchchantGuideBar = null;
	private CompanyDetailBean companyDetailBean = null;
	private Button btn_company_introduce, btn_company_produce, btn_company_qg;
	private Button btn_company_introduce1, btn_company_produce1, btn_company_qg1;
	private ChangeButtonBackground changeButtonBackground;
	
	/**
	 * Each *_1 string is a fixed prefix built in initview that ends in an open query parameter.
	 * The field with the same name minus the suffix holds the last full URL, which is that prefix
	 * plus an id, a login id or a search term.
	 */
	private String merchantListURL_1 = null;
	private String merchantListURL = null;
	private String merchantCOLUMNURL_1 = null;
	private String merchantCOLUMNURL = null;
	private String merchantGuideURL = null;
	private String merchant_searchURL_1 = null;
	private String merchant_searchURL = null;
	private String merchantDetailURL_1 = null;
	private String merchantDetailURL = null;
	private String proDetailURL_1 = null;
	private String proDetailURL = null;
	private String tobuyDetailURL_1 = null;
	private String tobuyDetailURL = null;
	private String companyMapURL_1 = null;
	private String companyMapURL = null;
	private String pingfenURL_1 = null;
	private String pingfenURL = null;

	/**
	 * Guide or column id whose member list is showing; the footer's "more" URL rebuilds its query
	 * from it.
	 */
	private int currentMerchantId = 0;
	/**
	 * Number of list steps loaded, starting at 1 and reset to 1 on every category change; each
	 * footer tap raises it and asks for times_merchant * 5 items.
	 */
	private int times_merchant = 1;
	private ContentPageAdapter contentPageAdapter = null;
	private NewTobuyListAdapter newTobuyListAdapter = null;

	private DesignListOnItemClickListener designListOnItemClickListener;
	private DesignListOnItemClickListenerone designListOnItemClickListenerone;
	public BtnBarDesignInsideListener btnBarInsideListener;
	private MerchantListAdapter merchantListAdapter;
	private MerchantCOLUMNAdapter merchantCOLUMNAdapter;
	public NoScrollListView listview_company_procenter, listview_company_issueinfor;
	private CompanyChangeListener companyChangeListener;

	private MapView mapView;
	private GeocodeSearch geocoderSearch;
	private String addressName;
	private String app_die = null;
	private String app_id = null;
	private String app_key = null;

	private int scrn_width = 0;
	/**
	 * Id appended as the t parameter of searches, so a search stays inside the selected category.
	 */
	private int currentGuideId = 0;

	/**
	 * Codes handled by DesignHandler on its thread.
	 */
	public static final int MSG_PROGRESSAPPEAR = 300;
	public static final int MSG_PROGRESSDISAPPEAR = 301;
	public static final int MSG_ADDDATA_MERCHANTLIST = 302;
	public static final int MSG_ADDDATA_COMPANYDETAIL = 303;
	public static final int MSG_ADDDATA_GUIDEBAR = 304;
	public static final int MSG_UPDATA_MERCHANTLIST = 305;
	public static final int MSG_REMOTE_ADDDATA_COMPANYDETAIL = 306;
	public static final int MSG_ADDDATA_MERCHANTLIST_COLUMN = 3020;

	/**
	 * Codes chosen by DesignViewRunnable's switch on the worker thread.
	 */
	public static final int ACTION_ADDDATA_MERCHANTLIST = 340;
	public static final int ACTION_UPDATA_MERCHANTLIST = 341;
	public static final int ACTION_ADDDATA_COMPANYDETAIL = 342;
	public static final int ACTION_GETDATA_GUIDEBAR = 343;
	public static final int ACTION_GETDATA_SEARCH = 344;
	public static final int REMOTE_ACTION_ADDDATA_COMPANYDETAIL = 345;
	public static final int ACTION_GETDATA_PINGFEN = 346;
	public static final int ACTION_UPDATA_MERCHANTLIST_COLUMN = 3410;

	/**
	 * JUMPTOMORECONTENTFIVE has the value that DesignHandler's case 3 matches.
	 */
	public static final int JUMPTOMORECONTENTFOUR = 2;
	public static final int JUMPTOMORECONTENTFIVE = 3;

	/**
	 * Static, so each constructed DesignView replaces it and sendHandlerMessage in every instance
	 * then posts to the newest handler.
	 */
	static DesignHandler designHandler;

	public DesignView(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		designView = (LinearLayout) inflater.inflate(R.layout.layout_design, null);
		changeDesignView = new ChangeDesignView();
		changeCompany = new ChangeCompany();
		// State 20 is the member-list panel; it is set again in initview after the panels are
		// looked up.
		changeDesignView.setCurrentDesignView(20);
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);
		parseDate = new ParseDate();
		// The no-argument Handler binds to the Looper of the thread that runs this constructor,
		// which is where every MSG_ code is then handled.
		designHandler = new DesignHandler();
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels; each guide button takes a quarter of it.
		scrn_width = wm.getDefaultDisplay().getWidth();
		geocoderSearch = new GeocodeSearch(mContext);
		// Forward and reverse geocode results come back to onGeocodeSearched and
		// onRegeocodeSearched on this object.
		geocoderSearch.setOnGeocodeSearchListener(this);

		initview();
	}

	/**
	 * Reads the app resource strings, builds the URL prefixes, finds and wires every panel, list
	 * and button, and fires the first guide-bar fetch. It must run before any handler message that
	 * touches these views is processed.
	 */
	public void initview()
	{
		// These three resource strings are spliced into every backend URL below; app_key is used
		// only by the guide-bar file path.
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);

		// The prefix ends at "t=" so that a guide or column id can be appended; the clicks and the
		// worker build merchantListURL this way.
		merchantListURL_1 = "http://backend.example/" + app_die + "/androidapi/indexmember.php?w="
				+ app_id
				+ "&n=5&p=0&ct=1&t=";
		merchantCOLUMNURL_1 = "http://backend.example/" + app_die + "/androidapi/classification.php?w="
				+ app_id
				+ "&t=member&d=";
		merchant_searchURL_1 = "http://backend.example/" + app_die + "/androidapi/indexmember.php?w="
				+ app_id
				+ "&n=10&p=0&s=";

		merchantDetailURL_1 = "http://backend.example/" + app_die + "/androidapi/indexmember.php?w="
				+ app_id
				+ "&n=15&p=0&d=";

		proDetailURL_1 = "http://backend.example/" + app_die + "/androidapi/indexproduct.php?w="
				+ app_id
				+ "&d=";
		companyMapURL_1 = "http://backend.example/" + app_die + "/androidapi/company_man.php?w="
				+ app_id
				+ "&d=";

		pingfenURL_1 = "http://backend.example/" + app_die + "/androidapi/indexcompanyscore.php?w="
				+ app_id
				+ "&cadmin=";
		tobuyDetailURL_1 = "http://backend.example/" + app_die + "/androidapi/indexbuy.php?w="
				+ app_id
				+ "&n=15&p=0&d=";

		// The guide bar comes from a plain text file, not a query, and it is the only URL here
		// that is complete without a suffix.
		merchantGuideURL = "http://backend.example/" + app_key + "/app_date/member.txt";

		listView_design_content = (ListView) designView.findViewById(R.id.listview_design_content);
		listView_design_content_one = (ListView) designView.findViewById(R.id.listview_design_content_one);

		searchbar_inside_design = (LinearLayout) inflater.inflate(R.layout.layout_searchbar_inside_1,
				null);

		layout_list_footer_merchant = (LinearLayout) inflater.inflate(R.layout.list_page_load,
				null);
		// The footer and header are added before any adapter is set on this list, which older
		// ListView versions require.
		listView_design_content.addFooterView(layout_list_footer_merchant);

		layout_list_footer_merchant.setVisibility(View.VISIBLE);

		// Loads more by asking for a larger list from the start, not by fetching a next page.
		// MSG_UPDATA_MERCHANTLIST then swaps in the whole new list.
		layout_list_footer_merchant.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				times_merchant++;
				// Example: times_merchant goes from 1 to 2 on the first tap, so n=10; a second tap
				// gives n=15. If both answers hold 7 items, the second makes the counts equal and
				// the footer disappears.
				merchantListURL = "http://backend.example/" + app_die + "/androidapi/indexmember.php?w="
						+ app_id
						+ "&n=" + (times_merchant * 5) + "&p=0&ct=1&t=" + currentMerchantId;
				Log.e("地址", "更多: " + merchantListURL);
				addDataToView(ACTION_UPDATA_MERCHANTLIST, merchantListURL);
			}
		});

		// The search bar is header row 0, which shifts every item position by one in
		// DesignListOnItemClickListener.
		listView_design_content.addHeaderView(searchbar_inside_design);
		edit_search_inside_merchant = (EditText) searchbar_inside_design
				.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_merchant.setHint(R.string.search_inside_hint_sp);
		btn_search_inside_merchant = (Button) searchbar_inside_design
				.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_merchant.setOnClickListener(this);
		hashMap_guidebarbtns = new HashMap<Integer, Button>();

		
		// Starts the start-up chain: guide bar, then buttons, then the first category's member
		// list.
		addDataToView(ACTION_GETDATA_GUIDEBAR, null);
		designListOnItemClickListener = new DesignListOnItemClickListener();
		listView_design_content.setOnItemClickListener(designListOnItemClickListener);
		
		designListOnItemClickListenerone = new DesignListOnItemClickListenerone();
		
		listView_design_content_one.setOnItemClickListener(designListOnItemClickListenerone);

		layout_design_content = (FrameLayout) designView.findViewById(R.id.layout_design_content);
		layout_design_company = (FrameLayout) designView.findViewById(R.id.layout_design_company);
		layout_design_progress = (FrameLayout) designView.findViewById(R.id.layout_design_progress);
		layout_design_prodetail = (FrameLayout) designView.findViewById(R.id.layout_design_producedetail);
		layout_design_tobuydetial = (FrameLayout) designView.findViewById(R.id.layout_desigin_tobuy_detail);
		layout_design_commment = (FrameLayout) designView.findViewById(R.id.layout_design_comment);
		layout_design_map = (FrameLayout) designView.findViewById(R.id.layout_design_map);
		layout_company_information = (FrameLayout) designView.findViewById(R.id.layout_company_infor);
		layout_company_procenter = (FrameLayout) designView.findViewById(R.id.layout_company_procenter);
		layout_company_issueinfor = (FrameLayout) designView.findViewById(R.id.layout_company_issueinfor);
		layoutMap = new HashMap<Integer, FrameLayout>();
		// Keys 20 to 25 name the main panels; ChangeDesignView uses the same numbers.
		layoutMap.put(20, layout_design_content);
		layoutMap.put(21, layout_design_company);
		layoutMap.put(23, layout_design_prodetail);
		layoutMap.put(22, layout_design_tobuydetial);
		layoutMap.put(24, layout_design_commment);
		layoutMap.put(25, layout_design_map);
		layoutMap_company = new HashMap<Integer, FrameLayout>();
		layoutMap_company.put(60, layout_company_information);
		layoutMap_company.put(61, layout_company_procenter);
		layoutMap_company.put(62, layout_company_issueinfor);

		animation = new ChangeAnimation(mContext, layoutMap);
		animation_company = new ChangeAnimation(mContext, layoutMap_company);
		changeDesignView.setCurrentDesignView(20);
		btn_company_introduce = (Button) designView.findViewById(R.id.btn_company_introduce);
		btn_company_produce = (Button) designView.findViewById(R.id.btn_company_produce);
		btn_company_qg = (Button) designView.findViewById(R.id.btn_company_qg);
		btn_company_introduce1 = (Button) designView.findViewById(R.id.btn_company_introduce1);
		btn_company_produce1 = (Button) designView.findViewById(R.id.btn_company_produce1);
		btn_company_qg1 = (Button) designView.findViewById(R.id.btn_company_qg1);

		Button[] btnArray =
		{btn_company_introduce, btn_company_produce, btn_company_qg};
		Button[] btnArray1 =
		{btn_company_introduce1, btn_company_produce1, btn_company_qg1};
		// Two parallel button rows of three; index 0 (the introduction tab) starts selected.
		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);
		changeButtonBackground.changeButtonBackground(0);
		btn_company_introduce.setOnClickListener(this);
		btn_company_produce.setOnClickListener(this);
		btn_company_qg.setOnClickListener(this);

		listview_company_procenter = (NoScrollListView) layout_company_procenter
				.findViewById(R.id.listview_company_procenter);
		// One listener object serves all three lists and tells them apart by the AdapterView id.
		listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
		listview_company_issueinfor = (NoScrollListView) layout_company_issueinfor
				.findViewById(R.id.listview_company_issueinfor);
		listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
		btn_prodetail_comment = (Button) layout_design_prodetail.findViewById(R.id.btn_prodetail_comment);
		btn_prodetail_comment.setOnClickListener(this);
		tv_company_phone = (TextView) layout_design_company.findViewById(R.id.tv_company_phone);
		tv_company_website = (TextView) layout_design_company.findViewById(R.id.tv_company_website);
		tv_company_map = (TextView) layout_design_company.findViewById(R.id.tv_company_address);

		tv_company_phone.setOnClickListener(this);
		tv_company_website.setOnClickListener(this);
		tv_company_map.setOnClickListener(this);

		ratingBar_company_detail = (RatingBar) layout_design_company.findViewById(R.id.ratingbar_company);

		// The map panel hosts its own MapView, which loads the company map page when no route can
		// be requested.
		mapView = new MapView(mContext);
		layout_design_map.addView(mapView.getMapView());
	}

	/**
	 * 启动一个工作线程
	 */
	public void addDataToView(int what, String url)
	{
	     // Each call runs on its own new thread with no queue, so overlapping calls write the
	     // shared result fields in whatever order their threads finish.
	     DesignViewRunnable designViewRunnable = new DesignViewRunnable(what, url);
	      Thread thread = new Thread(designViewRunnable);
	      thread.start();
	}

	/**
	 * Runs on the thread that built DesignView and applies to the widgets whatever the worker
	 * threads stored in the shared fields just before posting.
	 */
	class DesignHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_PROGRESSAPPEAR:
				layout_design_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_design_progress.setVisibility(View.GONE);
				break;
			case MSG_ADDDATA_MERCHANTLIST:
				// A fresh adapter is built for each first load; later loads reuse it through
				// setMerchantList in MSG_UPDATA_MERCHANTLIST.
				merchantListAdapter = new MerchantListAdapter(mContext, list_merchMerchantListItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				listView_design_content.setAdapter(merchantListAdapter);
				break;
			case MSG_ADDDATA_COMPANYDETAIL:
				Log.v("AAAAA", "MSG_ADDDATA_COMPANYDETAIL");
				// Fills the company panel, shows the revert button and switches state to 21 with
				// the introduction tab (60) selected. The animation is always from the list panel
				// (20), since this path starts from a list tap.
				addDataToCompanyDetail(companyDetailBean);
				showRevetButton();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				changeDesignView.setCurrentDesignView(21);
				changeDesignView.changeDesignView(21);
				changeButtonBackground.changeButtonBackground(0);
				animation.startChangeAnimationForMap(20, 21);
				changeCompany.setCurrentCompany(60);
				changeCompany.changeCompanyView(60);
				break;
			case MSG_ADDDATA_GUIDEBAR:
				createDesignGuideBar();
				// merchantListURL was set by the worker to the first guide item's list just before
				// this message was sent.
				addDataToView(ACTION_ADDDATA_MERCHANTLIST, merchantListURL);
				break;
			case MSG_UPDATA_MERCHANTLIST:
				// With no list yet (its first load failed), the answer builds it as that load does.
				if (merchantListAdapter == null)
				{
					merchantListAdapter = new MerchantListAdapter(mContext, list_merchMerchantListItem);
					listView_design_content.setAdapter(merchantListAdapter);
				}
				merchantListAdapter.setMerchantList(list_merchMerchantListItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				merchantListAdapter.notifyDataSetChanged();
				// count_list_merchant_before is shifted only by ACTION_UPDATA_MERCHANTLIST, so
				// after a search the comparison uses the counts left by the last list load.
				if (count_list_merchant == count_list_merchant_before)
				{
					layout_list_footer_merchant.setVisibility(View.GONE);
				}
				break;
			// Same as the local detail load, but with no panel animation; calling onClick on the
			// introduction button resets the tab highlight and runs the tab animation.
			case MSG_REMOTE_ADDDATA_COMPANYDETAIL:

				addDataToCompanyDetail(companyDetailBean);
				showRevetButton();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				changeDesignView.setCurrentDesignView(21);
				changeDesignView.changeDesignView(21);
				changeCompany.setCurrentCompany(60);
				changeCompany.changeCompanyView(60);
				onClick(btn_company_introduce);
				break;
			case MSG_ADDDATA_MERCHANTLIST_COLUMN:
				merchantCOLUMNAdapter = new MerchantCOLUMNAdapter(mContext, list_merchMerchantCOLUMNItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				listView_design_content_one.setAdapter(merchantCOLUMNAdapter);
				break;
			// Message code 3 opens the detail of the logged-in account: loginptsId is used when it
			// is set, else loginId. The listeners are registered again just as a list-item tap
			// does.
			case 3:
			{
				Log.v("AAAAA", "ssssssssssssssrrrrrrrrrrrrrrrrrr");
				if(MainActivity.loginptsId == null)
				{
					merchantDetailURL = merchantDetailURL_1 + MainActivity.loginId;
				}
				else
				{
					merchantDetailURL = merchantDetailURL_1 + MainActivity.loginptsId;
				}
				Log.e("AAAAA", "merchantDetailURL: " + merchantDetailURL);

				addDataToView(ACTION_ADDDATA_COMPANYDETAIL, merchantDetailURL);
				listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
				listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
				tv_company_map.setOnClickListener(DesignView.this);
			}
break;
			}
		}
	}

	/**
	 * Runs on the handler thread after the worker has filled list_merchchantGuideBar and text_btn;
	 * both must hold at least one item, since item 0 is read before the loop.
	 */
	public void createDesignGuideBar()
	{
		layout_design_btnbar_inside = (LinearLayout) layout_design_content
				.findViewById(R.id.layout_home_btn_bar_inside);

		// Every button shares one LayoutParams of a quarter screen width, so the bar holds four
		// buttons across at full width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scrn_width / 4,
				LinearLayout.LayoutParams.MATCH_PARENT);
		btnBarInsideListener = new BtnBarDesignInsideListener();

		currentGuideId = list_merchchantGuideBar.get(0).getId();
		for (int i = 0; i < text_btn.length; i++)
		{
			Button btn = new Button(mContext);

			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);

			// Ids start at 100 so that BtnBarDesignInsideListener can recover the index by
			// subtracting 100; button 2 gets id 102.
			btn.setId(i + 100);

			btn.setText(text_btn[i]);
			btn.setOnClickListener(btnBarInsideListener);

			layout_design_btnbar_inside.addView(btn, i);

			// The first button starts highlighted, matching currentGuideId and the first list that
			// the guide-bar message loads.
			if (i == 0)
			{
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
			}

			hashMap_guidebarbtns.put(list_merchchantGuideBar.get(i).getId(), btn);
		}
	}

	/**
	 * Tracks and shows the company sub-panel. setCurrentCompany only records the key and
	 * changeCompanyView only changes visibility, so callers call both, reading the old key first
	 * for the animation.
	 */
	public class ChangeCompany
	{
		int curretnCompanyView;

		public void setCurrentCompany(int current)
		{
			curretnCompanyView = current;
		}

		public int getCurrentCompany()
		{
			return curretnCompanyView;
		}

		/**
		 * Keys other than 60, 61 and 62 change nothing.
		 */
		public void changeCompanyView(int current)
		{
			switch (current)
			{
			case 60:
				layout_company_information.setVisibility(View.VISIBLE);
				layout_company_procenter.setVisibility(View.GONE);
				layout_company_issueinfor.setVisibility(View.GONE);
				break;
			case 61:
				layout_company_information.setVisibility(View.GONE);
				layout_company_issueinfor.setVisibility(View.GONE);
				layout_company_procenter.setVisibility(View.VISIBLE);
				break;
			case 62:
				layout_company_information.setVisibility(View.GONE);
				layout_company_procenter.setVisibility(View.GONE);
				layout_company_issueinfor.setVisibility(View.VISIBLE);
				break;
			}
		}

	}

	/**
	 * Tracks and shows the main panel with the same split between recording and showing as
	 * ChangeCompany.
	 */
	public class ChangeDesignView
	{
		int currentDesignView;

		public void setCurrentDesignView(int current)
		{
			currentDesignView = current;
		}

		public int getCurrentDesignView()
		{
			return currentDesignView;
		}

		/**
		 * Each case sets visibility only on a fixed subset of panels; for example 22 and 23 leave
		 * the list and map panels as they are. A new panel must be given a GONE line in each case
		 * that should cover it.
		 */
		public void changeDesignView(int current)
		{
			switch (current)
			{
			case 20:
				layout_design_content.setVisibility(View.VISIBLE);
				layout_design_company.setVisibility(View.GONE);
				layout_design_map.setVisibility(View.GONE);
				break;
			case 21:
				layout_design_content.setVisibility(View.GONE);
				layout_design_prodetail.setVisibility(View.GONE);
				layout_design_tobuydetial.setVisibility(View.GONE);
				layout_design_company.setVisibility(View.VISIBLE);
				layout_design_map.setVisibility(View.GONE);
				break;
			case 22:
				layout_design_company.setVisibility(View.GONE);
				layout_design_commment.setVisibility(View.GONE);
				layout_design_tobuydetial.setVisibility(View.VISIBLE);
				break;
			case 23:
				layout_design_company.setVisibility(View.GONE);
				layout_design_commment.setVisibility(View.GONE);
				layout_design_prodetail.setVisibility(View.VISIBLE);
				break;
			case 24:
				layout_design_prodetail.setVisibility(View.GONE);
				layout_design_tobuydetial.setVisibility(View.GONE);
				layout_design_commment.setVisibility(View.VISIBLE);
				break;
			case 25:
				layout_design_content.setVisibility(View.GONE);
				layout_design_prodetail.setVisibility(View.GONE);
				layout_design_tobuydetial.setVisibility(View.GONE);
				layout_design_company.setVisibility(View.GONE);
				layout_design_map.setVisibility(View.VISIBLE);
				break;
			}
		}

	}

	public LinearLayout getDesignView()
	{
		return designView;
	}

	/**
	 * The search runs asynchronously and its answer arrives in onGeocodeSearched, not here.
	 */
	public void getLatlon(String name)
	{
		GeocodeQuery query = new GeocodeQuery(name, "");
		geocoderSearch.getFromLocationNameAsyn(query);
	}

	public void getAddress(LatLonPoint latLonPoint)
	{
		// Asks for the address within 200 metres of the point in AMap coordinates; the answer
		// arrives in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
		// An rCode of 0 with at least one address counts as success; only the first address is
		// used.
		if (rCode == 0 && result != null && result.getGeocodeAddressList() != null
				&& result.getGeocodeAddressList().size() > 0)
		{
			GeocodeAddress address = result.getGeocodeAddressList().get(0);
			addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
					+ address.getFormatAddress();
			// The destination is kept in the "user_docation" preferences as dox, doy and dscto,
			// which onClick reads on the next map tap.
			SharedPreferences userInfo = mContext.getSharedPreferences("user_docation",
					Context.MODE_PRIVATE);
			// the point prints as "lat,lon"; store both parts as the destination
			String[] daa = ("" + address.getLatLonPoint()).split("\\,");
			userInfo.edit().putString("dox", "" + daa[0]).commit();
			userInfo.edit().putString("doy", "" + daa[1]).commit();
			userInfo.edit().putString("dscto", "" + address.getFormatAddress()).commit();
			// On success MainActivity is told a destination exists; the message after this block
			// is sent on every answer, found or not.
			Message msgy = MainActivity.mainHandler.obtainMessage();
			msgy.what = MainActivity.BTNLOGIN_DYAPP_ONE;
			MainActivity.mainHandler.sendMessage(msgy);
		}
		Message msgn = MainActivity.mainHandler.obtainMessage();
		msgn.what = MainActivity.BTNLOGIN_DYAPOY_ONE;
		MainActivity.mainHandler.sendMessage(msgn);
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode)
	{
		if (rCode == 0 && result != null && result.getRegeocodeAddress() != null
				&& result.getRegeocodeAddress().getFormatAddress() != null)
		{
			// Only addressName changes; nothing else in this class reads the reverse result.
			addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
		}
	}

	@Override
	public void onClick(View v)
	{
		// The states are read before any case changes them, so every animation below runs from the
		// previous key to the new one.
		int beforeview = changeDesignView.getCurrentDesignView();
		int beforeCompany = changeCompany.getCurrentCompany();
		int id = v.getId();
		switch (id)
		{
		case R.id.tv_company_address:
		{
			// The start point comes from the "user_location" preferences (lox, loy); the
			// destination comes from the values onGeocodeSearched stored.
			SharedPreferences userInfo = mContext.getSharedPreferences("user_location",
					Context.MODE_PRIVATE);
			String lox = userInfo.getString("lox", "");
			String loy = userInfo.getString("loy", "");
			SharedPreferences dserInfo = mContext.getSharedPreferences("user_docation",
					Context.MODE_PRIVATE);
			String dox = dserInfo.getString("dox", "");
			String doy = dserInfo.getString("doy", "");

			// The geocode answers asynchronously, so the check below sees the dox and doy stored
			// by an earlier search, not the one started here.
			if (companyDetailBean.getAddress().length() != 0)
			{
				getLatlon(companyDetailBean.getAddress());
			}

			// With all four coordinates present, MainActivity is asked to plan the route.
			// Otherwise a toast is shown and the company map page opens in the local map panel
			// (state 25).
			if (lox.length() != 0 && loy.length() != 0 && dox.length() != 0 && doy.length() != 0)
			{
				Message msg = MainActivity.mainHandler.obtainMessage();
				msg.what = MainActivity.BTNLOGIN_DYAPOI_ONE;
				MainActivity.mainHandler.sendMessage(msg);
			}
			else
			{
				ToastUtil.show(mContext, "定位失败!无法获取路线!");
				companyMapURL = companyMapURL_1 + companyDetailBean.getId();
				Log.e("地址", "地图: " + companyMapURL);
				mapView.loadMap(companyMapURL);
				changeDesignView.setCurrentDesignView(25);
				changeDesignView.changeDesignView(25);
				animation.startChangeAnimationForMap(beforeview,
						changeDesignView.getCurrentDesignView());
			}
		}
			break;
		case R.id.tv_company_phone:
			if (tv_company_phone.getText() != null)
			{
				// ACTION_CALL dials at once and needs the CALL_PHONE permission granted to the
				// app.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ tv_company_phone.getText().toString().trim()));
				mContext.startActivity(intent);
			}
			break;
		case R.id.tv_company_website:
			if (tv_company_website.getText() != null)
			{
				if (URLUtil.isNetworkUrl(tv_company_website.getText().toString()
						.trim()))
				{
					Uri uri = Uri.parse(tv_company_website
							.getText().toString().trim());
					Intent it = new Intent(
							Intent.ACTION_VIEW, uri);
					mContext.startActivity(it);
				}
				else
				{
					if (!tv_company_website
							.getText().toString()
							.trim().startsWith("http:"))
					{
						Uri uri = Uri.parse("http://"
								+ tv_company_website
										.getText().toString()
										.trim());
						Intent it = new Intent(
								Intent.ACTION_VIEW, uri);
						mContext.startActivity(it);
					}
				}
			}
			break;
		case R.id.btn_company_introduce:

			// Tab index 0 pairs with company state 60; the next two cases pair 1 with 61 and 2
			// with 62.
			currentBtnBg = 0;
			changeButtonBackground.changeButtonBackground(currentBtnBg);

			changeCompany.setCurrentCompany(60);
			changeCompany.changeCompanyView(60);

			animation_company.startChangeAnimationForMap(beforeCompany,
					changeCompany.getCurrentCompany());
			break;
		case R.id.btn_company_produce:
			currentBtnBg = 1;
			listview_company_procenter.setFocusable(false);
			changeButtonBackground.changeButtonBackground(currentBtnBg);

			changeCompany.setCurrentCompany(61);
			changeCompany.changeCompanyView(61);

			animation_company.startChangeAnimationForMap(beforeCompany,
					changeCompany.getCurrentCompany());

			break;
		case R.id.btn_company_qg:
			currentBtnBg = 2;
			listview_company_issueinfor.setFocusable(false);
			changeButtonBackground.changeButtonBackground(currentBtnBg);

			changeCompany.setCurrentCompany(62);
			changeCompany.changeCompanyView(62);

			animation_company.startChangeAnimationForMap(beforeCompany,
					changeCompany.getCurrentCompany());
			break;
		case R.id.tv_produce_detail_companyname:
			// Needs setCompanyChangeListener to have been called before, as do the revert cases
			// for states 22 and 23.
			companyChangeListener.returnCompanyProduce();
			break;

		case R.id.btn_prodetail_comment:
			showRevetButton();
			changeDesignView.setCurrentDesignView(24);
			changeDesignView.changeDesignView(24);
			animation.startChangeAnimationForMap(beforeview,
					changeDesignView.getCurrentDesignView());
			break;
		case R.id.btn_search_inside_search_1:
			// A query of only spaces is refused; the untrimmed text is what gets encoded.
			if (!edit_search_inside_merchant.getText().toString().trim().equals(""))
			{
				try
				{
					// The query is URL-encoded as UTF-8, so spaces and non-ASCII characters reach
					// the server escaped, and t= keeps the search inside the current category.
					merchant_searchURL = merchant_searchURL_1
							+ URLEncoder.encode(edit_search_inside_merchant.getText().toString(),
									"utf8")
							+ "&t=" + currentGuideId;
					Log.e("地址", "merchant_searchURL-----" + merchant_searchURL);
					addDataToView(ACTION_GETDATA_SEARCH, merchant_searchURL);

					// Search results are not paged, so the "more" footer is hidden until a
					// category button or column item shows it again.
					layout_list_footer_merchant.setVisibility(View.GONE);
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_logo_revert:
			// Revert goes back one level: company (21) to list (20), the map (25) to company (21),
			// and the product (23) and buy (22) details are handed to the listener.
			if (changeDesignView.getCurrentDesignView() == 21)
			{
				disRevetButton();
				changeDesignView.setCurrentDesignView(20);
				changeDesignView.changeDesignView(20);
				animation.startChangeAnimationForMap(beforeview,
						changeDesignView.getCurrentDesignView());
			}
			else if (changeDesignView.getCurrentDesignView() == 23)
			{
				companyChangeListener.returnCompanyProduce();
			}
			else if (changeDesignView.getCurrentDesignView() == 22)
			{
				companyChangeListener.returnCompanyTobuy();
			}else if (changeDesignView.getCurrentDesignView() == 25)
			{
				changeDesignView.setCurrentDesignView(21);
				changeDesignView.changeDesignView(21);
				animation.startChangeAnimationForMap(beforeview,
						changeDesignView.getCurrentDesignView());
			}
			break;
		}
	}

	/**
	 * Both helpers only post a code to MainActivity.mainHandler, which owns the revert button.
	 */
	public void showRevetButton()
	{
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	public void disRevetButton()
	{
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	public void sendHandlerMessage(int what)
	{
		// Safe to call from the worker threads, since sendMessage only queues the message and the
		// handler runs it on its own thread.
		Message msg = designHandler.obtainMessage();
		msg.what = what;
		designHandler.sendMessage(msg);
	}

	/**
	 * One listener for every guide button; the index taken from the button id selects the item in
	 * list_merchchantGuideBar.
	 */
	public class BtnBarDesignInsideListener implements View.OnClickListener
	{
		int startX = 10;

		@Override
		public void onClick(View v)
		{
			int viewId = v.getId();
			int textId = viewId - 100;
			Button btn = (Button) v;
			// Both branches highlight the tapped button and reset every other child of the bar to
			// the plain background; only the first branch also sets startX.
			if (textId == 0)
			{
				startX = 0;
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++)
				{
					if (i != textId)
					{
						layout_design_btnbar_inside.getChildAt(i).setBackgroundResource(
								R.drawable.btn_mid_bg_2);
					}
				}
			}
			else
			{
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++)
				{
					if (i != textId)
					{
						layout_design_btnbar_inside.getChildAt(i).setBackgroundResource(
								R.drawable.btn_mid_bg_2);
					}
				}
			}

			// Switching category resets the paging state so that the footer starts again from n=5
			// with equal zero counts.
			currentGuideId = list_merchchantGuideBar.get(textId).getId();
			merchantListURL = merchantListURL_1 + list_merchchantGuideBar.get(textId).getId();
			currentMerchantId = list_merchchantGuideBar.get(textId).getId();
			times_merchant = 1;
			count_list_merchant = 0;
			count_list_merchant_before = 0;
			layout_list_footer_merchant.setVisibility(View.VISIBLE);
			
			merchantCOLUMNURL = merchantCOLUMNURL_1+list_merchchantGuideBar.get(textId).getId();
			
			// The first button always shows the flat member list. Other items show it when
			// getCation() is 0, and otherwise load a sub-category list into the second ListView.
			if (textId == 0)
			{
				listView_design_content.setVisibility(View.VISIBLE);
				listView_design_content_one.setVisibility(View.GONE);
				Log.v("地址","会员首页:"+merchantListURL);
				addDataToView(ACTION_UPDATA_MERCHANTLIST, merchantListURL);
				layout_list_footer_merchant.setVisibility(View.VISIBLE);
			}
			else
			{
				if(list_merchchantGuideBar.get(textId).getCation() == 0)
				{
					listView_design_content.setVisibility(View.VISIBLE);
					listView_design_content_one.setVisibility(View.GONE);
					
					currentGuideId = list_merchchantGuideBar.get(textId).getId();
					merchantListURL = merchantListURL_1 + list_merchchantGuideBar.get(textId).getId();
					currentMerchantId = list_merchchantGuideBar.get(textId).getId();
					times_merchant = 1;
					count_list_merchant = 0;
					count_list_merchant_before = 0;
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
					Log.v("地址",merchantListURL);
					addDataToView(ACTION_UPDATA_MERCHANTLIST, merchantListURL);
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.v("地址","会员二级:"+merchantCOLUMNURL);
					listView_design_content_one.setVisibility(View.VISIBLE);
					listView_design_content.setVisibility(View.GONE);
					addDataToView(ACTION_UPDATA_MERCHANTLIST_COLUMN, merchantCOLUMNURL);
				}
				
			}
		}
	}

	/**
	 * Serves the company product list, the company buy-request list and the main member list, told
	 * apart by the list id.
	 */
	class DesignListOnItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
		{
			int id = arg0.getId();
			switch (id)
			{
			case R.id.listview_company_issueinfor:
				showRevetButton();
				// arg2 indexes getPmbuy() directly, since these lists have no header. The detail
				// page is opened through the listener with code 44, and state 22 is recorded
				// without calling changeDesignView here.
				if (companyDetailBean.getPmbuy() != null)
				{
					tobuyDetailURL = tobuyDetailURL_1 + companyDetailBean.getPmbuy().get(arg2).getId();
					companyChangeListener.changeTo(44,
							tobuyDetailURL);

					changeDesignView.setCurrentDesignView(22);

					// Set only on this buy-request path.
					MainActivity.isCompanyClickTobuy = true;
				}
				break;
			case R.id.listview_company_procenter:
				showRevetButton();
				if (companyDetailBean.getPmthumb() != null)
				{
					// Product details use code 45 and record state 23.
					proDetailURL = proDetailURL_1 + companyDetailBean.getPmthumb().get(arg2).getId();
					companyChangeListener.changeTo(
							45,
							proDetailURL);

					changeDesignView.setCurrentDesignView(23);
				}
				break;

			case R.id.listview_design_content:
				// position 0 is the search bar header, so items start at 1
				if (arg2 >= 1 && arg2 <= list_merchMerchantListItem.size())
				{
					// The footer row sits at size + 1, which the range above also excludes, so
					// only real items open a company.
					merchantDetailURL = merchantDetailURL_1
							+ list_merchMerchantListItem.get(arg2 - 1).getId();
					addDataToView(ACTION_ADDDATA_COMPANYDETAIL, merchantDetailURL);
					listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
					listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
					tv_company_map.setOnClickListener(DesignView.this);
				}

				break;
			}
		}
	}
	/**
	 * The column list has no header, so arg2 is the item index itself.
	 */
	class DesignListOnItemClickListenerone implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
		{
			int id = arg0.getId();
			switch (id)
			{
			 case R.id.listview_design_content_one:
				 Log.v("AAAAA","A:"+list_merchMerchantCOLUMNItem.get(arg2).getCation());
				 Log.v("AAAAA","AAAAAAAAAAAAAAAAAAAAA:"+list_merchMerchantCOLUMNItem.get(arg2).getId());
				 
				 	// A column tap resets paging and sets the list and column URLs for this id
				 	// before deciding which list to show.
				 	currentGuideId = list_merchMerchantCOLUMNItem.get(arg2).getId();
					merchantListURL = merchantListURL_1 + list_merchMerchantCOLUMNItem.get(arg2).getId();
					currentMerchantId = list_merchMerchantCOLUMNItem.get(arg2).getId();
					times_merchant = 1;
					count_list_merchant = 0;
					count_list_merchant_before = 0;
					
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
					
					merchantCOLUMNURL = merchantCOLUMNURL_1 + list_merchMerchantCOLUMNItem.get(arg2).getId();

			 	 // getCation() 0 means the item's members are listed directly; any other value
			 	 // drills down one more column level with the same listener.
			 	 if(list_merchMerchantCOLUMNItem.get(arg2).getCation() == 0)
				 		{
			 		listView_design_content.setVisibility(View.VISIBLE);
					listView_design_content_one.setVisibility(View.GONE);
					Log.v("地址","会员列表:"+merchantListURL);
					addDataToView(ACTION_UPDATA_MERCHANTLIST, merchantListURL);
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.v("地址","会员下级:"+merchantCOLUMNURL);
					listView_design_content_one.setVisibility(View.VISIBLE);
					listView_design_content.setVisibility(View.GONE);
					addDataToView(ACTION_UPDATA_MERCHANTLIST_COLUMN, merchantCOLUMNURL);
				}
				break;
			}
		}
	}

	/**
	 * Runs on the handler thread. It turns the company's product and buy beans into the list-item
	 * beans the adapters take, puts new adapters on both company lists and fills the profile
	 * fields. The parameter hides the field of the same name.
	 */
	public void addDataToCompanyDetail(CompanyDetailBean companyDetailBean)
	{
		TextView tv_company_detail_titel = (TextView) layout_design_company
				.findViewById(R.id.tv_company_name);
		TextView tv_company_detail_address = (TextView) layout_design_company
				.findViewById(R.id.tv_company_address);
		TextView tv_company_detail_phone = (TextView) layout_design_company
				.findViewById(R.id.tv_company_phone);
		TextView tv_company_detail_website = (TextView) layout_design_company
				.findViewById(R.id.tv_company_website);
		ImageView image_company_vip = (ImageView) layout_design_company
				.findViewById(R.id.image_company_vip);
		ImageView imageView_company_detail_portrait = (ImageView) layout_design_company
				.findViewById(R.id.image_company_portrait);
		TextView tv_company_detail_abstract = (TextView) layout_design_company
				.findViewById(R.id.tv_company_information_content);

		List<NewTradeListItemBean> list_newTradeListItemBeans = new ArrayList<NewTradeListItemBean>();
		// Both lists are read without a null check here, although the click listener checks them.
		List<CompanyDetailBean.PmthumbBean> list_pmthumbBeans = companyDetailBean.getPmthumb();

		Log.v("AAAAA","A:"+list_pmthumbBeans.size());

		for (int i = 0; i < list_pmthumbBeans.size(); i++)
		{
			NewTradeListItemBean newTradeListItemBean = new NewTradeListItemBean();
			newTradeListItemBean.setId(list_pmthumbBeans.get(i).getId());
			newTradeListItemBean.setThumbnail(list_pmthumbBeans.get(i).getThumbnail());
			newTradeListItemBean.setTitle(list_pmthumbBeans.get(i).getTitle());
			newTradeListItemBean.setPrice(list_pmthumbBeans.get(i).getPrice());
			newTradeListItemBean.setDigest(list_pmthumbBeans.get(i).getDigest());
			list_newTradeListItemBeans.add(newTradeListItemBean);
		}

		List<NewTobuyListItemBean> list_newTobuyListItemBeans = new ArrayList<NewTobuyListItemBean>();
		List<CompanyDetailBean.PmbuyBean> list_pmbuyBeans = companyDetailBean.getPmbuy();
		for (int i = 0; i < list_pmbuyBeans.size(); i++)
		{
			NewTobuyListItemBean newTobuyListItemBean = new NewTobuyListItemBean();
			newTobuyListItemBean.setTitle(list_pmbuyBeans.get(i).getTitle());
			newTobuyListItemBean.setId(list_pmbuyBeans.get(i).getId());
			newTobuyListItemBean.setTel(list_pmbuyBeans.get(i).getTel());
			newTobuyListItemBean.setContact(list_pmbuyBeans.get(i).getContact());
			list_newTobuyListItemBeans.add(newTobuyListItemBean);
		}

		contentPageAdapter = new ContentPageAdapter(mContext, list_newTradeListItemBeans);
		newTobuyListAdapter = new NewTobuyListAdapter(mContext, list_newTobuyListItemBeans);
		listview_company_procenter.setAdapter(contentPageAdapter);
		listview_company_issueinfor.setAdapter(newTobuyListAdapter);

		tv_company_detail_titel.setText(companyDetailBean.getCompany());
		tv_company_detail_address.setText(companyDetailBean.getAddress());
		tv_company_detail_phone.setText(companyDetailBean.getTel());
		tv_company_detail_website.setText(companyDetailBean.getWebsite());
		tv_company_detail_abstract.setText(companyDetailBean.getAbstracts());
		// Only the exact value 99 shows the badge; every other value hides it.
		if (companyDetailBean.getAvip() == 99)
		{
			image_company_vip.setVisibility(View.VISIBLE);
		}
		else
		{
			image_company_vip.setVisibility(View.GONE);
		}

		// setRating here comes from code, so onRatingChanged gets fromUser false and sends
		// nothing. The listener is registered again on each load, which replaces the previous one.
		ratingBar_company_detail.setRating(companyDetailBean.getScore());
		ratingBar_company_detail.setOnRatingBarChangeListener(this);

		AsynImageLoader asynImageLoader = new AsynImageLoader();
		// Without a thumbnail the portrait is cleared so that an earlier company's image does not
		// stay.
		if (companyDetailBean.getThumbnail() != null)
		{
			asynImageLoader.showImageAsyn(imageView_company_detail_portrait,
					companyDetailBean.getThumbnail(),
					R.drawable.photo_null);
		}
		else
		{
			imageView_company_detail_portrait.setImageBitmap(null);
		}

	}

	public void setCompanyChangeListener(CompanyChangeListener companyChangeListener)
	{
		this.companyChangeListener = companyChangeListener;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
	{
		// Ignores changes made by setRating so that only a user's touch sends a score.
		if (!fromUser)
		{
			return;
		}
		// Scoring needs a login code; the request carries the company id, that code and the float
		// rating, for example score=3.5.
		if (MainActivity.loginMD5Code != null)
		{
			pingfenURL = pingfenURL_1 + companyDetailBean.getId() + "&we="
					+ MainActivity.loginMD5Code + "&score=" + rating;
			Log.e("地址", "评分:" + pingfenURL);
			addDataToView(ACTION_GETDATA_PINGFEN, pingfenURL);
			// Re-applies the touched value while the request runs; the answer only produces a
			// toast.
			ratingBar_company_detail.setRating(rating);
		}
		else
		{
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 内嵌线程类
	 *
	 */
	public class DesignViewRunnable implements Runnable
	{
		/**
		 * URL fetched before the switch; null for the guide bar, which fetches its own file.
		 */
		private String dataurl = null;
		private int dowaht;
		
		public DesignViewRunnable(int what,String url)
		{
			dowaht = what;
			dataurl = url;
		}
		@Override
		public void run()
		{
			// The worker needs a Looper because Toast is created on this thread in the rating
			// case, and a Handler is built at the end to quit that looper.
			Looper.prepare();
			String getDataResult = null;
			
			// The progress panel shows for every action; a null fetch hides it at once, and each
			// success path's message hides it again on the handler side.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			if (dataurl != null)
			{
				try
				{
					getDataResult = getDateFromHttp.obtainData(dataurl);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				// An IOException leaves getDataResult null, so a failed fetch only hides the
				// progress and every case below then skips its work.
				if (getDataResult == null)
				{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
			}
			String result = null;
			switch(dowaht)
			{
			case ACTION_GETDATA_GUIDEBAR:
				try
				{
					// The guide bar fetches merchantGuideURL itself because addDataToView passed a
					// null URL for this action.
					if(merchantGuideURL != null)
					{
						try
						{
							result = getDateFromHttp.obtainData(merchantGuideURL);
							Log.v("AAAAA",result);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					if (result != null)
					{
						list_merchchantGuideBar = parseDate
								.parseMerChantGuideBarItems(result);

						// An empty guide bar stops the chain here: the bar is not built and no
						// member list is loaded.
						if (list_merchchantGuideBar.size() == 0)
						{
							sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
							break;
						}
						// The first list URL is set before the message, and the handler's
						// MSG_ADDDATA_GUIDEBAR case uses it to load the first category.
						merchantListURL = merchantListURL_1 + list_merchchantGuideBar.get(0).getId();
						text_btn = new String[list_merchchantGuideBar.size()];

						for (int i = 0; i < list_merchchantGuideBar.size(); i++)
						{
							text_btn[i] = list_merchchantGuideBar.get(i).getTitle();
						}
						sendHandlerMessage(MSG_ADDDATA_GUIDEBAR);
					}
					else
					{
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}
				}
				catch (Exception e)
				{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_ADDDATA_MERCHANTLIST:
				result = getDataResult;
				if (result != null)
				{
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);
					// Seeds count_list_merchant so that the first "more" load has a count to
					// compare with.
					count_list_merchant = list_merchMerchantListItem.size();

					sendHandlerMessage(MSG_ADDDATA_MERCHANTLIST);
				}
				break;
			case ACTION_ADDDATA_COMPANYDETAIL:
				result = getDataResult;
				Log.e("AAAAA", "ACTION_ADDDATA_COMPANYDETAIL: " + result);
				if (result != null)
				{
					companyDetailBean = parseDate.parseCompanyDetailBean(result);
					sendHandlerMessage(MSG_ADDDATA_COMPANYDETAIL);
				}

				break;
			case ACTION_UPDATA_MERCHANTLIST:
				result = getDataResult;

				if (result != null)
				{
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);
					// The old count moves to _before before the new one is stored; the handler
					// compares the two to decide whether the footer stays.
					count_list_merchant_before = count_list_merchant;
					count_list_merchant = list_merchMerchantListItem.size();
					sendHandlerMessage(MSG_UPDATA_MERCHANTLIST);
				}
				break;
			case ACTION_GETDATA_SEARCH:
				result = getDataResult;
				if (result != null)
				{
					// Counts are not touched, so searching does not change the footer test used by
					// "more".
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);

					sendHandlerMessage(MSG_UPDATA_MERCHANTLIST);
				}
				break;
			case REMOTE_ACTION_ADDDATA_COMPANYDETAIL:
				result = getDataResult;
				if (result != null)
				{
					companyDetailBean = parseDate.parseCompanyDetailBean(result);
					sendHandlerMessage(MSG_REMOTE_ADDDATA_COMPANYDETAIL);
				}
				break;
			case ACTION_GETDATA_PINGFEN:
				result = getDataResult;
				if (result != null)
				{
					try
					{
						// The answer must be a JSON object with "returns" and "massage" strings. A
						// missing key throws JSONException, which skips the toast, and a "returns"
						// other than "ok" or "false" shows no toast.
						JSONObject jsonObject = new JSONObject(result);
						String returns = jsonObject.getString("returns");
						jsonObject.getString("massage");
						if (returns.equals("ok"))
						{
							Toast.makeText(mContext, "评分成功！", Toast.LENGTH_SHORT).show();
						}
						else if (returns.equals("false"))
						{
							Toast.makeText(mContext, "评分失败！", Toast.LENGTH_SHORT).show();
						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					// The progress is hidden here directly because this action posts no result
					// message.
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;

			case ACTION_UPDATA_MERCHANTLIST_COLUMN:
				result = getDataResult;
				if (result != null)
				{
					Log.v("AAAAA","会员："+result);
					// The parsed column list replaces the old one, and the handler builds a new
					// adapter from it.
					list_merchMerchantCOLUMNItem = parseDate.parseMerchantCOLUMNItem(result);
					count_COLUMN_merchant_before = count_COLUMN_merchant;
					count_COLUMN_merchant = list_merchMerchantCOLUMNItem.size();
					sendHandlerMessage(MSG_ADDDATA_MERCHANTLIST_COLUMN);
				}
				break;
			}
			// The looper stays five seconds for the toasts shown above, then quits, so the
			// thread ends.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 5000);
			Looper.loop();
		}
	
	}
	


}
