/*
 * Shows one title per item in a list, using the single TextView from layout_listitem_news_one.
 * getView reuses rows through a ViewHoler stored in the view tag and writes the bean's title into
 * it. getCount reports zero while the list is null, and updataNewtobuyList replaces the list that
 * both methods read.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.model.NewTobuyCOLUMNItemBean;

public class NewTobuyCOLUMNAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = null;
	
	public NewTobuyCOLUMNAdapter(Context context,List<NewTobuyCOLUMNItemBean> list) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.list_newTobuyCOLUMNItemBeans = list;
	}
	
	@Override
	public int getCount() {
		return list_newTobuyCOLUMNItemBeans!=null?list_newTobuyCOLUMNItemBeans.size():0;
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
		ViewHoler viewHoler = null;
		// A new row is inflated only when there is no recycled view. Otherwise the cached holder
		// is taken from the tag, skipping findViewById.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.layout_listitem_news_one,null);
			viewHoler = new ViewHoler();
			viewHoler.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			
			convertView.setTag(viewHoler);
		}else{
			viewHoler = (ViewHoler) convertView.getTag();
		}
		if(list_newTobuyCOLUMNItemBeans!=null){
			NewTobuyCOLUMNItemBean item = list_newTobuyCOLUMNItemBeans.get(position);
			// The text is overwritten on every bind, so a recycled row never keeps the previous
			// item's title.
			viewHoler.textView1.setText(item.getTitle());
			
		}
		return convertView;
	}

	/**
	 * Swaps only the reference. The list view shows the new items after the caller signals a data
	 * change.
	 */
	public void updataNewtobuyList(List<NewTobuyCOLUMNItemBean> list) {
		list_newTobuyCOLUMNItemBeans = list;
		
	}
	
	/**
	 * Caches the single title view of an inflated row.
	 */
	class ViewHoler{
		public TextView textView1;
	}
}
