/*
 * Requests the category list through MainApi and retries up to three times on a transport failure,
 * a non-2xx status or a null body. It reports the final outcome through LoadCallback. Every
 * response with a successful status also stores its body in CategoryManager, which
 * CategoryActivity checks before fetching. Callers set the callback, call reset, then call load.
 */
package com.renlavel.lottedutyfree.category;

import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.network.exception.NullBodyException;
import com.renlavel.lottedutyfree.network.exception.UnsuccessfulException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFetcher {
    /**
     * Retries used since the last reset; it is shared across the chained load calls.
     */
    private int retryCount = 0;
    private Call<CategoryResponse> call;
    private MainApi api;
    private LoadCallback callback;

    /**
     * Body of the last response with a successful status; it can be null.
     */
    private CategoryResponse response = null;

    public interface LoadCallback {
        void onSuccess(Call<CategoryResponse> call, CategoryResponse res);
        void onError(Call<CategoryResponse> call, Throwable t);
    }

    public CategoryFetcher(MainApi api) {
        this.api = api;
    }

    // 최대 3번까지 다시 요청한 뒤 실패를 알림
    private void handleFailure(Call<CategoryResponse> call, Throwable t) {
        // With maxRetry 3, a request that keeps failing is sent four times: retryCount goes 0, 1,
        // 2, 3 on the first three failures, and the fourth failure reports onError.
        int maxRetry = 3;
        if (retryCount < maxRetry) {
            retryCount++;
            load();
        } else if (callback != null) {
            callback.onError(call, t);
        }
    }

    private void notifySuccess(Call<CategoryResponse> call, CategoryResponse response) {
        if (callback != null) {
            callback.onSuccess(call, response);
        }
    }

    public void load() {
        // A fresh Call is built each time, because a Retrofit Call can be enqueued only once.
        call = api.getCategoryList();
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                handleFailure(call, t);
            }

            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> res) {
                if (res.isSuccessful()) {
                    response = res.body();

                    // The body is stored before the null check, so a null body also replaces
                    // whatever CategoryManager held.
                    CategoryManager.getInstance().setCategory(response);

                    if (response != null) {
                        notifySuccess(call, response);
                    } else {
                        NullBodyException exception = new NullBodyException(res.raw().toString());
                        handleFailure(call, exception);
                    }
                } else {
                    UnsuccessfulException exception = new UnsuccessfulException(res.errorBody().toString());
                    handleFailure(call, exception);
                }
            }
        });
    }

    /**
     * Only clears the fields; a call already in flight still completes and reaches the callback.
     */
    public void reset() {
        this.call = null;
        this.response = null;
        this.retryCount = 0;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }
}
