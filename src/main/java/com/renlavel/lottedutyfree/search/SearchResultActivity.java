/*
 * Shows search results as one RecyclerView of typed modules (tabs, filter bar, rows, count bar,
 * recommendations, footer) built from search responses. A full search comes from data preloaded in
 * SearchResultDataManager or from requestSearch, and bindSearchResult builds the module list from
 * scratch. Tab, filter, sort and so_YN changes go through requestTabSearch, which replaces the
 * tab-dependent modules in refreshSearchResult or, while loadingMore is set, appends the next page
 * in appendSearchResult. Every path reads and mutates the shared searchParams, and the has* flags
 * record which optional modules exist. ReWordEvent and WrongSearchEvent start new full searches,
 * and keywordHistory drives back navigation.
 */
package com.renlavel.lottedutyfree.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.HeaderBaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.link.EchoSessionEvent;
import app.link.LinkEvent;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.web.event.TextHolder;
import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.web.headerbase.BaseCartPresenter;
import com.renlavel.lottedutyfree.web.headerbase.ProductActionPresenter;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerOffsetListener;
import com.renlavel.lottedutyfree.corner.VeldeDexActivity;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.product.detail.ProductOptionItem;
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.HomeNavigator;
import com.renlavel.lottedutyfree.home.webview.GaWebView;
import com.renlavel.lottedutyfree.home.gnbmenu.event.CloseQuestionPopupEvent;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.LoginAwareActivity.SessionCallback;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.adapter.SearchResultAdapter;
import com.renlavel.lottedutyfree.search.data.DetailSearchPopupEvent;
import com.renlavel.lottedutyfree.corner.product.detail.DividerItem;
import com.renlavel.lottedutyfree.corner.product.model.HeaderItem;
import com.renlavel.lottedutyfree.search.data.Keyword;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.search.listener.BasketCallback;
import com.renlavel.lottedutyfree.search.data.ResultWrapper;
import com.renlavel.lottedutyfree.search.event.SearchTimeReporter;
import com.renlavel.lottedutyfree.search.data.TabChangeEvent;
import com.renlavel.lottedutyfree.search.data.TextItem;
import com.renlavel.lottedutyfree.search.event.ReWordEvent;
import com.renlavel.lottedutyfree.search.data.ViewTypeChangeEvent;
import com.renlavel.lottedutyfree.search.data.ViewWrapper;
import com.renlavel.lottedutyfree.search.data.WrongSearchEvent;
import com.renlavel.lottedutyfree.search.detailsearch.DetailSearchView;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailSearchViewCloseEvent;
import com.renlavel.lottedutyfree.search.detailsearch.callback.SearchViewCallback;
import com.renlavel.lottedutyfree.search.helper.SearchSortComparator;
import com.renlavel.lottedutyfree.search.helper.SearchTextHelper;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseKeyWordLayout;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseEventBannerLayout;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseEmpty;
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItem;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseFilterLayout;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseItem;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseTabLayout;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseCountBar;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseContentsLayout;
import com.renlavel.lottedutyfree.event.SearchParams;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseRewordChanelLayout;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBasePersonalLayout;
import com.renlavel.lottedutyfree.search.resultmodel.RankedEvtList;
import com.renlavel.lottedutyfree.search.result.data.RankedPrdList;
import com.renlavel.lottedutyfree.search.resultmodel.RankedModel;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultTabItems;
import com.renlavel.lottedutyfree.search.result.data.Common;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultList;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultDataManager;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.renlavel.lottedutyfree.search.resultmodel.CountBarItems;
import com.renlavel.lottedutyfree.search.result.data.SearchResult;
import com.renlavel.lottedutyfree.search.resultmodel.SearchWordChanelList;
import com.renlavel.lottedutyfree.search.result.data.Result;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;
import com.renlavel.lottedutyfree.search.view.SearchResultBrandDecoration;
import com.renlavel.lottedutyfree.search.view.SearchResultEventDecoration;
import com.renlavel.lottedutyfree.corner.common.divider.ProductItemDivider;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultActivity extends HeaderBaseActivity implements SearchViewCallback, BasketCallback, BaseCartPresenter.CartCountListener {
    @BindView(R.id.fab_top_container)
    ViewGroup top;
    @BindView(R.id.dsv_search_result)
    DetailSearchView detailSearchView;
    @BindView(R.id.fl_question_container)
    FrameLayout questionPopup;
    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    @BindView(R.id.rv_search_result)
    BetterRecyclerView recyclerView;
    /**
     * Rows asked for per request on GOODS and BRAND results; appendSearchResult also inserts the
     * keyword banner once exactly 24 * 4 = 96 rows of the current type are loaded.
     */
    private int normalPageSize = 24;
    /**
     * Row count of the first EVENT request; each later EVENT page in requestTabSearch asks for
     * half of it, 8 / 2 = 4 rows.
     */
    private int eventPageSize = 8;
    /**
     * Reset value for searchParams.page, which grows by this step on each load-more request and
     * shrinks by it when one fails.
     */
    private int startPage = 1;
    /**
     * Reset value for searchParams.pageSize, which these requests use as a running row offset
     * while searchParams.pageIndex carries the row count; GOODS pages go offset 0, 24, 48 with
     * page 1, 2, 3.
     */
    private int startOffset = 0;
    /**
     * One mutable request state shared by every search call, filter handler and the adapter
     * through setSearchParams; both its named fields and its params map feed the tab search query.
     */
    private SearchParams searchParams = new SearchParams();
    /**
     * Minimum and maximum of the first price range in the last full result; currentKeyword fills
     * priceMax in updateCategories when a chosen price filter carries only a minimum.
     */
    private String currentKeywordCode;
    private String currentKeyword;
    /**
     * Number of filter levels in filterMap, whose keys are the strings 0 up to depth - 1;
     * updateCategories walks exactly these keys.
     */
    private int categoryDepth;
    private SearchResultAdapter adapter;
    /**
     * Adapter view type of the current result rows (106 to 109, from resolveItemType or
     * onChangeType); the same value is used to add rows, count loaded rows and remove them on
     * refresh.
     */
    private int itemViewType;
    /**
     * Total hit count of the current tab from the server; loadMoreIfNeeded stops requesting once
     * the loaded rows of itemViewType reach it.
     */
    private int resultCount;
    /**
     * Count-bar module kept across refreshes so it can be updated with setData instead of being
     * rebuilt.
     */
    private SearchResultBaseItem pageItem;
    /**
     * Connection words from the last full search that had any; they feed the keyword banner (110)
     * inside long result lists.
     */
    private List<ConnectionWordList> extraItems;
    /**
     * Selected filter chips grouped by level key; handed by reference to FilterItem and
     * DetailSearchView, and replaced as a whole by updateCategories.
     */
    private HashMap<String, ArrayList<SearchFilter>> filterMap = new HashMap<>();
    /**
     * True from the moment loadMoreIfNeeded starts a request until appendSearchResult or onError
     * clears it; while set, requestTabSearch advances the page instead of starting over and
     * further loadMoreIfNeeded calls do nothing.
     */
    private boolean loadingMore = false;
    /**
     * Selects the grid type 106 over the list type 107 for GOODS rows.
     */
    private boolean gridMode = true;
    /**
     * The has* flags record which optional modules the adapter currently holds:
     * refreshSearchResult removes module types by them and appendSearchResult counts them to find
     * where new rows go, so each must change together with its module.
     */
    private boolean hasFilterItem = false;
    private boolean hasBrandRecommend = false;
    private boolean hasGoodsRecommend = false;
    private boolean hasNoItems = false;
    private boolean hasPagerItem = false;
    private boolean hasBannerItem = false;
    /**
     * Set by flows that start a new full search (back, ReWordEvent, WrongSearchEvent): resetSearch
     * then skips its own tab request, bindSearchResult wipes the adapter, and a URL redirect in
     * requestSearch pops keywordHistory.
     */
    private boolean resetting = false;
    private boolean hasEventBanner = false;
    /**
     * Passed to the next FilterItem through setClear and then cleared, so only the first filter
     * bar after a reset or tab change is built with the clear flag.
     */
    private boolean resetFilters = false;
    private boolean hasLabelItem = false;
    /**
     * isWrongSearch hides the spelling label module (117) once a corrected word was chosen;
     * resetOnWrong false makes later first-page tab searches send spellYn Y instead of an empty
     * value.
     */
    private boolean isWrongSearch = false;
    private boolean resetOnWrong = true;
    /**
     * Set on each first-page tab search; its success handler clears it and calls loadMoreIfNeeded,
     * so a second page follows at once when more rows exist.
     */
    private boolean firstLoad = true;
    /**
     * Words to return to on back; onCreate pushes the start word and each ReWordEvent pushes the
     * word it leaves, so the bottom word appears twice after the first change.
     */
    private Stack<String> keywordHistory = new Stack<>();
    /**
     * Performance trace started in onCreate and stopped in handleInitialResult after preloaded
     * results are bound.
     */
    private Trace loadTrace;
    /**
     * regYn value of the last full search; Y adds the 113 ranked-products module above GOODS rows,
     * N with fewer than 5 goods adds the 112 module below them.
     */
    private String searchFlag;
    private Common searchInfo;
    /**
     * Goods and event totals from the last full search; a total under 5 adds ranked products
     * (GOODS) or ranked events (EVENT) below the results.
     */
    private int goodsCount;
    private int eventCount;
    private SearchTextHelper searchHelper;
    /**
     * Scroll, fling and app-bar offset delegate built by setupActionBar; null after
     * releaseListHelper, and that null is what tells the result handlers to rebuild the helpers.
     */
    private SearchScrollListener listDelegate;
    private ProductActionPresenter cartManager;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Kept so setupRecycler can detach the previous load-more listener before adding a new one.
     */
    private RecyclerView.OnScrollListener loadMoreListener;
    /**
     * Tab module data reused by every bind; a full search resets its tabIndex to -1, while
     * refreshes keep the index and only swap the detail.
     */
    private SearchResultTabItems headerItem;
    private String rawKeyword;
    /**
     * Drives the scroll-to-top button; replaced by createTopHelper after each release.
     */
    private CornerOffsetListener topViewHelper;
    /**
     * Latest app-bar progress from onAppBarOffsetChanged, added into the vertical position of the
     * question popup.
     */
    private float gnbOffset = 0;

    /**
     * Clears one check-type filter when its chip is removed: codes 01 to 05 empty a yes/no
     * parameter, while 06 and 07 rebuild the shared bf3hrshpCD list through updateKeywordList with
     * false, the same mode used when any list chip is removed.
     */
    private void clearExtraFilter(String key) {
        switch (key) {
            case "01":
                searchParams.params.put("ItOnlyBrnd_YN", "");
                break;
            case "02":
                searchParams.params.put("onIOnlySale_YN", "");
                break;
            case "03":
                searchParams.params.put("dfsOnly_YN", "");
                break;
            case "04":
                searchParams.params.put("newPrd_YN", "");
                break;
            case "05":
                searchParams.params.put("bestPrd_YN", "");
                break;
            case "06":
                searchParams.params.put("bf3hrshpCD", searchHelper.updateKeywordList("D01:03", searchParams.params.get("bf3hrshpCD"), false));
                break;
            case "07":
                searchParams.params.put("bf3hrshpCD", searchHelper.updateKeywordList("D01:04", searchParams.params.get("bf3hrshpCD"), false));
                break;
        }
    }

    /**
     * Back handling: with more than one history entry it pops the last word and reruns a full
     * GOODS search for it; otherwise it finishes. Example: start word A, then a ReWordEvent to B
     * gives [A, A]; back pops A leaving [A], and the next back finishes.
     */
    private void goBackOrFinish() {
        if (keywordHistory != null && keywordHistory.size() > 1) {
            // Setting resetting before resetSearch stops it from firing a tab request for the old
            // word and makes the next bind clear the adapter.
            resetting = true;
            resetFilters = true;
            // The list helpers are torn down here and rebuilt in requestSearch's success handler,
            // which calls createTopHelper while resetting is set and listDelegate is null.
            releaseListHelper();
            clearQuestionPopup();
            resetSearch();
            // The map entry and the soYn field are kept in step; both go back to N for a new word.
            searchParams.params.put("so_YN", "N");
            searchParams.soYn = "N";
            searchParams.searchWord = keywordHistory.pop();
            searchParams.sortType = "GOODS";
            searchParams.filterText = "RANK/DESC";
            // Offset back to 0 and page back to 1, so the next load-more starts after the first
            // page.
            searchParams.pageSize = startOffset;
            searchParams.pageIndex = "GOODS".equals("EVENT") ? eventPageSize : normalPageSize;
            searchParams.page = startPage;
            toolbar.setAdvText(searchParams.searchWord);
            requestSearch();
        } else {
            keywordHistory.clear();
            finish();
        }
    }

    /**
     * Empties the icon parameters before applyIconFilters sets the chosen ones to Y, so icons that
     * are no longer chosen drop out of the query.
     */
    private void clearIconParams() {
        searchParams.params.put("hsaleIcon_YN", "");
        searchParams.params.put("saleIcon_YN", "");
        searchParams.params.put("cpnIcon_YN", "");
        searchParams.params.put("cpnIcon_YN", "");
        searchParams.params.put("svmnIcon_YN", "");
        searchParams.params.put("giftIcon_YN", "");
        searchParams.params.put("mblSpprcIcon_YN", "");
    }

    /**
     * Same reset for the check filters, including the bf3hrshpCD delivery list.
     */
    private void clearCheckFilters() {
        searchParams.params.put("ItOnlyBrnd_YN", "");
        searchParams.params.put("onIOnlySale_YN", "");
        searchParams.params.put("dfsOnly_YN", "");
        searchParams.params.put("newPrd_YN", "");
        searchParams.params.put("bestPrd_YN", "");
        searchParams.params.put("bf3hrshpCD", "");
    }

    /**
     * The search word is encoded and appended as a query value. The result is used as the page URL
     * for cart actions and adapter links.
     */
    private String buildSearchUrl() {
        String url = ServerUrls.getBaseUrl(getApplicationContext(), true) + "/search?comSearchWord=" + Uri.encode(searchParams.searchWord);
        return UrlUtils.withQueryParam(url, "from", "native_search");
    }

    /**
     * Full keyword search (search.json). Besides the results, it refreshes searchFlag, the
     * goods/event counts, the related items and the current departure country.
     */
    private void requestSearch() {
        // Only the word, sort type, count, filter text, category and spell flag go into this call;
        // the params map filters are used by requestTabSearch.
        DataFetcher fetcher =
                new DataFetcher<>(
                        ldfService.getSearchResult(searchParams.searchWord, searchParams.sortType, searchParams.pageIndex, searchParams.filterText, searchParams.tcatCd, searchParams.spellYn),
                        new LoadingCallback<SearchResultList>(LoadingDialog.create(this)) {
                            @Override
                            public void onError(retrofit2.Call<SearchResultList> call, Response<SearchResultList> response, Throwable t) {
                                String errorMessage = ErrorMessages.describeFailure(response, t);
                                // Clearing resetting here keeps a later bind from wiping the
                                // adapter, since no new result replaced its modules.
                                resetting = false;
                                PopupUtil.showErrorPopup(SearchResultActivity.this, PopupUtil.PageCode.S02, errorMessage, t);
                            }

                            @Override
                            public void onSuccess(SearchResultList searchData) {
                                // Timing is recorded only when AppConfig.locationEnabled is set,
                                // matching the restart in onReWordData.
                                if (AppConfig.locationEnabled) {
                                    SearchTimeReporter.getInstance().record("search.json API");
                                }

                                if (searchData.getSearchResult() != null && searchData.getSearchResult().getSearchResult() != null) {
                                    // A URL collection means the word resolves to a page rather
                                    // than a list, so nothing is bound and handleRedirect opens
                                    // the link.
                                    if (searchData.getSearchResult().getSearchResult().getCondition().getCollection().equals("URL")) {
                                        if (resetting) {
                                            // When resetting, the top history word becomes current
                                            // again; after a ReWordEvent that is the word being
                                            // left, and history returns to its size before that
                                            // event.
                                            searchParams.searchWord = keywordHistory.pop();
                                            resetting = false;
                                        }
                                        handleRedirect(searchData.getSearchResult().getSearchResult());
                                    } else {
                                        // A missing regYn keeps the previous searchFlag.
                                        if (searchData.getRegYn() != null) searchFlag = searchData.getRegYn();
                                        // The locale code from the response becomes the app-wide
                                        // currentCountry unless it is empty.
                                        if (searchData.getCommonLocale().getDprtCd() != null) {
                                            String dprtCd = searchData.getCommonLocale().getDprtCd();
                                            if (!TextUtils.isEmpty(dprtCd))
                                                LotteApplication.currentCountry = dprtCd;
                                        }
                                        if (searchData.getSearchResult().getSearchResult().getCommon() != null) {
                                            searchInfo = searchData.getSearchResult().getSearchResult().getCommon();
                                            // Integer.parseInt throws NumberFormatException for a
                                            // null or non-numeric count, and this handler does not
                                            // catch it.
                                            goodsCount = Integer.parseInt(searchInfo.getGcount());
                                            eventCount = Integer.parseInt(searchInfo.getEcount());
                                        }
                                        // On a first search the list helpers still need wiring;
                                        // after a reset they were released, so they are rebuilt
                                        // only when none exist.
                                        if (!resetting) {
                                            setupRecycler();
                                        } else {
                                            if (listDelegate == null) {
                                                createTopHelper();
                                            }
                                        }
                                        // An empty or missing connection-word list keeps the
                                        // previous extraItems.
                                        if (searchData.getConnectionWordList() != null && searchData.getConnectionWordList().size() > 0) {
                                            extraItems = searchData.getConnectionWordList();
                                        }
                                        bindSearchResult(searchData);
                                    }
                                } else {
                                    PopupUtil.showPopup(SearchResultActivity.this, PopupUtil.PageCode.S02, "Response Null", "search.json", "searchResult is null");
                                }
                            }
                        }, this);
        addRequest(fetcher);
        fetcher.execute();
    }

    private void requestTabSearch() {
        // Load-more mode: the offset grows by the last count and the page by one. EVENT example:
        // first request offset 0 count 8; next offset 8, count 4, page 2; then offset 12, count 4,
        // page 3.
        if (loadingMore) {
            firstLoad = false;
            if (searchParams.sortType.equals("EVENT")) {
                searchParams.pageSize += searchParams.pageIndex;
                searchParams.pageIndex = eventPageSize / 2;
                searchParams.page += startPage;
            } else {
                searchParams.pageSize += searchParams.pageIndex;
                searchParams.page += startPage;
            }
        } else {
            // Fresh first page: offset 0 and page 1, with the spelling flag taken from
            // resetOnWrong. EVENT goes back to 8 rows; other tabs keep the current count.
            firstLoad = true;
            if (searchParams.sortType.equals("EVENT")) {
                searchParams.spellYn = resetOnWrong ? "" : "Y";
                searchParams.pageIndex = eventPageSize;
                searchParams.pageSize = startOffset;
                searchParams.page = startPage;
            } else {
                searchParams.spellYn = resetOnWrong ? "" : "Y";
                searchParams.pageSize = startOffset;
                searchParams.page = startPage;
            }
        }

        // Every filter travels as a params map entry; filters that are not chosen hold empty
        // strings there after the various clear methods.
        DataFetcher fetcher =
                new DataFetcher<>(
                        ldfService.getTabSearchResult(searchParams.searchWord, searchParams.sortType, searchParams.pageSize,
                                searchParams.pageIndex, searchParams.filterText, searchParams.page,
                                searchParams.params.get("tcatCD"), searchParams.params.get("mcatCD"),
                                searchParams.params.get("scatCD"), searchParams.params.get("priceMin"),
                                searchParams.params.get("priceMax"), searchParams.params.get("erpPrdGenVal_YN"),
                                searchParams.params.get("hsaleIcon_YN"), searchParams.params.get("saleIcon_YN"),
                                searchParams.params.get("cpnIcon_YN"), searchParams.params.get("svmnIcon_YN"),
                                searchParams.params.get("giftIcon_YN"), searchParams.params.get("mblSpprcIcon_YN"),
                                searchParams.params.get("ItOnlyBrnd_YN"), searchParams.params.get("onIOnlySale_YN"),
                                searchParams.params.get("dfsOnly_YN"), searchParams.params.get("newPrd_YN"),
                                searchParams.params.get("bestPrd_YN"), searchParams.params.get("bf3hrshpCD"),
                                searchParams.params.get("so_YN"), searchParams.params.get("cpnAply_YN"),
                                searchParams.params.get("svmnUseRt"), searchParams.params.get("prdOptItemCD"),
                                searchParams.params.get("fIteCD"), searchParams.params.get("brandNo"),
                                searchParams.params.get("eventCd"), searchParams.params.get("requery"),
                                searchParams.params.get("rt"), searchParams.spellYn
                        ), new LoadingCallback<SearchResultList>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<SearchResultList> call, Response<SearchResultList> response, Throwable t) {
                        String errorMessage = ErrorMessages.describeFailure(response, t);
                        // Undoes the load-more advance by subtracting the current count from the
                        // offset and one step from the page, and clears loadingMore so scrolling
                        // can trigger another request.
                        if (loadingMore) {
                            searchParams.pageSize -= searchParams.pageIndex;
                            searchParams.page -= startPage;
                        }
                        loadingMore = false;
                        PopupUtil.showErrorPopup(SearchResultActivity.this, PopupUtil.PageCode.S03, errorMessage, t);
                    }

                    @Override
                    public void onSuccess(SearchResultList searchData) {
                        if (searchData.getSearchResult() != null && searchData.getSearchResult().getSearchResult() != null) {
                            if (searchData.getSearchResult().getSearchResult().getCondition().getCollection().equals("URL")) {
                                handleRedirect(searchData.getSearchResult().getSearchResult());
                            } else {
                                // A next page is appended after the existing rows; a first-page
                                // search replaces the tab-dependent modules instead.
                                if (loadingMore) {
                                    appendSearchResult(searchData);
                                } else {
                                    // For a first-page result the scroll helpers are rebuilt;
                                    // existing ones are released first, which scrolls to the top,
                                    // and recreated after 500 ms unless the activity is finishing
                                    // by then.
                                    if (listDelegate == null) {
                                        createTopHelper();
                                    } else {
                                        releaseListHelper();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isFinishing())
                                                    createTopHelper();
                                            }
                                        }, 500);
                                    }
                                    refreshSearchResult(searchData);
                                }
                            }
                            // Only the first-page success chains into loadMoreIfNeeded, which
                            // fetches page 2 when resultCount exceeds the loaded rows; that
                            // chained request runs with firstLoad false, so it does not chain
                            // again.
                            if (firstLoad) {
                                firstLoad = false;
                                loadMoreIfNeeded();
                            }
                        } else {
                            PopupUtil.showPopup(SearchResultActivity.this, PopupUtil.PageCode.S03, "Response Null", "tabSearchAjax.json", "searchResult is null");
                        }
                    }
                }, this);
        addRequest(fetcher);
        fetcher.execute();
    }

    /**
     * Must run before any result is handled: it creates the adapter, searchHelper and cartManager
     * used by later callbacks, and the span lookup from setupGridLayout reads the adapter field.
     */
    private void setupViews() {
        String searchUrl = buildSearchUrl();
        // Cart actions and adapter links share one page URL, built here once from the word set in
        // onCreate.
        cartManager = new ProductActionPresenter(this, ldfService, searchUrl);
        cartManager.setCartCountListener(this);

        detailSearchView.setCallBackListener(this);
        adapter = new SearchResultAdapter(glideRequests, searchParams.searchWord);
        adapter.setReturnUrl(searchUrl);
        setupGridLayout();
        recyclerView.setAdapter(adapter);
        searchHelper = new SearchTextHelper();
        setupGnb();
    }

    /**
     * Makes a new top-button helper, then the scroll listeners that depend on it; setupRecycler
     * needs topViewHelper set first because setupActionBar hands it to the new delegate.
     */
    private void createTopHelper() {
        topViewHelper = new CornerOffsetListener(top);
        setupRecycler();
    }

    /**
     * After a login change: clears the login-changed flag, drops the scroll helpers and popup,
     * recomputes row type and row count, and reloads the current tab with the current filters.
     */
    private void reloadAfterLogin() {
        setLoginChanged(false);
        releaseListHelper();
        clearQuestionPopup();
        updateViewType();
        requestTabSearch();
    }

    /**
     * Does nothing unless both helpers exist. Detaching matters because setupRecycler adds each
     * new delegate's scroll listener without removing an older one; scrolling to 0 and showing the
     * action bar return the screen to its resting state.
     */
    private void releaseListHelper() {
        if (topViewHelper != null && listDelegate != null) {
            topViewHelper.hide();
            actionBar.show();
            recyclerView.scrollToPosition(0);
            recyclerView.removeOnScrollListener(listDelegate.getScrollDelegator());
            appbar.removeOnOffsetChangedListener(listDelegate.getOffsetChangeDelegator());
            listDelegate = null;
            topViewHelper = null;
        }
    }

    private void clearQuestionPopup() {
        if (questionPopup != null) {
            questionPopup.removeAllViews();
        }
    }

    /**
     * Rebuilds the re-query text from the remaining chips by joining their values with
     * appendSpaced and sets rt to 1; with no chips left both parameters are emptied.
     */
    private void putRequeryParams(ArrayList<SearchFilter> chips) {
        String keyCode = "";
        if (chips != null && chips.size() > 0) {
            for (SearchFilter chip : chips) {
                keyCode = searchHelper.appendSpaced(keyCode, chip.value);
            }
            searchParams.params.put("requery", keyCode);
            searchParams.params.put("rt", "1");
        } else {
            searchParams.params.put("requery", "");
            searchParams.params.put("rt", "");
        }
    }

    /**
     * Opens the link of the first document in the first collection item. An empty items list or
     * an empty link is ignored.
     */
    private void handleRedirect(SearchResult.SearchResult_Detail resultBody) {
        if (resultBody != null && !resultBody.getResult().getLotte().getData().isEmpty() && resultBody.getResult().getLotte().getData().get(0).getRows() != null) {
            List<Row> redirectItems = resultBody.getResult().getLotte().getData().get(0).getRows();

            if (redirectItems != null && redirectItems.size() > 0) {
                String url = "";
                if (redirectItems.get(0).getCNCT_URL() != null) url = redirectItems.get(0).getCNCT_URL();
                if (!TextUtils.isEmpty(url)) {
                    // The link goes out as a LinkEvent on EventBus; this activity does not finish
                    // here.
                    EventBus.getDefault().post(new LinkEvent(url));
                }
            }
        }
    }

    /**
     * Types 101 to 103 are the category filter levels; applyFilter clears all three category
     * parameters when a chip of any of them is removed.
     */
    private boolean isSpecialType(int type) {
        int types[] = {101, 102, 103};
        for (int i = 0; i < 3; i++) {
            if (type == types[i])
                return true;
        }
        return false;
    }

    /**
     * Wires list behaviour around the current topViewHelper; skipped while finishing because it
     * also runs from delayed handlers.
     */
    private void setupRecycler() {
        if (isFinishing())
            return;

        // setupActionBar must come first: it creates the listDelegate that every following line
        // uses.
        setupActionBar();
        setupTopButton();

        recyclerView.addOnScrollListener(listDelegate.getScrollDelegator());
        // The old load-more listener is removed before the new one is added, so repeated calls
        // keep a single listener.
        if (loadMoreListener != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the list end asks for the next page; loadMoreIfNeeded itself ignores
                // the call while a request runs or all rows are loaded.
                if (AppUtils.isAtListEnd(recyclerView, 24)) {
                    loadMoreIfNeeded();
                }
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);

        recyclerView.setOnFlingListener(listDelegate.getFlingDelegator());
        // Remove-then-add keeps at most one registration of this offset listener if the delegate
        // returns the same object again.
        appbar.removeOnOffsetChangedListener(listDelegate.getOffsetChangeDelegator());
        appbar.addOnOffsetChangedListener(listDelegate.getOffsetChangeDelegator());
    }

    /**
     * Applies icon filters from a code list joined with appendCaret (see updateCategories): all
     * icon parameters are emptied first, then each listed code sets its parameter to Y. Unknown
     * codes are skipped, and an empty string clears every icon filter.
     */
    private void applyIconFilters(String codes) {
        if (!TextUtils.isEmpty(codes)) {
            List<String> iconCodes = searchHelper.splitCaret(codes);

            if (iconCodes != null && iconCodes.size() > 0) {
                clearIconParams();
                for (int i = 0; i < iconCodes.size(); i++) {
                    switch (iconCodes.get(i)) {
                        case "01":
                            searchParams.params.put("hsaleIcon_YN", "Y");
                            break;
                        case "02":
                            searchParams.params.put("saleIcon_YN", "Y");
                            break;
                        case "03":
                            searchParams.params.put("cpnIcon_YN", "Y");
                            break;
                        case "04":
                            searchParams.params.put("svmnIcon_YN", "Y");
                            break;
                        case "05":
                            searchParams.params.put("giftIcon_YN", "Y");
                            break;
                        case "06":
                            searchParams.params.put("plusIcon_YN", "Y");
                            break;
                        case "07":
                            searchParams.params.put("mblSpprcIcon_YN", "Y");
                            break;
                    }
                }
            }
        } else {
            clearIconParams();
        }
    }

    /**
     * Shows the toolbar and fills both GNB views from the cached home info, with the inline one
     * fully expanded.
     */
    private void setupGnb() {
        toolbar.setVisibility(View.VISIBLE);
        gnbView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
        gnbView.setFullyExpanded();
        gnbPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
    }

    /**
     * Swaps the list decoration to match the tab: the old one is removed first so decorations do
     * not stack, and a type other than GOODS, BRAND or EVENT leaves the list undecorated.
     */
    private void applyItemDecoration(String type) {
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }

        switch (type) {
            case "GOODS":
                Drawable divider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.goods_list_line_divider);
                ProductItemDivider goodsDivider = new ProductItemDivider(getApplicationContext());
                goodsDivider.setDrawable(divider);
                itemDecoration = goodsDivider;
                break;

            case "BRAND":
                itemDecoration = new SearchResultBrandDecoration(getApplicationContext(), R.dimen.search_result_brand_spacing);
                break;

            case "EVENT":
                itemDecoration = new SearchResultEventDecoration(getApplicationContext(), R.dimen.search_result_event_vertical_spacing);
                break;
        }

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Two-span grid with sticky headers; the lookup asks the adapter for each position's type, so
     * the adapter must be set before layout runs.
     */
    private void setupGridLayout() {
        GridLayoutManager manager = new StickyHeadersGridLayoutManager<>(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // List-mode goods and brand items take half a row
                if (type == 107 || type == 108) {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Builds the whole module list from a full search, in order: connection words (102), optional
     * spelling label (117), tabs (103), optional ranked products (113), optional filter bar (104),
     * rows or empty view (116), count bar (111), optional recommendations (112 or 114), footer
     * (115). appendSearchResult relies on this order for insert positions.
     */
    private void bindSearchResult(SearchResultList searchData) {
        // After a reset the adapter still holds the previous word's modules; clearing it here
        // makes this a full rebuild.
        if (resetting) {
            resetting = false;
            adapter.clearModule();
        }

        if (searchData == null || searchData.getSearchResult() == null || searchData.getSearchResult().getSearchResult() == null)
            return;

        SearchResult.SearchResult_Detail searchResultBody = searchData.getSearchResult().getSearchResult();

        adapter.setSearchParams(searchParams);
        // This module takes position 0 and stays there through refreshSearchResult, which does not
        // remove type 102.
        adapter.initModule(new SearchResultBaseRewordChanelLayout(102, new SearchWordChanelList(searchData.getConnectionWordList(), searchInfo, searchData.getChanelShopNo())));
        // The tab data object is created once and reused; a new full search puts tabIndex back to
        // -1.
        if (headerItem == null) {
            headerItem = new SearchResultTabItems(searchResultBody);
        } else {
            headerItem.detail = searchResultBody;
            headerItem.tabIndex = -1;
        }

        // A spelling suggestion adds the label module unless a corrected word was already chosen
        // through wrongSearch.
        if (!TextUtils.isEmpty(searchResultBody.getCommon().getSpellWord()) && !isWrongSearch) {
            adapter.initModule(new SearchResultBaseItem(117, searchData));
            hasLabelItem = true;
        }
        adapter.initModule(new SearchResultBaseTabLayout(103, headerItem));
        if (searchResultBody.getCondition() != null) {
            // The tab comes from the collection name before the first underscore, so a collection
            // EVENT_X gives EVENT, overriding the requested sortType.
            String[] typeInfo = searchResultBody.getCondition().getCollection().split("_");
            searchParams.sortType = typeInfo[0];
        }

        // mCount is the tab's own total; it stays 0 for BRAND and for any other collection name.
        int mCount = 0;
        switch (searchParams.sortType) {
            case "GOODS":
                mCount = Integer.parseInt(searchResultBody.getCommon().getGcount());
                break;

            case "EVENT":
                mCount = Integer.parseInt(searchResultBody.getCommon().getEcount());
                break;
        }

        if (searchParams.sortType.equals("GOODS") && searchFlag != null && searchFlag.equals("Y") && searchData.getRankedPrdList() != null && searchData.getRankedPrdList().size() > 0) {
            List<RankedPrdList> trendProducts = searchData.getRankedPrdList();
            RankedModel searchResult = new RankedModel(trendProducts, searchFlag, searchParams.searchWord);
            adapter.initModule(new SearchResultBasePersonalLayout(113, searchResult));
            hasBrandRecommend = true;
        }

        if (searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null && searchResultBody.getResult().getLotte().getData().size() > 0) {
            Result.Data collectionData = searchResultBody.getResult().getLotte().getData().get(0);
            if (collectionData.getPriceSearches() != null && collectionData.getPriceSearches().getPrices() != null) {
                List<Result.Price> priceRanges = collectionData.getPriceSearches().getPrices();
                if (priceRanges != null && priceRanges.size() > 0) {
                    // Only the first price range is read; its bounds go to the detail search view
                    // as context keys.
                    currentKeywordCode = priceRanges.get(0).getMinPriceSearch();
                    currentKeyword = priceRanges.get(0).getMaxPriceSearch();

                    detailSearchView.setContextKeys(currentKeywordCode, currentKeyword);
                }
            }
            // resultCount is the collection total that loadMoreIfNeeded compares loaded rows
            // against.
            resultCount = Integer.parseInt(collectionData.getTotalCount());
            FilterItem group = new FilterItem(collectionData, categoryDepth, filterMap);
            group.setClear(resetFilters);
            // The filter bar is left out for BRAND and when the tab total is 0; resetFilters is
            // consumed either way.
            if (!searchParams.sortType.equals("BRAND") && mCount > 0) {
                hasFilterItem = true;
                adapter.initModule(new SearchResultBaseFilterLayout(104, group));
            }
            resetFilters = false;
        }

        if (searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null && searchResultBody.getResult().getLotte().getData().size() > 0 && searchResultBody.getResult().getLotte().getData().get(0).getRows() != null) {
            List<Row> items = searchResultBody.getResult().getLotte().getData().get(0).getRows();
            int dataCount = items.size();
            if (dataCount > 0) {
                // The row type is resolved before the loop so every row and the later count use
                // the same type.
                resolveItemType(searchParams.sortType);
                applyItemDecoration(searchParams.sortType);
                for (int i = 0; i < dataCount; i++) {
                    Row item = items.get(i);
                    adapter.initModule(new SearchResultBaseContentsLayout(itemViewType, item));
                }

                // Pads the last row of the list layout when the final page has an odd count
                if (dataCount % 2 != 0 && !gridMode && adapter.getViewTypeCount(itemViewType) == resultCount) {
                    // Example: in list mode with resultCount 5 and all 5 rows loaded, one null 107
                    // item is added so the last row of two cells is full. BRAND rows (108) are not
                    // padded.
                    int viewType = itemViewType;
                    if (viewType == 107) {
                        adapter.initModule(new SearchResultBaseContentsLayout(viewType, null));
                    }
                }
                hasNoItems = false;
            } else {
                // With no rows the previous decoration is removed so the empty view (116) is not
                // decorated.
                if (itemDecoration != null) {
                    recyclerView.removeItemDecoration(itemDecoration);
                    itemDecoration = null;
                }
                adapter.initModule(new SearchResultBaseEmpty(116));
                hasNoItems = true;
            }
        } else {
            adapter.initModule(new SearchResultBaseEmpty(116));
            hasNoItems = true;
        }

        // The count bar appears only when the total is positive; pageItem is reused so later
        // passes update it in place.
        if (searchData.getPagingInfo() != null && resultCount > 0) {
            SearchResultList.PagingInfo pagingInfoItem = searchData.getPagingInfo();
            CountBarItems keywordResult = new CountBarItems(pagingInfoItem, searchParams.sortType);
            if (pageItem == null) {
                pageItem = new SearchResultBaseCountBar(111, keywordResult);
            } else {
                pageItem.setData(keywordResult);
            }
            adapter.initModule(pageItem);
            hasPagerItem = true;
        }

        // GOODS with fewer than 5 goods and regYn N gets ranked products (112); otherwise EVENT
        // with fewer than 5 events gets ranked events (114). Both sit after the count bar.
        if (searchParams.sortType.equals("GOODS") && goodsCount < 5 && searchFlag != null && searchFlag.equals("N")) {
            if (searchData.getRankedPrdList() != null && searchData.getRankedPrdList().size() > 0) {
                List<RankedPrdList> trendProducts = searchData.getRankedPrdList();
                RankedModel searchResult = new RankedModel(trendProducts, searchFlag, searchParams.searchWord);
                adapter.initModule(new SearchResultBasePersonalLayout(112, searchResult));
                hasGoodsRecommend = true;
            }
        } else if (searchParams.sortType.equals("EVENT") && eventCount < 5 && searchData.getRankedEvtList() != null && searchData.getRankedEvtList().size() > 0) {
            List<RankedEvtList> trendEvents = searchData.getRankedEvtList();
            adapter.initModule(new SearchResultBaseEventBannerLayout(114, trendEvents));
            hasEventBanner = true;
        }

        // The filter panel gets this result's filter data with mode 1 for GOODS and 2 for EVENT,
        // and BRAND leaves it unchanged; a category passed in at launch marks the panel through
        // setTcatCd.
        if (searchData.getSearchResultFilter() != null && detailSearchView != null) {
            if (!TextUtils.isEmpty(searchParams.tcatCd))
                detailSearchView.setTcatCd(true);

            if (searchParams.sortType.equals("GOODS")) {
                detailSearchView.setSearchData(searchData.getSearchResultFilter(), searchParams, 1, filterMap);
            } else if (searchParams.sortType.equals("EVENT")) {
                detailSearchView.setSearchData(searchData.getSearchResultFilter(), searchParams, 2, filterMap);
            }
        }

        // The footer built from home info closes the list; refreshSearchResult inserts its bottom
        // modules just before it.
        adapter.initModule(new SearchResultBaseItem(115, HomeInfoManager.getInstance().getHomeInfo()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Inserts the next page of rows after the rows already loaded. loadingMore is cleared first,
     * so even an empty response lets scrolling request again.
     */
    private void appendSearchResult(SearchResultList searchData) {
        loadingMore = false;
        resolveItemType(searchParams.sortType);
        if (searchData == null || searchData.getSearchResult() == null || searchData.getSearchResult().getSearchResult() == null)
            return;

        SearchResult.SearchResult_Detail searchResultBody = searchData.getSearchResult().getSearchResult();

        // Number of fixed items placed before the result list
        int staticPos;
        // staticPos + 1 equals the number of modules before the first row: connection words and
        // tabs, plus ranked products, filter bar and spelling label when present.
        if (hasBrandRecommend && searchFlag != null && searchFlag.equals("Y") && searchParams.sortType.equals("GOODS")) {
            staticPos = 2;
        } else {
            staticPos = 1;
        }

        if (!searchParams.sortType.equals("BRAND") && hasFilterItem) {
            staticPos++;
        }

        if (hasLabelItem) {
            staticPos++;
        }

        if (searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null && searchResultBody.getResult().getLotte().getData().size() > 0 && searchResultBody.getResult().getLotte().getData().get(0).getRows() != null) {
            List<Row> items = searchResultBody.getResult().getLotte().getData().get(0).getRows();
            int dataCount = items.size();
            int loadedCount = adapter.getViewTypeCount(itemViewType);
            // Example: GOODS with a filter bar, no label or ranked products, 24 rows loaded and no
            // banner: staticPos 2, insertPos 2 + 24 + 1 = 27, just after rows 3 to 26. A banner
            // already among the rows adds one more.
            int insertPos = staticPos + (hasBannerItem ? loadedCount + 2 : loadedCount + 1);

            for (int i = 0; i < dataCount; i++) {
                Row item = items.get(i);
                adapter.addModule(insertPos + i, new SearchResultBaseContentsLayout(itemViewType, item));
            }

            // Checked at exactly 96 rows of the current type, so the keyword banner is inserted
            // right after the page that reaches that size, and only when connection words exist.
            if (adapter.getViewTypeCount(itemViewType) == normalPageSize * 4) {
                if (extraItems != null && extraItems.size() > 0) {
                    adapter.addModule(insertPos + dataCount, new SearchResultBaseKeyWordLayout(110, extraItems));
                    hasBannerItem = true;
                }
            }
        }

        // Updates the count bar's data in place rather than adding a module.
        if (searchData.getPagingInfo() != null) {
            SearchResultList.PagingInfo pagingInfoItem = searchData.getPagingInfo();
            CountBarItems keywordResult = new CountBarItems(pagingInfoItem, searchParams.sortType);
            pageItem.setData(keywordResult);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the tab-dependent modules for a first-page tab search while keeping connection
     * words (102), count bar (111) and footer (115), then inserts the new modules from position 1
     * in bindSearchResult's order.
     */
    private void refreshSearchResult(SearchResultList searchData) {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.removeModuleType(103);
            if (hasFilterItem) {
                hasFilterItem = false;
                adapter.removeModuleType(104);
            }
            if (hasBrandRecommend) {
                hasBrandRecommend = false;
                adapter.removeModuleType(113);
            }
            // This runs before resolveItemType below, so itemViewType still names the previous
            // tab's row type, e.g. grid goods 106 when switching to EVENT 109.
            adapter.removeModuleType(itemViewType);
            if (hasBannerItem) {
                hasBannerItem = false;
                adapter.removeModuleType(110);
            }
            if (hasLabelItem) {
                hasLabelItem = false;
                adapter.removeModuleType(117);
            }
            if (hasNoItems) {
                adapter.removeModuleType(116);
            }
            if (hasGoodsRecommend) {
                hasGoodsRecommend = false;
                adapter.removeModuleType(112);
            }
            if (hasEventBanner) {
                hasEventBanner = false;
                adapter.removeModuleType(114);
            }
        }

        resolveItemType(searchParams.sortType);

        if (searchData != null && searchData.getSearchResult() != null && searchData.getSearchResult().getSearchResult() != null) {
            SearchResult.SearchResult_Detail searchResultBody = searchData.getSearchResult().getSearchResult();
            // Insert position, starting after the connection-word module at 0 and advancing once
            // for each module added ahead of the rows.
            int staticPos = 1;

            if (searchResultBody != null) {
                adapter.setSearchParams(searchParams);
                // The existing headerItem keeps its tabIndex; only the result detail is swapped.
                headerItem.detail = searchResultBody;

                if (!TextUtils.isEmpty(searchResultBody.getCommon().getSpellWord()) && !isWrongSearch) {
                    adapter.addModule(staticPos, new SearchResultBaseItem(117, searchData));
                    staticPos++;
                    hasLabelItem = true;
                }

                adapter.addModule(staticPos, new SearchResultBaseTabLayout(103, headerItem));
                staticPos++;
            }

            if (searchParams.sortType.equals("GOODS") && searchFlag != null && searchFlag.equals("Y") && searchData.getRankedPrdList() != null && searchData.getRankedPrdList().size() > 0) {
                List<RankedPrdList> trendProducts = searchData.getRankedPrdList();
                RankedModel searchResult = new RankedModel(trendProducts, searchFlag, searchParams.searchWord);
                adapter.addModule(staticPos, new SearchResultBasePersonalLayout(113, searchResult));
                staticPos++;
                hasBrandRecommend = true;
            }

            if (searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null && searchResultBody.getResult().getLotte().getData().size() > 0) {
                Result.Data collectionData = searchResultBody.getResult().getLotte().getData().get(0);
                resultCount = Integer.parseInt(collectionData.getTotalCount());
                int mCount = 0;
                switch (searchParams.sortType) {
                    case "GOODS":
                        mCount = Integer.parseInt(searchResultBody.getCommon().getGcount());
                        break;

                    case "EVENT":
                        mCount = Integer.parseInt(searchResultBody.getCommon().getEcount());
                        break;
                }

                // Unlike the first bind, the filter bar stays when the tab total is 0 but filters
                // are chosen, so they remain visible and removable.
                if (!searchParams.sortType.equals("BRAND") && (mCount > 0 || (mCount <= 0 && !filterMap.isEmpty()))) {
                    FilterItem group = new FilterItem(collectionData, categoryDepth, filterMap);
                    group.setClear(resetFilters);
                    adapter.addModule(staticPos, new SearchResultBaseFilterLayout(104, group));
                    staticPos++;
                    hasFilterItem = true;
                    resetFilters = false;
                }
            }

            if (searchResultBody.getResult() != null && searchResultBody.getResult().getLotte() != null && searchResultBody.getResult().getLotte().getData() != null && searchResultBody.getResult().getLotte().getData().size() > 0 && searchResultBody.getResult().getLotte().getData().get(0).getRows() != null) {
                List<Row> items = searchResultBody.getResult().getLotte().getData().get(0).getRows();
                int dataCount = items.size();

                if (dataCount > 0) {
                    applyItemDecoration(searchParams.sortType);
                    for (int i = 0; i < dataCount; i++) {
                        Row item = items.get(i);
                        // Rows take consecutive positions from staticPos, which is not advanced
                        // afterwards.
                        adapter.addModule(staticPos + i, new SearchResultBaseContentsLayout(itemViewType, item));
                    }
                    hasNoItems = false;
                } else {
                    if (itemDecoration != null) {
                        recyclerView.removeItemDecoration(itemDecoration);
                        itemDecoration = null;
                    }

                    adapter.addModule(staticPos, new SearchResultBaseEmpty(116));
                    hasNoItems = true;
                }
            }

            // The count bar is inserted right after the new rows when absent, updated when
            // present, and removed when the total drops to 0.
            if (searchData.getPagingInfo() != null && resultCount > 0) {
                SearchResultList.PagingInfo pagingInfoItem = searchData.getPagingInfo();
                CountBarItems keywordResult = new CountBarItems(pagingInfoItem, searchParams.sortType);
                if (!hasPagerItem) {
                    if (pageItem == null) {
                        pageItem = new SearchResultBaseCountBar(111, keywordResult);
                    } else {
                        pageItem.setData(keywordResult);
                    }
                    hasPagerItem = true;
                    // Example: staticPos 4 with 24 rows of the current type puts the count bar at
                    // 28.
                    int pagerPos = staticPos + adapter.getViewTypeCount(itemViewType);
                    adapter.addModule(pagerPos, pageItem);
                } else {
                    pageItem.setData(keywordResult);
                }
            } else if (resultCount <= 0 && hasPagerItem) {
                hasPagerItem = false;
                adapter.removeModuleType(111);
            }

            if (searchParams.sortType.equals("GOODS") && goodsCount < 5 && searchFlag != null && searchFlag.equals("N")) {
                if (searchData.getRankedPrdList() != null && searchData.getRankedPrdList().size() > 0) {
                    List<RankedPrdList> trendProducts = searchData.getRankedPrdList();
                    RankedModel searchResult = new RankedModel(trendProducts, searchFlag, searchParams.searchWord);
                    // getItemCount() - 1 places the module just before the last item, the footer.
                    adapter.addModule(adapter.getItemCount() - 1, new SearchResultBasePersonalLayout(112, searchResult));
                    hasGoodsRecommend = true;
                } else {
                    hasGoodsRecommend = false;
                }
            } else if (searchParams.sortType.equals("EVENT") && eventCount < 5 && searchData.getRankedEvtList() != null && searchData.getRankedEvtList().size() > 0
                    && searchData.getRankedEvtList() != null && searchData.getRankedEvtList().size() > 0) {
                List<RankedEvtList> trendEvents = searchData.getRankedEvtList();
                adapter.addModule(adapter.getItemCount() - 1, new SearchResultBaseEventBannerLayout(114, trendEvents));
                hasEventBanner = true;
            }

            // Same panel update as in bindSearchResult.
            if (searchParams.sortType.equals("GOODS")) {
                detailSearchView.setSearchData(searchData.getSearchResultFilter(), searchParams, 1, filterMap);
            } else if (searchParams.sortType.equals("EVENT")) {
                detailSearchView.setSearchData(searchData.getSearchResultFilter(), searchParams, 2, filterMap);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void notifyAdapterType(int type) {
        adapter.setGoodsTypeModule(type);
    }

    /**
     * Maps a tab name to its row type: GOODS gives 106 in grid mode or 107 in list mode, BRAND
     * 108, EVENT 109, anything else 106.
     */
    private void resolveItemType(String type) {
        switch (type) {
            case "GOODS":
                if (gridMode) {
                    itemViewType = 106;
                } else {
                    itemViewType = 107;
                }
                break;
            case "BRAND":
                itemViewType = 108;
                break;
            case "EVENT":
                itemViewType = 109;
                break;
            default:
                itemViewType = 106;
                break;
        }
    }

    /**
     * Clears a single icon parameter when its chip is removed, using the same code table as
     * applyIconFilters.
     */
    private void clearIconFilter(String key) {
        switch (key) {
            case "01":
                searchParams.params.put("hsaleIcon_YN", "");
                break;
            case "02":
                searchParams.params.put("saleIcon_YN", "");
                break;
            case "03":
                searchParams.params.put("cpnIcon_YN", "");
                break;
            case "04":
                searchParams.params.put("svmnIcon_YN", "");
                break;
            case "05":
                searchParams.params.put("giftIcon_YN", "");
                break;
            case "06":
                searchParams.params.put("plusIcon_YN", "");
                break;
            case "07":
                searchParams.params.put("mblSpprcIcon_YN", "");
                break;
        }
    }

    /**
     * Applies check filters from a caret-joined code list after emptying them all. Codes are read
     * in list order, and 07 merges its delivery code with an 06 seen earlier by calling
     * updateKeywordList with true; an 06 after 07 overwrites bf3hrshpCD with its own code.
     */
    private void applyCheckFilters(String codes) {
        if (!TextUtils.isEmpty(codes)) {
            List<String> checkCodes = searchHelper.splitCaret(codes);

            if (checkCodes != null && checkCodes.size() > 0) {
                clearCheckFilters();
                String deliveryCode = "";
                for (int i = 0; i < checkCodes.size(); i++) {
                    switch (checkCodes.get(i)) {
                        case "01":
                            searchParams.params.put("ItOnlyBrnd_YN", "Y");
                            break;
                        case "02":
                            searchParams.params.put("onIOnlySale_YN", "Y");
                            break;
                        case "03":
                            searchParams.params.put("dfsOnly_YN", "Y");
                            break;
                        case "04":
                            searchParams.params.put("newPrd_YN", "Y");
                            break;
                        case "05":
                            searchParams.params.put("bestPrd_YN", "Y");
                            break;
                        case "06":
                            deliveryCode = "D01:03";
                            searchParams.params.put("bf3hrshpCD", "D01:03");
                            break;
                        case "07":
                            String mergedCode = "D01:04";
                            if (!TextUtils.isEmpty(deliveryCode)) {
                                mergedCode = searchHelper.updateKeywordList("D01:04", deliveryCode, true);
                            }
                            searchParams.params.put("bf3hrshpCD", mergedCode);
                            deliveryCode = mergedCode;
                            break;
                    }
                }
            }
        } else {
            clearCheckFilters();
        }
    }

    /**
     * Handles results preloaded before launch the way requestSearch's success does, then binds
     * them at once and checks for a second page.
     */
    private void handleInitialResult(SearchResultList searchData) {
        if (searchData.getRegYn() != null) {
            searchFlag = searchData.getRegYn();
        }
        if (searchData.getCommonLocale().getDprtCd() != null) {
            String dprtCd = searchData.getCommonLocale().getDprtCd();
            if (!TextUtils.isEmpty(dprtCd)) {
                LotteApplication.currentCountry = dprtCd;
            }
        }
        if (searchData.getSearchResult().getSearchResult().getCommon() != null) {
            searchInfo = searchData.getSearchResult().getSearchResult().getCommon();
            goodsCount = Integer.parseInt(searchInfo.getGcount());
            eventCount = Integer.parseInt(searchInfo.getEcount());
        }
        if (searchData.getConnectionWordList() != null && adapter != null) {
            extraItems = searchData.getConnectionWordList();
        }
        // The scroll helpers are wired 250 ms later, after the bind below has filled the adapter,
        // and skipped if the activity is finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    topViewHelper.hide();
                    setupRecycler();
                }
            }
        }, 250L);
        bindSearchResult(searchData);
        // Runs after the bind because loadMoreIfNeeded needs resultCount and the loaded row count.
        loadMoreIfNeeded();
        if (loadTrace != null) {
            loadTrace.stop();
        }
    }

    /**
     * Creates a new scroll delegate bound to the current topViewHelper and routes action bar
     * clicks by id: 101 back, 102 search, 103 restart through LocaleManager, 104 member page, 105
     * link page; long clicks do nothing.
     */
    private void setupActionBar() {
        listDelegate = new SearchScrollListener(actionBar, topViewHelper, gnbView);
        listDelegate.setOffsetListener(this);
        final HomeNavigator navigator = new HomeNavigator() {
            @Override
            public void onNavigate(Activity activity, int id) {
                switch (id) {
                    case 101:
                        goBackOrFinish();
                        break;
                    case 102:
                        openSearch(activity);
                        break;
                    case 103:
                        LocaleManager.restartApp(SearchResultActivity.this);
                        break;
                    case 104:
                        openMemberPage(activity);
                        break;
                    case 105:
                        openLinkPage(activity);
                        break;
                }
            }
        };
        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int id) {
                navigator.onNavigate(SearchResultActivity.this, id);
            }

            @Override
            public void onActionBarLongClick(int id) {
            }
        });
    }

    /**
     * The top button acts only while visible: it closes an open GNB popup, jumps to the first row,
     * rebuilds the scroll helpers after 250 ms and expands the app bar when the GNB shows.
     */
    private void setupTopButton() {
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (top.getVisibility() == View.VISIBLE) {
                    if (gnbPopupView.isShown()) {
                        gnbPopupView.setVisibility(View.GONE);
                        gnbView.closeToggle();
                    }
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        // releaseListHelper also hides the button and nulls topViewHelper, which
                        // is why createTopHelper must run afterwards.
                        releaseListHelper();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    createTopHelper();
                                }
                            }
                        }, 250L);
                    }
                    if (gnbView.getVisibility() == View.VISIBLE) {
                        appbar.setExpanded(true);
                    }
                }
            }
        });
        // The action bar gets the current topViewHelper as its offset listener; each setupRecycler
        // call repeats this for the new helper.
        actionBar.setOffsetChangeListener(topViewHelper);
    }

    /**
     * Starts the next page only when no load is running and fewer rows of the current type are
     * loaded than resultCount; the adapter must already exist.
     */
    public void loadMoreIfNeeded() {
        if (!loadingMore && adapter.getViewTypeCount(itemViewType) < resultCount) {
            loadingMore = true;
            requestTabSearch();
        }
    }

    /**
     * Clears or sets one filter parameter: category types 101 to 103 clear all three category
     * levels, price type 105 clears both bounds, and any other type stores filterKeyCode under
     * filterCode.
     */
    public void applyFilter(int type, String filterCode, String filterKeyCode) {
        if (isSpecialType(type)) {
            searchParams.params.put("tcatCD", "");
            searchParams.params.put("mcatCD", "");
            searchParams.params.put("scatCD", "");
        } else if (type == 105) {
            searchParams.params.put("priceMin", "");
            searchParams.params.put("priceMax", "");
        } else {
            searchParams.params.put(filterCode, filterKeyCode);
        }
    }

    /**
     * Clears all parameters, chosen chips and panel state. Flows that set resetting run a full
     * search themselves, so they only get a panel view reset; other callers get a first-page tab
     * search with no filters.
     */
    public void resetSearch() {
        searchParams.reset();
        filterMap.clear();
        detailSearchView.clearAll();

        if (!resetting) {
            requestTabSearch();
        } else detailSearchView.resetView();
    }

    /**
     * Shows the new cart count on both the bottom bar and the toolbar, skipping either one that is
     * not bound.
     */
    @Override
    public void onCartCountChanged(int count) {
        if (actionBar != null) actionBar.setBasketNumber(count);
        if (toolbar != null) toolbar.setBasketNumber(count);
    }

    /**
     * A panel reset request behaves like removing all filters.
     */
    @Override
    public void refresh() {
        resetSearch();
    }

    @Override
    public void onAppBarOffsetChanged(float progress) {
        gnbOffset = progress;
    }

    /**
     * RESULT_OK only marks loading; onResume then reloads the web view with the language instead
     * of checking login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            setLoading(true);
        }
    }

    /**
     * Adds the product to the cart through cartManager, tagged with a fixed screen label and the
     * current search word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickEvent(CartClickEvent cartItem) {
        if (cartManager != null) {
            cartManager.handleBuy(cartItem.product, false, "통합검색", searchParams.searchWord);
        }
    }

    /**
     * Switching tabs drops all filters and the question popup, sets so_YN to N and empties
     * eventCd, maps tab types 105, 108 and 109 to GOODS, BRAND and EVENT, and reloads with the
     * tab's row count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(TabChangeEvent tabEvent) {
        String gaMessage = "";
        int viewType = tabEvent.getTabType();
        detailSearchView.resetView();
        filterMap.clear();
        searchParams.reset();
        clearQuestionPopup();
        searchParams.params.put("so_YN", "N");
        searchParams.soYn = "N";
        searchParams.params.put("eventCd", "");
        switch (viewType) {
            case 105:
                searchParams.sortType = "GOODS";
                gaMessage = "상품";
                break;
            case 108:
                searchParams.sortType = "BRAND";
                gaMessage = "브랜드";
                break;
            case 109:
                searchParams.sortType = "EVENT";
                // EVENT results are limited to a fixed set of event codes; the other tabs keep
                // eventCd empty.
                searchParams.params.put("eventCd", "02|03|04");
                gaMessage = "혜택";
                break;
        }

        LotteApplication.getInstance().sendGaEvent("MO_검색_결과", "탭클릭", gaMessage);

        // Row count is 8 for EVENT and 24 otherwise; with no load-more in flight, requestTabSearch
        // then starts at offset 0 and page 1.
        searchParams.pageIndex = searchParams.sortType.equals("EVENT") ? eventPageSize : normalPageSize;
        searchParams.filterText = "RANK/DESC";
        // The first filter bar built for the new tab gets the clear flag.
        resetFilters = true;
        requestTabSearch();
    }

    /**
     * Switches goods rows between grid (106) and list (107) without a new request and passes the
     * type to the adapter's setGoodsTypeModule; other types only reach the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeType(ViewTypeChangeEvent typeEvent) {
        int pageType = typeEvent.getViewType();
        switch (pageType) {
            case 106:
                gridMode = true;
                itemViewType = 106;
                break;
            case 107:
                gridMode = false;
                itemViewType = 107;
                break;
        }
        notifyAdapterType(pageType);
    }

    /**
     * Panel close callback; the EventBus close event below does the same.
     */
    @Override
    public void onClose() {
        detailSearchView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(DetailSearchViewCloseEvent closeEvent) {
        detailSearchView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseQuestionPopup(CloseQuestionPopupEvent closePopup) {
        clearQuestionPopup();
    }

    /**
     * Reads word, raw word, collection and category from the intent, prepares searchParams and the
     * views, then binds preloaded results or starts a full search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the system recreates the activity with saved state, it finishes at once instead of
        // rebuilding the search.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        loadTrace = FirebasePerformance.getInstance().newTrace("ldf_view_searchresult");
        loadTrace.start();
        setContentView(R.layout.activity_search_result);
        skipAdvLoad = true;
        initViews();
        setupToolbar();
        // The first top helper exists before any result arrives; setupRecycler later builds the
        // delegate around it.
        topViewHelper = new CornerOffsetListener(top);
        actionBar.initialize();

        if (glideRequests == null) {
            glideRequests = ImageLoader.with(this);
        }

        searchParams.searchWord = getIntent().getStringExtra("keyWord");
        rawKeyword = getIntent().getStringExtra("noTrimKeyword");
        // A missing or empty collection extra starts on GOODS; EVENT starts with 8 rows, the other
        // tabs with 24.
        searchParams.sortType = !TextUtils.isEmpty(getIntent().getStringExtra("collection")) ? getIntent().getStringExtra("collection") : "GOODS";
        searchParams.filterText = "RANK/DESC";
        searchParams.pageSize = startOffset;
        searchParams.pageIndex = searchParams.sortType.equals("EVENT") ? eventPageSize : normalPageSize;
        searchParams.tcatCd = getIntent().getStringExtra("cateCode");

        String cateName = getIntent().getStringExtra("cateName");
        // A launch category with a name is preselected as a level-0 category chip (type 101), so
        // the filter bar and panel show it and categoryDepth starts at 1.
        if (!TextUtils.isEmpty(searchParams.tcatCd) && !TextUtils.isEmpty(cateName)) {
            ArrayList<SearchFilter> chips = new ArrayList<>();
            chips.add(new SearchFilter("0", 0, "tcatCD", cateName, searchParams.tcatCd, 101));
            filterMap.put("0", chips);
            categoryDepth = 1;
        }
        searchParams.page = startPage;
        searchParams.applyDefaults();
        setupViews();
        // The toolbar shows the untrimmed word when one was given, while the search itself uses
        // keyWord.
        toolbar.setAdvText(TextUtils.isEmpty(rawKeyword) ? searchParams.searchWord : rawKeyword);

        // Results already loaded by the previous screen are used when present, so no second full
        // request is made.
        SearchResultDataManager dataHolder = SearchResultDataManager.getInstance();
        SearchResultList searchData = dataHolder.getSearchResultList();

        if (searchData != null) {
            handleInitialResult(searchData);
        } else {
            requestSearch();
        }

        // The start word is pushed last; goBackOrFinish finishes while it is the only entry.
        keywordHistory.push(searchParams.searchWord);
    }

    /**
     * Image requests are released before the base class teardown.
     */
    @Override
    protected void onDestroy() {
        if (glideRequests != null) {
            glideRequests.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Dispatches filter-bar actions by the event's runtime type: open the panel, remove one chip,
     * reset everything, change the sort text, or show the question popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailSearchPopupEvent(DetailSearchPopupEvent item) {
        // The panel opens with the current parameters and chips so it shows what is applied.
        if (item instanceof HeaderItem) {
            LotteApplication.getInstance().sendGaEvent("MO_검색_결과", "필터", "필터");
            detailSearchView.updateFilters(searchParams.params, filterMap);
            detailSearchView.setVisibility(View.VISIBLE);
        } else if (item instanceof ResultWrapper) {
            SearchFilter chip = ((ResultWrapper) item).getResult();
            String key = chip.parentKey;
            ArrayList<SearchFilter> chips = filterMap.get(key);
            if (chips != null && chips.size() > 0) {
                ArrayList<SearchFilter> removeChips = new ArrayList<>();
                for (SearchFilter c : chips) {
                    if (chip.key.equals(c.key) && chip.value.equals(c.value)) {
                        removeChips.add(c);
                        break;
                    }
                }
                chips.removeAll(removeChips);

                // The parameter is updated by chip type: icons (108) and checks (109) clear one
                // flag, re-query chips (112) are rebuilt from those left, and other types drop the
                // value from their list parameter and go through applyFilter.
                int type = chip.viewType;
                if (type == 108) {
                    clearIconFilter(chip.value);
                } else if (type == 109) {
                    clearExtraFilter(chip.value);
                } else if (type == 112) {
                    putRequeryParams(chips);
                } else {
                    String originalKeyCode = searchParams.params.get(chip.key);
                    String updateKeyCode = searchHelper.updateKeywordList(chip.value, originalKeyCode, false);
                    applyFilter(chip.viewType, chip.key, updateKeyCode);
                }

                // The panel gets the remaining chip names, comma-joined, so its selection matches
                // the bar before the reload.
                filterMap.put(key, chips);
                String codes = "";
                for (SearchFilter c : chips) {
                    codes = searchHelper.appendComma(codes, c.name);
                }
                detailSearchView.setViewType(chip.viewType);
                detailSearchView.selectItem(chip.viewType, codes);

                requestTabSearch();
            }
        } else if (item instanceof DividerItem) {
            resetSearch();
        } else if (item instanceof TextItem) {
            String query = ((TextItem) item).getText();
            searchParams.filterText = query;
            clearQuestionPopup();
            requestTabSearch();
        } else if (item instanceof ViewWrapper) {
            clearQuestionPopup();
            View view = ((ViewWrapper) item).view;
            if (view != null) {
                // The filter bar row is found by module type 104; when it is off screen the holder
                // is null and the popup falls back to x 0 and row y 0.
                int viewPosition = adapter.getViewTypeIndex(104);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(viewPosition);

                View shadowView = LayoutInflater.from(this).inflate(R.layout.search_result_question_layout, null);
                TextView textBox = shadowView.findViewById(R.id.tv_guide);
                textBox.setText(AppUtils.toSpannedHtml(getString(R.string.search_result_question_mark)));
                Point viewPoint = searchHelper.getWindowLocation(view);
                int width = getResources().getDimensionPixelSize(R.dimen.search_result_question_width);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
                questionPopup.addView(shadowView, layoutParams);

                // Example: if dpToPx gives 236 px for 118 dp, a tap at window x 400 places the
                // popup at x 164. The extra upward offset is 59 dp for Korean and 74 dp for other
                // languages.
                int pivot = DisplayUtil.dpToPx(this, 118f);
                int offset;
                if (LotteApplication.language.toLowerCase().equals("ko")) {
                    offset = DisplayUtil.dpToPx(this, 59f);
                } else {
                    offset = DisplayUtil.dpToPx(this, 74f);
                }

                float curY = 0;
                float x;
                if (viewHolder != null) {
                    curY = viewHolder.itemView.getY();
                    x = viewPoint.x - pivot;
                } else {
                    x = 0;
                }
                // y adds the GNB height, the stored app-bar progress and the row's y, then
                // subtracts the popup height; the language offset is taken off when it is applied.
                float y = gnbView.getMeasuredHeight() + gnbOffset + curY - shadowView.getHeight();
                float popupY = curY - shadowView.getHeight() - offset;

                shadowView.setY(y - offset);
                shadowView.setX(x);

                // popupY is the same position without the GNB terms; it goes with the GNB height
                // to the scroll delegate as the sticky view's position.
                listDelegate.setStickyView(shadowView, popupY, gnbView.getMeasuredHeight());

                ImageView closeImage = shadowView.findViewById(R.id.iv_close);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close only hides the popup; clearQuestionPopup removes it from the
                        // container later.
                        shadowView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Forwards session echo events to the base class handler with fixed arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEchoSessionEvent(EchoSessionEvent echoSessionEvent) {
        handleEchoSession(false, "01", "");
    }

    /**
     * A finish request behaves like back and returns to the previous word when history has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishEvent item) {
        goBackOrFinish();
    }

    /**
     * Opens the GNB target as a corner screen when VeldeDexActivity gives an intent,
     * otherwise as a web link. The search screen finishes in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGnbSelected(TextHolder gnbEvent) {

        // Ignored until both GNB views are bound.
        if (gnbView == null || gnbPopupView == null)
            return;

        String linkUrl = gnbEvent.getText();
        Intent intent = VeldeDexActivity.buildIntent(this, linkUrl);

        if (intent != null) {
            startActivity(intent);
        } else {
            String searchLinkUrl = ServerUrls.getBaseUrl(this, true) + linkUrl;
            onLinkEvent(new QueryParam(searchLinkUrl));
        }
        finish();
    }

    /**
     * Once the hidden web view is ready, a status value is saved, the login session reloads with a
     * loading dialog, and then the GNB and results are refreshed for that session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(HiddenWebViewReady appEvent) {
        if (isFinishing()) return;

        AppUtils.saveString(getApplicationContext(), "nativeStatus", "S02");
        loadLoginSession(LoadingDialog.create(this), new SessionCallback() {
            @Override
            public void onSessionLoaded(LoginSession loginSession) {
                refreshGnb();
                reloadAfterLogin();
            }
        });
    }

    /**
     * Sets so_YN from the event's keyword in both the map and the soYn field, then reloads the
     * current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutOfStockChanged(Keyword keyword) {
        if (searchParams != null && searchParams.params != null) {
            searchParams.params.put("so_YN", keyword.keyword);
            searchParams.soYn = keyword.keyword;
        }
        requestTabSearch();
    }

    /**
     * A new word from ReWordEvent: the current word is pushed for back, filters and list helpers
     * are reset, and a full GOODS search runs for the new word from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReWordData(ReWordEvent event) {
        resetting = true;
        resetFilters = true;
        if (hasBannerItem) {
            hasBannerItem = false;
        }

        // Pushed before the word changes so goBackOrFinish can return to it.
        keywordHistory.push(searchParams.searchWord);
        releaseListHelper();
        clearQuestionPopup();
        resetSearch();
        extraItems.clear();
        searchParams.params.put("so_YN", "N");
        searchParams.soYn = "N";
        searchParams.searchWord = event.getKeyWord();
        searchParams.sortType = "GOODS";
        searchParams.filterText = "RANK/DESC";
        searchParams.pageSize = startOffset;
        searchParams.page = startPage;

        // Recomputes row type and row count for GOODS, 24 rows, before the request.
        updateViewType();
        LotteApplication.getInstance().sendGaEvent("MO_검색_결과", "연관키워드", searchParams.searchWord);
        toolbar.setAdvText(searchParams.searchWord);
        requestSearch();

        // Search timing restarts for the new word when AppConfig.locationEnabled is set.
        if (AppConfig.locationEnabled) {
            SearchTimeReporter.getInstance().clear();
            SearchTimeReporter.getInstance().start();
        }

        // The new word is added to the recent-search cookie.
        CookieUtil.addRecentSearchKeyword(searchParams.searchWord);
    }

    /**
     * Recomputes itemViewType and the row count from sortType; does nothing before setupViews
     * creates the adapter.
     */
    private void updateViewType() {
        if (adapter != null) {
            resolveItemType(searchParams.sortType);
            searchParams.pageIndex = searchParams.sortType.equals("EVENT") ? eventPageSize : normalPageSize;
        }
    }

    /**
     * Passes the option chosen in the product option item to cartManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReserveClick(ProductOptionItem optionItem) {
        if (cartManager != null) {
            cartManager.handleBuy(optionItem.product, optionItem.selected, optionItem.label, optionItem.value);
        }
    }

    /**
     * Forwards restock notice taps to cartManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestockNotiClick(RestockClickEvent productItem) {
        if (cartManager != null) {
            cartManager.checkRwhsgNotice(productItem.product);
        }
    }

    /**
     * On each resume: refresh the cart count when the web view is active, reload the web view
     * after an OK result or refresh after a login change, log the page view, and put the current
     * word back in the toolbar if it differs ignoring case.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (LotteApplication.getInstance().isWebViewActive() && cartManager != null) {
            cartManager.requestCartCount();
        }
        // isLoading comes from onActivityResult; the login check is skipped on that resume.
        if (isLoading()) {
            LotteApplication.getInstance().reloadWebViewWithLang(false);
        } else {
            if (isLoginChanged()) {
                refreshGnb();
                reloadAfterLogin();
            }
        }

        // Page view of the search screen, then the hidden web view reloads (as HomeActivity's "메인").
        GaWebView.getInstance(getApplicationContext()).addPageTasks("통합검색/" + searchParams.searchWord);
        LotteApplication.getInstance().refreshWebView();

        if (toolbar != null && !TextUtils.isEmpty(searchParams.searchWord)) {
            if (!searchParams.searchWord.equalsIgnoreCase(toolbar.getAdvText()))
                toolbar.setAdvText(searchParams.searchWord);
        }
    }

    /**
     * Panel apply: stores the chosen chips, rebuilds each filter parameter level by level from
     * them, updates the panel selection and reloads the tab. With depth 0 the existing parameters
     * are kept.
     */
    @Override
    public void updateCategories(int depth, HashMap<String, ArrayList<SearchFilter>> map) {
        this.categoryDepth = depth;
        this.filterMap = map;

        if (categoryDepth > 0) {
            // Parameters are rebuilt from scratch so filters that are no longer chosen drop out.
            searchParams.reset();

            for (int i = 0; i < categoryDepth; i++) {
                String codes = "";
                String key = "" + i;
                ArrayList<SearchFilter> chipList = filterMap.get(key);
                if (chipList != null && chipList.size() > 0) {
                    // Chips are sorted with SearchSortComparator before joining, so codes go out
                    // in its order; the first chip after sorting gives the level's type and
                    // parameter name.
                    Collections.sort(chipList, new SearchSortComparator());
                    int type = chipList.get(0).viewType;
                    String filterName = "";
                    String filterCode = "";
                    for (SearchFilter chip : chipList) {
                        if (TextUtils.isEmpty(filterName)) filterName = chip.key;
                        if (TextUtils.isEmpty("")) chip.normalize();

                        // Re-query chips (112) are joined with appendSpaced, all others with
                        // appendCaret, which applyIconFilters and applyCheckFilters split back.
                        if (type == 112) {
                            filterCode = searchHelper.appendSpaced(filterCode, chip.value);
                        } else {
                            filterCode = searchHelper.appendCaret(filterCode, chip.value);
                        }

                        codes = searchHelper.appendComma(codes, chip.name);
                    }

                    // Price level: 1000:5000 gives priceMin 1000 and priceMax 5000; 1000: gives
                    // one part, as String.split drops trailing empty strings, so priceMax takes
                    // currentKeyword from the last result; a code of only a colon gives no parts
                    // and empties both bounds.
                    if (type == 105) {
                        String[] priceRange = filterCode.split(":");
                        if (priceRange != null && priceRange.length > 0) {
                            if (priceRange.length == 2) {
                                searchParams.params.put("priceMin", priceRange[0]);
                                searchParams.params.put("priceMax", priceRange[1]);
                            } else if (priceRange.length == 1) {
                                searchParams.params.put("priceMin", priceRange[0]);
                                searchParams.params.put("priceMax", currentKeyword);
                            }
                        } else {
                            searchParams.params.put("priceMin", "");
                            searchParams.params.put("priceMax", "");
                        }
                    } else if (type != 115 || TextUtils.isEmpty("")) {
                        // Icons (108) and checks (109) expand into their own flags; other types
                        // put the joined codes under the chip key, and re-query (112) also sets rt
                        // to 1.
                        if (type == 108) {
                            applyIconFilters(filterCode);
                        } else if (type == 109) {
                            applyCheckFilters(filterCode);
                        } else {
                            searchParams.params.put(filterName, filterCode);
                            if (type == 112) {
                                searchParams.params.put("rt", "1");
                            }
                        }
                    }
                }
                // Called for every level, even one without chips, with that level's comma-joined
                // names.
                detailSearchView.selectItem(i, codes);
            }
        }

        // Reloads even when depth is 0.
        requestTabSearch();
    }

    /**
     * Corrected word chosen: like a ReWordEvent search, but it marks the search as corrected,
     * sends spellYn Y and does not push the replaced word onto keywordHistory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wrongSearch(WrongSearchEvent wrongSearchEvent) {
        if (wrongSearchEvent != null) {
            resetting = true;
            resetFilters = true;
            isWrongSearch = true;
            // From here on first-page tab searches also send spellYn Y.
            resetOnWrong = false;
            if (hasBannerItem) {
                hasBannerItem = false;
            }

            releaseListHelper();
            clearQuestionPopup();
            resetSearch();
            // Connection words of the old word are dropped so no stale keyword banner is inserted.
            if (extraItems != null) extraItems.clear();
            searchParams.params.put("so_YN", "N");
            searchParams.soYn = "N";
            searchParams.searchWord = wrongSearchEvent.getWord();
            searchParams.sortType = "GOODS";
            searchParams.filterText = "RANK/DESC";
            searchParams.pageSize = startOffset;
            searchParams.page = startPage;
            searchParams.spellYn = "Y";

            updateViewType();
            requestSearch();
        }
    }
}
