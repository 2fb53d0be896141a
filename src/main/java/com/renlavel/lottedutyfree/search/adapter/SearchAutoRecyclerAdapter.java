/*
 * Backs an autocomplete list with at most two rows, a brand row (type 1) followed by a goods row
 * (type 2). setData stores the suggestion data and keyword and rebuilds search_Module, the list of
 * row types behind getItemCount and getItemViewType, but does not notify the RecyclerView itself.
 * Each holder binds the whole AutoSearchList and keyword rather than one item.
 */
package com.renlavel.lottedutyfree.search.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.module.AutoBrandHolder;
import com.renlavel.lottedutyfree.search.module.AutoGoodsHolder;
import com.renlavel.lottedutyfree.search.module.AutoHolderBase;

import java.util.ArrayList;

public class SearchAutoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AutoSearchList autoSearchList;

    /**
     * Row types in display order; its size is the item count.
     */
    private ArrayList<Integer> search_Module = new ArrayList<>();

    private final int SEARCH_AUTO_GOODS = 2;

    private final int SEARCH_AUTO_BRAND = 1;

    private final int SEARCH_AUTO_CATEMAP = 3;

    private String KeyWord;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case SEARCH_AUTO_GOODS:
                viewHolder = AutoGoodsHolder.newInstance(container);
                break;
            case SEARCH_AUTO_BRAND:
                viewHolder = AutoBrandHolder.newInstance(container);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is not passed on, so both rows receive the same list and keyword.
        if (holder instanceof AutoHolderBase) {
            ((AutoHolderBase) holder).bindView(autoSearchList, KeyWord);
        }
    }

    @Override
    public int getItemCount() {
        return search_Module.size();
    }

    @Override
    public int getItemViewType(int position) {
        return search_Module.get(position);
    }

    public void setData(AutoSearchList value, String key) {
        if (autoSearchList != null) {
            autoSearchList = null;
        }

        autoSearchList = value;
        KeyWord = key;
        initModule();
    }

    private void initModule() {
        // Cleared first so a second setData does not append to the old rows; null data leaves zero
        // rows.
        search_Module.clear();

        if (autoSearchList != null) {
            // A row is added when its result and item list are non-null, even if that list is
            // empty: with both present the rows are [1, 2], and with only the goods result they
            // are [2].
            if (autoSearchList.getAutoWordBrandResult() != null && autoSearchList.getAutoWordBrandResult().getItems() != null) {
                search_Module.add(SEARCH_AUTO_BRAND);
            }
            if (autoSearchList.getAutoWordResult() != null && autoSearchList.getAutoWordResult().getItems() != null) {
                search_Module.add(SEARCH_AUTO_GOODS);
            }
        }
    }

}
