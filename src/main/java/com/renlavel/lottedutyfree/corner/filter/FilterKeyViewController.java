/*
 * Drives the list of filter groups (category, brand, and groups made by createFilterGroup) and the
 * value screen that opens on top of it. bind() wires the views and adapter, and it must run before
 * the show methods, which use the views it stores. Subclasses fill groups through the set*Filters
 * helpers and addFilterGroup. Tapping a group builds a fresh value controller over contentView.
 * When that screen applies, onGroupChanged folds its choice into the group, refreshes the row and
 * hands the callback a copy of all groups. A category choice also clears the brand group's
 * selection.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.BrndFilter;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.common.data.filter.FilterDtlInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;
import com.renlavel.lottedutyfree.corner.beforeshop.BeforeShopFilterValueController;
import com.renlavel.lottedutyfree.corner.filter.model.BrandFilter;
import com.renlavel.lottedutyfree.corner.filter.model.CategoryFilter;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.util.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 카테고리, 브랜드, 가격 등의 필터 목록 화면
 */
public abstract class FilterKeyViewController<T> implements ItemClickSupport.OnItemClickListener {

    @BindView(R.id.rv_detail_search)
    RecyclerView recyclerView;
    @BindView(R.id.title_linear)
    TextView title;

    protected View rootView;
    protected View contentView;
    protected FilterKeyAdapter adapter = new FilterKeyAdapter();
    protected FilterValueViewController valueController;
    protected Context context;

    private Callback callback;
    /**
     * Stays null until setSelection is called; hasSelection reports on it, and reset clears it
     * along with the groups.
     */
    private T selection = null;

    protected CategoryFilter categoryGroup = CategoryFilter.createCategoryFilter();
    protected BrandFilter brandGroup = BrandFilter.createBrandFilter();
    /**
     * Replaced in the constructor with the localized title that createFilterGroup gives to price
     * range groups.
     */
    protected String priceRangeName = "";

    public FilterKeyViewController(Context context) {
        this.context = context;
        categoryGroup.setTitle(context.getString(R.string.detail_search_category));
        brandGroup.setTitle(context.getString(R.string.detail_search_brand));
        priceRangeName = context.getString(R.string.filter_price_range_name);
    }

    public abstract void bindSelection(T value);

    /**
     * 선택한 필터의 값 선택 화면을 연다
     *
     * @param view the clicked view
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View view) {
        // A new value controller is made on every tap, so state from an earlier open is dropped.
        // Brand groups get multi-select mode 2 and others single-select mode 1.
        Filter group = adapter.getGroup(position);
        // 2: 브랜드 필터 모드, 1: 일반 필터 모드
        if (group instanceof BrandFilter) {
            valueController = new BrandFilterValueViewController(context, contentView);
            valueController.setKeyController(this);
            valueController.open(group, 2);
        } else {
            valueController = new BeforeShopFilterValueController(context, contentView);
            valueController.setKeyController(this);
            valueController.open(group, 1);
        }
        // The hook runs after the value screen is already open and filled.
        onGroupAdded(adapter.getGroup(position));
    }

    // 하위 클래스에서 필요 시 재정의
    public void onGroupAdded(Filter group) {
    }

    /**
     * 필터 목록에 필터 그룹 추가
     *
     * @param group the data to set
     */
    public void addFilterGroup(Filter group) {
        adapter.addGroup(group);
    }

    /**
     * 필터 변경 내역을 반영하고 콜백에 알림
     *
     * @param group the data that is updated
     */
    public void onGroupChanged(Filter group) {
        updateGroup(group);
        if (callback != null)
            callback.onFilterChanged(adapter.copyGroups());
    }

    /**
     * 뷰를 바인딩하고 필터 목록을 초기화
     *
     * @param rootView    the given view
     * @param contentView the given view
     */
    public void bind(Context context, View rootView, View contentView) {
        // Binding must come first so that recyclerView and title exist for the steps below.
        // Detaching removes any click listener from an earlier bind before a new one is set.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.contentView = contentView;
        ItemClickSupport.detach(recyclerView);
        rootView.setVisibility(View.VISIBLE);
        rootView.setSoundEffectsEnabled(false);
        // 뒤쪽 뷰로 클릭이 전달되지 않도록 빈 리스너 설정
        rootView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Passing true removes and recycles the holders left over from the previous adapter.
        recyclerView.swapAdapter(adapter, true);
        ItemClickSupport.from(recyclerView).setOnItemClickListener(this);
    }

    /**
     * 브랜드 필터 선택 초기화
     */
    public void refreshBrandGroup() {
        // Unlike clearAllSelections, this refreshes the brand row even when nothing was selected.
        brandGroup.clearSelection();
        brandGroup.updateSummary();
        adapter.refreshGroup(brandGroup);
    }

    /**
     * 모든 필터 선택 초기화
     */
    public void clearAllSelections() {
        // Loops over a copy of the group list. Only groups whose clearSelection reports at least
        // one cleared option get a new summary and a row refresh.
        for (Filter filter : adapter.copyGroups()) {
            int count = filter.clearSelection();
            if (count > 0) {
                filter.updateSummary();
                adapter.refreshGroup(filter);
            }
        }
    }

    @OnClick
    public void onClickClearSelection() {
        clearAllSelections();
        // Groups are cleared before the callback is told, so the callback runs against groups that
        // are already cleared.
        if (callback != null)
            callback.onClearFilter();
    }

    @OnClick
    public void onClickClose() {
        if (callback != null)
            callback.onClose();
    }

    @OnClick
    public void onClickTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    public void close() {
        if (callback != null)
            callback.onClose();
    }

    /**
     * @param option the object to change the selection state (selected/deselected)
     */
    public void notifyItemSelected(FilterOption option) {
        if (callback != null)
            callback.onFilterSelected(option);
    }

    /**
     * 선택을 해제하고 해당 필터 그룹을 갱신
     *
     * @param value the filter item to deselect
     */
    public void toggleValue(FilterOption value) {
        // The option is deselected before its group is found by code and applied again, so
        // onGroupChanged publishes the group without it. Removing a category value also reports a
        // null selection to the callback.
        value.deselect();
        Filter group = adapter.findGroup(value);
        if (group instanceof CategoryFilter)
            callback.onFilterSelected(null);
        onGroupChanged(group);
    }

    /**
     * 선택 값을 저장하고 바인딩
     *
     * @param selection the object to toggle selection
     */
    public void setSelection(T selection) {
        // Stored before bindSelection so that a subclass can call hasSelection while binding.
        this.selection = selection;
        bindSelection(selection);
    }

    /**
     * 선택 값과 필터 목록 초기화
     */
    public void reset() {
        selection = null;
        adapter.clearGroups();
    }

    /**
     * 선택되어있는 값이 있는지를 return
     *
     * @return 선택 값이 있으면 true
     */
    public boolean hasSelection() {
        return selection != null;
    }

    /**
     * @param callback 필터 변경을 전달받을 콜백
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the key list visible and hides the value screen; back navigation from the value screen
     * uses this.
     */
    public void showKeyList() {
        rootView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showKeyListOnly() {
        rootView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * The value screen is shown over the key list, which stays visible.
     */
    public void showContent() {
        rootView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setBrandFilterList(BrandFilterList filter) {
        FilterList filterList = filter.filterList;
        // The by-language list becomes the Korean globalOptions and the by-English list becomes
        // the English options, matching the two brand tabs.
        setBrandFilters(filterList.brndFilterListByLang,
            filterList.brndFilterListByEng);
        // The summary is recomputed because every earlier selection list was replaced with an
        // empty one.
        brandGroup.updateSummary();
        adapter.refreshGroup(brandGroup);
    }

    protected void setBrandFilters(List<BrndFilter> koreanList, List<BrndFilter> englishList) {
        // All four lists are rebuilt, so earlier options and selections are lost; a null input
        // list leaves its side empty.
        brandGroup.options = new ArrayList<>();
        brandGroup.selected = new ArrayList<>();
        brandGroup.globalOptions = new ArrayList<>();
        brandGroup.globalSelected = new ArrayList<>();
        if (koreanList != null) {
            for (int i = 0; i < koreanList.size(); i++) {
                BrndFilter brndFilter = koreanList.get(i);
                // The label joins name and sub name with a space when the sub name is non-empty:
                // "Foo" and "Bar" give "Foo Bar", while "Foo" with an empty sub name stays "Foo".
                // Each option carries the group type as its code and the brand number as its
                // value.
                brandGroup.globalOptions.add(new FilterOption(brandGroup.type,
                    brndFilter.brndNm
                        + (!TextUtils.isEmpty(brndFilter.brndSubNm)
                        ? " " + brndFilter.brndSubNm
                        : ""), brndFilter.brndNo));
            }
        }
        if (englishList != null) {
            for (int i = 0; i < englishList.size(); i++) {
                BrndFilter brndFilter = englishList.get(i);
                brandGroup.options.add(new FilterOption(brandGroup.type,
                    brndFilter.brndNm
                        + (!TextUtils.isEmpty(brndFilter.brndSubNm)
                        ? " " + brndFilter.brndSubNm
                        : ""), brndFilter.brndNo));
            }
        }
    }

    /**
     * list must be non-null. Each option shows dispShopNm and carries dispShopNo as its value.
     */
    protected void setCategoryFilters(List<Category> list) {
        categoryGroup.options = new ArrayList<FilterOption>();
        categoryGroup.selected = new ArrayList<FilterOption>();
        for (int i = 0; i < list.size(); i++) {
            Category category = list.get(i);
            categoryGroup.options.add(new FilterOption(categoryGroup.type,
                category.dispShopNm, category.dispShopNo));
        }
    }

    /**
     * filters.filterDtlInfoList must be non-null. filterValue is the label and filterKey is the
     * value (the code is the group type).
     */
    protected void setFilterValues(Filter filter, FilterInfoList filters) {
        filter.options = new ArrayList<FilterOption>();
        filter.selected = new ArrayList<FilterOption>();
        List<FilterDtlInfoList> items = filters.filterDtlInfoList;
        for (int i = 0; i < items.size(); i++) {
            FilterDtlInfoList filterv = items.get(i);
            filter.options.add(new FilterOption(filter.type, filterv.filterValue, filterv.filterKey));
        }
    }

    public void updateGroup(Filter group) {
        // applySelection runs first, so a category group's selectedOption reflects the applied
        // choice before it is read.
        group.applySelection();
        if (group instanceof CategoryFilter) {
            FilterOption option = ((CategoryFilter) group).selectedOption;
            if (option != null) {
                notifyItemSelected(option);
                // A new category choice invalidates the brand choice, so the brand group is
                // cleared and its row redrawn before the category row itself.
                brandGroup.clearSelection();
                brandGroup.updateSummary();
                adapter.refreshGroup(brandGroup);
            }
        }

        group.updateSummary();
        adapter.refreshGroup(group);
    }

    protected Filter createFilterGroup(String filterClass, String title) {
        // A filter class of prcRngCd, in any letter case, gets the price range title in place of
        // the given one.
        if ("prcRngCd".equalsIgnoreCase(filterClass))
            title = priceRangeName;
        return new Filter(filterClass, title);
    }

    /**
     * onFilterChanged receives a copy of the group list, so changing that list doesn't change the
     * adapter's list.
     */
    public interface Callback {
        void onClose();

        void onFilterSelected(FilterOption option);

        void onFilterChanged(ArrayList<Filter> filterOptions);

        void onClearFilter();
    }
}
