/*
 * Gives empty bodies for the start, response, failure and cancel callbacks, so a subclass
 * overrides only the ones it needs.
 */
package com.renlavel.lottedutyfree.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter<T> extends BaseCallback<T> {
	public void onStartRequest() {

	}


	@Override
	public void onResponse(Call<T> call, Response<T> response) {

	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {

	}
	public void onCancel(){}

}
