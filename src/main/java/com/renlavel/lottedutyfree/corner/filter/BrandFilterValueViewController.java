/*
 * Shows the brand filter in multi-select mode as a sticky tab header, one language list of brand
 * rows and a notice footer. Rows are built on each bind from the brand group's options (English)
 * and globalOptions (Korean), and switching tabs swaps which list follows the header. The
 * adapter's tab relay calls onTabSelected here. Clearing marks every option in both lists
 * unselected, not only the options in the visible list.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.corner.filter.model.BrandFilter;
import com.renlavel.lottedutyfree.corner.filter.model.BrandTabRow;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;
import com.renlavel.lottedutyfree.corner.filter.model.NoticeRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;
import com.renlavel.lottedutyfree.corner.filter.viewholder.BrandFilterTabViewHolder;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.util.ItemClickSupport;

import java.util.ArrayList;

public class BrandFilterValueViewController extends FilterValueViewController implements BrandFilterTabViewHolder.TabSelectListener {

    ArrayList<FilterRow> englishItems;
    ArrayList<FilterRow> koreanItems;
    BrandTabRow headerItem = new BrandTabRow();
    NoticeRow footerItem = new NoticeRow();
    /**
     * This controller's own copy of the tab index; tapping the tab already recorded here does
     * nothing.
     */
    int selectedTab = 0;

    public BrandFilterValueViewController(Context context, View rootView) {
        super(context, rootView);
    }

    private void clearItemSelection(ArrayList<FilterRow> items) {
        for (int i = 0; i < items.size(); i++) {
            FilterRow row = items.get(i);
            if (row instanceof OptionRow) {
                OptionRow option = (OptionRow) row;
                option.option.selected = false;
            }
        }
    }

    @Override
    public void onTabSelected(int index) {
        if (selectedTab != index) {
            selectedTab = index;
            // Index 0 maps to the English rows and 1 to the Korean rows. Both list calls work from
            // position 1, just after the header row. Any other index is stored but changes no
            // rows.
            if (selectedTab == 0) {
                replaceItems(1, englishItems);
                addItems(1, koreanItems);
            } else if (selectedTab == 1) {
                replaceItems(1, koreanItems);
                addItems(1, englishItems);
            }
        }
    }

    @Override
    protected void initRecyclerView(Context context) {
        ItemClickSupport.detach(recyclerView);
        // Replaces the plain adapter built by the base class. This runs inside the base
        // constructor, so it can't rely on this class's own field initializers, which haven't run
        // yet.
        adapter = new BrandFilterAdapter();
        ((BrandFilterAdapter) adapter).setTabListener(this);
        recyclerView.setItemAnimator(null);
        StickyHeadersLinearLayoutManager<BrandFilterAdapter> layout = new StickyHeadersLinearLayoutManager<>(context);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.from(recyclerView).setOnItemClickListener(this);
    }

    @Override
    public void bindFilterGroup(Filter group) {
        setTitle(group.title);
        addItem(headerItem);
        // The cast needs a BrandFilter; the key controller only opens this screen for such groups.
        BrandFilter brandFilter = (BrandFilter) group;
        englishItems = new ArrayList<>(brandFilter.options.size());
        for (int i = 0; i < brandFilter.options.size(); i++) {
            FilterOption option = brandFilter.options.get(i);
            OptionRow row = new OptionRow(option);
            englishItems.add(row);
        }
        koreanItems = new ArrayList<>(brandFilter.globalOptions.size());
        for (int i = 0; i < brandFilter.globalOptions.size(); i++) {
            FilterOption option = brandFilter.globalOptions.get(i);
            OptionRow row = new OptionRow(option);
            koreanItems.add(row);
        }
        // Only the current locale's list is added at first, giving the order header, brand rows,
        // footer.
        if (LocaleManager.isEn()) {
            setItems(englishItems);
        } else {
            setItems(koreanItems);
        }
        addItem(footerItem);
    }

    @OnClick
    @Override
    public void onClickClearSelection() {
        if (englishItems != null)
            clearItemSelection(englishItems);
        if (koreanItems != null)
            clearItemSelection(koreanItems);
        // Notifies every row, header and footer included, since options in both lists may have
        // changed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
