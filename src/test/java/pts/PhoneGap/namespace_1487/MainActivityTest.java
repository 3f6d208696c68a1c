/*
 * Robolectric tests of the main screen against the local PortalServer that AppTestBase starts.
 * They cover startup loading, tab switching with the back key and exit dialog, the login shortcut,
 * the QR scanner and the notice service. The app loads on its own threads, so steps usually act
 * and then wait on the main looper.
 */
package pts.PhoneGap.namespace_1487;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import pts.zijunlin.Zxing.Demo.CaptureActivity;

public class MainActivityTest extends AppTestBase {

	@Test
	public void theAppStartsOnTheHomeTabWithItsGuideBarAndBanners() {
		LinearLayout guideBar = view(R.id.layout_home_btnbar_inside);
		ViewFlipper banners = view(R.id.viewflipper_home);
		// The synthetic 全部 entry plus three fetched categories gives four guide entries; both
		// lists arrive from background threads.
		waitFor(() -> guideBar.getChildCount() == 4 && banners.getChildCount() == 3);
		assertEquals(Arrays.asList("全部", "行业新闻", "企业动态", "展会信息"), texts(guideBar));
		assertTrue(shown(R.id.layout_home_content));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// An always-true condition just idles the main looper once, running what the key posted.
		waitFor(() -> true);
	}

	@Test
	public void theTabsSwitchPagesAndTheBackKeyStepsBackThenAsksToExit() {
		click(R.id.btn_design);
		assertTrue(shown(R.id.layout_design));
		// The chosen tab shows its twin button ending in 1 and hides the plain one, while the home
		// tab reverts to plain.
		assertTrue(shown(R.id.btn_design1));
		assertFalse(shown(R.id.btn_design));
		assertTrue(shown(R.id.btn_home));

		// More than two counts means at least one row beyond the search header and footer;
		// position 1 is the first row.
		waitFor(() -> ((android.widget.ListView) view(R.id.listview_design_content)).getCount() > 2);
		clickItem(view(R.id.listview_design_content), 1);
		waitFor(() -> shown(R.id.layout_design_company));
		// Back steps from the company page to the list, then from the design tab to home.
		back();
		assertTrue(shown(R.id.layout_design_content));
		back();
		assertTrue(shown(R.id.layout_home));
		assertTrue(shown(R.id.btn_home1));

		// On the home tab back asks to confirm exit; the negative button leaves the activity
		// running, and other keys are not consumed.
		back();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确认退出吗？", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !exit.isShowing());
		assertFalse(activity.isFinishing());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// This time the dialog's positive button finishes the activity.
		back();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
	}

	@Test
	public void theTitleBarsLoginButtonOpensTheLoginTab() {
		click(R.id.btn_logo_login);
		assertTrue(shown(R.id.layout_industry_login));
		assertTrue(shown(R.id.btn_industry1));
	}

	@Test
	public void theScannerShowsAndOpensTheWebAddressOfAQrCode() throws Exception {
		click(R.id.btn_code);
		Intent scan = shadowOf(activity).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());

		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		// Read by reflection; setup ran onResume, which opened the camera.
		Camera camera = (Camera) field(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// width*height*3/2 bytes is an NV21 frame; all 255 gives a blank white image, so nothing
		// decodes or opens.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 255);
		shadowOf(camera).invokePreviewCallback(frame);
		assertNull(shadowOf(capture).getNextStartedActivity());

		// A height-by-height code goes into the top-left of the Y plane, rows width bytes apart:
		// pixel (x, y) lands at y*width+x, dark modules 0, light 255.
		BitMatrix code = new QRCodeWriter().encode("http://www.portal.example/app", BarcodeFormat.QR_CODE, size.height, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.height; x++) {
				frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// The result text is the first child of the layout CaptureActivity set as content.
		TextView result = (TextView) ((ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals("http://www.portal.example/app", result.getText().toString());
		Intent web = shadowOf(capture).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.portal.example/app", web.getDataString());
	}

	@Test
	public void aQueuedNoticeBecomesANotificationOnceAndAnEmptyReplyNone() throws Exception {
		Intent start = shadowOf(activity).getNextStartedService();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Threads already running MyService code, so the count below isolates the service's own
		// thread.
		long before = threadsIn(MyService.class.getName());
		ServiceController<MyService> service = Robolectric.buildService(MyService.class, start).create()
				.startCommand(0, 1).startCommand(0, 2);
		waitFor(() -> shadowOf(notifications).size() == 1);
		pause(300);
		// Two start commands on one instance leave exactly one extra thread and one notification.
		assertEquals(before + 1, threadsIn(MyService.class.getName()));
		service.destroy();
		waitFor(() -> threadsIn(MyService.class.getName()) == before);
		Notification notice = shadowOf(notifications).getAllNotifications().get(0);
		View shown = notice.contentView.apply(activity, null);
		// The custom view shows the notice's two parts joined by a newline.
		assertEquals("新品上市\n本周新到一批数控车床", ((TextView) shown.findViewById(R.id.text)).getText().toString());
		assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		notifications.cancelAll();
		// A fresh instance started once after cancelAll must post nothing within 1.5 s.
		Robolectric.buildService(MyService.class, start).create().startCommand(0, 2);
		pause(1500);
		assertEquals(0, shadowOf(notifications).size());
	}
}
