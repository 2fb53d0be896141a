/*
 * Moves a view vertically to follow the action bar's scroll offset. The constructor waits for the
 * first global layout to record the view's resting Y, and from then on each onOffsetChange places
 * the view at that Y plus the offset. Offsets that arrive before that first layout are dropped,
 * and hide/show only toggle visibility.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

public class CornerOffsetListener implements ActionBarLayoutBase.OffsetChangeListener {

    private ViewGroup target;
    private boolean layoutDone = false;
    private float initialY = 0;

    public CornerOffsetListener(final ViewGroup root) {
        target = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initialY = root.getY();
                layoutDone = true;
            }
        });
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void moveView(View view, float initialY, float offsetChange) {
        // The offset is applied to the resting position, not added to it each time: initialY 200
        // with offset -50 gives Y 150, and offset 0 puts the view back at rest.
        view.setY(initialY + offsetChange);
    }

    public void hide() {
        hideView(target);
    }

    public void show() {
        showView(target);
    }

    @Override
    public void onShowActionBar() {
    }

    @Override
    public void onHideActionBar() {

    }

    @Override
    public void onOffsetChange(float offsetChange) {
        if (layoutDone) {
            moveView(target, initialY, offsetChange);
        }
    }
}
