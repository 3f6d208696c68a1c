/*
 * Wraps an inflated map layout that holds a WebView and a progress overlay. The constructor
 * inflates the layout and configures the WebView. Callers add the layout from getMapView() to
 * their screen and pass a URL to loadMap(). While the page loads, the nested chrome client hides
 * the overlay when progress reaches 100 and shows it again for any lower value.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pts.PhoneGap.namespace_1487.R;

public class MapView {
	private Context mContext;
	private LayoutInflater inflater;
	private LinearLayout mapview = null;

	private WebView companyMap = null;
	private FrameLayout layout_map_progress = null;

	private String app_die = null;
	private String app_id = null;

	public MapView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Inflated with no parent, so the caller that gets it from getMapView() decides where it
		// is attached.
		mapview = (LinearLayout) inflater.inflate(R.layout.layout_map, null);

		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		initview();
	}

	public void initview() {
		companyMap = (WebView) mapview.findViewById(R.id.webview_map);
		layout_map_progress = (FrameLayout) mapview
				.findViewById(R.id.layout_map_progress);
		
		companyMap.getSettings().setJavaScriptEnabled(true);
		companyMap.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = companyMap.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		companyMap.setWebChromeClient(new WebChromeClient());
	}

	public LinearLayout getMapView() {
		return mapview;
	}

	public void loadMap(String loadUrl) {

		companyMap.loadUrl(loadUrl);
	}

	/**
	 * Nested so it can reach layout_map_progress. The class reuses the platform name, so its
	 * supertype has to be written fully qualified.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				layout_map_progress.setVisibility(View.GONE);
			} else {
				if (layout_map_progress.getVisibility() == View.GONE) {
					layout_map_progress.setVisibility(View.VISIBLE);
				}
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
