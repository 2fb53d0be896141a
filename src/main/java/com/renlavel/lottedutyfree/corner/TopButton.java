/*
 * Wraps the scroll-to-top view. Its layout Y is captured once after the first global layout, and
 * from then on each action-bar offset places it at that Y plus the offset; show and hide switch it
 * between VISIBLE and GONE. Offsets that arrive before the first layout are ignored because there
 * is no base Y yet.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;

public class TopButton implements ActionBarLayoutBase.OffsetChangeListener {
    private static final String TAG = TopButton.class.getSimpleName();
    private boolean initLayout = false;
    private float fabTopOriginY = 0;

    public TopButton(ViewGroup view) {
        this.topButton = view;
        // The listener removes itself on its first call, so the origin Y is read once and later
        // relayouts do not refresh it.
        topButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabTopOriginY = view.getY();
                initLayout = true;
            }
        });
    }

    @Override
    public void onOffsetChange(float offset) {
        if (initLayout) {
            // For example, origin 900 with offset -150 puts the view at 750, and offset 0 returns
            // it to 900.
            translateY(topButton, fabTopOriginY, offset);
        }
    }

    private void translateY(View view, float originY, float offset) {
        view.setY(originY + offset);
    }

    @Override
    public void onShowActionBar() {

    }

    @Override
    public void onHideActionBar() {

    }

    private void hide(View topButton) {
        // GONE also takes the view out of layout, unlike INVISIBLE.
        topButton.setVisibility(View.GONE);
    }

    private void show(View topButton) {
        topButton.setVisibility(View.VISIBLE);
    }


    public void show() {
        show(topButton);
    }

    public void hide() {
        hide(topButton);

    }

    /**
     * Assigned in the constructor before the layout listener is registered.
     */
    private ViewGroup topButton;
}
