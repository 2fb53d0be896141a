/*
 * Builds the customer-benefit list screen once the base class delivers its content: it sets up a
 * RecyclerView with a sticky-header layout manager, fills the banner and tab models, adds six
 * fixed rows, and then fetches the event list for the selected tab. Event rows are spliced in at
 * indexHolder.startIndex, between the tab row and the footer. indexHolder.count remembers how many
 * event rows are present, so the next tab change or a failed request removes exactly those rows.
 * Tab changes arrive as EventBus events on the main thread; each one updates tabModel.selected and
 * starts a new fetch.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.EventDisplayCode;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.common.data.EventDisplayList;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.corner.CornerFragment;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.FakeGnbTraker;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.common.model.FakeGnbItem;
import com.renlavel.lottedutyfree.corner.common.model.FooterItem;
import com.renlavel.lottedutyfree.corner.customerbenefit.event.EventClickGaEvent;
import com.renlavel.lottedutyfree.corner.customerbenefit.event.TabChangeEvent;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitDalbeTixItem;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitEventItem;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitTabMenuItem;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerBenefitFragment extends CornerFragment<CustomerBenefit> {

    private static final String TAG = CustomerBenefitFragment.class.getSimpleName();

    /**
     * Tracks a contiguous block of rows in the adapter list: startIndex is the position of the
     * first row and count is how many rows are currently inserted, with zero meaning none.
     */
    class IndexHolder {
        public int startIndex = 0;
        public int count = 0;

        public IndexHolder() {
        }

        public IndexHolder(int startIndex) {
            this.startIndex = startIndex;
        }
    }

    // 이벤트 아이템이 삽입되는 위치와 개수
    private IndexHolder indexHolder = new IndexHolder(5);

    /**
     * Created once and reused; getDalbeTixData sets its item only when the banner corner has
     * images, and otherwise leaves it unchanged.
     */
    private CustomerBenefitDalbeTixItem bannerModel = new CustomerBenefitDalbeTixItem();
    /**
     * Holds the tab list and the selected tab; the tab row renders it, and both tab changes and
     * event-click tracking read selected from it.
     */
    private CustomerBenefitTabMenuItem tabModel = new CustomerBenefitTabMenuItem(ItemType.CUSTOMER_BENEFIT_TAB);

    private StickyHeadersLinearLayoutManager manager;
    private CustomerBenefitListAdapter listAdapter;

    /**
     * Optional tab code from the fragment arguments; when it matches a tab code, ignoring case,
     * that tab starts selected instead of the first one.
     */
    private String tabComCd;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            tabComCd = args.getString("tabComCd");
        }
    }

    @Override
    public void onResumeCorner() {
        super.onResumeCorner();
        GA.initScript("\ub0e0\ub2e4\ub978\ud61c\ud0dd");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onContentReady(@NonNull CustomerBenefit data) {
        data.setHomeInfo(HomeInfoManager.getInstance().getHomeInfo());
        setupRecyclerView();

        /**
         * listAdapter 가 setupRecyclerView 에서 생성되므로
         * 그 이후 호출 하도록 함.
         */

        //빅배너
        getDalbeTixData(data);

        getTabMenuList(data);

        // Rows and the event request are built only when at least one tab exists. Otherwise
        // tabModel.selected was never set, so an error notice with code D13 is posted instead and
        // no rows are added.
        if (!(tabModel.tabList == null || tabModel.tabList.size() == 0)) {

            makeList(data);

            // Loads the event rows for the tab chosen in getTabMenuList, which is either the first
            // tab or the one named by tabComCd.
            requestEventDisplayList(tabModel.selected.comCd);
        } else {

            ErrorNoticeEvent event = new ErrorNoticeEvent();
            event.code = "D13";
            event.simplifiedMessage = "tabMenuCodeList is null";
            event.detailMessage = event.simplifiedMessage;
            event.pageName = "\ub0e0\ub2e4\ub978\ud61c\ud0dd";
            event.url = DefineUrl.getBaseUrl(getContext(), false) + "/display/event/customerBenefit.json";
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Copies the tab list into tabModel and picks the selected tab: the first entry by default,
     * replaced by the first entry whose comCd equals tabComCd ignoring case. With a null or empty
     * list, selected is left untouched. Example: with tabs A, B and C and tabComCd "b", B is
     * selected.
     */
    private void getTabMenuList(@NonNull CustomerBenefit data) {
        if (data.tabMenuCodeList != null) {
            tabModel.tabList = data.tabMenuCodeList.cmCodeInfoLst;

            if (tabModel.tabList == null || tabModel.tabList.size() <= 0) {
                //탭이 없음
            } else {
                //탭이 있음
                tabModel.selected = tabModel.tabList.get(0);
                if (!TextUtils.isEmpty(tabComCd)) {
                    for (CmCodeInfo info : tabModel.tabList) {
                        if (tabComCd.equalsIgnoreCase(info.comCd)) {
                            tabModel.selected = info;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends six fixed rows at positions 0 to 5: fake GNB, banner, prize notice, divider, tab
     * menu and footer. The footer sits at position 5, which is indexHolder's startIndex, so
     * inserted event rows push the footer down and land between the tab and the footer. Adding or
     * removing a fixed row means changing startIndex and the inserted range of 6 together.
     */
    private void makeList(@NonNull CustomerBenefit data) {
        listAdapter.setData(data);
        listAdapter.addList(new FakeGnbItem());

        //빅배너
        listAdapter.addList(bannerModel);

        // 당첨자 발표
        listAdapter.addList(new CornerItem(ItemType.CUSTOMER_BENEFIT_PRIZE));

        listAdapter.addList(new CornerItem(ItemType.LISTITEM_DIVIDER));

        // 탭
        listAdapter.addList(tabModel);

        // 하단 푸터
        listAdapter.addList(new FooterItem());

        listAdapter.notifyItemRangeInserted(0, 6);
    }

    /**
     * Looks up the banner corner by customerMainInfo.conrNo1 and assigns it to bannerModel only
     * when exist accepts it, then asks the adapter to refresh the banner row.
     */
    private void getDalbeTixData(@NonNull CustomerBenefit data) {
        DispConrInfoRsltListItem dispConrInfoRsltListItem = data.getDispConrInfoRsltListItem(data.customerMainInfo.conrNo1);
        if (exist(dispConrInfoRsltListItem)) {
            bannerModel.item = dispConrInfoRsltListItem;
        }
        listAdapter.notifyItemChanged(bannerModel);
    }

    /**
     * True only for a non-null item with at least one image.
     */
    private boolean exist(DispConrInfoRsltListItem item) {
        if (item == null) {
            return false;
        }
        return item.getDispConrContImgLstSize() > 0;
    }

    @Override
    public void onLoginStateChanged(LoginSession loginSession) {
        CustomerBenefitListAdapter customerBenefitListAdapter = listAdapter;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CornerEvent event) {
    }

    /**
     * Records the tab with GA, marks the new tab as selected, redraws the tab row and requests
     * that tab's events; makeEventList then swaps the old event rows for the new ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabChangeEvent event) {
        GA.namTab(event.cm.comCdTrns);
        tabModel.selected = event.cm;
        listAdapter.notifyItemChanged(tabModel);
        requestEventDisplayList(event.cm.comCd);
    }

    /**
     * Pairs the currently selected tab's comCdTrns with the name of the clicked event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventClickGaEvent event) {
        GA.namEvent(tabModel.selected.comCdTrns, event.eventName);
    }

    /**
     * Turns off item animations and gives each event row a bottom divider through
     * CustomerEventItemDivider. prepareFakeGnb must run after listAdapter exists, because it reads
     * listAdapter.fakeGnbView, and before the adapter is attached.
     */
    private void setupRecyclerView() {
        manager = new StickyHeadersLinearLayoutManager<>(getContext());

        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addItemDecoration(new CustomerEventItemDivider(getContext()));

        listAdapter = new CustomerBenefitListAdapter(glideRequestManager);
        // FAKE GNB 초기화
        prepareFakeGnb();

        recyclerView.setAdapter(listAdapter);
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

    /**
     * Builds a request for the given tab code with the fixed second code "02", shows a loading
     * dialog through the callback, and registers the fetcher with addRequest before starting it.
     * On success the event rows are rebuilt. On error, any previously inserted event rows are
     * removed and count is reset to zero, so only the fixed rows remain.
     */
    private void requestEventDisplayList(String comCd) {
        DataFetcher<EventDisplayList> fetcher = new DataFetcher<>(ldfService.getEventDisplayList(new EventDisplayCode(comCd, "02")),
                new DefaultCallback<EventDisplayList>(LoadingDialog.create(getContext())) {
                    @Override
                    public void onResponse(@NonNull EventDisplayList data) {
                        makeEventList(data);
                    }

                    @Override
                    public void onError(Call<EventDisplayList> call, Response<EventDisplayList> response, Throwable e) {
                        if (indexHolder.count > 0) {
                            listAdapter.removeItemRange(indexHolder.startIndex, indexHolder.count);
                            listAdapter.notifyItemRangeRemoved(indexHolder.startIndex, indexHolder.count);
                            indexHolder.count = 0;
                        }
                    }
                });
        addRequest(fetcher);
        fetcher.request();
    }

    /**
     * Removes the rows from the previous request using the old count, then inserts one
     * CustomerBenefitEventItem per entry from startIndex onward and notifies that range. Example:
     * with 3 old events and 4 new ones, rows 5 to 7 are removed and rows 5 to 8 are inserted,
     * moving the footer from position 8 to 9.
     */
    private void makeEventList(@NonNull EventDisplayList data) {
        if (indexHolder.count > 0) {
            listAdapter.removeItemRange(indexHolder.startIndex, indexHolder.count);
            listAdapter.notifyItemRangeRemoved(indexHolder.startIndex, indexHolder.count);
        }

        // A null at any level or an empty list leaves no event rows and sets count to zero.
        if (data.evtDispList == null || data.evtDispList.eventDisplayContList == null || data.evtDispList.eventDisplayContList.size() <= 0) {
            indexHolder.count = 0;

            return;
        }

        List<EventDisplayCont> eventDisplayContList = data.evtDispList.eventDisplayContList;

        indexHolder.count = eventDisplayContList.size();

        for (int i = 0; i < eventDisplayContList.size(); i++) {
            listAdapter.insertList(indexHolder.startIndex + i, new CustomerBenefitEventItem(ItemType.CUSTOMER_BENEFIT_EVENT_ITEM, eventDisplayContList.get(i)));
        }

        listAdapter.notifyItemRangeInserted(indexHolder.startIndex, indexHolder.count);
    }
}
