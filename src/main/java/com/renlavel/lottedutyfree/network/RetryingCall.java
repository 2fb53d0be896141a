/*
 * Runs a Retrofit call with automatic retries and forwards the final outcome to a BaseCallback.
 * Each attempt clones the original call, since a Retrofit Call runs only once. A success with a
 * body ends it at once, while a non-2xx response, a 2xx with no body, or an uncanceled failure
 * triggers another attempt until maxRetries is used up, and then the last result is delivered.
 * onStartRequest fires once, on the first attempt, and finished turns true when a result is
 * delivered.
 */
package com.renlavel.lottedutyfree.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit
 * <p>
 * Retrofit call의 retry를 지원하도록 만들었다.
 * call 을 받은후 이를 복제하여 request를 날리는 형태
 * <p>
 * 기본 3회 retry, 최대 10회
 */
@SuppressWarnings({"WeakerAccess", "unused", "unchecked"})
public class RetryingCall<T> {
    // Clamped to 0..10 in the constructor; permits maxRetries + 1 attempts in total.
    private final int maxRetries;
    private int retryCount = 0;

    private boolean finished = false;

    private Call<T> originalCall;
    private Call<T> call;
    private BaseCallback<T> callback;


    public RetryingCall(Call<T> call, BaseCallback<T> callback) {
        this(call, callback, 3);

    }

    /**
     * 진행중인 call 을 취소하고 콜백을 해제한다.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }

        if (callback != null) {
            callback.onCancel();
            // Clearing the callback keeps any later result of the canceled attempt from reaching
            // it.
            callback = null;
        }
    }


    public Call<T> getCall() {
        return call;
    }


    public boolean isFinish() {
        return finished;
    }

    /**
     * Call request
     */
    public void request() {

        // Cloning gives a fresh, unexecuted call each time; call always points at the latest
        // attempt so cancel reaches it.
        call = originalCall.clone();

        notifyStartIfFirst(retryCount);

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {

                    if (response.body() == null) {

                        if (canRetry()) {
                            retry();
                        } else {
                            notifyResponse(call, response);

                        }
                    } else {
                        notifyResponse(call, response);
                    }

                } else {

                    if (canRetry()) {
                        retry();
                    } else {
                        notifyResponse(call, response);
                    }
                }


            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {

                // A canceled call is never retried; its failure goes to notifyFailure, which after
                // cancel() finds no callback and only marks the call finished.
                if (!call.isCanceled() && canRetry()) {
                    retry();
                } else {
                    notifyFailure(call, t);

                }
            }
        });
    }

    public RetryingCall(Call<T> call, BaseCallback<T> callback, int maxRetries) {
        this.originalCall = call;
        this.callback = callback;

        // 혹시모를 최대 10까지 retry 횟수를 주기위함.
        if (maxRetries > 10) {
            maxRetries = 10;
        } else if (maxRetries < 0) {
            maxRetries = 0;
        }

        this.maxRetries = maxRetries;
    }

    /**
     * 재시도에  따라 호출
     */
    private void retry() {
        // Incremented before request(), so notifyStartIfFirst skips onStartRequest on every retry.
        retryCount++;
        request();
    }


    private void notifyFailure(Call<T> call, Throwable t) {
        if (callback != null) {
            callback.onFailure(call, t);
        }

        finished = true;
    }


    private void notifyResponse(Call<T> call, Response<T> response) {

        if (callback != null) {
            callback.onResponse(call, response);
        }

        finished = true;
    }

    private void notifyStartIfFirst(int retryCount) {
        if (retryCount == 0 && callback != null) {
            callback.onStartRequest();
        }
    }

    private boolean canRetry() {
        return retryCount < maxRetries;
    }
}
