/*
 * Shows a title-less popup from the authority_popup_dialog layout whose OK button runs a listener
 * given at construction, and which the back key cannot dismiss.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.renlavel.lottedutyfree.R;

//권한에 대한 안내를 보여주는 Dialog
public class AuthorityGuideDialog extends Dialog {
    /**
     * Set only by the two-argument constructor; with the other constructors it stays null and the
     * OK button gets no click handler.
     */
    private View.OnClickListener btnListener;

    public AuthorityGuideDialog(Context context) {
        super(context);
    }

    public AuthorityGuideDialog(Context context, View.OnClickListener btnListener) {
        super(context);
        this.btnListener = btnListener;
    }

    public AuthorityGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AuthorityGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.authority_popup_dialog);
        Button b = findViewById(R.id.auth_ok_btn);
        if(btnListener != null){
            b.setOnClickListener(btnListener);
        }
    }

    /**
     * Skipping super.onBackPressed() removes the default cancel-on-back.
     */
    @Override
    public void onBackPressed() {
        //back 키로는 닫히지 않는다.
    }
}
