/*
 * Runs the TripTalk search screen: one search field is shared by a three-page pager, and each page
 * keeps its own stored search text, which is swapped into the field on every page change. Besides
 * the startup search, searches start from the search button or the IME search action. Both sort
 * the text into a notice link, a fixed code string or a plain keyword. requestSearch's single
 * callback then fills the default lists, opens a notice detail or hands results to the current
 * page's fragment. List selections and link-info events arrive over EventBus. A link event flies a
 * keyword view into the field through animateKeywordView, KeywordAnimationListener and
 * KeywordAnimationEndRunnable, which share editX, editY, animating, fromLinkSearch and
 * pendingText.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.helper.SearchTextHelper;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkFragmentPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;
import com.renlavel.lottedutyfree.triptalk.fragment.search.TripTalkSearchPlaceFragment;
import com.renlavel.lottedutyfree.triptalk.fragment.search.TripTalkTagKeywordFragment;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.triptalk.ui.search.product.TripTalkSearchProductFragment;
import com.renlavel.lottedutyfree.triptalk.view.SearchTwoTabLayout;
import com.renlavel.lottedutyfree.search.view.SearchTabLayout;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TripTalk search screen with hashtag, place and product tabs.
 */
public class TriptalkSearchActivity extends BaseActivity2 implements SearchTabLayout.OnTabSelectListener {

    /**
     * Message codes for handler: HANDLER_MSG_TAGKEYWORD_SEARCH reruns the tag fragment search with
     * currentKeyword, while the other two set messageState to 1 or back to 0.
     */
    private static final int HANDLER_MSG_TAGKEYWORD_SEARCH = 1;
    private static final int HANDLER_MSG_TITLE_FOCUS = 2;
    private static final int HANDLER_MSG_TAGKEYWORD_SEARCH_RENEW = 3;

    static final String TAG = TripTalkReppleActivity.class.getSimpleName();
    @BindView(R.id.edit_search)
    CustomEditText editSearch;
    @BindView(R.id.text_back)
    ImageView textBack;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.imgbtn_delete_icon)
    ImageButton imgKeywordDelIcon;
    @BindView(R.id.search_start_btn)
    ImageButton searchStartBtn;
    @BindView(R.id.search_contents_layout)
    LinearLayout searchContentsLayout;
    @BindView(R.id.fl_search_animation)
    FrameLayout layout;

    @BindView(R.id.search_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_search)
    SearchTwoTabLayout tabLayout;
    @BindView(R.id.frame_touch)
    FrameLayout frameTouchCheckLayout;

    private InputMethodManager inputMethodManager;
    /**
     * Records whether this screen last asked the keyboard to show or hide; it starts true, so the
     * first back press hides the keyboard instead of closing the screen.
     */
    private boolean keyboardShown = true;
    private SearchTextHelper positionHelper;
    /**
     * Set to 1 by the title-focus message and to 0 by the renew message; while it is 1 the back
     * key only hides the keyboard.
     */
    private int messageState;
    /**
     * Last field text seen by the text watcher; it is not updated while pageSelecting or
     * fromLinkSearch is set, because the watcher returns early then.
     */
    private String currentKeyword;

    TripTalkTagKeywordFragment tagKeywordFragment;
    TripTalkSearchPlaceFragment placeFragment;
    TripTalkSearchProductFragment productFragment;
    /**
     * Stored text per page: tag for page 0, place for page 1, product for page 2, brand for any
     * other index. A search writes them, and a page change copies them back into the field.
     * tagSearchText is package-visible because KeywordAnimationEndRunnable empties it.
     */
    String tagSearchText = "";
    private String placeSearchText = "";
    private String productSearchText = "";
    private String brandSearchText = "";
    private String extraParam = "";
    private TripTalkFragmentPagerAdapter pagerAdapter;
    /**
     * Page keys in pager order, matched by the cases in selectTabByKey.
     */
    private ArrayList<String> keywords;

    private String siteCode;
    private String userId;
    private boolean isLoading;
    /**
     * Sent as strings in each search request, so the server receives "1" and "51"; nothing in this
     * class changes them.
     */
    private int pageNo = 1;
    private int pageSize = 51;
    /**
     * Target of the keyword fly-in: animateKeywordView sets them and KeywordAnimationListener
     * reads them when the animation ends.
     */
    float editX;
    float editY;

    /**
     * True while a page change writes the field from code, so the text watcher skips those writes.
     * It is set by onTabSelected and onPageSelected. It is cleared on any scroll-state change, a
     * back tap or an editor action.
     */
    private boolean pageSelecting = false;
    /**
     * Copied from each SearchLinkInfoEvent; when set, a place, product or brand selection in
     * openCollect empties the field after opening the collection screen.
     */
    private boolean clearAfterSelect = false;
    /**
     * Blocks a second fly-in while one runs; cleared by KeywordAnimationEndRunnable, an animation
     * cancel or onResume.
     */
    boolean animating;
    /**
     * Set for link events from the brand, place, product or hashtag views; while true the text
     * watcher ignores changes and animateKeywordView keeps the field text.
     */
    boolean fromLinkSearch = false;
    /**
     * Adds a 25dp start offset to the fly-in for hashtag links.
     */
    private boolean isHashLink = false;
    /**
     * Field text saved by KeywordAnimationListener before a link keyword replaces it; onResume
     * writes it back once.
     */
    String pendingText = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_MSG_TAGKEYWORD_SEARCH:
                    searchTagKeyword();
                    break;
                case HANDLER_MSG_TITLE_FOCUS:
                    // While messageState is 1 the back key hides the keyboard even when
                    // keyboardShown is false.
                    messageState = 1;
                    break;
                case HANDLER_MSG_TAGKEYWORD_SEARCH_RENEW:
                    messageState = 0;
                    break;
                default:
                    break;
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance is not reused; it is closed instead.
        if(savedInstanceState != null) {
            Logger.e(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        // The API service has to exist before the first search below. userId comes from the
        // country code and siteCode from the language code, both upper-cased, and requestSearch
        // sends both.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        // Pairs with the unregister in onDestroy; the two subscribers below are delivered on the
        // main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        userId = getCountryCode().toUpperCase();
        siteCode = getLanguageCode().toUpperCase();
        initViews();
        // All stored texts are still empty, so this first search lands in the default branch of
        // the response handler and fills the three pages' default lists.
        search(TripTalkConstants.TYPE_HASHTAG, "");

    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed in every case. With the keyboard shown or messageState
                // at 1 it only hides the keyboard; otherwise it closes the screen through
                // prepareFinish.
                if (keyboardShown || messageState == 1) {
                    Logger.e(TAG, "###### onKeyUp hideKeyboard : ");
                    hideKeyboard();
                } else {
                    closeActivity();
                }

                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);

    }


    @SuppressLint("ClickableViewAccessibility") private void setupTouchCheck() {
        // Any touch on the frame hides the keyboard; returning false leaves the touch unconsumed.
        frameTouchCheckLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }


    private void initKeywords() {
        // The order pKeyword, rKeyword, iKeyword matches the order in which initViews adds
        // fragments, so index 0 is hashtag, 1 place and 2 product.
        keywords = new ArrayList<>();
        keywords.add("pKeyword");
        keywords.add("rKeyword");
        keywords.add("iKeyword");
    }


    @SuppressWarnings("deprecation")
    private void initViews() {
        setContentView(R.layout.activity_triptalk_search);
        ButterKnife.bind(this);

        positionHelper = new SearchTextHelper();

        setupTouchCheck();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This sets a no-op editor-action listener; the listener set further down replaces it,
        // since a TextView keeps only one.
        setupEditSearch();
        tabLayout.setBoldUse(true);
        tabLayout.setOnSelectListener(this);
        if (pagerAdapter != null)
        {
            pagerAdapter = null;
        }
        initKeywords();
        pagerAdapter = new TripTalkFragmentPagerAdapter(getSupportFragmentManager(), keywords);
        // Fragments are added in the same order as keywords; the getFragment(0), (1) and (2) casts
        // below depend on that order.
        pagerAdapter.addFragment(TripTalkTagKeywordFragment.newInstance("pKeyword"));
        pagerAdapter.addFragment(TripTalkSearchPlaceFragment.newInstanceWithSearchType("pKeyword"));
        pagerAdapter.addFragment(TripTalkSearchProductFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers all three pages, so each page stays created while off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(pageChangeListener);

        tagKeywordFragment = (TripTalkTagKeywordFragment) pagerAdapter.getFragment(0);
        placeFragment = (TripTalkSearchPlaceFragment) pagerAdapter.getFragment(1);
        productFragment = (TripTalkSearchProductFragment) pagerAdapter.getFragment(2);

        textBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Logger.e(TAG, "textBack is isKeyboardShow : "+ keyboardShown);
                // Closing goes through the current page's fragment; any index other than 0 to 2
                // does nothing.
                pageSelecting = false;
                if (viewPager.getCurrentItem() == 0)
                {
                    if(tagKeywordFragment != null)
                    {
                        tagKeywordFragment.finishActivity();
                    }
                }
                else if (viewPager.getCurrentItem() == 1)
                {
                    if(placeFragment != null)
                    {
                        placeFragment.finishActivity();
                    }
                }
                else if (viewPager.getCurrentItem() == 2)
                {
                    if(productFragment != null)
                    {
                        productFragment.closeActivity();
                    }
                }
            }
        });

        searchStartBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strKeyword = editSearch.getText().toString();
                if (!TextUtils.isEmpty(strKeyword))
                {
                    // Text wrapped in '@' is a notice link. "@123@" splits into ["", "123"],
                    // passes the length check and searches notices from board number "123". With
                    // "@a@b@" only "a" is used. "@@" splits to an empty array and falls through to
                    // a plain search.
                    String[] array = strKeyword.split("@");
                    if(strKeyword.charAt(0)=='@' && strKeyword.charAt(strKeyword.length()-1)==('@') && array.length> 1) {
                        if (viewPager.getCurrentItem() == 0)
                        {
                            tagSearchText = strKeyword;
                        }
                        else if (viewPager.getCurrentItem() == 1)
                        {
                            placeSearchText = strKeyword;
                        }
                        else if (viewPager.getCurrentItem() == 2)
                        {
                            productSearchText = strKeyword;
                        } else
                            brandSearchText = strKeyword;
                        search(TripTalkConstants.TYPE_BOARD_NOTICE, array[1]);
                    }
                    else if(strKeyword.equals("*#19800214#*"))
                    {
                        // The fixed code string toggles TripTalkConstants.isFirstMbrnoCheck and
                        // shows the matching toast. It saves the new value under "bbcno",
                        // broadcasts the hide action and closes the screen without searching.
                        if (TripTalkConstants.isFirstMbrnoCheck) {
                            TripTalkConstants.isFirstMbrnoCheck = false;
                            Toast.makeText(TriptalkSearchActivity.this, getString(R.string.triptalk_search_number_inactive_noti), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            TripTalkConstants.isFirstMbrnoCheck = true;
                            Toast.makeText(TriptalkSearchActivity.this, getString(R.string.triptalk_search_number_active_noti), Toast.LENGTH_SHORT).show();

                        }
                        editSearch.setText("");
                        PrefUtil.putBoolean(TriptalkSearchActivity.this.getApplicationContext(), "bbcno", TripTalkConstants.isFirstMbrnoCheck);
                        Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.hideBbcNo");
                        TriptalkSearchActivity.this.sendBroadcast(intent);
                        hideKeyboard();
                        closeActivity();
                    }
                    else if (viewPager.getCurrentItem() == 0)
                    {
                        // A plain keyword is stored for the current page and searched with that
                        // page's type and no start board number: pages 0, 1 and 2 map to hashtag,
                        // place and item, and any other index maps to board.
                        tagSearchText = editSearch.getText().toString();
                        search(TripTalkConstants.TYPE_HASHTAG, "");
                    }
                    else if (viewPager.getCurrentItem() == 1)
                    {
                        placeSearchText = editSearch.getText().toString();
                        search(TripTalkConstants.TYPE_PLACE, "");
                    }
                    else if (viewPager.getCurrentItem() == 2)
                    {
                        productSearchText = editSearch.getText().toString();
                        search(TripTalkConstants.TYPE_ITEM, "");
                    } else
                    {
                        brandSearchText = editSearch.getText().toString();
                        search(TripTalkConstants.TYPE_BOARD, "");
                    }

                }
                else
                {
                    // Empty text never reaches a search; the alert sends focus back to the field
                    // instead.
                    showEmptyKeywordAlert();
                }
            }
        });

        imgKeywordDelIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // setText("") runs the text watcher first, which clears the current page's results
                // but keeps its stored text unless pageSelecting or fromLinkSearch is set.
                // clearKeyword(true) then empties the stored text as well.
                editSearch.setText("");
                clearKeyword(true);
            }
        });


        // Starts on the hashtag page and puts its still-empty stored text into the field.
        selectTabByKey("pKeyword");


        // Replaces the listener from setupEditSearch. The search action repeats the search
        // button's sorting but hides the keyboard first; returning false leaves the action
        // unconsumed.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {

                // Any editor action ends a pending page-change guard, so later typing reaches the
                // text watcher again.
                pageSelecting = false;
                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_SEARCH:

                        if (TextUtils.isEmpty(editSearch.getText()))
                        {
                            showEmptyKeywordAlert();
                        }
                        else
                        {
                            hideKeyboard();
                            String strKeyword = editSearch.getText().toString();
                            if (!TextUtils.isEmpty(strKeyword))
                            {
                                String[] array = strKeyword.split("@");
                                // Same notice-link test as the search button: the text must begin
                                // and end with '@' and split into at least two parts.
                                if(strKeyword.charAt(0)=='@' && strKeyword.charAt(strKeyword.length()-1)==('@') && array.length> 1) {
                                    if (viewPager.getCurrentItem() == 0)
                                    {
                                        tagSearchText = strKeyword;
                                    }
                                    else if (viewPager.getCurrentItem() == 1)
                                    {
                                        placeSearchText = strKeyword;
                                    }
                                    else if (viewPager.getCurrentItem() == 2)
                                    {
                                        productSearchText = strKeyword;
                                    } else
                                        brandSearchText = strKeyword;
                                    search(TripTalkConstants.TYPE_BOARD_NOTICE, array[1]);
                                }
                                else if(strKeyword.equals("*#19800214#*"))
                                {
                                    if (TripTalkConstants.isFirstMbrnoCheck) {
                                        TripTalkConstants.isFirstMbrnoCheck = false;
                                        Toast.makeText(TriptalkSearchActivity.this, getString(R.string.triptalk_search_number_inactive_noti), Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        TripTalkConstants.isFirstMbrnoCheck = true;
                                        Toast.makeText(TriptalkSearchActivity.this, getString(R.string.triptalk_search_number_active_noti), Toast.LENGTH_SHORT).show();

                                    }
                                    editSearch.setText("");
                                    PrefUtil.putBoolean(TriptalkSearchActivity.this.getApplicationContext(), "bbcno", TripTalkConstants.isFirstMbrnoCheck);
                                    Intent intent = new Intent("com.renlavel.lottedutyfree.triptalk.hideBbcNo");
                                    TriptalkSearchActivity.this.sendBroadcast(intent);
                                    hideKeyboard();
                                    closeActivity();
                                }
                                else if (viewPager.getCurrentItem() == 0)
                                {
                                    tagSearchText = editSearch.getText().toString();
                                    search(TripTalkConstants.TYPE_HASHTAG, "");
                                }
                                else if (viewPager.getCurrentItem() == 1)
                                {
                                    placeSearchText = editSearch.getText().toString();
                                    search(TripTalkConstants.TYPE_PLACE, "");
                                }
                                else if (viewPager.getCurrentItem() == 2)
                                {
                                    productSearchText = editSearch.getText().toString();
                                    search(TripTalkConstants.TYPE_ITEM, "");
                                } else
                                {
                                    brandSearchText = editSearch.getText().toString();
                                    search(TripTalkConstants.TYPE_BOARD, "");
                                }

                            }
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    private void searchTagKeyword()
    {
        if (tagKeywordFragment != null)
        {
            tagKeywordFragment.updateSearchMode(currentKeyword);
        }
    }

    /**
     * Skipped once the activity is finishing. The dialog cannot be cancelled by back or an outside
     * touch. Its confirm button refocuses the field and shows the keyboard.
     */
    private void showEmptyKeywordAlert()
    {
        if (!isFinishing())
        {
            androidx.appcompat.app.AlertDialog.Builder ab = new androidx.appcompat.app.AlertDialog.Builder(TriptalkSearchActivity.this);
            ab.setMessage(getResources().getString(R.string.triptalk_empty_search_keyword));
            ab.setPositiveButton(getResources().getString(R.string.alert_confirm), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    editSearch.requestFocus();
                    if (editSearch != null)
                    {
                        showKeyboard();
                    }
                }
            });
            final Dialog alert = ab.create();
            alert.setCancelable(false);
            alert.show();
        }
    }


    // Opens the collection screen for the selected list item
    final void openCollect(ListSelectEvent e)
    {
        // Picks the collection search type from the ids the event carries. With no product or
        // brand number it is a hashtag search, unless both place id and place name are set. Then
        // it is a place search, and the keyword is sent as the address too. A product number wins
        // over a brand number; a brand selection sends mbrNo and brndNo as a board search.
        if (e != null) {
            // An empty keyword opens nothing, but fromLinkSearch is still cleared below; a null
            // event changes nothing.
            if (!TextUtils.isEmpty(e.getKeyword()))
            {
                if (e.getPrdNo() == null && e.getBrndNo() == null)
                {
                    if (TextUtils.isEmpty(e.getPlaceId()) || TextUtils.isEmpty(e.getPlaceName()))
                    {
                        Intent intent = new Intent(getApplicationContext(), TripTalkCollectActivity.class);

                        intent.putExtra("search_keyword", e.getKeyword());
                        intent.putExtra("search_type", TripTalkConstants.TYPE_HASHTAG);
                        startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(getApplicationContext(), TripTalkCollectActivity.class);

                        intent.putExtra("search_keyword", e.getKeyword());
                        intent.putExtra("search_address", e.getKeyword());
                        intent.putExtra("search_type", TripTalkConstants.TYPE_PLACE);
                        startActivity(intent);
                        // clearAfterSelect empties the field at most once and is reset here; the
                        // hashtag branch above leaves it unchanged.
                        if (clearAfterSelect)
                        {
                            editSearch.setText("");
                        }
                        clearAfterSelect = false;
                    }

                }
                else
                {
                    boolean isProduct = e.getPrdNo() != null;
                    Intent intent = new Intent(getApplicationContext(), TripTalkCollectActivity.class);
                    intent.putExtra("search_keyword", e.getKeyword());
                    if (isProduct)
                    {
                        intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                        intent.putExtra("search_prdNo", e.getPrdNo());
                    }
                    else
                    {
                        intent.putExtra("mbrNo", e.getMbrNo());
                        intent.putExtra("search_brndNo", e.getBrndNo());
                        intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                    }

                    startActivity(intent);
                    if (clearAfterSelect)
                    {
                        editSearch.setText("");
                    }
                    clearAfterSelect = false;
                }
            }
            fromLinkSearch = false;
        }
    }

    /**
     * type picks the server search mode; pageStartBbcNo is empty except for notice links, where it
     * is the board number taken from the "@…@" text.
     */
    private void search(String type, String pageStartBbcNo)
    {
        requestSearch(type, pageStartBbcNo, false);
    }


    private void requestSearch(String type, String pageStartBbcNo, boolean isEdit)
    {

        EvtTripTalkBbSearchData newsData = new EvtTripTalkBbSearchData();

        // Only the product and brand pages send a product name, while the hashtag and place texts
        // are sent in their own fields whatever page is current.
        String prdNm = "";
        if(viewPager.getCurrentItem() == 2)
        {
            prdNm = productSearchText;
        }
        else if(viewPager.getCurrentItem() == 3)
        {
            prdNm = brandSearchText;
        }

        newsData.makeParam(
                userId
                , siteCode
                , type
                , pageNo + ""
                , pageSize + ""
                , tagSearchText
                , placeSearchText
                , prdNm
                , extraParam
                , pageStartBbcNo
        );

        Gson gson = new Gson();

        Logger.e(TAG, "triptalk/GetEvtTripTalkBbSearchList.json, : "+ gson.toJson(newsData).toString());


        // The callback receives a loading dialog, and addRequest registers the request before
        // execute starts it.
        ApiRequest<EvtTripTalkList> request = new ApiRequest<>(apiService.searchTripTalkBoards(newsData),
                new DefaultCallback<EvtTripTalkList>(LoadingDialog.create(TriptalkSearchActivity.this)) {
                    @Override
                    public void onError(retrofit2.Call<EvtTripTalkList> call, retrofit2.Response<EvtTripTalkList> response, Throwable t) {
                        // The error alert is skipped once the activity is finishing; isLoading is
                        // reset either way.
                        String p = ErrorMessages.describeFailure(response, t);
                        if (!isFinishing()) {
                            ErrorReporter.showError(TriptalkSearchActivity.this, ErrorReporter.AlertType.R20, p, call, t);
                        }
                        isLoading = false;

                    }

                    @Override
                    public void onResponse(EvtTripTalkList data) {

                        // A null at any level of the response, or a process result code other than
                        // "0", is treated as no result; confirming the alert closes the screen.
                        if(data == null || data.getEvtTripTalkDtoList() == null ||  data.getEvtTripTalkDtoList().getProcRslt() == null || data.getEvtTripTalkDtoList().getProcRslt().procRsltCd == null ||!data.getEvtTripTalkDtoList().getProcRslt().procRsltCd.equals("0"))
                        {
                            if (!isFinishing())
                            {
                                showAlertWithListener(getString(R.string.triptalk_search_empty_noti), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }
                        else
                        {
                            EvtTripTalkList.EvtTripTalkListRsltResDTO resDTO = data.getEvtTripTalkDtoList();

                            // Among the shown callers only the onCreate search has every stored
                            // text empty, because the others store non-empty text before
                            // searching; this branch fills each page's default list.
                            if (TextUtils.isEmpty(tagSearchText) && TextUtils.isEmpty(placeSearchText) && TextUtils.isEmpty(productSearchText) && TextUtils.isEmpty(brandSearchText))
                            {
                                tagKeywordFragment.setHashtags(resDTO.getEvtTripTalkHashtagExpMgmtList());
                                placeFragment.setDefaultPlaces(resDTO.getEvtTripTalkPlrtyPlcSumList());
                                productFragment.showDefaultList(resDTO.getEvtTripTalkSgstPrdList());
                            }
                            else if (type.equals(TripTalkConstants.TYPE_BOARD_NOTICE) && resDTO.getEvtTripTalkBbSearchList()!=null)
                            {
                                // The detail screen opens for the first result's bbcNo, passed
                                // under the key "1000". The field, tag and place texts and link
                                // mode are then reset and the pager returns to the hashtag page.
                                // An empty list or a missing bbcNo does nothing.
                                List<EvtTripTalkBbSearchList> noticeResults = resDTO.getEvtTripTalkBbSearchList();
                                if(!noticeResults.isEmpty() && noticeResults.get(0).getBbcNo() != null)
                                {
                                    Intent intent = new Intent(TriptalkSearchActivity.this, TripTalkDetailActivity.class);
                                    intent.putExtra("1000", noticeResults.get(0).getBbcNo());
                                    startActivity(intent);
                                    editSearch.setText("");
                                    tagSearchText = "";
                                    placeSearchText = "";
                                    fromLinkSearch = false;
                                    if (clearAfterSelect)
                                    {
                                        clearAfterSelect = false;
                                    }

                                    tagKeywordFragment.clearTagResults();
                                    placeFragment.clearSearchResults();
                                    viewPager.setCurrentItem(0,false);

                                }
                            }
                            else
                            {
                                // Results go to the page that is current when the response
                                // arrives, not necessarily the page that sent the request; any
                                // index other than 0 to 2 drops them.
                                switch (viewPager.getCurrentItem()) {
                                    case 0:
                                        tagKeywordFragment.showSearchResults(resDTO.getEvtTripTalkBbSearchList());
                                        break;
                                    case 1:
                                        placeFragment.setSearchResults(resDTO.getEvtTripTalkBbSearchList());
                                        break;
                                    case 2:
                                        productFragment.showSearchResult(resDTO.getEvtTripTalkBbSearchList());
                                        break;
                                    default:
                                        break;
                                }

                            }


                            // isLoading is reset only on this success path and in onError.
                            isLoading = false;
                        }

                    }
                }, this);
        addRequest(request);
        request.execute();
    }



    private void closeActivity() {
        prepareFinish();
        finish();
    }


    /**
     * Clears the current page's result list, and bClear also empties that page's stored text. The
     * watcher passes false, so the stored text still returns on the next page switch; the delete
     * icon passes true. The brand index has no fragment to clear.
     */
    private void clearKeyword(boolean bClear) {

        if (viewPager.getCurrentItem() == 0)
        {
            if (bClear)
            {
                tagSearchText = "";
            }
            if(tagKeywordFragment != null) {
                tagKeywordFragment.clearTagResults();
            }

        }
        else if (viewPager.getCurrentItem() == 1)
        {
            if (bClear)
            {
                placeSearchText = "";
            }
            if(placeFragment != null) {
                placeFragment.clearSearchResults();
            }
        }
        else if (viewPager.getCurrentItem() == 2)
        {
            if (bClear)
            {
                productSearchText = "";
            }
            if(productFragment != null) {
                productFragment.clearResults();
            }
        }
        else
        {
            if (bClear)
            {
                brandSearchText = "";
            }
        }
    }

    private void setupEditSearch() {

        editSearch.addTextChangedListener(searchTextWatcher);
        editSearch.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // ACTION_DOWN reopens the keyboard when this screen last hid it; returning false
                // lets the field still take the touch.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!keyboardShown) {
                        showKeyboard();
                    }
                }
                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        editSearch.requestFocus();

    }

    /**
     * Selects the tab without its event, moves the pager, then restores that page's stored text;
     * an unknown key does nothing.
     */
    private void selectTabByKey(String key)
    {
        switch (key) {
            case "pKeyword":
                selectTab(0);
                viewPager.setCurrentItem(0,true);
                editSearch.setText(tagSearchText);
                break;
            case "rKeyword":
                selectTab(1);
                viewPager.setCurrentItem(1,true);
                editSearch.setText(placeSearchText);
                break;
            case "iKeyword":
                selectTab(2);
                viewPager.setCurrentItem(2,true);
                editSearch.setText(productSearchText);
                break;
            case "bKeyword":
                selectTab(3);
                viewPager.setCurrentItem(3,true);
                editSearch.setText(brandSearchText);
                break;

            default:
                break;
        }
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Returns early during link searches and page switches, because those write the field
            // from code; currentKeyword then keeps its previous value.
            if(fromLinkSearch)
            {
                return;
            }
            if(pageSelecting)
            {
                return;
            }
            try {
                // Emptying the field hides the delete icon, resets the typeface and clears the
                // current page's results, but clearKeyword(false) keeps its stored text.
                if (TextUtils.isEmpty(s)) {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                    editSearch.setTypeface(null, Typeface.NORMAL);
                    clearKeyword(false);
                } else {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

            currentKeyword = s.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Does nothing once the activity is finishing or the field is unbound; an exception from the
     * call is logged rather than thrown.
     */
    private void setCursorVisibleSafe(boolean visible) {
        if (!isFinishing() && editSearch != null) {
            try {
                editSearch.setCursorVisible(visible);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public void onTabSelected(int tabPosition, TextView tab) {

        Logger.e(TAG, "###### onTabSelected : " + tabPosition);
        // The flag is set before the pager moves so the setText in onPageSelected skips the text
        // watcher; onPageScrollStateChanged clears it again.
        pageSelecting = true;
        viewPager.setCurrentItem(tabPosition,true);
    }

    private void selectTab(int tabPosition) {
        tabLayout.selectNoEvent(tabPosition);
    }


    private void hideKeyboard() {
        try {
            // keyboardShown is cleared just before the hide call; an exception thrown by the check
            // skips both and is only logged.
            if (!isFinishing() && inputMethodManager != null && getCurrentFocus().getWindowToken() != null) {
                keyboardShown = false;
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Logger.logException("", "", e);
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Each page restores its own stored text. Leaving the place page after searching "beach"
        // and coming back puts "beach" back with the cursor at its end and the delete icon shown;
        // an empty text hides the icon. pageSelecting is set first so these writes skip the text
        // watcher.
        @Override public void onPageSelected(int position) {
            pageSelecting = true;
            selectTab(position);
            if (position == 0)
            {
                editSearch.setText(tagSearchText);
                if(TextUtils.isEmpty(tagSearchText))
                {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                }
                else
                {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                    Selection.setSelection(editSearch.getText(), editSearch.length());
                }
            }
            else if (position == 1)
            {
                editSearch.setText(placeSearchText);
                if(TextUtils.isEmpty(placeSearchText))
                {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                }
                else
                {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                    Selection.setSelection(editSearch.getText(), editSearch.length());
                }
            }
            else if (position == 2)
            {
                editSearch.setText(productSearchText);
                if(TextUtils.isEmpty(productSearchText))
                {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                }
                else
                {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                    Selection.setSelection(editSearch.getText(), editSearch.length());
                }
            } else
            {
                editSearch.setText(brandSearchText);
                if(TextUtils.isEmpty(brandSearchText))
                {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                }
                else
                {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                    Selection.setSelection(editSearch.getText(), editSearch.length());
                }
            }

        }

        // Any scroll-state change, including the settle to idle, ends the page-change guard.
        @Override public void onPageScrollStateChanged(int state) {
            pageSelecting = false;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelect(ListSelectEvent e) {
        // Delivered on the main thread, so openCollect can start activities and edit the field
        // directly.
        openCollect(e);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLinkInfo(SearchLinkInfoEvent e) {
        // A missing source view maps to NO_ID and so to the default case; the flags below are set
        // even when the event is not animated.
        int viewId = e.getSourceView() != null ? e.getSourceView().getId() : View.NO_ID;
        switch (viewId) {
            case R.id.brand_constraint:
            case R.id.place_constraint:
            case R.id.product_constraint:
                fromLinkSearch = true;
                isHashLink = false;
                break;
            case R.id.constraint_hash:
                fromLinkSearch = true;
                isHashLink = true;
                break;
            default:
                fromLinkSearch = false;
                break;
        }
        if (e.isClearAfterSelect()) {
            clearAfterSelect = true;
        } else {
            clearAfterSelect = false;
        }
        // An event with a source view that arrives while a fly-in runs is ignored apart from the
        // flag updates above.
        if (!animating && e.getSourceView() != null) {
            animating = true;
            layout.removeAllViews();
            animateKeywordView(e);
        } else if(e.getSourceView() == null) {
            // No source view to animate from: show the keyword directly
            editSearch.setText(e.getKeyword());
            setCursorVisibleSafe(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting here lets a link event animate again after the user returns to this screen.
        animating = false;
        // The saved text comes back only when the field is not empty, and is then cleared so it is
        // restored at most once.
        if (!TextUtils.isEmpty(pendingText) && editSearch != null && !TextUtils.isEmpty(editSearch.getText())) {
            editSearch.setText(pendingText);
            pendingText = "";
        }
    }

    private void showKeyboard() {
        if(inputMethodManager != null && editSearch != null) {
            // The flag is set before the request, whether or not the keyboard appears.
            keyboardShown = true;
            inputMethodManager.showSoftInput(editSearch, 0);
        }
    }

    /**
     * Builds a keyword view in the overlay at the tapped view's window position and moves it to
     * the search box over 500 ms; KeywordAnimationListener completes the hand-off.
     */
    private void animateKeywordView(SearchLinkInfoEvent e) {
        float start_x;
        float start_y;
        try {
            // Outside link mode the field is emptied first; in link mode its text stays so
            // KeywordAnimationListener can save it into pendingText.
            if(!fromLinkSearch)
            {
                editSearch.setText("");
            }
            editX = editSearch.getX();
            start_x = 0;
            start_y = 0;
            layout.removeAllViews();
            View parentView = e.getSourceView();
            View tagView;
            // The event's tag view gives the start point when present, otherwise the source view
            // itself.
            if(e.getTagView() != null)
            {
                tagView = e.getTagView();
            }
            else
            {
                tagView = parentView;
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.triptalk_search_keyword_view, null);

            layout.addView(view, params);

            TextView tv = layout.findViewById(R.id.text_hash_keyword);
            tv.setText(e.getKeyword());

            // Start y is the tag view's window y. Start x is its window x unless the event gives a
            // non-zero startX.
            Point point = positionHelper.getWindowLocation(tagView);
            start_x = 0;
            start_y = point.y;
            start_x = point.x;

            ValueAnimator colorAnimation = new ValueAnimator();
            Point editPoint = positionHelper.getWindowLocation(editSearch);
            Point editBoxPoint = positionHelper.getWindowLocation(llSearch);

            // The target x is the search box's window x, replacing the field x read above, and the
            // target y is a fixed 7dp.
            editX = editBoxPoint.x;
            editY = DisplayUtil.dpToPx(TriptalkSearchActivity.this, 7.0F);
            if (e.getStartX() != 0) {
                start_x = e.getStartX();
            }


            // Hashtag links start further to the right
            if(fromLinkSearch && isHashLink)
            {
                // Example with 1dp equal to 2px: a start x of 120 becomes 170.
                start_x = start_x + DisplayUtil.dpToPx(TriptalkSearchActivity.this, 25.0F);
            }

            Logger.e(TAG, "alphaAnimation1 onAnimationStart edit_x : editSearch.getX() : " + editX
                    + "textview width :  "
                    + tv.getWidth()
                    + " pointEdit x: " + editPoint.x + " pointEdit  y: " + editPoint.y);

            TranslateAnimation t = new TranslateAnimation(start_x, editX, start_y, editY);
            t.setDuration(300);


            // The view starts 19dp above the tag's window y. It then slides to editX and editY.
            // The inner TextView goes to the listener, which pins it there when the animation
            // ends.
            view.setY(start_y -DisplayUtil.dpToPx(TriptalkSearchActivity.this, 19.0F)) ;
            view.setX(start_x) ;
            view.animate()
                    .translationX(editX)
                    .translationY(editY).setListener(new KeywordAnimationListener(this, tv, e))
                    .setDuration(500).start();

        } catch (Exception ex) {
            // On any failure the overlay is emptied and no listener is attached, so the field
            // keeps whatever text it had.
            layout.removeAllViews();

            return;
        }

    }

}
