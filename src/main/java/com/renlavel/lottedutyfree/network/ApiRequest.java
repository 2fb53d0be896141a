package com.renlavel.lottedutyfree.network;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import retrofit2.Call;

/**
 * A RetryingCall (up to three retries) that the trip talk screens start with execute, enqueue or
 * send. Given a lifecycle owner, the request is cancelled when the owner is destroyed, so no result
 * reaches a finished screen.
 */
public class ApiRequest<T> extends RetryingCall<T> {

    public ApiRequest(Call<T> call, BaseCallback<T> callback) {
        super(call, callback);
    }

    public ApiRequest(Call<T> call, BaseCallback<T> callback, LifecycleOwner owner) {
        super(call, callback);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                source.getLifecycle().removeObserver(this);
                cancel();
            }
        });
    }

    public void execute() {
        request();
    }

    public void enqueue() {
        request();
    }

    public void send() {
        request();
    }
}
