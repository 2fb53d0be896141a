/*
 * Reacts to scrolling on a search screen. It shows the top button once the list has scrolled past
 * a fixed distance, hides or shows the bottom action bar on fast scrolls and flings, and keeps a
 * floating popup view moving with the content. onScroll sums per-step list deltas into
 * sScrollPositionY, and onOffsetChanged stores the app bar's collapse offset and forwards it to
 * the GnbOffsetListener. Both callbacks position the popup from realPopupViewY, adding the GNB
 * height once it is known.
 */
package com.renlavel.lottedutyfree.search;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.corner.TopButton;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.search.event.BottomHitEvent;
import com.renlavel.lottedutyfree.search.event.GnbOffsetListener;

import org.greenrobot.eventbus.EventBus;

public class SearchActionBarScrollBehavior extends CombinedScrollListenerBase {

    /**
     * Per-event delta in pixels a scroll must exceed, in either direction, before the bottom bar
     * changes; smaller steps leave it as it is.
     */
    private final int SCROLL_SPEED_THRESHOLD = 40;
    private static final String TAG = SearchActionBarScrollBehavior.class.getSimpleName();

    private ActionBarLayout bottomActionBar;

    private TopButton fabLayout;

    /**
     * Running sum of every dy passed to onScroll, used as the distance from the top; nothing here
     * resets it.
     */
    private int sScrollPositionY = 0;

    private View popupView;

    private float realPopupViewY;

    private float appbarOffsetY;

    private GnbView gnbView;

    /**
     * Stays 0 until a positive height is given to setPopupWindow or measured in flingDown, and 0
     * turns off the GNB adjustments.
     */
    private float gnbHeight = 0;

    private GnbOffsetListener gnbOffsetListener;

    public SearchActionBarScrollBehavior(ActionBarLayout bottomActionBar, TopButton fabLayout, GnbView gnbView) {
        super();

        this.bottomActionBar = bottomActionBar;

        this.fabLayout = fabLayout;

        this.gnbView = gnbView;
    }

    public void setPopupWindow(View popupView, float popupViewY, float height) {
        this.popupView = popupView;

        this.realPopupViewY = popupViewY;

        // A zero or negative height keeps any earlier value, so an unmeasured height cannot undo a
        // known one.
        if (height > 0) {
            this.gnbHeight = height;
        }
    }

    public void setGnbOffsetListener(GnbOffsetListener listener) {
        this.gnbOffsetListener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.appbarOffsetY = verticalOffset;

        // The listener is called without a null check, so setGnbOffsetListener must run before the
        // app bar reports its first offset.
        this.gnbOffsetListener.setGnbOffsetListener(appbarOffsetY);

        if (popupView != null && popupView.isShown() && gnbHeight > 0) {
            float currentY = realPopupViewY + appBarLayout.getBottom();

            // Moves the popup only while the app bar's bottom is above 0: with realPopupViewY 300
            // and bottom 120 it goes to 420, and with bottom 0 it stays where onScroll put it.
            if (currentY > realPopupViewY) {
                popupView.setY(realPopupViewY + appBarLayout.getBottom());
            }
        }
    }

    @Override
    public void onScroll(int dy) {
        sScrollPositionY += dy;

        // The top button shows once the summed distance passes 130 px and hides again at 130 or
        // less.
        if (sScrollPositionY > 130) {
            fabLayout.show();
        } else {
            fabLayout.hide();
        }

        if (dy > SCROLL_SPEED_THRESHOLD) {
            // scroll down
            bottomActionBar.hide();
        }

        if (dy < -SCROLL_SPEED_THRESHOLD) {
            // scroll up
            bottomActionBar.show();
        }

        if (this.popupView != null && popupView.isShown()) {
            // The popup moves against the scroll: from 300, a dy of 20 takes it to 280.
            realPopupViewY += (-dy);

            popupView.setY(realPopupViewY);

            // With the app bar fully expanded (offset 0), the GNB height is added, overwriting the
            // plain setY just above.
            if (gnbHeight > 0 && appbarOffsetY == 0) {
                popupView.setY(realPopupViewY + gnbHeight);
            }
        }
    }

    @Override
    public void hitBottom() {
        bottomActionBar.show();
        EventBus.getDefault().post(new BottomHitEvent());
    }

    @Override
    public void hitTop() {

    }

    @Override
    public void flingUp() {
        bottomActionBar.hide();
    }

    @Override
    public void flingDown() {
        // The GNB comes back only when it is gone and the list is within 5 px of the top.
        if (gnbView.getVisibility() == View.GONE && sScrollPositionY < 5) {
            gnbView.setVisibility(View.VISIBLE);

            // The height can be read only after the now visible GNB is laid out, so a one-shot
            // layout listener measures it and then removes itself.
            if (gnbHeight == 0) {
                gnbView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        gnbView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        gnbHeight = gnbView.getHeight();

                        if (popupView != null && popupView.isShown()) {
                            popupView.setY(realPopupViewY + gnbHeight);
                        }
                    }
                });
            }
        }

        bottomActionBar.show();
    }
}
