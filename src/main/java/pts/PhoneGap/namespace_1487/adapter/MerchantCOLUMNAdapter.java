package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;

import java.util.List;

import pts.PhoneGap.namespace_1487.model.MerchantCOLUMNItemBean;

public class MerchantCOLUMNAdapter extends ColumnPageNewsAdapter {

	public MerchantCOLUMNAdapter(Context context, List<MerchantCOLUMNItemBean> list) {
		super(context, list);
	}
}
