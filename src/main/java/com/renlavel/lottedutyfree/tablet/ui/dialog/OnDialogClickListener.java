/*
 * Confirm and cancel callbacks that LPotAgreeDialog calls outside its default mode.
 */
package com.renlavel.lottedutyfree.tablet.ui.dialog;

public interface OnDialogClickListener {

    public void onClickConfirm();

    public void onClickCancel();
}
