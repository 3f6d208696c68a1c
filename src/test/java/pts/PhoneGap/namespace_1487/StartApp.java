/*
 * Launches the app under Robolectric against the local PortalServer, waits for the home tab to
 * finish loading, renders the window to target/start.png and prints the bottom tab titles, the
 * guide bar entries and the banner count.
 */
package pts.PhoneGap.namespace_1487;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host here, Robolectric, against the portal server's replacement,
 * lets the home tab load, saves a screenshot to target/start.png and prints what it shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		LinearLayout guideBar = view(R.id.layout_home_btnbar_inside);
		ViewFlipper banners = view(R.id.viewflipper_home);
		Button home = view(R.id.btn_home);
		waitFor(() -> guideBar.getChildCount() > 0 && banners.getChildCount() > 0);
		// Runs the delayed label work, then waits until the home tab button no longer reads its
		// default 首页.
		idleFor(3);
		waitFor(() -> !home.getText().toString().equals("首页"));
		// Extra real time for threads that are still posting.
		pause(500);

		View window = activity.getWindow().getDecorView();
		// Measured and laid out at a fixed 480×800 so the drawing fills the bitmap of that size.
		window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		int[] tabs = {R.id.btn_home, R.id.btn_information, R.id.btn_design, R.id.btn_industry, R.id.btn_more};
		StringBuilder tabTitles = new StringBuilder();
		// Titles are joined with spaces, and trim drops the trailing one.
		for (int tab : tabs) {
			tabTitles.append(text(view(tab))).append(' ');
		}
		System.out.println("bottom tabs: " + tabTitles.toString().trim());
		System.out.println("home guide bar: " + String.join(" ", texts(guideBar)));
		System.out.println("banner posters: " + banners.getChildCount());
		System.out.println("screenshot: target/start.png");
	}
}
