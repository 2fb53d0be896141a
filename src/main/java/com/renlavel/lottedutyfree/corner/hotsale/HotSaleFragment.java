/*
 * Shows the hot-sale corner as one RecyclerView: eight fixed rows (a toolbar placeholder,
 * today-special, time-sale header, exclusive promotion, title, category, filter row, footer), with
 * paged product rows inserted before the footer. When content arrives, onContentReady fills the
 * header models, builds the fixed rows and asks the server for sort options. Only after that
 * answer, or its fallback, is the first product page requested and scroll paging switched on.
 * Category, sort, filter and out-of-stock events all rewrite the shared requestOptions and reload
 * the list from the first page, while requestSeq drops answers that belong to an earlier reset.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.HotSale;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.common.data.filter.ReloadBrandCategory;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleListRequest;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleProductList;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.corner.CornerFragment;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.SpanSizeProvider;
import com.renlavel.lottedutyfree.corner.common.divider.ProductItemDivider;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipRemoveEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterToolbarEvent;
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.OnOutOfStockChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.ShowFilterEvent;
import com.renlavel.lottedutyfree.corner.common.event.SortOptionChangeEvent;
import com.renlavel.lottedutyfree.corner.common.model.CategoryItem;
import com.renlavel.lottedutyfree.corner.common.model.FakeGnbItem;
import com.renlavel.lottedutyfree.corner.common.model.FilterItem;
import com.renlavel.lottedutyfree.corner.common.model.FooterItem;
import com.renlavel.lottedutyfree.corner.common.model.NoListItem;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;
import com.renlavel.lottedutyfree.corner.common.model.TitleDescItem;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.hotsale.event.HotSaleCategoryEvent;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleExclusivePromotionItem;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleProductItem;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleBradaRoItem;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleTodaySpecialItem;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.util.RawResourceUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HotSaleFragment extends CornerFragment<HotSale> {
    private static final String TAG = "HotSaleFragment";
    /**
     * Set while a product page request is in flight; the scroll listener will not ask for another
     * page until the response or error handler clears it.
     */
    private boolean isLoading = false;
    /**
     * Stays false until the sort options request finishes, so scrolling to the bottom cannot fetch
     * products before the first page and the sort code are in place.
     */
    private boolean useLoadMore = false;
    /**
     * Shared query for every product request; it starts as a placeholder, gets its display shop
     * number in onContentReady, and each event then rewrites its filters, sort code and page
     * number.
     */
    private HotSaleListRequest requestOptions = HotSaleListRequest.dummy();
    private HotSaleListAdapter listAdapter;
    private FilterList filterList;

    private HotSaleTodaySpecialItem todaySpecialModel = new HotSaleTodaySpecialItem();
    private HotSaleBradaRoItem bradaRoModel = new HotSaleBradaRoItem();
    private HotSaleExclusivePromotionItem exclusiveModel = new HotSaleExclusivePromotionItem();
    private CategoryItem categoryModel = new CategoryItem();
    private FilterItem filterModel = new FilterItem();
    private FooterItem footerModel = new FooterItem();
    private NoListItem noListModel = new NoListItem(); //검색 결과가 없을경우

    /**
     * Total pages reported by the last response with paging info; it goes back to 1 on each list
     * reset, so the first page of a new query always passes the page check.
     */
    private int totalPageCount = 1;

    // Advances on every list reset, so responses of an earlier query are ignored.
    private int requestSeq = 0;

    // 상품 목록 외에 항상 표시되는 항목 수 (makeList 참고)
    private final int FIXED_ITEM_COUNT = 8;

    /**
     * The adapter is created here and onContentReady writes into it, so content handling relies on
     * the view having been created first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onResumeCorner() {
        super.onResumeCorner();
        GA.initScript("\ud56b\uc138\uc77c");
    }

    /**
     * Order matters: the header models are filled first, makeList then adds them as the fixed
     * rows, and requestSortOptions comes last because its callbacks issue the first product
     * request with the dispShopNo set just before it.
     */
    @Override
    protected void onContentReady(HotSale content) {
        content.setHomeInfo(HomeInfoManager.getInstance().getHomeInfo());
        filterList = content.filterList;
        listAdapter.setData(content);

        filterModel.setExcludeOutOfStock();
        todaySpecialModel.todayDate = content.today;
        todaySpecialModel.todaySpecialListItem = getTodaySpecialList(content);
        getBradaRo(content);
        getExclusivePromotionData(content);
        getCategoryData(content);
        makeList();
        requestOptions.dispShopNo = content.dispShopInfo.dispShopNo;
        requestSortOptions();
    }

    /**
     * Adds exactly eight rows, matching FIXED_ITEM_COUNT. The footer must stay last because
     * product rows are inserted at the footer's position, so products start at index 7 and the
     * reset code removes from index 7; adding or removing a row here means FIXED_ITEM_COUNT has to
     * change with it.
     */
    private void makeList() {
        listAdapter.addList(new FakeGnbItem()); //Gnb Toolbar 대용
        listAdapter.addList(todaySpecialModel);
        listAdapter.addList(bradaRoModel);
        listAdapter.addList(exclusiveModel);
        listAdapter.addList(new TitleDescItem(getString(R.string.hotsale_title), getString(R.string.hotsale_description)));
        listAdapter.addList(categoryModel);
        listAdapter.addList(filterModel);
        listAdapter.addList(footerModel);
        listAdapter.notifyItemRangeInserted(0, FIXED_ITEM_COUNT);

    }

    /**
     * Fallback for sort options: reads the sort code list from a bundled raw JSON resource when
     * the server returns no list or fails. The unchecked cast relies on the resource holding a
     * JSON array of CmCodeInfo objects.
     */
    private void getCommonCode() {
        Type type = new TypeToken<List<CmCodeInfo>>() {
        }.getType();
        List<CmCodeInfo> list = (List<CmCodeInfo>) RawResourceUtil.fromJson(getContext(), R.raw.hotsale_prd_sort_std_cd, type);
        filterModel.setSortOptions(list);
    }

    /**
     * With resetList true, the sequence number advances, the field's page number is reset and
     * totalPageCount returns to 1, so answers to an older query are ignored and the next call
     * starts from the first page; without reset it fetches the next page. The early return leaves
     * isLoading untouched. For example, with totPageCnt 3, once the page number held in the
     * options exceeds 3, further scroll calls do nothing.
     */
    public void requestProductList(HotSaleListRequest requestOptions, boolean resetList) {
        final boolean replaceList = resetList;
        if (resetList) {
            requestSeq++;
            this.requestOptions.resetPageNumber();
            totalPageCount = 1;
        }
        final int seq = requestSeq;
        // Checks the page number of the passed options; every caller passes the requestOptions
        // field, the same object this method resets and advances.
        if (requestOptions.pagingInfo.curPageNo > totalPageCount) {
            return;
        }
        isLoading = true;
        // The sort code is always taken from the filter row's selected option, overwriting
        // whatever the caller set.
        requestOptions.sortStdCd = filterModel.selected.comCd;
        // searchKeyword carries the login state as "1" or "0".
        requestOptions.searchKeyword = isLoggedIn() ? "1" : "0";

        DataFetcher dataFetcher = new DataFetcher<>(
                ldfService.getHotSaleListAjax(requestOptions),
                new DefaultCallback<HotSaleProductList>(LoadingDialog.create(getContext())) {
                    @Override
                    public void onResponse(@NonNull HotSaleProductList response) {
                        // seq was captured when this request was built; a list reset in the
                        // meantime advanced requestSeq, so this stale page is dropped instead of
                        // being mixed into the new list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (response.pagingInfo != null) {
                            totalPageCount = response.pagingInfo.totPageCnt;
                        }
                        makeProductList(response, replaceList);
                        // The page number advances only after a current, successful response, so a
                        // failed page is asked for again on the next scroll.
                        HotSaleFragment.this.requestOptions.increasePageNumber();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Call<HotSaleProductList> call, Response<HotSaleProductList> response, Throwable t) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only the loading flag is cleared, which lets the next scroll to the
                        // bottom retry the same page.
                        isLoading = false;
                    }
                });
        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * Product rows sit between the filter row and the footer. On reset, every row beyond the eight
     * fixed ones is removed starting at index 7: with 28 rows (eight fixed plus 20 products)
     * itemCount is 20 and indices 7 to 26 go, leaving the footer at index 7. New rows are then
     * inserted at the footer's current position, so appended pages follow earlier ones.
     */
    private void makeProductList(HotSaleProductList response, boolean resetList) {
        // The empty-result row is taken out first so it never counts among the rows removed on
        // reset or in the fixed-row check below.
        listAdapter.removeItem(noListModel);
        if (response.prdList != null && response.prdList.size() > 0) {
            ArrayList<Product> products = response.prdList;
            ArrayList<ProductItem> list = new ArrayList<ProductItem>(20);

            for (Product p : products) {
                // 131 is used for grid and 130 for list, the same view types whose span sizes the
                // layout change event sets; rows already shown keep their type, and only new pages
                // follow filterModel.
                if (filterModel.isGridType()) {
                    list.add(new HotSaleProductItem(131, p)); // 그리드형
                } else {
                    list.add(new HotSaleProductItem(130, p)); // 리스트형
                }
            }

            if (response.pagingInfo != null) {
                filterModel.totalCount = response.pagingInfo.totCnt;
            }

            if (resetList) {
                int itemCount = listAdapter.getItemCount() - FIXED_ITEM_COUNT;
                listAdapter.removeItemRange(FIXED_ITEM_COUNT - 1, itemCount);
                listAdapter.notifyItemRangeRemoved(FIXED_ITEM_COUNT - 1, itemCount);
            }

            int position = listAdapter.getPosition(footerModel);
            listAdapter.insertAll(position, list);
            // Refreshes the filter row so it shows the new totalCount.
            listAdapter.notifyItemChanged(filterModel);
            listAdapter.notifyItemRangeInserted(position, list.size());
        } else {
            if (resetList) {
                // The same removal runs when a reset query returns nothing, so old products do not
                // stay above the empty-result row.
                int itemCount = listAdapter.getItemCount() - FIXED_ITEM_COUNT;
                listAdapter.removeItemRange(FIXED_ITEM_COUNT - 1, itemCount);
                listAdapter.notifyItemRangeRemoved(FIXED_ITEM_COUNT - 1, itemCount);
            }
            int position = listAdapter.getPosition(footerModel);
            if (response.pagingInfo != null) {
                filterModel.totalCount = response.pagingInfo.totCnt;
            }

            listAdapter.notifyItemChanged(filterModel);
            // The empty-result row appears only when nothing beyond the eight fixed rows remains,
            // so an empty later page while appending leaves existing products alone; it goes at
            // the footer's position, just above the footer.
            if ((listAdapter.getItemCount() == FIXED_ITEM_COUNT) && !listAdapter.contains(noListModel)) {
                listAdapter.insert(position, noListModel);
            }
        }
    }

    @Override
    public void onEvent(CornerEvent event) {

    }

    @Override
    public void onLoginStateChanged(LoginSession session) {
    }

    private void setupRecyclerView() {
        listAdapter = new HotSaleListAdapter(glideRequestManager);
        // The grid has two spans; SpanSizeProvider reads the adapter's list to size each row, so a
        // product row with span 1 sits beside another and a span 2 row fills the width.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        SpanSizeProvider sp = new SpanSizeProvider(listAdapter.list());
        lm.setSpanSizeLookup(sp);
        recyclerView.setItemAnimator(null); //no animation
        recyclerView.setLayoutManager(lm);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addItemDecoration(new ProductItemDivider(getContext()));
        listAdapter.setLayoutInflator(layoutInflater);
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down; the next
                // page is then fetched without reset, but only after sort options have loaded and
                // while no page request is pending.
                if (!recyclerView.canScrollVertically(1) && useLoadMore && !isLoading) {
                    requestProductList(requestOptions, false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listAdapter.clearTimerCallbacks();

    }

    @Deprecated
    private void hideToDaySpecial() {
        todaySpecialModel.todaySpecialListItem = null;
        listAdapter.notifyItemChanged(todaySpecialModel);
    }

    /**
     * Walks the corner result for conrNo1 and returns the product list of its first group's first
     * content item; null comes back when any level is missing or empty, and that null is stored on
     * the today-special model.
     */
    private List<DispConrContPrdInfoItem> getTodaySpecialList(HotSale hotSale) {
        DispConrInfoRsltListItem cate = hotSale.getDispConrInfoRsltListItem(hotSale.hotSaleConrNo.conrNo1);
        if (cate != null && cate.dispConrInfo != null && cate.dispConrInfo.dispConrGrpInfoLst != null && cate.dispConrInfo.dispConrGrpInfoLst.size() > 0) {
            DispConrGrpInfoLstItem dispConrGrpInfoLstItem = cate.dispConrInfo.dispConrGrpInfoLst.get(0);
            if (dispConrGrpInfoLstItem != null && dispConrGrpInfoLstItem.dispConrContInfoLst != null && dispConrGrpInfoLstItem.dispConrContInfoLst.size() > 0) {
                DispConrContInfoItem dispConrContInfoItem = dispConrGrpInfoLstItem.dispConrContInfoLst.get(0);
                if (dispConrContInfoItem != null && dispConrContInfoItem.dispConrContPrdInfoList != null && dispConrContInfoItem.dispConrContPrdInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContPrdInfoList;
                }
            }
        }
        return null;
    }

    /**
     * 타임세일 헤더.
     */
    private void getBradaRo(HotSale hotSale) {
        // The time-sale header is shown only when prgsStatYn is "Y" in any letter case and the
        // current time is after the start and not after the end; "N", missing data or a time
        // outside the window clears it. Any other status leaves the model as it was and sends no
        // change notice.
        if (hotSale.bradaRoList != null && hotSale.bradaRoList.prgsStatYn != null) {
            String prgsStatYn = hotSale.bradaRoList.prgsStatYn;
            if ("N".equalsIgnoreCase(prgsStatYn)) {
                bradaRoModel.bradaRoList = null;
                listAdapter.notifyItemChanged(bradaRoModel);
            } else if ("Y".equalsIgnoreCase(prgsStatYn)) {

                if (isOverTime(hotSale.bradaRoList.bradaRoStartTime) && !isOverTime(hotSale.bradaRoList.bradaRoEndTime)) {
                    bradaRoModel.bradaRoList = hotSale.bradaRoList;
                    listAdapter.notifyItemChanged(this.bradaRoModel);
                } else {
                    bradaRoModel.bradaRoList = null;
                    listAdapter.notifyItemChanged(bradaRoModel);
                }

            }
        } else {
            bradaRoModel.bradaRoList = null;
            listAdapter.notifyItemChanged(bradaRoModel);
        }
    }

    /**
     * Parses text in the pattern day, full English month name, year and 24-hour time, in the
     * device's default time zone, and returns true only when now is strictly later. A null or
     * unparsable value is logged and gives false, so a bad start time hides the time-sale header
     * while a bad end time counts as not yet over.
     */
    private boolean isOverTime(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("en"));
        try {
            Date startTime = dateFormat.parse(date);
            long desiredTime = startTime.getTime();
            return System.currentTimeMillis() > desiredTime;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    private void getExclusivePromotionData(HotSale hotSale) {
        // Only the corner number conrNo4 is handed to the exclusive promotion row.
        exclusiveModel.cornerNo = hotSale.hotSaleConrNo.conrNo4;
        listAdapter.notifyItemChanged(exclusiveModel);
    }

    /**
     * Index 0 is an "all" entry with a null dispShopNo and fixed icons; the server's categories
     * follow, and the loop starts at 1 to add one on/off icon pair per category in the same order,
     * built from the image base URL, the locale language and the category's dispShopNo. Both lists
     * are cleared first so that loaded content replaces the previous entries.
     */
    private void getCategoryData(HotSale content) {
        String imageBaseUrl = content.getDispImgBaseUrl();
        String language = content.commonLocale.getLanguage();
        categoryModel.clearCategory();
        categoryModel.clearImageUrl();
        categoryModel.addCategory(new Category(null, getString(R.string.hotsale_total_btn)));
        final String allOn = imageBaseUrl + "/static-fo-mo/img/common/iconAllOn.png";
        final String allOff = imageBaseUrl + "/static-fo-mo/img/common/iconAllOff.png";
        categoryModel.addImageUrl(allOn, allOff);

        if (content.filterList != null && content.filterList.category != null) {
            categoryModel.addAll(content.filterList.category);
            //모든 카테고리를 처리함 ..
            for (int i = 1; i < categoryModel.categories.size(); i++) {
                Category c = categoryModel.categories.get(i);
                categoryModel.addImageUrl(
                        String.format("%s%s/img/%s/icon_mainBest_%sOn.png", imageBaseUrl, "/static-fo-mo", language, c.dispShopNo),
                        String.format("%s%s/img/%s/icon_mainBest_%sOff.png", imageBaseUrl, "/static-fo-mo", language, c.dispShopNo));
            }
        }
        listAdapter.notifyItemChanged(categoryModel);
    }

    /**
     * A category tap replaces the category and brand filters: pending requests are cancelled, the
     * brand list is reloaded for the chosen category, or with null when the "all" entry with an
     * empty dispShopNo is chosen, and the product list is reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotSaleCategoryEvent event) {
        cancelRequests();
        requestOptions.clearCateNoList();
        requestOptions.clearBrandNoList();
        filterModel.clearBrandFilter();
        listAdapter.notifyItemChanged(filterModel);

        if (!TextUtils.isEmpty(event.category.dispShopNo)) {
            requestOptions.cateNoList.add(event.category.dispShopNo);
            reloadFilterN(event.category.dispShopNo);
        } else {
            reloadFilterN(null);
        }
        GA.hotsaleCategory(event.category.dispShopNm);
        requestProductList(requestOptions, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterToolbarEvent event) {
        Log.d(TAG, "filter event:" + event.getClass().getSimpleName());
        if (event instanceof FilterClickEvent) { //필터클릭 이벤트.
            GA.hotsaleFilter();
            EventBus.getDefault().post(new ShowFilterEvent<>(1, filterList));
        } else if (event instanceof LayoutChangeEvent) { //2단으로 보기 체인지 이벤트
            LayoutChangeEvent layoutEvent = (LayoutChangeEvent) event;
            // layoutType is stored so that later pages build rows of the matching view type in
            // makeProductList.
            filterModel.layoutType = layoutEvent.layoutType;

            if (layoutEvent.isGrid()) {
                // In the two-span grid, span 1 puts two products in a row and span 2 gives each
                // product a full row.
                listAdapter.updateSpanCount(131, 1, ProductItem.class);
            } else {
                listAdapter.updateSpanCount(130, 2, ProductItem.class);
            }
        } else if (event instanceof SortOptionChangeEvent) { //정렬 체인지 이벤트
            SortOptionChangeEvent changeEvent = (SortOptionChangeEvent) event;
            filterModel.selected = changeEvent.option;
            requestOptions.sortStdCd = changeEvent.option.comCd;
            requestProductList(requestOptions, true);
        } else if (event instanceof FilterChipRemoveEvent) {//칩이 제거되었을때 이벤트
        } else if (event instanceof FilterChipClearEvent) { //칩이 초기화되었을때 이벤트
            clearFilter();
        }
    }

    @Override
    public void onFilterValuesChanged(ArrayList<Filter> filterParams) {
        ArrayList<Filter> values = new ArrayList<>();
        for (Filter param : filterParams) {
            values.add(param);
            switch (param.type) {
                case "category":
                    requestOptions.cateNoList = param.getSelectedValueList();
                    reloadFilter(param);
                    break;
                case "brands":
                    requestOptions.brndNoList = param.getSelectedValueList();
                    break;
                case "prcRngCd":
                    requestOptions.prcRngCd = param.getSelectedValuesText();
                    break;
                case "genList":
                    requestOptions.genList = param.getSelectedValueList();
                    break;
                case "fvrList":
                    requestOptions.fvrList = param.getSelectedValueList();
                    break;
                case "prdAttrCdList":
                    requestOptions.prdAttrCdList = param.getSelectedValueList();
                    break;
                case "soExclList":
                    requestOptions.soExclList = param.getSelectedValueList();
                    break;
                case "svmnUseRtRngList":
                    requestOptions.svmnUseRtRngList = param.getSelectedValueList();
                    break;
                case "saleRate":
                    requestOptions.saleRate = param.getSelectedValuesText();
                    break;
            }
        }
        // The filter row shows one chip per selected option.
        ArrayList<FilterOption> selectedOptions = new ArrayList<>();
        for (Filter filter : values) {
            filter.addSelectedTo(selectedOptions);
        }
        filterModel.values = selectedOptions;
        listAdapter.notifyItemChanged(filterModel);
        requestProductList(requestOptions, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOutOfStockChangeEvent(OnOutOfStockChangeEvent event) {
        requestOptions.soExclList = filterModel.getOutOfStockValueArray();
        requestProductList(requestOptions, true);
    }

    /**
     * Fetches the brand filter for one category, or with null for all, and hands it to
     * filterKeyViewController; an error leaves the current brand list unchanged.
     */
    public void reloadFilterN(String cateNo) {
        ReloadBrandCategory category = new ReloadBrandCategory(cateNo);
        DataFetcher dataFetcher = new DataFetcher<>(ldfService.getHotSaleReloadBrndFilter(category), new DefaultCallback<BrandFilterList>() {
            @Override
            public void onResponse(@NonNull BrandFilterList response) {
               filterKeyViewController.setBrandFilterList(response);
            }

            @Override
            public void onError(Call<BrandFilterList> call, Response<BrandFilterList> response, Throwable t) {

            }
        });
        addRequest(dataFetcher);
        dataFetcher.request();
    }

    @Override
    public void clearFilter() {
        filterModel.clearFilter();
        requestOptions.clearFilters();
        requestProductList(requestOptions, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
    }


    /**
     * Loads sort codes with upper-cased language and country codes. Whether the server list, the
     * bundled fallback after an empty answer or the fallback after an error is used, the first
     * page is requested without reset and only then is scroll paging enabled.
     */
    private void requestSortOptions() {

        String languageCode = getLanguageCode().toUpperCase();
        String countryCode = getCountryCode().toUpperCase();
        DataFetcher dataFetcher = new DataFetcher<>(
                ldfService.getCommonCodeList("PRD_SORT_STD_CD", languageCode, countryCode),
                new DefaultCallback<CommonCode>(LoadingDialog.create(getContext())) {
                    @Override
                    public void onResponse(@NonNull CommonCode response) {
                        if (response.cmCodeInfoLst != null) {
                            List<CmCodeInfo> cmCodeInfoLst = response.cmCodeInfoLst;
                            filterModel.setSortOptions(cmCodeInfoLst);
                        } else {
                            getCommonCode();
                        }
                        requestOptions.sortStdCd = filterModel.selected.comCd;
                        requestProductList(requestOptions, false);
                        // useLoadMore is set after the request has started; isLoading is already
                        // true by then, so the scroll listener cannot fire a duplicate first page.
                        useLoadMore = true;
                    }

                    @Override
                    public void onError(Call<CommonCode> call, Response<CommonCode> response, Throwable t) {
                        getCommonCode();
                        requestOptions.sortStdCd = filterModel.selected.comCd;
                        requestProductList(requestOptions, false);
                        useLoadMore = true;
                    }
                });
        addRequest(dataFetcher);
        dataFetcher.request();
    }
}
