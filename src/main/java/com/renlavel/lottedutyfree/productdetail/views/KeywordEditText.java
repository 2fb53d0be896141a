/*
 * An AppCompatEditText with only the two-argument constructor, so it can be inflated from XML
 * layouts.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class KeywordEditText extends AppCompatEditText {
    public KeywordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
