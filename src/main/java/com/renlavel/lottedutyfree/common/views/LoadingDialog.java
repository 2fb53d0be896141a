/*
 * A modal progress dialog with its own layout and no title that by default closes itself after
 * DISMISS_DELAY ms. showLoading shows it at most once and may start the timer, dismiss always
 * cancels the timer, and Back closes it only when setUseBackDismiss allows it.
 */
package com.renlavel.lottedutyfree.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.renlavel.lottedutyfree.common.util.Logger;

import app.res.ResourceIds2;
import app.res.ResourceIdsExtra;

public class LoadingDialog extends Dialog {
    private boolean useBackDismiss = true;
    /**
     * The no-argument Handler uses the looper of the thread that builds the dialog, so the dialog
     * should be constructed on the main thread for the timer to run there.
     */
    private final Handler dismissHandler = new Handler();

private final static int DISMISS_DELAY = 5000;

    public LoadingDialog(Context context) {
        super(context, ResourceIdsExtra.loadingDialogStyle);
    }

    /**
     * Unlike the other constructors this one uses the default style; create calls it with
     * cancelable false.
     */
    public LoadingDialog(Context context, boolean cancelable) {
        super(context, ResourceIdsExtra.loadingDialogDefaultStyle);
        setCancelable(cancelable);
    }

    public LoadingDialog(Context context, boolean cancelable, boolean isVideoMode) {
        super(context, ResourceIdsExtra.loadingDialogStyle);
        setCancelable(cancelable);
    }
    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds2.loadingDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // A plain show always starts the 5000 ms auto-dismiss.
        showLoading(true);
    }

    public void showLoading(boolean isInfinity) {
        // The isShowing guard stops a second show from stacking another timer; with isInfinity
        // false the dialog stays until it is dismissed.
        if (!isShowing()) {
            super.show();
            // Dismiss automatically after DISMISS_DELAY unless the host activity is gone
            if (isInfinity)
                dismissHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (getContext() == null) return;
                            if (getContext() instanceof Activity) {
                                if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed())
                                    return;
                            }
                            if(isShowing()){
                                dismiss();
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }, DISMISS_DELAY);
        }
    }

    /** Whether Back closes the dialog (it is swallowed otherwise). */
    public void setUseBackDismiss(boolean useBackDismiss) {
        this.useBackDismiss = useBackDismiss;
    }

    @Override
    public void onBackPressed() {
        if (useBackDismiss) {
            super.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        // The guard makes repeated calls harmless; any pending auto-dismiss timer is removed.
        dismissHandler.removeCallbacksAndMessages(null);
        if (isShowing()) super.dismiss();
    }
}
