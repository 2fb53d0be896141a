/*
 * Empty-state row for the search result list, inflated by newInstance and never changed by
 * binding.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;

public class SearchResultEmptyViewHolder extends SearchResultViewHolderBase {
    public SearchResultEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Ignores item, so the row looks the same for any data or null.
     */
    @Override
    public void bindView(Object item) {

    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Passing parent with false lets the layout's params resolve while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_empty_layout, parent, false);
        return new SearchResultEmptyViewHolder(view);
    }
}
