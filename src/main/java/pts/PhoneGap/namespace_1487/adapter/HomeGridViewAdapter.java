/*
 * Binds poster beans to grid cells holding an asynchronously loaded thumbnail and a title, then
 * sizes each cell from the screen width. Every call, recycled or not, sets new layout params on
 * the cell, so cell size follows the current display width.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.model.PosterBean;

public class HomeGridViewAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<PosterBean> list_smallPosterBeans = null;
	private AsynImageLoader asynImageLoader;

	public HomeGridViewAdapter(Context context, List<PosterBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_smallPosterBeans = list;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		// A null list yields an empty grid.
		return list_smallPosterBeans != null ? list_smallPosterBeans.size() : 0;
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

		ViewHolder viewHolder = new ViewHolder();

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_griditem_home, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_griditem);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_griditem);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (list_smallPosterBeans != null) {
			PosterBean posterBean = list_smallPosterBeans.get(position);

			asynImageLoader.showImageAsyn(viewHolder.imageView,posterBean.getThumbnail(), R.drawable.index_no);
			viewHolder.textView.setText(posterBean.getTitle());
		}

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int wWidth = wm.getDefaultDisplay().getWidth();

		Log.v("AAAAA", "AWW:" + wWidth);
		Log.v("AAAAA", "AWE:" + (wWidth / 2 - 20));
		
		// 按268:180的比例计算格子高度
		double dh=180.0*((wWidth / 2 - 28)/268.0);
		// Both operands of the half-width step are ints, so the width is truncated before scaling.
		// At 720 px wide, w is 360 - 28 = 332 and h is 180 * 332 / 268 = 222.98, cast down to 222.
		int h = (int) dh;

		double dwW=wWidth / 2 - 28;
		int w=(int)dwW;
		// A 320 px wide screen gets a fixed 145 by 98 cell instead of the computed 132 by 88.
		if( wWidth==320){
		w=145;
		h=98;
		}
		Log.v("AAAAA", "AWw:" + w);
		Log.v("AAAAA", "AWh:" + h);
		convertView.setLayoutParams(new AbsListView.LayoutParams(w, (int)h));
		return convertView;
	}

	class ViewHolder {
		public ImageView imageView;
		public TextView textView;
	}

}
