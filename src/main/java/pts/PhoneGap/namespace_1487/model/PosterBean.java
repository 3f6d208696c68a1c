package pts.PhoneGap.namespace_1487.model;

public class PosterBean {
    private int id;
    private String title=null;
    private String thumbnail=null;
    private int lurl;
    private URLBean url=null;
    private String urlString=null;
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
	public int getLurl() {
		return lurl;
	}
	public void setLurl(int lurl) {
		this.lurl = lurl;
	}
	public URLBean getUrl() {
		return url;
	}
	public void setUrl(URLBean url) {
		this.url = url;
	}
	public String getUrlString() {
		return urlString;
	}
	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}
	public class URLBean {
	    private String name=null;
	    private int id;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
	}
}
