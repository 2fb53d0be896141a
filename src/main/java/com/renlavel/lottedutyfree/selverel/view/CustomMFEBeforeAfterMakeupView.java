/*
 * A before/after makeup view that, after the superclass applies each new before visible amount,
 * logs the amount and forwards it to an optional SplitGuideListener. With no listener set, changes
 * are only logged.
 */
package com.renlavel.lottedutyfree.selverel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.util.AppLogger;
import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView;

public class CustomMFEBeforeAfterMakeupView extends MFEBeforeAfterMakeupView {
    private SplitGuideListener splitGuideListener;

    public CustomMFEBeforeAfterMakeupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBeforeVisibleAmount(float amount) {
        super.setBeforeVisibleAmount(amount);
        AppLogger.debug("CustomMakeupView", "visibleAmount:" + amount);

        // The listener sees the amount only after the superclass has applied it.
        if (splitGuideListener != null) {
            splitGuideListener.onAmountChanged(amount);
        }
    }

    public void setSplitGuideListener(SplitGuideListener listener) {
        this.splitGuideListener = listener;
    }

    /**
     * Receives each amount exactly as passed to setBeforeVisibleAmount.
     */
    public interface SplitGuideListener {
        void onAmountChanged(float amount);
    }
}
