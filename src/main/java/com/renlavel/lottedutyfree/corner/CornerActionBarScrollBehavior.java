/*
 * Shows or hides two on-screen controls as the list scrolls. The top button is visible whenever
 * the RecyclerView can still scroll upward and hidden once it is at its very top. The bottom
 * action bar reacts to large single-step moves in onScroll, and also to flingUp, flingDown and
 * hitBottom. These callbacks arrive through CombinedScrollListenerBase, and both controls passed
 * to the constructor must be non-null before the first event.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class CornerActionBarScrollBehavior extends CombinedScrollListenerBase {
    private static final String TAG = CornerActionBarScrollBehavior.class.getSimpleName();
    /**
     * Size of a single dy step beyond which the bottom bar reacts: dy 41 hides it, dy -41 shows
     * it, and anything from -40 to 40 leaves it as it is.
     */
    private final int SCROLL_SPEED_THRESHOLD = 40;
    private ActionBarLayout bottomActionBar = null;
    private TopButton topButton = null;
    /**
     * Running total of every dy passed to onScroll.
     */
    private int scrollPositionY = 0;

    public CornerActionBarScrollBehavior(ActionBarLayout bottomActionBar, TopButton topButton) {
        this.bottomActionBar = bottomActionBar;
        this.topButton = topButton;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is false only when the list is already at its top, where a
        // scroll-to-top button has nothing to do.
        if (!recyclerView.canScrollVertically(-1)) {
            topButton.hide();
        } else {
            topButton.show();
        }
    }

    @Override
    public void onScroll(int dy) {
        scrollPositionY = scrollPositionY + dy;
        if(dy > SCROLL_SPEED_THRESHOLD) bottomActionBar.hide();
        if(dy < -SCROLL_SPEED_THRESHOLD) bottomActionBar.show();
    }

    @Override
    public void hitBottom() {
        bottomActionBar.show();
    }

    @Override
    public void hitTop() { }

    @Override
    public void flingDown() {
        bottomActionBar.show();
    }

    @Override
    public void flingUp() {
        bottomActionBar.hide();
    }
}
