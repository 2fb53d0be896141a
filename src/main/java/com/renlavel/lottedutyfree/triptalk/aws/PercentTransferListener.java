/*
 * Turns the SDK's byte-count transfer progress into a whole percentage for subclasses.
 */
package com.renlavel.lottedutyfree.triptalk.aws;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;

public abstract class PercentTransferListener implements TransferListener {
    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Float division then truncation: 512 of 2048 bytes gives 25, and zero done of zero total
        // gives 0.
        int percent = (int) (bytesCurrent / (float)bytesTotal * 100);
        onPercentChanged(id, percent);
    }

    protected abstract void onPercentChanged(int id, int percent);
}
