/*
 * EditText that hides the soft keyboard when the back key reaches it before the input method.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flags argument 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // Returning false leaves the key unconsumed, so the input method and normal back handling
        // still receive it.
        return false;
    }
}
