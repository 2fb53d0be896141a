/*
 * Renders the sort-and-filter bar above search results and turns its user actions into EventBus
 * posts rather than changing the results itself. bind() reads the search configuration to choose
 * either a two-option event sort list or a seven-option goods sort list. It then syncs the
 * out-of-stock toggle from the so_YN query parameter, shows the total count and the chosen sort
 * label, and rebuilds the filter chips. Choosing a sort, switching layout, removing or clearing
 * chips, tapping filter and tapping help each post their own event type. sortIndex, filterType and
 * lineLayout persist across binds of the same holder, so a rebind keeps the user's choice unless
 * the sort type changes or the item asks for a clear.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.Chip;
import com.renlavel.lottedutyfree.common.views.FilterContainer;
import com.renlavel.lottedutyfree.common.views.FilterToolbar;
import com.renlavel.lottedutyfree.corner.product.detail.DividerItem;
import com.renlavel.lottedutyfree.corner.product.model.HeaderItem;
import com.renlavel.lottedutyfree.search.data.ViewTypeChangeEvent;
import com.renlavel.lottedutyfree.search.data.Keyword;
import com.renlavel.lottedutyfree.search.data.ResultWrapper;
import com.renlavel.lottedutyfree.search.event.SearchTimeReporter;
import com.renlavel.lottedutyfree.search.data.TextItem;
import com.renlavel.lottedutyfree.search.data.ViewWrapper;
import com.renlavel.lottedutyfree.search.result.data.Result;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItem;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.event.ValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 검색 결과의 정렬·필터 옵션 바
 */
public class SearchResultFilterViewHolder extends SearchBaseViewHolder<FilterItem> implements FilterToolbar.FilterToolbarClickLisener, FilterContainer.OnFilterChangeListener, View.OnClickListener {

    @BindView(R.id.filter_toolbar)
    FilterToolbar filterToolbar;

    @BindView(R.id.filter_container)
    FilterContainer filterContainer;

    @BindView(R.id.btn_question)
    ImageView btnQuestion;

    /**
     * bind() hides this container, and with it the toggle, for event sort types and shows it for
     * goods.
     */
    @BindView(R.id.filter_exclude_outofstock_container)
    ViewGroup filterExcludeOutofstockContainer;

    @BindView(R.id.toggle_exclude_outofstock)
    ToggleButton toggleExcludeOutofstock;

    /**
     * Only one of the two divider lines is visible at a time: the dotted one while filter chips
     * are shown, the normal one otherwise.
     */
    @BindView(R.id.divider_normal_line)
    View dividerNormalLine;

    @BindView(R.id.divider_dotted_line)
    View dividerDottedLine;

    // Line(T)/Grid(F)
    // 라인 그리드 디폴트 라인
    private boolean lineLayout = true;

    /**
     * Sort keys posted to subscribers; entry i pairs with sortLabels[i], and bind() rebuilds both
     * lists together in each branch.
     */
    private List<String> sortValues;

    /**
     * Sort family recorded at the last bind, "EVENT" or "GOODS". It is null before the first bind,
     * which skips the reset check and makes the out-of-stock listener post nothing.
     */
    private String filterType;
    /**
     * Starts empty, so the sort dialog shows nothing until bind() fills it.
     */
    private String[] sortLabels = new String[0];

    /**
     * Position of the selected sort in sortLabels and sortValues; kept across binds and forced
     * back to 0 when it would fall outside the current list.
     */
    private int sortIndex = 0;

    private Context context;
    private Resources resources;

    /**
     * Listeners are attached once here; bind() later detaches and reattaches the toggle listener
     * while it syncs the checked state.
     */
    public SearchResultFilterViewHolder(View view) {
        super(view);
        context = view.getContext();
        resources = context.getResources();
        filterToolbar.setListener(this);
        filterContainer.setListener(this);
        sortValues = new ArrayList<>();
        btnQuestion.setOnClickListener(this);

        // outOfStockListener is a field initializer, which Java runs before this constructor body,
        // so it is already set here even though it is declared at the end of the class.
        toggleExcludeOutofstock.setOnCheckedChangeListener(outOfStockListener);
    }

    /**
     * Short sort labels.
     *
     * @return the string [ ]
     */
    private String[] buildShortSortLabels() {
        // Two labels for event results, in the same order as buildShortSortValues: best first,
        // newest second.
        return new String[]{
                resources.getString(R.string.search_result_sort_best),
                resources.getString(R.string.search_result_sort_new)
        };
    }

    /**
     * Full sort labels.
     *
     * @return the string [ ]
     */
    private String[] buildFullSortLabels() {
        // Seven labels matching buildFullSortValues entry for entry; index 0 is best order, the
        // only choice that shows the help button.
        return new String[]{
                resources.getString(R.string.search_result_sort_best),
                resources.getString(R.string.search_result_sort_buy_count),
                resources.getString(R.string.search_result_sort_low_price),
                resources.getString(R.string.search_result_sort_high_price),
                resources.getString(R.string.search_result_sort_high_discount),
                resources.getString(R.string.search_result_sort_grade),
                resources.getString(R.string.search_result_sort_new),
        };
    }

    private void showNormalDivider() {
        dividerNormalLine.setVisibility(View.VISIBLE);
        dividerDottedLine.setVisibility(View.GONE);
    }

    private void showDottedDivider() {
        dividerNormalLine.setVisibility(View.GONE);
        dividerDottedLine.setVisibility(View.VISIBLE);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.listitem_sorting, container, false);
        return new SearchResultFilterViewHolder(view);
    }

    /**
     * Rebuilds the chip row from filter groups stored under the string keys "0" to filterSize-1;
     * keys outside that range are never read.
     */
    private void bindFilterChips(int filterSize, HashMap<String, ArrayList<SearchFilter>> chips) {
        // Starts at -1 and grows by one per non-empty group, so any value above -1 means at least
        // one group has entries. Example: filterSize 3, with group "0" empty, "1" holding two
        // chips and "2" missing, ends at 0, so the chips are rebuilt.
        int selectedCount = -1;

        for (int i = 0; i < filterSize; i++) {
            ArrayList<SearchFilter> chipArrayList = chips.get(i + "");

            if (chipArrayList != null && chipArrayList.size() > 0) {
                selectedCount++;
            }
        }

        if (selectedCount > -1) {
            filterContainer.clearAllChips();

            for (int i = 0; i < filterSize; i++) {
                ArrayList<SearchFilter> chipArrayList = chips.get(i + "");

                if (chipArrayList != null && chipArrayList.size() > 0) {
                    for (SearchFilter chip : chipArrayList) {
                        String label = chip.name;
                        // Chips without a name are skipped, so a non-empty group can still add
                        // nothing.
                        if (label != null && label.length() > 0) {
                            filterContainer.addChip(chip);
                        }
                    }
                }
            }

            // If every chip was skipped, the row is hidden and the normal divider shown, as if no
            // filters were set.
            if (filterContainer.getChiipsSize() <= 0) {
                filterContainer.clearAllChips();
                filterContainer.setVisibility(View.GONE);
                showNormalDivider();
            } else {
                showDottedDivider();
            }
        } else {
            // No group has entries, so the chip row is emptied and hidden.
            showNormalDivider();
            filterContainer.clearAllChips();
            filterContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Values for event results, paired by index with buildShortSortLabels.
     */
    private List<String> buildShortSortValues() {
        List<String> sortValues = new ArrayList<>();
        sortValues.add("RANK/DESC");
        sortValues.add("DATE/DESC");
        return sortValues;
    }

    /*
     정렬 옵션
     RANK/DESC : 베스트순
     ORD_QTY/DESC : 판매량순
     SALE_UNT_PRC/ASC : 낮은가격순
     SALE_UNT_PRC/DESC : 높은가격순
     MO_DSCNT_RT/DESC : 할인율순
     AVG_SRC/DESC : 총평균평점순
     DATE/DESC : 신상품순
    */

    private List<String> buildFullSortValues() {
        // The order must stay aligned with buildFullSortLabels, because one dialog index selects
        // both the label and the value.
        List<String> sortValues = new ArrayList<>();
        sortValues.add("RANK/DESC");
        sortValues.add("ORD_QTY/DESC");
        sortValues.add("SALE_UNT_PRC/ASC");
        sortValues.add("SALE_UNT_PRC/DESC");
        sortValues.add("MO_DSCNT_RT/DESC");
        sortValues.add("AVG_SRC/DESC");
        sortValues.add("DATE/DESC");
        return sortValues;
    }

    @Override
    public void bind(FilterItem filterGroup) {
        // A null item leaves the whole bar as it was.
        if (filterGroup == null) {
            return;
        }

        // Detaching the listener stops the setChecked call below from posting a Keyword event as
        // if the user had tapped; it is reattached right after.
        toggleExcludeOutofstock.setOnCheckedChangeListener(null);
        if (searchConfig != null) {
            HashMap<String, String> query = searchConfig.params;
            if (query != null) {
                // The toggle is checked only when so_YN is "Y" in any letter case; an absent key
                // yields null and so leaves it unchecked. If searchConfig or its params are null,
                // the toggle keeps its previous state.
                toggleExcludeOutofstock.setChecked("Y".equalsIgnoreCase(query.get("so_YN")));
            }
        }
        toggleExcludeOutofstock.setOnCheckedChangeListener(outOfStockListener);

        Result.Data collectionData = filterGroup.getData();
        int filterSize = filterGroup.getFilterCount();
        HashMap<String, ArrayList<SearchFilter>> chips = filterGroup.getFilterData();


        // 이전 타입이랑 현재 타입이랑 다르면 sortIndex는 0으로 리셋
        if (!TextUtils.isEmpty(filterType) && !searchConfig.sortType.equals(filterType)) {
            sortIndex = 0;
        }

        // isClear is consumed here: setting it back to false means only this bind resets the sort,
        // not later rebinds of the same item.
        if (filterGroup.isClear) {
            sortIndex = 0;
            filterGroup.isClear = false;
        }

        // Any sortType containing "EVENT" gets the two-option list and hides the layout switch and
        // the out-of-stock toggle; every other type gets the seven-option goods list.
        if (searchConfig.sortType.contains("EVENT")) {
            filterType = "EVENT";
            sortLabels = buildShortSortLabels();
            sortValues = buildShortSortValues();

            filterToolbar.hideListItemType();
            filterExcludeOutofstockContainer.setVisibility(View.GONE);
        } else {
            filterType = "GOODS";
            sortLabels = buildFullSortLabels();
            sortValues = buildFullSortValues();

            filterToolbar.showListItemType();
            filterExcludeOutofstockContainer.setVisibility(View.VISIBLE);
        }

        // Keeps sortLabels[sortIndex] in range; for instance, an index of 4 with only the two
        // event labels becomes 0.
        if (sortIndex >= sortLabels.length) {
            sortIndex = 0;
        }

        // getTotalCount() must hold a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise.
        int totalCount = Integer.parseInt(collectionData.getTotalCount());

        filterToolbar.setTotalCount(totalCount);
        filterToolbar.setSortOption(sortLabels[sortIndex]);

        // The help button is shown for best order. bind() never hides it; only a dialog choice
        // other than index 0 does.
        if (sortIndex == 0) {
            btnQuestion.setVisibility(View.VISIBLE);
        }

        bindFilterChips(filterSize, chips);

        // 최초 바인딩 시 한 번만 실행
        if (!initialized) {
            initialized = true;
            // When AppConfig.locationEnabled is set, the timer is ended at once, its report is
            // posted as a ValueHolder a second later, and then the timer is restarted.
            if (AppConfig.locationEnabled) {
                SearchTimeReporter.getInstance().end();
                // postDelayed runs the task on the UI thread after 1000 ms; start() follows
                // report(), so the next measurement begins only after this one has been read.
                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ValueHolder(SearchTimeReporter.getInstance().report()));
                        SearchTimeReporter.getInstance().start();
                    }
                }, 1000);
            }
        }

    }

    private void showSortDialog() {
        if (sortLabels != null && sortLabels.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            final String[] items = new String[sortLabels.length];

            for (int i = 0; i < sortLabels.length; i++) {
                items[i] = sortLabels[i];
            }

            // checkedIndex is fixed when the dialog opens. Picking the already-selected option, or
            // an index beyond sortValues, only dismisses the dialog without posting anything.
            final int checkedIndex = sortIndex;
            builder.setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which != checkedIndex && which < sortValues.size()) {
                        sortIndex = which;
                        filterToolbar.setSortOption(sortLabels[sortIndex]);
                        // Example: picking index 2 in the goods list posts a TextItem carrying
                        // "SALE_UNT_PRC/ASC" and hides the help button.
                        EventBus.getDefault().post(new TextItem(sortValues.get(which)));
                        if (which == 0) {
                            btnQuestion.setVisibility(View.VISIBLE);
                        } else {
                            btnQuestion.setVisibility(View.GONE);
                        }
                    }
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }

    public void onClickFilter() {
        // Tapping the filter button only posts a HeaderItem; this holder changes none of its own
        // views.
        EventBus.getDefault().post(new HeaderItem());
    }

    /**
     * Left empty; the chip row is rebuilt only from filter data in bind().
     */
    @Override
    public void onFilterChange(ArrayList<Chip> chips) {
    }

    @Override
    public void onRemoveFilter(Chip chip) {
        // Only SearchFilter instances are forwarded for removal. Other Chip types are ignored.
        if (chip instanceof SearchFilter) {
            SearchFilter filterChip = (SearchFilter) chip;
            // The removed chip reaches subscribers wrapped in a ResultWrapper.
            EventBus.getDefault().post(new ResultWrapper(filterChip));
        }
    }

    @Override
    public void onClearFilter() {
        // The chip row is cleared and hidden locally before a DividerItem is posted to report the
        // clear.
        filterContainer.clearAllChips();
        filterContainer.setVisibility(View.GONE);
        EventBus.getDefault().post(new DividerItem());
    }

    @Override
    public void onClickLine() {
        // lineLayout guards against repeated taps: a ViewTypeChangeEvent with 106 is posted only
        // when switching from grid to line.
        if (lineLayout == false) {
            lineLayout = true;
            EventBus.getDefault().post(new ViewTypeChangeEvent(106));
        }
    }

    @Override
    public void onClickGrid() {
        // Likewise, 107 is posted only when switching from line to grid.
        if (lineLayout == true) {
            lineLayout = false;
            EventBus.getDefault().post(new ViewTypeChangeEvent(107));
        }
    }

    /**
     * Search results have a list (106) and a thumbnail (107) layout only, so the big-image choice
     * changes nothing here.
     */
    @Override
    public void onClickBigImage() {
    }

    @Override
    public void onClickOption() {
        showSortDialog();
    }

    @Override
    public void onClick(View view) {
        // In this class only btnQuestion registers this holder as its click listener, so
        // subscribers receive the help button wrapped in a ViewWrapper.
        ViewWrapper viewWrapper = new ViewWrapper(view);
        EventBus.getDefault().post(viewWrapper);
    }

    /**
     * Posts the out-of-stock choice as a Keyword of "Y" or "N", but only for goods results; when
     * filterType is null or "EVENT", nothing is sent.
     */
    CompoundButton.OnCheckedChangeListener outOfStockListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if ("GOODS".equalsIgnoreCase(filterType)) {
                EventBus.getDefault().post(new Keyword(isChecked ? "Y" : "N"));
            }
        }
    };
}
