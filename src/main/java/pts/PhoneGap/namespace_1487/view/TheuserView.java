/*
 * Member page shown after login: it inflates its layout, shows the account and turns its four
 * button clicks into handler messages. Each click posts one code to a page's handler and one to
 * MainActivity's handler, so the page and the main screen both switch content.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;

/**
 * 活动：会员页（已登录）
 * 功能：显示账号；发布供应、发布求购、我的公司、退出登录
 */
public class TheuserView implements View.OnClickListener {

	private LinearLayout theuserView;
	/**
	 * Set by each constructor call and replaced by the next, so getuyew works only after an
	 * instance has been built.
	 */
	private static TextView tv_theuser_account;

	public TheuserView(Context context) {
		theuserView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_theuser, null);
		tv_theuser_account = (TextView) theuserView.findViewById(R.id.tv_theuser_account);
		theuserView.findViewById(R.id.btn_theuser_addproduce).setOnClickListener(this);
		theuserView.findViewById(R.id.btn_theuser_addtobuy).setOnClickListener(this);
		theuserView.findViewById(R.id.btn_theuser_company).setOnClickListener(this);
		theuserView.findViewById(R.id.btn_theuser_quit).setOnClickListener(this);
	}

	public LinearLayout getTheuserView() {
		return theuserView;
	}

	/**
	 * 显示当前登录的账号
	 */
	public static void getuyew() {
		// Reads loginId when called, so call it after the login has set it.
		tv_theuser_account.setText("账号：" + MainActivity.loginId);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_theuser_addproduce:
			sendMessage(MoreView.moreHandler, MoreView.JUMPTOMORECONTENTTWO);
			sendMessage(MainActivity.mainHandler, MainActivity.JUMPTOMORECONTENTTWO);
			break;
		case R.id.btn_theuser_addtobuy:
			sendMessage(MoreView.moreHandler, MoreView.JUMPTOMORECONTENTTHREE);
			sendMessage(MainActivity.mainHandler, MainActivity.JUMPTOMORECONTENTTHREE);
			break;
		case R.id.btn_theuser_company:
			// The company button messages DesignView's handler rather than MoreView's.
			sendMessage(DesignView.designHandler, DesignView.JUMPTOMORECONTENTFIVE);
			sendMessage(MainActivity.mainHandler, MainActivity.JUMPTOMORECONTENTFIVE);
			break;
		case R.id.btn_theuser_quit:
			sendMessage(MoreView.moreHandler, MoreView.JUMPTOMORECONTENTFOUR);
			// Quit sends MoreView one of its own codes but sends MainActivity the login jump.
			sendMessage(MainActivity.mainHandler, MainActivity.JUMPTOLOGIN);
			break;
		}
	}

	private void sendMessage(Handler handler, int what) {
		// obtainMessage ties the message to the handler; it is handled later on that handler's
		// looper, not during the click.
		handler.sendMessage(handler.obtainMessage(what));
	}
}
