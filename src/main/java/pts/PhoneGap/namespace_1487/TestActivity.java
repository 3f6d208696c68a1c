package pts.PhoneGap.namespace_1487;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * 大图查看：显示以 "imagephoto"（PNG 字节）传入的图片。
 */
public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		byte[] bitmapByte = getIntent().getByteArrayExtra("imagephoto");
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setBackgroundColor(0xFF000000);
		if (bitmapByte != null) {
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length));
		}
		setContentView(imageView);
	}
}
