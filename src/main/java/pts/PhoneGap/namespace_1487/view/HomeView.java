/*
 * Builds the home screen of a news client from one inflated layout and moves the user between its
 * panels: home grid, column and article lists, the article web page and comments. Each data
 * request other than the web pages goes through addDataToView, which starts a thread running
 * HomeRunnable. That thread fetches a URL, usually parses the reply into one of the shared list or
 * bean fields, and posts a code to HomeHandler, which builds adapters and views on the handler's
 * thread. changeHomeView records the current panel code and sets visibility, while ChangeAnimation
 * animates between the panels keyed in layoutMap. Flags such as ijcecindex, times_news and
 * currentNewsId carry state from a click to the later reply or back press.
 */
package pts.PhoneGap.namespace_1487.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.adapter.ColumnPageNewsAdapter;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_1487.adapter.ContentPageNewsAdapter;
import pts.PhoneGap.namespace_1487.adapter.HomeGridViewAdapter;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.control.ChangeAnimation;
import pts.PhoneGap.namespace_1487.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.control.GetDateFromNative;
import pts.PhoneGap.namespace_1487.control.ParseDate;
import pts.PhoneGap.namespace_1487.model.CommentItemBean;
import pts.PhoneGap.namespace_1487.model.GuideLineFirstBean;
import pts.PhoneGap.namespace_1487.model.NewsCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewsContentDetailBean;
import pts.PhoneGap.namespace_1487.model.NewsListItemBean;
import pts.PhoneGap.namespace_1487.model.PosterBean;
import pts.PhoneGap.namespace_1487.model.PosterBeantwo;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_1487.porter.SearchChangeToListener;
import pts.PhoneGap.namespace_1487.porter.SmallPosterChangeToListener;

/**
 * Serves as its own click listener for the search, comment and banner controls, and as the touch
 * and gesture listener of the banner flipper, so onClick, onTouch and the gesture callbacks all
 * share the fields below.
 */
public class HomeView implements OnClickListener, OnGestureListener, OnTouchListener {
	// 界面切换相关
	private LinearLayout homeView;
	private FrameLayout layout_home_upbtns;
	private FrameLayout layout_home_content;
	private FrameLayout layout_home_contentpage;
	private FrameLayout layout_home_contentpageone;
	private FrameLayout layout_home_contentpagetwo;
	private FrameLayout layout_home_newsdetail;
	private FrameLayout layout_home_comment;
	private FrameLayout layout_home_progress;

	/**
	 * Maps each changeHomeView panel code to its frame, so ChangeAnimation can find the outgoing
	 * and incoming frames from two codes.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;
	// 界面切换
	public changeHomeView changHomeView;
	
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Panel code captured at the start of every onClick, before any branch changes the current
	 * panel, and used as the animation's start panel.
	 */
	private int beforeView;
	/**
	 * Chooses how an ACTION_UPDATA_GUIDENEWSLIST reply is shown: 0 posts
	 * MSG_UPDATA_GUIDENEWSLIST_INDEX, any other value MSG_UPDATA_GUIDENEWSLIST; every guide-bar
	 * branch sets it to 0.
	 */
	private int ijcec = 0;
	/**
	 * Records where the open article came from: 0 when picked from the article list, 1 when picked
	 * from a home news tile; the back button reads it to choose the panel to return to.
	 */
	private int ijcecindex = 0;

	// 服务器连接相关
	// 网络连接变量
	private GetDateFromNative getDateFromNative;
	/**
	 * Returns a URL's body as a string; the request code handles both a null result and an
	 * IOException, and ParseDate turns the string into beans for HomeHandler.
	 */
	private GetDateFromHttp getDateFromHttp;
	private ParseDate parseDate;
	private HomeHandler homeHandler;
	// 网络访问事件定义
	// 界面追加
	public static final int MSG_SETTEXT_GUIDELINE = 150;
	public static final int MSG_PROGRESSAPPEAR = 151;
	public static final int MSG_PROGRESSDISAPPEAR = 152;
	public static final int MSG_ADDDATA_GUIDENEWSLIST = 153;
	public static final int MSG_ADDDATA_GUIDENEWSCONTENT = 154;
	public static final int MSG_ADDDATA_POSTER = 155;
	public static final int MSG_UPDATA_GUIDENEWSLIST = 156;
	public static final int REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT = 157;
	public static final int REMOTE_GETDATA_GUIDENEWSDETAIL = 158;
	public static final int MSG_ADDDATA_COMMENTCONTENT = 159;
	public static final int MSG_ADDDATA_SMALLPOSTER = 160 ;
	/**
	 * ACTION_GETDATA_INDEX is an action run by HomeRunnable, while ACTION_GETDATA_INDEX_MEWS is a
	 * message HomeHandler posts to itself to build the home news tiles.
	 */
	public static final int ACTION_GETDATA_INDEX       = 161;
	public static final int ACTION_GETDATA_INDEX_MEWS  =162;
	// 数据获取
	public static final int ACTION_GETDATA_GUIDELINE = 100;
	public static final int ACTION_GETDATE_GUIDENEWSLIST = 101;
	public static final int ACTION_GETDATE_GUIDENEWSDETAIL = 102;
	public static final int ACTION_GETDATA_POSTER = 103;
	public static final int ACTION_GETDATA_SEARCH = 104;
	public static final int ACTION_UPDATA_GUIDENEWSLIST = 105;
	public static final int ACTION_SENDDATA_COMMENT = 106;
	public static final int ACTION_GETDATA_COMMENTCONTENT = 107;
	public static final int ACTION_GETDATA_SMALLPOSTER = 108;
	public static final int ACTION_GETDATA_SEARCH_NEWSLIST = 109;
	
   //介绍列表
	public static final int MSG_ADDDATA_GUIDENEWSLIST_COLUMN = 1530;
	public static final int ACTION_GETDATE_GUIDENEWSLIST_COLUMN = 1010;
	public static final int ACTION_UPDATA_GUIDENEWSLIST_COLUMN=1050;
    public static final int MSG_UPDATA_GUIDENEWSLIST_COLUMN=1560;
    //列表更多
    public static final int MSG_ADDDATA_SMALLPOSTER_MO=1600;
    public static final int ACTION_GETDATA_SMALLPOSTER_MO=1080;
    public static final int ACTION_GETDATA_INDEX_MEWS_MO=1620;
    public static final int MSG_UPDATA_GUIDENEWSLIST_INDEX=1561;
    //主页获取view
    private LinearLayout gridview_news;
	/**
	 * Holds the 'more' footer of the home news tiles; it is hidden once a page comes back with a
	 * count other than five.
	 */
	private LinearLayout gridview_news_mo;

	// button栏
	private Button[] btnArray;
	/**
	 * Titles of the guide-bar buttons after the leading 'all' button; index i matches
	 * list_guideLineFirstBeans index i, and its length plus one is the number of buttons in the
	 * bar.
	 */
	private String[] text_btn;
	private Button btn_logo_revert_two;
	private LinearLayout layout_btnbar_inside;
	private Button btn_guidebar_first;
	private int currentButton = 0;
	private ChangeButtonBackground changeButtonBackground;

	// 服务器返回数据
	public static List<SpinnerAreaBean> list_moreindexItem = null ;
	/**
	 * Results of the latest request of each kind. Worker threads assign them and HomeHandler reads
	 * them when the matching message arrives, so a newer reply can replace a field before the
	 * handler uses it.
	 */
	private List<GuideLineFirstBean> list_guideLineFirstBeans = null;
	private List<SpinnerAreaBean> list_guideLineFirstBeansindex = null;	
	private List<NewsListItemBean> list_newsListItemBeans = null;
	private List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans = null;
	/**
	 * Article whose detail was fetched last; its id builds the detail page URL, the comment list
	 * URL and the comment submission.
	 */
	private NewsContentDetailBean newsContentDetailBean = null;
	private List<PosterBean> list_posterBeans = null;
	/**
	 * Home news tiles of the current page; the first load and each 'more' page both replace it.
	 */
	private List<PosterBeantwo> list_posterBeanstwo = null;
	private List<PosterBean> list_smallPosterBeans = null;
	private List<CommentItemBean> list_commentItemBeans = null;
	/**
	 * Running id given to each home news tile; it only grows, so tiles from different pages never
	 * share an id.
	 */
	private int atvSecond=0;

	/**
	 * Fields ending in _1 are URL prefixes built once in the constructor; the matching field
	 * without the suffix holds the full URL last built from it by appending an id or query text.
	 */
	private String guideNewsListURL_1 = null;
    private String guideIndexListURL=null;
	private String guideNewsListURL = null;
	private String guideNewscolumnURL_1 = null;
	private String guideNewscolumnURL = null;
	private String guideNewsDetailURL=null;
	private String guideNewsDetailURL_1 = null;
	private String posterURL = null;
	private String smallPosterURL = null;
	private String searchZXURL_1 = null;
	private String searchZXURL = null;
	private String commentURL_1 = null;
	private String commentURL = null;
	private String commentContentURL_1 = null;
	private String commentContentURL = null;
	private String companyURL_1 = null;
	private String companyURL = null;
	private String newsdetail_content_URL_1 = null;
	private String newsdetail_content_URL = null;

	// view组件
	private EditText edit_searchbar_inside;

	private Button btn_searchbar_inside_search;
	private Button btn_searchbar_inside_newslist;
	private Button btn_logo_login;
	// 资讯列表用编译框
	private LinearLayout layout_searchbar_newslist;
	private EditText edit_searchbar_inside_newlist;
	private int firstBtnWidth = 0;
	/**
	 * Index of the banner whose dot is highlighted; it is kept in step with the flipper's shown
	 * child and picks the PosterBean that a banner tap acts on.
	 */
	private int curPointPosition = 0;
	private Button btn_newsdetail_comment;

	private LinearLayout layout_comment_content;

	private WebView webView_news_detail_content;
	/**
	 * Second web view on the home panel, set up like the detail view and sharing its
	 * WebViewClient, whose callbacks update the detail view and its progress panel.
	 */
	private WebView webview_index_detail_content;
	private FrameLayout layout_news_detail_progress;

	private EditText edit_comment_content;
	private Button btn_comment_submit;

	private ViewFlipper viewFlipper_home;
	private LinearLayout viewfillper_point_linear;

	private ListView listview_contentpageone;
	private ListView listview_contentpagetherr;
	private ListView listview_contentpagefour;
	private ListView listview_contentpagetwo;
	
	private ListView listview_home_contentpage;

	private GridView gridView_home;

	// appbar栏
	private boolean isSearching = false;
	/**
	 * Supplied through setSearchChangeListener; a company banner tap hands it code 3 and the
	 * company URL.
	 */
	private SearchChangeToListener searchChangeToListener = null;
	// 资讯项改变监听器
	private SmallPosterChangeToListener smallPosterChangeTolistener = null;
	
    /**
     * Two index layouts swapped by the back button in the home_index state; changeHomeview for
     * home_content shows the first and hides the second.
     */
    private LinearLayout layout_index_one;
	private LinearLayout layout_index_two;
	private ContentPageAdapter contentPageAdapter;
    private ContentPageNewsAdapter contentPageNewsAdapter = null;
    private ColumnPageNewsAdapter columnPageAdapter;
    private ColumnPageNewsAdapter columnPageNewsAdapter = null;      
    private HomeGridViewAdapter homeGridViewAdapter ;
	
	// 加载栏view
	private LinearLayout layout_list_footer_news;
	/**
	 * layout_list_footer_news pages the article list by enlarging n, while this footer pages the
	 * home tiles by advancing p.
	 */
	private LinearLayout layout_list_footer_index;
	/**
	 * Read from string resources: app_die is the path segment of most request URLs, app_id the w
	 * parameter of each, and app_key the path of the guide list file.
	 */
	private String app_die = null;
	private String app_id = null;
	private String app_key = null;

	// 列表变量
	public int count_list_news = 0;
	public int count_column_news=0;
	public int count_list_news_before = 0;
	private int lastItem_list_news;
	private int firstItem_list_news;
	/**
	 * Column id the article-list footer pages through; set by a guide-bar click or by opening a
	 * plain column from the column list.
	 */
	private int currentNewsId = 0;

	/**
	 * Page multiplier for the article list: the footer asks for n = times_news * 5 items from p=0,
	 * so after one click n is 10 and the longer list replaces the old one. A guide-bar click
	 * resets it to 1.
	 */
	private int times_news = 1;
	/**
	 * Page counter for the home tiles: each footer click raises it and requests p = times_index -
	 * 1 with n fixed at 5, so the first click asks for p=1.
	 */
	private int times_index = 1;
	// 资讯内容Drawable
	private Drawable newsContentDrawable = null;

	/**
	 * Guide-bar buttons keyed by their GuideLineFirstBean id, filled by createHomeGuideBar; a
	 * duplicate id keeps only the later button. The grid listener uses it to press a column's
	 * button in code.
	 */
	public HashMap<Integer, Button> hashMap_guidebarbtns_news = null;
	public BtnBarInsideListener btnBarInsideListener = null;
	/**
	 * Screen width in pixels, read once in the constructor; each guide-bar button takes a quarter
	 * of it.
	 */
	private int scrn_width = 0;
	// 当前导航Id
	private int currentGuideId = 0;

	/**
	 * Order matters here: changHomeView, homeHandler, mGestureDetector and asynImageLoader must
	 * exist before initView, because initView keys layoutMap by changHomeView codes, registers
	 * this as the flipper's touch listener and starts requests whose threads call showProgress on
	 * homeHandler at once. The handler binds to the looper of the thread running this constructor,
	 * so every UI change it makes happens there.
	 */
	@SuppressLint("HandlerLeak")
	public HomeView(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);
		
		// 服务器地址
		guideNewsListURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexarticlec.php?w=" +app_id +"&n=5&p=0&t=";
        guideNewsDetailURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexarticlec.php?w=" +app_id +"&n=2&p=0&d=";
        guideNewscolumnURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/classification.php?t=article&w=" +app_id +"&d=";
		posterURL = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexbanner.php?w=" +app_id +"&t=1";
		smallPosterURL = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexbanner.php?w=" +app_id +"&t=2&n=5&p=0";
		
		
		// 搜索(需+搜索内容)
		searchZXURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexarticlec.php?w=" +app_id +"&n=10&p=0&s=";
		// 提交评论(需==+内容+评论目标id=内容id)
		commentURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexcomments.php?w=" +app_id;
		commentContentURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexarticlec.php?w=" +app_id;
		// 单位
		companyURL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexmember.php?w=" +app_id +"&n=2&p=0&d=";
		// 资讯详情
        newsdetail_content_URL_1 = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexticlecshow.php?w=" +app_id +"&d=";

		// 初始化一个界面跳转类
		changHomeView = new changeHomeView();
		// 实例监听器
		mGestureDetector = new GestureDetector(this);
		getDateFromNative = new GetDateFromNative(mContext);
		getDateFromHttp = new GetDateFromHttp();
		parseDate = new ParseDate();
		homeHandler = new HomeHandler();
		asynImageLoader = new AsynImageLoader();

		// 获取当前屏幕尺寸
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		scrn_width = display.getWidth();

		// 初始化界面
		initView();

		// Slide animations used only by the back button's home_index branch to swap the two index
		// layouts.
		myAnimation_left_in = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in);
		myAnimation_left_out = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out);
		myAnimation_right_in = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in);
		myAnimation_right_out = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);

	}

	/**
	 * Inflates layout_home, looks up every panel and control, wires the listeners, then starts
	 * four background loads: banners, small posters, guide bar and index entries. Each runs on its
	 * own thread, so their replies can reach HomeHandler in any order.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void initView() {
		// 资讯列表内Login、Revert栏
		homeView = (LinearLayout) inflater.inflate(R.layout.layout_home, null);
		layout_home_upbtns = (FrameLayout) homeView
				.findViewById(R.id.layout_home_up_button);
		layout_home_content = (FrameLayout) homeView
				.findViewById(R.id.layout_home_content);
		layout_home_contentpage = (FrameLayout) homeView
				.findViewById(R.id.layout_home_contentpage);
		layout_home_contentpageone = (FrameLayout) homeView
				.findViewById(R.id.layout_home_contentpageone);
		layout_home_contentpagetwo = (FrameLayout) homeView
				.findViewById(R.id.layout_home_contentpagetwo);
		layout_home_newsdetail = (FrameLayout) homeView
				.findViewById(R.id.layout_home_newsdetail);
		
		layout_home_comment = (FrameLayout) homeView
				.findViewById(R.id.layout_home_comment);
		layout_home_progress = (FrameLayout) homeView
				.findViewById(R.id.layout_home_progress);

		layoutMap = new HashMap<Integer, FrameLayout>();
		layoutMap.put(changHomeView.home_content,layout_home_content);
		layoutMap.put(changHomeView.home_content_page,layout_home_contentpage);
		layoutMap.put(changHomeView.home_content_pageone,layout_home_contentpageone);
		layoutMap.put(changHomeView.home_content_pagetwo,layout_home_contentpagetwo);
		layoutMap.put(changHomeView.home_newsdetail,layout_home_newsdetail);
		layoutMap.put(changHomeView.home_comment,layout_home_comment);
		animation = new ChangeAnimation(mContext,layoutMap);
		// Only the recorded code is set; changeHomeview is not called, so the layout's own
		// visibility decides what shows first.
		changHomeView.setCurrentHomeView(changHomeView.home_content);
		
		gridView_home = (GridView) homeView.findViewById(R.id.gridview_home);
		
		gridview_news = (LinearLayout) homeView.findViewById(R.id.gridview_news);
		gridview_news_mo = (LinearLayout) homeView.findViewById(R.id.gridview_news_mo);
		
		layout_index_one = (LinearLayout) homeView.findViewById(R.id.layout_index_one);
	    layout_index_two= (LinearLayout) homeView.findViewById(R.id.layout_index_two);
		btn_logo_login = (Button) homeView
				.findViewById(R.id.btn_logo_login);
		listview_home_contentpage = (ListView) homeView
				.findViewById(R.id.listview_contentpage);
		listview_contentpageone=(ListView) homeView
				.findViewById(R.id.listview_contentpageone);
		listview_contentpagetwo=(ListView) homeView
				.findViewById(R.id.listview_contentpagetwo);
		listview_contentpagetherr=(ListView) homeView
				.findViewById(R.id.listview_contentpagetherr);
		listview_contentpagefour=(ListView) homeView
				.findViewById(R.id.listview_contentpagefour);
		contentPageAdapter = new ContentPageAdapter(mContext);
		// 加载栏
		layout_list_footer_news = (LinearLayout) inflater.inflate(
				R.layout.list_page_load, null);
		// 搜索栏
		layout_searchbar_newslist = (LinearLayout) inflater.inflate(
				R.layout.layout_searchbar_inside_1, null);
		btn_searchbar_inside_newslist = (Button) layout_searchbar_newslist
				.findViewById(R.id.btn_search_inside_search_1);
		edit_searchbar_inside_newlist = (EditText) layout_searchbar_newslist
				.findViewById(R.id.edit_inside_search_1);
		edit_searchbar_inside_newlist.setHint(R.string.search_inside_hint_zx);
		btn_searchbar_inside_newslist.setOnClickListener(this);
		// The search bar becomes position 0 and the footer the last position of this list, which
		// is why ContentPageOnItemClickListener subtracts one and stops at the list size.
		listview_home_contentpage.addHeaderView(layout_searchbar_newslist);
		listview_home_contentpage.addFooterView(layout_list_footer_news);

		layout_list_footer_news.setVisibility(View.VISIBLE);

		// Each click refetches the current column from p=0 with a larger n: 10 items after the
		// first click, 15 after the second. The reply goes through ACTION_UPDATA_GUIDENEWSLIST,
		// which replaces the adapter.
		layout_list_footer_news.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				times_news = times_news + 1;
				guideNewsListURL = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexarticlec.php?w=" +app_id +"&n="
                + (times_news * 5) + "&p=0&t=" + currentNewsId;
				Log.e("内容","更多: "+ guideNewsListURL);
				addDataToView(ACTION_UPDATA_GUIDENEWSLIST, guideNewsListURL);
			}
		});
		
		//列表更多
		layout_list_footer_index= (LinearLayout) inflater.inflate(R.layout.list_page_load, null);
		layout_list_footer_index.setVisibility(View.VISIBLE);
		layout_list_footer_index.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				guideIndexListURL=null;
				times_index= times_index+1;
				guideIndexListURL = "http://app." + "newsportal.example/" + app_die+ "/androidapi/indexbanner.php?w=" +app_id +"&t=2&n=5&p="
		                +(times_index-1);
				Log.e("内容","更多: "+ guideIndexListURL);
				addDataToView(ACTION_GETDATA_SMALLPOSTER_MO, guideIndexListURL);
				
			}
		});
		// The footer sits inside gridview_news_mo, so hiding that container also hides the footer.
		gridview_news_mo.addView(layout_list_footer_index);
		

		// 列表响应事件
		ContentPageOnItemClickListener contentPageOnItemClickListener=new ContentPageOnItemClickListener();
		ContentPageOnItemClickListenerone contentPageOnItemClickListenerone=new ContentPageOnItemClickListenerone();
		listview_home_contentpage
				.setOnItemClickListener(contentPageOnItemClickListener);
		listview_contentpageone
		        .setOnItemClickListener(contentPageOnItemClickListenerone);

		// 编辑评论响应事件
		btn_newsdetail_comment = (Button) homeView
				.findViewById(R.id.btn_news_detail_comment);
		btn_newsdetail_comment.setOnClickListener(this);
		layout_comment_content = (LinearLayout) homeView
				.findViewById(R.id.layout_comment_content);
		// 赋值list内容
		addViewToCommentView();

		
		// 九宫格响应事件
		GridviewOnItemClickListener gridviewOnItemClickListener=new GridviewOnItemClickListener();
		gridView_home.setOnItemClickListener(gridviewOnItemClickListener);
		
		// 海报栏
		viewFlipper_home = (ViewFlipper) homeView
				.findViewById(R.id.viewflipper_home);
		// Because onDown returns false, the flipper's own touch handling must claim the gesture;
		// being long-clickable lets it do so, so later move and up events still reach the detector
		// for flings and taps.
		viewFlipper_home.setOnTouchListener(this);
		viewFlipper_home.setLongClickable(true);

		// 加载海报数据
		viewfillper_point_linear = (LinearLayout) homeView
				.findViewById(R.id.viewfilpper_point_linear);
		// Banner and small-poster loads start together; the small-poster reply also carries the
		// home news tiles.
		addDataToView(ACTION_GETDATA_POSTER, posterURL);
		
		//加载小广告
		addDataToView(ACTION_GETDATA_SMALLPOSTER, smallPosterURL);
		// 下方按钮栏
		hashMap_guidebarbtns_news = new HashMap<Integer, Button>();
		// No URL is passed: HomeRunnable fetches the guide list from its own app_key path.
		addDataToView(ACTION_GETDATA_GUIDELINE, null);

		
		// 搜索按钮点击事件
		btn_searchbar_inside_search = (Button) layout_home_content
				.findViewById(R.id.btn_search_inside_search);
		btn_searchbar_inside_search.setOnClickListener(this);
		edit_searchbar_inside = (EditText) layout_home_content
				.findViewById(R.id.edit_inside_search);
		edit_searchbar_inside.setHint(R.string.search_inside_hint_zx);

		// 评论提交按钮响应事件
		btn_comment_submit = (Button) layout_home_comment
				.findViewById(R.id.btn_comment_publish);
		btn_comment_submit.setOnClickListener(this);
		edit_comment_content = (EditText) layout_home_comment
				.findViewById(R.id.edit_comment);

		// 资讯内容加载
		
		webview_index_detail_content= (WebView) homeView.findViewById(R.id.webview_index_detail_content);
		webview_index_detail_content.getSettings().setJavaScriptEnabled(true);
		webview_index_detail_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格
		WebSettings webSettingsindex = webview_index_detail_content.getSettings();
		webSettingsindex.setAllowFileAccess(false); // 设置不可访问文件
		webSettingsindex.setBuiltInZoomControls(false); // 关闭内置缩放
		webview_index_detail_content.setWebChromeClient(new WebChromeClient());
		webview_index_detail_content.setWebViewClient(new NewsDetailWebViewClient());
        webview_index_detail_content.setBackgroundColor(0);

		// Progress panel shown over the detail page by NewsDetailWebViewClient and
		// WebChromeClient.
		layout_news_detail_progress = (FrameLayout) layout_home_newsdetail.findViewById(R.id.layout_news_detail_progress);
		webView_news_detail_content = (WebView) layout_home_newsdetail
				.findViewById(R.id.webview_news_detail_content);
		webView_news_detail_content.getSettings().setJavaScriptEnabled(true);
		webView_news_detail_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格
		WebSettings webSettings = webView_news_detail_content.getSettings();
		webSettings.setAllowFileAccess(false); // 设置不可访问文件
		webSettings.setBuiltInZoomControls(false); // 关闭内置缩放
		webView_news_detail_content.setWebChromeClient(new WebChromeClient());
		webView_news_detail_content.setWebViewClient(new NewsDetailWebViewClient());
        webView_news_detail_content.setBackgroundColor(0);
        
        
        //入口
        addDataToView(ACTION_GETDATA_INDEX, "http://app." + "newsportal.example/" + "APP_DIR_PLACEHOLDER" + "/androidapi/indexcolumntwo.php?w="+app_id);
	}

	/**
	 * 动画类
	 */
	private ChangeAnimation animation;

	// 左右切换动画
	private Animation myAnimation_left_in;
	private Animation myAnimation_left_out;

	private Animation myAnimation_right_in;
	private Animation myAnimation_right_out;

	public void setSearchChangeListener(SearchChangeToListener l) {
		searchChangeToListener = l;
	}

	/**
	 * Receives a small poster's name and id when a grid item is not a 'news_opt' entry.
	 */
	public void setSmallPosterChangeToListener(SmallPosterChangeToListener l) {
		smallPosterChangeTolistener = l;
	}

	/**
	 * Builds the guide bar once text_btn and list_guideLineFirstBeans hold the parsed guide list;
	 * it is called from MSG_SETTEXT_GUIDELINE, which fills text_btn first.
	 */
	public void createHomeGuideBar() {
		layout_btnbar_inside = (LinearLayout) homeView
				.findViewById(R.id.layout_home_btnbar_inside);
		// 动态添加Button组件
		LinearLayout.LayoutParams params = null;
		// Each button is a quarter of the screen width and matches the bar's height; one params
		// object is shared by all buttons.
		int width1 = scrn_width / 4;
		params = new LinearLayout.LayoutParams(width1, LinearLayout.LayoutParams.MATCH_PARENT);
		btnBarInsideListener = new BtnBarInsideListener();

		// 主页第一个button
		btn_guidebar_first = new Button(mContext);
		btn_guidebar_first.setLayoutParams(params);
		btn_guidebar_first.setBackgroundResource(R.drawable.btn_mid_bg_1);
		btn_guidebar_first.setTextAppearance(mContext,
				R.style.home_btn_text_style);
		btn_guidebar_first.setText("全部");
		btn_guidebar_first.setGravity(Gravity.CENTER);
		// Ids run from 100: the 'all' button is 100 and the button for bean i is 101 + i, so
		// BtnBarInsideListener gets the bean index back as id - 101 and the child index as id -
		// 100.
		btn_guidebar_first.setId(100);
		btn_guidebar_first.setOnClickListener(btnBarInsideListener);
		layout_btnbar_inside.addView(btn_guidebar_first, 0);

		for (int i = 0; i < text_btn.length; i++) {
			Button btn = new Button(mContext);
			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			btn.setId(100 + i + 1);
			btn.setText(text_btn[i]);
			
			btn.setGravity(Gravity.CENTER);
			btn.setOnClickListener(btnBarInsideListener);
			// Added at i + 1 so the child index in the bar equals id - 100, which the listener
			// relies on when it resets the other buttons' backgrounds.
			layout_btnbar_inside.addView(btn, i + 1);
			hashMap_guidebarbtns_news.put(list_guideLineFirstBeans.get(i)
					.getId(), btn);
		}
	}

	/**
	 * get方法
	 */
	public LinearLayout getHomeView() {
		return homeView;
	}

	/**
	 * 接口的方法，主要负责点击事件的处理
	 */
	public void onClick(View v) {
		int beforeview= changHomeView.getCurrentHomeView();
		beforeView=beforeview;
		switch (v.getId()) {
		    case R.id.btn_search_inside_search:
			// Blank input and the literal text null are both rejected; otherwise the text is UTF-8
			// URL-encoded and appended to the search prefix, which asks for 10 items.
			if (edit_searchbar_inside.getText().toString().trim().equals("")
					|| edit_searchbar_inside.getText().toString().trim()
							.equals("null")) {
				Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			} else {
				try {
					searchZXURL = searchZXURL_1 + URLEncoder.encode(edit_searchbar_inside.getText().toString(), "utf8");
					
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
				// Home search results go to the plain article list; the reply's
				// MSG_ADDDATA_GUIDENEWSLIST then switches from the home panel to the list panel.
				// The footer is hidden because search results are not paged through it.
				layout_home_contentpagetwo.setVisibility(View.VISIBLE);
				layout_home_contentpageone.setVisibility(View.GONE);
				addDataToView(ACTION_GETDATA_SEARCH, searchZXURL);
				showRevetButton();
				disLoginButton();
				layout_list_footer_news.setVisibility(View.GONE);
				isSearching = true;
			}
			break;
        // The list's own search bar adds &t=currentGuideId, narrowing the search to the open guide
        // column; with id 7 the URL ends in &s=<encoded text>&t=7. No panel switch is made here.
        case R.id.btn_search_inside_search_1:
        	if (edit_searchbar_inside_newlist.getText().toString().trim().equals("")
					|| edit_searchbar_inside_newlist.getText().toString().trim()
							.equals("null")) {
				Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			} else {
				try {
					searchZXURL = searchZXURL_1
							+ URLEncoder.encode(edit_searchbar_inside_newlist.getText().toString(), "utf8")+"&t="+currentGuideId;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				addDataToView(ACTION_GETDATA_SEARCH_NEWSLIST, searchZXURL);
				layout_list_footer_news.setVisibility(View.GONE);
				isSearching = true;
			}
        	break;
		// The back action depends on the panel recorded in changHomeView, so that code must match
		// what is on screen.
		case R.id.btn_logo_revert:

			// From a list, return to the home panel and swap the back button for the login button.
			if (changHomeView.getCurrentHomeView()==changHomeView.home_content_page ) {
				Log.v("内容", "返回A");
				disRevetButton();
				showLoginButton();
				changHomeView.setCurrentHomeView(changHomeView.home_content);
				changHomeView.changeHomeview(changHomeView.home_content);
				animation.startChangeAnimationForMap(beforeView, changHomeView.home_content);

			} else if (changHomeView.getCurrentHomeView()==changHomeView.home_newsdetail) {
				// An article opened from a list returns to the home panel when MainActivity marks
				// it as reached from a search, clearing that flag, and otherwise returns to the
				// list it came from.
				if(ijcecindex==0){
			        if (MainActivity.isSearchToNews==true ) {
				         disRevetButton();
				         Message msg = MainActivity.mainHandler.obtainMessage();
			             msg.what = MainActivity.BTNLOGIN_APPEAR;
				         MainActivity.mainHandler.sendMessage(msg);
				         changHomeView.setCurrentHomeView(changHomeView.home_content);
			             changHomeView.changeHomeview(changHomeView.home_content);
			             animation.startChangeAnimationForMap(beforeView, changHomeView.home_content);
				         MainActivity.isSearchToNews = false;
			         }else {
				         disRevetButton();
				         Message msg = MainActivity.mainHandler.obtainMessage();
			             msg.what = MainActivity.BTNLOGIN_APPEAR;
				         MainActivity.mainHandler.sendMessage(msg);
				         changHomeView.setCurrentHomeView(changHomeView.home_content_page);
			             changHomeView.changeHomeview(changHomeView.home_content_page);
			             animation.startChangeAnimationForMap(beforeView, changHomeView.home_content_page);
			         }
			         Log.v("内容", "返回D");
				}else {
				Log.v("内容", "首页返回D");
				Message msg = MainActivity.mainHandler.obtainMessage();
		        msg.what = MainActivity.BTNLOGIN_DISAPPEAR_ONE;
			    MainActivity.mainHandler.sendMessage(msg);
				changHomeView.setCurrentHomeView(changHomeView.home_content);
				changHomeView.changeHomeview(changHomeView.home_content);
				animation.startChangeAnimationForMap(changHomeView.home_content_page, changHomeView.home_content);
				}
			}
			else if (changHomeView.getCurrentHomeView()==changHomeView.home_comment) {
				// The unsent draft is dropped when leaving the comment panel for the article.
				edit_comment_content.setText("");
				changHomeView.setCurrentHomeView(changHomeView.home_newsdetail);
				changHomeView.changeHomeview(changHomeView.home_newsdetail);
				
				animation.startChangeAnimationForMap(beforeView, changHomeView.getCurrentHomeView());
				Log.v("内容", "返回C");
				
			}
			else if (changHomeView.getCurrentHomeView()==changHomeView.home_index) {
				
					// changeHomeview has no case for home_index, so this branch swaps the two
					// index layouts itself, sliding the second out to the right and the first back
					// in.
					Message msg = MainActivity.mainHandler.obtainMessage();
					msg.what = MainActivity.BTNLOGIN_DISAPPEAR_ONE;
					MainActivity.mainHandler.sendMessage(msg);
					changHomeView.setCurrentHomeView(changHomeView.home_content);
			
					layout_index_two.startAnimation(myAnimation_right_out);
					layout_index_one.setVisibility(View.VISIBLE);
					layout_index_one.startAnimation(myAnimation_right_in);
					layout_index_two.setVisibility(View.GONE);
			
					
					Log.v("内容", "返回A");
				}
			Log.v("AAAAA", "A"+changHomeView.getCurrentHomeView()+"|"+14);
			Log.v("内容", "返回B");
			break;
			
		// Needs newsContentDetailBean, which only a detail reply sets. The comment panel opens at
		// once, and its list is rebuilt when the reply for up to 15 comments of this article
		// arrives.
		case R.id.btn_news_detail_comment:
			showRevetButton();
			commentContentURL=commentContentURL_1+"&d="+newsContentDetailBean.getId()+"&n=15&p=0"+"&t="+1;
			addDataToView(ACTION_GETDATA_COMMENTCONTENT,commentContentURL);

			changHomeView.setCurrentHomeView(changHomeView.home_comment);
			changHomeView.changeHomeview(changHomeView.home_comment);
			animation.startChangeAnimationForMap(changHomeView.home_newsdetail, changHomeView.home_comment);

			break;
		case R.id.btn_comment_publish:
			// Only an exactly empty draft is refused; whitespace passes. The new comment is shown
			// at the top straight away, stamped with the local time as MM-dd HH:mm and the login
			// id or a guest label, before and regardless of the server's answer.
			if (!edit_comment_content.getText().toString().equals("")) {
				LinearLayout commentItem = (LinearLayout) inflater.inflate(
						R.layout.layout_comment_item, null);
				ImageView imageview_comment_portrait = (ImageView) commentItem
						.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView) commentItem
						.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_addtime = (TextView) commentItem
						.findViewById(R.id.tv_comment_addtime_item);
				TextView tv_comment_name = (TextView) commentItem
						.findViewById(R.id.tv_comment_name_item);

				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				tv_comment_content.setText(edit_comment_content.getText()
						.toString());
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"MM-dd   HH:mm");
				String date = sDateFormat.format(System.currentTimeMillis());
				tv_comment_addtime.setText(date);
				if(MainActivity.loginId!=null){
				tv_comment_name.setText(MainActivity.loginId);
				}else {
				tv_comment_name.setText("游客");
				}
				layout_comment_content.addView(commentItem, 0);
				
				// The request carries tid=1, the article id as zptsid, the login code as we and
				// the encoded draft as content; HomeRunnable toasts the server's ok or error
				// reply.
				try {
					commentURL = commentURL_1+"&tid="+"1"+"&zptsid="+newsContentDetailBean.getId()+"&we="+MainActivity.loginMD5Code+"&content="+URLEncoder.encode(edit_comment_content.getText().toString(), "utf8");
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				addDataToView(ACTION_SENDDATA_COMMENT, commentURL);
			}else {
				Toast.makeText(mContext, "请输入评论内容！", Toast.LENGTH_SHORT).show();
			}
			break;

		// Reached through onSingleTapUp; curPointPosition picks the PosterBean, whose lurl chooses
		// between an in-app company page (0) and an external link (1).
		case R.id.viewflipper_home:
			// 海报点击事件
			if (list_posterBeans.get(curPointPosition).getLurl() == 0) {
				String name = (String) viewFlipper_home.getCurrentView()
						.getTag(R.id.tag_first);

				String companyId = (String) viewFlipper_home.getCurrentView()
						.getTag(R.id.tag_second);
                      
				// Only a 'gongsi_opt' banner with a company id other than 0 opens anything: the
				// company URL is passed to searchChangeToListener with code 3.
				if (name.equals( "gongsi_opt")) {
					
					if(Integer.valueOf(companyId)==0){
						 Log.e("viewFlipper_home","urlString-------------------------------");
					}else {
					Message msg = MainActivity.mainHandler.obtainMessage();
					msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
					MainActivity.mainHandler.sendMessage(msg);
					companyURL = companyURL_1 +companyId;
					 Log.e("viewFlipper_home","urlString---" + companyURL);
					searchChangeToListener.searchResultChangeTo(
							3, companyURL);
				}
					
				} 

			} else if (list_posterBeans.get(curPointPosition).getLurl() == 1) {
				// The link was stored as a tag when the banner was built; it opens with an
				// ACTION_VIEW intent, and a missing tag does nothing.
				String urlString = (String) viewFlipper_home.getCurrentView()
						.getTag(R.id.tag_urlstring);
				Log.e("viewFlipper_home","urlString---" + urlString);
				if ( urlString != null) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(urlString);
					intent.setData(content_url);
					mContext.startActivity(intent);
				}
			}
			break;
		}
	}

	/**
	 * 评论显示
	 */
	public void addViewToCommentView() {
		layout_comment_content.removeAllViews();
		if (list_commentItemBeans != null) {
			for (int i = 0; i < list_commentItemBeans.size(); i++) {
				CommentItemBean commentItemBean = list_commentItemBeans.get(i);
				LinearLayout commentItem = (LinearLayout) inflater.inflate(
						R.layout.layout_comment_item, null);
				ImageView imageview_comment_portrait = (ImageView) commentItem
						.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView) commentItem
						.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_time = (TextView) commentItem
						.findViewById(R.id.tv_comment_addtime_item);
				TextView tv_comment_name = (TextView) commentItem
						.findViewById(R.id.tv_comment_name_item);

				if (!commentItemBean.getThumbnail().trim()
						.equals("")) {
					asynImageLoader.showImageAsyn(imageview_comment_portrait,
							commentItemBean.getThumbnail(),
							R.drawable.portrait1);
					imageview_comment_portrait.setVisibility(View.VISIBLE);
				} else {
					imageview_comment_portrait
							.setImageResource(R.drawable.portrait1);
					imageview_comment_portrait.setVisibility(View.VISIBLE);
				}
				tv_comment_content.setText(commentItemBean.getContent());
				tv_comment_time.setText(commentItemBean.getAddTime());
				tv_comment_name.setText(commentItemBean.getMailbox());
				layout_comment_content.addView(commentItem);
			}
		}
	}

	/**
	 * 显示登陆
	 */
	public void showLoginButton() {
		// The login and back buttons belong to MainActivity; these four helpers only post its
		// codes to MainActivity.mainHandler, which is why HomeRunnable can call showRevetButton
		// from its own thread.
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNLOGIN_APPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	/**
	 * 隐藏登陆
	 */
	public void disLoginButton() {
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	/**
	 * 显示回退按钮
	 */
	public void showRevetButton() {
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	/**
	 * 隐藏回退按钮
	 */
	public void disRevetButton() {
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	/**
	 * 显示进度条
	 */
	public void showProgress() {
		// Progress changes are posted to homeHandler because HomeRunnable calls these from worker
		// threads.
		Message msg = homeHandler.obtainMessage();
		msg.what = MSG_PROGRESSAPPEAR;
		homeHandler.sendMessage(msg);
	}

	/**
	 * 隐藏进度条
	 */
	public void disProgress() {
		Message msg = homeHandler.obtainMessage();
		msg.what = MSG_PROGRESSDISAPPEAR;
		homeHandler.sendMessage(msg);
	}

	/**
	 * 界面切换类
	 *
	 */
	public class changeHomeView {
		private int currentHomeView;
		private final int home_content=10;
		private final int home_content_page=11;
		/**
		 * Codes 63, 64 and 14 have no case in changeHomeview, so recording them changes no
		 * visibility; the content-page frames one and two are shown or hidden directly by the
		 * callers.
		 */
		private final int home_content_pageone=63;
		private final int home_content_pagetwo=64;
		private final int home_newsdetail=12;
		private final int home_comment=13;
		private final int home_index=14;

		public void setCurrentHomeView(int current) {
			currentHomeView = current;
		}

		public int getCurrentHomeView() {
			return currentHomeView;
		}

		/**
		 * Only codes 10 to 13 change visibility. Code 10 also shows the first index layout again,
		 * and code 12 hides the top buttons and asks MainActivity to hide the login button.
		 */
		@SuppressLint("HandlerLeak")
		public void changeHomeview(int current) {
			switch (current) {
			case 10:
				layout_home_upbtns.setVisibility(View.VISIBLE);
				layout_home_content.setVisibility(View.VISIBLE);
				layout_home_contentpage.setVisibility(View.GONE);
				
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.GONE);
				
				layout_index_one.setVisibility(View.VISIBLE);
				layout_index_two.setVisibility(View.GONE);
				break;
			case 11:
				layout_home_upbtns.setVisibility(View.VISIBLE);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.VISIBLE);
				
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.GONE);
				break;
			case 12:
				layout_home_upbtns.setVisibility(View.GONE);
				Message msg = MainActivity.mainHandler.obtainMessage();
		        msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
			    MainActivity.mainHandler.sendMessage(msg);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.GONE);
				
				layout_home_newsdetail.setVisibility(View.VISIBLE);
				layout_home_comment.setVisibility(View.GONE);
				break;
			case 13:
				layout_home_upbtns.setVisibility(View.GONE);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.GONE);
				
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.VISIBLE);
				break;		
			}
		}
	}

	/**
	 * button栏监听器
	 *
	 */
	public class BtnBarInsideListener implements OnClickListener {
		int startX = 10;

		/**
		 * Highlights the pressed guide button and loads its column. v.getId() - 100 gives 0 for
		 * 'all', which returns to the home panel, or k for the bean at k - 1. A column whose
		 * cation is 0 opens as a plain article list on panel two, any other as a column list on
		 * panel one. The grid listener also calls this directly with a button from
		 * hashMap_guidebarbtns_news.
		 */
		public void onClick(View v) {
			int viewId = v.getId() - 100;
			int width = v.getWidth();
			Button btn = (Button) v;
			if (viewId == 0) {
				startX = 0;
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				// Resets every other child; the bar holds text_btn.length + 1 buttons including
				// 'all'.
				for (int i = 0; i < text_btn.length + 1; i++) {
					if (i != viewId){
						layout_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
					}
				}
				changHomeView.setCurrentHomeView(changHomeView.home_content);
				changHomeView.changeHomeview(changHomeView.home_content);
				animation.startChangeAnimationForMap(changHomeView.home_content_page, changHomeView.home_content);
                 Log.v("AAAAA","首页");
				} else {
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length + 1; i++) {
					if (i != viewId)
						layout_btnbar_inside.getChildAt(i).setBackgroundResource(
								R.drawable.btn_mid_bg_2);

				}

				// Both URLs are built, paging is reset (times_news back to 1, counts to 0) and the
				// bean id becomes currentGuideId and currentNewsId for later searches and footer
				// clicks.
				if (list_guideLineFirstBeans != null) {
					layout_home_contentpagetwo.setVisibility(View.GONE);
					layout_home_contentpageone.setVisibility(View.VISIBLE);	
					guideNewscolumnURL = guideNewscolumnURL_1+list_guideLineFirstBeans.get(viewId - 1)
							.getId();
					guideNewsListURL = guideNewsListURL_1+list_guideLineFirstBeans.get(viewId - 1)
							.getId();
					currentGuideId = list_guideLineFirstBeans.get(viewId - 1).getId();
					disRevetButton();					
					currentNewsId = list_guideLineFirstBeans.get(viewId - 1)
							.getId();
					times_news = 1;
					count_list_news = 0;
					count_list_news_before = 0;
					layout_list_footer_news.setVisibility(View.VISIBLE);
					// Already on the list panel, the UPDATA actions refresh the list in place.
					// From elsewhere the GETDATE actions are used, and their reply switches from
					// the home panel to the list panel.
					if(changHomeView.getCurrentHomeView()==changHomeView.home_content_page){
					if(list_guideLineFirstBeans.get(viewId - 1).getCation()== 0){
						ijcec = 0;
						
						layout_home_contentpagetwo.setVisibility(View.VISIBLE);
						layout_home_contentpageone.setVisibility(View.GONE);	
					addDataToView(ACTION_UPDATA_GUIDENEWSLIST, guideNewsListURL);
					layout_list_footer_news.setVisibility(View.VISIBLE);
					Log.v("AAAAA", "导行内容1:"+guideNewsListURL);	
					} else {
					
					ijcec = 0;	
					
					addDataToView(ACTION_UPDATA_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
					layout_list_footer_news.setVisibility(View.VISIBLE);
					Log.v("AAAAA", "导行内容2:"+guideNewscolumnURL);
					}
					}else{
					if(list_guideLineFirstBeans.get(viewId - 1).getCation()== 0){
						ijcec = 0;	
						
						layout_home_contentpagetwo.setVisibility(View.VISIBLE);
						layout_home_contentpageone.setVisibility(View.GONE);	
						
					addDataToView(ACTION_GETDATE_GUIDENEWSLIST, guideNewsListURL);
					layout_list_footer_news.setVisibility(View.VISIBLE);	
					Log.v("AAAAA", "内容2"+guideNewsListURL);
					} else {	
					ijcec = 0;		
					addDataToView(ACTION_GETDATE_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
					layout_list_footer_news.setVisibility(View.VISIBLE);
					Log.v("AAAAA", "内容2"+guideNewscolumnURL);
					}
					}					
				}
			}
		}
	}

	int startX = 0;

	/**
	 * One background request made of the action code and URL given to addDataToView. It runs on
	 * its own thread with a looper of its own so that Toasts and Handlers can be created there.
	 */
	public class HomeRunnable implements Runnable {
		private int dowhat;
		private String dataURL = null;

		public HomeRunnable(int what, String url) {
			dowhat = what;
			dataURL = url;
		}

		@SuppressLint("HandlerLeak")
		@Override
		public void run() {
			// Toast and new Handler() both need a looper on this thread; the thread ends only
			// after the quit posted at the end of run.
			Looper.prepare();
			String getDataResult = null;

			// Progress is shown for every request. When a URL was given it is fetched once here
			// and the body kept in getDataResult, and a failed fetch hides the progress again.
			showProgress();
			if (dataURL != null) {
				try {
					getDataResult = getDateFromHttp.obtainData(dataURL);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (getDataResult == null) {
					disProgress();
				}
			}

			switch (dowhat) {
			// 资讯一级button栏
			case ACTION_GETDATA_GUIDELINE:
				// The guide list comes from a fixed file under the app_key path rather than from
				// dataURL. A non-empty parse builds the guide bar; an empty one only hides the
				// progress.
				String result = null;
				try {
					result = getDateFromHttp.obtainData("http://app."
							+ "newsportal.example/" + app_key + "/app_date/news.txt");
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (result != null) {
					list_guideLineFirstBeans = parseDate
							.parseGuideLineFirst(result);
					if (list_guideLineFirstBeans.size() != 0) {
						sendMessage(MSG_SETTEXT_GUIDELINE);
					} else {
						sendMessage(MSG_PROGRESSDISAPPEAR);
					}
				}
				break;
			// Fetches dataURL a second time instead of reading getDataResult. The handler made
			// here runs on this thread's looper and its message is delayed 3000 ms, under the 5000
			// ms after which the looper quits; a message still pending at the quit would be
			// discarded.
			case ACTION_GETDATA_INDEX:
				try {
					result = getDateFromHttp.obtainData(dataURL);
					if (result != null) {
						list_guideLineFirstBeansindex = parseDate.parseGuideLineFirstindex(result);
						list_moreindexItem=list_guideLineFirstBeansindex;
						Handler handler = new Handler(){
				            @SuppressLint("HandlerLeak")
							public void handleMessage(Message msg) {
				                switch (msg.what) {
				                    case 0:
				                    	// Tells the main, information, more and whole-search
				                    	// views, through their static handlers, that the index
				                    	// entries are ready.
				                    	Message msg2 = MainActivity.mainHandler.obtainMessage();
										msg2.what = MainActivity.BTNLOGIN_DISINDEX;
										MainActivity.mainHandler.sendMessage(msg2);
										
										Message msg1 = InformationView.informationHandler.obtainMessage();
										
										msg1.what = InformationView.ACTION_INDEX;
										InformationView.informationHandler.sendMessage(msg1);
										
										Message	msg3=MoreView.moreHandler.obtainMessage();
										msg3.what=MoreView.JUMPTOMORECONINDEX;
										MoreView.moreHandler.sendMessage(msg3);
										
										Message	msg4=SearchWholeView.searchWholeHandler.obtainMessage();
										msg4.what=SearchWholeView.MSG_ADDDATA_SEARCHWHOLE_INDEX;
										SearchWholeView.searchWholeHandler.sendMessage(msg4);
										
										
				                   break;
				                }
				                super.handleMessage(msg);
				            }
				        };
				        Message msg4 = handler.obtainMessage();
				        msg4.what = 0;
				        handler.sendMessageDelayed(msg4, 3000);						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				
				break;
			// 资讯内容列表
			case ACTION_GETDATE_GUIDENEWSLIST:
				// The list message is posted even when the fetch failed, so the handler then
				// rebuilds the list from whatever list_newsListItemBeans held before.
				result = getDataResult;

				if (result != null) {
					list_newsListItemBeans = parseDate
							.parseNewsListItemBeans(result);
					count_list_news = list_newsListItemBeans.size();
				}
				sendMessage(MSG_ADDDATA_GUIDENEWSLIST);
				

				break;
				//S类别
				case ACTION_GETDATE_GUIDENEWSLIST_COLUMN:
					result= getDataResult;
					Log.v("内容", String.valueOf(result));
					if(result!=null){
					list_newsCOLUMNItemBeans=parseDate.parseNewsCOLUMNItemBeans(result);
					count_column_news = list_newsCOLUMNItemBeans.size();									
					}
					// with no answer no column list is built (the progress was hidden above)
					if (result != null)
						sendMessage(MSG_ADDDATA_GUIDENEWSLIST_COLUMN);
					break;
			
				//列表更多
				case ACTION_GETDATA_SMALLPOSTER_MO:
					// A 'more' page replaces list_posterBeanstwo, the same field the first page of
					// home tiles used; the progress is hidden whether or not a reply came.
					result = getDataResult;
					if (result != null) {
						Log.e("内容", "新闻更多: "+result);
						list_posterBeanstwo = parseDate.parsePosterBeanstwo(result);
						sendMessage(MSG_ADDDATA_SMALLPOSTER_MO);
					}
					sendMessage(MSG_PROGRESSDISAPPEAR);
					break;
			// Refreshes the column list in place; nothing is posted when the fetch failed.
			case ACTION_UPDATA_GUIDENEWSLIST_COLUMN:
				result= getDataResult;
				Log.v("内容", String.valueOf(result));
				if(result!=null){
				list_newsCOLUMNItemBeans=parseDate.parseNewsCOLUMNItemBeans(result);
				count_column_news = list_newsCOLUMNItemBeans.size();
				Log.v("内容", "S:"+list_newsCOLUMNItemBeans.size());	
				sendMessage(MSG_UPDATA_GUIDENEWSLIST_COLUMN);
				}
				break;
			// Both counts take the new list's size; ijcec picks the message, and with 0 the INDEX
			// message also hides the footer.
			case ACTION_UPDATA_GUIDENEWSLIST:
				result = getDataResult;
				Log.v("内容", "导行："+ result);
				if (result != null) {
					
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
					count_list_news_before = list_newsListItemBeans.size();
					count_list_news = list_newsListItemBeans.size();	
		            Log.v("内容", "ASDDDDDDDDS:"+count_list_news_before);
		            Log.v("内容", "ASDDDDDDDDB:"+count_list_news);	
		            if(ijcec==0){
						sendMessage(MSG_UPDATA_GUIDENEWSLIST_INDEX);
		            } else {
		            	sendMessage(MSG_UPDATA_GUIDENEWSLIST);
		            }
				}
				break;
			case ACTION_GETDATE_GUIDENEWSDETAIL:
				result = getDataResult;
				if (result != null) {
					newsContentDetailBean = parseDate
							.paraseNewsContentDetailBean(result);
				}
				// with no answer no article is shown (the progress was hidden above)
				if (result != null)
					sendMessage(MSG_ADDDATA_GUIDENEWSCONTENT);

				break;
			// Shows an article without changing panel; the message goes out even without a reply,
			// and the handler then loads the page of the previous newsContentDetailBean.
			case REMOTE_GETDATA_GUIDENEWSDETAIL:
				result = getDataResult;
				if (result != null){
					newsContentDetailBean = parseDate
							.paraseNewsContentDetailBean(result);
				}
				sendMessage(REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT);

				break;
			// Banners are rebuilt only when a reply arrived.
			case ACTION_GETDATA_POSTER:
				result = getDataResult;
				if (result != null) {
					list_posterBeans = parseDate.parsePosterBeans(result);
					sendMessage(MSG_ADDDATA_POSTER);
				}
				break;
			// showRevetButton only posts a message, so it can run on this thread. The list message
			// is posted even without a reply.
			case ACTION_GETDATA_SEARCH:
				result = getDataResult;
				if (result != null) {

					list_newsListItemBeans = parseDate
							.parseNewsListItemBeans(result);

				}
				showRevetButton();
				sendMessage(MSG_ADDDATA_GUIDENEWSLIST);


				break;
			// Uses the same message as the home search; that message switches panels only from the
			// home panel.
			case ACTION_GETDATA_SEARCH_NEWSLIST:
				result = getDataResult;
                if (result != null) {
					
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
				}
                sendMessage(MSG_ADDDATA_GUIDENEWSLIST);
				break;
			// Only the exact replies ok and error produce a toast; any other body is silent. The
			// Toast can be shown here because this thread prepared a looper.
			case ACTION_SENDDATA_COMMENT:
				result = getDataResult;
				if (result != null) {
					if (result.equals("ok")) {
						Toast.makeText(mContext, "评论成功！", Toast.LENGTH_SHORT)
								.show();
					} else if (result.equals("error")) {
						Toast.makeText(mContext, "评论失败！", Toast.LENGTH_SHORT)
								.show();
					}
				}
				disProgress();
				break;
			// Comments are redrawn only when a reply arrives; the comment panel was already opened
			// by the comment button.
			case ACTION_GETDATA_COMMENTCONTENT:
				result = getDataResult;
				if (result != null) {
					list_commentItemBeans=parseDate.parseCommentItemBeans(result);
					sendMessage(MSG_ADDDATA_COMMENTCONTENT);
				} 
				break;
			//小广告
			case ACTION_GETDATA_SMALLPOSTER:
				// One reply is parsed twice: as PosterBeantwo items for the home news tiles and as
				// PosterBean items for the small-poster grid.
				result = getDataResult;
				if (result != null) {
					Log.e("内容", "小广告: "+result);
					list_posterBeanstwo= parseDate.parsePosterBeanstwo(result);
					list_smallPosterBeans = parseDate.parsePosterBeans(result);
					sendMessage(MSG_ADDDATA_SMALLPOSTER);
				}
				break;
			}
			// The looper stays five seconds for the toasts shown above and the delayed index
			// message, then quits, so the thread ends.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 5000);
			Looper.loop();
		}

	}

	/**
	 * Each call starts its own thread; requests of the same kind can overlap, and whichever
	 * finishes last leaves its result in the shared field that the handler reads.
	 */
	public void addDataToView(int what, String url) {
		HomeRunnable homeRunnable = new HomeRunnable(what, url);
		new Thread(homeRunnable).start();
	}

	/**
	 * Posts a bare code to homeHandler, so it can be called from any thread.
	 */
	public void sendMessage(int what) {
		Message msg = homeHandler.obtainMessage();
		msg.what = what;
		homeHandler.sendMessage(msg);
	}

	/**
	 * Applies every reply on the thread the HomeView was built on, building adapters, views and
	 * panel switches from the fields the request threads filled. It also posts
	 * ACTION_GETDATA_INDEX_MEWS codes to itself to build the home tiles after the small-poster
	 * grid.
	 */
	@SuppressLint("HandlerLeak")
	class HomeHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PROGRESSAPPEAR:
				layout_home_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_home_progress.setVisibility(View.GONE);
				break;
			case MSG_SETTEXT_GUIDELINE:
				disProgress();
				// A null bean leaves a null title; createHomeGuideBar then builds one button per
				// entry, in order.
				text_btn = new String[list_guideLineFirstBeans.size()];
				for (int i = 0; i < list_guideLineFirstBeans.size(); i++) {
					GuideLineFirstBean guideLineFirstBean = list_guideLineFirstBeans
							.get(i);
					if (guideLineFirstBean != null) {
						text_btn[i] = guideLineFirstBean.getTitle();
					}
				}
				createHomeGuideBar();
				break;
			case MSG_ADDDATA_GUIDENEWSLIST:
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,
						list_newsListItemBeans);
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				disProgress();
				// Only a reply arriving while the home panel is recorded switches to the list
				// panel; on any other panel the list is refreshed in place.
				if (changHomeView.getCurrentHomeView()==changHomeView.home_content) {
					changHomeView.setCurrentHomeView(changHomeView.home_content_page);
					changHomeView.changeHomeview(changHomeView.home_content_page);
					animation.startChangeAnimationForMap(changHomeView.home_content, changHomeView.home_content_page);
				}
				break;
			// Builds a fresh column adapter; like the article list, it switches panels only from
			// the home panel.
			case MSG_ADDDATA_GUIDENEWSLIST_COLUMN:
				Log.v("AAAAA","例表A:"+list_newsCOLUMNItemBeans.size());
				columnPageNewsAdapter=new ColumnPageNewsAdapter(mContext,
						list_newsCOLUMNItemBeans);
				Log.v("AAAAA","例表B:"+columnPageNewsAdapter.getCount());
				listview_contentpageone.setAdapter(columnPageNewsAdapter);
				disProgress();
				if (changHomeView.getCurrentHomeView()==changHomeView.home_content) {
					changHomeView.setCurrentHomeView(changHomeView.home_content_page);
					changHomeView.changeHomeview(changHomeView.home_content_page);
					animation.startChangeAnimationForMap(changHomeView.home_content, changHomeView.home_content_page);
				}
				break;
			case MSG_UPDATA_GUIDENEWSLIST_COLUMN:
				Log.v("AAAAA","例表A:"+list_newsCOLUMNItemBeans.size());
				columnPageNewsAdapter=new ColumnPageNewsAdapter(mContext,
						list_newsCOLUMNItemBeans);
				Log.v("AAAAA","例表B:"+columnPageNewsAdapter.getCount());
				listview_contentpageone.setAdapter(columnPageNewsAdapter);
				columnPageNewsAdapter.notifyDataSetChanged();
				disProgress();
				break;
			case MSG_UPDATA_GUIDENEWSLIST_INDEX:
				if (list_newsListItemBeans.size() != 0)
					Log.v("AAAAA","INDEX:"+list_newsListItemBeans.get(0).getTitle());
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,
						list_newsListItemBeans);
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				layout_list_footer_news.setVisibility(View.GONE);
				disProgress();
				break;
			case MSG_UPDATA_GUIDENEWSLIST:	
				if (list_newsListItemBeans.size() != 0)
					Log.v("AAAAA","DEXT:"+list_newsListItemBeans.get(0).getTitle());
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,
						list_newsListItemBeans);
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				layout_list_footer_news.setVisibility(View.GONE);
				disProgress();
				break;
			// Loads the article's page, then switches from the list panel to the article panel.
			case MSG_ADDDATA_GUIDENEWSCONTENT:
				addDataToNewsContent(newsContentDetailBean);
				disProgress();

				showRevetButton();

				changHomeView.setCurrentHomeView(changHomeView.home_newsdetail);
				changHomeView.changeHomeview(changHomeView.home_newsdetail);
				animation.startChangeAnimationForMap(changHomeView.home_content_page, changHomeView.home_newsdetail);
				break;
			case REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT:
				addDataToNewsContent(newsContentDetailBean);
				disProgress();

				showRevetButton();
				break;
			case MSG_ADDDATA_COMMENTCONTENT:
				addViewToCommentView();
				disProgress();
				break;
			case MSG_ADDDATA_POSTER:
				// Old banners are removed before adding; each banner's height is 0.483 of the
				// screen width, so 1080 pixels gives 521.
				viewFlipper_home.removeAllViewsInLayout();
				WindowManager wm = (WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE);
				int screenWidth = wm.getDefaultDisplay().getWidth();
				float scales = 0.483f;
				int screenHigth = (int) (screenWidth * scales);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, screenHigth);
				if (list_posterBeans != null) {
					for (int i = 0; i < list_posterBeans.size(); i++) {
						ImageView imageView = new ImageView(mContext);
						imageView.setLayoutParams(params);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						// The tags carry what a later tap needs without the list: the link type,
						// then either the target name and id (type 0) or the external link (type
						// 1).
						imageView.setTag(R.id.tag_lurl,
								list_posterBeans.get(i).getLurl());
						if (list_posterBeans.get(i).getLurl() == 0) {
							imageView.setTag(R.id.tag_first, list_posterBeans
									.get(i).getUrl().getName());
							imageView.setTag(R.id.tag_second, String
									.valueOf(list_posterBeans.get(i).getUrl()
											.getId()));
						} else if (list_posterBeans.get(i).getLurl() == 1) {
							imageView.setTag(R.id.tag_urlstring, list_posterBeans.get(i).getUrlString());
						}

						asynImageLoader.showImageAsyn(imageView, list_posterBeans.get(i).getThumbnail(),R.drawable.photo_null);
						viewFlipper_home.addView(imageView);
						ImageView pointView = new ImageView(mContext);
						// The first dot starts highlighted, matching curPointPosition's initial
						// value of 0.
						if (i == 0) {
							pointView.setBackgroundResource(R.drawable.feature_point_cur);
						} else {
							pointView.setBackgroundResource(R.drawable.feature_point);
						}

						viewfillper_point_linear.addView(pointView);
					}
					// Auto-flipping starts only with at least one banner, since filpperMoveNext
					// takes the position modulo the banner count.
					if (list_posterBeans.size() > 0) {
						homeHandler.postDelayed(filpperMoveNext, 5000);
					}
				}
				disProgress();
				break;
			// After the grid adapter is set, the handler posts ACTION_GETDATA_INDEX_MEWS to itself
			// to build the home news tiles from the same reply.
			case MSG_ADDDATA_SMALLPOSTER:
				Log.v("AAAAA", "数量:"+list_posterBeanstwo.size());
                homeGridViewAdapter=new HomeGridViewAdapter(mContext, list_smallPosterBeans);
		        gridView_home.setAdapter(homeGridViewAdapter);
		        Message msg4=homeHandler.obtainMessage();
        		msg4.what=ACTION_GETDATA_INDEX_MEWS;
        		homeHandler.sendMessage(msg4);
				break;
			
			case MSG_ADDDATA_SMALLPOSTER_MO:
				Log.v("AAAAA", "数量:"+list_posterBeanstwo.size());
               // A page of exactly five keeps the 'more' container; any other count, such as 3,
               // hides it together with its footer.
               if(list_posterBeanstwo.size()!=5){
			    gridview_news_mo.setVisibility(View.GONE);
				}
			    Message msg5=homeHandler.obtainMessage();
        		msg5.what=ACTION_GETDATA_INDEX_MEWS_MO;
        		homeHandler.sendMessage(msg5);
				break;

			//首页
			case ACTION_GETDATA_INDEX_MEWS:
				// Builds one tile per PosterBeantwo and appends it to gridview_news. Each tile
				// gets the next atvSecond id, so findViewById on the tile returns the tile itself
				// and the click listener covers all of it. A click marks the article as opened
				// from home (ijcecindex 1) and fetches its detail.
				Log.v("AAAAA", "ACTION_GETDATA_INDEX_MEWS");
				if(list_posterBeanstwo!=null){
				 for (int i = 0; i < list_posterBeanstwo.size(); i++) 
				 {
					 PosterBeantwo PosterItemBean = (PosterBeantwo) list_posterBeanstwo.get(i);
					 Log.v("AAAAA","A:"+ PosterItemBean.getId());
					 FrameLayout posterItem = (FrameLayout) inflater.inflate(R.layout.layout_news_item,null);
					 posterItem.setId(atvSecond);
					 ImageView imageView2 = (ImageView) posterItem.findViewById(R.id.imageView2);
					 TextView textView1 = (TextView) posterItem.findViewById(R.id.textView1);
					 TextView textView2 = (TextView) posterItem.findViewById(R.id.textView2);
					 textView1.setText(PosterItemBean.getTitle());
					 textView2.setText(PosterItemBean.getDigest());
					 AsynImageLoader asynImageLoader = new AsynImageLoader();
					 asynImageLoader.showImageAsyn(imageView2,PosterItemBean.getThumbnail(), R.drawable.photo_contentpage_1);
					 posterItem.findViewById(atvSecond).setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							ijcecindex=1;
							guideNewsDetailURL = guideNewsDetailURL_1+ PosterItemBean.getId();
							addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL,guideNewsDetailURL);
						}
					});
					atvSecond=atvSecond+1;
					gridview_news.addView(posterItem);
				}
				}
				break;

			case ACTION_GETDATA_INDEX_MEWS_MO:
				// Same tile building for a 'more' page; the tiles go into the same gridview_news
				// below the earlier ones.
				Log.v("AAAAA", "ACTION_GETDATA_INDEX_MEWS_MO");
				if(list_posterBeanstwo!=null){
				 for (int i = 0; i < list_posterBeanstwo.size(); i++) 
				 {
					 PosterBeantwo PosterItemBean = (PosterBeantwo) list_posterBeanstwo.get(i);
					 Log.v("AAAAA","A:"+ PosterItemBean.getId());
					 FrameLayout posterItem = (FrameLayout) inflater.inflate(R.layout.layout_news_item,null);
					 posterItem.setId(atvSecond);
					 ImageView imageView2 = (ImageView) posterItem.findViewById(R.id.imageView2);
					 TextView textView1 = (TextView) posterItem.findViewById(R.id.textView1);
					 TextView textView2 = (TextView) posterItem.findViewById(R.id.textView2);
					 textView1.setText(PosterItemBean.getTitle());
					 textView2.setText(PosterItemBean.getDigest());
					 AsynImageLoader asynImageLoader = new AsynImageLoader();
					 asynImageLoader.showImageAsyn(imageView2,PosterItemBean.getThumbnail(), R.drawable.photo_contentpage_1);
					 posterItem.findViewById(atvSecond).setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							ijcecindex=1;
							guideNewsDetailURL = guideNewsDetailURL_1+ PosterItemBean.getId();
							addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL,guideNewsDetailURL);
						}
					});
					atvSecond=atvSecond+1;
					gridview_news.addView(posterItem);
				}
				}
				break;
				
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * 海报自动翻页
	 */
	private Runnable filpperMoveNext = new Runnable() {
		// Advances the dot and the flipper together and reschedules itself every 5000 ms; with 3
		// banners and the dot on 2, (2 + 1) % 3 moves it back to 0 as the flipper wraps to its
		// first child.
		public void run() {
			changePointView((curPointPosition + 1) % list_posterBeans.size());
			viewFlipper_home.setInAnimation(mContext, R.anim.pull_left_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_left_out);
			viewFlipper_home.showNext();
			homeHandler.postDelayed(filpperMoveNext, 5000);
		}
	};

	/**
	 * Moves the highlight from curPointPosition to cur; the position changes only when both dots
	 * exist, so an index with no dot leaves everything as it was.
	 */
	public void changePointView(int cur) {
		
		View view = viewfillper_point_linear.getChildAt(curPointPosition);
		View curView = viewfillper_point_linear.getChildAt(cur);
		if (view != null&&curView!=null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) curView;
			pointView.setBackgroundResource(R.drawable.feature_point);
			curPointView.setBackgroundResource(R.drawable.feature_point_cur);
			curPointPosition = cur;
		}
	}

	// 手势处理
	GestureDetector mGestureDetector;

	/**
	 * Every touch on the banner flipper goes to the gesture detector, whose callbacks below handle
	 * flings and taps.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Returning false lets the flipper's own long-clickable handling claim the touch, which keeps
	 * later events coming to the detector.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * A horizontal move of more than 50 pixels at more than 100 pixels per second flips: right to
	 * left shows the next banner, left to right the previous. The dot index wraps the same way, so
	 * with 4 banners (0 - 1 + 4) % 4 gives 3. The auto-flip timer is restarted so no automatic
	 * flip follows right after a swipe.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (list_posterBeans == null || list_posterBeans.size() == 0) {
			return false; // no banners to flip
		}
		if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 100) {
			viewFlipper_home.setInAnimation(mContext, R.anim.pull_left_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_left_out);
			viewFlipper_home.showNext();
			changePointView((curPointPosition + 1) % list_posterBeans.size());
			homeHandler.removeCallbacks(filpperMoveNext);
			homeHandler.postDelayed(filpperMoveNext, 5000);

		} else if (e2.getX() - e1.getX() > 50 && Math.abs(velocityX) > 100) {
			viewFlipper_home.setInAnimation(mContext, R.anim.pull_right_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_right_out);
			viewFlipper_home.showPrevious();
			changePointView((curPointPosition - 1 + list_posterBeans.size()) % list_posterBeans.size());
			homeHandler.removeCallbacks(filpperMoveNext);
			homeHandler.postDelayed(filpperMoveNext, 5000);
		}

		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	/**
	 * A tap on the banner is handled as a click on the flipper, which opens the banner's target in
	 * onClick.
	 */
	public boolean onSingleTapUp(MotionEvent e) {
		onClick(viewFlipper_home);
		return false;
	}

	// 加载异步图片
	private AsynImageLoader asynImageLoader;

	/**
	 * Keeps navigation inside the web view and drives the detail progress panel; its page
	 * callbacks act on the detail view and its progress panel whichever of the two web views
	 * raised them.
	 */
	public class NewsDetailWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads the link in the same view; the return value is left to the base class.
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Before each page the in-memory cache is cleared (false leaves disk files), the old
			// content is cleared and the progress panel is shown.
			webView_news_detail_content.clearCache(false);
			webView_news_detail_content.clearView();
			webView_news_detail_content.setBackgroundColor(0);
			layout_news_detail_progress.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			layout_news_detail_progress.setVisibility(View.GONE);
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			  // Shows the error code and description separated by a slash.
			  Toast.makeText(mContext, errorCode+"/"+description, Toast.LENGTH_LONG).show();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/**
	 * Only the bean's id is used: the page URL is the show prefix plus the id and &t=1, loaded
	 * into the detail web view.
	 */
	public void addDataToNewsContent(NewsContentDetailBean newsContentDetailBean) {
		newsdetail_content_URL=newsdetail_content_URL_1+newsContentDetailBean.getId()+"&t="+1;
		webView_news_detail_content.loadUrl(newsdetail_content_URL);
	}

	/**
	 * Hides the detail progress panel at 100 percent and shows it again for any lower value.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				layout_news_detail_progress.setVisibility(View.GONE);
			} else {
				if (layout_news_detail_progress.getVisibility() == View.GONE)
					layout_news_detail_progress.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	/**
	 * listview列表响应类，显示某条资讯
	 *
	 */
	class ContentPageOnItemClickListener implements
	OnItemClickListener {

		/**
		 * Rows start at 1 after the search header; with 5 articles, positions 1 to 5 map to items
		 * 0 to 4 and the footer at 6 is ignored. The article is marked as opened from a list
		 * (ijcecindex 0).
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // position 0 为搜索栏表头
            if (position > 0 && position <= list_newsListItemBeans.size()) {
				ijcecindex = 0;
				guideNewsDetailURL = guideNewsDetailURL_1+list_newsListItemBeans.get(position - 1)
						.getId();
				addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL,
						guideNewsDetailURL);
				Log.v("AAAAA", "资讯内容点击");
			}
		}
	}
	
	/**
	 * listview列表响应类，显示某条介绍
	 *
	 */
	class ContentPageOnItemClickListenerone implements
	OnItemClickListener {

		/**
		 * This list has no header, so position indexes the column items directly. A cation other
		 * than 0 loads that sub-column into the same list; 0 opens it as a plain article list on
		 * panel two.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            if (position <= list_newsCOLUMNItemBeans.size()) {
            	Log.v("AAAAA", "资讯内容点击"+list_newsCOLUMNItemBeans.get(position).getId());
            	//cation
            	if (!(list_newsCOLUMNItemBeans.get(position).getCation()== 0)) {
            		
            		layout_home_contentpagetwo.setVisibility(View.GONE);
    				layout_home_contentpageone.setVisibility(View.VISIBLE);	
    						guideNewscolumnURL = guideNewscolumnURL_1+
    						list_newsCOLUMNItemBeans.get(position)
							.getId();
    				addDataToView(ACTION_UPDATA_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
    				Log.v("AAAAA", "内容2"+guideNewscolumnURL);
            	}else{
            		layout_home_contentpagetwo.setVisibility(View.VISIBLE);
    				layout_home_contentpageone.setVisibility(View.GONE);
            		
            		// currentNewsId makes the footer page through this column. The recorded code
            		// becomes home_content_pageone, which changeHomeview leaves unhandled, so the
            		// reply's MSG_ADDDATA_GUIDENEWSLIST finds no home panel and does not switch
            		// panels.
            		currentNewsId = list_newsCOLUMNItemBeans.get(position)
							.getId();
            		changHomeView.setCurrentHomeView(changHomeView.home_content_pageone);
    				changHomeView.changeHomeview(changHomeView.home_content_pageone);
    				animation.startChangeAnimationForMap(changHomeView.home_content_pageone, changHomeView.home_content_pagetwo);
            		
            		guideNewsListURL = guideNewsListURL_1+list_newsCOLUMNItemBeans.get(position)
							.getId();
					Log.v("AAAAA", "内容2"+guideNewsListURL);
					addDataToView(ACTION_GETDATE_GUIDENEWSLIST, guideNewsListURL);
					layout_list_footer_news.setVisibility(View.VISIBLE);
            	}
				
			}
		}
	}
	/**
	 * gridView列表响应类,响应按钮栏点击
	 *
	 */
	class GridviewOnItemClickListener implements
	OnItemClickListener {

		/**
		 * A 'news_opt' small poster presses the guide button of the column with its id, or the
		 * first column's button when the id is 0 or has no button; nothing happens before the
		 * guide list has entries. Any other poster goes to smallPosterChangeTolistener with its
		 * name and id.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			int Id = list_smallPosterBeans.get(position).getUrl().getId();
			String name = list_smallPosterBeans.get(position).getUrl().getName();
			
			if (name.equals("news_opt"))
			{
				if (list_guideLineFirstBeans.size() != 0) {
					if(Id!=0&&hashMap_guidebarbtns_news.containsKey(Id))
					{btnBarInsideListener.onClick(hashMap_guidebarbtns_news
							.get(Id));}else {
					btnBarInsideListener.onClick(hashMap_guidebarbtns_news
							.get(list_guideLineFirstBeans.get(0).getId()));}			
		}
		}	else {
				smallPosterChangeTolistener.smallPosterChangeTo(name,Id);
			}
		}
	}
}
