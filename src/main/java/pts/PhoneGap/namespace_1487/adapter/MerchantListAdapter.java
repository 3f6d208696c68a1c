/*
 * Feeds merchant rows to an Android list view. getView inflates a row or reuses a recycled one,
 * and caches the row's child views in a ViewHolder stored as the view tag. It then fills in the
 * company, phone and address, shows or hides a badge image, and passes the thumbnail URL to an
 * AsynImageLoader. setMerchantList swaps the backing list that getCount and getView read.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.model.MerchantListItemBean;

public class MerchantListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<MerchantListItemBean> list_merMerchantListItem = null;
	/**
	 * One loader instance serves every row, so all thumbnail requests from this adapter go through
	 * it.
	 */
	private AsynImageLoader asynImageLoader;
	
	
	public MerchantListAdapter(Context context,List<MerchantListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_merMerchantListItem = list;
		asynImageLoader = new AsynImageLoader();
	}

	public int getCount() {
		// A null list counts as zero rows, so the list view never calls getView and the null check
		// further down is never reached.
		return list_merMerchantListItem!=null?list_merMerchantListItem.size():0;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A row is inflated only when the list view has none to recycle. A recycled row already
		// carries its ViewHolder in its tag, which spares the findViewById lookups.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.layout_listitem_merchant,null);
			viewHolder = new ViewHolder();
			viewHolder.imageView_merchant_listitem = (ImageView) convertView.findViewById(R.id.image_merchant_listitem);
			viewHolder.image_company_vip = (ImageView) convertView.findViewById(R.id.image_company_vip);
			viewHolder.tv_merchant_title = (TextView) convertView.findViewById(R.id.tv_merchant_listitem_title);
			viewHolder.tv_merchant_phone = (TextView) convertView.findViewById(R.id.tv_merchant_listitem_phone);
			viewHolder.tv_merchant_address = (TextView) convertView.findViewById(R.id.tv_merchant_listitem_address);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(list_merMerchantListItem!=null){
			MerchantListItemBean item = list_merMerchantListItem.get(position);
			
			viewHolder.tv_merchant_title.setText(item.getCompany());
			viewHolder.tv_merchant_phone.setText(item.getTel());
			viewHolder.tv_merchant_address.setText(item.getAddress());
			// Visibility is set in both branches because a recycled row may still show the badge
			// from the merchant it held before.
			if(item.getvipId() == 99){
				viewHolder.image_company_vip.setVisibility(View.VISIBLE);
			}else{
				viewHolder.image_company_vip.setVisibility(View.GONE);
			}
			
			// The URL is passed with the photo_null placeholder, and the loader fills the image
			// view later rather than blocking getView.
			asynImageLoader.showImageAsyn(viewHolder.imageView_merchant_listitem, item.getThumbnail(),R.drawable.photo_null);
		}
		return convertView;
	}
	
	/**
	 * Only the reference is replaced. The list view redraws from the new list once the caller
	 * notifies it of the change.
	 */
	public void setMerchantList(List<MerchantListItemBean> list){
		list_merMerchantListItem = list;
	}
	
	
	/**
	 * Holds the child views found once per inflated row so they can be reused when the row is
	 * recycled.
	 */
	class ViewHolder{
		public ImageView imageView_merchant_listitem;
		public ImageView image_company_vip;
		public TextView tv_merchant_title;
		public TextView tv_merchant_phone;
		public TextView tv_merchant_address;
	}

}
