/*
 * Binds column item beans to single-line rows that show only each bean's title in textView1,
 * reusing rows through a ViewHolder kept in the view tag. The context-only constructor leaves the
 * list null, so the adapter reports zero rows until updateNewtradeList supplies one and the caller
 * refreshes.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.model.NewTradeCOLUMNItemBean;

public class ContentPageAdapterone extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<NewTradeCOLUMNItemBean> list_newCOLUMNItemBeans=null;

	public ContentPageAdapterone(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	public ContentPageAdapterone(Context context,List<NewTradeCOLUMNItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newCOLUMNItemBeans=list;

	}

	@Override
	public int getCount() {
		return list_newCOLUMNItemBeans!= null ? list_newCOLUMNItemBeans.size() : 0;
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

		NewTradeCOLUMNItemBean newTradeCOLUMNItemBean = null;
		if (list_newCOLUMNItemBeans.get(position) != null) {
			newTradeCOLUMNItemBean = list_newCOLUMNItemBeans.get(position);
		}
		
		ViewHolder viewHolder;
		// Rows are inflated without a parent, and the one TextView is cached in the holder so
		// recycled rows skip the lookup.
		if (convertView == null) {
			convertView=inflater.inflate(R.layout.layout_listitem_news_one, null);
			viewHolder=new ViewHolder();
			viewHolder.textView1=(TextView)convertView.findViewById(R.id.textView1);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		Log.v("AAAAA", "产奏：" + newTradeCOLUMNItemBean.getTitle());
		
		viewHolder.textView1.setText(newTradeCOLUMNItemBean.getTitle());
		
		return convertView;
	}
	// 删除
	public void remove(int position) {
		// Removes by index, shifting later rows up, then redraws. A position outside the list
		// throws before the redraw.
		list_newCOLUMNItemBeans.remove(position);
		notifyDataSetChanged();
	}

	
	/**
	 * 刷新交易列表信息
	 * 
	 * @param list
	 */
	public void updateNewtradeList(List<NewTradeCOLUMNItemBean> list) {
		// Replaces the reference without notifyDataSetChanged, so the caller has to refresh the
		// view.
		list_newCOLUMNItemBeans=list;
	}
	
	class ViewHolder{
		public TextView textView1;
		
	}

}
