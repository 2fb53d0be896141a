/*
 * Fetches the category list asynchronously through ApiService, retries failed attempts, and
 * reports the final result to an optional callback. load() enqueues the call, and each response
 * goes to handleSuccess or handleFailure. handleFailure either calls load() again or finishes with
 * an error. reset() clears the state, data and retry count so that a fresh load gets its full set
 * of retries.
 */
package com.renlavel.lottedutyfree.category;

import com.renlavel.lottedutyfree.category.model.CategoryData;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ParseError;
import com.renlavel.lottedutyfree.net.error.ResponseError;

public class CategoryLoader {
    // 0: 대기, 1: 로딩 중, 2: 완료 (성공 또는 재시도 후 실패)
    private int state = 0;
    private ApiService api;
    private int retryCount = 0;
    private CategoryData data = null;
    private LoadCallback callback;
    private retrofit2.Call<CategoryData> currentCall;

    public CategoryLoader(ApiService api) {
        this.api = api;
    }

    public void load() {
        currentCall = api.getCategoryList();
        this.state = 1;

        currentCall.enqueue(new retrofit2.Callback<CategoryData>() {
            @Override
            public void onResponse(retrofit2.Call<CategoryData> call, retrofit2.Response<CategoryData> r) {
                if (r.isSuccessful()) {
                    data = r.body();
                    if (data != null) {
                        handleSuccess(call, data);
                    } else {
                        handleFailure(call, new ResponseError(r.raw().toString()));
                    }
                } else {
                    handleFailure(call, new ParseError(r.raw().toString()));
                }
            }
            @Override
            public void onFailure(retrofit2.Call<CategoryData> call, Throwable t) {
                handleFailure(call, t);
            }
        });
    }

    public void reset() {
        state = 0;
        currentCall = null;
        data = null;
        retryCount = 0;
    }

    private void handleSuccess(retrofit2.Call<CategoryData> call, CategoryData data) {
        state = 2;
        if (callback != null) {
            callback.onSuccess(call, data);
        }
    }


    private void handleFailure(retrofit2.Call<CategoryData> call, Throwable t) {
        // load() does not clear retryCount, so one load without reset makes at most four attempts.
        // Failures at count 0, 1 and 2 each trigger a retry, and the fourth failure, at count 3,
        // ends in onError.
        if (retryCount < 3) {
            ++retryCount;
            load();
        } else {
            state = 2;
            if (callback != null) {
                callback.onError(call, t);
            }
        }
    }

    /**
     * This is also true after the final failure, so getData() may still return null.
     */
    public boolean isLoaded() {
        return state == 2;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public interface LoadCallback {
        void onSuccess(retrofit2.Call<CategoryData> call, CategoryData result);
        void onError(retrofit2.Call<CategoryData> call, Throwable t);
    }

    public CategoryData getData() {
        return data;
    }
}
