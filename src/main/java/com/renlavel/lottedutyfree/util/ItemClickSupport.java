/*
 * One helper per RecyclerView is kept in a static weak map, so from() returns the same helper on
 * every call for that list. The helper's attach listener gives each child view, as it is attached,
 * one shared click listener. That listener finds the child's holder and forwards its adapter
 * position to the listener set with setOnItemClickListener.
 */
package com.renlavel.lottedutyfree.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Item clicks for a RecyclerView: from(list) attaches (once per list) a helper that sets a click listener on
 * each child view as it is attached and reports the clicked adapter position; detach(list) removes it.
 */
public final class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    /**
     * from() and detach() synchronise on this map, because a WeakHashMap is not thread-safe on its
     * own.
     */
    private static final Map<RecyclerView, ItemClickSupport> ATTACHED = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    /**
     * One listener instance serves every child; it finds the row from the clicked view, so it
     * needs no per-row state.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set the click is dropped, so from() may run before
            // setOnItemClickListener.
            if (listener == null) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // The position is NO_POSITION when the holder's adapter position is unknown, such as
            // while the row is being removed; such clicks are ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(recyclerView, position, v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Setting the listener on attach rather than on bind also covers recycled
                    // rows, and it replaces any click listener the row view already had.
                    view.setOnClickListener(clickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener is registered only here, and from() creates at most one helper per list, so
        // no child gets listeners from two helpers.
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport from(RecyclerView view) {
        synchronized (ATTACHED) {
            ItemClickSupport support = ATTACHED.get(view);
            if (support == null) {
                support = new ItemClickSupport(view);
                ATTACHED.put(view, support);
            }
            return support;
        }
    }

    /**
     * Returns the removed helper, or null when none was attached to the list.
     */
    public static ItemClickSupport detach(RecyclerView view) {
        synchronized (ATTACHED) {
            ItemClickSupport support = ATTACHED.remove(view);
            if (support != null) {
                view.removeOnChildAttachStateChangeListener(support.attachListener);
            }
            return support;
        }
    }

    /**
     * Returns this so calls chain, as in from(list).setOnItemClickListener(l); passing null makes
     * clicks do nothing.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
