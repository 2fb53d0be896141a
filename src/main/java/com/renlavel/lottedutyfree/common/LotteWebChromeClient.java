/*
 * Turns page JavaScript alert and confirm calls into native dialogs on the held activity. Each
 * dialog settles the page's JsResult through its buttons or a cancel. Before-unload, prompt and
 * timeout only log and fall back to the WebView defaults. Progress reports feed the optional
 * hide-loading callback.
 */
package com.renlavel.lottedutyfree.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.TraceLog;

/**
 * Shows page JavaScript alert and confirm calls as native dialogs on the given activity. It also
 * runs an optional callback when load progress reaches 90.
 */
public class LotteWebChromeClient extends WebChromeClient {

    /**
     * Owns the dialogs, and is checked with isFinishing so that no dialog is attached to a window
     * that is going away.
     */
    protected Activity activity;
    /**
     * Used only as the log tag for TraceLog.
     */
    private String TAG;
    /**
     * May be null, in which case progress changes trigger nothing.
     */
    private final Runnable hideLoading;

    public LotteWebChromeClient(@NonNull Activity activity, @NonNull String TAG,  @Nullable
    final Runnable hideLoading) {
        this.activity = activity;
        this.TAG = TAG;
        this.hideLoading = hideLoading;
    }

    /**
     * Returns true only when a dialog was shown, which tells the WebView to wait for result.
     * Returning false while finishing leaves the alert to the WebView's default handling.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

        TraceLog.WW(TAG, "isFinishing() : " + activity.isFinishing());
        TraceLog.WW(TAG, "onJsAlert message : " + message);

        if (!activity.isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .create();

            // Setting the cancel listener after show covers back-press and outside taps, so the
            // page's alert call always gets an answer.
            alertDialog.show();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Only logs; the default decides whether navigation proceeds.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        TraceLog.WW(TAG, "onJsBeforeUnload message : " + message + " , url : " + url);
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Prompts are not shown natively; the default handling answers them.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        TraceLog.WW(TAG, "onJsAlert onJsPrompt : " + message);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * OK maps to result.confirm, so the page's confirm() sees true. Cancel and dismiss both map to
     * result.cancel, so it sees false.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        TraceLog.WW(TAG, "onJsAlert onJsConfirm : " + message);

        if (!activity.isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            })

                    .create();

            alertDialog.show();
            // Without this listener a back-press would close the dialog but never answer result,
            // leaving the page's confirm() unanswered.
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            return true;
        }
        return false;
    }


    @Override
    public boolean onJsTimeout() {
        TraceLog.D(TAG, "onJsTimeout");
        return super.onJsTimeout();
    }

    /**
     * The callback may run several times per load, for example at 92 and again at 100, so
     * hideLoading must tolerate repeated calls.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Fires on any report of 90 or more, so a load whose progress skips 90 still runs the
        // callback.
        if (newProgress >= 90 && hideLoading != null) hideLoading.run();
    }
}
