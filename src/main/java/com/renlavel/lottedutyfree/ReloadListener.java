/*
 * Dialog callback that reloads the held SubWebActivity's web page when the dialog's action fires.
 */
package com.renlavel.lottedutyfree;

import wf.DialogHelper;

class ReloadListener implements DialogHelper.Callback {
    final SubWebActivity activity;

    ReloadListener(SubWebActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        SubWebActivity.reloadWebPage(activity);
    }
};
