/*
 * Holds a flat list of filter rows for a RecyclerView and keeps the view informed of each change.
 * Every mutator edits the list first and then posts the matching insert, remove or change notice.
 * Each row's itemType chooses its view holder, and only filter value rows are bound to data.
 * Selection is stored on each FilterValueItem's filter, which clearSelection resets and
 * findFirstSelectItem reads.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterListItem;
import com.renlavel.lottedutyfree.corner.filter.viewholder.BrandFilterTabViewHolder;
import com.renlavel.lottedutyfree.corner.filter.viewholder.FilterNoticeViewHolder;
import com.renlavel.lottedutyfree.corner.filter.viewholder.FilterValueViewholder;

import java.util.ArrayList;

public class FilterValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEWTYPE_FILTER_VALUE = 1;
    public static final int VIEWTYPE_BRAND_TAB = 2;
    public static final int VIEWTYPE_FILTER_NOTICE = 3;

    /**
     * Shared backing list; adapter positions are indexes into it.
     */
    private final ArrayList<FilterListItem> items = new ArrayList<>(1100);

    public void addItem(FilterListItem item) {
        items.add(item);
        // indexOf finds the first equal element, so if the item was already present, the earlier
        // position is reported.
        notifyItemInserted(items.indexOf(item));
    }

    public void addItems(ArrayList<FilterListItem> additionalItems) {
        // Captured before addAll so the range starts at the first appended row.
        int position = items.size();
        int len = additionalItems.size();
        items.addAll(additionalItems);
        notifyItemRangeInserted(position, len);
    }

    public void clear() {
        int removedCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, removedCount);
    }

	public void clearSelection() {
		for(int i = 0; i < items.size(); i++) {
			FilterListItem item = items.get(i);
			if (item instanceof FilterValueItem) {
				((FilterValueItem) item).filter.isSelected = false;
				// Every value row is refreshed, whether or not it was selected.
				notifyItemChanged(i);
			}
		}
	}

	public FilterValueItem findFirstSelectItem() {
		for(int i = 0; i < items.size(); i++) {
			FilterListItem item = items.get(i);
			if (item instanceof FilterValueItem) {
				FilterValueItem valueItem = (FilterValueItem)item;
				if (valueItem.filter.isSelected) {
					return valueItem;
				}
			}
		}
		// Null when no value row is selected or the list is empty.
		return null;
	}

    public FilterListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FilterListItem item = getItem(position);
        // Relies on itemType holding one of the VIEWTYPE constants.
        return item.itemType;
    }

    public void insertItems(int position, ArrayList<FilterListItem> subItems) {
        items.addAll(position, subItems);
        notifyItemRangeInserted(position, subItems.size());
    }

    public void notifyItemChanged(FilterListItem item) {
        notifyItemChanged(items.indexOf(item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Tab and notice holders get no bind call.
		if (holder instanceof FilterValueViewholder) {
			((FilterValueViewholder) holder).bindView(items.get(position));
		}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
		    case VIEWTYPE_FILTER_VALUE:
		        return FilterValueViewholder.newInstance(parent);

			case VIEWTYPE_BRAND_TAB:
				return BrandFilterTabViewHolder.newInstance(parent);

			case VIEWTYPE_FILTER_NOTICE:
                return FilterNoticeViewHolder.newInstance(parent);

			// Unknown types fall back to a filter value row.
			default:
				return FilterValueViewholder.newInstance(parent);
		}
    }

    public void removeItems(int firstPosition, ArrayList<FilterListItem> target) {
        // Removes every element equal to any target item, but the notice covers target.size() rows
        // from firstPosition, so target must be one contiguous run starting there.
        items.removeAll(target);
        notifyItemRangeRemoved(firstPosition, target.size());
    }
}
