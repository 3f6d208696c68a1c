/*
 * Supplies images to Html.fromHtml from a cache folder on external storage and downloads missing
 * ones in the background. On a cache miss getDrawable returns null, so the image first renders as
 * nothing, and it starts an ImageGetterAsyncTask that writes the download to the cache file. When
 * the task finishes, it clears the TextView and parses the stored content again with this same
 * parser, so the second pass finds the file and draws it. The instance holds the view, the HTML
 * and the screen-derived sizes for reuse across passes.
 */
package pts.PhoneGap.namespace_1487.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter

{
	private String path = null;
	TextView tv_image;
	Context c;
	String content = null;
	int width = 0, height = 0, dpwidth = 0;

	public URLImageParser(TextView t, Context c, String content)

	{
		this.tv_image = t;
		this.c = c;
		this.content = content;
		path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Htmlimage/";
		// Image width is three quarters of the screen width, e.g. 810 px on a 1080 px screen, and
		// height is two thirds of that, 540 px. dpwidth keeps the full screen width for centring.
		WindowManager wm = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		dpwidth = wm.getDefaultDisplay().getWidth();
		width = wm.getDefaultDisplay().getWidth() * 3 / 4;
		height = width * 2 / 3;
	}

	@Override
	public Drawable getDrawable(String source)

	{

		Log.e("URLImageParser", "getDrawable source----" + source);
		Drawable drawable = null;
		int lastindex = source.lastIndexOf(".");
		int length = source.length();
		// The cache name is the source hash plus its extension, e.g. "a/b.png" becomes
		// "<hash>.png"; a source with no dot gives the hash alone.
		String fileString = path + String.valueOf(source.hashCode())
				+ source.substring(lastindex < 0 ? length : lastindex, length);
		Log.e("URLImageParser", "getDrawable fileString----" + fileString);
		if (new File(fileString).exists()) {
			drawable = Drawable.createFromPath(fileString);
			// The image is centred: the left bound is (dpwidth - width) / 2, i.e. 135 on a 1080 px
			// screen, and the right bound lies width further. A file that is empty or no image (a
			// failed download) gives no drawable and draws nothing.
			if (drawable != null)
				drawable.setBounds((dpwidth - width) / 2, 0, (dpwidth - width) / 2 + width, width
						* drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
		} else {
			// The cache path is handed to the task so it writes exactly the file this lookup
			// checked.
			ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(source,fileString);
			asyncTask.execute(source);
		}

		return drawable;
	}

	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Void> {
		private String source = null;
		private String fileString = null;

		public ImageGetterAsyncTask(String source, String fileString) {
			this.source = source;
			this.fileString = fileString;
		}

		@Override
		protected Void doInBackground(String... params) {
			String source = params[0];
			URL url = null;
			HttpURLConnection httpConnection = null;
			// The cache folder and an empty file are created before connecting, so the file exists
			// even if the request then fails or returns a non-200 status.
			File file = new File(fileString);
			try {
				if (!file.exists()) {
					Log.e("URLImageParser", "66666");
					Log.e("URLImageParser","file.getParentFile().getName(): " + file.getParentFile().getName());
					Log.e("URLImageParser","file.getParentFile().mkdir(): " + file.getParentFile().mkdirs());
					file.getParentFile().mkdir();
					file.createNewFile();
				}
				url = new URL(source);
				httpConnection = (HttpURLConnection) url.openConnection();
				httpConnection.setRequestMethod("GET");
				httpConnection.setDoInput(true);
				httpConnection.connect();
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				if (httpConnection.getResponseCode() == 200) {
					InputStream in = httpConnection.getInputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, n);
					}
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}

					if (in != null) {
						in.close();
					}
					httpConnection.disconnect();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This runs on the UI thread after the download. Clearing first keeps the content from
			// being appended twice, and the re-parse calls getDrawable again for every image.
			tv_image.setText("");
			tv_image.append(Html.fromHtml(content, URLImageParser.this, null));
		}

	}
}
