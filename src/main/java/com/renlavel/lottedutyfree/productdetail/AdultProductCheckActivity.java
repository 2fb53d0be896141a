/*
 * Gates opening a product or a cart behind login and adult certification before handing off to the
 * real screen. onCreate reads the prdUrl and from extras, parses the URL's query parameters into
 * fields, and picks CartProcess when from is "cart" or ProductProcess otherwise. That logic sends
 * a logged-out user to a login web page, or asks AdultCheckUtil for the adult state and proceeds,
 * warns, or requests a certification URL. Both web pages are opened for a result, and
 * onActivityResult refreshes the login session and re-runs the check. Most branches end by
 * finishing this activity with no transition animation.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.LoginRefreshBaseActivity;
import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.adult.CommonAdult;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.util.AdultCheckUtil;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import link.LinkEvent;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

public class AdultProductCheckActivity extends LoginRefreshBaseActivity {
    private final String TAG = AdultProductCheckActivity.class.getSimpleName();
    /**
     * The two request codes only need to differ so that onActivityResult can tell a return from
     * the login page (1010) from a return from certification (1011).
     */
    private final int REQUEST_CODE_LOGIN = 1010;
    private final int REQUEST_CODE_ADULT_CERTIFY = 1011;

    /**
     * Product flow: the product counts as adult only when the URL's adltPrdYn is "Y" in any case,
     * so a missing parameter means not adult.
     */
    class ProductProcess extends AdultProcess {
        @Override
        public boolean isAdultPrd() {
            return "Y".equalsIgnoreCase(adultPrdYn);
        }

        @Override
        public void checkAdultStatus() {
            //성인 상품 여부
            boolean isAdultPrd = isAdultPrd();
            // State 0 goes on to fetch the product type and open it, state 3 shows a warning that
            // closes on click, and any other state asks the server for a certification page.
            int adultCheck = AdultCheckUtil.getAdultCheckState(isAdultPrd);

            if (adultCheck == 0) {
                LinkEvent linkInfo = new LinkEvent(prdNo, prdOptNo, isAdultPrd, rcCode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, utmSource, utmMedium, utmCampaign, onOff);
                // The stock group number is not part of the LinkEvent constructor, so it is set
                // afterwards and only when present and non-empty.
                if(ospcStockGrpNo != null && ospcStockGrpNo.length() > 0){
                    linkInfo.setOspcStockGrpNo(ospcStockGrpNo);
                }
                processPrdLinkInfo(linkInfo);
            } else if (adultCheck == 3) {
                showAdultWarning();
            } else {
                requestAdultCertify();
            }
        }

        /**
         * Runs after the certification page returns with a refreshed session. Unlike
         * checkAdultStatus, any state other than 0 simply closes, so a certification that did not
         * succeed does not reopen the certification page.
         */
        @Override
        void processAdultCheckResult(LoginSession session) {
            if (session == null) {
                finishThis();
            } else  if (session.isLogin()) {
                //성인 상품 여부
                boolean isAdultPrd = "Y".equalsIgnoreCase(adultPrdYn);
                //성인 인증 상태
                int adultCheck = AdultCheckUtil.getAdultCheckState(isAdultPrd);
                if (adultCheck == 0) {
                    LinkEvent linkInfo = new LinkEvent(prdNo, prdOptNo, isAdultPrd, rcCode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, utmSource, utmMedium, utmCampaign, onOff);
                    if(ospcStockGrpNo != null && ospcStockGrpNo.length() > 0){
                        linkInfo.setOspcStockGrpNo(ospcStockGrpNo);
                    }
                    processPrdLinkInfo(linkInfo);
                } else {
                    finishThis();
                }
            } else {
                finishThis();
            }
        }
    }

    /**
     * Cart flow: always treated as adult, and state 0 just closes with nothing launched.
     */
    class CartProcess extends AdultProcess {
        @Override
        public boolean isAdultPrd() {
            return true;
        }

        @Override
        public void checkAdultStatus() {
            //성인 카트 여부
            boolean isAdultPrd = isAdultPrd();
            int adultCheck = AdultCheckUtil.getAdultCheckState(isAdultPrd);

            if (adultCheck == 0) {
                finishThis();
            } else if (adultCheck == 3) {
                showAdultWarning();
            } else {
                requestAdultCertify();
            }
        }

        @Override
        void processAdultCheckResult(LoginSession session) {
            finishThis();
        }
    }

    /**
     * checkLogin is the entry point. A non-null, logged-in session goes straight to
     * checkAdultStatus, and anything else opens the login page.
     */
    abstract class AdultProcess {
        public void checkLogin(LoginSession loginSession) {
            if (loginSession != null && loginSession.isLogin()) {
                checkAdultStatus();
            } else {
                gotoLoginPage();
            }
        }
        public abstract boolean isAdultPrd();
        public abstract void checkAdultStatus();
        abstract void processAdultCheckResult(LoginSession session);
    }

    /**
     * Set in onCreate before any request starts; the session callbacks in requestLogin and
     * requestLoginAdultCheck dereference it.
     */
    private AdultProcess logic;

    /**
     * May be rewritten by gotoLoginPage or goAdultCertifyPage to carry a from parameter before
     * being sent as the page to return to.
     */
    private String prdUrl;
    private String from;

    //url parameter valuables
    private String prdNo;
    private String prdOptNo;
    private String adultPrdYn;
    private String rcCode;
    private String dispShopNo1;
    private String dispShopNo2;
    private String dispShopNo3;
    private String alsoBuy;
    private String channelCd;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String onOff;
    private String ospcStockGrpNo;

    /**
     * Matches "cart" in any case; null or any other value selects the product flow.
     */
    private AdultProcess createLogic() {
        if ("cart".equalsIgnoreCase(from)) {
            return new CartProcess();
        }

        return new ProductProcess();
    }

    /**
     * Must run before createLogic, because createLogic reads from.
     */
    private void getExtra() {
        Intent intent = getIntent();
        prdUrl = intent.getStringExtra("prdUrl");
        from = intent.getStringExtra("from");

        parseUrl(prdUrl);
    }

    /**
     * Calling overridePendingTransition(0, 0) right after finish suppresses the exit animation,
     * matching the zero transition used when starting.
     */
    private void finishThis() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Asks the server for the product's type info using prdNo and prdOptNo. A native product opens
     * the detail screen with its ebtq flag, and any other type opens a web view on the URL that
     * AppContextHolder builds from the link. Both paths and the error path then close this
     * activity.
     */
    private void processPrdLinkInfo(LinkEvent prdLinkInfo) {
        Call<PrdTypeInfo> prdTypeInfoCall = ldfService.getPrdTypeInfo(prdLinkInfo.getPrdNo(), prdLinkInfo.getPrdOptNo());
        DataFetcher<PrdTypeInfo> apiCall = new DataFetcher<>(prdTypeInfoCall, new DefaultCallback<PrdTypeInfo>(LoadingDialog.create(this)) {
            @Override
            public void onError(Call<PrdTypeInfo> call, Response<PrdTypeInfo> response, Throwable error) {
                // The link info is passed to processOnError before closing.
                processOnError(prdLinkInfo);
                finishThis();
            }

            @Override
            public void onResponse(@NonNull PrdTypeInfo prdTypeInfo) {
                if (prdTypeInfo.isNative()) {
                    launchProductDetailActivity(prdLinkInfo, prdTypeInfo.isEbtq());
                } else {
                    launchWebviewActivity(AppContextHolder.getPrdUrl(prdLinkInfo));
                }

                finishThis();
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * Used after certification: fetches a fresh session with a loading dialog and lets the current
     * flow decide via processAdultCheckResult.
     */
    private void requestLoginAdultCheck() {
        requestLoginSession(LoadingDialog.create(this), new SessionCallback() {
            @Override
            public void onSessionChanged(@Nullable LoginSession session) {
                logic.processAdultCheckResult(session);
            }
        });
    }

    /**
     * An empty or invalid URL leaves every field unchanged. Some query names differ from the
     * fields: adltPrdYn, rccode and CHANNEL_CD. For example, "?prdNo=10&adltPrdYn=Y" sets prdNo to
     * "10" and adultPrdYn to "Y" and leaves the rest null.
     */
    private void parseUrl(@Nullable String prdUrl) {
        if (TextUtils.isEmpty(prdUrl) || !URLUtil.isValidUrl(prdUrl)) {
            return;
        }

        Uri uri = Uri.parse(prdUrl);
        prdNo = uri.getQueryParameter("prdNo");
        prdOptNo = uri.getQueryParameter("prdOptNo");
        adultPrdYn = uri.getQueryParameter("adltPrdYn");
        onOff = uri.getQueryParameter("onOff");
        rcCode = uri.getQueryParameter("rccode");
        dispShopNo1 = uri.getQueryParameter("dispShopNo1");
        dispShopNo2 = uri.getQueryParameter("dispShopNo2");
        dispShopNo3 = uri.getQueryParameter("dispShopNo3");
        alsoBuy = uri.getQueryParameter("alsoBuy");
        channelCd = uri.getQueryParameter("CHANNEL_CD");
        utmSource = uri.getQueryParameter("utm_source");
        utmMedium = uri.getQueryParameter("utm_medium");
        utmCampaign = uri.getQueryParameter("utm_campaign");
        ospcStockGrpNo = uri.getQueryParameter("ospcStockGrpNo");
    }

    private void showAdultWarning() {
        showAlert(getString(StringRes.adult_product_warning), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishThis();
            }
        });
    }

    private void gotoLoginPage() {
        // The from=native_login tag is added only when prdUrl has no from value, so an existing
        // value is kept. The tagged prdUrl is then passed to AppContextHolder.getLoginUrl.
        if (TextUtils.isEmpty(UrlUtils.getQueryParam(prdUrl, "from"))) {
            prdUrl = UrlUtils.withQueryParam(prdUrl, "from", "native_login");
        }

        String linkUrl = AppContextHolder.getLoginUrl(this, null, "Y", prdUrl);
        Intent intent = new Intent(this, SubWebActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    private void goAdultCertifyPage(String adultCertifyUrl) {
        // As with login, the URL is tagged with from=native_adult_check only when untagged. The
        // result is attached as returnurl to the server-provided certification URL.
        if (TextUtils.isEmpty(UrlUtils.getQueryParam(prdUrl, "from"))) {
            prdUrl = UrlUtils.withQueryParam(prdUrl, "from", "native_adult_check");
        }

        adultCertifyUrl = UrlUtils.withQueryParam(adultCertifyUrl, "returnurl", prdUrl);

        Intent intent = new Intent(this, SubWebActivity.class);
        intent.putExtra("linkUrl", adultCertifyUrl);
        startActivityForResult(intent, REQUEST_CODE_ADULT_CERTIFY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is recreated from saved state, it opens the main screen with CLEAR_TOP
        // and finishes instead of running the check again.
        if(savedInstanceState!=null){
            Intent intent = new Intent(this, MainViewPagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            AppLogger.debug(TAG, "AdultProductCheck onCreate");
            setContentView(LayoutIds.activity_adult_product_check);
            getExtra();

            logic = createLogic();
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            logic.checkLogin(loginSession);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(TAG, "AdultProductCheck onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode);

        // Only RESULT_OK continues. Login leads to requestLogin, certification leads to
        // requestLoginAdultCheck, and an unknown code, a cancel or a failure closes the activity.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                requestLogin();
            } else if (requestCode == REQUEST_CODE_ADULT_CERTIFY) {
                requestLoginAdultCheck();
            } else {
                finishThis();
            }
        } else {
            finishThis();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.debug(TAG, "AdultProductCheck onNewIntent");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.debug(TAG, "AdultProductCheck onDestroy");
    }

    public void requestAdultCertify() {
        // The service is created lazily here, since this can run from the session callbacks as
        // well as from onCreate.
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);
        }

        DataFetcher<CommonAdult> apiCall = new DataFetcher<>(
                ldfService.getAdultCertify(),
                new DefaultCallback<CommonAdult>() {
                    @Override
                    public void onError(@NonNull Call<CommonAdult> call, @Nullable Response<CommonAdult> response, @NonNull Throwable t) {
                        finishThis();
                    }

                    @Override
                    public void onResponse(@NonNull CommonAdult adult) {
                        AppLogger.debug(TAG, "onResponse AdultCertify");

                        // Only a result detail code of "00" opens the returned certification URL.
                        // Otherwise the server message is shown and closes the activity on click,
                        // or the activity closes at once if there is no message.
                        if (!TextUtils.isEmpty(adult.resultDtlCd) && "00".equalsIgnoreCase(adult.resultDtlCd)) {
                            goAdultCertifyPage(adult.resultUrl);
                        } else {
                            if(!TextUtils.isEmpty(adult.resultMsg)) {
                                showAlert(adult.resultMsg, (dialog, which) -> finishThis());
                            } else {
                                finishThis();
                            }
                        }
                    }
                }, this);

        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * 로그인 세션
     */
    public void requestLogin() {
        // Runs after the login page returns. A logged-in session re-runs checkAdultStatus, which
        // may still lead to certification; a null or logged-out session closes the activity.
        requestLoginSession(LoadingDialog.create(this), loginSession -> {
            if(loginSession == null){
                finishThis();
            }else {
                if (loginSession.isLogin()) {
                    logic.checkAdultStatus();
                } else {
                    finishThis();
                }
            }
        });
    }

    public static void startAdultCheck(Context context, String prdUrl) {
        // A null from selects the product flow.
        startAdultCheck(context, prdUrl, null);
    }

    /**
     * Builds the intent from the application context with SINGLE_TOP. NEW_TASK is added when the
     * caller is not an Activity, since Android requires it to start an activity from a
     * non-activity context. An Activity caller also gets its transition animation suppressed.
     */
    public static void startAdultCheck(Context context, String prdUrl, String from) {
        Intent intent = new Intent(context.getApplicationContext(), AdultProductCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("prdUrl", prdUrl);
        intent.putExtra("from", from);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
