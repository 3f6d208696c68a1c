package pts.PhoneGap.namespace_1487;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the route screen: drawing a route needs the map SDK's renderer and route server,
 * which are not rebuilt here. It names both ends and shows their coordinates.
 */
public class RouteDemoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		TextView textView = new TextView(this);
		textView.setPadding(24, 24, 24, 24);
		textView.setText("路线\n起点: " + bundle.getString("scfrom") + " (" + bundle.getDouble("x1") + ", "
				+ bundle.getDouble("y1") + ")\n终点: " + bundle.getString("scto") + " (" + bundle.getDouble("x2")
				+ ", " + bundle.getDouble("y2") + ")");
		setContentView(textView);
	}
}
