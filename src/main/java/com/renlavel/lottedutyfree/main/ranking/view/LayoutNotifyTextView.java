/*
 * Text view that calls an optional OnLayoutListener after every layout pass, whether or not the
 * bounds changed, passing itself so the listener sees the final size and laid-out text.
 */
package com.renlavel.lottedutyfree.main.ranking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LayoutNotifyTextView extends AppCompatTextView {

    private OnLayoutListener onLayoutListener;

    public LayoutNotifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout runs first, so the listener reads measurements from this pass. A null
        // listener, including one cleared through setOnLayoutListener(null), is skipped.
        if(onLayoutListener != null) {
            onLayoutListener.onLayout(this);
        }
    }

    /**
     * 리스너 설정.
     */
    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    /**
     * 사용자 onLayout 리스너.
     */
    public interface OnLayoutListener {
        void onLayout(TextView view);
    }
}
