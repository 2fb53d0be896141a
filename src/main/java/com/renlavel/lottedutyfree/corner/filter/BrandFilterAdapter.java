/*
 * Extends the filter row adapter with a sticky first row that holds the brand tabs. The current
 * tab index is kept here. Each tab holder gets a relay listener when it attaches; the relay stores
 * the tapped index and passes it to the outer listener. Each bind then pushes the stored index
 * back into the tab holder.
 */
package com.renlavel.lottedutyfree.corner.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.corner.filter.viewholder.BrandFilterTabViewHolder;

/**
 * 브랜드 필터 목록 어댑터 (첫 행의 탭 헤더를 고정)
 */
public class BrandFilterAdapter extends FilterAdapter implements StickyHeaders {

    private int selectedTab = 0;
    private BrandFilterTabViewHolder.TabSelectListener tabListener;

    /**
     * Recycled tab holders rebind from selectedTab, so the index must be stored before it is
     * forwarded; with no outer listener set, only the stored value changes.
     */
    private BrandFilterTabViewHolder.TabSelectListener tabSelectionRelay = new BrandFilterTabViewHolder.TabSelectListener() {
        @Override
        public void onTabSelected(int index) {
            selectedTab = index;
            if (tabListener != null)
                tabListener.onTabSelected(selectedTab);
        }
    };

    public void setTabListener(BrandFilterTabViewHolder.TabSelectListener listener) {
        tabListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof BrandFilterTabViewHolder)
            ((BrandFilterTabViewHolder) holder).bindTab(selectedTab);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BrandFilterTabViewHolder)
            ((BrandFilterTabViewHolder) holder).setListener(tabSelectionRelay);
    }

    @Override
    public boolean isStickyHeader(int position) {
        return position == 0; // the tab header is top sticky
    }
}
