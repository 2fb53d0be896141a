/*
 * Unwraps Retrofit results into two abstract hooks, onResponse with a non-null body and onError.
 * It also shows an optional LoadingDialog when a request starts and hides it when the request
 * ends, fails or is cancelled.
 */
package com.renlavel.lottedutyfree.common.data.network.callback;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.CallbackAdapter;

import retrofit2.Call;
import retrofit2.Response;

public abstract class DefaultCallback<T> extends CallbackAdapter<T> {

    abstract public void onResponse(@NonNull T body);

    abstract public void onError(@NonNull Call<T> call, @Nullable Response<T> response, @NonNull Throwable t);


    //시작전에 보여지는 로딩뷰
    private LoadingDialog dialog= null;

    public DefaultCallback(){

    }
    public DefaultCallback(LoadingDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onStartRequest() {
        showDialog();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        dismissDialog();
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        dismissDialog();
        this.onError(call, null, e);
    }

    /**
     * A 2xx with a null body, such as a 204, still goes to onError through createHttpException.
     * Non-2xx responses go through createErrorResponseException. The dialog is dismissed after the
     * hook returns.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                this.onResponse(response.body());
            } else {
                final Throwable t = ErrorMessages.createHttpException(response);
                this.onError(call, response, t);
            }
        } else {
            final Throwable t = ErrorMessages.createErrorResponseException(response);
            this.onError(call, response, t);
        }

        dismissDialog();
    }

    /**
     * Shows the dialog only if it is not already showing; any exception from show() is swallowed,
     * so starting the request is not interrupted.
     */
    private void showDialog(){
        try {
            Dialog dialog = this.dialog;
            if(dialog != null && !dialog.isShowing()) {
                this.dialog.show();
            }
        } catch (Exception e){

        }
    }
    /**
     * Exceptions while dismissing are logged, not rethrown.
     */
    private void dismissDialog(){
        try{
            Dialog dialog = this.dialog;
            if(dialog != null && dialog.isShowing()){
                this.dialog.dismiss();
            }
        }catch (Exception e){
            Logger.e(e.toString());
        }

    }
}
