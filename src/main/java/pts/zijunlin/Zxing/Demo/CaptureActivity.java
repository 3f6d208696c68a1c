/*
 * Ties the camera to the activity's lifecycle: onResume opens it and registers for preview frames,
 * surfaceCreated attaches the display when a camera is open, and onPause unhooks and releases it.
 * Frames run through one reused MultiFormatReader, and the first that decodes unhooks the callback
 * and hands its text to showResult.
 */
package pts.zijunlin.Zxing.Demo;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫描二维码：相机预览的每一帧交给 zxing 解码，直到解出内容；显示内容，网址则用浏览器打开。
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

	private Camera camera;
	private TextView tv_capture_result;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in code with the text first and the preview second; tests find the result text as
		// the first child of this layout.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		tv_capture_result = new TextView(this);
		tv_capture_result.setText("请将二维码放入取景框内");
		tv_capture_result.setPadding(16, 16, 16, 16);
		layout.addView(tv_capture_result);
		SurfaceView surfaceView = new SurfaceView(this);
		surfaceView.getHolder().addCallback(this);
		layout.addView(surfaceView, new LinearLayout.LayoutParams(-1, -1));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The callback is cleared before release, and the field is nulled so surfaceCreated skips
		// a released camera.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Only the first width*height bytes, the Y plane of the frame, are read as luminance; the
		// crop covers the whole frame, unmirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		try {
			Result result = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			// Unhooking on success means a code is shown and opened only once.
			camera.setPreviewCallback(null);
			showResult(result.getText());
		} catch (NotFoundException e) {
			// 这一帧里没有二维码，等下一帧
		} finally {
			// Clears the reader's state after every frame, decoded or not.
			multiFormatReader.reset();
		}
	}

	private void showResult(String text) {
		tv_capture_result.setText(text);
		// Text that is not an http or https address is only shown.
		if (text.startsWith("http://") || text.startsWith("https://")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
