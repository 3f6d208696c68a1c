/*
 * Holds one record's id, web app name, recorder and record fields, each with a plain getter and
 * setter.
 */
package pts.PhoneGap.namespace_1487.model;

public class CertiBean {
    private int  id;
    private String webappname=null;
    /**
     * certification is static, so setCertification on any instance replaces the single value that
     * every instance and the static getCertification share.
     */
    private static String certification=null;
    private String recordpeople=null;
    private String recordof=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getWebappname() {
		return webappname;
	}
	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}
	
	public static String getCertification() {
		return certification;
	}
	public void setCertification(String certification) {
		CertiBean.certification = certification;
	}
	public String getRecordpeople() {
		return recordpeople;
	}
	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}
	public String getRecordof() {
		return recordof;
	}
	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}
    
}
