/*
 * Seek bar that registers itself as its own change listener and relays each callback to one
 * external listener, and that filters touch-downs by their distance from the current progress.
 * Listeners must be set through setOnSeekBarChangeListener, which keeps the caller's listener and
 * always hands this object to the superclass.
 */
package com.renlavel.lottedutyfree.common.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SmoothSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnSeekBarChangeListener progressListener;
    /**
     * Gates relaying of programmatic changes; it starts true and is never reassigned here, so
     * every progress change is relayed.
     */
    private boolean notifyOnProgrammaticChange = true;

    public SmoothSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser || notifyOnProgrammaticChange) {
            if (progressListener != null) {
                progressListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (progressListener != null) {
            progressListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (progressListener != null) {
            progressListener.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down far from the current thumb position is ignored, so the thumb can only be dragged
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int posX = (int) event.getX();
            float posOnScreen = 0;
            if (posX < getPaddingLeft()) {
                posOnScreen = 0;
            } else if (posX > getWidth() - getPaddingRight()) {
                posOnScreen = 1;
            } else {
                posOnScreen = 1f * (posX - getPaddingLeft()) / width;
            }
            // Example: max 100, no padding, width 200, press at x 150 gives 0.75 and progress 75.
            // With current progress 70 the gap is 5 and the press is accepted; at 50 it is
            // refused.
            float value = getMax() * posOnScreen + 0f;
            float progress = value;
            if (progress < 0f) {
                progress = 0f;
            } else if (progress > getMax()) {
                progress = getMax();
            }
            // The 10 is in progress units, not pixels, so it covers a smaller share of the track
            // as max grows.
            if (Math.abs(progress - getProgress()) < 10) {
                return super.onTouchEvent(event);
            }
            // Returning false leaves the down event unconsumed, so this view gets none of the
            // gesture's later move or up events.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.progressListener = listener;
        super.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }
}
