/*
 * Keeps one mutable HomeStatus and pushes it to registered listeners after every setter. Each
 * setter changes fields and calls notifyIfIdle. That dispatches at once unless a dispatch is
 * already running, in which case a single follow-up dispatch is posted to the Handler. All
 * listeners receive the same HomeStatus object rather than a snapshot, so later changes show
 * through it.
 */
package com.renlavel.lottedutyfree.home;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeStateNotifier {

    interface StateListener {
        void onStateChanged(HomeStatus status);
    }

    private HomeStatus state = new HomeStatus();
    private boolean notifying = false;
    private boolean scheduled = false;
    private ArrayList<StateListener> listeners = new ArrayList<>(20);
    /**
     * Bound to the Looper of the thread that builds the notifier, which therefore must have one.
     */
    private Handler handler = new Handler();

    public HomeStateNotifier() {
    }

    private void notifyIfIdle() {
        // A setter called from inside onStateChanged finds notifying true and posts one deferred
        // dispatch. Further setters in that callback see scheduled true and add nothing, and the
        // posted run later sends the latest state.
        if (!notifying) {
            dispatchState(state);
        } else {
            scheduleNotify();
        }
    }

    private synchronized void dispatchState(HomeStatus status) {
        notifying = true;
        // Iterates over a copy, so listeners may add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        ArrayList<StateListener> copy = new ArrayList<>(listeners);
        Iterator<StateListener> iterator = copy.iterator();
        while (iterator.hasNext()) {
            StateListener next = iterator.next();
            next.onStateChanged(status);
        }
        notifying = false;
    }

    private void scheduleNotify() {
        if (!scheduled) {
            scheduled = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchState(state);
                    scheduled = false;
                }
            });
        }
    }

    public void addListener(StateListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null) {
            if (listeners.contains(listener))
                return;
            listeners.add(listener);
        }
    }

    public boolean isUpdateNeeded() {
        // True for both None and NeedToUpdate.
        return HomeStatus.UpdateStatus.NoNeedToUpdate != state.getUpdateStatus();
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public void setLoading(boolean loading) {
        state.setLoading(loading);
        notifyIfIdle();
    }

    public void setChecked(boolean checked) {
        state.setChecked(checked);
        notifyIfIdle();
    }

    public void clearFlag(boolean checked) {
        state.clearFlag(checked);
        notifyIfIdle();
    }

    public void setMainPopupDismissed(boolean dismissed) {
        state.setMainPopupDismissed(dismissed);
        notifyIfIdle();
    }

    public void setLoadState(HomeStatus.LoadState loadState) {
        state.setLoadState(loadState);
        notifyIfIdle();
    }

    public void setDirtyAndCached(boolean dirty, boolean cached) {
        state.setDirty(dirty);
        state.setCached(cached);
        notifyIfIdle();
    }

    public void setLoggedIn(boolean loggedIn) {
        state.setLoggedIn(loggedIn);
        notifyIfIdle();
    }

    public void setExpandedState(boolean expanded, boolean animating) {
        state.setAnimationState(expanded, animating);
        notifyIfIdle();
    }

    public void setUpdateStatus(HomeStatus.UpdateStatus updateStatus) {
        state.setUpdateStatus(updateStatus);
        notifyIfIdle();
    }
}
