/*
 * Hosts the detail-search filter panel: a RecyclerView of section titles from
 * DetailSearchTitleAdapter, plus two overlays, DetailSearchContentsView for option lists and
 * DetailSearchReSearchView for searching within results. setSearchData chooses a builder: type 1
 * builds the full set of result sections and type 2 builds only category and brand. Either builder
 * adds sections only while the adapter is empty. Tapping a title calls setTitleSelectedListener,
 * which opens an overlay with the shared resultMap. The overlays report back through
 * setItemSelectedListener, which stores the returned map and forwards it, with the section count,
 * to the SearchViewCallback. In resultMap, the entry under "0" is read as the current category
 * selection.
 */
package com.renlavel.lottedutyfree.search.detailsearch;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.adapter.DetailSearchTitleAdapter;
import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.callback.SearchViewCallback;
import com.renlavel.lottedutyfree.search.detailsearch.converter.SearchResultMapper;
import com.renlavel.lottedutyfree.search.helper.SearchTextHelper;
import com.renlavel.lottedutyfree.search.detailsearch.moduletype.DetailSearchTitleData;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultOption;
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterGroup;
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordSelection;
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductInfo;
import com.renlavel.lottedutyfree.search.detailsearch.model.RecentSearch;
import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultFilter;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;
import com.renlavel.lottedutyfree.event.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailSearchView extends ConstraintLayout implements View.OnClickListener, SelectedListener {

    private Resources resources;
    private DetailSearchContentsView contentsView;
    private DetailSearchReSearchView reSearchView;
    private DetailSearchTitleAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView closeImage;
    private Button dimmedButton;
    private LinearLayout bottomClearLayout;
    private TextView closeButton;
    private LinearLayout topButtonLayout;
    private SearchViewCallback callback;
/**
 * Keyed by section index as a string. setSearchData, updateFilters and setItemSelectedListener
 * replace it as a whole, and the overlays receive this same map object.
 */
private HashMap<String, ArrayList<SearchFilter>> resultMap = new HashMap<>();
    private int moduleType;
    private int itemCount;
    private SearchResultMapper filterHelper;

    /**
     * -1 means no pending selection. setViewType sets it, and applyPendingSelection uses it once
     * and resets it.
     */
    private int viewType = -1;
    private String entryKey;
    private String entryValue;
    private SearchParams filterStore;

    /**
     * While enabled, the category builder records the selected category's code, name and index and
     * passes them once to the contents view, then turns the flag off.
     */
    private boolean tcatCdEnabled = false;
    private String tcatName;
    private String tcatCode;
    private int tcatIndex;

    /**
     * Field initializers run after the super constructor returns, so getResources is usable here.
     * The label order becomes the order of the gender options.
     */
    private final String[] genderLabels = {
            getResources().getString(R.string.detail_search_gender_female),
            getResources().getString(R.string.detail_search_gender_male),
            getResources().getString(R.string.detail_search_gender_public),
            getResources().getString(R.string.detail_search_gender_baby)
    };

    public DetailSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.filter_detail_search, this, false);

        addView(view);

        initialize();
    }

    /**
     * Maps the pending view type to its section index and joins the names of that section's chips
     * whose viewType matches. For example, chips A(105) and B(107) with viewType 105 give a
     * subtitle built from A only. With no matching chips, the subtitle is set to an empty string.
     * The adapter is refreshed whether or not a selection was pending.
     */
    private void applyPendingSelection() {
        if (viewType > 0) {
            int key = adapter.getViewTypeIndex(viewType);
            String resultString = "";
            ArrayList<SearchFilter> chips = resultMap.get(String.valueOf(key));
            if (chips != null && chips.size() > 0) {
                for (SearchFilter chip : chips) {
                    if (viewType == chip.viewType) {
                        // appendComma builds a comma-joined string, so several chips produce a
                        // single subtitle line.
                        resultString = new SearchTextHelper().appendComma(resultString, chip.name);
                    }
                }
            }
            adapter.setSubTitle(key, resultString);
            viewType = -1;
        }
        adapter.notifyDataSetChanged();
    }

    private void initialize(){
        resources = getResources();
        filterHelper = new SearchResultMapper();

        recyclerView = findViewById(R.id.rv_detail_search);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turns off the RecyclerView's own nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DetailSearchTitleAdapter();
        adapter.setSelectedListener(this);
        recyclerView.setAdapter(adapter);

        closeImage = findViewById(R.id.iv_filter_detail_search_close);
        closeImage.setOnClickListener(this);
        dimmedButton = findViewById(R.id.dimmed_view);
        dimmedButton.setOnClickListener(this);

        bottomClearLayout = findViewById(R.id.ll_detail_search_bottom_clear);
        bottomClearLayout.setOnClickListener(this);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

        topButtonLayout = findViewById(R.id.btn_top);
        topButtonLayout.setOnClickListener(this);

        contentsView = findViewById(R.id.dscv_layout);
        contentsView.setSelectedListener(this);
        reSearchView = findViewById(R.id.detail_re_search_layout);
        reSearchView.setSelectedListener(this);
    }

    private void setSearchResultModule(SearchResultFilter search) {
        // Titles are only built once, while the adapter is still empty
        if (search != null && adapter.getItemCount() == 0) {
            // The category section needs all three category depth objects; if any one is null, it
            // is skipped.
            if (!((search.getCategory() == null) || (search.getCategory2() == null) || (search.getCategory3() == null))) {
                List<Depth> cat1 = search.getCategory().getCDepth1();
                List<Depth> cat2 = search.getCategory2().getCDepth2();
                List<Depth> cat3 = search.getCategory3().getCDepth3();

                ArrayList<SearchFilter> navigationFilters = this.resultMap.get(String.valueOf(0));
                String originalKey = "";
                if (navigationFilters != null && navigationFilters.size() > 0) {
                    // The first filter under key "0" gives the category value that is preselected.
                    originalKey = navigationFilters.get(0).value;
                }
                String selectedCategoryValue = originalKey;
                String selectedCategoryLabel = "";
                ArrayList<FilterGroup> categories = filterHelper.buildFilterCategories(cat1, cat2, cat3, selectedCategoryValue);
                if (categories != null && categories.size() > 0) {
                    // The loop does not break, so if several entries share the selected code, the
                    // last one sets the label and index.
                    for (int n3 = 0; n3 < categories.size(); ++n3) {
                        if (categories.get(n3).getCode().equals(selectedCategoryValue)) {
                            selectedCategoryLabel = categories.get(n3).getName();

                            if (this.tcatCdEnabled) {
                                this.tcatCode = selectedCategoryValue;
                                this.tcatName = selectedCategoryLabel;
                                this.tcatIndex = n3;
                            }
                        }
                    }
                    // Category is the first section this method adds, so subtitle index 0 refers
                    // to it.
                    adapter.initModule(new DetailSearchTitleData(101, resources.getString(R.string.detail_search_category), categories));
                    if (!TextUtils.isEmpty(selectedCategoryLabel)) {
                        adapter.setSubTitle(0, selectedCategoryLabel);
                    }
                } else {
                    // The category section is added even when the builder returns null or an empty
                    // list.
                    adapter.initModule(new DetailSearchTitleData(101, resources.getString(R.string.detail_search_category), categories));
                }
            }

            if (!(search.getBrand() == null || search.getBrandGLBL() == null)) {
                List<Depth> brands = search.getBrand().getBDepth1();
                List<Depth> globalBrands = search.getBrandGLBL().getBgDepth();
                KeywordSelection selection = this.filterHelper.toKeywordSelection(brands, globalBrands);
                // The brand section is added only when both the brand list and the global brand
                // list come back non-null.
                if (selection == null || selection.getBrandList() == null || selection.getGlobalBrandList() == null) {
                } else {
                    adapter.initModule(new DetailSearchTitleData(104, resources.getString(R.string.detail_search_brand), selection));
                }
            }

            if (search.getPrcRngCDList() != null) {
                List<ProductInfo> prices = filterHelper.toProductInfos(search.getPrcRngCDList());
                if (prices != null && prices.size() > 0) {
                    adapter.initModule(new DetailSearchTitleData(105, resources.getString(R.string.detail_search_price_range), prices));
                }
            }

            // Gender options come from the fixed labels, so this section is added whenever the
            // builder returns a non-empty list, regardless of the search data.
            List<ProductInfo> genders = filterHelper.toProductInfosFromNames(genderLabels);
            if (genders != null && genders.size() > 0) {
                adapter.initModule(new DetailSearchTitleData(107, resources.getString(R.string.detail_search_gender_type), genders));
            }

            if (search.getPrdAttrComFltrCDList() != null) {
                List<ProductInfo> conditions = filterHelper.toProductInfos(search.getPrdAttrComFltrCDList());
                if (conditions != null && conditions.size() > 0) {
                    adapter.initModule(new DetailSearchTitleData(109, resources.getString(R.string.detail_search_conditions), conditions));
                }
            }

            if (search.getFvrComFltrCDList() != null) {
                List<ProductInfo> favor = filterHelper.toProductInfos(search.getFvrComFltrCDList());
                if (favor != null && favor.size() > 0) {
                    adapter.initModule(new DetailSearchTitleData(108, resources.getString(R.string.detail_search_benefit), favor));
                }
            }

            if (search.getCpnAplyYNList() != null) {
                List<RecentSearch> coupons = filterHelper.toRecentSearches(search.getCpnAplyYNList());
                if (coupons != null && coupons.size() > 0) {
                    adapter.initModule(new DetailSearchTitleData(111, resources.getString(R.string.detail_search_coupon_inclusions), coupons));
                }
            }

            if (!(search.getPoaDepths() == null || search.getPoaDepths2() == null)) {
                List<PoaDepth> options = search.getPoaDepths().getPOADepth1();
                List<PoaDepth> brands = search.getPoaDepths2().getPOADepth2();
                ArrayList<SearchResultOption> categories = filterHelper.buildCategories(options, brands);
                if (categories != null && categories.size() > 0) {
                    for (int n3 = 0; n3 < categories.size(); ++n3) {
                        // Option sections get consecutive types from 115, so three option
                        // categories become 115, 116 and 117.
                        adapter.initModule(new DetailSearchTitleData(115 + n3, categories.get(n3).getName(), categories.get(n3).getSubItems()));
                    }
                }
            }

            // The re-search section is always last. Its string payload is non-null, so
            // setTitleSelectedListener's null check lets it through.
            adapter.initModule(new DetailSearchTitleData(112, resources.getString(R.string.detail_search_in_search_within_the_results), "re_Search"));
        }
        // Recorded even when the titles were not rebuilt; setItemSelectedListener reports it to the
        // callback.
        itemCount = adapter.getItemCount();


        // The values set by the category loop are passed on once here, and the flag is cleared so
        // later calls do not pass them again.
        if (tcatCdEnabled) {
            contentsView.setSearchParams(tcatCdEnabled, tcatCode, tcatName, tcatIndex);
            tcatCdEnabled = false;
        }
    }

    @Override
    public void setTitleSelectedListener(int listType, String label, Object objects, int second) {
        // Types below 101 and null payloads are ignored. Each built section's payload comes from
        // its builder or, for 112, the literal string.
        if (listType < 101) {
            return;
        }
        if (objects == null) {
            return;
        }
        switch (listType) {
            case 112: {
                // The overlay opens only while it is hidden. Here second serves both as the
                // position and as the map key, and a missing entry makes setSearchState keep its
                // previous list.
                if (reSearchView != null && !reSearchView.isShown()) {
                    reSearchView.setTitle(label);
                    reSearchView.setSearchState(listType, second, resultMap.get(second + ""), resultMap);
                    reSearchView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (contentsView != null && !contentsView.isShown()) {
                    contentsView.setTitle(label);
                    // The contents view gets moduleType, 1001 or 1002 depending on which builder
                    // ran, plus the shared map and the context keys from setContextKeys.
                    contentsView.show(moduleType, listType, objects, second, resultMap);
                    contentsView.setVisibility(View.VISIBLE);
                    contentsView.setSharedValues(this.entryKey, this.entryValue);
                }
                break;
            }
        }
    }

    @Override
    public void setItemSelectedListener(int categoryType, HashMap<String, ArrayList<SearchFilter>> filters) {
        // The overlay's map becomes the current one. callback must already be set through
        // setCallBackListener.
        resultMap = filters;
        callback.updateCategories(itemCount, filters);
    }

    public void clearAll(){
        // The map is cleared in place, which also empties the map that the overlays hold from
        // earlier calls.
        resultMap.clear();
        contentsView.clearAll();
        reSearchView.clear();
        adapter.setClearTitle();
    }

    /**
     * Removing the modules empties the adapter, which lets the next setSearchData rebuild the
     * sections.
     */
    public void resetView() {
        if (adapter != null && recyclerView != null) {
            clearAll();
            adapter.removeModule();
            adapter.notifyDataSetChanged();
            recyclerView.removeAllViews();
        }
    }

    /**
     * Null data or a type below 1 does nothing. Null params or a null filterMap keep the previous
     * values. Types other than 1 and 2 store the inputs but build nothing.
     */
    public void setSearchData(Object data, SearchParams params, int type, HashMap<String, ArrayList<SearchFilter>> filterMap) {
        if (data == null) {
            return;
        }
        if (type < 1) {
            return;
        }
        if (params != null) {
            this.filterStore = params;
        }
        if (filterMap != null) {
            this.resultMap = filterMap;
        }
        switch (type) {
            default:
                break;

            case 1:
                this.moduleType = 1001;
                // Both branches cast data to SearchResultFilter, so for these types the caller
                // must pass that class.
                setSearchResultModule((SearchResultFilter) data);
                break;
            case 2:
                this.moduleType = 1002;
                setSearchEventModule((SearchResultFilter) data);
                break;
        }
    }

    public void updateFilters(HashMap<String, String> params, HashMap<String, ArrayList<SearchFilter>> filters) {
        // filterStore must already hold a SearchParams from an earlier setSearchData call with
        // non-null params.
        this.filterStore.params = params;
        this.resultMap = filters;
        adapter.notifyDataSetChanged();
        // The adapter is refreshed first, and then any pending selection from setViewType becomes
        // a subtitle.
        applyPendingSelection();
    }

    public void setContextKeys(String category, String searchData) {
        this.entryValue = searchData;
        this.entryKey = category;
    }

    /**
     * A value below the item count is used as a section index; any other value is mapped from a
     * view type. For example, with 4 sections, 105 is looked up by getViewTypeIndex. listType is
     * passed as the subtitle text.
     */
    public void selectItem(int second, String listType) {
        if (second < adapter.getItemCount()) {
            adapter.setSubTitle(second, listType);
        } else {
            second = adapter.getViewTypeIndex(second);
            adapter.setSubTitle(second, listType);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_close:
            case R.id.iv_filter_detail_search_close:
            case R.id.dimmed_view: {
                // Before the callback is told, both overlays are hidden, and the contents view has
                // its state reset.
                if (contentsView != null && contentsView.isShown()) {
                    contentsView.resetState();
                    contentsView.setVisibility(View.GONE);
                }
                if (reSearchView != null && reSearchView.isShown()) {
                    reSearchView.setVisibility(View.GONE);
                }
                callback.onClose();
                break;
            }
            case R.id.ll_detail_search_bottom_clear:
                clearAll();
                // The callback refreshes after all filters and subtitles have been cleared.
                callback.refresh();
                break;
            case R.id.btn_top:
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCallBackListener(SearchViewCallback callback) {
        this.callback = callback;
    }

    public void setSearchEventModule(SearchResultFilter search) {
        // The event variant builds only the category and brand sections, and only while the
        // adapter is empty.
        if (search != null && adapter.getItemCount() == 0) {
            if (!(search.getCategory() == null || search.getCategory().getCDepth1() == null)) {
                List<Depth> categoryItems = search.getCategory().getCDepth1();
                String selectedCategoryCode = "";
                ArrayList<SearchFilter> navigationFilters = this.resultMap.get(String.valueOf(0));
                if (navigationFilters != null && navigationFilters.size() > 0) {
                    selectedCategoryCode = navigationFilters.get(0).value;
                }
                String selectedCategoryName = "";
                if (categoryItems == null) {
                } else {
                    // Unlike the result builder, this one uses only the first category depth.
                    ArrayList<FilterGroup> categories = filterHelper.toFilterGroupItems(categoryItems, selectedCategoryCode);
                    if (categories != null && categories.size() > 0) {
                        for (int i = 0; i < categories.size(); ++i) {
                            // As in the result builder, the last entry with a matching code gives
                            // the subtitle.
                            if (categories.get(i).getCode().equals(selectedCategoryCode)) {
                                selectedCategoryName = categories.get(i).getName();
                            }
                        }
                        adapter.initModule(new DetailSearchTitleData(101, resources.getString(R.string.detail_search_category), categories));
                        if (!TextUtils.isEmpty(selectedCategoryName)) {
                            adapter.setSubTitle(0, selectedCategoryName);
                        }
                    } else {
                        adapter.initModule(new DetailSearchTitleData(101, resources.getString(R.string.detail_search_category), categories));
                    }
                }
            }
            if (!(search.getBrand() == null || search.getBrandGLBL() == null)) {
                List<Depth> brands = search.getBrand().getBDepth1();
                List<Depth> globalBrands = search.getBrandGLBL().getBgDepth();
                KeywordSelection selection = filterHelper.toKeywordSelection(brands, globalBrands);
                if (selection == null || selection.getBrandList() == null || selection.getGlobalBrandList() == null) {
                } else {
                    adapter.initModule(new DetailSearchTitleData(104, resources.getString(R.string.detail_search_brand), selection));
                }
            }
        }
        // The section count is recorded even when nothing was built; setItemSelectedListener
        // passes it to the callback.
        itemCount = adapter.getItemCount();
    }

    public void setTcatCd(boolean flag) {
        // Read the next time the category section is built in setSearchResultModule.
        this.tcatCdEnabled = flag;
    }

    public void setViewType(int resourceId) {
        // Applied and reset by applyPendingSelection, which updateFilters calls.
        this.viewType = resourceId;
    }
}
