/*
 * Cancels the held Retrofit call, when one is set, as the observed lifecycle reaches ON_DESTROY.
 */
package com.renlavel.lottedutyfree.brand;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import retrofit2.Call;

class BrandSearchLifecycleObserver implements LifecycleObserver {

    Call call;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if(call != null)
            call.cancel();
    }
}
