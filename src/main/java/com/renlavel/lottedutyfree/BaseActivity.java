package com.renlavel.lottedutyfree;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.link.LinkMover;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.FallbackText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Base of the root package's screens, joined to the common base screen (event bus, permissions and the
 * flows they continue, loading dialog, login state, site language and country, common codes); adds the
 * screen's Glide requests, its retrying requests, analytics events and the native session echo.
 */
public abstract class BaseActivity extends com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity {
    /** Image requests tied to this screen's lifecycle. */
    protected GlideRequests glideRequests;
    /** The screen's API service (set by the screens that use it). */
    protected LDFService ldfService;

    /** Retrying requests this screen started, cancelled with the others when it closes. */
    private final java.util.List<com.renlavel.lottedutyfree.network.RetryingCall<?>> retryingCalls = new java.util.ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideRequests = GlideApp.with(this);
    }

    @Override
    protected void onDestroy() {
        for (com.renlavel.lottedutyfree.network.RetryingCall<?> call : retryingCalls) {
            call.cancel();
        }
        retryingCalls.clear();
        super.onDestroy();
    }

    /** Keeps a request so that it is cancelled when this screen closes. */
    public void addRequest(DataFetcher<?> fetcher) {
        trackFetcher(fetcher);
    }

    /** Keeps a retrying request so that it is cancelled when this screen closes. */
    public void addRequest(com.renlavel.lottedutyfree.network.RetryingCall<?> call) {
        retryingCalls.add(call);
    }

    /** Image requests tied to this screen's lifecycle. */
    public GlideRequests getGlideRequestManager() {
        return glideRequests;
    }

    public void showLoading() {
        showDefaultLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoadingDialogs();
    }

    public void trackAnalyticsEvent(String category, String action, String label) {
        AnalyticsTracker.INSTANCE.sendEvent(category, action, label);
    }

    /** Fetches the common code groups the screens look up, through the common base's service. */
    public void requestCommonCodes(MainApi mainApi) {
        prefetchCommonCodes(super.ldfService);
    }

    /**
     * Tells the server which member and session the app holds (the common base's echo: type "02"
     * always, other types from a device the home info lists). With isNative the session is then
     * cleared and the app started again.
     */
    public void handleEchoSession(final boolean isNative, String type, String callUrl) {
        sendEchoIfRegistered(isNative, type, callUrl);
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

    /** Opens a link of the screen (its URL in the query) where the app's link handling sends it; the screens post it on EventBus. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkEvent(QueryParam event) {
        if (event == null || TextUtils.isEmpty(event.getQuery())) {
            return;
        }
        LinkMover.openUrl(this, event.getQuery());
    }

    /** A page asked to be shown in a popup; a screen with a popup shows it. */
    public void onPopupEvent(FallbackText popup) {
    }
}
