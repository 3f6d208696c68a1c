/*
 * Runs a background poll that fetches a message from a web endpoint every two minutes and posts it
 * as a status-bar notification. onStartCommand makes sure a device id exists in private
 * preferences, creating it once from the current time. On the first start only, it calls swplay,
 * which builds the request URL from app_key and that id and starts a single polling thread. Each
 * non-empty reply goes to parseJson, which reads a title and content and posts a notification that
 * opens MainActivity. onDestroy interrupts the thread, which ends at its next sleep.
 */
package pts.PhoneGap.namespace_1487;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_1487.control.GetDateFromHttp;

/**
 * 本地定时任务启动
 */
public class MyService extends Service {
	String tag = "robin";
	private String testURL = null;
	private GetDateFromHttp getDateFromHttp;
	private String dataurl;
	private String result = null;// 获取http服务器上数据
	private String tm = null; // 本地数据获取
	private String app_key;
	private Thread pollThread; // the one polling thread, stopped at destroy
	static boolean iseated = false; // 初始化完成

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		iseated = true; // 初始化完成
	}

	@Override
	public void onDestroy() {
		if (pollThread != null) {
			pollThread.interrupt();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Called on every start command; only the first one starts the polling thread through
		// swplay.
		app_key = getResources().getString(R.string.app_key);
		// 获取当前时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
		// The id is kept under the "name" key of a private preference file, so the same id is
		// reused across restarts. A missing key reads as the empty string, which triggers
		// generation below.
		SharedPreferences userInfo = getSharedPreferences("user_" + "MyService", Context.MODE_PRIVATE);
		String name = userInfo.getString("name", "");
		tm = name;
		if (tm.equals("")) {
			// Derives a new id from the formatted current time through MD5.getMD5. commit writes
			// it synchronously, so later starts read the same value back instead of making
			// another.
			tm = MD5.getMD5(formatter.format(curDate));
			userInfo = getSharedPreferences("user_" + "MyService", Context.MODE_PRIVATE);
			userInfo.edit().putString("name", tm).commit();
		}
		if (pollThread == null) {
			swplay();// app定时任务
		}
		// START_STICKY asks the system to recreate the service after it is killed. The intent
		// argument is never read, so a restart with a null intent still works.
		return START_STICKY;
	}

	private void swplay() {
		app_key = getResources().getString(R.string.app_key);
		// The id query parameter carries tm, so onStartCommand must have set tm before this call.
		testURL = "http://app.example/" + app_key + "/application/androidpush/delivery.php?id=" + tm;
		dataurl = testURL;
		getDateFromHttp = new GetDateFromHttp();
		pollThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// 每两分钟轮询一次服务器
				while (true) {
					// An IOException from one poll is printed and the loop still sleeps and
					// retries, so network errors do not end the thread.
					try {
						// 开线程获取数据
						result = getDateFromHttp.obtainData(dataurl);
						// A null result (a reply other than 200) is skipped like an empty one.
						if (result != null && !"".equals(result.toString())) {
							parseJson(result);// 解析数据
						}

					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						// The sleep is 120000 ms, two minutes. sleep throws at once if the
						// interrupt flag is already set, so an interrupt that lands during the
						// HTTP call, if left uncleared, still ends the thread here.
						Thread.sleep(1000 * 60 * 2);
					} catch (InterruptedException e) {
						return; // interrupted by onDestroy
					}
				}
			}

		});
		pollThread.start();
	}

	/**
	 * 分析数据
	 * 
	 */
	private void parseJson(String strResult) {
		try {
			// Expects a top-level object holding a "singer" object with string fields "title" and
			// "content". A missing key or malformed reply throws JSONException, and no
			// notification is shown.
			JSONObject jsonObj = new JSONObject(strResult).getJSONObject("singer");
			String title = jsonObj.getString("title");
			String content = jsonObj.getString("content");
			// 定义一个NotificationManager,获取系统服务
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
			// 定义Notification的各种属性
			int icon = R.drawable.ic_launcher; // 通知图标
			CharSequence tickerText = title; // 状态栏显示的通知文本提示
			long when = System.currentTimeMillis(); // 通知产生的时间，会在通知信息里显示

			// 用上面的属性初始化 Nofification
			Notification notification = new Notification(icon, tickerText, when);
			// 读取通知栏自定义View
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.view);
			// 把一个View对象assign到Notification
			contentView.setTextViewText(R.id.text, title + '\n' + content);
			notification.contentView = contentView;

			Intent notificationIntent = new Intent(this, MainActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			// 设置跳转的Intent对象
			notification.contentIntent = contentIntent;
			notification.number = nbo + 1;
			// 把Notification传递给NotificationManager
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 响铃和振动
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			// Id 0 is used for every post, so each new message replaces the one still showing
			// instead of stacking.
			mNotificationManager.notify(0, notification);

		} catch (JSONException ex) {
			System.out.println("Json parse error");
			ex.printStackTrace();
		}
	}

	private static int nbo = 0;

}
