/*
 * Process-wide scroll listener that reports a Y for the fake GNB to a single listener. On each
 * scroll it reads the sticky-header position from the layout manager's private
 * mStickyHeaderPosition field by reflection, getting -1 when there is no header or the field is
 * missing. Position 0 reports the sticky view's current Y, a later position reports minus its
 * height, and -1 reports 0 under the conditions in onScrolled and onScrollStateChanged. prepare
 * must run first to register the listener and store the manager, setFakeGnb supplies the view from
 * the adapter, and clear detaches the tracker.
 */
package com.renlavel.lottedutyfree.corner;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.util.ReflectionUtil;

import java.lang.reflect.Field;

public class FakeGnbTraker extends RecyclerView.OnScrollListener {
    interface OnFakeGnbYChanged {
        void onFakeGnbYChanged(float y);
    }

    private static final String TAG = FakeGnbTraker.class.getSimpleName();
    private OnFakeGnbYChanged listener = null;
    /**
     * Created by the first getInstance call and then shared by all callers.
     */
    private static FakeGnbTraker tracker = null;

    public static FakeGnbTraker getInstance() {
        if (tracker == null) tracker = new FakeGnbTraker();
        return tracker;
    }

    private View fakeGnb = null;
    private Handler handler = new Handler();
    /**
     * Set by requestIgnoreTrackingOneTime. The next onScrolled still reads the header position,
     * but it reports nothing, leaves storedIndex unchanged and clears the flag.
     */
    private boolean ignoreOnetime = false;

    public void requestIgnoreTrackingOneTime() {
        this.ignoreOnetime = true;
    }

    public void setListener(OnFakeGnbYChanged listener) {
        this.listener = listener;
    }

    public void prepare(RecyclerView recyclerView, RecyclerView.LayoutManager mLayoutManager) {
        this.recyclerView = recyclerView;
        this.manager = mLayoutManager;
        recyclerView.addOnScrollListener(this);
    }

    public void setFakeGnb(View view) {
        this.fakeGnb = view;
    }

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager manager;

    /**
     * Only the scroll listener is removed; the recyclerView reference stays.
     */
    public void clear() {
        this.fakeGnb = null;
        this.manager = null;
        if (recyclerView != null) recyclerView.removeOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstPos = -1;

        if (manager != null) {
            firstPos = getStickyHeaderPosition(manager.getClass());
        }

        if(ignoreOnetime) {
            ignoreOnetime = false;
            return;
        }

        // With no sticky header, 0 is reported only when the previous reading was also -1. For
        // example, readings 0, -1, -1 report the fake GNB's Y, then nothing, then 0;
        // onScrollStateChanged also reports 0 when scrolling stops at -1.
        if (firstPos == -1) {
            if (storedIndex == -1) onGnbPositionChanged(0.0f);
        } else if (firstPos == 0) {
            if (fakeGnb != null) onGnbPositionChanged(fakeGnb.getY());
        } else if (firstPos > 0) {
            // A later sticky item has taken over, so the fake GNB is pushed fully above; for
            // example, a view 120 high is reported at -120.
            if (fakeGnb != null) onGnbPositionChanged(-fakeGnb.getHeight());
        }

        storedIndex = firstPos;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstPos = -1;
            if (manager != null) {
                firstPos = getStickyHeaderPosition(manager.getClass());
            }
            if (firstPos == -1) {
                onGnbPositionChanged(0.0f);
            }
        }
    }

    /**
     * Sticky-header position read by the previous onScrolled, starting at -1.
     */
    int storedIndex = -1;

    private void postCheck(String where) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getStickyHeaderPosition(manager.getClass());
            }
        });
    }


    /**
     * Looks the field up on the manager's runtime class, so manager must be non-null; the result
     * is -1 when the field cannot be found.
     */
    private int getStickyHeaderPosition(Class<?> clazz) {
        int result = -1;
        Field stickyHeaderPositionField =
                ReflectionUtil.getField(manager.getClass(), "mStickyHeaderPosition");
        if (stickyHeaderPositionField != null) {
            // The field is private to the layout manager and cannot be read without setAccessible.
            stickyHeaderPositionField.setAccessible(true);
            result = (Integer) ReflectionUtil.getFieldValue(this.manager, -1, stickyHeaderPositionField);
        }
        return result;
    }

    private void onGnbPositionChanged(float y) {
        if (listener != null) listener.onFakeGnbYChanged(y);
    }

    public void attach(View view) {
    }

    public void detach(View view) {
    }
}
