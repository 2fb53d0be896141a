/*
 * Backs the TripTalk detail list, which holds at most two rows: a post row of type 1105 at index 0
 * and an optional second row of another type, such as the product list of type 1106. updateItems
 * places each incoming item by its type, keeping the other row from the previous state, and
 * removeExtraItem drops the second row. Both row kinds share one TripTalkListStatusData and the
 * Glide request manager; video in the post row resumes shortly after binding and pauses when its
 * view leaves the window. No row is treated as a sticky header.
 */
package com.renlavel.lottedutyfree.triptalk.ui.detail;

import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkDetailProductListViewHolder;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;

public class TripTalkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders {
    private static final String TAG = "a";

    private GlideRequests glideRequests;

    private ArrayList<TripTalkBaseItem> items;
    TripTalkListViewHolder listHolder;
    private BetterRecyclerView recyclerView;
    /**
     * Set once a second row has been placed; removeExtraItem acts only while it is true.
     */
    private boolean hasExtraItem = false;
    private Context context;
    /**
     * Shared with every bound holder; the constructor stores the member number in it, but a 1105
     * update replaces it with a fresh object holding only the expand text.
     */
    TripTalkListStatusData statusData;

    public TripTalkDetailAdapter(
            Context context,
             GlideRequests glideRequests,
            String mbrNo,
            BetterRecyclerView recyclerView
    ) {
        this.glideRequests = glideRequests;
        this.context = context;

        statusData = new TripTalkListStatusData();
        statusData.setMbrNo(mbrNo);
        this.recyclerView = recyclerView;

        items = new ArrayList<TripTalkBaseItem>();
    }

    public void updateItems(TripTalkBaseItem state) {
        if (state != null) {
            // The old rows are copied first because items is cleared and then rebuilt from them.
            ArrayList<TripTalkBaseItem> previousState = new ArrayList<>();
            previousState.addAll(items);
            items.clear();

            if (state.getType() == 1105) {

                items.add(state);
                EvtTripTalkBbList tripTalkBbList = (EvtTripTalkBbList) state.getData();

                statusData = new TripTalkListStatusData();
                statusData.setStrExpandString(context.getString(R.string.triptalk_recommend_item_text));
                // A brndYn of "N" switches the expand text from the recommend string to the
                // shopping string; getBrndYn must not return null here.
                if (tripTalkBbList.getBrndYn().equals("N")) {
                    statusData.setStrExpandString(context.getString(R.string.triptalk_shopping_item_text));
                }

                // A second row survives a post update, e.g. [post, products] plus a new post gives
                // [new post, products], and only row 0 is reported changed.
                if (previousState.size() == 2) {
                    items.add(previousState.get(1));
                }
                if (previousState.isEmpty()) {
                    notifyItemInserted(0);
                } else {
                    notifyItemChanged(0);
                }
            } else {

                // A non-1105 item needs a post row already at index 0; it takes slot 1, replacing
                // any earlier second row.
                items.add(previousState.get(0));
                items.add(state);
                hasExtraItem = true;
                if (previousState.size() == 2) {
                    notifyItemChanged(1);
                } else {
                    notifyItemInserted(1);
                }
            }
        }
    }

    public void removeExtraItem() {

        if (hasExtraItem) {
            hasExtraItem = false;
            if (items.size() == 2) {
                items.remove(1);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Negative positions report type 0 instead of reading items.
        if (position < 0)
            return 0;

        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TripTalkListViewHolder) {

            listHolder = (TripTalkListViewHolder) holder;
            listHolder.setRequestManager(glideRequests);
            listHolder.setBottomLineHidden(true);
            listHolder.setRecyclerView(recyclerView);
            listHolder.setStatusData(statusData);
            listHolder.bindData(items.get(position).getData(), position);

            // Resumes video half a second after binding, through the listHolder field, which holds
            // the most recently bound post holder.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only starts video while the row is still on a visible screen.
                    if (listHolder.itemView.isShown())
                        listHolder.resumeCurrentVideo();
                }
            }, 500);
        } else if (holder instanceof TripTalkDetailProductListViewHolder) {

            TripTalkDetailProductListViewHolder productHolder = (TripTalkDetailProductListViewHolder) holder;
            productHolder.setDependencies(glideRequests, context);
            productHolder.setStatusData(statusData);
            productHolder.bindData(items.get(position).getData(), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types come from each item's getType: 1105 creates the post holder and 1106 the product
        // holder.
        switch (viewType) {
            case 1105:
                return TripTalkListViewHolder.createViewHolder(parent);
            case 1106:
                return TripTalkDetailProductListViewHolder.create(parent);

        }
        return null;
    }

    @Override
    public boolean isStickyHeader(int position) {
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pausing is wrapped so that an exception from the holder is logged rather than escaping
        // the detach callback.
        try {
            if(holder instanceof TripTalkListViewHolder) {
                TripTalkListViewHolder listHolder = (TripTalkListViewHolder) holder;
                if (listHolder != null) listHolder.pauseCurrentVideo();
            }
        } catch (Exception e) {
            Logger.logError(TAG, "", e);
        }
    }
}
