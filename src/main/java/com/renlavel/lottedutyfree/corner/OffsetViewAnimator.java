/*
 * Moves a container view vertically to follow the action bar offset, and shows or hides it on
 * request. Both constructors wait for the first global layout to record the container's resting Y.
 * After that, each offset places the container at that Y plus the offset. Setting visibleEnabled
 * to false blocks showing the container, while hiding is unaffected.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

public class OffsetViewAnimator implements ActionBarLayoutBase.OffsetChangeListener {
    private ViewGroup container;
    private boolean offsetReady = false;
    private float initialY = 0;

    public boolean visibleEnabled = true;

    public OffsetViewAnimator(ViewGroup container) {
        this.container = container;

        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so initialY is captured once from the first layout
                // and later layouts don't overwrite it.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initialY = container.getY();
                offsetReady = true;
            }
        });
    }

    private void hideView(View container) {
        container.setVisibility(View.GONE);
    }

    private void showView(View container) {
        if(visibleEnabled) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void moveView(View view, float initial, float offset) {
        view.setY(initial+offset);
    }

    public void hideContainer() {
        hideView(container);
    }

    public void showContainer() {
        showView(container);
    }


    @Override
    public void onHideActionBar() {

    }

    @Override
    public void onShowActionBar() {

    }

    @Override
    public void onOffsetChange(float offset) {
        // Offsets arriving before that first layout are dropped. With initialY 120, an offset of
        // -40 puts the container at Y 80.
        if(offsetReady) {
            moveView(container, initialY, offset);
        }
    }

    public OffsetViewAnimator(ViewGroup container, Boolean visibleEnabled) {
        this.container = container;

        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initialY = container.getY();
                offsetReady = true;
            }
        });

        this.visibleEnabled = visibleEnabled;
    }
}
