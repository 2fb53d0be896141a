/*
 * Text view with a checked state shown in two ways: bold text, and android state_checked in its
 * drawable state, so state-list drawables can follow it. setChecked changes the state quietly,
 * while setCheckedState can also notify a listener.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.StyleableIds;

public class CheckedTextView extends AppCompatTextView {
    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The initializer runs before init. An XML value of false is therefore no change, and the
     * typeface set in XML is left alone.
     */
    private boolean checked = false;

    private void init(Context context, AttributeSet attrs, int defStyle) {

        TypedArray a = null;
        if (context.getTheme() != null) {
            a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CheckedTextView, defStyle, 0);
        }

        // This local shadows the field; the field is only changed through setCheckedState below.
        boolean checked = a != null && a.getBoolean(StyleableIds.CheckedTextView_checked, false);
        if (a != null) {
            a.recycle();
        }

        setCheckedState(checked, false);
    }

    /**
     * Typeface and drawable state change only on a real state change. The listener, though, fires
     * whenever callEvent is true: calling (true, true) twice reports true twice.
     */
    public void setCheckedState(boolean cstate, boolean callEvent) {
        if (checked != cstate) {
            checked = cstate;
            if (checked) {
                setTypeface(null, Typeface.BOLD);
            } else {
                setTypeface(null, Typeface.NORMAL);
            }
            invalidate();
            refreshDrawableState();
        }

        if (callEvent && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    private static final int[] checkedStateSet = { android.R.attr.state_checked };
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // extraSpace + 1 reserves the slot that mergeDrawableStates fills with state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked ) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    /**
     * Never notifies the listener, even if the state changes.
     */
    public void setChecked(boolean cstate) {
        setCheckedState(cstate, false);
    }

    private OnCheckedChangeListener listener = null;
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckedTextView checkedTextView, boolean isChecked);
    }
}
