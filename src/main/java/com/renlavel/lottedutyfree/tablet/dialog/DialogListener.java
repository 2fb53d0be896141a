package com.renlavel.lottedutyfree.tablet.dialog;

/**
 * The answer to a two-button dialog.
 */
public interface DialogListener {
    void onCancel();

    void onConfirm();
}
