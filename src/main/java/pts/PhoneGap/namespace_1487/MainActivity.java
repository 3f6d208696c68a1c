/*
 * Runs a tabbed main screen. Seven FrameLayout containers are stacked in one layout (home,
 * information, design, industry, more, whole-site search and user page), and only one is visible
 * at a time. Each container holds the root view of a helper view object. onClick maps a pressed
 * button to an index into layoutArray, animates from the old index to the new one, adjusts the
 * title bar, bottom bar, login and revert buttons, and then re-highlights the buttons and shows
 * the chosen container. onKeyDown, the callbacks the sub-views make through the listener
 * interfaces, and the messages posted to mainHandler all reuse that path, and currentButton (0-6)
 * is the shared state deciding what back and revert do.
 */
package pts.PhoneGap.namespace_1487;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;

import pts.PhoneGap.namespace_1487.control.ChangeAnimation;
import pts.PhoneGap.namespace_1487.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1487.porter.CompanyChangeListener;
import pts.PhoneGap.namespace_1487.porter.SearchChangeToListener;
import pts.PhoneGap.namespace_1487.porter.SmallPosterChangeToListener;
import pts.PhoneGap.namespace_1487.view.DesignView;
import pts.PhoneGap.namespace_1487.view.HomeView;
import pts.PhoneGap.namespace_1487.view.IndustryView;
import pts.PhoneGap.namespace_1487.view.InformationView;
import pts.PhoneGap.namespace_1487.view.MoreView;
import pts.PhoneGap.namespace_1487.view.SearchWholeView;
import pts.PhoneGap.namespace_1487.view.TheuserView;
import pts.zijunlin.Zxing.Demo.CaptureActivity;

// 主入口activity,该程序的主方法所在
public class MainActivity extends Activity implements View.OnClickListener,
		CompanyChangeListener, SearchChangeToListener,
		SmallPosterChangeToListener {
	/**
	 * Message codes for MainHandler.handleMessage: a sender puts one of these in msg.what and the
	 * handler toggles the revert button, title bar, bottom bar or login button, or replays a
	 * button click.
	 */
	public static final int REVERTAPPEAR = 901;
	public static final int REVERTAPPEARINDEX = 900;
	public static final int REVERTDISAPPEAR = 902;
	// 标题栏显示
	public static final int TITLEBARAPPEAR = 903;
	// 标题栏隐藏
	public static final int TITLEBARDISAPPEAR = 904;
	// 底部栏显示
	public static final int BTNSAPPEAR = 905;
	// 底部栏隐藏
	public static final int BTNSDISAPPEAR = 906;
	/**
	 * Both codes replay the industry button click; JUMPTOMORECONTENT also resets the industry view
	 * to its base page 30 afterwards.
	 */
	public static final int JUMPTOLOGIN = 907;
	public static final int JUMPTOMORECONTENT = 908;

	// 登录按钮显示
	public static final int BTNLOGIN_APPEAR = 909;
	// 点击单位变产品搜索返回时隐藏登录按钮
	public static final int BTNLOGIN_DISAPPEAR = 910;
	// 获取自定义首页index，设置底部按钮文字
	public static final int BTNLOGIN_DISINDEX = 911;
	// 单位变产品搜索登录后隐藏登录按钮，添加返回按钮
	public static final int BTNLOGIN_DISAPPEAR_TWO = 912;
	// 显示登录按钮，隐藏返回按钮
	public static final int BTNLOGIN_DISAPPEAR_ONE = 913;

	/**
	 * 9000 replays the more tab; 9001 copies the login id and code from MoreView's static fields
	 * into this class's static login fields.
	 */
	public static final int ACTION_SENDDATA_REGISTER_R = 9000;
	public static final int ACTION_SENDDATA_REGISTER_TWO = 9001;

	// 跳转到其它
	public static final int JUMPTOMORECONTENTTWO = 9080;
	/**
	 * Each of these jump codes replays a click (moretwo, morethree or information) and then resets
	 * the industry view to page 30.
	 */
	public static final int JUMPTOMORECONTENTTHREE = 9081;
	public static final int JUMPTOMORECONTENTFOUR = 9082;
	public static final int JUMPTOMORECONTENTFIVE = 9083;
	public static final int JUMPTOMORECONTENT_PO = 9084;
	public static final int JUMPTOMORECONTENT_BUY = 9085;

	/**
	 * Opens the route screen from the coordinates saved in shared preferences, and only when all
	 * four coordinates are present.
	 */
	public static final int BTNLOGIN_DYAPP_ONE = 9086;

	/**
	 * 9087 shows the layout_produce_map cover and 9088 hides it again.
	 */
	public static final int BTNLOGIN_DYAPOI_ONE = 9087;

	public static final int BTNLOGIN_DYAPOY_ONE = 9088;

	/**
	 * Tab containers by index: 0 home, 1 information, 2 design, 3 industry, 4 more, 5 whole
	 * search, 6 user page; currentButton, setLayoutVisible and every animation call use these
	 * positions.
	 */
	private FrameLayout[] layoutArray;
	/**
	 * Two parallel rows of six buttons whose indices 0-5 line up with layoutArray 0-5, with search
	 * at 5; the revert case replays btnArray[longbeforbtn].
	 */
	private Button[] btnArray;
	private Button[] btnArray1;
	private ChangeAnimation animation;

	/**
	 * Progress cover shown while the geocoder works, toggled only by messages 9087 and 9088.
	 */
	private FrameLayout layout_produce_map;

	private RelativeLayout layout_titlebar;

	private FrameLayout layout_home;
	private FrameLayout layout_industry;
	private FrameLayout layout_information;
	private FrameLayout layout_more;
	private FrameLayout layout_design;

	private FrameLayout layout_bot_button;

	private FrameLayout layout_searchwhole;
	
	private FrameLayout layout_theuser;
	private TheuserView theuserView;
	
	private HomeView homeView;
	private IndustryView industryView;
	private InformationView informationView;
	private MoreView moreView;
	private DesignView designView;
	private SearchWholeView searchWholeView;

	private Button btn_logo_search;
	private Button btn_logo_revert;
	private Button btn_logo_login;

	private Button btn_code;
	private Button btn_home;
	private Button btn_design;
	private Button btn_industry;
	private Button btn_information;
	private Button btn_more;

	private Button btn_more1;
	private Button btn_industry1;
	private Button btn_home1;
	private Button btn_information1;
	private Button btn_design1;
	private Button btn_code1;

	private Button btn_logo_search1;

	private Button btn_moretwo;
	private Button btn_morethree;

	private RelativeLayout layout_searchbar;

	private ChangeButtonBackground changeButtonBackground;

	private boolean isOnClick = false;

	/**
	 * Index of the shown container, 0-6; onKeyDown branches on it and search stores it before
	 * leaving.
	 */
	private int currentButton = 0;
	/**
	 * Tab to go back to when revert is pressed after a search, an index 0-4 into btnArray.
	 */
	private int longbeforbtn = 0;
	/**
	 * Set to 1 only by the logged-in industry branch, which has already highlighted button 3
	 * itself; the final update in onClick then skips its call with currentButton 6.
	 */
	private int ceorbtn = 0;

	private GetDateFromHttp getDateFromHttp;

	private static final File FILE_PATH = null;

	// 照片的名字

	private static final String FILE_NAME = null;

	/**
	 * Static so senders can reach the handler without a reference to the activity; it is null
	 * until onCreate runs, and each onCreate replaces it with a handler bound to the new instance.
	 */
	public static MainHandler mainHandler;

	/**
	 * Login state: cleared in every onCreate and filled by message 9001; a non-null loginMD5Code
	 * makes the industry button open the user page instead of the industry tab.
	 */
	public static String loginptsId = null;
	public static String loginId = null;
	public static String loginMD5Code = null;

	public static boolean isCompanyClickTobuy = false;

	public static boolean isSearchToNews = false;

	private String app_die = null;
	private String app_id = null;
	private String app_key = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, otherwise Android throws
		// when the feature is requested after content was added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// These static fields outlive the activity instance, so resetting them here makes a
		// recreated activity start logged out.
		loginptsId = null;
		loginId = null;
		loginMD5Code = null;

		// initview finds every view by id, so it needs the content view set just above.
		initview();

		// 初始化handler
		mainHandler = new MainHandler();
		// 推送通知服务
		startService(new Intent(this, MyService.class));
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		RelativeLayout layout_main = (RelativeLayout) LayoutInflater
				.from(MainActivity.this).inflate(R.layout.main, null);
		layout_main.requestFocus();
	}
	/**
	 * Builds the screen: it looks up the views, fills the layout and button arrays, creates the
	 * seven view objects and puts each root view into its container. It then registers this
	 * activity as the click listener and as the listener the sub-views call back, and finally
	 * shows home at index 0.
	 */
	private void initview() {
		app_die = getResources().getString(R.string.app_die);
		app_id = getResources().getString(R.string.app_id);
		app_key = getResources().getString(R.string.app_key);
		
		layout_produce_map = (FrameLayout) findViewById(R.id.layout_produce_map);
		layout_titlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);

		layout_home = (FrameLayout) findViewById(R.id.layout_home);
		layout_design = (FrameLayout) findViewById(R.id.layout_design);
		layout_industry = (FrameLayout) findViewById(R.id.layout_industry);
		layout_information = (FrameLayout) findViewById(R.id.layout_information);
		layout_more = (FrameLayout) findViewById(R.id.layout_more);

		layout_bot_button = (FrameLayout) findViewById(R.id.layout_bot_button);

		layout_searchwhole = (FrameLayout) findViewById(R.id.layout_searchwhole);
		layout_theuser = (FrameLayout) findViewById(R.id.layout_theuser);

		// The array is filled before it is handed to ChangeAnimation below, so the animation
		// receives all seven containers.
		layoutArray = new FrameLayout[7];
		layoutArray[0] = layout_home;
		layoutArray[1] = layout_information;
		layoutArray[2] = layout_design;
		layoutArray[3] = layout_industry;
		layoutArray[4] = layout_more;
		layoutArray[5] = layout_searchwhole;
		layoutArray[6] = layout_theuser;

		animation = new ChangeAnimation(MainActivity.this, layoutArray);

		// Each view object gets this activity as context; its root view is fetched and added to
		// the matching container further down.
		homeView = new HomeView(MainActivity.this);
		industryView = new IndustryView(MainActivity.this);

		informationView = new InformationView(MainActivity.this);

		moreView = new MoreView(MainActivity.this);
		designView = new DesignView(MainActivity.this);
		searchWholeView = new SearchWholeView(MainActivity.this);
		theuserView=new TheuserView(MainActivity.this);
		btn_home = (Button) this.findViewById(R.id.btn_home);
		btn_design = (Button) this.findViewById(R.id.btn_design);
		btn_industry = (Button) this.findViewById(R.id.btn_industry);
		btn_information = (Button) this.findViewById(R.id.btn_information);
		btn_more = (Button) this.findViewById(R.id.btn_more);

		btn_moretwo = (Button) this.findViewById(R.id.btn_moretwo);
		btn_morethree = (Button) this.findViewById(R.id.btn_morethree);

		btn_code = (Button) this.findViewById(R.id.btn_code);
		btn_code1 = (Button) this.findViewById(R.id.btn_code1);

		btn_home1 = (Button) this.findViewById(R.id.btn_home1);
		btn_design1 = (Button) this.findViewById(R.id.btn_design1);
		btn_industry1 = (Button) this.findViewById(R.id.btn_industry1);
		btn_information1 = (Button) this.findViewById(R.id.btn_information1);
		btn_more1 = (Button) this.findViewById(R.id.btn_more1);

		btn_logo_revert = (Button) this.findViewById(R.id.btn_logo_revert);
		btn_logo_search = (Button) this.findViewById(R.id.btn_logo_search);
		btn_logo_search1 = (Button) this.findViewById(R.id.btn_logo_search1);

		layout_searchbar = (RelativeLayout) this
				.findViewById(R.id.layout_searchbar);

		// Locals shadow the fields and are copied into them next; the order home, information,
		// design, industry, more, search matches layoutArray indices 0-5.
		Button[] btnArray = { btn_home, btn_information, btn_design,
				btn_industry, btn_more, btn_logo_search };
		Button[] btnArray1 = { btn_home1, btn_information1, btn_design1,
				btn_industry1, btn_more1, btn_logo_search1 };

		this.btnArray = btnArray;
		this.btnArray1 = btnArray1;

		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);

		// Start state: button 0 highlighted and only layoutArray[0] visible, so home is shown
		// first.
		currentButton = 0;// 显示首页
		changeButtonBackground.changeButtonBackground(currentButton);
		setLayoutVisible(currentButton);

		// 注册监听器
		btn_home.setOnClickListener(this);
		btn_design.setOnClickListener(this);
		btn_industry.setOnClickListener(this);
		btn_information.setOnClickListener(this);
		btn_more.setOnClickListener(this);

		btn_moretwo.setOnClickListener(this);
		btn_morethree.setOnClickListener(this);

		btn_code.setOnClickListener(this);

		btn_logo_search.setOnClickListener(this);

		// Emptying each container first leaves it holding exactly the one view added next.
		layout_home.removeAllViews();
		layout_home.addView(homeView.getHomeView());
		layout_industry.removeAllViews();
		layout_industry.addView(industryView.getIndustryView());

		layout_information.removeAllViews();
		layout_information.addView(informationView.getInformationView());

		layout_more.removeAllViews();
		layout_more.addView(moreView.getMoreView());

		layout_design.removeAllViews();
		layout_design.addView(designView.getDesignView());

		layout_searchwhole.removeAllViews();
		layout_searchwhole.addView(searchWholeView.getSearchWholeView());
		// Revert starts routed to homeView to match the home start tab; each tab click later
		// points it at the shown tab's view.
		btn_logo_revert.setOnClickListener(homeView);
		
	
		layout_theuser.removeAllViews();
		layout_theuser.addView(theuserView.getTheuserView());

		// Registers this activity for the listener callbacks implemented below, so these views can
		// switch tabs and pass detail data through the methods of this class.
		designView.setCompanyChangeListener(this);
		informationView.setCompanyChangeListener(this);
		searchWholeView.setSearchChangeListener(this);
		homeView.setSearchChangeListener(this);

		homeView.setSmallPosterChangeToListener(this);

		btn_logo_login = (Button) findViewById(R.id.btn_logo_login);
		btn_logo_login.setOnClickListener(this);

	}
	/**
	 * Central tab switch, also called directly by other code to replay a click. It records the old
	 * index, sets currentButton for the pressed id and animates between the two containers. It
	 * adjusts the bars and buttons and points revert at the shown view, then, unless ceorbtn is 1,
	 * highlights the button and shows only that container. An id with no case only repeats the
	 * final update.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		// Captured before the switch changes currentButton, so the animation and longbeforbtn both
		// see the tab being left.
		int beforeButton = currentButton;
		switch (v.getId()) {
		case R.id.btn_home:
			ceorbtn = 0;
			currentButton = 0;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			// 标题栏显示
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(homeView);
			// 底部栏显示
			layout_bot_button.setVisibility(View.VISIBLE);

			btn_logo_revert.setVisibility(View.GONE);
			// Resets home to its base page 10; onKeyDown treats anything above 10 as a sub-page to
			// step back from.
			homeView.changHomeView.setCurrentHomeView(10);
			homeView.changHomeView
					.changeHomeview(10);

			btn_logo_login.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_information:
			// InformationView.informationHandler is static and must already exist when this tab is
			// pressed. Its message is handled there.
			Message msg = InformationView.informationHandler.obtainMessage();
			msg.what = InformationView.MSG_ADDDATAGUIDEBAR_NEWTOBUY_TWO;
			InformationView.informationHandler.sendMessage(msg);
			
			
			ceorbtn = 0;
			currentButton = 1;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			btn_logo_login.setVisibility(View.GONE);
			btn_logo_revert.setOnClickListener(informationView);
			layout_titlebar.setVisibility(View.GONE);
			layout_bot_button.setVisibility(View.VISIBLE);
			// After these four calls page 40 was the last one changed to, while 41 is the recorded
			// current page; back on this tab compares that record with 43, so 41 sends back to
			// home.
			informationView.changeInformationView
					.changeView(41);
			informationView.changeInformationView
					.setCurrentInforView(40);
			informationView.changeInformationView
					.changeView(40);

			informationView.changeInformationView
					.setCurrentInforView(41);
			// Highlights the first of the information view's own inner buttons.
			informationView.changeButtonBackground.changeButtonBackground(0);

			break;
		case R.id.btn_design:
			ceorbtn = 0;

			currentButton = 2;

			btn_logo_login.setVisibility(View.GONE);

			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(designView);
			layout_bot_button.setVisibility(View.VISIBLE);

			// Resets the design view to its base page 20.
			designView.changeDesignView
					.changeDesignView(20);
			designView.changeDesignView
					.setCurrentDesignView(20);

			break;

		case R.id.btn_industry:

			// 已登录跳转到我的页面，未登录跳转到登录页面
			if (loginMD5Code != null) {
				TheuserView.getuyew();
				currentButton = 6;
				ceorbtn = 1;
				changeButtonBackground.changeButtonBackground(3);
				// setLayoutVisible(3) hides every other container, the next line hides industry
				// too, and layout_theuser is made visible after the animation, so only the user
				// page ends up visible.
				setLayoutVisible(3);
				layout_industry.setVisibility(View.GONE);
				layout_titlebar.setVisibility(View.VISIBLE);
				animation
				.startChangeAnimationForArray(beforeButton, currentButton);
				btn_logo_login.setVisibility(View.GONE);
				layout_theuser.setVisibility(View.VISIBLE);

			} else {
				// Logged-out branch: plain industry tab, with revert shown only when the industry
				// view is past its base page 30.
				ceorbtn = 0;

				currentButton = 3;
				animation
						.startChangeAnimationForArray(beforeButton, currentButton);

				btn_logo_login.setVisibility(View.GONE);
				layout_titlebar.setVisibility(View.VISIBLE);
				btn_logo_revert.setOnClickListener(industryView);
				if (industryView.changeIndustryView.getCurrentIndustryView() > 30) {
					btn_logo_revert.setVisibility(View.VISIBLE);
				} else {
					btn_logo_revert.setVisibility(View.GONE);
				}
			}
			

			break;
		case R.id.btn_code:
			// Starts the scan screen with request code 100; onActivityResult only hands images on
			// for codes 1 and 2, so this result reaches no view.
			intent = new Intent(this,CaptureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("showid", "admin");
			bundle.putString("logincontent", "");
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
			// Called right after starting the activity so the new screen slides in with the
			// push-left animations.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.btn_more:
			ceorbtn = 0;

			currentButton = 4;

			btn_logo_login.setVisibility(View.GONE);

			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(moreView);
			btn_logo_revert.setVisibility(View.GONE);
			// 切换至更多界面首页
			moreView.changeMoreView
					.setCurrentMoreView(50);
			moreView.changeMoreView.changeMoreView(50);

			break;

		// Same as the more tab except that the more view keeps whatever page it is on and the
		// bottom bar is not touched.
		case R.id.btn_moretwo:
			ceorbtn = 0;

			currentButton = 4;

			btn_logo_login.setVisibility(View.GONE);

			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(moreView);
			btn_logo_revert.setVisibility(View.GONE);

			break;

		// Opens the design tab (index 2) like btn_design, but without resetting the design page
		// and without changing revert's visibility.
		case R.id.btn_morethree:
			ceorbtn = 0;

			currentButton = 2;

			btn_logo_login.setVisibility(View.GONE);

			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(designView);
			layout_bot_button.setVisibility(View.VISIBLE);

			break;
		case R.id.btn_logo_search:
			ceorbtn = 0;
			// Remembers which tab was open before search. Pressing revert later re-clicks
			// btnArray[longbeforbtn], which returns to that tab; the member page (6) is the 会员
			// tab's button 3.
			longbeforbtn = beforeButton == 6 ? 3 : beforeButton;
			currentButton = 5;
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			// Hides the second-row search button while the search container is shown.
			btn_logo_search1.setVisibility(View.GONE);
			btn_logo_revert.setVisibility(View.VISIBLE);
			// Routing revert to this activity is what makes the next revert press land in the
			// btn_logo_revert case below.
			btn_logo_revert.setOnClickListener(this);
			break;
		// Reached only while revert's listener is this activity, which only the search case sets;
		// it replays the remembered tab's button. Example: search from design stores 2, and revert
		// then runs onClick(btn_design), which sets currentButton back to 2.
		case R.id.btn_logo_revert:
			ceorbtn = 0;
			btn_logo_revert.setVisibility(View.GONE);
			// The nested call does the full update; if it is the logged-in industry branch it
			// leaves ceorbtn at 1, so the outer call's final update is skipped as well.
			onClick(btnArray[longbeforbtn]);

			break;
		// Replays the industry click: logged out this opens the industry tab, logged in the user
		// page.
		case R.id.btn_logo_login:
			ceorbtn = 0;
			btn_logo_login.setVisibility(View.GONE);

			onClick(btn_industry);
			break;

		default:
			break;

		}

		// Shared final step; ceorbtn is still 1 here only after the logged-in industry branch.
		if (ceorbtn == 0) {

			changeButtonBackground.changeButtonBackground(currentButton);
			// 匹配背景
			setLayoutVisible(currentButton);
		}
	}

	// 控制view的显示与隐藏
	private void setLayoutVisible(int current) {

		// Shows exactly layoutArray[current] and hides the rest; for example 2 shows only design,
		// and an index outside 0-6 hides all seven.
		for (int i = 0; i < layoutArray.length; i++) {
			if (i != current) {
				layoutArray[i].setVisibility(View.GONE);
			} else {
				layoutArray[i].setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		// Back is always consumed (returns true); other keys go on to the system. On each tab,
		// a sub-view above that tab's base number (home 10, information 43, design 20, industry
		// 30, more 50) goes back one level.
		// Otherwise back returns to home, and only home's base page asks to exit.
		if (keyCoder == KeyEvent.KEYCODE_BACK) {
			if (currentButton == 0) {
				// Passing btn_logo_revert makes homeView act as if its own revert button had been
				// pressed.
				if (homeView.changHomeView.getCurrentHomeView() > 10) {

					homeView.onClick(btn_logo_revert);

				}else {
					// 对话框
					dialog();
										
				}

			} else if (currentButton == 1) {
				// The information threshold is 43, higher than that tab's pages 40 and 41, so back
				// from those base pages returns home.
				if (informationView.changeInformationView
						.getCurrentInforView() > 43) {
					informationView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}

				// 返回home页

			} else if (currentButton == 2) {
				if (designView.changeDesignView.getCurrentDesignView() > 20) {
					designView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
				// 返回home页

			} else if (currentButton == 3) {
				if (industryView.changeIndustryView.getCurrentIndustryView() > 30) {
					industryView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}

				// 返回home页

			} else if (currentButton == 4) {
				if (moreView.changeMoreView.getCurrentMoreView() > 50) {
					moreView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
				// 返回home页

			} else {
				// Covers search (5) and the user page (6); back from either goes straight to home.
				onClick(btn_home);

			}

		}

		return keyCoder == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCoder, event);
	}

	
	 /**
	  * Exit confirmation: confirm dismisses the dialog, sets result code 1 and finishes the
	  * activity, while cancel only dismisses it.
	  */
	 protected void dialog() {  
		  
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setMessage("确认退出吗？");
        
        // The title is the application's label read from the package manager.
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString()); 
        builder.setPositiveButton("确认",  
                new DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {  
                        dialog.dismiss();  
                        // The result is set before finish so it is the one delivered to a caller
                        // that started this activity for a result.
                        setResult(1);  
                        MainActivity.this.finish();  
                    }  
                });  
        builder.setNegativeButton("取消",  
                new DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {  
                        dialog.dismiss();  
                    }  
                });        
        builder.create().show();  
    } 
	 
	
	/**
	 * Turns a picked image into a preview: request code 1 goes to informationView and 2 to
	 * moreView, each getting the decoded bitmap and the file path. Other request codes do nothing
	 * past the query.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data); 
		 // Any result but RESULT_OK, including a cancelled pick, is ignored.
		 if (resultCode == RESULT_OK) { 
		 Uri uri = data.getData(); 
		 System.out.println("Android客户端上的图片地址uri="+uri); 
		 //得到图片的地址 
		 String[] pojo = {MediaStore.Images.Media.DATA}; 
		 // Resolves the picked URI to a file path via the MediaStore DATA column. A null or empty
		 // cursor, or a pick with no file path, skips everything.
		 Cursor cursor = managedQuery(uri, pojo, null, null, null); 
		 if (cursor != null && cursor.getCount() > 0) { 
			
		 /**得到容器**/ 
		 ContentResolver cr = getContentResolver(); 
		 //获得用户选择的图片的索引值
		 int coulunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		//将光标移至开头 
		 cursor.moveToFirst();
				 //最后根据索引值获取图片路径
		 String path = cursor.getString(coulunm_index);
				
			// The suffix test is case-sensitive and literal, so a path ending in JPG or jpeg is
			// skipped.
			if (path != null && (path.endsWith("jpg")||path.endsWith("png"))) { 
			
		if (requestCode ==1){ 
			try {
				// decodeStream returns null when the data cannot be decoded, and that null is
				// passed to the view together with the path.
				Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
				
				informationView.setUpoadPriviewImageView(bitmap, path);
			} catch (FileNotFoundException e) { 
				e.printStackTrace(); 
				} 
			
			}else if (requestCode ==2){ 
				try { Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
				
				moreView.setUpoadPriviewImageView(bitmap, path);
				} catch (FileNotFoundException e) { 
					e.printStackTrace(); 
				}
				} 
			} 
		 } 
		 } 

	}

	/**
	 * Opens a detail page from another tab: 45 is the product detail and 44 the new-to-buy detail
	 * in the information tab, and 21 the company detail in the design tab. Data goes to the view's
	 * addDataToView first. Any other number does nothing. currentButton is not changed, so back
	 * and revert still act on the earlier tab.
	 */
	@Override
	public void changeTo(int whichview, String data) {

		if (whichview == 45) {
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_PRODETAIL, data);
			informationView.changeInformationView
					.setCurrentInforView(45);
			informationView.changeInformationView
					.changeView(45);
			// Company-name clicks on the product detail go to designView, which leads back to the
			// company page.
			informationView.tv_prodetail_companyname
					.setOnClickListener(designView);
			setLayoutVisible(1);

			animation.startChangeAnimationForArray(2, 1);
			// The bottom bar stays hidden while the detail is shown; returnCompanyProduce and
			// returnCompanyTobuy show it again.
			layout_bot_button.setVisibility(View.GONE);

		} else if (whichview == 44) {
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL, data);

			informationView.changeInformationView
					.setCurrentInforView(44);
			informationView.changeInformationView
					.changeView(44);

			setLayoutVisible(1);

			animation.startChangeAnimationForArray(2, 1);
			layout_bot_button.setVisibility(View.GONE);

		} else if (whichview == 21) {

			designView.addDataToView(DesignView.REMOTE_ACTION_ADDDATA_COMPANYDETAIL, data);
			designView.changeDesignView
					.setCurrentDesignView(21);
			designView.changeDesignView
					.changeDesignView(21);
			// Map clicks on the company detail are routed to informationView.
			designView.tv_company_map.setOnClickListener(informationView);

			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);
		}

	}

	/**
	 * Two-step back from a product detail: from information page 46 it returns to 45 with the map
	 * animation, and from 45 it goes back to the design tab and shows the bottom bar. Any other
	 * page does nothing.
	 */
	@Override
	public void returnCompanyProduce() {
		if (informationView.changeInformationView.getCurrentInforView() == 46) {
			informationView.changeInformationView
					.setCurrentInforView(45);
			informationView.changeInformationView
					.changeView(45);
			// The back step within the information tab uses the view's own map animation rather
			// than the container animation.
			informationView.animation.startChangeAnimationForMap(
					46,
					45);

		} else if (informationView.changeInformationView.getCurrentInforView() == 45) {
			layout_bot_button.setVisibility(View.VISIBLE);
			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);

			designView.changeDesignView
					.setCurrentDesignView(21);
		}

	}

	/**
	 * Same two-step back as returnCompanyProduce, but for the new-to-buy detail page 44.
	 */
	@Override
	public void returnCompanyTobuy() {
		if (informationView.changeInformationView.getCurrentInforView() == 46) {
			informationView.changeInformationView
					.setCurrentInforView(44);
			informationView.changeInformationView
					.changeView(44);
			informationView.animation.startChangeAnimationForMap(
					46,
					44);

		} else if (informationView.changeInformationView.getCurrentInforView() == 44) {
			layout_bot_button.setVisibility(View.VISIBLE);

			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);

			designView.changeDesignView
					.setCurrentDesignView(21);
		}

	}

	// 点击供求搜索结果的公司展示页面的公司名称所触发的事件，
	@Override
	public void returnTradeProdetail() {
		if (designView.changeDesignView.getCurrentDesignView() == 21) {

			setLayoutVisible(1);
			animation.startChangeAnimationForArray(2, 1);

			informationView.changeInformationView
					.setCurrentInforView(45);
			informationView.changeInformationView
					.changeView(45);

		}

	}

	/**
	 * Opens a search result in its tab: 0 is a home news detail (page 12), 1 an information
	 * product detail (45), 2 an information new-to-buy detail (44) and 3 a design company detail
	 * (21), each loaded with the url first. Unlike changeTo, this updates currentButton, so back
	 * follows the new tab. Any other i only repeats the final update.
	 */
	@Override
	public void searchResultChangeTo(int i, String url) {

		// 主界面收搜索界面对应的数据解析

		int beforeButton = currentButton;

		switch (i) {
		case 0:
			homeView.addDataToView(HomeView.REMOTE_GETDATA_GUIDENEWSDETAIL, url);
			homeView.changHomeView
					.setCurrentHomeView(12);
			homeView.changHomeView
					.changeHomeview(12);
			currentButton = 0;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			// 标题栏显示
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(homeView);
			// The page was just set to 12, so this compares the recorded home page with 11 to
			// decide whether revert shows.
			if (homeView.changHomeView.getCurrentHomeView() > 11) {
				btn_logo_revert.setVisibility(View.VISIBLE);
			} else {
				btn_logo_revert.setVisibility(View.GONE);
			}
			break;
		case 1:

			// 展开收搜页面收的单位在跳转至相关详细页面然后跳转至供求展示页面，
			// 供求的返回按钮的单独在这里处理
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_PRODETAIL, url);

			informationView.changeInformationView
					.setCurrentInforView(45);
			informationView.changeInformationView
					.changeView(45);
			btn_logo_revert.setOnClickListener(informationView);
			btn_logo_revert.setVisibility(View.VISIBLE);
			layout_titlebar.setVisibility(View.VISIBLE);
			currentButton = 1;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			btn_logo_revert.setOnClickListener(informationView);
			// Here company-name clicks stay inside the information view, whereas changeTo routes
			// them to designView.
			informationView.tv_prodetail_companyname
					.setOnClickListener(informationView);

			break;

		case 2:
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL, url);
			informationView.changeInformationView
					.setCurrentInforView(44);
			informationView.changeInformationView
					.changeView(44);
			btn_logo_revert.setOnClickListener(informationView);
			btn_logo_revert.setVisibility(View.VISIBLE);
			layout_titlebar.setVisibility(View.VISIBLE);
			currentButton = 1;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			btn_logo_revert.setOnClickListener(informationView);
			break;

		case 3:

			designView.addDataToView(DesignView.REMOTE_ACTION_ADDDATA_COMPANYDETAIL, url);

			designView.changeDesignView
					.setCurrentDesignView(21);
			designView.changeDesignView
					.changeDesignView(21);
			currentButton = 2;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(designView);
			break;

		default:
			break;
		}
		// Same final update as onClick, but with no ceorbtn check.
		changeButtonBackground.changeButtonBackground(currentButton);
		// 匹配背景
		setLayoutVisible(currentButton);

	}

	/**
	 * Acts as a tap on the design view's map text to load the map.
	 */
	@Override
	public void remoteLoadMap() {
		designView.onClick(designView.tv_company_map);
	}

	/**
	 * Steps back through the design view's revert handling, but only while the design view is on
	 * page 25.
	 */
	@Override
	public void returnCompanyDetail() {
		if (designView.changeDesignView.getCurrentDesignView() == 25) {
			designView.onClick(btn_logo_revert);
		}

	}

	/**
	 * Home poster jump: member_opt opens design page 20 and gongsi_opt opens information's
	 * new-trade bar. Each presses the inner bar button for id, or the first bar item's button when
	 * id is 0 or unknown. Any other string only hides the login button, and a null which throws
	 * NullPointerException.
	 */
	@Override
	public void smallPosterChangeTo(String which, int id) {

		// 主页切换
		btn_logo_login.setVisibility(View.GONE);

		if (which.equals("member_opt")) {
			designView.changeDesignView
					.setCurrentDesignView(20);
			designView.changeDesignView
					.changeDesignView(20);

			// The inner button is pressed only when the bar list has items; with an empty list the
			// tab is still opened below.
			if (designView.list_merchchantGuideBar.size() != 0) {

				if (id != 0 && designView.hashMap_guidebarbtns.containsKey(id)) {
					designView.btnBarInsideListener
							.onClick(designView.hashMap_guidebarbtns.get(id));
				} else {

					designView.btnBarInsideListener
							.onClick(designView.hashMap_guidebarbtns
									.get(designView.list_merchchantGuideBar
											.get(0).getId()));

				}
			}
			// The tab click runs after the inner selection and also resets the design view to page
			// 20 before making it the shown tab.
			onClick(btn_design);

		} else if (which.equals("gongsi_opt")) {
			informationView.changeInformationView
					.setCurrentInforView(40);
			informationView.changeInformationView
					.changeView(40);
			// Selects the new-trade section first, so the guide-bar buttons pressed next belong to
			// it.
			informationView.onClick(informationView.btn_gq_newtrade);
			if (informationView.list_guiBarItemBeans.size() != 0) {

				if (id != 0
						&& informationView.hashMap_guidebarbtns_newtrade
								.containsKey(id)) {
					informationView.btnBarInsideListener
							.onClick(informationView.hashMap_guidebarbtns_newtrade
									.get(id));
				} else if (informationView.list_guiBarItemBeans != null) {

					informationView.btnBarInsideListener
							.onClick(informationView.hashMap_guidebarbtns_newtrade
									.get(informationView.list_guiBarItemBeans
											.get(0).getId()));
				}
			}
			

			// Runs the full information-tab sequence, including the message sent to
			// InformationView.informationHandler.
			onClick(btn_information);

		}
	}

	/**
	 * Inner, non-static class, so it can use the activity's fields and methods. It is created in
	 * onCreate on the main thread and binds to that thread's Looper, so handleMessage runs on the
	 * UI thread.
	 */
	public class MainHandler extends Handler {

		// 每次执行sendmessage都会触发handler中的handlermessage
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case REVERTAPPEAR:
				btn_logo_revert.setVisibility(View.VISIBLE);
				break;
			case REVERTDISAPPEAR:
				btn_logo_revert.setVisibility(View.GONE);
				break;
			case TITLEBARAPPEAR:
				layout_titlebar.setVisibility(View.VISIBLE);
				break;
			case TITLEBARDISAPPEAR:
				layout_titlebar.setVisibility(View.GONE);
				break;
			case BTNSAPPEAR:
				layout_bot_button.setVisibility(View.VISIBLE);
				break;
			case BTNSDISAPPEAR:
				layout_bot_button.setVisibility(View.GONE);
				break;
			// Replays the industry click: logged in this shows the user page, logged out the
			// industry tab.
			case JUMPTOLOGIN:
				onClick(btn_industry);
				break;
			case JUMPTOMORECONTENT:
				onClick(btn_industry);
				// Reset after the click so the industry view is back on its base page 30.
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);
				break;
			case BTNLOGIN_APPEAR:
				btn_logo_login.setVisibility(View.VISIBLE);
				break;
			case BTNLOGIN_DISAPPEAR:
				btn_logo_login.setVisibility(View.GONE);
				break;
			case BTNLOGIN_DISAPPEAR_ONE:
				btn_logo_login.setVisibility(View.VISIBLE);
				btn_logo_revert.setVisibility(View.GONE);

				break;
			case BTNLOGIN_DISAPPEAR_TWO:
				btn_logo_login.setVisibility(View.GONE);
				btn_logo_revert.setVisibility(View.VISIBLE);
				break;

			// Relabels both button rows from HomeView.list_moreindexItem: item 5 home, 6
			// information, 7 design, 8 industry, 9 more. Any exception is swallowed and the labels
			// already set stay. Example: with a list of 8 items, home, information and design are
			// relabeled, then get(8) throws and industry and more keep their text.
			case BTNLOGIN_DISINDEX:

				try {
					btn_home.setText(HomeView.list_moreindexItem.get(5)
							.getTitle());
					btn_home1.setText(HomeView.list_moreindexItem.get(5)
							.getTitle());

					btn_information.setText(HomeView.list_moreindexItem.get(6)
							.getTitle());
					btn_information1.setText(HomeView.list_moreindexItem.get(6)
							.getTitle());

					btn_design.setText(HomeView.list_moreindexItem.get(7)
							.getTitle());
					btn_design1.setText(HomeView.list_moreindexItem.get(7)
							.getTitle());

					btn_industry.setText(HomeView.list_moreindexItem.get(8)
							.getTitle());
					btn_industry1.setText(HomeView.list_moreindexItem.get(8)
							.getTitle());

					btn_more.setText(HomeView.list_moreindexItem.get(9)
							.getTitle());
					btn_more1.setText(HomeView.list_moreindexItem.get(9)
							.getTitle());
				} catch (Exception e) {
				}

				break;

			case ACTION_SENDDATA_REGISTER_R:

				onClick(btn_more);

				break;

			// After this copy, a non-null code from MoreView switches the industry button to the
			// user page.
			case ACTION_SENDDATA_REGISTER_TWO:

				loginId = MoreView.loginIdc;
				loginMD5Code = MoreView.loginMD5Codec;

				Log.v("AAAAA", "用户ID:" + loginId);

				break;

			// Each jump case replays a tab click and then resets the industry view to page 30;
			// JUMPTOMORECONTENT_PO and JUMPTOMORECONTENT_BUY both open the information tab.
			case JUMPTOMORECONTENTTWO:
				onClick(btn_moretwo);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;
			case JUMPTOMORECONTENT_PO:
				onClick(btn_information);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;
			case JUMPTOMORECONTENT_BUY:
				onClick(btn_information);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;
			case JUMPTOMORECONTENTTHREE:

				onClick(btn_moretwo);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;

			case JUMPTOMORECONTENTFOUR:

				onClick(btn_morethree);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;

			case JUMPTOMORECONTENTFIVE:
				onClick(btn_morethree);
				industryView.changeIndustryView.setCurrentIndustryView(30);
				industryView.changeIndustryView
						.changeIndustryView(30);

				break;
			case BTNLOGIN_DYAPP_ONE:
				
				// Reads the start point (lox, loy, lod) from the user_location preferences and the
				// destination (dox, doy, dscto) from user_docation, with an empty string for any
				// missing key.
				SharedPreferences drv_userInfo = getSharedPreferences(
						"user_location", Context.MODE_PRIVATE);
				String lox = drv_userInfo.getString("lox", "");
				String loy = drv_userInfo.getString("loy", "");
				String dscfrom = drv_userInfo.getString("lod", "");
				SharedPreferences dserInfo = getSharedPreferences(
						"user_docation", Context.MODE_PRIVATE);
				String dox = dserInfo.getString("dox", "");
				String doy = dserInfo.getString("doy", "");
				String dscto = dserInfo.getString("dscto", "");

				Log.v("定位", "A:" + lox);
				Log.v("定位", "A:" + loy);
				Log.v("定位", "D:" + dscfrom);
				Log.v("定位", "D:" + dscto);
				Log.v("定位", "C:" + dox);
				Log.v("定位", "C:" + doy);

				// Only the four coordinates must be non-empty; Double.parseDouble throws
				// NumberFormatException if a stored value is not a number.
				if (lox.length() != 0 && loy.length() != 0 && dox.length() != 0
						&& doy.length() != 0) {

					Log.v("定位", "B:" + Double.parseDouble(lox));
					Log.v("定位", "B:" + Double.parseDouble(loy));
					Log.v("定位", "D:" + Double.parseDouble(dox));
					Log.v("定位", "D:" + Double.parseDouble(doy));

					Intent intent = new Intent(MainActivity.this,
							RouteDemoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("scfrom", dscfrom);
					bundle.putString("scto", dscto);
					// The start is passed as x1 from loy and y1 from lox, while the destination is
					// passed as x2 from dox and y2 from doy.
					bundle.putDouble("x1", Double.parseDouble(loy));
					bundle.putDouble("x1", Double.parseDouble(loy));
					bundle.putDouble("y1", Double.parseDouble(lox));
					bundle.putDouble("x2", Double.parseDouble(dox));
					bundle.putDouble("y2", Double.parseDouble(doy));

					intent.putExtras(bundle);
					// Request code 100 means onActivityResult hands nothing from the route screen
					// to a preview view.
					startActivityForResult(intent, 100);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
				break;
			case BTNLOGIN_DYAPOI_ONE:
				// Shows the progress cover while the geocoder works. The next case, sent by
				// DesignView.onGeocodeSearched, hides it again.
				layout_produce_map.setVisibility(View.VISIBLE);
				break;
			case BTNLOGIN_DYAPOY_ONE:
				layout_produce_map.setVisibility(View.GONE);
				break;	
			default:
				break;
			}
		}
	}
}
