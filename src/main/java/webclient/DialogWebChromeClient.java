/*
 * Answers JavaScript alert and confirm calls from a WebView with native dialogs on the given
 * activity, and runs a supplied task when page progress reaches 90. Each dialog settles its
 * JsResult through its buttons or when it is cancelled. While the activity is finishing, no dialog
 * is shown and the call goes to WebView's default handling. The other overridden callbacks only
 * log and defer to the default behaviour.
 */
package webclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.res.ResourceIds;
import com.renlavel.lottedutyfree.common.util.Logger;

public class DialogWebChromeClient extends WebChromeClient {

    protected Activity activity;
    private String tag;
    /**
     * May be null; onProgressChanged checks it before running.
     */
    private final Runnable completionTask;

    public DialogWebChromeClient(Activity activity, String tag, Runnable runnable) {
        this.activity = activity;
        this.tag = tag;
        this.completionTask = runnable;
    }

    /**
     * Returning true reports every console message as handled.
     */
    @Override
    public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        return true;
    }

    /**
     * Returning true commits this client to settling result: the button confirms, and cancelling
     * the dialog cancels, so the page's script resumes either way.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, final java.lang.String message, final android.webkit.JsResult result) {
        Logger.debug(tag, "isFinishing() : " + activity.isFinishing());
        Logger.debug(tag, "onJsAlert message : " + message);
        // No dialog is attached to an activity that is closing; returning false hands the alert
        // back to WebView's default handling.
        if (!activity.isFinishing()) {
            Dialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(ResourceIds.alertConfirmText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();

                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            result.cancel();
                        }
                    }).create();
            alertDialog.show();
            // Set after show, this listener replaces the one given to the builder; both cancel the
            // result.
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {

        Logger.debug(tag, "onJsBeforeUnload message : " + message + " , url : " + url);
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Follows the same pattern as onJsAlert: OK confirms and Cancel cancels, so the page's
     * confirm() call gets true or false.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, final String message, final android.webkit.JsResult result) {
        Logger.debug(tag, "onJsAlert onJsConfirm : " + message);
        if (!activity.isFinishing()) {
            Dialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            }).create();
            alertDialog.show();

            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
        Logger.debug(tag, "onJsAlert onJsPrompt : " + message);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        Logger.debug(tag, "onJsTimeout");
        return super.onJsTimeout();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Only the exact value 90 runs the task. A load whose progress skips 90 never runs it, and
        // each report of 90 runs it again.
        if( newProgress == 90 ){
            if( completionTask != null ){
                completionTask.run();
            }
        }
    }
}
