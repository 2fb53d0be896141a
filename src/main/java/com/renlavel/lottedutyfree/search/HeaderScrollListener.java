/*
 * Reacts to list scrolls, flings and app bar offset changes by showing or hiding the action bar,
 * the corner view and the GNB view. It also moves an optional popup view so that it follows the
 * content. Scroll deltas accumulate in scrollOffset. popupBaseY shifts by each delta, and
 * popupHeight is added when the app bar is fully expanded. popupHeight is the GNB height, taken
 * from layout or from setPopupWindow. setGnbOffsetListener must be called before any app bar
 * offset change, because onOffsetChanged uses the listener directly.
 */
package com.renlavel.lottedutyfree.search;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.corner.ActionBarVisibilityController;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.search.event.GnbOffsetListener;
import com.renlavel.lottedutyfree.search.event.SearchStub;

import org.greenrobot.eventbus.EventBus;

public class HeaderScrollListener extends CombinedScrollListenerBase {

    private ActionBarLayout actionBar;
    private ActionBarVisibilityController cornerView;
    private GnbView gnbView;
    private GnbOffsetListener gnbOffsetListener;

    /**
     * Running sum of every dy, with no clamping.
     */
    private int scrollOffset = 0;
    private float popupHeight = 0;
    private float popupBaseY;
    private View popupView;
    private float appBarOffset;

    public HeaderScrollListener(ActionBarLayout actionBar, ActionBarVisibilityController cornerView, GnbView gnbView) {
        this.actionBar = actionBar;
        this.cornerView = cornerView;
        this.gnbView = gnbView;

    }

    @Override
    public void hitTop() {}

    @Override
    public void hitBottom() {
        actionBar.show();
        EventBus.getDefault().post(new SearchStub());
    }

    @Override
    public void flingUp() {
        actionBar.hide();
    }

    @Override
    public void flingDown() {
        // The GNB reappears only when it is gone and the list is within 5 of its starting offset.
        if(gnbView.getVisibility() == View.GONE && scrollOffset < 5) {
            gnbView.setVisibility(View.VISIBLE);
            // A height of 0 means it is not measured yet, and it can only be read after the view
            // is laid out.
            if(popupHeight == 0) {
                gnbView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so the height is measured once.
                        gnbView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        popupHeight = gnbView.getHeight();

                        if (popupView != null && popupView.isShown()) {
                            popupView.setY(popupHeight + popupBaseY);
                        }
                    }
                });
            }
        }
        actionBar.show();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
        gnbOffsetListener.setGnbOffsetListener(appBarOffset);

        if (popupView != null && popupView.isShown() && popupHeight > 0) {
            // Example: a base of 200 and an app bar bottom of 150 put the popup at 350. The move
            // happens only when the bottom is positive.
            float popupY = popupBaseY + appBarLayout.getBottom();
            if(popupY > popupBaseY)
                popupView.setY(popupBaseY + appBarLayout.getBottom());
        }
    }

    @Override
    public void onScroll(int dy) {
        scrollOffset += dy;

        // The corner view shows once the total scroll exceeds 130 and hides again at 130 or below.
        if(scrollOffset > 130) {
            cornerView.show();
        } else {
            cornerView.hide();
        }

        // Only a single delta larger than 40 in either direction toggles the action bar.
        if (dy > 40) {
            actionBar.hide();
        }
        if (dy < -40) {
            actionBar.show();
        }

        if (popupView != null && popupView.isShown()) {
            // The popup moves opposite to the scroll. Example: a base of 300 with dy 20 gives 280.
            popupBaseY += -dy;
            popupView.setY(popupBaseY);

            // A vertical offset of 0 means the app bar is fully expanded, so the popup sits below
            // the GNB at base plus height.
            if(popupHeight > 0 && appBarOffset == 0) {
                popupView.setY(popupBaseY + popupHeight);
            }
        }
    }

    public void setGnbOffsetListener(GnbOffsetListener gnbOffsetListener) {
        this.gnbOffsetListener = gnbOffsetListener;
    }

    public void setPopupWindow(View popupView, float popupWindowBaseY, float popupWindowH) {
        this.popupView = popupView;
        popupBaseY = popupWindowBaseY;

        // A non-positive height keeps the previously measured value.
        if(popupWindowH > 0)
            popupHeight = popupWindowH;
    }
}
