package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;

/**
 * 活动：会员（未登录）
 * 功能：登录页 30；登录成功后会员按钮进入会员页，注册转到更多的注册页
 */
public class IndustryView implements View.OnClickListener {

	private Context mContext;
	private LinearLayout industryView;
	private FrameLayout layout_industry_login;
	private EditText edit_industry_login_id;
	private EditText edit_industry_login_password;
	private String loginURL_1;
	private String loginId;
	private IndustryHandler industryHandler;
	public ChangeIndustryView changeIndustryView;

	public IndustryView(Context context) {
		mContext = context;
		industryView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_industry, null);
		String app_die = mContext.getResources().getString(R.string.app_die);
		String app_id = mContext.getResources().getString(R.string.app_id);
		loginURL_1 = "http://portal.example/" + app_die + "/androidapi/indexlogin.php?w=" + app_id; //用户登录
		industryHandler = new IndustryHandler();
		layout_industry_login = (FrameLayout) industryView.findViewById(R.id.layout_industry_login);
		edit_industry_login_id = (EditText) industryView.findViewById(R.id.edit_industry_login_id);
		edit_industry_login_password = (EditText) industryView.findViewById(R.id.edit_industry_login_password);
		industryView.findViewById(R.id.btn_industry_login).setOnClickListener(this);
		industryView.findViewById(R.id.btn_industry_register).setOnClickListener(this);
		changeIndustryView = new ChangeIndustryView();
		changeIndustryView.setCurrentIndustryView(30);
	}

	public LinearLayout getIndustryView() {
		return industryView;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_industry_login:
			loginId = edit_industry_login_id.getText().toString().trim();
			String password = edit_industry_login_password.getText().toString().trim();
			if (loginId.equals("") || password.equals("")) {
				Toast.makeText(mContext, "请输入账号和密码", Toast.LENGTH_SHORT).show();
			} else {
				final String loginURL = loginURL_1 + "&mailbox=" + loginId + "&password=" + URLEncoder.encode(password);
				new Thread(new Runnable() {
					public void run() {
						String result = null;
						try {
							result = new GetDateFromHttp().obtainData(loginURL);
						} catch (IOException e) {
							e.printStackTrace();
						}
						industryHandler.sendMessage(industryHandler.obtainMessage(0, result));
					}
				}).start();
			}
			break;
		case R.id.btn_industry_register:
			MainActivity.mainHandler.sendEmptyMessage(MainActivity.ACTION_SENDDATA_REGISTER_R);
			MoreView.moreHandler.sendEmptyMessage(MoreView.ACTION_SENDDATA_REGISTER_R);
			break;
		case R.id.btn_logo_revert:
			changeIndustryView.setCurrentIndustryView(30);
			changeIndustryView.changeIndustryView(30);
			break;
		}
	}

	/**
	 * 登录结果：与更多页的登录同一接口、同一回复 {"returns","message","audit"}
	 */
	class IndustryHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject((String) msg.obj);
				String returns = jsonObject.getString("returns");
				String message = jsonObject.getString("message");
				jsonObject.getString("audit");
				if (returns.trim().equals("ok") && !message.trim().equals("")) {
					Toast.makeText(mContext, "登录成功!", Toast.LENGTH_SHORT).show();
					MoreView.loginIdc = loginId;
					MoreView.loginMD5Codec = message.trim();
					edit_industry_login_id.setText(null);
					edit_industry_login_password.setText(null);
					MainActivity.mainHandler.sendEmptyMessage(MainActivity.ACTION_SENDDATA_REGISTER_TWO);
					MainActivity.mainHandler.sendEmptyMessage(MainActivity.JUMPTOLOGIN);
				} else if (returns.trim().equals("false") && !message.trim().equals("")) {
					Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 界面切换类：30 为登录页，也是唯一的一页
	 */
	public class ChangeIndustryView {
		private int currentIndustryView;

		public void setCurrentIndustryView(int current) {
			currentIndustryView = current;
		}

		public int getCurrentIndustryView() {
			return currentIndustryView;
		}

		public void changeIndustryView(int current) {
			if (current == 30) {
				layout_industry_login.setVisibility(View.VISIBLE);
			}
		}
	}
}
