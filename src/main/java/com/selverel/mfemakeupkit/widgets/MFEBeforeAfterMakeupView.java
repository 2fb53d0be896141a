package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selverel.mfemakeupkit.MFEMakeupEngine;

/**
 * Plain stand-in for the engine's before/after view (it renders the engine output, which is not
 * part of this build): a plain container that keeps the split settings it is given.
 */
public class MFEBeforeAfterMakeupView extends FrameLayout {

    private MFEMakeupEngine engine;
    private boolean beforeViewVisible;
    private float beforeVisibleAmount;
    private int dividerColor;

    public MFEBeforeAfterMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(MFEMakeupEngine engine) {
        this.engine = engine;
    }

    public void setBeforeViewVisible(boolean visible) {
        this.beforeViewVisible = visible;
    }

    public boolean isBeforeViewVisible() {
        return beforeViewVisible;
    }

    /** Share of the width (0..1) that shows the picture without makeup. */
    public void setBeforeVisibleAmount(float amount) {
        this.beforeVisibleAmount = amount;
    }

    public float getBeforeVisibleAmount() {
        return beforeVisibleAmount;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }
}
