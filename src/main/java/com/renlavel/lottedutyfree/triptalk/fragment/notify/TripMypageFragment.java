/*
 * Shows the signed-in member's trip talk activity in a paged three-column grid, for posts,
 * recommendations or comments as chosen by the "select_type" argument. onCreate reads the member
 * number from the login session and the language and country from cookies, then builds the API
 * service. onCreateView binds the view, builds the adapter and grid, and calls setSelectType,
 * which maps the type to an activity code and starts requestList for the first page. Reaching the
 * bottom of the list runs loadMoreIfNeeded, which either fetches the next page through
 * requestMoreList or hides the bottom loading row. Both requests share the paging cursor fields
 * and the loading and endReached flags, and their responses move them forward.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.DisposableBag;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyHoDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyVerDivider;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkMypageAdapter;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivity;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkMyListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.CookieUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 트립토크 나의 활동
 */
public class TripMypageFragment extends Fragment {
    private final String logTag = TripMypageFragment.class.getSimpleName();

    /**
     * 0, 1 and 2 match typeBoard, typeRecommend and typeComment. The value is read from the
     * arguments in onCreateView and picks the cursor and count fields in the responses.
     */
    public int selectType = 0;

    /**
     * Created in initViews before setupRecyclerView, because the span lookup and scroll logic read
     * it.
     */
    private TripTalkMypageAdapter adapter;
    protected ApiService apiService;
    protected GlideRequests imageLoader;

    @BindView(R.id.rv_triptalk_my)
    RecyclerView recyclerView;

    /**
     * May be null. After a first page succeeds it gets the activity counts, or onEmpty when the
     * selected count is zero.
     */
    private TripTalkMyPageActivity.TabActionListener callback;

    /**
     * ButterKnife handle from onCreateView, released in onDestroy.
     */
    private Unbinder binding;

    /**
     * Set from the paging info's totCnt only by requestList responses. loadMoreIfNeeded compares
     * the last item index against it.
     */
    private int totalCount = 0;
    /**
     * Threshold in loadMoreIfNeeded, equal to the page size of 51 that both requests send.
     */
    private int initialPageSize = 51;
    private int typeBoard = 0;
    private int typeRecommend = 1;
    private int typeComment = 2;
    private int previousCount = 0;
    /**
     * True while a request is in flight. The scroll listener starts no new page while it is set.
     */
    private boolean loading = false;
    /**
     * Set when a page comes back with an empty list and cleared by requestList, so a tab reload
     * can page again.
     */
    private boolean endReached = false;
    /**
     * Cursor sent with the next page: the last item's board number for posts, its comment number
     * for comments, and empty for recommendations.
     */
    private String lastKey = "";
    /**
     * Cursor used instead of lastKey for the recommendation type: the base time of the last item
     * received.
     */
    private String lastBaseDtime = "";
    private String memberNo;
    private String countryCode;
    private String languageCode;
    /**
     * 1 for the first request, set to 2 once the first page succeeds, then raised after each
     * non-empty extra page.
     */
    private int pageNo = 1;
    private int pageSize = 51;

    protected final DisposableBag disposableBag = new DisposableBag();
    /**
     * "B", "R" or "C", set by setSelectType. It is sent as the activity type and picks which count
     * requestList reports.
     */
    private String activityType = "";


    /**
     * Uses a sticky-header grid three columns wide. Each view type takes one column unless listed
     * below.
     */
    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new StickyHeadersGridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a position whose view type is 1000 returns 3 and fills the whole row,
                // while a normal activity item returns 1 and shares the row with two others.
                int result = 1;
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    // 한 줄 전체를 차지하는 뷰 타입
                    case 117:
                    case 1000:
                    case 1001:
                    case 1002:
                        result = 3;
                        break;
                }
                return result;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down. The
                // checks below stop duplicate requests while one is running or after the last
                // page.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!loading && !endReached) {
                        loadMoreIfNeeded();
                    }
                }
            }
        });

    }

    /**
     * Looks up the view just before the adapter's bottom position and turns on its loading
     * indicator. Nothing happens if that view is not laid out. A tag of the wrong type, or a null
     * one, throws, and the catch only logs it.
     */
    private void collapseBottomMargin() {
        View tailView = recyclerView.getLayoutManager().findViewByPosition(adapter.getBottomPosition() - 1);
        if (tailView != null) {
            try {
                TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) tailView.getTag();
                holder.showLoading(); // progress bar 가 보여야함
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }
        }
    }

    /**
     * Decides whether another page is due from the item count, totalCount and the tab. Example on
     * the post tab with totalCount 120 and 60 items: lastIndex 59 is not above 120, so the next
     * page is requested. On the comment tab with totalCount 40 and 41 items: lastIndex 40 is below
     * 51, so it stops.
     */
    private void loadMoreIfNeeded() {

        int size = adapter.getItemCount();
        int lastIndex = size - 1;
        boolean stop;
        if (totalCount >= initialPageSize && selectType == typeBoard) {
            stop = lastIndex > totalCount ? true : false;
        } else if (previousCount >= initialPageSize && selectType == typeRecommend) {
            stop = lastIndex > totalCount ? true : false;
        } else if (lastIndex < initialPageSize || lastIndex >= totalCount) {
            stop = true;
        } else {
            stop = false;
        }


        // Shows the loading row first, then asks for the next page only while the host activity is
        // still running.
        if (!stop) {
            // 다음 목록이 남아있고 로딩이 진행 중이지 않으면 로딩 플레이어 보이기
            collapseBottomMargin();

            // 다음 페이지 읽어들이기
            if (!getActivity().isFinishing()) {
                requestMoreList();
            }
        } else {

            // With no page to fetch, the loading row is hidden instead.
            try {
                // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                showBottomMargin();
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }
        }
    }

    /**
     * Same lookup as collapseBottomMargin, but it hides the loading indicator and skips a null
     * tag.
     */
    private void showBottomMargin() {
        View tailView = recyclerView.getLayoutManager().findViewByPosition(adapter.getBottomPosition() - 1);
        if (tailView != null) {
            try {
                TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) tailView.getTag();

                if(holder != null) {
                    holder.hideLoading();
                }
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }
        }
    }


    /**
     * The image loader is tied to this fragment's context and passed to the adapter, which must
     * exist before setupRecyclerView attaches it.
     */
    private void initViews() {
        imageLoader = GlideApp.with(getContext());


        adapter = new TripTalkMypageAdapter(getContext(), imageLoader);
        setupRecyclerView();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), new LinearLayoutManager(this.getContext()).getOrientation());

        // Two custom decorations are added, one horizontal and one vertical divider.
        recyclerView.addItemDecoration(new TripTalkMyHoDivider(getContext()));
        recyclerView.addItemDecoration(new TripTalkMyVerDivider(getContext()));
    }

    /**
     * Stores the tab index under "select_type", which onCreateView reads back. Only 0, 1 or 2
     * select a tab.
     */
    public static TripMypageFragment newInstance(int page){

        TripMypageFragment f = new TripMypageFragment();

        Bundle b = new Bundle();
        b.putInt("select_type", page);
        f.setArguments(b);

        return f;
    }

    /**
     * Fetches the next page using the current pageNo, lastKey and lastBaseDtime, and appends it to
     * the adapter. loading stays true until one of the callbacks clears it.
     */
    public void requestMoreList() {

        loading = true;
        GetEvtTripTalkMyActivityList param = new GetEvtTripTalkMyActivityList();
        param.makeParam(memberNo, activityType, lastKey,""+pageNo, ""+pageSize, countryCode, languageCode, lastBaseDtime);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Logger.error(logTag, "requestGetEvtTripTalkMyActivityListMore : " + gson.toJson(param).toString());


        // Unlike requestList, the callback is built without a loading dialog, so paging shows only
        // the bottom loading row.
        ApiRequest<EvtTripTalkMyListData> call = new ApiRequest<>(apiService.getTripTalkMyActivityList(param), new DefaultCallback<EvtTripTalkMyListData>() {
            @Override
            public void onError(Call<EvtTripTalkMyListData> call, Response<EvtTripTalkMyListData> response, Throwable t) {

                try {
                    // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                    showBottomMargin();
                } catch (Exception e) {
                    Logger.error(logTag, e.toString());
                }

                Logger.error(logTag, "requestGetEvtTripTalkMyActivityListMore onError response : " + response);

                loading = false;


                String errorMsg = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(getActivity(), ErrorReporter.AlertType.R12, errorMsg, call, t);
            }

            @Override
            public void onResponse(EvtTripTalkMyListData response) {

                try {
                    // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                    showBottomMargin();
                } catch (Exception e) {
                    Logger.error(logTag, e.toString());
                }

                Logger.error(logTag, "requestGetEvtTripTalkMyActivityListMore response : " + response);

                loading = false;
                if (
                        response != null
                                &&
                                response.getEvtTripTalkListRsltResDTO() != null
                                &&
                                response.getEvtTripTalkListRsltResDTO().getProcRslt() != null
                                &&
                                response.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd != null
                                &&
                                response.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd.equals("0")
                                &&
                                response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivity() != null) {

                    EventTripTalkMyActivity mActivityCount = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivity();


                    String count = "";

                    // Chooses the count by selectType, while requestList chooses it by
                    // activityType. Both pair 0/B, 1/R and 2/C.
                    if (selectType == 0) {
                        count = mActivityCount.getBbCnt();
                    }else if (selectType == 1) {
                        count = mActivityCount.getRecommCnt();
                    }else {
                        count = mActivityCount.getCmntCnt();
                    }

                    // Integer.valueOf throws on a count that is not numeric. A count of zero or
                    // less clears the whole list.
                    if(count != null && Integer.valueOf(count) > 0) {
                        if (response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList() != null) {

                            int mSize = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size();

                            Logger.error(logTag, "requestGetEvtTripTalkMyActivityListMore lastIndex : " + mSize);

                            // An empty page ends paging. The early return skips the last
                            // showBottomMargin call, but the row was already hidden at the start
                            // of onResponse.
                            if(mSize == 0) {
                                endReached = true;
                                return;
                            }

                            // Advanced only for a non-empty page, so a failed or empty request
                            // asks for the same page number again.
                            pageNo++;

                            int lastIndex = mSize -1;

                            adapter.addListData(response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());

                            // The next cursor comes from the last item received. If that item is
                            // null, the previous cursor is kept.
                            if (response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex) != null) { // 가져온 목록 마지막 시점을 기준으로 lastKey 유지
                                if (selectType == 0) {
                                    lastKey = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getBbcNo();
                                }else if(selectType == 1){
                                    // Recommendations page by time, so the key is cleared and only
                                    // lastBaseDtime moves.
                                    lastKey = "";
                                    lastBaseDtime = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getBaseDtime();
                                }else {
                                    lastKey = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getCmntNo();
                                }
                            }
                        }
                    }else {
                        adapter.setData(null);
                    }
                }

                try {
                    // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                    showBottomMargin();
                } catch (Exception e) {
                    Logger.error(logTag, e.toString());
                }
            }
        }, getActivity());

        // Kept in the bag before execute so the request is tracked along with the fragment's other
        // calls.
        disposableBag.add(call);
        call.execute();
    }

    /**
     * Set this before the first response arrives, because onCreateView already starts requestList.
     */
    public void setCallback(TripTalkMyPageActivity.TabActionListener callback) {
        this.callback = callback;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no login session, memberNo stays null and is sent as it is.
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        if (session != null) {
            memberNo = session.getMbrNo();
        }
        // Cookie values are upper-cased, so the fallbacks "en" and "kr" are sent as "EN" and "KR".
        languageCode = getLanguageCode().toUpperCase();
        countryCode = getCountryCode().toUpperCase();

        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain rv_triptalk_my, which ButterKnife binds into recyclerView.
        View view = inflater.inflate(R.layout.fragment_mypage, container, false);
        binding = ButterKnife.bind(this, view);

        Bundle extraData = getArguments();
        // Expects the arguments set by newInstance. If the key is missing, getInt returns 0, the
        // post tab.
        selectType = extraData.getInt("select_type");

        initViews();

        // Maps the tab to its activity code and starts the first load.
        setSelectType(selectType);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "onDestroy");
        if (binding != null) {
            // Clears recyclerView, so any later access to it must handle null.
            binding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Walks a copy of the items so deleteListChange can change the adapter's list during the loop.
     * index counts every item, so it is the adapter position. Only the first type-103 item whose
     * board number matches is removed.
     */
    public void removeItemByBbcNo(String bbcNo) {
        int index = 0;

        for (TripTalkBaseItem item : new ArrayList<TripTalkBaseItem>(adapter.getItems())) { // 복사된 목록 사용
            if (item.getViewType() == 103) {
                EventTripTalkMyActivityList activeData = (EventTripTalkMyActivityList) item.getData();
                Logger.debug(logTag, "deleteList TRIP_TALK_MY_PAGE getBbcNo: " + ((EventTripTalkMyActivityList) item.getData()).getBbcNo());

                if(activeData.getBbcNo().equals(bbcNo)) {
                    Logger.debug(logTag, "deleteList TRIP_TALK_MY_PAGE getBbcNo: " + ((EventTripTalkMyActivityList) item.getData()).getBbcNo());
                    Logger.debug(logTag, "deleteList TRIP_TALK_MY_PAGE ccccc getBbcNo: " + bbcNo);
                    adapter.deleteListChange(index);
                    break;
                }
            }
            index++;
        }
    }


    /**
     * Reads the "cntry_mc" cookie for the server's domain suffix and returns "kr" when it is
     * absent.
     */
    public String getCountryCode() {
        String countryCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "cntry_mc");
        if( countryCode == null ) {
            countryCode = "kr";
        }
        return countryCode;
    }
    /**
     * Reads the "lang_mc" cookie and returns "en" when it is absent.
     */
    public String getLanguageCode() {
        String languageCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_mc");
        if( languageCode == null ) {
            languageCode = "en";
        }
        return languageCode;
    }

    /**
     * Resets the cursor, page size and endReached, and loads page 1. When morePaging is true, the
     * response still updates the counts, totalCount and cursor, but leaves the adapter's list
     * unchanged.
     */
    public void requestList(boolean morePaging) {

        pageNo = 1;
        pageSize = 51;

        lastKey = "";
        lastBaseDtime = "";

        endReached = false;

        loading = true;
        GetEvtTripTalkMyActivityList param = new GetEvtTripTalkMyActivityList();
        param.makeParam(memberNo, activityType, lastKey,""+pageNo, ""+pageSize, countryCode, languageCode, lastBaseDtime);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Logger.error(logTag, "requestGetEvtTripTalkMyActivityList : " + gson.toJson(param).toString());


        // This callback gets a loading dialog, unlike the paging request.
        ApiRequest<EvtTripTalkMyListData> call = new ApiRequest<>(apiService.getTripTalkMyActivityList(param), new DefaultCallback<EvtTripTalkMyListData>(LoadingDialog.create(getActivity())) {
        @Override
        public void onError(Call<EvtTripTalkMyListData> call, Response<EvtTripTalkMyListData> response, Throwable t) {

            try {
                // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                showBottomMargin();
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }

            Logger.error(logTag, "requestGetEvtTripTalkMyActivityList onError response : " + response);

            loading = false;

            String errorMsg = ErrorMessages.describeFailure(response, t);
            ErrorReporter.report(getActivity(), ErrorReporter.AlertType.R12, errorMsg, call, t);
        }

        @Override
        public void onResponse(EvtTripTalkMyListData response) {

            try {
                // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                showBottomMargin();
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }

            Logger.error(logTag, "requestGetEvtTripTalkMyActivityList response : " + response);

            loading = false;
            String count = "";
            if (
                    response != null
                            &&
                            response.getEvtTripTalkListRsltResDTO() != null
                            &&
                            response.getEvtTripTalkListRsltResDTO().getProcRslt() != null
                            &&
                            response.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd != null
                            &&
                            response.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd.equals("0")
                            &&
                            response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivity() != null) {

                EventTripTalkMyActivity mActivityCount = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivity();

                // Page 1 is now used up, so the next requestMoreList asks for page 2. This is set
                // before the list is checked.
                pageNo = 2;

                if (activityType.equals("B")) {
                    count = mActivityCount.getBbCnt();
                }else if (activityType.equals("R")) {
                    count = mActivityCount.getRecommCnt();
                }else {
                    count = mActivityCount.getCmntCnt();
                }


                //콜백 함수 호출
                if (callback != null) {
                    // The callback gets the counts before the list checks run, even when the list
                    // turns out to be empty.
                    callback.onItemSelected(mActivityCount, count);
                }

                // The count that loadMoreIfNeeded compares against until the next requestList.
                totalCount = response.getEvtTripTalkListRsltResDTO().getPagingInfo().totCnt;

                if(count != null && Integer.valueOf(count) > 0) {
                    if (response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList() != null) {

                        int mSize = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size();

                        // An empty first page hides the loading row and blocks paging until the
                        // next requestList.
                        if (mSize == 0) {
                            showBottomMargin();
                            endReached = true;
                            return;
                        }

                        int lastIndex = mSize - 1;


                        if (!morePaging) {

                            // Replaces the list only on a plain reload. Extra pages are appended
                            // by requestMoreList instead.
                            adapter.setData(response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());

                        }


                        if (response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex) != null) { // 가져온 목록 마지막 시점을 기준으로 lastKey 유지
                            if (selectType == 0) {
                                lastKey = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getBbcNo();
                            } else if (selectType == 1) {
                                lastKey = "";
                                lastBaseDtime = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getBaseDtime();
                            } else {
                                lastKey = response.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().get(lastIndex).getCmntNo();
                            }
                        }
                    }

                    // A fresh first page is shown from its top item.
                    try {
                        if(recyclerView != null && adapter != null)
                            recyclerView.scrollToPosition(0);
                    } catch (Exception e) {
                        Logger.error(logTag, e.toString());
                    }
                }else {

                    //콜백 함수 호출
                    if (callback != null) {
                        // A zero or missing count tells the listener the tab is empty and clears
                        // the grid.
                        callback.onEmpty();
                    }

                    adapter.setData(null);
                }
            }

            try {
                // 마지막 뷰의 태그 붙여보고 있는 인터페이스 이용하기
                showBottomMargin();
            } catch (Exception e) {
                Logger.error(logTag, e.toString());
            }
        }
    }, getActivity());

        disposableBag.add(call);
        call.execute();
    }

    /**
     * Any value other than 0, 1 or 2 keeps the previous activityType. selectType is not changed
     * here, and the cursor and count logic read it. A request always follows unless the host
     * activity is finishing.
     */
    public void setSelectType(int select) {
        if (select == typeBoard) {
            pageNo = 1;
            activityType = "B";

        }else if (select == typeRecommend) {
            pageNo = 1;
            activityType = "R";

        }else if (select == typeComment) {
            pageNo = 1;
            activityType = "C";
        }

        if (!getActivity().isFinishing()) {
            requestList(false);
        }

    }

    /**
     * Returns null after onDestroy unbinds the view.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToTop() {

        recyclerView.scrollToPosition(0);
    }
}
