/*
 * Shows a modal popup with two choices about biometric use. Whichever choice is tapped goes to the
 * caller's listener, and then the popup closes itself. Back and outside touches do not close it,
 * so the user must tap one of the two buttons.
 */
package com.renlavel.lottedutyfree.privatesetting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.renlavel.lottedutyfree.R;

public class BiometricPopupDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener listener;

    public BiometricPopupDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        initView();
        setCancelable(false);
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.setting_biometirc_popup);

        findViewById(R.id.tv_bio_popup_not_use).setOnClickListener(this);
        findViewById(R.id.tv_bio_popup_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dismiss();
    }

}
