/*
 * Fetches Selverel info and native product detail for one product as two requests sharing a
 * LoadCallback. Each success is stored until both halves exist, then the pair goes to the result
 * receiver and the dialog closes. Errors and cancels close the dialog and call the done listener,
 * and errors also reach the optional error listener with a running count. Both fetchers are
 * registered with the FetcherRegistry before either is executed.
 */
package com.renlavel.lottedutyfree.selverel;

import android.app.Activity;

import androidx.core.util.Pair;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.selverel.model.SelverelInfoResponse;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.productdetail.ResultCallback;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.util.PopupUtil;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Loads Selverel info and product detail in parallel behind one loading dialog.
 */
public class SelverelInfoLoader {
    private MainApi api;
    private FetcherRegistry taskRunner;

    public SelverelInfoLoader(MainApi api, FetcherRegistry taskRunner) {
        this.api = api;
        this.taskRunner = taskRunner;
    }

    /**
     * doneListener must be non-null because it is called without a check, while errorListener may
     * be null. The result receiver fires only when both requests succeed, and doneListener is not
     * called on that path.
     */
    public void loadSelverelData(Activity activity, String prdNo, String prdOptNo, ResultCallback<Pair<SelverelInfoResponse, PrdDetailNative>> resultReceiver, DoneListener doneListener, ErrorListener errorListener) {
        LoadingDialog dialog = LoadingDialog.create(activity);
        dialog.show();

        LoadCallback<SelverelInfoResponse, PrdDetailNative> callback = new LoadCallback<SelverelInfoResponse, PrdDetailNative>() {
            @Override
            public void onBothLoaded(SelverelInfoResponse selverelInfo, PrdDetailNative product) {
                resultReceiver.onResult(new Pair<>(selverelInfo, product));
                // Dismissal follows delivery. The isShowing check avoids a second dismiss when a
                // later error or cancel arrives.
                dismissLoading();
            }

            public void dismissLoading() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStepsFinished(int completed) {
                dismissLoading();
                // Called on every single cancel, so when both requests are cancelled onDone runs
                // twice.
                doneListener.onDone();
            }

            @Override
            public void onError(PopupUtil.PageCode pageCode, int count, Call<?> request, Response<?> call, Throwable error) {
                // Each failing request reports on its own. If both fail, onDone runs twice and the
                // listener sees counts 1 then 2.
                dismissLoading();
                if(errorListener != null) {
                    errorListener.onError(pageCode, count, request, call, error);
                }
                doneListener.onDone();
            }
        };

        DataFetcher<SelverelInfoResponse> selverelFetcher = new DataFetcher<>(api.getPrdSelverelInfo(prdNo, ""), new LoadingCallback<SelverelInfoResponse>() {
            @Override
            public void onCancel() {
                super.onCancel();
                // A cancel counts as a finished step but stores nothing for this half.
                callback.onStepComplete();
            }

            @Override
            public void onError(Call<SelverelInfoResponse> requestCall, Response<SelverelInfoResponse> errorResponse, Throwable thrown) {
                callback.recordError(PopupUtil.PageCode.M01, requestCall, errorResponse, thrown);
            }

            @Override
            public void onSuccess(SelverelInfoResponse data) {
                // Passing null for the other half leaves any product already stored intact.
                callback.setResult(data, null);
            }
        }, activity);

        DataFetcher<PrdDetailNative> productFetcher = new DataFetcher<>(api.getProductDetailNative(prdNo, prdOptNo, "N"),
                new LoadingCallback<PrdDetailNative>() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        callback.onStepComplete();
                    }

                    @Override
                    public void onError(Call<PrdDetailNative> requestCall, Response<PrdDetailNative> errorResponse, Throwable thrown) {
                        callback.recordError(PopupUtil.PageCode.P01, requestCall, errorResponse, thrown);
                    }

                    @Override
                    public void onSuccess(PrdDetailNative data) {
                        callback.setResult(null, data);
                    }
                },
                activity);

        taskRunner.register(selverelFetcher);
        taskRunner.register(productFetcher);

        selverelFetcher.execute();
        productFetcher.execute();
    }

    public interface DoneListener {
        void onDone();
    }

    public interface ErrorListener {
        void onError(PopupUtil.PageCode pageCode, int count, Call<?> request, Response<?> call, Throwable error);
    }

    // Collects the results of both requests and reports once both have arrived.
    private abstract class LoadCallback<T, R> {
        T info = null;
        R product = null;

        /**
         * The three lists grow together, one entry per recordError call, so their size is the
         * error count passed on.
         */
        ArrayList<Call<?>> pendingRequests = new ArrayList<>();
        ArrayList<Response<?>> pendingCalls = new ArrayList<>();
        ArrayList<Throwable> errors = new ArrayList<>();
        /**
         * Counts cancels only; successes and errors leave it unchanged.
         */
        int completedCount = 0;

        public void onStepComplete() {
            completedCount++;
            onStepsFinished(completedCount);
        }

        public void recordError(PopupUtil.PageCode pageCode, Call<?> request, Response<?> pendingCall, Throwable error) {
            pendingRequests.add(request);
            pendingCalls.add(pendingCall);
            errors.add(error);
            // The listener is told about each error right away rather than after both requests
            // end.
            onError(pageCode, pendingRequests.size(), request, pendingCall, error);
        }

        void setResult(T result, R prd) {
            if(result != null) {
                info = result;
            }
            if(prd != null) {
                product = prd;
            }
            if(info != null && product != null) {
                onBothLoaded(info, product);
            }
        }

        protected abstract void onBothLoaded(T result, R prd);
        abstract void onStepsFinished(int completedCount);
        abstract void onError(PopupUtil.PageCode pageCode, int count, Call<?> request, Response<?> call, Throwable error);
    }
}
