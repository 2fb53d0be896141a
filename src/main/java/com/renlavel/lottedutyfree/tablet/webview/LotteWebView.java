/*
 * Extends WebView to turn vertical scroll changes into event codes sent to a registered
 * WebViewCallback. onScrollChanged sends one code when scrollY grows and another when it shrinks.
 * The isScrolledUp flag makes each direction report only once until it flips, and
 * onStopNestedScroll clears that flag. onOverScrolled reports a bottom overscroll code at most
 * once per second through isThrottleElapsed. destroy drops the callback before tearing the view
 * down.
 */
package com.renlavel.lottedutyfree.tablet.webview;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import analytics2.AnalyticsTracker;
import com.renlavel.lottedutyfree.util.AppLogger;

/**
 * 웹뷰 정의
 * 웹뷰 스크롤 이벤트 정의
 */
public class LotteWebView extends WebView {
    private final String logTag = getClass().getSimpleName();
    private WebViewCallback callback = null;
    boolean isScrolledUp = false;
    private long lastEventTime = 0;
    public LotteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With no callback set, the method returns before super.onScrollChanged is reached.
        if (callback == null) {
            return;
        }
        // Moves of 3 px or less are ignored. For example, a move from 100 to 105 grows scrollY by
        // 5 px, so if the flag was false it becomes true and 10003 is sent once; a following move
        // from 105 to 108 (3 px) sends nothing.
        if (oldScrollY > scrollY) {
            if ((oldScrollY - scrollY) > 3) {
                if (isScrolledUp) {
                    isScrolledUp = false;
                    callback.onEvent(10004);
                }
            }
        } else if (oldScrollY < scrollY) {
            if ((scrollY - oldScrollY) > 3) {
                if (!isScrolledUp) {
                    isScrolledUp = true;
                    callback.onEvent(10003);
                }
            }
        }
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        // Clearing the flag lets the next move that grows scrollY by more than 3 px send 10003
        // again.
        isScrolledUp = false;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY) {
            // A clamped Y at 0 is the top edge and is only logged; any other clamped position is
            // handled as the bottom.
            if (scrollY == 0) {
                AppLogger.debug(logTag, "onOverScrolled top");
            } else {
                if (isThrottleElapsed()) {
                    if (callback != null) {
                        callback.onEvent(10036);
                    }
                }
                AppLogger.debug(logTag, "onOverScrolled bottom");
            }
        }
    }

    /**
     * onOverScrolled 중복 호출 방지를 위함
     * @return true 이벤트 처리 가능
     */
    private boolean isThrottleElapsed() {
        final long MIN_INTERVAL = 1000;
        // Example: after an event at 5000 ms, a call at 5600 ms returns false and leaves
        // lastEventTime alone, while a call at 6000 ms passes and records 6000.
        if ((SystemClock.elapsedRealtime() - lastEventTime) < MIN_INTERVAL) {
            return false;
        }
        lastEventTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void destroy() {
        AnalyticsTracker.INSTANCE.logEvent("WEBMAINVIEW (LOTTEWEBVIEW) DESTROY", new Bundle());
        callback = null;
        super.destroy();
    }
}
