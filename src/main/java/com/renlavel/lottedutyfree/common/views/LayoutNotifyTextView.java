/*
 * A text view that calls one optional listener at the end of each layout pass, after
 * super.onLayout, so the listener sees the view's laid-out size and text layout.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LayoutNotifyTextView extends AppCompatTextView {
    private OnLayoutListener mOnLayoutListener;

    public LayoutNotifyTextView(Context context) {
        super(context);
    }

    public LayoutNotifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutNotifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, not only when changed is true, so the listener can be called
        // repeatedly with the same size.
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutNotify(this);
        }
    }

    public interface OnLayoutListener {
        void onLayoutNotify(TextView view);
    }

    /**
     * Holds a single listener; setting another replaces it, and null stops the callbacks.
     */
    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        mOnLayoutListener = onLayoutListener;
    }
}
