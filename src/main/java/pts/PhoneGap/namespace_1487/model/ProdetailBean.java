package pts.PhoneGap.namespace_1487.model;

import java.util.List;

public class ProdetailBean {
    private int id;
    private String title=null;
    private String price=null;
    private String content=null;
    private String addTime=null;
    private String[] mthumb=null;
    private int gs_id;
    private String gsName=null;
    private String gstel=null;
    private List<CommentItemBean> listCommentItemBeans=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String[] getMthumb() {
		return mthumb;
	}
	public void setMthumb(String[] mthumb) {
		this.mthumb = mthumb;
	}
	public int getGs_id() {
		return gs_id;
	}
	public void setGs_id(int gs_id) {
		this.gs_id = gs_id;
	}
	public String getGsName() {
		return gsName;
	}
	public void setGsName(String gsName) {
		this.gsName = gsName;
	}
	public String getGstel() {
		return gstel;
	}
	public void setGstel(String gstel) {
		this.gstel = gstel;
	}
	public List<CommentItemBean> getListCommentItemBeans() {
		return listCommentItemBeans;
	}
	public void setListCommentItemBeans(List<CommentItemBean> listCommentItemBeans) {
		this.listCommentItemBeans = listCommentItemBeans;
	}
}
