package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBean;

/**
 * 栏目列表：每行一个标题。
 */
public class ColumnPageNewsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<? extends SpinnerAreaBean> list_columnItemBeans = null;

	public ColumnPageNewsAdapter(Context context, List<? extends SpinnerAreaBean> list) {
		inflater = LayoutInflater.from(context);
		this.list_columnItemBeans = list;
	}

	@Override
	public int getCount() {
		return list_columnItemBeans != null ? list_columnItemBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listitem_news_one, null);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(list_columnItemBeans.get(position).getTitle());
		return convertView;
	}
}
