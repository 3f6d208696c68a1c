/*
 * Callback that passes a JSON key and a total when a small poster switches.
 */
package pts.PhoneGap.namespace_1487.porter;

public interface SmallPosterChangeToListener {
	
	void smallPosterChangeTo( String jsonkey, int total);
}
