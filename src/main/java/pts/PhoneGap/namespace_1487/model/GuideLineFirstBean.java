package pts.PhoneGap.namespace_1487.model;

public class GuideLineFirstBean extends SpinnerAreaBeantwo {
    private String thumbnail=null;
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
