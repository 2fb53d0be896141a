/*
 * Sits between a search request and its destination. It reads a search deep link or a plain word
 * from the intent and calls the search API. Based on the collection name prefix in the answer, it
 * either posts the first link as a UrlEvent or opens the result page. A hit also moves the keyword
 * to the front of the recent search list stored through ApiUtils. The activity finishes itself on
 * those paths, and onDestroy cancels outstanding requests.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search;

import com.renlavel.lottedutyfree.network.api.LDFService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import searchdata.CategoryResult;
import searchdata.LinkInfo;
import searchdata.SearchAction;
import searchdata.SearchResult;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import com.renlavel.lottedutyfree.util.ApiUtils;
import com.renlavel.lottedutyfree.util.ExceptionLogger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.link.UrlEvent;

import com.renlavel.lottedutyfree.network.DataFetcher;
import api.ApiCallback;
import com.renlavel.lottedutyfree.network.Http;

import errors.ApiErrorHelper;

import retrofit2.Call;
import retrofit2.Response;

public class SearchInterceptActivity extends BaseActivity2 {
    private final String splitPattern = "/a1\\*";
    private final String separator = "/a1*";
    private final String recentSearchKey = "recentSearchKeyword";
    private String searchType = "GOODS";
    /**
     * Passed to the search call as its count argument; it does not limit the stored recent list.
     */
    private int maxRecentCount = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the system recreated the activity. Instead of repeating the search,
        // the activity returns to the main pager, clearing activities above it, and finishes.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, MainViewPagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            setContentView(LayoutIds.activity_search_intercept);
            // Created from the shared Retrofit instance only when no service exists yet.
            if (ldfService == null) {
                ldfService = Http.getRetrofit().create(LDFService.class);
            }

            getExtra();
        }
    }

    private void getExtra() {
        Intent intent = getIntent();
        String deeplink = intent.getStringExtra("search_url");
        // A search_url extra takes precedence over searchWord. A plain word searches with every
        // other filter empty, and with neither extra no request starts.
        if (!TextUtils.isEmpty(deeplink)) {
            searchFromUrl(deeplink);
        } else {
            deeplink = intent.getStringExtra("searchWord");
            if (!TextUtils.isEmpty(deeplink)) {
                search(deeplink, "", "", "", "");
            }
        }

    }

    /**
     * Null or malformed input yields "" instead of throwing.
     */
    private String decodeParam(String param) {
        String decodeParam = "";

        try {
            decodeParam = URLDecoder.decode(param, "UTF-8");
        } catch (Exception e) {
        }

        return decodeParam;
    }

    private void searchFromUrl(String url) {
        // getQueryParameter decodes percent-escapes and returns null for missing parameters;
        // search turns those nulls into empty strings.
        Uri uri = Uri.parse(url);
        String keyWord = uri.getQueryParameter("comSearchWord");
        String cateCode = uri.getQueryParameter("comTcatCD");
        String cateName = uri.getQueryParameter("comTcatNM");
        String spellYn = uri.getQueryParameter("spell_YN");
        String brandNo = uri.getQueryParameter("dtlLkngBrndNo");
        search(keyWord, cateCode, cateName, spellYn, brandNo);
    }

    private void search(String keyWord, String cateCode, String cateName, String spellYn, String brandNo) {
        // Each null or empty argument becomes "", so neither the API call nor the result page ever
        // receives null; the final copies let the callback use these values.
        String safeKeyWord = !TextUtils.isEmpty(keyWord) ? keyWord : "";
        String safeCateCode = !TextUtils.isEmpty(cateCode) ? cateCode : "";
        String safeCateName = !TextUtils.isEmpty(cateName) ? cateName : "";
        String safeSpellYn = !TextUtils.isEmpty(spellYn) ? spellYn : "";
        String safeBrandNo = !TextUtils.isEmpty(brandNo) ? brandNo : "";
        final String finalKeyWord = safeKeyWord;
        final String finalCateCode = safeCateCode;
        final String finalCateName = safeCateName;
        final String finalBrandNo = safeBrandNo;
        // The sort literal, searchType and maxRecentCount go to the API unchanged, and
        // LoadingDialog.create(this) is handed to the callback.
        DataFetcher searchCall = new DataFetcher(ldfService.search(safeKeyWord, this.searchType, this.maxRecentCount, "RANK/DESC", safeCateCode, safeSpellYn, safeBrandNo), new ApiCallback(LoadingDialog.create(this)) {
            public void handleSearchResult(SearchAction response) {
                if (response != null && response.getSearchResult() != null && response.getSearchResult().getItem() != null) {
                    SearchResult.Item brand = response.getSearchResult().getItem();
                    // Any missing level in this chain ends handling silently with the activity
                    // left open. The collection prefix is the text before the first underscore:
                    // URL_LINK gives URL, and a name without an underscore is used whole.
                    if (brand.getCategory() != null && brand.getCategory().getResult() != null && brand.getCategory().getResult().getItems() != null) {
                        // The collection name prefix decides whether to open a link or the result page
                        String urlType = brand.getCollection().getName().split("_")[0];
                        // A URL collection opens only the first link of the first category item.
                        // If there is no link, the activity just closes.
                        if (urlType.equals("URL")) {
                            // The first link must have a non-empty URL, and the keyword is saved
                            // only when a link is actually posted.
                            if (!brand.getCategory().getResult().getItems().isEmpty() && ((CategoryResult.Item) brand.getCategory().getResult().getItems().get(0)).getLinks() != null) {
                                List prdInfoList = ((CategoryResult.Item) brand.getCategory().getResult().getItems().get(0)).getLinks();
                                if (prdInfoList != null && prdInfoList.size() > 0) {
                                    String url = ((LinkInfo) prdInfoList.get(0)).getUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        SearchInterceptActivity.this.saveRecentKeyword(finalKeyWord);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlEvent(url));
                                    }
                                }
                            }
                            SearchInterceptActivity.this.finish();
                        } else {
                            // Any other prefix saves the keyword and opens the result page with
                            // that prefix as the collection; openResultPage leaves out an empty
                            // prefix.
                            SearchInterceptActivity.this.saveRecentKeyword(finalKeyWord);
                            SearchInterceptActivity.this.openResultPage(urlType, finalKeyWord, finalCateCode, finalCateName, response, finalBrandNo);
                        }

                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Throwable t) {
                // Errors are shown as type S02 with a message derived from the response or the
                // exception; the activity is not finished here.
                String ex = ApiErrorHelper.getErrorMessage(response, t);
                ApiErrorHandler.showError(SearchInterceptActivity.this, ApiErrorHandler.ErrorType.S02, ex, call, t);
            }

            @Override
            public void onResponse(Object response) {
                handleSearchResult((SearchAction) response);
            }
        }, this);
        this.trackFetcher(searchCall);
        searchCall.enqueue();
    }

    // Moves the keyword to the front of the stored recent search list
    private void saveRecentKeyword(String keyword) {
        // Entries are stored URL-encoded and joined by /a1*. Example: with b/a1*c/a1*d stored and
        // keyword c, the list b, c, d loses every copy of c, and c/a1*b/a1*d is saved, so no
        // duplicates remain.
        String encodeKeyword = "";
        String recent = ApiUtils.getString(AppContextHolder.getContext(), "recentSearchKeyword");
        // decodeParam turns a null or undecodable value into "", which splits into one empty
        // entry, so the first branch runs in that case too.
        recent = this.decodeParam(recent);
        String[] spl = recent.split("/a1\\*");
        ArrayList<String> arrRecent = new ArrayList(Arrays.asList(spl));
        if (arrRecent.size() > 0) {
            List<String> removeRecent = new ArrayList();
            Iterator key = arrRecent.iterator();

            while(key.hasNext()) {
                String recentKeyword = (String)key.next();
                if (keyword.equals(recentKeyword)) {
                    removeRecent.add(recentKeyword);
                }
            }

            arrRecent.removeAll(removeRecent);
            String result = "";

            for(int i = 0; i < arrRecent.size(); ++i) {
                if (i == 0) {
                    result = result + "/a1*" + (String)arrRecent.get(i) + "/a1*";
                } else if (i == arrRecent.size() - 1) {
                    result = result + (String)arrRecent.get(i);
                } else {
                    result = result + (String)arrRecent.get(i) + "/a1*";
                }
            }

            String key1 = keyword + result;
            encodeKeyword = this.encodeParam(key1);
        } else {
            encodeKeyword = this.encodeParam(keyword);
        }

        // The stored value is the encoded list followed by ApiUtils.makeSuffix(30); if encoding
        // fails, encodeParam logs the error and returns "".
        ApiUtils.putString(AppContextHolder.getContext(), "recentSearchKeyword", encodeKeyword + ApiUtils.makeSuffix(30));
    }

    private String encodeParam(String param) {
        String encodeParam = "";

        try {
            encodeParam = URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return encodeParam;
    }

    /**
     * The caller always passes non-null strings here, so the keyWord branch runs; a null category,
     * name or brand would be stored as "". The response is placed on the application's SDK config
     * before the result page starts, and this activity then finishes.
     */
    private void openResultPage(String collection, @Nullable String keyWord, @Nullable String cateCode, @Nullable String cateName, SearchAction response, @Nullable String brand) {
        Intent intent = new Intent(this, SearchResultNewUpgradeActivity.class);
        if (!TextUtils.isEmpty(collection)) {
            intent.putExtra("collection", collection);
        }

        if (keyWord != null) {
            intent.putExtra("keyWord", keyWord);
            if (cateCode != null) {
                intent.putExtra("cateCode", cateCode);
            } else {
                intent.putExtra("cateCode", "");
            }

            if (cateName != null) {
                intent.putExtra("cateName", cateName);
            } else {
                intent.putExtra("cateName", "");
            }

            if (brand != null) {
                intent.putExtra("dtlLkngBrndNo", brand);
            } else {
                intent.putExtra("dtlLkngBrndNo", "");
            }

            LotteApplication.getInstance().getSdkConfig().setSearchAction(response);
            this.startActivity(intent);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending when the activity is destroyed, if a canceler exists.
        if (this.requestCanceler != null) {
            this.requestCanceler.cancelAll();
        }

    }
}
