package pts.PhoneGap.namespace_1487.model;

public class LoginInformationBean {
    private String loginId=null;
    private String password=null;
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
