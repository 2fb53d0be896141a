/*
 * Turns byte progress into whole percentages; subclasses still supply the other listener
 * callbacks.
 */
package com.renlavel.lottedutyfree.triptalk.storage;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;

public abstract class TransferPercentListener implements TransferListener {
	@Override
	public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
		// 512 of 2048 bytes gives 25; float division avoids integer truncation.
		onPercentChanged(id, (int) ((float) bytesCurrent / bytesTotal * 100.0f));
	}

	protected abstract void onPercentChanged(int id, int percent);
}
