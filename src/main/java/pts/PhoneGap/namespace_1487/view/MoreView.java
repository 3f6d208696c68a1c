/*
 * Builds and drives the "more" screen: the constructor inflates one layout that holds many
 * FrameLayout panels, and ChangeMoreView plus ChangeAnimation switch between them using integer
 * panel codes (50 is the main list). onClick is the single dispatch point for almost every
 * control. Network work goes through addDataToView, which starts a MoreRunnable thread that
 * fetches with GetDateFromHttp, parses with ParseDate into fields of this object, and then posts a
 * code to MoreHandler so the views are updated on the handler's thread. Login state lives in
 * static fields mirrored into MainActivity, and the three cascaded category pickers share receadd,
 * areaURLtwo and areaURLtwo_1.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_1487.ChangeDepotImageActivity;
import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.MapDepotImageActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_1487.adapter.MapDepotGridAdapter;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.control.ChangeAnimation;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.control.GetDateFromNative;
import pts.PhoneGap.namespace_1487.control.HttpMultipartPost;
import pts.PhoneGap.namespace_1487.control.ParseDate;
import pts.PhoneGap.namespace_1487.model.AboutBean;
import pts.PhoneGap.namespace_1487.model.CertiBean;
import pts.PhoneGap.namespace_1487.model.FeedbackInformationBean;
import pts.PhoneGap.namespace_1487.model.IssueTradeInformationBean;
import pts.PhoneGap.namespace_1487.model.LoginInformationBean;
import pts.PhoneGap.namespace_1487.model.MapDepotItemBean;
import pts.PhoneGap.namespace_1487.model.RegisterInformationBean;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBeanthree;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBeantwo;

/**
 * initview registers this instance as the click listener on nearly every button, row and tappable
 * text, so each tap arrives in onClick and is told apart by view id.
 */
public class MoreView implements View.OnClickListener {
	private final static File FILE_PATH = null;
	private final static String FILE_NAME = null;
	/**
	 * Static so background threads and other classes can post to it through sendHandlerMessage;
	 * each constructor replaces it, so it refers to the handler of the most recently built
	 * MoreView.
	 */
	public static MoreHandler moreHandler;
	private LayoutInflater inflater;
	private Context mContext;
	private LinearLayout moreView;
	/** 跳转 **/
	public static final int JUMPTOMORECONTENTTWO = 0;// 提交供求
	public static final int JUMPTOMORECONTENTTHREE = 1;
	public static final int JUMPTOMORECONTENTFOUR = 2;
	public static final int JUMPTOMORECONTENTFIVE = 3;
	/** 所有线程的handler **/
	public static final int MSG_PROGRESSAPPEAR = 500;
	public static final int MSG_PROGRESSDISAPPEAR = 501;
	public static final int MSG_PROGRESSDISAPPEAR_TWO = 5010;
	/** 获取数据 **/
	public static final int ACTION_GETDATA_ABOUTUS = 540;
	public static final int ACTION_GETDATA_CONTACTUS = 541;
	public static final int ACTION_GETDATA_SERVICE = 542;
	public static final int ACTION_GETDATA_REGISTER_SPINNER = 544 ;
	public static final int ACTION_GETDATA_MAPDEPOT = 547;
	public static final int ACTION_GETDATA_SPINNER = 550;
	public static final int ACTION_GETDATA_TOBUY_SPINNER = 552;
	public static final int ACTION_GETDATA_VERSION = 551;
	public static final int ACTION_GETDATA_CERTI = 5420;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_TWO = 5440;//获取联动二级注册
	public static final int ACTION_GETDATA_REGISTER_SPINNER_THREE = 5441;//获取联动三级注册
	public static final int ACTION_GETDATA_REGISTER_SPINNER_FOUR = 5442;//获取联动四级注册
	/** 发送数据 **/
	public static final int ACTION_SENDDATA_FEEDBACK = 543;
	public static final int ACTION_SENDDATA_REGISTER = 545;
	public static final int ACTION_SENDDATA_LOGIN = 546;
	public static final int ACTION_SENDDATA_ADDPRODUCE = 548;
	public static final int ACTION_SENDDATA_ADDTOBUY = 549;
	/**
	 * MoreHandler handles this code by calling onClick with the register button, reopening a fresh
	 * registration form.
	 */
	public static final int ACTION_SENDDATA_REGISTER_R = 5450;//刷新注册
	/**发送登录请求消息**/
	public static final int MSG_LOGINSUCCESS = 507 ;//登录成功请求消息
	public static final int MSG_REGISTERSUCCESS = 506;//注册成功请求消息
	public static final int MSG_QUITVISIBLE = 508;//显示登出
	public static final int MSG_QUITGONE = 509;//显示注册按钮
	/**发送添加界面数据**/
	public static final int MSG_ADDDATA_ABOUTUS = 502 ;
	public static final int MSG_ADDDATA_SERVICE = 503 ;
	public static final int MSG_ADDDATA_CONTACTUS = 504 ;
	public static final int MSG_ADDDATA_MAPDEPOT = 510 ;
	public static final int MSG_ADDDATA_ADDSPINNER = 511 ;
	public static final int MSG_ADDDATA_ADDSPINNER_TWO = 5110 ;//供求显示
	public static final int MSG_ADDDATA_CERTI = 5030 ;//荣誉资质
	/**
	 * Fill the first, second and third level of the registration region spinners from
	 * list_spinnerAreaBeans, list_spinnerAreaBeanstwo and list_spinnerAreaBeansthree.
	 */
	public static final int MSG_ADDDATASPINNERADAPTER = 505 ;
	public static final int MSG_ADDDATASPINNERADAPTER_TWO = 5050 ;//二级注册存储
	public static final int MSG_ADDDATASPINNERADAPTER_THREE = 5051 ;//三级注册存储
	/**
	 * The TWO and THREE variants have handler cases that fill the second and third level spinners
	 * of the supply form; 7051 and 7052 do the same for the demand form.
	 */
	public static final int MSG_ADDPRODUCE_INNERADAPTER = 6050;//发布供应联动消息
	public static final int MSG_ADDPRODUCE_INNERADAPTER_TWO = 6051;//发布供应联动二消息
	public static final int MSG_ADDPRODUCE_INNERADAPTER_THREE = 6052;//发布供应联动三消息
	public static final int MSG_ADDBUY_INNERADAPTER = 7050;//发布供求联动消息
	public static final int MSG_ADDBUY_INNERADAPTER_TWO = 7051;//发布供求联动二消息
	public static final int MSG_ADDBUY_INNERADAPTER_THREE = 7052;//发布供求联动三消息
	/** 发布供应spinner **/
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER = 6440;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO = 6441;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE = 6442;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_FOUR = 6443;
	/** 发布供求spinner **/
	public static final int ACTION_ADDBUY_REGISTER_SPINNER = 7440;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_TWO = 7441;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_THREE = 7442;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_FOUR = 7443;
	/**跳转主界面**/
	public static final int JUMPTOMORECONINDEX = 553 ;
	// add some information bean
	private AboutBean aboutBean = null;
	private AboutBean serviceBean = null;
	private CertiBean certiBean = null;
	private AboutBean contactusBean = null;
	private FeedbackInformationBean feedbackInformationBean = null;
	// add all sort of layout
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private ParseDate parseDate;
	/**
	 * Panels swapped by ChangeMoreView; every one except the progress overlay is also a value in
	 * layoutMap.
	 */
	private FrameLayout layout_more_progress;
	private FrameLayout layout_more_content;
	private FrameLayout layout_di_certificate;// 荣誉资质
	private ImageView layout_dimg_certificate;// 荣誉资质
	private FrameLayout layout_more_login;
	private FrameLayout layout_more_register;
	private FrameLayout layout_more_feedback;
	private FrameLayout layout_more_addproduce;
	private FrameLayout layout_more_addtobuy;
	private FrameLayout layout_more_aboutus;
	private FrameLayout layout_more_contatcus;
	private FrameLayout layout_more_service;
	private FrameLayout layout_more_mapdepot;
	private FrameLayout layout_more_contactus_map;
	/**
	 * Overlays holding the cascaded category spinners of the register, supply and demand forms;
	 * tapping the category text shows one, and the two cancel buttons of each form hide it.
	 */
	private FrameLayout btn_more_register_kce;
	private FrameLayout btn_more_register_kce_pr;
	private FrameLayout btn_more_register_kce_buy;
	
	// all sort of button
	private static Button btn_more_login;
	private static Button btn_more_quit;
	private static Button btn_more_register;
	private Button btn_more_certificate;
	private Button btn_more_register_canclev;
	private Button btn_more_register_canclevs;
	private Button btn_more_feedback;
	private Button btn_more_aboutus;// 关于我们
	private Button btn_more_contactus;// 联系我们
	private Button btn_more_service;// 服务中心
	private Button btn_more_mapdepot;// 图片库
	private Button btn_more_version;// 版本更新
	private Button btn_more_addproduce_canclev;
	private Button btn_more_addproduce_canclevs;
	private Button btn_more_addbuy_canclev;
	private Button btn_more_addbuy_canclevs;
	private Button btn_more_addproduce;
	private Button btn_more_addtobuy;
	private Button btn_feedback_submit;
	private Button btn_login_cancle;
	private Button btn_login_login;
	private Button btn_register_cancle;
	private Button btn_register_register;
	private Button btn_addproduce_choose;
	private Button btn_addproduce_upload;
	private Button btn_addproduce_submit;
	private Button btn_addtobuy_submit;
	private Button btn_contactus_mobile;// 联系我们
	private Button btn_contactus_phone;// 联系我们
	private Button btn_contactus_qq;// 联系方式
	private Button btn_contactus_map;// 打开地图窗口
	// add all sort of edittext
	private EditText edit_more_register_id;// 注册账号信息
	private EditText edit_more_register_password;// 注册账号密码
	private EditText edit_more_register_comorperson;// 注册公司个人
	private EditText edit_more_register_contact;// 注册联系人
	private EditText edit_more_register_tel;// 注册电话
	private EditText edit_more_register_abstracts;// 注册简介
	private EditText edit_more_register_mobile;// 注册手机
	private EditText edit_more_login_id;// 登录账号信息
	private EditText edit_more_login_password;// 登录密码
	// add a layout map
	private HashMap<Integer, FrameLayout> layoutMap;
	/**
	 * Takes two panel codes and animates from the first panel to the second.
	 */
	private ChangeAnimation animation;
	// add a gridview
	private GridView gridview_more_mapdepot;
	/** 主页的LinearLayout **/
	private LinearLayout ltn_more_feedback;
	private LinearLayout ltn_more_addproduce;
	private LinearLayout ltn_more_addtobuy;
	private LinearLayout ltn_more_aboutus;
	private LinearLayout ltn_more_contactus;
	private LinearLayout ltn_more_service;
	private LinearLayout ltn_more_mapdepot;
	private LinearLayout ltn_more_version;
	private LinearLayout ltn_more_certificate;
	//供应初始化
	private TextView spinner_addtobuy_ctext;
	private TextView spinner_more_addtobuy_text;
	private TextView spinner_register_ctext;
	private TextView spinner_register_text;
	private TextView spinner_addproduce_ctext;
	private TextView spinner_more_addproduce_text;
	private EditText edit_addproduce_title;
	private EditText edit_addproduce_price;
	private EditText edit_addproduce_content;
	private ImageView imageView_addproduce_priview;
	private EditText edit_addtobuy_title;
	private EditText edit_addtobuy_price;
	private EditText edit_addtobuy_content;

	/**
	 * Four demand-form category levels; the listener only handles the first three.
	 */
	private Spinner spinner_addtobuy;
	private Spinner spinner_addtobuy_two;
	private Spinner spinner_addtobuy_three;
	private Spinner spinner_addtobuy_four;
	
	/**
	 * Registration region levels; levels two and three stay hidden until a fetch for them returns
	 * items.
	 */
	private Spinner spinner_register;
	private Spinner spinner_register_two;
	private Spinner spinner_register_three;
	
	/**
	 * Supply-form category levels, wired to the same shared listener as the other spinners.
	 */
	private Spinner spinner_addproduce;
	private Spinner spinner_addproduce_two;
	private Spinner spinner_addproduce_three;
	private Spinner spinner_addproduce_four;

	// add a gridview adapter
	public MapDepotGridAdapter mapDepotGridAdapter;
	// add a asynImageLoader
	private AsynImageLoader asynImageLoader = null;
	// add a viewOnItemClickListener
	private ViewOnItemClickListener viewOnItemClickListener;
	// add a spinner onitemselect listener
	private SpinnerOnItemSelectedListener spinnerOnItemSelectedListener;
	// add a changemoreview
	public ChangeMoreView changeMoreView;
	/**
	 * Complete URL for the next-level fetch: areaURLtwo_1 followed by the id selected at the
	 * current level.
	 */
	private String areaURLtwo = null;
	/**
	 * Query prefix ending in "&d="; onClick sets it to the member, product or buy classification
	 * when the matching category text is tapped, so the most recently opened picker decides which
	 * classification later fetches use.
	 */
	private String areaURLtwo_1 = null;
	/**
	 * Id of the deepest category chosen in any of the three pickers, kept as a String;
	 * registration sends it as the region, and the supply and demand submits send it as the
	 * category.
	 */
	private String receadd = null;
	/**
	 * Despite their names these three hold breadcrumb text for levels one, two and three; each
	 * deeper level appends ">" and its title to the level above.
	 */
	private String areaURLtwoo = null;
	private String areaURLtwor = null;
	private String areaURLtwot = null;
	// add all kind of url
	private String aboutusURL = null;
	private String contactusURL = null;
	private String serviceURL = null;
	private String certificateURL = null;//荣誉资质
	private String feedbackURL_1 = null;
	private String feedbackURL = null;
	private String loginURL_1 = null;//登录
	private String loginURL = null;
	private String registerURL_1 = null;//注册
	private String registerURL = null;
	private String areaURL = null;
	private String spinnerURL = null;//发布供应
	private String spinner_tobuy_URL = null;// 发布供求
	private String mapdepotURL = null;// 图片库
	private String addtobuyURL_1 = null;// 发布供求
	private String addtobuyURL = null;// 发布供求
	private String addproduceURL_1 = null;// 发布供应
	private String addproduceURL = null;// 发布供应
	private String versionURL = null;// 版本检测
	private String uploadImageURL = null;// 图片上传
	private String contactus_mapURL = null;
	private String contactus_mapURL_1 = null;
	// add data lists
	private List<SpinnerAreaBean> list_spinnerAreaBeans = null;//注册一级地区
	private List<GuideBarItemBean> list_spinnerItems = null;//发布供应一级地区
	private List<SpinnerAreaBeantwo> list_spinnerAreaBeanstwo = null;//注册二级地区
	private List<GuideBarItemBeantwo> list_spinnerItemstwo = null;//发布供应二级地区
	private List<SpinnerAreaBeanthree> list_spinnerAreaBeansthree = null;//注册三级地区
	private List<GuideBarItemBeanthree> list_spinnerItemsthree = null;//发布供应三级地区
	private List<GuideBarItemBean> list_tobuy_spinnerItems = null;// 发布供求spinner里面的item数据
	private List<GuideBarItemBeantwo> list_tobuy_spinnerItemstwo = null;// 发布供求spinnertwo里面的item数据
	private List<GuideBarItemBeanthree> list_tobuy_spinnerItemsthree = null;// 发布供求spinnerthree里面的item数据
	private List<MapDepotItemBean> list_mapDepotItemBeans = null;//图片库
	// add all sort of informationbean
	private RegisterInformationBean registerInformationBean = null;
	private LoginInformationBean loginInformationBean = null;
	private IssueTradeInformationBean addProduceInformatonBean = null;
	private IssueTradeInformationBean addTobuyInformationBean = null;
	// add a spinner text
	private String[] spinner_text;
	private String[] spinner_tobuy_text;
	/**
	 * Set by parseRegisterResult on the worker thread and read and reset by run right after, so
	 * one successful reply produces one MSG_REGISTERSUCCESS.
	 */
	private boolean isRegistSuccess = false ;//注册是否成功
	// add a image upload
	private String filepath = null ;
	/**
	 * Last upload task started; sendDataAddProduce treats null as "no picture" and otherwise sends
	 * its upload result as the photo parameter.
	 */
	private HttpMultipartPost post = null ;
	// add map view
	private String app_die = null ;
	private String app_id = null ;
	private String app_key = null ;
	/**
	 * Its view is added to the map panel in initview, and the address button loads a URL into it.
	 */
	private MapView contactus_mapview = null ;
	/** 登录用户信息 **/
	public static String loginIdc = null;
	public static String loginMD5Codec = null;
	public static String loginMD5Code = null;
	public static String loginId = null;
	/**
	 * Order matters: views must be inflated before initview looks them up, and moreHandler and the
	 * data helpers must exist before initview, because initview posts a handler message and starts
	 * the first region fetch.
	 */
	public MoreView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		moreView = (LinearLayout) inflater.inflate(R.layout.layout_more, null);
		changeMoreView = new ChangeMoreView();
		changeMoreView.setCurrentMoreView(50);
		moreHandler = new MoreHandler();
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);
		parseDate = new ParseDate();
		initview();
	}

	public static boolean isEmail(String strEmail) {
		String strPattern = "^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	/**
	 * Reads the resource strings, builds the URLs, looks up every panel and control, registers
	 * listeners, and starts the first-level region fetch; the constructor calls it once.
	 */
	public void initview() {
		/** resource string **/
		app_die = mContext.getResources().getString(R.string.app_die) ;
		app_id = mContext.getResources().getString(R.string.app_id) ;
		app_key = mContext.getResources().getString(R.string.app_key) ;
		/** add some url **/
		aboutusURL = "http://portal.example/"+app_die+"/androidapi/indexpage.php?w="+app_id+"&d=1";//关于我们
		contactusURL = "http://portal.example/"+app_die+"/androidapi/indexpage.php?w="+app_id+"&d=2";//联系我们
		serviceURL = "http://portal.example/"+app_die+"/androidapi/indexpage.php?w="+app_id+"&d=3";//服务中心
		certificateURL = "http://portal.example/"+app_die+"/androidapi/indexcertificate.php?w="+app_id; //荣誉资质
		feedbackURL_1 = "http://portal.example/"+app_die+"/androidapi/indexfeedback.php?w="+app_id;//用户反馈
		loginURL_1 = "http://portal.example/"+app_die+"/androidapi/indexlogin.php?w="+app_id; //用户登录
		registerURL_1 = "http://portal.example/"+app_die+"/androidapi/indexregister.php?w="+app_id;//用户注册
		mapdepotURL = "http://portal.example/"+app_die+"/androidapi/indexgalleryc.php?w="+app_id+"&n=100&p=0" ;//图片库
		areaURL = "http://portal.example/"+app_key+"/app_date/region.txt";//注册一级地区
		// Starts as the member classification because registration is the first picker to fetch
		// deeper levels; onClick swaps it when another picker is opened.
		areaURLtwo_1 = "http://portal.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=member&d=";//注册地区多级
		spinnerURL = "http://portal.example/"+app_key+"/app_date/product.txt";//发布供应一级分类
		spinner_tobuy_URL = "http://portal.example/"+app_key+"/app_date/buy.txt" ;//发布供求一级分类
		addtobuyURL_1 = "http://portal.example/"+app_die+"/androidapi/indexbuy_add.php?w="+app_id ;//发布供求
		addproduceURL_1 = "http://portal.example/"+app_die+"/androidapi/indexproductadd.php?w="+app_id ;//发布供应
		versionURL = "http://portal.example/"+app_die+"/androidapi/update_app.php?id="+app_id+"&update_keyword=1";//版本获取
		contactus_mapURL_1 = "http://portal.example/"+app_die+"/androidapi/company_man.php?w="+app_id+"&d=";//地址跳转
		uploadImageURL = "http://portal.example/"+app_key+"/application/product/upload_cniyv.php?image=1&middle=440-440&thumb=120-120";//图片上传
		/** 得到所有的Layout **/
		layout_more_progress = (FrameLayout) moreView
				.findViewById(R.id.layout_more_progress);//动画显示进度
		layout_more_content = (FrameLayout) moreView
				.findViewById(R.id.layout_more_content);//主页显示
		layout_more_login = (FrameLayout) moreView
				.findViewById(R.id.layout_more_login);
		layout_more_register = (FrameLayout) moreView
				.findViewById(R.id.layout_more_register);
		layout_more_addproduce = (FrameLayout) moreView
				.findViewById(R.id.layout_more_addproduce);
		layout_more_addtobuy = (FrameLayout) moreView
				.findViewById(R.id.layout_more_addtobuy);
		layout_more_feedback = (FrameLayout) moreView
				.findViewById(R.id.layout_more_feedback);
		layout_more_aboutus = (FrameLayout) moreView
				.findViewById(R.id.layout_more_aboutus);
		layout_more_contatcus = (FrameLayout) moreView
				.findViewById(R.id.layout_more_contactus);
		layout_more_service = (FrameLayout) moreView
				.findViewById(R.id.layout_more_service);
		layout_more_mapdepot = (FrameLayout) moreView
				.findViewById(R.id.layout_more_mapdepot);
		// Certificate panel, code 159; the image inside it opens a full view when tapped.
		layout_di_certificate = (FrameLayout) moreView.findViewById(R.id.layout_di_certificate);//荣誉资质
		layout_dimg_certificate = (ImageView) moreView.findViewById(R.id.layout_dimg_certificate);//图片
		layout_dimg_certificate.setOnClickListener(this);
		layout_more_login = (FrameLayout) moreView
				.findViewById(R.id.layout_more_login);
		layout_more_contactus_map = (FrameLayout) moreView
				.findViewById(R.id.layout_more_contactus_map);//地图
		
		// 把所有的Layout add进一个layoutMap当中
		layoutMap = new HashMap<Integer, FrameLayout>();
		layoutMap.put(50, layout_more_content);
		layoutMap.put(52, layout_more_login);
		layoutMap.put(51, layout_more_register);
		layoutMap.put(53, layout_more_addproduce);
		layoutMap.put(54, layout_more_addtobuy);
		layoutMap.put(55, layout_more_feedback);
		layoutMap.put(56, layout_more_aboutus);
		layoutMap.put(57, layout_more_contatcus);
		layoutMap.put(58, layout_more_service);
		layoutMap.put(59, layout_more_mapdepot);
		// Two keys for the same panel let the back handling tell which page the map was opened
		// from: 157 returns to 57 (contact) and 160 returns to 58 (service).
		layoutMap.put(157, layout_more_contactus_map);
		layoutMap.put(160, layout_more_contactus_map);
		layoutMap.put(159, layout_di_certificate);//荣誉资质
		// Created after all panels are in the map, so every code used later has an entry.
		animation = new ChangeAnimation(mContext, layoutMap);
		// 得到所有的Button
		btn_more_register_canclev = (Button) moreView.findViewById(R.id.btn_more_register_canclev);
		btn_more_register_canclevs = (Button) moreView.findViewById(R.id.btn_more_register_canclevs);
		btn_more_register_canclev.setOnClickListener(this);
		btn_more_register_canclevs.setOnClickListener(this);
		btn_more_addproduce_canclev = (Button) layout_more_addproduce.findViewById(R.id.btn_more_addproduce_canclev);
		btn_more_addproduce_canclevs = (Button) layout_more_addproduce.findViewById(R.id.btn_more_addproduce_canclevs);
		btn_more_addproduce_canclev.setOnClickListener(this);
		btn_more_addproduce_canclevs.setOnClickListener(this);
		btn_more_addbuy_canclev = (Button) layout_more_addtobuy.findViewById(R.id.btn_more_addbuy_canclev);
		btn_more_addbuy_canclevs = (Button) layout_more_addtobuy.findViewById(R.id.btn_more_addbuy_canclevs);
		btn_more_addbuy_canclev.setOnClickListener(this);
		btn_more_addbuy_canclevs.setOnClickListener(this);
		spinner_addtobuy_ctext = (TextView) layout_more_addtobuy.findViewById(R.id.spinner_addtobuy_ctext);
		spinner_more_addtobuy_text = (TextView) layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy_text);
		spinner_more_addtobuy_text.setOnClickListener(this);
		
		// The login, logout and register buttons are static fields, so MoreHandler's login-state
		// cases can toggle them.
		btn_more_login = (Button) moreView.findViewById(R.id.btn_more_login);
		btn_more_quit = (Button) moreView.findViewById(R.id.btn_more_quit);
		btn_more_register = (Button) moreView
				.findViewById(R.id.btn_more_register);
		btn_more_feedback = (Button) moreView
				.findViewById(R.id.btn_more_feedback);
		ltn_more_feedback = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_feedback);
		btn_more_addproduce = (Button) moreView
				.findViewById(R.id.btn_more_addproduce);
		ltn_more_addproduce = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_addproduce);
		btn_more_addtobuy = (Button) moreView.findViewById(R.id.btn_more_addtobuy);
		ltn_more_addtobuy = (LinearLayout) moreView.findViewById(R.id.ltn_more_addtobuy);
		btn_more_aboutus = (Button) moreView.findViewById(R.id.btn_more_aboutus);
		ltn_more_aboutus = (LinearLayout) moreView.findViewById(R.id.ltn_more_aboutus);
		btn_more_contactus = (Button) moreView.findViewById(R.id.btn_more_contactus);
		ltn_more_contactus = (LinearLayout) moreView.findViewById(R.id.ltn_more_contactus);
		btn_more_service = (Button) moreView.findViewById(R.id.btn_more_service);
		ltn_more_service = (LinearLayout) moreView.findViewById(R.id.ltn_more_service);
		btn_more_mapdepot = (Button) moreView.findViewById(R.id.btn_more_mapdepot);
		ltn_more_mapdepot = (LinearLayout) moreView.findViewById(R.id.ltn_more_mapdepot);
		btn_more_version = (Button) moreView.findViewById(R.id.btn_more_version);
		ltn_more_version = (LinearLayout) moreView.findViewById(R.id.ltn_more_version);
		// The submit and cancel buttons are looked up inside their own panels; their ids reach
		// onClick, which reads the form fields.
		btn_feedback_submit = (Button) moreView.findViewById(R.id.btn_more_feedback_submit);// 提交反馈
		btn_login_cancle = (Button) layout_more_login.findViewById(R.id.btn_more_login_cancle);//取消登录
		btn_register_register = (Button) layout_more_register.findViewById(R.id.btn_more_register_register);//提交注册信息
		btn_login_login = (Button) layout_more_login.findViewById(R.id.btn_more_login_login);//提交登录信息
		btn_register_cancle = (Button) layout_more_register.findViewById(R.id.btn_more_register_cancle);//取消提交注册信息
		// 荣誉资质
		btn_more_certificate = (Button) layout_more_content.findViewById(R.id.btn_more_certificate);
		btn_more_certificate.setOnClickListener(this);
		ltn_more_certificate = (LinearLayout) moreView.findViewById(R.id.ltn_more_certificate);
		ltn_more_certificate.setOnClickListener(this);
		// 给主页所有的按钮添加监听事件
		btn_more_login.setOnClickListener(this);
		// Logout shares its onClick case with the JUMPTOMORECONTENTFOUR message, which replays a
		// tap on this button.
		btn_more_quit.setOnClickListener(this);
		btn_more_register.setOnClickListener(this);
		btn_more_addproduce.setOnClickListener(this);
		ltn_more_addproduce.setOnClickListener(this);
		btn_more_addtobuy.setOnClickListener(this);
		ltn_more_addtobuy.setOnClickListener(this);
		btn_more_feedback.setOnClickListener(this);
		ltn_more_feedback.setOnClickListener(this);
		btn_more_aboutus.setOnClickListener(this);
		ltn_more_aboutus.setOnClickListener(this);
		btn_more_contactus.setOnClickListener(this);
		ltn_more_contactus.setOnClickListener(this);
		btn_more_service.setOnClickListener(this);
		ltn_more_service.setOnClickListener(this);
		btn_more_mapdepot.setOnClickListener(this);
		ltn_more_mapdepot.setOnClickListener(this);
		btn_more_version.setOnClickListener(this);
		ltn_more_version.setOnClickListener(this);
		btn_feedback_submit.setOnClickListener(this);
		btn_login_cancle.setOnClickListener(this);
		btn_login_login.setOnClickListener(this);
		btn_register_cancle.setOnClickListener(this);
		btn_register_register.setOnClickListener(this);
		// 根据id找到gridview
		gridview_more_mapdepot = (GridView) moreView
				.findViewById(R.id.gridview_more_mapdepot);
		// Breadcrumb views for the register and supply pickers; the demand picker's breadcrumb was
		// looked up above.
		spinner_register_ctext = (TextView) layout_more_register.findViewById(R.id.spinner_register_ctext);
		spinner_addproduce_ctext = (TextView) layout_more_addproduce.findViewById(R.id.spinner_addproduce_ctext);
		// Created here so the about page and feedback form have a bean before any fetch or submit.
		aboutBean = new AboutBean();
		feedbackInformationBean = new FeedbackInformationBean();
		// 注册部分东西
		btn_more_register_kce = (FrameLayout) layout_more_register.findViewById(R.id.btn_more_register_kce);
		// The region spinners live inside the register panel; levels two and three start hidden
		// and are shown by their adapter messages.
		spinner_register = (Spinner) layout_more_register.findViewById(R.id.spinner_register_area);
		spinner_register_two = (Spinner) layout_more_register.findViewById(R.id.spinner_register_area_two);
		spinner_register_three = (Spinner) layout_more_register.findViewById(R.id.spinner_register_area_three);
		spinner_register_text = (TextView) layout_more_register.findViewById(R.id.spinner_register_area_text);
		spinner_register_text.setOnClickListener(this);
		// The region list reaches spinner_register only through a handler message, which the
		// handler's thread processes after this method returns, so the listener set just below is
		// attached before the first selection is reported.
		addDataToView(ACTION_GETDATA_REGISTER_SPINNER,null);
		// One listener serves all ten spinners and tells them apart by the parent's id.
		spinnerOnItemSelectedListener = new SpinnerOnItemSelectedListener();
		spinner_register.setOnItemSelectedListener(spinnerOnItemSelectedListener);//注册一级分类
		spinner_register_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);//注册二级分类
		spinner_register_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);//注册三级分类
		// Read only by addDataToRegisterInforBean, except that parseRegisterResult also takes the
		// account field as the new login id.
		edit_more_register_id = (EditText) layout_more_register.findViewById(R.id.edit_more_register_id);//注册账号
		edit_more_register_password = (EditText) layout_more_register.findViewById(R.id.edit_more_register_password);//注册密码
		edit_more_register_comorperson = (EditText) layout_more_register.findViewById(R.id.edit_more_register_comorperson);//公司名
		edit_more_register_contact = (EditText) layout_more_register.findViewById(R.id.edit_more_register_contact);//联系人
		edit_more_register_tel = (EditText) layout_more_register.findViewById(R.id.edit_more_register_telephone);//联系电话
		edit_more_register_abstracts = (EditText) layout_more_register.findViewById(R.id.edit_more_register_abstracts);//公司简介
		edit_more_register_mobile = (EditText) layout_more_register.findViewById(R.id.edit_more_register_mobilephone);//手机号码
		// 登录部分东西
		edit_more_login_id = (EditText) layout_more_login.findViewById(R.id.edit_more_login_id_2);//账号
		// The login fields are cleared after a successful login, on cancel and from MoreHandler.
		edit_more_login_password = (EditText) layout_more_login.findViewById(R.id.edit_more_login_password_2);//密码
		// 发布供应
		spinner_addproduce = (Spinner) layout_more_addproduce.findViewById(R.id.spinner_more_addproduce);
		// The shared listener fills levels two and three after a fetch; level four is registered
		// but has no case of its own in the listener.
		spinner_addproduce_two = (Spinner) layout_more_addproduce.findViewById(R.id.spinner_more_addproduce_two);
		spinner_addproduce_three = (Spinner) layout_more_addproduce.findViewById(R.id.spinner_more_addproduce_three);
		spinner_addproduce_four = (Spinner) layout_more_addproduce.findViewById(R.id.spinner_more_addproduce_four);
		spinner_more_addproduce_text = (TextView) layout_more_addproduce.findViewById(R.id.spinner_more_addproduce_text);
		spinner_more_addproduce_text.setOnClickListener(this);
		//发布供求
		spinner_addtobuy = (Spinner) layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy);//供求一级
		spinner_addtobuy_two = (Spinner) layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy_two);//供求二级
		spinner_addtobuy_three = (Spinner) layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy_three);//供求三级
		spinner_addtobuy_four = (Spinner) layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy_four);//供求四级
		// 发布供应
		edit_addproduce_title = (EditText) layout_more_addproduce.findViewById(R.id.edit_more_addproduce_title);//供应名称
		edit_addproduce_price = (EditText) layout_more_addproduce.findViewById(R.id.edit_more_addproduce_price);//供应价格
		edit_addproduce_content = (EditText) layout_more_addproduce.findViewById(R.id.edit_more_addproduce_content);//供应内容
		btn_more_register_kce_pr = (FrameLayout) layout_more_addproduce.findViewById(R.id.btn_more_register_kce_pr);
		btn_more_register_kce_buy = (FrameLayout) layout_more_addtobuy.findViewById(R.id.btn_more_register_kce_buy);
		//发布供求
		edit_addtobuy_title = (EditText) layout_more_addtobuy.findViewById(R.id.edit_more_addtobuy_title);//供求名称
		// The price field of the demand form is looked up but not sent by sendDataAddtobuy.
		edit_addtobuy_price = (EditText) layout_more_addtobuy.findViewById(R.id.edit_more_addtobuy_price);//供求价格
		edit_addtobuy_content = (EditText) layout_more_addtobuy.findViewById(R.id.edit_more_addtobuy_content);//供求内容
		btn_addproduce_submit = (Button) layout_more_addproduce.findViewById(R.id.btn_more_addproduce_submit);//提交供应信息
		btn_addtobuy_submit = (Button) layout_more_addtobuy.findViewById(R.id.btn_more_addtobuy_submit);//提交供求信息
		btn_addproduce_choose = (Button) layout_more_addproduce.findViewById(R.id.btn_more_addproduce_choose);
		btn_addproduce_upload = (Button) layout_more_addproduce.findViewById(R.id.btn_more_addproduce_upload);
		imageView_addproduce_priview = (ImageView) layout_more_addproduce.findViewById(R.id.image_more_addproduce_priview);
		btn_addproduce_submit.setOnClickListener(this);
		btn_addtobuy_submit.setOnClickListener(this);
		btn_addproduce_choose.setOnClickListener(this);
		btn_addproduce_upload.setOnClickListener(this);
		spinner_addproduce.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_four.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_four.setOnItemSelectedListener(spinnerOnItemSelectedListener);

		// 图片库点击事件
		viewOnItemClickListener = new ViewOnItemClickListener();
		// Opens the tapped gallery image full screen by passing its pixels to another activity.
		gridview_more_mapdepot.setOnItemClickListener(viewOnItemClickListener);
		// 联系我们
		btn_contactus_map = (Button) layout_more_contatcus.findViewById(R.id.btn_contactus_address);
		btn_contactus_mobile = (Button) layout_more_contatcus.findViewById(R.id.btn_contactus_mobile);
		btn_contactus_phone = (Button) layout_more_contatcus.findViewById(R.id.btn_contactus_phone);
		btn_contactus_qq = (Button) layout_more_contatcus.findViewById(R.id.btn_contactus_qq);
		btn_contactus_map.setOnClickListener(this);
		btn_contactus_mobile.setOnClickListener(this);
		btn_contactus_phone.setOnClickListener(this);
		btn_contactus_qq.setOnClickListener(this);
		//地图
		contactus_mapview = new MapView(mContext);
		// The map view is added once, and each tap on the address button loads new content into
		// it.
		layout_more_contactus_map.addView(contactus_mapview.getMapView());
		// Hides the progress overlay at start; the message is queued and handled after the
		// constructor returns.
		try {
			sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
		} catch (Exception e) {
			
		}
	}

	// 返回LinearLayout
	public LinearLayout getMoreView() {
		// The caller adds this root view to its own layout; all panels are children of it.
		return moreView;
	}
    
	//显示登录
	public void uyeView() {
		// Resets to the logged-out state: clears the id and code here and in MainActivity and
		// swaps the logout button back to login and register, matching the logout case of onClick.
		btn_more_login.setVisibility(View.VISIBLE);
		loginId = null;
		loginMD5Code = null;
		MainActivity.loginId = null;
		MainActivity.loginMD5Code = null;
		btn_more_quit.setVisibility(View.GONE);
		btn_more_register.setVisibility(View.VISIBLE);
	}

	// 动画切换和Button监听
	@Override
	public void onClick(View v) {
		// Read before any case changes the code, so each animation runs from the panel that was on
		// screen to the new one.
		int beforeview = changeMoreView.getCurrentMoreView();
		int id = v.getId();
		switch (id) {
		// Opens registration with a fresh bean and pre-fills the region with the first region's
		// id; any exception, such as the region list still being empty, is swallowed and the tap
		// does nothing further.
		case R.id.btn_more_register:
			try{
				showRevetButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView.setCurrentMoreView(51);
				changeMoreView.changeMoreView(51);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				// Selecting position 0 again restarts the region picker from its first entry.
				spinner_register.setSelection(0);
				// The list stays null until the first-level region fetch started in initview
				// succeeds.
				if (null != list_spinnerAreaBeans) {
					registerInformationBean.setSheng(String.valueOf(list_spinnerAreaBeans.get(0).getId()));
				}
			}catch(Exception e){
				
			}
			break;
		// The bean is replaced on each attempt, so an empty field is not filled with a value from
		// a previous attempt.
		case R.id.btn_more_login_login:
			loginInformationBean = new LoginInformationBean();
			sendDataForLogin();
			break;
		case R.id.btn_more_login:
			showRevetButton();
			changeMoreView.setCurrentMoreView(52);
			changeMoreView.changeMoreView(52);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;
		case R.id.btn_more_login_cancle:
			cleanLoginEditText();
			disRevetButton();
			changeMoreView.setCurrentMoreView(50);
			changeMoreView.changeMoreView(50);
			animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
			break;
		// Points the next-level fetches at the product classification and opens the supply picker
		// overlay; the demand and register cases below do the same for their classification.
		case R.id.spinner_more_addproduce_text:
			Log.v("内容", "多级产品");
			areaURLtwo_1 = null ;
			areaURLtwo_1 = "http://portal.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=product&d=";
			btn_more_register_kce_pr.setVisibility(View.VISIBLE);
			break;
		case R.id.spinner_more_addtobuy_text:
			Log.v("内容", "多级供应");
			areaURLtwo_1 = null ;
			areaURLtwo_1 = "http://portal.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=buy&d=";
			btn_more_register_kce_buy.setVisibility(View.VISIBLE);
			break;
		case R.id.spinner_register_area_text:
			Log.v("内容", "多级注册");
			areaURLtwo_1 = null ;
			areaURLtwo_1 = "http://portal.example/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=member&d=";
			btn_more_register_kce.setVisibility(View.VISIBLE);
			break;
		// Validation and sending happen in addDataToRegisterInforBean; the panel changes only
		// after the server confirms success.
		case R.id.btn_more_register_register:
			addDataToRegisterInforBean();
			break;
		// Feedback needs no data from the server, so the panel switches at once.
		case R.id.ltn_more_feedback:
		case R.id.btn_more_feedback:
			showRevetButton();
			changeMoreView.setCurrentMoreView(55);
			changeMoreView.changeMoreView(55);
			animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
			break;
		// Requires a login code; otherwise only a centered toast appears. On entry the text
		// fields, chosen file and picker overlay are reset, and both first-level category lists
		// are fetched.
		case R.id.ltn_more_addproduce:
		case R.id.btn_more_addproduce:
			if (MainActivity.loginMD5Code != null) {
				edit_addproduce_content.setText(null);
				edit_addproduce_price.setText(null);
				edit_addproduce_title.setText(null);
				filepath = null ;
				btn_more_register_kce_pr.setVisibility(View.GONE);
				addProduceInformatonBean = new IssueTradeInformationBean();
				showRevetButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView.setCurrentMoreView(53);
				changeMoreView.changeMoreView(53);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				// Both lists are fetched on every open, each on its own thread with its own
				// progress messages.
				addDataToView(ACTION_GETDATA_SPINNER,null);
				addDataToView(ACTION_GETDATA_TOBUY_SPINNER,null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			break;
		// Same gate as the supply form, but the text fields are not cleared here;
		// cleanAddtobuyInfor clears them when leaving through the back button.
		case R.id.ltn_more_addtobuy:
		case R.id.btn_more_addtobuy:
			if (MainActivity.loginMD5Code != null) {
				btn_more_register_kce_buy.setVisibility(View.GONE);
				addTobuyInformationBean = new IssueTradeInformationBean();
				showRevetButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView.setCurrentMoreView(54);
				changeMoreView.changeMoreView(54);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER,null);
				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

			break;
		// These cases only start a fetch; the panel switch happens in MoreHandler once the reply
		// is parsed.
		case R.id.ltn_more_aboutus:
		case R.id.btn_more_aboutus:
			addDataToView(ACTION_GETDATA_ABOUTUS,aboutusURL);
			break;
		case R.id.ltn_more_contactus:
		case R.id.btn_more_contactus:
			addDataToView(ACTION_GETDATA_CONTACTUS,contactusURL);
			break;
		case R.id.ltn_more_service:
		case R.id.btn_more_service:
			addDataToView(ACTION_GETDATA_SERVICE,serviceURL);
			break;
		case R.id.ltn_more_mapdepot:
		case R.id.btn_more_mapdepot:
			addDataToView(ACTION_GETDATA_MAPDEPOT,mapdepotURL);
			break;
		case R.id.ltn_more_version:
		case R.id.btn_more_version:
			addDataToView(ACTION_GETDATA_VERSION,versionURL);
			break;
		// The back button is requested before the fetch, and the certificate handler case does not
		// request it again.
		case R.id.ltn_more_certificate:
		case R.id.btn_more_certificate:
			showRevetButton();
			addDataToView(ACTION_GETDATA_CERTI,certificateURL);
			break;
		case R.id.btn_more_feedback_submit:
			sendDataFeedback();
			break;
		// Same steps as uyeView.
		case R.id.btn_more_quit:
			btn_more_login.setVisibility(View.VISIBLE);
			loginId = null;
			loginMD5Code = null;
			MainActivity.loginId = null;
			MainActivity.loginMD5Code = null;
			btn_more_quit.setVisibility(View.GONE);
			btn_more_register.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_more_register_cancle:
			cleanEditText();
			disRevetButton();
			changeMoreView.setCurrentMoreView(50);
			changeMoreView.changeMoreView(50);
			animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
			break;
		// Opens an image picker with request code 2; the result goes to MainActivity, and this
		// class only receives a path through setUpoadPriviewImageView.
		case R.id.btn_more_addproduce_choose:
			Intent intent = new Intent();  
            /* 开启Pictures画面Type设定为image */  
            intent.setType("image/*");  
            /* 使用Intent.ACTION_GET_CONTENT这个Action */   
            intent.setAction(Intent.ACTION_GET_CONTENT);   
        	((MainActivity)mContext).startActivityForResult(intent, 2);
			break;
		// Starts an upload of the chosen file only when a path was set and the file exists on
		// disk; every tap starts a new task and replaces post.
		case R.id.btn_more_addproduce_upload:
			if(filepath != null){
				 File file=new File(filepath);
				 if(file.exists()){
					 post = new HttpMultipartPost(mContext,filepath);
				     post.execute(uploadImageURL);
				 }
			}
			break;
		case R.id.btn_more_addproduce_submit:
			sendDataAddProduce();
			break;
		case R.id.btn_more_addtobuy_submit:// 供求界面的提交按钮
			sendDataAddtobuy();
			break;
		case R.id.btn_more_register_canclev:
			btn_more_register_kce.setVisibility(View.GONE);
			break;
		case R.id.btn_more_register_canclevs:
			btn_more_register_kce.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addproduce_canclev:
			btn_more_register_kce_pr.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addproduce_canclevs:
			btn_more_register_kce_pr.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addbuy_canclev:
			btn_more_register_kce_buy.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addbuy_canclevs:
			btn_more_register_kce_buy.setVisibility(View.GONE);
			break;
		// Back button: first clears the form of the panel being left, then map panels return to
		// the page they came from, and any other panel returns to the main list.
		case R.id.btn_logo_revert:
			 btn_more_register_kce.setVisibility(View.GONE);//隐藏注册多级分类
			if (changeMoreView.getCurrentMoreView() == 53) {
				cleanAddproduceInfor();
			} else if (changeMoreView.getCurrentMoreView() == 54) {
				cleanAddtobuyInfor();
			} else if (changeMoreView.getCurrentMoreView() == 55) {
				cleanFeedbackInfor();
			}
			// Codes 157 and 160 are checked after the form-clearing branches, so the clearing does
			// not affect these panels.
			if (changeMoreView.getCurrentMoreView() == 157) {
				changeMoreView.setCurrentMoreView(57);
				changeMoreView.changeMoreView(57);
				animation.startChangeAnimationForMap(157, 57);
			} else if (changeMoreView.getCurrentMoreView() == 160) {
				// changeMoreView(58) does not touch the map panel, so it is hidden explicitly
				// below.
				changeMoreView.setCurrentMoreView(58);
				changeMoreView.changeMoreView(58);
				animation.startChangeAnimationForMap(160, 58);
				layout_more_contactus_map.setVisibility(View.GONE);
			} else {
				// All other panels, including about, service and the gallery, return to the main
				// list and hide the back button.
				disRevetButton();
				changeMoreView.setCurrentMoreView(50);
				changeMoreView.changeMoreView(50);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
			}
			break;
		// 联系我们的地址点击跳转
		case R.id.btn_contactus_address:
			// Loads the company map URL and shows panel 157; the animation always starts from the
			// contact page, since the address button lives there.
			showRevetButton();
			contactus_mapURL = contactus_mapURL_1;
			contactus_mapview.loadMap(contactus_mapURL);
			changeMoreView.setCurrentMoreView(157);
			changeMoreView.changeMoreView(157);
			animation.startChangeAnimationForMap(57, 157);
			break;
		case R.id.btn_contactus_phone:
			// addDataContactUs writes the bean's text into this button, so a text reading "null"
			// is also treated as missing; otherwise the trimmed text is dialed with a CALL intent.
			if(btn_contactus_phone.getText() != null&&!(btn_contactus_phone.getText().toString().equals("null"))){
				String number = btn_contactus_phone.getText().toString().trim();
	            Intent intent_two = new Intent("android.intent.action.CALL",  
	        	Uri.parse("tel:" + number));
	        	mContext.startActivity(intent_two);
			}
			break;
		case R.id.btn_contactus_mobile:
			if(btn_contactus_mobile.getText() != null&&!(btn_contactus_mobile.getText().toString().equals("null"))){
				String number = btn_contactus_mobile.getText().toString().trim();
	            Intent intent_two = new Intent("android.intent.action.CALL",  
	        	Uri.parse("tel:" + number));
	        	mContext.startActivity(intent_two);
			}
			break;
		// Opens the certificate image full screen by compressing its bitmap to PNG bytes and
		// sending them as the "imagephoto" extra; when the image has no drawable nothing starts.
		case R.id.layout_dimg_certificate:
			Intent intentc = new Intent(mContext, ChangeDepotImageActivity.class);
			intentc.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			Bundle bundle_c = new Bundle();
			BitmapDrawable drawable = (BitmapDrawable) layout_dimg_certificate.getDrawable();// 获取ImageView上的图片
			if (drawable != null) {
				Bitmap bitmap = drawable.getBitmap();// 从drawable中取得bitmap图片
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);//100为原来的图片质量，这里相当于没压缩。
				byte[] bitmapByte = baos.toByteArray();// 得到需要传的图片byte数据
				intentc.putExtra("imagephoto", bitmapByte);// 传递
				mContext.startActivity(intentc);
			}
		}
	}
 /**
  * Also hides the registration picker overlay, then asks MainActivity's handler to show the back
  * button.
  */
 public void showRevetButton(){
		btn_more_register_kce.setVisibility(View.GONE);
     Message msg = MainActivity.mainHandler.obtainMessage();
     msg.what = MainActivity.REVERTAPPEAR;
     MainActivity.mainHandler.sendMessage(msg);
 }
 
 /**
  * Counterpart of showRevetButton: hides the registration picker overlay and asks MainActivity's
  * handler to hide the back button.
  */
 public void disRevetButton(){
	 btn_more_register_kce.setVisibility(View.GONE);
     Message msg = MainActivity.mainHandler.obtainMessage();
     msg.what = MainActivity.REVERTDISAPPEAR;
     MainActivity.mainHandler.sendMessage(msg);
 }
	// 向moreHandler发送消息
	public void sendHandlerMessage(int what) {
		// Can be called from any thread; the handler runs the message on its own thread, which is
		// how MoreRunnable hands view updates back.
		Message msg = moreHandler.obtainMessage();
		msg.what = what;
		moreHandler.sendMessage(msg);
	}

	/**
	 * Leaves the picker state alone; only the three text fields are emptied.
	 */
	public void cleanAddtobuyInfor() {
		edit_addtobuy_content.setText(null);
		edit_addtobuy_price.setText(null);
		edit_addtobuy_title.setText(null);
	}
	/**
	 * Also drops the preview and file path, so the upload button does nothing until a new image is
	 * chosen.
	 */
	public void cleanAddproduceInfor() {
		edit_addproduce_content.setText(null);
		edit_addproduce_price.setText(null);
		edit_addproduce_title.setText(null);
		imageView_addproduce_priview.setImageBitmap(null);
		filepath  = null ;
	}

	/**
	 * Looks the feedback fields up on each call instead of keeping them in fields.
	 */
	public void cleanFeedbackInfor() {
		EditText edit_feedback_contact = (EditText) layout_more_feedback.findViewById(R.id.edit_more_feedback_contact);
		EditText edit_feedback_phone = (EditText) layout_more_feedback.findViewById(R.id.edit_more_feedback_phone);
		EditText edit_feedback_mail = (EditText) layout_more_feedback.findViewById(R.id.edit_more_feedback_mail);
		EditText edit_feedback_content = (EditText) layout_more_feedback.findViewById(R.id.edit_more_feedback_content);
		edit_feedback_contact.setText("");
		edit_feedback_phone.setText("");
		edit_feedback_mail.setText("");
		edit_feedback_content.setText("");
	}

	// 切换时候显示相应的界面
	public class ChangeMoreView {
		/**
		 * Panel code of the screen currently shown; it changes only through setCurrentMoreView.
		 */
		private int currentMoreView;

		/**
		 * Callers set the code and then call changeMoreView with the same value; the stored code
		 * is what the back handling and later animations read.
		 */
		public void setCurrentMoreView(int current) {
			currentMoreView = current;
		}

		public int getCurrentMoreView() {
			return currentMoreView;
		}

		/**
		 * Apart from code 50, each case hides the main list and shows one panel, hiding only the
		 * panels it names; panels shown earlier stay visible until code 50 hides them all. An
		 * unknown code changes nothing.
		 */
		public void changeMoreView(int current) {
			switch (current) {
			// The only case that hides every panel, so returning to the main list resets whatever
			// was shown before.
			case 50:
				layout_more_content.setVisibility(View.VISIBLE);
				layout_more_login.setVisibility(View.GONE);
				layout_di_certificate.setVisibility(View.GONE);
				layout_more_register.setVisibility(View.GONE);
				layout_more_feedback.setVisibility(View.GONE);
				layout_more_aboutus.setVisibility(View.GONE);
				layout_more_contatcus.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.GONE);
				layout_more_mapdepot.setVisibility(View.GONE);
				layout_more_addproduce.setVisibility(View.GONE);
				layout_more_addtobuy.setVisibility(View.GONE);
				layout_more_contactus_map.setVisibility(View.GONE);
				break;
			case 51:
				layout_more_content.setVisibility(View.GONE);
				layout_more_register.setVisibility(View.VISIBLE);
				break;
			case 52:
				layout_more_content.setVisibility(View.GONE);
				layout_more_login.setVisibility(View.VISIBLE);
				break;
			case 53:
				layout_more_content.setVisibility(View.GONE);
				layout_more_addproduce.setVisibility(View.VISIBLE);
				break;
			case 54:
				layout_more_content.setVisibility(View.GONE);
				layout_more_addtobuy.setVisibility(View.VISIBLE);
				break;
			case 55:
				layout_more_content.setVisibility(View.GONE);
				layout_more_feedback.setVisibility(View.VISIBLE);
				break;
			case 56:
				layout_more_content.setVisibility(View.GONE);
				layout_more_aboutus.setVisibility(View.VISIBLE);
				break;
			case 57:
				layout_more_content.setVisibility(View.GONE);
				layout_more_contatcus.setVisibility(View.VISIBLE);
				layout_more_contactus_map.setVisibility(View.GONE);
				break;
			case 58:
				layout_more_content.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.VISIBLE);
				break;
			case 59:
				layout_more_content.setVisibility(View.GONE);
				layout_more_mapdepot.setVisibility(View.VISIBLE);
				break;
			// The map panel opened from the contact page hides the contact panel behind it.
			case 157:
				layout_more_content.setVisibility(View.GONE);
				layout_more_contatcus.setVisibility(View.GONE);
				layout_more_contactus_map.setVisibility(View.VISIBLE);
				break;
			// The certificate panel.
			case 159:
				layout_more_content.setVisibility(View.GONE);
				layout_more_contatcus.setVisibility(View.GONE);
				layout_di_certificate.setVisibility(View.VISIBLE);
				break;
			// The map panel opened from the service page hides the service panel as well.
			case 160:
				layout_more_content.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.GONE);
				layout_more_contatcus.setVisibility(View.GONE);
				layout_more_contactus_map.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Runs on the thread that built this MoreView; MoreRunnable posts codes here after its network
	 * work, and the UI code also posts here.
	 */
	public class MoreHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Captured first so cases that switch panels animate from the current screen.
			int beforeview = changeMoreView.getCurrentMoreView();
			switch (msg.what) {
			// The overlay covers the panels while a MoreRunnable thread is working.
			case MSG_PROGRESSAPPEAR:
				// 进度条显示
				layout_more_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				//进度条消失
				layout_more_progress.setVisibility(View.GONE);
				break;
			// Posts QUITVISIBLE as a separate message, so the logout label is set after this case
			// returns; the animation starts from the login panel, code 52.
			case MSG_LOGINSUCCESS:
				// The same follow-up is used after registration, since a successful registration
				// also logs the user in.
				sendHandlerMessage(MSG_QUITVISIBLE);
				disRevetButton();
				cleanLoginEditText();
				changeMoreView.setCurrentMoreView(50);
				changeMoreView.changeMoreView(50);
				animation.startChangeAnimationForMap(52, 50);
				break;
			case MSG_REGISTERSUCCESS:
				sendHandlerMessage(MSG_QUITVISIBLE);
				disRevetButton();
				cleanEditText();
				changeMoreView.setCurrentMoreView(50);
				changeMoreView.changeMoreView(50);
				animation.startChangeAnimationForMap(51, 50);
				break;
			// Labels the logout button with the login id from MainActivity and hides the register
			// button.
			case MSG_QUITVISIBLE:
				btn_more_quit.setText(null);
				btn_more_quit.setText(MainActivity.loginId + "/"+ "退出");
				btn_more_quit.setVisibility(View.VISIBLE);
				btn_more_register.setVisibility(View.GONE);
				break;
			// Clears the label so no stale user id stays on the hidden logout button.
			case MSG_QUITGONE:
				btn_more_quit.setText(null);
				btn_more_quit.setVisibility(View.GONE);
				btn_more_register.setVisibility(View.VISIBLE);
				break;
			// The progress hide is queued as a separate message and runs after this case returns;
			// the about page is then filled and shown as panel 56.
			case MSG_ADDDATA_ABOUTUS:
				//添加关于我们
				// 添加完数据就进度条消失
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataAboutUs();
				showRevetButton();
				changeMoreView.setCurrentMoreView(56);
				changeMoreView.changeMoreView(56);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				break;
			// Fills the certificate image and shows panel 159; the back button was requested when
			// the certificate tap started the fetch.
			case MSG_ADDDATA_CERTI:
				//添加荣誉资质
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataCerti();
				changeMoreView.setCurrentMoreView(159);
				changeMoreView.changeMoreView(159);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				break;
			case MSG_ADDDATA_SERVICE:
				//添加服务中心
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataService();
				showRevetButton();
				changeMoreView.setCurrentMoreView(58);
				changeMoreView.changeMoreView(58);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				break;
			case MSG_ADDDATA_CONTACTUS:
				//添加联系我们
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataContactUs();
				showRevetButton();
				changeMoreView.setCurrentMoreView(57);
				changeMoreView.changeMoreView(57);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				break;
			// run posts this only when the gallery reply was non-null; a new adapter is built from
			// the freshly parsed list each time.
			case MSG_ADDDATA_MAPDEPOT:
				//添加图片库
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				mapDepotGridAdapter = new MapDepotGridAdapter(mContext,list_mapDepotItemBeans);
				gridview_more_mapdepot.setAdapter(mapDepotGridAdapter);
				showRevetButton();
				changeMoreView.setCurrentMoreView(59);
				changeMoreView.changeMoreView(59);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				break;
			// run posts this only for a non-empty list, so the title array is rebuilt from the
			// fetched items before the adapter is set.
			case MSG_ADDDATA_ADDSPINNER:
				//供应显示1
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				if (list_spinnerItems.size() > 0) {
					spinner_text = new String[list_spinnerItems.size()];
					for (int i = 0; i < list_spinnerItems.size(); i++) {
						spinner_text[i] = list_spinnerItems.get(i).getTitle();
					}
				}
				// The array is the adapter's data, and positions match list_spinnerItems, which
				// the listener indexes with the same position.
				ArrayAdapter<CharSequence> addspinnerAdapter = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, spinner_text);
				addspinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addproduce.setAdapter(addspinnerAdapter);
				// The selection is reported to the shared listener, which records the first
				// category as receadd and, when its id is not zero, starts the second-level fetch.
				spinner_addproduce.setSelection(0);
				break;
			case MSG_ADDDATA_ADDSPINNER_TWO:
				//供求显示
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				if (list_tobuy_spinnerItems.size() > 0) {
					spinner_tobuy_text = new String[list_tobuy_spinnerItems.size()];
					for (int i = 0; i < list_tobuy_spinnerItems.size(); i++) {
						spinner_tobuy_text[i] = list_tobuy_spinnerItems.get(i).getTitle();
					}
				}
				ArrayAdapter<CharSequence> addtobuyspinnerAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, spinner_tobuy_text);
				addtobuyspinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addtobuy.setAdapter(addtobuyspinnerAdapter);
				spinner_addtobuy.setSelection(0);
				break;
			// Selecting region 0 makes the listener record it and fetch the second level.
			case MSG_ADDDATASPINNERADAPTER:
				//注册一级
				String areas[] = new String[list_spinnerAreaBeans.size()];
				// Titles are copied in list order, so spinner position i shows list entry i.
				for (int i = 0; i < list_spinnerAreaBeans.size(); i++) {
					areas[i] = list_spinnerAreaBeans.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(mContext,R.layout.spinnertextstyle, areas);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_register.setAdapter(spinnerAdapter);
				spinner_register.setSelection(0);
				break;
			// The second-level spinner is shown first, because the first-level listener hid it
			// before starting this fetch.
			case MSG_ADDDATASPINNERADAPTER_TWO:
				//注册二级
				spinner_register_two.setVisibility(View.VISIBLE);
				String areastwo[] = new String[list_spinnerAreaBeanstwo.size()];
				for (int i = 0; i < list_spinnerAreaBeanstwo.size(); i++) {
					areastwo[i] = list_spinnerAreaBeanstwo.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdaptertwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areastwo);
				spinnerAdaptertwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_register_two.setAdapter(spinnerAdaptertwo);
				spinner_register_two.setSelection(0);
				break;
			// The listener decides the visibility of the third level from the chosen second-level
			// item, so this case only fills the adapter.
			case MSG_ADDDATASPINNERADAPTER_THREE:
				//注册三级
				String areasthree[] = new String[list_spinnerAreaBeansthree.size()];
				for (int i = 0; i < list_spinnerAreaBeansthree.size(); i++) {
					areasthree[i] = list_spinnerAreaBeansthree.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterthree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasthree);
				spinnerAdapterthree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_register_three.setAdapter(spinnerAdapterthree);
				spinner_register_three.setSelection(0);
				break;
			// Supply second level, filled from list_spinnerItemstwo; the demand cases below mirror
			// it with the tobuy lists.
			case MSG_ADDPRODUCE_INNERADAPTER_TWO:
				//发布供应2
				spinner_addproduce_two.setVisibility(View.VISIBLE);
				String areasprtwo[] = new String[list_spinnerItemstwo.size()];
				for (int i = 0; i < list_spinnerItemstwo.size(); i++) {
					areasprtwo[i] = list_spinnerItemstwo.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterprtwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasprtwo);
				spinnerAdapterprtwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addproduce_two.setAdapter(spinnerAdapterprtwo);
				spinner_addproduce_two.setSelection(0);
				break;
			case MSG_ADDPRODUCE_INNERADAPTER_THREE:
				//发布供应3
				spinner_addproduce_three.setVisibility(View.VISIBLE);
				String areasprthree[] = new String[list_spinnerItemsthree.size()];
				for (int i = 0; i < list_spinnerItemsthree.size(); i++) {
					areasprthree[i] = list_spinnerItemsthree.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterprthree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasprthree);
				spinnerAdapterprthree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addproduce_three.setAdapter(spinnerAdapterprthree);
				spinner_addproduce_three.setSelection(0);
				break;
			// Demand second level; the listener hid it before the fetch, so it is shown again
			// here.
			case MSG_ADDBUY_INNERADAPTER_TWO:
				//发布供求2
				spinner_addtobuy_two.setVisibility(View.VISIBLE);
				String areasbuytwo[] = new String[list_tobuy_spinnerItemstwo.size()];
				for (int i = 0; i < list_tobuy_spinnerItemstwo.size(); i++) {
					areasbuytwo[i] = list_tobuy_spinnerItemstwo.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterbuytwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuytwo);
				spinnerAdapterbuytwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addtobuy_two.setAdapter(spinnerAdapterbuytwo);
				spinner_addtobuy_two.setSelection(0);
				break;
			case MSG_ADDBUY_INNERADAPTER_THREE:
				//发布供求3
				spinner_addtobuy_three.setVisibility(View.VISIBLE);
				String areasbuythree[] = new String[list_tobuy_spinnerItemsthree.size()];
				for (int i = 0; i < list_tobuy_spinnerItemsthree.size(); i++) {
					areasbuythree[i] = list_tobuy_spinnerItemsthree.get(i).getTitle();
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterbuythree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuythree);
				spinnerAdapterbuythree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_addtobuy_three.setAdapter(spinnerAdapterbuythree);
				spinner_addtobuy_three.setSelection(0);
				break;
			// Opens the supply form like the supply button, but without the login check and
			// without clearing the text fields.
			case JUMPTOMORECONTENTTWO:
				addProduceInformatonBean = new IssueTradeInformationBean();
				showRevetButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView.setCurrentMoreView(53);
				changeMoreView.changeMoreView(53);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER,null);
				addDataToView(ACTION_GETDATA_TOBUY_SPINNER,null);
				break;
			// Opens the demand form and fetches both first-level category lists.
			case JUMPTOMORECONTENTTHREE:
				addTobuyInformationBean = new IssueTradeInformationBean();
				showRevetButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView.setCurrentMoreView(54);
				changeMoreView.changeMoreView(54);
				animation.startChangeAnimationForMap(beforeview,changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER,null);
				addDataToView(ACTION_GETDATA_TOBUY_SPINNER,null);
				break;
			// Replays a tap on the logout button; onClick picks the logout case from that button's
			// id.
			case JUMPTOMORECONTENTFOUR:
				onClick(btn_more_quit);
				break;
			// Exceptions such as a list with fewer than two entries are swallowed, leaving the
			// button labels unchanged.
			case JUMPTOMORECONINDEX:
				try{
					Log.v("测试","更多"+HomeView.list_moreindexItem.size());
					Log.v("测试","更多"+HomeView.list_moreindexItem.get(0).getTitle());
					btn_more_addproduce.setText(HomeView.list_moreindexItem.get(0).getTitle());
					btn_more_addtobuy.setText(HomeView.list_moreindexItem.get(1).getTitle());
				} catch (Exception e){
					
				}
				break;
			// Replays a tap on the register button, which creates a fresh bean and reopens the
			// form.
			case ACTION_SENDDATA_REGISTER_R:
				Log.v("测试", "注册");
				onClick(btn_more_register);
				break;
			}
		}
	}

	/**
	 * One instance per request, each on its own thread; the work and the follow-up message depend
	 * on dowhat, and results are written into fields of the enclosing MoreView.
	 */
	public class MoreRunnable implements Runnable {
		/**
		 * May be null: the picker branches read their URL from fields instead.
		 */
		private String dataurl = null;
		private int dowhat;

		/**
		 * The code picks a branch of run; the URL, when given, is fetched before the branch runs.
		 */
		public MoreRunnable(int what, String url) {
			dowhat = what;
			dataurl = url;
		}

		/**
		 * Ends with a looper that quits after five seconds, so each thread lives at least that
		 * long after its work.
		 */
		@Override
		public void run() {
			// Prepared so this worker thread can show Toasts and create the delayed Handler at the
			// end of run.
			Looper.prepare();
			String getDataResult = null;
			// Shown before the network call, so the overlay is queued ahead of the branch's result
			// message.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			// The common fetch for every caller that passed a URL; an IOException is printed and
			// leaves the result null.
			if(dataurl != null){
				try {
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Each branch copies the common result or fetches from its own field and parses it.
			String result = null;
			switch (dowhat) {
			case ACTION_GETDATA_ABOUTUS:
				// 添加关于我们
				result = getDataResult;
				// On a null reply the bean keeps its previous contents, but the page message is
				// still sent, so the panel shows the old or initial content.
				if (result != null) {
					aboutBean = parseDate.parseAbout(result);
				}
				sendHandlerMessage(MSG_ADDDATA_ABOUTUS);
				break;
			// Contact and service replies go through the same parser as the about page, each into
			// its own bean.
			case ACTION_GETDATA_CONTACTUS:
				result = getDataResult;
				if (result != null) {
					contactusBean = parseDate.parseAbout(result);
				}
				sendHandlerMessage(MSG_ADDDATA_CONTACTUS);
				break;
			case ACTION_GETDATA_SERVICE:
				result = getDataResult;
				if (result != null) {
					serviceBean = parseDate.parseAbout(result);
				}
				sendHandlerMessage(MSG_ADDDATA_SERVICE);
				break;
			// Parsed into certiBean, while addDataCerti reads the image address through
			// CertiBean's static getter.
			case ACTION_GETDATA_CERTI:
				result = getDataResult;
				if (result != null) {
					certiBean = parseDate.parseCerti(result);
				}
				sendHandlerMessage(MSG_ADDDATA_CERTI);
				break;
			// The gallery panel opens only when a reply arrived; otherwise only the overlay is
			// hidden.
			case ACTION_GETDATA_MAPDEPOT:
				result = getDataResult;
				if (result != null) {
					list_mapDepotItemBeans = parseDate.parseMapdepot(result);
					Log.v("AAAAA", "图库:"+result);
					sendHandlerMessage(MSG_ADDDATA_MAPDEPOT);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// Fetches areaURL itself, so callers pass null; the adapter message is posted only for
			// a non-empty region list.
			case ACTION_GETDATA_REGISTER_SPINNER:
				Log.v("AAAAA",areaURL);
				try {
					result = getDateFromHttp.obtainData(areaURL);
					list_spinnerAreaBeans = parseDate.paraseSpinnerArea(result);
					Log.v("错误", "MoreView:"+list_spinnerAreaBeans.size());
					if(list_spinnerAreaBeans.size() != 0){
						sendHandlerMessage(MSG_ADDDATASPINNERADAPTER);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			// areaURLtwo was set by the listener just before this thread started; an empty parsed
			// list hides the overlay instead of showing an empty spinner.
			case ACTION_GETDATA_REGISTER_SPINNER_TWO:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Parsed even after an IOException, in which case the parser receives null.
				list_spinnerAreaBeanstwo = parseDate.paraseSpinnerAreatwo(result);
				if(list_spinnerAreaBeanstwo.size()!=0){
					sendHandlerMessage(MSG_ADDDATASPINNERADAPTER_TWO);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// Register third level from the same areaURLtwo field, which the second-level listener
			// set to the second-level id.
			case ACTION_GETDATA_REGISTER_SPINNER_THREE:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_spinnerAreaBeansthree = parseDate.paraseSpinnerAreathree(result);
				if(list_spinnerAreaBeansthree.size()!=0){
					sendHandlerMessage(MSG_ADDDATASPINNERADAPTER_THREE);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// Supply second and third levels, parsed with the GuideBarItem parsers; the demand
			// branches below use the same parsers for their lists.
			case ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_spinnerItemstwo = parseDate.parseGuiBarItemtwo(result);
				if(list_spinnerItemstwo.size()!=0){
					sendHandlerMessage(MSG_ADDPRODUCE_INNERADAPTER_TWO);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_spinnerItemsthree = parseDate.parseGuiBarItemthree(result);
				if(list_spinnerItemsthree.size()!=0){
					sendHandlerMessage(MSG_ADDPRODUCE_INNERADAPTER_THREE);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// Demand second level, stored in list_tobuy_spinnerItemstwo for the handler and
			// listener.
			case ACTION_ADDBUY_REGISTER_SPINNER_TWO:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_tobuy_spinnerItemstwo = parseDate.parseGuiBarItemtwo(result);
				if(list_tobuy_spinnerItemstwo.size()!=0){
					sendHandlerMessage(MSG_ADDBUY_INNERADAPTER_TWO);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_ADDBUY_REGISTER_SPINNER_THREE:
				Log.v("AAAAA","B:"+areaURLtwo);
				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {
					e.printStackTrace();
				}
				list_tobuy_spinnerItemsthree = parseDate.parseGuiBarItemthree(result);
				if(list_tobuy_spinnerItemsthree.size()!=0){
					sendHandlerMessage(MSG_ADDBUY_INNERADAPTER_THREE);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// First-level supply categories from spinnerURL; a fetch error skips both handler
			// messages.
			case ACTION_GETDATA_SPINNER:
				Log.v("AAAAA", spinnerURL);
				try {
					result = getDateFromHttp.obtainData(spinnerURL);
					list_spinnerItems = parseDate.parseGuiBarItem(result);
					Log.v("错误", "MoreView:list_spinnerItems:"+list_spinnerItems.size());
					if(list_spinnerItems.size()!=0){
						sendHandlerMessage(MSG_ADDDATA_ADDSPINNER);
					}else{
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			// First-level demand categories from spinner_tobuy_URL, handled like the supply
			// branch.
			case ACTION_GETDATA_TOBUY_SPINNER:
				Log.v("AAAAA", spinner_tobuy_URL);
				try {
					result = getDateFromHttp.obtainData(spinner_tobuy_URL);
					Log.v("AAAAA", "A:"+result);
					list_tobuy_spinnerItems = parseDate.parseGuiBarItem(result);
					if(list_tobuy_spinnerItems.size()!=0){
						sendHandlerMessage(MSG_ADDDATA_ADDSPINNER_TWO);
					}else{
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			// The overlay hide is queued before the success message, so the form is left after the
			// overlay is gone.
			case ACTION_SENDDATA_REGISTER:
				result = getDataResult;
				if (result != null) {
					// Sets isRegistSuccess and the login statics when the reply reports success
					// with a code.
					parseRegisterResult(result);
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					// Reset right after posting so a later failed attempt does not reuse the
					// success.
					if (isRegistSuccess) {
						sendHandlerMessage(MSG_REGISTERSUCCESS);
						isRegistSuccess = false;
					}
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			// A null or blank reply skips parsing; otherwise "returns" must be present and "false"
			// toasts that the app is current.
			case ACTION_GETDATA_VERSION:
				result = getDataResult;
				// trim() makes a reply of only whitespace count as blank.
				if(result != null && !(result.trim().equals(""))){
					try {
						JSONObject jsonObject = new JSONObject(result);
						String returns = jsonObject.getString("returns");
						if(returns.trim().equals("false")){
							Toast toast = Toast.makeText(mContext, "已是最新版本！", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}else if(returns.trim().equals("true")){
							jsonObject.getString("url");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// paraseLoginResult posts MSG_LOGINSUCCESS itself on success, so this branch only
			// hides the overlay.
			case ACTION_SENDDATA_LOGIN:
				result = getDataResult;
				if (result != null) {
					paraseLoginResult(result);
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Expects a JSON reply with "returns" and "massage" keys; if either is missing the
			// JSONException skips the toast, and "ok" tells MainActivity's handler with
			// JUMPTOMORECONTENT_PO.
			case ACTION_SENDDATA_ADDPRODUCE:
				result = getDataResult;
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String returns = jsonObject.getString("returns");
						// The key is spelled "massage" in the code; the reply has to use that key
						// for the toast to appear.
						String message = jsonObject.getString("massage");
						Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						if(returns.equals("ok")){
							Message msg  = MainActivity.mainHandler.obtainMessage();
							msg.what = MainActivity.JUMPTOMORECONTENT_PO;
							MainActivity.mainHandler.sendMessage(msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// The reply is plain text compared exactly with three words, "ok", "error" and
			// "release", each showing its own toast; only "ok" notifies MainActivity.
			case ACTION_SENDDATA_ADDTOBUY:
				result = getDataResult;
				if (result != null) {
					if (result.equals("ok")) {
						Toast toast = Toast.makeText(mContext, "发布成功!",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						Message msg  = MainActivity.mainHandler.obtainMessage();
						msg.what = MainActivity.JUMPTOMORECONTENT_BUY;
						MainActivity.mainHandler.sendMessage(msg);
					} else if (result.equals("error")) {
						Toast toast = Toast.makeText(mContext, "发布失败!",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else if (result.equals("release")) {
						Toast toast = Toast.makeText(mContext, "已超过5条信息，请开通VIP",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Compared after trimming, so trailing whitespace in the reply still counts as "ok" or
			// "false"; the overlay hide is posted first.
			case ACTION_SENDDATA_FEEDBACK:
				result = getDataResult;
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				if (result != null) {
					if (result.trim().equals("ok")) {
						Toast toast = Toast.makeText(mContext, "谢谢您的反馈！",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						Message msg  = MainActivity.mainHandler.obtainMessage();
						msg.what = MainActivity.JUMPTOMORECONTENT;
						MainActivity.mainHandler.sendMessage(msg);
					} else if (result.trim().equals("false")) {
						Toast toast = Toast.makeText(mContext, "网络错误,请稍后在试！",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
				break;
			}
			// The looper stays five seconds for the toasts shown above, then quits, so
			// the thread ends.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 5000);
			// Blocks until the delayed quit runs, keeping the thread alive while the Toasts made
			// above are on screen.
			Looper.loop();
		}
	}

	/**
	 * Needs the keys "returns", "message" and "ptsid"; if any is missing the JSONException skips
	 * every assignment. On "ok" with a non-empty message, the message becomes the login code and
	 * the user counts as logged in.
	 */
	public void parseRegisterResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String returns = jsonObject.getString("returns");
				String message = jsonObject.getString("message");
				// Stored in loginIdc and MainActivity.loginptsId only on success.
				String ptsId = jsonObject.getString("ptsid");
				if (!(returns.trim().equals(""))) {
					if (returns.trim().equals("ok")) {
						Toast.makeText(mContext, "注册成功!",Toast.LENGTH_SHORT).show();
						if (!(message.trim().equals(""))) {
							// The code and the account typed in the register form are copied into
							// both this class's statics and MainActivity's, so the forms that
							// check MainActivity.loginMD5Code see the login.
							loginMD5Code = message.trim();
							loginId = edit_more_register_id.getText().toString().trim();
							loginIdc = ptsId.trim();
							loginMD5Codec = loginMD5Code;
							MainActivity.loginId = loginId;
							MainActivity.loginptsId = loginIdc;
							MainActivity.loginMD5Code = loginMD5Code;
							Log.v("AAAAA","用户ID:" + MainActivity.loginId);
							isRegistSuccess = true;
						}
					} else if (returns.trim().equals("false")) {
						if (!(message.trim().equals(""))) {
							Toast.makeText(mContext, message,Toast.LENGTH_SHORT).show();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Requires "returns", "message" and "audit"; "audit" is read only so that a reply without it
	 * fails parsing. On "ok" with a non-empty message the message is stored as the login code and
	 * MSG_LOGINSUCCESS is posted.
	 */
	public void paraseLoginResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String returns = jsonObject.getString("returns");
				String message = jsonObject.getString("message");
				// The value is discarded; only the key's presence matters here.
				jsonObject.getString("audit");
				if (!(returns.trim().equals(""))) {
					if (returns.trim().equals("ok")) {
						Toast toast = Toast.makeText(mContext, "登录成功!",Toast.LENGTH_SHORT);
						toast.show();
						// An "ok" reply with an empty message shows the success toast but leaves
						// the user logged out.
						if (!(message.trim().equals(""))) {
							loginMD5Code = message.trim();
							loginId = edit_more_login_id.getText().toString().trim();
							MainActivity.loginId = loginId;
							MainActivity.loginMD5Code = loginMD5Code;
							sendHandlerMessage(MSG_LOGINSUCCESS);
						}
					} else if (returns.trim().equals("false")) {
						if (!(message.trim().equals(""))) {
							Toast.makeText(mContext, message,Toast.LENGTH_SHORT).show();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * setText(null) empties the fields; called on cancel and after login succeeds.
	 */
	public void cleanLoginEditText() {
		edit_more_login_id.setText(null);
		edit_more_login_password.setText(null);
	}

	/**
	 * Leaves the region spinners and receadd as they are; only the text fields are cleared.
	 */
	public void cleanEditText() {
		edit_more_register_comorperson.setText(null);
		edit_more_register_contact.setText(null);
		edit_more_register_id.setText(null);
		edit_more_register_password.setText(null);
		edit_more_register_tel.setText(null);
		edit_more_register_abstracts.setText(null);
		edit_more_register_mobile.setText(null);
	}

	/**
	 * Collects the name of each missing or invalid field into one message; the request is sent
	 * only when that message stays empty. Text fields are trimmed and URL-encoded, except the
	 * telephone and mobile numbers, which are sent as typed after trimming.
	 */
	public void addDataToRegisterInforBean() {
		String isNullResultString = "";
		if (receadd != null) {
			// receadd holds the deepest region picked, so it overrides the first-region default
			// set when the form opened.
			registerInformationBean.setSheng(URLEncoder.encode(receadd));
		} else {
			isNullResultString = isNullResultString + "分类,";
		}
		if (!(edit_more_register_id.getText().toString().trim().equals(""))) {
			registerInformationBean.setMailbox(URLEncoder.encode(edit_more_register_id.getText().toString().trim()));
		} else {
			isNullResultString = isNullResultString + "账号,";
		}
		if (!(edit_more_register_password.getText().toString().trim().equals(""))) {
			registerInformationBean.setPasswrod(URLEncoder.encode(edit_more_register_password
					.getText().toString().trim()));
		} else {
			isNullResultString = isNullResultString + "密码,";
		}
		if (!(edit_more_register_comorperson.getText().toString().trim()
				.equals(""))) {
			registerInformationBean.setCompany(URLEncoder.encode(edit_more_register_comorperson
							.getText().toString().trim()));
		} else {
			isNullResultString = isNullResultString + "公司,";
		}
		if (!(edit_more_register_contact.getText().toString().trim().equals(""))) {
			registerInformationBean.setContact(URLEncoder.encode(edit_more_register_contact
							.getText().toString().trim()));
		} else {
			isNullResultString = isNullResultString + "联系人,";
		}
		if (!(edit_more_register_tel.getText().toString().trim().equals(""))) {
			registerInformationBean.setTel(edit_more_register_tel.getText()
					.toString().trim());
		} else {
			isNullResultString = isNullResultString + "电话号码,";
		}
		if(!(edit_more_register_mobile.getText().toString().trim().equals(""))){
			Log.v("AAAAA","A:"+checkPhoneNumber(edit_more_register_mobile.getText().toString()));
			// The mobile number is checked untrimmed with checkPhoneNumber and stored trimmed only
			// when it passes.
			if(checkPhoneNumber(edit_more_register_mobile.getText().toString())){
				Log.v("AAAAA","1:"+checkPhoneNumber(edit_more_register_mobile.getText().toString()));
				registerInformationBean.setMobile(edit_more_register_mobile.getText().toString().trim());
			}else{
				Log.v("AAAAA","2:"+checkPhoneNumber(edit_more_register_mobile.getText().toString()));
				isNullResultString = isNullResultString + "手机号码不正确,";
			}
		}else{
			isNullResultString = isNullResultString + "手机号码,";
			Log.v("AAAAA","A:"+checkPhoneNumber(edit_more_register_mobile.getText().toString()));
		}
		if (!(edit_more_register_abstracts.getText().toString().trim().equals(""))) {
			registerInformationBean.setAbstractString(
			URLEncoder.encode(edit_more_register_abstracts.getText().toString()
							.trim()));
		} else {
			isNullResultString = isNullResultString + "简介,";
		}
		// Each problem added its label followed by a comma, and the closing phrase is appended
		// before the toast.
		if (!(isNullResultString.trim().equals(""))) {
			isNullResultString = isNullResultString + "不能为空!";
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT)
					.show();
		} else {
			// Parameters are appended to the prefix in a fixed order; values are those stored in
			// the bean above.
			registerURL = registerURL_1
					+ "&mailbox="+registerInformationBean.getMailbox()
					+ "&password="+registerInformationBean.getPasswrod()
					+ "&company="+registerInformationBean.getCompany()
					+ "&contact="+registerInformationBean.getContact()
					+ "&mobile="+registerInformationBean.getMobile()
					+ "&tel="+registerInformationBean.getTel()
					+ "&sheng="+registerInformationBean.getSheng()
					+ "&abstract="+registerInformationBean.getAbstractString();
			// 不记录含密码的完整地址
			Log.e("内容", "registerurl:" + registerURL_1);
			addDataToView(ACTION_SENDDATA_REGISTER,registerURL);
		}
	}

	/**
	 * Accepts exactly 11 digits: 13 followed by any nine digits, 15 followed by one of 0, 1, 2, 5,
	 * 6, 8 or 9 and eight digits, or 18 followed by 0 to 3 or 5 to 9 and eight digits.
	 * "15012345678" passes, "15312345678" and "18412345678" fail.
	 */
	public static boolean checkPhoneNumber(String phoneNumber) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// matches() must cover the whole input, so the missing "^" on the later alternatives makes
		// no difference, and leading or trailing spaces cause a failure.
		String regExp = "^13[0-9]{1}[0-9]{8}$|15[0125689]{1}[0-9]{8}$|18[0-3,5-9]{1}[0-9]{8}$";
		p = Pattern.compile(regExp);
		m = p.matcher(phoneNumber);
		b = m.matches();
		return b;
	}
	
	/**
	 * Requires both fields to be non-blank; the account is sent as typed after trimming, while the
	 * password is trimmed and URL-encoded.
	 */
	public void sendDataForLogin() {
		String isNullResultString = "";
		if (!(edit_more_login_id.getText().toString().trim().equals(""))) {
			// Stored in the fresh bean that onClick created just before this call.
			loginInformationBean.setLoginId(edit_more_login_id.getText().toString().trim());
		} else {
			isNullResultString = isNullResultString + "账号,";
		}
		if (!(edit_more_login_password.getText().toString().trim().equals(""))) {
			// Encoding keeps characters such as "&" in the password from splitting the query
			// string.
			loginInformationBean.setPassword(URLEncoder.encode(edit_more_login_password.getText()
					.toString().trim()));
		} else {
			isNullResultString = isNullResultString + "密码,";
		}
		if (!(isNullResultString.trim().equals(""))) {
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT)
					.show();
		} else {
			loginURL = loginURL_1
					+ "&mailbox="+loginInformationBean.getLoginId()
					+ "&password="+loginInformationBean.getPassword();
			addDataToView(ACTION_SENDDATA_LOGIN,loginURL);
		}
	}

	// a public method to add data to view
	public void addDataToView(int what, String url) {
		// No queue: each call starts an independent thread, so two calls in a row, as when a form
		// opens, run at the same time and post their messages in whatever order they finish.
		MoreRunnable moreRunnable = new MoreRunnable(what, url);
		new Thread(moreRunnable).start();
	}

	/**
	 * Requires a login code, a category in receadd, non-blank title, price and content that are
	 * not the literal text "null", and a started upload; missing items are listed in one toast.
	 */
	public void sendDataAddProduce() {
		String isNullResult = "";
		
		// The login check is repeated here because JUMPTOMORECONTENTTWO opens the form without
		// checking.
		if(MainActivity.loginMD5Code == null){
			Toast.makeText(mContext, "请先登录！",Toast.LENGTH_SHORT).show();
		}else{
			 Log.v("AAAAA",String.valueOf(receadd));
			if (receadd != null) {
				addProduceInformatonBean.setTid(receadd);
			} else {
				isNullResult = isNullResult + "分类,";
			}
			// Trimmed only for the check; the stored title keeps surrounding whitespace, and the
			// same holds for price and content.
			if (!(edit_addproduce_title.getText().toString().trim().equals("")) && !(edit_addproduce_title.getText().toString().trim().equals("null"))) {
				addProduceInformatonBean.setTitle(edit_addproduce_title.getText().toString());
			} else {
				isNullResult = isNullResult + "标题,";
			}
			if (!(edit_addproduce_price.getText().toString().trim().equals("")) && !(edit_addproduce_price.getText().toString().trim().equals("null"))) {
				addProduceInformatonBean.setPrice(edit_addproduce_price.getText().toString());
			} else {
				isNullResult = isNullResult + "价格,";
			}
			if (!(edit_addproduce_content.getText().toString().trim().equals("")) && !(edit_addproduce_content.getText().toString().trim().equals("null"))) {
				addProduceInformatonBean.setContent(edit_addproduce_content.getText().toString());
			} else {
				isNullResult = isNullResult + "内容,";
			}
			addProduceInformatonBean.setMd5code(MainActivity.loginMD5Code);
			// post is non-null once an upload was started; its result becomes the photo parameter
			// whatever that result is.
			if(post != null){
				addProduceInformatonBean.setPhotoURL(post.getUploadResult());
			}else{
				isNullResult = isNullResult + "图片,";
			}
			if (isNullResult.trim().equals("")) {
				// Falls back to the first fetched category when no id was recorded.
				if(addProduceInformatonBean.getTid() == null){
					addProduceInformatonBean.setTid(String.valueOf(list_spinnerItems.get(0).getId()));
				}
				// Title, content and price are URL-encoded; the login code, category id and photo
				// value are appended as they are.
				addproduceURL = addproduceURL_1
								+ "&we="+addProduceInformatonBean.getMd5code()
								+ "&tid="+addProduceInformatonBean.getTid()
								+ "&title="+URLEncoder.encode(addProduceInformatonBean.getTitle())
								+ "&content="+ URLEncoder.encode(addProduceInformatonBean.getContent())
								+ "&price="+ URLEncoder.encode(addProduceInformatonBean.getPrice())
								+ "&photo="+addProduceInformatonBean.getPhotoURL();
				addDataToView(ACTION_SENDDATA_ADDPRODUCE,addproduceURL);
			} else {
				isNullResult = isNullResult + "不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Stores the preview and path that the upload button needs; called from outside, since this
	 * class only starts the picker.
	 */
	public void setUpoadPriviewImageView(Bitmap bitmap,String filepath){
		this.imageView_addproduce_priview.setImageBitmap(bitmap);
		this.filepath = filepath ;
	}

	/**
	 * Like the supply submit but without price or picture; receadd is converted with
	 * Integer.parseInt, which works because the listener stores it from numeric ids.
	 */
	public void sendDataAddtobuy() {
		String isNullResult = "";
		if(MainActivity.loginMD5Code == null){
			Toast.makeText(mContext, "请先登录！",Toast.LENGTH_SHORT).show();
		}else{
			 Log.v("AAAAA",String.valueOf(receadd));
			if (receadd != null) {
				// Integer.parseInt throws NumberFormatException on text that is not a number.
				addTobuyInformationBean.setTypeId(Integer.parseInt(receadd));
			} else {
				isNullResult = isNullResult + "分类,";
			}
			if (!(edit_addtobuy_title.getText().toString().trim().equals("")) && !(edit_addtobuy_title.getText().toString().trim().equals("null"))) {
				addTobuyInformationBean.setTitle(edit_addtobuy_title.getText().toString());
			} else {
				isNullResult = isNullResult + "标题,";
			}
			if (!(edit_addtobuy_content.getText().toString().trim().equals("")) && !(edit_addtobuy_content.getText().toString().trim().equals("null"))) {
				addTobuyInformationBean.setContent(edit_addtobuy_content.getText().toString());
			} else {
				isNullResult = isNullResult + "内容,";
			}
			addTobuyInformationBean.setMd5code(MainActivity.loginMD5Code);
			if (isNullResult.trim().equals("")) {
				// A type id of 0 means none was recorded, so the first fetched demand category is
				// used.
				if(addTobuyInformationBean.getTypeId() == 0){
					addTobuyInformationBean.setTypeId(list_tobuy_spinnerItems.get(0).getId());
				}
				// Title and content are URL-encoded; the type id and login code are appended as
				// they are.
				addtobuyURL = addtobuyURL_1
						        + "&title="+URLEncoder.encode(addTobuyInformationBean.getTitle())
						        + "&content="+ URLEncoder.encode(addTobuyInformationBean.getContent())
						        + "&typeId="+addTobuyInformationBean.getTypeId()
						        + "&we="+addTobuyInformationBean.getMd5code();
				addDataToView(ACTION_SENDDATA_ADDTOBUY,addtobuyURL);
			} else {
				isNullResult = isNullResult + "不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Validates contact, phone, mail and content and sends them URL-encoded as query parameters;
	 * the mail address is checked with isEmail on the untrimmed text and stored trimmed.
	 */
	public void sendDataFeedback() {
		String isNullResult = "";
		EditText edit_feedback_contact = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_contact);
		EditText edit_feedback_phone = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_phone);
		EditText edit_feedback_mail = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_mail);
		EditText edit_feedback_content = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_content);
		if (edit_feedback_contact.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "联系人,";
		} else {
			feedbackInformationBean.setContact(edit_feedback_contact.getText()
					.toString().trim());
		}
		if (edit_feedback_phone.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "电话,";
		} else {
			feedbackInformationBean.setPhone(edit_feedback_phone.getText()
					.toString().trim());
		}
		// isEmail sees the text before trimming, so surrounding spaces make an address fail.
		if (!isEmail(edit_feedback_mail.getText().toString())) {
			isNullResult = isNullResult + "邮箱,";
		} else {
			feedbackInformationBean.setMail(edit_feedback_mail.getText()
					.toString().trim());
		}
		if (edit_feedback_mail.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "邮箱,";
		} else {
			feedbackInformationBean.setMail(edit_feedback_mail.getText().toString().trim());
		}
		if (edit_feedback_content.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "内容,";
		} else {
			feedbackInformationBean.setContent(edit_feedback_content.getText()
					.toString().trim());
		} 
		// Only sent when no field was flagged; the reply is handled in the feedback branch of
		// MoreRunnable.run.
		if (isNullResult.trim().equals("")) {
			feedbackURL = feedbackURL_1
					+"&tel="+URLEncoder.encode(feedbackInformationBean.getPhone())
					+"&contact="+URLEncoder.encode(feedbackInformationBean.getContact())
					+"&mail="+URLEncoder.encode(feedbackInformationBean.getMail())
					+"&content="+URLEncoder.encode(feedbackInformationBean.getContent());
			addDataToView(ACTION_SENDDATA_FEEDBACK,feedbackURL);
		} else {
			isNullResult = isNullResult + "不能为空或不正确！";
			Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
		}
	}

	// 看关于我们
	public void addDataAboutUs() {
		// Fills the about page from aboutBean: the title goes into a TextView and the content into
		// a WebView.
		TextView tv_aboutus_title = (TextView) layout_more_aboutus.findViewById(R.id.tv_aboutus_title);
		WebView prodetail_introduce_webview = (WebView) layout_more_aboutus.findViewById(R.id.tv_aboutus_wecontent);
		// Loading an empty document first clears the previous page before the new content is set.
		prodetail_introduce_webview.loadData("", "text/html; charset=UTF-8;", "utf-8");
		prodetail_introduce_webview.getSettings().setDefaultTextEncodingName("utf-8");
		prodetail_introduce_webview.setBackgroundColor(0);// 透明色
		// A style block giving white text on a dark background is prepended to the HTML content
		// from the server.
		prodetail_introduce_webview.loadData("<style type=\"text/css\">body,td,th {color: #FFF;}body {background-color: #2d2d2d;}a:link {text-decoration: none;color: #FFF;}a:visited {text-decoration: none;color: #FFF;}a:hover {text-decoration: none;}a:active {\ttext-decoration: none;}</style>"+aboutBean.getContent(), "text/html; charset=UTF-8;", "utf-8");
		tv_aboutus_title.setText(aboutBean.getTitle());
	}

	// 看服务中心
	public void addDataService() {
		// Fills the service page from serviceBean with labelled lines; the phone and mobile lines
		// dial their number on tap.
		TextView tv_service_title = (TextView) layout_more_service.findViewById(R.id.tv_service_title);
		TextView tv_service_content = (TextView) layout_more_service.findViewById(R.id.tv_service_content);
		tv_service_title.setText(serviceBean.getTitle());
		Button tv_service_compname = (Button) layout_more_service
				.findViewById(R.id.tv_service_compname);
		tv_service_compname.setText("名称:"+serviceBean.getCompname());
		Button tv_service_address = (Button) layout_more_service.findViewById(R.id.tv_service_address);
		tv_service_address.setText("地址:"+serviceBean.getAddress());
		Button tv_service_phone = (Button) layout_more_service.findViewById(R.id.tv_service_phone);
		tv_service_phone.setText("电话:"+serviceBean.getTel());
		Button tv_service_mobile = (Button) layout_more_service.findViewById(R.id.tv_service_mobile);
		tv_service_mobile.setText("手机:"+serviceBean.getMobile());
		Button tv_service_fax = (Button) layout_more_service.findViewById(R.id.tv_service_fax);
		tv_service_fax.setText("传真:"+serviceBean.getFax());
		Button tv_service_emial = (Button) layout_more_service.findViewById(R.id.tv_service_emial);
		tv_service_emial.setText("邮箱:"+serviceBean.getMail());
		// The address line's listener does nothing, so tapping it has no effect.
		tv_service_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// The bean is read when the tap happens, so a later service fetch changes which number is
		// dialed.
		tv_service_mobile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(serviceBean.getMobile() != null&&!(serviceBean.getMobile().toString().equals("null"))){
					String number = serviceBean.getMobile().toString().trim();
		            Intent intent = new Intent("android.intent.action.CALL",  
		        	Uri.parse("tel:" + number));
		        	mContext.startActivity(intent);
				}
			}
		});
		tv_service_phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(serviceBean.getTel() != null&&!(serviceBean.getTel().toString().equals("null"))){
					String number = serviceBean.getTel().toString().trim();
		            Intent intent = new Intent("android.intent.action.CALL",  
		        	Uri.parse("tel:" + number));
		        	mContext.startActivity(intent);
				}
			}
		});
	}

	// 荣誉资质
	public void addDataCerti() {
		// A new loader per call; the image address comes from CertiBean's static getter, and the
		// placeholder drawable is used until the image is loaded.
		AsynImageLoader asynImageLoader = new AsynImageLoader();
		asynImageLoader.showImageAsyn(layout_dimg_certificate,CertiBean.getCertification(), R.drawable.photo_contentpage_0);
	}

	// 联系我们
	public void addDataContactUs() {
		// Missing values get blank text so the buttons do not show "null"; the phone button gets
		// an empty string, the others a single space.
		if(contactusBean.getTel() == null){
			btn_contactus_phone.setText("");
		}else{
			btn_contactus_phone.setText(contactusBean.getTel());
		}
		if(contactusBean.getMobile() == null){
			btn_contactus_mobile.setText(" ");
		}else{
			btn_contactus_mobile.setText(contactusBean.getMobile());
		}
		if(contactusBean.getAddress() == null){
			btn_contactus_map.setText(" ");
		}else{
			btn_contactus_map.setText(contactusBean.getAddress());
		}
		if(contactusBean.getQq() == null){
			btn_contactus_qq.setText(" ");
		}else{
			btn_contactus_qq.setText(contactusBean.getQq());
		}
	}
   // 多级分类spinner的选择监听
   public class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		/**
		 * Three chains of cascaded spinners share this logic. Picking at level one resets the
		 * breadcrumb, records the id in receadd, points areaURLtwo at that id, hides the deeper
		 * spinners and fetches level two. Example: level one "A" with id 12, then level two "B"
		 * with id 34, gives the breadcrumb text ending "A>B", receadd "34", and areaURLtwo ending
		 * in 34.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,int position, long rowId) {
			// The parent's view id tells which of the nine handled spinners fired.
			int id = parent.getId();
			switch (id) {
			// position indexes list_spinnerItems, because the handler built this spinner's titles
			// from that list in order.
			case R.id.spinner_more_addproduce:
				areaURLtwoo = null ;
				areaURLtwor = null ;
				areaURLtwot = null ;
				areaURLtwoo ="您选的分类:"+list_spinnerItems.get(position).getTitle();
				receadd = String.valueOf(list_spinnerItems.get(position).getId());
				Log.v("内容", "A:"+receadd);
				spinner_addproduce_ctext.setText(areaURLtwoo);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItems.get(position).getTitle());
				areaURLtwo = null ;
				// The prefix is the one chosen when a category text was last tapped, so it decides
				// which classification the next level asks for.
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_spinnerItems.get(position).getId());
				spinner_addproduce_two.setVisibility(View.GONE);
				spinner_addproduce_three.setVisibility(View.GONE);
				 // An id of zero stops the cascade at this level; the demand picker does the same,
				 // while the region picker always fetches.
				 if(list_spinnerItems.get(position).getId() != 0){
				       addDataToView(ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO,null);
				 }
				break;
			// Appends the second-level title to the level-one breadcrumb, makes this id the
			// deepest choice, and starts the third-level fetch.
			case R.id.spinner_more_addproduce_two:
				areaURLtwor =  areaURLtwoo + ">"+String.valueOf(list_spinnerItemstwo.get(position).getTitle());
				spinner_addproduce_ctext.setText(areaURLtwor);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItemstwo.get(position).getTitle());
				areaURLtwo = null ;
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_spinnerItemstwo.get(position).getId());
				receadd = String.valueOf(list_spinnerItemstwo.get(position).getId());
				Log.v("内容", "B:"+receadd);
				// The fetch always starts; the third spinner is shown only when the chosen item's
				// getCation() is non-zero.
				addDataToView(ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE,null);
				if(list_spinnerItemstwo.get(position).getCation() == 0){
					spinner_addproduce_three.setVisibility(View.GONE);
				}else{
					spinner_addproduce_three.setVisibility(View.VISIBLE);
				}
				break;
			// The last level only records the id and completes the breadcrumb; nothing more is
			// fetched.
			case R.id.spinner_more_addproduce_three:
				areaURLtwot = areaURLtwor + ">"+String.valueOf(list_spinnerItemsthree.get(position).getTitle());
				receadd = String.valueOf(list_spinnerItemsthree.get(position).getId());
				spinner_addproduce_ctext.setText(areaURLtwot);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItemsthree.get(position).getTitle());
				Log.v("内容", "C:"+receadd);
				break;
			// Same steps as the supply chain, applied to the demand lists and views.
			case R.id.spinner_more_addtobuy:
				areaURLtwoo = null ;
				areaURLtwor = null ;
				areaURLtwot = null ;
				areaURLtwoo ="您选的分类:"+list_tobuy_spinnerItems.get(position).getTitle();
				receadd = String.valueOf(list_tobuy_spinnerItems.get(position).getId());
				Log.v("内容", "A:"+receadd);
				spinner_addtobuy_ctext.setText(areaURLtwoo);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItems.get(position).getTitle());
				areaURLtwo = null ;
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_tobuy_spinnerItems.get(position).getId());
				spinner_addtobuy_two.setVisibility(View.GONE);
				spinner_addtobuy_three.setVisibility(View.GONE);
				// An id of zero stops the cascade here, as in the supply chain.
				if(list_tobuy_spinnerItems.get(position).getId()!=0){    
				   addDataToView(ACTION_ADDBUY_REGISTER_SPINNER_TWO,null);
				}
				break;
			case R.id.spinner_more_addtobuy_two:
				areaURLtwor = areaURLtwoo + ">"+String.valueOf(list_tobuy_spinnerItemstwo.get(position).getTitle());
				spinner_addtobuy_ctext.setText(areaURLtwor);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItemstwo.get(position).getTitle());
				areaURLtwo = null ;
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_tobuy_spinnerItemstwo.get(position).getId());
				receadd = String.valueOf(list_tobuy_spinnerItemstwo.get(position).getId());
				Log.v("内容", "B:"+receadd);
				addDataToView(ACTION_ADDBUY_REGISTER_SPINNER_THREE,null);
				if(list_tobuy_spinnerItemstwo.get(position).getCation() == 0){
					spinner_addtobuy_three.setVisibility(View.GONE);
				}else{
					spinner_addtobuy_three.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.spinner_more_addtobuy_three:
				areaURLtwot =areaURLtwor + ">"+String.valueOf(list_tobuy_spinnerItemsthree.get(position).getTitle());
				receadd = String.valueOf(list_tobuy_spinnerItemsthree.get(position).getId());
				spinner_addtobuy_ctext.setText(areaURLtwot);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItemsthree.get(position).getTitle());
				Log.v("内容", "C:"+receadd);
				break;
			// Region chain: unlike the other chains, the second-level fetch starts whatever the id
			// is.
			case R.id.spinner_register_area:
				areaURLtwoo = null ;
				areaURLtwor = null ;
				areaURLtwot = null ;
				areaURLtwoo ="您选的分类:"+list_spinnerAreaBeans.get(position).getTitle();
				receadd = String.valueOf(list_spinnerAreaBeans.get(position).getId());
				Log.v("内容", "A:"+receadd);
				spinner_register_ctext.setText(areaURLtwoo);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeans.get(position).getTitle());
				areaURLtwo = null ;
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_spinnerAreaBeans.get(position).getId());
				spinner_register_two.setVisibility(View.GONE);
				spinner_register_three.setVisibility(View.GONE);
				// areaURLtwo was assigned just above, before the thread that reads it is started.
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_TWO,null);
				break;
			// The third region spinner is shown only when the chosen second-level item's
			// getCation() is non-zero.
			case R.id.spinner_register_area_two:
				areaURLtwor = areaURLtwoo + ">"+String.valueOf(list_spinnerAreaBeanstwo.get(position).getTitle());
				spinner_register_ctext.setText(areaURLtwor);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeanstwo.get(position).getTitle());
				areaURLtwo = null ;
				areaURLtwo = areaURLtwo_1 + String.valueOf(list_spinnerAreaBeanstwo.get(position).getId());
				receadd = String.valueOf(list_spinnerAreaBeanstwo.get(position).getId());
				Log.v("内容", "B:"+receadd);
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_THREE,null);
				if(list_spinnerAreaBeanstwo.get(position).getCation() == 0){
					spinner_register_three.setVisibility(View.GONE);
				}else{
					spinner_register_three.setVisibility(View.VISIBLE);
				}
				break;
			// Records the deepest region as receadd, which addDataToRegisterInforBean sends as the
			// region.
			case R.id.spinner_register_area_three:
				areaURLtwot = areaURLtwor + ">"+String.valueOf(list_spinnerAreaBeansthree.get(position).getTitle());
				receadd = String.valueOf(list_spinnerAreaBeansthree.get(position).getId());
				spinner_register_ctext.setText(areaURLtwot);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeansthree.get(position).getTitle());
				Log.v("内容", "C:"+receadd);
				break;
		    }
		}
		/**
		 * Only the first-level spinners have a fallback: the first item's id is written into the
		 * form's bean.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// Each case indexes entry 0 of its list, which holds an item once the adapter has been
			// filled.
			int id = parent.getId();
			switch (id) {
			case R.id.spinner_more_addproduce:
				addProduceInformatonBean.setTid(String.valueOf(list_spinnerItems.get(0).getId()));
				break;
			case R.id.spinner_more_addtobuy:
				addTobuyInformationBean.setTypeId(list_tobuy_spinnerItems.get(0).getId());
				break;
			case R.id.spinner_register_area:
				registerInformationBean.setSheng(String.valueOf(list_spinnerAreaBeans.get(0).getId()));
				break;
			}
		}
	}
	
	/**
	 * Gallery taps: each grid cell's view is treated as an ImageView, and its bitmap is sent as
	 * PNG bytes to MapDepotImageActivity.
	 */
	class ViewOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the viewer forward
				// instead of stacking a new one.
				Intent intent = new Intent(mContext,MapDepotImageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				Bundle bundle = new Bundle();
				// The cast needs the adapter to return ImageView cells; a cell whose drawable is
				// still empty opens nothing.
				ImageView image = (ImageView) view;
				BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();// 获取ImageView上的图片
				if (drawable != null) {
					Bitmap bitmap = drawable.getBitmap();// 从drawable中取得bitmap图片
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);//100为原来的图片质量，这里相当于没压缩。
					byte[] bitmapByte = baos.toByteArray();// 得到需要传的图片byte数据
					intent.putExtra("imagephoto", bitmapByte);// 传递
					mContext.startActivity(intent);
				}
			}
	}
}
