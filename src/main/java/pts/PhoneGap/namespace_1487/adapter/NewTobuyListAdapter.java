/*
 * Lists items from NewTobuyListItemBean beans in rows built from layout_listitem_newtobuy. getView
 * recycles rows through a ViewHoler kept in the view tag and fills in the title, contact and phone
 * text from the bean at that position. getCount returns zero while the backing list is null.
 * updataNewtobuyList replaces that list, and the next layout pass reads it.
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
import pts.PhoneGap.namespace_1487.model.NewTobuyListItemBean;

public class NewTobuyListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;
	
	public NewTobuyListAdapter(Context context,List<NewTobuyListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newTobuyListItemBeans = list;
	}
	
	@Override
	public int getCount() {
		// With a null list the view asks for no rows, so getView's list access only runs when
		// items exist.
		return list_newTobuyListItemBeans!=null?list_newTobuyListItemBeans.size():0;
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
		// Inflation and the five findViewById lookups happen once per row. Recycled rows get their
		// holder back from the tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.layout_listitem_newtobuy,null);
			viewHoler = new ViewHoler();
			viewHoler.tv_newtobuy_contact = (TextView) convertView.findViewById(R.id.tv_newtobuy_listitem_contact);
			viewHoler.tv_newtobuy_tel = (TextView) convertView.findViewById(R.id.tv_newtobuy_listitem_tel);
			viewHoler.tv_newtobuy_title = (TextView) convertView.findViewById(R.id.tv_newtobuy_listitem_title);
			viewHoler.tv_newtobuy_contact_hint = (TextView) convertView.findViewById(R.id.tv_newtobuy_listitem_contact_hint);
			viewHoler.tv_newtobuy_tel_hint = (TextView) convertView.findViewById(R.id.tv_newtobuy_listitem_tel_hint);
			
			convertView.setTag(viewHoler);
		}else{
			viewHoler = (ViewHoler) convertView.getTag();
		}
		// All three text fields are rewritten on every bind, so recycled rows show only the
		// current bean's values.
		if(list_newTobuyListItemBeans!=null){
			NewTobuyListItemBean item = list_newTobuyListItemBeans.get(position);
			viewHoler.tv_newtobuy_tel.setText(item.getTel());
			viewHoler.tv_newtobuy_contact.setText(item.getContact());
			viewHoler.tv_newtobuy_title.setText(item.getTitle());
		}
		return convertView;
	}
	
	/**
	 * Replaces the reference that getCount and getView read. The list view needs a data-change
	 * notification before it redraws.
	 */
	public void updataNewtobuyList(List<NewTobuyListItemBean> list){
		list_newTobuyListItemBeans = list;
	}
	
	
	/**
	 * Holds the row's text views, located once when the row is inflated.
	 */
	class ViewHoler{
		public TextView tv_newtobuy_contact;
		public TextView tv_newtobuy_tel;
		public TextView tv_newtobuy_title;
		public TextView tv_newtobuy_contact_hint;
		public TextView tv_newtobuy_tel_hint;
	}

}
