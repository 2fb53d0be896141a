/*
 * Runs the main trip-talk feed screen. It refuses saved-state restores, then checks
 * country/language and a terms agreement before initView builds a sticky-header grid RecyclerView.
 * Lists come through Retrofit in pages: sort "L" pages by the last post number, sort "P" by page
 * number and base time. When scrolling stops, the listener picks which list row's video plays, and
 * setVideoStopAll stops the rest. A video upload result from onNewIntent starts ten-second
 * conversion polling on mTimerHandler, with state saved in device data. EventBus row events and
 * child-screen results update videoPlayPos and mTripTalkChnageData.selectPos, which must match
 * adapter positions.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.LoginRefreshBaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import app.config.UserAgentProvider;
import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.CallbackAdapter;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.search.event.GnbOffsetListener;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduPermission;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkMainRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.aws.AWSHelper;
import com.renlavel.lottedutyfree.triptalk.aws.TransferListenerWrapper;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkDefine;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivity;
import com.renlavel.lottedutyfree.triptalk.data.EvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.GetEvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.data.SetEvtTripTalkMbJoinAgr;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkChangeData;
import com.renlavel.lottedutyfree.triptalk.data.sub.evtTripTalkListRsltResDTO;
import com.renlavel.lottedutyfree.triptalk.event.HashTagSelectEvent;
import com.renlavel.lottedutyfree.triptalk.event.ListRecommEvent;
import com.renlavel.lottedutyfree.triptalk.event.ListRemoveEvent;
import com.renlavel.lottedutyfree.triptalk.event.RecycleMoveEvent;
import com.renlavel.lottedutyfree.triptalk.event.RepplePageGoEvent;
import com.renlavel.lottedutyfree.triptalk.event.SharetEvent;
import com.renlavel.lottedutyfree.triptalk.event.TopLayoutShowHideEvent;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkPublicItem;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import java.io.File;
import java.text.ParseException;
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

/**
 * 트립톡 메인 화면
 */
public class TripTalkMainActivity extends LoginRefreshBaseActivity implements GnbOffsetListener, VeldeDexController.OnRefreshBasketCount, TripTalkMainSelectCallback, TripTalkPublicItem {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.text_mypage)
    TextView textMypageBtn;

    /**
     * Last offset reported through setGnbOffsetListener.
     */
    private float gnbHeight = 0.0f;

    @BindView(R.id.toolbar)
    LinearLayout toolBar;

    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;

    @BindView(R.id.fab_top_container)
    ViewGroup top;
    @BindView(R.id.fab_top)
    ImageView imageFabTop;
    @BindView(R.id.image_top_shadow)
    ImageView imageTopShadow;

    @BindView(R.id.layout)
    CustomSwipeToRefresh swipeRefreshLayout;

    @BindView(R.id.btn_logo)
    ImageView imageLogo;

    @BindView(R.id.text_aws_fail)
    TextView textAwsFail;

    /**
     * Set to the current instance in onCreate. onDestroy clears it only while it still points at
     * that instance, so a newer instance's value is not wiped. onResume writes topActivityContext
     * through it, and onShareSelect builds the share popup on it.
     */
    public static Context mContext; // 트립톡 목록
    /**
     * Written in onResume through the static mContext. setartCandyPopup builds reward popups on
     * this context, so they attach to the screen that last resumed this way. Nulled in onDestroy.
     */
    public Context topActivityContext; // 현재 최상단 화면의 context

    @BindView(R.id.image_guid_btn)
    ImageView imageGuideBtn;

    @BindView(R.id.img_add_btn)
    ImageView imgAddBtn;

    @BindView(R.id.imageview_new)
    ImageView imageNew;

    public static int displayWeidth; // 디스플레이 넓이
    /**
     * Filled from the default display in initView.
     */
    private DisplayMetrics metrics;

    @BindView(R.id.rv_triptalk_main)
    public BetterRecyclerView mRecyclerView;
    private GlideRequests glideRequestManager;
    /**
     * Created by initialize(). onNewIntent calls initialize itself when initView has not run yet
     * (terms still pending), so the upload flow still has an adapter.
     */
    public TripTalkMainRecyclerAdapter tripTalkRecyclerAdapter;

    /**
     * Built in setupBottomNav. Its scroll and fling delegates are attached to the list one second
     * later by setBehavior.
     */
    private TripTalkActionBarScrollBehavior behavior;
    private RecyclerView.ItemDecoration decoration;

    /**
     * Created at the end of initView. requestDownLoadVideo downloads a shared video through it.
     */
    private AWSHelper helper;

    private String countryCode;
    private String language_code;

    /**
     * Last share event from onShareSelect. A storage grant for request code 11011 reads it again
     * to choose the video or the image share.
     */
    private SharetEvent shareEvent;
    private TripTalkSharePopupSelect sharePopupDialog; // SNS 공유 팝업
    private SnsInfo snsInfo;

    private TripTalkTopButton topButton;

    /**
     * Tag filter sent by requestTripTalkList. "" means no filter.
     */
    public String selectHasTag = "";
    /**
     * Active tag kept for load-more requests and for the adapter's highlight. Pull-to-refresh
     * copies it back into selectHasTag so a refresh keeps the filter.
     */
    public String oldSelectHasTag = "";

    /**
     * Hashtag list from the last successful full fetch. isHashTagViewDataMatchCheck compares the
     * next list against it to decide whether the adapter may skip redrawing the tag header.
     */
    public List<EvtTripTalkHashtagExpMgmtList> oldHashTagList = new ArrayList<>();

    /**
     * Holds 104, the view-type value this class tests for list rows.
     */
    public int recyclerViewShowType = 104;
    private TripTalkCandyPopupDialog candyPopupDialog;

    private static final int REQUEST_WRITE_PERMISSION = 1;
    private static final int REQUEST_CAMERA_PERMISSION_FOR_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION_FOR_VIDEO = 3;
    private static final int REQUEST_AUDIO = 4;

    private TripTalkPopupWebViewDialog mDialog;
    /**
     * Main-thread handler for the delayed behaviour wiring. onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    /**
     * Carries the post number (bbcNo) of the upload being converted. It comes from saved device
     * data in initView or from makeParam in onNewIntent. It is replaced with a fresh object after
     * a failed upload's post is deleted.
     */
    private SetEvtTripTalkBbComplete uploadCompleteData = new SetEvtTripTalkBbComplete();
    /**
     * mTimerHandler is created only by setmTimerHandler, and any message on it triggers one
     * conversion-status query. It is set to null when conversion completes, so later retry posts
     * are skipped until setmTimerHandler runs again.
     */
    private Handler mTimerHandler, mAWSHander = new Handler();

    /**
     * True while a list request is in flight. The scroll listener does not request another page
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set after an empty "L" page, or when loadCount reaches totalCount for "P". Blocks further
     * load-more until a full fetch resets it.
     */
    private boolean isGetDataEmpty = false;
    /**
     * Decides whether an unfinished conversion is treated as failed. It is set from
     * time24HourCheck on resumed uploads, and checkAWSConveter sets it when any item reports "F".
     */
    private boolean isAwsFailCheck = false;

    /**
     * Member number from the login session. Stays "" when there is no session, and is sent in
     * every request.
     */
    private String mbrNo = "";
    /**
     * Adapter position of the pending delete, or -1 when none.
     */
    private int mDelPosition = -1;

    /**
     * True while an upload waits for conversion. The add button refuses to open while it is set. A
     * successful full fetch starts a status poll while it is set.
     */
    public boolean isTransFerStart = false; // AWS 트랜스퍼 업로드 시작
    /**
     * Marks an upload that began through onNewIntent. The next full-list response then recreates
     * the timer, inserts the transfer row and jumps to the top.
     */
    public boolean isNewIntentTransFerStart = false; // AWS 트랜스퍼 업로드 시작
    /**
     * One-shot flag for an image-only upload. The next successful full fetch shows the reward
     * popup from messageArray and clears it.
     */
    public boolean isNewIntentOnlyImage = false;
    /**
     * Reward popup strings from the intent extra "message_data". Four entries are read.
     */
    private ArrayList<String> messageArray = new ArrayList<>();
    /**
     * Fourteen-digit stamp format for awsTransTime. Parsing uses the default locale and time zone.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * selectPos holds the adapter position of the post opened in detail or comments. -1 makes
     * onActivityResult search by bbcNo instead.
     */
    public TripTalkChangeData mTripTalkChnageData = new TripTalkChangeData();
    /**
     * Time conversion polling started, in mFormat form. "" means not yet stamped. It is persisted
     * under AWS_TRANS_DATA_TIME.
     */
    public String awsTransTime = "";
    Date mDate;
    long mNow;

    /**
     * Device-data keys for the converting upload's post number and start time. initView reads them
     * to resume polling after a restart.
     */
    private static String AWS_TRANS_DATA = "AWS_DATA";
    private static String AWS_TRANS_DATA_TIME = "AWS_DATA_TIME";

    /**
     * "L" pages by last post number (lastBbcNo), "P" by page number plus baseDtime and a total
     * count.
     */
    private String strSoltType = "L";
    private  int curPageNo = 1;
    /**
     * Rows requested per page. For "P" it is also the page capacity that decides when curPageNo
     * advances.
     */
    private int cntperPage = 52;
    private String lastBbcNo =""; // 다음페이지 요청시 ID
    private  String baseDtime ="";
    /**
     * Total row count reported by the first "P" page.
     */
    private int totalCount =0; // 전체 카운트
    /**
     * Rows received so far under "P". Compared with totalCount to stop paging.
     */
    private int loadCount = 0; // 가지고 온 리스트 카운트
    /**
     * Upload result key from onNewIntent. Cleared once the list response has handled the upload.
     */
    private String resultKey ="";
    /**
     * Adapter position of the list row whose video plays, or -1 for none. Row deletions shift it.
     */
    public int videoPlayPos = -1;
    private int videoPlayStopPos = 0;
    private boolean isOnlyImagYn = false; // NEW_INTENT 예외 처리

    /**
     * Copied into TripTalkDefine.isPlayVideoMute in initView as the starting mute state.
     */
    private boolean isVideoPlayMute = true;
    /**
     * Passed to the adapter as the hashtag-skip flag, then reset to false right after setData.
     */
    private boolean isHashTagDataNoChange = false; // 해시태그 리스트 체크
    /**
     * Hides the conversion-failure text after three seconds. onDestroy clears its queue.
     */
    private Handler awsFailHandler =  new Handler();
    /**
     * Reward message arguments from the last completed conversion.
     */
    private List<String> listCandyMessage = new ArrayList<>();

    private boolean isSortTypeChange = false;

    /**
     * Builds the screen only on a fresh start. A restore finishes at once, before views are bound
     * or EventBus is registered. A first-entry check then decides between initView and a server
     * terms-agreement lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any saved state means a restore, so the activity finishes instead of rebuilding. The
        // return skips binding and EventBus registration.
        if (savedInstanceState != null) {
            TraceLog.WW(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

        // UserAgent 생성
        UserAgentProvider.getInstance().getUserAgent();

        // 통합 웹서비스
        ldfService = Http.getRetrofit().create(LDFService.class);

        // Set before any view work so later callbacks and popups can reach this instance through
        // the static.
        mContext = TripTalkMainActivity.this;

        setContentView(R.layout.activity_triptalk);

        ButterKnife.bind(this);

        // Registers the @Subscribe methods so row events arrive on the main thread. Paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        if (loginSession != null) {
            mbrNo = loginSession.getMbrNo();
        }

        String firstCheck = Util.getDeviceData(this, TripTalkDefine.FIRST_TRIPTALK_CHECK); // 트립톡 첫진입 체크
        String firstMbrNoCheck = Util.getDeviceData(this, TripTalkDefine.FIRST_TRIPTALK_MBRNO_CHECK); // 트립톡 첫진입 회원번호 체크

        // Uppercased codes are sent with every list, like and upload request.
        countryCode = getCountryCode().toUpperCase();
        language_code = getLanguageCode().toUpperCase();

        // Any pair other than KR/KO shows an alert whose confirm button finishes the screen.
        // Execution continues below while the alert is showing.
        if(!countryCode.equals("KR") || !language_code.equals("KO")) {
           showAlertDialog("트립톡을 실행할 수 없습니다.");
        }

        // 첫진입 회원번호가 다르거나 첫진입 체크가 없으면 약관동의 여부 조회
        if (firstMbrNoCheck == null || !firstMbrNoCheck.equals(mbrNo)) {
            // 동의 요청
            requestGetEvtTripTalkMbJoinAgr();
        } else {

            // Skips the server lookup only when the saved first-entry member number equals the
            // current one and the first-entry flag is "Y". For example, another member logging in
            // on the same device goes through the lookup.
            if (firstCheck == null || !firstCheck.equals("Y")) {
                requestGetEvtTripTalkMbJoinAgr();// 동의 요청
            } else {
                initView();
            }
        }
    }


    /**
     * Builds the feed once the terms are agreed. The top button must exist before setupFabLayout
     * and setupBottomNav, which both use it. initialize must create the adapter before the
     * saved-upload check writes adapter.isTransFer. setmTimerHandler must run before the first
     * list fetch, which may start polling.
     */
    private void initView() { // Setting Triptalk View
        top.setVisibility(View.VISIBLE);
        topButton = new TripTalkTopButton(top);
        setupFabLayout();
        setupBottomNav();
        setBehavior();
        initialize();
        // 추가하기
        imgAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an upload is converting the add screen is refused. Otherwise request code
                // 11001 starts the chain camera, then storage, then audio, then the library
                // screen.
                if (isTransFerStart) {
                    showAlert(getString(R.string.triptalk_not_move_add_page));
                } else {
                    checkedCameraPermission(11001);
                }
            }
        });

        // --- 스크롤 최상단(Top) ---

        imageFabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row, then restarts playback at the first list row.
                mRecyclerView.scrollToPosition(0);
                moveTopPosVIdeoPlayStart();
            }
        });

        TraceLog.E(TAG, "세션 MbrNo Home " + mbrNo);


        // 업로드 중이던 데이터 확인
        String awsCheck = Util.getDeviceData(this, AWS_TRANS_DATA);
        awsTransTime = Util.getDeviceData(this, AWS_TRANS_DATA_TIME);
        // A non-empty saved number means an upload was still converting when the screen last
        // closed. The list response then calls requestgetEvtAwsTranscoderCmpltList to resume
        // polling. isNewIntentTransFerStart stays false, so failure is judged from the saved start
        // time.
        if (!(awsCheck == null || awsCheck.isEmpty() || TextUtils.isEmpty(awsCheck))) {
            uploadCompleteData.setBbcNo(awsCheck);
            tripTalkRecyclerAdapter.isTransFer = true;
            isTransFerStart = true;

        }

        // Must come before requestTripTalkList, whose response may post retries to mTimerHandler;
        // retries are skipped while it is null.
        setmTimerHandler();
        requestTripTalkList();

        metrics = new DisplayMetrics();
        // 가로 넓이값 구하기
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // 화면 RefreshListener
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once because requestTripTalkList shows its own loading
                // dialog. Restoring selectHasTag from oldSelectHasTag keeps the active tag filter
                // on refresh.
                lastBbcNo ="";
                swipeRefreshLayout.setRefreshing(false);
                videoPlayPos = -1;
                selectHasTag = oldSelectHasTag;
                loadCount = 0;
                requestTripTalkList();
            }
        });

        imageGuideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 트립톡 가이드
                Intent intent = new Intent(getApplicationContext(), TripTalkGuideActivity.class);
                startActivity(intent);
            }
        });

        imageLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the playing video through the adapter's status data, which reaches the
                // player even when its row is off screen.
                if(tripTalkRecyclerAdapter != null &&  videoPlayPos >= 0 ) {
                    if(tripTalkRecyclerAdapter.getmListStatusData(videoPlayPos).getExoPlayerView() != null) {
                        tripTalkRecyclerAdapter.getmListStatusData(videoPlayPos).getExoPlayerView().videoPlayStop();
                    }
                }
                // Resets to latest sort and all tags. Clearing oldHashTagList makes
                // isHashTagViewDataMatchCheck return false, so the tag header is redrawn.
                strSoltType = "L";
                oldSelectHasTag = "";
                selectHasTag = "";

                if (oldHashTagList != null) {
                    oldHashTagList.clear();
                }

                tripTalkRecyclerAdapter.setSortOption(true);
                tripTalkRecyclerAdapter.setGridType(true);
                requestTripTalkList();
            }
        });

        // Shares the starting mute state through a static that other screens can read.
        TripTalkDefine.isPlayVideoMute = isVideoPlayMute;



        if (this.getIntent() != null) { // 해당 경로로 바로 이동
            String tid = getIntent().getStringExtra("TID");
            // A "TID" extra opens that post's detail straight away under key "1000". Request code
            // 1009 sends the result back through the detail branch of onActivityResult.
            if (tid != null && !tid.equals("")) {
                Intent intentPlay = new Intent(getApplicationContext(), TripTalkDetailActivity.class);
                intentPlay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentPlay.putExtra("1000", tid);
                startActivityForResult(intentPlay, 1009);
            }
        }

        // Created last. Only the video share path in requestDownLoadVideo uses it.
        helper = new AWSHelper(this);

    }


    /**
     * Glide requests are bound to this activity's lifecycle. The adapter gets this activity both
     * as context and as the sort/grid callback.
     */
    private void initialize() {
        glideRequestManager = GlideApp.with(this);
        tripTalkRecyclerAdapter = new TripTalkMainRecyclerAdapter(this, glideRequestManager, this);
        setLayoutManager();
    }

    private void setLayoutManager() {
        // Three-column grid. Type-103 rows take one column each, three per line. Type 102 and
        // every other type span the full width.
        StickyHeadersGridLayoutManager layoutManager = new StickyHeadersGridLayoutManager(this, 3); // 3
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (tripTalkRecyclerAdapter.getItemViewType(position)) {
                    case 102:
                        return 3;
                    case 103:
                        return 1;
                    default:
                        return 3;
                }
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list's own scroll listener and the behavior's delegates
        // handle scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(tripTalkRecyclerAdapter);

        mRecyclerView.addItemDecoration(new TripTalkHoDivider(getApplicationContext()));
        mRecyclerView.addItemDecoration(new TripTalkVerDivider(getApplicationContext()));

        // With no item animator, inserts, removals and notifyItemChanged calls apply without
        // animation.
        mRecyclerView.setItemAnimator(null);
        // When the list comes to rest it picks the row to play, then checks whether a next page is
        // needed.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            	TraceLog.WW(TAG, "onScrollStateChanged");

                // Only the idle state is handled, so playback does not switch on every frame of a
                // fling.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) { // 스크롤 멈춤
                    int firstVisiblePosition = ((StickyHeadersGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastVisiblePosition = ((StickyHeadersGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (mRecyclerView.getAdapter().getItemViewType(firstVisiblePosition)
                            == 104) { // 리스트 항목일 때만 재생 위치 변경

                        View view = mRecyclerView.getLayoutManager().findViewByPosition(firstVisiblePosition);
                        if (view == null) {
                            return;
                        }

                        TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                        // Rows whose bottom is above this line count as mostly hidden. For
                        // example, 150 dp is 450 px on a density-3 screen.
                        float pxOfPlayRow = SizeUtil.dpToPx(TripTalkMainActivity.this, 150);

                         // If the first visible row's bottom edge is above the threshold, the next
                         // row plays. For example, a bottom edge at 200 px against 450 px moves
                         // playback to first+1.
                         if(view.getBottom() < pxOfPlayRow ){
                             // 첫 항목이 대부분 가려졌으면 다음 항목 재생
                             videoPlayPos = firstVisiblePosition + 1;
                             View view2 = mRecyclerView.getLayoutManager().findViewByPosition(videoPlayPos);
                             if (view2 == null) {
                                 return;
                             }
                             TripTalkListViewHolder holder2 = (TripTalkListViewHolder) view2.getTag();
                             holder2.resumeVideoAt(videoPlayPos);
                             // Stops every other list row's player, sparing only videoPlayPos.
                             setVideoStopAll();

                        } else {
                            videoPlayPos = firstVisiblePosition;
                            holder.resumeVideoAt(videoPlayPos);
                            setVideoStopAll();
                        }

                    } else {
                        // 헤더 영역이 보이는 경우 첫 리스트 항목 재생
                        int headerCount = tripTalkRecyclerAdapter.isTransFer ? 3 : 2 ;

                        // With no list rows past the headers there is nothing to play. This return
                        // also skips the load-more check below.
                        if(tripTalkRecyclerAdapter.getData().size() <= headerCount) {
                            return;
                        }

                          // 해당위치의 viewType이 LIST 이고 firstVisiblePosition 가 헤더뷰 일때만
                          if(mRecyclerView.getAdapter().getItemViewType(headerCount) == 104
                                   && firstVisiblePosition < headerCount) {
                              View getFirstVisivleView = mRecyclerView.getLayoutManager().findViewByPosition(headerCount);
                              if(getFirstVisivleView != null) {
                                  TripTalkListViewHolder getVideoPlayHolder = (TripTalkListViewHolder) getFirstVisivleView.getTag();
                                  if (getVideoPlayHolder != null) {
                                      if(firstVisiblePosition < videoPlayPos) {
                                          if(videoPlayPos == headerCount) return;
                                          videoPlayPos = headerCount;
                                          getVideoPlayHolder.resumeVideoAt(videoPlayPos);
                                          setVideoStopAll();
                                      }
                                  }
                              }

                          }
                     }
                }

                // Runs only when no early return fired above. Being unable to scroll down means
                // the bottom was reached. isLoading and isGetDataEmpty prevent duplicate or
                // pointless page requests.
                if (!recyclerView.canScrollVertically(1) && !isLoading && isGetDataEmpty == false) {
                    showBottomLoading();

                    // 마지막 라인 - 다음 페이지 요청
                    requestTripTalkListMore();
                }
            }
        });
    }

    /**
     * Attaches the behavior's scroll and fling delegates one second after initView. The runnable
     * sits on the shared handler, which onDestroy clears.
     */
    private void setBehavior() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.addOnScrollListener(behavior.getScrollDelegator());
                mRecyclerView.setOnFlingListener(behavior.getFlingDelegator());
            }
        }, 1000);
    }

    /**
     * The action bar reports its offset to the top button, so the two move together.
     */
    private void setupFabLayout() {
        actionBar.setOffsetChangeListener(topButton);
    }

    /**
     * Creates the behavior from the action bar, the top shadow and the top button. It maps action
     * ids 101–105 to finish, brand search, app restart, cart and my page; long clicks are ignored.
     */
    private void setupBottomNav() {
        behavior = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, topButton);

        ActionBarEventHandler handler = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int actionBarFlag) {
                switch (actionBarFlag) {
                    case 101:
                        finish();
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LocaleManager.restartApp(TripTalkMainActivity.this);
                        break;
                    case 104:
                        goCart(activity);
                        break;
                    case 105:
                        goMyLotte(activity);
                        break;
                    default:
                        break;
                }
            }
        };

        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int actionId) {
                handler.handleEvent(TripTalkMainActivity.this, actionId);
            }

            @Override
            public void onActionBarLongClick(int actionId) {
            }
        });
    }

    /**
     * Records this instance as the top screen for popups, resumes the video at videoPlayPos if its
     * row is laid out, and refreshes the basket count on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (TripTalkMainActivity.mContext != null) {
            ((TripTalkMainActivity) TripTalkMainActivity.mContext).topActivityContext = this;
        }

        videoOnResumePlay();

        if (mTripTalkChnageData.isCmntCntChange == true || mTripTalkChnageData.isRecommCntChnage == true) {
        }

        requestGetBasketCount();
    }

    /**
     * Pauses rather than stops, so onResume can continue the same video.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause : ");
        videoOnPausePlayStop();
    }

    /**
     * Stops the player outright through the adapter's status data, so it works even when the row
     * is off screen.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(tripTalkRecyclerAdapter != null) {
            if(videoPlayPos >= 0 ) {
                if(tripTalkRecyclerAdapter.getmListStatusData(videoPlayPos).getExoPlayerView() != null) {
                    tripTalkRecyclerAdapter.getmListStatusData(videoPlayPos).getExoPlayerView().videoPlayStop();
                }
            }
        }

    }

    /**
     * Dismisses the dialogs, clears every queued message on the three handlers so no status poll
     * or delayed runnable fires after destroy, and unregisters from EventBus. Any exception is
     * swallowed so super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {

        try {

            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            if (candyPopupDialog != null && candyPopupDialog.isShowing()) candyPopupDialog.cancel();
            if (mTimerHandler != null) mTimerHandler.removeCallbacksAndMessages(null);
            if (handler != null) handler.removeCallbacksAndMessages(null);
            if (awsFailHandler != null) awsFailHandler.removeCallbacksAndMessages(null);
            EventBus.getDefault().unregister(this);

            topActivityContext = null;
            if (mContext == this) mContext = null;

        }catch (Exception e) {

        }

        super.onDestroy();
    }

    /**
     * Basket count pushed by the controller. Ignored once the action bar is gone.
     */
    @Override
    public void onRefreshBasketCount(int count) {
        if (actionBar != null) {
            actionBar.setBasketNumber(count);
        }
    }

    @Override
    public void setGnbOffsetListener(float gnbHeight) {
        this.gnbHeight = gnbHeight;
    }

    /**
     * Handles two kinds of intent. A "TID" extra opens that post's detail. Without one, the intent
     * returns from the upload flow: the feed resets to latest sort and all tags, the upload data
     * is stored, and a full reload lets the response show the reward popup or start conversion
     * polling.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent");

        if (intent != null) {

            String tid = intent.getStringExtra("TID");

            TraceLog.WW(TAG, "222 onNewIntent tid :   " + tid);

            if (tid == null || tid.equals("")) {


                // The local mbrNo shadows the field. The value only goes into the upload
                // completion data; the session's member number stays in the field.
                isOnlyImagYn = intent.getBooleanExtra("isOnlyImagYn", false);
                String key = intent.getStringExtra("resultKey");
                String mbrNo = intent.getStringExtra("mbrNo");
                TraceLog.WW(TAG, "onNewIntent isOnlyImagYn :   " + isOnlyImagYn);
                TraceLog.WW(TAG, "onNewIntent key :   " + key);
                TraceLog.WW(TAG, "onNewIntent mbrNo :   " + mbrNo);
                TraceLog.WW(TAG, "onNewIntent tid :   " + tid);
                // 업로드 시 전체로 바꾸기 때문에 초기값 적용
                strSoltType = "L";
                oldSelectHasTag = "";
                selectHasTag = "";
                resultKey = key;

                if (oldHashTagList != null) {
                    oldHashTagList.clear();
                } else {
                    oldHashTagList = new ArrayList<>();
                }

                // The adapter is null when initView has not run (terms pending), so initialize
                // creates it and its layout manager here before the sort and grid options are set.
                if (tripTalkRecyclerAdapter != null) {
                    tripTalkRecyclerAdapter.setSortOption(true);
                    tripTalkRecyclerAdapter.setGridType(true);
                } else {
                    initialize();
                    tripTalkRecyclerAdapter.setSortOption(true);
                    tripTalkRecyclerAdapter.setGridType(true);
                }

                // 업로드 데이터 설정
                if ((resultKey != null && !resultKey.equals(""))) {
                    uploadCompleteData.makeParam(isOnlyImagYn, key, mbrNo, countryCode, language_code);
                    if (isOnlyImagYn) {
                        isNewIntentOnlyImage = true;
                        messageArray = new ArrayList<>();
                        messageArray = intent.getStringArrayListExtra("message_data");
                    } else {
                        isTransFerStart = true;
                        isNewIntentTransFerStart = true;
                    }
                }

                // 목록 재조회
                requestTripTalkList();

            } else { // 해당 경로로 바로 이동
                Intent intentPlay = new Intent(getApplicationContext(), TripTalkDetailActivity.class);
                intentPlay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentPlay.putExtra("1000", tid);
                startActivityForResult(intentPlay, 1009);
            }
        }
    }

    /**
     * Starts paging over from page 1 with the current selectHasTag under a blocking loading
     * dialog. A successful response replaces the adapter data, stores the next-page cursor,
     * handles any pending upload, and scrolls to the top.
     */
    private void requestTripTalkList() { // 트립톡 전체 리스트
        lastBbcNo = "";
        baseDtime = "";
        loadCount =0;
        curPageNo = 1;
        totalCount = 0;
        isGetDataEmpty = false;
        GetEvtTripTalkList query = new GetEvtTripTalkList();
        // First page: empty cursor and base time, page "1", size "52".
        query.evtTripTalkSrchCond(mbrNo, selectHasTag, strSoltType, curPageNo + "", cntperPage + "", lastBbcNo, baseDtime, countryCode, language_code);
        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestTripTalkList : " + gson.toJson(query).toString());

        // Set before the request so the scroll listener cannot request a next page meanwhile.
        // Success clears it; on error it is cleared only from the send-error button.
        isLoading = true;
        DataFetcher<EvtTripTalkList> dataFetcher = new DataFetcher<>(ldfService.getEvtTripTalkList(query), new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable throwable) {
                try {
                    hideBottomLoading();
                } catch (Exception e) {
                    TraceLog.WW(TAG, e.toString());
                }
                TraceLog.WW(TAG, "requestTripTalkList onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R03", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 목록 조회", call, throwable);
                                isLoading = false;
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull EvtTripTalkList evtTripTalkList) {
                TraceLog.WW(TAG, "requestTripTalkList response : " + evtTripTalkList);
                try {
                    hideBottomLoading();
                } catch (Exception e) {
                    TraceLog.WW(TAG, e.toString());
                }

                // Only result code "0" counts as success. Any other response leaves the list and
                // isLoading unchanged.
                if (evtTripTalkList != null && evtTripTalkList.getEvtTripTalkDtoList() != null && evtTripTalkList.getEvtTripTalkDtoList().getProcRslt() != null && evtTripTalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null && evtTripTalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                    evtTripTalkList.getEvtTripTalkDtoList().getEventTripTalkMyActivity();
                    List<EvtTripTalkHashtagExpMgmtList> listHashTag = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkHashtagExpMgmtList();

                    // The comparison must run before oldHashTagList is overwritten, since it reads
                    // the previous list. The flag is reset after setData so it does not carry into
                    // the next fetch.
                    isHashTagDataNoChange = isHashTagViewDataMatchCheck(listHashTag);
                    oldHashTagList = listHashTag;
                    isLoading = false;
                    tripTalkRecyclerAdapter.setMbrNo(mbrNo);
                    tripTalkRecyclerAdapter.selectHashTag(oldSelectHasTag);
                    TraceLog.WW(TAG, "requestTripTalkList isHashTagDataNoChange : " + isHashTagDataNoChange);
                    tripTalkRecyclerAdapter.setHashTagSkip(isHashTagDataNoChange);
                    tripTalkRecyclerAdapter.setData(evtTripTalkList.getEvtTripTalkDtoList()); // 데이터

                    isHashTagDataNoChange = false;



                    if (evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                        int listSize = 0;
                        listSize = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                        // An empty page stops paging. This return skips the upload handling and
                        // the scroll below.
                        if (listSize == 0) {
                            // 데이터가 없으면 더이상 조회하지 않음
                            isGetDataEmpty = true;
                            return;
                        }
                        videoPlayPos = -1;

                        if (evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(listSize - 1) != null) {
                            // For "L" the last row's post number becomes the next-page cursor. For
                            // "P", baseDtime was just reset to "", so the first page always stores
                            // the last row's base time, its row count and the parsed total. For
                            // example, 52 rows of 120 gives loadCount 52 and totalCount 120.
                            if (strSoltType.equals("L")) {
                                lastBbcNo = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(listSize - 1).getBbcNo();
                            } else {
                                if (baseDtime.equals("")) {
                                    baseDtime = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(listSize - 1).getBaseDtime();
                                    loadCount = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                                    totalCount = Integer.valueOf(evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo().getTotCnt());
                                }
                            }
                        }

                    }

                    // Image-only upload: shows the reward popup from the four intent strings once,
                    // then clears the result key.
                    if(isOnlyImagYn && isNewIntentOnlyImage){  // 이미지만 업로드한 경우
                        isNewIntentOnlyImage = false;
                        if(messageArray != null && messageArray.size() > 0){
                            TraceLog.D(TAG, "setartCandyPopup: ");
                            setartCandyPopup(messageArray.get(0), messageArray.get(1), messageArray.get(2), messageArray.get(3) );
                        }
                        resultKey ="";
                    } else {
                        if (isTransFerStart ) { // 업로드 중(전체 조회)
                            TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList 호출 222222: ");
                            // An upload started through a new intent gets a fresh timer, because a
                            // previous completion nulls mTimerHandler. The transfer row is shown
                            // and the list jumps to the top before the first status query.
                            if(isNewIntentTransFerStart) { // TimerHandler 한번 더 호출
                                setmTimerHandler();
                                tripTalkRecyclerAdapter.transFerAddView();
                                mRecyclerView.scrollToPosition(0);
                                moveTopPosVIdeoPlayStart();
                            }
                            TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList 호출 11111: ");
                            // Polls once now. Unfinished results re-post themselves every ten
                            // seconds through mTimerHandler.
                            requestgetEvtAwsTranscoderCmpltList(); // AWS 변환 완료 조회
                            resultKey = "";
                            isNewIntentOnlyImage = false;
                        }
                    }

                    // Each successful full fetch ends at the top with playback restarted at the
                    // first list row.
                    mRecyclerView.scrollToPosition(0);
                    moveTopPosVIdeoPlayStart();
                }



            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * Appends the next page. "L" sends lastBbcNo as the cursor. "P" first stops when loadCount
     * reaches totalCount, and moves to the next page once the current one is full. For example,
     * loadCount 52 with page 1 of 52 asks for page 2. The tag sent is oldSelectHasTag.
     */
    private void requestTripTalkListMore() { // 트립톡 다음 페이지 리스트
        // 인기순 총 데이터 보다 로딩데이터가 클경우 로드 MORE PASS

        if(strSoltType.equals("P")) {
            if(loadCount >= totalCount) {
                hideBottomLoading();
                return;
            }

            if(loadCount >= (curPageNo * cntperPage)) {
                curPageNo = curPageNo + 1;
            }
        }

        GetEvtTripTalkList query = new GetEvtTripTalkList();
        query.evtTripTalkSrchCond(mbrNo, oldSelectHasTag, strSoltType, curPageNo + "",  cntperPage + "", lastBbcNo, baseDtime, countryCode, language_code);
        Gson gson = new Gson();
        isLoading = true;
        // No loading dialog. The bottom row's spinner, shown by the scroll listener, marks
        // progress instead.
        DataFetcher<EvtTripTalkList> dataFetcher = new DataFetcher<>(ldfService.getEvtTripTalkList(query), new DefaultCallback<EvtTripTalkList>() {
            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable throwable) {
                try {
                    hideBottomLoading();
                } catch (Exception e) {
                    TraceLog.WW(TAG, e.toString());
                }
                isLoading = false;

                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R03", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 목록 조회", call, throwable);
                                isLoading = false;
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull EvtTripTalkList evtTripTalkList) {
                try {
                    hideBottomLoading();
                } catch (Exception e) {
                    TraceLog.WW(TAG, e.toString());
                }

                // A non-success result clears isLoading without setting isGetDataEmpty, so the
                // next time the list reaches bottom it asks again.
                if(evtTripTalkList == null || evtTripTalkList.getEvtTripTalkDtoList() == null || evtTripTalkList.getEvtTripTalkDtoList().getProcRslt() == null || evtTripTalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd == null || !evtTripTalkList.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                    isLoading = false;
                    return;
                }

                EventTripTalkMyActivity activityCounts = evtTripTalkList.getEvtTripTalkDtoList().getEventTripTalkMyActivity();

                if (activityCounts != null) {
                    String bbCnt = activityCounts.getBbCnt();
                    String cmCnt = activityCounts.getCmntCnt();
                    String recommCnt = activityCounts.getRecommCnt();
                }

                isLoading = false;
                tripTalkRecyclerAdapter.setMbrNo(mbrNo);
                // Rows are appended before the size checks; an empty "L" page then stops paging.
                tripTalkRecyclerAdapter.addListData(evtTripTalkList.getEvtTripTalkDtoList());
                if (strSoltType.equals("L")) {
                    int listSize = 0;
                    if (evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                        listSize = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                        // 최신순이면, LAST POST (데이터가 없으면 더이상 조회 SKIP)
                        if (listSize == 0) {
                            hideBottomLoading();
                            isGetDataEmpty = true;
                            return;
                        }

                        listSize = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                        if (evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(listSize - 1) != null)
                            lastBbcNo = evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(listSize - 1).getBbcNo();
                    }

                } else {
                    // "P" counting runs only when the paging info carries a first index. loadCount
                    // grows by the page size. For example, pages of 52, 52 and 16 reach a total of
                    // 120 and stop paging.
                    if (evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo() != null && evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex() != null && !evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex().equals("")) {
                        int firstIndex = Integer.valueOf(evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex().intValue());

                        TraceLog.WW(TAG, "requestTripTalkListMore  firstIndex : " + evtTripTalkList.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex());
                        loadCount = loadCount + evtTripTalkList.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                        TraceLog.WW(TAG, "requestTripTalkListMore  loadCount : " + loadCount);
                        if (loadCount >= totalCount) {
                            TraceLog.WW(TAG, "requestTripTalkListMore totalCount : " + totalCount);
                            isGetDataEmpty = true;
                            return;
                        }
                    }
                }

            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    // 카메라 권한 확인
    private void checkedCameraPermission(int requestCode) {
        // The camera, storage and audio wrappers all pass false, so from them the settings dialog
        // branch of checkedPermission is not reached.
        checkedPermission(android.Manifest.permission.CAMERA, requestCode, false);
    }

    // 저장소 권한 확인
    private void checkedStoragePermission(int requestCode) {
        checkedPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, false);
    }

    // 오디오 권한 확인
    private void checkedAudioPermission(int requestCode) {
        checkedPermission(android.Manifest.permission.RECORD_AUDIO, requestCode, false);
    }

    /**
     * 권한 확인 함수
     *
     * @param permission            퍼미션, (Manifest.permission. ACCESS_FINE_LOCATION , CAMERA ...)
     * @param requestCode           Permission 요청 Code
     * @param isForceShowAlertPopup 강제로 Alert 팝업 나올지 유무 (true: 항상 팝업 Show, false :  false 체크 거부, 또는 첫 접속시 PASS)
     */
    public void checkedPermission(String permission, int requestCode, boolean isForceShowAlertPopup) {

        // 6.0 이전 버전 처리 logic
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (requestCode == 11011) {
                if (shareEvent.isVideoFile()) {
                    requestDownLoadVideo(shareEvent.getImgUrl());
                } else {
                    sharePopupDialog.shareToInstagram(shareEvent.getBitmap());
                }
            } else {
                startActivity(new Intent(getApplicationContext(), TripTalkLibraryActivity.class));

            }

            return;
        }

        // The three denied branches differ by whether a rationale is due, whether this is the
        // first request, and the force flag.
        if (this.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {

            TraceLog.WW(TAG, "checkedPermission : 권한 없다.");

            // 사용자가 권한 요청 거절시에만 호출 (앱 최초 진입, 또는 다시 보지 않기 체크한 경우 나오지 않음)
            if (this.shouldShowRequestPermissionRationale(permission)) {
                TraceLog.WW(TAG, "checkedPermission : 거절만.");

                if (isForceShowAlertPopup) {
                    showPermissionAlertDialog(requestCode, false);
                } else {
                    // 다시 권한 요청
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                }

            } else if (LotteApplication.ISPERMISSIONFIRST == true) {
                TraceLog.WW(TAG, "checkedPermission : 최초 접속");
                // 권한을 한번도 요청한 기록이 없었을 경우 (최초) .
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                TraceLog.WW(TAG, "checkedPermission : 다시 보지 않기 체크");

                // With no rationale and not the first request, this is likely "don't ask again".
                // The request is still sent unless a popup was forced, in which case nothing
                // happens here.
                if (!isForceShowAlertPopup) {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                }


            }

        } else {
            // 권한 있을 경우
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 권한 거절시 안내 메세지 표기 팝업 다이얼로그
     *
     * @param requestCode
     */
    private void showPermissionAlertDialog(final int requestCode, boolean isForceShowPopup) {
        String rationale = "";
        TraceLog.WW(TAG, "requestCode : " + requestCode);
        if (requestCode == 11001) {
            rationale = getResources().getString(R.string.permission_camera_msg_agree);
        } else if (requestCode == 11005) {
            rationale = getResources().getString(R.string.permission_location_msg_agree);
        } else if (requestCode == 11009) {
            rationale = getResources().getString(R.string.permission_mic_msg_agree);
        } else if (requestCode == 11004 || requestCode == 11010 || requestCode == 11011 ||
                requestCode == 11007 || requestCode == 11015 || requestCode == 11016) {
            rationale = getResources().getString(R.string.permission_storage_msg_agree);
        }

        if (requestCode == 11014) {
            rationale = getResources().getString(R.string.permission_camera_storage_msg_agree);
        }

        showPermissionAlertDialog(requestCode, isForceShowPopup, rationale);
    }

    /**
     * Confirm opens this app's settings page; cancel only closes the dialog.
     */
    private void showPermissionAlertDialog(final int requestCode, boolean isForceShowPopup, String rationale) {
        new CAlertDialog(this, rationale, getResources().getString(R.string.setting), getResources().getString(R.string.cancel), new OnDialogClickListener() {
            @Override
            public void onClickConfirm() {
                goAppPermissionSetting(requestCode);
            }

            @Override
            public void onClickCancel() {
            }
        }).show();
    }

    /**
     * 어플리케이션 설정 화면으로 이동
     *
     * @param requestCode
     */
    private void goAppPermissionSetting(int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, requestCode);
        }
    }

    // 권한 확인 결과
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 11001:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkedStoragePermission(11010);
                }
                break;
            case 11010:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkedAudioPermission(11009);
                }
                break;
            case 11009:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     startActivity(new Intent(getApplicationContext(), TripTalkLibraryActivity.class));

                }
                break;
            case 11011:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the event stored by onShareSelect: videos are downloaded first, images
                    // are shared from the bitmap.
                    if (shareEvent.isVideoFile()) {
                        requestDownLoadVideo(shareEvent.getImgUrl());
                    } else {
                        sharePopupDialog.shareToInstagram(shareEvent.getBitmap());
                    }

                }
                break;
            default:
                break;
        }


    }

    /**
     * Request code 1010 routes the my-page result to its branch in onActivityResult.
     */
    @OnClick(R.id.text_mypage)
    public void onViewClicked() {
        TraceLog.E(TAG, "isTransFerStart " + isTransFerStart);
        startActivityForResult(new Intent(getApplicationContext(), TripTalkMyPageActivity.class), 1010);
    }

    /**
     * 소트옵션 선택
     *
     * @param sortPos
     */
    @Override
    public void onSortListSelect(@Nullable int sortPos) {

        if (sortPos == 0) { // 최신순
            strSoltType = "L";
            tripTalkRecyclerAdapter.setSortOption(true);
            requestTripTalkList();

        } else {  // 인기순
            strSoltType = "P";
            tripTalkRecyclerAdapter.setSortOption(false);
            requestTripTalkList();
        }
    }

    /**
     * 그리드뷰 선택 이벤트
     *
     * @param selectPos
     * @param bbcNo
     */
    @Override
    public void onGridSelect(int selectPos, String bbcNo, String writerMbrNo) {
        mTripTalkChnageData.selectPos = selectPos;
        Intent intent = new Intent(getApplicationContext(), TripTalkDetailActivity.class);

        if (mbrNo != null && mbrNo.equals(writerMbrNo)) {
            intent.putExtra(TripTalkDefine.MY_CONTENT, true);
        }

        TripTalkBaseItem dataItem = tripTalkRecyclerAdapter.getData().get(selectPos);
        if(dataItem.getData() != null) {
            intent.putExtra("1001",(EvtTripTalkBbList) dataItem.getData());
        }

        intent.putExtra("1000", bbcNo);
        startActivityForResult(intent, 1009);
    }

    /**
     * Scrolls to the position carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclePostionMove(RecycleMoveEvent recycleMoveEvent) {
       mRecyclerView.scrollToPosition(recycleMoveEvent.getMovePos());
    }

    /**
     * Shows or hides the floating top-button container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleTopLayoutVisible(TopLayoutShowHideEvent layoutShowHideEvent) {
        if(layoutShowHideEvent.getIsShowHide())  {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }
    }

    /**
     * 썸네일 공유하기
     *
     * @param shareEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSelect(SharetEvent shareEvent) {
        this.shareEvent = shareEvent;
        sharePopupDialog = new TripTalkSharePopupSelect(mContext, this.shareEvent.getImgUrl(), this.shareEvent.getBitmap(), this.shareEvent.getID());
        sharePopupDialog.selectItem(this.shareEvent.getSelectPos());
    }

    /**
     * 댓글 선택 이벤트
     *
     * @param repplePageGoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReppleSelect(RepplePageGoEvent repplePageGoEvent) {
        mTripTalkChnageData.selectPos = repplePageGoEvent.getPostion();
        Intent intent = new Intent(getApplicationContext(), TripTalkReppleActivity.class);
        intent.putExtra("Data", (EvtTripTalkBbList) repplePageGoEvent.getData());
        startActivityForResult(intent, 10011);
    }

    /**
     * 해시테그 선택 이벤트
     *
     * @param hashTagSelectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHashTagSelect(HashTagSelectEvent hashTagSelectEvent) {

        selectHasTag = hashTagSelectEvent.getData();

        if (!TextUtils.isEmpty(selectHasTag) && selectHasTag.equals("#전체")) { // 전체일때 clear
            selectHasTag = "";
            oldSelectHasTag = "";
        } else {
            oldSelectHasTag = selectHasTag;
        }
        requestTripTalkList();
    }

    /**
     * 게시물 삭제 선택 이벤트
     *
     * @param deleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDeleteSelect(ListRemoveEvent deleteEvent) {

        EvtTripTalkBbList delList = (EvtTripTalkBbList) deleteEvent.getData();
        mDelPosition = deleteEvent.getPostion();
        requestgetSetEvtTripTalkBbDel(delList);

    }

    /**
     * 좋아요 추가/삭제 선택 이벤트
     *
     * @param listRecommEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRecommSelect(ListRecommEvent listRecommEvent) {
        if (listRecommEvent.getIsAddRecommEvnt()) { // 추가
            EvtTripTalkBbList evtTripTalkBbList = (EvtTripTalkBbList) listRecommEvent.getData();
            requestgetSetEvtTripTalkBbcRecommReg(evtTripTalkBbList, listRecommEvent.getPosition());
        } else { // 삭제
            EvtTripTalkBbList evtTripTalkBbList = (EvtTripTalkBbList) listRecommEvent.getData();
            requestgetSetEvtTripTalkBbcRecommDel(evtTripTalkBbList, listRecommEvent.getPosition());
        }
    }

    /**
     * 게시물 업로드 완료
     *
     * @param setEvtTripTalkBbComplete
     */
    private void requestSetEvtTripTalkBbComplete(SetEvtTripTalkBbComplete setEvtTripTalkBbComplete) {

        Gson gson = new Gson();
        TraceLog.WW(TAG, "SetEvtTripTalkBbComplete : " + gson.toJson(setEvtTripTalkBbComplete).toString());
        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbComplete(setEvtTripTalkBbComplete), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                TraceLog.WW(TAG, "SetEvtTripTalkBbComplete onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R02", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 업로드 완료", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt commonProcRslt) {
                TraceLog.WW(TAG, "SetEvtTripTalkBbComplete response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                if (commonProcRslt.getProcRslt() != null && commonProcRslt.getProcRslt().procRsltCd != null && commonProcRslt.getProcRslt().procRsltCd.equals("0")) {

                    if(isOnlyImagYn) {
                        requestTripTalkList();
                        // recyclerview  시작위치로 이동
                        mRecyclerView.scrollToPosition(0);
                        if(commonProcRslt.getProcRslt().messageArgs != null) {
                            List<String> procStringList = commonProcRslt.getProcRslt().messageArgs;
                            if(procStringList != null && procStringList.size() > 0){
                                TraceLog.D(TAG, "requestSetEvtTripTalkBbComplete setartCandyPopup: ");
                                setartCandyPopup(procStringList.get(0), procStringList.get(1), procStringList.get(2), procStringList.get(3));
                            }
                        }
                    }

                    setDirEmpty("/CameraSample");
                }
            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * AWS 비디오 변환 완료 여부 조회
     */
    private void requestgetEvtAwsTranscoderCmpltList() {
        GetEvtAwsTranscoderCmpltList getEvtAwsTranscoderCmpltList = new GetEvtAwsTranscoderCmpltList();
        getEvtAwsTranscoderCmpltList.makeParam(mbrNo, uploadCompleteData.getBbcNo(), countryCode, language_code);


        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestgetEvtAwsTranscoderCmpltList : " + gson.toJson(getEvtAwsTranscoderCmpltList).toString());

        Util.setDeviceData(this, AWS_TRANS_DATA, uploadCompleteData.getBbcNo());
        // Only the first poll stamps the start time, so later polls keep measuring from the same
        // point.
        if(TextUtils.isEmpty(awsTransTime)) {
            awsTransTime = getTime();
            Util.setDeviceData(this, AWS_TRANS_DATA_TIME, getTime());
        }

        // For uploads resumed from saved data, the saved start time decides whether an unfinished
        // conversion counts as failed. A new-intent upload leaves isAwsFailCheck as it is.
        if(isNewIntentTransFerStart == false) {
            isNewIntentTransFerStart = false;
            isAwsFailCheck = time24HourCheck(awsTransTime);
        }

        DataFetcher<evtTripTalkListRsltResDTO> dataFetcher = new DataFetcher<>(ldfService.getEvtAwsTranscoderCmpltList(getEvtAwsTranscoderCmpltList), new DefaultCallback<evtTripTalkListRsltResDTO>() {
            @Override
            public void onError(Call<evtTripTalkListRsltResDTO> call, Response<evtTripTalkListRsltResDTO> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestgetEvtAwsTranscoderCmpltList onError response : " + response);
                if (mTimerHandler != null) {
                    mTimerHandler.sendEmptyMessageDelayed(0, 10000);
                }

            }

            @Override
            public void onResponse(@NonNull evtTripTalkListRsltResDTO evtTripTalkListRsltResDTO) {
                // A reply without a result body is treated as not ready, and the query is retried
                // in ten seconds.
                if (evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO() == null) {
                    if (mTimerHandler != null) {
                        mTimerHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                    return;
                }
                TraceLog.WW(TAG, "requestgetEvtAwsTranscoderCmpltList response procRsltCd : " + evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd);

                String procRsltCd = evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd;
                if (TextUtils.isEmpty(procRsltCd) || !procRsltCd.equals("0")) {
                    // 1. 실패 결과일 때 , 다시 시도
                    TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList 7777777: ");
                    if (mTimerHandler != null) {
                        mTimerHandler.sendEmptyMessageDelayed(0, 10000);
                    }

                    return;
                }

                // 2. EvtAwsTranscoderCmpltList null 일때 , 다시 시도
                if (evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO() == null
                        || evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList() == null) {
                    TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList 8888888888: ");
                    if (mTimerHandler != null) {
                        mTimerHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                    return;
                }

                List<EvtAwsTranscoderCmpltList> evtAwsList = evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList();
                // Not converted: when isAwsFailCheck is set (by the time window or an "F" item),
                // the failure text shows, the flags and saved keys are cleared, and the post is
                // deleted on the server. Otherwise the poll repeats.
                if (!checkAWSConveter(evtAwsList)) {
                    // 변환 실패 상태면 실패 처리, 아니면 다시 조회

                    if (isAwsFailCheck) {

                        setAWSFailUI();
                        isAwsFailCheck = false;
                        isTransFerStart = false;
                        isNewIntentTransFerStart = false;
                        Util.setDeviceDataDelete(TripTalkMainActivity.this,AWS_TRANS_DATA);
                        Util.setDeviceDataDelete(TripTalkMainActivity.this, AWS_TRANS_DATA_TIME);
                        requestSetEvtTripTalkDel();

                    } else {
                        TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList 99999999999: ");
                        if (mTimerHandler != null) {
                            mTimerHandler.sendEmptyMessageDelayed(0, 10000);
                        }
                    }


                } else {

                    // Conversion done: the timer is stopped and nulled, other components get a
                    // broadcast, transfer state and saved keys are cleared, and the feed jumps to
                    // the top. Video uploads reload the list; the reward popup shows if the reply
                    // carries message arguments.
                    if (mTimerHandler != null) {
                        mTimerHandler.removeCallbacksAndMessages(null);
                        mTimerHandler = null;
                        TraceLog.WW(TAG, "requestgetEvtAwsTranscoderCmpltList response removeCallbacksAndMessages :  null ");
                    }
                    // 변환 완료 브로드캐스트
                    sendBroadcast(new Intent("com.renlavel.lottedutyfree.triptalk.awsTransFerComplate"));
                    isTransFerStart = false;
                    imgAddBtn.setVisibility(View.VISIBLE);
                    tripTalkRecyclerAdapter.transFerDelView();
                    Util.setDeviceDataDelete(TripTalkMainActivity.this,AWS_TRANS_DATA);
                    Util.setDeviceDataDelete(TripTalkMainActivity.this, AWS_TRANS_DATA_TIME);
                    awsTransTime = "";

                    mRecyclerView.scrollToPosition(0);
                    moveTopPosVIdeoPlayStart();


                    if(!isOnlyImagYn) {
                      requestTripTalkList(); // 리스트 다시 가지고 오기(최신순, 전체)
                    }


                   if(evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs != null) {
                       listCandyMessage = evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs;
                       List<String> procStringList = evtTripTalkListRsltResDTO.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs;
                       if(procStringList != null && procStringList.size() > 0){
                           TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList setartCandyPopup: ");
                           setartCandyPopup(procStringList.get(0), procStringList.get(1), procStringList.get(2), procStringList.get(3) );
                       }
                   }

                    isAwsFailCheck =false;
                    isNewIntentTransFerStart = false;
                }
            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }


    /**
     * Replaces the polling handler after clearing the old one's queue. The handler binds to the
     * calling thread's looper, which is the main thread here. Any message, whatever its what
     * value, runs one status query.
     */
    private void setmTimerHandler() {
        TraceLog.D(TAG, "requestgetEvtAwsTranscoderCmpltList setmTimerHandler: ");
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }

        mTimerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                requestgetEvtAwsTranscoderCmpltList();
            }
        };
    }

    /**
     * 게시물 삭제
     *
     * @param getEvtTripTalkBbList
     */
    private void requestgetSetEvtTripTalkBbDel(EvtTripTalkBbList getEvtTripTalkBbList) {
        SetEvtTripTalkBbDel setEvtTripTalkBbDel = new SetEvtTripTalkBbDel();
        setEvtTripTalkBbDel.makeParam(getEvtTripTalkBbList.getBbcNo(), getEvtTripTalkBbList.getMbrNo());

        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbDe(setEvtTripTalkBbDel), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R13", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 삭제(등록자 삭제)", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt commonProcRslt) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + commonProcRslt.getProcRslt().procRsltCd);
                String procRsltCd = commonProcRslt.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(procRsltCd) && procRsltCd.equals("0")) {

                    if (mDelPosition != -1) {
                        tripTalkRecyclerAdapter.deleteListChange(mDelPosition);
                        if(mDelPosition < videoPlayPos) {
                            videoPlayPos--;
                        } else if(mDelPosition == videoPlayPos) {
                            videoPlayPos = -1;
                        } 
                        mDelPosition = -1;
                    }
                } else {
                    // 실패시
                    showAlert(getString(R.string.triptalk_delete_failed));
                }
            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * 좋아요 등록
     *
     * @param getEvtTripTalkBbList
     */
    private void requestgetSetEvtTripTalkBbcRecommReg(final EvtTripTalkBbList getEvtTripTalkBbList, int position) {

        SetEvtTripTalkBbcRecommReg setEvtTripTalkBbcRecommReg = new SetEvtTripTalkBbcRecommReg();
        setEvtTripTalkBbcRecommReg.makeParam(getEvtTripTalkBbList.getBbcNo(), mbrNo, countryCode, language_code);
        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg : " + gson.toJson(setEvtTripTalkBbcRecommReg).toString());
        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbcRecommReg(setEvtTripTalkBbcRecommReg), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R08", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 좋아요 등록", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt authUserInfo) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbcRecommReg response procRsltCd : " + authUserInfo.getProcRslt().procRsltCd);
                String procRsltCd = authUserInfo.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(procRsltCd) && procRsltCd.equals("0")) {
                if (getEvtTripTalkBbList.getRecommYn() == null || TextUtils.isEmpty(getEvtTripTalkBbList.getRecommYn()))
                    return;
                    // 좋아요 싱크 맞춤
                     int recmCnt = 0;
                     if(getEvtTripTalkBbList.getRecommCnt() != null && !getEvtTripTalkBbList.getRecommCnt().equals(""))
                         recmCnt = Integer.valueOf(getEvtTripTalkBbList.getRecommCnt());
                     getEvtTripTalkBbList.setRecommYn("Y");
                     getEvtTripTalkBbList.setRecommCnt(recmCnt + 1 +"");

                    View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
                 if (view != null) {
                     TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();

                     if (holder != null) {
                         holder.setLikeData(getEvtTripTalkBbList);
                     }
                 }


                List<String> procStringList = authUserInfo.getProcRslt().messageArgs;
                if(procStringList != null && procStringList.size() > 0){
                    setartCandyPopup(procStringList.get(0), procStringList.get(1), procStringList.get(2), procStringList.get(3) );
                }
            } else {
                    // 실패시
                    showAlert(getString(R.string.triptalk_recomment_setting_failed));
                }
            }
        });
        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * 좋아요 삭제
     *
     * @param getEvtTripTalkBbList
     */
    private void requestgetSetEvtTripTalkBbcRecommDel(final EvtTripTalkBbList getEvtTripTalkBbList, final int position) {

        SetEvtTripTalkBbcRecommDel setEvtTripTalkBbcRecommDel = new SetEvtTripTalkBbcRecommDel();
        setEvtTripTalkBbcRecommDel.makeParam(getEvtTripTalkBbList.getBbcNo(), mbrNo);

        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkBbcRecommDel(setEvtTripTalkBbcRecommDel), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R09", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 좋아요 삭제", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt authUserInfo) {
                TraceLog.WW(TAG, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + authUserInfo.getProcRslt().procRsltCd);
                String procRsltCd = authUserInfo.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(procRsltCd) && procRsltCd.equals("0")) {

                    int recmCnt = 0;
                    if (getEvtTripTalkBbList.getRecommCnt() != null && !getEvtTripTalkBbList.getRecommCnt().equals(""))
                        recmCnt = Integer.valueOf(getEvtTripTalkBbList.getRecommCnt());

                    getEvtTripTalkBbList.setRecommYn("N");
                    if (recmCnt == 0) {
                        getEvtTripTalkBbList.setRecommCnt(0 + "");
                    } else {
                        getEvtTripTalkBbList.setRecommCnt(recmCnt - 1 + "");
                    }

                    View view = mRecyclerView.getLayoutManager().findViewByPosition(position);

                    if (view != null) {
                        TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();

                        if (holder != null) {
                            holder.setLikeData(getEvtTripTalkBbList);
                        }
                    }

                } else {
                    // 실패 시
                    showAlert(getString(R.string.triptalk_recomment_setting_failed));
                }
            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * AWS 완료 조회 - 마지막 항목의 변환 상태를 반환
     *
     * @param evtAwsList
     * @return
     */
    private boolean checkAWSConveter(List<EvtAwsTranscoderCmpltList> evtAwsList) {
        boolean isAwsFailCheck = false;

        for (EvtAwsTranscoderCmpltList re : evtAwsList) {

            if (re.getVideoConvYn() == null || TextUtils.isEmpty(re.getVideoConvYn())) {
                isAwsFailCheck = false;
            } else {
                if(re.getVideoConvYn().equals("Y")) { // Y : 완료
                    isAwsFailCheck = true;
                } else if (re.getVideoConvYn().equals("F")) { // F : 실패
                    this.isAwsFailCheck = true;
                    isAwsFailCheck = false;
                } else {
                    isAwsFailCheck = false;
                }
            }
        }

        return isAwsFailCheck;
    }

    // 하위 화면 결과
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TraceLog.WW(TAG, "requestCode : " + requestCode + " , resultCode : " + resultCode);
        TraceLog.D(TAG, "data: " + data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                boolean isRefresh = data.getBooleanExtra("resultData", false);
                String getActivityBbNo = data.getStringExtra("bbcno");
                TraceLog.D(TAG, "onActivityResult isRefresh: " + isRefresh);
                if (isRefresh) {
                    switch (requestCode) {
                        case 1009:
                            try {
                            // When selectPos is unknown or past the end, rows are searched by the
                            // returned post number. index stays 0 when nothing is searched, and
                            // that case returns. index equal to the size means no match. A row
                            // whose data is not an EvtTripTalkBbList throws, which the catch turns
                            // into a return.
                            if(mTripTalkChnageData.selectPos == -1 || mTripTalkChnageData.selectPos >= tripTalkRecyclerAdapter.getData().size() ) {
                                // bbcNo 로 위치 검색
                                int index = 0;

                                if(!TextUtils.isEmpty(getActivityBbNo) && tripTalkRecyclerAdapter.getData() != null && tripTalkRecyclerAdapter.getData().size() > 0) {
                                    for(TripTalkBaseItem tripTalkBaseItem : tripTalkRecyclerAdapter.getData()){
                                        if(((EvtTripTalkBbList)tripTalkBaseItem.getData()) ==null) {
                                            index ++;
                                            continue;
                                        }
                                        if(((EvtTripTalkBbList)tripTalkBaseItem.getData()).getBbcNo() == null || TextUtils.isEmpty(((EvtTripTalkBbList)tripTalkBaseItem.getData()).getBbcNo())) {
                                            index++;
                                            continue;
                                        }

                                        String bbcNo = ((EvtTripTalkBbList)tripTalkBaseItem.getData()).getBbcNo();
                                        if(!TextUtils.isEmpty(bbcNo) && getActivityBbNo.equals(bbcNo) ) {
                                            mTripTalkChnageData.selectPos = index;
                                            break;
                                        }

                                        index ++;
                                     }
                                }

                                if(index == 0)  return;

                                // 찾지 못한 경우
                                if(tripTalkRecyclerAdapter.getData().size() <= index)  return;
                            }

                            } catch (Exception e) {
                            TraceLog.D(TAG , e.toString());
                            return;
                            }


                            // Syncs one kind of change, first match wins: deletion, then like
                            // status, then comment count, and the count only when it differs from
                            // the row's.
                            EvtTripTalkBbList RemoveListItemInfo = tripTalkRecyclerAdapter.reCommRegData(mTripTalkChnageData.selectPos);
                            boolean isDeleteContext = data.getBooleanExtra("resultDelContext", false);
                            String cmtCnt = data.getStringExtra("reppleCount");
                            String recmCnt = data.getStringExtra(" resultRecommcnt");
                            if (isDeleteContext && tripTalkRecyclerAdapter != null) {

                                // In grid mode a type-102 row is deleted, then its slot is set
                                // back to type 102 and redrawn, and selectPos is cleared.
                                if(tripTalkRecyclerAdapter.getGripTyep()) {

                                    if (mRecyclerView.getAdapter().getItemViewType(mTripTalkChnageData.selectPos) == 102) {
                                        tripTalkRecyclerAdapter.deleteListChange(mTripTalkChnageData.selectPos);
                                        tripTalkRecyclerAdapter.getData().get(mTripTalkChnageData.selectPos).setItemViewType(102);
                                        tripTalkRecyclerAdapter.notifyItemChanged(mTripTalkChnageData.selectPos);
                                        mTripTalkChnageData.selectPos = -1;
                                    } else {
                                        tripTalkRecyclerAdapter.deleteListChange(mTripTalkChnageData.selectPos);
                                    }
                                } else {
                                    tripTalkRecyclerAdapter.deleteListChange(mTripTalkChnageData.selectPos);
                                }

                            } else if (recmCnt != null && !recmCnt.equals("")) {
                                recommStatusUpate(recmCnt);
                            } else if (RemoveListItemInfo != null && RemoveListItemInfo.getCmntCnt() != null && !RemoveListItemInfo.getCmntCnt().equals(cmtCnt)) {
                                // 댓글 카운트 동기화
                                cmntCntUpdate(cmtCnt);
                            }

                            break;

                        // Uses the position recorded by onReppleSelect, then sets selectPos to 0.
                        case 10011:
                            int totalCount = data.getIntExtra("reppleCount", 0);
                            TraceLog.WW(TAG, "totalcount : " + totalCount);
                            cmntCntUpdate(totalCount + "");
                            mTripTalkChnageData.selectPos = 0;
                            break;
                        case 1010:
                            ArrayList<String> deleteList = data.getStringArrayListExtra("del_List");
                            TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE deleteList: " + deleteList);
                            if (deleteList != null) {
                                int deleteSize = deleteList.size();
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 게시물 상세보기에서 댓글 수정 되었을 때
     */
    public void cmntCntUpdate(String cmtCnt) {

        TraceLog.WW(TAG, "mTripTalkChnageData.selectPos: " + mTripTalkChnageData.selectPos);

        if (mTripTalkChnageData.selectPos == -1) return;

        try {
            EvtTripTalkBbList changeSyncData = new EvtTripTalkBbList();
            changeSyncData = tripTalkRecyclerAdapter.reCommRegData(mTripTalkChnageData.selectPos);
            changeSyncData.setCmntCnt(cmtCnt);

            if(!tripTalkRecyclerAdapter.getGripTyep()) {
                View view = mRecyclerView.getLayoutManager().findViewByPosition(mTripTalkChnageData.selectPos);
                TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                holder.setCommentCount(changeSyncData);
            }
        } catch (Exception e) {
                TraceLog.WW(TAG, e.toString());
        }
    }

    /**
     * 게시물 상세보기에서 좋아요 상태 업데이트 되었을 때
     */
    public void recommStatusUpate(String changeRecommStatus) {

        if (mTripTalkChnageData.selectPos == -1) return;
        EvtTripTalkBbList changeSyncData = tripTalkRecyclerAdapter.reCommRegData(mTripTalkChnageData.selectPos);

        if (changeSyncData == null) return;

        changeSyncData.setRecommYn(changeRecommStatus);

        if(!tripTalkRecyclerAdapter.getGripTyep()) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(mTripTalkChnageData.selectPos);
            if (view != null) {
                TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                holder.setRecommendState(changeSyncData);
            }
        }
    }

    /**
     * 디렉토리 제거
     */
    public static void removeDir(String path) {
        try {
            File file = new File(path);
            File[] childFileList = file.listFiles();

            for (File childFile : childFileList) {
                if (childFile == null) continue;

                if (childFile.isDirectory()) {
                    removeDir(childFile.getAbsolutePath());     //하위 디렉토리 //
                } else {
                    childFile.delete();    //하위 파일
                }
            }
            file.delete();    //root 삭제
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes strPath under the public Pictures directory, including the directory itself. A
     * missing directory is skipped by the exists check.
     */
    public void setDirEmpty(String strPath) {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + strPath;

        try {
            File file = new File(dirPath);
            File[] childFileList = file.listFiles();

            if (file.exists()) {
                for (File childFile : childFileList) {
                    if (childFile == null) continue;

                    if (childFile.isDirectory()) {
                        removeDir(childFile.getAbsolutePath());     //하위 디렉토리 //

                    } else {
                        childFile.delete();    //하위 파일
                    }
                }
                file.delete();    //root 삭제
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the login session through the base class under a loading dialog.
     */
    private void requestLogin() {
        requestLoginSession(LoadingDialog.create(this), new LoginRefreshBaseActivity.SessionCallback() {
            @Override
            public void onSessionChanged(@Nullable LoginSession session) {
                if (session != null) {
                    session.isLogin();
                }
            }
        });
    }

    // 화면이 멈출 때 재생 중인 비디오 정지
    private void videoOnPausePlayStop() {

        if(videoPlayPos != -1) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(videoPlayPos);
            if (view == null) {
                return;
            }

            if (104 == mRecyclerView.getAdapter().getItemViewType(videoPlayPos)) {
                TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                holder.pauseCurrentVideo();

            }
        }
    }

    /**
     * Resumes the current row's player when its view is laid out and is a list row. Returns early
     * if called before the list is bound.
     */
    private void videoOnResumePlay() {

        if (mRecyclerView == null) return;

        // 화면이 다시 보일 때 비디오 재생
        if(videoPlayPos != -1) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(videoPlayPos);
            if (view == null) {
                return;
            }

            if (104 == mRecyclerView.getAdapter().getItemViewType(videoPlayPos)) {
                TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                if (holder != null) {
                    holder.resumeCurrentVideo();
                }
            }
        }

    }

    /**
     * The bottom-margin row sits just before the adapter's bottom position. If it is off screen
     * nothing happens, and a holder of another type is only logged.
     */
    private void hideBottomLoading() {
        tripTalkRecyclerAdapter.getBottomPosition();
        View lastItemView = mRecyclerView.getLayoutManager().findViewByPosition(tripTalkRecyclerAdapter.getBottomPosition() - 1);

        if (lastItemView == null) return;

        try {
            TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) lastItemView.getTag();
            holder.hideLoading();
        } catch (Exception e) {
            TraceLog.WW(TAG, e.toString());
        }
    }

    /**
     * Same lookup as hideBottomLoading, showing the spinner instead.
     */
    private void showBottomLoading() {
        int length = tripTalkRecyclerAdapter.getBottomPosition();
        View lastItemView = mRecyclerView.getLayoutManager().findViewByPosition(tripTalkRecyclerAdapter.getBottomPosition() - 1);
        if (lastItemView == null) return;

        try {
            TripTalkBottomMarginViewHolder holder = (TripTalkBottomMarginViewHolder) lastItemView.getTag();
            holder.showLoading();
        } catch (Exception e) {

            TraceLog.WW(TAG, e.toString());
        }
    }

    /**
     * Shows the reward popup on the top screen's context. Skipped while finishing; construction
     * failures are logged.
     */
    private void setartCandyPopup(String icon, String plsMessage, String message, String point) {
        if (isFinishing()) return;
        try {
            candyPopupDialog = new TripTalkCandyPopupDialog(topActivityContext, icon, plsMessage, message, point);
            candyPopupDialog.show();
        } catch (Exception e) {
           TraceLog.WW(TAG , e.toString());
        }
    }

    /**
     * Non-cancelable terms popup. Confirm saves the agreement and builds the feed at once without
     * waiting for the reply; cancel does nothing.
     */
    private void startTermsPopup() {
        if (isFinishing()) return;

        mDialog = new TripTalkPopupWebViewDialog(this, mbrNo, new OnDialogClickListener() {
            @Override
            public void onClickConfirm() { // 동의
                requestSetEvtTripTalkMbJoinAgr();
                initView();
            }

            @Override
            public void onClickCancel() { }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Fetches the basket count. The lifecycle observer cancels the call on destroy, and each
     * callback removes the observer so it does not stack up over repeated onResume calls.
     */
    private void requestGetBasketCount() {
        if (ldfService != null) {
            String countryCode = getCountryCode();
            String languageCode = getLanguageCode();

            TraceLog.D(TAG, "countryCode:" + countryCode + " / languageCode:" + languageCode);

            Call<Integer> call = ldfService.getBasketCnt(countryCode.toUpperCase(), languageCode.toUpperCase());

            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            };

            DataFetcher<Integer> dataFetcher = new DataFetcher<>(call, new CallbackAdapter<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    if (!response.isSuccessful()) {
                        TraceLog.D(TAG, "BasketCnt onResponse Error " + response.code() + " " + response.message());
                        getLifecycle().removeObserver(observer);
                        return;
                    }

                    int basketCnt = 0;
                    Integer resultCnt = response.body();
                    if (resultCnt != null) {
                        basketCnt = resultCnt;
                    }

                    if (actionBar != null) {
                        actionBar.setBasketNumber(basketCnt);
                    }

                    getLifecycle().removeObserver(observer);
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    TraceLog.D(TAG, "BasketCnt onFailure" + t.getLocalizedMessage());

                    getLifecycle().removeObserver(observer);
                }
            });

            addRequest(dataFetcher);
            dataFetcher.request();

            getLifecycle().addObserver(observer);
        }
    }

    // 저장 시각으로부터 1일 이상 7일 미만 경과했는지 확인
    public  boolean time24HourCheck(String time) {
        long diffTime;
        try {

            Date mProTime = mFormat.parse(time);

            long nowTime = System.currentTimeMillis();
            diffTime = (nowTime - mProTime.getTime()) / 1000;

            if (diffTime < 60) {
                return false;
            } else {
                diffTime = diffTime / 60;
            }

            if (diffTime < 60) {
                return false;
            }  else {
                diffTime = diffTime / 60;
            }

            if (diffTime < 24) {
                return false;
            }  else {
                diffTime = diffTime / 24;
            }
        } catch (ParseException e) {
            TraceLog.WW(TAG, e.toString());
            return false;
        }
        return diffTime < 7;
    }

    /**
     * Current time in mFormat. mNow and mDate keep the last values.
     */
    private String getTime() {
        mNow = System.currentTimeMillis();
        mDate = new Date(mNow);
        String currentTime = mFormat.format(mDate);
        return currentTime;
    }

    /**
     * 게시물 삭제 (사용자 취소, 에러 시)
     */
    private void requestSetEvtTripTalkDel() {
        SetEvtTripTalkDel setEvtTripTalkDel = new SetEvtTripTalkDel();
        setEvtTripTalkDel.makeParam(uploadCompleteData.getBbcNo());


        Gson gson = new Gson();

        TraceLog.WW(TAG, "requestSetEvtTripTalkDel : " + gson.toJson(setEvtTripTalkDel).toString());

        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkDel(setEvtTripTalkDel), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestSetEvtTripTalkDel onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R14", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("게시물 전체 삭제(사용자 취소, 에러 시)", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt commonProcRslt) {
                if (commonProcRslt == null || commonProcRslt.getProcRslt() == null || commonProcRslt.getProcRslt().procRsltCd == null || !commonProcRslt.getProcRslt().procRsltCd.equals("0")) {
                    return;
                }
                uploadCompleteData = new SetEvtTripTalkBbComplete();
                imgAddBtn.setVisibility(View.VISIBLE);
                tripTalkRecyclerAdapter.transFerDelView();
            }
        });
        addRequest(dataFetcher);
        dataFetcher.request();
    }

    // 이전 해시태그 목록이 비어 있으면 false, 있으면 비교 결과, 없으면 true
    private boolean isHashTagViewDataMatchCheck(List<EvtTripTalkHashtagExpMgmtList> curList) {
        if(oldHashTagList != null) {
            if(oldHashTagList.size() > 0) {
                return curList != null && curList.size() == oldHashTagList.size() && oldHashTagList.containsAll(curList);
            }
            return false;
        }

        return true;
    }

    /**
     * The counter advances on every row, so it equals the adapter position. Every list row's
     * player except videoPlayPos is stopped; with -1, all are stopped.
     */
    private void setVideoStopAll() {
        int videoStopCount = 0;
        for (TripTalkBaseItem tripTalkBaseItem : tripTalkRecyclerAdapter.getData()) {
            if (tripTalkBaseItem.getItemViewType() == 104) {
                if (videoStopCount != videoPlayPos) {
                    if( tripTalkRecyclerAdapter.getmListStatusData(videoStopCount).getExoPlayerView() != null) {
                        tripTalkRecyclerAdapter.getmListStatusData(videoStopCount).getExoPlayerView().videoPlayStop();
                    }
                }
            }
            videoStopCount++;
        }
    }

    /**
     * List mode only. Playback moves to the adapter's first list row and the others stop. The 500
     * ms delay lets layout finish after scrollToPosition; videoOnResumePlay returns without
     * playing while the row's view is not laid out.
     */
    private void moveTopPosVIdeoPlayStart() {

        if(!tripTalkRecyclerAdapter.getGripTyep()) {
            videoPlayPos = tripTalkRecyclerAdapter.getITEM_LIST_startPos();
            setVideoStopAll();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoOnResumePlay();
                }
            }, 500);
        }
    }

    /**
     * For each post number, removes the first matching row of type 102, 103 or 104, and stops all
     * playback first. In grid mode only a type-102 row is deleted and then redrawn as 102.
     */
    private void getDeleteListPosition(ArrayList<String> stringArrayList) {

        videoPlayPos = -1;
        setVideoStopAll();
        for (String BbcNo : stringArrayList) {
            int index = 0;
            for (TripTalkBaseItem tripTalkBaseItem : tripTalkRecyclerAdapter.getData()) {
                EvtTripTalkBbList item = (EvtTripTalkBbList) tripTalkBaseItem.getData();
                if (tripTalkBaseItem.getItemViewType() == 104
                        || tripTalkBaseItem.getItemViewType() == 103
                        || tripTalkBaseItem.getItemViewType() == 102) {

                    TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE getBbcNo: " + ((EvtTripTalkBbList) tripTalkBaseItem.getData()).getBbcNo());

                    if (item.getBbcNo().equals(BbcNo)) {
                        TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE getBbcNo: " + ((EvtTripTalkBbList) tripTalkBaseItem.getData()).getBbcNo());
                        TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE getBbcNo: " + BbcNo);

                        if (tripTalkRecyclerAdapter.getGripTyep()) {

                            if (mRecyclerView.getAdapter().getItemViewType(index) == 102) {
                                tripTalkRecyclerAdapter.deleteListChange(index);
                                tripTalkRecyclerAdapter.getData().get(index).setItemViewType(102);
                                tripTalkRecyclerAdapter.notifyItemChanged(index);
                            }
                            break;
                        } else {
                            tripTalkRecyclerAdapter.deleteListChange(index);
                            break;
                        }
                    }
                }

                index++;
            }
        }
    }

    /**
     * Confirm finishes the screen. A back-press dismissal leaves it open.
     */
    private void showAlertDialog(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create().show();
    }

    /**
     * Removes only the first row whose post number matches, using the same type rules as
     * getDeleteListPosition.
     */
    public void deleteList(String bbcNo) {
        int index = 0;
        for (TripTalkBaseItem tripTalkBaseItem : tripTalkRecyclerAdapter.getData()) {
            EvtTripTalkBbList item = (EvtTripTalkBbList) tripTalkBaseItem.getData();
            if (tripTalkBaseItem.getItemViewType() == 104
                    || tripTalkBaseItem.getItemViewType() == 103
                    || tripTalkBaseItem.getItemViewType() == 102) {

                TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE getBbcNo: " + ((EvtTripTalkBbList) tripTalkBaseItem.getData()).getBbcNo());

                if (item.getBbcNo().equals(bbcNo)) {
                    TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE getBbcNo: " + ((EvtTripTalkBbList) tripTalkBaseItem.getData()).getBbcNo());
                    TraceLog.D(TAG, "onActivityResult TRIP_TALK_MY_PAGE ccccc getBbcNo: " + bbcNo);

                    if (tripTalkRecyclerAdapter.getGripTyep()) {

                        if (mRecyclerView.getAdapter().getItemViewType(index) == 102) {
                            tripTalkRecyclerAdapter.deleteListChange(index);
                            tripTalkRecyclerAdapter.getData().get(index).setItemViewType(102);
                            tripTalkRecyclerAdapter.notifyItemChanged(index);
                        }
                        return;
                    } else {
                        tripTalkRecyclerAdapter.deleteListChange(index);
                        return;
                    }
                }
            }
            index++;
        }
    }

    /**
     * 공유할 비디오를 다운로드한 뒤 인스타그램 공유
     */
    private void requestDownLoadVideo(String videoPath) {

        showLoading(); // 다운로드 완료 시 해제

        final File futureStudioIconFile = getOutputMediaFile(3);
        if (futureStudioIconFile == null) {
            hideLoading();
            return;
        }

        TraceLog.WW(TAG, "requestDownLoadVideo : " + videoPath);
        helper.downloadWithTransferUtility(videoPath, futureStudioIconFile, new TransferListenerWrapper() {
            @Override
            protected void onProgressChanged(int id, int progress) {
                TraceLog.WW(TAG, "onProgressChanged : " + progress);
            }

            @Override
            public void onStateChanged(int id, TransferState transferState) {
                TraceLog.WW(TAG, "onStateChanged : " + transferState);

                if (TransferState.COMPLETED == transferState) {

                    hideLoading();
                    TraceLog.WW(TAG, "onStateChanged  COMPLETED : ");
                    TraceLog.WW(TAG, "onStateChanged  sharePopupDialog : " + sharePopupDialog);
                    TraceLog.WW(TAG, "futureStudioIconFile : " + futureStudioIconFile);
                    sharePopupDialog.shareToInstagramVideo(futureStudioIconFile);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                TraceLog.WW(TAG, "onError : " + ex);
                hideLoading();
            }
        });

    }

    /**
     * Create a File for saving an image or video
     */
    public static File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        String state = Environment.getExternalStorageState();
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraSample");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_SHARE.jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_SHARE.mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * 약관 동의 여부 조회
     */
    private void requestGetEvtTripTalkMbJoinAgr() {
        EvtTripTalkSrchCond data = new EvtTripTalkSrchCond();
        data.makeParam(mbrNo);
        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestGetEvtTripTalkMbJoinAgr : " + gson.toJson(data).toString());
        DataFetcher<EvtTripTalkList> dataFetcher = new DataFetcher<>(ldfService.getEvtTripTalkMbJoinAgr(data), new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestGetEvtTripTalkMbJoinAgr onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R16", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("서비스 약관 동의 여부 조회", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull EvtTripTalkList commonProcRslt) {
                if (commonProcRslt == null || commonProcRslt.getEvtTripTalkDtoList().getProcRslt() == null || commonProcRslt.getEvtTripTalkDtoList().getProcRslt().procRsltCd == null || !commonProcRslt.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0") || commonProcRslt.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr() == null || commonProcRslt.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr().getClseAgrYn() == null) {
                    return;
                }

                String isAgreement = commonProcRslt.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr().getClseAgrYn();

                if (isAgreement.equals("")) return;

                if (isAgreement.equals("Y")) {
                    initView();
                } else {
                    startTermsPopup();
                }
            }
        });

        addRequest(dataFetcher);
        dataFetcher.request();
    }

    /**
     * 약관 동의 저장
     */

    private void requestSetEvtTripTalkMbJoinAgr() {
        SetEvtTripTalkMbJoinAgr setEvtTripTalkMbJoinAgr = new SetEvtTripTalkMbJoinAgr();
        setEvtTripTalkMbJoinAgr.makeParam(mbrNo, "Y");

        Gson gson = new Gson();
        TraceLog.WW(TAG, "requestGetEvtTripTalkMbJoinAgr : " + gson.toJson(setEvtTripTalkMbJoinAgr).toString());
        DataFetcher<CommonProcRslt> dataFetcher = new DataFetcher<>(ldfService.setEvtTripTalkMbJoinAgr(setEvtTripTalkMbJoinAgr), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMainActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable throwable) {
                TraceLog.WW(TAG, "requestGetEvtTripTalkMbJoinAgr onError response : " + response);
                String errorMsg = ErrorMessages.describeFailure(response, throwable);
                errorNoticeDialog("R17", errorMsg)
                        .setOnClickSendError(new PopupWebViewDialog.OnClickSendError() {
                            @Override
                            public void onClickSendError(PopupWebViewDialog dlg) {
                                dlg.sendErrorMessage("서비스 약관 동의 여부 저장/수정", call, throwable);
                            }
                        });
            }

            @Override
            public void onResponse(@NonNull CommonProcRslt commonProcRslt) {
                if (commonProcRslt == null || commonProcRslt.getProcRslt() == null || commonProcRslt.getProcRslt().procRsltCd == null || !commonProcRslt.getProcRslt().procRsltCd.equals("0")) {
                    showAlert(getString(R.string.triptalk_agreement_failed));
                    return;
                }

                // 약관동의 성공 시 팝업 닫기
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }, 250);
            }
        });
        addRequest(dataFetcher);
        dataFetcher.request();
    }



    /**
     * Item animator with change animations turned off, so notifyItemChanged redraws without a
     * cross-fade.
     */
    public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
        public DefaultItemAnimatorNoChange() {
            super();
            setSupportsChangeAnimations(false);
        }
    }

    /**
     * Starts the storage permission check for sharing (request code 11011). The grant branch in
     * onRequestPermissionsResult then runs the share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstagramPermission(BaiduPermission baiduPermission) {
        checkedStoragePermission(11011);
    }

    /**
     * Shows the failure text for three seconds. Removing the pending hide first makes a repeated
     * failure restart the three seconds.
     */
    private void setAWSFailUI() {
        textAwsFail.setVisibility(View.VISIBLE);
        if(awsFailHandler != null) awsFailHandler.removeCallbacksAndMessages(null);
        awsFailHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textAwsFail.setVisibility(View.GONE);
            }
        }, 3 * 1000);
    }

    /**
     * Hashtag callback from the adapter. Tag selection arrives as a HashTagSelectEvent through
     * EventBus instead.
     */
    @Override
    public void onHashTagSelect(@Nullable int hashTagPostion, @Nullable int selectPos) {

    }

    /**
     * Callback shape for reporting an on-screen position and a jump to the top.
     */
    interface OnPositionListener {
        void insideScreen(int position);

        void recyclerVIewTopPostionMove();
    }

}
