/*
 * Retrofit callback whose four hooks all do nothing, so subclasses override only what they need;
 * onStartRequest and onCancel are called by RetryingCall, not by Retrofit itself.
 */
package com.renlavel.lottedutyfree.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 베이스 콜백 클래스.
 *
 */
public class BaseCallback<T> implements Callback<T>  {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Ignored
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Ignored
    }

    public void onStartRequest(){
        // Ignored
    }

    public void onCancel(){}
}
