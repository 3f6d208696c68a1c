package pts.PhoneGap.namespace_1487.model;

public class MerChantGuideBarItem extends GuideLineFirstBean {
    private int parentId;
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
}
