package com.renlavel.lottedutyfree.brand;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import j.b_2;

class BrandSearchLifecycleObserver implements LifecycleObserver {

    b_2 call;

    /**
     * Runs on ON_DESTROY. A null call means nothing was assigned, so nothing is cancelled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if(call != null)
            call.cancel();
    }
}
