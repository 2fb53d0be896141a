/*
 * Receives Android fingerprint authentication callbacks, counts failed attempts, updates the text
 * of a FingerprintDialog and reports the outcome to a FingerprintCallback. startListening resets
 * the counter and registers this object with FingerprintManager.authenticate using a new
 * CancellationSignal, and stopListening cancels that signal. The failure count is shared by the
 * error and failure callbacks. Once it exceeds 4, the callback's onFailed is called. A lockout
 * error sets the count to 5 and shows the fail text instead. In debug builds every callback also
 * shows a toast.
 */
package com.renlavel.lottedutyfree.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.Toast;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.tablet.ui.dialog.FingerprintDialog;
import com.renlavel.lottedutyfree.common.util.Logger;

/**
 * Small helper class to manage text around fingerprint authentication UI.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private final String tag = FingerprintHandler.class.getSimpleName();

    private FingerprintCallback callback;
    private Context context;
    private FingerprintDialog dialog;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancelSignal;
    /**
     * Failed attempts since the last startListening. Both startListening and stopListening reset
     * it to 0.
     */
    private int failedCount = 0;

    public FingerprintHandler(Context context, FingerprintManager fingerprintManager, FingerprintDialog dialog,  FingerprintCallback callback) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
        this.dialog = dialog;
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Logger.w(tag, "onAuthenticationError errorCode : " + errMsgId + " ," + "errString : " + errString + ", mFailedCnt : " + failedCount);

        if(Define.ISDEBUG)
            Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();

        // On lockout the count is forced to 5, so any later non-lockout error reports onFailed.
        // The dialog switches to the fail title and message, with a confirm button.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            failedCount = 5;
            dialog.setTxtTitle(context.getString(R.string.fingerprint_fail_title));
            dialog.setTxtMessage(context.getString(R.string.fingerprint_fail_message));
            dialog.setCancelButtonString(context.getString(R.string.confirm));
        } else {
            // Other errors report a failure only when five attempts have already failed.
            if(this.failedCount > 4)
                callback.onFailed(failedCount);
        }

    }

    @Override
    public void onAuthenticationFailed() {
        failedCount++;
        Logger.w(tag, "onAuthenticationFailed !!! , mFaileCnt : " + failedCount);

        if(Define.ISDEBUG)
            Toast.makeText(context, "실패", Toast.LENGTH_SHORT).show();

        // Example: the first four mismatches only retitle the dialog to retry. The fifth makes the
        // count 5, which is greater than 4, so onFailed(5) is called.
        if(this.failedCount > 4)
            callback.onFailed(failedCount);
        else
            dialog.setTxtTitle(context.getString(R.string.fingerprint_retry_title));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Logger.w(tag, "onAuthenticationHelp helpCode : " + helpMsgId + ", helpString : " + helpString);
        if(Define.ISDEBUG)
            Toast.makeText(context, helpString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated();
        if(Define.ISDEBUG)
            Toast.makeText(context, "성공", Toast.LENGTH_SHORT).show();
        Logger.w(tag, "onAuthenticationSucceeded !!!!");
    }

    /**
     * 지문 인식 시작
     * @param cryptoObject FingerprintManager.CryptoObject
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // A fresh signal is needed for each session, since a cancelled CancellationSignal stays
        // cancelled.
        cancelSignal = new CancellationSignal();

        // 지문 시작할때 초기화
        failedCount = 0;

        // Flags are 0. A null handler makes the callbacks arrive on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancelSignal ,0 , this, null);
    }

    /**
     * 지문 인식 종료
     */
    public void stopListening() {
        // The null check makes repeated stop calls do nothing, because the signal is cleared after
        // it is cancelled.
        if (cancelSignal != null) {
            failedCount = 0;
            cancelSignal.cancel();
            cancelSignal = null;
        }
    }



    /**
     * Implemented by the caller to learn whether a session ended in success or after too many
     * failures.
     */
    public interface FingerprintCallback {
        void onAuthenticated();
        void onFailed(int failedCnt);
    }
}
