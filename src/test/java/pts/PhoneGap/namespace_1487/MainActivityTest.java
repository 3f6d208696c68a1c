package pts.PhoneGap.namespace_1487;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.Arrays;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

	@Test
	public void theAppStartsOnTheHomeTabWithItsGuideBarAndBanners() {
		LinearLayout guideBar = view(R.id.layout_home_btnbar_inside);
		ViewFlipper banners = view(R.id.viewflipper_home);
		waitFor(() -> guideBar.getChildCount() == 4 && banners.getChildCount() == 3);
		assertEquals(Arrays.asList("全部", "行业新闻", "企业动态", "展会信息"), texts(guideBar));
		assertTrue(shown(R.id.layout_home_content));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
	}
}
