/*
 * Shows a title-less dialog whose only action is an OK button that calls the supplied
 * OnOkListener. The OK handler does not dismiss the dialog itself, and the back key is ignored.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.renlavel.lottedutyfree.R;

public class AuthorityPopupDialog extends Dialog {
    private OnOkListener callback;

    public AuthorityPopupDialog(final Context context, final OnOkListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.authority_popup_dialog);

        Button okBtn = findViewById(R.id.auth_ok_btn);
        // With a null callback no click listener is attached, so OK does nothing.
        if (callback != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onOkClicked();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

    }

    public interface OnOkListener {
        public void onOkClicked();
    }
}
