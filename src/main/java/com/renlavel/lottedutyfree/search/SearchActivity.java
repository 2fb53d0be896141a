/*
 * Runs the search screen: a text field with debounced autocomplete, a four-tab pager of keyword
 * lists, a keyboard banner the user can hide for a day, voice and barcode entry, and keyword
 * submission. onCreate builds the Retrofit clients and starts the search-config, search-ad and
 * banner loads, but views are inflated only in setupView, which runs from the config request's
 * success callback. Typing and keyboard changes post Handler messages that refresh suggestions or
 * record the keyboard state. Tapped keywords arrive as ClickTarget events on EventBus, fly into
 * the field, then reach searchByKeyword, which either opens a link or hands results to
 * SearchResultActivity through SearchResultDataManager.
 */
package com.renlavel.lottedutyfree.search;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeSearchAdv;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.adapter.SearchAutoRecyclerAdapter;
import com.renlavel.lottedutyfree.search.adapter.SearchTypeFragmentAdapter;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.search.event.SearchTimeReporter;
import com.renlavel.lottedutyfree.search.helper.SearchTextHelper;
import com.renlavel.lottedutyfree.search.model.AutoWordCateMap;
import com.renlavel.lottedutyfree.search.model.AutoWordCateMapAdapter;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.model.RecentKeyword;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultList;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultDataManager;
import com.renlavel.lottedutyfree.search.result.data.SearchResult;
import com.renlavel.lottedutyfree.search.speech.SpeechPlaceholder;
import com.renlavel.lottedutyfree.search.view.BaseTabLayout;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.search.view.SearchFourTabLayout;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.ClickTarget;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchKeyword;
import com.renlavel.lottedutyfree.event.QueryParam;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity
    implements BaseTabLayout.OnTabSelectListener
{
    private final String tag = SearchActivity.class.getSimpleName();

    /**
     * linkHandled lets only the first ClickTarget that carries a view start the fly-in animation;
     * keywordSearching is true while a keyword search is under way and stops the text watcher from
     * asking for suggestions when the field is filled in code.
     */
    private boolean linkHandled, keywordSearching;

    /**
     * Hint text from the search-ad response; it is empty until loadSearchAdv succeeds.
     */
    private String defaultKeyword;
    /**
     * Link from the search-ad response, opened by onSearchSubmit when the field is empty.
     */
    private String connectUrl;
    /**
     * True when the intent brought a search_word; the text watcher then shows loading and asks for
     * suggestions at once, and loadAutoWords clears the flag once the response arrives.
     */
    private boolean hasIntentWord;
    /**
     * Read from the intent's BrandTab extra; it makes the brand tab open first without a scroll
     * animation and is cleared once used.
     */
    private boolean brandTabRequested;
    private String keyboardBannerCornerNo;
    /**
     * Preference key for the banner hide-until time, built per language code in onCreate.
     */
    private String bannerPrefKey;
    private String bannerImageUrl = "";
    private String bannerLinkUrl = "";
    /**
     * 1 while the layout listener sees the keyboard open and 0 once it sees it closed, set through
     * Handler messages 2 and 3; onKeyUp reads it together with keyboardVisible.
     */
    private int keyboardState;

    private InputMethodManager inputMethodManager;

    private List<RecentKeyword> recentKeywords;
    /**
     * Category and page size sent with every searchAll request.
     */
    private String searchCategory = "GOODS";
    private int pageSize = 24;

    /**
     * keyboardVisible is set when showKeyboard asks for the keyboard and cleared by hideKeyboard.
     * searchTabSelected is never set to true here, so searchByKeyword restarts the timing reporter
     * whenever location is enabled.
     */
    private boolean keyboardVisible, searchTabSelected = false;

    /**
     * Suggestion calls go through autoWordApi, built with its own Gson adapter; every other
     * request uses mainApi.
     */
    private MainApi autoWordApi;
    private MainApi mainApi;
    private Retrofit retrofit;
    private GsonBuilder typeAdapterRegistry;
    private SearchConfigResult searchListResponse;
    private SearchTypeFragmentAdapter pagerAdapter;
    private String defaultTab;
    private ArrayList<String> tabNames;

    /**
     * Window position the flying keyword label ends at, computed once in onSearchLinkInfo while
     * both are below 1.
     */
    private float targetX, targetY;
    private SearchTextHelper positionHelper;

    private SearchAutoRecyclerAdapter autoSearchAdapter;
    private String currentInput;

    /**
     * Cached in setupView: densityDpi picks the animation scale and statusBarHeight the vertical
     * target offset.
     */
    private int densityDpi;
    private int statusBarHeight;

    @BindView(R.id.fl_search_animation)
    FrameLayout layout; // animation layout

    @BindView(R.id.search_text)
    CustomEditText search_txt; // input text
    @BindView(R.id.search_clear_btn)
    ImageButton btn_text_clear; // input clear button

    @BindView(R.id.search_voice_btn)
    ImageButton btn_voice; // mic

    @BindView(R.id.search_barcode_btn)
    ImageButton btn_qr_code;

    @BindView(R.id.ll_search_another_container)
    LinearLayout search_box_container; // search layout

    @BindView(R.id.auto_search_recycler)
    BetterRecyclerView autoSearch_recycler;

    @BindView(R.id.keyboard_Banner)
    ImageView keyboard_Banner;
    @BindView(R.id.keyboard_Banner_cancel_Btn)
    ImageView keyboard_Banner_Btn;

    @BindView(R.id.tab_search)
    SearchFourTabLayout tabLayout;

    @BindView(R.id.search_pager)
    ViewPager viewPager;

    /**
     * Switches the field to bold while it has text and back to normal with the ad hint when
     * emptied, then schedules a suggestion refresh unless a keyword search is running.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (TextUtils.isEmpty(s)) {
                    search_txt.setTypeface(null, Typeface.NORMAL);
                    if (!TextUtils.isEmpty(defaultKeyword)) {
                        search_txt.setHint(AppUtils.toSpannedHtml(defaultKeyword));
                    }
                } else {
                    search_txt.setTypeface(null, Typeface.BOLD);
                }
            } catch (Exception e) {
                FileLogger.logErrorToFile(tag, e.toString());
            }
            // Kept for updateAutoSearch and loadAutoWords, which read the latest text rather than
            // the text at scheduling time.
            currentInput = s.toString();
            if (!keywordSearching) {
                // Text from the intent is refreshed with no delay and a loading dialog, because it
                // arrives in one piece rather than keystroke by keystroke.
                if (hasIntentWord) {
                    showLoading();
                    sendDelayedMessage(1, 0);
                } else {
                    // Each keystroke cancels the pending message 1 and posts a new one 500 ms out,
                    // so typing "abc" quickly sends one suggestion request for "abc". An emptied
                    // field updates at once to bring the keyword lists back.
                    if(!TextUtils.isEmpty(s)){
                        sendDelayedMessage(1, 500);
                    }else{
                        updateAutoSearch();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps the tab strip in step with swipes; selectNoEvent avoids calling onTabSelected back
     * into the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTabPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Message 1 refreshes suggestions; messages 2 and 3 record the keyboard as shown or hidden.
     * Messages come from sendDelayedMessage and are cleared in onStop and onDestroy.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message message)
        {
            super.handleMessage(message);
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    keyboardState = 1;
                } else if (what == 3) {
                    keyboardState = 0;
                }
            } else {
                updateAutoSearch();
            }
        }
    };

    public String getAutoWordBaseUrl()
    {
        return ServerUrls.getBaseUrl(this, true);
    }

    /**
     * Tab keys in pager order: the position of each key here is the page index that selectTab maps
     * it to.
     */
    private void initTabNames(){
        tabNames = new ArrayList<>();
        tabNames.add("lKeyword");
        tabNames.add("pKeyword");
        tabNames.add("rKeyword");
        tabNames.add("brandSearch");

    }

    /**
     * With text, it clears the suggestion list, hides the keyword lists, shows the suggestion
     * container and requests new words. Without text, it detaches the adapter and shows the
     * keyword lists again.
     */
    private void updateAutoSearch(){
        if (!TextUtils.isEmpty(this.currentInput)) {
            // setupView always attaches an adapter, so the creation branch only runs after the
            // empty-text branch has detached it.
            if (autoSearch_recycler.getAdapter() == null && autoSearchAdapter == null) {
                autoSearchAdapter = new SearchAutoRecyclerAdapter();
                autoSearch_recycler.setAdapter(autoSearchAdapter);
            } else {
                autoSearch_recycler.removeAllViews();
                autoSearch_recycler.invalidate();
            }
            btn_text_clear.setVisibility(View.VISIBLE);
            search_box_container.setVisibility(View.GONE);

            findViewById(R.id.search_contents_layout).setVisibility(View.GONE);
            findViewById(R.id.search_auto_container).setVisibility(View.VISIBLE);
            loadAutoWords();
        }else{
            autoSearch_recycler.removeAllViews();
            autoSearch_recycler.invalidate();
            autoSearch_recycler.setAdapter(null);
            if(autoSearchAdapter != null){
                autoSearchAdapter = null;
            }

            search_box_container.setVisibility(View.VISIBLE);
            btn_text_clear.setVisibility(View.GONE);

            findViewById(R.id.search_contents_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.search_auto_container).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the keyboard banner image URL from the cached home info: base URL + file path +
     * system file name of the first image of the first entry of the configured corner. The link
     * stays empty when that entry has none. The fields stay empty when any level is missing, and
     * showKeyboardBanner then shows nothing.
     */
    private void loadBannerInfo(){
        HomeInfoManager homeInfoManager = HomeInfoManager.getInstance();
        String dispImgBaseUrl = null;
        String contsImageUrl = "";
        String contsUrl = "";
        HomeInfo info = homeInfoManager.getHomeInfo();
        keyboardBannerCornerNo = LotteApplication.getInstance().getCornerInfo().getKeyboard_banner_corner_no();
        if(info != null) {
            dispImgBaseUrl = info.getDispImgBaseUrl();
            CommDispConrInfoRsltListItem result = info.getCommDispConrInfoRsltListItem(keyboardBannerCornerNo);
            if( result != null) {
                if(result.dispConrContInfoLst != null && result.dispConrContInfoLst.size() > 0) {
                    List<DispConrContImgInfoItem> imageInfo = result.dispConrContInfoLst.get(0).dispConrContImgInfoList;
                    if(imageInfo != null && imageInfo.size() > 0) {
                        //add img file path and sys file name
                        DispConrContImgInfoItem item = imageInfo.get(0);
                        contsImageUrl = dispImgBaseUrl + item.contsImgFilePathNm + item.contsImgSysFileNm;
                        if (item.contsLnkUrl != null) {
                            contsUrl = item.contsLnkUrl;
                        }
                        bannerImageUrl = contsImageUrl;
                        bannerLinkUrl = contsUrl;
                    }
                }
            }
        }
    }

    /**
     * Shows the banner and its close button only for a non-empty image URL; a tap posts the link
     * as a QueryParam event when there is one.
     */
    private void showKeyboardBanner(ImageRequestManager glideRequest, final String contsImageUrl, final String contsUrl) {
        if (!TextUtils.isEmpty(contsImageUrl)) {
            ImageRequestBuilder<Drawable> imageRequest = glideRequest.loadUrl(contsImageUrl);
            imageRequest.applyNoImage01();
            imageRequest.into(new DrawableImageViewTarget(keyboard_Banner));
            keyboard_Banner.setVisibility(View.VISIBLE);
            keyboard_Banner_Btn.setVisibility(View.VISIBLE);
            keyboard_Banner.setOnClickListener( v -> {
                if (!TextUtils.isEmpty(contsUrl)) {
                    EventBus.getDefault().post(new QueryParam(contsUrl));
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed at once rather than rebuilt, so this screen never runs
        // with restored state.
        if (savedInstanceState != null) {
            FileLogger.logErrorToFile(tag, "savedInstanceState is NOT null at finish");
            finish();
        } else {
            bannerPrefKey = "40thKeyboardBanner" + "/" + getLanguageCode();
            // initRetrofit must run first, because the two loads after it build their calls on
            // mainApi. loadBannerInfo runs synchronously here, so the banner fields are ready
            // before the config response calls setupView.
            initRetrofit();
            initTabNames();
            loadSearchAdv();
            loadSearchList();
            loadBannerInfo();
        }
    }

    /**
     * Clear, search, barcode, exit and voice buttons; the keyboard is hidden first in every case,
     * and the switch runs only when AppUtils.checkNetworkAndNotify returns false.
     */
    public void BtnClick(View v) { // click search and barcode search
        this.hideKeyboard();
        if (!AppUtils.checkNetworkAndNotify(this)) {
            switch (v.getId()) {
                case R.id.search_clear_btn:
                    this.search_txt.setText("");
                    return;
                case R.id.search_start_btn:
                    onSearchSubmit();
                    return;
                case R.id.search_barcode_btn:
                    requestPermissionCompat(Define.PERMISSION_QRCODE, Manifest.permission.CAMERA);
                    return;
                case R.id.search_exit_text:
                    finishWithTransition();
                    return;
                case R.id.search_voice_btn:
                    // For "zh" the phone-state permission is asked first;
                    // onRequestPermissionsResult then moves on to the microphone permission.
                    if (LotteApplication.language.equalsIgnoreCase("zh")) {
                        requestPermissionCompat(Define.PERMISSION_READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
                        return;
                    } else {
                        requestPermissionCompat(Define.PERMISSION_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Counts UTF-8 bytes minus one per character that encodes to more than two bytes, so each such
     * character counts as two. "abc" gives 3; 20 three-byte characters give 60 - 20 = 40, which
     * reaches the limit of 40, as do 40 ASCII characters. An encoding exception leaves the count
     * at 0 and the check passes.
     */
    private boolean isOverByteLimit(String keyword){
        int nKeywordLen = 0;
        int nByteLen = 0;
        try {
            nKeywordLen = countMultibyteChars(keyword);
            nByteLen = keyword.getBytes("UTF-8").length - nKeywordLen;
        } catch (UnsupportedEncodingException e) {
            FileLogger.logDebug(tag, "exception ="+e.toString());
        }

        if (nByteLen >= 40) {
            return true;
        }
        return false; //default
    }

    /**
     * Uses the platform default charset, which is UTF-8 on Android, so letters such as Hangul (3
     * bytes) count while ASCII (1 byte) does not.
     */
    private int countMultibyteChars(String text) {
        int count = 0;

        // get every character of string
        for (char c : text.toCharArray()) {
            // count characters taking more than two bytes
            if (String.valueOf(c).getBytes().length > 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * The trimmed text is searched, while the untrimmed input goes along as the second ClickTarget
     * value.
     */
    private void onSearchSubmit() {
        String input = search_txt.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            String text = input.trim();
            if(isOverByteLimit(text)){
                showAlert(getString(R.string.search_input_limited_20byte), false);
            }else if (TextUtils.isEmpty(text)) {
                showAlert(getString(R.string.search_not_input_keyword), true);
            }else{
                searchByKeyword(new ClickTarget(text,input));
            }
        }else{
            // An empty field opens the ad link, if the ad response gave one, and closes the
            // screen.
            if (!TextUtils.isEmpty(connectUrl)){
                onLinkEvent(new QueryParam(connectUrl));
                finishWithTransition();
            }else{
                showAlert(getString(R.string.search_not_input_keyword), true);
            }
        }
    }

    /**
     * The banner is hidden before the focus check; a null current focus throws inside the try and
     * is swallowed, leaving the keyboard as it is.
     */
    private void hideKeyboard(){
        try {
            findViewById(R.id.wrap_keyboard_banner).setVisibility(View.GONE);
            if (!(this.isFinishing() ||  inputMethodManager == null || getCurrentFocus().getWindowToken() == null)) {
                keyboardVisible = false;
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception ignored){
        }
    }

    /**
     * Fills the adapter with the suggestions and the text current when the response arrives. Both
     * success and failure dismiss the loading dialog that an intent-supplied word opened.
     */
    private void loadAutoWords(){
        if(autoWordApi != null) {
            autoWordApi.autoComplete(this.currentInput).enqueue(new retrofit2.Callback<AutoSearchList>() {
                @Override
                public void onResponse(retrofit2.Call<AutoSearchList> call, retrofit2.Response<AutoSearchList> response) {
                    AutoSearchList resultResponse;
                    resultResponse = response.body();
                    if(resultResponse != null){
                        if(autoSearchAdapter != null) {
                            autoSearchAdapter.setData(resultResponse, currentInput);
                            autoSearchAdapter.notifyDataSetChanged();
                        }
                    }
                    // The cursor hidden in setupSearchInput for intent text comes back here,
                    // placed after the last character.
                    if (hasIntentWord) {
                        hasIntentWord = false;
                        setCursorVisible(true);
                        int position = search_txt.getText().length();
                        search_txt.setSelection(position);
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(retrofit2.Call<AutoSearchList> call, Throwable t) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Must run only after the config response: setContentView and ButterKnife.bind happen here,
     * and all view fields stay null before that.
     */
    private void setupView(){
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        positionHelper = new SearchTextHelper();
        // Registered before setupSearchInput, so the search field's own touch listener set later
        // is kept.
        setTouchListenersRecursive(findViewById(R.id.layout_search));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tabLayout.setBoldUse(true);
        tabLayout.setOnSelectListener(this);

        glideRequests = ImageLoader.with(this);

        if(pagerAdapter != null) {
            pagerAdapter = null;
        }
        if(searchListResponse != null) {
            // The pager gets an adapter only when the config response was non-null. An offscreen
            // limit of 3 keeps all four tab pages alive.
            pagerAdapter = new SearchTypeFragmentAdapter(getSupportFragmentManager(), searchListResponse, tabNames);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        this.autoSearch_recycler.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.autoSearch_recycler.setLayoutManager(layoutManager);
        this.autoSearchAdapter = new SearchAutoRecyclerAdapter();
        this.autoSearch_recycler.setAdapter(autoSearchAdapter);
        setupSearchInput();

        // A voice extra starts the same permission chain as the voice button.
        if(getIntent().getBooleanExtra("voice", false)){
            if (LotteApplication.language.equalsIgnoreCase("zh")) {
                requestPermissionCompat(Define.PERMISSION_READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
            } else {
                requestPermissionCompat(Define.PERMISSION_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
            }
        }

        densityDpi = getDensityDpi();
        statusBarHeight = getStatusBarHeight();

        showKeyboardBanner(glideRequests, bannerImageUrl, bannerLinkUrl);

    }

    /**
     * mainApi uses the shared cached client. The suggestion client is built separately so its Gson
     * carries the AutoWordCateMap adapter.
     */
    private void initRetrofit(){
        mainApi = ApiClientFactory.getCachedRetrofit().create(MainApi.class);

        typeAdapterRegistry = new GsonBuilder();
        typeAdapterRegistry.registerTypeAdapter(AutoWordCateMap.class, new AutoWordCateMapAdapter());
        final Gson gsonConfigurable = typeAdapterRegistry.create();
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(getAutoWordBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create(gsonConfigurable));
        // suggestions are answered on the main thread, as Retrofit does by default on Android
        builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
        retrofit = builder.build();
        autoWordApi = retrofit.create(MainApi.class);
    }

    private void setupSearchInput(){
        // The hint is set here only if the ad response came back before the config response;
        // otherwise the text watcher sets it the next time the field is emptied.
        if (!TextUtils.isEmpty(defaultKeyword)) {
            search_txt.setHint(AppUtils.toSpannedHtml(defaultKeyword));
        }
        this.search_txt.addTextChangedListener(textWatcher);

        search_txt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the field itself, so the cursor still moves.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!keyboardVisible) {
                        showKeyboard();
                    }
                }
                return false;
            }
        });

        search_txt
            .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action submits; returning false keeps the default
                    // editor handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard();
                        onSearchSubmit();
                    }
                    return false;
                }
        });

        setupKeyboardListener();

        search_txt.requestFocus();
        final Intent intent = getIntent();
        final String searchWord = intent.getStringExtra("search_word");
        // Intent text switches straight to the suggestion view. setText fires the text watcher,
        // which requests suggestions at once because hasIntentWord is already true.
        if (!TextUtils.isEmpty(searchWord)) {
            hasIntentWord = true;
            this.btn_text_clear.setVisibility(View.VISIBLE);
            this.search_box_container.setVisibility(View.GONE);
            findViewById(R.id.search_auto_container).setVisibility(View.VISIBLE);
            this.search_txt.setText(searchWord);
            setCursorVisible(false);
        }else{
           findViewById(R.id.search_contents_layout).setVisibility(View.VISIBLE);
        }
        showKeyboard();
    }

    /**
     * Treats the keyboard as open when the root view is taller than the container by more than a
     * quarter of its height: a 2000 px root over a 1200 px container gives 800 > 500, so open.
     */
    private void setupKeyboardListener() {
        final View cl = findViewById(R.id.cl_search_container);
        cl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                int heightDiff = cl.getRootView().getHeight() - cl.getHeight();
                if (heightDiff > cl.getRootView().getHeight() / 4) {
                    sendDelayedMessage(2, 0L);
                    updateKeyboardBannerVisibility();
                } else {
                    sendDelayedMessage(3, 0L);
                    findViewById(R.id.wrap_keyboard_banner).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Unknown keys map to -1 and select nothing. Each case sets the tab without its event, then
     * moves the pager.
     */
    private void selectTab(final String key){
        int position = -1;
        switch (key) {
            case "lKeyword":
                position = 0;
                break;
            case "pKeyword":
                position = 1;
                break;
            case "rKeyword":
                position = 2;
                break;
            case "brandSearch":
                position = 3;
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                selectTabPosition(0);
                viewPager.setCurrentItem(0, true);
                break;
            case 1:
                selectTabPosition(1);
                viewPager.setCurrentItem(1, true);
                break;
            case 2:
                selectTabPosition(2);
                viewPager.setCurrentItem(2, true);
                break;
            case 3:
                selectTabPosition(3);
                // A brand tab requested by the intent jumps without scrolling. Clearing the flag
                // makes later brand selections scroll.
                viewPager.setCurrentItem(3, !brandTabRequested);
                if(brandTabRequested) {
                    brandTabRequested = false;
                }
                break;
        }
    }

    private void setCursorVisible(boolean visible) {
        if (this.isFinishing() || search_txt == null) return;
        try {

            search_txt.setCursorVisible(visible);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    private int getDensityDpi(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.densityDpi;
    }

    /**
     * Returns 0 when the platform dimension cannot be found; onSearchLinkInfo then takes its
     * small-status-bar branch.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Stores now plus one day, with the milliseconds dropped by the format and parse round trip,
     * as the time until which updateKeyboardBannerVisibility keeps the banner hidden.
     */
    @OnClick(R.id.keyboard_Banner_cancel_Btn)
    public void hideKeyboardBanner(){
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        long after = 0;
        try {
            after = fmt.parse(fmt.format(cal.getTime())).getTime();
            AppUtils.saveLong(getBaseContext(), bannerPrefKey, after);
        } catch (Exception e) {
            FileLogger.logInfo(tag, "Exception = "+e.toString());
        }
        findViewById(R.id.wrap_keyboard_banner).setVisibility(View.GONE);
    }

    private void loadSearchList()
    {
        // Read here because the success callback uses it after setupView.
        brandTabRequested = getIntent().getBooleanExtra("BrandTab", false);
        Boolean isMember = LotteApplication.getInstance().isLoggedIn();

        // The config request shows a loading dialog; logged-in users send "Y" and others "N".
        DataFetcher<SearchConfigResult> fetcher = new DataFetcher<>(
                mainApi.getAutoCompleteLayer(isMember ? "Y" : "N"),
                new LoadingCallback<SearchConfigResult>(LoadingDialog.create(this)) {

                    @Override
                    public void onSuccess(SearchConfigResult response) {
                        if(response != null) {
                            searchListResponse = response;
                            defaultTab = searchListResponse.getTabOrder();
                            if(searchListResponse.getRecentKeywordList() != null ){
                                recentKeywords = searchListResponse.getRecentKeywordList();
                            }
                        }else{
                            FileLogger.logErrorToFile(tag, "onResponse SearchList null");
                        }

                        // setupView runs even for a null response, so the screen opens without a
                        // pager adapter. The tab is picked after it because selectTab needs the
                        // bound views.
                        setupView();
                        if(TextUtils.isEmpty(defaultTab)){
                            // Fallback used when the response gives no tab order, or no response
                            // at all.
                            defaultTab = "pKeyword";
                        }
                        if(brandTabRequested) {
                            selectTab("brandSearch");
                        }else {
                            selectTab(defaultTab);
                        }
                    }

                    @Override
                    public void onError(Call<SearchConfigResult> call, Response<SearchConfigResult> response, Throwable t) {
                        String message = ErrorMessages.describeFailure(response, t);
                        PopupUtil.showErrorPopup(SearchActivity.this, PopupUtil.PageCode.S01, message, t);
                    }
                },
                this);
        addRequest(fetcher);
        fetcher.execute();
    }

    /**
     * Loads the hint and the link used for an empty submit. No dialog is shown, and errors leave
     * both fields unchanged.
     */
    private void loadSearchAdv()
    {
        DataFetcher<HomeSearchAdv> fetcher = new DataFetcher<>(
                mainApi.getSchwndwAdvInfo(),
                new LoadingCallback<HomeSearchAdv>() {

                    @Override
                    public void onSuccess(HomeSearchAdv response) {
                        if(response != null) {
                            defaultKeyword = !TextUtils.isEmpty(response.getSrchw()) ? response.getSrchw() : "";
                            connectUrl = !TextUtils.isEmpty(response.getCnctUrl()) ? response.getCnctUrl() : "";
                        }
                    }

                    @Override
                    public void onError(Call<HomeSearchAdv> call, Response<HomeSearchAdv> response, Throwable t) {

                    }
                },
                this);
        addRequest(fetcher);
        fetcher.execute();
    }

    /**
     * Opens the result screen and closes this one. The search response goes through the
     * SearchResultDataManager singleton, not the intent extras.
     */
    private void startSearchResult(String collection, String keyWord, String noTrimKeyword, String cateCode, String cateName, SearchResultList data) { // 검색 결과 화면으로 넘어감.

        Intent intent = new Intent(this, SearchResultActivity.class);
        if (!TextUtils.isEmpty(collection)) intent.putExtra("collection", collection);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("noTrimKeyword", noTrimKeyword);
        intent.putExtra("cateCode", cateCode);
        intent.putExtra("cateName", cateName);
        SearchResultDataManager.getInstance().setSearchResultList(data);
        startActivity(intent);
        finish();
    }

    /**
     * Closes this screen when a FinishEvent arrives, unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchFinish(FinishEvent placeholder) {
        // Also checked so a screen already closing does not finish a second time.
        if ((placeholder != null) && !isFinishing()) {
            finishWithTransition();
        }
    }

    /**
     * The "zh" voice button's phone state answer (11000): once granted, voice search goes on to
     * the microphone (checkPermissionSucssece), as the web screens do with that answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the phone-state answer is handled here; every other code gets only the super call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Define.PERMISSION_READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A grant posts SpeechPlaceholder, and checkPermissionSucssece receives it on the main
            // thread to ask for the microphone permission.
            EventBus.getDefault().post(new SpeechPlaceholder());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPermissionSucssece(SpeechPlaceholder placeholder) {
        requestPermissionCompat(Define.PERMISSION_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The word the voice dialog recognised (the dialog started by the voice button posts it) is
     * searched as a keyword without a view, like a tapped keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceSearchKeyword(VoiceSearchKeyword voiceKeyword) {
        // Goes through onSearchLinkInfo, whose branch depends on whether the target carries a
        // view.
        onSearchLinkInfo(new ClickTarget(voiceKeyword.keyword));
    }

    private void showAlert(String message, final boolean clearInput)
    {
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.alert_confirm), null);
        builder.create().show();
        // Clearing the field fires the text watcher, which brings the hint and keyword lists back.
        if (clearInput) {
            search_txt.setText("");
        }
    }

    /**
     * Refreshes the banner state first, shows the exit row if it is hidden, and requests the
     * keyboard only once views and the input manager exist.
     */
    private void showKeyboard() {
        updateKeyboardBannerVisibility();
        if (inputMethodManager != null) {
            if (search_txt != null) {
                if (!findViewById(R.id.search_exit_container).isShown()) {
                    findViewById(R.id.search_exit_container).setVisibility(View.VISIBLE);
                }
                keyboardVisible = true;
                inputMethodManager.showSoftInput(search_txt, 0);
            }
        }
    }

    /**
     * Shows the banner unless a stored time exists and is still ahead. Example: dismissed at
     * 10:00:00.500 one day, the stored time is 10:00:00 the next day; at 09:59 the banner stays
     * hidden, and from 10:00:00 it shows again and the key is removed.
     */
    private void updateKeyboardBannerVisibility() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long currSec = 0;
        long timeInSec = 0;
        try {
            // Formatting and parsing the current time drops milliseconds, matching the precision
            // of the stored time.
            currSec = fmt.parse(fmt.format(System.currentTimeMillis())).getTime();
            timeInSec = AppUtils.getDeviceInfoLong(getBaseContext(), bannerPrefKey, 0);

            if (timeInSec != 0 && currSec < timeInSec) {
                findViewById(R.id.wrap_keyboard_banner).setVisibility(View.GONE);
            } else {
                findViewById(R.id.wrap_keyboard_banner).setVisibility(View.VISIBLE);
                AppUtils.removePref(getBaseContext(), bannerPrefKey);
            }
        } catch (Exception e) {
            FileLogger.logInfo(tag, "Exception = "+e.toString());
        }
    }

    // Search Animation
    private void showKeywordAnimation(final ClickTarget clickTarget) {
        try {
            layout.removeAllViews();
            View clickView = clickTarget.getView();
            final TextView keywordView = new TextView(SearchActivity.this);
            keywordView.setTextSize(DisplayUtil.dpToPx(this, 5.0f));
            keywordView.setTextColor(Color.parseColor("#333333"));
            keywordView.setText(AppUtils.toSpannedHtml(clickTarget.getKey()));
            keywordView.setMaxLines(1);
            keywordView.setEllipsize(TextUtils.TruncateAt.END);
            keywordView.setBackgroundResource(R.drawable.search_keyword_anim_shape);
            keywordView.setGravity(Gravity.CENTER);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                   ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layout.addView(keywordView, layoutParams);
            Point location = positionHelper.getWindowLocation(clickView);

            float startX = location.x;
            // A selected target starts 17 dp further right.
            if (clickTarget.isSelected()) {
                startX += DisplayUtil.dpToPx(this, 17.0f);
            }

            // The start is raised by half the tapped view's height.
            float startY = location.y - (clickView.getHeight() / 2);

            final ValueAnimator animator = new ValueAnimator();
            animator.setIntValues(Color.parseColor("#333333"), Color.parseColor("#999999"));
            animator.setDuration(100l);
            animator.setEvaluator(new ArgbEvaluator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    keywordView.setTextColor((Integer)animation.getAnimatedValue());
                }
            });

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(100);

            float scaleFrom, scaleTo;
            // Screens above 480 dpi shrink the label from 1.0 to 0.8; others from 1.2 to 1.0.
            if(densityDpi > 480) {
                scaleFrom = 1.0f;
                scaleTo = 0.8f;
            }else {
                scaleFrom = 1.2f;
                scaleTo = 1.0f;
            }

            ScaleAnimation scaleAnimation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo);
            scaleAnimation.setDuration(300);

            TranslateAnimation translateAnimation = new TranslateAnimation(startX, targetX, startY, targetY);
            translateAnimation.setDuration(300);

            // The fade-out runs on the container after the move ends. Its start places the label
            // at the target, clears the container and fills the field; its end searches.
            AlphaAnimation finAlphaAnimation = new AlphaAnimation(1, 0);
            finAlphaAnimation.setDuration(100);

            finAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    keywordView.setY(targetY);
                    keywordView.setX(targetX);

                    layout.removeAllViews();
                    setCursorVisible(false);
                    search_txt.setText(clickTarget.getKey());
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchByKeyword(clickTarget);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            keywordView.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The color animator is never started; setting its play time to the 100 ms end
                    // gives the label its final grey at once. Setting keywordSearching here keeps
                    // the later setText from asking for suggestions.
                    animator.setCurrentPlayTime(100l);
                    keywordSearching = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.startAnimation(finAlphaAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }  catch (Exception e) {
            // Exceptions fall back to a direct search so a tap is never lost.
            layout.removeAllViews();
            searchByKeyword(clickTarget);
        }
    }

    /**
     * Searches with the target's key, category and type, then either opens the link of a URL
     * result or moves on to the result screen.
     */
    private void searchByKeyword(ClickTarget clickTarget) {
        // SearchTimeReporter is restarted only when location is enabled and no search tab is selected.
        if(!searchTabSelected && AppConfig.locationEnabled) {
            SearchTimeReporter.getInstance().start();
            SearchTimeReporter.getInstance().clear();

            SearchTimeReporter.getInstance().record("search.json API");
        }

        final String finalKey = clickTarget.getKey();
        final String finalNoTrimKeyword = clickTarget.getValueText();
        String cateCode = !TextUtils.isEmpty(clickTarget.getTitle()) ? clickTarget.getTitle() : "";
        String cateName = !TextUtils.isEmpty(clickTarget.getSubtitle()) ? clickTarget.getSubtitle() : "";
        String type = !TextUtils.isEmpty(clickTarget.getLabel()) ? clickTarget.getLabel() : "";

            // Both callbacks reset keywordSearching so typing drives suggestions again.
            DataFetcher<SearchResultList> fetcher = new DataFetcher<>(
                    mainApi.searchAll(finalKey, searchCategory, pageSize, "RANK/DESC", cateCode, type),
                        new LoadingCallback<SearchResultList>(LoadingDialog.create(this)) {

                            @Override
                            public void onError(Call<SearchResultList> call, Response<SearchResultList> response, Throwable t) {
                                keywordSearching = false;
                                String message = ErrorMessages.describeFailure(response, t);
                                PopupUtil.showErrorPopup(SearchActivity.this, PopupUtil.PageCode.S02, message, t);
                            }

                            @Override
                            public void onSuccess(SearchResultList response) {
                                keywordSearching = false;
            if(response != null && response.getSearchResult() != null && response.getSearchResult().getSearchResult() != null){

                SearchResult.SearchResult_Detail searchResultBody = response.getSearchResult().getSearchResult();

                if(searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null){
                    // Only the text before the first underscore is compared, so a collection such
                    // as "URL_X" counts as "URL".
                    String collection = searchResultBody.getCondition().getCollection().split("_")[0];
                    if (collection.equals("URL")) {
                        // A URL result opens the first row's link and closes the screen; with no
                        // rows or an empty link nothing happens and the screen stays.
                        if (!searchResultBody.getResult().getLotte().getData().isEmpty() && searchResultBody.getResult().getLotte().getData().get(0).getRows() != null) {
                            List<Row> productItems = searchResultBody.getResult().getLotte().getData().get(0).getRows();
                            if (productItems != null && productItems.size() > 0) {
                                String url = productItems.get(0).getCNCT_URL();
                                if (!TextUtils.isEmpty(url)) {
                                    saveRecentKeyword(finalKey);
                                    onLinkEvent(new QueryParam(url));
                                    finishWithTransition();
                                }
                            }
                        }
                    } else {
                        if(AppConfig.locationEnabled) {
                            SearchTimeReporter.getInstance().record("search.json API");
                        }

                        saveRecentKeyword(finalKey);
                        startSearchResult(collection, finalKey, finalNoTrimKeyword, cateCode, cateName, response);
                    }
                }
            }
            }
        }, this);
            addRequest(fetcher);
            fetcher.execute();
    }

    /**
     * Writes the recentSearchKeyword cookie with the new keyword first and earlier ones after it,
     * with its previous copies removed. For "b" with [a, b, c]: the list becomes [a, c] and the
     * value "b/a1*a/a1*c", which is then URL-encoded. The in-memory list loses the matches but
     * does not gain the new keyword.
     */
    private void saveRecentKeyword(String keyword) {
        String result = "";
        if (recentKeywords != null && recentKeywords.size() > 0) {
            List<RecentKeyword> removeItem = new ArrayList<>();
            for (RecentKeyword recentKeyword : recentKeywords) {
                if (keyword.equals(recentKeyword.getKeyWord())) {
                    removeItem.add(recentKeyword);
                }
            }
            recentKeywords.removeAll(removeItem);
            for (int i = 0; i < recentKeywords.size(); i++) {
                // The first item gets "/a1*" on both sides, so a single remaining item [a] gives
                // "b/a1*a/a1*".
                if(i == 0) {
                    result += "/a1*" + recentKeywords.get(i).getKeyWord() + "/a1*";
                }else if(i == recentKeywords.size() - 1){
                    result += recentKeywords.get(i).getKeyWord();
                }else{
                    result += recentKeywords.get(i).getKeyWord() + "/a1*";
                }
            }
            result = keyword + result;
            result = encodeUrl(result);
        } else {
            // With no earlier keywords, or none left after removal in the other branch, the value
            // is just the encoded keyword.
            result = encodeUrl(keyword);
        }
        // The cookie value gets CookieUtil.getExpiresString(30) appended.
        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "recentSearchKeyword",
                result + CookieUtil.getExpiresString(30));
    }

    /**
     * Returns "" if encoding throws, so the cookie would then hold only its expiry part.
     */
    private String encodeUrl(String url){

        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(url,"UTF-8");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return encodeUrl;
    }

    private void finishWithTransition() {
        // The dialog is dismissed before finish. The fade transition is applied right after
        // finish.
        dismissLoadingDialog();
        finish();
        overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    /**
     * The first target with a view animates; later ones with a view are ignored. Targets without a
     * view fill the field and search at once, with keywordSearching set first so no suggestion
     * request starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLinkInfo(ClickTarget clickTarget){
        if (!(linkHandled || clickTarget.getView() == null)) {
            linkHandled = true;
            // The target is worked out once, from the field's window position with integer
            // division. A field at (400, 300), with 1 dp = 3 px and a status bar under 100 px,
            // gives x = 200 + 3 = 203 and y = 100 + 9 = 109.
            if (targetX < 1.0f && targetY < 1.0f) {
                Point desPoint = positionHelper.getWindowLocation(search_txt);
                targetX = (desPoint.x / 2) + DisplayUtil.dpToPx(this, 1.0f);
                targetY = statusBarHeight > 100 ? (desPoint.y / 3) - DisplayUtil.dpToPx(this,3.0f) : (desPoint.y / 3) + DisplayUtil.dpToPx(this,3.0f);
            }
            layout.removeAllViews();
            showKeywordAnimation(clickTarget);
        } else {
            if (clickTarget.getView() == null) {
                keywordSearching = true;
                search_txt.setText(clickTarget.getKey());
                setCursorVisible(false);
                searchByKeyword(clickTarget);
            }
        }
    }

    /**
     * Every non-EditText view in the tree hides the keyboard on touch without consuming it; any
     * earlier touch listener on those views is replaced.
     */
    private void setTouchListenersRecursive(View v) {
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                setTouchListenersRecursive(innerView);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dropping pending messages means a debounced suggestion request scheduled before the stop
        // never runs.
        if(messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
            messageHandler.removeMessages(3);
        }
    }

    private void cancelMessages(int what) {
        if (messageHandler != null) {
            messageHandler.removeMessages(what);
        }
    }

    /**
     * The delay goes straight to sendEmptyMessageDelayed, which takes milliseconds, so 500 is half
     * a second. Cancelling first leaves at most one pending message per type.
     */
    private void sendDelayedMessage(int messageType, long delayInSeconds) {
        cancelMessages(messageType);
        if (messageHandler != null) {
            messageHandler.sendEmptyMessageDelayed(messageType, delayInSeconds);
        }
    }

    private void selectTabPosition(int position){
        tabLayout.selectNoEvent(position);
    }

    /**
     * A tab tap moves the pager, whose page listener then marks the tab without raising this event
     * again.
     */
    @Override
    public void onTabSelected(int position, TextView textView) {
        viewPager.setCurrentItem(position, true); // change page
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // BACK closes the screen only when neither flag reports the keyboard; otherwise it just
        // hides the keyboard. The event is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((!keyboardVisible)  && (keyboardState != 1)) { // keyboardState 1: keyboard shown
                finishWithTransition();
            } else {
                hideKeyboard();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
            messageHandler.removeMessages(3);
        }

        if(viewPager != null){
            if(pageChangeListener != null){
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
        }
    }
}
