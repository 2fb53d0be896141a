/*
 * A Retrofit Callback whose methods all do nothing, so subclasses override only the hooks they
 * need, including the added onStartRequest and onCancel.
 */
package com.renlavel.lottedutyfree.common.data.network.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter<T> implements Callback<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }

    public void onStartRequest() {

    }
    public void onCancel() {

    }

}
