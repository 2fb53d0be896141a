/*
 * Lets the user search places by keyword and returns the chosen place to the calling screen as an
 * activity result. A search starts from the search button or the keyboard's search action. It
 * passes an empty check and a banned-word check, then requestPlaceSearch calls the place search
 * API and feeds the result to the embedded TripTalkSearchPlaceFragment. A SearchLinkInfoEvent
 * re-runs lastQuery with the stored nextPageToken to load the next page, and a ListSelectEvent
 * ends the screen with the selection. A Handler and a layout listener track whether the soft
 * keyboard is open, so Back closes the keyboard before the screen.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.google.place.GooglePlaceResponse;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkChangeData;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;
import com.renlavel.lottedutyfree.triptalk.fragment.search.TripTalkSearchPlaceFragment;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.util.ErrorReporter.AlertType;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TriptalkAddSearchPlaceActivity extends BaseActivity2 {

    private static final String logTag = TripTalkReppleActivity.class.getSimpleName();

    @BindView(R.id.text_back) ImageView textBack;
    @BindView(R.id.text_back_btn) TextView textBackBtn;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_next_btn) TextView textNextBtn;
    @BindView(R.id.image_alarm) ImageView imageAlarm;
    @BindView(R.id.image_new_alarm) ImageView imageNewAlarm;
    @BindView(R.id.toolbar) LinearLayout toolbar;
    @BindView(R.id.ll_search) LinearLayout llSearch;
    @BindView(R.id.edit_search) CustomEditText editSearch;
    @BindView(R.id.imgbtn_delete_icon) ImageButton imgKeywordDelIcon;
    @BindView(R.id.search_start_btn) ImageButton searchStartBtn;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.cl_search_container) ConstraintLayout clSearchContainer;
    private FragmentTransaction fragmentTransaction;
    /**
     * Empty means the next request is a fresh first-page search. Otherwise it holds the token for
     * the following page, sent together with lastQuery.
     */
    private String nextPageToken = "";
    private String keyword;
    private boolean isKeyboardShown;
    private InputMethodManager inputMethodManager;
    /**
     * Query of the most recent request, reused for later pages so that text typed but not
     * submitted doesn't change what is paged.
     */
    private String lastQuery;
    TripTalkSearchPlaceFragment searchPlaceFragment;


    private ApiService tripTalkApi;
    /**
     * 1 when the layout listener judged the keyboard open and 0 otherwise; it is set only through
     * handler messages 2 and 3.
     */
    private int keyboardState;
    private boolean isPaging = false;
    /**
     * True while a request is in flight. It blocks load-more requests in onSearchLinkInfo and is
     * mirrored to the fragment through setLoadingMore.
     */
    private boolean isSearching = false;
    private boolean isLastPage = false;
    /**
     * Incremented by each request. Callbacks compare it with their captured value, so a response
     * to request 3 that arrives after request 4 started is ignored.
     */
    private int searchSeq = 0;
    private TripTalkChangeData changeData = new TripTalkChangeData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once instead of rebuilding, so none of the setup below
        // runs for it.
        if (savedInstanceState != null) {
            Logger.e(logTag, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        tripTalkApi = Http.getRetrofitTripTalk().create(ApiService.class);

        // Registration here delivers ListSelectEvent and SearchLinkInfoEvent on the main thread
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);

        initViews();
    }

    /**
     * Case-insensitive substring test of the current input against every NAME_VARIANTS entry; for
     * example, input "abc store" matches an entry "ABC". Returns false only when no entry matches.
     */
    private boolean containsBannedWord() {
        String query = editSearch.getText().toString();

        for (String banned : TripTalkConstants.NAME_VARIANTS) {
            if (query.toUpperCase().contains(banned.toUpperCase())) {
                return true;
            }
        }

        return false;
    }

    private void showEmptyKeywordMessage() {
        if (!isFinishing()) {
            showMessage(getString(R.string.triptalk_empty_search_keyword));
        }
    }

    private void showOverQueryLimitMessage() {
        if (!isFinishing()) {
            showMessage(getString(R.string.triptalk_google_place_max_noti));
        }
    }

    /**
     * Any exception, including one from a null current focus, is swallowed here. isKeyboardShown
     * is cleared only when a hide request is actually sent.
     */
    private void hideKeyboard() {
        try {
            if (!isFinishing()) {
                if (inputMethodManager != null && getCurrentFocus().getWindowToken() != null) {
                    isKeyboardShown = false;
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The content view must be set before ButterKnife.bind and before the container lookup, since
     * both read views from that layout.
     */
    private void initViews() {

        setContentView(R.layout.activity_triptalk_place_search);
        ButterKnife.bind(this);

        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        textTitle.setText(R.string.triptalk_place);

        // Every non-EditText view under the container hides the keyboard when touched.
        setupTouchToHideKeyboard(findViewById(R.id.cl_search_container));


        // Fetched before setupSearchInput, whose touch listener and focus request go through
        // showKeyboard and hideKeyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setupSearchInput();

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        TripTalkSearchPlaceFragment tripTalkSearchFragment = new TripTalkSearchPlaceFragment();
        // The instance kept and added is the one returned by newGooglePlaceInstance, not the one
        // constructed on the line above.
        searchPlaceFragment = (TripTalkSearchPlaceFragment) tripTalkSearchFragment.newGooglePlaceInstance();

        fragmentTransaction.add(R.id.fragment_container, searchPlaceFragment);
        fragmentTransaction.commit();


        // Empty input only shows a message, and banned input clears the list without a request.
        // Any other input starts a fresh first-page search.
        searchStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editSearch.getText())) {
                    showEmptyKeywordMessage();
                } else {
                    hideKeyboard();
                    if (!TextUtils.isEmpty(editSearch.getText())) {
                        if (!containsBannedWord()) {
                            // Clearing the token makes requestPlaceSearch treat this as a new
                            // search with the full-screen loader instead of a page append.
                            nextPageToken = "";

                            // API 호출
                            requestPlaceSearch(editSearch.getText().toString());
                        } else {
                            nextPageToken = "";
                            // Hands the fragment null data as a non-paging result, the same call
                            // used when a search finds nothing.
                            searchPlaceFragment.onGooglePlaceDataChange(null, false);
                        }

                    }
                }
            }
        });

        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TriptalkAddSearchPlaceActivity.this.finish();
            }
        });

        imgKeywordDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
                // Dropping the token also stops load-more events from paging until a new search
                // runs.
                nextPageToken = "";
            }
        });
    }

    private void removeHandlerMessage(int msgState) {
        if (handler != null) {
            handler.removeMessages(msgState);
        }
    }

    /**
     * Runs one search. An empty nextPageToken means a first page with the full-screen loader and
     * isPaging false; a set token means a follow-on page with isPaging true. Both callbacks drop
     * stale responses through requestSeq and then clear isSearching.
     */
    private void requestPlaceSearch(String query) {

        isSearching = true;
        searchPlaceFragment.setLoadingMore(isSearching);
        lastQuery = query;
        final int requestSeq = ++searchSeq;
        if (TextUtils.isEmpty(nextPageToken)) {
            showDefaultLoading();
            isPaging = false;
        } else {
            isPaging = true;
        }
        ApiRequest<GooglePlaceResponse> request = new ApiRequest<>(tripTalkApi.searchPlaces(query, nextPageToken), new DefaultCallback<GooglePlaceResponse>() {
            @Override
            public void onError(Call<GooglePlaceResponse> call, Response<GooglePlaceResponse> response, Throwable t) {
                if (requestSeq != searchSeq) {
                    return;
                }

                if (searchPlaceFragment != null && !isFinishing()) {
                    searchPlaceFragment.hideBottomLoading();
                }

                isSearching = false;
                searchPlaceFragment.setLoadingMore(isSearching);

                hideLoading();

                // A failed follow-on page keeps the results already shown and raises no alert.
                // Only a failed first page clears the list and reports the error.
                if (isPaging) {
                    return;
                }

                searchPlaceFragment.onGooglePlaceDataChange(null, isPaging);

                String msg = ErrorMessages.describeFailure(response, t);
                AlertType alert = AlertType.R23;
                // The alert callback sends the alert code together with the failed call and its
                // throwable.
                ErrorReporter.showAlert(TriptalkAddSearchPlaceActivity.this, alert, msg, (context) -> {
                    context.sendErrorMessage(alert.getCode(), call, t);
                    isSearching = false;
                });

            }

            @Override
            public void onResponse(GooglePlaceResponse result) {
                if (requestSeq != searchSeq) {
                    return;
                }
                if (searchPlaceFragment != null && !isFinishing()) {
                    searchPlaceFragment.hideBottomLoading();
                }


                Logger.e(logTag, "requestGetGoogelPlaceSearch response getPredictions : " + result);
                // The quota status only adds a message; the response still goes through the normal
                // handling below.
                if (!TextUtils.isEmpty(result.getStatus())) {
                    if (result.getStatus().equals("OVER_QUERY_LIMIT")) {
                        showOverQueryLimitMessage();
                    }
                }
                isSearching = false;
                searchPlaceFragment.setLoadingMore(isSearching);

                Logger.e(logTag, "requestGetGoogelPlaceSearch response mPlaceData : " + result.getPlaceData());
                // An empty page while paging marks the end of the list and leaves the shown
                // results untouched, skipping the data update.
                if (isPaging && (result.getPlaceData() == null || result.getPlaceData().size() == 0)) {
                    isLastPage = true;
                    nextPageToken = "";
                    searchPlaceFragment.setEndOfList(isLastPage);
                    return;
                }

                // A non-empty token from the response means more pages exist. It is stored for the
                // next SearchLinkInfoEvent; otherwise the list is marked ended.
                if (!TextUtils.isEmpty(result.getNextPageToken())) {
                    isLastPage = false;
                    nextPageToken = result.getNextPageToken();
                    searchPlaceFragment.setEndOfList(isLastPage);
                } else {
                    isLastPage = true;
                    nextPageToken = "";
                    searchPlaceFragment.setEndOfList(isLastPage);
                }

                // isPaging tells the fragment whether this result follows an earlier page; null
                // signals that no places came back.
                if (result.getPlaceData() == null || result.getPlaceData().size() == 0) {
                    searchPlaceFragment.onGooglePlaceDataChange(null, isPaging);
                } else {
                    Logger.e(logTag, "requestGetGoogelPlaceSearch response onGooglePlaceDataChange : ");
                    searchPlaceFragment.onGooglePlaceDataChange(result, isPaging);
                }

                if (!isFinishing()) {
                    hideLoading();
                }
            }
        }, this);
        addApiRequest(request);
        request.execute();
    }

    private void closeActivity() {
        hideLoading();

        finish();
    }

    /**
     * Removing any queued message of the same kind first means repeated layout passes leave at
     * most one pending.
     */
    private void sendHandlerMessageDelayed(int msgState, long delayMillis) {
        removeHandlerMessage(msgState);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(msgState, delayMillis);
        }
    }

    /**
     * Message 1 re-runs the search on the current text. Messages 2 and 3 record the keyboard as
     * open or closed for onKeyUp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    requestPlaceSearch(editSearch.getText().toString());
                    break;
                case 2:
                    keyboardState = 1;
                    break;
                case 3:
                    keyboardState = 0;
                    break;
            }
        }
    };

    private void setupSearchInput() {
        editSearch.addTextChangedListener(this.textWatcher);
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN && !isKeyboardShown) {
                    showKeyboard();
                }
                // Returning false lets the EditText still handle the touch normally after the
                // keyboard is requested.
                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(editSearch.getText())) {
                        showEmptyKeywordMessage();
                    } else {
                        hideKeyboard();
                        if (!TextUtils.isEmpty(editSearch.getText())) {
                            // Same flow as the search button.
                            if (!containsBannedWord()) {
                                nextPageToken = "";
                                // API 호출
                                requestPlaceSearch(editSearch.getText().toString());
                            } else {
                                nextPageToken = "";
                                searchPlaceFragment.onGooglePlaceDataChange(null, false);
                            }
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        watchKeyboardVisibility();

        editSearch.requestFocus();
    }

    // Treats the keyboard as shown when the root view is more than a quarter taller than the container
    private void watchKeyboardVisibility() {
        final View container = findViewById(R.id.cl_search_container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 2000 px root and a 1400 px container give a 600 px difference, above
                // 500, so the keyboard counts as open. A zero delay still posts through the
                // handler rather than setting keyboardState directly.
                int heightDiff = container.getRootView().getHeight() - container.getHeight();
                if (heightDiff > (container.getRootView().getHeight() / 4)) {
                    sendHandlerMessageDelayed(2, 0);
                } else {
                    sendHandlerMessageDelayed(3, 0);
                }
            }
        });
    }

    private void showKeyboard() {
        if ((inputMethodManager != null) && (editSearch != null)) {
            isKeyboardShown = true;
            inputMethodManager.showSoftInput(editSearch, 0);
        }
    }

    /**
     * Walks the view tree depth-first, and ViewGroups get the listener too. EditTexts are skipped
     * so that tapping the search field doesn't close the keyboard, and returning false lets
     * touches reach their normal handlers.
     */
    private void setupTouchToHideKeyboard(View container) {
        if (!(container instanceof EditText)) {
            container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    hideKeyboard();
                    return false;
                }
            });
        }
        if (container instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) container).getChildCount(); i++) {
                View innerView = ((ViewGroup) container).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    /**
     * Shows the clear button only while the field has text and records the latest text in keyword.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                if (TextUtils.isEmpty(charSequence)) {
                    editSearch.setTypeface(null, Typeface.NORMAL);
                } else {
                    editSearch.setTypeface(null, Typeface.NORMAL);
                }

                if (!TextUtils.isEmpty(charSequence)) {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                } else {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.e(logTag, e.toString());
            }

            keyword = charSequence.toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Errors from removing the fragment or unregistering are logged, not thrown, so
     * super.onDestroy is still reached.
     */
    @Override
    protected void onDestroy() {
        try {
            if (fragmentTransaction != null) {
                fragmentTransaction.remove(searchPlaceFragment);
            }

            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Logger.e(logTag, e.toString());
        }

        super.onDestroy();
    }

    /**
     * Back is handled on key up and consumed. If either the touch flag or the layout-based state
     * says the keyboard is open, Back only hides it; otherwise the loader is dismissed and the
     * screen closes.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (((isKeyboardShown) || (this.keyboardState == 1))) {
                hideKeyboard();
            } else {
                closeActivity();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Wraps the selected item in a new TripTalkChangeData, returns it under "search_result" with
     * "resultData" true and RESULT_OK, then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelect(ListSelectEvent event) {
        changeData = new TripTalkChangeData();
        changeData.setSearchListSelectData(event);

        Intent intent = new Intent();
        intent.putExtra("resultData", true);
        intent.putExtra("search_result", changeData);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Load-more trigger that runs only when no request is in flight and a next-page token exists.
     * It reuses lastQuery so the new page matches the shown results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLinkInfo(SearchLinkInfoEvent searchLinkInfoEvent) {
        if (!isSearching && !TextUtils.isEmpty(nextPageToken)) {
            searchPlaceFragment.showBottomLoading();

            requestPlaceSearch(lastQuery);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
