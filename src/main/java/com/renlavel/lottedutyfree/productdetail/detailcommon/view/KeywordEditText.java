/*
 * An AppCompat edit text with no behaviour of its own: the three constructors only pass their
 * arguments to the matching superclass constructors, and TAG holds the simple class name.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class KeywordEditText extends AppCompatEditText {

    public static final String TAG = KeywordEditText.class.getSimpleName();

    public KeywordEditText(Context context) {
        super(context);
    }

    public KeywordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
