package pts.PhoneGap.namespace_1487;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/**
 * Starts the portal server's replacement on a free port, points the JVM's HTTP proxy at it and
 * builds MainActivity as the launcher would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected PortalServer portal;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startApp() throws Exception {
		portal = new PortalServer(new File("stubs/portal"));
		// Port 0 lets the server pick a free port, which start returns.
		int port = portal.start(0);
		// Every plain-http request the app makes, to any host, goes to the local portal, so no
		// test needs the network.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// setup runs create, start and resume, as the launcher would.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopPortal() {
		portal.stop();
	}

	/** Runs the main looper until the condition holds (the app's requests run on threads of their own). */
	protected void waitFor(BooleanSupplier condition) {
		// Real time limit of 15 s, since the app's request threads run outside the looper.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs what the app's threads posted before testing the condition.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			pause(20);
		}
	}

	/** Lets the app's threads work for a while in real time, then runs what they posted. */
	protected static void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Rethrown unchecked so callers need not declare InterruptedException.
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's delayed work run (the index labels come 3 s after they load). */
	protected void idleFor(int seconds) {
		// Advances the looper's clock, so delayed messages run without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	protected <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	/** A view looked up inside one container, for ids that stand on several pages. */
	protected <T extends View> T view(int containerId, int id) {
		// Throws NullPointerException if the container is not found.
		return view(containerId).findViewById(id);
	}

	/** Taps a list row (positions count the list's header) as the list itself would. */
	protected void clickItem(AbsListView list, int position) {
		// A fresh row view, made with no view to reuse; the row id passed is the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Rows a list shows, less its search header and its footer. */
	protected static int rows(ListView list) {
		// -1 means no adapter yet, not an empty list; a count of 7 gives 5 rows.
		return list.getAdapter() == null ? -1 : list.getCount() - 2;
	}

	protected static String rowText(ListView list, int position, int id) {
		return text(list.getAdapter().getView(position, null, list).findViewById(id));
	}

	protected void click(int id) {
		view(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected boolean shown(int id) {
		View v = view(id);
		// Walks up to the root: a view counts as shown only if it and every ancestor is VISIBLE.
		// An id that is not found gives true.
		for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getVisibility() != View.VISIBLE) {
				return false;
			}
		}
		return true;
	}

	protected static String text(View v) {
		// Throws ClassCastException if the view is not a TextView.
		return ((TextView) v).getText().toString();
	}

	/** Texts of a container's TextView children, in order. */
	protected static List<String> texts(ViewGroup group) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Other children are skipped; buttons count, as Button extends TextView.
			if (group.getChildAt(i) instanceof TextView) {
				out.add(text(group.getChildAt(i)));
			}
		}
		return out;
	}

	/** Logs in on the 会员 tab's login form. */
	protected void login(String account, String password) {
		click(R.id.btn_industry);
		((EditText) view(R.id.edit_industry_login_id)).setText(account);
		((EditText) view(R.id.edit_industry_login_password)).setText(password);
		click(R.id.btn_industry_login);
		// Login counts as done once the app stores the MD5 code; a refused login times out here.
		waitFor(() -> MainActivity.loginMD5Code != null);
	}

	/** Answers the image chooser the app started for result with a PNG the person picked. */
	protected void pickImage(String name) throws Exception {
		// An 8×8 red PNG, written to target/NAME where PickedImageProvider serves it.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Registers the provider under the authority "picked" that the returned URI names.
		Robolectric.setupContentProvider(PickedImageProvider.class, "picked");
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// Fails unless the app's last start for result was a content chooser.
		assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://picked/" + name)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Selects a spinner's item as a person's pick does, once the lists that earlier picks and the
	 * spinner's own first selection fetched have come in.
	 */
	protected void pick(Spinner spinner, int position) {
		// 300 ms of real time for the lists that earlier picks requested to arrive.
		pause(300);
		spinner.setSelection(position);
		// Calls the listener directly, as a person's pick would, with no row view.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A field of the app's own objects that no view shows (the upload in progress, say). */
	protected static Object field(Object owner, String name) {
		try {
			// getDeclaredField finds only fields declared in the object's own class, not inherited
			// ones.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The picture an image viewer shows when started with the intent. */
	protected static Bitmap shownImage(Intent viewer) throws ClassNotFoundException {
		// The intent must name its component explicitly.
		Activity image = Robolectric.buildActivity(Class.forName(viewer.getComponent().getClassName())
				.asSubclass(Activity.class), viewer).setup().get();
		// The image is taken to be the first child of the content view.
		ImageView picture = (ImageView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0);
		return ((BitmapDrawable) picture.getDrawable()).getBitmap();
	}

	/** Live threads running code of the named class (or of classes nested in it). */
	protected static long threadsIn(String className) {
		// Counts threads whose stack has any frame in a class whose name starts with className, so
		// nested classes ($) count too.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(className))).count();
	}

	protected static String lastToast() {
		// Null if no toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}
}
