/*
 * Screen that shows a paged, filterable product list tied to the user's departure place and time,
 * laid out on a two-column sticky-header grid. When content arrives, onContentReady picks the
 * departure place from the arguments, the login session or a cookie. It then builds five fixed
 * rows and starts requests for place info, order availability and the first product page. Later
 * pages are inserted before the footer row as the user scrolls to the bottom, and sort, filter and
 * departure-check events reset paging and reload from page one. One mutable QueryOptions object
 * holds the product list parameters, and listGeneration lets responses from a superseded reset be
 * dropped.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.BrandFilterList;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.beforeshop.BeforeShopList;
import com.renlavel.lottedutyfree.common.data.beforeshop.CntryDprtPlcInfo;
import com.renlavel.lottedutyfree.common.data.beforeshop.DepartInfoRequest;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable;
import com.renlavel.lottedutyfree.common.filter.FilterItemList;
import com.renlavel.lottedutyfree.common.data.filter.ReloadBrandCategory;
import com.renlavel.lottedutyfree.web.link.EchoSessionEvent;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.common.popup.DepartListWebViewDialog;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerFragment;
import com.renlavel.lottedutyfree.corner.FakeGnbTraker;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.SpanSizeProvider;
import com.renlavel.lottedutyfree.corner.beforeshop.event.BeforeShopPrdClickGAEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.DepartSiteChangeEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.OnClickRecentDepartInfoEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.OnSelectDepartSiteEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.OrderTimeGuideClickEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.QueryDepartInfoClickEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopDepartInfo;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopFilter;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopProductItem;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopTab;
import com.renlavel.lottedutyfree.corner.common.divider.ProductItemDivider;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipRemoveEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterToolbarEvent;
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent;
import com.renlavel.lottedutyfree.corner.common.event.ShowFilterEvent;
import com.renlavel.lottedutyfree.corner.common.event.SortOptionChangeEvent;
import com.renlavel.lottedutyfree.corner.common.model.FakeGnbItem;
import com.renlavel.lottedutyfree.corner.common.model.FooterItem;
import com.renlavel.lottedutyfree.corner.common.model.NoListItem;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;
import com.renlavel.lottedutyfree.corner.common.model.TitleDescItem;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitStyleViewHolder;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.RawResourceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds its row models as fields so event handlers can change them in place and refresh only the
 * affected rows.
 */
public class BeforeShopFragment extends CornerFragment<BeforeShop> {
    private static final String TAG = "BeforeShopFragment";

    private BeforeShopListAdapter listAdapter;
    private StickyHeadersGridLayoutManager manager;
    /**
     * Row models added to the adapter once in makeListData; later code mutates these same objects
     * and refreshes their rows by passing the object to notifyItemChanged.
     */
    private BeforeShopDepartInfo departInfoModel = new BeforeShopDepartInfo(1002);
    private BeforeShopFilter filterModel = new BeforeShopFilter();
    private QueryOptions queryOptions = new QueryOptions();
    private FooterItem footerModel = new FooterItem();
    /**
     * Filter definitions from the last content response, handed on with ShowFilterEvent when the
     * filter button is clicked; null until onContentReady runs.
     */
    private FilterItemList filterList;
    /**
     * Set when a product page request starts and cleared by its current-generation response or
     * error; the scroll listener skips load-more while it is set.
     */
    private boolean isLoading = false;
    /**
     * Stays false until onContentReady has issued the first page request, so reaching the bottom
     * before that requests nothing.
     */
    private boolean useLoadMore = false;
    /**
     * Placeholder row, present only when a result leaves no product rows.
     */
    private NoListItem noListModel = new NoListItem();
    /**
     * Starts at 1 so the first page of any reset always passes the page check; overwritten from
     * each accepted response's totPageCnt.
     */
    private int totalPageCount = 1;
    /**
     * Bumped on every reset; each request captures the value, and its callbacks ignore the
     * response if another reset happened meanwhile, so a page from an old query can't land in the
     * new list.
     */
    private int listGeneration = 0;

    /**
     * Four header rows (fake GNB, title, departure info, filter) plus the footer, matching the
     * five rows added in makeListData; product rows live between position 4 and the footer.
     */
    private final int FIXED_ITEM_COUNT = 4 + 1;

    /**
     * Departure code and date from the fragment arguments; makeDepartInfo uses them only when both
     * are non-null.
     */
    private String PARAM_DEPART_CODE = null;
    private String PARAM_DEPART_DATE = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments may be absent, in which case both params stay null and makeDepartInfo falls
        // back to the session or the cookie.
        Bundle extras = getArguments();
        if (extras != null) {
            PARAM_DEPART_CODE = extras.getString("departCode");
            PARAM_DEPART_DATE = extras.getString("departDate");
        }
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // listAdapter is created in setupRecyclerView during onViewCreated, so it is set here; the
        // adapter's timer callbacks are cleared along with the view.
        listAdapter.clearTimerCallbacks();
    }

    @Override
    public void onResumeCorner() {
        super.onResumeCorner();
        GA.initScript("3\uc2dc\uac04\uc804");
    }

    private void setupRecyclerView() {
        // The adapter is built first because the span lookup, the fake GNB setup and the scroll
        // listener below all use it.
        listAdapter = new BeforeShopListAdapter(glideRequestManager);
        // Two spans per row; SpanSizeProvider looks up each row's span from the adapter's list,
        // and onEvent(FilterToolbarEvent) passes span 1 for grid products and 2 for list products.
        manager = new StickyHeadersGridLayoutManager<>(getContext(), 2);
        manager.setSpanSizeLookup(new SpanSizeProvider(listAdapter.list()));

        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ProductItemDivider(getContext()));
        // Must run after manager and listAdapter exist, since prepareFakeGnb hands the layout
        // manager and the adapter's fakeGnbView to FakeGnbTraker.
        prepareFakeGnb();
        recyclerView.setBackgroundColor(Color.WHITE);
        listAdapter.setLayoutInflator(layoutInflater);
        recyclerView.setAdapter(listAdapter);
        // Load-more trigger: on a scroll state change with no room left to scroll down, the next
        // page is requested unless the first page hasn't been requested yet or a request is in
        // flight. Paging stops by itself in requestProductList once curPageNo passes
        // totalPageCount.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (useLoadMore) {
                        if (!isLoading) {
                            requestProductList(queryOptions, false);
                        }
                    }
                }
            }
        });
        if (isLoggedIn()) {
            EventBus.getDefault().post(new EchoSessionEvent());
        }
    }

    @Override
    public void prepareFakeGnb() {
        FakeGnbTraker.getInstance().prepare(recyclerView, manager);
        FakeGnbTraker.getInstance().setFakeGnb(listAdapter.fakeGnbView);
    }

    @Override
    public void clearFakeGnb() {
        FakeGnbTraker.getInstance().clear();
    }

    @Override
    protected void onContentReady(@NonNull BeforeShop res) {
        res.setHomeInfo(HomeInfoManager.getInstance().getHomeInfo());
        filterList = res.filterList;

        ArrayList<CmCodeInfo> beforeShopSiteList = makeAvailableDepartSite();
        makeDepartInfo(res, beforeShopSiteList);
        makeCommonCode();
        makeListData(res);
        requestCntryDprtPlcInfo(departInfoModel.availableDepartSiteCd());

        // Only set when makeDepartInfo found a full departure, from arguments or the session.
        // requestList is false because the first page is requested just below, and
        // isCalendarUpdate false skips the date checks, so only a missing place stops it.
        if (departInfoModel.needRequestAvailableTime) {
            requestAvailableTime(false, false);
        }

        queryOptions.sortStdCd = filterModel.selected.comCd;
        requestProductList(queryOptions, false);
        // Enabled after the first request so the scroll listener can't start a duplicate page-one
        // request.
        useLoadMore = true;
    }

    private void makeCommonCode() {
        // Sort options come from a bundled raw JSON resource, parsed through the Gson TypeToken as
        // a list of CmCodeInfo.
        Type modelType = new TypeToken<List<CmCodeInfo>>() {
        }.getType();
        filterModel.setSortOptions(RawResourceUtil.fromJson(getContext(), R.raw.beforeshop_prd_sort_std_cd, modelType));
    }

    private void makeListData(BeforeShop res) {
        // Rows are appended as FakeGnb, title, departure info, filter and footer, giving positions
        // 0 to 4, which makeProductList relies on when it removes and inserts products.
        listAdapter.setData(res);
        listAdapter.addList(new FakeGnbItem());
        // Uses the shop name from the response when it is present and non-empty, else the default
        // title string.
        String title = res.dispShopInfo != null && !TextUtils.isEmpty(res.dispShopInfo.dispShopNm) ?
                       res.dispShopInfo.dispShopNm : getString(R.string.beforeshop_title);
        listAdapter.addList(new TitleDescItem(title, getString(R.string.beforeshop_title_description)));
        listAdapter.addList(departInfoModel);
        listAdapter.addList(filterModel);
        listAdapter.addList(footerModel);
        listAdapter.notifyItemRangeInserted(0, FIXED_ITEM_COUNT);
    }

    /**
     * Picks the initial departure in priority order: the argument code and date when both were
     * given, then for a logged-in user the server's wrong-place flag or saved departInfo, then the
     * place code stored in the country cookie. A code not found in dprtPlcList falls back to the
     * default site and may be flagged as wrong. Only the argument match and the session departInfo
     * set needRequestAvailableTime.
     */
    private void makeDepartInfo(BeforeShop res, ArrayList<CmCodeInfo> availableBeforeShopSites) {

        LoginSession session = LotteApplication.getInstance().getLoginSession();

        departInfoModel.availableBeforeShopSites = availableBeforeShopSites;
        departInfoModel.departPlaceList = res.dprtPlcList;
        departInfoModel.session = session;

        // The cookie key is "dprt." plus the upper-cased country code, so a country code of "kr"
        // gives "dprt.KR".
        String country = getCountryCode().toUpperCase();

        String key = "dprt.".concat(country);
        String defaultPlaceCodeFromCookie = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), key);

        if (PARAM_DEPART_CODE != null && PARAM_DEPART_DATE != null) {
            DepartPlace departPlace = departInfoModel.findDepartPlace(PARAM_DEPART_CODE);
            if (departPlace != null) {
                departInfoModel.setDefaultDepartSite(departPlace);
                // The argument date seeds the calendar; onContentReady then runs the availability
                // check because the flag is set.
                departInfoModel.initCalendarFromString(PARAM_DEPART_DATE);
                departInfoModel.needRequestAvailableTime = true;
            } else {
                // Unknown argument code: flag it only if the departure list container knows it,
                // then use the default site and a fresh calendar.
                setWorngDepartPlace(res, PARAM_DEPART_CODE);
                departInfoModel.setDefaultDepartSite();
                departInfoModel.initCalendar(null);
            }
        } else {
            if (session != null && session.isLogin()) {
                // The server marks the stored place as invalid; the default site is used, and the
                // early return skips both the session departInfo and the cookie lookup.
                if ("Y".equalsIgnoreCase(res.wrongDprtPlc)) {
                    //쿠키 유효하지 않음
                    departInfoModel.wrongDepartPlace = true;
                    departInfoModel.wrongDepartPlaceName = res.wrongDprtPlcNm;
                    departInfoModel.setDefaultDepartSite();
                    return;
                }
                if (res.departInfo != null) {
                    departInfoModel.needRequestAvailableTime = true;
                    departInfoModel.setDepartInfo(res.departInfo);
                    return;
                }
            }
            // Reached when no arguments were given and the session branch didn't return, which
            // includes logged-out users.
            DepartPlace departPlace = departInfoModel.findDepartPlace(defaultPlaceCodeFromCookie);
            if (departPlace != null) {
                departInfoModel.setDefaultDepartSite(departPlace);
            } else {
                setWorngDepartPlace(res, defaultPlaceCodeFromCookie);
                departInfoModel.setDefaultDepartSite();
            }
        }
    }

    //출발 목록에 있는 코드이면 잘못된 출발지로 표시한다
    private void setWorngDepartPlace(BeforeShop res, String departCode) {
        // Returns without change when the code is null or the departure list is missing or empty.
        // Matching on dprtArptCd ignores case and stops at the first hit; no match leaves
        // wrongDepartPlace as it was.
        if (departCode == null || res.departListContainer == null || res.departListContainer.dprtInfoLst == null || res.departListContainer.dprtInfoLst.size() <= 0)
            return;

        DepartInfo outDepartInfo = null;

        for (DepartInfo departInfo : res.departListContainer.dprtInfoLst) {
            if (departCode.equalsIgnoreCase(departInfo.dprtArptCd)) {
                outDepartInfo = departInfo;
                break;
            }
        }
        if (outDepartInfo != null) {
            departInfoModel.wrongDepartPlace = true;
            departInfoModel.wrongDepartPlaceName = outDepartInfo.dprtArptNm;
        }
        return;
    }

    /**
     * Fixed site entries in display order; the combined entry's code "D03:D05" joins two codes
     * with a colon, which requestCntryDprtPlcInfo splits.
     */
    private ArrayList<CmCodeInfo> makeAvailableDepartSite() {
        ArrayList<CmCodeInfo> beforeShopSiteList = new ArrayList<>();

        CmCodeInfo inchen = new CmCodeInfo("D01", getString(R.string.beforeshop_inchen_airport), getString(R.string.beforeshop_inchen_airport));
        CmCodeInfo kimpo = new CmCodeInfo("D02", getString(R.string.beforeshop_kimpo_airport), getString(R.string.beforeshop_kimpo_airport));
        CmCodeInfo kimhaeBusan = new CmCodeInfo("D03:D05", getString(R.string.beforeshop_kimhae_busan_tab_grp), getString(R.string.beforeshop_kimhae_busan_grp_explain));
        CmCodeInfo jeju = new CmCodeInfo("D04", getString(R.string.beforeshop_jeju_airport), getString(R.string.beforeshop_jeju_airport));
        beforeShopSiteList.add(inchen);
        beforeShopSiteList.add(kimpo);
        beforeShopSiteList.add(kimhaeBusan);
        beforeShopSiteList.add(jeju);

        return beforeShopSiteList;
    }

    @Deprecated
    private void makeTabMenu(BeforeShopTab tab, ArrayList<CmCodeInfo> beforeShopSiteList) {
        tab.setBeforeShopSites(beforeShopSiteList);
    }

    @Override
    public void onLoginStateChanged(LoginSession session) {
    }

    /**
     * Overload for callers without a tab position; passes false.
     */
    public void requestProductList(QueryOptions queryOptions, boolean resetList) {
        requestProductList(queryOptions, resetList, false);
    }

    /**
     * Fetches one page with the given query and hands the result to makeProductList. With
     * resetList, the page number and totalPageCount go back to 1 and the generation advances, so
     * responses to earlier requests are ignored.
     */
    public void requestProductList(QueryOptions queryOptions, boolean resetList, boolean isTabPosition) {
        if (resetList) {
            queryOptions.resetPageNumber();
            totalPageCount = 1;
            listGeneration++;
        }
        final int generation = listGeneration;

        // Example: with totPageCnt 3, after pages 1, 2 and 3 succeed curPageNo is 4, so the next
        // scroll call returns here without a request.
        if (queryOptions.curPageNo > totalPageCount) {
            return;
        }

        // Set only after the page check, so a call past the last page leaves isLoading unchanged.
        isLoading = true;

        // The departure codes and the adult flag are refreshed from current state on every
        // request, overwriting whatever QueryOptions.clear() left in them.
        queryOptions.setDepartApartCd(departInfoModel.availableDepartSiteCd());

        //현재 로그인 중이면 성인여부를 세션에서 가져온다.
        queryOptions.lodfsAdltYn = isLoggedIn() ? loginSession.getAdultYn() : "N";

        Call<BeforeShopList> call =
                ldfService.getBeforeShopPrdListAjax(queryOptions.lodfsAdltYn, queryOptions.sortStdCd, queryOptions.dprtPlcCdArr, queryOptions.cntPerPage, queryOptions.curPageNo, queryOptions.cateNoList, queryOptions.brndNoList, queryOptions.prcRngCd, queryOptions.getViewType());

        // Each request creates its own loading dialog and hands it to the callback.
        LoadingDialog dialog = LoadingDialog.create(getContext());
        DataFetcher<BeforeShopList> fetcher = new DataFetcher<BeforeShopList>(call, new DefaultCallback<BeforeShopList>(dialog) {
            @Override
            public void onResponse(@NonNull BeforeShopList response) {
                // Stale-generation responses are dropped without touching isLoading, which the
                // newer request has already set.
                if (generation != listGeneration) {
                    return;
                }
                // totalPageCount is updated before the rows are built, and the page number
                // advances only on success, so a failed page is requested again at the same number
                // on the next scroll.
                totalPageCount = response.pagingInfo.totPageCnt;
                makeProductList(response, resetList, isTabPosition);
                // Advances the fragment's own queryOptions; every caller in this class passes that
                // same object.
                BeforeShopFragment.this.queryOptions.increasePageNumber();
                isLoading = false;
            }

            @Override
            public void onError(Call<BeforeShopList> call, Response<BeforeShopList> response, Throwable t) {
                if (generation != listGeneration) {
                    return;
                }
                // On error the page number stays where it was.
                isLoading = false;
            }
        });
        addRequest(fetcher);
        fetcher.request();
    }

    private void makeProductList(BeforeShopList response, boolean resetList, boolean isTabPosition) {
        // Removes the empty placeholder first so it never sits beside new products; it is re-added
        // below only if nothing else remains.
        listAdapter.removeItem(noListModel);

        if (response.prdList != null && response.prdList.size() > 0) {
            List<Product> productList = response.prdList;
            ArrayList<BeforeShopProductItem> list = new ArrayList<>(20);
            for (Product product : productList) {
                // The row type is chosen per item from the current layout: 131 for grid, 130 for
                // list, the same codes used when the layout changes.
                if (filterModel.isGridType()) {
                    list.add(new BeforeShopProductItem(131, product));
                } else {
                    list.add(new BeforeShopProductItem(130, product));
                }
            }

            if (response.pagingInfo != null) {
                filterModel.totalCount = response.pagingInfo.totCnt;
            }

            // On reset, every product row from position 4 up to the footer is removed. Example: 5
            // fixed rows plus 50 products gives 55 items, so 50 rows are removed starting at 4.
            if (resetList) {
                int oldCount = listAdapter.getItemCount() - 5 ;
                listAdapter.removeItemRange(4, oldCount);
                listAdapter.notifyItemRangeRemoved(4, oldCount);
            }

            // New rows go just before the footer, after rows from earlier pages; the filter row is
            // refreshed so its total count updates.
            int index = listAdapter.getPosition(footerModel);
            listAdapter.insertAll(index, list);
            listAdapter.notifyItemChanged(filterModel);
            listAdapter.notifyItemRangeInserted(index, list.size());
        } else {
            if (resetList) {
                int oldCount = listAdapter.getItemCount() - 5 ;
                listAdapter.removeItemRange(4, oldCount);
                listAdapter.notifyItemRangeRemoved(4, oldCount);
            }

            int index = listAdapter.getPosition(footerModel);

            if (response.pagingInfo != null) {
                filterModel.totalCount = response.pagingInfo.totCnt;
            }

            listAdapter.notifyItemChanged(filterModel);

            // Adds the placeholder only when just the five fixed rows are left, so an empty later
            // page under existing products adds none.
            if (listAdapter.getItemCount() == FIXED_ITEM_COUNT && !listAdapter.contains(noListModel)) {
                listAdapter.insert(index, noListModel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterToolbarEvent event) {
        if (event instanceof FilterClickEvent) {
            EventBus.getDefault().post(new ShowFilterEvent<>(3, filterList));
        } else if (event instanceof LayoutChangeEvent) {
            LayoutChangeEvent e = (LayoutChangeEvent) event;
            // The layout type is stored so later pages build the matching row type, and existing
            // product rows get new spans: 1 of 2 for grid, the full row for list.
            filterModel.layoutType = e.layoutType;
            if (e.isGrid()) {
                listAdapter.updateSpanCount(131, 1, ProductItem.class);
            } else {
                listAdapter.updateSpanCount(130, 2, ProductItem.class);
            }
        } else if (event instanceof SortOptionChangeEvent) {
            SortOptionChangeEvent e = (SortOptionChangeEvent) event;
            queryOptions.sortStdCd = e.option.comCd;
            // A sort change restarts paging from page one.
            requestProductList(queryOptions, true);
        } else if (event instanceof FilterChipRemoveEvent) {
            FilterChipRemoveEvent e = (FilterChipRemoveEvent) event;
        } else if (event instanceof FilterChipClearEvent) {
            clearFilter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartSiteChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabChangeEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QueryDepartInfoClickEvent event) {
        GA.beforeshopQueryDepart();
        // Pending requests are cancelled before the check. With both flags true, the place and
        // date are validated, and a success reloads the product list from page one.
        cancelRequests();
        requestAvailableTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTimeGuideClickEvent event) {
        GA.beforeshopAvailableGuideClick();
        // The guide page URL is built on the base URL and posted on the EventBus as a UrlEvent.
        String url = DefineUrl.getBaseUrl(getContext(), false, true) + "/customer/csContents?prmr=01&scnd=04";
        UrlEvent linkInfo = new UrlEvent(url);
        EventBus.getDefault().post(linkInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnClickRecentDepartInfoEvent event) {
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        Context context = getContext();
        // Without a context neither dialog can be built, so the click is ignored.
        if (context == null)
            return;
        if (session != null && session.isLogin()) {
            // Logged in: a web dialog lists recent departures, and a pick is re-posted as
            // OnSelectDepartSiteEvent with the airport code and name.
            String url = DefineUrl.getBaseUrl(context, false, false) + "/display/beforeShop/getLatestDepartInfoLayerPopup";
            DepartListWebViewDialog departListDialog = new DepartListWebViewDialog(context, url);
            departListDialog.setOnSelectListener(new DepartListWebViewDialog.OnSelectDepartInfo() {
                @Override
                public void OnSelectDepartInfo(String dprtArptCd, String dprtArptNm) {
                    EventBus.getDefault().post(new OnSelectDepartSiteEvent(dprtArptCd, dprtArptNm));
                }
            });
            departListDialog.show();
        } else {
            // Logged out: a confirm dialog; confirming posts a login URL whose return URL points
            // back to this section's main page.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(R.string.beforeshop_alert_require_login)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UrlEvent linkInfo = new UrlEvent(DefineUrl.getLoginUrl(context
                                    , ProductUnitStyleViewHolder.getReturnUrl(context, "/display/beforeShop/beforeShopMain"
                                            )));
                            EventBus.getDefault().post(linkInfo);
                        }
                    });
            builder.create().show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductClickGaEvent(BeforeShopPrdClickGAEvent event) {
        // Passes the current site label from departInfoModel and the clicked product's name.
        GA.beforeshopProduct(departInfoModel.availableDepartSiteTrns(), event.prd.prdNm);
    }

    /**
     * Category number for which the brand filter was last reloaded; null when no category is
     * selected.
     */
    String currentCateNo = null;

    public void reloadFilterN(Filter filter) {

        // The category filter's first selected option carries the category number as its value.
        FilterOption selectedCategory = filter != null ? filter.getFirstSelected() : null;
        String cateNo = selectedCategory != null ? selectedCategory.value : null;

        // Skips work when the category is unchanged, compared ignoring case. Example: current "A"
        // and new null clears currentCateNo and reloads with a null category; current null and new
        // null returns at once.
        if (cateNo == null) {
            if (currentCateNo == null) {
                return;
            }
            currentCateNo = cateNo;
        } else {
            if (cateNo.equalsIgnoreCase(currentCateNo)) {
                return;
            } else {
                currentCateNo = cateNo;
            }
        }

        // Brand selections are cleared and the filter row redrawn before the new brand list
        // arrives, so brands from the old category don't stay selected.
        filterKeyViewController.refreshBrandGroup();
        filterModel.clearBrandFilter();

        listAdapter.notifyItemChanged(filterModel);

        ReloadBrandCategory params = new ReloadBrandCategory(cateNo);
        Call<BrandFilterList> call = ldfService.getReloadBrndFilter(params);

        // The brand list response goes to filterKeyViewController; no loading dialog is passed
        // here.
        DataFetcher<BrandFilterList> fetcher = new DataFetcher<BrandFilterList>(call, new DefaultCallback<BrandFilterList>() {
            @Override
            public void onResponse(@NonNull BrandFilterList response) {
                filterKeyViewController.setBrandFilterList(response);
            }

            @Override
            public void onError(Call<BrandFilterList> call, Response<BrandFilterList> response, Throwable t) {
            }
        });
        addRequest(fetcher);
        fetcher.request();
    }

    @Override
    public void onFilterValuesChanged(ArrayList<Filter> list) {
        ArrayList<Filter> values = new ArrayList<>();
        for (Filter item : list) {
            switch (item.type) {
                case "category": {
                    values.add(item);
                    queryOptions.cateNoList = item.getSelectedValuesText();
                    reloadFilterN(item);
                    break;
                }
                case "brands": {
                    values.add(item);
                    queryOptions.brndNoList = item.getSelectedValuesText();
                    break;
                }
                case "prcRngCd": {
                    values.add(item);
                    queryOptions.prcRngCd = item.getSelectedValuesText();
                    break;
                }
            }
        }

        filterModel.values = values;
        listAdapter.notifyItemChanged(filterModel);
        requestProductList(queryOptions, true);
    }

    @Override
    public void clearFilter() {
        // The filter row model and the query filters are cleared together so the row and the next
        // request agree; reloadFilterN(null) reloads brands only if a category was active.
        filterModel.clearFilter();
        queryOptions.clearFilters();
        //카테고리 선택 해제에 맞춰 브랜드 필터를 다시 조회
        reloadFilterN(null);
        requestProductList(queryOptions, true);
    }

    private void requestCntryDprtPlcInfo(@NonNull String cd) {
        //cd 가 D03:D05 처럼 두 개면 첫번째 코드(D03)로 조회
        String[] spltCds = cd.split(":");
        // Any code without exactly one colon is sent whole. The response's rsv1Val, when present,
        // becomes the departure row's availableTime.
        String cntryDprtPlcCd = spltCds.length == 2 ? spltCds[0] : cd;

        CntryDprtPlcInfo params = new CntryDprtPlcInfo(cntryDprtPlcCd);
        Call<CntryDprtPlcInfo> call = ldfService.getCntryDprtPlcInfoAjax(params);
        DataFetcher<CntryDprtPlcInfo> fetcher = new DataFetcher<>(call, new DefaultCallback<CntryDprtPlcInfo>() {
            @Override
            public void onResponse(@NonNull CntryDprtPlcInfo response) {
                if (response.rsv1Val != null) {
                    departInfoModel.availableTime = response.rsv1Val;
                    listAdapter.notifyItemChanged(departInfoModel);
                }
            }

            @Override
            public void onError(Call<CntryDprtPlcInfo> call, Response<CntryDprtPlcInfo> response, Throwable t) {
            }
        });
        addRequest(fetcher);
        fetcher.request();
    }

    private void requestAvailableTime() {
        requestAvailableTime(true, true);
    }

    private void requestAvailableTime(boolean requestList, boolean isCalendarUpdate) {
        // Evaluated as (isCalendarUpdate && calendar == null) || selectedPlace == null, so a
        // missing place shows the message in every mode.
        if (isCalendarUpdate && departInfoModel.calendar == null || departInfoModel.selectedPlace == null) {
            showMessage(getString(R.string.plz_enter_your_departure_info));
            return;
        }
        // A departure before the current time shows an alert whose button resets the calendar and
        // redraws the departure row; no request is sent.
        if (isCalendarUpdate && Calendar.getInstance().after(departInfoModel.calendar)) {
            showAlertDialog(getString(R.string.depart_time_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    departInfoModel.initCalendar(null);
                    listAdapter.notifyItemChanged(departInfoModel);
                }
            });
            return;
        }

        DepartInfoRequest params = new DepartInfoRequest();
        // The request carries the place code, date and time read from the departure model.
        params.dprtPlcCd = departInfoModel.getDepartApartCd();
        params.dprtDd = departInfoModel.getDate();
        params.dprtHr = departInfoModel.getTime();

        Call<OrderAvailable> call = ldfService.getOrderAvailableAjax(params);
        DataFetcher<OrderAvailable> fetcher = new DataFetcher<>(call, new DefaultCallback<OrderAvailable>(LoadingDialog.create(getContext())) {
            @Override
            public void onResponse(@NonNull OrderAvailable response) {
                // After a successful check the model is updated and its row redrawn; requestList
                // true also reloads products from page one.
                departInfoModel.needRequestAvailableTime = true;
                departInfoModel.setOrderAvailable(response);

                listAdapter.notifyItemChanged(departInfoModel);

                if (requestList) {
                    requestProductList(queryOptions, true);
                }
            }

            @Override
            public void onError(Call<OrderAvailable> call, Response<OrderAvailable> response, Throwable t) {
            }
        });
        addRequest(fetcher);
        fetcher.request();
    }

    /**
     * Mutable parameters for the product list call; one instance lives in the fragment and is
     * changed in place by sort, filter and paging code.
     */
    class QueryOptions {
        public String viewType01 = "0";
        public String lodfsAdltYn = "N";
        public String sortStdCd = "01";
        public String dprtPlcCdArr = "D01";
        /**
         * Page size: 50 rows per request.
         */
        public final int cntPerPage = 50;
        public int curPageNo = 1;
        public String cateNoList = "";
        public String brndNoList = "";
        public String searchKeyword = "L";
        public String prcRngCd = "";

        public QueryOptions() {
        }

        public QueryOptions(String lodfsAdltYn, String sortStdCd, String dprtPlcCdArr, int curPageNo, String cateNoList, String brndNoList, String searchKeyword, String prcRngCd) {
            this.lodfsAdltYn = lodfsAdltYn;
            this.sortStdCd = sortStdCd;
            this.dprtPlcCdArr = dprtPlcCdArr;
            this.curPageNo = curPageNo;
            this.cateNoList = cateNoList;
            this.brndNoList = brndNoList;
            this.searchKeyword = searchKeyword;
            this.prcRngCd = prcRngCd;
        }

        public void clear() {
            // Empties the adult flag and departure codes; requestProductList writes both again
            // before each call.
            lodfsAdltYn = "";
            sortStdCd = "01";
            dprtPlcCdArr = "";
            curPageNo = 1;
            cateNoList = "";
            brndNoList = "";
            searchKeyword = "L";
            prcRngCd = "";
        }

        public QueryOptions dummy() {
            return new QueryOptions("N", "01", "D01", 1, "", "", "L", "");
        }

        public void increasePageNumber() {
            curPageNo++;
        }

        public void resetPageNumber() {
            curPageNo = 1;
        }

        public void setDepartApartCd(String departApartCd) {
            dprtPlcCdArr = departApartCd;
        }

        public void updateViewType(boolean isLogin) {
            if (isLogin) {
                viewType01 = "1";
            } else {
                viewType01 = "0";
            }
        }

        public void clearFilters() {
            cateNoList = "";
            brndNoList = "";
            //searchKeyword 는 유지
            prcRngCd = "";
        }

        public String getViewType() {
            // Recomputes the view type from the login state on every read: "1" when logged in, "0"
            // otherwise.
            updateViewType(isLoggedIn());
            return viewType01;
        }
    }
}
