package com.renlavel.lottedutyfree.network;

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

    public void execute() {
        request();
    }
}
