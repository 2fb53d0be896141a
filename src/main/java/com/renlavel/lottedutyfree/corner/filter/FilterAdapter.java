/*
 * Backs a RecyclerView list of filter rows held in one in-memory list, turning each row's viewType
 * into a holder and keeping RecyclerView in step by sending a matching notify call after every
 * change. Option rows carry a FilterOption whose selected flag this adapter can read and reset.
 * Rows are only bound when they land in a FilterValueViewholder, so tab and notice rows show what
 * their holders set up at creation.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;
import com.renlavel.lottedutyfree.corner.filter.viewholder.BrandFilterTabViewHolder;
import com.renlavel.lottedutyfree.corner.filter.viewholder.FilterNoticeViewHolder;
import com.renlavel.lottedutyfree.corner.filter.viewholder.FilterValueViewholder;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Presized to hold 1100 rows before the backing array has to grow.
     */
    private final ArrayList<FilterRow> items = new ArrayList<>(1100);

    public void addItem(FilterRow item) {
        items.add(item);
        // The notified position is the first index whose element equals the item, found after the
        // add.
        notifyItemInserted(items.indexOf(item));
    }

    public void addItems(ArrayList<FilterRow> option) {
        // The start is read before addAll so the inserted range begins at the old end of the list.
        int start = items.size();
        int itemCount = option.size();
        items.addAll(option);
        notifyItemRangeInserted(start, itemCount);
    }

    public void clear() {
        // The size is taken before clearing, since afterwards it is always zero.
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void clearSelection() {
        int i = 0, size = items.size();

        for (; i < size; i++) {
            FilterRow row = items.get(i);

            // Only option rows have a selection, and each one is redrawn whether or not it was
            // selected.
            if (row instanceof OptionRow) {
                ((OptionRow) row).option.selected = false;
                notifyItemChanged(i);
            }
        }
    }

    @Nullable
    public OptionRow getSelectedItem() {
        // Scans from the top and returns the first option row whose option is selected, or null
        // when none is.
        int i = 0, size = items.size();

        for (; i < size; i++) {
            FilterRow row = items.get(i);

            if (row instanceof OptionRow && ((OptionRow) row).option.selected) {
                return (OptionRow) row;
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Comes from the row itself: 1 for option rows, 2 for brand tab rows, 3 for notice rows, 0
        // for a plain FilterRow.
        return getItem(position).viewType;
    }

    public FilterRow getItem(int position) {
        return items.get(position);
    }

    public void insertItems(int pos, ArrayList<FilterRow> orivalues) {
        // Rows at pos and after shift down by the inserted count.
        items.addAll(pos, orivalues);
        notifyItemRangeInserted(pos, orivalues.size());
    }

    public void updateItem(FilterRow item) {
        notifyItemChanged(items.indexOf(item));
    }

    public void removeItems(int pos, ArrayList<FilterRow> orivalues) {
        // removeAll drops every equal element wherever it sits, while the notice reports one block
        // starting at pos, so the rows must sit together from pos for the two to agree.
        items.removeAll(orivalues);
        notifyItemRangeRemoved(pos, orivalues.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Brand tab and notice holders get no per-row binding here.
        if(holder instanceof FilterValueViewholder){
            ((FilterValueViewholder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return FilterValueViewholder.create(parent);
            case 2:
                return BrandFilterTabViewHolder.create(parent);
            case 3:
                return FilterNoticeViewHolder.create(parent);
        }
        // Any other view type, including 0, gets a value holder.
        return FilterValueViewholder.create(parent);
    }
}
