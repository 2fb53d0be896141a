/*
 * Shows a filter toolbar with a total count and a scrollable row of chips, one for each selected
 * option across the corner's filters. Toolbar actions become EventBus events: clear posts
 * FilterChipClearEvent, and the layout buttons post LayoutChangeEvent with 0 for line, 1 for grid
 * and 2 for big image. Removing a chip posts a FilterItem that wraps that chip's option. Each bind
 * rebuilds the chips and sets this holder as the listener of both the toolbar and the chip
 * container.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.Chip;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsFilterItem;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GoodsFilterViewHolder<T> extends CornerViewHolder<T> implements FilterToolbar.FilterToolbarClickLisener, FilterContainer.OnFilterChangeListener {

    @BindView(R.id.filter_toolbar)
    FilterToolbar filterToolbar;
    @BindView(R.id.filter_container)
    FilterContainer filterContainer;
    @BindView(R.id.divider_normal_line)
    View dividerNormalLine;
    @BindView(R.id.divider_dotted_line)
    View dividerDottedLine;

    /**
     * Holds the corner item from the most recent bind.
     */
    GoodsFilterItem filterItem;

    /**
     * The toolbar is used right after super, so the bound views must already be in place when
     * super returns.
     */
    public GoodsFilterViewHolder(View view) {
        super(view);
        filterToolbar.hideListItemType();
        filterToolbar.hideSortOption();
        filterToolbar.hideQuestionMark();
    }

    private void showFilterChips(ArrayList<FilterOption> filters) {
        // A dotted divider shows when there are chips, a normal one when there are none.
        boolean hasFilters = filters != null && filters.size() != 0;

        if (hasFilters) {
            showDottedLine();
        } else {
            showNormalLine();
        }

        if (filters == null || filters.size() == 0) {
            filterContainer.clearAllChips();
            filterContainer.hide();
        } else {
            // The chip scroll position is read before the chips are cleared and restored after
            // they are added again, so a rebind doesn't jump back to the first chip.
            int scrollToChip = filterContainer.getScrollChipX();
            filterContainer.clearAllChips();

            for (FilterOption option : filters) {
                FilterChip chip = new FilterChip(option);
                filterContainer.addChip(chip);
            }
            filterContainer.scrollToChip(scrollToChip);
        }
    }

    private void showNormalLine() {
        dividerNormalLine.setVisibility(View.VISIBLE);
        dividerDottedLine.setVisibility(View.GONE);
    }

    public static <T> GoodsFilterViewHolder<T> create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sorting, parent, false);
        return new GoodsFilterViewHolder(view);
    }

    private void showDottedLine() {
        dividerNormalLine.setVisibility(View.GONE);
        dividerDottedLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindItem(T item, CornerItem cornerItem) {
        filterItem = (GoodsFilterItem) cornerItem;
        // The corner item must be a GoodsFilterItem; the cast throws ClassCastException otherwise.
        filterToolbar.setTotalCountForGoodsBenefit(filterItem.totalCount);
        // One chip per selected option of every filter.
        ArrayList<FilterOption> selected = new ArrayList<>();
        if (filterItem.values != null) {
            for (Filter filter : filterItem.values) {
                // Each filter appends its selected options, so two filters with two and one
                // selected options give three chips. A null filter list gives no chips.
                filter.addSelectedTo(selected);
            }
        }
        showFilterChips(selected);
        filterToolbar.setListener(this);
        filterContainer.setListener(this);
    }

    @Override
    public void onClickOption() {

    }

    @Override
    public void onClearFilter() {
        EventBus.getDefault().post(new FilterChipClearEvent());
    }

    @Override
    public void onClickGrid() {
        EventBus.getDefault().post(new LayoutChangeEvent(1));
    }

    @Override
    public void onClickLine() {
        EventBus.getDefault().post(new LayoutChangeEvent(0));
    }

    /** The big-image layout (type 2) of the toolbar's layout switch. */
    @Override
    public void onClickBigImage() {
        EventBus.getDefault().post(new LayoutChangeEvent(2));
    }

    /**
     * Posts FilterClickEvent, which asks for the filter screen.
     */
    public void onClickFilter() {
        EventBus.getDefault().post(new FilterClickEvent());

    }

    @Override
    public void onFilterChange(ArrayList<Chip> newChips) {

    }

    @Override
    public void onRemoveFilter(Chip chip) {

        // Chips that are not FilterChip instances are ignored on removal.
        if (chip instanceof FilterChip) {
            FilterChip filterChip = (FilterChip) chip;
            EventBus.getDefault().post(new com.renlavel.lottedutyfree.corner.product.detail.FilterItem(filterChip.option));
        }
    }
}
