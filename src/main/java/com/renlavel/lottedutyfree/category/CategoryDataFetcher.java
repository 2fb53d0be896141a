/*
 * Loads the category list through LDFService with an asynchronous Retrofit call and reports the
 * outcome to one registered CategoryDataCallback. requestCategory sets the state to fetching and
 * enqueues the call. A successful, non-null body has its pImgUrl scheme fixed, is kept for
 * getCategoryResponse, and sets the state to done. An HTTP error, an empty body or a transport
 * failure re-sends the request until the retry limit is reached, and then reports onFail.
 * resetCategory clears the state, response and retry count so a new fetch can begin, and
 * setCallback should be called before the result arrives.
 */
package com.renlavel.lottedutyfree.category;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.network.exception.NullBodyException;
import com.renlavel.lottedutyfree.network.exception.UnknownException;
import com.renlavel.lottedutyfree.util.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDataFetcher {

    private static final String TAG = "CategoryDataFetcher";

    /**
     * Fetch states: NONE before any request or after reset, FETCHING while a request or a retry is
     * pending, DONE after success or after the last failure.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FETCHING = 1;
    public static final int STATE_DONE = 2;

    private int fetch_state = STATE_NONE;

    private int retryCount = 0;
    /**
     * Up to three retries after the first attempt, so at most four requests are sent.
     */
    private final int MAX_RETRY_COUNT = 3;

    private CategoryResponse categoryResponse = null;
    private Call<CategoryResponse> categoryRequest;
    private CategoryDataCallback callback;
    private LDFService ldfService;

    public CategoryDataFetcher(LDFService ldfService) {
        this.ldfService = ldfService;
    }

    public CategoryResponse getCategoryResponse() {
        return categoryResponse;
    }

    public void resetCategory() {
        fetch_state = STATE_NONE;
        categoryRequest = null;
        categoryResponse = null;
        retryCount = 0;
    }

    /**
     * A retry also comes through here, so each retry is a new Call and the state stays FETCHING
     * while retries go on.
     */
    public void requestCategory() {
        categoryRequest = ldfService.getCategoryList();

        fetch_state = STATE_FETCHING;
        categoryRequest.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful()) {
                    CategoryResponse responseData = response.body();
                    // The field is assigned before the null check, so an empty body leaves the
                    // stored response null.
                    categoryResponse = responseData;
                    if (categoryResponse != null) {
                        // The image URL scheme is corrected before the callback sees the response.
                        categoryResponse.pImgUrl = TextUtil.fixImageUrlScheme(categoryResponse.pImgUrl);
                        notifySuccees(call, categoryResponse);
                    } else {
                        notifyFail(call, new NullBodyException(response.raw().toString()));
                    }
                } else {
                    // A non-2xx status goes down the same retry path as a transport failure.
                    notifyFail(call, new UnknownException(response.raw().toString()));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                notifyFail(call, t);
            }
        });
    }

    private void notifySuccees(Call<CategoryResponse> call, @NonNull CategoryResponse response) {
        fetch_state = STATE_DONE;
        if (callback != null) {
            callback.onCategoryData(call, response);
        }
    }

    /**
     * Example: the first three failures raise retryCount from 0 to 3 and each one re-sends the
     * request; the fourth failure finds 3, which is not less than 3, so the state becomes DONE
     * with a null response and onFail is called.
     */
    private void notifyFail(Call<CategoryResponse> call, Throwable t) {
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            requestCategory();
        } else {
            fetch_state = STATE_DONE;
            if (callback != null) {
                callback.onFail(call, t);
            }
        }
    }

    public boolean isDone() {
        return fetch_state == STATE_DONE;
    }

    public void setCallback(CategoryDataCallback callback) {
        this.callback = callback;
    }

    public boolean isFetching() {
        return fetch_state == STATE_FETCHING;
    }

    private Throwable makeNullResponseException(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        String url = call.request().url().uri().toString();
        String responseText = response.raw().toString();
        return new NullBodyException(String.format("\"%s\" return %s", url, responseText));
    }


    /**
     * onCategoryData is called once on success; onFail is called only after every retry has
     * failed.
     */
    public interface CategoryDataCallback {
        void onCategoryData(Call<CategoryResponse> call, @NonNull CategoryResponse response);

        void onFail(Call<CategoryResponse> call, Throwable t);
    }
}
