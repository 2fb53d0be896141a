/*
 * Turns RecyclerView scroll deltas and AppBarLayout offset changes into a single onScroll stream.
 * It also reports when the list can no longer scroll down, and when the app bar is close to fully
 * expanded.
 */
package com.renlavel.lottedutyfree.common.views;

import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

@Deprecated
public abstract class CombinedScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = CombinedScrollListener.class.getSimpleName();

    int state = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * The previous app bar offset, used to turn absolute offsets into deltas.
     */
    int oldY = 0;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Log.d(TAG, "r dy:" + dy);
        onScroll(dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        this.state = newState;
        // This is checked on every state change, so hitBottom can fire several times while the
        // list stays at its end.
        if (!recyclerView.canScrollVertically(1)) {
            hitBottom();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and negative when collapsing. Going from -20 to -80
        // gives dy 60, a downward scroll like a positive RecyclerView dy.
        int dy = oldY - verticalOffset;
        onScroll(dy);
        oldY = verticalOffset;

        appBarLayout.getTotalScrollRange();
        // Any offset within 50 pixels of full expansion counts as the top.
        if (verticalOffset >= -50) {
            hitTop();
        }
    }

    public abstract void onScroll(int dy);

    public abstract void hitBottom();

    public abstract void hitTop();
}
