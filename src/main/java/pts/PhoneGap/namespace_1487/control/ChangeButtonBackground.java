/*
 * Marks one button as selected by swapping two parallel arrays: at the current index the btnArray1
 * button shows and the btnArray one hides, and elsewhere the reverse.
 */
package pts.PhoneGap.namespace_1487.control;

import android.view.View;
import android.widget.Button;

public class ChangeButtonBackground {
	
	private Button[] btnArray;
	
	
	private Button[] btnArray1;
	
	public ChangeButtonBackground(Button[] btnArray,Button[] btnArray1){
		
		this.btnArray= btnArray;
		this.btnArray1 = btnArray1;
	}
	
	
	public void changeButtonBackground(int current){
		
		// btnArray1 must be at least as long as btnArray. An index out of range leaves every
		// button unselected.
		for (int i = 0; i < btnArray.length; i++) {
			if (i!=current) {
				btnArray[i].setVisibility(View.VISIBLE);
				btnArray1[i].setVisibility(View.GONE);
			}else {
				btnArray[i].setVisibility(View.GONE);
				btnArray1[i].setVisibility(View.VISIBLE);
			}
		}
		
		
	}
}
