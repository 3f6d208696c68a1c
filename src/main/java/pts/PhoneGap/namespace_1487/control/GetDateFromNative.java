package pts.PhoneGap.namespace_1487.control;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetDateFromNative {

	private Context mContext;

	
	/**
	 * 从native获取数据(从assets中获取)
	 * @param context
	 */
	public GetDateFromNative(Context context){
		mContext=context;
	}
	
	

	/**
	 * Reads a file under assets; a null uri or an IOException gives null, the exception only
	 * printed.
	 */
	public String obtainData(String uri){
		String result = null;
		try {
			if (uri != null) {
			
				InputStream inputStream = mContext.getResources().getAssets().open(uri);
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				 int n;
				// The bytes are decoded once at the end, so a multibyte character across a
				// 2000-byte boundary stays whole.
				while ((n=inputStream.read(b))!=-1) {
					byteStream.write(b,0,n);
				}
				result=byteStream.toString();
						inputStream.close();
			}
		} catch (IOException e) {
			 e.printStackTrace();
		}
		return result;
		}


 



}
