/*
 * Lays out the user's collected trip-talk posts as a list of typed rows for a RecyclerView. Each
 * row is a TripTalkBaseItem whose type picks the holder: 103 is a post grid cell, 116 the
 * empty-state view, and 117 a trailing bottom margin. resetItems rebuilds the whole row list,
 * addItems inserts further grid rows before the last row, and removeItem drops one row and falls
 * back to the empty state when no grid row remains. The editing and empty-mode flags are read only
 * when rows are bound.
 */
package com.renlavel.lottedutyfree.triptalk.ui.collect;

import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkColloctEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkMypageGridViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TripTalkCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders {

    /**
     * Holds the last list handed in. The adapter draws from viewItems, not from this.
     */
    private List<EventTripTalkMyActivityList> items = new ArrayList<>();
    private Context context;
    private GlideRequests glideManager;
    /**
     * The rows actually shown; getItemCount and getItemViewType read only this list.
     */
    private ArrayList<TripTalkBaseItem> viewItems;
    private boolean emptyState = false;
    private boolean editing = false;

    public TripTalkCollectAdapter(Context context, GlideRequests manager) {
        new TripTalkListStatusData();
        this.context = context;
        this.glideManager = manager;
        viewItems = new ArrayList<>();
    }

    /**
     * Expects viewItems to be non-empty, as resetItems leaves it. For example, with [103,103,117]
     * startpos is 2, and two new posts give [103,103,103,103,117] with an insert notified at 2 for
     * 2 rows. If the list holds only the empty item, the new grids are placed in front of it.
     */
    public void addItems(List<EventTripTalkMyActivityList> items) {
        this.items.clear();

        this.items = items;
        // new grid items go in front of the trailing bottom-margin item
        int startpos = viewItems.size() - 1;
        ArrayList<TripTalkBaseItem> formatList = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (EventTripTalkMyActivityList item : items) {
                TripTalkBaseItem mediaState = new TripTalkBaseItem(103);
                mediaState.setData(item);
                formatList.add(mediaState);
            }

            viewItems.addAll(startpos, formatList);
            notifyItemRangeInserted(startpos, formatList.size());
        }
    }

    /**
     * Example: [103,117], remove 0 → [117], gridCount 0 → resetItems(null). That call skips the
     * early-return branch because the lone row is type 117, not 116, so the list becomes [116].
     */
    public void removeItem(int position) {
        viewItems.remove(position);
        notifyItemRemoved(position);
        int gridCount = 0;
        for (TripTalkBaseItem state : viewItems) {
            if (state.getType() == 103) {
                gridCount++;
            }
        }

        Logger.log("TripTalkCollectAdapter", "deleteList TRIP_TALK_MY_PAGE ccccc ITEM_GRID gridCount : " + gridCount);

        if (gridCount == 0) {
            resetItems(null);
            notifyDataSetChanged();
        }
    }

    public int getViewItemCount() {
        return viewItems.size();
    }

    public ArrayList<TripTalkBaseItem> getViewItems() {
        return viewItems;
    }

    /**
     * Stored only; it reaches the empty holder at its next bind, with no redraw triggered here.
     */
    public void setEmptyState(boolean saveMode) {
        this.emptyState = saveMode;
    }

    @Override
    public int getItemCount() {
        return viewItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A negative position yields 0, which matches none of the types onCreateViewHolder builds.
        if (position < 0)
            return 0;

        return viewItems.get(position).getType();
    }

    /**
     * Outcomes: null or an empty list gives [116]; n posts give n grid rows then one 117, e.g. 2
     * posts → [103,103,117].
     */
    public void resetItems(List<EventTripTalkMyActivityList> items) {
        if (null != this.items) {
            this.items.clear();
        }

        // When the empty state is already the only row and null is passed, the row is swapped for
        // a fresh empty item and the method returns before any notify.
        if (items == null
                && viewItems != null
                && viewItems.size() == 1
                && viewItems.get(0).getType() == 116
        ) {

            TripTalkBaseItem mediaState = new TripTalkBaseItem(116);
            viewItems.set(0, mediaState);
            return;
        }

        this.items = items;
        viewItems.clear();
        if (this.items == null) {
            TripTalkBaseItem mediaState = new TripTalkBaseItem(116);
            viewItems.add(mediaState);
        } else {
            if (items != null && this.items.size() == 0) {
                TripTalkBaseItem mediaState = new TripTalkBaseItem(116);
                viewItems.add(mediaState);
            } else {

                for (EventTripTalkMyActivityList item : this.items) {
                    TripTalkBaseItem mediaState = new TripTalkBaseItem(103);
                    mediaState.setData(item);
                    viewItems.add(mediaState);
                }
                TripTalkBaseItem mediaState = new TripTalkBaseItem(117);
                viewItems.add(mediaState);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Like setEmptyState, this takes effect when grid rows are next bound.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * A row is sticky only when its type is 1001, and the row types built in this adapter are 103,
     * 116 and 117.
     */
    @Override
    public boolean isStickyHeader(int position) {
        return getItemViewType(position) == 1001;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches are tested in order, so a holder that matches more than one class takes the
        // first branch. TriptalkBaseViewHolder acts as the catch-all.
        if (holder instanceof TripTalkMypageGridViewHolder) {
            TripTalkMypageGridViewHolder myPageViewHolder = (TripTalkMypageGridViewHolder) holder;
            // The manager, context and editing mode are set before bindData, so the cell renders
            // with the current mode.
            myPageViewHolder.setRequestManagerAndContext(glideManager, context);
            myPageViewHolder.setMylist(editing); //마이리스트 적용
            myPageViewHolder.bindData(this.viewItems.get(position).getData(), position);
        } else if (holder instanceof TripTalkBottomMarginViewHolder) {
            TripTalkBottomMarginViewHolder bottomMarginViewHolder = (TripTalkBottomMarginViewHolder) holder;
            bottomMarginViewHolder.setImageManager(glideManager);
            bottomMarginViewHolder.bindData(null, position);
        } else if (holder instanceof TripTalkColloctEmptyViewHolder) {
            TripTalkColloctEmptyViewHolder emptyViewHolder = (TripTalkColloctEmptyViewHolder) holder;
            emptyViewHolder.setCollectMode(this.emptyState);
            emptyViewHolder.bindData(null, position);
        } else if (holder instanceof TriptalkBaseViewHolder) {
            TriptalkBaseViewHolder triptalkBaseViewHolder = (TriptalkBaseViewHolder) holder;
            triptalkBaseViewHolder.bindData(null, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types other than the three listed return null.
        switch (viewType) {
            case 103: // grid item
                return TripTalkMypageGridViewHolder.createViewHolder(parent);
            case 116: // empty view
                return TripTalkColloctEmptyViewHolder.create(parent);
            case 117: // bottom margin
                return TripTalkBottomMarginViewHolder.create(parent);
            default:
                return null;
        }
    }
}
