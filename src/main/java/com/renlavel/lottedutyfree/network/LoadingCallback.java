package com.renlavel.lottedutyfree.network;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.exception.NullBodyException;
import com.renlavel.lottedutyfree.network.exception.UnsuccessfulException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request's answer in two cases: the body of a successful response, or an error (failed call,
 * non-2xx response, or a 2xx response without a body). An optional loading dialog shows while the
 * request runs.
 */
public abstract class LoadingCallback<T> extends BaseCallback<T> {
    private LoadingDialog loadingDialog = null;

    public LoadingCallback() {
    }

    public LoadingCallback(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // the dialog's window may already be gone
        }
    }

    @Override
    public void onStartRequest() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCancel() {
        dismissLoading();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoading();
        onError(call, null, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissLoading();
        if (!response.isSuccessful()) {
            onError(call, response, new UnsuccessfulException("HTTP " + response.code() + " " + response.message()));
        } else if (response.body() == null) {
            onError(call, response, new NullBodyException("empty body: " + call.request().url()));
        } else {
            onSuccess(response.body());
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onError(Call<T> call, Response<T> response, Throwable t);
}
