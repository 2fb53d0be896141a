/*
 * Shows the comment thread of one trip-talk board entry and lets the signed-in member post
 * comments and one-level replies, delete comments, and report other members' comments. onCreate
 * reads the board from the intent and the member number from the login session, then calls
 * requestEventInfo. On success that call swaps in the server copy of the board, builds the adapter
 * in setupRecyclerView and loads page 1 through requestCommentList; reaching the list bottom loads
 * later pages. A post goes through requestAddComment, whose returned key is fed back into
 * requestCommentList to fetch and place the new row. EventBus handlers set the shared reply target
 * (parentCommentNo, parentMemberNo, selectedCommentPosition) and the menu state
 * (selectedMenuEvent, menuPosition, deleteIndex), which later callbacks read. finishWithResult
 * reports the changed comment count to the caller.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkReppleListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbCmntDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbCmntReg;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkReppleAdapter;
import com.renlavel.lottedutyfree.triptalk.callback.Callback;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.event.CommentAddEvent;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen whose network callbacks, EventBus handlers and view listeners all read and write the same
 * instance fields, so the order in which those fields are set and cleared matters.
 */
public class TripTalkReppleActivity extends BaseActivity2
{
    private final static String TAG = TripTalkReppleActivity.class.getSimpleName();

    //원본 데이타
    private EvtTripTalkBbList eventBoard = new EvtTripTalkBbList();

    //서버 데이타 수신중 플래그
    private boolean isRequesting = false;

    /**
     * Page number sent with each list request: reset to 2 after the first page is shown and
     * incremented after each extra page, so it always names the next page to fetch.
     */
    private int pageNo              = 1;
    /**
     * Kept as a String because makeParam takes strings; the comparisons parse it with
     * Integer.valueOf, and a page with fewer rows than this marks the end of the list.
     */
    private String pageSize         = "50";         // 변경 가능
    /**
     * Copied from pagingInfo.totCnt on some responses and lowered by one on each successful
     * delete; here it feeds the logs.
     */
    private int totalCount          = 0;

    /**
     * Adapter position of the row to remove once a delete succeeds; -1 means no pending removal,
     * and requestDeleteComment removes nothing while it is -1.
     */
    private int deleteIndex         = -1;
    /**
     * Adapter position of the row whose menu is open; it is copied into deleteIndex when the menu
     * item is used as delete.
     */
    private int menuPosition        = -1;

    /**
     * Flag passed to commentAdapter.onCommentDeleted together with deleteIndex, and reset to false
     * once the row is removed.
     */
    private boolean isDeleteReppleItem     = false;
    /**
     * Set when a comment is added or deleted or the server count changes; finishWithResult uses it
     * to choose RESULT_OK over RESULT_CANCELED.
     */
    private boolean isDataChanged          = false;

    /**
     * Board number taken from the intent board; used for the info request, reports, the delete
     * broadcast and the result extras.
     */
    private String eventBoardNo    = "";
    /**
     * Comment number of the reply target; empty means a new post is a top-level comment.
     * showReportDialog also puts the reported comment's number here, and findCommentPosition
     * searches for it.
     */
    private String parentCommentNo = "";
    /**
     * Member number of the comment being replied to; requestAddComment empties it when
     * parentCommentNo is empty, so top-level posts send no parent member.
     */
    private String parentMemberNo = "";

    /**
     * Member number from the login session; it stays null when getLoginSession returns null.
     */
    private String memberNo;

    @BindView(R.id.text_back) ImageView textBack;
    @BindView(R.id.toolbar) LinearLayout toolbar;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_back_btn) TextView textBackBtn;
    @BindView(R.id.text_next_btn) TextView textNextBtn;
    @BindView(R.id.llMyMenu) LinearLayout llMyMenu;
    @BindView(R.id.llReport) LinearLayout llReport;
    @BindView(R.id.constraintGuideLayout) ConstraintLayout constraintGuideLayout;
    @BindView(R.id.img_add_repple_cmnt_cancel) ImageView imageAddReppleCmntCancel;
    @BindView(R.id.text_creation_name) TextView textCreationName;
    @BindView(R.id.edit_repple) EditText editRepple;
    @BindView(R.id.text_add_repple) TextView textAddRepple;
    @BindView(R.id.text_menu_report) TextView textMenuReport;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.text_menu_edit) TextView textMenuEdit;
    @BindView(R.id.text_menu_del) TextView textMenuDel;
    @BindView(R.id.ll_report_Dim) LinearLayout llReportDim;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private TripTalkReppleAdapter commentAdapter;
    private InputMethodManager    inputMethodManager;
    /**
     * Keys of comments this screen registered: a key is added when a post succeeds and removed
     * when that comment is deleted, and the list is passed to appendComments with each extra page.
     */
    private ArrayList<String> resultKeys = new ArrayList<>();

    /**
     * -1 means no reply target. The value is kept after a successful post so the follow-up list
     * response can insert the reply under this row.
     */
    private int selectedCommentPosition = -1;   // reply position to which the new repple will be added

    @BindView(R.id.constraint_menu) ConstraintLayout constraintMenu;
    @BindView(R.id.ll_add_repple) LinearLayout llAddRepple;
    private GlideRequests imageManager;
    /**
     * Menu event of the row whose report/delete menu is open; cleared when the report is cancelled
     * or a delete is confirmed.
     */
    private ReppleMenuEvent selectedMenuEvent;
    /**
     * True once a page comes back shorter than pageSize, a read-more returns no rows, or the
     * server count is "0". It stops paging, and it decides whether a new top-level comment is
     * added at the end or at the top.
     */
    private boolean isReadMoreEmpty = false;

    private LinearLayoutManager layoutManager;
    private TripTalkCandyPopupDialog candyPopup;

    /**
     * Running comment count returned to the caller; starts from the intent board's cmntCnt and
     * follows server counts, adds and deletes.
     */
    private int intReppleCount = 0;
    /**
     * Count at launch; finishWithResult compares it with intReppleCount to detect a change.
     */
    private int intOriReppleCount = 0;

    /**
     * Set by showCandyPopup; when true, a second popup is shown from messageArgs entries 4 and 5.
     */
    private boolean hasCandy = false;

    /**
     * deviceOs holds the upper-cased country code and deviceModel the upper-cased language code;
     * both are sent with every request.
     */
    private String deviceOs;
    private String deviceModel;

    /**
     * True when the open row menu deletes instead of reports; the same TextView, textMenuReport,
     * does both.
     */
    private boolean isMenuDelete = false;

    private TripTalkReportHelper commentReporter = new TripTalkReportHelper(this);
    /**
     * Tracks keyboard visibility so setupKeyboardListener can react to the change from shown to
     * hidden.
     */
    private boolean isKeyboardShown = false;

    /**
     * Returns the adapter position of the first type-106 row whose cmntNo equals parentCommentNo,
     * or the list size when none matches. Example: modules [header, comment A, comment B] with
     * parentCommentNo equal to B's number gives 2; with an empty parentCommentNo no non-empty
     * cmntNo matches, so it returns 3.
     */
    private int findCommentPosition()
    {
        int headerCount = 0;
        int commentPosition = headerCount;

        for(TripTalkBaseItem baseModel : this.commentAdapter.getModuleList())
        {
            // 106: comment row
            if(baseModel.getType() == 106)
            {
                EvtTripTalkBbCmntList commentData = (EvtTripTalkBbCmntList)baseModel.getData();

                if(commentData != null)
                {
                    if(!TextUtils.isEmpty(commentData.getCmntNo()))
                    {
                        if(commentData.getCmntNo().equals(parentCommentNo))
                        {
                            return commentPosition;
                        }
                    }
                }
            }
            // Every module is counted, including non-comment rows, so the result is an adapter
            // position and not a comment index.
            commentPosition++;
        }

        return commentPosition;
    }

    /**
     * Treats the last adapter module as the bottom-margin row and stops its spinner. Nothing
     * happens when that row is not laid out, because findViewByPosition then returns null; a tag
     * that is not a TripTalkBottomMarginViewHolder is only logged.
     */
    private void hideBottomMarginLoading()
    {
        int bottomMarginPosition = commentAdapter.getModuleCount() - 1;
        View view = recyclerView.getLayoutManager().findViewByPosition(bottomMarginPosition);

        if(view != null)
        {
            try {
                ((TripTalkBottomMarginViewHolder)view.getTag()).hideLoading();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }
        }
    }

    /**
     * Must run after eventBoard, memberNo and imageManager are set, because the adapter is built
     * from them; requestEventInfo calls it once the server board arrives.
     */
    private void setupRecyclerView()
    {
        commentAdapter = new TripTalkReppleAdapter(eventBoard, memberNo, imageManager);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false only when the list cannot move further down, so
                // the next page is requested on each scroll-state change at the bottom unless a
                // request is running or the last page has arrived.
                if(!recyclerView.canScrollVertically(1))
                {
                    if(!isRequesting && !isReadMoreEmpty)
                    {
                        showBottomMarginLoading();
                        requestCommentList(true, "");
                    }
                }
            }
        });
    }

    /**
     * With an empty intCmntNo it loads a page of the list, either the first page (isReadMore
     * false) or the next one (isReadMore true). With a comment number it fetches the comment just
     * posted so it can be placed in the list; that case is the mismatch flag.
     */
    private void requestCommentList(final boolean isReadMore, String intCmntNo)
    {
        final boolean mismatch = !intCmntNo.equals("");

        if(isReadMore)
        {
            Logger.error(TAG, "requestGetEvtTripTalkBbCmntList totalCount : " + totalCount);
            Logger.error(TAG, "mReppleListAdapter.getReppleLIstCount() : " + commentAdapter.getReppleDepthCount());
        }

        // Cleared when the response or the error arrives. The scroll listener will not start
        // another page while this is true.
        isRequesting = true;

        GetEvtTripTalkBbCmntList evtTripTalkBbCmntList = new GetEvtTripTalkBbCmntList();
        // pageNo and pageSize go into the request as strings; the mismatch fetch also carries the
        // current pageNo.
        evtTripTalkBbCmntList.makeParam(memberNo, eventBoard.getBbcNo(), intCmntNo, ""+pageNo, pageSize, deviceOs, deviceModel);

        new com.google.gson.Gson();

        ApiRequest<EvtTripTalkReppleListData> request = new ApiRequest<>(apiService.getTripTalkReplyList(evtTripTalkBbCmntList), new DefaultCallback<EvtTripTalkReppleListData>() {
            @Override
            public void onError(retrofit2.Call<EvtTripTalkReppleListData> call, retrofit2.Response<EvtTripTalkReppleListData> response, Throwable t) {
                // Both loaders are stopped and isRequesting is cleared before reporting, so a
                // failed page does not block later scroll paging.
                hideLoading();
                hideBottomMarginLoading();
                Logger.error(TAG, "requestGetEvtTripTalkBbCmntList onError response : " + response);
                isRequesting = false;
                String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkReppleActivity.this,
                        ErrorReporter.ErrorCode.R22,
                        errorMessage,
                        call,
                        t);
            }

            @Override
            public void onResponse(EvtTripTalkReppleListData newData) {
                hideLoading();
                hideBottomMarginLoading();
                isRequesting = false;

                // Only procRsltCd "0" counts as success; any other code, or a missing result, goes
                // to the error branch at the end.
                if(newData!=null &&  newData.getEvtTripTalkListRsltResDTO() != null && newData.getEvtTripTalkListRsltResDTO().getProcRslt() != null &&
                        newData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd != null && newData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd.equals("0")) {
                    if((newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList() != null) && (newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().size() > 0))
                    {
                        isRequesting = false;
                        // The total count is read from the first row's cmntCnt, not from
                        // pagingInfo.
                        String strTotalRepple = newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().get(0).getCmntCnt();
                        // Skipped for the mismatch fetch, where the response holds the new comment
                        // and the count is raised by one further down. Example: 30 rows with
                        // cmntCnt "30" gives 30; 50 rows with cmntCnt "120" gives 120 because the
                        // total exceeds 50. A non-numeric count throws inside the try and is only
                        // logged.
                        if(!TextUtils.isEmpty(strTotalRepple) && !mismatch) {
                            try {
                                int beforeIntRepple = intReppleCount;
                                intReppleCount = newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().size();

                                if(Integer.valueOf(strTotalRepple) > 50) {
                                    intReppleCount = Integer.valueOf(strTotalRepple);
                                }
                                if(beforeIntRepple != intReppleCount) {
                                    isDataChanged = true;
                                }

                            } catch (Exception ex) {
                                Logger.error(TAG, ex.toString());
                            }
                        }

                        // A server count of "0" with more than one row is replaced by the row
                        // count minus rows with dispYn "N". Example: 3 rows, one hidden, gives
                        // strTotalRepple "3" and intReppleCount 2. With a single row
                        // strTotalRepple stays "0", and the block below adds nothing to the list.
                        if((!TextUtils.isEmpty(strTotalRepple)) && (strTotalRepple.equals("0"))) {
                            intReppleCount = 0;
                            if(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().size() > 1) {
                                strTotalRepple = newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().size()+"";

                                List<EvtTripTalkBbCmntList> tripTalkBbCmntList = newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList();
                                intReppleCount = tripTalkBbCmntList.size();

                                for(EvtTripTalkBbCmntList rowData : tripTalkBbCmntList) {
                                    if((rowData != null) && (!TextUtils.isEmpty(rowData.getDispYn()))) {
                                        if(rowData.getDispYn().equals("N")) {
                                            intReppleCount = intReppleCount - 1;
                                            if(intReppleCount < 0) {
                                                intReppleCount = 0;
                                            }
                                        }
                                    }
                                }
                            }
                            isReadMoreEmpty = true;
                        } else {
                            // Rows with dispYn "N" are subtracted from the count just set, and the
                            // result never drops below 0.
                            List<EvtTripTalkBbCmntList> tripTalkBbCmntList = newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList();
                            for(EvtTripTalkBbCmntList rowData : tripTalkBbCmntList) {
                                if((rowData != null) && (!TextUtils.isEmpty(rowData.getDispYn()))) {
                                    if(rowData.getDispYn().equals("N")) {
                                        intReppleCount = intReppleCount - 1;

                                        if(intReppleCount < 0) {
                                            intReppleCount = 0;
                                        }
                                    }
                                }
                            }
                        }

                        int reppleSize = Integer.valueOf(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList().size());

                        // Rows reach the adapter only when the total parses above 0;
                        // Integer.valueOf throws on a non-numeric total.
                        if((strTotalRepple != null)  && (!TextUtils.isEmpty(strTotalRepple)) && (Integer.valueOf(strTotalRepple) > 0)) {
                            if(isReadMore) {
                                // A next page has arrived, so pageNo moves on. A page shorter than
                                // pageSize, for example 20 of 50, means there is nothing more to
                                // load.
                                pageNo = pageNo + 1;

                                if(reppleSize < Integer.valueOf(pageSize))  {
                                    isReadMoreEmpty = true;
                                }

                                ArrayList<EvtTripTalkBbCmntList> reppleList = new ArrayList<>(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList());
                                commentAdapter.appendComments(reppleList, resultKeys);
                            } else if(mismatch) {
                                Logger.error(TAG, "댓글  @@@@@ requestTripTalkList totalCount ##### : " + totalCount);
                                Logger.error(TAG, "댓글  @@@@@ requestTripTalkList mReppleListAdapter.getReppleLIstCount() ##### : " + commentAdapter.getReppleDepthCount());

                                // The two branches differ only in that this one checks that the
                                // first row exists and has a depth before reading it.
                                if(commentAdapter.getReppleDepthCount() >= Integer.valueOf(pageSize)) {
                                    List<EvtTripTalkBbCmntList> reppleList = new ArrayList<>(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList());

                                    if((reppleList.size() > 0) && (!TextUtils.isEmpty(reppleList.get(0).getCmntDpth()))) {
                                        Logger.error(TAG, "33333333333333333333333333333 : ");

                                        if ((selectedCommentPosition != -1) && (reppleList.get(0).getCmntDpth().equals("1"))) {
                                            Logger.error(TAG, "대댓글 달기...# SelectDpth_01  : " + selectedCommentPosition);
                                            commentAdapter.addReppleDepth01(reppleList.get(0), selectedCommentPosition, recyclerView);
                                            intReppleCount = intReppleCount + 1;
                                            Logger.error(TAG, "33333333333333333333333333333 intReppleCount : " + intReppleCount);
                                        } else {
                                            // totalCount is refreshed here; maxPageCount and div
                                            // feed only the log lines.
                                            if(newData.getEvtTripTalkListRsltResDTO().pagingInfo != null) {
                                                totalCount = newData.getEvtTripTalkListRsltResDTO().pagingInfo.totCnt;
                                                int maxPageCount = totalCount / Integer.valueOf(pageSize);
                                                int div = totalCount % Integer.valueOf(pageSize);

                                                Logger.error(TAG, "댓글 requestTripTalkList totalCount ##### : " + totalCount);
                                                Logger.error(TAG, "댓글 requestTripTalkList  maxPageCount ##### : " + maxPageCount);
                                            }
                                            intReppleCount = intReppleCount + 1;
                                            Logger.error(TAG, "33333333333333333333333333333 444 intReppleCount : " + intReppleCount);
                                            Logger.error(TAG, "33333333333333333333333333333 444 isReadMoreEmpty : " + isReadMoreEmpty);
                                            // When every page is already loaded the new comment
                                            // goes at the end and the list scrolls to the bottom;
                                            // otherwise it goes at the top and the list scrolls
                                            // there.
                                            if(isReadMoreEmpty) {
                                                commentAdapter.insertComment(reppleList.get(0));
                                                scrollToBottom();
                                            } else {
                                                commentAdapter.prependComment(reppleList.get(0));
                                                scrollToTop();
                                            }
                                        }
                                    }
                                } else {
                                    List<EvtTripTalkBbCmntList> reppleList = new ArrayList<>(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList());

                                    if((reppleList.size() > 0) && (!TextUtils.isEmpty(reppleList.get(0).getCmntDpth()))) {
                                        Logger.error(TAG, "4444444444444444444444444444444444444 : ");
                                    }

                                    if ((selectedCommentPosition != -1) && (reppleList.get(0).getCmntDpth().equals("1"))) {
                                        Logger.error(TAG, "4444444444444444444444444444444444444  대댓글 추가 : ");
                                        intReppleCount = intReppleCount + 1;
                                        Logger.error(TAG, "33333333333333333333333333333 5555 intReppleCount : " + intReppleCount);
                                        commentAdapter.addReppleDepth01(reppleList.get(0), selectedCommentPosition,recyclerView);
                                    } else {
                                        if(newData.getEvtTripTalkListRsltResDTO().pagingInfo != null) {
                                            totalCount = newData.getEvtTripTalkListRsltResDTO().pagingInfo.totCnt;
                                            int maxPageCount = totalCount / Integer.valueOf(pageSize);

                                            Logger.error(TAG, "댓글 requestTripTalkList totalCount ##### : " + totalCount);
                                            Logger.error(TAG, "댓글 requestTripTalkList  maxPageCount ##### : " + maxPageCount);
                                        }
                                        Logger.error(TAG, "55555555555555555555555555555555555555555555 댓글 추가.: ");
                                        intReppleCount = intReppleCount + 1;
                                        Logger.error(TAG, "33333333333333333333333333333 6666 intReppleCount : " + intReppleCount);
                                        Logger.error(TAG, "33333333333333333333333333333 6666 isReadMoreEmpty : " + isReadMoreEmpty);
                                        if(isReadMoreEmpty) {
                                            commentAdapter.insertComment(reppleList.get(0));
                                            scrollToBottom();
                                        } else {
                                            commentAdapter.prependComment(reppleList.get(0));
                                            scrollToTop();
                                        }
                                    }
                                }
                            } else {
                                // First-page load: totalCount is refreshed, the rows replace the
                                // whole adapter list, and pageNo is set to 2 so the next scroll
                                // load asks for page 2.
                                if(newData.getEvtTripTalkListRsltResDTO().pagingInfo != null) {
                                    totalCount = newData.getEvtTripTalkListRsltResDTO().pagingInfo.totCnt;
                                    int maxPageCount = totalCount / Integer.valueOf(pageSize);
                                }

                                List<EvtTripTalkBbCmntList> reppleList = new ArrayList<>(newData.getEvtTripTalkListRsltResDTO().getEvtTripTalkBbCmntDpthList());

                                if(reppleList.size() < Integer.valueOf(pageSize)) {
                                    isReadMoreEmpty = true;
                                }
                                pageNo = 2;
                                commentAdapter.setCommentList(reppleList);
                            }
                        }
                    } else {
                        // An empty page during read-more means the list is complete; an empty
                        // first load changes nothing.
                        if(isReadMore) {
                            isReadMoreEmpty = true;
                            Logger.error(TAG, "requestGetEvtTripTalkBbCmntList isReadMoreEmpty totalCount : " + totalCount);
                            Logger.error(TAG, "requestGetEvtTripTalkBbCmntList isReadMoreEmpty (mReppleListAdapter.getReppleLIstCount() : " + commentAdapter.getReppleDepthCount());
                        }
                    }
                } else {
                    if(newData!=null &&  newData.getEvtTripTalkListRsltResDTO() != null && newData.getEvtTripTalkListRsltResDTO().getProcRslt() != null && newData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd != null) {
                        // Integer.valueOf throws on a non-numeric code. Code 4 sends the user to
                        // the main screen and code 5 only shows an alert; other codes show
                        // nothing.
                        int errorCode = Integer.valueOf(newData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd);

                        if(errorCode == 4) {
                            showAlertAndGoMain(getString(R.string.triptalk_delete_repple_text));
                        } else if(errorCode == 5) {
                            showAlert(getString(R.string.triptalk_delete_repple_text));
                        }
                    }
                }
            }
        }, this);

        addRequest(request);
        request.execute();
    }

    /**
     * Posts a comment, or a reply when parentCommentNo is set. makeParam reads parentCommentNo and
     * parentMemberNo at call time, so callers may clear them right after this returns.
     */
    private void requestAddComment(String commentContent)
    {
        SetEvtTripTalkBbCmntReg setEvtTripTalkBbCmntReg = new SetEvtTripTalkBbCmntReg();

        if(TextUtils.isEmpty(parentCommentNo)) {
            parentMemberNo = "";
        }

        setEvtTripTalkBbCmntReg.makeParam(eventBoard.getBbcNo(),  memberNo, commentContent, deviceOs, deviceModel, parentCommentNo, parentMemberNo);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Logger.error(TAG, "requestSetEvtTripTalkBbCmntReg ##### : " + gson.toJson(setEvtTripTalkBbCmntReg).toString());
        Logger.error(TAG, "requestSetEvtTripTalkBbCmntReg prtsCmntNo : " + parentCommentNo);
        Logger.error(TAG, "requestSetEvtTripTalkBbCmntReg  prtsCmntMbrNo : " + parentMemberNo);

        // The DefaultCallback here is built with a LoadingDialog, unlike the list request, which
        // stops its loaders itself.
        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.registTripTalkComment(setEvtTripTalkBbCmntReg), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable t) {
                parentCommentNo = "";

                Logger.error(TAG, "requestSetEvtTripTalkBbCmntReg onError response : " + response);
                String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkReppleActivity.this,
                        ErrorReporter.ErrorCode.R05,
                        errorMessage,
                        call,
                        t);
            }

            @Override
            public void onResponse(CommonProcRslt rs) {
                Logger.error(TAG, "requestSetEvtTripTalkBbCmntReg response : " + rs.getProcRslt().procRsltCd);

                if(rs!=null && rs.getProcRslt()!=null && rs.getProcRslt().procRsltCd!=null && rs.getProcRslt().procRsltCd.equals("0")) {
                    // The reply target number is cleared, but selectedCommentPosition is kept so
                    // the follow-up list fetch can put the reply under the right row.
                    parentCommentNo = "";

                    if(constraintGuideLayout.getVisibility() == View.VISIBLE) {
                        constraintGuideLayout.setVisibility(View.GONE);
                        textCreationName.setText("");
                        editRepple.setText("");
                        parentCommentNo = "";
                    }

                    isDataChanged = true;
                    // A non-empty messageArgs list from the server triggers the candy popups;
                    // hasCandy is reset first and showCandyPopup sets it again.
                    if(rs.getProcRslt() != null && rs.getProcRslt().messageArgs != null) {
                        List<String> messageArgs =  rs.getProcRslt().messageArgs;
                        hasCandy = false;

                        if(messageArgs != null) {
                            if(messageArgs.size() > 0) {
                                showCandyPopup(messageArgs);
                            }
                        }
                    }

                    editRepple.setText("");
                    editRepple.clearFocus();
                    // The new comment's key is recorded and then used to fetch that single
                    // comment, which the list callback inserts in place without reloading the
                    // whole list.
                    String resultCommentNo = rs.getProcRslt().resultKey;
                    resultKeys.add(resultCommentNo); //필수
                    requestCommentList(false, resultCommentNo);
                } else {
                    // The guide bar is hidden and selectedCommentPosition reset, but
                    // parentCommentNo is still set here, because the code 5 branch below needs it.
                    if(constraintGuideLayout.getVisibility() == View.VISIBLE) {
                        selectedCommentPosition = -1;
                        constraintGuideLayout.setVisibility(View.GONE);
                        textCreationName.setText("");
                        editRepple.setText("");
                    }

                    if(!TextUtils.isEmpty(rs.getProcRslt().procRsltCd)) {
                        Logger.error(TAG, "requestSetEvtTripTalkBvReg onError failCausDesc : " + rs.getProcRslt().failCausDesc);

                        // Code 1 with a failure text shows the server message; code 4 returns to
                        // the main screen; code 5 means the target comment was deleted; any other
                        // code shows the generic failure text.
                        if((rs.getProcRslt().procRsltCd.equals("1")) && (rs.getProcRslt().failCausDesc != null)) {
                            showMessage(rs.getProcRslt().failCausDesc);
                        } else if((rs.getProcRslt().procRsltCd.equals("4")) && (rs.getProcRslt().failCausDesc != null)) {
                            showAlertAndGoMain(getString(R.string.triptalk_delete_repple_text));
                        } else if((rs.getProcRslt().procRsltCd.equals("5")) && (rs.getProcRslt().failCausDesc != null)) {
                            showMessage(getString(R.string.triptalk_delete_repple_text));

                            // findCommentPosition uses the reply target still in parentCommentNo,
                            // and the flag and index are reset right after the row is removed.
                            deleteIndex = findCommentPosition();
                            isDeleteReppleItem = true;
                            commentAdapter.onCommentDeleted(deleteIndex, isDeleteReppleItem);
                            isDeleteReppleItem = false;
                            deleteIndex = -1;
                        } else {
                            showMessage(getString(R.string.triptalk_commen_add_failed));

                        }

                        // The reply target is cleared only after the code 5 branch has used it.
                        parentCommentNo = "";
                    } else {
                        if(constraintGuideLayout.getVisibility() == View.VISIBLE) {
                            selectedCommentPosition = -1;
                            constraintGuideLayout.setVisibility(View.GONE);
                            textCreationName.setText("");
                            editRepple.setText("");
                            parentCommentNo = "";
                        }
                        showMessage(getString(R.string.triptalk_commen_add_failed));
                    }
                    parentCommentNo = "";
                }
            }
        }, this);

        addRequest(request);
        request.execute();
    }

    /**
     * Reloads the board by eventBoardNo. Only a successful response with board info goes on to
     * build the list, which keeps setupRecyclerView and the first page load in that order.
     */
    private void requestEventInfo()
    {
        GetEvtTripTalkInfo getEvtTripTalkInfo = new GetEvtTripTalkInfo();
        getEvtTripTalkInfo.makeParam(eventBoardNo, memberNo, deviceOs, deviceModel);

        new com.google.gson.Gson();

        ApiRequest<EvtTripTalkInfoRsltResData> request = new ApiRequest<>(apiService.getTripTalkInfo(getEvtTripTalkInfo), new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<EvtTripTalkInfoRsltResData> call, retrofit2.Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                Logger.error(TAG, "requestTripTalkDatail onError response : " + response);
                String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkReppleActivity.this,
                        ErrorReporter.ErrorCode.R04,
                        errorMessage,
                        call,
                        t);
            }

            @Override
            public void onResponse(EvtTripTalkInfoRsltResData newData) {
                // newData.getEvtTripTalkInfoRsltResDTO() is dereferenced without a null check, so
                // this path expects the DTO to be present whenever newData is.
                if(newData != null && newData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null && (newData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null) &&(newData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0"))) {
                    if(newData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null) {
                        eventBoard = newData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();
                        setupRecyclerView();
                        requestCommentList(false, "" );
                    } else {
                        showErrorAndFinish(getString(R.string.triptalk_detail_list_load_fail));
                    }
                } else  {
                    // Code 4 broadcasts the deleteItem action with the board number under extra
                    // key "1000" and then closes the screen; any other non-empty code leaves the
                    // screen open without a message.
                    if(newData != null && (newData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null) && !TextUtils.isEmpty(newData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd)) {
                        int errorCode = Integer.valueOf(newData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd);

                        if(errorCode == 4) {
                            Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.deleteItem");
                            intent.putExtra("1000", eventBoardNo);
                            sendBroadcast(intent);
                            Logger.error(TAG, "SEND 111 TRIP_TALK_DELETE_ITEM_MESSAGE : "+eventBoardNo);
                            showErrorAndFinish(getString(R.string.triptalk_detail_list_load_fail));
                        }
                    } else {
                        showErrorAndFinish(getString(R.string.triptalk_search_failed));
                    }
                }
            }
        }, this);

        addRequest(request);
        request.execute();
    }

    /**
     * Deletes one comment. Removing the row depends on deleteIndex and isDeleteReppleItem having
     * been set from the row menu before the confirm dialog.
     */
    private void requestDeleteComment(final EvtTripTalkBbCmntList evtTripTalkBbCmntList)
    {
        SetEvtTripTalkBbCmntDel  setEvtTripTalkBbCmntDel = new SetEvtTripTalkBbCmntDel();
        setEvtTripTalkBbCmntDel.makeParam(evtTripTalkBbCmntList.getCmntNo(), memberNo);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        Logger.error(TAG, "requestgetSetEvtTripTalkBbCmntDel ##### : " + gson.toJson(setEvtTripTalkBbCmntDel).toString());

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.deleteTripTalkComment(setEvtTripTalkBbCmntDel), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
            @Override
            public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable t) {
                Logger.error(TAG, "requestgetSetEvtTripTalkBbCmntDel onError response : " + response);
                String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkReppleActivity.this,
                        ErrorReporter.ErrorCode.R07,
                        errorMessage,
                        call,
                        t);
            }

            @Override
            public void onResponse(CommonProcRslt rs) {
                Logger.error(TAG, "requestgetSetEvtTripTalkBbCmntDel response procRsltCd : " + rs.getProcRslt().procRsltCd);

                String procRsltCd = rs.getProcRslt().procRsltCd;

                // Only procRsltCd "0" counts as a successful delete; any other code shows the
                // delete failure message.
                if((!TextUtils.isEmpty(procRsltCd))&&(procRsltCd.equals("0"))) {
                    // The key leaves resultKeys; the row is removed only when a position is
                    // pending, and both counts then drop by exactly one.
                    resultKeys.remove(evtTripTalkBbCmntList.getCmntNo());
                    isDataChanged = true;

                    Logger.error(TAG, "requestgetSetEvtTripTalkBbCmntDel response isDeleteRepple : " + isDeleteReppleItem);

                    if(deleteIndex != -1) {
                        commentAdapter.onCommentDeleted(deleteIndex, isDeleteReppleItem);
                        isDeleteReppleItem = false;
                        deleteIndex = -1;
                        totalCount = totalCount -1;
                        intReppleCount = intReppleCount - 1;
                    }
                } else {
                    showMessage(getString(R.string.triptalk_comment_delete_failed));
                }
            }
        }, this);

        addRequest(request);
        request.execute();
    }

    /**
     * Sends the comment count back to the calling screen. Example: launched with 12 comments and
     * one added, 13 differs from 12, so RESULT_OK carries resultData true, reppleCount 13 and
     * bbcno. With no change the result is RESULT_CANCELED with no extras.
     */
    private void finishWithResult()
    {
        Intent intent = new Intent();

        Logger.error(TAG, "resultData  isDataChange : " + isDataChanged);

        if(intOriReppleCount != intReppleCount) {
            isDataChanged = true;
        }

        if(isDataChanged) {
            intent.putExtra("resultData", isDataChanged);
            intent.putExtra("reppleCount", intReppleCount);
            intent.putExtra("bbcno", eventBoardNo);

            Logger.error(TAG, "resultData intReppleCount : " + intReppleCount);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    //새로 등록된 대댓글 or 댓글 스크롤 최하단으로 이동
    private void scrollToBottom()
    {
        // Runs 100 ms later on the main thread, after the adapter change made just before the
        // call, and jumps to the last adapter position.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.scrollToPosition(commentAdapter.getItemCount() - 1);
            }
        }, 100);
    }

    private void scrollToTop()
    {
        // Smooth scroll to position 0 after 200 ms, used when a new top-level comment was put at
        // the top.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.smoothScrollToPosition(0);
            }
        }, 200);

    }

    /**
     * Sets up the reply target for a tapped comment, opens the keyboard, and scrolls the selected
     * row so it sits above the guide bar.
     */
    private void scrollToSelectedComment(final CommentAddEvent commentAddEvent, final EvtTripTalkBbCmntList commentData)
    {
        // Tapping the comment that is already the target does nothing, so the keyboard and scroll
        // are not repeated.
        if(!TextUtils.isEmpty(parentCommentNo))
        {
            if(parentCommentNo.equals(commentData.getCmntNo()))
            {
                return;
            }
        }

        editRepple.setFocusableInTouchMode(true);
        editRepple.requestFocus();
        inputMethodManager.showSoftInput(editRepple, 0);

        // A reply's parent becomes the target, so a reply to a reply is stored under the top-level
        // comment and the thread stays one level deep. parentMemberNo is still the tapped
        // comment's member.
        if(TextUtils.isEmpty(commentData.getPrtsCmntNo())) {
            parentCommentNo = commentData.getCmntNo();
        } else {
            parentCommentNo = commentData.getPrtsCmntNo();
        }

        parentMemberNo = commentData.getCmntMbrNo();
        // Waits 500 ms so constraintGuideLayout.getTop() reflects the layout after the guide bar
        // was shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                Logger.error(TAG, "onListDeleteSelect :  constraintGuideLayout.getScaleY() : " + constraintGuideLayout.getScaleY());
                Logger.error(TAG, "onListDeleteSelect :  constraintGuideLayout.getTop() : " + constraintGuideLayout.getTop());

                // Example: guide top 900 and event offset 300 place the selected row 600 px from
                // the list top; an offset of 1000 gives a negative value, so 0 is used instead.
                if((constraintGuideLayout.getTop() - commentAddEvent.getOffset()) < 0) {
                    layoutManager.scrollToPositionWithOffset(selectedCommentPosition, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(selectedCommentPosition, (constraintGuideLayout.getTop() - commentAddEvent.getOffset()));
                }
            }
        }, 500);
    }

    /**
     * Detects the soft keyboard from the gap between the window height and the container height,
     * and closes the row menu overlay when the keyboard goes from shown to hidden.
     */
    private void setupKeyboardListener()
    {
        // 활동(activity)의 최상위 레이아웃 노드를 찾기.
        final View activityRootView = findViewById(R.id.cl_search_container);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 윈도우 뷰에서 전형적인 응용프로그램의 화면(application screen)의 높이를 찾습니다.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                // 높이 차이가 전체 높이의 1/4 보다 크면 키보드가 열린 것으로 봅니다.
                if (heightDiff > activityRootView.getRootView().getHeight() / 4) {
                    isKeyboardShown = true;
                } else {
                    if (isKeyboardShown) {
                        if (llReportDim != null && llReportDim.getVisibility() == View.VISIBLE)
                            llReportDim.setVisibility(View.GONE);
                    }
                    isKeyboardShown = false;
                }
            }
        });
    }

    /**
     * Modal alert that closes the screen on confirm; it cannot be dismissed by Back or an outside
     * touch, and nothing is shown while the activity is finishing.
     */
    private void showErrorAndFinish(String message)
    {
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 추가댓글 로딩
     */
    private void showBottomMarginLoading()
    {
        // Same last-row lookup as hideBottomMarginLoading; it runs before a read-more request, and
        // an off-screen row is skipped.
        int bottomMarginPosition = commentAdapter.getModuleCount() - 1;
        View view = recyclerView.getLayoutManager().findViewByPosition(bottomMarginPosition);
        if(view != null)
        {
            try
            {
                ((TripTalkBottomMarginViewHolder)view.getTag()).showLoading();
            }
            catch (Exception ex)
            {
                Logger.error(TAG, ex.toString());
            }
        }

    }

    /**
     * Modal alert whose confirm button starts TripTalkMainActivity with CLEAR_TOP and SINGLE_TOP,
     * which brings an existing main instance forward and finishes the activities above it in the
     * task.
     */
    private void showAlertAndGoMain(String message)
    {
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent intent = new Intent(TripTalkReppleActivity.this, TripTalkMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    // 댓글 삭제 확인
    private void confirmDeleteComment(Context context, final EvtTripTalkBbCmntList commentData)
    {
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.triptalk_want_to_delete_this_comment));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    llReportDim.setVisibility(View.GONE);
                    selectedMenuEvent = null;
                    // delete comment
                    requestDeleteComment(commentData);
                }
            });

            builder.create().show();
        }
    }

    /**
     * Plain modal alert that only closes itself.
     */
    public void showAlert(String message)
    {
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Reads a fixed messageArgs layout: entries 0 to 3 feed the first popup, and entries 4 and 5
     * feed the event popup. Example: six entries with entry 4 "3" set hasCandy, and the event
     * popup then opens from the first popup's OK button, or at once when entry 0 is empty or "0".
     */
    private void showCandyPopup(final List<String> messageArgs)
    {
        if(messageArgs.size() == 6 && !TextUtils.isEmpty(messageArgs.get(4)) && !messageArgs.get(4).equals("0")) {
            hasCandy = true;
        } else {
            hasCandy = false;
        }

        if(!TextUtils.isEmpty(messageArgs.get(0)) && !messageArgs.get(0).equals("0")) {
            if (!isFinishing()) {
                // With fewer than four entries messageArgs.get throws inside the try, and the
                // exception is only logged.
                try {
                    candyPopup = new TripTalkCandyPopupDialog(this, messageArgs.get(0), messageArgs.get(1), messageArgs.get(2), messageArgs.get(3));
                    candyPopup.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(hasCandy) {
                                showEventCandyPopup(messageArgs);
                            }
                        }
                    });
                    candyPopup.show();
                } catch (Exception ex) {
                    Logger.error(TAG, ex.toString());
                }
            }
        } else {
            if(hasCandy) {
                showEventCandyPopup(messageArgs);
            }
        }
    }

    /**
     * Returns the view's top-left corner in window pixels using getLocationInWindow.
     */
    public Point getViewWindowPoint(final View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }

    /**
     * Opens the report dialog for the row in selectedMenuEvent. The comment number is put in
     * parentCommentNo because the confirm callback reads it from there when it sends the report.
     */
    public void showReportDialog() {
        final EvtTripTalkBbCmntList comment = (EvtTripTalkBbCmntList) selectedMenuEvent.getData();
        parentCommentNo = comment.getCmntNo();

        // Returns with no message when the comment has no dclrYn value; parentCommentNo stays set
        // in that case.
        if (TextUtils.isEmpty(comment.getDclrYn()))
            return;

        if (comment.getDclrYn().equals("Y")) {
            showAlert(getString(R.string.triptalk_reoprt_duplication));
            parentCommentNo = "";
            return;
        }

        final Dialog dialog = new TripTalkReportPopupDialog(this, new TripTalkReportPopupDialog.ReportListener() {
            @Override
            public void onCancel() {
                parentCommentNo = "";
                selectedMenuEvent = null;
            }

            @Override
            public void onConfirm(int reason) {
                // The reason is sent as two digits, for example 3 becomes "03", along with type
                // "C".
                String code = String.format("%02d", reason);
                commentReporter.requestReport(eventBoardNo, parentCommentNo, memberNo, code, "C", new Callback() {
                    @Override
                    public void onResult(Object data) {
                        // Marking the comment as reported locally makes the next attempt show the
                        // duplicate-report alert.
                        comment.setDclrYn("Y");
                        parentCommentNo = "";
                    }
                });
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Second popup, built from messageArgs entries 4 and 5; construction or show errors are
     * logged.
     */
    public void showEventCandyPopup(final List<String> messageArgs) {
        if (!isFinishing()) {
            try {
                TripTalkEventCandyPopupDialog reppleEventCandyPopup = new TripTalkEventCandyPopupDialog(this, messageArgs.get(4), messageArgs.get(5));
                reppleEventCandyPopup.show();
            } catch (Exception ex) {
                Logger.error(TAG, ex.toString());
            }
        }
    }

    /**
     * [트립톡] 댓글 작성
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCmntContAdd(String cmnt) {
        requestAddComment(cmnt);
        parentCommentNo = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A recreated instance is closed at once instead of being restored.
        if(savedInstanceState != null) {
            Logger.error(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        imageManager = GlideApp.with(this);
        deviceOs = getCountryCode().toUpperCase();
        deviceModel = getLanguageCode().toUpperCase();

        Intent intent = getIntent();
        // The board comes in as the "Data" serializable extra; when it is missing, eventBoardNo
        // stays empty and the starting counts stay 0.
        eventBoard = (EvtTripTalkBbList) intent.getSerializableExtra("Data");
        if (eventBoard != null) {
            eventBoardNo = eventBoard.getBbcNo();
        }

        if (eventBoard != null && !TextUtils.isEmpty(eventBoard.getCmntCnt())) {
            // Integer.valueOf throws if cmntCnt is not numeric.
            intReppleCount = Integer.valueOf(eventBoard.getCmntCnt());
            intOriReppleCount = intReppleCount;
        }

        setContentView(R.layout.activity_triptalk_repple);
        ButterKnife.bind(this);

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        llMyMenu.setVisibility(View.GONE);
        llReport.setVisibility(View.GONE);

        if(loginSession != null) {
            memberNo = loginSession.getMbrNo();
        }

        // The request methods below use apiService, so it is assigned before requestEventInfo
        // runs.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        requestEventInfo();

        textBack.setVisibility(View.VISIBLE);
        textBackBtn.setVisibility(View.GONE);
        textTitle.setText(getString(R.string.triptalk_commnt));
        textNextBtn.setVisibility(View.GONE);

        // The send button stays disabled until the input has text; onTextChanged switches it with
        // each edit.
        textAddRepple.setEnabled(false);
        editRepple.addTextChangedListener(new TextWatcher() {
            private String prevText;
            @Override
            public void beforeTextChanged(CharSequence string, int start, int count, int after) {
                // The previous text is saved so an edit made while the row menu is open can be
                // undone.
                prevText = string.toString();
            }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {

                if (editRepple.getText().length() == 0) {
                    textAddRepple.setEnabled(false);
                } else {
                    textAddRepple.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing with the menu overlay open closes the menu and restores the previous
                // text. The overlay is already hidden when setText fires this watcher again, so
                // the text is not restored twice.
                if(llReportDim != null && llReportDim.getVisibility() == View.VISIBLE) {
                    llReportDim.setVisibility(View.GONE);
                    editRepple.setText(prevText);
                }
            }
        });

        // Cancels reply mode: hides the guide bar and clears the input and the reply target.
        imageAddReppleCmntCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCommentPosition = -1;
                constraintGuideLayout.setVisibility(View.GONE);
                textCreationName.setText("");
                editRepple.setText("");
                parentCommentNo = "";
            }
        });

        textMenuEdit.setVisibility(View.GONE);

        llReportDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llReportDim.setVisibility(View.GONE);
            }
        });

        textMenuReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llReportDim.setVisibility(View.GONE);

                // The single menu item reports in one mode and deletes in the other. For delete,
                // the row position is stored in deleteIndex before the confirm dialog, so the
                // delete response can remove the row.
                if(!isMenuDelete) {
                    showReportDialog();
                } else {
                    // selectedMenuEvent is dereferenced here and in the log before the null check
                    // that follows.
                    final EvtTripTalkBbCmntList commentData = (EvtTripTalkBbCmntList) selectedMenuEvent.getData();
                    deleteIndex = menuPosition;
                    Logger.error(TAG, "onListDeleteSelect : tIsRepple ##### : " + selectedMenuEvent.isDelete());

                    if(selectedMenuEvent != null && selectedMenuEvent.isDelete()) {
                        isDeleteReppleItem = true;
                    } else {
                        isDeleteReppleItem = false;
                    }

                    confirmDeleteComment(TripTalkReppleActivity.this, commentData);
                }
            }
        });

        setupKeyboardListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A candy popup still showing is cancelled so it does not outlive the activity.
        if(candyPopup != null && candyPopup.isShowing()) {
            candyPopup.cancel();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        Logger.debug(TAG, "onKeyUp: " + event.getAction());

        switch (keyCode)
        {
            // Back reports the result and finishes the screen; super.onKeyUp still runs
            // afterwards.
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Opens the row menu for the tapped comment. Any reply in progress is cancelled first, and the
     * menu state is stored for textMenuReport's click handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMenuSelect(ReppleMenuEvent reppleMenuEvent) {
        if(constraintGuideLayout.getVisibility() == View.VISIBLE) {
            selectedCommentPosition = -1;
            constraintGuideLayout.setVisibility(View.GONE);
            textCreationName.setText("");
            editRepple.setText("");
            parentCommentNo = "";
        }

        parentCommentNo = "";
        isMenuDelete = false;

        // findViewByPosition returns null for a row that is not laid out, and row.findViewById is
        // called on that result before the null check below.
        View row = recyclerView.getLayoutManager().findViewByPosition(reppleMenuEvent.getPosition());
        ImageView img = row.findViewById(R.id.img_menu);

        final EvtTripTalkBbCmntList comment = (EvtTripTalkBbCmntList) reppleMenuEvent.getData();

        menuPosition = reppleMenuEvent.getPosition();
        selectedMenuEvent = reppleMenuEvent;
        isMenuDelete = reppleMenuEvent.isDelete();


        View view = reppleMenuEvent.getView();

        Point p = getViewWindowPoint(reppleMenuEvent.getView());
        float y = (float) view.getTop();

        // Places the menu just below the row's menu icon. Example: view top 20, row top 400, icon
        // height 48, 3 dp taken as 9 px and a toolbar of 150 give y = 627.
        if(row != null && img !=null) {
            y = ((float) view.getTop()+row.getTop()) + img.getHeight() + DisplayUtil.dpToPx(this, 3.0F) + toolbar.getHeight();
        }

        if(isMenuDelete) {
            textMenuReport.setText(getString(R.string.triptalk_menu_delete));
        } else {
            textMenuReport.setText(getString(R.string.triptalk_menu_report));
        }

        constraintMenu.setY(y);
        constraintMenu.requestLayout();

        llReportDim.setVisibility(View.VISIBLE);
        llReport.setVisibility(View.VISIBLE);
    }

    /**
     * Enters reply mode for the tapped comment: clears the input, stores the row position, shows
     * the guide bar with the author's name, and scrolls to the row. Brand comments ("Y") show the
     * influencer name, and others show the masked member id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReppleAddCmnt(CommentAddEvent commentAddEvent) {
        Logger.error(TAG, "onListDeleteSelect : onReppleAddCmnt  prtsCmntNo : " + parentCommentNo);
        editRepple.setText("");

        EvtTripTalkBbCmntList commentData = (EvtTripTalkBbCmntList)commentAddEvent.getData();
        String commentNo = commentData.getCmntNo();
        selectedCommentPosition = commentAddEvent.getPosition();

        if(commentData != null) {
            constraintGuideLayout.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(commentData.getCmntBrndYn()) && commentData.getCmntBrndYn().equals("Y")) {
                textCreationName.setText(String.format(getString(R.string.triptalk_comment_guide), commentData.getCmntMastInflnrNm()));
                scrollToSelectedComment(commentAddEvent, commentData);
            } else if(textCreationName != null && !TextUtils.isEmpty(commentData.getCmntMbrMaskId())) {
                textCreationName.setText(String.format(getString(R.string.triptalk_comment_guide), commentData.getCmntMbrMaskId()));
                scrollToSelectedComment(commentAddEvent, commentData);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The screen stops receiving EventBus events once it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.text_back, R.id.text_add_repple})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.text_add_repple:

                // Comments need at least five characters; a shorter text shows the limit message
                // and closes the keyboard without sending.
                int commentSize = editRepple.getText().length();
                if(commentSize > 4) {
                    requestAddComment(editRepple.getText().toString());
                } else {
                    showMessage(getString(R.string.triptalk_comment_limited));

                    InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editRepple.getWindowToken(), 0);
                }
                break;

            // The toolbar back icon reports the result and finishes, the same as the hardware back
            // key.
            case R.id.text_back:
                finishWithResult();
                break;
        }
    }
}
