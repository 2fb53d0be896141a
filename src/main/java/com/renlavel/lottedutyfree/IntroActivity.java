/*
 * Runs the launch gate. On create it either shows a blocking warning dialog, or copies the
 * launching intent and sends the app signature hash to the server for checking. The DataFetcher
 * callbacks decide the next step: a successful check, or a failed request while the network is up,
 * leads to goNextScreen. That method routes tablets to MainActivity, first runs to
 * FirstCheckActivity, and returning phone launches through goHome after device info is reported.
 * The fields paused and responseReceived are shared by the callbacks and the lifecycle methods, so
 * an error that arrives while paused is retried on resume.
 */
package com.renlavel.lottedutyfree;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.lottedutyfree.home.HomeActivity;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.tablet.MainActivity;
import app.ui.dialog.ConfirmDialog;
import app.widget.ShortcutHelper;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;

import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroActivity extends AppCompatActivity {
    /**
     * Copy of the launching intent made in onCreate; its extras and data travel on to whichever
     * screen goNextScreen or goHome starts, with only the target class and added flags changed.
     */
    private Intent intent;
    /**
     * Registry that the integrity DataFetcher is registered with just before it executes.
     */
    private FetcherRegistry requestManager;
    private MainApi apiService;
    /**
     * Set by onError and cleared by onSuccess; together with paused it tells onResume that an
     * error came back while the screen was hidden and the check must be repeated.
     */
    private boolean responseReceived;
    /**
     * Set in every onPause and cleared only in onResume when a retry is started; while it is true,
     * onError does nothing beyond marking responseReceived.
     */
    private boolean paused;

    public IntroActivity() {
        super();
        this.requestManager = new FetcherRegistry();
    }

    /**
     * Picks the screen after a passed check. Tablets skip the first-run test and go to
     * MainActivity. On phones, shortcuts are created first; a returning user then takes the goHome
     * path, which starts its own activity and returns early, so the flags below are never added. A
     * first run raises the three first-run flags and opens FirstCheckActivity.
     */
    private void goNextScreen() {
        int flags = 0x14000000;
        if(this.getResources().getBoolean(R.bool.isTablet)) {
            AppUtils.setTabletOrientation(this);
            this.intent.setClass(this, MainActivity.class);
        }
        else {
            ShortcutHelper.createShortcuts(this);
            if(!this.isFirstRun()) {
                LotteApplication.returningLaunch = true;
                this.saveMarketingPreference();
                this.goHome();
                return;
            }

            LotteApplication.firstRun = true;
            LotteApplication.firstRunSetup = true;
            LotteApplication.firstRunGuide = true;
            this.intent.setClass(this, FirstCheckActivity.class);
        }

        // Only reached on the tablet and first-run paths; the extra flag is ORed into the base
        // flags before all of them are added to the intent.
        flags |= 0x20000000;
        this.intent.addFlags(flags);
        this.startActivity(this.intent);
        this.finish();
    }

    /**
     * Clears the first-run flags that an earlier first run may have set. Both branches target
     * HomeActivity; only a logged-in user also gets the clear-top flag. The fade transition is
     * applied right after finish so it covers the switch away from this screen.
     */
    private void goHome() {
        LotteApplication.firstRun = false;
        LotteApplication.firstRunSetup = false;
        LotteApplication.firstRunGuide = false;
        if(this.isLoggedOut()) {
            this.intent.setClass(this, HomeActivity.class);
        }
        else {
            this.intent.setClass(this, HomeActivity.class);
            this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //FLAG_ACTIVITY_CLEAR_TOP: 这个标记用于清除本Activity以上的所有Activity
        }

        this.startActivity(this.intent);
        this.finish();
        this.overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    /**
     * Runs only when needCookieReset is set, and clears it first so a later check does not repeat
     * the reset. Session cookies are removed with an empty completion callback, so nothing waits
     * for the removal before lang_gate is read below. Each step catches its own exception, so a
     * missing CookieManager still lets the cookie read happen.
     */
    private void initCookies() {

        LotteApplication.needCookieReset = false;
        String langGateCookie=null;
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception exception) {
            FileLogger.logError("", "", exception);
        }
        if(cookieManager != null) {
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                }
            });
        }

        try {
            langGateCookie = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "lang_gate");
        }
        catch (Exception exception) {
            FileLogger.logError("", "", exception);
        }

        // A stored lang_gate value turns the language gate off; an empty or unreadable cookie
        // leaves showLangGate as it was.
        if(!TextUtils.isEmpty(langGateCookie)) {
            LotteApplication.showLangGate = false;
        }
    }

    /**
     * Any stored value other than "false", compared ignoring case, counts as a first run.
     */
    private boolean isFirstRun() {
        return !AppUtils.getDeviceInfoString(this, "deviceinfo_isfirst").equalsIgnoreCase("false");
    }

    private boolean isLoggedOut() {
        return !LotteApplication.getInstance().isLoggedIn();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        // When checkDeviceSupported returns false or the activity is already finishing, the intent
        // is copied and the integrity check starts. Otherwise a warning dialog with only a finish
        // button is shown, which back and outside touches cannot dismiss, and confirming it ends
        // the activity.
        if(!AppUtils.checkDeviceSupported(this) || this.isFinishing()) {
            this.intent = new Intent(intent);
            this.checkIntegrity();
        }
        else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, this.getResources().getString(R.string.rooting_warningMassage), this.getResources().getString(R.string.finish), new DialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    IntroActivity.this.finish();
                }
            });
            confirmDialog.setCancelButtonHidden(true);
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();
        }
    }

    /**
     * Sends the app signature hash to checkSigningKey and acts on the answer. The service is
     * created once and then reused, also by sendDeviceInfo. If the hash cannot be read, the
     * exception is logged and whatever params holds is still sent. Called from onCreate and again
     * from onResume for a retry.
     */
    private void checkIntegrity() {
        if (this.apiService == null) {
            this.apiService = ApiClientFactory.getCachedRetrofit().create(MainApi.class);
        }

        JsonObject params = null;
        try {
            params = new JsonObject();
            params.addProperty("signingKey",AppUtils.getAppSignatureHash(this));
        }
        catch (Exception exception) {
            FileLogger.logError("", "", exception);
        }
        Call<MbrMblInfoResponse> signingKeyCall = this.apiService.checkSigningKey(params);
        DataFetcher dataFetcher = new DataFetcher<>(signingKeyCall, new LoadingCallback<MbrMblInfoResponse>() {
            @Override
            public void onError(Call<MbrMblInfoResponse> call, Response<MbrMblInfoResponse> response, Throwable t) {
                responseReceived = true;
                if(!(paused)) {
                    if (AppUtils.isNetworkConnected(IntroActivity.this)) {
                        if (LotteApplication.needCookieReset) {
                            IntroActivity.this.initCookies();
                        }
                        NewUpdateDialog.setForceUpdate(false);
                        IntroActivity.this.goNextScreen();
                    } else {
                        IntroActivity.this.showNetworkError();
                    }
                }
            }

            @Override
            public void onSuccess(MbrMblInfoResponse response) {
                if (responseReceived) {
                    responseReceived = false;
                }
                // A false successYn means the server rejected the signature. A non-dismissible
                // dialog is then shown unless the activity is already finishing, and confirming it
                // finishes the activity.
                if (response.isSuccessYn()) {
                    if (LotteApplication.needCookieReset) {
                        IntroActivity.this.initCookies();
                    }
                    NewUpdateDialog.setForceUpdate(false);
                    IntroActivity.this.goNextScreen();
                } else if (!IntroActivity.this.isFinishing()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(IntroActivity.this, IntroActivity.this.getResources().getString(R.string.integrity_warningMassage), IntroActivity.this.getResources().getString(R.string.finish), new DialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            IntroActivity.this.finish();
                        }
                    });
                    confirmDialog.setCancelButtonHidden(true);
                    confirmDialog.setCancelable(false);
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.show();
                }
            }
        },0);
        this.requestManager.register(dataFetcher);
        dataFetcher.execute();
    }

    private void showNetworkError() {
        // Skipped once the activity is finishing. Unlike the other dialogs, the cancel button is
        // not explicitly hidden here, but back and outside touches still do nothing, and confirm
        // finishes the activity.
        if(!this.isFinishing()) {
            Dialog dialog = new ConfirmDialog(this, this.getResources().getString(R.string.networkError), this.getResources().getString(R.string.finish), new DialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    IntroActivity.this.finish();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen hidden so a late error neither navigates nor shows a dialog while the
        // activity is in the background.
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A retry happens only after an error arrived while paused; a pause with no error, or with
        // the request still pending, leaves paused set.
        if(this.paused && this.responseReceived) {
            this.paused = false;
            this.checkIntegrity();
        }
    }

    /**
     * Runs only on returning phone launches, right before goHome. Registers the device UUID with
     * TmsManager, stores "N" as the marketing consent when none is saved, then rereads the stored
     * value and reports it through sendDeviceInfo.
     */
    private void saveMarketingPreference() {
        TmsManager tmsManager = new TmsManager(this.getApplicationContext());
        String deviceUuid = AppUtils.getDeviceUuid(this.getApplicationContext());
        tmsManager.registerDevice(deviceUuid);
        String marketingYn = AppUtils.getDeviceInfoString(this.getApplicationContext(), "mkt_yn");
        if (TextUtils.isEmpty(marketingYn)) {
            AppUtils.saveString(this.getApplicationContext(), "mkt_yn", "N");
        }
        this.sendDeviceInfo(AppUtils.getDeviceInfoString(this.getApplicationContext(), "mkt_yn"));
    }

    /**
     * Reports device and app details to setMbrMblMachInfo as a fire-and-forget request. The
     * callbacks are empty, so neither success nor failure changes anything, and the caller moves
     * on to goHome without waiting.
     */
    protected void sendDeviceInfo(String mkt_yn) {
        if(this.apiService == null) {
            this.apiService = ApiClientFactory.getCachedRetrofit().create(MainApi.class);
        }

        PackageInfo packageInfo = null;
        JsonObject params = null;
        // An empty consent value becomes "N", the same default that saveMarketingPreference
        // stores.
        if(TextUtils.isEmpty(mkt_yn)) {
            mkt_yn = "N";
        }

        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            params = new JsonObject();
            params.addProperty("udidVal", AppUtils.getDeviceUuid(this));
            // "01" is sent when getServerLive is true and "02" otherwise.
            String machType = "01";
            if (!LotteApplication.getServerLive()) {
                machType = "02";
            }
            params.addProperty("mblMachTpCd", machType);
            params.addProperty("mblOsTpCd", "01");
            params.addProperty("mblOsVerNo", Build.VERSION.RELEASE);
            params.addProperty("mblAppVerNo", packageInfo.versionName);
            params.addProperty("posInfoAgrYn", AppUtils.getDeviceInfoString(this, "deviceinfo_lpot"));
            params.addProperty("inforNtcRcvYn", "Y");
            params.addProperty("advgNtcRcvYn", mkt_yn);
            params.addProperty("mbrNo", "");
            params.addProperty("callCase", "2");
        }
        catch (Exception exception) {
            FileLogger.logError("", "", exception);
        }

        Call<MbrMblInfoResponse> deviceInfoCall = this.apiService.setMbrMblMachInfo(params);
        deviceInfoCall.enqueue(new Callback<MbrMblInfoResponse>() {
            @Override
            public void onFailure(Call<MbrMblInfoResponse> call, Throwable th) {
            }

            @Override
            public void onResponse(Call<MbrMblInfoResponse> call, Response<MbrMblInfoResponse> response) {
            }
        });
    }
}
