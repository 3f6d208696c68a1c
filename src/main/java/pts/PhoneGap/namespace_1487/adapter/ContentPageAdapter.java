/*
 * Binds a list of trade item beans to rows showing a title, a digest, a price and a thumbnail
 * loaded asynchronously through AsynImageLoader. Only the constructor that takes a list creates
 * the image loader. The context-only constructor leaves the list null, so getCount reports zero
 * rows. getView recycles rows through a ViewHolder stored as the view tag, and remove and
 * updateNewtradeList change the backing list in place or swap it.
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
import pts.PhoneGap.namespace_1487.model.NewTradeListItemBean;

public class ContentPageAdapter extends BaseAdapter {

	private Context mContext;
	private int[] images = new int[] { R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4, R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4 };
	private String[] titles,digests;
	private LayoutInflater inflater; 
	
	private List<NewTradeListItemBean> list_newListItemBeans=null;
	private AsynImageLoader asynImageLoader;
	public ContentPageAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);		
		titles=mContext.getResources().getStringArray(R.array.str_array_contentpage_title);	
		digests=mContext.getResources().getStringArray(R.array.str_array_contentpage_digest);		
	}

	public ContentPageAdapter(Context context,List<NewTradeListItemBean> list) {
		mContext = context;
		asynImageLoader=new AsynImageLoader();
		inflater = LayoutInflater.from(mContext);
		list_newListItemBeans=list;

	}

	@Override
	public int getCount() {
		return list_newListItemBeans!= null ? list_newListItemBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, and getItemId does the same, so ids
		// are positional and shift after remove.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewTradeListItemBean newTradeListItemBean = null;
		if (list_newListItemBeans.get(position) != null) {
			newTradeListItemBean = list_newListItemBeans.get(position);
		}
		
		ViewHolder viewHolder;
		// A new row is inflated and its four child views are looked up once. The holder is stored
		// as the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView=inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder=new ViewHolder();
			viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_price);
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
	
		viewHolder.tv_contentpage_title.setText(newTradeListItemBean.getTitle());
		viewHolder.tv_contentpage_digest.setText(newTradeListItemBean.getDigest());
		viewHolder.tv_contentpage_price.setText(newTradeListItemBean.getPrice());
	
		if (list_newListItemBeans != null) {
			
			asynImageLoader.showImageAsyn(viewHolder.imageView, newTradeListItemBean.getThumbnail(), R.drawable.photo_null);
			notifyDataSetChanged();
			viewHolder.tv_contentpage_title.setText(newTradeListItemBean.getTitle());
			viewHolder.tv_contentpage_digest.setText(newTradeListItemBean.getDigest());
			viewHolder.tv_contentpage_price.setText(newTradeListItemBean.getPrice());
			
		}
		return convertView;
	}
	// 删除
	public void remove(int position) {
		// Later items move down one position. An out-of-range position throws
		// IndexOutOfBoundsException from the list before any refresh.
		list_newListItemBeans.remove(position);
		notifyDataSetChanged();
	}

	
	/**
	 * 刷新交易列表信息
	 * 
	 * @param list
	 */
	public void updateNewtradeList(List<NewTradeListItemBean> list) {
		// Only swaps the reference and does not call notifyDataSetChanged, so the caller must
		// trigger the refresh for the view to pick up the new list.
		list_newListItemBeans=list;
	}
	
	/**
	 * Holds the child views of one inflated row so getView can rebind without searching the layout
	 * again.
	 */
	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}

}
