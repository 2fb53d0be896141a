/*
 * Builds and drives a sticky-header list for the goods/benefit corner. When the corner content
 * arrives, it fills six fixed rows: fake GNB, banner, divider, tab menu, filter bar and footer. It
 * then fetches the event list for the selected tab and splices those rows in after the filter bar.
 * Tab changes, filter chips and filter-sheet results arrive over EventBus or overrides; each
 * updates the shared QueryOption and calls requestGoodsEventList again, whose response replaces
 * the range tracked by IndexHolder. Brand filter data is fetched alongside and cached in
 * filterList so the filter sheet can open without a loading dialog.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.BrandFilterInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.EventDisplayCode;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.common.data.EventDisplayList;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.corner.CornerFragment;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.FakeGnbTraker;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.common.event.DeleteFilterEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipClearEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterChipRemoveEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.FilterToolbarEvent;
import com.renlavel.lottedutyfree.corner.common.event.ShowFilterEvent;
import com.renlavel.lottedutyfree.corner.common.model.FakeGnbItem;
import com.renlavel.lottedutyfree.corner.common.model.FooterItem;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.goodsbenefit.event.GoodsEventClickGaEvent;
import com.renlavel.lottedutyfree.corner.goodsbenefit.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsDalbeTixItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsEventItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsFilterItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsTabMenuItem;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 상품/혜택 코너
 */

public class GoodsBenefitFragment extends CornerFragment<GoodsBenefit> {
    private static final String TAG = "GoodsBenefitFragment";


    private GoodsDalbeTixItem bannerModel = new GoodsDalbeTixItem();
    private GoodsTabMenuItem tabModel = new GoodsTabMenuItem(2);
    private GoodsFilterItem filterModel = new GoodsFilterItem();
    private GoodsBenefitListAdapter listAdapter;
    private QueryOption queryOption = new QueryOption();
    /**
     * First adapter position of the event rows. The six fixed rows fill positions 0 to 5, so
     * inserting at 5 places events between the filter bar at 4 and the footer, which is pushed
     * down.
     */
    private IndexHolder indexHolder = new IndexHolder(5);
    /**
     * Cached brand filter response for the current tab code; null means the next filter click must
     * fetch it first.
     */
    private BrandFilterInfo filterList = null;
    private StickyHeadersLinearLayoutManager manager;
    /**
     * Default tab code, replaced from the fragment arguments in onViewCreated.
     */
    private String tabComCd = "04";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates listAdapter, which makeListData and every request callback below use.
        setupRecyclerView();

        Bundle arg = getArguments();
        if (arg != null) {
            // If arguments exist but lack this key, getString yields null, and getTabMenuList then
            // keeps the first tab instead of the default code.
            tabComCd = arg.getString("tabComCd");
        }
    }

    @Override
    public void onResumeCorner() {
        super.onResumeCorner();

        // GA
        GA.initScript("상품혜택");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onContentReady(@NonNull GoodsBenefit content) {
        // Home info is attached to the content before any rows are built from it.
        content.setHomeInfo(HomeInfoManager.getInstance().getHomeInfo());

        makeListData(content);
    }

    private void makeListData(@NonNull GoodsBenefit content) {
        getTabMenuList(content);

        // Without any tab there is no type code to query, so no rows are built; an error notice is
        // posted and the adapter stays empty.
        if (tabModel.tabList == null || tabModel.tabList.size() == 0) {
            ErrorNoticeEvent e = new ErrorNoticeEvent();
            e.code = "D16";
            e.simplifiedMessage = "tabMenuCodeList is null";
            e.detailMessage = e.simplifiedMessage;
            e.pageName = "브랜드행사";
            e.url = DefineUrl.getBaseUrl(getContext(), false) + "/display/event/goodsBenefit.json";

            EventBus.getDefault().post(e);
            return;
        }

        listAdapter.setData(content);

        // -- 상단 빅배너
        // --- 구분선
        // ---- 탭메뉴
        // ----- 필터
        // ------ 상품/혜택 item
        getDalbeTixData(content);

        listAdapter.addList(new FakeGnbItem());
        listAdapter.addList(bannerModel);
        listAdapter.addList(new CornerItem(ItemType.LISTITEM_DIVIDER));
        listAdapter.addList(tabModel);
        listAdapter.addList(filterModel);
        listAdapter.addList(new FooterItem());
        // Six rows were appended above, so positions 0 to 5 are announced in one call.
        listAdapter.notifyItemRangeInserted(0, 6);

        // 선택된 탭메뉴 갱신
        listAdapter.notifyItemChanged(tabModel);

        // The selected tab's code drives both requests; filter info is fetched without a dialog or
        // sheet so that filterList is ready for the first filter click.
        queryOption.evtDispTpCd = tabModel.selected.comCd;
        requestGoodsEventList(queryOption);
        requestBrandFilterInfo(false);
    }

    private void getTabMenuList(GoodsBenefit origin) {
        if (origin.tabMenuCodeList != null) {
            tabModel.tabList = origin.tabMenuCodeList.cmCodeInfoLst;
            if (tabModel.tabList != null && tabModel.tabList.size() > 0) {
                // The first tab is the fallback; a tabComCd equal to a comCd, ignoring case,
                // overrides it, so "04" selects the tab whose comCd is "04".
                tabModel.selected = tabModel.tabList.get(0);

                // 지정된 탭 코드가 있으면 해당 탭을 선택한 상태로 진입
                if (!TextUtils.isEmpty(tabComCd)) {
                    for (CmCodeInfo codeInfo : tabModel.tabList) {
                        if (tabComCd.equalsIgnoreCase(codeInfo.comCd)) {
                            tabModel.selected = codeInfo;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void getDalbeTixData(GoodsBenefit origin) {
        DispConrInfoRsltListItem item = origin.getDispConrInfoRsltListItem(origin.goodsMainInfo.conrNo1);
        // The banner item is set only when the corner item exists and has at least one image;
        // otherwise bannerModel keeps the item it already had.
        if (exist(item)) {
            bannerModel.item = item;
        }
    }

    private void makeSubList(@NonNull EventDisplayList content) {
        // 기존 item 지우기
        // adapter index 업데이트
        if (indexHolder.count > 0) {
            // Old event rows are removed first using the previous count, so each response replaces
            // rather than appends; for example, 3 old rows at 5 to 7 are removed before new ones
            // go in at 5.
            listAdapter.removeItemRange(indexHolder.startIndex, indexHolder.count);
            listAdapter.notifyItemRangeRemoved(indexHolder.startIndex, indexHolder.count);
        }

        // A missing or empty list leaves no event rows and shows a total of zero; count is reset
        // so the next call removes nothing.
        if (content.evtDispList == null
                || content.evtDispList.eventDisplayContList == null
                || content.evtDispList.eventDisplayContList.size() <= 0) {
            // empty
            indexHolder.count = 0;

            filterModel.totalCount = 0;
            listAdapter.notifyItemChanged(filterModel);
            return;
        }

        List<EventDisplayCont> originList = content.evtDispList.eventDisplayContList;
        // 신규 item 그리기
        indexHolder.count = originList.size();

        // filter
        filterModel.totalCount = originList.size();
        listAdapter.notifyItemChanged(filterModel);

        for (int i = 0; i < originList.size(); i++) {
            // Only the first event row is flagged isTopItem.
            GoodsEventItem item = new GoodsEventItem(4, originList.get(i));
            if (i == 0) {
                item.isTopItem = true;
            }

            // Row i goes to startIndex + i, so 4 events land at 5 to 8 and the footer moves to 9.
            listAdapter.insertList(indexHolder.startIndex + i, item);
        }

        listAdapter.notifyItemRangeInserted(indexHolder.startIndex, indexHolder.count);
    }

    private boolean exist(DispConrInfoRsltListItem item) {
        if (item == null) {
            return false;
        }

        // An item counts as present only when its image list is non-empty.
        return item.getDispConrContImgLstSize() > 0;
    }

    @Override
    public void onLoginStateChanged(LoginSession session) {
        // A login change is only logged; the list is not reloaded.
        TraceLog.D(TAG, "home content - 로그인 상태 처리");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabChangeEvent event) {
        // 선택된 탭
        // 필터 초기화
        queryOption.evtDispTpCd = event.cm.comCd;
        // The new tab's code is already in queryOption, so both requests below use it.
        tabModel.selected = event.cm;
        GA.goodsTab(tabModel.selected.comCdTrns);
        listAdapter.notifyItemChanged(tabModel);

        // reset filters
        EventBus.getDefault().post(new DeleteFilterEvent());

        // Dropping the cache forces the next filter click to fetch brand data for the new tab
        // code.
        filterList = null;
        filterModel.clearFilter();
        queryOption.clearFilters();

        // Both requests run with the new tab code and empty brand and category values.
        requestGoodsEventList(queryOption);
        requestBrandFilterInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterToolbarEvent event) {
        Log.d(TAG, "filter event:" + event.getClass().getSimpleName());

        // A click opens the sheet at once from the cache, or fetches with a loading dialog and
        // posts ShowFilterEvent from the callback.
        if (event instanceof FilterClickEvent) {
            // loading 없이 바로 필터 목록 보여주기
            if (filterList != null) {
                EventBus.getDefault().post(new ShowFilterEvent<>(2, filterList));
            } else {
                requestBrandFilterInfo(true);
            }
        } else if (event instanceof FilterChipRemoveEvent) {
            // 특정 필터의 값을 삭제하는 이벤트
            FilterChipRemoveEvent e = (FilterChipRemoveEvent) event;

        } else if (event instanceof FilterChipClearEvent) {
            // 모든 필터 삭제 이벤트
            filterModel.clearFilter();
            // Clearing all chips keeps filterList, since the tab and therefore the filter data are
            // unchanged.
            queryOption.clearFilters();

            requestGoodsEventList(queryOption);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClick(GoodsEventClickGaEvent event) {
        // The GA event is tagged with the selected tab's comCdTrns and the clicked event's name.
        GA.goodsEvent(tabModel.selected.comCdTrns, event.evtDispNm);
    }

    @Override
    public void onFilterValuesChanged(ArrayList<Filter> keyItems) {
        // Only "category" and "brands" filters set query fields; other types are kept for display
        // only. A type absent from keyItems leaves its previous query value in place.
        ArrayList<Filter> filters = new ArrayList<>();

        for (Filter item : keyItems) {
            filters.add(item);

            switch (item.type) {
                case "category":
                    queryOption.categoryNoList = item.getSelectedValuesText();
                    break;
                case "brands":
                    queryOption.brandNoList = item.getSelectedValuesText();
                    break;
                default:
                    break;
            }
        }

        filterModel.values = filters;
        // Rebinds the filter bar with the new values before the list request returns.
        listAdapter.notifyItemChanged(filterModel);

        requestGoodsEventList(queryOption);
    }

    @Override
    public void clearFilter() {
        // Only the query fields are cleared here; filterModel keeps its values.
        queryOption.clearFilters();
        requestGoodsEventList(queryOption);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CornerEvent event) {
    }

    private void setupRecyclerView() {
        manager = new StickyHeadersLinearLayoutManager<>(getContext());
        // With the item animator off, the range inserts and removals from each response appear
        // without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(Color.WHITE);
        listAdapter = new GoodsBenefitListAdapter(glideRequestManager);
        recyclerView.setAdapter(listAdapter);

        // Must follow adapter creation, because prepareFakeGnb reads listAdapter.fakeGnbView.
        prepareFakeGnb();
    }

    @Override
    public void prepareFakeGnb() {
        FakeGnbTraker.getInstance().prepare(recyclerView, manager);
        FakeGnbTraker.getInstance().setFakeGnb(listAdapter.fakeGnbView);
    }

    @Override
    public void reloadFilter(Filter filter) {
        // no implementation
    }

    @Override
    public void clearFakeGnb() {
        // Clears the shared FakeGnbTraker instance that prepareFakeGnb configured with this list.
        FakeGnbTraker.getInstance().clear();
    }

    private void requestGoodsEventList(QueryOption query) {
        // With no tab code yet, for example before content arrives or when no tab matched, nothing
        // is requested.
        if (TextUtils.isEmpty(query.evtDispTpCd)) {
            return;
        }

        DataFetcher<EventDisplayList> fetcher = new DataFetcher<>(ldfService.getGoodsEvtList(query.evtDispTpCd, query.evtDispSctCd, query.brandNoList, query.categoryNoList),
                new DefaultCallback<EventDisplayList>(LoadingDialog.create(getContext())) {
                    @Override
                    public void onResponse(@NonNull EventDisplayList response) {
                        makeSubList(response);
                    }

                    @Override
                    public void onError(Call<EventDisplayList> call, Response<EventDisplayList> response, Throwable t) {
                        // On failure the current event rows are removed and count is reset, so a
                        // later response does not remove the same range twice; the filter total
                        // shows zero.
                        if (indexHolder.count > 0) {
                            listAdapter.removeItemRange(indexHolder.startIndex, indexHolder.count);
                            listAdapter.notifyItemRangeRemoved(indexHolder.startIndex, indexHolder.count);
                            indexHolder.count = 0;
                            filterModel.totalCount = 0;
                            listAdapter.notifyItemChanged(filterModel);
                        }
                    }
                });

        // addRequest hands the fetcher to the base class before the request starts.
        addRequest(fetcher);
        fetcher.request();
    }

    private void requestBrandFilterInfo(final boolean postEvent) {
        EventDisplayCode eventDisplayCode = new EventDisplayCode();
        eventDisplayCode.evtDispTpCd = queryOption.evtDispTpCd;
        eventDisplayCode.evtDispSctCd = queryOption.evtDispSctCd;

        DataFetcher<BrandFilterInfo> fetcher1 = new DataFetcher<>(ldfService.filterBrandInfo(eventDisplayCode),
                new DefaultCallback<BrandFilterInfo>(postEvent ? LoadingDialog.create(getContext()) : null) {
                    @Override
                    public void onResponse(@NonNull BrandFilterInfo response) {
                        // The response is cached in every case, but the sheet is posted only for a
                        // user-initiated request.
                        filterList = response;

                        if (postEvent) {
                            EventBus.getDefault().post(new ShowFilterEvent<>(2, filterList));
                        }
                    }

                    @Override
                    public void onError(Call<BrandFilterInfo> call, Response<BrandFilterInfo> response, Throwable t) {

                    }
                });

        addRequest(fetcher1);
        fetcher1.request();
    }

    class QueryOption {
        public String evtDispTpCd;
        /**
         * Section code sent with every list and filter request; clearFilters leaves it and
         * evtDispTpCd untouched.
         */
        public String evtDispSctCd = "03";
        public String brandNoList;
        public String categoryNoList;

        public void clearFilters() {
            // Filters are reset to empty strings, not null, before being sent as query values.
            brandNoList = "";
            categoryNoList = "";
        }
    }

    // 상품/혜택 item remove/insert용 위치 정보
    class IndexHolder {
        /**
         * Position of the first event row, fixed at 5 by the constructor call.
         */
        public int startIndex = 0;
        /**
         * Number of event rows currently in the adapter, 0 when none.
         */
        public int count = 0;

        public IndexHolder() {

        }

        public IndexHolder(int startIndex) {
            this.startIndex = startIndex;
        }
    }
}
