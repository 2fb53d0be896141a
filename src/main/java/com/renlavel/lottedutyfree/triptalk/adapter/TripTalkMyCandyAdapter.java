/*
 * setItems splits the received entries once into plain candy entries and hashtag entries. Position
 * 0 is a single summary row that gets the whole plain list and the stored count, and each later
 * position p shows hashtag entry p - 1. The count from setCategory and the entries from setItems
 * are stored separately, and either may arrive first.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkCandyEventListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkMyCandyListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's candy page: a first row with the candy count and the candies earned per activity
 * (photo, video, recommend and comment entries, sub type codes 21 to 24), then one row per hashtag
 * event entry (an entry that names a hashtag).
 */
public class TripTalkMyCandyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CANDY = 0;
    private static final int TYPE_HASH_EVENT = 1;

    private final GlideRequests imageManager;
    private final String memberNo;
    private String candyCount;
    private final ArrayList<EvtTripTalkMyLbeanInfoList> candies = new ArrayList<>();
    private final ArrayList<EvtTripTalkMyLbeanInfoList> hashEvents = new ArrayList<>();

    public TripTalkMyCandyAdapter(GlideRequests imageManager, String memberNo) {
        this.imageManager = imageManager;
        this.memberNo = memberNo;
    }

    /** The member's candy count shown on the first row (the response's result key). */
    public void setCategory(String candyCount) {
        this.candyCount = candyCount;
        notifyDataSetChanged();
    }

    public void setItems(List<EvtTripTalkMyLbeanInfoList> items) {
        candies.clear();
        hashEvents.clear();
        if (items != null) {
            for (EvtTripTalkMyLbeanInfoList item : items) {
                // An entry goes to the hashtag rows only when its hashtag is non-empty. All other
                // entries feed the summary row, whatever their sub type.
                if (!TextUtils.isEmpty(item.getHashTag())) {
                    hashEvents.add(item);
                } else {
                    candies.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the summary; every other position is a hashtag row.
        return position == 0 ? TYPE_CANDY : TYPE_HASH_EVENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CANDY) {
            return TripTalkMyCandyListViewHolder.create(parent);
        }
        return TripTalkCandyEventListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TripTalkMyCandyListViewHolder) {
            TripTalkMyCandyListViewHolder candyHolder = (TripTalkMyCandyListViewHolder) holder;
            candyHolder.setCount(candyCount);
            candyHolder.setRequestOptions(imageManager);
            candyHolder.bindData(candies, position);
        } else if (holder instanceof TripTalkCandyEventListViewHolder) {
            TripTalkCandyEventListViewHolder eventHolder = (TripTalkCandyEventListViewHolder) holder;
            eventHolder.setImageManager(imageManager);
            // Positions are shifted by one for the summary row: with two hashtag entries the rows
            // are 0 (summary), 1 for entry 0 and 2 for entry 1.
            eventHolder.bindData(hashEvents.get(position - 1), position);
        }
    }

    /** Nothing is shown until the list has been received. */
    @Override
    public int getItemCount() {
        // A count set before any entries therefore shows nothing. Once either list has an entry,
        // the summary row appears even if its own list is empty: 0 plain and 2 hashtag entries
        // give 3 rows.
        if (candies.isEmpty() && hashEvents.isEmpty()) {
            return 0;
        }
        return 1 + hashEvents.size();
    }
}
