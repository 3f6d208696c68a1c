/*
 * Gallery that turns every fling into a single step of the selection, ignoring the fling's speed.
 */
package pts.PhoneGap.namespace_1487.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 图片画廊：每次滑动只移动一张图片。
 */
@SuppressWarnings("deprecation")
public class NoFastGallery extends Gallery {

	public NoFastGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A swipe to the right (e2 x greater than e1 x) acts as D-pad left, any other as D-pad
		// right; returning true keeps the gallery's own fling from also scrolling.
		onKeyDown(e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
