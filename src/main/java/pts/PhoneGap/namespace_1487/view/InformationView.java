/*
 * Drives the supply-and-buy information screen. It inflates one layout, binds its tabs, lists,
 * spinners and detail panels, and answers most clicks through a single onClick plus a few listener
 * classes. Data arrives through addDataToView, which starts an InformationRunnable thread; that
 * thread fetches a URL, parses the reply into shared list and bean fields, and posts a message
 * code to the static InformationHandler, which updates the views on the thread that built this
 * object. ChangeInformationView records which panel key is current and toggles layout visibility,
 * while ChangeAnimation animates between the layouts registered in layoutMap. Both guide bars must
 * finish loading before category buttons, spinners or the issue form are used, because those paths
 * read index 0 of the guide lists.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.TestActivity;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_1487.adapter.ContentPageAdapterone;
import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_1487.adapter.NewGuiBartwoAdapter;
import pts.PhoneGap.namespace_1487.adapter.NewTobuyCOLUMNAdapter;
import pts.PhoneGap.namespace_1487.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_1487.adapter.ProdetailGalleryAdapter;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.control.ChangeAnimation;
import pts.PhoneGap.namespace_1487.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.control.GetDateFromNative;
import pts.PhoneGap.namespace_1487.control.HttpMultipartPost;
import pts.PhoneGap.namespace_1487.control.ParseDate;
import pts.PhoneGap.namespace_1487.model.CommentItemBean;
import pts.PhoneGap.namespace_1487.model.IssueTradeInformationBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyInforDetailBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1487.model.ProdetailBean;
import pts.PhoneGap.namespace_1487.porter.CompanyChangeListener;

/**
 * One onClick serves every view registered with "this" below and dispatches on the view id. Worker
 * threads and the handler share the list, count and URL fields, with no locking.
 */
public class InformationView implements View.OnClickListener {
	/**
	 * MSG_ values are the "what" codes that InformationHandler.handleMessage switches on. Worker
	 * threads post them through sendHandlerMessage.
	 */
	public static final int MSG_PROGRESSAPPEAR = 200;
	public static final int MSG_PROGRESSDISAPPEAR = 201;
	public static final int MSG_ADDDATAGUIDEBAR = 202;
	public static final int MSG_ADDDATAGUIDEBAR_TWO = 2020;
	public static final int MSG_ADDDATANEWTRADELIST = 203;
	public static final int MSG_ADDDATANEWTRADELIST_COLUMN = 2030;
	public static final int MSG_UPDATANEWTRADELIST = 204;
	public static final int MSG_ADDDATAPRODETAIL = 205;
	public static final int MSG_ADDDATANEWTOBUYLIST = 206;
	public static final int MSG_ADDDATANEWTOBUYDETAIL = 207;
	public static final int MSG_CLEANISSUETRADEEDITS = 208;
	public static final int MSG_UPDATANEWTOBUYLIST = 209;
	public static final int MSG_ADDDATAGUIDEBAR_NEWTOBUY = 210;
	public static final int MSG_REMOTE_ADDDATA_PRODETAIL = 211;
	public static final int MSG_REMOTE_ADDDATA_NEWTOBUY = 212;
	public static final int MSG_ADDDATA_COMMENTCONTENT = 213;
	public static final int MSG_UPDATANEWTRADELIST_COLUMN = 2040;
	public static final int MSG_UPDATANEWTOBUYLIST_COLUMN = 2090;
	public static final int MSG_ADDDATANEWTOBUYLIST_COLUMN = 2060;
	public static final int MSG_ADDDATAGUIDEBAR_NEWTOBUY_TWO = 2100;
	public static final int MSG_PROGRESSDISAPPEAR_COLUMN = 2010;
	public static final int MSG_GETDATA_REGISTER_SPINNER_TWO = 2061;
	public static final int MSG_GETDATA_REGISTER_SPINNER_THREE = 2062;
	public static final int MSG_GETDATA_REGISTER_SPINNER_BUY_TWO = 3061;
	public static final int MSG_GETDATA_REGISTER_SPINNER_BUY_THREE = 3062;
	/**
	 * ACTION_ values choose the fetch-and-parse branch in InformationRunnable.run. ACTION_FOUR and
	 * ACTION_INDEX are also handled as message codes by InformationHandler.
	 */
	public static final int ACTION_GETDATA_GUIDEBAR = 241;
	public static final int ACTION_GETDATA_NEWTRADELIST = 242;
	public static final int ACTION_GETDATA_NEWTRADELIST_COLUMN = 2420;
	
	public static final int ACTION_GETDATA_REGISTER_SPINNER_TWO = 3511;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_THREE = 3512;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_FOUR = 3512;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO = 4511;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE = 4512;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_BUY_FOUR = 4512;
	public static final int ACTION_GETDATA_NEWTOBUYLIST = 243;
	public static final int ACTION_UPDATA_NEWTRADELIST = 244;
	public static final int ACTION_UPDATA_NEWTRADELIST_COLUMN = 256;
	public static final int ACTION_UPDATA_NEWTOBUYLIST = 245;
	public static final int ACTION_UPDATA_NEWTOBUYLIST_COLUMN = 2450;
	public static final int ACTION_GETDATA_PRODETAIL = 246;
	public static final int ACTION_GETDAT_NEWTOBUYDETAIL = 247;
	public static final int ACTION_SENDDATA_ISSUETRADE = 248;
	public static final int ACTION_GETDATA_GUIDEBAR_NEWTOBUY = 249;
	public static final int ACTION_GETDATA_SEARCH_NEWTRADE = 250;
	public static final int ACTION_GETDATA_SEARCH_NEWTOBUY = 251;
	public static final int REMOTE_ACTION_UPDATA_PRODETAIL = 252;
	public static final int REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL = 253;
	public static final int ACTION_SENDDATA_COMMENT = 254;
	public static final int ACTION_GETDATA_COMMENTCONTENT = 255;
	public static final int ACTION_INDEX = 256;
	/**
	 * Posted directly as a message when a trade list update reports a Total of "0", so the handler
	 * rebinds the emptied list.
	 */
	public static final int ACTION_FOUR = 550;
	
	/**
	 * The *_1 URL fields are prefixes built once in initview. The matching unsuffixed fields hold
	 * the full request after an id or query is appended.
	 */
	private String newsdetail_content_URL_1 = null;
	private String newsdetail_content_URL=null;
	
	/**
	 * Classification URLs for the second and third level category spinners: areaURLtwo for supply,
	 * areaURLtwo2 for buy, each built from the _1 or _2 prefix plus a category id.
	 */
	private String areaURLtwo = null;
	private String areaURLtwo_1 = null;
	private String areaURLtwo2 = null;
	private String areaURLtwo_2 = null;
	private TextView spinner_addproduce_ctext;
	private TextView spinner_addtobuy_ctext;
	/**
	 * Id of the deepest category picked in any of the six form spinners. null means nothing is
	 * picked; tapping a category label resets it, and submitIssuetrade reports the category as
	 * missing until it is set again.
	 */
	private String receadd = null;
	private String receadds = null;
	/**
	 * Breadcrumb text built level by level, for example "您选的分类:A", then "您选的分类:A>B", then
	 * "...>B>C", and shown in the add-category text views.
	 */
	private String areaURLtwoo = null;
	private String areaURLtwor = null;
	private String areaURLtwot = null;
	/**
	 * Static flag, so it is shared by all instances and threads. The trade list branches of run
	 * set it to 1, index_wvou_jic_two sets it to 0, and index_wvou_jic reads it.
	 */
	private static int ckie=1;
	/**
	 * Sets the flag to 0 and returns that 0.
	 */
	public static int index_wvou_jic_two(){
		ckie=0;
		return ckie;
	}
	public static int index_wvou_jic(){
		return ckie;
	}
	
	/**
	 * Static, and replaced by each new instance in the constructor, so sendHandlerMessage from any
	 * instance reaches the most recently created handler. It is bound to the constructing thread's
	 * Looper.
	 */
	public static InformationHandler informationHandler;
	
	private Context mContext;
	private LayoutInflater inflater;
	
	private String guidebar_URL = null;
	private String guidebar_newtobuy_URL = null;
	private String newtradeListURL_1 = null;
	private String newtradeListURL = null;
	private String newtradecolumnURL_1=null;
	private String newtradecolumnURL=null;
	private String newtobuycolumnURL_1=null;
	private String newtobuycolumnURL=null;
	private String prodetailURL_1 = null;
	private String prodetailURL = null;
	private String newtobuydetialURL_1 = null;
	private String newtobuydetailURL = null;
	private String newtobuyURL_1 = null;
	private String newtobuyURL = null;
	private String newtobuy_issuetradeURL_1 = null;
	private String newtobuy_issuetradeURL = null;
	private String newtrade_issuetradeURL_1 = null;
	private String newtrade_issuetradeURL = null;
	private String newtrade_searchURL_1 = null;
	private String newtrade_searchURL = null;
	private String newtobuy_searchURL_1 = null;
	private String newtobuy_searchURL = null;
	private String filepath = null;
	private String uploadImageURL = null;
	private String companydetailURL_1 = null;
	private String companydetailURL = null;
	private String commentURL_1 = null;
	private String commentURL = null;
	private String commentContentURL_1 = null;
	private String commentContentURL = null;
	
	/**
	 * Parsed results, replaced wholesale by worker threads and read by the handler and click
	 * listeners. Many paths read index 0 of list_guiBarItemBeans, so it must be loaded and
	 * non-empty before those paths run.
	 */
	public List<GuideBarItemBean> list_guiBarItemBeans = null;
	public List<GuideBarItemBeantwo> list_guiBarItemBeanstwo = null;
	public List<GuideBarItemBeanthree> list_guiBarItemBeansthree = null;
	/**
	 * Buy-side counterparts of the three guide levels above, filled by the
	 * ACTION_GETDATA_GUIDEBAR_NEWTOBUY and SPINNER_BUY branches.
	 */
	private List<GuideBarItemBean> list_guiBarItemBeans_newtobuy = null;
	private List<GuideBarItemBeantwo> list_guiBarItemBeans_newtobuy_two = null;
	private List<GuideBarItemBeanthree> list_guiBarItemBeans_newtobuy_three = null;
	/**
	 * Flat lists feed listView_gq_newTrade and listView_gq_newToBuy. The COLUMN lists feed the
	 * sub-category lists listView_gq_newTrade_one and listView_gq_newToBuy_one.
	 */
	private List<NewTradeListItemBean> list_newTradeListItemBeans = null;
	private List<NewTradeCOLUMNItemBean>list_newTradeCOLUMNItemBeans=null;
	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;
	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans=null;
	private NewTobuyInforDetailBean newTobuyInforDetailBean = null;
	private ProdetailBean prodetailBean = null;
	private IssueTradeInformationBean issueTradeInformationBean = null;
	private List<CommentItemBean> list_commentItemBeans = null;
	
	/**
	 * Created in the constructor before initview, because initview already starts fetch threads
	 * that use getDateFromHttp and parseDate.
	 */
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private ParseDate parseDate;
	private SpinnerOnItemSelectedListener spinnerOnItemSelectedListener = null;
	public GQListOnItemClickListener gqItemClickListener;
	public GQListOnItemClickListenerone gqItemClickListenerone;
	private CompanyChangeListener companyChangeListener;
	/**
	 * The first tap on the buy tab starts the initial buy list fetch, and the handler then
	 * switches panels. Later taps only switch panels. The flag stays true while newtobuyURL is
	 * still null, so an early tap simply does nothing.
	 */
	private boolean isFirstClickNewtobuy = true;
	/********GuiBarView*********/
	private String[] text_btn;
	private String[] text_btn_newtobuy;
	/**
	 * Maps a trade guide item id to its button. It is filled in createNewTradeGuideBar.
	 */
	public HashMap<Integer, Button> hashMap_guidebarbtns_newtrade;
	public ChangeInformationView changeInformationView;
	public ChangeButtonBackground changeButtonBackground;
	/**
	 * Index of the highlighted top tab: 0 supply list, 1 buy list, 2 issue form. It is passed to
	 * ChangeButtonBackground.
	 */
	private int currentBtn;
	
	private int firstBtnWidth = 10;
	public Button btn_gq_newtrade, btn_gq_newtrade1;
	private Button btn_gq_newtobuy, btn_gq_issuetrade,
			btn_gq_newtobuy1, btn_gq_issuetrade1;
	private ListView listView_gq_newTrade;
	private ListView listView_gq_newTrade_one;
	private ListView listView_gq_newToBuy;
	private ListView listView_gq_newToBuy_one;
	private FrameLayout layout_gq_content, layout_gq_newTrade, layout_gq_newToBuy,
			layout_gq_issueTrade;
	private FrameLayout layout_gq_inforDetail,layout_gq_progress;
	private FrameLayout layout_gq_produceDetail, layout_gq_comment;
	/**
	 * Panel key that the back handling restores as current after leaving a detail panel (see the
	 * btn_logo_revert case).
	 */
	public int beforeContentView;
	private NewGuiBartwoAdapter newguiBartwoAdapter;
	private ContentPageAdapter contentPageAdapter;
	private ContentPageAdapterone contentPageAdapterone;
	private NewTobuyListAdapter newTobuyListAdapter;
	private NewTobuyCOLUMNAdapter newTobuyCOLUMNAdapter;
	private ProdetailGalleryAdapter prodetailGalleryAdapter;
	/**
	 * Panel keys 40 to 46 mapped to their layouts. ChangeInformationView.changeView and
	 * ChangeAnimation use the same keys. Keys 47 and 48 are only ever recorded as current and have
	 * no layout here.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;
	public ChangeAnimation animation;
	
	private LinearLayout layout_newtrade_btnbar_inside;
	private LinearLayout layout_newtobuy_btnbar_inside;
	
	private LinearLayout layout_list_newtrade_footer;
	private LinearLayout layout_list_newtobuy_footer;
	/****搜索******/
	private LinearLayout searchbar_inside_newTrade;
	private LinearLayout searchbar_inside_newToBuy;
	private EditText edit_search_inside_newtrade;
	private EditText edit_search_inside_newtobuy;
	private EditText edit_information_issuetrade_price;
	private Button btn_search_inside_newtrade;
	private Button btn_search_inside_newtobuy;
	
	private int firstItem_list_newtrade;
	private int lastItem_list_newtrade;
	private int firstItem_list_newtobuy;
	private int lastItem_list_newtobuy;
	
	/******ProduDetailView*******/
	private Button btn_prodetail_share;
	private NoFastGallery gallery_gq_prodetail;
	private Button btn_prodetail_comment;
	public TextView tv_prodetail_companyname;
	public TextView tv_prodetail_telephone;
	private LinearLayout layout_comment_content;
	
	/*****CommentView*****/
	private Button btn_prodetail_comment_submit;
	private EditText edit_comment_content;
	
	
	/****IssueTradeView******/
	private RadioGroup radioGroup_issueTrade;
	private RadioButton radioBtn_issueTrade_1, radioBtn_issueTrade_2;
	
	private RelativeLayout layout_infor_issuetrade_upload;
	private LinearLayout information_issuetrade_price;
	private Button btn_issuetrade_select, btn_issuetrade_upload, btn_issuetrade_submit;
	private ImageView imageView_issuetrade_upload_preview;
	private Spinner spinner_issuetrade_type;
	private Spinner spinner_issuetrade_type_two;
	private Spinner spinner_issuetrade_type_three;
	private Button btn_more_addproduce_canclev;
	private Button btn_more_addproduce_canclevs;
	private Button btn_more_addbuy_canclev;
	private Button btn_more_addbuy_canclevs;
	private Spinner spinner_issuetrade_type_tobuy;
	private Spinner spinner_issuetrade_type_tobuy_two;
	private Spinner spinner_issuetrade_type_tobuy_three;
	private TextView spinner_issuetrade_type_text;
	private TextView spinner_issuetrade_type_tobuy_text;
	private FrameLayout btn_information_kce_pr; 
	private FrameLayout btn_information_kce_buy;
	private EditText edit_issuetrade_title;
	private EditText edit_issuetrade_price;
	private EditText edit_issuetrade_content;
	/**
	 * true means the issue form posts supply (product) information, false means buy information.
	 * It decides which fields are required and which URL submitIssuetrade builds.
	 */
	private boolean issue_tradeOrTobuy = true;
	private String app_die=null;
	private String app_id=null;
	private String app_key = null;
	
	/**
	 * Each *_before field holds the list size before the latest load-more. The handler hides the
	 * footer when a load-more returns no more rows than before.
	 */
	public int count_list_newtrade = 0;
	public int count_list_newtrade_before = 0;
	
	public int count_list_newtobuy = 0;
	public int count_list_newtobuy_before = 0;
	
	public int count_COLUMN_newtrade = 0;
	public int count_COLUMN_newtrade_before = 0;
	
	public int count_COLUMN_newtobuy = 0;
	public int count_COLUMN_newtobuy_before = 0;
	
	public int count_COLUMN_guiBar = 0;
	public int count_COLUMN_guiBar_before = 0; 
	
	public int count_COLUMN_guiBar_three = 0;
	public int count_COLUMN_guiBar_before_three = 0;  
	
	public int count_COLUMN_guiBar_buy = 0;
	public int count_COLUMN_guiBar_buy_before = 0; 
	
	public int count_COLUMN_guiBar_buy_three = 0;
	public int count_COLUMN_guiBar_buy_before_three = 0;
	
	/**
	 * Category ids used by the footer load-more and by search, so both stay inside the selected
	 * category.
	 */
	private int currentNewTradeId = 0;
	private int currentNewTobuyId = 0;
	
	/**
	 * Page multipliers. Load-more always asks from offset 0 for times*8 supply rows or times*5 buy
	 * rows, so each tap refetches the whole list; the third supply tap asks for n=24.
	 */
	private int times_newtrade = 1;
	private int times_newtobuy = 1;
	
	private WebView webview_produce_detail_content;
	private FrameLayout layout_produce_progress;
	
	public BtnBarNewTradeInsideListener btnBarInsideListener = null;
	
	/**
	 * Id of the selected guide item. For supply, an id of 0 chooses the unfiltered list path.
	 */
	private int currentGuideId_newtrade = 0;
	private int currentGuideId_newtobuy = 0;
	/**
	 * Guide buttons are a quarter of this width, so four fit on screen; a 1080-pixel display gives
	 * 270-pixel buttons.
	 */
	private int scrn_width = 0;
	
	private LinearLayout informationView;
	/**
	 * Must run on a thread with a Looper, normally the UI thread, because it creates the handler
	 * that every worker thread posts to.
	 */
	public InformationView(Context context) {
		mContext = (Context) context;
		inflater = LayoutInflater.from(mContext);
		// Inflated before initview, which looks up every child view inside this layout.
		informationView = (LinearLayout) inflater.inflate(R.layout.layout_information, null);
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);
		informationHandler = new InformationHandler();
		parseDate = new ParseDate();
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		scrn_width = wm.getDefaultDisplay().getWidth();
		// Runs last, because initview starts network threads that need the helpers and handler
		// created above.
		initview();
	}
	
	/**
	 * Builds the URL prefixes from string resources, looks up and wires the views, and starts both
	 * guide bar loads. Those loads fill the category lists and, through the handler, the guide
	 * bars, first lists and spinners.
	 */
	private void initview() {
		app_die=mContext.getResources().getString(R.string.app_die);
		app_id=mContext.getResources().getString(R.string.app_id);
		app_key=mContext.getResources().getString(R.string.app_key);
		// Ends with "&u=" so that MSG_ADDDATAGUIDEBAR can append the first guide id to it.
		newtradeListURL_1 = "http://app.example/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=8&p=0";
		newtradeListURL = "http://app.example/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=8&p=0&c=54&u=";
		prodetailURL_1 = "http://app.example/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&d=";
		newtradecolumnURL_1 = "http://app.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=product&d=";
		newtobuycolumnURL_1 = "http://app.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=buy&d=";
		newtobuydetialURL_1 = "http://app.example/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=8&p=0&d=";
		newtobuyURL_1 = "http://app.example/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=8&p=0&t=";
		newtobuy_issuetradeURL_1 = "http://app.example/"+app_die+"/androidapi/indexbuy_add.php?w="+app_id;
		newtrade_issuetradeURL_1 = "http://app.example/"+app_die+"/androidapi/indexproductadd.php?w="+app_id;
		newtrade_searchURL_1 = "http://app.example/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=8&p=0&c=54&s=";
		newtobuy_searchURL_1 = "http://app.example/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=8&p=0&s=";
		uploadImageURL = "http://app.example/"+app_key+"/application/product/upload_cniyv.php?image=1&middle=440-440&thumb=120-120";
		companydetailURL_1 = "http://app.example/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=8&p=0&d=";
		commentURL_1 = "http://app.example/"+app_die+"/androidapi/indexcomments.php?w="+app_id;
		commentContentURL_1 = "http://app.example/"+app_die+"/androidapi/indexarticlec.php?w="+app_id;
		// Plain text files fetched by the guide bar branches of run, which request these fields
		// themselves.
		guidebar_URL = "http://app.example/"+app_key+"/app_date/product.txt";
		guidebar_newtobuy_URL = "http://app.example/"+app_key+"/app_date/buy.txt";
		
		// Same classification endpoint as newtradecolumnURL_1 and newtobuycolumnURL_1, kept
		// separately for the issue form spinners.
		areaURLtwo_1 = "http://app.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=product&d=";
		areaURLtwo_2 = "http://app.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=buy&d=";
		
		// Prefix for the buy detail page loaded into the WebView by addDataToNewtobuyDetail, with
		// "&t=3" appended there.
		newsdetail_content_URL_1="http://app.example/"+app_die+"/androidapi/indexbuyshow.php?w="+app_id+"&d=";

		changeInformationView = new ChangeInformationView();
		btn_gq_newtrade = (Button) informationView.findViewById(R.id.btn_gq_new_trade);
		btn_gq_newtobuy = (Button) informationView.findViewById(R.id.btn_gq_new_tobuy);
		btn_gq_issuetrade = (Button) informationView.findViewById(R.id.btn_gq_issue_trade);
		btn_gq_newtrade1 = (Button) informationView.findViewById(R.id.btn_gq_new_trade1);
		btn_gq_newtobuy1 = (Button) informationView.findViewById(R.id.btn_gq_new_tobuy1);
		btn_gq_issuetrade1 = (Button) informationView.findViewById(R.id.btn_gq_issue_trade1);
		listView_gq_newTrade = (ListView) informationView.findViewById(R.id.listview_gq_newtrade);
		listView_gq_newTrade_one = (ListView) informationView.findViewById(R.id.listview_gq_newtrade_one);
		listView_gq_newToBuy = (ListView) informationView.findViewById(R.id.listview_gq_newtobuy);
		listView_gq_newToBuy_one = (ListView) informationView.findViewById(R.id.listview_gq_newtobuy_one);
		layout_gq_content = (FrameLayout) informationView.findViewById(R.id.layout_information_content);
		layout_gq_newTrade = (FrameLayout) informationView.findViewById(R.id.layout_gq_newtrade);
		layout_gq_newToBuy = (FrameLayout) informationView.findViewById(R.id.layout_gq_newtobuy);
		layout_gq_issueTrade = (FrameLayout) informationView.findViewById(R.id.layout_gq_issuetrade);
		layout_gq_inforDetail = (FrameLayout) informationView.findViewById(R.id.layout_information_detail); 
		layout_gq_produceDetail = (FrameLayout) informationView.findViewById(R.id.layout_information_producedetail);
		layout_gq_comment = (FrameLayout) informationView.findViewById(R.id.layout_information_comment);
		layout_gq_progress = (FrameLayout) informationView.findViewById(R.id.layout_information_progress);
		
		// Panel keys: 40 content area, 41 supply list, 42 buy list, 43 issue form, 44 buy detail,
		// 45 product detail, 46 comments.
		layoutMap = new HashMap<Integer, FrameLayout>();
		layoutMap.put(40, layout_gq_content);
		layoutMap.put(41, layout_gq_newTrade);
		layoutMap.put(42, layout_gq_newToBuy);
		layoutMap.put(43, layout_gq_issueTrade);
		layoutMap.put(44, layout_gq_inforDetail);
		layoutMap.put(45, layout_gq_produceDetail);
		layoutMap.put(46, layout_gq_comment);
		
		// Two button rows are kept in step. Index currentBtn (0 = supply list) is highlighted in
		// both rows.
		Button[] btnArray = {btn_gq_newtrade, btn_gq_newtobuy, btn_gq_issuetrade};
		Button[] btnArray1 = {btn_gq_newtrade1, btn_gq_newtobuy1, btn_gq_issuetrade1};
		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);
		currentBtn = 0;
		changeButtonBackground.changeButtonBackground(currentBtn);
		
		// Built after layoutMap is filled, because it animates between the layouts looked up by
		// these keys.
		animation = new ChangeAnimation(mContext, layoutMap);
		btn_gq_newtrade.setOnClickListener(this);
		btn_gq_newtobuy.setOnClickListener(this);
		btn_gq_issuetrade.setOnClickListener(this);
		
		// One layout inflated twice gives two independent search bars. Their children share ids,
		// so each lookup is scoped to its own bar, and the tags set below tell the two search
		// buttons apart in onClick.
		searchbar_inside_newTrade = (LinearLayout) inflater.inflate(R.layout.layout_searchbar_inside_1, null);
		searchbar_inside_newToBuy = (LinearLayout) inflater.inflate(R.layout.layout_searchbar_inside_1, null);
		
		// Footers act as "load more" rows. The handler hides them when a load-more adds nothing.
		layout_list_newtrade_footer = (LinearLayout) inflater.inflate(R.layout.list_page_load, null);
		layout_list_newtobuy_footer = (LinearLayout) inflater.inflate(R.layout.list_page_load, null);
		
		// Header and footer views are added here, before the handler sets any adapter, which older
		// ListView versions require.
		listView_gq_newTrade.addFooterView(layout_list_newtrade_footer);
		listView_gq_newToBuy.addFooterView(layout_list_newtobuy_footer);
		
		
		// Both footers start visible, because the first page is assumed to be incomplete.
		layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
		layout_list_newtrade_footer.setVisibility(View.VISIBLE);
		
		
		
		// Load-more for supply. Example: on the second tap times_newtrade is 2, so the request
		// asks for n=16 from p=0 in category currentNewTradeId. The update branch then compares
		// the old and new counts.
		layout_list_newtrade_footer.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				times_newtrade++;
				newtradeListURL = null;
				newtradeListURL = "http://app.example/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n="+(times_newtrade*8)+"&p=0&c=54&u="+currentNewTradeId;
				Log.v("地址", "更多:"+newtradeListURL);
				InformationView.this.addDataToView(ACTION_UPDATA_NEWTRADELIST, newtradeListURL);
			}
		});
		
		// Load-more for buy steps by 5 while the first buy page asked for 8. The first tap after a
		// category change asks for n=10, the next for n=15.
		layout_list_newtobuy_footer.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				times_newtobuy++;
				newtobuyURL = null;
				newtobuyURL = "http://app.example/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n="+(times_newtobuy*5)+"&p=0&t="+currentNewTobuyId;
				Log.v("地址", "更多:"+newtobuyURL);
				InformationView.this.addDataToView(ACTION_UPDATA_NEWTOBUYLIST, newtobuyURL);
			}
		});
		
		
		
		// The header takes list position 0, so item clicks on these two lists subtract one before
		// indexing the bean list.
		listView_gq_newTrade.addHeaderView(searchbar_inside_newTrade);
		listView_gq_newToBuy.addHeaderView(searchbar_inside_newToBuy);
		
		edit_search_inside_newtrade = (EditText) searchbar_inside_newTrade.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_newtobuy = (EditText) searchbar_inside_newToBuy.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_newtrade.setHint(R.string.search_inside_hint_gy);
		edit_search_inside_newtobuy.setHint(R.string.search_inside_hint_qg);
		
		btn_search_inside_newtrade = (Button) searchbar_inside_newTrade.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_newtobuy = (Button) searchbar_inside_newToBuy.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_newtrade.setOnClickListener(this);
		btn_search_inside_newtobuy.setOnClickListener(this);
		// onClick tells the two search buttons apart by these tags, because both have the id
		// btn_search_inside_search_1.
		btn_search_inside_newtrade.setTag("newtrade");
		btn_search_inside_newtobuy.setTag("newtobuy");
		
		

		// The supply list panel is current at start, and it is also the first value of
		// beforeContentView.
		changeInformationView.setCurrentInforView(41);
		beforeContentView = changeInformationView.getCurrentInforView();
		
		// The flat lists and the gallery share one listener, and the sub-category lists share the
		// other. Each listener dispatches on the parent's id.
		gqItemClickListener = new GQListOnItemClickListener();
		gqItemClickListenerone=new GQListOnItemClickListenerone();
		listView_gq_newTrade.setOnItemClickListener(gqItemClickListener);
		listView_gq_newTrade_one.setOnItemClickListener(gqItemClickListenerone);
		listView_gq_newToBuy.setOnItemClickListener(gqItemClickListener);
		listView_gq_newToBuy_one.setOnItemClickListener(gqItemClickListenerone);
		
		gallery_gq_prodetail = (NoFastGallery) informationView.findViewById(R.id.gallery_produce_detail);
		// Gallery taps go to the gallery_produce_detail case, which opens the tapped image full
		// size.
		gallery_gq_prodetail.setOnItemClickListener(gqItemClickListener);
	
		btn_prodetail_comment = (Button) informationView.findViewById(R.id.btn_prodetail_comment);
		btn_prodetail_comment.setOnClickListener(this);
		
		layout_comment_content = (LinearLayout) informationView.findViewById(R.id.layout_comment_content);
		
		// Created before the guide bar loads, because createNewTradeGuideBar fills it when the
		// handler builds the bar.
		hashMap_guidebarbtns_newtrade = new HashMap<Integer, Button>();
		// The two loads run on separate threads, so their handler messages can arrive in either
		// order.
		addDataToView(ACTION_GETDATA_GUIDEBAR, guidebar_URL);//product
		addDataToView(ACTION_GETDATA_GUIDEBAR_NEWTOBUY, guidebar_newtobuy_URL);//buy
		
		
		// The issue form's views, all looked up inside layout_gq_issueTrade.
		radioGroup_issueTrade = (RadioGroup) layout_gq_issueTrade.findViewById(R.id.radioGroup_issuetrade);
		radioBtn_issueTrade_1 = (RadioButton) layout_gq_issueTrade.findViewById(R.id.radiobtn_issuetrade_1);
		radioBtn_issueTrade_2 = (RadioButton) layout_gq_issueTrade.findViewById(R.id.radiobtn_issuetrade_2);
		
		layout_infor_issuetrade_upload = (RelativeLayout) layout_gq_issueTrade.findViewById(R.id.layout_issuetrade_upload);
		information_issuetrade_price = (LinearLayout) layout_gq_issueTrade.findViewById(R.id.information_issuetrade_price);
		edit_information_issuetrade_price = (EditText) layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_price);
		btn_issuetrade_select = (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_upload_choose);
		btn_issuetrade_upload = (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_upload_upload);
		btn_issuetrade_submit = (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_submit);
		imageView_issuetrade_upload_preview = (ImageView) layout_gq_issueTrade.findViewById(R.id.image_issuetrade_upload_priview);
		
		btn_issuetrade_select.setOnClickListener(this);
		btn_issuetrade_upload.setOnClickListener(this);
		btn_issuetrade_submit.setOnClickListener(this);
		
		spinner_issuetrade_type = (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade);
		spinner_issuetrade_type_two = (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_two);
		spinner_issuetrade_type_three = (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_three);	
		
		btn_more_addproduce_canclev=(Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addproduce_canclev);
		btn_more_addproduce_canclevs=(Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addproduce_canclevs);
		btn_more_addproduce_canclev.setOnClickListener(this);
		btn_more_addproduce_canclevs.setOnClickListener(this);
		
		btn_more_addbuy_canclev=(Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addbuy_canclev);
		btn_more_addbuy_canclevs=(Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addbuy_canclevs);
		btn_more_addbuy_canclev.setOnClickListener(this);
		btn_more_addbuy_canclevs.setOnClickListener(this);
		
		spinner_issuetrade_type_tobuy= (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy);
		spinner_issuetrade_type_tobuy_two = (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_two);
		spinner_issuetrade_type_tobuy_three = (Spinner) layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_three);		
		spinner_issuetrade_type_text=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_text);
		spinner_issuetrade_type_tobuy_text=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_text);
		spinner_issuetrade_type_text.setOnClickListener(this);
		spinner_issuetrade_type_tobuy_text.setOnClickListener(this);
		
		spinner_addproduce_ctext=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_addproduce_ctext);
		spinner_addtobuy_ctext=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_addtobuy_ctext);
		
	

		btn_information_kce_pr=(FrameLayout)layout_gq_issueTrade.findViewById(R.id.btn_information_kce_pr);
		btn_information_kce_buy=(FrameLayout)layout_gq_issueTrade.findViewById(R.id.btn_information_kce_buy);
		
		
		edit_issuetrade_title = (EditText) layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_title);
		edit_issuetrade_price = (EditText) layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_price);
		edit_issuetrade_content = (EditText) layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_content);
		
		// One listener serves all six category spinners and dispatches on the spinner id.
		spinnerOnItemSelectedListener = new SpinnerOnItemSelectedListener();
		spinner_issuetrade_type.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		
		tv_prodetail_companyname=(TextView)layout_gq_produceDetail
				.findViewById(R.id.tv_produce_detail_companyname);
		tv_prodetail_telephone = (TextView) layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_telnumber);
		// The company name gets its click listener only after a supply item is opened (see the
		// listview_gq_newtrade case), since that click reads prodetailBean.
		tv_prodetail_telephone.setOnClickListener(this);
		btn_prodetail_share = (Button) layout_gq_produceDetail.findViewById(R.id.btn_prodetail_share);
		btn_prodetail_share.setOnClickListener(this);
		
		btn_prodetail_comment_submit = (Button) layout_gq_comment.findViewById(R.id.btn_comment_publish);
		btn_prodetail_comment_submit.setOnClickListener(this);
		edit_comment_content = (EditText) layout_gq_comment.findViewById(R.id.edit_comment);
		
		
	}
	/**
	 * Buy guide bar click. Button ids are 150+i, so the id minus 150 gives the index into
	 * list_guiBarItemBeans_newtobuy and into the bar's children; button id 152 gives index 2. It
	 * highlights the tapped button, resets paging, and then either loads the flat buy list or,
	 * when the category reports sub-levels (getCation not 0), loads the classification list into
	 * listView_gq_newToBuy_one.
	 */
	public class BtnBarNewTobuyInsideListener implements View.OnClickListener{
		int startX = 10;
		public void onClick(View v) {
			int viewId = v.getId();
			int textId = viewId - 150;
			Button btn = (Button) v;
			int stepW = v.getWidth();
			
			// Both branches highlight the tapped button and reset the others the same way.
			if (textId == 0) {
				Log.e("AAAAA", "产品A");
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn_newtobuy.length; i++) {
					if (i != textId)
						layout_newtobuy_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}else {
				Log.e("AAAAA", "产品B");
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn_newtobuy.length; i++) {
					if (i != textId)
						layout_newtobuy_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}
			// Paging is reset so that the next footer tap starts again from times 2 (n=10) in the
			// new category.
			currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(textId).getId();
				
			newtobuyURL = newtobuyURL_1 + list_guiBarItemBeans_newtobuy.get(textId).getId();
			currentNewTobuyId = list_guiBarItemBeans_newtobuy.get(textId).getId();
			times_newtobuy = 1;
			count_list_newtobuy = 0;
			count_list_newtobuy_before = 0;
			
			layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
			
			// Prepared before branching. It is used only when the category has sub-levels.
			newtobuycolumnURL=null;
			newtobuycolumnURL=newtobuycolumnURL_1+list_guiBarItemBeans_newtobuy.get(textId).getId();
				// Index 0, the first guide button, always loads the flat list, whatever its
				// getCation value.
				if (textId ==0){
					listView_gq_newToBuy_one.setVisibility(View.GONE);
					listView_gq_newToBuy.setVisibility(View.VISIBLE);
					Log.e("地址", "A:newtobuyURL: "+newtobuyURL);
					addDataToView(ACTION_UPDATA_NEWTOBUYLIST, newtobuyURL);//buy
					layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
			}else{
					// A getCation value of 0 means the category has no sub-levels, so the flat
					// list for that category is loaded.
					if (list_guiBarItemBeans_newtobuy.get(textId).getCation()==0){
						listView_gq_newToBuy_one.setVisibility(View.GONE);
						listView_gq_newToBuy.setVisibility(View.VISIBLE);
						currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(textId).getId();
						newtobuyURL = newtobuyURL_1 + list_guiBarItemBeans_newtobuy.get(textId).getId();
						currentNewTobuyId = list_guiBarItemBeans_newtobuy.get(textId).getId();
						times_newtobuy = 1;
						count_list_newtobuy = 0;
						count_list_newtobuy_before = 0;
						layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
						addDataToView(ACTION_UPDATA_NEWTOBUYLIST, newtobuyURL);//buy
						layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
						
					}else{
						listView_gq_newToBuy.setVisibility(View.GONE);
						listView_gq_newToBuy_one.setVisibility(View.VISIBLE);
						Log.e("地址", "B:newtobuycolumnURL: "+newtobuycolumnURL);
						addDataToView(ACTION_UPDATA_NEWTOBUYLIST_COLUMN, newtobuycolumnURL);
						layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
					}
					}
			
		       }
	         }
	/**
	 * Supply guide bar click. Button ids are 100+i, so the id minus 100 is the index into
	 * list_guiBarItemBeans. It resets paging and then picks one of three paths: an item id of 0
	 * loads the unfiltered list (u=0), an item without sub-levels loads that category's list, and
	 * an item with sub-levels loads its classification list into listView_gq_newTrade_one.
	 */
	public class BtnBarNewTradeInsideListener implements View.OnClickListener {
		int startX = 10;

		public void onClick(View v) {
			int viewId = v.getId();
			int textId = viewId - 100;
			Button btn = (Button) v;
			
			if (textId == 0) {
				startX = 0;
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if (i != textId)
						layout_newtrade_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}else {
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if (i != textId)
						layout_newtrade_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}
			newtradeListURL=null;
			// newtradeListURL_1 already carries "&n=8&p=0". Appending "&c=54&u=0" gives the
			// unfiltered first page, which the branches below may overwrite with a category id.
			newtradeListURL = newtradeListURL_1+"&c=54"+"&u=0";
			// Unlike the buy bar, the branch below tests the item id, not the button index.
			currentGuideId_newtrade = list_guiBarItemBeans.get(textId).getId();
			
			//产品、求购三级菜单地址
			newtradecolumnURL= null;
			newtradecolumnURL=newtradecolumnURL_1+list_guiBarItemBeans.get(textId).getId();
			
			currentNewTradeId = list_guiBarItemBeans.get(textId).getId();
			times_newtrade = 1;
			count_list_newtrade = 0;
			count_list_newtrade_before = 0;
			
			layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			
			
			
			// An item id of 0 loads the unfiltered list through the update path, which reuses the
			// existing adapter.
			if (currentGuideId_newtrade==0){
					listView_gq_newTrade.setVisibility(View.VISIBLE);
					listView_gq_newTrade_one.setVisibility(View.GONE);
					addDataToView(ACTION_UPDATA_NEWTRADELIST, newtradeListURL);//product
					layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			}else{ if (list_guiBarItemBeans.get(textId).getCation()==0){
			
            //没下级
					listView_gq_newTrade.setVisibility(View.VISIBLE);
					listView_gq_newTrade_one.setVisibility(View.GONE);
					
					currentGuideId_newtrade = list_guiBarItemBeans.get(textId).getId();
					newtradeListURL = null;
					// Replaces u=0 with the selected category id, for example u=12 for an item
					// whose id is 12.
					newtradeListURL = newtradeListURL_1+"&c=54"+"&u="+list_guiBarItemBeans.get(textId).getId();
					currentNewTradeId = list_guiBarItemBeans.get(textId).getId();
					times_newtrade = 1;
					count_list_newtrade = 0;
					count_list_newtrade_before = 0;
					layout_list_newtrade_footer.setVisibility(View.VISIBLE);
					Log.e("地址", "newtradeListURL: "+newtradeListURL);
					addDataToView(ACTION_UPDATA_NEWTRADELIST, newtradeListURL);
					layout_list_newtrade_footer.setVisibility(View.VISIBLE);
				}else{
				//有下级
					listView_gq_newTrade.setVisibility(View.GONE);
					// The GETDATA action is used here, so the handler binds a new
					// ContentPageAdapterone for the sub-category list.
					listView_gq_newTrade_one.setVisibility(View.VISIBLE);
					Log.e("地址", "A:newtradecolumnURL: "+newtradecolumnURL);
					addDataToView(ACTION_GETDATA_NEWTRADELIST_COLUMN, newtradecolumnURL);
				}
		       }
	         }
           }
	/**
	 * Cascading category pickers for the issue form. Picking level 1 resets the breadcrumb, hides
	 * levels 2 and 3, and fetches level 2 when the id is not 0. Picking level 2 fetches level 3
	 * and shows or hides it by getCation. Picking level 3 only records the choice. receadd always
	 * ends up holding the deepest picked id.
	 */
	public class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View arg1, int postion,
				long arg3) {
		// setSelection(0) on a freshly bound adapter also fires this listener, so binding a level
		// starts the fetch for the level below it.
		switch(parent.getId()){
		case R.id.spinner_information_issuetrade:
			areaURLtwoo=null;
			areaURLtwor=null;
			areaURLtwot=null;
			// Example: picking "A" at level 1 gives "您选的分类:A", and a later level 2 pick "B"
			// extends it to "您选的分类:A>B".
			areaURLtwoo="您选的分类"+":"+list_guiBarItemBeans.get(postion).getTitle();
			receadd=String.valueOf(list_guiBarItemBeans.get(postion).getId());
			Log.e("内容", "A:"+receadd);
			spinner_addproduce_ctext.setText(areaURLtwoo);
			spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeans.get(postion).getTitle());
			areaURLtwo=null;
			areaURLtwo=areaURLtwo_1+String.valueOf(list_guiBarItemBeans.get(postion).getId());
			spinner_issuetrade_type_two.setVisibility(View.GONE);
			spinner_issuetrade_type_three.setVisibility(View.GONE);
			// An id of 0 stands for the whole range and has no sub-levels to fetch.
			if (list_guiBarItemBeans.get(postion).getId()!=0){
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_TWO, areaURLtwo);
			}
			break;
		case R.id.spinner_information_issuetrade_two:
			// Appends to the level 1 breadcrumb, so it relies on a level 1 pick having set
			// areaURLtwoo.
			areaURLtwor=areaURLtwoo+">"+String.valueOf(list_guiBarItemBeanstwo.get(postion).getTitle());
			spinner_addproduce_ctext.setText(areaURLtwor);
			spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeanstwo.get(postion).getTitle());
			areaURLtwo=null;
			areaURLtwo=areaURLtwo_1+String.valueOf(list_guiBarItemBeanstwo.get(postion).getId());
			receadd=String.valueOf(list_guiBarItemBeanstwo.get(postion).getId());
			Log.e("内容", "B:"+receadd);
			// The level 3 fetch is started even when getCation is 0. The visibility set below is
			// then set again by MSG_GETDATA_REGISTER_SPINNER_THREE, according to the size of the
			// reply.
			addDataToView(ACTION_GETDATA_REGISTER_SPINNER_THREE, areaURLtwo);
			if (list_guiBarItemBeanstwo.get(postion).getCation()==0){
			spinner_issuetrade_type_three.setVisibility(View.GONE);
			}else{
				spinner_issuetrade_type_three.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.spinner_information_issuetrade_three:
			// Last level: it records the id and the full breadcrumb and starts no fetch.
			areaURLtwot =areaURLtwor+">"+String.valueOf(list_guiBarItemBeansthree.get(postion).getTitle());
			receadd=String.valueOf(list_guiBarItemBeansthree.get(postion).getId());
			spinner_addproduce_ctext.setText(areaURLtwot);
			spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeansthree.get(postion).getTitle());
			Log.v("内容", "C:"+receadd);
			break;
			
			
			/******求购*******/
		case R.id.spinner_information_issuetrade_tobuy:
			// Buy mirror of the supply cases. It uses areaURLtwo2, the _newtobuy lists and
			// spinner_addtobuy_ctext, and shares receadd and the breadcrumb fields with the supply
			// cases.
			areaURLtwoo=null;
			areaURLtwor=null;
			areaURLtwot=null;
			areaURLtwoo="您选的分类"+":"+list_guiBarItemBeans_newtobuy.get(postion).getTitle();
			receadd=String.valueOf(list_guiBarItemBeans_newtobuy.get(postion).getId());
			Log.e("内容", "A:"+receadd);
			spinner_addtobuy_ctext.setText(areaURLtwoo);
			spinner_issuetrade_type_tobuy_text.setText("分类:"+list_guiBarItemBeans_newtobuy.get(postion).getTitle());
			areaURLtwo2=null;
			areaURLtwo2 = areaURLtwo_2+String.valueOf(list_guiBarItemBeans_newtobuy.get(postion).getId());
			spinner_issuetrade_type_tobuy_two.setVisibility(View.GONE);
			spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
			// As on the supply side, id 0 has no sub-level fetch.
			if(list_guiBarItemBeans_newtobuy.get(postion).getId()!=0){
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO, areaURLtwo2);
			}
			break;
		case R.id.spinner_information_issuetrade_tobuy_two:
			areaURLtwor=areaURLtwoo+">"+String.valueOf(list_guiBarItemBeans_newtobuy_two.get(postion).getTitle());
			spinner_addtobuy_ctext.setText(areaURLtwor);
			spinner_issuetrade_type_tobuy_text.setText("分类:"
					+list_guiBarItemBeans_newtobuy_two.get(postion).getTitle());
			areaURLtwo2=null;
			areaURLtwo2 = areaURLtwo_2+String.valueOf(list_guiBarItemBeans_newtobuy_two.get(postion).getId());
			receadd=String.valueOf(list_guiBarItemBeans_newtobuy_two.get(postion).getId());
			Log.e("内容", "B:"+receadd);
			// Fetches buy level 3 whatever getCation says. Visibility is settled here and again
			// when the reply arrives.
			addDataToView(ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE, areaURLtwo2);
			if(list_guiBarItemBeans_newtobuy_two.get(postion).getCation()==0){
				spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
			}else{
				spinner_issuetrade_type_tobuy_three.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.spinner_information_issuetrade_tobuy_three:
			areaURLtwot =areaURLtwor+">"+String.valueOf(list_guiBarItemBeans_newtobuy_three.get(postion).getTitle());
			receadd=String.valueOf(list_guiBarItemBeans_newtobuy_three.get(postion).getId());
			spinner_addtobuy_ctext.setText(areaURLtwot);
			spinner_issuetrade_type_tobuy_text.setText("分类:"+list_guiBarItemBeans_newtobuy_three.get(postion).getTitle());
			Log.v("内容", "C:"+receadd);
			break;
		}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			// Falls back to the first guide item's id. This needs issueTradeInformationBean, which
			// is only created when the issue tab is opened.
			switch (arg0.getId()) {
			case R.id.spinner_information_issuetrade:
				issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				break;
			case R.id.spinner_information_issuetrade_tobuy:
				issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());
				break;
			default:
				break;
		}
		
		}
		
	}
	
	/**
	 * Item clicks on the flat lists and the gallery. It records the current panel as
	 * beforeContentView, then opens a detail fetch or the full-size image.
	 */
	class GQListOnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Saved before any panel change, so that back handling can return to the list the user
			// came from.
			beforeContentView = changeInformationView.getCurrentInforView();
			int ID = parent.getId();
			switch (ID) {
			case R.id.listview_company_procenter:
				companyChangeListener.returnTradeProdetail();
				break;
			case R.id.listview_gq_newtrade:
				// position 0 is the search header
				if (position > 0 && position<=list_newTradeListItemBeans.size()) {
					// Example with 8 rows: positions 1 to 8 map to beans 0 to 7. Position 0
					// (search header) and position 9 (footer) are ignored.
					prodetailURL = prodetailURL_1	+ list_newTradeListItemBeans.get(position-1).getId();
					Log.e("地址:", "xxxxx:" + prodetailURL);
					addDataToView(ACTION_GETDATA_PRODETAIL, prodetailURL);
					// Registered here because the company name click reads
					// prodetailBean.getGs_id().
					tv_prodetail_companyname.setOnClickListener(InformationView.this);
				}
				break;
			case R.id.listview_gq_newtobuy:
				if (position > 0 && position<=list_newTobuyListItemBeans.size()) {
					newtobuydetailURL = newtobuydetialURL_1 + list_newTobuyListItemBeans.get(position-1).getId();
					addDataToView(ACTION_GETDAT_NEWTOBUYDETAIL,newtobuydetailURL);
				}
				break;
			// Opens TestActivity with the tapped image. The bitmap is re-encoded as lossless PNG
			// and sent as the "imagephoto" byte array extra.
			case R.id.gallery_produce_detail:
				beforeContentView = 41;
												Intent intent = new Intent(
												mContext,
												TestActivity.class);
										// REORDER_TO_FRONT brings an existing TestActivity forward
										// instead of stacking a new copy.
										intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
										Bundle bundle = new Bundle();
										// Gallery children are ImageViews whose drawable is a
										// BitmapDrawable. A null drawable, for example while an
										// image is still loading, opens nothing.
										ImageView image = (ImageView) view;
										BitmapDrawable drawable = (BitmapDrawable) image
												.getDrawable();
										if (drawable != null) {
											Bitmap bitmap = drawable
													.getBitmap();
											ByteArrayOutputStream baos = new ByteArrayOutputStream();
											bitmap.compress(
													Bitmap.CompressFormat.PNG,
													100, baos);
											byte[] bitmapByte = baos
													.toByteArray();
											intent.putExtra("imagephoto",
													bitmapByte);
											mContext.startActivity(intent);
										
										}
										break;	     			
			default:
				break;
			}
		}
	}
	
	/**
	 * Item clicks on the sub-category lists, which have no header, so the position indexes the
	 * bean list directly. A row without sub-levels loads its flat list, and a row with sub-levels
	 * drills one level deeper into the same sub-category list.
	 */
	class GQListOnItemClickListenerone implements android.widget.AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			beforeContentView = changeInformationView
					.getCurrentInforView();
			int ID = parent.getId();
			switch (ID) {
			case R.id.listview_gq_newtrade_one:
			   	 // getCation 0 means a leaf category: it switches back to the flat list, filtered
			   	 // by this row's id.
			   	 if (list_newTradeCOLUMNItemBeans.get(position).getCation()==0){
			   		 currentNewTradeId = list_newTradeCOLUMNItemBeans.get(position).getId();
			 		 newtradeListURL=null;
			 		 newtradeListURL = newtradeListURL_1+"&c=54"+"&u="+list_newTradeCOLUMNItemBeans.get(position).getId();
			 		 Log.e("AAAAA", newtradeListURL);
			 		 addDataToView(ACTION_UPDATA_NEWTRADELIST, newtradeListURL);//product
			 		 layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			 		 listView_gq_newTrade.setVisibility(View.VISIBLE);
			 		 listView_gq_newTrade_one.setVisibility(View.GONE);
			 	 }else{
			 		  // Drilling down keeps currentNewTradeId on the deeper row, so a later flat
			 		  // load or search uses the latest id.
			 		  currentNewTradeId = list_newTradeCOLUMNItemBeans.get(position).getId();
			 		  newtradecolumnURL= null;
			 		  newtradecolumnURL=newtradecolumnURL_1+list_newTradeCOLUMNItemBeans.get(position).getId();
			 		  Log.e("AAAAA", newtradecolumnURL);
			 		  addDataToView(ACTION_GETDATA_NEWTRADELIST_COLUMN, newtradecolumnURL);
			 		  listView_gq_newTrade.setVisibility(View.GONE);
					  listView_gq_newTrade_one.setVisibility(View.VISIBLE);
			 	     }
	     			break;
	     			
	     	case R.id.listview_gq_newtobuy_one:
	     		
	     			Log.e("AAAAA", "2");
	     			// All three buy ids are updated before branching, so footer load-more and
	     			// search follow this row either way.
	     			currentGuideId_newtobuy = list_newTobuyCOLUMNItemBeans.get(position).getId();
					newtobuyURL = newtobuyURL_1 +list_newTobuyCOLUMNItemBeans.get(position).getId();
					currentNewTobuyId = list_newTobuyCOLUMNItemBeans.get(position).getId();
					newtobuycolumnURL=null;
					newtobuycolumnURL=newtobuycolumnURL_1+list_newTobuyCOLUMNItemBeans.get(position).getId();
	               // A leaf row loads the flat buy list. Otherwise the update action reloads the
	               // sub-category list, and the handler binds a new adapter for it.
	               if (list_newTobuyCOLUMNItemBeans.get(position).getCation()==0){
					listView_gq_newToBuy_one.setVisibility(View.GONE);
					listView_gq_newToBuy.setVisibility(View.VISIBLE);
					Log.e("地址", "A:AAAAAAAAAAAA: "+newtobuyURL);
					addDataToView(ACTION_UPDATA_NEWTOBUYLIST, newtobuyURL);//buy
					layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
				}else{
					listView_gq_newToBuy.setVisibility(View.GONE);
					listView_gq_newToBuy_one.setVisibility(View.VISIBLE);
					Log.e("地址", "B:BBBBBBBBBBBB: "+newtobuycolumnURL);
					addDataToView(ACTION_UPDATA_NEWTOBUYLIST_COLUMN, newtobuycolumnURL);
					layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
				}
	               break;
	     		case R.id.gallery_produce_detail:
					Log.e("AAAAA", "3");
					break;
				default:
					break;
			}
			
		}
		}
	
	/**
	 * Only forwards progress to the platform class. Nothing here reacts to the progress value.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}
	/**
	 * Loads every followed link inside the same WebView. onPageStarted always acts on
	 * webview_produce_detail_content, whichever WebView this client is attached to.
	 */
	public class NewsDetailWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The URL is loaded here before the superclass result is returned, so the page stays
			// in this WebView.
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// clearCache(false) clears only the in-memory cache. Clearing the old page and keeping
			// the background transparent stop the previous page from showing while the new one
			// loads.
			webview_produce_detail_content.clearCache(false);
			webview_produce_detail_content.clearView();
			webview_produce_detail_content.setBackgroundColor(Color.TRANSPARENT);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		/**
		 * Shows the error as "code/description" in a long toast, then lets the platform handle it
		 * as well.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Toast.makeText(mContext, errorCode + "/" + description,
					Toast.LENGTH_LONG).show();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
	/**
	 * Shows the chosen image and keeps its path. The upload button checks this path and that the
	 * file exists before uploading.
	 */
	public void setUpoadPriviewImageView(Bitmap bm, String filepath){
		imageView_issuetrade_upload_preview.setImageBitmap(bm); 
		this.filepath = filepath;
	}
	
	
	/**
	 * Called by the handler after the trade guide list and text_btn are filled; run posts
	 * MSG_ADDDATAGUIDEBAR only for a non-empty list, so index 0 exists. It adds one
	 * quarter-screen-wide button per title, gives it id 100+i, and highlights the first one.
	 */
	public void createNewTradeGuideBar(){
		
		layout_newtrade_btnbar_inside = (LinearLayout) layout_gq_newTrade.findViewById(R.id.layout_home_btn_bar_inside);
		
		// A height of -1 is MATCH_PARENT, so the buttons fill the bar's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scrn_width / 4, -1);
		btnBarInsideListener = new BtnBarNewTradeInsideListener();
		
		for (int i = 0; i < text_btn.length; i++) {
			Button btn = new Button(mContext);

			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			// BtnBarNewTradeInsideListener reverses this by subtracting 100 from the id, so these
			// ids must stay in step with that listener.
			btn.setId(100 + i);
			btn.setText(text_btn[i]);
			btn.setOnClickListener(btnBarInsideListener);
		
			layout_newtrade_btnbar_inside.addView(btn, i);
			
			if (i == 0) 
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
			
			// Keyed by category id. A duplicate id in the reply would keep only the later button.
			hashMap_guidebarbtns_newtrade.put(list_guiBarItemBeans.get(i).getId(),btn);
		}
		// Starts on the first guide item, matching the highlighted first button.
		currentGuideId_newtrade = list_guiBarItemBeans.get(0).getId();
	}
	/**
	 * Buy counterpart of createNewTradeGuideBar. The ids are 150+i, which
	 * BtnBarNewTobuyInsideListener reverses, and no id-to-button map is kept.
	 */
	public void createNewTobuyGuideBar(){
		layout_newtobuy_btnbar_inside = (LinearLayout) layout_gq_newToBuy.findViewById(R.id.layout_home_btn_bar_inside);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scrn_width / 4, -1);
		BtnBarNewTobuyInsideListener btnBarNewTobuyListener = new BtnBarNewTobuyInsideListener();
		
		for (int i = 0; i < text_btn_newtobuy.length; i++) {
			Button btn = new Button(mContext);

			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			// Offset 150 keeps these ids apart from the supply bar's 100+i, for up to 50 supply
			// items.
			btn.setId(150 + i);
			btn.setText(text_btn_newtobuy[i]);
			btn.setOnClickListener(btnBarNewTobuyListener);
			
			layout_newtobuy_btnbar_inside.addView(btn, i);
			
			if (i == 0) {
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
			}
		}
		
		// Needs a non-empty buy guide list. run posts the message leading here only when the list
		// is not empty.
		currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(0).getId();
	}
	
	public void setCompanyChangeListener(CompanyChangeListener ch){
		this.companyChangeListener = ch;
	}
	
	/**
	 * Each call starts its own thread, with no queue or cancellation. Two quick requests of the
	 * same kind can finish in either order, and the later reply overwrites the shared list.
	 */
	public void addDataToView(int dofunction, String url){
		InformationRunnable informationRunnable = new InformationRunnable(dofunction, url);
		// The thread ends about five seconds after its branch finishes, when the delayed quit in
		// run stops its looper.
		new Thread(informationRunnable).start();
	}
	
	/************自定义类*********************************/
	/**
	 * 多线程获取数据更新界面
	 *
	 */
	public class InformationRunnable implements Runnable{
		
		/**
		 * Request URL. It may be null, in which case the generic fetch is skipped and
		 * getDataResult stays null.
		 */
		private String dataurl;
		private int dowhat;
		
		public InformationRunnable(int dowhat, String dataurl){
			this.dowhat = dowhat;
			this.dataurl = dataurl;
		}
		/**
		 * Fetches dataurl once, then parses according to dowhat and posts the matching message.
		 * Most branches act only on a non-null reply, and an IOException leaves the reply null.
		 */
		public void run() {
			// Gives this worker a Looper, so Toast and the delayed Handler created at the end can
			// run on it.
			Looper.prepare();
			String getDataResult = null;
			// Shows the progress overlay before the network call starts.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			// The try block is the if's only statement, so a null URL skips the fetch.
			if(dataurl!=null)
				try {
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
			switch (dowhat) {
			// Fetches guidebar_URL itself and parses that reply, whatever dataurl held. An empty
			// list only hides progress, so no guide bar or first supply list is built.
			case ACTION_GETDATA_GUIDEBAR:
				//产品
				Log.e("AAAAA", guidebar_URL);
				try {
					// Replaces the generic result. initview passes this same URL as dataurl, so
					// the file is fetched twice.
					getDataResult = getDateFromHttp.obtainData(guidebar_URL);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_guiBarItemBeans = parseDate.parseGuiBarItem(getDataResult);
				if (list_guiBarItemBeans.size()!=0){
					// text_btn is filled before the message is posted, because the handler builds
					// the bar and the spinner adapter from it.
					text_btn = new String[list_guiBarItemBeans.size()];
					
					for (int i = 0; i < list_guiBarItemBeans.size(); i++) {
						text_btn[i] = list_guiBarItemBeans.get(i).getTitle();
					}
					// Hides progress, then asks the handler to build the bar. Messages are handled
					// in posting order.
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					sendHandlerMessage(MSG_ADDDATAGUIDEBAR);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					
				}
				break;
			// First supply page. Its size becomes the baseline that load-more compares against.
			case ACTION_GETDATA_NEWTRADELIST:
					Log.e("内容", "供应例表: "+getDataResult);
					ckie=1;
					// The list is first replaced by the parse of an empty string, so a failed
					// fetch does not leave the previous category's rows in place. No message is
					// posted in that case.
					list_newTradeListItemBeans = parseDate.parseNewTradeListItem("");
					if (getDataResult!=null){
						list_newTradeListItemBeans = parseDate.parseNewTradeListItem(getDataResult);
						count_list_newtrade = list_newTradeListItemBeans.size();
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
						sendHandlerMessage(MSG_ADDDATANEWTRADELIST);
					}
				break;
			// Sub-category list. The handler binds a fresh ContentPageAdapterone for it.
			case ACTION_GETDATA_NEWTRADELIST_COLUMN:
					Log.e("AAAAA", "供应例表: "+getDataResult);
					ckie=1;
					list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem("");
					if (getDataResult!=null){
						list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem(getDataResult);
						count_COLUMN_newtrade = list_newTradeCOLUMNItemBeans.size();
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
						sendHandlerMessage(MSG_ADDDATANEWTRADELIST_COLUMN);
					}
				break;
				
				
			// First buy page. Its handler message also switches to the buy panel.
			case ACTION_GETDATA_NEWTOBUYLIST:
					if (getDataResult!=null){
						list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(getDataResult);
						count_list_newtobuy = list_newTobuyListItemBeans.size();
						sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST);
					}
				break;
				// Load-more, category change or refresh for the supply list. It reads "Total" from
				// the JSON reply. A Total of "0" makes the handler rebind an emptied list; any
				// other Total reparses the rows and records the sizes before and after.
				case ACTION_UPDATA_NEWTRADELIST:
				try {
					ckie=1;
					Log.e("AAAAA", "供应例表更多1: "+getDataResult);
					Log.e("AAAAA", "供应例表更多1: "+list_newTradeListItemBeans.size());
					// The list is cleared first, so the ACTION_FOUR path has an empty list to
					// show.
					list_newTradeListItemBeans = parseDate.parseNewTradeListItem("");
						JSONObject jsonObject=null;
						String dateTotal = null;
					try {
						jsonObject = new JSONObject(getDataResult);
						dateTotal = jsonObject.getString("Total");
						Log.e("AAAAA","供应例表更多1: "+dateTotal);
					} catch (JSONException e) {
						e.printStackTrace();
					}
						if (getDataResult!=null){
							// The comparison is on the string "0". Afterwards
							// MSG_UPDATANEWTRADELIST is still posted as well.
							if (dateTotal.equals("0")){
								Log.e("AAAAA","供应例表更多1: AAA"+dateTotal);
								Message msg =  informationHandler.obtainMessage();
								msg.what = ACTION_FOUR;
								informationHandler.sendMessage(msg);
						 }else {
						list_newTradeListItemBeans = parseDate.parseNewTradeListItem(getDataResult);
						// Example: 8 rows before, a reply of 16 gives before=8 and count=16, so
						// the footer stays. A later reply of 16 again makes the counts equal, and
						// the handler hides the footer.
						count_list_newtrade_before = count_list_newtrade;
						count_list_newtrade = list_newTradeListItemBeans.size();
						}
					sendHandlerMessage(MSG_UPDATANEWTRADELIST);
				}} catch (Exception e) {
					// no reply, or one without "Total": the list is not updated, the progress hides
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
				// Update path for the supply sub-category list. The handler reuses
				// contentPageAdapterone, so it needs an earlier GETDATA load.
				case ACTION_UPDATA_NEWTRADELIST_COLUMN:
					ckie=1;
					Log.e("AAAAA", "供应例表更多2: "+getDataResult);
					list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem("");
					if (getDataResult!=null){
						list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem(getDataResult);
						count_COLUMN_newtrade_before = count_COLUMN_newtrade;
						count_COLUMN_newtrade = list_newTradeCOLUMNItemBeans.size();
						sendHandlerMessage(MSG_UPDATANEWTRADELIST_COLUMN);
					}
				break;
			// Buy load-more or category change. It records before and after sizes, so the handler
			// can hide the footer when nothing was added.
			case ACTION_UPDATA_NEWTOBUYLIST:
					Log.e("AAAAA", "求购更多: "+getDataResult);
					if (getDataResult!=null){
						list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(getDataResult);
						count_list_newtobuy_before = count_list_newtobuy;
						count_list_newtobuy = list_newTobuyListItemBeans.size();
						sendHandlerMessage(MSG_UPDATANEWTOBUYLIST);
					}
				break;
			// Parses the product detail. The handler then fills the panel and switches to key 45.
			case ACTION_GETDATA_PRODETAIL:
					if (getDataResult!=null){
						prodetailBean = parseDate.parseProdetail(getDataResult);
						sendHandlerMessage(MSG_ADDDATAPRODETAIL);
					}
				break;
			// Parses the buy detail. The handler then fills the panel and switches to key 44.
			case ACTION_GETDAT_NEWTOBUYDETAIL:
					if (getDataResult!=null){
						newTobuyInforDetailBean = parseDate.parseNewTobuyInforDetail(getDataResult);
						sendHandlerMessage(MSG_ADDDATANEWTOBUYDETAIL);
					}
				break;
			// Publish reply. A buy reply is a plain word: "ok", "error", or "release" for the
			// post-limit message. A supply reply is JSON whose "returns" field decides success and
			// whose "massage" field is shown as it is. Success clears the form and sends
			// JUMPTOMORECONTENT to MainActivity's handler.
			case ACTION_SENDDATA_ISSUETRADE:
					if (getDataResult!=null){
						// false means the buy form was submitted (see issue_tradeOrTobuy).
						if (!issue_tradeOrTobuy){
							if (getDataResult.equals("ok")){
								Toast.makeText(mContext, "发布成功!", Toast.LENGTH_SHORT).show();
								sendHandlerMessage(MSG_CLEANISSUETRADEEDITS);
								Message msg = MainActivity.mainHandler.obtainMessage();
								msg.what = MainActivity.JUMPTOMORECONTENT;
								MainActivity.mainHandler.sendMessage(msg);
							}else if (getDataResult.equals("error")){
								Toast.makeText(mContext, "发布失败!", Toast.LENGTH_SHORT).show();
							}else if (getDataResult.equals("release")){
								Toast.makeText(mContext, "已超过5条信息，请开通VIP", Toast.LENGTH_SHORT).show();
							}
							
						}else{
							// Toasts on this worker are shown through its own looper, which run
							// keeps alive for five seconds before quitting.
							try {
								JSONObject jsonObject = new JSONObject(getDataResult);
								String returns = jsonObject.getString("returns");
								String message = jsonObject.getString("massage");
							    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
								if (returns.equals("ok")){
									sendHandlerMessage(MSG_CLEANISSUETRADEEDITS);
									Message msg = MainActivity.mainHandler.obtainMessage();
									msg.what = MainActivity.JUMPTOMORECONTENT;
									MainActivity.mainHandler.sendMessage(msg);
								}
							}catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					// Progress is hidden in every outcome of a publish, including a null reply.
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Buy guide bar, the same flow as the supply one. It fetches its own URL, and an empty
			// list only hides progress.
			case ACTION_GETDATA_GUIDEBAR_NEWTOBUY:
				//求购
				Log.e("AAAAA", guidebar_newtobuy_URL);
				
				try {
					getDataResult = getDateFromHttp.obtainData(guidebar_newtobuy_URL);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Parsed with the same parser as the supply guide bar. The handler uses index 0 as
				// the default buy category.
				list_guiBarItemBeans_newtobuy = parseDate.parseGuiBarItem(getDataResult);
				if (list_guiBarItemBeans_newtobuy.size()!=0){
					text_btn_newtobuy= new String[list_guiBarItemBeans_newtobuy.size()];
					
					for (int i = 0; i < list_guiBarItemBeans_newtobuy.size(); i++) {
						text_btn_newtobuy[i] = list_guiBarItemBeans_newtobuy.get(i).getTitle();
					}
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					sendHandlerMessage(MSG_ADDDATAGUIDEBAR_TWO);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// Search replaces the supply list and reuses the update message. The counts are not
			// changed here; the footer was already hidden by onClick.
			case ACTION_GETDATA_SEARCH_NEWTRADE:
				Log.v("内容", "搜索:"+getDataResult);
					if (getDataResult!=null){
						try {
							list_newTradeListItemBeans = parseDate.parseNewTradeListItem(getDataResult);
							sendHandlerMessage(MSG_UPDATANEWTRADELIST);
						}catch (Exception e) {
						}
					}
				break;
			case ACTION_GETDATA_SEARCH_NEWTOBUY:
					if (getDataResult!=null){
						list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(getDataResult);
						sendHandlerMessage(MSG_UPDATANEWTOBUYLIST);
					}
				break;
			// Refreshes the detail bean and repaints it without switching panels.
			case REMOTE_ACTION_UPDATA_PRODETAIL:
					if (getDataResult!=null){
						prodetailBean = parseDate.parseProdetail(getDataResult);
						sendHandlerMessage(MSG_REMOTE_ADDDATA_PRODETAIL);
					}
				break;
			case REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL:
					if (getDataResult!=null){
						newTobuyInforDetailBean = parseDate.parseNewTobuyInforDetail(getDataResult);
						sendHandlerMessage(MSG_REMOTE_ADDDATA_NEWTOBUY);
					}
				break;
			// A reply of "ok" or "error" gets a toast, and any other reply is silent. Progress is
			// hidden in all cases.
			case ACTION_SENDDATA_COMMENT:
				if (getDataResult!=null){
					if (getDataResult.equals("ok")){
						Toast.makeText(mContext, "评论成功！", Toast.LENGTH_SHORT).show();;
					}else if (getDataResult.equals("error")){
						Toast.makeText(mContext, "评论失败！", Toast.LENGTH_SHORT).show();;
					}
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Comments for the open product, rendered by addViewToCommentView.
			case ACTION_GETDATA_COMMENTCONTENT:
				if (getDataResult!=null){
					list_commentItemBeans = parseDate.parseCommentItemBeans(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_COMMENTCONTENT);
				}
				break;
				// Parses a buy sub-category list and sets its count baseline. The message it posts
				// binds a new adapter.
				case MSG_ADDDATANEWTOBUYLIST_COLUMN:
					if (getDataResult!=null){
						list_newTobuyCOLUMNItemBeans = parseDate.parseNewTobuyCOLUMNItem(getDataResult);
						count_COLUMN_newtobuy = list_newTobuyCOLUMNItemBeans.size();
						sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST_COLUMN);
					}
					break;
				// Posts the ADD message, not MSG_UPDATANEWTOBUYLIST_COLUMN, so the sub-category
				// list gets a fresh adapter each time.
				case ACTION_UPDATA_NEWTOBUYLIST_COLUMN:
					Log.e("AAAAA", "求购1111111: "+getDataResult);
					if (getDataResult!=null){
						list_newTobuyCOLUMNItemBeans = parseDate.parseNewTobuyCOLUMNItem(getDataResult);
						Log.e("AAAAA", "求购1111111: "+list_newTobuyCOLUMNItemBeans.size());
						count_COLUMN_newtobuy_before = count_COLUMN_newtobuy;
						count_COLUMN_newtobuy = list_newTobuyCOLUMNItemBeans.size();
						sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST_COLUMN);
					}
					break;
				// Second-level supply categories for the issue form. The handler fills
				// spinner_issuetrade_type_two and hides it when the list is empty.
				case ACTION_GETDATA_REGISTER_SPINNER_TWO:
					Log.e("AAAAA", "产品发布1111111: "+getDataResult);
					if (getDataResult!=null){
						list_guiBarItemBeanstwo = parseDate.parseNewguiBar(getDataResult);
						Log.e("AAAAA", "产品发布1111111: "+list_guiBarItemBeanstwo.size());
						count_COLUMN_guiBar_before = count_COLUMN_guiBar;
						count_COLUMN_guiBar = list_guiBarItemBeanstwo.size();
						sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_TWO);
					}
					break;
				// Third-level supply categories, for spinner_issuetrade_type_three.
				case ACTION_GETDATA_REGISTER_SPINNER_THREE:
					Log.e("AAAAA", "产品发布222222: "+getDataResult);
					if (getDataResult!=null){
						list_guiBarItemBeansthree = parseDate.parseNewguiBarthree(getDataResult);
						Log.e("AAAAA", "产品发布22222: "+list_guiBarItemBeansthree.size());
						count_COLUMN_guiBar_before_three = count_COLUMN_guiBar_three;
						count_COLUMN_guiBar_three = list_guiBarItemBeansthree.size();
						sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_THREE);
					}
					break;
				// Second-level buy categories, for spinner_issuetrade_type_tobuy_two.
				case ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO:
					Log.e("AAAAA", "求购发布1111111: "+getDataResult);
					if (getDataResult!=null){
						list_guiBarItemBeans_newtobuy_two = parseDate.parseNewguiBar(getDataResult);
						Log.e("AAAAA", "求购发布1111111: "+list_guiBarItemBeans_newtobuy_two.size());
						count_COLUMN_guiBar_buy_before = count_COLUMN_guiBar_buy;
						count_COLUMN_guiBar_buy = list_guiBarItemBeans_newtobuy_two.size();
						sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_BUY_TWO);
					}
					break;
				// Third-level buy categories. Its size is stored in the same count fields as the
				// supply third level.
				case ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE:
					Log.e("AAAAA", "求购发布222222: "+getDataResult);
					if (getDataResult!=null){
						list_guiBarItemBeans_newtobuy_three = parseDate.parseNewguiBarthree(getDataResult);
						Log.e("AAAAA", "求购发布22222: "+list_guiBarItemBeans_newtobuy_three.size());
						count_COLUMN_guiBar_before_three = count_COLUMN_guiBar_three;
						count_COLUMN_guiBar_three = list_guiBarItemBeans_newtobuy_three.size();
						sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_BUY_THREE);
					}
					break;
			default:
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
	/**
	 * 处理线程传递过来的msg
	 *
	 */
	public class InformationHandler extends Handler{

		/**
		 * Runs on the thread that created the handler, so every view change is made here rather
		 * than on the worker threads.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Progress overlay shown at the start of each request.
			case MSG_PROGRESSAPPEAR:
				layout_gq_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_gq_progress.setVisibility(View.GONE);
				break;
			// First supply bar load. It appends the first guide id to newtradeListURL (the first
			// id 0 gives "...&u=0"), starts the first list fetch, builds the bar, and binds the
			// level 1 issue spinner.
			case MSG_ADDDATAGUIDEBAR:
				// Appends to the URL left ending in "u=" by initview.
				newtradeListURL += list_guiBarItemBeans.get(0).getId();
				addDataToView(ACTION_GETDATA_NEWTRADELIST, newtradeListURL);//product
				createNewTradeGuideBar();
				Log.v("错误", "InformationView:");
				// text_btn is the same title array used for the guide buttons, so spinner position
				// i matches list_guiBarItemBeans.get(i).
				ArrayAdapter<CharSequence> spinner_issuetrade_adapter = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, text_btn);
				spinner_issuetrade_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type.setAdapter(spinner_issuetrade_adapter);
				// Selecting position 0 fires SpinnerOnItemSelectedListener, which may start the
				// level 2 fetch for the first category.
				spinner_issuetrade_type.setSelection(0);
				break;
			// Binds the level 1 buy spinner, then posts MSG_ADDDATAGUIDEBAR_NEWTOBUY to build the
			// buy bar. Any exception is swallowed and leaves the bar unbuilt.
			case MSG_ADDDATAGUIDEBAR_TWO:
				try{
				if (list_guiBarItemBeans_newtobuy.size()!=0){
				Log.v("错误", "InformationView:");
				ArrayAdapter<CharSequence> spinner_issuetrade_tobuy_adapter = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, text_btn_newtobuy);
				spinner_issuetrade_tobuy_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type_tobuy.setAdapter(spinner_issuetrade_tobuy_adapter);
				spinner_issuetrade_type_tobuy.setSelection(0);
				// Posted rather than called, so the bar is built after the current message
				// finishes.
				sendHandlerMessage(MSG_ADDDATAGUIDEBAR_NEWTOBUY);
				}
				}catch(Exception e){}
				break;
			// First supply bind. Later loads go through updateNewtradeList on this adapter.
			case MSG_ADDDATANEWTRADELIST:
				contentPageAdapter = new ContentPageAdapter(mContext, list_newTradeListItemBeans);
				listView_gq_newTrade.setAdapter(contentPageAdapter);
			
				break;
			case MSG_ADDDATANEWTRADELIST_COLUMN:
				Log.e("AAAAA", "MSG_ADDDATANEWTRADELIST_COLUMN");
				contentPageAdapterone = new ContentPageAdapterone(mContext, list_newTradeCOLUMNItemBeans);
				listView_gq_newTrade_one.setAdapter(contentPageAdapterone);
				break;
			// Total "0" case: rebinds a new adapter on the list emptied in run.
			case ACTION_FOUR:
				contentPageAdapter = new ContentPageAdapter(mContext, list_newTradeListItemBeans);
				listView_gq_newTrade.setAdapter(contentPageAdapter);
				break;
			// Applies a supply list update to the adapter. An empty result clears the adapter with
			// null, and exceptions are swallowed.
			case MSG_UPDATANEWTRADELIST:
				try{
					Log.e("地址","数量 "+list_newTradeListItemBeans.size());
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				// With no list yet (its first load failed), the answer builds it as that load does.
				if (contentPageAdapter == null) {
					contentPageAdapter = new ContentPageAdapter(mContext, list_newTradeListItemBeans);
					listView_gq_newTrade.setAdapter(contentPageAdapter);
				}
				// A non-empty update replaces the adapter data and refreshes the list.
				if (list_newTradeListItemBeans.size()!=0){
				contentPageAdapter.updateNewtradeList(list_newTradeListItemBeans);
				contentPageAdapter.notifyDataSetChanged();
				// Equal counts mean the load-more brought nothing new. With 16 before and 16
				// after, the footer is hidden.
				if (count_list_newtrade_before==count_list_newtrade){
					layout_list_newtrade_footer.setVisibility(View.GONE);
				}
				}else{
					contentPageAdapter.updateNewtradeList(null);
					contentPageAdapter.notifyDataSetChanged();
				}
				}catch(Exception e){}
				break;
			// Needs contentPageAdapterone from an earlier MSG_ADDDATANEWTRADELIST_COLUMN.
			case MSG_UPDATANEWTRADELIST_COLUMN:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				contentPageAdapterone.updateNewtradeList(list_newTradeCOLUMNItemBeans);
				contentPageAdapterone.notifyDataSetChanged();
				break;
			// Fills the product detail and switches from the content area (40) to key 45. It then
			// asks MainActivity to show the back button and title bar and to hide the bottom
			// buttons.
			case MSG_ADDDATAPRODETAIL:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToProdetail();
				changeInformationView.setCurrentInforView(45);
				changeInformationView.changeView(45);
				// The animation always starts from key 40, whichever list was showing.
				animation.startChangeAnimationForMap(40, 45);
				showRevetButton();
				showTitleBar();
				disBotButton();
				break;
			case MSG_ADDDATANEWTOBUYDETAIL:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToNewtobuyDetail();
				changeInformationView.setCurrentInforView(44);
				changeInformationView.changeView(44);
				animation.startChangeAnimationForMap(40, 44);
				showRevetButton();
				showTitleBar();
				disBotButton();
				break;
			// First buy list. It binds a new adapter and switches to panel 42, animating from the
			// panel that was current.
			case MSG_ADDDATANEWTOBUYLIST:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				newTobuyListAdapter = new NewTobuyListAdapter(mContext, list_newTobuyListItemBeans);
				listView_gq_newToBuy.setAdapter(newTobuyListAdapter);
				int beforeview = changeInformationView.getCurrentInforView();
				changeInformationView.setCurrentInforView(42);
				changeInformationView.changeView(42);
				// beforeview is read before the current key changes, so the animation starts from
				// the panel the user was on.
				animation.startChangeAnimationForMap(beforeview, 42);
				
				break;
				// Binds a fresh adapter for the buy sub-category list, both for first loads and
				// for updates.
				case MSG_ADDDATANEWTOBUYLIST_COLUMN:
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					Log.e("AAAAA", "A1111:"+list_newTobuyCOLUMNItemBeans.size());
					newTobuyCOLUMNAdapter = new NewTobuyCOLUMNAdapter(mContext, list_newTobuyCOLUMNItemBeans);
			    	listView_gq_newToBuy_one.setAdapter(newTobuyCOLUMNAdapter);
			    	
			    	
				    break;
				// Rebuilds the level 2 supply spinner from the fetched titles and hides it when
				// the list is empty.
				case MSG_GETDATA_REGISTER_SPINNER_TWO:
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					Log.e("AAAAA", "A22222:"+list_guiBarItemBeanstwo.size());
					String[] areastwo=new String[list_guiBarItemBeanstwo.size()];
						for(int i=0;i<list_guiBarItemBeanstwo.size();i++){
							areastwo[i]=list_guiBarItemBeanstwo.get(i).getTitle();
					      }
			        sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					ArrayAdapter<CharSequence> spinnerAdaptertwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areastwo);
					spinnerAdaptertwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_issuetrade_type_two.setAdapter(spinnerAdaptertwo);
				    // Selecting position 0 fires the spinner listener, so binding level 2 also
				    // starts the level 3 fetch for its first entry.
				    spinner_issuetrade_type_two.setSelection(0);
				    // An empty level hides the spinner and leaves receadd at the level above.
				    if (list_guiBarItemBeanstwo.size()==0){
				    	spinner_issuetrade_type_two.setVisibility(View.GONE);
				    }else{
				    	spinner_issuetrade_type_two.setVisibility(View.VISIBLE);
				    }
					break;
				// Same pattern as level 2. Selecting 0 records the first third-level id in
				// receadd.
				case MSG_GETDATA_REGISTER_SPINNER_THREE:
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					Log.e("AAAAA", "A3333:"+list_guiBarItemBeansthree.size());
					String[] areasthree=new String[list_guiBarItemBeansthree.size()];
						for(int i=0;i<list_guiBarItemBeansthree.size();i++){
							areasthree[i]=list_guiBarItemBeansthree.get(i).getTitle();
					      }
			        sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					ArrayAdapter<CharSequence> spinnerAdapterthree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasthree);
					spinnerAdapterthree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_issuetrade_type_three.setAdapter(spinnerAdapterthree);
				    spinner_issuetrade_type_three.setSelection(0);
				    if (list_guiBarItemBeansthree.size()==0){
				    	spinner_issuetrade_type_three.setVisibility(View.GONE);
				    }else{
				    	spinner_issuetrade_type_three.setVisibility(View.VISIBLE);
				    }
					break;
				// Needs newTobuyCOLUMNAdapter from an earlier MSG_ADDDATANEWTOBUYLIST_COLUMN.
				case MSG_UPDATANEWTOBUYLIST_COLUMN:
					Log.e("AAAAA", "AAA:"+list_newTobuyCOLUMNItemBeans.size());
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					newTobuyCOLUMNAdapter.updataNewtobuyList(list_newTobuyCOLUMNItemBeans);
					newTobuyCOLUMNAdapter.notifyDataSetChanged();
				break;
			// Needs newTobuyListAdapter, which MSG_ADDDATANEWTOBUYLIST creates on the first tap of
			// the buy tab.
			case MSG_UPDATANEWTOBUYLIST:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				newTobuyListAdapter.updataNewtobuyList(list_newTobuyListItemBeans);
				newTobuyListAdapter.notifyDataSetChanged();
				// Same rule as for supply: no growth hides the footer.
				if (count_list_newtobuy_before==count_list_newtobuy){
					layout_list_newtobuy_footer.setVisibility(View.GONE);
				}
				break;
			// Sets newtobuyURL to the first buy category, which the first tap on the buy tab
			// fetches, and builds the buy bar.
			case MSG_ADDDATAGUIDEBAR_NEWTOBUY:
				newtobuyURL = newtobuyURL_1+list_guiBarItemBeans_newtobuy.get(0).getId();
				createNewTobuyGuideBar();
				// Attached only now, because the radio listener reads index 0 of the buy guide
				// list.
				radioGroup_issueTrade.setOnCheckedChangeListener(new IssueTradeOnCheckedChangeListener());
				break;
			// Returns the supply panel to its flat list. It resets the counts and reloads
			// newtradeListURL through the update path.
			case MSG_ADDDATAGUIDEBAR_NEWTOBUY_TWO:
				listView_gq_newTrade.setVisibility(View.VISIBLE);
				listView_gq_newTrade_one.setVisibility(View.GONE);
				count_list_newtrade = 0;
				count_list_newtrade_before = 0;
				addDataToView(ACTION_UPDATA_NEWTRADELIST, newtradeListURL);//product
				layout_list_newtrade_footer.setVisibility(View.VISIBLE);
				break;	
			// Clears the form's text fields after a successful publish.
			case MSG_CLEANISSUETRADEEDITS:
				cleanIssuetradeInfor();
				break;
			// The remote variants repaint the detail without changing panels or the title bar.
			case MSG_REMOTE_ADDDATA_PRODETAIL:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToProdetail();
				break;
			case MSG_REMOTE_ADDDATA_NEWTOBUY:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToNewtobuyDetail();
				break;
			// Rebuilds the comment list before hiding progress.
			case MSG_ADDDATA_COMMENTCONTENT:
				addViewToCommentView();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Renames both rows of tab buttons from entries 2, 3 and 4 of
			// HomeView.list_moreindexItem. A short or missing list is ignored.
			case ACTION_INDEX:
				try{
					Log.e("测试", "供应"+HomeView.list_moreindexItem.size());
					Log.e("测试", "供应"+HomeView.list_moreindexItem.get(2).getTitle());
					btn_gq_newtrade.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_gq_newtobuy.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_gq_issuetrade.setText(HomeView.list_moreindexItem.get(4).getTitle());
					btn_gq_newtrade1.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_gq_newtobuy1.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_gq_issuetrade1.setText(HomeView.list_moreindexItem.get(4).getTitle());
				}catch(Exception e){}
				break;
				/******求购*********/
				case MSG_GETDATA_REGISTER_SPINNER_BUY_TWO:
					// Buy counterpart of MSG_GETDATA_REGISTER_SPINNER_TWO. Selecting position 0
					// starts the buy level 3 fetch.
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					Log.e("AAAAA", "C22222:"+list_guiBarItemBeans_newtobuy_two.size());
					String[] areasbuytwo=new String[list_guiBarItemBeans_newtobuy_two.size()];
						for(int i=0;i<list_guiBarItemBeans_newtobuy_two.size();i++){
							areasbuytwo[i]=list_guiBarItemBeans_newtobuy_two.get(i).getTitle();
					      }
			        sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					ArrayAdapter<CharSequence> spinnerAdapterbuytwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuytwo);
					spinnerAdapterbuytwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_issuetrade_type_tobuy_two.setAdapter(spinnerAdapterbuytwo);
				    spinner_issuetrade_type_tobuy_two.setSelection(0);
				    if (list_guiBarItemBeans_newtobuy_two.size()==0){
				    	spinner_issuetrade_type_tobuy_two.setVisibility(View.GONE);
				    }else{
				    	spinner_issuetrade_type_tobuy_two.setVisibility(View.VISIBLE);
				    }
					break;
				case MSG_GETDATA_REGISTER_SPINNER_BUY_THREE:
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					Log.e("AAAAA", "C3333:"+list_guiBarItemBeans_newtobuy_three.size());
					String[] areasbuythree=new String[list_guiBarItemBeans_newtobuy_three.size()];
						for(int i=0;i<list_guiBarItemBeans_newtobuy_three.size();i++){
							areasbuythree[i]=list_guiBarItemBeans_newtobuy_three.get(i).getTitle();
					      }
			        sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					ArrayAdapter<CharSequence> spinnerAdapterbuythree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuythree);
					spinnerAdapterbuythree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_issuetrade_type_tobuy_three.setAdapter(spinnerAdapterbuythree);
					spinner_issuetrade_type_tobuy_three.setSelection(0);
				    if (list_guiBarItemBeans_newtobuy_three.size()==0){
				    	spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
				    }else{
				    	spinner_issuetrade_type_tobuy_three.setVisibility(View.VISIBLE);
				    }
					break;
			default:
				break;
			
			}
			
			
		}
	}
	
	/**
	 * Holds the current panel key. setCurrentInforView only records it, and changeView only
	 * toggles layouts. Keys 47 and 48 are recorded for back handling after company views and have
	 * no case in changeView.
	 */
	public class ChangeInformationView {
		private int currentview;
		/**
		 * Records the key only. Callers pair it with changeView and an animation when the screen
		 * must change.
		 */
		public void setCurrentInforView(int current){
			currentview = current;
		}
		
		public int getCurrentInforView(){
			return currentview;
		} 
		
		/**
		 * Shows the layout for one key and hides the ones it competes with. Unknown keys,
		 * including 47 and 48, change nothing.
		 */
		public void changeView(int current){
			switch (current) {
			case 40:
				layout_gq_content.setVisibility(View.VISIBLE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.GONE);
				break;
			// Keys 41 to 43 switch among the three tab layouts and hide the detail layouts. They
			// leave layout_gq_content as it is.
			case 41:
				layout_gq_newTrade.setVisibility(View.VISIBLE);
				layout_gq_newToBuy.setVisibility(View.GONE);
				layout_gq_issueTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			case 42:
				layout_gq_newTrade.setVisibility(View.GONE);
				layout_gq_newToBuy.setVisibility(View.VISIBLE);
				layout_gq_issueTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			case 43:
				layout_gq_issueTrade.setVisibility(View.VISIBLE);
				layout_gq_newToBuy.setVisibility(View.GONE);
				layout_gq_newTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			// Keys 44 and 45 hide the content area, so a detail screen covers the tabs until key
			// 40 shows them again.
			case 44:
				layout_gq_content.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.VISIBLE);
				break;
			case 45:
				layout_gq_content.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.VISIBLE);
				layout_gq_comment.setVisibility(View.GONE);
				break;
			// The comments panel replaces the product detail. Going back restores key 45.
			case 46:
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.VISIBLE);
				break;
				
			default:
				break;
			}
		}
	}

	/**
	 * Most clicks in this view come here and are dispatched by view id.
	 */
	@Override
	public void onClick(View v) {
		// Read before any case changes the current key, and used as the start of each panel
		// animation.
		int beforeview = changeInformationView.getCurrentInforView();
		int id=v.getId();
		switch (id) {
		// Adds the comment to the top of the list at once, then sends it. A reply of "ok" or
		// "error" only shows a toast, so the local row stays either way.
		case R.id.btn_comment_publish:
			// Empty text is rejected with a toast and nothing is sent.
			if (!edit_comment_content.getText().toString().equals("")){
				LinearLayout commentItem = (LinearLayout) inflater.inflate(R.layout.layout_comment_item, null);
				ImageView imageview_comment_portrait = (ImageView) commentItem.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView) commentItem.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_addtime = (TextView) commentItem.findViewById(R.id.tv_comment_addtime_item);
				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				tv_comment_content.setText(edit_comment_content.getText().toString());
				// "hh" is the 12-hour clock, so 14:05 on 3 May shows as "05-03   02:05".
				SimpleDateFormat sDateFormat    =   new SimpleDateFormat("MM-dd   hh:mm");     
				String    date    =    sDateFormat.format(new    Date());  
				tv_comment_addtime.setText(date);
				// Index 0 puts the new comment above the loaded ones.
				layout_comment_content.addView(commentItem, 0);
				
				try {
					// Sends the product id from prodetailBean, the login code and the UTF-8
					// encoded text with the fixed tid=2. A product detail must have been loaded
					// before this runs.
					commentURL=commentURL_1+"&tid="+2+"&zptsid="+prodetailBean.getId()+"&we="+MainActivity.loginMD5Code+
							"&content="+URLEncoder.encode(edit_comment_content.getText().toString(), "utf8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				addDataToView(ACTION_SENDDATA_COMMENT, commentURL);
				
			}else{
				Toast.makeText(mContext, "请输入评论内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		// Records key 48, so the next back tap returns to key 47 through returnCompanyDetail.
		case R.id.tv_company_address:
			changeInformationView.setCurrentInforView(48);
			companyChangeListener.remoteLoadMap();
			break;
		
		// Switches to the supply list and makes it the panel to restore after a detail.
		case R.id.btn_gq_new_trade:
			currentBtn = 0;
			changeButtonBackground.changeButtonBackground(currentBtn);
			changeInformationView.setCurrentInforView(41);
			beforeContentView = changeInformationView.getCurrentInforView();
			changeInformationView.changeView(41);
			animation.startChangeAnimationForMap(beforeview, 41);
			break;
		// The first tap fetches the buy list, and MSG_ADDDATANEWTOBUYLIST then switches panels.
		// Until the buy guide bar has set newtobuyURL, a tap does nothing.
		case R.id.btn_gq_new_tobuy:
			currentBtn = 1;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			// Later taps only switch to panel 42 and animate.
			if (isFirstClickNewtobuy) {
				if (newtobuyURL!=null) {
					addDataToView(ACTION_GETDATA_NEWTOBUYLIST, newtobuyURL);
					isFirstClickNewtobuy = false;
				}
			}else {
				changeInformationView.setCurrentInforView(42);
				beforeContentView = changeInformationView.getCurrentInforView();
				changeInformationView.changeView(42);
				animation.startChangeAnimationForMap(beforeview, 42);
			}
			break;
		// Needs a login code. Each opening starts a fresh IssueTradeInformationBean, resets both
		// level 1 spinners to 0 and defaults the category id to the first guide item of the active
		// form type.
		case R.id.btn_gq_issue_trade:
			if (MainActivity.loginMD5Code==null) {
				Toast.makeText(mContext, "请登陆后在发布!", Toast.LENGTH_SHORT).show();
			}else {
				currentBtn = 2;
				changeButtonBackground.changeButtonBackground(currentBtn);
				// A new bean drops values saved by an earlier visit. The text fields keep their
				// contents until a successful publish clears them.
				issueTradeInformationBean = new IssueTradeInformationBean();
				// The animate flag makes the listener fire even when position 0 is already
				// selected, so the breadcrumb and level 2 are rebuilt.
				spinner_issuetrade_type.setSelection(0,true);
				spinner_issuetrade_type_tobuy.setSelection(0,true);
				if (issue_tradeOrTobuy) {
					issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				}else {
					issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());
				}
				changeInformationView.setCurrentInforView(43);
				beforeContentView = changeInformationView.getCurrentInforView();
				changeInformationView.changeView(43);
				animation.startChangeAnimationForMap(beforeview, 43);
			}
			break;
		// Tapping the category label clears the choice and opens the supply picker overlay. A
		// category must then be picked again before submitting.
		case R.id.spinner_information_issuetrade_text:
			Log.e("内容", "发布供应");
			receadd=null;
			btn_information_kce_pr.setVisibility(View.VISIBLE);
			break;
			
		case R.id.spinner_information_issuetrade_tobuy_text:
			Log.e("内容", "发布c");
			receadd=null;
			btn_information_kce_buy.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_issuetrade_upload_choose:
			Intent intent = new Intent();
			intent.setType("image/*");
			// Opens an image picker through MainActivity with request code 1.
			intent.setAction(Intent.ACTION_GET_CONTENT);
			((MainActivity) mContext).startActivityForResult(intent, 1);
			break;
		// Uploads only when a path was set by setUpoadPriviewImageView and the file exists.
		case R.id.btn_issuetrade_upload_upload:
			if (filepath!=null) {
				File file = new File(filepath);
				if (file.exists()) {
					// Kept in a field, because submitIssuetrade reads the upload result from this
					// task. A non-null post means an upload was started, not that it finished.
					post = new HttpMultipartPost(mContext, filepath);
					post.execute(uploadImageURL);
					}
			}
			break;
		case R.id.btn_issuetrade_submit:
			submitIssuetrade();
			break;
		case R.id.btn_more_addproduce_canclev:
			btn_information_kce_pr.setVisibility(View.GONE);
			break;
			
		case R.id.btn_more_addproduce_canclevs:
			btn_information_kce_pr.setVisibility(View.GONE);
			break;
			
		case R.id.btn_more_addbuy_canclev:
			btn_information_kce_buy.setVisibility(View.GONE);
			break;
			
		case R.id.btn_more_addbuy_canclevs:
			btn_information_kce_buy.setVisibility(View.GONE);
			break;
		// Hands the company id to companyChangeListener and records key 47, which back handling
		// returns from through returnTradeProdetail.
		case R.id.tv_produce_detail_companyname:
			companydetailURL = companydetailURL_1+prodetailBean.getGs_id();
			companyChangeListener.changeTo(21, companydetailURL);
			changeInformationView.setCurrentInforView(47);
			break;
		// ACTION_CALL places the call directly rather than opening the dialer.
		case R.id.tv_produce_detail_telnumber:
			if (tv_prodetail_telephone.getText()!=null){
				String number = tv_prodetail_telephone.getText().toString().trim();
				// The shown text is trimmed and passed as it is in a tel: URI.
				Intent callIntent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+number));
				mContext.startActivity(callIntent);
			}
			break;
		// Loads the first 15 comments (p=0) of the open product and switches to the comments
		// panel.
		case R.id.btn_prodetail_comment:
			// t=2 matches the type used when posting a product comment.
			commentContentURL = commentContentURL_1+"&d="+prodetailBean.getId()+"&n=15&p=0"+"&t=2";
			addDataToView(ACTION_GETDATA_COMMENTCONTENT, commentContentURL);
			changeInformationView.setCurrentInforView(46);
			changeInformationView.changeView(46);
			animation.startChangeAnimationForMap(beforeview, 46);
			break;
		// Shares the product title shown in the detail panel as plain text through a chooser.
		case R.id.btn_prodetail_share:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			shareIntent.putExtra(Intent.EXTRA_TEXT, ((TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_title)).getText());
			mContext.startActivity(Intent.createChooser(shareIntent, "分享"));
			break;
		// Both search buttons share this id, and the tag chosen in initview picks the list.
		case R.id.btn_search_inside_search_1:
			// Supply search, scoped to currentNewTradeId. The footer is hidden because search
			// results are not paged.
			if (v.getTag().equals("newtrade")) {
			
			try {
				if (!edit_search_inside_newtrade.getText().toString().equals("")){

					newtrade_searchURL = newtrade_searchURL_1+
					URLEncoder.encode(edit_search_inside_newtrade.getText().toString(),"utf8")+"&u="+currentNewTradeId;
					Log.v("地址", newtrade_searchURL);
					addDataToView(ACTION_GETDATA_SEARCH_NEWTRADE, newtrade_searchURL);
					// Hidden at once, before the search reply arrives.
					layout_list_newtrade_footer.setVisibility(View.GONE);
				}else {
					Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
				
			}else if (v.getTag().equals("newtobuy")) {
			try {
				if (!edit_search_inside_newtobuy.getText().toString().equals("")){
				
					
					newtobuy_searchURL = newtobuy_searchURL_1+
					URLEncoder.encode(edit_search_inside_newtobuy.getText().toString(),"utf8")+"&t="+currentGuideId_newtobuy;
					Log.v("地址", newtobuy_searchURL);
					addDataToView(ACTION_GETDATA_SEARCH_NEWTOBUY, newtobuy_searchURL);
					layout_list_newtobuy_footer.setVisibility(View.GONE);
				}else {
					Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			}
			break;
		// Back handling by current key. From 44 or 45 it returns to the content area and makes
		// beforeContentView current again. From 46 it returns to the product detail. From 47 and
		// 48 it hands over to companyChangeListener.
		case R.id.btn_logo_revert:
			if (changeInformationView.getCurrentInforView()==44){
				// A buy detail opened from a company page returns there. The flag is cleared and
				// key 47 is recorded.
				if (MainActivity.isCompanyClickTobuy){
					companyChangeListener.returnCompanyTobuy();
					MainActivity.isCompanyClickTobuy = false;
					changeInformationView.setCurrentInforView(47);
				}else{
				changeInformationView.setCurrentInforView(40);
				changeInformationView.changeView(40);
				animation.startChangeAnimationForMap(beforeview, 40);
				// After showing the content area, the remembered list key becomes current again,
				// so the next back tap matches none of these cases.
				changeInformationView.setCurrentInforView(beforeContentView);
				disRevetButton();
				disTitleBar();
				showBotButton();
				}
			}else if (changeInformationView.getCurrentInforView()==45){
				changeInformationView.setCurrentInforView(40);
				changeInformationView.changeView(40);
				animation.startChangeAnimationForMap(beforeview, 40);
				changeInformationView.setCurrentInforView(beforeContentView);
				disRevetButton();
				disTitleBar();
				showBotButton();
			}else if (changeInformationView.getCurrentInforView()==46){
				edit_comment_content.setText("");
				changeInformationView.setCurrentInforView(45);
				changeInformationView.changeView(45);
				animation.startChangeAnimationForMap(beforeview, changeInformationView.getCurrentInforView());
			}else if (changeInformationView.getCurrentInforView()==47){
				companyChangeListener.returnTradeProdetail();
			}else if (changeInformationView.getCurrentInforView()==48){
				changeInformationView.setCurrentInforView(47);
				companyChangeListener.returnCompanyDetail();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each of these six helpers posts one what code to MainActivity.mainHandler, which changes
	 * MainActivity's own bars and buttons.
	 */
	public void showRevetButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	public void disRevetButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	public void showTitleBar(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.TITLEBARAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	public void disTitleBar(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.TITLEBARDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	public void showBotButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNSAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	public void disBotButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNSDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	
	/**
	 * The root layout, which the caller places on screen.
	 */
	public LinearLayout getInformationView(){
		return informationView;
	}
	
	/**
	 * Callable from worker threads. Messages are handled on the handler's thread, in the order
	 * they are posted.
	 */
	public void sendHandlerMessage(int msgwhat){
		Message msg = informationHandler.obtainMessage();
		msg.what = msgwhat;
		informationHandler.sendMessage(msg);
	}
	/**
	 * Last image upload task started from the issue form. It is replaced on each upload tap.
	 */
	private HttpMultipartPost post = null;
	/**
	 * Checks the issue form and posts it. It needs a login, a picked category, a title and
	 * content, and for supply also a price and a started upload. The names of missing fields are
	 * collected into one toast; missing title and price give "标题,价格,不能为空！". Otherwise it builds a
	 * GET URL with the encoded fields and sends it on a worker thread.
	 */
	public void submitIssuetrade(){
		String isNullResult = "";
		if (MainActivity.loginMD5Code==null) {
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		}
		else {
			// The text "null" counts as missing, just like an unpicked category.
			if(receadd == null || receadd.equals("null")){
				isNullResult += "分类,";
			}else{
				issueTradeInformationBean.setTid(receadd);
				// The same id is stored both as text and as int. parseInt needs receadd to be a
				// decimal number.
				issueTradeInformationBean.setTypeId(Integer.parseInt(receadd));
			}
			// Blank text, or the literal text "null", counts as empty for every text field checked
			// here.
			if (edit_issuetrade_title.getText().toString().trim().equals("")||edit_issuetrade_title.getText().toString().trim().equals("null")) {
				isNullResult += "标题,";
			} else {
				issueTradeInformationBean.setTitle(edit_issuetrade_title.getText().toString());
			}
			// Price is required only on the supply form, and that form is the only one to send it.
			if (issue_tradeOrTobuy) {
				if (edit_issuetrade_price.getText().toString().trim().equals("")||edit_issuetrade_price.getText().toString().trim().equals("null")) {
					isNullResult += "价格,";
				} else {
					issueTradeInformationBean.setPrice(edit_issuetrade_price.getText().toString());
				}
			}
			if (edit_issuetrade_content.getText().toString().trim().equals("")||edit_issuetrade_content.getText().toString().trim().equals("null")) {
				isNullResult += "内容,";
			} else {
				issueTradeInformationBean.setContent(edit_issuetrade_content.getText().toString());
			}
			issueTradeInformationBean.setMd5code(MainActivity.loginMD5Code);
			// Supply needs an upload task. Its result is read at submit time, so an upload still
			// in progress gives whatever getUploadResult returns then.
			if (issue_tradeOrTobuy) {
				if (post!=null) {
				issueTradeInformationBean.setPhotoURL(post.getUploadResult());
				}else {
					isNullResult+="图片,";
				}
			}
			// An empty collector means every required field passed.
			if (isNullResult.trim()
					.equals("")) {
				// Buy URL: title, content, typeId and login code. The one-argument
				// URLEncoder.encode uses the platform's default charset.
				if (!issue_tradeOrTobuy) {
					newtobuy_issuetradeURL = newtobuy_issuetradeURL_1 
							+ "&title="
							+ URLEncoder.encode(issueTradeInformationBean.getTitle())
							+ "&content="
							+ URLEncoder.encode(issueTradeInformationBean.getContent())
							+ "&typeId=" + issueTradeInformationBean.getTypeId()
							+ "&we=" + issueTradeInformationBean.getMd5code();
					addDataToView(ACTION_SENDDATA_ISSUETRADE, newtobuy_issuetradeURL);
				}else {
					// Supply URL: login code, tid, title, content, price and the photo result from
					// the upload task.
					newtrade_issuetradeURL = newtrade_issuetradeURL_1
							+ "&we="+ issueTradeInformationBean.getMd5code()
							+ "&tid="+ issueTradeInformationBean.getTid()
							+ "&title="+ URLEncoder.encode(issueTradeInformationBean.getTitle())
							+ "&content="+ URLEncoder.encode(issueTradeInformationBean.getContent())
							+ "&price="+ URLEncoder.encode(issueTradeInformationBean.getPrice())
							+ "&photo="+ issueTradeInformationBean.getPhotoURL();
					addDataToView(ACTION_SENDDATA_ISSUETRADE,newtrade_issuetradeURL);
				}
			} else {
				// The toast lists every missing field, each ending in a comma, followed by the
				// final phrase.
				isNullResult += "不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	/**
	 * Clears only the three text fields. Spinner choices and receadd are left as they are.
	 */
	public void cleanIssuetradeInfor(){
		edit_issuetrade_title.setText(null);
		edit_issuetrade_price.setText(null);
		edit_issuetrade_content.setText(null);
	}
	
	/**
	 * Fills the buy detail panel from newTobuyInforDetailBean. The title and time are plain text,
	 * the content is rendered from HTML, the full page loads into the WebView, and the phone
	 * button starts a call.
	 */
	public void addDataToNewtobuyDetail() {
		TextView tv_newtobuy_detail_title = (TextView) layout_gq_inforDetail
				.findViewById(R.id.tv_information_detail_title);
		TextView tv_newtobuy_detail_time = (TextView) layout_gq_inforDetail
				.findViewById(R.id.tv_information_detail_time);
		TextView tv_newtobuy_detail_content = (TextView) layout_gq_inforDetail
				.findViewById(R.id.tv_information_detail_content);
		WebView webView_tv_information_detail_content=(WebView)layout_gq_inforDetail
				.findViewById(R.id.webView_tv_information_detail_content);
		
		// Built from the bean id with t=3, for example d=57 for an item whose id is 57.
		newsdetail_content_URL=newsdetail_content_URL_1+newTobuyInforDetailBean.getId()+"&t=3";
		webView_tv_information_detail_content.setScrollBarStyle(View.SCROLL_AXIS_NONE);
		webView_tv_information_detail_content.loadUrl(newsdetail_content_URL);
		Button btn_newtobuy_detail_phone = (Button) layout_gq_inforDetail
				.findViewById(R.id.btn_information_detail_phone);

		tv_newtobuy_detail_title.setText(newTobuyInforDetailBean.getTitle());
		tv_newtobuy_detail_time.setText(newTobuyInforDetailBean.getAddTime());
		// Html.fromHtml turns the HTML in the content into styled text.
		tv_newtobuy_detail_content.setText(Html
				.fromHtml(newTobuyInforDetailBean.getContent()));
		btn_newtobuy_detail_phone.setText("联系电话："
				+ newTobuyInforDetailBean.getTel());
		btn_newtobuy_detail_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null phone number, or the text "null", makes the button do nothing.
				if (newTobuyInforDetailBean.getTel() != null && !newTobuyInforDetailBean.getTel().toString().equals("null")) {
					String number = newTobuyInforDetailBean.getTel().toString().trim();
					Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ number));
					mContext.startActivity(callIntent);
					
				} 
			}
		});
	}

	/**
	 * Draws any drawable into a new bitmap at its intrinsic size. Opaque drawables use RGB_565,
	 * two bytes per pixel, and others ARGB_8888, four bytes; an opaque 100x100 drawable takes
	 * 20000 bytes instead of 40000. createBitmap throws when the width or height is not positive,
	 * as with a drawable that has no intrinsic size (-1).
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// A drawable that is not opaque keeps its alpha by using the four-byte format.
		Bitmap.Config config =
				drawable.getOpacity() != PixelFormat.OPAQUE
						? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		// The bitmap is drawn with the drawable's bounds set to its full size, so nothing is
		// scaled.
		Bitmap newbitmap = Bitmap.createBitmap(w, h, config);
		Canvas canvas = new Canvas(newbitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);

		return newbitmap;
	}
	
	/**
	 * Rebuilds the comment list from list_commentItemBeans. A null list leaves it empty.
	 */
	public void addViewToCommentView(){
		// Clears old rows first, including any added locally by the publish button.
		layout_comment_content.removeAllViews();
		
		if (list_commentItemBeans!=null){
		for (int i = 0; i < list_commentItemBeans.size(); i++) {
			CommentItemBean commentItemBean = list_commentItemBeans.get(i);
			LinearLayout commentItem = (LinearLayout) inflater.inflate(R.layout.layout_comment_item, null);
			ImageView imageview_comment_portrait = (ImageView) commentItem.findViewById(R.id.image_comment_content_item);
			TextView tv_comment_content = (TextView) commentItem.findViewById(R.id.tv_comment_content_item);
			TextView tv_comment_time = (TextView) commentItem.findViewById(R.id.tv_comment_addtime_item);
			TextView tv_comment_name=(TextView)commentItem.findViewById(R.id.tv_comment_name_item);
			
			// A blank thumbnail shows the default portrait. Otherwise the image loads in the
			// background, with the default portrait as fallback.
			if (!commentItemBean.getThumbnail().trim().equals("")) {
				AsynImageLoader asynImageLoader = new AsynImageLoader();
				asynImageLoader.showImageAsyn(imageview_comment_portrait,
						commentItemBean.getThumbnail(),R.drawable.portrait1);
				imageview_comment_portrait.setVisibility(View.VISIBLE);
			} else {
				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				imageview_comment_portrait.setVisibility(View.VISIBLE);
			}
			imageview_comment_portrait.setVisibility(View.VISIBLE);
			tv_comment_content.setText(commentItemBean.getContent());
			tv_comment_time.setText(commentItemBean.getAddTime());
			tv_comment_name.setText(commentItemBean.getMailbox());
			
			layout_comment_content.addView(commentItem);
		}
	}
	}
	
	/**
	 * Fills the product detail from prodetailBean: the company name, phone, price and title, the
	 * full article in the WebView, and the thumbnail gallery.
	 */
	public void addDataToProdetail() {
		TextView tv_prodetail_title = (TextView) layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_title);
		TextView tv_prodetail_content = (TextView) layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_content); 
		TextView tv_prodetail_price = (TextView) layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_price);
		TextView tv_prodetial_companyname=(TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_companyname);
		tv_prodetial_companyname.setText(prodetailBean.getGsName());
		layout_produce_progress =(FrameLayout) layout_gq_produceDetail.findViewById(R.id.layout_produce_progress);
		webview_produce_detail_content = (WebView) layout_gq_produceDetail.findViewById(R.id.webview_produce_detail_content);
		
		
		// JavaScript and file access are turned on before the page loads, so they apply to that
		// page.
		webview_produce_detail_content.getSettings().setJavaScriptEnabled(true);
		webview_produce_detail_content.setScrollBarStyle(View.SCROLL_AXIS_NONE);
		
		WebSettings webSettings = webview_produce_detail_content.getSettings();
		// Built-in zoom controls are off, so the page cannot be pinch-zoomed.
		webSettings.setAllowFileAccess(true); 
		webSettings.setBuiltInZoomControls(false); 
		webview_produce_detail_content.setWebChromeClient(new WebChromeClient());
		webview_produce_detail_content.setWebViewClient(new NewsDetailWebViewClient());
		webview_produce_detail_content.setBackgroundColor(Color.TRANSPARENT);
		// Article page for the product id with t=2. This local variable hides the field of the
		// same name.
		String newsdetail_content_URL = "http://app.example/"+app_die+"/androidapi/indexticlecshow.php?w="+app_id+"&d="+prodetailBean.getId()+"&t=2";
		webview_produce_detail_content.loadUrl(newsdetail_content_URL);
		
		tv_prodetail_content.setText("000");
		tv_prodetail_telephone.setText(prodetailBean.getGstel());
		tv_prodetail_price.setText(prodetailBean.getPrice());
		tv_prodetail_title.setText(prodetailBean.getTitle());

		
		// Gallery images come from the bean's thumbnail list, and tapping one opens it full size.
		prodetailGalleryAdapter = new ProdetailGalleryAdapter(mContext, prodetailBean.getMthumb());

		gallery_gq_prodetail.setAdapter(prodetailGalleryAdapter);
	}
	
	/**
	 * Switches the issue form between supply (button 1) and buy (button 2). Supply shows the
	 * upload, price and supply category label. Buy hides them and shows the buy category label.
	 * Both reset the matching level 1 spinner and default the category id to its first guide item.
	 */
	public class IssueTradeOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

		public void onCheckedChanged(RadioGroup radioGroup, int ID) {
			// The checked button is read again from the group rather than taken from the ID
			// parameter.
			int radiobtnId = radioGroup.getCheckedRadioButtonId();
			if (radiobtnId == radioBtn_issueTrade_1.getId()){
				layout_infor_issuetrade_upload.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_text.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_tobuy_text.setVisibility(View.GONE);
				information_issuetrade_price.setVisibility(View.VISIBLE);
				edit_information_issuetrade_price.setVisibility(View.VISIBLE);
				// Resets the supply picker to its first category, which rebuilds the breadcrumb
				// and level 2.
				spinner_issuetrade_type.setSelection(0,true);
				issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				issue_tradeOrTobuy = true;
			}else if (radiobtnId == radioBtn_issueTrade_2.getId()){
				layout_infor_issuetrade_upload.setVisibility(View.GONE);
				information_issuetrade_price.setVisibility(View.GONE);
				edit_information_issuetrade_price.setVisibility(View.GONE);
				spinner_issuetrade_type_text.setVisibility(View.GONE);
				spinner_issuetrade_type_tobuy_text.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_tobuy.setSelection(0,true);
				// Needs the buy guide list, which is why this listener is attached only after that
				// list has loaded.
				issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());
				issue_tradeOrTobuy = false;
			}
		}
		
	}
	
}
