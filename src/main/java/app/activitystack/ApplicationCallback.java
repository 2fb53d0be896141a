/*
 * Declares a single callback that receives the LotteApplication instance.
 */
package app.activitystack;

import com.renlavel.lottedutyfree.LotteApplication;

public interface ApplicationCallback {
	void onApplicationReady(LotteApplication application);
}
