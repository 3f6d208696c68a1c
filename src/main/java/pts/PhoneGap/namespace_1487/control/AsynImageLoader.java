package pts.PhoneGap.namespace_1487.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片：先显示占位图，后台线程下载，主线程设置；已下载的图片留在内存中。
 */
public class AsynImageLoader {

	private static final Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	// The URL each view waits for: a late result for a view that meanwhile shows another URL is dropped.
	private static final Map<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		if (url == null || url.trim().equals("") || url.equals("null")) {
			viewUrls.remove(imageView);
			imageView.setImageResource(resId);
			return;
		}
		viewUrls.put(imageView, url);
		Bitmap cached = imageCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(resId);
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = loadImage(url);
				handler.post(new Runnable() {
					public void run() {
						if (bitmap == null) {
							return;
						}
						imageCache.put(url, bitmap);
						if (url.equals(viewUrls.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap loadImage(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != 200) {
				return null;
			}
			InputStream inputStream = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			connection.disconnect();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
