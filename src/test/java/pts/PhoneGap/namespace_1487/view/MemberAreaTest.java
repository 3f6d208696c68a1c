/*
 * Checks the member tab in both states. Logged out, it covers the login form with empty, wrong and
 * right credentials and the register link; logged in, the member page with its publishing, company
 * and logout buttons. Login state is read from MainActivity's static fields, so a wrong password
 * must leave loginMD5Code null and logout must clear it again.
 */
package pts.PhoneGap.namespace_1487.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import pts.PhoneGap.namespace_1487.AppTestBase;
import pts.PhoneGap.namespace_1487.MainActivity;
import pts.PhoneGap.namespace_1487.R;

/** The 会员 tab: the login form (IndustryView) while logged out, the member page (TheuserView) after. */
public class MemberAreaTest extends AppTestBase {

	@Test
	public void theLoginTabLogsInOrNamesWhatIsWrong() {
		click(R.id.btn_industry);
		assertTrue(shown(R.id.layout_industry_login));
		click(R.id.btn_industry_login);
		assertEquals("请输入账号和密码", lastToast());
		((EditText) view(R.id.edit_industry_login_id)).setText("zhangsan");
		((EditText) view(R.id.edit_industry_login_password)).setText("654321");
		click(R.id.btn_industry_login);
		waitFor(() -> "账号或密码错误".equals(lastToast()));
		assertNull(MainActivity.loginMD5Code);

		((EditText) view(R.id.edit_industry_login_password)).setText("123456");
		click(R.id.btn_industry_login);
		// The right password swaps the login form for the member page, which shows the account.
		waitFor(() -> shown(R.id.layout_theuser));
		assertEquals("zhangsan", MainActivity.loginId);
		assertEquals("账号：zhangsan", text(view(R.id.tv_theuser_account)));
	}

	@Test
	public void registerOnTheLoginTabOpensTheRegisterPage() {
		click(R.id.btn_industry);
		click(R.id.btn_industry_register);
		assertTrue(shown(R.id.layout_more_register));
	}

	@Test
	public void theMemberPageLeadsToPublishingTheCompanyAndLogout() {
		login("zhangsan", "123456");
		click(R.id.btn_theuser_addproduce);
		// Each member button opens its page, and the tab is clicked again to get back to the
		// member page. The two publishing pages load four and three categories.
		waitFor(() -> shown(R.id.layout_more_addproduce) && ((Spinner) view(R.id.spinner_more_addproduce)).getCount() == 4);

		click(R.id.btn_industry);
		click(R.id.btn_theuser_addtobuy);
		waitFor(() -> shown(R.id.layout_more_addtobuy) && ((Spinner) view(R.id.spinner_more_addtobuy)).getCount() == 3);

		click(R.id.btn_industry);
		click(R.id.btn_theuser_company);
		waitFor(() -> shown(R.id.layout_design_company) && text(view(R.id.tv_company_name)).equals("杭州精工机械有限公司"));

		click(R.id.btn_industry);
		// Logout clears the login code and brings back the login form.
		click(R.id.btn_theuser_quit);
		assertNull(MainActivity.loginMD5Code);
		assertTrue(shown(R.id.layout_industry_login));
	}
}
