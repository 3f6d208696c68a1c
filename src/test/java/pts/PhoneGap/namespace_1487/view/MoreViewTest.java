/*
 * Walks the more tab: the about, contact and service pages, the certificate and image gallery,
 * feedback, login and logout, registration, publishing supply and demand, and the version check.
 * openMoreTab first waits until the register area spinner holds three entries, so the tab's
 * startup fetch has landed before any test clicks. Network results are awaited with waitFor. Login
 * state is checked through MainActivity's static fields and through the buttons that switch with
 * it.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.ChangeDepotImageActivity;
import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.MapDepotImageActivity;
import pts.PhoneGap.namespace_1487.R;

public class MoreViewTest extends AppTestBase {

	private void openMoreTab() {
		waitFor(() -> ((Spinner) view(R.id.spinner_register_area)).getCount() == 3);
		click(R.id.btn_more);
		assertTrue(shown(R.id.layout_more_content));
	}

	private void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	private Spinner spinner(int id) {
		return view(id);
	}

	@Test
	public void aboutContactAndServicePagesShowThePortalsDetails() {
		openMoreTab();
		click(R.id.btn_more_aboutus);
		waitFor(() -> shown(R.id.layout_more_aboutus));
		assertEquals("关于我们", text(view(R.id.tv_aboutus_title)));
		WebView about = view(R.id.tv_aboutus_wecontent);
		// The about text is loaded as HTML data rather than a URL, so the tail of the last loaded
		// data is compared.
		assertTrue(shadowOf(about).getLastLoadData().data.endsWith("<p>商贸门户网是面向制造与贸易企业的信息平台。</p>"));

		click(R.id.btn_more);
		click(R.id.btn_more_contactus);
		waitFor(() -> shown(R.id.layout_more_contactus));
		assertEquals("800002", text(view(R.id.btn_contactus_qq)));
		// Phone and mobile each start a tel: intent with their own number.
		click(R.id.btn_contactus_phone);
		assertEquals("tel:0571-86000001", shadowOf(activity).getNextStartedActivity().getDataString());
		click(R.id.btn_contactus_mobile);
		assertEquals("tel:13900000001", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("杭州市滨江区网商路100号", text(view(R.id.btn_contactus_address)));
		// The address opens an embedded map page, and revert returns to the contact page.
		click(R.id.btn_contactus_address);
		assertTrue(shown(R.id.layout_more_contactus_map));
		WebView map = view(R.id.layout_more_contactus_map, R.id.webview_map);
		assertTrue(shadowOf(map).getLastLoadedUrl().endsWith("/androidapi/company_man.php?w=1487&d="));
		click(R.id.btn_logo_revert);
		assertTrue(shown(R.id.layout_more_contactus));

		click(R.id.btn_more);
		click(R.id.btn_more_service);
		waitFor(() -> shown(R.id.layout_more_service));
		assertEquals("服务中心", text(view(R.id.tv_service_title)));
		assertEquals("电话:0571-86000002", text(view(R.id.tv_service_phone)));
	}

	@Test
	public void theMoreTabHidesTheContactMap() {
		openMoreTab();
		click(R.id.btn_more_contactus);
		waitFor(() -> shown(R.id.layout_more_contactus));
		click(R.id.btn_contactus_address);
		// Switching to the more tab while the map is shown must hide the map again.
		click(R.id.btn_more);
		assertTrue(shown(R.id.layout_more_content));
		assertTrue(!shown(R.id.layout_more_contactus_map));
	}

	@Test
	public void theCertificateAndTheGalleryOpenTheirImages() throws Exception {
		// Thread baseline, so the last step can require the tab's workers to end.
		long workers = threadsIn(MoreView.MoreRunnable.class.getName());
		openMoreTab();
		click(R.id.btn_more_certificate);
		ImageView certificate = view(R.id.layout_dimg_certificate);
		// Waits until the certificate bitmap, 48 high, is in place. Clicking it opens the change
		// viewer with a 64-wide image.
		waitFor(() -> shown(R.id.layout_di_certificate)
				&& ((BitmapDrawable) certificate.getDrawable()).getBitmap().getHeight() == 48);
		click(R.id.layout_dimg_certificate);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChangeDepotImageActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(64, shownImage(viewer).getWidth());

		click(R.id.btn_more);
		click(R.id.btn_more_mapdepot);
		GridView gallery = view(R.id.gridview_more_mapdepot);
		waitFor(() -> shown(R.id.layout_more_mapdepot) && gallery.getAdapter() != null);
		assertEquals(3, gallery.getAdapter().getCount());
		// Gallery cell 0 loads a 48-wide bitmap, and the map viewer receives an image of the same
		// width.
		ImageView first = (ImageView) gallery.getAdapter().getView(0, null, gallery);
		waitFor(() -> ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 48);
		gallery.performItemClick(first, 0, 0);
		viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapDepotImageActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(48, shownImage(viewer).getWidth());
		// Rebinding that cell to position 1 must first show the photo_null placeholder rather than
		// cell 0's bitmap.
		ImageView recycled = (ImageView) gallery.getAdapter().getView(1, first, gallery);
		assertEquals(R.drawable.photo_null, shadowOf(recycled.getDrawable()).getCreatedFromResId());
		idleFor(6);
		waitFor(() -> threadsIn(MoreView.MoreRunnable.class.getName()) <= workers);
	}

	@Test
	public void feedbackIsSentOnceItsFieldsAreRight() {
		openMoreTab();
		click(R.id.btn_more_feedback);
		// An empty submit names every invalid field. Fixing all but the mail narrows the toast to
		// the mail alone, and a full address is sent.
		click(R.id.btn_more_feedback_submit);
		assertEquals("联系人,电话,邮箱,邮箱,内容,不能为空或不正确！", lastToast());
		type(R.id.edit_more_feedback_contact, "王先生");
		type(R.id.edit_more_feedback_phone, "13700000000");
		type(R.id.edit_more_feedback_mail, "wang@");
		type(R.id.edit_more_feedback_content, "希望增加更多展会信息");
		click(R.id.btn_more_feedback_submit);
		assertEquals("邮箱,不能为空或不正确！", lastToast());
		type(R.id.edit_more_feedback_mail, "wang@mail.example");
		click(R.id.btn_more_feedback_submit);
		waitFor(() -> "谢谢您的反馈！".equals(lastToast()));
	}

	@Test
	public void loginShowsTheAccountAndLogoutClearsIt() {
		openMoreTab();
		click(R.id.btn_more_login);
		// An empty login shows a toast listing the missing fields.
		click(R.id.btn_more_login_login);
		assertEquals("账号,密码,", lastToast());
		type(R.id.edit_more_login_id_2, "zhangsan");
		type(R.id.edit_more_login_password_2, "000000");
		click(R.id.btn_more_login_login);
		waitFor(() -> "账号或密码错误".equals(lastToast()));

		type(R.id.edit_more_login_password_2, "123456");
		click(R.id.btn_more_login_login);
		// After login the quit button shows the account, and the member tab shows the member page.
		waitFor(() -> shown(R.id.btn_more_quit));
		assertEquals("zhangsan/退出", text(view(R.id.btn_more_quit)));
		assertEquals("zhangsan", MainActivity.loginId);
		click(R.id.btn_industry);
		assertTrue(shown(R.id.layout_theuser));

		click(R.id.btn_more);
		// Logout clears the login code, brings back the login button and puts the member tab back
		// on its login form.
		click(R.id.btn_more_quit);
		assertNull(MainActivity.loginMD5Code);
		assertTrue(shown(R.id.btn_more_login));
		click(R.id.btn_industry);
		assertTrue(shown(R.id.layout_industry));
	}

	@Test
	public void registeringCreatesAMemberAndLogsIn() {
		openMoreTab();
		click(R.id.btn_more_register);
		assertTrue(shown(R.id.layout_more_register));
		// The area picker is two-level. Entry 0 fills the second spinner with two entries, and
		// picking entry 1 there sets the label.
		click(R.id.spinner_register_area_text);
		pick(spinner(R.id.spinner_register_area), 0);
		waitFor(() -> spinner(R.id.spinner_register_area_two).getCount() == 2);
		pick(spinner(R.id.spinner_register_area_two), 1);
		assertEquals("您选的分类:浙江省>宁波市", text(view(R.id.spinner_register_ctext)));
		click(R.id.btn_more_register_canclev);
		type(R.id.edit_more_register_id, "chenjiu");
		type(R.id.edit_more_register_password, "999999");
		type(R.id.edit_more_register_comorperson, "宁波模具有限公司");
		type(R.id.edit_more_register_contact, "陈九");
		type(R.id.edit_more_register_telephone, "0574-85000001");
		type(R.id.edit_more_register_mobilephone, "12345");
		type(R.id.edit_more_register_abstracts, "注塑模具");
		// A five-digit mobile number is refused; an eleven-digit one registers and logs the new
		// account in.
		click(R.id.btn_more_register_register);
		assertEquals("手机号码不正确,不能为空!", lastToast());
		type(R.id.edit_more_register_mobilephone, "13912345678");
		click(R.id.btn_more_register_register);
		waitFor(() -> shown(R.id.btn_more_quit));
		assertEquals("注册成功!", lastToast());
		assertEquals("chenjiu/退出", text(view(R.id.btn_more_quit)));
		assertEquals("chenjiu", MainActivity.loginId);
	}

	@Test
	public void registeringNamesMissingFieldsAndRefusesATakenAccount() {
		openMoreTab();
		click(R.id.btn_more_register);
		click(R.id.spinner_register_area_text);
		click(R.id.btn_more_register_register);
		// An empty form names all seven fields in one toast.
		assertEquals("账号,密码,公司,联系人,电话号码,手机号码,简介,不能为空!", lastToast());
		pick(spinner(R.id.spinner_register_area), 2);
		type(R.id.edit_more_register_id, "lisi");
		type(R.id.edit_more_register_password, "1");
		type(R.id.edit_more_register_comorperson, "重名公司");
		type(R.id.edit_more_register_contact, "李");
		type(R.id.edit_more_register_telephone, "1");
		type(R.id.edit_more_register_mobilephone, "13912345678");
		type(R.id.edit_more_register_abstracts, "无");
		click(R.id.btn_more_register_register);
		// A taken account is refused, and the test stays logged out.
		waitFor(() -> "该账号已被注册".equals(lastToast()));
		assertNull(MainActivity.loginMD5Code);
	}

	@Test
	public void aMemberPublishesSupplyAndDemandFromTheMoreTab() throws Exception {
		openMoreTab();
		click(R.id.btn_more_addproduce);
		// Without a login, publishing is refused with a toast.
		assertEquals("请先登录！", lastToast());
		login("zhangsan", "123456");
		click(R.id.btn_more);
		click(R.id.btn_more_addproduce);
		waitFor(() -> shown(R.id.layout_more_addproduce) && spinner(R.id.spinner_more_addproduce).getCount() == 4);
		click(R.id.spinner_more_addproduce_text);
		// Opening the picker shows the first-level spinner but not the fourth-level one.
		assertTrue(shown(R.id.spinner_more_addproduce) && !shown(R.id.spinner_more_addproduce_four));
		pick(spinner(R.id.spinner_more_addproduce), 1);
		waitFor(() -> spinner(R.id.spinner_more_addproduce_two).getCount() == 2);
		pick(spinner(R.id.spinner_more_addproduce_two), 1);
		click(R.id.btn_more_addproduce_canclev);
		type(R.id.edit_more_addproduce_title, "闸阀");
		type(R.id.edit_more_addproduce_price, "210");
		type(R.id.edit_more_addproduce_content, "铸铁闸阀");
		click(R.id.btn_more_addproduce_choose);
		pickImage("valve.png");
		click(R.id.btn_more_addproduce_upload);
		MoreView moreView = (MoreView) field(activity, "moreView");
		// Submit waits until the upload has stored a result on the view's post object.
		waitFor(() -> field(moreView, "post") != null && field(field(moreView, "post"), "uploadResult") != null);
		click(R.id.btn_more_addproduce_submit);
		ListView supply = view(R.id.listview_gq_newtrade);
		// A successful submit switches to the information tab, where the new product is first of
		// eight rows.
		waitFor(() -> "发布成功".equals(lastToast()) && shown(R.id.layout_information));
		waitFor(() -> rows(supply) == 8 && rowText(supply, 1, R.id.tv_contentpage_listitem_title).equals("闸阀"));

		click(R.id.btn_more);
		click(R.id.btn_more_addtobuy);
		waitFor(() -> shown(R.id.layout_more_addtobuy) && spinner(R.id.spinner_more_addtobuy).getCount() == 3);
		click(R.id.spinner_more_addtobuy_text);
		assertTrue(shown(R.id.spinner_more_addtobuy) && !shown(R.id.spinner_more_addtobuy_four));
		pick(spinner(R.id.spinner_more_addtobuy), 2);
		type(R.id.edit_more_addtobuy_title, "求购托盘");
		type(R.id.edit_more_addtobuy_content, "木托盘一百个");
		click(R.id.btn_more_addtobuy_submit);
		// The demand is published the same way, and it appears first on the demand tab.
		waitFor(() -> "发布成功!".equals(lastToast()) && shown(R.id.layout_information));
		click(R.id.btn_gq_new_tobuy);
		ListView demand = view(R.id.listview_gq_newtobuy);
		waitFor(() -> rows(demand) == 8 && rowText(demand, 1, R.id.tv_newtobuy_listitem_title).equals("求购托盘"));
	}

	@Test
	public void theVersionCheckReportsNoNewerRelease() {
		openMoreTab();
		click(R.id.btn_more_version);
		// The version check ends in a toast reporting no newer release.
		waitFor(() -> "已是最新版本！".equals(lastToast()));
	}
}
