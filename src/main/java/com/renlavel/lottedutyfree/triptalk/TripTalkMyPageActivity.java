/*
 * Drives the trip-talk "my activity" screen: three TripMypageFragment pages in a ViewPager, keyed
 * my_content, my_like and my_repple, with a clickable tab row kept in step with the pager. Tab
 * clicks go through selectTab with a page change and a list reload, while swipes arrive in
 * pageChangeListener and only restyle the tabs; the fragments report counts back through
 * tabActionListener. The add button starts a camera, storage and microphone permission chain that
 * ends in the library screen. Deletions arrive over EventBus or from child activity results, are
 * collected in deletedBbcNos and handed back to the caller by finishWithResult. Each resume
 * refreshes the basket count and the new-notice dot from the server.
 */
package com.renlavel.lottedutyfree.triptalk;

import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.BaseCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;
import com.renlavel.lottedutyfree.search.ui.event.SearchOpenEvent;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkFragmentPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivity;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkNtc;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkCheckNtc;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.event.DeletePositionEvent;
import com.renlavel.lottedutyfree.triptalk.fragment.notify.TripMypageFragment;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.ui.header.OffsetBehavior;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TripTalkMyPageActivity extends BaseActivity2 implements VeldeDexController.OnRefreshBasketCount, OffsetBehavior.OnOffsetChangedListener {

    private final String TAG = TripTalkMyPageActivity.class.getSimpleName();

    @BindView (R.id.text_back_btn)
    TextView textBackBtn;

    @BindView (R.id.text_next_btn)
    TextView textNextBtn;

    @BindView (R.id.text_title)
    TextView textTitle;

    @BindView (R.id.mypageTabLayout)
    View mypageTabLayout;

    @BindView (R.id.appBar)
    AppBarLayout toolBar;

    @BindView (R.id.ll_tab)
    LinearLayout llTab;

    @BindView (R.id.ll_mylist_tab)
    LinearLayout llMylistTab;

    @BindView (R.id.text_my_list)
    TextView textMyList;

    @BindView (R.id.text_mylist_count)
    TextView textMylistCount;

    @BindView (R.id.ll_mylike_tab)
    LinearLayout llMylikeTab;

    @BindView (R.id.text_my_like)
    TextView textMyLike;

    @BindView (R.id.text_mylike_count)
    TextView textMylikeCount;

    @BindView (R.id.ll_myripple_count)
    LinearLayout llMyrippleCount;

    @BindView (R.id.text_comment)
    TextView textComment;

    @BindView (R.id.text_myripple_count)
    TextView textMyrippleCount;

    @BindView (R.id.view_line1)
    View viewLine1;

    @BindView (R.id.view_line2)
    View viewLine2;

    @BindView (R.id.view_line3)
    View viewLine3;

    @BindView (R.id.viewBottomLine)
    View viewBottomLine;

    /**
     * Number of the member's posts as last reported by updateCounts; deleteBoard decrements it
     * after each successful delete so the list tab count can be redrawn without a reload.
     */
    public int bbCount = 0;

    /**
     * Posts the delayed listener hook-up in attachScrollListeners; it is bound to the thread that
     * constructs the activity, which is the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Member number from the login session, or empty when there is no session; sent with the
     * notice check and the delete request.
     */
    private String mbrNo = "";

    /**
     * One-letter code of the selected tab, set by selectTab: "B" for index 0, "R" for index 1 and
     * "C" for index 2. It stays empty until the first selectTab call.
     */
    private String currentTab = "";

    /**
     * Tab indexes compared by selectTab; they equal the ViewPager positions and the order of
     * pageFragments, so changing one means changing the add order in setupViewPager too.
     */
    private int listTabIndex = 0;
    private int likeTabIndex = 1;
    private int commentTabIndex = 2;

    @BindView (R.id.btn_logo)
    ImageView btnLogo;

    @BindView (R.id.clSearchResultContainer)
    ConstraintLayout clSearchResultContainer;

    @BindView (R.id.textMyPage)
    TextView textMypage;

    @BindView (R.id.img_add_btn)
    ImageView imgAddBtn;

    private TripTalkActionBarScrollBehavior tripTalkPresenter;

    @BindView (R.id.text_back)
    ImageView textBack;

    @BindView (R.id.view_pager)
    ViewPager viewPager;

    /**
     * Selected page, 0 to 2, written by tab clicks and onPageSelected and read by
     * updateTabIndicator to pick which underline to show.
     */
    public int currentPage = 0;

    @BindView (R.id.action_bar)
    ActionBarLayout actionBar;

    @BindView (R.id.top)
    ViewGroup top;

    @BindView (R.id.iv_top_shadow)
    ImageView imageTopShadow;

    @BindView (R.id.content_scroll)
    ConstraintLayout contentScroll;

    @BindView (R.id.fab)
    ImageView fabTop;

    @BindView (R.id.iv_alarm)
    ImageView imageAlarm;

    @BindView (R.id.iv_candy)
    ImageView imageCandy;

    @BindView (R.id.iv_guide_btn)
    ImageView imageGuideBtn;

    @BindView (R.id.iv_new_alarm)
    ImageView imageNewAlarm;

    @BindView (R.id.iv_new)
    ImageView imageviewNew;

    /**
     * Built in onCreate around the top view group and shared by the action bar offset listener and
     * the scroll behavior, so it must exist before setupOffsetListener and setupActionBar run.
     */
    private TripTalkTopButton offsetChangeListener;
    private String countryCode;
    private String languageCode;

    /**
     * Fragments in ViewPager order, so pageFragments.get(viewPager.getCurrentItem()) is the
     * visible page. The list is filled only at the end of setupViewPager, so any get on it before
     * that throws.
     */
    private ArrayList<TripMypageFragment> pageFragments = new ArrayList<>();
    private TripMypageFragment contentFragment;
    private TripMypageFragment likeFragment;
    private TripMypageFragment commentFragment;
    private TripTalkFragmentPagerAdapter tabAdapter;

    /**
     * bbc numbers removed during this visit, both by deleteBoard and by child results with
     * requestCode 1009; finishWithResult returns them to the caller as "del_List". It is declared
     * as List but created as ArrayList, which the cast in finishWithResult relies on.
     */
    private List<String> deletedBbcNos = new ArrayList<>();
    /**
     * Keys handed to the pager adapter, one per page in page order; built by initTabKeys.
     */
    private ArrayList<String> tabKeys;
    /**
     * Non-null only while registered; registerTransferReceiver and unregisterTransferReceiver use
     * the null check to avoid registering or unregistering twice.
     */
    private BroadcastReceiver transferReceiver;
    /**
     * Notice-check window bounds. loadNewAlarm replaces each one from its preference key when that
     * key holds a non-empty value; otherwise the value held here is sent.
     */
    private String startDateTime = "20190801000001";
    private String endDateTime = "20190801000001";

    /**
     * Default tab number passed to TripTalkNotifyActivity by the alarm icon; set by loadNewAlarm.
     */
    private int alarmType = 2;

    /**
     * List position of the item whose delete is in flight, set by onListDeleteSelect. -1 means no
     * position, and deleteBoard then skips its local count and list updates even when the server
     * reports success.
     */
    private int deletePosition = -1;

    /**
     * 카운트 표기. 10000 이상은 만 단위로 표시
     *
     * @param strCount 카운트 문자열
     * @return formatCount 표기 문자열
     */
    private String formatCount(String strCount) {
        // Integer.valueOf throws NumberFormatException for empty or non-numeric text, and callers
        // such as updateCounts only rule out null and empty strings. Example: "9999" is not above
        // 9999, so it goes to PrefUtil.formatNumber.
        if (Integer.valueOf(strCount) > 9999) {
            float counter = Integer.valueOf(strCount);
            // Exact multiples of ten thousand drop the decimal: "20000" gives 20000 / 10000 = 2,
            // shown as "2만".
            if (counter % 10000 == 0) {
                int temp = (int) counter;
                return temp / 10000 + "만";
            } else {
                // Other values keep one decimal with rounding: "15000" gives 1.5 and "1.5만", while
                // "19999" gives 1.9999, which "%.1f" rounds to "2.0만". String.format uses the
                // default locale, so the decimal separator follows it.
                float temp = counter / 10000;
                return String.format("%.1f", temp) + "만";
            }
        } else {
            return PrefUtil.formatNumber(strCount);
        }
    }

    /**
     * Handles the back arrow, the add button and the three tab containers. Each tab click
     * collapses the app bar, moves the pager through selectTab with a list reload and then redraws
     * the underline. The like and comment tabs also show the add button; the list tab leaves it as
     * it is.
     */
    @OnClick ({R.id.img_add_btn, R.id.text_back, R.id.ll_mylike_tab, R.id.ll_mylist_tab, R.id.ll_myripple_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_back:
                finishWithResult();
                this.finish();
                break;
            case R.id.img_add_btn:
                // mainContext is a static reference to the main trip-talk activity and is cast
                // without a null check, so this path needs that activity to exist. While it
                // reports an upload in progress, only a message is shown; otherwise the camera
                // step of the permission chain starts.
                if (((TripTalkMainActivity) TripTalkMainActivity.mainContext).isUploading) {
                    if(!isFinishing()) {
                        showMessage(getString(R.string.triptalk_not_move_add_page));
                    }
                } else {
                    requestCameraPermission(11001);
                }
                break;
            case R.id.ll_mylist_tab:
                currentPage = 0;
                toolBar.setExpanded(false);
                selectTab(listTabIndex, true);
                updateTabIndicator();
                break;
            case R.id.ll_mylike_tab:
                imgAddBtn.setVisibility(View.VISIBLE);
                currentPage = 1;
                toolBar.setExpanded(false);
                selectTab(likeTabIndex, true);
                updateTabIndicator();
                break;
            case R.id.ll_myripple_count:
                imgAddBtn.setVisibility(View.VISIBLE);
                currentPage = 2;
                toolBar.setExpanded(false);
                selectTab(commentTabIndex, true);
                updateTabIndicator();
                break;
        }
    }

    /**
     * The order must match the fragments added in setupViewPager: position 0 is my_content, 1 is
     * my_like and 2 is my_repple.
     */
    private void initTabKeys() {
        tabKeys = new ArrayList<>();
        tabKeys.add("my_content");
        tabKeys.add("my_like");
        tabKeys.add("my_repple");
    }

    /**
     * All three wrappers pass isShowDialog false. In requestPermission, a refusal with a rationale
     * therefore asks again. A refusal without one asks again only on first run or on the first
     * request for that code, and after that it opens the settings dialog.
     */
    private void requestRecordAudioPermission(int reqCode) {
        requestPermission(Manifest.permission.RECORD_AUDIO, reqCode, false);
    }

    private void requestCameraPermission(int reqCode) {
        requestPermission(Manifest.permission.CAMERA, reqCode, false);
    }

    private void requestStoragePermission(int reqCode) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, reqCode, false);
    }

    /**
     * Opens this app's details page in system settings; if no activity handles that intent, it
     * falls back to the general application list. Both are started for a result with reqCode, so
     * the return lands in onActivityResult, which acts only when an intent with "resultData" true
     * comes back.
     */
    private void openAppSettings(int reqCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, reqCode);
        } catch (ActivityNotFoundException ex) {
            Logger.log(ex);
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, reqCode);
        }
    }

    /**
     * Returns early when a receiver is already registered, so a second call leaves a single
     * registration.
     */
    private void registerTransferReceiver() {
        if (transferReceiver != null) {
            return;
        }

        /** 콘텐츠 등록 - 파일업로드 완료 Receiver 등록 */
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renlavel.lottedutyfree.triptalk.awsTransFerComplate");
        transferReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String strAction = intent.getAction();
                // On the upload-complete broadcast the add button is shown again and the receiver
                // removes itself, so it fires at most once per registration.
                if (strAction.equals("com.renlavel.lottedutyfree.triptalk.awsTransFerComplate")) {
                    imgAddBtn.setVisibility(View.VISIBLE);
                    unregisterTransferReceiver();
                }
            }
        };
        registerReceiver(transferReceiver, filter);
    }

    /**
     * Asks the server for the basket count and writes it into the action bar. A lifecycle observer
     * cancels the call if the activity is destroyed first, and it is removed again once a
     * successful response or a failure comes back. The null guard returns silently while
     * apiService is not yet set.
     */
    private void loadBasketCount() {
        if (apiService == null) {
            return;
        }
        String countryCodeUpper = getCountryCode();
        String languageCodeUpper = getLanguageCode();
        Logger.d(TAG, "countryCode:" + countryCodeUpper + " / languageCode:" + languageCodeUpper);
        // Both codes are upper-cased here, so getCountryCode and getLanguageCode must return
        // non-null values, or toUpperCase throws.
        Call<Integer> call = apiService.getBasketCount(countryCodeUpper.toUpperCase(), languageCodeUpper.toUpperCase());
        LifecycleObserver watcher = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestory() {
                if (call != null) {
                    call.cancel();
                }
            }
        };
        ApiRequest<Integer> api = new ApiRequest<>(call, new BaseCallback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> r) {
                if (!r.isSuccessful()) {
                    Logger.d(TAG, "BasketCnt onResponse Error " + r.code() + " " + r.message());
                } else {
                    Integer result = r.body();
                    // A successful response with no body shows a basket count of zero.
                    if (result == null) {
                        result = 0;
                    }

                    if (actionBar != null) {
                        actionBar.setBasketNumber(result);
                    }
                    getLifecycle().removeObserver(watcher);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Logger.d(TAG, "BasketCnt onFailure" + t.getLocalizedMessage());
                getLifecycle().removeObserver(watcher);
            }
        }, this);
        addRequest(api);
        api.execute();
        // The observer is added after execute. If the activity is destroyed before the response,
        // ON_DESTROY cancels the Retrofit call.
        getLifecycle().addObserver(watcher);
    }

    /**
     * Checks the RecentRegCmntYn and RecentRegRecommYn flags for this member and toggles the
     * new-alarm dot. The request is logged as JSON through Gson before sending. A missing layer
     * anywhere in the response, or a result code other than "0", leaves the dot and alarmType as
     * they are.
     */
    private void loadNewAlarm(){
        String strEnd = PrefUtil.getString(this, TripTalkConstants.KEY_BASE_RECOMM_NTC_DTIME);
        // An empty preference keeps the field's current value, so a window value once read
        // persists across resumes even if the key is later cleared.
        if(!strEnd.equals(""))
            endDateTime = strEnd;

        String strStart = PrefUtil.getString(this, TripTalkConstants.KEY_BASE_CMNT_NTC_DTIME);
        if(!strStart.equals(""))
            startDateTime = strStart;

        GetEvtTripTalkCheckNtc requestNtc = new GetEvtTripTalkCheckNtc();
        requestNtc.makeParam(mbrNo, countryCode, languageCode, startDateTime, endDateTime);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        Logger.e(TAG, "requestGtEvtTripTalkCheckNtc : " + gson.toJson(requestNtc).toString());

        ApiRequest<EvtTripTalkList> api = new ApiRequest<>(apiService.getEvtTripTalkCheckNtc(requestNtc), new DefaultCallback<EvtTripTalkList>() {
            @Override
            public void onError(Call<EvtTripTalkList> call, Response<EvtTripTalkList> r, Throwable t) { //개발자에러
                Logger.e(TAG, "requestGtEvtTripTalkCheckNtc onError response : " + r);
            }

            @Override
            public void onResponse(EvtTripTalkList response) { //통신 요청 성공
                Logger.e(TAG, "requestGtEvtTripTalkCheckNtc response : " + response);
                if (response != null) {
                    if (response.getEvtTripTalkDtoList() != null && response.getEvtTripTalkDtoList().getProcRslt() != null) {
                        if (response.getEvtTripTalkDtoList().getProcRslt().procRsltCd != null && response.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0")) {
                            if (response.getEvtTripTalkDtoList().getEvtTripTalkNtc() != null) {
                                EvtTripTalkNtc ntc = response.getEvtTripTalkDtoList().getEvtTripTalkNtc();
                                // Either flag being "Y" shows the dot, and the recommendation flag
                                // then wins for the notify tab. A cmnt "Y" alone gives alarmType
                                // 1; a recomm "Y", alone or with cmnt, gives 2. When neither flag
                                // is "Y" the dot is hidden and alarmType keeps its previous value.
                                if ((ntc.getRecentRegCmntYn() != null && ntc.getRecentRegCmntYn().equals("Y")) || (ntc.getRecentRegRecommYn() != null && ntc.getRecentRegRecommYn().equals("Y"))) {
                                    imageNewAlarm.setVisibility(View.VISIBLE);
                                    alarmType = 2;
                                    if ("Y".equals(ntc.getRecentRegCmntYn())) {
                                        alarmType = 1;
                                    }
                                    if ("Y".equals(ntc.getRecentRegRecommYn())) {
                                        alarmType = 2;
                                    }

                                } else {
                                    imageNewAlarm.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

        }, this);
        addRequest(api);
        api.execute();
    }

    /**
     * Callback the pager fragments use to report back; setupViewPager sets it on all three
     * fragments.
     */
    public interface TabActionListener {
        void onItemSelected(EventTripTalkMyActivity eventTripTalkMyActivity, String cnt);
        void onEmpty();
    }

    /**
     * onItemSelected restyles the tab row and refreshes the counts from the reported data. onEmpty
     * hides the add button, which tab clicks, a positive count or the upload-complete broadcast
     * show again.
     */
    public TabActionListener tabActionListener = new TabActionListener() {
        @Override
        public void onItemSelected(EventTripTalkMyActivity eventTripTalkMyActivity, String cnt) {
            updateTabSelection(eventTripTalkMyActivity, cnt);
        }

        @Override
        public void onEmpty() {
            imgAddBtn.setVisibility(View.GONE);
        }
    };



    /**
     * Sets up the screen in a fixed order. Views are bound and the receiver registered, the offset
     * listener is created before the action bar pieces that use it, and the pager is built last.
     * The delayed scroll hook-up is scheduled before the pager exists, so it depends on
     * setupViewPager having run within its one-second delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is closed at once instead of being restored, so none of the setup
        // below ever runs with saved state.
        if (savedInstanceState != null) {
            Logger.e(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }
        setContentView(R.layout.activity_triptalk_mypage);
        // ButterKnife.bind must come before every use of the @BindView fields below.
        ButterKnife.bind(this);

        registerTransferReceiver();

        textMypage.setVisibility(View.INVISIBLE);
        offsetChangeListener = new TripTalkTopButton(top);
        viewBottomLine.setVisibility(View.VISIBLE);

        // Cached in upper case for the notice check; loadBasketCount reads the codes again on each
        // call.
        countryCode = getCountryCode().toUpperCase();
        languageCode = getLanguageCode().toUpperCase();

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        // The activity registers here as well as in onStart; the isRegistered check in onStart
        // keeps the first start from registering twice.
        EventBus.getDefault().register(this);
        setupOffsetListener();
        setupActionBar();
        attachScrollListeners();

        if (loginSession != null) {
            mbrNo = loginSession.getMbrNo();
        }
        Logger.i(TAG, "세션 MbrNo Home " + mbrNo);

        // Every request on this screen uses this client, built from the trip-talk Retrofit
        // instance before the first request is sent from onResume.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        // Styles only the list tab. With isPageChange false, neither the pager nor a fragment is
        // touched, which matters because the pager is not built yet.
        selectTab(listTabIndex, false);

        fabTop.setVisibility(View.GONE);
        textTitle.setText(getString(R.string.triptalk_myactivity));
        textNextBtn.setVisibility(View.GONE);
        textBackBtn.setVisibility(View.GONE);
        imageCandy.setVisibility(View.VISIBLE);

        // Jump-to-top shows the action bar, collapses the app bar, hides the shadow and scrolls
        // the visible page's list, then hides the button again.
        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.show();
                toolBar.setExpanded(false);
                imageTopShadow.setVisibility(View.GONE);
                // pageFragments is indexed by pager position, so this scrolls the page currently
                // on screen.
                pageFragments.get(viewPager.getCurrentItem()).scrollToTop();
                fabTop.setVisibility(View.GONE);
            }
        });

        toolBar.setExpanded(false);
        imageAlarm.setVisibility(View.VISIBLE);

        imageAlarm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // alarmType selects the tab the notify screen opens on.
                Intent i = new Intent(getApplicationContext(), TripTalkNotifyActivity.class);
                i.putExtra(TripTalkConstants.KEY_DEFAULT_NOTI_TAB, alarmType);
                startActivity(i);
            }
        });
        imageGuideBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), TripTalkGuideActivity.class);
                startActivity(i);
            }
        });
        btnLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TripTalkMyPageActivity.this, TripTalkMainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to the main activity if one is in the task,
                // closing the activities above it, including this one. The intent goes to that
                // instance instead of a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        imageCandy.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(TripTalkMyPageActivity.this, TripTalkMyCandyPageActivity.class);
                startActivity(intent);
            }

        });

        // The pager is built last, after the action bar is initialized.
        actionBar.initialize();
        setupViewPager();

    }

    /**
     * Unregistering the receiver again is harmless after the upload broadcast removed it, since
     * the field is then null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        unregisterTransferReceiver();
    }

    /**
     * A back key release records the deletion result first; the default handling runs afterwards.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 삭제 리스너 (이벤트 버스)
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onListDeleteSelect(DeletePositionEvent eventDeletePosition) {
        // The event item is cast to EventTripTalkMyActivityList, so an event carrying any other
        // item type throws ClassCastException here. The position is stored before the request
        // because deleteBoard reads it in its callback.
        EventTripTalkMyActivityList list = (EventTripTalkMyActivityList) eventDeletePosition.getItem();
        deletePosition = eventDeletePosition.getPosition();
        deleteBoard(list);
    }

    /**
     * Handles results from child screens, but only when an intent comes back with "resultData"
     * true. For requestCode 1009 with "resultDelContext", the bbc number is recorded for the
     * caller and removed from the visible page at once. In every refresh case the visible page
     * reloads half a second later, with the delete flag passed through to requestList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(TAG, "requestCode : " + requestCode + " , resultCode : " + resultCode);
        Logger.d(TAG,"data: " + data);
        if (data != null) {
            final boolean isRefresh = data.getBooleanExtra("resultData", false);
            final boolean resultDelContext = data.getBooleanExtra("resultDelContext", false);
            String bbcNo = data.getStringExtra("bbcno");
            Logger.d(TAG,"onActivityResult isRefresh: " + isRefresh);
            if (isRefresh) {
                if (requestCode == 1009 && resultDelContext) {
                    deletedBbcNos.add(bbcNo);
                    pageFragments.get(viewPager.getCurrentItem()).removeItemByBbcNo(bbcNo);
                }
                // The reload is delayed and guarded by isFinishing. Any exception from the
                // fragment call is only logged, so a failed reload leaves the list as it was.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageFragments != null) {
                            try {
                                if(!isFinishing()) {
                                    if (resultDelContext) {
                                        pageFragments.get(viewPager.getCurrentItem()).requestList(true);
                                    } else {
                                        pageFragments.get(viewPager.getCurrentItem()).requestList(false);
                                    }
                                }
                            } catch (Exception e) {
                                Logger.d(TAG,e.toString());
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Sends the delete for one post with the member number. On result code "0", and only when a
     * position was set, the local count drops by one, the bbc number joins the return list, the
     * count label is redrawn and the item leaves the visible page. Any other code shows the
     * delete-failed message; errors go to ErrorReporter with the R13 alert type.
     */
    private void deleteBoard(final EventTripTalkMyActivityList item) {
        SetEvtTripTalkBbDel deleteInfo = new SetEvtTripTalkBbDel();
        deleteInfo.makeParam(item.getBbcNo(), mbrNo);

        ApiRequest<CommonProcRslt> api = new ApiRequest<>(apiService.setEvtTripTalkBbDel(deleteInfo), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkMyPageActivity.this)) {
            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> r, Throwable t) { //개발자에러
                Logger.e(TAG, "requestgetSetEvtTripTalkBbDel onError response : " + r);
                String errorMessage = ErrorMessages.describeFailure(r, t);
                ErrorReporter.showErrorAlert(TripTalkMyPageActivity.this, ErrorReporter.AlertType.R13, errorMessage, call, t);
            }

            @Override
            public void onResponse(CommonProcRslt response) { //통신 요청 성공
                Logger.e(TAG, "requestgetSetEvtTripTalkBbDel response procRsltCd : " + response.getProcRslt().procRsltCd);
                String resultCd = response.getProcRslt().procRsltCd; // 0: 성공
                if (!TextUtils.isEmpty(resultCd) && resultCd.equals("0")) {
                    if (deletePosition != -1) {
                        Logger.e(TAG, "requestgetSetEvtTripTalkBbDel mDelPosition: " + deletePosition);
                        bbCount--;
                        deletedBbcNos.add(item.getBbcNo());
                        // The label here goes through PrefUtil.formatNumber rather than
                        // formatCount. Example: bbCount 12000 becomes 11999 and is shown as a
                        // plain formatted number, not "1.2만".
                        textMylistCount.setText(PrefUtil.formatNumber("" + bbCount));
                        // Removes the item by bbc number from whichever page is visible, not by
                        // deletePosition.
                        pageFragments.get(viewPager.getCurrentItem()).removeItemByBbcNo(item.getBbcNo());
                    }
                } else {
                    showMessage(getString(R.string.triptalk_delete_failed));
                }
            }

        }, this);
        addRequest(api);
        api.execute();
    }

    /**
     * Makes this the main activity's current context whenever it resumes. It then refreshes the
     * basket count and, unless finishing, the notice dot, so both are current after returning from
     * any child screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TripTalkMainActivity.mainContext != null)
            ((TripTalkMainActivity) TripTalkMainActivity.mainContext).currentContext = this;

        loadBasketCount();
        if(!isFinishing()) {
            loadNewAlarm();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, hence the check. onStop unregisters,
        // so events are received only between start and stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by OffsetBehavior.OnOffsetChangedListener; offset changes need no handling on this
     * screen.
     */
    @Override
    public void onOffsetChanged(float offset) {
    }

    /**
     * Starts the same camera-first permission chain as the add button, but without the
     * upload-in-progress check.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMyTripTalkAddPermission(SearchOpenEvent searchOpenEvent) {
        requestCameraPermission(11001);
    }

    /**
     * Waits one second so the fragments' recycler views exist, then hooks each page to the shared
     * scroll and fling delegators of the action-bar scroll behavior. By then pageFragments must
     * hold three entries whose getRecyclerView is non-null, or the runnable throws on the main
     * thread.
     */
    private void attachScrollListeners() {
        // 프래그먼트 생성 후 각 리사이클러뷰에 스크롤/플링 리스너 연결
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageFragments.get(0).getRecyclerView().addOnScrollListener(tripTalkPresenter.getScrollDelegator());
                pageFragments.get(0).getRecyclerView().setOnFlingListener(tripTalkPresenter.getFlingDelegator());
                pageFragments.get(1).getRecyclerView().addOnScrollListener(tripTalkPresenter.getScrollDelegator());
                pageFragments.get(1).getRecyclerView().setOnFlingListener(tripTalkPresenter.getFlingDelegator());
                pageFragments.get(2).getRecyclerView().addOnScrollListener(tripTalkPresenter.getScrollDelegator());
                pageFragments.get(2).getRecyclerView().setOnFlingListener(tripTalkPresenter.getFlingDelegator());
            }
        }, 1000);
    }

    /**
     * Adds three fragments in position order and wires each to tabActionListener. An offscreen
     * limit of 2 keeps all of them alive. The adapter's copies are read back into the named fields
     * and pageFragments, which keeps index, pager position and tab index aligned.
     */
    private void setupViewPager() {
        initTabKeys();
        tabAdapter = new TripTalkFragmentPagerAdapter(getSupportFragmentManager(), tabKeys);

        tabAdapter.addFragment(new TripMypageFragment().newInstance(0));
        tabAdapter.addFragment(new TripMypageFragment().newInstance(1));
        tabAdapter.addFragment(new TripMypageFragment().newInstance(2));

        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);

        contentFragment = (TripMypageFragment) tabAdapter.getFragment(0);
        likeFragment = (TripMypageFragment) tabAdapter.getFragment(1);
        commentFragment = (TripMypageFragment) tabAdapter.getFragment(2);


        contentFragment.setCallback(tabActionListener);
        likeFragment.setCallback(tabActionListener);
        commentFragment.setCallback(tabActionListener);

        pageFragments.add(contentFragment);
        pageFragments.add(likeFragment);
        pageFragments.add(commentFragment);
    }

    /**
     * Swipes land here. onPageSelected updates currentPage, then restyles the tab with
     * isPageChange false, so there is no second setCurrentItem and no reload. refreshTabSelection
     * then redraws the underline.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // 페이지 선택 시 탭 상태 갱신
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            if (position == 0) {
                selectTab(listTabIndex, false);
                refreshTabSelection();
            } else if (position == 1) {
                selectTab(likeTabIndex, false);
                refreshTabSelection();
            } else if (position == 2) {
                selectTab(commentTabIndex, false);
                refreshTabSelection();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Hides all three underlines and shows the one for currentPage; a value outside 0 to 2 leaves
     * none visible.
     */
    private void updateTabIndicator() {
        viewLine1.setVisibility(View.INVISIBLE);
        viewLine2.setVisibility(View.INVISIBLE);
        viewLine3.setVisibility(View.INVISIBLE);

        if (currentPage == 0) {
            viewLine1.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            viewLine2.setVisibility(View.VISIBLE);
        } else if (currentPage == 2) {
            viewLine3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like refreshTabSelection without the underline, except that any tab code other than
     * "B" or "R", including empty, selects the comment tab. A count above zero shows the add
     * button; the count string must be numeric, or Integer.valueOf throws.
     */
    private void updateTabSelection(EventTripTalkMyActivity content, String cnt) {
        textMyList.setSelected(false);
        textMyLike.setSelected(false);
        textComment.setSelected(false);

        textMylistCount.setSelected(false);
        textMylikeCount.setSelected(false);
        textMyrippleCount.setSelected(false);

        if (currentTab.equals("B")) {
            textMyList.setSelected(true);
            textMylistCount.setSelected(true);
        } else if (currentTab.equals("R")) {
            textMyLike.setSelected(true);
            textMylikeCount.setSelected(true);
        } else {
            textComment.setSelected(true);
            textMyrippleCount.setSelected(true);
        }

        if (cnt != null && Integer.valueOf(cnt) > 0) {
            imgAddBtn.setVisibility(View.VISIBLE);
        }

        updateCounts(content);
    }

    /**
     * Writes each non-empty count through formatCount. Only the post count is also stored, in
     * bbCount, for later deletes. A null or empty count leaves the old label text.
     */
    private void updateCounts(EventTripTalkMyActivity content) {
        if (content.getBbCnt() != null && !TextUtils.isEmpty(content.getBbCnt())) {
            textMylistCount.setText(formatCount(content.getBbCnt()));
            if (!TextUtils.isEmpty(content.getBbCnt()) && !content.getBbCnt().equals("")){
                bbCount = Integer.valueOf(content.getBbCnt());
            }
        }

        if (content.getCmntCnt() != null && !TextUtils.isEmpty(content.getCmntCnt())) {
            textMyrippleCount.setText(formatCount(content.getCmntCnt()));
            if (!TextUtils.isEmpty(content.getCmntCnt()) && !content.getCmntCnt().equals("")){
                int cmntCount = Integer.valueOf(content.getCmntCnt());
            }
        }
        if (content.getRecommCnt() != null && !TextUtils.isEmpty(content.getRecommCnt())) {
            textMylikeCount.setText(formatCount(content.getRecommCnt()));
            if (!TextUtils.isEmpty(content.getRecommCnt()) && !content.getRecommCnt().equals("")){
                int likeCount = Integer.valueOf(content.getRecommCnt());
            }
        }
    }

    /**
     * Restyles the labels and counts from currentTab, where an unknown code selects nothing, then
     * redraws the underline.
     */
    private void refreshTabSelection() {
        textMyList.setSelected(false);
        textMyLike.setSelected(false);
        textComment.setSelected(false);

        textMylistCount.setSelected(false);
        textMylikeCount.setSelected(false);
        textMyrippleCount.setSelected(false);

        if (currentTab.equals("B")) {
            textMyList.setSelected(true);
            textMylistCount.setSelected(true);
        } else if (currentTab.equals("R")) {
            textMyLike.setSelected(true);
            textMylikeCount.setSelected(true);
        } else if (currentTab.equals("C")) {
            textComment.setSelected(true);
            textMyrippleCount.setSelected(true);
        }

        updateTabIndicator();
    }

    /**
     * Called through VeldeDexController.OnRefreshBasketCount; writes the count into the action bar
     * when it exists.
     */
    @Override
    public void onRefreshBasketCount(int cnt) {
        if (actionBar != null) {
            actionBar.setBasketNumber(cnt);
        }
    }

    /**
     * Returns RESULT_OK with "resultData" true and the deleted bbc numbers under "del_List" when
     * anything was deleted, or RESULT_CANCELED with an empty intent otherwise, then finishes.
     * setResult has to come before finish for the caller to receive it.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        if (deletedBbcNos != null && deletedBbcNos.size() > 0) {
            intent.putExtra("resultData", true);
            intent.putStringArrayListExtra("del_List", (ArrayList<String>) deletedBbcNos);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * 현재 선택 탭을 선택
     *
     * @param tabIndex
     */
    public void selectTab(int tabIndex, boolean isPageChange) {
        // Clears only the tab labels; refreshTabSelection and updateTabSelection restyle the count
        // labels. Example: a click on the like tab passes (1, true), which sets currentTab to "R",
        // moves the pager to 1 and reloads likeFragment with requestList(false).
        textMyList.setSelected(false);
        textMyLike.setSelected(false);
        textComment.setSelected(false);

        if (tabIndex == listTabIndex) {
            textMyList.setSelected(true);
            currentTab = "B";
            if (isPageChange) {
                viewPager.setCurrentItem(0);
                if (contentFragment != null) {
                    if (!isFinishing()) {
                        contentFragment.requestList(false);
                    }
                }
            }
        } else if (tabIndex == likeTabIndex) {
            textMyLike.setSelected(true);
            currentTab = "R";
            if (isPageChange) {
                viewPager.setCurrentItem(1);
                if (likeFragment != null) {
                    if (!isFinishing()) {
                        likeFragment.requestList(false);
                    }
                }
            }
        } else if (tabIndex == commentTabIndex) {
            textComment.setSelected(true);
            currentTab = "C";
            if (isPageChange) {
                viewPager.setCurrentItem(2);
                if (commentFragment != null) {
                    if (!isFinishing()) {
                        commentFragment.requestList(false);
                    }
                }
            }
        }
    }

    /**
     * Gives the action bar the shared TripTalkTopButton so offset changes reach it.
     */
    private void setupOffsetListener() {
        actionBar.setOffsetChangeListener(offsetChangeListener);
    }

    /**
     * The scroll behavior takes the action bar, the shadow and the top button.
     * attachScrollListeners later reads its delegators, so this must run before that delayed
     * runnable.
     */
    private void setupActionBar() {
        tripTalkPresenter = new TripTalkActionBarScrollBehavior(actionBar, imageTopShadow, offsetChangeListener);
        final ActionBarEventHandler helper = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity activity, int actionBarId) {
                // Action bar ids: 101 closes without setting a result, 102 opens search, 103 goes
                // home, 104 opens the basket, and 105 opens my menu.
                switch (actionBarId) {
                    case 101:
                        TripTalkMyPageActivity.this.finish();
                        break;
                    case 102:
                        goBrandSearch(activity);
                        break;
                    case 103:
                        LanguageManager.restartHome(TripTalkMyPageActivity.this);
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
            public void onActionBarClick(int actionBarId) {
                helper.handleEvent(TripTalkMyPageActivity.this, actionBarId);
            }

            @Override
            public void onActionBarLongClick(int actionBarId) {

            }
        });
    }

    /**
     * 권한 요청
     *
     * @param requestCode
     * @param isShowDialog
     */
    public void requestPermission(String permission, int requestCode, boolean isShowDialog) {
        // Permission flow. Below API 23 permissions are granted at install, so this goes straight
        // to the library screen. If the permission is denied and a rationale should be shown, it
        // asks again, or shows the settings dialog when isShowDialog is set. If it is denied with
        // no rationale (never asked, or "don't ask again"), it asks again while
        // LotteApplication.firstRun is set. Otherwise it asks once per request code and shows the
        // settings dialog after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An already granted permission still goes through ActivityCompat.requestPermissions,
            // which reports the grant to onRequestPermissionsResult without a dialog, so the chain
            // moves on to the next permission.
            int checkedPermission = checkSelfPermission(permission);
            if (checkedPermission == PackageManager.PERMISSION_DENIED) {
                Logger.e(TAG, "checkedPermission : 권한 없다.");
                if (shouldShowRequestPermissionRationale(permission)) {

                    Logger.e(TAG, "checkedPermission : 거절만.");
                    if (isShowDialog) {
                        showPermissionRationale(requestCode, false);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                    }
                } else { // 거절(다음에 묻지 않음)
                    if (LotteApplication.firstRun) { // 최초 접속
                        Logger.e(TAG, "checkedPermission : 최초 접속");
                        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                    } else { // 다시 보지 않기 체크
                        Logger.e(TAG, "checkedPermission : 다시 보지 않기 체크");
                        if (!isShowDialog) {
                            // isFirstPermissionRequest records the request, so the system prompt
                            // is tried once per request code and later calls show the settings
                            // dialog. With isShowDialog true, this branch does nothing.
                            if (isFirstPermissionRequest(requestCode)) {
                                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                            } else {
                                showPermissionRationale(requestCode, false);
                            }
                        }
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), TripTalkLibraryActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Chains the three permissions. A camera grant (11001) asks for storage (11010), a storage
     * grant asks for the microphone (11009), and a microphone grant opens TripTalkLibraryActivity.
     * A denial or empty result at any step ends the chain with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(11010);
                }
                return;
            }
            case 11010: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestRecordAudioPermission(11009);
                }
                return;
            }
            case 11009: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getApplicationContext(), TripTalkLibraryActivity.class);
                    startActivity(intent);
                }
                return;
            }

            default: {
                return;
            }
        }
    }

    /**
     * Picks the dialog text by request code: camera, location, microphone or storage codes, with
     * 11014 overriding to the combined camera-and-storage text. An unlisted code leaves the
     * message empty.
     */
    private void showPermissionRationale(int requestCode, boolean isFirst) {
        Logger.e(TAG, "requestCode : " + requestCode);

        String message = "";
        // 카메라, 위치, 마이크, 저장소 권한 메시지 처리
        if (requestCode == 11001) {
            message = getResources().getString(R.string.permission_camera_msg_agree);
        } else if (requestCode == 11005) {
            message = getResources().getString(R.string.permission_location_msg_agree);
        } else if (requestCode == 11009) {
            message = getResources().getString(R.string.permission_mic_msg_agree);
        } else if (requestCode == 11004 || requestCode == 11010
                || requestCode == 11007 || requestCode == 11010
                || requestCode == 11015 || requestCode == 11016) {
            message = getResources().getString(R.string.permission_storage_msg_agree);
        }

        if (requestCode == 11014) {
            message = getResources().getString(R.string.permission_camera_storage_msg_agree);
        }

        showPermissionDialog(requestCode, isFirst, message);
    }

    /**
     * 해당 권한을 처음 요청하는지 확인하고, 처음이면 요청 기록을 저장
     *
     * @param reqCode
     * @return 처음 요청이면 true
     */
    public boolean isFirstPermissionRequest(int reqCode) {
        // Each known code has its own preference key. Any value other than "N" (case ignored)
        // counts as first: it is overwritten with "N" and true is returned, so only the first call
        // per code returns true. Codes without a key always return false.
        if (reqCode == 11001) {
            String isFirstCamera = PrefUtil.getString(this, "isFirstTripTalkCamera");
            if (!isFirstCamera.equalsIgnoreCase("N")) {
                PrefUtil.putString(this, "isFirstTripTalkCamera", "N");
                return true;
            }
        } else if (reqCode == 11010) {
            String isFirstCamera = PrefUtil.getString(this, "isFirstTripTalkExternalStorage");
            if (!isFirstCamera.equalsIgnoreCase("N")) {
                PrefUtil.putString(this, "isFirstTripTalkExternalStorage", "N");
                return true;
            }
        } else if (reqCode == 11011) {
            String isFirstCamera = PrefUtil.getString(this, "isFirstTripTalkExternalStorageShare");
            if (!isFirstCamera.equalsIgnoreCase("N")) {
                PrefUtil.putString(this, "isFirstTripTalkExternalStorageShare", "N");
                return true;
            }
        } else if (reqCode == 11009) {
            String isFirstRecordAudio = PrefUtil.getString(this, "isFirstTripTalkRecordAudio");
            if (!isFirstRecordAudio.equalsIgnoreCase("N")) {
                PrefUtil.putString(this, "isFirstTripTalkRecordAudio", "N");
                return true;
            }
        }
        return false;
    }

    /**
     * Two-button dialog: confirm opens the app settings with reqCode, and cancel runs no code
     * here.
     */
    private void showPermissionDialog(final int reqCode, final boolean isFirstPermission, String message) {
        CAlertDialog warningDialog = new CAlertDialog(this, message, getResources().getString(R.string.setting), getResources().getString(R.string.cancel), new OnDialogClickListener() {

            @Override
            public void onClickConfirm() {
                openAppSettings(reqCode);
            }

            @Override
            public void onClickCancel() {

            }

        });

        warningDialog.show();
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which the
     * empty catch absorbs. The field is set to null only when the unregister succeeds.
     */
    private void unregisterTransferReceiver() {
        if (transferReceiver != null) {
            try {
                unregisterReceiver(transferReceiver);
                transferReceiver = null;
            } catch (Exception e) {

            }
        }
    }
}
