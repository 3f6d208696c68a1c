/*
 * Binds news beans to rows with a thumbnail, title, digest and add time, loading thumbnails
 * through AsynImageLoader with a fixed fallback drawable. Rows are recycled through a ViewHolder
 * kept as the view tag, and setNewsList swaps the backing list.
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
import pts.PhoneGap.namespace_1487.model.NewsListItemBean;

public class ContentPageNewsAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<NewsListItemBean> list_newsListItemBeans = null;
	private AsynImageLoader asynImageLoader;

	public ContentPageNewsAdapter(Context context, List<NewsListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newsListItemBeans = list;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		// A null list, as after setNewsList(null), counts as zero rows.
		return list_newsListItemBeans != null ? list_newsListItemBeans.size()
				: 0;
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
		// Only a fresh row is inflated and has its four child views looked up. A recycled row
		// takes its holder from the tag set below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listitem_news, null);
			viewHolder = new ViewHolder();
			viewHolder.image_news_listitme = (ImageView) convertView
					.findViewById(R.id.image_news_listitem);
			viewHolder.tv_news_listitem_title = (TextView) convertView
					.findViewById(R.id.tv_news_listitem_title);
			viewHolder.tv_news_listitem_addTime = (TextView) convertView
					.findViewById(R.id.tv_news_listitem_addtime);
			viewHolder.tv_news_listitem_digest = (TextView) convertView
					.findViewById(R.id.tv_news_listitem_digest);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// All three text fields are set on every call, so a recycled row never keeps text from the
		// item it showed before.
		if (list_newsListItemBeans != null) {

			NewsListItemBean newsListItemBean = list_newsListItemBeans
					.get(position);

			// Blank or literal "null" thumbnails load nothing and show the placeholder, also in a
			// recycled row.
			if (newsListItemBean.getThumbnail().trim().equals("")
					|| newsListItemBean.getThumbnail().trim().equals("null")) {
				viewHolder.image_news_listitme.setImageResource(R.drawable.photo_contentpage_1);
			} else {
				asynImageLoader
						.showImageAsyn(viewHolder.image_news_listitme,
								newsListItemBean.getThumbnail(),
								R.drawable.photo_contentpage_1);
			}

			viewHolder.tv_news_listitem_title.setText(newsListItemBean.getTitle());
			viewHolder.tv_news_listitem_digest.setText(newsListItemBean.getDigest());
			viewHolder.tv_news_listitem_addTime.setText(newsListItemBean.getAddTime());

		}

		return convertView;
	}

	/**
	 * 更新新闻列表信息
	 * 
	 * @param list
	 */
	public void setNewsList(List<NewsListItemBean> list) {

		// Only replaces the reference. The caller must call notifyDataSetChanged for the list to
		// redraw, and from then on getCount and getView read the new list.
		list_newsListItemBeans = list;
	}

	/**
	 * Caches one row's image and three text views so rebinding a recycled row needs no layout
	 * search.
	 */
	class ViewHolder {
		public ImageView image_news_listitme;
		public TextView tv_news_listitem_title;
		public TextView tv_news_listitem_addTime;
		public TextView tv_news_listitem_digest;

	}

}
