package com.renlavel.lottedutyfree.search.result.filter.rangeseekbar.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The price filter's range bar: a CustomRangeSeekBarNew filling this frame, with the price bounds
 * and the typed prices set through it.
 */
public class PriceRangeBar extends FrameLayout {
    private final CustomRangeSeekBarNew rangeSeekBar;

    public PriceRangeBar(Context context) {
        this(context, null);
    }

    public PriceRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangeSeekBar = new CustomRangeSeekBarNew(context);
        addView(rangeSeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CustomRangeSeekBarNew getRangeSeekBar() {
        return rangeSeekBar;
    }

    /** The price bounds; the whole range becomes selected. */
    public void setRange(int min, int max) {
        rangeSeekBar.setRangeValues(min, max);
    }

    /**
     * Moves both thumbs to typed prices (fractions dropped). The maximum is set first when it
     * grows, so a new minimum above the old maximum is not held back by it.
     */
    public void setSelectedValues(double min, double max) {
        int newMin = (int) min;
        int newMax = (int) max;
        if (newMax >= rangeSeekBar.getSelectedMaxValue()) {
            rangeSeekBar.setSelectedMaxValue(newMax);
            rangeSeekBar.setSelectedMinValue(newMin);
        } else {
            rangeSeekBar.setSelectedMinValue(newMin);
            rangeSeekBar.setSelectedMaxValue(newMax);
        }
    }
}
