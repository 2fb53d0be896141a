/*
 * Runs a biometric prompt tied to a Cipher and reports the result through AuthCallback.
 * authenticate builds a new BiometricPrompt around an inner callback from createAuthCallback,
 * resets the failure counter and starts the prompt. MainThreadExecutor posts that callback's
 * events to the main thread. Failed matches are counted in failedAttempts, which authenticate,
 * cancel and the callback all share; the fifth failure reports a lockout. A system lockout error
 * shows the FingerprintDialog instead. cancel only does anything after authenticate has run.
 */
package com.renlavel.lottedutyfree.biometric;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.tablet.ui.dialog.FingerprintDialog;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricAuthenticator extends BiometricPrompt.AuthenticationCallback {
    private Context context;
    private BiometricPrompt biometricPrompt;
    private CancellationSignal cancellationSignal;
    private BiometricPrompt.AuthenticationCallback authCallback;
    private AuthCallback callback;
    /**
     * authenticate and cancel reset this to 0; a system lockout error sets it to 5 so the count
     * reads as used up.
     */
    private int failedAttempts = 0;
    private FingerprintDialog dialog;

    public BiometricAuthenticator(Context context, FingerprintDialog dialog,
            AuthCallback callback) {
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Other error codes, such as the user cancelling, are ignored here and reach
                // neither AuthCallback nor the dialog.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    failedAttempts = 5;
                    if (!dialog.isShowing()) {
                        // context is cast to Activity, so it must be one; the dialog is not shown
                        // while the activity is finishing.
                        if (!((Activity) context).isFinishing()) {
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                failedAttempts++;

                // Every failure from the fifth onward calls onLockout, so a sixth failed match
                // calls it again.
                if (failedAttempts >= 5) {
                    callback.onLockout();
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onSuccess();
            }
        };
    }

    // Delivers prompt callbacks on the main thread.
    private Executor createExecutor() {
        return new MainThreadExecutor();
    }

    public void authenticate(Cipher cipher) {
        Resources resources = context.getResources();

        authCallback = createAuthCallback();
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        biometricPrompt = new BiometricPrompt((FragmentActivity) context, createExecutor(), authCallback);

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(resources.getString(R.string.biometric_title));
        builder.setSubtitle(resources.getString(R.string.biometric_sub_title));
        builder.setNegativeButtonText(resources.getText(R.string.cancel));

        BiometricPrompt.PromptInfo promptInfo = builder.build();

        cancellationSignal = new CancellationSignal();

        // Reset for every call, so each prompt session starts counting toward five from zero.
        failedAttempts = 0;

        biometricPrompt.authenticate(promptInfo,
                new BiometricPrompt.CryptoObject(cipher));
    }

    public void cancel() {
        // This is null before the first authenticate and after a cancel, so repeated cancels do
        // nothing and biometricPrompt is never touched before it exists.
        if (cancellationSignal != null) {
            failedAttempts = 0;
            biometricPrompt.cancelAuthentication();
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            mainHandler.post(r);
        }
    }

    public interface AuthCallback {
        void onSuccess();

        void onLockout();
    }
}
