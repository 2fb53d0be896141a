/*
 * Turns SDK byte progress into a whole percentage for subclasses: 512 of 2048 bytes gives 25.
 */
package com.renlavel.lottedutyfree.triptalk.aws;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;

public abstract class TransferListenerWrapper implements TransferListener {
    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        int currentPercentage = (int) (((float) bytesCurrent / (float) bytesTotal) * 100);
        onProgressChanged(id, currentPercentage);
    }

    protected abstract void onProgressChanged(int id, int percentage);
}
