/*
 * Fetches a URL's body as a string over HttpURLConnection, either by GET or by POST with a given
 * body. Each call opens its own connection and reads the whole response into memory, decoding it
 * with the platform default charset. A status other than 200 yields null, and network errors
 * surface as IOException.
 */
package pts.PhoneGap.namespace_1487.control;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetDateFromHttp {

	public String obtainData(String serURL) throws IOException {
		String result = null;

		URL dataurl = new URL(serURL);
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);
			httpURLConnection.connect();
			// Only 200 counts as success, so other 2xx codes such as 204 also return null.
			if (httpURLConnection.getResponseCode() == 200) {
				InputStream inputStream = httpURLConnection.getInputStream();
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n;
				// The bytes are decoded once at the end, so a multibyte character split across
				// the 2000-byte boundary stays whole.
				while ((n = inputStream.read(b)) != -1) {
					byteStream.write(b, 0, n);
				}
				result = byteStream.toString();// 获得读取到的字符串
				inputStream.close();
				httpURLConnection.disconnect();// 关闭连接

			}
		}

		return result;
	}

	public String obtainDataForPost(String serURL, String data)
			throws IOException {
		String result = null;
		URL dataurl = new URL(serURL);
		InputStream inputStream = null;
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.connect();
			// The body is written as-is in the platform default charset with no content type set.
			// It must be flushed before getResponseCode, which completes the request and reads the
			// reply.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					httpURLConnection.getOutputStream());
			outputStreamWriter.write(data);
			outputStreamWriter.flush();
			if (httpURLConnection.getResponseCode() == 200) {// 连接成功
				inputStream = httpURLConnection.getInputStream();
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n;
				while ((n = inputStream.read(b)) != -1) {
					byteStream.write(b, 0, n);
				}
				result = byteStream.toString();// 获得读取到的字符串
			}
			if (inputStream != null) {
				inputStream.close();
			}
			outputStreamWriter.close();
			httpURLConnection.disconnect();
		}
		return result;
	}
}
