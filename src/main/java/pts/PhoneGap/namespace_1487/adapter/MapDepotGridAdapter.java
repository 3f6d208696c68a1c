/*
 * Fills a grid with image-only cells, each an ImageView built in code rather than inflated. A cell
 * shows a map-depot bean's thumbnail through AsynImageLoader or a placeholder. The context-only
 * constructor leaves the list null and the loader unset, so getCount reports zero cells.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;
import pts.PhoneGap.namespace_1487.model.MapDepotItemBean;

public class MapDepotGridAdapter extends BaseAdapter {

	private Context mContext;
	private int[] images=new int[]{R.drawable.photo_mapdepot,R.drawable.photo_mapdepot,R.drawable.photo_mapdepot,R.drawable.photo_mapdepot,R.drawable.photo_mapdepot,R.drawable.photo_mapdepot};
	private List<MapDepotItemBean> list_mapDepotItemBeans=null;
	private DisplayMetrics displaysMetrics;
	private AsynImageLoader asynImageLoader;
			
	public MapDepotGridAdapter(Context context) {
		mContext = context;
	}
	
	public MapDepotGridAdapter(Context context,List<MapDepotItemBean> list) {
		mContext = context;		
		list_mapDepotItemBeans= list;
		asynImageLoader=new AsynImageLoader();
		
	}

	@Override
	public int getCount() {
		return list_mapDepotItemBeans!= null ? list_mapDepotItemBeans.size() : 0;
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
		ImageView imageView;
		
		if (convertView==null) {
			WindowManager wm=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
			// Size is set only when a cell is created, and recycled cells keep it. Integer
			// division truncates first: on a 720 px screen, w is 720 / 3 + 10 = 250 and h is 180 *
			// 250 / 268 = 167.9, cast to 167.
			int staff= wm.getDefaultDisplay().getWidth();  
			double dw=staff/3+10;
					int w = (int) dw;  
			double dh=180.0*(dw/268.0);
					int h = (int) dh;  
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(w,h));
			// FIT_CENTER scales the whole image into the cell keeping its aspect ratio, so images
			// of other proportions are letterboxed rather than cropped.
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}else {
			imageView=(ImageView)convertView;
		}
		// A recycled view is bound again for its new position.
		if (list_mapDepotItemBeans != null) {
			MapDepotItemBean mapDepotItemBean = null;
			mapDepotItemBean = list_mapDepotItemBeans.get(position);
			
			// A blank or literal "null" thumbnail sets photo_null directly and skips the loader.
			if (mapDepotItemBean.getThumbnail().trim().equals("")||mapDepotItemBean.getThumbnail().trim().equals("null")) {
				
				imageView.setImageResource(R.drawable.photo_null);
			}else {
				Log.v("AAAAA", "图库:" + mapDepotItemBean.getThumbnail());
				
				asynImageLoader.showImageAsyn(imageView, mapDepotItemBean.getThumbnail(), R.drawable.photo_null);
			}

		}
		return imageView;
	}

}
