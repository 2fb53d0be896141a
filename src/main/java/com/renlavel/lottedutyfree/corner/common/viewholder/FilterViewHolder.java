/*
 * Renders a FilterItem as the sort and filter bar: the sort label, the layout switch, the result
 * count, the active filter chips and an exclude-out-of-stock toggle. User actions go out as
 * EventBus events; only the sort pick and the toggle state are written straight into the bound
 * item. Each bind re-applies every view and re-attaches the listeners, so the listeners act on the
 * most recently bound item.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.views.Chip;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.model.FilterItem;
import com.renlavel.lottedutyfree.corner.common.event.SortOptionChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.OnOutOfStockChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent;
import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilterViewHolder<T> extends CornerViewHolder<T> implements FilterToolbar.FilterToolbarClickLisener, FilterContainer.OnFilterChangeListener {

	@BindView(R.id.filter_toolbar)
	FilterToolbar filterToolbar;

	@BindView(R.id.filter_container)
	FilterContainer filterContainer;

	@BindView(R.id.filter_exclude_outofstock_container)
	ViewGroup filterExcludeOutofstockContainer;

	@BindView(R.id.toggle_exclude_outofstock)
	ToggleButton toggleExcludeOutofstock;

	@BindView(R.id.divider_normal_line)
	View dividerNormalLine;

	@BindView(R.id.divider_dotted_line)
	View dividerDottedLine;

	/**
	 * Item from the latest bind; the dialog and toggle callbacks read it, so they need bindItem to
	 * have run first.
	 */
	FilterItem item;

	public FilterViewHolder(View itemView) {
		super(itemView);
		filterToolbar.hideQuestionMark(); // 필터 물음표 제거
	}

	/**
	 * The normal line shows when there are no chips, and the dotted line shows when there are; see
	 * showFilterChips.
	 */
	private void showNormalDivider() {
		dividerNormalLine.setVisibility(View.VISIBLE);
		dividerDottedLine.setVisibility(View.GONE);
	}

	private void showDottedDivider() {
		dividerNormalLine.setVisibility(View.GONE);
		dividerDottedLine.setVisibility(View.VISIBLE);
	}

	public static <T> CornerViewHolder<T> create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sorting, parent, false);
		return new FilterViewHolder<>(view);
	}

	@Override
	public void bindItem(T data, CornerItem item) {
		this.item = (FilterItem) item;

		List<CmCodeInfo> options = this.item.sortOptions;
		if (options != null && options.size() > 0) {
			CmCodeInfo selected = this.item.selected;
			// With no saved pick, the first option is shown, and applySortOption also stores it in
			// the item.
			if (null == selected) {
				selected = this.item.sortOptions.get(0);
			}

			applySortOption(selected);
		}

		filterToolbar.setLayoutType(this.item.layoutType);
		filterToolbar.setTotalCount(this.item.totalCount);
		showFilterChips(this.item.values);
		// The toggle row appears only once setExcludeOutOfStock has been called on the item.
		filterExcludeOutofstockContainer.setVisibility(this.item.isShowExcludeOutOfStock() ? View.VISIBLE : View.GONE);
		filterToolbar.setListener(this);
		filterContainer.setListener(this);
		// Replaced on every bind; the callback reads FilterViewHolder.this.item, so it updates
		// whichever item is bound when it fires.
		toggleExcludeOutofstock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				FilterViewHolder.this.item.setSelectOutOfStock(isChecked);
				EventBus.getDefault().post(new OnOutOfStockChangeEvent());
			}
		});
	}

	/**
	 * Rebuilds the chips from scratch on each bind. It saves the chip strip's scroll before
	 * clearing and restores it afterward, so a rebind does not jump the strip back to the start. A
	 * null list and an empty list are treated the same.
	 */
	private void showFilterChips(ArrayList<FilterOption> filters) {
		if (filters == null || filters.size() == 0) {
			filterContainer.clearAllChips();
			filterContainer.hide();
			showNormalDivider();
		}
		else {
			showDottedDivider();

			int scrollPosition = filterContainer.getScrollChipX();
			filterContainer.clearAllChips();
			for (FilterOption option : filters) {
				filterContainer.addChip(new FilterChip(option));
			}

			filterContainer.scrollToChip(scrollPosition);
		}
	}

	private void showSortDialog() {
		// Does nothing when there are no sort options.
		if (item.sortOptions != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());

			List<CmCodeInfo> list = item.sortOptions;
			String[] values = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				values[i] = list.get(i).comCdTrns;
			}

			// Falls back to row 0 when the stored pick is not in the list.
			int checkedIndex = 0;
			if (item.sortOptions.contains(item.selected)) {
				checkedIndex = item.sortOptions.indexOf(item.selected);
			}

			final int current = checkedIndex;
			// Choosing the row that is already checked only closes the dialog. For example, with
			// the second option selected, tapping row 1 posts nothing, while tapping row 0 applies
			// that option and posts SortOptionChangeEvent.
			builder.setSingleChoiceItems(values, checkedIndex, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which != current) {
						CmCodeInfo selected = item.sortOptions.get(which);
						applySortOption(selected);
						EventBus.getDefault().post(new SortOptionChangeEvent(selected));
					}

					dialog.dismiss();
				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * Stores the pick in the item and shows its comCdTrns label in the toolbar; info must not be
	 * null.
	 */
	private void applySortOption(CmCodeInfo info) {
		item.selected = info;
		filterToolbar.setSortOption(info.comCdTrns);
	}

	@Override
	public void onClickOption() {
		showSortDialog();
	}

	/**
	 * Posts layout code 0 for line and 1 for grid, which match how FilterItem.isSisngleLine and
	 * isGridType read layoutType.
	 */
	@Override
	public void onClickLine() {
		EventBus.getDefault().post(new LayoutChangeEvent(0));
	}

	@Override
	public void onClickGrid() {
		EventBus.getDefault().post(new LayoutChangeEvent(1));
	}

	/** The big-image layout (type 2) of the toolbar's layout switch. */
	@Override
	public void onClickBigImage() {
		EventBus.getDefault().post(new LayoutChangeEvent(2));
	}

	public void onClickFilter() {
		EventBus.getDefault().post(new FilterClickEvent());
	}

	@Override
	public void onClearFilter() {
		EventBus.getDefault().post(new FilterChipClearEvent());
	}

	/**
	 * Only FilterChip instances are forwarded. The event is a different FilterItem class, written
	 * in full because the model FilterItem is imported here under the same simple name.
	 */
	@Override
	public void onRemoveFilter(Chip chip) {
		if (chip instanceof FilterChip) {
			FilterChip filterChip = (FilterChip) chip;
			EventBus.getDefault().post(new com.renlavel.lottedutyfree.corner.product.detail.FilterItem(filterChip.option));
		}
	}

	@Override
	public void onFilterChange(ArrayList<Chip> selectFilterList) {
	}
}
