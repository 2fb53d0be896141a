/*
 * Reacts to list scrolling and app bar offset changes by showing or hiding the action bar, corner
 * control and menu view, and by moving an optional sticky header. onScroll keeps a running scroll
 * total and shifts the header's base Y. onOffsetChanged pins the header below the app bar's bottom
 * edge. stickyHeight stays 0 until setStickyView supplies a height or flingDown measures the menu
 * after layout.
 */
package com.renlavel.lottedutyfree.search;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.corner.CornerOffsetListener;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.gnbmenu.GnbView;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;

public class SearchScrollListener extends CombinedScrollListenerBase {
    /**
     * Running sum of every dy passed to onScroll; flingDown only reveals the menu while this sum
     * is below 5.
     */
    private int scrollDistance = 0;
    private float verticalOffset;
    private View stickyView;
    private float stickyBaseY;
    private float stickyHeight = 0;
    private ActionBarLayout actionBar;
    private CornerOffsetListener cornerController;
    private GnbView gnbView;

    public SearchScrollListener(ActionBarLayout actionBar,
               CornerOffsetListener cornerController,
               GnbView gnbView) {
        this.actionBar = actionBar;
        this.cornerController = cornerController;
        this.gnbView = gnbView;
    }

    private BasketCallback offsetListener;
    public void setOffsetListener(BasketCallback callback) {
        offsetListener = callback;
    }

    @Override
    public void flingDown() {

        if (gnbView.getVisibility() == View.GONE) {
            if (scrollDistance < 5) {
                gnbView.setVisibility(View.VISIBLE);

                if(stickyHeight == 0) {
                    // the height is known only once the menu has been laid out
                    gnbView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            gnbView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Kept so later onScroll and onOffsetChanged calls push the header
                            // down by the menu height.
                            stickyHeight = gnbView.getHeight();

                            if(stickyView != null && stickyView.isShown()){
                                stickyView.setY(stickyBaseY + stickyHeight);
                            }
                        }
                    });
                }
            }
        }
        actionBar.show();
    }

    @Override
    public void flingUp() {
        actionBar.hide();
    }

    @Override
    public void hitBottom() {
        actionBar.show();
    }

    @Override
    public void hitTop() {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;

        // setOffsetListener must be called before the first offset change, because the listener is
        // used here without a null check.
        offsetListener.onAppBarOffsetChanged(this.verticalOffset);

        if(stickyView != null && stickyView.isShown()) {
            // The second test reduces to appBarLayout.getBottom() > 0.
            if (stickyHeight > 0 && (stickyBaseY + appBarLayout.getBottom() > stickyBaseY)) {
                stickyView.setY(stickyBaseY + appBarLayout.getBottom());
            }
        }
    }

    public void setStickyView(View headerView, float BaseY, float height){
        stickyView = headerView;
        stickyBaseY = BaseY;

        // A height of 0 or less keeps the earlier value, so flingDown can still measure the menu.
        if(height > 0){
            stickyHeight = height;
        }
    }

    @Override
    public void onScroll(int dy) {

        scrollDistance += dy;

        // Example: a sum of 100 plus dy 50 gives 150, so the corner control shows. That dy of 50
        // is also above 40, so the action bar hides.
        if(scrollDistance > 130){
            cornerController.show();
        }else{
            cornerController.hide();
        }

        if(dy > 40) actionBar.hide();
        if(dy < -40) actionBar.show();

        if(stickyView != null && stickyView.isShown()){
            // The header moves against the content, so dy 50 lowers stickyBaseY by 50. When the
            // app bar offset is 0, the header is then placed a further stickyHeight lower.
            stickyBaseY += -dy;
            stickyView.setY(stickyBaseY);
            if(stickyHeight > 0 && verticalOffset == 0) stickyView.setY(stickyBaseY + stickyHeight);
        }
    }
}
