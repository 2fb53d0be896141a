/*
 * Feeds a RecyclerView with suggested products, an empty-state placeholder, or a trailing
 * bottom-margin row, all held in one ListViewType list. setData rebuilds that list and calls
 * notifyDataSetChanged; onCreateViewHolder picks a holder from each item's view type, and
 * onBindViewHolder dispatches on holder class, passing the GlideRequests to the holders that load
 * images.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSgstPrdList;
import com.renlavel.lottedutyfree.triptalk.data.sub.ListViewType;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmpty;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmptyBottom;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SuggestedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * addAll compiles, so each EvtTripTalkSgstPrdList is itself a ListViewType and is stored as
     * given, not unwrapped.
     */
    private ArrayList<ListViewType> items = new ArrayList<>();
    private final GlideRequests glideRequestManager;

    public SuggestedProductAdapter(GlideRequests glideRequestManager) {
        this.glideRequestManager =  glideRequestManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The request manager is set before each bind because holders are recycled; the empty and
        // margin holders receive null data.
        if (holder instanceof TripTalkSearchProductDefaultViewHolder) {
            ((TripTalkSearchProductDefaultViewHolder) holder).setRequestManager(this.glideRequestManager);
            ((TripTalkSearchProductDefaultViewHolder) holder).bindData(items.get(position),position);
        } else if(holder instanceof TripTalkSearchEmptyViewHolder) {
            ((TripTalkSearchEmptyViewHolder) holder).bindData(null,position);
        } else if(holder instanceof TripTalkBottomMarginViewHolder) {
            ((TripTalkBottomMarginViewHolder) holder).setImageManager(this.glideRequestManager);
            ((TripTalkBottomMarginViewHolder) holder).bindData(null,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 1107: suggested product, 116: search empty, others: bottom margin
        switch (viewType) {
            case 1107:
                viewHolder = TripTalkSearchProductDefaultViewHolder.create(parent);
                break;
            case 116: {
                viewHolder = TripTalkSearchEmptyViewHolder.create(parent);
                break;
            }
            // Any view type other than the two cases falls back to a bottom-margin holder.
            default:
                viewHolder = TripTalkBottomMarginViewHolder.create(parent);
                break;
        }
        return viewHolder;
    }

    public void setData(List<EvtTripTalkSgstPrdList> list) {


        items.clear();
        // There is no flag here: null or empty input always yields exactly one placeholder row, so
        // the count is never zero after setData.
        if(list == null || list.isEmpty()) {
            items.add(new TriptalkEmpty());
        } else {

            // n products give n+1 rows, e.g. 4 products fill indexes 0 to 3 and the margin row
            // sits at index 4.
            items.addAll(list);
            items.add(new TriptalkEmptyBottom());
        }
        notifyDataSetChanged();
    }
}
