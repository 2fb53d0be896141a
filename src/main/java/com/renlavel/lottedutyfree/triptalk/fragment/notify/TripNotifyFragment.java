/*
 * Shows a paged list of trip-talk notices for the current member and opens the matching post when
 * a row is tapped. The select_type argument picks listType 2 or 1, and setupViews loads the first
 * page with a loading dialog. Scrolling to the bottom calls loadMore, which sends lastTrtNtcNo as
 * the start point for the next page. Both load paths end in handleListResponse, which fills the
 * adapter, stores the newest item's time in preferences and moves the cursor. A tap first fetches
 * the post's info: result code "4" shows a dialog whose confirm removes that row, and any other
 * result opens one of two screens chosen by selectType. The fields isLoading, isLastPage,
 * lastTrtNtcNo, bbcNo and selectedPosition carry state between these calls.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.notify;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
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
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.adapter.TriptalkNotifyAdapter;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkNtcList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkRefreshHeader;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.renlavel.lottedutyfree.util.CookieUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Response;

public class TripNotifyFragment extends Fragment {
    /**
     * The log tag is built from BaseActivity's class name, so log lines from this fragment carry
     * that name.
     */
    private static final String TAG = BaseActivity.class.getSimpleName();
    private Unbinder unbinder;
    @BindView(R.id.rv_list) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) RecyclerRefreshLayout recyclerRefreshLayout;

    protected ApiService apiService;

    private String mbrNo;
    private String countryCode;
    private String languageCode;

    /**
     * Read from the "select_type" argument in onCreateView. It sets the adapter mode, the listType
     * and which screen a tap opens.
     */
    private int selectType = 0;     //0 - 댓글, 1 -대댓글
    private int pageNo = 1;
    /**
     * Both values are sent as strings with each list request, together with lastTrtNtcNo.
     */
    private int pageSize = 51;
    /**
     * Set to 2 when selectType is 0 and to 1 otherwise. It also decides which preference key holds
     * the newest notice time.
     */
    private int listType = 2;

    /**
     * Holds the trtNtcNo of the last item in the most recent non-empty page. loadList(false)
     * resets it to "".
     */
    private String lastTrtNtcNo;
    /**
     * Set true before each list request and cleared in its response or error handler. Together
     * with isLastPage it stops the scroll listener from starting another loadMore.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private TriptalkNotifyAdapter adapter;
    protected final DisposableBag requestManager = new DisposableBag();
    protected GlideRequests glideRequestManager;
    /**
     * The listener stores bbcNo and selectedPosition for the tapped row, so the info request and a
     * later removeNotice use that row.
     */
    private String bbcNo;
    private int selectedPosition = 0;

    private OnBbcSelectListener onBbcSelectListener = new OnBbcSelectListener() {
        @Override
        public void onBbcSelect(EvtTripTalkBbList item, int listPosition) {
            bbcNo = item.getBbcNo();
            selectedPosition = listPosition;
            requestTripTalkDetail(item);
        }
    };

    public interface OnBbcSelectListener {
        void onBbcSelect(EvtTripTalkBbList item, int listPosition);
    }

    /**
     * Requires bbcNo to be set already, which the listener does before calling this. Only
     * procRsltCd "4" counts as failure; a null or partial response still falls through to opening
     * a screen.
     */
    private void requestTripTalkDetail(final EvtTripTalkBbList item) {
        GetEvtTripTalkInfo evtTripTalkInfo = new GetEvtTripTalkInfo();
        evtTripTalkInfo.makeParam(bbcNo, mbrNo, countryCode, languageCode);

        Gson gson = new Gson();
        Logger.error(TAG, "requestTripTalkDatail ##### : " + gson.toJson(evtTripTalkInfo).toString());
        ApiRequest apiRequest = new ApiRequest<>(apiService.getTripTalkInfo(evtTripTalkInfo),
                new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(getActivity())) {

                    @Override
                    public void onResponse(EvtTripTalkInfoRsltResData o) {
                        Logger.error(TAG, "requestTripTalkList response : " + o);
                        if (o != null
                                && o.getEvtTripTalkInfoRsltResDTO() != null
                                && o.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null
                                && o.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null
                                && o.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("4")) {

                            showErrorDialog(getString(R.string.triptalk_detail_list_load_fail));
                        } else {
                            // selectType 0 passes only the bbc number, under key "1000". Any other
                            // type passes the whole item under "Data".
                            if (selectType == 0) {
                                Intent intent = new Intent(getContext(), TripTalkDetailActivity.class);
                                intent.putExtra("1000", item.getBbcNo());
                                startActivity(intent);
                            } else {
                                Intent reppleIntent = new Intent(getContext(), TripTalkReppleActivity.class);
                                reppleIntent.putExtra("Data", item);
                                startActivity(reppleIntent);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<EvtTripTalkInfoRsltResData> call, Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                        Logger.error(TAG, "requestTripTalkDatail onError response : " + response);
                        // A failed request is only reported; the list is left as it is.
                        String message = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(getActivity(), ErrorReporter.AlertType.R04, message, call, t);
                    }

                }, getActivity());

        // Registering the request in requestManager lets cancelRequests clear it when the view or
        // fragment is destroyed.
        requestManager.add(apiRequest);
        apiRequest.execute();
    }
    /**
     * Must run after onCreate has set mbrNo and after selectType is read, because both go into the
     * adapter. The adapter starts with null data until the first load arrives.
     */
    private void setupRecyclerView() {
        glideRequestManager = GlideApp.with(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new TriptalkNotifyAdapter(getContext(), null, mbrNo, glideRequestManager, selectType);
        adapter.setListener(onBbcSelectListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns without showing anything if the activity is finishing. Only the confirm button calls
     * removeNotice, so closing the dialog another way keeps the row. Touches outside the dialog do
     * not close it.
     */
    private void showErrorDialog(final String message) {
        if(getActivity().isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.alert_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        removeNotice();
                        dialog.dismiss();
                    }
                });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * findViewByPosition returns only laid-out children, so nothing happens when the row before
     * bottomPosition is off screen. This shows the spinner on the bottom holder before loadMore
     * starts. A wrong tag type or a null tag is caught and logged.
     */
    private void hideBottomMargin() {
        View view = recyclerView.getLayoutManager().findViewByPosition(adapter.getBottomPosition() - 1);
        if (view != null) {
            try {
                TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) view.getTag();
                holder.showLoading();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }
        }

    }

    /**
     * Parses "yyyy.MM.dd HH:mm:ss" and prints the same fields as 14 digits with no separators.
     * Both formats use the default zone, so the field values do not change. Returns null when
     * parsing fails.
     */
    private String formatSysRegDtime(final String originalDate) {
        SimpleDateFormat sdf = null;
        Date sysDate = null;
        try {
            sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            sysDate = sdf.parse(originalDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String newDate = format.format(sysDate);

            Logger.debug(TAG, "hideBottomLoading bottomPos newData : " + newDate);

            return format.format(sysDate);
        } catch (ParseException e) {
            Logger.error(TAG, e.toString());
        }

        return null;
    }

    /**
     * Uses the same row lookup as hideBottomMargin, but checks the holder for null before hiding
     * the spinner.
     */
    private void hideBottomLoading() {
        int bottomPos = adapter.getBottomPosition();
        Logger.debug(TAG, "hideBottomLoading bottomPos: " +bottomPos);

        View view = recyclerView.getLayoutManager().findViewByPosition(adapter.getBottomPosition() - 1);
        Logger.debug(TAG, "hideBottomLoading bottomPos view : " + view);

        if (view != null) {
            try {
                TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) view.getTag();
                if (holder != null) {
                    holder.hideLoading();
                }
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }
        }
    }

    /**
     * The recycler and adapter must exist before the listeners are attached and before the first
     * loadList(false).
     */
    private void setupViews() {

        setupRecyclerView();

        // 리스트 스크롤 처리
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false at the bottom edge, and every scroll state
                // change there reaches this check. The isLoading guard keeps these repeats from
                // starting duplicate requests.
                if (!recyclerView.canScrollVertically(1)) {
                    if(isLoading || isLastPage){
                        hideBottomLoading();
                    }else{
                        hideBottomMargin();
                        loadMore();
                    }
                }
            }
        });

        recyclerRefreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.NORMAL);
        recyclerRefreshLayout.setRefreshTargetOffset(DisplayUtil.dpToPx(getActivity(), 53.0F));
        recyclerRefreshLayout.setPressed(false);

        // The refresh header view is given a 0×0 layout size.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                DisplayUtil.dpToPx(getActivity(), 0.0F),
                DisplayUtil.dpToPx(getActivity(), 0.0F));

        recyclerRefreshLayout.setRefreshView(new TripTalkRefreshHeader(getActivity()), params);
        // A pull-to-refresh reloads from the start in the same way as the first load.
        recyclerRefreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    loadList(false);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        });

        loadList(false);
    }

    /**
     * When no item of type 1004 is left, the whole adapter is cleared, which also removes any
     * header rows.
     */
    private void removeEmptyHeader() {
        ArrayList<TripTalkBaseItem> temp = adapter.getItems();

        int noticeCount = 0;
        for(TripTalkBaseItem item : adapter.getItems()) {
            if (item.getType() == 1004) {
                noticeCount++;
            }
        }

        if (noticeCount == 0) {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onCreateView reads "select_type" from these arguments. A fragment created without this
     * factory has no arguments, and that read would fail.
     */
    public static TripNotifyFragment newInstance(int type) {
        TripNotifyFragment fragment = new TripNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("select_type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Reads the "cntry_mc" cookie for the server domain and falls back to "kr". onCreate
     * upper-cases the result.
     */
    public String getCountryCode() {
        String nationCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "cntry_mc");

        return nationCode == null ? "kr" : nationCode;
    }

    /**
     * Same pattern with the "lang_mc" cookie, falling back to "en".
     */
    public String getLanguageCode() {
        String languageCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_mc");

        return languageCode == null ? "en" : languageCode;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TriptalkNotifyAdapter getAdapter() {
        return adapter;
    }

    public void scrollToTop(){
        recyclerView.scrollToPosition(0);
    }

    /**
     * The spinner, refresh indicator and isLoading are reset before the result code is checked.
     * Because of this, a response with any code other than "0" ends loading but leaves the list
     * unchanged.
     */
    private void handleListResponse(EvtTripTalkList o, boolean isMore){
        hideBottomLoading();
        if(recyclerRefreshLayout != null){
            recyclerRefreshLayout.setRefreshing(false);
        }
        isLoading = false;

        if (o != null
                && o.getEvtTripTalkDtoList() != null
                && o.getEvtTripTalkDtoList().getProcRslt() != null
                && o.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null
                && o.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {

            if (o.getEvtTripTalkDtoList().getEvtTripTalkNtcList() != null) {
                // On a load-more, an empty page sets isLastPage and adds no rows. A first-page
                // load replaces all data, even when the page is empty.
                if (isMore) {
                    if(o.getEvtTripTalkDtoList().getEvtTripTalkNtcList().size() > 0) {
                        adapter.addListData(o.getEvtTripTalkDtoList().getEvtTripTalkNtcList());
                    }else{
                        isLastPage = true;
                    }
                } else {
                    adapter.setData(o.getEvtTripTalkDtoList().getEvtTripTalkNtcList());
                    adapter.notifyDataSetChanged();
                }


                if(o.getEvtTripTalkDtoList().getEvtTripTalkNtcList().size() > 0) {

                    List<EvtTripTalkBbList> datas = o.getEvtTripTalkDtoList().getEvtTripTalkNtcList();
                    int lastIndex = datas.size();
                    // Only a first-page load records the newest item (index 0) time. listType 1
                    // stores it under the comment key, and any other value under the recommend
                    // key.
                    if (!isMore) {
                        if (listType == 1) {
                            String dataTime = formatSysRegDtime(datas.get(0).getSysRegDtime());
                            Logger.error(TAG, "requestGetEvtTripTalkNtcList onError dataTime : " + dataTime);

                            PrefUtil.putString(getActivity(), TripTalkConstants.KEY_BASE_CMNT_NTC_DTIME, dataTime);
                        } else {
                            String dataTime = formatSysRegDtime(datas.get(0).getSysRegDtime());
                            Logger.error(TAG, "requestGetEvtTripTalkNtcList onError dataTime : " + dataTime);

                            PrefUtil.putString(getActivity(), TripTalkConstants.KEY_BASE_RECOMM_NTC_DTIME, dataTime);
                        }

                    }
                    // Example: a page of 51 items gives lastIndex 51, so the cursor becomes the
                    // trtNtcNo of datas.get(50).
                    lastTrtNtcNo = datas.get(lastIndex - 1).getTrtNtcNo();

                    if (!isMore) {
                        recyclerView.scrollToPosition(0);
                    }
                } else {
                    isLastPage = true;
                }
            }else{
                // A missing list is treated as the end. On a first-page load it also clears the
                // adapter.
                isLastPage = true;
                if (!isMore) {
                    adapter.setData(null);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Unlike loadList, no loading dialog is shown; the bottom-row spinner stands in for it. The
     * cursor is not reset, so the request continues after the last loaded item.
     */
    public void loadMore(){
        GetEvtTripTalkNtcList param = new GetEvtTripTalkNtcList();
        param.makeParam(mbrNo, "" + pageNo, "" + pageSize
                , countryCode, languageCode, lastTrtNtcNo, "" + listType);

        Gson gson = new Gson();
        Logger.error(TAG, "requestGetEvtTripTalkNtcListMore ##### : " + gson.toJson(param).toString());

        isLoading = true;

        ApiRequest apiRequest = new ApiRequest<>(apiService.getTripTalkNoticeList(param),
                new DefaultCallback<EvtTripTalkList>() {
                    @Override
                    public void onResponse(EvtTripTalkList o) {
                        Logger.error(TAG, "requestGetEvtTripTalkNtcListMore response : " + o);
                        handleListResponse(o, true);
                    }

                    @Override
                    public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                        Logger.error(TAG, "requestGetEvtTripTalkNtcListMore onError response : " + response);
                        if(recyclerRefreshLayout != null){
                            recyclerRefreshLayout.setRefreshing(false);
                        }
                        isLoading = false;
                        // A failed page load clears the whole list, not only the page that failed.
                        adapter.setData(null);
                        adapter.notifyDataSetChanged();

                        String message = ErrorMessages.describeFailure(response, t);
                        if(!getActivity().isFinishing()) {
                            ErrorReporter.report(getActivity(), ErrorReporter.AlertType.R19, message, call, t);
                        }
                    }
                }, getActivity());

        requestManager.add(apiRequest);
        apiRequest.execute();
    }

    /**
     * Needs more than one item. sameTitleCount counts type-1004 rows whose title matches the
     * selected row, which includes the row itself. Example: a unique title at index 5 with a 1003
     * row at index 4 removes index 4 twice. The first removal deletes the 1003 row, which shifts
     * the selected row into index 4 for the second. Any other case removes only the selected row.
     */
    public void removeNotice(){
        if(adapter != null && adapter.getItemCount() > 1) {
            ArrayList<TripTalkBaseItem> rows = adapter.getItems();

            String bbcName = rows.get(selectedPosition).getStrNotiTitle();
            int sameTitleCount = 0;

            for (TripTalkBaseItem item : rows) {
                if (item.getType() == 1004) {
                    Logger.error(TAG, "isFirstHeaderCheck arrSysReqData  mModuleList.indexOf(item) : " + rows.indexOf(item));
                    Logger.error(TAG, "isFirstHeaderCheck arrSysReqData  item.getBbcNo() : " + item.getStrNotiTitle());

                    if (!TextUtils.isEmpty(item.getStrNotiTitle()) && item.getStrNotiTitle().equals(bbcName)) {
                        sameTitleCount++;
                    }
                }
            }

            if (sameTitleCount == 1 && rows.get(selectedPosition - 1).getType() == 1003) {
                rows.remove(selectedPosition - 1);
                rows.remove(selectedPosition - 1);
                adapter.notifyDataSetChanged();
                // After a header pair is removed, the list may hold no type-1004 rows. In that
                // case removeEmptyHeader clears it.
                removeEmptyHeader();
            } else {
                rows.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When isRefresh is false, the last-page flag and the cursor are reset so the request starts
     * from the first item. Both calls in this class pass false.
     */
    public void loadList(boolean isRefresh){
        if(!isRefresh){
            isLastPage = false;
            lastTrtNtcNo = "";
        }

        GetEvtTripTalkNtcList param = new GetEvtTripTalkNtcList();
        param.makeParam(mbrNo, "" + pageNo, "" + pageSize
                , countryCode, languageCode, lastTrtNtcNo, "" + listType);

        Gson gson = new Gson();
        Logger.error(TAG, "requestGetEvtTripTalkNtcList ##### : " + gson.toJson(param).toString());

        isLoading = true;

        ApiRequest apiRequest = new ApiRequest<>(apiService.getTripTalkNoticeList(param),
                new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(getActivity())) {

                    @Override
                    public void onResponse(EvtTripTalkList o) {
                        Logger.error(TAG, "requestGetEvtTripTalkNtcList response : " + o);
                        handleListResponse(o, false);
                    }

                    @Override
                    public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                        Logger.error(TAG, "requestGetEvtTripTalkNtcList onError response : " + response);
                        // A failed load resets the same indicators as a success does, then empties
                        // the list before reporting the error.
                        hideBottomLoading();
                        if(recyclerRefreshLayout != null){
                            recyclerRefreshLayout.setRefreshing(false);
                        }
                        isLoading = false;
                        adapter.setData(null);
                        adapter.notifyDataSetChanged();

                        String message = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(getActivity(), ErrorReporter.AlertType.R19, message, call, t);
                    }
                }, getActivity());

        requestManager.add(apiRequest);
        apiRequest.execute();
    }

    protected void cancelRequests() {
        requestManager.clear();
    }

    /**
     * mbrNo stays null when there is no login session. The codes are upper-cased, so the default
     * "kr" becomes "KR". apiService is created here, so no request can run before onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession != null) {
            mbrNo = loginSession.getMbrNo();
        }
        languageCode = getLanguageCode().toUpperCase();
        countryCode = getCountryCode().toUpperCase();

        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments is non-null only when the fragment was built by newInstance.
        selectType = getArguments().getInt("select_type");
        if (selectType == 0) {
            listType = 2;   //comment
        } else {
            listType = 1;   //re-comment
        }
        setupViews();

        return view;
    }

    /**
     * onDestroyView normally sets unbinder to null first, so the unbind here is usually skipped.
     * requestManager is cleared again here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the view; onCreateView binds again and reloads the list.
        if (unbinder != null) {
            // The field is nulled so that onDestroy does not unbind a second time. A second unbind
            // would throw "Bindings already cleared."
            unbinder.unbind();
            unbinder = null;
        }
        cancelRequests();

    }
}
