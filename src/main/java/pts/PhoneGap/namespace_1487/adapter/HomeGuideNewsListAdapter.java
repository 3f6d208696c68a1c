/*
 * Binds guide news beans to rows of the content-page layout, showing a thumbnail, title and
 * digest, and substitutes a placeholder or empty text for null fields. Only the list constructor
 * creates the image loader. The context-only one leaves the list null, so getCount reports zero
 * rows. Rows are recycled through a ViewHolder kept as the view tag.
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
import pts.PhoneGap.namespace_1487.model.GuideNewsListBean;

public class HomeGuideNewsListAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<GuideNewsListBean> list_guiGuideNewsListBeans = null;
	private AsynImageLoader asynImageLoader;


	public HomeGuideNewsListAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);		
	}
	
	public HomeGuideNewsListAdapter(Context context,List<GuideNewsListBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_guiGuideNewsListBeans=list;
		asynImageLoader=new AsynImageLoader();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, which is what the context-only constructor produces.
		return list_guiGuideNewsListBeans!= null ? list_guiGuideNewsListBeans.size() : 0;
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
		ViewHolder viewHolder;
		if (convertView == null) {
			// Shares its row layout with ContentPageAdapter but caches only the image, title and
			// digest views, leaving the price view untouched.
			convertView=inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder=new ViewHolder();
			viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		
		if (list_guiGuideNewsListBeans!= null) {
			GuideNewsListBean guiGuideNewsListBean=null;
			guiGuideNewsListBean=list_guiGuideNewsListBeans.get(position);

			// A null thumbnail sets photo_null directly instead of asking the loader, while an
			// empty-string thumbnail still goes to the loader. Both branches set the image
			// visible, so the slot is shown either way.
			if (guiGuideNewsListBean.getThumbnail()!=null) {
				asynImageLoader.showImageAsyn(viewHolder.imageView, guiGuideNewsListBean.getThumbnail(), R.drawable.photo_null);
				viewHolder.imageView.setVisibility(View.VISIBLE);
			}else {
				viewHolder.imageView.setImageResource(R.drawable.photo_null);
				viewHolder.imageView.setVisibility(View.VISIBLE);
			}
			// A null title or digest clears a recycled row's old text.
			if (guiGuideNewsListBean.getTitle()!=null) {
				viewHolder.tv_contentpage_title.setText(guiGuideNewsListBean.getTitle());
			}else {
				viewHolder.tv_contentpage_title.setText("");
			}
			if (guiGuideNewsListBean.getDigest()!=null) {
				viewHolder.tv_contentpage_digest.setText(guiGuideNewsListBean.getDigest());
			}else {
				viewHolder.tv_contentpage_digest.setText("");
			}
			
		}
			
		return convertView;
	}
	
	/**
	 * Caches the three child views looked up when a row is first inflated.
	 */
	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
	}

}
