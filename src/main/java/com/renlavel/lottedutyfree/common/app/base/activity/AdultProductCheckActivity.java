/*
 * Gates entry to a product through login and adult certification, then forwards the user to the
 * product or closes. onCreate reads the product URL and an optional origin marker from the intent
 * and parses the URL's query parameters into fields. It then picks a cart or product strategy and
 * hands it the application's cached login session. With no logged-in session, the login web page
 * opens for a result; otherwise the strategy maps the adult-certification code to a product
 * lookup, an error dialog or a server request for the certification page. Results from those web
 * pages come back through onActivityResult, which refreshes the session and runs the strategy
 * again.
 */
package com.renlavel.lottedutyfree.common.app.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import app.link.AdultCheckParams;
import app.res.LayoutIds;
import app.res.StringIds;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.dto.adult.CommonAdult;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 성인상품 체크 및 처리하는 액티비티
 */
public class AdultProductCheckActivity extends LoginRefreshBaseActivity {
    /**
     * Log tag for every Logger call in this activity.
     */
    private final String simpleName = AdultProductCheckActivity.class.getSimpleName();
    /**
     * Product URL from the intent. Before the login or certification page opens, it is rewritten
     * with a "from" query parameter and passed to the web flow as the place to return to.
     */
    private String prdUrl;

    /**
     * These fields are filled from prdUrl's query string by parseQueryParams. They stay null when
     * the URL is empty or invalid, and those nulls are passed on into AdultCheckParams.
     */
    private String prdNo;
    private String prdOptNo;
    private String adltPrdYn;
    private String onOff;
    private String rccode;
    private String dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, utmSource, utmMedium, utmCampaign, ospcStockGrpNo;
    /**
     * Compared case-insensitively in createStrategy; null or any other value selects the product
     * strategy.
     */
    private String from; // 장바구니에서 진입한 경우 "cart"
    /**
     * Assigned in onCreate before any request starts. The session callbacks in loginThenCheckAdult
     * and checkLoginForProduct dereference it.
     */
    private CheckStrategy strategy;

    /**
     * 액티비티를 결과를 받아오기 위해서 실행시키는 경우 requestCode 구분 용
     */
    private final int requestLoginCode = 1010;
    /**
     * onActivityResult tells the login and certification results apart by these codes; any other
     * code closes the activity.
     */
    private final int requestCertifyCode = 1011;

    /**
     * checkSession is the entry point. performCheck runs once a login is confirmed. handleSession
     * runs with the refreshed session after the certification page returns.
     */
    abstract class CheckStrategy {
        public abstract void performCheck();

        /**
         * A null or logged-out session sends the user to login; that result comes back under
         * requestLoginCode.
         */
        public void checkSession(LoginSession session) {
            if (session != null && session.isLogin()) {
                performCheck();
            } else {
                openLoginWebPage();
            }
        }

        abstract void handleSession(LoginSession session);
    }

    class ProductCheckStrategy extends CheckStrategy {

        /**
         * Only "Y", in any case, counts as an adult product; null or any other value gives false.
         */
        public boolean isAdultPrdYn() {
            return "Y".equalsIgnoreCase(adltPrdYn);
        }

        @Override
        public void performCheck() {
            final boolean adultPrdYn = isAdultPrdYn();
            // State 0 goes on to the product lookup, 3 shows the error dialog, and any other value
            // requests the certification page.
            int adultCertState = AlcoholUtil.getAdultCertCode(adultPrdYn);
            if (adultCertState == 0) {
                // 성인검증 상태가 성공
                // 상품 가져오기 시작
                AdultCheckParams params = new AdultCheckParams(prdNo, prdOptNo, adultPrdYn,
                        rccode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, utmSource, utmMedium, utmCampaign, onOff);
                // An empty or missing ospcStockGrpNo is left off the params instead of being set
                // to "".
                if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0) params.setOspcStockGrpNo(ospcStockGrpNo);

                performProductCheck(params);
            } else if (adultCertState == 3) {
                //성인검증 오류가 발생한 경우
                showErrorDialog();
            } else {
                //나머지 경우는 성인인증 상품으로 나이 인증이 필요한 경우
                requestAdultCheck();
            }
        }

        @Override
        void handleSession(LoginSession session) {
            // Unlike performCheck, a non-zero state here closes the activity instead of requesting
            // certification again. A certification that still reports a non-zero state therefore
            // ends the flow rather than reopening the page.
            if (session == null) {
                closeActivity();
            } else {
                if (session.isLogin()) {
                    // 로그인 했을 경우
                    boolean adultPrdYn = isAdultPrdYn();
                    int adultCertState = AlcoholUtil.getAdultCertCode(adultPrdYn);
                    if (adultCertState == 0) {
                        // 성인검증 상태가 성공
                        // 상품 가져오기 시작
                        AdultCheckParams params = new AdultCheckParams(prdNo, prdOptNo, adultPrdYn,
                                rccode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, utmSource, utmMedium, utmCampaign, onOff);
                        if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0) params.setOspcStockGrpNo(ospcStockGrpNo);

                        performProductCheck(params);
                    } else {
                        //성공이 아닌 경우는 이 액티비티 종료
                        closeActivity();
                    }
                } else {
                    // 로그인하지 않은 경우 이 액티비티 종료
                    closeActivity();
                }
            }
        }
    }

    /**
     * Strategy for the cart: there is no product to open, so a successful certification simply
     * closes this activity.
     */
    class CartCheckStrategy extends CheckStrategy {

        @Override
        public void performCheck() {
            // isCartFlow always returns true, so the code is always looked up as for an adult
            // product.
            int adultCertState = AlcoholUtil.getAdultCertCode(isCartFlow());
            if (adultCertState == 0) {
                // 성인검증 상태가 성공
                closeActivity();
            } else if (adultCertState == 3) {
                //성인검증 오류가 발생한 경우
                showErrorDialog();
            } else {
                //나머지 경우는 성인인증 상품으로 나이 인증이 필요한 경우
                requestAdultCheck();
            }
        }

        @Override
        void handleSession(LoginSession session) {
            // After the certification page returns, the cart flow closes whatever the session
            // holds.
            closeActivity();
        }

        public boolean isCartFlow() {
            return true;
        }
    }

    /**
     * 전략 생성기
     *
     * @return {@link CheckStrategy} 구현 정책
     */
    private CheckStrategy createStrategy() {
        if ("cart".equalsIgnoreCase(from)) {
            return new CartCheckStrategy();
        } else {
            return new ProductCheckStrategy();
        }
    }

    /**
     * Passing 0, 0 right after finish() suppresses the exit animation.
     */
    private void closeActivity() {
        finish();
        //애니메이션 없애기
        overridePendingTransition(0, 0);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        prdUrl = intent.getStringExtra("prdUrl");
        from = intent.getStringExtra("from");

        // prdUrl may be null here; parseQueryParams guards against that.
        parseQueryParams(prdUrl);
    }

    private void openCertifyWebPage(String resultUrl) {
        // The "from" marker is added only when absent, so a value already in the URL is kept.
        if (TextUtils.isEmpty(UrlUtils.getQueryParam(prdUrl, "from"))) {
            prdUrl = UrlUtils.withQueryParam(prdUrl, "from", "native_adult_check");
        }

        // For example, resultUrl R becomes R with returnurl set to prdUrl, which now carries
        // from=native_adult_check.
        String finishUrl = UrlUtils.withQueryParam(resultUrl, "returnurl", prdUrl);

        // 성인인증 페이지로 이동
        Intent intent = new Intent(this, SubWebActivity.class);
        intent.putExtra("linkUrl", finishUrl);
        // The result comes back to onActivityResult as requestCertifyCode.
        startActivityForResult(intent, requestCertifyCode);
    }

    /**
     * 로그인 웹 페이지 열기
     */
    private void openLoginWebPage() {
        //from 파라매터가 없는 경우엔 native_login을 추가해 준다.
        if (TextUtils.isEmpty(UrlUtils.getQueryParam(prdUrl, "from"))) {
            prdUrl = UrlUtils.withQueryParam(prdUrl, "from", "native_login");
        }

        // prdUrl, now tagged with the "from" marker, is passed to DefineUrl.getOrderUrl to build
        // the login page URL.
        String startUrl = DefineUrl.getOrderUrl(this, null, "Y", prdUrl);

        // 로그인 화면으로 이동
        Intent intent = new Intent(this, SubWebActivity.class);
        intent.putExtra("linkUrl", startUrl);
        startActivityForResult(intent, requestLoginCode);
    }

    private void parseQueryParams(String url) {
        // Both checks must pass; otherwise every product field keeps its previous value, which is
        // null on first creation.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            Uri uri = Uri.parse(url);

            prdNo = uri.getQueryParameter("prdNo");
            prdOptNo = uri.getQueryParameter("prdOptNo");
            adltPrdYn = uri.getQueryParameter("adltPrdYn");
            onOff = uri.getQueryParameter("onOff");
            rccode = uri.getQueryParameter("rccode");
            dispShopNo1 = uri.getQueryParameter("dispShopNo1");
            dispShopNo2 = uri.getQueryParameter("dispShopNo2");
            dispShopNo3 = uri.getQueryParameter("dispShopNo3");
            alsoBuy = uri.getQueryParameter("alsoBuy");
            // Some query keys differ from the field names, such as CHANNEL_CD and the utm_ keys
            // with underscores.
            channelCd = uri.getQueryParameter("CHANNEL_CD");
            utmSource = uri.getQueryParameter("utm_source");
            utmMedium = uri.getQueryParameter("utm_medium");
            utmCampaign = uri.getQueryParameter("utm_campaign");
            ospcStockGrpNo = uri.getQueryParameter("ospcStockGrpNo");
        }
    }

    private void loginThenCheckAdult() {
        // 로그인 세션 갱신 후 처리
        refreshLoginSession(LoadingDialog.create(this), new LoginCallback() {
            @Override
            public void onSessionLoaded(LoginSession session) {
                // session is null when the refresh request failed; handleSession then closes the
                // activity.
                strategy.handleSession(session);
            }
        });
    }

    private void showErrorDialog() {
        // Dismissing the alert through its button closes the activity.
        showAlertWithListener(getString(StringIds.adultCheckErrorMessage), (dialog, which) -> closeActivity());
    }

    /**
     * 액티비티 시작
     *
     * @param context 이 액티비티를 시작시키는 context 오브젝트
     * @param url     {@link #prdUrl}
     */
    public static void start(Context context, String url) {
        // Passing a null origin makes createStrategy choose the product strategy.
        startWithFrom(context, url, null);
    }

    /**
     * 액티비티 시작
     *
     * @param context 이 액티비티를 시작시키는 context 오브젝트
     * @param url     {@link #prdUrl}
     * @param from    진입 경로 ("cart" 등)
     */
    public static void startWithFrom(Context context, String url, String from) {
        Intent intent = new Intent(context.getApplicationContext(), AdultProductCheckActivity.class);
        // With SINGLE_TOP, an instance already on top receives onNewIntent instead of being
        // recreated, and that method only logs here.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // Android requires NEW_TASK when an activity is started from a non-Activity context
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prdUrl", url);
        intent.putExtra("from", from);
        context.startActivity(intent);
        // The enter animation can be suppressed only when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 성인상품 이면서 본인인증 필요
     *
     * @param adultCheckParams {@link AdultCheckParams}
     */
    private void performProductCheck(AdultCheckParams adultCheckParams) {
        // Asks the server whether the product detail page is native. Both the success path and the
        // error path close this activity afterwards.
        Call<PrdTypeInfo> call = ldfService.isNativeProductDetail(adultCheckParams.getPrdNo(), adultCheckParams.getPrdOptNo());
        final DefaultCallback<PrdTypeInfo> callback = new DefaultCallback<PrdTypeInfo>(LoadingDialog.create(AdultProductCheckActivity.this)) {

            @Override
            public void onResponse(PrdTypeInfo data) {
                // A native product opens the native detail screen with the ebtq flag; otherwise a
                // web detail URL built from the same params opens.
                if (data.isNative()) {
                    startProductDetail(adultCheckParams, data.isEbtq());
                } else {
                    openSubWeb(DefineUrl.getProductDetailUrl(adultCheckParams));
                }

                //상품페이지를 이동했으면 액티비티 종료
                closeActivity();
            }

            @Override
            public void onError(Call<PrdTypeInfo> call, Response<PrdTypeInfo> response, Throwable t) {
                // On a failed lookup, the choice between native and web detail is handed to
                // openProductDetailOrWeb.
                openProductDetailOrWeb(adultCheckParams);

                //상품페이지를 이동했으면 액티비티 종료
                closeActivity();
            }
        };

        DataFetcher fetcher = new DataFetcher<>(call, callback, AdultProductCheckActivity.this);
        trackFetcher(fetcher);
        fetcher.request();
    }

    public void requestAdultCheck() {
        // ldfService is normally created in the base onCreate; this covers the case where it is
        // still null.
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);
        }

        Call<CommonAdult> call = ldfService.getAdultCheck();
        final DefaultCallback<CommonAdult> callback = new DefaultCallback<CommonAdult>() {
            private void onDialogClick(DialogInterface dialog, int which) {
                closeActivity();
            }

            @Override
            public void onResponse(CommonAdult adult) {
                Logger.log(simpleName, "onResponse AdultCertify");
                // Only result code "00" opens the certification page with resultUrl. Other codes
                // show resultMsg and close when it is dismissed, or close at once when there is no
                // message.
                if (!TextUtils.isEmpty(adult.resultDtlCd) && "00".equalsIgnoreCase(adult.resultDtlCd)) {
                    AdultProductCheckActivity.this.openCertifyWebPage(adult.resultUrl);
                } else {
                    if (!TextUtils.isEmpty(adult.resultMsg)) {
                        AdultProductCheckActivity.this.showAlertWithListener(adult.resultMsg, (dialogInterface, i) -> onDialogClick(dialogInterface, i));
                    } else {
                        closeActivity();
                    }
                }
            }

            @Override
            public void onError(Call<CommonAdult> call, Response<CommonAdult> response, Throwable t) {
                // Any network or server failure ends the flow.
                closeActivity();
            }
        };

        DataFetcher fetcher = new DataFetcher<>(call, callback, AdultProductCheckActivity.this);
        trackFetcher(fetcher);
        fetcher.request();
    }

    /**
     * Runs after the login page returns OK. The session is refreshed from the server first, and
     * the check runs only if it is logged in; a null or logged-out session closes the activity.
     */
    public void checkLoginForProduct() {
        refreshLoginSession(LoadingDialog.create(this), new LoginCallback() {
            @Override
            public void onSessionLoaded(LoginSession session) {
                if (session == null) {
                    closeActivity();
                } else if (!session.isLogin()) {
                    closeActivity();
                } else {
                    strategy.performCheck();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log(simpleName, "AdultProductCheck onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode);
        // Any non-OK result, such as the user backing out of the web page, ends the flow.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestLoginCode) {
                checkLoginForProduct();
            } else if (requestCode == requestCertifyCode) {
                // The session is refreshed before handleSession sees it.
                loginThenCheckAdult();
            } else {
                closeActivity();
            }
        } else {
            //결과가 성공이 아니면 종료
            closeActivity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity saves none of its fields, so a recreated instance cannot resume the flow.
        // It returns to the main screen with CLEAR_TOP and finishes instead.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent(this, MainViewPagerActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            finish();
            return;
        }

        Logger.log(simpleName, "AdultProductCheck onCreate");
        setContentView(LayoutIds.activityAdultProductCheck);

        // The extras must be read before createStrategy, which depends on the "from" value.
        readIntentExtras();

        strategy = createStrategy();

        // The cached session is used here without a server refresh; a refresh happens only after
        // the login or certification pages return.
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        strategy.checkSession(session);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log(simpleName, "AdultProductCheck onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so a second start while this activity is on top
        // keeps the first URL.
        Logger.log(simpleName, "AdultProductCheck onNewIntent");
    }
}
