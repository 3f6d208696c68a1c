package pts.PhoneGap.namespace_1487.model;

public class NewsContentDetailBean extends NewsListItemBean {
    private String content=null;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
