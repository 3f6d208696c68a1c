/*
 * Supplies a gallery widget with one ImageView per image URL, each loaded asynchronously with a
 * placeholder. The nested listener records each new selection. After TIME_OUT_DISPLAY milliseconds
 * it marks that selection as shown, but only if no newer selection arrived meanwhile.
 */
package pts.PhoneGap.namespace_1487.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pts.PhoneGap.namespace_1487.R;
import pts.PhoneGap.namespace_1487.control.AsynImageLoader;

public class ProdetailGalleryAdapter extends BaseAdapter {

	private int[] images = {R.drawable.photo_prodetail,R.drawable.photo_news_detail1,R.drawable.photo_news_detail2};
	private Context mContext;
	private AsynImageLoader asynImageLoader;
	private String[] imageURLs = null;
	
	public ProdetailGalleryAdapter(Context context,String[] images) {
		mContext = context;
		imageURLs = images;
		asynImageLoader = new AsynImageLoader();
	}
	
	/**
	 * With this constructor imageURLs stays null, so getCount reports zero items and getView is
	 * not called.
	 */
	public ProdetailGalleryAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return imageURLs!=null?imageURLs.length:0;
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
		ImageView iv = null;
		if(iv == null){
			iv = new ImageView(mContext);
		}
		asynImageLoader.showImageAsyn(iv, imageURLs[position], R.drawable.photo_null);
		
		return iv;
	}
	
	public class GalleryOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
		private static final int TIME_OUT_DISPLAY = 300; //等待多久才显示当前图片 
		
		/**
		 * showingIndex starts at -1, before any image has been marked as shown. toShowIndex holds
		 * the latest selection.
		 */
		private int showingIndex = -1;
		private int toShowIndex =0;
		
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The newest selection is stored first, so every pending thread compares against it.
			toShowIndex = arg2;
			final Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					// The handler is created inside onItemSelected, which Android calls on the UI
					// thread, so this update runs there rather than on the worker thread.
					if(showingIndex != toShowIndex){
						showingIndex = toShowIndex;
					}
				}
			};
			Thread checkChange = new Thread(){
				public void run() {
					// Each thread snapshots the selection when it starts and signals only if
					// nothing changed during the sleep. For example, selecting 2 and then 3 within
					// 300 ms leaves the thread for 2 silent, and only the thread for 3 sends a
					// message.
					int myIndex = toShowIndex;
					try {
						sleep(TIME_OUT_DISPLAY);
						if(myIndex == toShowIndex){
							handler.sendEmptyMessage(0);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
				};
				
			};
			checkChange.start();
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
		
	}

}
