/*
 * Scroll listener that turns a sticky-header position into a Y value passed to a FakeGnbListener;
 * the position is read by reflection from the layout manager's private mStickyHeaderPosition
 * field. prepare must run first, since it registers the listener and stores the layout manager;
 * until then every position read yields -1. setFakeGnb supplies the view whose Y or height is
 * reported, and setListener sets who receives each value. lastPosition and the one-shot
 * ignoreNextScroll flag carry state between callbacks, and clear undoes prepare.
 */
package com.renlavel.lottedutyfree.corner;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.util.ReflectionUtils;

import java.lang.reflect.Field;

public class FakeGnbScrollTracker extends RecyclerView.OnScrollListener {
    int lastPosition;
    private RecyclerView attachedRecyclerView;
    private View fakeGnbView = null;
    private static FakeGnbScrollTracker instance;
    private Handler handler = new Handler();

    interface FakeGnbListener{
        void onFakeGnbYChanged(float y);
    }
    private FakeGnbListener listener;
    private void moveFakeGnb(float y) {
        if(listener != null){
            listener.onFakeGnbYChanged(y);
        }
    }

    private boolean ignoreNextScroll = false;
    /**
     * Makes the next onScrolled call return without reporting a value or updating lastPosition.
     */
    public void requestIgnoreTrackingOneTime(){
        ignoreNextScroll = true;
    }
    private RecyclerView.LayoutManager layoutManager;

    public static FakeGnbScrollTracker getInstance(){
        if(instance == null){
            instance = new FakeGnbScrollTracker();
        }
        return instance;
    }

    public FakeGnbScrollTracker(){
        lastPosition = -1;
    }

    public void clear(){
        fakeGnbView = null;
        layoutManager = null;
        if(attachedRecyclerView != null){
            attachedRecyclerView.removeOnScrollListener(this);
        }
    }

    public void attach(View fakeGnbView) {
    }

    public void detach(View fakeGnbView) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When scrolling stops with no sticky header, snaps the fake view back to 0. This covers
        // the case where onScrolled skipped the reset because lastPosition was not yet -1.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            int position = layoutManager != null ? getStickyHeaderPosition(layoutManager.getClass()) : -1;

            if (position == -1) {
                moveFakeGnb(0);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int position = layoutManager != null ? getStickyHeaderPosition(layoutManager.getClass()) : -1;
        if(ignoreNextScroll) {
            ignoreNextScroll = false;
            return;
        }
        if(position == -1){
            // Resets only on the second headerless scroll in a row; the first one after a header
            // disappears just records -1.
            if(lastPosition == -1) {
                moveFakeGnb(0);
            }
        }
        else if (position == 0) {
            if (fakeGnbView != null) {
                float y = fakeGnbView.getY();
                moveFakeGnb(y);
            }
        } else if (position > 0) {
            if (fakeGnbView != null) {
                // Reports minus the view height, e.g. -120 for a 120-pixel view, placing it fully
                // above its origin.
                moveFakeGnb(-fakeGnbView.getHeight());
            }
        }

        lastPosition = position;
    }

    public void prepare(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        attachedRecyclerView = recyclerView;
        this.layoutManager = layoutManager;
        recyclerView.addOnScrollListener(this);
    }

    public void setFakeGnb(View view){
        fakeGnbView = view;
    }

    public void setListener(FakeGnbListener listener){
        this.listener = listener;
    }

    // reads the sticky header position from the layout manager via reflection
    private int getStickyHeaderPosition(Class<?> managerClass) {
        // The managerClass argument is not used, and the lookup uses the stored layout manager's
        // class; a missing field leaves the result at -1.
        Field field = ReflectionUtils.getPrivateField(layoutManager.getClass(), "mStickyHeaderPosition");
        int position = -1;
        if (field != null) {
            field.setAccessible(true);
            position = (int) ReflectionUtils.getFieldValue(layoutManager, -1, field);
        }
        return position;
    }
}
