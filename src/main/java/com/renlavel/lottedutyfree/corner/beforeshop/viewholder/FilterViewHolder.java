/*
 * Binds the sorting-and-filter row of the before-shop corner list. Each bind copies the row
 * model's layout type, total count and current sort label into the toolbar, and rebuilds one chip
 * per selected filter option. User actions do not change the list here: toolbar and chip actions
 * post events on the default EventBus (layout change, filter open, chip clear, chip removal, sort
 * change) for a subscriber to handle. The bound BeforeShopFilter is kept in a field so the sort
 * dialog can read its options and write back the chosen one.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.views.Chip;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopFilter;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.event.SortOptionChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 정렬 및 필터링 줄
 */
public class FilterViewHolder extends CornerViewHolder<BeforeShop> implements FilterToolbar.FilterToolbarClickLisener, FilterContainer.OnFilterChangeListener {

    @BindView(R.id.filter_toolbar)
    FilterToolbar filterToolbar;

    @BindView(R.id.filter_container)
    FilterContainer filterContainer;

    @BindView(R.id.divider_normal_line)
    View dividerNormalLine;

    @BindView(R.id.divider_dotted_line)
    View dividerDottedLine;

    /**
     * Row model from the latest bindItem call. showSortDialog and selectSortOption read and write
     * its sort state, so they must not run before a bind.
     */
    BeforeShopFilter filterItem;

    public FilterViewHolder(View itemView) {
        super(itemView);
        // No bind step shows the question mark again, so it stays hidden for this holder's whole
        // life.
        filterToolbar.hideQuestionMark();
    }

    public static CornerViewHolder<BeforeShop> createViewHolder(ViewGroup vg) {
        // attachToRoot is false because the list attaches the returned holder's view, not this
        // method.
        View v = LayoutInflater.from(vg.getContext()).inflate(R.layout.listitem_sorting, vg, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void bindItem(BeforeShop data, CornerItem cornerItem) {
        // Throws ClassCastException if this holder is bound to any corner item other than a
        // BeforeShopFilter.
        filterItem = (BeforeShopFilter) cornerItem;
        // The stored sort choice is pushed to the toolbar label only when sort options are present
        // and a choice is already held.
        if (filterItem.sortOptions != null && filterItem.sortOptions != null
                && filterItem.sortOptions.size() > 0 && filterItem.selected != null) {
            if (filterItem.selected == null) {
                filterItem.selected = filterItem.sortOptions.get(0);
            }
            selectSortOption(filterItem.selected);
        }

        filterToolbar.setLayoutType(filterItem.layoutType);
        filterToolbar.setTotalCount(filterItem.totalCount);
        // One chip per selected option of every filter.
        ArrayList<FilterOption> selected = new ArrayList<>();
        // A null filter list yields an empty selection, which updateChips turns into a hidden chip
        // bar with the normal divider.
        if (filterItem.values != null) {
            for (Filter filter : filterItem.values) {
                filter.addSelectedTo(selected);
            }
        }
        updateChips(selected);
        filterContainer.setListener(this);
        filterToolbar.setListener(this);
    }

    @Override
    public void onClearFilter() {
        // The event carries no data; which filters to clear is left to the subscriber.
        EventBus.getDefault().post(new FilterChipClearEvent());
    }

    /** The big-image layout (type 2) of the toolbar's layout switch. */
    @Override
    public void onClickBigImage() {
        EventBus.getDefault().post(new LayoutChangeEvent(2));
    }

    /**
     * Posts a FilterClickEvent with no payload.
     */
    public void onClickFilter() {
        EventBus.getDefault().post(new FilterClickEvent());
    }

    @Override
    public void onClickGrid() {
        // Posts layout type 1 for the grid button.
        EventBus.getDefault().post(new LayoutChangeEvent(1));

    }

    @Override
    public void onClickLine() {
        // Posts layout type 0 for the line button.
        EventBus.getDefault().post(new LayoutChangeEvent(0));

    }

    @Override
    public void onClickOption() {
        showSortDialog();
    }

    @Override
    public void onRemoveFilter(Chip chip) {
        // Only a FilterChip carries an option, so other Chip types are ignored. The removed chip's
        // option is posted wrapped in the product-detail FilterItem event.
        if (chip instanceof FilterChip) {
            FilterChip filterChip = (FilterChip) chip;
            EventBus.getDefault().post(new com.renlavel.lottedutyfree.corner.product.detail.FilterItem(filterChip.option));
        }
    }

    /**
     * Chip changes reported by the container are ignored here, because chips are rebuilt from
     * filterItem on each bind.
     */
    @Override
    public void onFilterChange(ArrayList<Chip> chips) {
    }

    /**
     * A null or empty list clears and hides the container and shows the solid divider. Otherwise
     * the dotted divider is shown and all chips are rebuilt.
     */
    private void updateChips(ArrayList<FilterOption> filters) {
        if (filters == null || filters.size() == 0) {
            filterContainer.clearAllChips();
            filterContainer.hide();
            showNormalDivider();
        }else{
            showDottedDivider();
            // The scroll offset is read before the chips are cleared and reapplied after they are
            // re-added, so a rebind does not send the chip bar back to its start.
            int previousPos = filterContainer.getScrollChipX();
            filterContainer.clearAllChips();
            for (FilterOption filter : filters) {
                filterContainer.addChip(new FilterChip(filter));
            }
            filterContainer.scrollToChip(previousPos);
        }
    }

    private void showDottedDivider() {
        dividerNormalLine.setVisibility(View.GONE);
        dividerDottedLine.setVisibility(View.VISIBLE);
    }

    private void showNormalDivider() {
        dividerNormalLine.setVisibility(View.VISIBLE);
        dividerDottedLine.setVisibility(View.GONE);
    }

    private void showSortDialog() {
        // Does nothing when there are no sort options.
        if (filterItem.sortOptions != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            List<CmCodeInfo> sortOptions = filterItem.sortOptions;
            final String items[] = new String[sortOptions.size()];
            int selected = 0;
            for (int i = 0; i < sortOptions.size(); i++) {
                items[i] = sortOptions.get(i).comCdTrns;
            }

            // The checked row is the index of the current choice, or 0 when it is not in the list.
            // For example, a choice at index 2 of 4 options checks the third row.
            if (filterItem.sortOptions.contains(filterItem.selected)) {
                selected = filterItem.sortOptions.indexOf(filterItem.selected);
            }

            // The anonymous listener needs an effectively final copy of the checked index.
            final int finalChecked = selected;
            builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Tapping the already checked row only dismisses the dialog. A different row
                    // first updates the model and toolbar label, then posts the chosen CmCodeInfo.
                    if (which != finalChecked) {
                        CmCodeInfo selectedSort = filterItem.sortOptions.get(which);
                        selectSortOption(selectedSort);
                        EventBus.getDefault().post(new SortOptionChangeEvent(selectedSort));
                    }
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }

    private void selectSortOption(CmCodeInfo codeInfo) {
        // Keeps the model and the toolbar label in step. codeInfo must not be null, since its
        // comCdTrns is read.
        filterItem.selected = codeInfo;
        filterToolbar.setSortOption(codeInfo.comCdTrns);
    }
}
