/*
 * Adapts the home screen's footer holder for the search result list by sharing its item view and
 * forwarding binding plus three display adjustments to it.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder;

public class SearchResultFooterViewHolder extends SearchResultViewHolderBase<HomeInfo> {

    private HomeFooterViewHolder homeFooterViewHolder;

    public SearchResultFooterViewHolder(HomeFooterViewHolder itemView) {
        // The wrapped holder's item view becomes this holder's view, so both act on the same
        // layout.
        super(itemView.itemView);
        homeFooterViewHolder = itemView;
    }

    @Override
    public void bindView(HomeInfo data) {
        // Null data skips both the footer bind and the three adjustments that follow it.
        if (data != null) {
            homeFooterViewHolder.bindView(data);
            hideSns();
            removeTopMargin();
            showTopBar();
        }
    }

    public void hideSns() {
        homeFooterViewHolder.hideSns();
    }

    public void removeTopMargin() {
        homeFooterViewHolder.removeTopMargin();
    }

    public void showTopBar() {
        homeFooterViewHolder.showTopBar();
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // The cast assumes the home factory builds a HomeFooterViewHolder; any other type throws
        // ClassCastException here.
        HomeFooterViewHolder viewHolder = (HomeFooterViewHolder) HomeFooterViewHolder.newInstance(parent);
        return new SearchResultFooterViewHolder(viewHolder);
    }

}
