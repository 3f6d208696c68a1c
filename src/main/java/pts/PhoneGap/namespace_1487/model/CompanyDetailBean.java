package pts.PhoneGap.namespace_1487.model;

import java.util.List;

public class CompanyDetailBean extends MerchantListItemBean {
    private int score;
    private int avip;
    private List<PmthumbBean> pmthumb=null;
    private List<PmbuyBean> pmbuy=null;
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getAvip() {
		return avip;
	}
	public void setAvip(int avip) {
		this.avip = avip;
	}
	public List<PmthumbBean> getPmthumb() {
		return pmthumb;
	}
	public void setPmthumb(List<PmthumbBean> pmthumb) {
		this.pmthumb = pmthumb;
	}
	public List<PmbuyBean> getPmbuy() {
		return pmbuy;
	}
	public void setPmbuy(List<PmbuyBean> pmbuy) {
		this.pmbuy = pmbuy;
	}
	public class PmthumbBean {
	    private int id;
	    private String title=null;
	    private String thumbnail=null;
	    private String price=null;
	    private String digest=null;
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
		public String getThumbnail() {
			return thumbnail;
		}
		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getDigest() {
			return digest;
		}
		public void setDigest(String digest) {
			this.digest = digest;
		}
	}
	public class PmbuyBean {
	    private int id;
	    private String title=null;
	    private String tel=null;
	    private String contact=null;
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
		public String getTel() {
			return tel;
		}
		public void setTel(String tel) {
			this.tel = tel;
		}
		public String getContact() {
			return contact;
		}
		public void setContact(String contact) {
			this.contact = contact;
		}
	}
}
