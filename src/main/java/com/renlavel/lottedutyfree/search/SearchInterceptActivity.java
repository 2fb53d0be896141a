/*
 * Runs a product search passed in by intent and hands the result to another screen. On a fresh
 * start, onCreate ensures the Retrofit service exists and then dispatches the intent. A search_url
 * extra is parsed for keyword, category and brand parameters; otherwise a plain searchWord extra
 * is used. search requests results ranked in descending order. When the collection prefix is URL,
 * it posts the first row's link as an event and finishes. Otherwise it stores the keyword in the
 * recent-search cookie, passes the result list to the application's search result data manager and
 * opens the result screen. A failed request shows a retry dialog.
 */
package com.renlavel.lottedutyfree.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.search.result.data.SearchResult;
import com.renlavel.lottedutyfree.search.result.data.SearchResultList;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.res.ResourceIds2;

import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class SearchInterceptActivity extends BaseActivity {
    /**
     * This is the regex form of separator for String.split, which takes a pattern. The '*' is
     * escaped because it is otherwise a quantifier.
     */
    private final String escapedSeparator = "/a1\\*";
    /**
     * This literal joins keywords inside the stored cookie value.
     */
    private final String separator = "/a1*";
    private final String recentSearchKey = "recentSearchKeyword";
    /**
     * The collection and page size are fixed values sent with every search request.
     */
    private String collection = "GOODS";
    private int pageSize = 24;

    /**
     * A null value makes decode throw, so it comes back as an empty string.
     */
    private String urlDecode(String encode) {
        try {
            // A malformed escape, such as a trailing '%', also throws, so corrupt cookie text
            // yields "" and the history starts over.
            return URLDecoder.decode(encode, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private String urlEncode(String encode) {
        // This form-encodes as UTF-8, so a space becomes '+'. On failure it reports the exception
        // and returns "".
        try {
            return URLEncoder.encode(encode, "UTF-8");
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return "";
    }

    /**
     * search_url takes priority over searchWord. With neither extra present, no request is made.
     */
    private void dispatchIntentSearch() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("search_url");
        if (!TextUtils.isEmpty(url)) {
            //검색 쿼리 url
            searchFromUrl(url);     // 1. 검색 url 구성
        } else {
            //일반 문자열 검색 쿼리
            String searchKeyword = intent.getStringExtra("searchWord");
            if (!TextUtils.isEmpty(searchKeyword)) {
                search(searchKeyword, "", "", "", "");
            }
        }
    }

    /**
     * Null or empty arguments become "", so the request never carries null. The final copies let
     * the callback use the normalized values. dtlLkngYn is sent with the request but is not passed
     * on to the result screen.
     */
    private void search(String keyword, String cateCode, String cateName, String dtlLkngYn, String dtlLkngBrndNo) {
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
        cateCode = TextUtils.isEmpty(cateCode) ? "" : cateCode;
        cateName = TextUtils.isEmpty(cateName) ? "" : cateName;
        dtlLkngYn = TextUtils.isEmpty(dtlLkngYn) ? "" : dtlLkngYn;
        dtlLkngBrndNo = TextUtils.isEmpty(dtlLkngBrndNo) ? "" : dtlLkngBrndNo;

        final String searchKeyword = keyword;
        final String searchCateCode = cateCode;
        final String searchCateName = cateName;
        final String searchDtlLkngBrndNo = dtlLkngBrndNo;

        // This builds the request with the fixed sort "RANK/DESC". The anonymous DefaultCallback
        // routes a response through onResponse to onSearchResult and sends failures to onError.
        final DataFetcher fetcher = new DataFetcher(ldfService.getSearchInfo(keyword, collection, pageSize, "RANK/DESC", cateCode, dtlLkngYn, dtlLkngBrndNo), new DefaultCallback(LoadingDialog.create(this)) {
            // If any link from the result down to the data list is null, this does nothing.
            public void onSearchResult(SearchResultList result) {
                // 검색결과가 있을 경우
                if (result != null && result.getSearchResult() != null && result.getSearchResult().getSearchResult() != null) {
                    SearchResult.SearchResult_Detail srd = result.getSearchResult().getSearchResult();

                    if (srd.getResult() != null && srd.getResult().getLotte() != null && srd.getResult().getLotte().getData() != null) {
                        // The text before the first underscore picks the branch. For example,
                        // "GOODS_x" gives "GOODS", and a value with no underscore is used whole.
                        String pageName = srd.getCondition().getCollection().split("_")[0];

                        // For a URL collection, the activity finishes in every case. A link is
                        // posted only when the first row has a non-empty CNCT_URL.
                        if (pageName.equals("URL")) {

                            if (!srd.getResult().getLotte().getData().isEmpty() && srd.getResult().getLotte().getData().get(0).getRows() != null) {
                                List<Row> rows = srd.getResult().getLotte().getData().get(0).getRows();
                                String CNCT_URL;
                                if (rows != null && rows.size() > 0) {
                                    CNCT_URL = rows.get(0).getCNCT_URL();

                                    if (!TextUtils.isEmpty(CNCT_URL)) {
                                        // In this branch the keyword is saved only when a link is
                                        // actually found.
                                        saveRecentSearch(searchKeyword);
                                        // The URL goes to EventBus as a UrlEvent, and this screen
                                        // closes.
                                        EventBus.getDefault().post(new UrlEvent(CNCT_URL));
                                    }
                                }
                            }
                            finish();
                        } else {
                            saveRecentSearch(searchKeyword);
                            // Any collection other than URL, for example GOODS, saves the keyword
                            // and opens the result screen with the whole result list.
                            openSearchResult(pageName, searchKeyword, searchCateCode, searchCateName, result, searchDtlLkngBrndNo);
                        }
                    }
                }
            }


            @Override
            public void onError(Call call, Response response, Throwable throwable) {
                // The message is built from the response and the throwable. The dialog also
                // receives the failed call and the throwable.
                String errorMessage = ErrorMessages.describeFailure(response, throwable);
                ErrorDialogHelper.showRetryDialog(SearchInterceptActivity.this, ErrorDialogHelper.TrackingPage.S02, errorMessage, call, throwable);
            }

            @Override
            public void onResponse(Object response) {
                // The response is cast to SearchResultList, so any other type would throw
                // ClassCastException.
                onSearchResult((SearchResultList) response);
            }

        }, this);

        trackFetcher(fetcher);
        fetcher.request();
    }


    private void searchFromUrl(String url) {
        // For an opaque URI, such as a scheme followed directly by text with no '//',
        // getQueryParameter throws UnsupportedOperationException.
        Uri uri = Uri.parse(url);
        // Each parameter is read from the URI, which already decodes it. Any absent parameter
        // becomes "" in search().
        String keyword = uri.getQueryParameter("comSearchWord");     // 2. 검색 쿼리 추출
        String cateCode = uri.getQueryParameter("comTcatCD");        // 3. 카테고리 코드
        String cateName = uri.getQueryParameter("comTcatNM");        // 4. 카테고리명
        String dtlLkngYn = uri.getQueryParameter("spell_YN");        // 5. 상세 추출
        String dtlLkngBrndNo = uri.getQueryParameter("dtlLkngBrndNo"); // 6. 브랜드번호

        search(keyword, cateCode, cateName, dtlLkngYn, dtlLkngBrndNo);
    }

    /**
     * 최근 검색어를 저장한다.
     *
     * @param keyword
     */
    private void saveRecentSearch(String keyword) {
        //검색키워드 유지
        String recentSearchList = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), recentSearchKey); //최근 검색키워드 가져오기(/a1* separator형식)
        // A missing cookie makes urlDecode return "", so the later code works on an empty history
        // rather than null.
        recentSearchList = urlDecode(recentSearchList); //Decode처리

        // split drops trailing empty strings, so the trailing separator that a one-item history
        // leaves behind adds no entry. For example, "b/a1*c" gives [b, c].
        ArrayList<String> tempList = new ArrayList<>(Arrays.asList(recentSearchList.split(escapedSeparator))); //최근 검색키워드 분리
        String recentSearchKeyword = ""; //최근 검색키워드 가공
        if (tempList.size() > 0) {    //검색기록이 있을경우만
            ArrayList<String> removeList = new ArrayList<>();
            for (String keywordItem : tempList) {
                // The comparison is exact and case-sensitive. Every earlier copy of the keyword is
                // removed, so the keyword ends up only at the front.
                if (keyword.equals(keywordItem)) {
                    removeList.add(keywordItem);
                }
            }
            tempList.removeAll(removeList); //중복된 검색키워드 삭제처리후 새로운 리스트로 저장, tempList에는 검색키워드만 있음

            String keywordUrl = "";
            // Trace with [b, c]: i=0 gives "/a1*b/a1*", and the last index appends "c" to give
            // "/a1*b/a1*c". With a single entry [b], the result is "/a1*b/a1*".
            for (int i = 0; i < tempList.size(); i++) {
                if (i == 0) {
                    keywordUrl = keywordUrl + separator + tempList.get(i) + separator;
                } else if (i == tempList.size() - 1) {
                    keywordUrl = keywordUrl + tempList.get(i);
                } else {
                    keywordUrl = keywordUrl + tempList.get(i) + separator;
                }
            }
            // For keyword "a" and history [b, c], this gives "a/a1*b/a1*c" before encoding.
            // Nothing trims the list, so it holds every distinct keyword saved so far.
            recentSearchKeyword = keyword + keywordUrl; //새로 제작된 keyword리스트 keyword + /a1* + 기존keyword + /a1*
            recentSearchKeyword = urlEncode(recentSearchKeyword); //Encode처리

        } else { //검색기록이 없을경우
            recentSearchKeyword = urlEncode(keyword); //인자로 전달 받은 keyword는 encode처리한 새로운 키워드로 변환
        }
        // The encoded list plus the suffix built by makeExpiresSuffix(30) is stored under
        // recentSearchKey on the static domain.
        String recentSearchKeywordCookie = recentSearchKeyword + CookieUtil.makeExpiresSuffix(30); //변경된 키워드값(encoded) 기존 도메인에서 유지처리
        CookieUtil.setCookie2(DefineUrl.getStaticDomain(), recentSearchKey, recentSearchKeywordCookie);
    }

    /**
     * 검색 결과 화면을 띄워준다.
     *
     * @param keyword
     */
    private void openSearchResult(String pageName, String keyword, String cateCode, String cateName, SearchResultList searchResultList, String brandNo) {
        Intent intent = new Intent(this, SearchResultNewUpgradeActivity.class);
        //페이지명
        if (!TextUtils.isEmpty(pageName)) {
            intent.putExtra("collection", pageName); // 6. 검색한 컬렉션
        }

        // search always passes a non-null keyword, so the screen opens on every call from there.
        // Null category, name or brand values become "".
        if (keyword != null) {
            intent.putExtra("keyWord", keyword); // 7. 검색어
            if (cateCode != null) {
                intent.putExtra("cateCode", cateCode); // 8. 카테고리코드
            } else {
                intent.putExtra("cateCode", "");
            }

            if (cateName != null) {
                intent.putExtra("cateName", cateName); // 9. 카테고리 명
            } else {
                intent.putExtra("cateName", "");
            }
            if (brandNo != null) {
                intent.putExtra("dtlLkngBrndNo", brandNo); // 10. 브랜드번호
            } else {
                intent.putExtra("dtlLkngBrndNo", "");
            }
            // The full result list is handed over through the application's data manager rather
            // than the intent, and it is set before the result screen starts.
            LotteApplication.getInstance().getSearchResultDataManager().setSearchResultList(searchResultList);

            startActivity(intent); // 11. 인텐트 시작
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a restore, the return skips the search so it does not run again.
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing main screen in the task.
        if (null != savedInstanceState) {
            // 복원된 경우 메인 화면으로 이동한다.
            Intent intent = new Intent(SearchInterceptActivity.this, MainViewPagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(ResourceIds2.activity_search_intercept);
        // ldfService is an inherited field, and it is created here only when it is still null.
        if(ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);
        }
        dispatchIntentSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // requestCanceler is inherited, and it is cancelled only when it is non-null.
        if (requestCanceler != null) {
            requestCanceler.cancel();
        }
    }
}
