/*
 * Dialog callback whose action passes its SubWebActivity to SubWebActivity.isPermissionGranted and
 * discards the result.
 */
package com.renlavel.lottedutyfree;

import wf.DialogHelper;

class CloseListener implements DialogHelper.Callback {
    final SubWebActivity activity;

    CloseListener(SubWebActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        SubWebActivity.isPermissionGranted(activity);
    }
};
