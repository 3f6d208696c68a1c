/*
 * Plays paired slide animations when the shown page switches between views, choosing the direction
 * by comparing the old and new index. The four animations are loaded once per instance from
 * resource files. Views come either from an array or from an integer-keyed map, and each
 * constructor fills only one of the two. Each start method therefore needs an instance built by
 * the matching constructor.
 */
package pts.PhoneGap.namespace_1487.control;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.HashMap;

import pts.PhoneGap.namespace_1487.R;

/**
 * @categary 动画切换
 */
public class ChangeAnimation {

	
	// 缓入缓出
	private Animation leftInAnimation;
	private Animation leftOutAnimation; 
	// 缓出缓入
	private Animation rightInAnimation; 
	private Animation rightOutAnimation;
	Context mContext;
	
	
	ViewGroup[] layoutArray;
	
	HashMap<Integer,FrameLayout> map;
	
	public ChangeAnimation(Context contexts,ViewGroup[] layoutArray){
		this.mContext = contexts;
		this.layoutArray = layoutArray;
		 leftInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in); 
         leftOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out); 
         rightInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in); 
         rightOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_out);
	}
	
	public ChangeAnimation(Context context,HashMap<Integer,FrameLayout> map){
		this.mContext=context;
		this.map=map;
		leftInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in); 
         leftOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out); 
         rightInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in); 
         rightOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_out);
	}
	
	
	
	/**
	 * A higher current index plays the left-named pair and a lower one the right-named pair, while
	 * equal indexes play nothing. Both indexes must lie within layoutArray.
	 */
	public void startChangeAnimationForArray(int before,int current){
		if (before>current) {
			layoutArray[before].startAnimation(rightOutAnimation);  
			layoutArray[current].startAnimation(rightInAnimation); 
		}else if(before<current){
			 layoutArray[before].startAnimation(leftOutAnimation); 
			layoutArray[current].startAnimation(leftInAnimation); 
		}
	}
	
	
	/**
	 * hashmap的引导页动画
	 * @param beforeView
	 * @param currentView
	 */
	public void startChangeAnimationForMap(int beforeView,int currentView){
		ViewGroup before=map.get(beforeView);
		ViewGroup current=map.get(currentView);
		// Unlike the array version, equal keys fall to the else branch and play the right-named
		// pair on the same view. Both keys must be in the map, since a missing key yields null
		// here.
		if (beforeView<currentView) {
			before.startAnimation(leftOutAnimation);
			current.startAnimation(leftInAnimation);
			
		}else {
			before.startAnimation(rightOutAnimation);
			current.startAnimation(rightInAnimation);
	
		}
	}
	
	
	
	

}
