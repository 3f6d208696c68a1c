/*
 * Callbacks a host implements to switch to a titled position or return to company views.
 */
package pts.PhoneGap.namespace_1487.porter;

/***
 * 切换添加
 *
 */

public interface CompanyChangeListener {
	
	void changeTo(int position,String title);
	void returnCompanyDetail();	
	void returnCompanyTobuy();
	void returnTradeProdetail();
	void returnCompanyProduce();
	void remoteLoadMap();

}
