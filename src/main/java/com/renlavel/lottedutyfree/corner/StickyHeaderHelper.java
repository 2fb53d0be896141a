/*
 * A process-wide singleton that listens to one RecyclerView and reports a sticky header's offset
 * to an OffsetListener. attach registers it as a scroll listener. detach clears the view, layout
 * manager and header, and destroy also clears the listener. Each scroll reads the layout manager's
 * sticky position and maps it to an offset: the header's y when position 0 is stuck, minus the
 * header height for any later position, and 0 when nothing is stuck.
 */
package com.renlavel.lottedutyfree.corner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.util.ReflectionUtil;

import java.lang.reflect.Field;

public class StickyHeaderHelper extends RecyclerView.OnScrollListener {
    private static StickyHeaderHelper instance = null;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private View headerView = null;
    private OffsetListener offsetListener;
    private boolean ignoreNextScroll = false;

    public static StickyHeaderHelper getInstance() {
        if (instance == null) {
            instance = new StickyHeaderHelper();
        }
        return instance;
    }

    private int getStickyHeaderPosition(Class<?> cls) {
        // Reads the layout manager's private field by name; when the class has no such field the
        // result stays -1, meaning no sticky header.
        Field field = ReflectionUtil.getField(layoutManager.getClass(), "mStickyHeaderPosition");
        int position = -1;
        if (field != null) {
            field.setAccessible(true);
            position = (int)ReflectionUtil.getFieldValue(layoutManager, -1, field);
        }
        return position;
    }

    private void notifyOffset(float value) {
        if (offsetListener != null) {
            offsetListener.onOffset(value);
        }
    }

    public void detach() {
        headerView = null;
        layoutManager = null;

        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
            recyclerView = null;
        }
    }

    public void destroy() {
        detach();

        if (offsetListener != null) {
            offsetListener = null;
        }
    }

    public void attach(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            // A null recyclerView leaves the helper unattached and its layoutManager unchanged.
            this.recyclerView = recyclerView;
            this.layoutManager = layoutManager;
            this.recyclerView.addOnScrollListener(this);
        }
    }

    public void setHeaderView(View headerView) {
        // A null header is ignored; only detach clears the stored one.
        if (headerView == null) {
            return;
        }
        this.headerView = headerView;
    }

    public void setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // At idle with no sticky header, 0 is sent whatever lastStickyPosition holds, which clears
        // an offset left after unsticking.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int stickyHeaderPosition = (layoutManager != null ? getStickyHeaderPosition(layoutManager.getClass()) : -1);
            if (stickyHeaderPosition == -1) {
                notifyOffset(0);
            }
        }
    }

    /**
     * Sticky position seen on the previous scroll, starting at -1.
     */
    int lastStickyPosition = -1;

    /***
     * StickyHeader emulation
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int stickyHeaderPosition = (layoutManager != null ? getStickyHeaderPosition(layoutManager.getClass()) : -1);

        if (ignoreNextScroll) {
            ignoreNextScroll = false;
            return;
        }

        if (stickyHeaderPosition == -1) {
            // 0 is sent only when the previous scroll also had no sticky header, so the first
            // scroll after unsticking sends nothing.
            if (lastStickyPosition == -1) {
                notifyOffset(0);
            }
        }
        else if (stickyHeaderPosition == 0) {
            if (headerView != null) notifyOffset(headerView.getY());
        }
        else if (stickyHeaderPosition > 0) {
            // E.g. a 120-pixel header stuck at position 3 reports -120.
            if (headerView != null) notifyOffset(-headerView.getHeight());
        }
        lastStickyPosition = stickyHeaderPosition;
    }

    interface OffsetListener {
        void onOffset(float offset);
    }
}
