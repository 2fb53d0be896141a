package com.renlavel.lottedutyfree.corner.filter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.viewholder.FilterKeyViewholder;

import java.util.ArrayList;

/**
 * 필터 목록 어댑터
 */
public class FilterKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filter groups in display order. The list is final and only mutated in place.
     */
    private final ArrayList<Filter> items = new ArrayList<>(300);

    /**
     * 필터 그룹 추가
     *
     * @param group the data to set
     */
    public void addGroup(Filter group) {
        items.add(group);
        // indexOf returns the first equal entry, which is the new last position when the group was
        // not already listed.
        notifyItemInserted(items.indexOf(group));
    }

    /**
     * 필터 목록 전체 삭제
     */
    public void clearGroups() {
        items.clear();
        notifyDataSetChanged();
    }

    public Filter getGroup(int position) {
        return items.get(position);
    }

    /**
     * 옵션의 코드와 타입이 일치하는 필터 검색
     *
     * @param value the option to match
     * @return the filter matching the value, or null
     */
    public Filter findGroup(FilterOption value) {
        for (Filter filter : items) {
            // Case-insensitive, and the first match wins. Returns null when no group's type equals
            // value.code.
            if (filter.type.equalsIgnoreCase(value.code)) {
                return filter;
            }
        }
        return null;
    }

    public ArrayList<Filter> copyGroups() {
        // Shallow copy: callers get a separate list, but the Filter objects are the same ones the
        // adapter shows.
        return (ArrayList<Filter>) items.clone();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshGroup(Filter filter) {
        // The filter must already be in items for the position to be valid.
        notifyItemChanged(items.indexOf(filter));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FilterKeyViewholder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FilterKeyViewholder.create(parent);
    }
}
