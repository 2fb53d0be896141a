package com.renlavel.lottedutyfree.triptalk;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls onSingleClick only when more than 800 ms have passed since the previous click on this
 * listener.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    /**
     * Implement this in your subclass instead of onClick
     * @param v The view that was clicked
     */
    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        // Preventing multiple clicks, using threshold of 800 ms
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        // Updated even for dropped clicks. For example, tapping every 500 ms lets only the first
        // tap through.
        lastClickTime = currentTime;
        if(elapsedTime > 800L)
            onSingleClick(v);
    }
}
