package app.activitystack;

import com.renlavel.lottedutyfree.common.app.LotteApplication;

/**
 * Implementers receive the LotteApplication instance through onApplicationReady.
 */
public interface ApplicationCallback {
	void onApplicationReady(LotteApplication application);
}
