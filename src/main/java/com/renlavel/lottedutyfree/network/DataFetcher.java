package com.renlavel.lottedutyfree.network;

import android.content.Context;

import retrofit2.Call;

/**
 * A Retrofit call that is retried (up to maxRetries more times) before its callback hears of a
 * failure; execute() sends it.
 */
public class DataFetcher<T> extends RetryingCall<T> {

    public DataFetcher(Call<T> call, BaseCallback<T> callback) {
        super(call, callback);
    }

    public DataFetcher(Call<T> call, BaseCallback<T> callback, int maxRetries) {
        super(call, callback, maxRetries);
    }

    /**
     * The form most callers use: they pass their screen's context, which the request itself does
     * not need.
     */
    public DataFetcher(Call<T> call, BaseCallback<T> callback, Context context) {
        super(call, callback);
    }

    public void execute() {
        request();
    }
}
