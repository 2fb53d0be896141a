/*
 * Wraps the androidx BiometricPrompt to run a cipher-bound fingerprint check and report the
 * outcome through AuthListener. authenticate builds a fresh prompt and callback each time and
 * resets the failure counter. Callbacks are posted to the main thread, count failed scans, and
 * notify the listener on success or once five failures accumulate. A lockout error shows the
 * supplied dialog instead. The context must be a FragmentActivity. cancelAuthentication only acts
 * after authenticate has run.
 */
package com.renlavel.lottedutyfree.biometric;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.R;
import dialog2.ClosableDialog;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

@RequiresApi(api = Build.VERSION_CODES.M)
public class BiometricAuthHelper extends BiometricPrompt.AuthenticationCallback {
    private AuthListener listener;
    private BiometricPrompt biometricPrompt;
    private CancellationSignal cancellationSignal;
    /**
     * Per-session count of failed scans, reset to 0 by both authenticate and cancelAuthentication.
     */
    private int failedAttempts = 0;
    private Context context;
    private BiometricPrompt.AuthenticationCallback authCallback;
    private ClosableDialog dialog;

    /**
     * Posts each callback onto the main looper so listener and dialog code runs on the UI thread.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

    public BiometricAuthHelper(Context context, ClosableDialog dialog, AuthListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    // Putting the counter at the limit means any further failed callback before a
                    // reset reaches 6 and triggers onMaxFailures at once.
                    failedAttempts = 5;
                    // Skips showing if the dialog is already up or the activity is closing, so a
                    // repeated lockout error doesn't stack dialogs.
                    if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                failedAttempts++;
                // The check uses >= rather than ==, so after the fifth failure (counter 5) every
                // later failure in the same session notifies the listener again.
                if (failedAttempts >= 5) {  // 5회 이상 실패 시 리스너에 알림
                    listener.onMaxFailures();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                listener.onSuccess();
            }
        };
    }

    private Executor createExecutor() {
        return new MainThreadExecutor();
    }

    public void authenticate(Cipher cipher) {
        Resources resources = context.getResources();
        authCallback = createAuthCallback();
        // Casting to FragmentActivity throws ClassCastException if the helper was built with any
        // other context.
        biometricPrompt = new BiometricPrompt((FragmentActivity) context, createExecutor(), authCallback);

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(resources.getString(R.string.biometric_title))
                .setDescription(resources.getString(R.string.biometric_sub_title))
                .setNegativeButtonText(resources.getText(R.string.cancel))
                .build();

        cancellationSignal = new CancellationSignal();
        // Reset just before prompting so failures from an earlier session don't count toward the
        // limit.
        failedAttempts = 0;
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * A second call is a no-op, because the signal is nulled after the first.
     */
    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            failedAttempts = 0;
            cancellationSignal.cancel();
            biometricPrompt.cancelAuthentication();
            cancellationSignal = null;
        }
    }

    public interface AuthListener {
        void onSuccess();
        void onMaxFailures();
    }
}
