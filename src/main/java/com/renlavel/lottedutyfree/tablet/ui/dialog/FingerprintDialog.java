/*
 * Displays a title-less fingerprint prompt with a settable title, message and cancel label. The
 * views are looked up once in the constructor, so the setters can be called any time after
 * construction. The cancel button calls cancel(), which, unlike dismiss(), also triggers any
 * OnCancelListener the caller registered.
 */
package com.renlavel.lottedutyfree.tablet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class FingerprintDialog extends Dialog implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();

    private TextView txtTitle;
    private TextView txtMessage;

    private Button buttonCancel;

    public FingerprintDialog(@NonNull Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature precedes setContentView, as Android requires.
        setContentView(R.layout.fingerprint_dilaog);

        buttonCancel = findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(this);

        txtTitle   = findViewById(R.id.fingerprint_title);
        txtMessage = findViewById(R.id.fingerprint_message);
    }

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.buttonCancel:
                cancel();
                break;
        }
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle.setText(txtTitle);
    }

    public void setTxtMessage(String txtMessage) {
        this.txtMessage.setText(txtMessage);
    }

    public void setCancelButtonString(String buttonString) {
       this.buttonCancel.setText(buttonString);
    }

}
