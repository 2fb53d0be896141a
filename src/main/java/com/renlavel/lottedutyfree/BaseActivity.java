package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.event.ShowFooterLocaleEvent;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.FallbackText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens: the requests a screen started (cancelled when it closes), its loading
 * dialog, image requests, login state, the language and country of the site cookies, runtime
 * permissions, analytics events, the common codes and the native session echo.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The groups of common codes the screens look up (LotteApplication.getCommonCode). */
    private static final String[] COMMON_CODE_GROUPS = {"GEN_SCT_CD", "WDAY_CD", "EVT_SUP_COND_CD", "OFL_GRD_CD",
            "ONL_GRD_CD", "STAFF_GRD_CD", "WED_MBR_TGT_YN", "DVC_CD"};

    /** Image requests tied to this screen's lifecycle. */
    protected GlideRequests glideRequests;
    /** The screen's API service (set by the screens that use it). */
    protected LDFService ldfService;

    private final FetcherRegistry requests = new FetcherRegistry();
    /** Retrying requests this screen started, cancelled with the others when it closes. */
    private final java.util.List<com.renlavel.lottedutyfree.network.RetryingCall<?>> retryingCalls = new java.util.ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideRequests = GlideApp.with(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus events reach only the resumed screen: it registers here and unregisters in onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        requests.cancel();
        for (com.renlavel.lottedutyfree.network.RetryingCall<?> call : retryingCalls) {
            call.cancel();
        }
        retryingCalls.clear();
        dismissLoadingDialog();
        super.onDestroy();
    }

    /** Keeps a request so that it is cancelled when this screen closes. */
    public void addRequest(DataFetcher<?> fetcher) {
        requests.register(fetcher);
    }

    /** Keeps a retrying request so that it is cancelled when this screen closes. */
    public void addRequest(com.renlavel.lottedutyfree.network.RetryingCall<?> call) {
        retryingCalls.add(call);
    }

    /** Image requests tied to this screen's lifecycle. */
    public GlideRequests getGlideRequestManager() {
        return glideRequests;
    }

    /** A plain alert with one OK button; nothing is shown once the screen is finishing. */
    public void showAlert(String message) {
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setCancelable(false).setMessage(message)
                    .setPositiveButton(R.string.btn_ok, null).create().show();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception ignored) {
                // the window may be gone
            }
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoggedIn() {
        return LotteApplication.getInstance().isLoggedIn();
    }

    /** The site's country (cookie cntry_mc), "kr" when the cookie is absent. */
    public String getCountryCode() {
        String country = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "cntry_mc");
        return country == null ? "kr" : country;
    }

    /** The site's language (cookie lang_mc), "en" when the cookie is absent. */
    public String getLanguageCode() {
        String language = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_mc");
        return language == null ? "en" : language;
    }

    /** Asks for a runtime permission; onRequestPermissionsResult continues the flow either way. */
    public void requestPermissionCompat(int requestCode, String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    public void trackAnalyticsEvent(String category, String action, String label) {
        AnalyticsTracker.INSTANCE.sendEvent(category, action, label);
    }

    /**
     * Fetches the common code groups not yet held for the site's language; each answer is kept in
     * the application's map under group + "_" + language (e.g. "WDAY_CD_EN").
     */
    @SuppressWarnings("unchecked")
    public void requestCommonCodes(MainApi mainApi) {
        final HashMap<String, CommonCode> codes = LotteApplication.getInstance().getCommonCodeMap();
        final String language = getLanguageCode().toUpperCase();
        final String country = getCountryCode().toUpperCase();
        for (final String group : COMMON_CODE_GROUPS) {
            final String key = group + "_" + language;
            if (codes.get(key) == null) {
                DataFetcher<CommonCode> fetcher = new DataFetcher<>(mainApi.getCommonCodeList(group, language, country),
                        new LoadingCallback<CommonCode>() {
                            @Override
                            public void onSuccess(CommonCode result) {
                                codes.put(key, result);
                            }

                            @Override
                            public void onError(Call<CommonCode> call, Response<CommonCode> response, Throwable t) {
                            }
                        }, 0);
                addRequest(fetcher);
                fetcher.execute();
            }
        }
    }

    /**
     * Tells the server which member and session the app holds (type "02": after a login check
     * that found another member, with the calling URL and the stored nativeStatus). With
     * isNative the session is then cleared and the app started again.
     */
    public void handleEchoSession(final boolean isNative, String type, String callUrl) {
        JsonObject request = new JsonObject();
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        request.addProperty("type", type);
        if (session != null) {
            request.addProperty("jsessionid", session.getJsessionID());
            request.addProperty("mbrno", session.getMbrNo());
            request.addProperty("mbrnm", session.getMbrNm());
        }
        request.addProperty("uuid", AppUtils.getDeviceUuid(getApplicationContext()));
        request.addProperty("dvccd", "AOS");
        String nativeStatus = AppUtils.getDeviceInfoString(this, "nativeStatus");
        if ("02".equalsIgnoreCase(type)) {
            request.addProperty("callUrl", callUrl);
            if (!TextUtils.isEmpty(nativeStatus)) {
                request.addProperty("status", nativeStatus);
            }
        }
        MainApi api = com.renlavel.lottedutyfree.network.ApiClientFactory.getCachedRetrofit().create(MainApi.class);
        api.setNativeEchoSession(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                done();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done();
            }

            private void done() {
                AppUtils.putDeviceInfoString(getApplicationContext(), "nativeStatus", "");
                if (isNative) {
                    clearSessionAndRestart();
                }
            }
        });
    }

    private void clearSessionAndRestart() {
        LotteApplication.getInstance().onLoginSession(null);
        CookieManager.getInstance().removeAllCookies(removed -> {
            CookieManager.getInstance().flush();
            Intent restart = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (restart != null) {
                restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(restart);
            }
            overridePendingTransition(0, 0);
        });
    }

    /** The first-run check could not record the benefit-notification agreement. */
    public void showBenefitsFailDialog() {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.benefits_agreement_failed)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /** Opens the product's page (its number and option) in the web screen; screens post it on the bus. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startProductDetail(ProductDetail2 product) {
        if (product == null || TextUtils.isEmpty(product.getName())) {
            return;
        }
        onLinkEvent(new QueryParam(ServerUrls.buildProductDetailUrl(product)));
    }

    /**
     * After the push login of member mbrNo, hands the push service the stored consent: information
     * notices on, advertising notices as the member last chose (mkt_yn), and remembers the member
     * the consent belongs to.
     */
    public void checkBenefitsPush(TmsManager tmsManager, String mbrNo) {
        String adAgreeYn = AppUtils.getDeviceInfoString(this, "mkt_yn");
        tmsManager.updateMarketingAgreement("Y", adAgreeYn, kept -> {
            if (kept) {
                AppUtils.putDeviceInfoString(getApplicationContext(), "push_mbrNo", mbrNo);
            }
        });
    }

    /** Opens a link of the screen (its URL in the query) in the web screen; the screens post it on EventBus. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkEvent(QueryParam event) {
        if (event == null || TextUtils.isEmpty(event.getQuery())) {
            return;
        }
        Intent intent = new Intent(this, SubWebActivity.class);
        intent.putExtra("linkUrl", event.getQuery());
        startActivity(intent);
    }

    /** The footer's language button was pressed; a screen with a language dialog shows it. */
    public void onFooterLocaleEvent(ShowFooterLocaleEvent event) {
    }

    /** A page asked to be shown in a popup; a screen with a popup shows it. */
    public void onPopupEvent(FallbackText popup) {
    }
}
