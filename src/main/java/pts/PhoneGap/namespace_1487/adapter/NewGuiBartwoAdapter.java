package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;

import java.util.List;

public class NewGuiBartwoAdapter extends ColumnPageNewsAdapter {

	public NewGuiBartwoAdapter(Context context, List<GuideBarItemBeantwo> list) {
		super(context, list);
	}
}
