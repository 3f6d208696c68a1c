package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pts.PhoneGap.namespace_1487.R;

/**
 * Fills a content list from fixed resources. The constructor loads the titles and digests from
 * string arrays, and the images come from a hard-coded array of drawables. getView recycles rows
 * through a ViewHolder in the view tag, sets the image and title by position, and clears the
 * digest and price fields.
 */
public class TestProduceAdapter extends BaseAdapter {
	/**
	 * Eight entries, the four contentpage photos listed twice, indexed directly by row position.
	 */
	private int[] images = {R.drawable.photo_contentpage_1,R.drawable.photo_contentpage_2,R.drawable.photo_contentpage_3,R.drawable.photo_contentpage_4,
				R.drawable.photo_contentpage_1,R.drawable.photo_contentpage_2,R.drawable.photo_contentpage_3,R.drawable.photo_contentpage_4};
	private String[] titles; 
	private String[] digests;
	private Context mContext;
	private LayoutInflater inflater;
	
	public TestProduceAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Both string arrays are read once here, and getView indexes these cached copies.
		titles = mContext.getResources().getStringArray(R.array.str_array_contentpage_title);
		digests = mContext.getResources().getStringArray(R.array.str_array_contentpage_digest);
	}
	
	@Override
	public int getCount() {
		// The row count comes from the titles array alone.
		return titles.length;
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
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_price);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The image and title share the position index, so the titles array can hold at most eight
		// entries before images[position] goes out of range.
		viewHolder.imageView.setImageResource(images[position]);
		viewHolder.tv_contentpage_title.setText(titles[position]);
		// The digest and price are set to empty strings on every bind, so a recycled row never
		// shows leftover text.
		viewHolder.tv_contentpage_digest.setText("");
		viewHolder.tv_contentpage_price.setText("");
		
		
			
		return convertView;
	}
	
	/**
	 * Caches the image and three text views of an inflated row.
	 */
	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}

}
