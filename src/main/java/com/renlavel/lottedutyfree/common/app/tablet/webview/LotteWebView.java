/*
 * Extends WebView to turn scrolling into numeric action codes sent to the one UrlEventListener set
 * through setCallback. onScrollChanged reports each change of direction once, using the scrolledUp
 * flag and a 3-pixel threshold. onOverScrolled reports reaching the bottom at most once per
 * second. onStopNestedScroll clears the flag, and destroy drops the listener.
 */
package com.renlavel.lottedutyfree.common.app.tablet.webview;

import app.webview.UrlEventListener;
import analytics2.AnalyticsTracker;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.util.Logger;

public class LotteWebView extends WebView {

    private final String TAG = this.getClass().getSimpleName();
    private UrlEventListener callback = null;

    public LotteWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void destroy() {
        AnalyticsTracker.INSTANCE.logEvent("WEBMAINVIEW (LOTTEWEBVIEW) DESTROY", new Bundle());
        // Clearing the listener stops any scroll callback that arrives during or after teardown
        // from reaching it.
        callback = null;
        super.destroy();
    }

    /**
     * True once a downward move, with the offset growing, has been reported; each code fires only
     * when this flag flips, so steady scrolling sends one event, not a stream.
     */
    boolean scrolledUp = false;

    private long lastOverScrollTime = 0;

    // Allows at most one bottom over-scroll event per second
    private boolean canTriggerOverScroll() {
        // Example: with the last event at 5000 ms, a call at 5800 returns false and keeps 5000; a
        // call at 6000 passes and records 6000.
        if(SystemClock.elapsedRealtime() - lastOverScrollTime < 1000) return false;
        lastOverScrollTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (clampedY) {
            if (scrollY == 0) {
                Logger.log(TAG, "onOverScrolled top");
            } else {
                // The bottom case is any clamped vertical over-scroll with a nonzero offset; the
                // rate check runs first, so it uses up the one-second slot even when no listener
                // is set.
                if (canTriggerOverScroll() && callback != null) {
                    callback.onAction(10036);
                }
                Logger.log(TAG, "onOverScrolled bottom");
            }
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldl, int oldt) {
        if (callback == null) return;

        // Moves of 3 pixels or less are ignored; for example, oldt 100 to y 96 sends 10004 only if
        // scrolledUp was true.
        if (oldt > y) {
            if (oldt - y > 3 && scrolledUp) {
                scrolledUp = false;
                callback.onAction(10004);
            }
        } else if (oldt < y) {
            if (y - oldt > 3 && !scrolledUp) {
                scrolledUp = true;
                callback.onAction(10003);
            }
        }

        super.onScrollChanged(x, y, oldl, oldt);
    }


    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        // After the reset, the next downward move of more than 3 pixels sends 10003 again.
        scrolledUp = false;
    }

    public void setCallback(UrlEventListener urlEventListener) {
        callback = urlEventListener;
    }


}
