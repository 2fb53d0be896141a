/*
 * Text view with a checked flag, shown as bold versus normal text and as the state_checked
 * drawable state so selectors can style it. The initial value comes from the styleable's first
 * attribute in XML. After that, setChecked or updateChecked change it, and the listener is called
 * only when updateChecked runs with notify true.
 */
package com.renlavel.lottedutyfree.brand.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.StyleableIds;

/**
 * 선택 가능한 TextView
 * Bold로 선택 여부를 표시
 */
public class CheckedTextView extends AppCompatTextView {
    /**
     * Merged into the drawable state when checked; onCreateDrawableState reserves one extra slot
     * for it.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked = false;

    private OnCheckedChangeListener listener;

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle){
        TypedArray a = null;
        if(context.getTheme() != null){
            a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CheckedTextView, defStyle, 0);
        }

        // index 0: checked attribute of the CheckedTextView styleable
        boolean checked = a != null && a.getBoolean(0, false);
        if(a != null){
            a.recycle();
        }
        // Runs while this.checked is still false, so a false attribute changes nothing, and true
        // applies bold and the checked state.
        updateChecked(checked, false);
    }

    public void updateChecked(boolean checked, boolean notify){
        // The view is redrawn only on a real change, but with notify true the listener still fires
        // even when the value is unchanged.
        if(this.checked != checked) {
            this.checked = checked;
            if(checked){
                setTypeface(null, Typeface.BOLD);
            }
            else {
                setTypeface(null, Typeface.NORMAL);
            }
            invalidate();
            refreshDrawableState();
        }

        if(notify && listener != null){
            listener.onCheckedChanged(this, this.checked);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        updateChecked(checked, false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(CheckedTextView view, boolean isChecked);
    }
}
