package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.triptalk.data.TripTalkListStatusData;

/**
 * Base of the trip talk list rows: the adapter hands each row its UI state (expand, pager and
 * video state of its position), tells it whether the list shows as a grid, then binds its data.
 */
public class TripTalkViewHoldrderBase extends RecyclerView.ViewHolder {

    public boolean isGridType = false;

    protected TripTalkListStatusData itemStatusData;

    public TripTalkViewHoldrderBase(View itemView) {
        super(itemView);
    }

    public void setItemStatusData(TripTalkListStatusData itemStatusData) {
        this.itemStatusData = itemStatusData;
    }

    public TripTalkListStatusData getItemStatusData() {
        return itemStatusData;
    }

    /**
     * Binds the data of the row at position; true when the row took the data. Rows override it,
     * the base binds nothing.
     */
    public boolean bindVIew(Object data, int position) {
        return false;
    }
}
