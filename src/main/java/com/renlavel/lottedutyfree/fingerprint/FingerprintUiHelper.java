/*
 * Runs one fingerprint authentication session and turns its callbacks into dialog text changes and
 * listener calls. startListening opens a session with a fresh CancellationSignal and a zeroed
 * failure count; the platform then calls back into this object, and stopListening cancels the
 * session. Each rejected finger raises mFailedCnt, and once the count passes 4 the listener's
 * onFailed is called. Error code 7 instead rewrites the dialog into a failure notice. Toasts
 * appear only when Define.ISDEBUG is set.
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
import com.renlavel.lottedutyfree.util.TraceLog;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {
    private final String TAG = this.getClass().getSimpleName();
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    private static final long SUCCESS_DELAY_MILLIS = 1300;
    private Context mContext;
    /**
     * Counts rejected fingers in the current session. startListening and stopListening reset it to
     * 0, and error code 7 forces it to 5.
     */
    private int mFailedCnt = 0;

    private FingerprintManager mFingerprintManager;
    private OnFingerprintListener mOnFingerprintListener;

    private FingerprintDialog fingerprintDialog;

    private CancellationSignal mCancellationSignal;
    private boolean mSelfCancelled;

    public interface OnFingerprintListener{
        void onAuthenticated();
        void onFailed(int cnt);
    }

    public FingerprintUiHelper(Context context, FingerprintManager fingerprintManager,FingerprintDialog fingerprintDialog, OnFingerprintListener onFingerprintListener){
        mContext = context;
        mFingerprintManager = fingerprintManager;
        mOnFingerprintListener = onFingerprintListener;
        this.fingerprintDialog = fingerprintDialog;
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // A new signal is made for each session because authenticate does nothing when handed one
        // that is already cancelled; passing this registers the object as the callback.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFailedCnt = 0;
        mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            // The count is cleared before cancelling, so any error callback that arrives
            // afterwards sees zero and does not call onFailed.
            mFailedCnt = 0;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        final String msg = "onAuthenticationError errorCode : " + errMsgId + " ,errString : " + errString + ", mFailedCnt : " + mFailedCnt;
        TraceLog.WW(TAG, msg);

        if (Define.ISDEBUG) {
            Toast.makeText(mContext, errString, Toast.LENGTH_SHORT).show();
        }
        // Code 7 sets the count to 5 and turns the dialog into a failure message with a confirm
        // button, but does not call onFailed.
        if (errMsgId ==7){
            mFailedCnt = 5;
            fingerprintDialog.setTxtTitle(mContext.getString(R.string.fingerprint_fail_title));
            fingerprintDialog.setTxtMessage(mContext.getString(R.string.fingerprint_fail_message));
            fingerprintDialog.setCancelButtonString(mContext.getString(R.string.confirm));
        }else {
            // Other errors report failure only when more than 4 rejections were counted. For
            // example, an error after 5 failures calls onFailed(5) again.
            if (mFailedCnt > 4) {
                mOnFingerprintListener.onFailed(mFailedCnt);
            }
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        TraceLog.WW(TAG, "onAuthenticationHelp helpCode : " + helpMsgId + ", helpString : " + helpString);

        if (Define.ISDEBUG) {
            Toast.makeText(mContext, helpString, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        mOnFingerprintListener.onAuthenticated();
        if (Define.ISDEBUG) {
            Toast.makeText(mContext, "성공", Toast.LENGTH_SHORT).show();
        }
        TraceLog.WW(TAG, "onAuthenticationSucceeded !!!!");
    }

    @Override
    public void onAuthenticationFailed() {
        mFailedCnt++;
        TraceLog.WW(TAG, "onAuthenticationFailed !!! , mFaileCnt : " + mFailedCnt);
        if (Define.ISDEBUG) {
            Toast.makeText(mContext, "실패", Toast.LENGTH_SHORT).show();
        }
        // Failures 1 to 4 only retitle the dialog to ask for a retry. The 5th failure and each
        // later one call onFailed with the current count.
        if (mFailedCnt > 4) {
            mOnFingerprintListener.onFailed(mFailedCnt);
        }else {
            fingerprintDialog.setTxtTitle(mContext.getString(R.string.fingerprint_retry_title));
        }
    }
}
