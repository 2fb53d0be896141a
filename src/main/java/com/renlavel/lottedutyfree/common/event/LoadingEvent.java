/*
 * Event holding a single show/hide flag, set once by its constructor.
 */
package com.renlavel.lottedutyfree.common.event;

public class LoadingEvent {
    private boolean isShow;
    public LoadingEvent(boolean show) {
        isShow = show;
    }
    public boolean isShow() {
        return isShow;
    }
}
