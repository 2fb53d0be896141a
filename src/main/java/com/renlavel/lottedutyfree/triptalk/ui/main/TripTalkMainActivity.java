/*
 * Runs the main feed screen. It first checks whether the member has agreed to use the feature,
 * then loads a header result (hashtags, banners, places) and a paged post list into
 * TripTalkMainRecyclerAdapter, and tries to keep a single list video playing as the user scrolls.
 * requestMainList always chains into requestTripTalkList, so header data is ready to merge into
 * the list result. Paging cursors, upload follow-up and transcoder polling all share mutable
 * fields on this activity, and a pending video upload is kept in shared preferences until polling
 * reports it converted or failed. Row actions arrive as EventBus events on the main thread, and
 * other screens report edits, deletions and comment counts through local broadcasts and activity
 * results.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import app.config.ActivityStack;
import com.renlavel.lottedutyfree.search.event.GnbOffsetListener;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.BaseCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.ui.event.SearchOpenEvent;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkVerDivider;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkEventCandyPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkGuideActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkItemListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkLibraryActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkPopupWebViewDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkReportHelper;
import com.renlavel.lottedutyfree.triptalk.TripTalkReportPopupDialog;
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkActionBarScrollBehavior;
import com.renlavel.lottedutyfree.triptalk.TripTalkHoDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkShareHelper;
import com.renlavel.lottedutyfree.triptalk.aws.PercentTransferListener;
import com.renlavel.lottedutyfree.triptalk.aws.S3Helper;
import com.renlavel.lottedutyfree.triptalk.callback.Callback;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkMainList;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkMbJoinAgr;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkChangeData;
import com.renlavel.lottedutyfree.triptalk.data.sub.evtTripTalkListRsltResDTO;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.TransferCancelEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkExpandEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkHashtagEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRecommEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkScrollEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkReportEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRippleEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkShareEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkTopLayoutEvent;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.common.adapter.TripTalkHashRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.triptalk.ui.edit.TripTalkDetailEditPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.place.PlaceSearchManager;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.triptalk.ui.search.TriptalkSearchActivity;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 트립톡 메인 Activity.
 */
public class TripTalkMainActivity extends BaseActivity2 implements VeldeDexController.OnRefreshBasketCount,
        GnbOffsetListener, TripTalkItemListener {
    private static final String TAG = TripTalkMainActivity.class.getSimpleName();

    @BindView(R.id.rv_triptalk_main)
    public BetterRecyclerView mRecyclerView;
    /**
     * Full-screen overlay that holds the post menu. onListMenuSelect shows it only while it is
     * hidden, and any touch on the overlay or any menu choice hides it again.
     */
    @BindView(R.id.ll_menu)
    LinearLayout llMenuLayout;
    /**
     * Report panel, shown for other members' posts. llMyMenuView (delete and edit) is shown
     * instead when the post's member number equals the signed-in member's.
     */
    @BindView(R.id.ll_report_view)
    LinearLayout llReportView;
    @BindView(R.id.ll_my_menu_view)
    LinearLayout llMyMenuView;

    @BindView(R.id.text_menu_del_btn)
    TextView textMenuDel;
    @BindView(R.id.text_menu_report_btn)
    TextView textMenuReport;
    @BindView(R.id.text_menu_edit_btn)
    TextView textMenuEdit;

    @BindView(R.id.view_hash)
    View viewHash;

    @BindView(R.id.search_start_btn)
    ImageButton searchImageBtn;
    /**
     * Horizontal hashtag strip. initHashTagList either refreshes its adapter or builds a new one,
     * then scrolls to the selected tag after layout.
     */
    @BindView(R.id.rv_hash_tag)
    ScrollCenterRecyclerView rvHashTag;
    @BindView(R.id.img_add_btn)
    ImageView imgAddBtn;
    @BindView(R.id.image_dim)
    ImageView imageViewDim;
    @BindView(R.id.fab_top)
    ImageView imageFabTop;
    @BindView(R.id.imageview_new)
    ImageView imageNew;
    @BindView(R.id.image_guid_btn)
    ImageView imageGuideBtn;
    @BindView(R.id.btn_logo)
    ImageView imageLogo;
    @BindView(R.id.image_top_shadow)
    ImageView imageTopShadow;
    /**
     * Conversion failure notice. showAwsFail makes it visible and hides it again three seconds
     * later.
     */
    @BindView(R.id.text_aws_fail)
    TextView textAwsFail;
    /**
     * Container of the scroll-to-top button. initMainView shows it and TripTalkTopLayoutEvent
     * toggles its visibility.
     */
    @BindView(R.id.fab_top_container)
    ViewGroup top;

    @BindView(R.id.toolbar)
    LinearLayout toolBar;
    /**
     * Rebuilt from every TripTalkShareEvent. The storage-permission path reuses it later to share
     * the downloaded video file or the image URL.
     */
    private TripTalkShareHelper shareHelper;
    @BindView(R.id.text_mypage)
    TextView textMypageBtn;
    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    /**
     * Shared-preference key that holds the post number of a video still being converted, so a
     * fresh start of this screen resumes polling in initMainView.
     */
    public static String awsDataKey = "AWS_DATA";
    /**
     * Shared-preference key for the millisecond timestamp, stored as a string, at which polling
     * for the current upload started. isTimeExpired measures the time limit from it.
     */
    public static String awsDataTimeKey = "AWS_DATA_TIME";
    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only if it still points to
     * that instance. onResume, the hashtag layout manager and the share helper read it.
     */
    public static Context mainContext;
    /**
     * Set through mainContext in onResume. The candy popup is built on it, so it is null before
     * the first onResume and after onDestroy.
     */
    public Context currentContext;
    public int state;
    private TripTalkCandyPopupDialog candyDialog;
    /**
     * Runs the delayed hiding of the failure notice. Its pending tasks are cleared before each new
     * notice and in onDestroy.
     */
    private Handler failHandler = new Handler();
    private List<String> messageArgs;
    /**
     * Agreement web dialog. requestJoinAgree dismisses it 250 ms after the server accepts the
     * agreement.
     */
    private TripTalkPopupWebViewDialog agreementDialog;
    /**
     * Kept so registerUpdateReceiver registers only once and onDestroy can unregister the same
     * receiver.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Sends post reports. onReportSelect calls it with the selected post's number and a two-digit
     * reason code.
     */
    private TripTalkReportHelper reportHelper = new TripTalkReportHelper(this);
    private TripTalkReportPopupDialog reportDialog;
    /**
     * Set by onNewIntent for an image-only upload result. The next successful first-page load
     * consumes it to show the upload screen's popup texts.
     */
    public boolean imageUploadPending = false;
    /**
     * Hashtags copied from the header result by applyMainListData.
     */
    public List<EvtTripTalkHashtagExpMgmtList> hashTagList = new ArrayList<>();
    /**
     * When true, initHashTagList rebuilds the hashtag adapter instead of refreshing it. The logo
     * tap sets it, and every first-page list response clears it.
     */
    private boolean resetHashTag = false;
    private TripTalkHashRecyclerAdapter hashAdapter;
    @BindView(R.id.layout)
    CustomSwipeToRefresh swipeRefreshLayout;
    LinearLayoutManager hashLayoutManager;
    /**
     * Set by showCandyPopup and read by the candy dialog's OK listener to decide whether the event
     * popup follows.
     */
    private boolean showEventPopup = false;
    /**
     * hashTag filters the first-page request. savedHashTag filters further pages and is copied
     * back into hashTag on pull-to-refresh.
     */
    public String hashTag = "";
    public String savedHashTag = "";
    /**
     * True while a list request is in flight. Together with isLastPage it stops the bottom-of-list
     * handler from starting another page request.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Set from isTimeExpired before each poll, and by any failed item seen in isTranscodeComplete.
     * When set, an unfinished result ends the upload as failed.
     */
    private boolean transcodeFailed = false;
    /**
     * Runs the one-second delayed attachment of the action bar scroll delegators. Its pending
     * tasks are cleared in onDestroy.
     */
    private Handler scrollHandler = new Handler();
    /**
     * Either "P" or "L". L lists page by last post number and base time; any other type pages by
     * recommendation rank and brand post number.
     */
    private String listType = "P";
    private int pageNo = 1;
    /**
     * Number of posts asked for per page, sent as a string in both first-page and next-page
     * requests.
     */
    private int pageSize = 52;
    /**
     * Paging cursors: the last non-brand and last brand post numbers of the loaded pages, the base
     * time, and for non-L lists the last recommendation rank and brand post number.
     * requestTripTalkList resets all of them to empty before loading the first page.
     */
    private String lastBbcNo = "";
    private String lastBrandBbcNo = "";
    private String baseDtime = "";
    /**
     * totalCount comes from the first page's paging info, and loadedCount adds up the posts
     * received. Once loadedCount reaches totalCount, no further page is requested. Example: a
     * total of 120 with pages of 52, 52 and 16 gives 52, 104, then 120 and isLastPage.
     */
    private int totalCount = 0;
    private int loadedCount = 0;
    /**
     * Post number returned by the upload flow through onNewIntent. It is emptied after the list
     * load that follows the upload.
     */
    private String resultKey = "";
    /**
     * Post number of the last recommend request. The removed-post dialog uses it to drop that post
     * from the list.
     */
    private String recommBbcNo = "";
    private String lastRecommRnk = "";
    private String brandBbcNo = "";

    private String countryCode;
    private String languageCode;
    /**
     * Built in initActionBar from the action bar, the top shadow and fabScrollController, so
     * fabScrollController must exist first.
     */
    private TripTalkActionBarScrollBehavior scrollListener;
    private TripTalkTopButton fabScrollController;
    /**
     * Created in initAdapter, or in onNewIntent if the main view was never set up. It holds the
     * visible list, the full detail list and the per-position player state.
     */
    public TripTalkMainRecyclerAdapter adapter;
    /**
     * Last menu event, kept so the delete dialog knows which post and position to remove.
     * selectedItem is the same post, used by edit and report.
     */
    private TripTalkMenuEvent menuEvent;
    private EvtTripTalkBbList selectedItem;
    private boolean isMyItem = false;
    /**
     * isUploading blocks the add button while a video is converting. isNewUpload marks a video
     * just returned by onNewIntent, so the first list load adds the progress row.
     * isTranscoderRequesting is true only while a completion query is in flight.
     */
    public boolean isUploading = false;
    public boolean isNewUpload = false;
    private boolean isTranscoderRequesting = false;
    /**
     * Posts the next completion query; each message it handles calls requestTranscoderComplete.
     * Setting it to null after completion stops further polling until resetTranscoderHandler runs
     * again.
     */
    private Handler transcoderHandler;
    private DisplayMetrics displayMetrics;
    private String mbrNo = "";
    /**
     * Adapter position of the post being deleted, or -1 when no delete is pending.
     * requestDeleteBoard uses it once the server confirms.
     */
    private int deletePosition = -1;
    /**
     * Popup texts handed over by the upload flow for an image-only post. They are shown once the
     * refreshed list arrives.
     */
    private ArrayList<String> messageData = new ArrayList<>();

    private TripTalkShareEvent shareEvent;
    private S3Helper s3Helper;
    /**
     * An empty value means polling has not started yet. requestTranscoderComplete stamps the
     * current time once and stores it in preferences.
     */
    public String uploadTime = "";//AWS 트랜스 코더 요청 시작 시간
    /**
     * Describes the uploaded post (number, member, locale, image-only flag). A fresh instance
     * replaces it after the upload post is deleted.
     */
    private SetEvtTripTalkBbComplete bbComplete = new SetEvtTripTalkBbComplete();
    public TripTalkChangeData changeData = new TripTalkChangeData();//댓글, 추천 카운트 변경된 경우 변수 (list 데이터 변경을 위해)
    /**
     * Adapter position whose video should play, or -1 for none. Scrolling, deletion, list reloads
     * and lifecycle callbacks all read or adjust it.
     */
    public int playPosition = -1;
    /**
     * True when the last upload result contained only images. No transcoder polling follows, and
     * no list reload happens after conversion.
     */
    private boolean isOnlyImage = false;
    private boolean firstCheck = true;
    private boolean listRefreshing;

    /**
     * Hashtag passed by the launching intent. The last step of initMainView opens the collection
     * screen for it.
     */
    private String initialHashTag;

    /**
     * Header result from requestMainList. While it is null, the next list response also rebuilds
     * the hashtag strip. When set, its hashtags, banners and places are merged into each
     * first-page list result.
     */
    private EvtTripTalkList.EvtTripTalkListRsltResDTO mainListData = null;

    /**
     * detailItem holds the last post fetched by requestTripTalkInfo. updateIndex is the scan
     * position used by updateItem.
     */
    EvtTripTalkBbList detailItem = new EvtTripTalkBbList();
    int updateIndex = 0;

    public TripTalkMainActivity() {
        new Handler();
        new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        new ArrayList<>();
    }

    @Override
    public void onRefreshBasketCount(int count) {
        // Shows the basket count pushed by VeldeDexController on the bottom action bar, and skips
        // the update when the bar is not bound.
        ActionBarLayout actionBar = this.actionBar;
        if (actionBar != null) {
            actionBar.setBasketNumber(count);
        }
    }

    /**
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 다시 생성된 경우 화면을 닫는다.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // The hashtag extra is only remembered here. It is acted on at the end of initMainView,
        // after the agreement check lets the main view be built.
        if (getIntent().getStringExtra("hashTag") != null) {
            initialHashTag = getIntent().getStringExtra("hashTag");
        }

        GA.initScript("트립톡");
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        ActivityStack.getInstance().push(this);
        // Every request in this screen goes through this service, so it must exist before the
        // agreement check or any list request.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        // Stored before the hashtag strip or the share helper uses it. onResume later points its
        // currentContext at the active instance.
        mainContext = this;
        setContentView(R.layout.activity_triptalk);
        // Binding first ensures every @BindView field is set before the listeners below are
        // attached and before any subscriber runs.
        ButterKnife.bind(this);
        // Registers the @Subscribe methods below, all delivered on the main thread. onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        if (loginSession != null) {
            mbrNo = loginSession.getMbrNo();
        }

        // Reads the locally stored first-use flag and the member number it belongs to. The
        // shortcut below applies only when that stored number matches the current member.
        String trupTalkFirstKey = PrefUtil.get(this, TripTalkConstants.FIRST_CHECK_KEY);
        String trupTalkFirstMbrno = PrefUtil.get(this, TripTalkConstants.FIRST_MBRNO_CHECK_KEY);//회원 번호
        TripTalkConstants.isFirstMbrnoCheck = PrefUtil.getBoolean(this, "bbcno", false);
        // Country and language are upper-cased once here and sent with most requests below.
        countryCode = getCountryCode().toUpperCase();
        languageCode = getLanguageCode().toUpperCase();
        // Any locale other than KR with KO gets an alert, but setup does not stop: the agreement
        // check and the listeners below still run.
        if (!countryCode.equals("KR") || !languageCode.equals("KO")) {
            showAlert("트립톡을 실행할 수 없습니다.");
        }

        HomeInfoHolder.getInstance().reset();

        // 세션값 체크
        if (trupTalkFirstMbrno != null && trupTalkFirstMbrno.equals(mbrNo)) {
            // Reached only when the stored member number equals the current one. The flag must
            // also be "Y" to skip the server check; otherwise the server is asked.
            if (trupTalkFirstKey != null && trupTalkFirstKey.equals("Y")) {
                //트립톡 메인 화면을 보여줌
                initMainView();
            } else {
                //동의 여부를 서버에서 조회함.
                requestJoinAgreeStatus();
            }
        } else {
            //동의 여부를 서버에서 조회함.
            requestJoinAgreeStatus();
        }

        // 게시물 변경 브로드캐스트 등록
        registerUpdateReceiver();

        textMenuDel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Delete asks for confirmation first. The menu overlay is hidden whichever dialog
                // button is pressed later.
                showDeleteDialog();
                llMenuLayout.setVisibility(View.GONE);
            }
        });

        textMenuEdit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {

                llMenuLayout.setVisibility(View.GONE);
                // Posts TripTalkTopLayoutEvent with true, which makes the top-button container
                // visible again before another screen opens.
                EventBus.getDefault().post(new TripTalkTopLayoutEvent(true));

                Intent intent;
                // Posts with location flag "Y" go straight to the edit page. Others first pass
                // through the place screen with call_add false. Both get the post number under
                // extra key "1000".
                if ("Y".equals(selectedItem.getLocationYn())) {
                    intent = new Intent(TripTalkMainActivity.this, TripTalkDetailEditPageActivity.class);
                } else {
                    intent = new Intent(TripTalkMainActivity.this, TriptalkPlaceActivity.class);
                    intent.putExtra("call_add", false);
                }

                intent.putExtra("1000", selectedItem.getBbcNo());
                startActivity(intent);

            }
        });

        textMenuReport.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {

                // With no report flag the tap is ignored. Because this returns early, the menu
                // overlay stays open.
                if (TextUtils.isEmpty(selectedItem.getDclrYn())) {
                    return;
                }
                // A post already marked "Y" only gets the duplicate alert. onReportSelect sets
                // that mark after a successful report.
                if (selectedItem.getDclrYn().equals("Y")) {
                    //신고 중복 메시지
                    showAlert(getString(R.string.triptalk_reoprt_duplication));
                } else {
                    // A new report dialog is created only when none exists or the existing one is
                    // not showing, so double taps do not stack dialogs.
                    if (reportDialog == null) {
                        showReportDialog();
                    } else if (reportDialog != null) {
                        if (!reportDialog.isShowing()) {
                            showReportDialog();
                        }
                    }
                }
                llMenuLayout.setVisibility(View.GONE);
            }
        });

        llMenuLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching anywhere on the overlay closes the menu. The touch is consumed, so the
                // list underneath does not receive it.
                llMenuLayout.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * 회원의 트립톡 이용 동의 여부를 조회한다.
     */
    private void requestJoinAgreeStatus() {
        // Asks the server whether this member has agreed. The answer decides between the main view
        // and the agreement dialog.
        EvtTripTalkSrchCond dto = new EvtTripTalkSrchCond();
        dto.makeParam(mbrNo);

        new Gson();
        ApiRequest<EvtTripTalkList> apiRequest = new ApiRequest<>(apiService.getTripTalkMemberJoinAgree(dto), new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                Logger.e(TAG, "requestGetEvtTripTalkMbJoinAgr onError response : " + response);
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R16, description, call, t);
            }

            @Override
            public void onResponse(EvtTripTalkList responseData) {
                if (responseData != null) {
                    // Acts only on result code "0" with a non-null close-agreement flag. "Y"
                    // builds the main view, any other non-empty value opens the agreement dialog,
                    // and an empty value leaves the screen as it is.
                    if (responseData.getEvtTripTalkDtoList().getProcRslt() != null &&
                            responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null &&
                            responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                        if (responseData.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr() != null &&
                                responseData.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr().getClseAgrYn() != null) {
                            String closeArgYn = responseData.getEvtTripTalkDtoList().getEvtTripTalkMbJoinAgr().getClseAgrYn();
                            if (!closeArgYn.equals("")) {
                                if (closeArgYn.equals("Y")) {
                                    //트립톡 메인 화면을 보여줌
                                    initMainView();
                                } else {
                                    //동의 팝업을 띄워 줌
                                    showAgreementDialog();
                                }
                            }
                        }
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 업로드 중인 게시물을 삭제한다.
     */
    private void requestDeleteTripTalk() {
        // Deletes the post named by bbComplete, the one created for the pending upload. Called
        // when conversion fails, times out, or the user cancels.
        SetEvtTripTalkDel dto = new SetEvtTripTalkDel();
        dto.makeParam(bbComplete.getBbcNo());

        new Gson();
        ApiRequest<CommonProcRslt> apiRequest = new ApiRequest<>(apiService.deleteTripTalk(dto), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R14, description, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt responseData) {
                if (responseData != null) {
                    if (responseData.getProcRslt() != null &&
                            responseData.getProcRslt().procRsltCd != null &&
                            responseData.getProcRslt().procRsltCd.equals("0")) {
                        // On success the upload state is reset: a fresh bbComplete, the add button
                        // shown again, and the progress row removed from the list.
                        bbComplete = new SetEvtTripTalkBbComplete();
                        imgAddBtn.setVisibility(View.VISIBLE);
                        adapter.transFerDelView();
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 이용 동의를 서버에 등록한다.
     */
    private void requestJoinAgree() {
        SetEvtTripTalkMbJoinAgr dto = new SetEvtTripTalkMbJoinAgr();
        // Registers consent "Y" for the current member. The dialog's confirm handler has already
        // built the main view, so this call only closes the dialog or reports failure.
        dto.makeParam(mbrNo, "Y");

        new Gson();
        ApiRequest<CommonProcRslt> apiRequest = new ApiRequest<>(apiService.registTripTalkMemberJoinAgree(dto), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R17, description, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt responseData) {
                if (responseData != null &&
                        responseData.getProcRslt() != null &&
                        responseData.getProcRslt().procRsltCd != null &&
                        responseData.getProcRslt().procRsltCd.equals("0")) {
                    // The agreement dialog closes after a 250 ms delay rather than at once. A
                    // failure leaves it open and shows a message.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (agreementDialog != null) {
                                agreementDialog.dismiss();
                            }
                        }
                    }, 250);
                } else {
                    showMessage(getString(R.string.triptalk_agreement_failed));
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 게시물 상세 정보를 가져와 목록의 해당 항목을 갱신한다.
     *
     * @param bbcNo 게시물 번호
     */
    private void requestTripTalkInfo(final String bbcNo, int position) {
        // Clears the recommend tracking, because a fresh copy of the post is about to replace the
        // stale one.
        recommBbcNo = "";
        GetEvtTripTalkInfo dto = new GetEvtTripTalkInfo();
        dto.makeParam(bbcNo, mbrNo, countryCode, languageCode);

        new Gson();
        ApiRequest<EvtTripTalkInfoRsltResData> apiRequest = new ApiRequest<>(apiService.getTripTalkInfo(dto), new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<EvtTripTalkInfoRsltResData> call, Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                Logger.e(TAG, "\uac8c\uc2dc\ubb3c \uc0c1\uc138 \uc815\ubcf4 \uac00\uc838\uc624\uae30.. onError response : " + response);
            }

            @Override
            public void onResponse(EvtTripTalkInfoRsltResData responseData) {
                if (responseData != null && responseData.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null
                        && responseData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null
                        && responseData.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0")
                        && responseData.getEvtTripTalkInfoRsltResDTO() != null
                        && responseData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null) {
                    try {
                        // The post is looked up separately in the visible list and in the full
                        // detail list. Each copy found is replaced, and the row after it is fixed
                        // up.
                        int itemIndex = findItemIndex(bbcNo);
                        // findItemIndex returns -1 when the post is not found. Only positions
                        // greater than zero are updated here.
                        if (itemIndex > 0) {
                            detailItem = responseData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();
                            adapter.getData().get(itemIndex).setData(detailItem);
                            if (detailItem != null) {
                                // When products are registered ("Y"), the row after the post
                                // carries them: an existing row of view type 1106 gets the new
                                // products; otherwise, outside grid mode, a product row is
                                // inserted there. When products are not registered, an existing
                                // 1106 row after the post is removed.
                                if (!TextUtils.isEmpty(detailItem.getPrdRegYn()) && detailItem.getPrdRegYn().equals("Y")) {
                                    ArrayList<SearchProduct> products = adapter.evtPrdListToRow(detailItem);
                                    int productIndex = itemIndex + 1;
                                    if (adapter.getData().get(productIndex).getViewType() == 1106) {
                                        adapter.getData().get(productIndex).setData(products);
                                    } else if (!adapter.getGripTyep()) {
                                        boolean isBrand = !TextUtils.isEmpty(detailItem.getBrndYn())
                                                && detailItem.getBrndYn().equals("Y");
                                        adapter.insItemProductList(products, productIndex, detailItem.getMbrNo(), isBrand);
                                    }
                                } else {
                                    int productIndex = itemIndex + 1;
                                    if (adapter.getData().get(productIndex).getViewType() == 1106) {
                                        adapter.deleteListChange(productIndex);
                                    }
                                }
                            }
                            // Redraws the post and the row after it, which covers the product row
                            // changed above.
                            adapter.notifyItemRangeChanged(itemIndex, 2);
                        }

                        int detailIndex = findDetailIndex(bbcNo);
                        // Same update for the full detail list. Here a missing product row is
                        // inserted without the grid-mode check.
                        if (detailIndex > 0) {
                            detailItem = responseData.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();
                            adapter.getAllData().get(detailIndex).setData(detailItem);
                            if (detailItem != null) {
                                if (!TextUtils.isEmpty(detailItem.getPrdRegYn()) && detailItem.getPrdRegYn().equals("Y")) {
                                    ArrayList<SearchProduct> products = adapter.evtPrdListToRow(detailItem);
                                    int productIndex = detailIndex + 1;
                                    if (adapter.getAllData().get(productIndex).getViewType() == 1106) {
                                        adapter.getAllData().get(productIndex).setData(products);
                                    } else {
                                        boolean isBrand = !TextUtils.isEmpty(detailItem.getBrndYn())
                                                && detailItem.getBrndYn().equals("Y");
                                        adapter.insItemAllProductList(products, productIndex, detailItem.getMbrNo(), isBrand);
                                    }
                                } else {
                                    int productIndex = detailIndex + 1;
                                    if (adapter.getAllData().get(productIndex).getViewType() == 1106) {
                                        adapter.deleteAllListChange(productIndex);
                                    }
                                }
                            }
                            adapter.notifyItemRangeChanged(detailIndex, 2);
                        }
                    } catch (Exception e) {
                        // Any index or cast problem while patching the lists is logged. The lists
                        // keep whatever updates were applied before the failure.
                        Logger.exception("", "", e);
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 항목 목록을 가져온다.
     */
    private void requestTripTalkList() {
        // A first-page load resets every paging cursor and counter. Pull-to-refresh, hashtag
        // selection, sort change and upload return therefore all start from page 1.
        lastBbcNo = "";
        baseDtime = "";
        loadedCount = 0;
        pageNo = 1;
        totalCount = 0;
        isLastPage = false;

        recommBbcNo = "";
        lastBrandBbcNo = "";
        lastRecommRnk = "";
        brandBbcNo = "";
        GetEvtTripTalkList dto = new GetEvtTripTalkList();
        // L lists are keyed by last post number and base time; other types by recommendation rank
        // and brand post number. The "Y" argument marks a first-page request, while
        // requestMoreTripTalkList sends "N".
        if (listType.equals("L")) {
            dto.evtTripTalkSrchCond(mbrNo, hashTag, listType, "" + pageNo, "" + pageSize, lastBbcNo, baseDtime, countryCode,
                    languageCode, "Y", "");
        } else {
            dto.evtTripTalkSrchCond(mbrNo, hashTag, listType, "" + pageNo, "" + pageSize, countryCode,
                    languageCode, "Y", lastRecommRnk, brandBbcNo);
        }

        new Gson();
        // Set before the request so the scroll listener does not start a next-page load meanwhile.
        // It is cleared when a successful result arrives.
        isLoading = true;
        ApiRequest<EvtTripTalkList> apiRequest = new ApiRequest<>(apiService.getTripTalkList(dto),
                new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(this)) {

                    @Override
                    public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                        // resetHashTag is cleared on failure too, so a later success only
                        // refreshes the hashtag adapter.
                        resetHashTag = false;

                        try {
                            // Hiding the bottom spinner can touch a row that is not the loading
                            // holder or no longer exists. Any failure is only logged.
                            hideBottomLoading();
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }

                        String description = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R03, description, call, t);
                    }

                    @Override
                    public void onResponse(EvtTripTalkList responseData) {
                        try {
                            hideBottomLoading();
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }

                        if (responseData != null && responseData.getEvtTripTalkDtoList() != null && responseData.getEvtTripTalkDtoList().getProcRslt() != null &&
                                responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null &&
                                responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                            resetHashTag = false;
                            isLoading = false;
                            adapter.setMbrNo(mbrNo);
                            // Without a header result (the header request failed, or the logo tap
                            // cleared it), the hashtag strip is built from this list result.
                            if (mainListData == null) {
                                initHashTagList(responseData.getEvtTripTalkDtoList(), hashTag);
                            }
                            // Header hashtags, banners and places are merged into the list result
                            // before the adapter takes it.
                            applyMainListData(responseData.getEvtTripTalkDtoList());
                            adapter.setData(responseData.getEvtTripTalkDtoList());
                            listRefreshing = false;

                            if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                                // When a post list is present, the hashtag bar is shown. An empty
                                // list sets isLastPage and returns before the upload follow-up and
                                // the scroll to top.
                                viewHash.setVisibility(View.VISIBLE);

                                int count = responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                                if (count == 0) {
                                    isLastPage = true;
                                    return;
                                }

                                playPosition = -1; //리스트가 갱신 될 경우 비디오 재생 위치 초기화

                                // Cursors for the next page come from this page. The brand post
                                // number is always taken; then either the last post number (L
                                // lists) or the last recommendation rank, brand post number and
                                // base time (other types).
                                if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(count - 1) != null) {
                                    findLastBrandBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                    if (listType.equals("L")) {
                                        findLastBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                    } else {
                                        findLastRecommRnk(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                        findBrandBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());

                                        if (baseDtime.equals("")) {
                                            baseDtime = responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(count - 1).getBaseDtime();
                                        }
                                    }

                                    // After the first page, loadedCount equals the page size,
                                    // pageNo becomes 2, and totalCount is parsed from the paging
                                    // info.
                                    loadedCount = responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();
                                    totalCount = Integer.valueOf(responseData.getEvtTripTalkDtoList().getPagingInfo().getTotCnt());
                                    pageNo = 2;
                                }
                            }

                            //이미지 업로드 완료 후 리스트 작업
                            if (isOnlyImage && imageUploadPending) {
                                // An image-only upload is complete by now. The candy popup shows
                                // the upload flow's texts, if any, and resultKey is cleared.
                                imageUploadPending = false;
                                if (messageData != null && messageData.size() > 0) {
                                    showCandyPopup(messageData);
                                }
                                resultKey = "";
                            }
                            //동영상 업로드 대기 작업
                            else if (isUploading) {
                                // A video upload that just returned gets a new polling handler,
                                // the progress row, and a scroll to the top. A pending upload
                                // restored from preferences skips this and only resumes polling.
                                if (isNewUpload) {
                                    resetTranscoderHandler();
                                    adapter.transFerAddView();
                                    mRecyclerView.scrollToPosition(0);
                                    playFirstVideo();
                                }
                                // Polling starts right after the list loads, whether the upload is
                                // new or restored from preferences.
                                requestTranscoderComplete();
                                resultKey = "";
                                imageUploadPending = false;
                            }
                            // Every successful non-empty first-page load scrolls to the top and
                            // restarts playback from the first video.
                            mRecyclerView.scrollToPosition(0);
                            playFirstVideo();
                        } else {
                            // The failure message is skipped while the activity is finishing.
                            if (!isFinishing()) {
                                showMessage(getString(R.string.triptalk_search_failed));
                            }
                        }
                        resetHashTag = false;
                    }
                }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 항목 추가 목록을 가져온다.(페이징)
     */
    private void requestMoreTripTalkList() {
        // 더 불러올 항목이 없으면 로딩 표시만 숨긴다.
        if (loadedCount >= totalCount) {
            hideBottomLoading();
        } else {
            // Next-page requests filter by savedHashTag, not hashTag, and always pass
            // lastBrandBbcNo as the brand cursor.
            GetEvtTripTalkList dto = new GetEvtTripTalkList();
            if (listType.equals("L")) {
                dto.evtTripTalkSrchCond(mbrNo, savedHashTag, listType, "" + pageNo, "" + pageSize, lastBbcNo, baseDtime, countryCode,
                        languageCode, "N", lastBrandBbcNo);
            } else {
                dto.evtTripTalkSrchCond(mbrNo, savedHashTag, listType, "" + pageNo, "" + pageSize, countryCode,
                        languageCode, "N", lastRecommRnk, lastBrandBbcNo);
            }

            new Gson();
            isLoading = true;
            // No loading dialog is used here; only the bottom spinner shown by the scroll listener
            // indicates progress.
            ApiRequest<EvtTripTalkList> apiRequest = new ApiRequest<>(apiService.getTripTalkList(dto), new DefaultCallback<EvtTripTalkList>() {

                @Override
                public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                    try {
                        hideBottomLoading();
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }

                    isLoading = false;

                    String description = ErrorMessages.describeFailure(response, t);
                    ErrorReporter.AlertType alertType = ErrorReporter.AlertType.R03;
                    // Unlike the first-page error path, this shows the alert directly and sends
                    // the error code when the popup asks for it.
                    ErrorReporter.showAlert(TripTalkMainActivity.this, alertType, description, popup -> {
                        popup.sendErrorMessage(alertType.getCode(), call, t);
                    });
                }

                @Override
                public void onResponse(EvtTripTalkList responseData) {
                    try {
                        hideBottomLoading();
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                    isLoading = false;

                    if (responseData != null) {
                        if (responseData.getEvtTripTalkDtoList() != null && responseData.getEvtTripTalkDtoList().getProcRslt() != null &&
                                responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null &&
                                responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                            adapter.setMbrNo(mbrNo);
                            // New posts are appended, then the cursors move to the end of this
                            // page.
                            adapter.addListData(responseData.getEvtTripTalkDtoList());
                            if (listType.equals("L")) {
                                if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                                    int count = responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();

                                    if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                                        findLastBrandBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                    }

                                    // An empty L page ends paging before loadedCount or pageNo
                                    // change.
                                    if (count == 0) {
                                        isLastPage = true;
                                        return;
                                    }

                                    if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().get(count - 1) != null) {
                                        findLastBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                    }
                                }
                            } else {
                                if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                                    findLastRecommRnk(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                    findBrandBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                }

                                if (responseData.getEvtTripTalkDtoList().getPagingInfo() != null &&
                                        responseData.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex() != null &&
                                        !responseData.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex().equals("")) {
                                    Integer.valueOf(responseData.getEvtTripTalkDtoList().getPagingInfo().getFirstIndex());
                                }
                            }

                            if (responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList() != null) {
                                int count = responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList().size();

                                // Example: with totalCount 120 and loadedCount 104, a page of 16
                                // brings the count to 120, raises pageNo by one, and sets
                                // isLastPage. A null post list also ends paging.
                                loadedCount += count;
                                if (count == 0) {
                                    isLastPage = true;
                                    return;
                                }
                                pageNo++;
                                findLastBrandBbcNo(responseData.getEvtTripTalkDtoList().getEvtTripTalkBbList());
                                // 끝에 도달 하면 더 이상 처리 못하게 플래그 처리.
                                if (loadedCount >= totalCount) {
                                    isLastPage = true;
                                }
                            } else {
                                isLastPage = true;
                            }
                            isLoading = false;
                        }
                    }
                }
            }, this);
            addRequest(apiRequest);
            apiRequest.enqueue();
        }
    }

    /**
     * 동영상 변환(트랜스코더) 완료 여부를 조회한다. 완료되지 않았으면 10초 뒤 다시 조회한다.
     */
    private void requestTranscoderComplete() {
        GetEvtAwsTranscoderCmpltList dto = new GetEvtAwsTranscoderCmpltList();
        // Asks whether the uploaded video named by bbComplete has been converted. Each attempt
        // saves the post number again, so a restarted screen can resume polling.
        dto.makeParam(mbrNo, bbComplete.getBbcNo(), countryCode, languageCode);

        new Gson();
        PrefUtil.save(this, awsDataKey, bbComplete.getBbcNo());

        // The start time is stamped only once per upload, on the first poll. onNewIntent clears it
        // for a new upload, and completion clears it again.
        if (uploadTime.equals("")) {
            uploadTime = String.valueOf(System.currentTimeMillis());
            PrefUtil.save(this, awsDataTimeKey, uploadTime);
        }

        if (!isNewUpload) {
            isNewUpload = false;
        }

        // While this is true, TransferCancelEvent is ignored, so the cancel dialog cannot overlap
        // an in-flight query.
        isTranscoderRequesting = true;

        // Decided before the query is sent. Once the time limit from uploadTime has passed, an
        // error or an unfinished result ends the upload as failed.
        transcodeFailed = isTimeExpired(uploadTime);

        ApiRequest<evtTripTalkListRsltResDTO> apiRequest = new ApiRequest<>(apiService.getTranscoderCompleteList(dto), new DefaultCallback<evtTripTalkListRsltResDTO>() {

            @Override
            public void onError(Call<evtTripTalkListRsltResDTO> call, Response<evtTripTalkListRsltResDTO> response, Throwable t) {
                // On a network or server error the upload is abandoned only after the time limit.
                // Otherwise the query is retried in 10 seconds through transcoderHandler.
                isTranscoderRequesting = false;

                if (transcodeFailed) {
                    try {
                        showAwsFail();
                        transcodeFailed = false;
                        isUploading = false;
                        isNewUpload = false;
                        PrefUtil.remove(TripTalkMainActivity.this, awsDataKey);
                        PrefUtil.remove(TripTalkMainActivity.this, awsDataTimeKey);
                        requestDeleteTripTalk();
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                } else {
                    if (transcoderHandler != null) {
                        transcoderHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                }
            }

            @Override
            public void onResponse(evtTripTalkListRsltResDTO responseData) {
                // Reads the result code from the nested DTO. A null DTO leaves the code null,
                // which falls through to a retry.
                String resultCd = responseData.getEvtTripTalkListRsltResDTO() != null
                        ? responseData.getEvtTripTalkListRsltResDTO().getProcRslt().procRsltCd : null;
                isTranscoderRequesting = false;
                if (!TextUtils.isEmpty(resultCd) && resultCd.equals("0")) {
                    if (responseData.getEvtTripTalkListRsltResDTO() != null && responseData.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList() != null) {
                        List<EvtAwsTranscoderCmpltList> list = responseData.getEvtTripTalkListRsltResDTO().getEvtAwsTranscoderCmpltList();
                        // Conversion is complete: polling stops for good, a completion broadcast
                        // is sent, the upload flags and stored keys are cleared, and the list
                        // returns to the top.
                        if (isTranscodeComplete(list)) {
                            if (transcoderHandler != null) {
                                transcoderHandler.removeCallbacksAndMessages(null);
                                transcoderHandler = null;
                            }
                            sendBroadcast(new Intent("com.renlavel.lottedutyfree.triptalk.awsTransFerComplate"));

                            isUploading = false;
                            imgAddBtn.setVisibility(View.VISIBLE);
                            adapter.transFerDelView();

                            PrefUtil.remove(TripTalkMainActivity.this, awsDataKey);
                            PrefUtil.remove(TripTalkMainActivity.this, awsDataTimeKey);
                            uploadTime = "";

                            mRecyclerView.scrollToPosition(0);
                            playFirstVideo();

                            // A video upload reloads the list so the converted post appears. The
                            // message arguments in the result then drive the candy popup.
                            if (!isOnlyImage) {
                                requestTripTalkList();
                            }

                            if (responseData.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs != null) {
                                messageArgs = responseData.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs;
                                List<String> data = responseData.getEvtTripTalkListRsltResDTO().getProcRslt().messageArgs;
                                showEventPopup = false;
                                if (data != null && data.size() > 0) {
                                    showCandyPopup(data);
                                }
                            }
                            transcodeFailed = false;
                            isNewUpload = false;
                        } else {
                            // Not complete yet: the upload is abandoned if the time limit passed
                            // or a failed item was seen; otherwise it polls again in 10 seconds.
                            if (transcodeFailed) {
                                showAwsFail();
                                transcodeFailed = false;
                                isUploading = false;
                                isNewUpload = false;
                                PrefUtil.remove(TripTalkMainActivity.this, awsDataKey);
                                PrefUtil.remove(TripTalkMainActivity.this, awsDataTimeKey);
                                requestDeleteTripTalk();
                            } else {
                                if (transcoderHandler != null) {
                                    transcoderHandler.sendEmptyMessageDelayed(0, 10000);
                                }
                            }
                        }
                    } else {
                        // Result code "0" without a list is treated as not ready yet.
                        if (transcoderHandler != null) {
                            transcoderHandler.sendEmptyMessageDelayed(0, 10000);
                        }
                    }
                } else if (!TextUtils.isEmpty(resultCd) && resultCd.equals("3")) {
                    // Result code "3" fails the upload at once, without waiting for the time
                    // limit.
                    showAwsFail();
                    transcodeFailed = false;
                    isUploading = false;
                    isNewUpload = false;
                    PrefUtil.remove(TripTalkMainActivity.this, awsDataKey);
                    PrefUtil.remove(TripTalkMainActivity.this, awsDataTimeKey);
                    requestDeleteTripTalk();
                } else {
                    if (transcoderHandler != null) {
                        transcoderHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 항목을 삭제한다.
     *
     * @param b 트립톡 항목
     */
    private void requestDeleteBoard(EvtTripTalkBbList b) {
        SetEvtTripTalkBbDel dto = new SetEvtTripTalkBbDel();
        // Deletes a published post on the server. The list update in the response depends on the
        // caller setting deletePosition first.
        dto.makeParam(b.getBbcNo(), b.getMbrNo());

        ApiRequest<CommonProcRslt> apiRequest = new ApiRequest<>(apiService.deleteTripTalkBoard(dto), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                Logger.e(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R13, description, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt responseData) {
                String resultCd = responseData.getProcRslt().procRsltCd;

                if (!TextUtils.isEmpty(resultCd) && resultCd.equals("0")) {
                    // The post number is read before the row is removed, because afterwards the
                    // same index names a different row. Example: deleting position 3 while
                    // position 7 plays moves playPosition to 6; deleting position 7 itself sets it
                    // to -1.
                    if (deletePosition != -1) {
                        String brdNo = ((EvtTripTalkBbList) adapter.getData().get(deletePosition).getData()).getBbcNo();
                        adapter.deleteListChange(deletePosition);
                        int detailIndex = findDetailIndex(brdNo);

                        // The same post is removed from the full detail list when it is found at a
                        // positive index.
                        if (detailIndex > 0) {
                            adapter.deleteAllListChange(detailIndex);
                        }

                        if (deletePosition < playPosition) {
                            playPosition--;
                        } else if (deletePosition == playPosition) {
                            playPosition = -1;
                        }
                        deletePosition = -1;
                    }
                } else {
                    if (!isFinishing()) {
                        showMessage(getString(R.string.triptalk_delete_failed));
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 항목 추천 해제를 한다.
     *
     * @param b        트립톡 항목
     * @param position 추천 리스너가 정의된 뷰의 포지션.
     */
    private void requestRecommendDelete(final EvtTripTalkBbList b, final int position) {
        SetEvtTripTalkBbcRecommDel dto = new SetEvtTripTalkBbcRecommDel();
        dto.makeParam(b.getBbcNo(), mbrNo);

        ApiRequest<CommonProcRslt> apiRequest = new ApiRequest<>(apiService.deleteTripTalkRecommend(dto), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                Logger.e(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + response);
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R09, description, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt responseData) {
                String resultCd = responseData.getProcRslt().procRsltCd;
                // On success the local item is updated in place: the recommend flag becomes "N"
                // and the count drops by one, never below 0. For example "5" becomes "4", while ""
                // or "0" stays "0".
                if (!TextUtils.isEmpty(resultCd) && resultCd.equals("0")) {
                    int recommCnt = 0;
                    if (b.getRecommCnt() != null && !b.getRecommCnt().equals("")) {
                        recommCnt = Integer.valueOf(b.getRecommCnt());
                    }
                    b.setRecommYn("N");
                    if (recommCnt == 0) {
                        b.setRecommCnt("0");
                    } else {
                        b.setRecommCnt("" + --recommCnt);
                    }

                    // The holder is redrawn only if the row is still laid out; otherwise only the
                    // data object changes.
                    View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
                    if (view != null) {
                        TripTalkListViewHolder viewHolder = (TripTalkListViewHolder) view.getTag();
                        if (viewHolder != null) {
                            viewHolder.setRecommendState(b);
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        showMessage(getString(R.string.triptalk_recomment_setting_failed));
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 트립톡 항목을 추천 한다.
     *
     * @param b        트립톡 항목
     * @param position 추천 리스너가 정의된 뷰의 포지션.
     */
    private void requestRecommendRegister(final EvtTripTalkBbList b, final int position) {
        SetEvtTripTalkBbcRecommReg dto = new SetEvtTripTalkBbcRecommReg();

        dto.makeParam(b.getBbcNo(), mbrNo, countryCode, languageCode);

        new Gson();
        // Remembered so that a removed-post dialog (result code 4) can drop this post from the
        // list.
        recommBbcNo = b.getBbcNo();
        ApiRequest<CommonProcRslt> apiRequest = new ApiRequest<>(apiService.registTripTalkRecommend(dto), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                String description = ErrorMessages.describeFailure(response, t);
                ErrorReporter.report(TripTalkMainActivity.this, ErrorReporter.AlertType.R08, description, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt responseData) {
                String resultCd = responseData.getProcRslt().procRsltCd;
                if (!TextUtils.isEmpty(resultCd) && resultCd.equals("0")) {
                    // The count rises only when the item already has a recommend flag. For example
                    // "9" becomes "10", and an empty count becomes "1".
                    if (b.getRecommYn() != null && !TextUtils.isEmpty(b.getRecommYn())) {
                        int recommCnt = 0;
                        if (b.getRecommCnt() != null && !b.getRecommCnt().equals("")) {
                            recommCnt = Integer.valueOf(b.getRecommCnt());
                        }
                        b.setRecommYn("Y");
                        b.setRecommCnt("" + ++recommCnt);
                        View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
                        if (view != null) {
                            TripTalkListViewHolder viewHolder = (TripTalkListViewHolder) view.getTag();
                            if (viewHolder != null) {
                                viewHolder.setRecommendState(b);
                            }
                        }

                        // Any message arguments in the response are passed to showCandyPopup.
                        if (responseData.getProcRslt().messageArgs != null) {
                            List<String> data = responseData.getProcRslt().messageArgs;
                            showEventPopup = false;
                            if (data != null && data.size() > 0) {
                                showCandyPopup(data);
                            }
                        }
                    }
                } else {
                    // Result code 4 opens the removed-post dialog; any other failure shows the
                    // generic message.
                    if (responseData != null
                            && !TextUtils.isEmpty(responseData.getProcRslt().procRsltCd)
                            && Integer.valueOf(responseData.getProcRslt().procRsltCd) == 4) {
                        showRemovedItemDialog(getString(R.string.triptalk_detail_list_load_fail));
                    } else {
                        showMessage(getString(R.string.triptalk_recomment_setting_failed));
                    }
                }
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    /**
     * 마지막 일반(브랜드가 아닌) 게시물의 추천 순위를 저장한다.
     */
    private void findLastRecommRnk(List<EvtTripTalkBbList> evtTripTalkBbList) {
        // Works on a reversed copy so the caller's list keeps its order; the first non-brand ("N")
        // item found from the end wins. With no such item the previous value is kept. Example:
        // brand flags N, Y, N, Y give the rank of the third item.
        List<EvtTripTalkBbList> copy = new ArrayList<>(evtTripTalkBbList);
        Collections.reverse(copy);

        for (EvtTripTalkBbList bbList : copy) {
            if (!TextUtils.isEmpty(bbList.getBrndYn())) {
                if (bbList.getBrndYn().equals("N")) {
                    lastRecommRnk = bbList.getRecommRnk();
                    break;
                }
            }
        }
    }

    /**
     * 트립톡 ScrollListener 등록
     */
    private void addScrollDelegators() {
        // Attached one second after initMainView, so scroll and fling events before then do not
        // drive the action bar behavior.
        scrollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.addOnScrollListener(scrollListener.getScrollDelegator());
                mRecyclerView.setOnFlingListener(scrollListener.getFlingDelegator());
            }
        }, 1000);
    }

    /**
     * 해시태그 목록 초기화 함수
     */
    private void initHashTagList(Object o, String hash) {
        // Refreshes the existing adapter unless none exists yet or a reset was requested. In those
        // cases a new adapter and horizontal layout manager are built.
        if (hashAdapter != null && !resetHashTag) {
            hashAdapter.refreshData(o, hash);
        } else {
            hashAdapter = new TripTalkHashRecyclerAdapter(o, rvHashTag, hash);
            hashLayoutManager = new LinearLayoutManager(mainContext);
            hashLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvHashTag.setAdapter(hashAdapter);
            rvHashTag.setLayoutManager(hashLayoutManager);
        }

        imageViewDim.setAlpha(0.8f);

        // Scrolling to the selected tag is posted so it runs after the strip has laid out the new
        // data.
        rvHashTag.post(new Runnable() {
            @Override
            public void run() {
                hashAdapter.scrollToSelected();
                hashAdapter.updateSelection();
            }
        });
    }

    /**
     * 마지막 일반(브랜드가 아닌) 게시물 번호를 저장한다.
     */
    private void findLastBbcNo(List<EvtTripTalkBbList> evtTripTalkBbList) {
        // Same reverse scan as findLastRecommRnk, but it stores the post number of the last
        // non-brand post, which is the L-list cursor.
        List<EvtTripTalkBbList> copy = new ArrayList<>(evtTripTalkBbList);
        Collections.reverse(copy);

        for (EvtTripTalkBbList b : copy) {
            if (!TextUtils.isEmpty(b.getBrndYn())) {
                if (b.getBrndYn().equals("N")) {
                    lastBbcNo = b.getBbcNo();
                    break;
                }
            }
        }
    }

    /**
     * 마지막 브랜드 게시물 번호를 저장한다.
     */
    private void findLastBrandBbcNo(List<EvtTripTalkBbList> evtTripTalkBbList) {
        // Reverse scan for the last brand ("Y") post number, used as the brand cursor for
        // next-page requests.
        List<EvtTripTalkBbList> copy = new ArrayList<>(evtTripTalkBbList);
        Collections.reverse(copy);

        for (EvtTripTalkBbList b : copy) {
            if (!TextUtils.isEmpty(b.getBrndYn())) {
                if (b.getBrndYn().equals("Y")) {
                    lastBrandBbcNo = b.getBbcNo();
                    break;
                }
            }
        }
    }

    /**
     * 마지막 브랜드 게시물 번호를 저장한다.(목록 첫 조회용)
     */
    private void findBrandBbcNo(List<EvtTripTalkBbList> evtTripTalkBbList) {
        // Same scan as findLastBrandBbcNo but stores brandBbcNo. Only non-L lists update it.
        List<EvtTripTalkBbList> copy = new ArrayList<>(evtTripTalkBbList);
        Collections.reverse(copy);

        for (EvtTripTalkBbList b : copy) {
            if (!TextUtils.isEmpty(b.getBrndYn())) {
                if (b.getBrndYn().equals("Y")) {
                    brandBbcNo = b.getBbcNo();
                    break;
                }
            }
        }
    }

    /**
     * 트립톡 RecyclerView 설정
     */
    private void initRecyclerView() {
        // Three-column grid. Rows of view type 103 take one column each, so three share a row;
        // every other type spans the full width.
        GridLayoutManager gridLayoutManager = new StickyHeadersGridLayoutManager<TripTalkMainRecyclerAdapter>(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType != 103 ? 3 : 1;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new TripTalkHoDivider(getApplicationContext()));
        mRecyclerView.addItemDecoration(new TripTalkVerDivider(getApplicationContext()));

        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is chosen only when scrolling settles, so flings do not start and stop
                // players along the way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    StickyHeadersGridLayoutManager linearLayoutManager = (StickyHeadersGridLayoutManager) recyclerView.getLayoutManager();
                    int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // When the first visible row is a video post (view type 104), it plays unless
                    // less than 150 dp of it remains on screen, in which case the next position
                    // plays. Example: a row whose bottom is at 120 dp hands playback to the
                    // following row.
                    if (104 == mRecyclerView.getAdapter().getItemViewType(findFirstCompletelyVisibleItemPosition)) {
                        int itemPostion = findFirstCompletelyVisibleItemPosition;
                        View view = mRecyclerView.getLayoutManager().findViewByPosition(itemPostion);
                        if (view == null) {
                            return;
                        }

                        final TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();

                        float limitLengh = DisplayUtil.dpToPx(TripTalkMainActivity.this, 150.0F);
                        if (view.getBottom() < limitLengh) {
                            playPosition = itemPostion + 1;
                            View nextView = mRecyclerView.getLayoutManager().findViewByPosition(playPosition);
                            if (nextView == null) {
                                return;
                            }

                            if (nextView.getTag() == null) {
                                return;
                            }
                            ((TripTalkListViewHolder) nextView.getTag()).resumeVideoAt(playPosition);
                            stopOtherVideos();
                        } else {
                            playPosition = itemPostion;
                            holder.resumeVideoAt(playPosition);
                            stopOtherVideos();
                        }
                    } else {
                        // Otherwise the first video row is expected near the top: position 1, one
                        // lower with a banner, and one lower again with the upload progress row.
                        // Banner plus progress row gives 3, either one alone gives 2, neither
                        // gives 1.
                        int videoDetailPostion = 1;
                        if (adapter.isMainBannerAdd) {
                            videoDetailPostion = 2;
                        }
                        if (adapter.isTransFer) {
                            if (adapter.isMainBannerAdd) {
                                videoDetailPostion = 3;
                            } else {
                                videoDetailPostion = 2;
                            }
                        }

                        if (adapter.getData().size() <= videoDetailPostion) {
                            return;
                        }

                        int detailPostion = videoDetailPostion;
                        // That row starts playing only if it is a video row below the first
                        // visible position and playPosition lies further down. If it is already
                        // the playing row, nothing changes.
                        if (104 == mRecyclerView.getAdapter().getItemViewType(detailPostion)
                                && findFirstCompletelyVisibleItemPosition < detailPostion) {
                            View view = mRecyclerView.getLayoutManager().findViewByPosition(detailPostion);
                            if (view != null) {
                                final TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                                if (holder != null) {
                                    if (findFirstCompletelyVisibleItemPosition < playPosition) {
                                        if (playPosition == detailPostion) {
                                            return;
                                        } else {
                                            playPosition = detailPostion;
                                            holder.resumeVideoAt(detailPostion);
                                            stopOtherVideos();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Separately from playback, reaching the bottom shows the spinner and loads the
                // next page, unless a load is running or paging has ended.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isLoading && !isLastPage) {
                        showBottomLoading();
                        requestMoreTripTalkList();
                    }
                }
            }
        });
    }

    /**
     * 메인 조회 결과의 해시태그, 배너, 위치 정보를 목록 결과에 반영한다.
     */
    private void applyMainListData(EvtTripTalkList.EvtTripTalkListRsltResDTO lst) {
        // Reads the field once. With no header result, the list result is left unchanged.
        EvtTripTalkList.EvtTripTalkListRsltResDTO mainListData = this.mainListData;
        if (mainListData != null) {
            lst.setEvtTripTalkHashtagExpMgmtList(mainListData.getEvtTripTalkHashtagExpMgmtList());
            lst.setEventTripTalkBannerList(this.mainListData.getEventTripTalkBannerList());
            hashTagList = this.mainListData.getEvtTripTalkHashtagExpMgmtList();
            PlaceSearchManager.getInstance().places = this.mainListData.getEvtTripTalkPosList();
        }
    }

    /**
     * 현재 재생 위치를 제외한 모든 비디오 플레이어를 멈춘다.
     */
    private void stopOtherVideos() {
        // Walks the visible list with a position counter and stops the player of every video row
        // except playPosition, for rows that have a player.
        int index = 0;

        for (TripTalkBaseItem mediaDto : adapter.getData()) {
            if (104 == mediaDto.getViewType()) {
                if (index != playPosition) {
                    if (adapter.getmListStatusData(index).getExoPlayerView() != null) {
                        adapter.getmListStatusData(index).getExoPlayerView().videoPlayStop();
                    }
                }
            }
            index++;
        }
    }

    /**
     * 트랜스코더 완료 조회를 반복하기 위한 Handler를 새로 만든다.
     */
    private void resetTranscoderHandler() {
        // The old handler's pending messages are removed first, so only the new handler can
        // trigger a completion query. The new handler starts with nothing queued; a query starts
        // on its first message or by a direct call.
        Handler handler = transcoderHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        transcoderHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                requestTranscoderComplete();
            }
        };
    }

    /**
     * 트립톡 ActionBar Callback 처리.
     */
    private void initActionBar() {
        // Requires fabScrollController, which initMainView creates before calling this.
        scrollListener = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, fabScrollController);
        final ActionBarEventHandler actionHandler = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int actionType) {
                // Codes 101 to 105 either close this screen or hand off to goBrandSearch,
                // LanguageManager.restartHome, goCart and the last helper in the switch. Other
                // codes are ignored.
                switch (actionType) {
                    case 101:
                        TripTalkMainActivity.this.finish();
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LanguageManager.restartHome(TripTalkMainActivity.this);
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
            public void onActionBarClick(int buttonId) {
                actionHandler.handleEvent(TripTalkMainActivity.this, buttonId);
            }

            @Override
            public void onActionBarLongClick(int buttonId) {
            }
        });
    }

    private void setActionBarOffsetListener() {
        // The top-button controller listens for action bar offset changes.
        actionBar.setOffsetChangeListener(fabScrollController);
    }

    /**
     * 삭제된 게시물 안내 Alert. 확인 시 목록에서 해당 게시물을 제거한다.
     *
     * @param message 안내 메시지
     */
    private void showRemovedItemDialog(final String message) {
        // Shown only while the activity is not finishing. Confirming removes the post recorded in
        // recommBbcNo and clears it; the dialog cannot be dismissed any other way.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeItem(recommBbcNo);
                    recommBbcNo = "";
                }
            });

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 안내 Alert
     *
     * @param message 안내 메시지
     */
    public void showAlert(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 목록 바닥에 도달 했을 때 하단 로딩을 보여준다.
     */
    private void showBottomLoading() {
        // The spinner lives in the row just before adapter.getBottomPosition(). Nothing happens if
        // that row is not laid out or is not the bottom margin holder.
        int margin = adapter.getBottomPosition();
        int lastIndex = margin;
        View view = mRecyclerView.getLayoutManager().findViewByPosition(lastIndex - 1);
        if (view != null) {
            try {
                Object tag = view.getTag();
                if (tag instanceof TripTalkBottomMarginViewHolder) {
                    ((TripTalkBottomMarginViewHolder) tag).showLoading();
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    /**
     * 트립톡 게시물 삭제 처리 Dialog
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.triptalk_want_delete));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EvtTripTalkBbList b =
                        (EvtTripTalkBbList) menuEvent.getData();
                // The post and position come from the menu event stored by onListMenuSelect.
                // deletePosition is set before the request so the response can update the list.
                deletePosition = menuEvent.getPosition();

                requestDeleteBoard(b);
            }
        });

        builder.create().show();
    }

    /**
     * 트립톡 퍼미션 권한 안내
     *
     * @param code 퍼미션 코드
     */
    private void showPermissionDialog(final int code, final boolean flag) {
        String permissionDetails = "";
        // Maps request codes to explanations: 11001 camera, 11005 location, 11009 microphone, the
        // storage group of codes, and 11014 camera plus storage. An unknown code yields an empty
        // message.
        if (code == 11001) {
            permissionDetails = getResources().getString(R.string.permission_camera_msg_agree);
        } else if (code == 11005) {
            permissionDetails = getResources().getString(R.string.permission_location_msg_agree);
        } else if (code == 11009) {
            permissionDetails = getResources().getString(R.string.permission_mic_msg_agree);
        } else if (code == 11004 || code == 11010 || code == 11011 || code == 11007
                || code == 11015 || code == 11016) {
            permissionDetails = getResources().getString(R.string.permission_storage_msg_agree);
        }

        if (code == 11014) {
            permissionDetails = getResources().getString(R.string.permission_camera_storage_msg_agree);
        }

        showPermissionSettingDialog(code, flag, permissionDetails);
    }

    /**
     * 설정 화면 이동을 묻는 퍼미션 안내 Dialog
     *
     * @param code    퍼미션 코드
     * @param message 안내 메세지.
     */
    private void showPermissionSettingDialog(final int code, boolean isCheck, final String message) {
        // Confirming opens the app settings, using the permission code as the request code.
        // Cancelling does nothing.
        new CAlertDialog(this,
                message,
                getResources().getString(R.string.setting),
                getResources().getString(R.string.cancel),
                new OnDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        openAppSettings(code);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).show();
    }

    /**
     * 트랜스코더 변환 완료 여부를 판별한다. 변환 실패("F") 항목이 있으면 실패 플래그를 세운다.
     *
     * @param list 변환 결과 목록
     * @return 마지막 항목이 변환 완료("Y")이면 true
     */
    private boolean isTranscodeComplete(List<EvtAwsTranscoderCmpltList> list) {
        // Only the last item's state decides the result: each "Y" sets the flag and any other
        // value clears it. Any "F" also sets transcodeFailed. Examples: Y then N gives false, N
        // then Y gives true, and an empty list gives false.
        boolean complateFlag = false;
        for (EvtAwsTranscoderCmpltList dto : list) {
            if (dto.getVideoConvYn() != null && !TextUtils.isEmpty(dto.getVideoConvYn())
                    && dto.getVideoConvYn().equals("Y")) {
                complateFlag = true;
            } else {
                if (dto.getVideoConvYn() != null && !TextUtils.isEmpty(dto.getVideoConvYn())
                        && dto.getVideoConvYn().equals("F")) {
                    transcodeFailed = true;
                }
                complateFlag = false;
            }
        }
        return complateFlag;
    }

    /**
     * 동영상 업로드 취소 확인 Dialog
     *
     * @param message 안내 메시지
     */
    private void showUploadCancelDialog(final String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            // Cancel keeps the upload: the dialog closes and a fresh transcoder handler replaces
            // the old one.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();

                    resetTranscoderHandler();
                }
            });

            // Confirm abandons the upload: flags and stored keys are cleared, and the server post
            // is deleted unless the activity is finishing.
            builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    transcodeFailed = false;
                    isUploading = false;
                    isNewUpload = false;
                    PrefUtil.remove(TripTalkMainActivity.this, awsDataKey);
                    PrefUtil.remove(TripTalkMainActivity.this, awsDataTimeKey);

                    if (!isFinishing()) {
                        requestDeleteTripTalk();
                    }
                }
            });

            Dialog createDialog = builder.create();
            // The dialog can only be closed with its buttons.
            createDialog.setCancelable(false);
            createDialog.setCanceledOnTouchOutside(false);
            createDialog.show();
        }
    }

    /**
     * 트립톡 녹음(오디오) 권한 요청 함수
     *
     * @param code 퍼미션 코드
     */
    private void requestAudioPermission(final int code) {
        // Last step of the add-post permission chain. onRequestPermissionsResult opens the library
        // screen once this permission is granted.
        checkPermission("android.permission.RECORD_AUDIO", code, false);
    }

    /**
     * 트립톡 카메라 권한 요청 함수
     *
     * @param code 퍼미션 코드
     */
    private void requestCameraPermission(final int code) {
        // First step of the add-post chain: camera (11001), then storage (11010), then audio
        // (11009). Each is requested only after the previous one is granted.
        checkPermission("android.permission.CAMERA", code, false);
    }

    /**
     * 트립톡 저장소 권한 요청 함수
     *
     * @param code 퍼미션 코드
     */
    private void requestStoragePermission(final int code) {
        // Also used with code 11011 before sharing.
        checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", code, false);
    }

    /**
     * 트립톡 Admin Alert 처리
     *
     * @param strings Admin Alert Message Arrary
     */
    private void showCandyPopup(final List<String> strings) {
        // Entries 0 to 3 feed the candy dialog and entries 4 and 5 the event popup. The event
        // popup is armed only when the list has exactly six entries and entry 4 is neither empty
        // nor "0".
        if (strings.size() == 6 && !TextUtils.isEmpty(strings.get(4)) && !strings.get(4).equals("0")) {
            showEventPopup = true;
        } else {
            showEventPopup = false;
        }

        // If entry 0 is empty or "0", the candy dialog is skipped and the event popup, if armed,
        // shows directly. Otherwise the event popup follows the candy dialog's OK button.
        if (!TextUtils.isEmpty(strings.get(0)) && !strings.get(0).equals("0")) {
            if (!isFinishing()) {
                try {
                    // Built on currentContext, which onResume sets. Any failure creating or
                    // showing it is logged.
                    candyDialog = new TripTalkCandyPopupDialog(currentContext, strings.get(0), strings.get(1), strings.get(2), strings.get(3));

                    candyDialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (showEventPopup) {
                                showEventCandyPopup(strings);
                            }
                        }
                    });
                    candyDialog.show();
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
            }
        } else {
            if (showEventPopup) {
                showEventCandyPopup(strings);
            }
        }
    }

    /**
     * 트립톡 이벤트 Alert 처리
     *
     * @param strings Admin Alert Message Arrary
     */
    public void showEventCandyPopup(List<String> strings) {
        if (!isFinishing()) {
            try {
                // Uses entries 4 and 5. Any failure, such as a shorter list, is logged and nothing
                // is shown.
                TripTalkEventCandyPopupDialog dialog = new TripTalkEventCandyPopupDialog(this, strings.get(4), strings.get(5));
                dialog.show();
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    /**
     * 트립톡 이용 동의 팝업을 띄운다.
     */
    private void showAgreementDialog() {
        if (!isFinishing()) {
            // Confirm registers the agreement and builds the main view at once, without waiting
            // for the server. Cancel does nothing, and the back key cannot dismiss the dialog.
            agreementDialog = new TripTalkPopupWebViewDialog(this, mbrNo, new OnDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    //동의
                    requestJoinAgree();

                    //트립톡 메인 화면을 보여줌
                    initMainView();
                }

                @Override
                public void onClickCancel() {
                }
            });
            agreementDialog.setCancelable(false);
            agreementDialog.show();
        }
    }

    /**
     * 트립톡 퍼미션 권한 요청
     */
    public void checkPermission(String permission, int code, boolean isCheck) {
        // From Android M on, the runtime permission state decides the path. Below M, permissions
        // are granted at install, so the action runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionResult = checkSelfPermission(permission);

            // Denied with rationale: request again, or show the settings dialog when isCheck is
            // true. Denied without rationale: request on the app's first run; otherwise, unless
            // isCheck is true, request the first time for each code and send later calls to the
            // settings dialog.
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    if (isCheck) {
                        showPermissionDialog(code, false);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
                    }
                } else {
                    // On the app's first run the permission is asked for directly.
                    if (LotteApplication.firstRun) {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
                    } else {
                        if (!isCheck) {
                            if (isFirstPermissionRequest(code)) {
                                ActivityCompat.requestPermissions(this, new String[]{permission}, code);
                            } else {
                                showPermissionDialog(code, false);
                            }
                        }
                    }
                }
            } else {
                // An already granted permission is still requested, so onRequestPermissionsResult
                // receives the grant and moves the chain forward.
                ActivityCompat.requestPermissions(this, new String[]{permission}, code);
            }
        } else {
            // Below M, code 11011 shares at once and every other code opens the library screen
            // directly.
            if (code == 11011) {
                if (shareEvent.isVideo()) {
                    downloadShareVideo(shareEvent.getVideoUrl());
                } else {
                    shareHelper.shareUrl(shareEvent.getImageUrl());
                }
            } else {
                startActivity(new Intent(getApplicationContext(), TripTalkLibraryActivity.class));
            }
        }
    }

    /**
     * 선택된 게시물의 댓글 수를 갱신한다.
     *
     * @param commentCount 댓글 Count
     */
    public void updateCommentCount(String commentCount) {
        // -1 means no post is selected. The count is stored on the item even in grid mode, but
        // only list mode redraws the visible holder. A missing row view is caught and logged.
        if (changeData.selectPos == -1) {
            return;
        }

        try {
            EvtTripTalkBbList b = new EvtTripTalkBbList();
            b = adapter.reCommRegData(changeData.selectPos);
            b.setCmntCnt(commentCount);

            if (!adapter.getGripTyep()) {
                View view = mRecyclerView.getLayoutManager().findViewByPosition(changeData.selectPos);
                TripTalkListViewHolder holder = (TripTalkListViewHolder) view.getTag();
                holder.setCommentCount(b);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * 변경된 게시물 데이터로 목록의 해당 항목을 갱신한다.
     *
     * @param evtTripTalkBbList 트립톡 데이터
     */
    public void updateItem(EvtTripTalkBbList evtTripTalkBbList) {
        String brdNo = evtTripTalkBbList.getBbcNo();
        updateIndex = 0;

        // Scans the visible list, counting positions in updateIndex, and replaces the first post
        // with the same number. The detail-list copy is replaced too, and the post plus the
        // following row are redrawn. An empty post number does nothing.
        if (!TextUtils.isEmpty(brdNo) && adapter.getData() != null && adapter.getData().size() > 0) {
            for (TripTalkBaseItem mediaState : adapter.getData()) {
                EvtTripTalkBbList bbDatas = mediaState.getData() instanceof EvtTripTalkBbList ? (EvtTripTalkBbList) mediaState.getData() : null;
                if (bbDatas != null && bbDatas.getBbcNo() != null && !TextUtils.isEmpty(bbDatas.getBbcNo())) {
                    String aBbcNo = bbDatas.getBbcNo();
                    if (!TextUtils.isEmpty(aBbcNo) && brdNo.equals(aBbcNo)) {
                        if (!isFinishing()) {
                            try {
                                adapter.getData().get(updateIndex).setData(evtTripTalkBbList);
                                int detailIndex = findDetailIndex(brdNo);
                                if (detailIndex > 0) {
                                    adapter.getAllData().get(detailIndex).setData(evtTripTalkBbList);
                                }
                                adapter.notifyItemRangeChanged(updateIndex, 2);
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        return;
                    }
                }
                updateIndex++;
            }
        }
    }

    /**
     * 게시물 번호에 해당하는 항목의 상세 정보를 다시 조회한다.
     *
     * @param bbcNo 트립톡 Key
     */
    public void updateDetailData(String bbcNo) {
        if (!TextUtils.isEmpty(bbcNo) && adapter.getData() != null && adapter.getData().size() > 0) {
            int index = 0;
            for (TripTalkBaseItem mediaDto : adapter.getData()) {
                // Only rows of view types 102, 103 and 104 are checked. The first matching post is
                // re-fetched along with its list position.
                if (mediaDto.getViewType() == 104 || mediaDto.getViewType() == 103 || mediaDto.getViewType() == 102) {
                    try {
                        if (mediaDto.getData() instanceof EvtTripTalkBbList && mediaDto.getData() != null
                                && ((EvtTripTalkBbList) mediaDto.getData()).getBbcNo() != null
                                && !TextUtils.isEmpty(((EvtTripTalkBbList) mediaDto.getData()).getBbcNo())) {
                            String aBbcNo = ((EvtTripTalkBbList) mediaDto.getData()).getBbcNo();
                            if (!TextUtils.isEmpty(aBbcNo) && bbcNo.equals(aBbcNo)) {
                                requestTripTalkInfo(bbcNo, index);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                }
                index++;
            }
        }
    }

    /**
     * 게시물 번호에 해당하는 항목을 목록에서 제거한다.
     *
     * @param bbNo 트립톡 Key
     */
    public void removeItem(String bbNo) {
        int index = 0;
        // Iterates over a copy because deleteListChange changes the adapter's list. The loop stops
        // at the first match.
        ArrayList<TripTalkBaseItem> bList = new ArrayList<>(adapter.getData());
        for (TripTalkBaseItem mediaDto : bList) {
            if (mediaDto.getViewType() == 104 || mediaDto.getViewType() == 103 || mediaDto.getViewType() == 102) {
                if (((EvtTripTalkBbList) mediaDto.getData()).getBbcNo().equals(bbNo)) {
                    // In grid mode, a removed row of view type 102 passes that type on to the row
                    // that takes over its index.
                    if (adapter.getGripTyep()) {
                        if (mRecyclerView.getAdapter().getItemViewType(index) == 102) {
                            adapter.deleteListChange(index);
                            adapter.getData().get(index).setItemViewType(102);
                        } else {
                            adapter.deleteListChange(index);
                        }

                    } else {
                        adapter.deleteListChange(index);
                    }
                    break;
                }
            }
            index++;
        }

        int index_2 = findDetailIndex(bbNo);
        if (index_2 > 0) {
            adapter.deleteAllListChange(index_2);
        }
    }

    /**
     * 상세 목록에서 게시물의 위치를 얻어온다.
     *
     * @param bbNo 트립톡 Key
     */
    public int findDetailIndex(String bbNo) {
        int index = 0;
        // Returns the index of the first post row with this number in the full detail list. Every
        // row is counted, so the index matches adapter positions. Returns -1 when the post is
        // absent or a row cannot be read as a post.
        ArrayList<TripTalkBaseItem> bList = new ArrayList<>(adapter.getAllData());
        int detailIndex = -1;
        try {
            for (TripTalkBaseItem mediaDto : bList) {
                if (mediaDto.getViewType() == 104 || mediaDto.getViewType() == 103 || mediaDto.getViewType() == 102) {
                    if (((EvtTripTalkBbList) mediaDto.getData()).getBbcNo().equals(bbNo)) {
                        detailIndex = index;
                        return index;
                    }
                }
                index++;
            }
        } catch (Exception e) {

        }

        return detailIndex;
    }


    /**
     * 목록에서 게시물의 위치를 얻어온다.
     *
     * @param bbNo 트립톡 Key
     */
    public int findItemIndex(String bbNo) {
        int index = 0;
        // Same search over the visible list. Callers treat only positive results as found.
        ArrayList<TripTalkBaseItem> bList = new ArrayList<>(adapter.getData());
        int detailIndex = -1;
        try {
            for (TripTalkBaseItem mediaDto : bList) {
                if (mediaDto.getViewType() == 104 || mediaDto.getViewType() == 103 || mediaDto.getViewType() == 102) {
                    if (((EvtTripTalkBbList) mediaDto.getData()).getBbcNo().equals(bbNo)) {
                        detailIndex = index;
                        return index;
                    }
                }
                index++;
            }
        } catch (Exception e) {

        }

        return detailIndex;
    }

    /**
     * 동영상 변환 실패 안내를 3초간 보여준다.
     */
    private void showAwsFail() {
        textAwsFail.setVisibility(View.VISIBLE);
        // Earlier hide tasks are cleared, so repeated failures restart the three-second timer.
        if (failHandler != null) {
            failHandler.removeCallbacksAndMessages(null);
        }

        failHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                textAwsFail.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * 트립톡 Main 화면 View 처리
     */
    private void initMainView() {
        // Order matters: setActionBarOffsetListener and initActionBar need fabScrollController,
        // the delayed addScrollDelegators needs scrollListener, and the pending-upload restore
        // below needs the adapter.
        top.setVisibility(View.VISIBLE);
        fabScrollController = new TripTalkTopButton(top);
        actionBar.initialize();

        setActionBarOffsetListener();
        initActionBar();
        addScrollDelegators();
        initAdapter();

        searchImageBtn.setVisibility(View.VISIBLE);

        imgAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a post is blocked while a video upload is converting. Otherwise the
                // camera, storage and audio permission chain starts.
                if (isUploading) {
                    if (!isFinishing()) {
                        showMessage(getString(R.string.triptalk_not_move_add_page));
                    }
                } else {
                    requestCameraPermission(11001);
                }
            }
        });

        imageFabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the action bar, scrolls to the top and restarts the first video.
                actionBar.show();
                mRecyclerView.scrollToPosition(0);
                playFirstVideo();
            }
        });

        // 이전 실행에서 변환 대기 중이던 업로드가 있으면 이어서 조회한다.
        String bdbcNo = PrefUtil.get(this, awsDataKey);
        uploadTime = PrefUtil.get(this, awsDataTimeKey);
        // A stored post number means conversion was still pending when the screen last closed. The
        // progress row is flagged, and isUploading blocks new uploads until polling finishes.
        if (bdbcNo != null && !TextUtils.isEmpty(bdbcNo)) {
            bbComplete.setBbcNo(bdbcNo);
            adapter.isTransFer = true;
            isUploading = true;
        }

        // A fresh handler is ready before the list loads; that load starts polling when
        // isUploading is set.
        resetTranscoderHandler();

        // Loads the header result, which then always chains into the first list page.
        requestMainList();

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh hides the indicator at once, stops tracking the playing video,
                // and reloads page 1 with the saved hashtag.
                lastBbcNo = "";
                swipeRefreshLayout.setRefreshing(false);
                playPosition = -1;
                hashTag = savedHashTag;
                loadedCount = 0;

                requestTripTalkList();
            }
        });

        imageGuideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TripTalkGuideActivity.class);
                startActivity(intent);
            }
        });

        imageLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.tripTalkLogo();
                // The logo resets the feed. The playing video stops, the list returns to type P
                // with no hashtag, and the adapter goes back to grid mode. Clearing mainListData
                // and setting resetHashTag makes the next load rebuild the hashtag strip.
                if (adapter != null) {
                    if (playPosition >= 0) {
                        if (adapter.getmListStatusData(playPosition).getExoPlayerView() != null) {
                            adapter.getmListStatusData(playPosition).getExoPlayerView().videoPlayStop();
                        }
                    }
                }

                resetHashTag = true;
                listType = "P";
                savedHashTag = "";
                hashTag = "";

                if (adapter != null) {
                    adapter.setSortOption(listType);
                    adapter.setResetUI(true);
                    adapter.setGridType(true);
                    adapter.setHashTagSkip(false);
                }

                mainListData = null;//리스트 관련 초기화

                actionBar.show();

                requestMainList();
            }
        });

        TripTalkConstants.isFirstCheck = firstCheck;

        // A post number under "TID" opens the detail screen with request code 1009, as onNewIntent
        // does.
        if (getIntent() != null) {
            final String aBbcNo = getIntent().getStringExtra(TRIPTALK_TOP_KEY);
            if (aBbcNo != null && !aBbcNo.equals("")) {

                Intent intent = new Intent(getApplicationContext(), TripTalkDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("1000", aBbcNo);
                startActivityForResult(intent, 1009);
            }
        }

        // Used by downloadShareVideo to download videos for sharing.
        s3Helper = new S3Helper(this);

        searchImageBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                GA.tripTalkSearch();
                Intent intent = new Intent(getApplicationContext(), TriptalkSearchActivity.class);
                startActivity(intent);
            }
        });

        // The hashtag passed at launch opens the collection screen on top of the feed.
        if (initialHashTag != null) {
            Intent intent = new Intent(this, TripTalkCollectActivity.class);
            intent.putExtra("hashTag", initialHashTag);
            startActivity(intent);
        }
    }

    /**
     * 트립톡 Adapter 생성.
     */
    private void initAdapter() {
        GlideRequests glideRequests = GlideApp.with(this);
        adapter = new TripTalkMainRecyclerAdapter(this, glideRequests, this);
        adapter.setSortOption(listType);

        // The recycler view is configured only after the adapter exists, because its span lookup
        // queries the adapter.
        initRecyclerView();
    }

    /**
     * 목록의 첫 번째 비디오를 재생 위치로 정한다.
     */
    private void playFirstVideo() {
        // Grid mode has no autoplay. Otherwise the list's first position is chosen and other
        // players stop at once; the resume waits 500 ms so the row view has been laid out.
        if (adapter.getGripTyep()) return;
        playPosition = adapter.getITEM_LIST_startPos();

        stopOtherVideos();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeVideo();
            }
        }, 500);
    }

    /**
     * 게시물 변경 브로드캐스트 등록
     */
    private void registerUpdateReceiver() {
        // The receiver is registered only once. It is not exported, so only broadcasts from this
        // app reach it.
        if (updateReceiver != null) return;

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renlavel.lottedutyfree.triptalk.updateDetailData");
        intentFilter.addAction("com.renlavel.lottedutyfree.triptalk.updateListDetaliMessage");
        intentFilter.addAction("com.renlavel.lottedutyfree.triptalk.deleteItem");
        intentFilter.addAction("com.renlavel.lottedutyfree.triptalk.hideBbcNo");

        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // updateDetailData re-fetches a post by number, updateListDetaliMessage replaces
                // it with the serialized item under "1001", and deleteItem removes it. hideBbcNo
                // reloads everything unless the adapter is in grid mode.
                if (intent.getAction().equals("com.renlavel.lottedutyfree.triptalk.updateDetailData")) {
                    if (getIntent() != null) {
                        String aBbcNo = intent.getStringExtra("1000");
                        updateDetailData(aBbcNo);
                    }
                } else if (intent.getAction().equals("com.renlavel.lottedutyfree.triptalk.updateListDetaliMessage")) {
                    if (getIntent() != null) {
                        EvtTripTalkBbList bbLists = (EvtTripTalkBbList) intent.getSerializableExtra("1001");
                        if (bbLists != null) {
                            if (!isFinishing()) {
                                updateItem(bbLists);
                            }
                        }
                    }
                } else if (intent.getAction().equals("com.renlavel.lottedutyfree.triptalk.deleteItem")) {
                    if (getIntent() != null) {
                        String aBbcNo = intent.getStringExtra("1000");
                        if (!TextUtils.isEmpty(aBbcNo)) {
                            if (!isFinishing()) {
                                removeItem(aBbcNo);
                            }
                        }
                    }
                } else if (intent.getAction().equals("com.renlavel.lottedutyfree.triptalk.hideBbcNo")
                        && !adapter.getGripTyep()) {
                    requestMainList();
                }
            }
        };
        updateReceiver = mReceiver;
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 공유할 동영상을 내려받은 뒤 공유한다.
     *
     * @param response 동영상 경로
     */
    private void downloadShareVideo(final String response) {
        showDefaultLoading();
        // The video goes to a fixed VID_SHARE.mp4 file, so each share overwrites the previous
        // download. With no storage available, the loading indicator is hidden and nothing is
        // shared.
        final File temFile = getOutputMediaFile(3);
        if (temFile == null) {
            hideLoading();
            return;
        }
        s3Helper.download(response, temFile, new PercentTransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only the completed state shares the file. Other states are ignored, and errors
                // just hide the indicator.
                if (TransferState.COMPLETED == state) {
                    hideLoading();

                    //공유 작업
                    shareHelper.shareFile(temFile);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Logger.e(TAG, "onError : " + ex);
                hideLoading();
            }

            @Override
            protected void onPercentChanged(int id, int percent) {
            }
        });
    }

    /**
     * 장바구니 갯수를 가져온다.
     */
    private void requestBasketCount() {
        // Skipped until apiService exists.
        if (apiService == null) {
            return;
        }

        final String cd_country = getCountryCode();
        String cd_lang = getLanguageCode();

        final Call<Integer> call = apiService.getBasketCount(cd_country.toUpperCase(), cd_lang.toUpperCase());
        // The observer cancels the call if the activity is destroyed first, and both callbacks
        // remove it. It is added right after enqueue.
        final LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestory() {
                if (call != null) {
                    call.cancel();
                }
            }
        };
        ApiRequest<Integer> apiRequest = new ApiRequest<>(call,
                new BaseCallback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        // An unsuccessful response leaves the bar unchanged; a null body shows 0.
                        if (!response.isSuccessful()) {
                            return;
                        }

                        Integer count = response.body();
                        if (count == null) {
                            count = 0;
                        }
                        if (actionBar != null) {
                            actionBar.setBasketNumber(count);
                        }
                        getLifecycle().removeObserver(observer);
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        getLifecycle().removeObserver(observer);
                    }
                }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();

        //Lifecycle 에 Observer 등록
        getLifecycle().addObserver(observer);
    }

    /**
     * 트립톡 메인(해시태그, 배너) 정보를 가져온 뒤 목록을 조회한다.
     */
    private void requestMainList() {
        // Fetches hashtags, banners and places. On success it fills the hashtag strip and
        // mainListData; both success and error then continue with the first list page.
        GetEvtTripTalkMainList dto = new GetEvtTripTalkMainList();
        dto.makeParam(mbrNo, languageCode, countryCode);

        new Gson();
        ApiRequest<EvtTripTalkList> apiRequest = new ApiRequest<>(apiService.getTripTalkMainList(dto), new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(this)) {

            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> response, Throwable t) {
                Logger.e(TAG, "requestGetEvtTripTalkMainList onError response : " + response);

                requestTripTalkList();
            }

            @Override
            public void onResponse(EvtTripTalkList responseData) {
                if (responseData != null) {
                    if (responseData.getEvtTripTalkDtoList() != null && responseData.getEvtTripTalkDtoList().getProcRslt() != null &&
                            !TextUtils.isEmpty(responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd) &&
                            responseData.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                        initHashTagList(responseData.getEvtTripTalkDtoList(), hashTag);
                        mainListData = responseData.getEvtTripTalkDtoList();
                    }
                }
                requestTripTalkList();
            }
        }, this);
        addRequest(apiRequest);
        apiRequest.enqueue();
    }

    public void showReportDialog() {
        reportDialog = new TripTalkReportPopupDialog(this, new TripTalkReportPopupDialog.ReportListener() {
            @Override
            public void onConfirm(int index) {
                // The chosen reason index is sent as two digits, for example 3 becomes "03",
                // together with selectedItem.
                String type = String.format("%02d", index);

                EventBus.getDefault().post(new TripTalkReportEvent(selectedItem, type, index));

            }

            @Override
            public void onCancel() {
            }
        });
        reportDialog.setCancelable(false);
        reportDialog.show();
    }


    @Override
    public void setGnbOffsetListener(float f) {

    }

    @Override
    public void onItemChanged(int first, int second) {
        // Span changes reported by list items are forwarded to the adapter.
        adapter.updateSpanCount(first, second);
    }

    /**
     * 재생 중인 비디오 멈춤.
     */
    private void pauseVideo() {
        // Pauses only when a video row is tracked, laid out and of view type 104.
        if (playPosition == -1) {
            return;
        }

        final View view = mRecyclerView.getLayoutManager().findViewByPosition(playPosition);
        if (view != null) {
            if (104 == mRecyclerView.getAdapter().getItemViewType(playPosition)) {
                ((TripTalkListViewHolder) view.getTag()).pauseCurrentVideo();
            }
        }
    }

    /**
     * 비디오 실행.
     */
    private void resumeVideo() {
        // Resumes the tracked video row if its view exists. Called from onResume and 500 ms after
        // playFirstVideo.
        if (mRecyclerView == null) {
            return;
        }

        if (playPosition == -1) {
            return;
        }

        final View view = mRecyclerView.getLayoutManager().findViewByPosition(playPosition);
        if (view != null) {
            if (104 == mRecyclerView.getAdapter().getItemViewType(playPosition)) {
                TripTalkListViewHolder viewHolder = (TripTalkListViewHolder) view.getTag();
                if (viewHolder != null) {
                    viewHolder.resumeCurrentVideo();
                }
            }
        }
    }

    /**
     * 업로드 요청 후 경과 시간으로 변환 대기 만료 여부를 판별한다.
     *
     * @param t 요청 시각(밀리초 문자열)
     */
    public static boolean isTimeExpired(String t) {
        try {
            long currentTime = System.currentTimeMillis(); //현재 밀리세컨드 값
            long tripTime = Long.valueOf(t); //과거 밀리세컨드 값
            long timePassed = (currentTime - tripTime) / 1000; //계산

            // The check reduces to "expired once at least 31 whole minutes have passed". Example:
            // 1,800 s gives 30 minutes and false; 1,860 s gives 31 and true; anything from 60
            // minutes up reaches a branch that returns true. A future time or a value that is not
            // a number returns false.
            if (timePassed <= 60) {
                return false;
            }

            long sec = timePassed / 60;
            if (sec < 60) {
                return sec > 30;
            }

            long time = sec / 60;
            if (time < 24) {
                return true;
            }

            long day = time / 24;
            if (day < 7) {
                return true;
            }

            long week = day / 7;
            return (week >= 1);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        return false;
    }

    /**
     * 뷰의 윈도우 내 위치를 구한다.
     *
     * @param view 대상 뷰
     */
    public Point getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }

    public static File getOutputMediaFile(int mediaType) {
        File mediaStorageDir;
        // Returns a file in a TripTalk folder under the public Pictures directory, creating the
        // folder if needed. Returns null when storage is not mounted, the folder cannot be
        // created, or the type is not 1 (IMG_SHARE.jpg) or 3 (VID_SHARE.mp4). The name is fixed,
        // so every call for a type returns the same path.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TripTalk");
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("TripTalk", "failed to create directory");
                    return null;
                }
            }
        } else {
            return null;
        }
        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        File mediaFile;
        if (mediaType == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_SHARE" + ".jpg");
        } else if (mediaType == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_SHARE" + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    private void openAppSettings(int requestCode) {
        try {
            // Opens this app's details settings. If no activity handles that, the general
            // application settings list opens instead; both use the caller's request code.
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(localIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.log(e);

            startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), requestCode);
        }
    }

    /**
     * 목록 하단 로딩 표시를 숨긴다.
     */
    private void hideBottomLoading() {
        // Mirror of showBottomLoading: it looks at the same row and only acts on the bottom margin
        // holder.
        int margin = adapter.getBottomPosition();

        int lastIndex = margin;
        View view = mRecyclerView.getLayoutManager().findViewByPosition(lastIndex - 1);

        if (view != null) {
            try {
                Object tag = view.getTag();
                if (tag instanceof TripTalkBottomMarginViewHolder) {
                    ((TripTalkBottomMarginViewHolder) tag).hideLoading();
                }

            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data and resultData true is handled. Code 10011 (the comment screen)
        // updates the comment count of the post named by bbcno.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        boolean returnData = data.getBooleanExtra("resultData", false);
        String data_broadCast = data.getStringExtra("bbcno");

        if (returnData) {
            switch (requestCode) {
                case 10011:
                    int reppleCount = data.getIntExtra("reppleCount", 0); //댓글 Count
                    changeData.selectPos = findItemIndex(data_broadCast);
                    updateCommentCount(reppleCount + "");
                    changeData.selectPos = 0;
                    break;

                case 1010:
                    final ArrayList<String> lists = data.getStringArrayListExtra("del_List");
                    if (lists != null) {
                        lists.size();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemUpdated(int position, String brdNo, String myMrnNo) {
        // Remembers the tapped position for later comment count updates and opens the detail
        // screen with request code 1009. It passes the item under "1001", the post number under
        // "1000", and a flag when the post belongs to the signed-in member.
        changeData.selectPos = position;
        Intent intent = new Intent(getApplicationContext(), TripTalkDetailActivity.class);

        if (mbrNo != null && mbrNo.equals(myMrnNo)) {
            intent.putExtra(TripTalkConstants.KEY_MY_CONTENT, true);
        }

        TripTalkBaseItem mediaState = adapter.getData().get(position);
        if (mediaState.getData() != null) {
            EvtTripTalkBbList aBbList = (EvtTripTalkBbList) mediaState.getData();
            intent.putExtra("1001", aBbList);
        }

        intent.putExtra("1000", brdNo);
        startActivityForResult(intent, 1009);
    }


    @Override
    public void onItemRemoved(int position) {
        // Position 0 switches to list type L and any other position to P, then the first page is
        // reloaded.
        listType = position == 0 ? "L" : "P";
        adapter.setSortOption(listType);
        requestTripTalkList();
    }

    public boolean isFirstPermissionRequest(int code) {
        // Codes 11001, 11010, 11011 and 11009 each have their own preference flag. The first call
        // returns true and stores "N"; later calls return false. Other codes always return false.
        if (code == 11001) {
            if (PrefUtil.get(TripTalkMainActivity.this, "isFirstTripTalkCamera").equalsIgnoreCase("N")) {
                return false;
            } else {
                PrefUtil.save(TripTalkMainActivity.this, "isFirstTripTalkCamera", "N");
                return true;
            }
        } else if (code == 11010) {
            if (PrefUtil.get(TripTalkMainActivity.this, "isFirstTripTalkExternalStorage").equalsIgnoreCase("N")) {
                return false;
            } else {
                PrefUtil.save(TripTalkMainActivity.this, "isFirstTripTalkExternalStorage", "N");
                return true;
            }
        } else if (code == 11011) {
            if (PrefUtil.get(TripTalkMainActivity.this, "isFirstTripTalkExternalStorageShare").equalsIgnoreCase("N")) {
                return false;
            } else {
                PrefUtil.save(TripTalkMainActivity.this, "isFirstTripTalkExternalStorageShare", "N");
                return true;
            }
        } else if (code == 11009) {
            if (PrefUtil.get(TripTalkMainActivity.this, "isFirstTripTalkRecordAudio").equalsIgnoreCase("N")) {
                return false;
            } else {
                PrefUtil.save(TripTalkMainActivity.this, "isFirstTripTalkRecordAudio", "N");
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant moves to the next step: camera leads to storage, storage to audio, and audio
        // to the library screen. A share grant (11011) downloads and shares the video, or shares
        // the image URL. A denial ends the chain.
        switch (requestCode) {
            case 11001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(11010);
                }
                break;
            case 11010:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAudioPermission(11009);
                }
                break;
            case 11009:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getApplicationContext(), TripTalkLibraryActivity.class);
                    startActivity(intent);
                }
                break;
            case 11011:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (shareEvent.isVideo()) {
                        downloadShareVideo(shareEvent.getVideoUrl());
                    } else {
                        shareHelper.shareUrl(shareEvent.getImageUrl());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripTalkTransferCancel(TransferCancelEvent event) {
        // Ignored while a completion query is running; otherwise polling stops before the user
        // decides.
        if (isTranscoderRequesting) {
            return;
        }
        if (transcoderHandler != null) {
            transcoderHandler.removeCallbacksAndMessages(null);
        }

        showUploadCancelDialog(getString(R.string.triptalk_video_upload_cancel));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclePostionMove(TripTalkScrollEvent event) {
        mRecyclerView.scrollToPosition(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleTopLayoutVisible(TripTalkTopLayoutEvent event) {
        if (event.isVisible()) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSelect(TripTalkShareEvent event) {
        // The event is kept for the permission path, which needs its video and image URLs later.
        shareEvent = event;
        shareHelper = new TripTalkShareHelper(mainContext, shareEvent.getVideoUrl(), shareEvent.getImageUrl(), shareEvent.getContent());
        shareHelper.share(shareEvent.getShareType());
    }

    @OnClick(R.id.text_mypage)
    public void onViewClicked() {
        GA.tripTalkMyActivity();
        startActivity(new Intent(getApplicationContext(), TripTalkMyPageActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstagramPermission(SearchOpenEvent event) {
        // Requests storage with code 11011; the grant path shares the last stored share event.
        requestStoragePermission(11011);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMenuSelect(TripTalkMenuEvent event) { //게시물 신고 삭제 메뉴 event

        // A menu event that arrives while the overlay is open is ignored.
        if (llMenuLayout.getVisibility() == View.GONE) {
            llMenuLayout.setVisibility(View.VISIBLE);
            llMyMenuView.setVisibility(View.GONE);
            llReportView.setVisibility(View.GONE);
            isMyItem = false;

            event.getPosition();
            menuEvent = event;
            //신고 및 삭제 클릭시 변수
            EvtTripTalkBbList aBb = (EvtTripTalkBbList) event.getData();
            selectedItem = aBb;
            if (mbrNo != null) {
                if (aBb != null) {
                    if (!TextUtils.isEmpty(aBb.getMbrNo())) {
                        if (selectedItem.getMbrNo().equals(mbrNo)) {
                            isMyItem = true;
                        }
                    }
                }
            }

            if (isMyItem == true) {
                llMyMenuView.setVisibility(View.VISIBLE);
            } else {
                llReportView.setVisibility(View.VISIBLE);
            }

            View v = mRecyclerView.getLayoutManager().findViewByPosition(event.getPosition());
            event.getAnchorView();
            getViewLocation(event.getAnchorView());

            // Panel position: the row's top plus the event offset, 3 dp and the toolbar height.
            // Without a laid-out row it falls back to the event offset plus the recycler and
            // toolbar tops.
            float min = event.getOffsetY() + mRecyclerView.getTop() + toolBar.getTop();
            if (v != null) {
                min = v.getTop() + menuEvent.getOffsetY() + DisplayUtil.dpToPx(this, 3.0F) + toolBar.getHeight();
            }

            if (isMyItem == true) {
                llMyMenuView.setY(min);
                llMyMenuView.requestLayout();
            } else {
                llReportView.setY(min);
                llReportView.requestLayout();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelect(TripTalkReportEvent event) {

        if (event != null) {
            final EvtTripTalkBbList aBbList = (EvtTripTalkBbList) event.getData();
            if (aBbList != null) {

                // Reports the post with type "B". On result the local item is marked as reported,
                // so later attempts show the duplicate alert.
                reportHelper.requestReport(aBbList.getBbcNo(), "", mbrNo, event.getReportType(), "B", new Callback() {
                    @Override
                    public void onResult(Object result) {
                        aBbList.setDclrYn("Y");
                    }
                });
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHashTagSelect(TripTalkHashtagEvent event) {
        // The fixed literal clears both hashtags and uses list type P. Any other tag is saved for
        // paging and uses type L. The adapter skips hashtag handling whenever a tag is set.
        if (!TextUtils.isEmpty(hashTag = event.getHashTag()) && hashTag.equals("#전체")) {
            hashTag = "";
            savedHashTag = "";
            GA.tripTalkPopularHashtag("#전체");
            listType = "P";
        } else {
            GA.tripTalkPopularHashtag(savedHashTag = hashTag);
            listType = "L";
        }

        if (adapter != null) {
            adapter.setSortOption(listType); //상품 or 게시물
            adapter.setHashTagSkip(!"".equals(hashTag));
        }

        requestTripTalkList();
    }

    /**
     * 게시물 추천 이벤트 처리
     *
     * @param event 이벤트 객체
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRecommSelect(TripTalkRecommEvent event) {

        // Recommends or withdraws depending on the event. Both paths keep the row position so they
        // can redraw its holder.
        if (event.isRecommend()) {
            EvtTripTalkBbList tripTalkBbList = (EvtTripTalkBbList) event.getData();
            requestRecommendRegister(tripTalkBbList, event.getPosition());

        } else {
            EvtTripTalkBbList tripTalkBbList = (EvtTripTalkBbList) event.getData();
            requestRecommendDelete(tripTalkBbList, event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReppleSelect(TripTalkRippleEvent event) {
        /*트립톡 댓글 Position*/
        changeData.selectPos = event.getPosition();
        // Opens comments with request code 10011; onActivityResult updates the count from its
        // reply.
        Intent intent = new Intent(getApplicationContext(), TripTalkReppleActivity.class);
        intent.putExtra("Data", (EvtTripTalkBbList) event.getData());
        startActivityForResult(intent, 10011);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDeleteSelect(ReppleMenuEvent event) {
        EvtTripTalkBbList aBbs = (EvtTripTalkBbList) event.getData();
        // The comment-menu path deletes without a confirmation dialog. deletePosition is set
        // before the request.
        deletePosition = event.getPosition();
        requestDeleteBoard(aBbs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArrowPushEvent(TripTalkExpandEvent event) {
        adapter.setArrowList(event.getPosition(), event.isExpand());

    }

    private static final String TRIPTALK_TOP_KEY = "TID";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");

        if (intent != null) {
            // A "TID" extra opens that post's detail screen. Any other new intent is treated as
            // the return from the upload flow.
            final String aBbcNo = intent.getStringExtra(TRIPTALK_TOP_KEY);
            if (aBbcNo != null && !aBbcNo.equals("")) {
                Intent detailIntent = new Intent(getApplicationContext(), TripTalkDetailActivity.class);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                detailIntent.putExtra("1000", aBbcNo);
                startActivityForResult(detailIntent, 1009);
            } else {
                isOnlyImage = intent.getBooleanExtra("isOnlyImagYn", false);
                String mBbcNo = intent.getStringExtra("resultKey");
                String mMbrNo = intent.getStringExtra("mbrNo");

                // The feed resets to type P with no hashtag. The adapter is created here if the
                // main view never was.
                listType = "P";
                savedHashTag = "";
                hashTag = "";

                resultKey = mBbcNo;

                if (adapter != null) {
                    adapter.setSortOption("P");
                    adapter.setResetUI(true);
                } else {
                    initAdapter();

                    adapter.setSortOption(listType);
                    adapter.setResetUI(true);
                }

                // A non-empty result key starts post-upload handling. Image-only uploads wait for
                // the list load to show their messages; video uploads clear the start time so
                // polling stamps a new one.
                if (resultKey != null && !resultKey.equals("")) {
                    bbComplete.makeParam(isOnlyImage, mBbcNo, mMbrNo, countryCode, languageCode);

                    if (isOnlyImage) {
                        imageUploadPending = true;
                        messageData = new ArrayList<>();
                        messageData = intent.getStringArrayListExtra("message_data");
                    } else {
                        isUploading = true;
                        isNewUpload = true;
                        uploadTime = "";
                    }
                }

                if (adapter != null) {
                    adapter.setHashTagSkip(false);
                }

                // The reload runs in every case, so the new post is at the top when its response
                // runs the upload handling.
                requestTripTalkList();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause : ");
        // Pauses the tracked video; onStop then stops it, and onResume resumes it.
        pauseVideo();
    }

    @Override
    protected void onDestroy() {
        // Releases the dialogs, pending handler tasks, subscription and receiver tied to this
        // instance. Any exception is swallowed so super.onDestroy still runs.
        try {
            if (agreementDialog != null) {
                if (agreementDialog.isShowing()) {
                    agreementDialog.dismiss();
                }
            }

            if (candyDialog != null) {
                if (candyDialog.isShowing()) {
                    candyDialog.cancel();
                }
            }

            if (transcoderHandler != null) {
                transcoderHandler.removeCallbacksAndMessages(null);
            }

            if (scrollHandler != null) {
                scrollHandler.removeCallbacksAndMessages(null);
            }

            if (failHandler != null) {
                failHandler.removeCallbacksAndMessages(null);
            }

            EventBus.getDefault().unregister(this);

            currentContext = null;
            // The static reference is cleared only when it still points at this instance, so a
            // newer instance keeps its own.
            if (mainContext == this) mainContext = null;

            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
            }

        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (adapter != null) {
            // Stops, rather than pauses, the player of the tracked row.
            if (playPosition >= 0) {
                if (adapter.getmListStatusData(playPosition).getExoPlayerView() != null) {
                    adapter.getmListStatusData(playPosition).getExoPlayerView().videoPlayStop();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static instance's currentContext at this activity, which the candy popup
        // uses.
        Context mainContext = TripTalkMainActivity.mainContext;
        if (mainContext != null) {
            ((TripTalkMainActivity) mainContext).currentContext = this;
        }

        /*트립톡 해당 리스트 강제 Play 포지션.*/
        resumeVideo();

        // Refreshes the basket count on every resume.
        requestBasketCount();
    }
}
