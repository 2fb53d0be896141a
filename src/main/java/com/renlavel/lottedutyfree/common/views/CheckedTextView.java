/*
 * Text view with a checked flag, read from a styled attribute at construction. It turns bold when
 * checked and adds state_checked to its drawable state so state-list drawables react. A listener
 * hears of changes only when the caller asks.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlavel.lottedutyfree.StyleableIds;

public class CheckedTextView extends AppCompatTextView {
    private boolean isChecked = false;
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private OnCheckedChangeListener listener;

    public CheckedTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = null;
        if(context.getTheme() != null)
            typedArray = context.getTheme().obtainStyledAttributes(attrs,  StyleableIds.CHECKED_TEXT_VIEW,
                    defStyleAttr, 0);
        // Without a theme nothing is read and the view starts unchecked; the array is recycled
        // only after the read.
        boolean checked = typedArray != null && typedArray.getBoolean( StyleableIds.CHECKED, false);
        if (typedArray != null)
            typedArray.recycle();
        setChecked(checked, false);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot leaves room for mergeDrawableStates to append state_checked without
        // overrunning the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }

        return drawableState;
    }

    /**
     * Style and drawable state change only when the value actually changes, yet the listener fires
     * whenever notifyListener is true, even for an unchanged value.
     */
    public void setChecked(boolean checked, boolean notifyListener) {
        if (isChecked != checked) {
            isChecked = checked;
            if (isChecked) {
                // A null typeface makes TextView use the default family in this style, so any
                // custom font set earlier is dropped.
                setTypeface(null, Typeface.BOLD);
            } else {
                setTypeface(null, Typeface.NORMAL);
            }
            invalidate();
            refreshDrawableState();
        }

        if (notifyListener && listener != null) {
            listener.onCheckedChanged(this, isChecked);
        }
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public boolean isChekced() {
        return isChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(CheckedTextView checkedText, boolean isChecked);

    }
}
