/*
 * Shows a three-column grid of trip talk posts chosen by a search type, keyword, place, product or
 * brand taken from the launching intent, and pages through them with the trip talk board list API.
 * onCreate reads the intent, builds the action bar, scroll helpers and recycler, then calls
 * loadFirstPage, which resets the paging state and replaces the adapter contents. Reaching the
 * bottom of the list calls loadNextPage, which sends the brand and non-brand cursors found in
 * earlier pages and appends results until loadedCount reaches totalCount. Posts are removed either
 * after a server delete started by a ReppleMenuEvent or locally when a delete broadcast names a
 * post number. When opened from the place search, the AwsTransView follows an upload, and back
 * navigation returns to TripTalkMainActivity instead of simply finishing.
 */
package com.renlavel.lottedutyfree.triptalk.ui.collect;

import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.BaseCallback;
import com.renlavel.lottedutyfree.network.DisposableBag;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyVerDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyHoDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkActionBarScrollBehavior;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSchDetailListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkListSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.TransferCancelEvent;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.view.AwsTransView;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.upload.aws.AwsUploader;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.util.ErrorReporter.AlertType;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for basket count refreshes, upload progress and the upload view's
 * reset, error and retry callbacks; the upload progress callback does nothing.
 */
public class TripTalkCollectActivity extends BaseActivity2 implements VeldeDexController.OnRefreshBasketCount, AwsUploader.AwsProgressListener, AwsTransView.TransferViewListener {

    /**
     * Upload status view; handleSearchIntent sets its transferring flag, and loadFirstPage shows
     * the view and clears the flag once a page response arrives.
     */
    @BindView(R.id.awsTransView) AwsTransView awsTransView;
    @BindView(R.id.img_add_btn) ImageView imgAddBtn;
    /**
     * Shown for three seconds by onRetryRequested, then hidden again.
     */
    @BindView(R.id.text_aws_fail) TextView textAwsFail;

    private final String tag = TripTalkCollectActivity.class.getSimpleName();

    /**
     * memberNo comes from the "mbrNo" extra and brandNo from "search_brndNo"; countryCode and
     * langCode are filled in upper case in onCreate and sent with every list and upload request.
     */
    private String countryCode, langCode, memberNo, brandNo;

    /**
     * Used only to post the delayed installation of the scroll and fling listeners.
     */
    private Handler handler = new Handler();
    // Holds the upload view's status and delete requests; they are cancelled with the screen.
    private final DisposableBag transferRequests = new DisposableBag();

    /**
     * Page number sent as a string; loadFirstPage sends 1 and then sets it to 2, and each
     * successful next page increments it.
     */
    private int pageNo = 1;
    /**
     * Requested page size; 51 posts fill 17 full rows of the three-column grid.
     */
    private int pageSize = 51;
    /**
     * Starts as "H" and is replaced in onCreate by the hashtag extra or by the "search_type"
     * extra.
     */
    private String searchType = "H";
    private String searchKeyword = "";
    private String searchAddress = "";
    /**
     * Post number of the last non-brand post received; the first page always sends it empty, and
     * later pages send the last value found.
     */
    private String nonBrandCursor = "";
    /**
     * The keyword with a leading "#", used as the hashtag filter and as the screen title for "H"
     * searches.
     */
    private String hashTagQuery = "";
    private String searchAddressFilter = "";
    /**
     * Together with endReached, decides whether reaching the list bottom starts another page or
     * only hides the footer spinner.
     */
    private boolean loading = false;
    private boolean endReached = false;
    /**
     * Adapter index of the row whose server delete is pending; -1 means no delete is pending.
     */
    private int deletePosition = -1;
    private String loginMbrNo = "";
    /**
     * True only when the "mbrNo" extra equals the logged-in member number; it switches the adapter
     * into editing mode.
     */
    private boolean isOwnList = false;
    private String brandCursor = "";
    /**
     * Total post count from the server's paging info; it stays 0 when the first page is empty, so
     * loadNextPage returns straight away.
     */
    private int totalCount = 0;
    /**
     * Sum of the list sizes received since the last first-page load.
     */
    private int loadedCount = 0;
    private String searchPrdNo="";
    /**
     * Set from the "search_place" extra; when true, back and the action bar back event go through
     * returnToMain.
     */
    private boolean fromSearchPlace = false;
    private boolean onlyImage = false;
    /**
     * Along with mbrNoPlace and messageData, read from the intent and handed back to
     * TripTalkMainActivity by returnToMain.
     */
    private String resultKey = "";
    private String mbrNoPlace = "";
    /**
     * Replaced by the intent's list in handleSearchIntent, so it is null when that extra is
     * absent.
     */
    private ArrayList<String> messageData = new ArrayList();
    private BroadcastReceiver deleteReceiver;

    @BindView(R.id.content_scroll) ConstraintLayout contentScroll;
    @BindView(R.id.cl_search_result_container) ConstraintLayout clSearchResultContainer;
    @BindView(R.id.text_back) ImageView textBack;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_back_btn) TextView textBackBtn;
    @BindView(R.id.text_next_btn) TextView textNextBtn;
    @BindView(R.id.image_alarm) ImageView imageAlarm;
    @BindView(R.id.image_top_shadow) ImageView imageTopShadow;
    @BindView(R.id.layout) CustomSwipeToRefresh layout;
    @BindView(R.id.bottom_nav) ActionBarLayout actionBar;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.rv_triptalk_main) RecyclerView recyclerView;
    @BindView(R.id.toolbar) AppBarLayout toolbar;
    @BindView(R.id.fab_top_container) FrameLayout top;
    @BindView(R.id.fab_top) ImageView fabTop;

    private TripTalkCollectAdapter adapter;
    private GlideRequests glideManager;

    /**
     * Wraps the top button container; onCreate creates it before setupOffsetListener and
     * setupActionBar, which both pass it on.
     */
    private TripTalkTopButton offsetHelper;

    /**
     * Built in setupActionBar; its scroll and fling delegators are added to the recycler later by
     * deferScrollListeners.
     */
    private TripTalkActionBarScrollBehavior shadowHelper;

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front instead of stacking
     * a new one, and this screen then finishes. The upload data goes back with it, but resultKey
     * is sent empty when no value is stored under TripTalkMainActivity.awsDataKey. message_data is
     * added only for image-only uploads.
     */
    private void returnToMain(){
        Intent intent = new Intent(getApplicationContext(), TripTalkMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isOnlyImagYn",onlyImage);
        if(TextUtils.isEmpty(PrefUtil.getString(this,TripTalkMainActivity.awsDataKey))){
            resultKey="";
        }
        intent.putExtra("resultKey",resultKey);
        intent.putExtra("mbrNo",mbrNoPlace);
        if(onlyImage){
            intent.putStringArrayListExtra("message_data", messageData);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Hides the loading spinner on the view at position getViewItemCount() - 1, whose tag is
     * expected to be a TripTalkBottomMarginViewHolder. If that view is not laid out,
     * findViewByPosition returns null and nothing happens, and a tag of another type is logged
     * instead of crashing.
     */
    private void refreshBottomMargin() {
        View lastVisibleAdapterItemView = recyclerView.getLayoutManager().findViewByPosition(adapter.getViewItemCount() - 1);
        if (lastVisibleAdapterItemView != null) {
            try {
                TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) lastVisibleAdapterItemView.getTag();
                if (holder != null) {
                    holder.hideLoading();
                }
            }catch (Exception exception){
                Logger.error(tag, exception.toString());
            }
        }
    }

    /**
     * The adapter must exist before setupList, whose span lookup and setAdapter use it. The two
     * TripTalk dividers are added as item decorations.
     */
    private void setupRecycler() {
        adapter = new TripTalkCollectAdapter(this, glideManager);
        adapter.setEditing(isOwnList);
        setupList();
        new DividerItemDecoration(getApplicationContext(), new LinearLayoutManager(this).getOrientation());
        recyclerView.addItemDecoration(new TripTalkMyHoDivider(getApplicationContext()));
        recyclerView.addItemDecoration(new TripTalkMyVerDivider(getApplicationContext()));
    }

    /**
     * Acts only when "search_place" is true. Unless resultKey is the empty string, the upload view
     * gets its completion parameters. Image-only uploads show the candy popup when there are
     * messages. Other uploads mark the view as transferring, register a retry handler and start
     * the transcode check, all on the shared transferRequests bag.
     */
    private void handleSearchIntent(Intent intent) {
        fromSearchPlace = intent.getBooleanExtra("search_place", false);
        if(fromSearchPlace){
            onlyImage = intent.getBooleanExtra("isOnlyImagYn",false);
            resultKey = intent.getStringExtra("resultKey");
            mbrNoPlace = intent.getStringExtra("mbrNo_place");
            messageData = intent.getStringArrayListExtra("message_data");
            if(!"".equals(resultKey)){
                awsTransView.setupWithListener(glideManager,this);
                awsTransView.bbComplete.makeParam(onlyImage
                        , resultKey, mbrNoPlace, countryCode, langCode);

                if(onlyImage){
                    if(messageData != null && messageData.size() > 0){
                        awsTransView.showCandyPopup(messageData);
                    }
                }else{
                    awsTransView.transferring = true;
                    awsTransView.setRetryHandler(apiService,transferRequests,
                            countryCode, langCode);
                    awsTransView.startTranscodeCheck(apiService,transferRequests,
                            countryCode, langCode);
                }
            }
        }
    }

    /**
     * The null check keeps the receiver from being registered twice; onDestroy unregisters it.
     */
    private void registerDeleteReceiver(){
        if(deleteReceiver != null) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renlavel.lottedutyfree.triptalk.deleteItem");
        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals("com.renlavel.lottedutyfree.triptalk.deleteItem")){
                    if(getIntent() == null){
                        return ;
                    }
                    // The post number arrives in the extra named "1000".
                    String bbcNo = intent.getStringExtra("1000");
                    removeDeletedItem(bbcNo);
                }
            }
        };
        registerReceiver(deleteReceiver,intentFilter);
    }

    /**
     * Walks a copy of the adapter items so the removal cannot disturb the loop. position counts
     * every item, whatever its type, so it stays equal to the adapter index. Only items of type
     * 103 are cast to EventTripTalkMyActivityList and compared; the first match is removed and the
     * loop stops. If no post matches, the list is left unchanged.
     */
    public void removeDeletedItem(String bbcNo){
        int position = 0;
        ArrayList<TripTalkBaseItem> items = new ArrayList<>(adapter.getViewItems());
        for(TripTalkBaseItem item : items){
            if(item.getType() == 103){
                EventTripTalkMyActivityList listItem = (EventTripTalkMyActivityList) item.getData();
                if(listItem.getBbcNo().equals(bbcNo)){
                    adapter.removeItem(position);
                    break;
                }
            }
            position++;
        }
    }

    /**
     * Called on each onResume; it returns at once until onCreate has created apiService. It reads
     * fresh country and language codes into locals that hide the fields.
     */
    private void loadBasketCount(){
        if(apiService == null) return;
        String countryCode = getCountryCode();
        String langCode = getLanguageCode();
        final Call<Integer> basketCount = apiService.getBasketCount(countryCode.toUpperCase(), langCode.toUpperCase());
        // Cancels the pending request if the activity is destroyed first.
        final LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestory() {
                if(basketCount != null) basketCount.cancel();
            }
        };

        ApiRequest<Integer> request = new ApiRequest<>(basketCount, new BaseCallback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if(!response.isSuccessful()) return;
                Integer count = response.body();
                // A missing body shows as a count of 0.
                if(count == null) count = 0;
                if(actionBar != null) actionBar.setBasketNumber(count);
                getLifecycle().removeObserver(observer);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable error) {
                getLifecycle().removeObserver(observer);
            }
        }, this);
        addRequest(request);
        request.execute();
        // The observer is added after execute and is removed again by the failure callback and by
        // the successful-response path.
        getLifecycle().addObserver(observer);
    }

    /**
     * Resets the cursors, counters, page number and end flag before the request, so a reload after
     * an upload starts from scratch. It differs from next pages by sending "Y" with an empty brand
     * cursor and by showing a loading dialog. loading stays true until a response or error
     * arrives.
     */
    private void loadFirstPage() {
        brandCursor = "";
        loadedCount = 0;
        pageNo = 1;
        totalCount = 0;
        endReached = false;
        nonBrandCursor = "";
        loading = true;
        EvtTripTalkListSrchCond param = new EvtTripTalkListSrchCond();
        param.makeParam(memberNo, countryCode, langCode ,searchType, ""+pageNo, ""+pageSize, hashTagQuery, searchAddressFilter, searchPrdNo, nonBrandCursor, "Y", "", brandNo, "V3");
        Call<EvtTripTalkBbSchDetailListData> call = apiService.getTripTalkBoardDetailList(param);

        ApiRequest<EvtTripTalkBbSchDetailListData> request = new ApiRequest<>(call, new DefaultCallback<EvtTripTalkBbSchDetailListData>(LoadingDialog.create(this)) {
            @Override
            public void onError(Call<EvtTripTalkBbSchDetailListData> call, Response<EvtTripTalkBbSchDetailListData> response, Throwable error) {
                loading = false;
                String errorDetail = ErrorMessages.describeFailure(response, error);
                ErrorReporter.report(TripTalkCollectActivity.this, AlertType.R21, errorDetail, call, error);
            }

            @Override
            public void onResponse(EvtTripTalkBbSchDetailListData responseData) {
                loading = false;
                // A missing result or a result code other than "0" shows a toast and keeps the
                // current items.
                if (responseData.getEvtTripTalkListRsltResDTO() == null || responseData.getEvtTripTalkListRsltResDTO().getProcRslt() == null) {
                    if(!isFinishing()) showToast(getString(R.string.triptalk_search_failed));
                    return;
                }

                if(TextUtils.isEmpty(responseData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd)
                        || !responseData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd.equals("0")){
                    if(!isFinishing()) showToast(getString(R.string.triptalk_search_failed));
                    return;
                }
                try{
                    // A null or empty list marks the end and clears the grid; otherwise both
                    // cursors are saved and pageNo jumps to 2. For example, 51 posts with totCnt
                    // 120 give loadedCount 51, then 102 after page 2, then 120 after page 3, which
                    // sets endReached.
                    if (responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList() == null) {
                        endReached = true;
                        adapter.resetItems(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                    } else {
                        findBrandCursor(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                        if (responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size() == 0) {
                            endReached = true;
                            adapter.resetItems(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                        } else {
                            findNonBrandCursor(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                            loadedCount = responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size();
                            totalCount = Integer.valueOf(responseData.getEvtTripTalkListRsltResDTO().getPagingInfo().totCnt.intValue());
                            pageNo = 2;
                            adapter.resetItems(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                        }
                    }
                }catch (Exception e){
                    // Any failure while reading the page leaves the grid empty.
                    adapter.resetItems(null);
                }
                // Reached after every response that gets past the result checks, so the upload
                // view appears with the first refreshed list.
                if(awsTransView.transferring) {
                    awsTransView.setVisible(true);
                    awsTransView.transferring = false;
                }
            }
        }, this);
        addRequest(request);
        request.execute();
    }

    /**
     * A second page is requested only while fewer posts are loaded than the server reported;
     * otherwise the footer spinner is hidden. It sends "N" with both cursors and shows no loading
     * dialog.
     */
    private void loadNextPage(){

        if(loadedCount >= totalCount){
            refreshBottomMargin();
            return;
        }

        loading = true;
        EvtTripTalkListSrchCond param = new EvtTripTalkListSrchCond();
        param.makeParam(memberNo, countryCode, langCode ,searchType, ""+pageNo, ""+pageSize, hashTagQuery, searchAddressFilter, searchPrdNo, nonBrandCursor, "N", brandCursor, brandNo, "V3");
        Call<EvtTripTalkBbSchDetailListData> call = apiService.getTripTalkBoardDetailList(param);

        ApiRequest<EvtTripTalkBbSchDetailListData> request = new ApiRequest<>(call, new DefaultCallback<EvtTripTalkBbSchDetailListData>(){
            @Override
            public void onError(Call<EvtTripTalkBbSchDetailListData> call, Response<EvtTripTalkBbSchDetailListData> response, Throwable error) {
                loading = false;
                String errorDetail = ErrorMessages.describeFailure(response, error);
                ErrorReporter.report(TripTalkCollectActivity.this, AlertType.R21, errorDetail, call, error);
            }

            @Override
            public void onResponse(EvtTripTalkBbSchDetailListData responseData) {
                loading = false;
                // Missing results and result codes other than "0" only show a toast, leaving
                // pageNo and the counters unchanged so the same page can be asked for again.
                if (responseData.getEvtTripTalkListRsltResDTO() == null || responseData.getEvtTripTalkListRsltResDTO().getProcRslt() == null){
                    if(!isFinishing()) showToast(getString(R.string.triptalk_recomment_setting_failed));
                    return;
                }
                if(TextUtils.isEmpty(responseData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd)
                        || !responseData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd.equals("0")){
                    if(!isFinishing()) showToast(getString(R.string.triptalk_recomment_setting_failed));
                    return;
                }
                try {
                    // A null or empty list ends paging and hides the footer spinner.
                    if (responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList() == null) {
                        refreshBottomMargin();
                        endReached = true;
                        return;
                    }
                    if (responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size() == 0) {
                        refreshBottomMargin();
                        endReached = true;
                        return;
                    }
                    if (responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList() != null) {
                        // The brand cursor is taken before the items are added, and the non-brand
                        // cursor after; both read only this page's list.
                        findBrandCursor(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                    }
                    adapter.addItems(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                    findNonBrandCursor(responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList());
                    responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size();
                    totalCount = Integer.valueOf(responseData.getEvtTripTalkListRsltResDTO().getPagingInfo().totCnt.intValue());
                    loadedCount = loadedCount + responseData.getEvtTripTalkListRsltResDTO().getEventTripTalkMyActivityList().size();
                    // Once the new size is added, pageNo moves on, and endReached is set when
                    // loadedCount reaches totCnt. With 102 loaded and totCnt 120, a page of 18
                    // posts makes 120 and ends paging.
                    if (loadedCount == 0) {
                        endReached = true;
                        return;
                    }
                    pageNo++;
                    if (loadedCount >= totalCount) endReached = true;
                } catch (Exception e) {
                    // A failure while reading the page is only logged; loading was already
                    // cleared.
                    Logger.error(tag,e.toString());
                }
            }
        }, this);
        addRequest(request);
        request.execute();
    }


    /**
     * Sends the post number and this screen's memberNo to the delete API. Only result code "0"
     * removes the row, at the index stored in deletePosition, and then resets it to -1. Any other
     * code shows a toast and leaves the row.
     */
    private void deleteComment(EventTripTalkMyActivityList data) {
        SetEvtTripTalkBbDel setEvtTripTalkBbDel = new SetEvtTripTalkBbDel();
        setEvtTripTalkBbDel.makeParam(data.getBbcNo(),memberNo);
        Call<CommonProcRslt> call = apiService.deleteTripTalkBoard(setEvtTripTalkBbDel);
        ApiRequest<CommonProcRslt> request = new ApiRequest<>(call, new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)){
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable error) {
                String errorDetail = ErrorMessages.describeFailure(response, error);
                ErrorReporter.report(TripTalkCollectActivity.this, AlertType.R13, errorDetail, call, error);
            }

            @Override
            public void onResponse(CommonProcRslt data) {
                String procRsltCd = data.getProcRslt().procRsltCd;
                if(TextUtils.isEmpty(procRsltCd) || !procRsltCd.equals("0")){
                    if(!isFinishing()) showToast(getString(R.string.triptalk_comment_delete_failed));
                    return;
                }
                if(deletePosition != -1){
                    adapter.removeItem(deletePosition);
                    deletePosition= -1;
                }
            }
        },this);
        addRequest(request);
        request.execute();
    }


    /**
     * Adds shadowHelper's scroll and fling delegators one second after onCreate, so scrolling
     * before then does not drive the action bar or shadow. shadowHelper must already exist, which
     * setupActionBar ensures.
     */
    private void deferScrollListeners() {
        handler.postDelayed(() -> {
            recyclerView.addOnScrollListener(shadowHelper.getScrollDelegator());
            recyclerView.setOnFlingListener(shadowHelper.getFlingDelegator());
        }, 1000L);
    }

    // Remembers the number of the last non-brand post for paging.
    private void findNonBrandCursor(List<EventTripTalkMyActivityList> items) {
        // Searching a reversed copy finds the last post in page order whose brndYn is "N". If the
        // page has none, the previous cursor is kept. For a page with brndYn Y, N, N, Y, the
        // cursor becomes the third post's number.
        List list = new ArrayList(items);
        Collections.reverse(list);
        for(EventTripTalkMyActivityList item : (List<EventTripTalkMyActivityList>)list) {
            if (!TextUtils.isEmpty(item.getBrndYn()) && item.getBrndYn().equals("N")) {
                nonBrandCursor = item.getBbcNo();
                break;
            }
        }
    }

    // Remembers the number of the last brand post for paging.
    private void findBrandCursor(List<EventTripTalkMyActivityList> items) {
        // Same search for brndYn "Y". In the Y, N, N, Y example, brandCursor becomes the fourth
        // post's number.
        List list = new ArrayList(items);
        Collections.reverse(list);
       for(EventTripTalkMyActivityList item : (List<EventTripTalkMyActivityList>)list) {
            if (!TextUtils.isEmpty(item.getBrndYn()) && item.getBrndYn().equals("Y")) {
                brandCursor = item.getBbcNo();
                break;
            }
        }
    }

    private void setupList() {
        // Three columns with sticky headers; view types 116 and 117 span the full width of three
        // cells, and every other type takes one cell.
        GridLayoutManager layoutManager = new StickyHeadersGridLayoutManager<>(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)){
                    case 116:
                    case 117:
                        return 3;

                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs on every scroll state change once the list can no longer scroll down. If no request
        // is running and the end is not reached, the footer spinner is shown and the next page is
        // loaded; otherwise the spinner is hidden.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(!recyclerView.canScrollVertically(1)){
                    if(!loading && !endReached){
                        updateBottomMargin();
                        loadNextPage();
                    }else{
                        refreshBottomMargin();
                    }
                }
            }
        });
        // Only "H" searches turn on the adapter's empty state.
        if(!TextUtils.isEmpty(searchType) && searchType.equals("H")){
            adapter.setEmptyState(true);
        }
    }
    private void setupActionBar() {

        // The shadow helper moves the action bar and top shadow and shares offsetHelper with the
        // action bar's offset listener.
        shadowHelper = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, offsetHelper);

        // Event 101 goes back the same way as the back button. Event 102 opens brand search, 103
        // restarts home through LanguageManager, 104 opens the cart and 105 calls goMyLotte. Other
        // codes and all long clicks are ignored.
        ActionBarEventHandler actionHandler = new ActionBarEventHandler() {
            @Override
            public void handleEvent(final Activity activity, final int event) {
                switch (event) {
                    case 101:
                        if (fromSearchPlace) {
                            returnToMain();
                        }else{
                            finish();
                        }
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LanguageManager.restartHome(TripTalkCollectActivity.this);
                        break;
                    case 104:
                        goCart(activity);
                        break;
                    case 105:
                        goMyLotte(activity);
                        break;
                }
            }
        };

        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int event) {
                actionHandler.handleEvent(TripTalkCollectActivity.this, event);
            }

            @Override
            public void onActionBarLongClick(int event) {
            }
        });
    }


    private void setupOffsetListener() {
        actionBar.setOffsetChangeListener(offsetHelper);
    }

    /**
     * Shows the footer spinner before a next-page request. A missing or mistyped tag throws inside
     * the try and is only logged.
     */
    private void updateBottomMargin() {
        View lastVisibleAdapterItemView = recyclerView.getLayoutManager().findViewByPosition(adapter.getViewItemCount() - 1);
        if (lastVisibleAdapterItemView != null) {
            try
            {
                ((TripTalkBottomMarginViewHolder) lastVisibleAdapterItemView.getTag()).showLoading();
            }catch(Exception exception){
                Logger.error(tag, exception.toString());
            }
        }
    }

    @Override
    public void onRefreshBasketCount(int count) {
        // The basket number is updated only while actionBar is bound.
        if(actionBar != null) actionBar.setBasketNumber(count);
    }

    @Override
    public void onAwsProgress(float value) {
    }

    /**
     * Broadcasts upload completion, scrolls to the top and reloads from page one. Image-only
     * uploads skip the reload.
     */
    @Override
    public void onTransferReset() {
        sendBroadcast(new Intent("com.renlavel.lottedutyfree.triptalk.awsTransFerComplate"));
        recyclerView.scrollToPosition(0);
        if(!onlyImage) loadFirstPage();
    }

    @Override
    public void onTransferError(String error, Call<CommonProcRslt> call, Throwable throwable) {
        ErrorReporter.report(this, AlertType.R14, error, call, throwable);
    }

    @Override public void onBackPressed() {
        if(fromSearchPlace){
            returnToMain();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * A restored instance finishes at once without building its views. onDestroy still runs, which
     * is why it checks the receiver and the EventBus registration before releasing them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_triptalk_callect);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // apiService is created here, before the first list request and before onResume runs
        // loadBasketCount.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        glideManager = GlideApp.with(this);
        LoginSession session = LotteApplication.getInstance().getLoginSession();

        String hashTag = getIntent().getStringExtra("hashTag");

        if(session != null) {
            loginMbrNo = session.getMbrNo();
        }
        if(getIntent() != null) {
            handleSearchIntent(getIntent());
            // isOwnList turns true only when both member numbers are non-empty and equal.
            memberNo = getIntent().getStringExtra("mbrNo");
            if(!TextUtils.isEmpty(memberNo) && !TextUtils.isEmpty(loginMbrNo)  && loginMbrNo.equals(memberNo)){
                isOwnList = true;
            }

        // A hashtag extra becomes both the keyword and the "#" query; a later "search_type" extra
        // can still override the type.
        if(!TextUtils.isEmpty(hashTag)){
            searchKeyword = hashTag;
            searchType = TripTalkConstants.TYPE_HASHTAG;
            hashTagQuery = "#" + searchKeyword;
        }else{
            searchKeyword = getIntent().getStringExtra("search_keyword");

            }
        searchAddress = getIntent().getStringExtra("search_address");
        searchPrdNo = getIntent().getStringExtra("search_prdNo");
        brandNo = getIntent().getStringExtra("search_brndNo");
        getIntent().getBooleanExtra("brandYn",false);
        // Known types map to their constants; place also copies the address into the filter, and
        // hashtag rebuilds the query from the current keyword. Any other non-empty value becomes
        // the board type, and an empty one keeps the earlier type.
        String searchWord = getIntent().getStringExtra("search_type");
        if(!TextUtils.isEmpty(searchWord)){
            if(searchWord.equals(TripTalkConstants.TYPE_ITEM)){
                searchType = TripTalkConstants.TYPE_ITEM;
            } else if(searchWord.equals(TripTalkConstants.TYPE_PLACE)){
                    searchType = TripTalkConstants.TYPE_PLACE;
                    searchAddressFilter = searchAddress;
                }else if(searchWord.equals(TripTalkConstants.TYPE_HASHTAG)){
                    searchType = TripTalkConstants.TYPE_HASHTAG;
                    hashTagQuery = "#" + searchKeyword;
                }else if(searchWord.equals(TripTalkConstants.TYPE_GOOGLE)){
                    searchType = TripTalkConstants.TYPE_GOOGLE;
            }else{
                searchType = TripTalkConstants.TYPE_BOARD;
            }
        }
        // The title shows the hashtag query for "H" and the keyword for other types. Every type
        // except "G" clears the title's compound drawables, and the keyword is cleared afterwards
        // in all cases.
        if(!TextUtils.isEmpty(searchType)){
            if(searchType.equals("H")){
                if(!TextUtils.isEmpty(hashTagQuery)){
                    textTitle.setText(hashTagQuery);
                }
                textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else if(searchType.equals("I")){
                if(!TextUtils.isEmpty(searchKeyword)) {
                    textTitle.setText(searchKeyword);
                }
                searchKeyword = "";
                textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else if(searchType.equals("B")){
                if(!TextUtils.isEmpty(searchKeyword)) {
                    textTitle.setText(searchKeyword);
                }
                searchKeyword = "";
                textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else if(searchType.equals("G")){
                if(!TextUtils.isEmpty(searchKeyword)) {
                    textTitle.setText(searchKeyword);
                }
                searchKeyword = "";
            }else{
                if(!TextUtils.isEmpty(searchKeyword)) {
                    textTitle.setText(searchKeyword);
                }
                textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        searchKeyword = "";
    }
        // offsetHelper must be created before setupOffsetListener and setupActionBar, which hand
        // it to the action bar and shadow helper.
        countryCode = getCountryCode().toUpperCase();
        langCode = getLanguageCode().toUpperCase();
        offsetHelper = new TripTalkTopButton(top);
        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        setupOffsetListener();
        setupActionBar();
        deferScrollListeners();
        setupRecycler();
        fabTop.setVisibility(View.GONE);
        // The top button shows the action bar again, hides the shadow, jumps to the first item and
        // hides itself.
        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.show();
                imageTopShadow.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
                fabTop.setVisibility(View.GONE);
            }
        });

        actionBar.initialize();
        loadFirstPage();
        // The delete receiver is registered after the first page request has started.
        registerDeleteReceiver();
    }

    @Override
    protected void onDestroy() {
        try{
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // caught and ignored.
            if(deleteReceiver != null) unregisterReceiver(deleteReceiver);
        }catch (Exception e){

        }
        transferRequests.clear();
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The row index is stored before the request so the response can remove that row; a second
     * event before the response replaces the stored index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDeleteSelect(ReppleMenuEvent event){
        EventTripTalkMyActivityList eventTripTalkMyActivityList = (EventTripTalkMyActivityList)event.getData();
        deletePosition = event.getPosition();
        deleteComment(eventTripTalkMyActivityList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as currentContext on the live main instance each time it resumes.
        if(TripTalkMainActivity.mainContext!=null){
            ((TripTalkMainActivity) TripTalkMainActivity.mainContext).currentContext = this;
        }
        // Refreshes the basket count each time the screen returns to the foreground.
        loadBasketCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripTalkTransferCancel(TransferCancelEvent event){
        // Cancels the upload through the view, using the same request bag that onDestroy clears.
        awsTransView.cancelTransfer(apiService, transferRequests,
                countryCode, langCode);
    }

    @OnClick({R.id.text_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_back:
                // Same back behaviour as action bar event 101.
                if(fromSearchPlace){
                    returnToMain();
                }else{
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRetryRequested() {
        // The failure notice disappears after 3000 milliseconds.
        textAwsFail.setVisibility(View.VISIBLE);
        textAwsFail.postDelayed(() -> textAwsFail.setVisibility(View.GONE), 3000);
    }
}
