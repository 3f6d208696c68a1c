package pts.PhoneGap.namespace_1487.model;

public class NewTobuyListItemBean extends NewsListItemBean {
    private String contact=null;
    private String content=null;
    private String tel=null;
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
