/*
 * Feeds a RecyclerView with brand search results, an empty-state row, or a trailing bottom-margin
 * row, all held as ListViewType items in one list. setData replaces the whole list and addData
 * appends a page; both unwrap each EvtTripTalkBbSearchList to its brand info, copy the member
 * number onto it, and end non-empty results with a TriptalkEmptyBottom. getItemViewType reads each
 * item's own type, onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * dispatches on the holder's class, handing the shared GlideRequests to the holders that load
 * images. Each change ends with notifyDataSetChanged, so every row rebinds.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.ListViewType;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmpty;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmptyBottom;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BrandResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; an adapter position is an index into this list.
     */
    private ArrayList<ListViewType> items = new ArrayList<>();
    private final GlideRequests glideRequestManager;

    /**
     * Returns the row count, which is one past the last index, e.g. 6 for rows at indexes 0 to 5.
     */
    public int getBottomPosition() {
        return items.size();
    }

    public void addData(List<EvtTripTalkBbSearchList> resultList) {
        // A null or empty page changes nothing and skips the redraw.
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        // Dropping the old trailing row first keeps the margin row only at the very end once the
        // new page is appended.
        if (items.size() > 0) {
            ListViewType lastBottom = items.get(items.size() - 1);
            // 117: bottom margin item
            if (lastBottom.getItemViewType() == 117) {
                items.remove(lastBottom);
            }
        }
        // Only the nested brand info is stored, so the member number is copied onto it from the
        // wrapper first; this mutates the caller's objects.
        for (EvtTripTalkBbSearchList productItem : resultList) {
            productItem.getEvtTripTalkBrndInfo().mbrNo = productItem.getMbrNo();
            items.add(productItem.getEvtTripTalkBrndInfo());
        }
        // Example: rows [A, B, bottom] plus three results become [A, B, C, D, E, bottom], six
        // rows.
        items.add(new TriptalkEmptyBottom());
        notifyDataSetChanged();
    }

    public BrandResultAdapter(GlideRequests glideRequestManager) {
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
        // The Glide manager is set before each bind because holders are recycled; the empty and
        // margin holders receive null data.
        if (holder instanceof TripTalkSearchBrandResultViewHolder) {
            ((TripTalkSearchBrandResultViewHolder) holder).setGlideRequestManager(this.glideRequestManager);
            ((TripTalkSearchBrandResultViewHolder) holder).bindData(items.get(position),position);
        } else if(holder instanceof TripTalkSearchEmptyViewHolder) {
            ((TripTalkSearchEmptyViewHolder) holder).bindData(null, position);
        } else if(holder instanceof TripTalkBottomMarginViewHolder) {
            ((TripTalkBottomMarginViewHolder) holder).setImageManager(this.glideRequestManager);
            ((TripTalkBottomMarginViewHolder) holder).bindData(null,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 1108: brand result, 116: search empty, others: bottom margin
        switch (viewType) {
            case 1108:
                viewHolder = TripTalkSearchBrandResultViewHolder.newInstance(parent);
                break;
            case 116: {
                viewHolder = TripTalkSearchEmptyViewHolder.create(parent);
                break;
            }
            // Any view type other than the two cases, including the margin type, gets a
            // bottom-margin holder.
            default:
                viewHolder = TripTalkBottomMarginViewHolder.create(parent);
                break;
        }
        return viewHolder;
    }

    public void setData(List<EvtTripTalkBbSearchList> list, boolean isSetEmptyView) {
        items.clear();
        // With an empty list and isSetEmptyView false, the adapter ends with zero rows and nothing
        // is shown.
        if(list == null || list.isEmpty()) {
            if(isSetEmptyView) {
                items.add(new TriptalkEmpty());
            }
        } else{
            for (EvtTripTalkBbSearchList productItem : list) {
                productItem.getEvtTripTalkBrndInfo().mbrNo = productItem.getMbrNo();
                items.add(productItem.getEvtTripTalkBrndInfo());
            }

            // n results give n+1 rows, the last being the margin row.
            items.add(new TriptalkEmptyBottom());
        }
        notifyDataSetChanged();
    }
}
