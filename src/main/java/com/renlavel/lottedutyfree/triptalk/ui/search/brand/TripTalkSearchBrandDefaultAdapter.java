/*
 * Shows brand search results in a RecyclerView backed by one list of ListViewType items, where
 * each item's own view type chooses its view holder. setSearchProductData replaces the list and
 * appends a TriptalkEmptyBottom after any data, or adds a TriptalkEmpty when there is no data and
 * goneWarningable is set. addData then appends more brands after first dropping a trailing item of
 * view type 117, and adds a fresh TriptalkEmptyBottom. Either call ends with a full
 * notifyDataSetChanged.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSgstBrndList;
import com.renlavel.lottedutyfree.triptalk.data.sub.ListViewType;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmpty;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmptyBottom;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TripTalkSearchBrandDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final GlideRequests glideRequestManager;

    public TripTalkSearchBrandDefaultAdapter(GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    /**
     * The only data source: getItemCount, getItemViewType and binding all read this list, so
     * positions shift whenever it changes.
     */
    private ArrayList<ListViewType> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 116 gets the empty-result holder and 1108 the brand holder; every other type
            // falls through to the bottom margin holder.
            case 116:
                return TripTalkSearchEmptyViewHolder.create(parent);
            case 1108:
                return TripTalkSearchBrandDefaultViewHolder.newInstance(parent);
            default:
                return TripTalkBottomMarginViewHolder.create(parent);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The Glide manager is set on each bind because recycled holders reach here for different
        // positions; holders of any other class are left unbound.
        if (holder instanceof TripTalkSearchBrandDefaultViewHolder) {
            ((TripTalkSearchBrandDefaultViewHolder) holder).setGlideRequestManager(glideRequestManager);
            ((TripTalkSearchBrandDefaultViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof TripTalkSearchEmptyViewHolder){
            ((TripTalkSearchEmptyViewHolder)holder).bindData(null, position);
        } else if (holder instanceof TripTalkBottomMarginViewHolder){
            ((TripTalkBottomMarginViewHolder)holder).setImageManager(glideRequestManager);
            ((TripTalkBottomMarginViewHolder)holder).bindData(null, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the stored item, so an element the switch above doesn't know still
        // renders as a bottom margin.
        return items.get(position).getItemViewType();
    }

    /**
     * 검색후 결과 셋팅
     */
    public void setSearchProductData(List<EvtTripTalkSgstBrndList> data, boolean goneWarningable) {
        items.clear();

        // With null or empty data and goneWarningable false, the list stays empty and nothing is
        // shown.
        if(data != null && !data.isEmpty()){
            items.addAll(data);
            items.add(new TriptalkEmptyBottom());
        } else if(goneWarningable) {
            //empty
            items.add(new TriptalkEmpty());
        }

        notifyDataSetChanged();
    }

    /**
     * Appends more brands, keeping the bottom margin item last.
     */
    public void addData(List<EvtTripTalkSgstBrndList> data) {
        if(data != null && !data.isEmpty()){
            if(this.items.size() > 0){
                ListViewType listViewType = items.get(items.size()-1);
                // Only a trailing item of type 117 is removed; without this step each call would
                // leave an extra trailing item between pages.
                if(listViewType.getItemViewType() == 117){
                    items.remove(listViewType);
                }
            }

            items.addAll(data);
            items.add(new TriptalkEmptyBottom());
            // Nothing is added or refreshed when data is null or empty.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the item count, one past the last valid index, not the index of the bottom item.
     */
    public int getBottomPosition(){
        return items.size();
    }

}
