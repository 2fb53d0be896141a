/*
 * Shows a brand search screen that loads a category brand listing on open, then runs further
 * searches by keyword or by initial-sound tab. Every result goes into BrandSearchResultAdapter
 * through setSearchResult together with a label: the keyword, the tapped item's comCdTrns, or a
 * value taken from the initial response. Each request is wrapped in a DataFetcher and registered
 * through cancelOnDestroy, which drops finished fetchers; onDestroy cancels whatever remains.
 * Scroll and fling events show or hide the action bar, the scroll-to-top button follows the bar's
 * offset, and the basket count is fetched again on every resume.
 */
package com.renlavel.lottedutyfree.brand;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LimitedNBaseActivity;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.BrandSearchResponse;
import com.renlavel.lottedutyfree.brand.model.InitialSound;
import com.renlavel.lottedutyfree.brand.model.Row;
import com.renlavel.lottedutyfree.common.link.BrandLinkInfo;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.ActionBarEventHandler;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.CallbackAdapter;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class BrandSearchActivity extends LimitedNBaseActivity {
    private static final String TAG = BrandSearchActivity.class.getSimpleName();

    /**
     * Holds the fetchers of requests that were actually sent, so onDestroy can cancel them; 100 is
     * only the starting capacity, not a limit.
     */
    private final ArrayList<DataFetcher<?>> fetchers = new ArrayList<>(100);

    /**
     * Built in onCreate; it stays null when onCreate finishes early, and requestGetBasketCount
     * checks for that.
     */
    private LDFService service;

    private RecyclerView resultListView;
    private BrandSearchResultAdapter brandSearchAdapter;
    private View btnIconSearch;
    private EditText keywordEditText;
    private ImageView btnKeywordClear;
    private ActionBarLayout actionBar;
    private View btnScrollTop;
    private View searchBarDivider;
    /**
     * Y position of the scroll-top button at its first layout; action bar offsets are added to
     * this value.
     */
    private float scrollTopButtonY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is restored it finishes rather than rebuilding the screen, and the
        // return skips all view setup, so onDestroy then finds an empty fetchers list.
        if (savedInstanceState != null) {
            TraceLog.WW(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        setContentView(R.layout.activity_brand_search);

        service = Http.getRetrofit().create(LDFService.class);
        resultListView = findViewById(R.id.brand_search_result_list);
        btnIconSearch = findViewById(R.id.btn_icon_search);
        keywordEditText = findViewById(R.id.keyword);
        btnKeywordClear = findViewById(R.id.btn_keyword_clear);
        searchBarDivider = findViewById(R.id.brand_search_keyword_divider);
        actionBar = findViewById(R.id.action_bar_layout);
        actionBar.homeIconOFF();
        btnScrollTop = findViewById(R.id.btn_brand_search_scroll_top);
        findViewById(R.id.brand_search_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order matters: setupKeywordInput uses btnIconSearch and btnKeywordClear,
        // setupScrollTopButton uses actionBar, and initialRequest needs the adapter made in
        // setupResultListView.
        setupKeywordInput(keywordEditText);
        setupScrollTopButton();
        setupResultListView();

        setupActionBar();

        initialRequest();
    }

    /**
     * 액션바 설정
     */
    private void setupActionBar() {
        final ActionBarEventHandler handler = new ActionBarEventHandler() {
            @Override
            public void handleEvent(Activity currentActivity, int eventCode) {
                // 101 finishes the activity, 104 opens the cart, 105 opens goMyLotte, 103 restarts
                // the app through LocaleManager with the application context, and any other code
                // is ignored.
                switch (eventCode) {
                    case 101:
                        currentActivity.finish();
                        break;
                    case 104:
                        goCart(currentActivity);
                        break;
                    case 105:
                        goMyLotte(currentActivity);
                        break;
                    case 103:
                        LocaleManager.restartApp(BrandSearchActivity.this.getApplicationContext());
                        break;
                    default:
                }
            }
        };

        // Forwards action bar clicks to the handler with this activity; long clicks do nothing.
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int eventCode) {
                handler.handleEvent(BrandSearchActivity.this, eventCode);
            }

            @Override
            public void onActionBarLongClick(int eventCode) {

            }
        });
    }

    private void setupResultListView() {
        brandSearchAdapter = new BrandSearchResultAdapter(this);
        brandSearchAdapter.setInitialSoundClickCallback(new BrandSearchResultAdapter.BrandSearchCallback() {
            @Override
            public void onInitialSoundClick(InitialSound initialSound, String brandCategoryCode) {
                // The tapped tab's category code is sent as the search kind type.
                requestBrandSearch(initialSound, brandCategoryCode);
            }

            @Override
            public void onSearchResultClick(Row row) {
                // Routes on SHOP_CNCT_SCT_CD, ignoring case: "03" with a non-empty MV_URL posts a
                // URL link, "01" posts a brand link with dISPSHOPNO, and any other value (or "03"
                // with no URL) does nothing.
                if (!TextUtils.isEmpty(row.SHOP_CNCT_SCT_CD)) {
                    if (row.SHOP_CNCT_SCT_CD.equalsIgnoreCase("03") && !TextUtils.isEmpty(row.MV_URL)) {
                        EventBus.getDefault().post(new UrlLinkInfo(row.MV_URL));
                    } else if (row.SHOP_CNCT_SCT_CD.equalsIgnoreCase("01")) {
                        EventBus.getDefault().post(new BrandLinkInfo(row.dISPSHOPNO));
                    }
                }
            }
        });

        resultListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultListView.setAdapter(brandSearchAdapter);
        resultListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The divider is hidden only while the list sits at offset 0, its very top, and is
                // shown as soon as it scrolls away.
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset == 0) {
                    searchBarDivider.setVisibility(View.GONE);
                } else {
                    searchBarDivider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and the list cannot scroll further down, meaning it is
                    // at the bottom, the action bar is shown again.
                    if (!recyclerView.canScrollVertically(1)) {
                        actionBar.show();
                    }
                }
            }
        });
        resultListView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {

                // A negative velocityY shows the action bar and zero or positive hides it;
                // returning false lets RecyclerView carry out its normal fling.
                if (velocityY < 0) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
                return false;
            }
        });
    }

    private void initialRequest() {
        Call<BrandSearchResponse> call = service.cateBrandSearch();
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setUseBackDismiss(false);
        DataFetcher<BrandSearchResponse> fetcher = new DataFetcher<>(call, new DefaultCallback<BrandSearchResponse>(progressDialog) {
            @Override
            public void onResponse(@NonNull BrandSearchResponse response) {
                // The whole response goes to the adapter first; the code below only picks which
                // result and label to pass to setSearchResult.
                brandSearchAdapter.setData(response);

                String fakeInitialSound = "";

                // Uses the server's search result only when searchResult.searchResult.condition is
                // present, labelled with isndChr or an empty string; otherwise passes null with
                // the first langInitialList entry's comCdTrns, e.g. list [A, B] gives
                // setSearchResult(null, A.comCdTrns), or the fallback when the list is null or
                // empty.
                if (response.searchResult != null) {
                    if (response.searchResult.searchResult != null &&
                            response.searchResult.searchResult.condition != null) {

                        String comScCd = "";
                        if (!TextUtils.isEmpty(response.searchResult.searchResult.condition.isndChr)) {
                            comScCd = response.searchResult.searchResult.condition.isndChr;
                        }
                        brandSearchAdapter.setSearchResult(response.searchResult, comScCd);
                    } else {

                        String initialSound = fakeInitialSound;

                        if (response.langInitialList != null && response.langInitialList.size() > 0) {
                            InitialSound is = response.langInitialList.get(0);
                            initialSound = is.comCdTrns;
                        }
                        brandSearchAdapter.setSearchResult(null, initialSound);
                    }
                } else {
                    String initialSound = fakeInitialSound;
                    if (response.langInitialList != null && response.langInitialList.size() > 0) {
                        InitialSound is = response.langInitialList.get(0);
                        initialSound = is.comCdTrns;
                    }
                    brandSearchAdapter.setSearchResult(null, initialSound);
                }
            }

            // Errors leave the screen unchanged here; this callback adds no handling of its own.
            @Override
            public void onError(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response, Throwable t) {

            }
        });
        // Only a fetcher that is actually sent gets registered; when offline, a network error
        // dialog is shown and no request is made.
        if (Util.isEnableNetwork(this)) {
            cancelOnDestroy(fetcher);
            fetcher.request();
        } else {
            showNetworkErrorDialog();
        }
    }

    private void setupKeywordInput(final EditText editText) {
        // With a null EditText, none of the listeners below are attached, including those for the
        // search icon and clear button.
        if (editText == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keeps the autofill service from offering suggestions for the keyword field on API 26
            // and above.
            editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        btnIconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywordSearch(editText);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search and consumes the event; other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywordSearch(editText);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
                if (s == null) {
                    btnKeywordClear.setVisibility(View.GONE);
                    return;
                }

                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    btnKeywordClear.setVisibility(View.GONE);
                } else {
                    btnKeywordClear.setVisibility(View.VISIBLE);
                }
            }
        });
        btnKeywordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which then hides the clear button.
                editText.setText("");
            }
        });
    }

    private void keywordSearch(EditText editText) {
        if (editText.getText() == null) {
            showNoKeyWordDialog();
        }

        // The dialog does not stop the flow; with empty text, requestKeywordSearch returns without
        // sending a request, but the keyboard is still hidden.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            showNoKeyWordDialog();
        }

        requestKeywordSearch(editText.getText().toString(), "01");
        hideKeyboard();
    }

    /**
     * Searches by keyword with an empty third argument; the keyword becomes the result label, and
     * a null searchResult leaves the adapter unchanged.
     */
    private void requestKeywordSearch(final String keyword, String irwKndType) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setUseBackDismiss(false);

        Call<BrandSearchResponse> call = service.brandSearch(keyword, irwKndType, "");
        DataFetcher<BrandSearchResponse> fetcher = new DataFetcher<>(call, new DefaultCallback<BrandSearchResponse>(progressDialog) {
            @Override
            public void onResponse(BrandSearchResponse response) {
                if (response.searchResult != null) {
                    brandSearchAdapter.setSearchResult(response.searchResult, keyword);
                }
            }

            @Override
            public void onError(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response, Throwable t) {

            }
        });
        if (Util.isEnableNetwork(this)) {
            cancelOnDestroy(fetcher);
            fetcher.request();
        } else {
            showNetworkErrorDialog(null);
        }
    }

    /**
     * Searches by initial sound: empty search word, the category code as kind type and item.comCd
     * as the third argument; the result is labelled with item.comCdTrns.
     */
    private void requestBrandSearch(final InitialSound item, String znCatCd) {
        if (item == null) {
            return;
        }
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setUseBackDismiss(false);

        String irwWrd = "";

        String irwKndType = znCatCd;
        Call<BrandSearchResponse> call = service.brandSearch(irwWrd, irwKndType, item.comCd);
        DataFetcher<BrandSearchResponse> fetcher = new DataFetcher<>(call, new DefaultCallback<BrandSearchResponse>(progressDialog) {
            @Override
            public void onResponse(@NonNull BrandSearchResponse response) {
                if (response.searchResult != null) {
                    brandSearchAdapter.setSearchResult(response.searchResult, item.comCdTrns);
                }
            }

            @Override
            public void onError(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response, Throwable t) {

            }
        });
        if (Util.isEnableNetwork(this)) {
            cancelOnDestroy(fetcher);
            fetcher.request();
        } else {
            showNetworkErrorDialog(null);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentView = getCurrentFocus();
        // With no focused view, a new unattached View stands in, so there is always a view to take
        // a window token from.
        if (currentView == null) {
            currentView = new View(this);
        }
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

    public void showNoKeyWordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.brand_search_no_keyword);
        builder.setTitle(null);
        builder.setPositiveButton(R.string.brand_search_confirm, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setupScrollTopButton() {
        btnScrollTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the baseline Y is read only once, after the
                // first layout pass.
                btnScrollTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollTopButtonY = btnScrollTop.getY();
            }
        });

        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListView.smoothScrollToPosition(0);
            }
        });
        actionBar.setOffsetChangeListener(new ActionBarLayoutBase.OffsetChangeListener() {
            @Override
            public void onOffsetChange(float offset) {
                // Moves the button along with the action bar, e.g. a baseline of 800 and an offset
                // of -120 place it at 680; an offset that arrives before the first layout uses a
                // baseline of 0.
                btnScrollTop.setY(scrollTopButtonY + offset);
            }

            @Override
            public void onHideActionBar() {

            }

            @Override
            public void onShowActionBar() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the cart badge picks up changes made on other screens.
        requestGetBasketCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every fetcher still registered, including ones that have already finished.
        for (DataFetcher<?> fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    private void requestGetBasketCount() {
        if (service != null) {

            String countryCode = getCountryCode();
            String languageCode = getLanguageCode();
            TraceLog.D(TAG, "countryCode:" + countryCode + " / languageCode:" + languageCode);

            // Country and language codes are sent in upper case.
            final Call<Integer> call = service.getBasketCnt(countryCode.toUpperCase(), languageCode.toUpperCase());

            // Cancels the call if the activity is destroyed while the call is still running; each
            // callback below removes the observer once the call ends, whether it succeeded or
            // failed.
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            };

            DataFetcher<Integer> fetcher = new DataFetcher<>(call, new CallbackAdapter<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    // A non-successful HTTP response only logs and leaves the badge unchanged.
                    if (!response.isSuccessful()) {
                        TraceLog.D(TAG, "BasketCnt onResponse Error " + response.code() + " " + response.message());
                        getLifecycle().removeObserver(observer);
                        return;
                    }
                    Integer basketItemCount = response.body();
                    // A null body is shown as a count of 0.
                    if (basketItemCount == null) {
                        basketItemCount = 0;
                    }
                    if (actionBar != null) {
                        actionBar.setBasketNumber(basketItemCount);
                    }
                    getLifecycle().removeObserver(observer);
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    TraceLog.D(TAG, "BasketCnt onFailure" + t.getLocalizedMessage());
                    getLifecycle().removeObserver(observer);
                }
            });

            // The fetcher is also registered in fetchers, so on destroy the call is cancelled both
            // through onDestroy and through the lifecycle observer.
            cancelOnDestroy(fetcher);
            fetcher.request();
            getLifecycle().addObserver(observer);
        }
    }

    private void cancelOnDestroy(DataFetcher<?> fetcher) {
        // Finished fetchers are collected first and then removed in one step, because removing
        // them inside the for-each loop would throw ConcurrentModificationException; this keeps
        // the list from filling with completed requests.
        ArrayList<DataFetcher<?>> finishedFetchers = new ArrayList<>(20);
        for (DataFetcher<?> f : fetchers) {
            if (f.isFinish()) {
                finishedFetchers.add(f);
            }
        }
        fetchers.removeAll(finishedFetchers);
        fetchers.add(fetcher);
    }
}
