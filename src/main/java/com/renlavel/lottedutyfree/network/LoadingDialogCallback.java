/*
 * Turns Retrofit results into two abstract calls for screens with an optional loading dialog: the
 * dialog is shown when the request starts and dismissed once a response, failure or cancel
 * arrives, and each outcome ends in either onResponse with the body or onError with an exception.
 */
package com.renlavel.lottedutyfree.network;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog를 가지는 콜백.
 */
@SuppressWarnings("unused")
public abstract class LoadingDialogCallback<T> extends BaseCallback<T> {


    private LoadingDialog loadingDialog = null;


    public LoadingDialogCallback() {
    }

    public LoadingDialogCallback(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Any exception from dismiss is logged and swallowed so result handling still completes.
     */
    private void dismissLoading() {
        try{
            if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            }
        }catch (Exception e){
            Logger.e("", "", e);
        }
    }

    /**
     * With the no-argument constructor no dialog exists, so showing and dismissing do nothing.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();

        dismissLoading();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        // Dismissed before onError; response is passed as null because no HTTP response exists on
        // a failure.
        dismissLoading();

        onError(call, null, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Example: a 200 with a body goes to onResponse(body); a 2xx with no body, such as 204,
        // goes to onError via createHttpException; a 404 goes to onError via
        // createErrorResponseException.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                onResponse(response.body());
            } else {
                onError(call, response, ErrorMessages.createHttpException(response));
            }
        } else {
            onError(call, response, ErrorMessages.createErrorResponseException(response));
        }

        // Runs after the handlers, so the dialog stays up while they execute.
        dismissLoading();

    }

    @Override
    public void onStartRequest() {
        showLoading();
    }


    /**
     * Retrofit response
     *
     * @param result response
     */
    public abstract void onResponse(T result);

    /**
     * Retrofit error
     *
     * @param call Call
     * @param response Response
     * @param t Throwable
     */
    public abstract void onError(Call<T> call, Response<T> response, Throwable t);
}
