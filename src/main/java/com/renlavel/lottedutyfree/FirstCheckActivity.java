/*
 * Runs the first-launch checks before the home screen. It starts an app-version request and,
 * unless the intent says the language changed, a notice/splash request, registers the device UUID
 * with the push manager, then shows a blocking authority popup. Confirming that popup runs the
 * update check, which depends on the version response already being stored in appVerInfo. A
 * mandatory update ends the process; otherwise the marketing-consent popup follows. The result of
 * sending that choice decides the toast text, whether device info is posted, and the extras passed
 * when HomeActivity replaces this screen.
 */
package com.renlavel.lottedutyfree;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.HomeActivity;
import com.renlavel.lottedutyfree.home.data.app.AppVerInfo;
import com.renlavel.lottedutyfree.home.data.app.StMblAppVerInfo;
import com.renlavel.lottedutyfree.home.data.noti.Aos;
import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.home.popup.MarketingPopupDialog;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.remote.IntroTimeApi;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.callback.BooleanCallback;
import com.renlavel.lottedutyfree.pms.TmsManager;

import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Calendar;

public class FirstCheckActivity extends AppCompatActivity {
    private static final String TAG = FirstCheckActivity.class.getSimpleName();

    /**
     * Holds the version fetcher that checkAppVersion registers; no other method in this class
     * reads it.
     */
    private FetcherRegistry apiManager = new FetcherRegistry();
    /**
     * Filled asynchronously by the version request. It stays null until that request succeeds, and
     * is reset to null on error, which makes checkAppUpdate go straight to the consent popup.
     */
    private StMblAppVerInfo appVerInfo;
    private MainApi commonApi;
    private TmsManager pushManager;
    private com.renlavel.lottedutyfree.home.popup.AuthorityPopupDialog updatePopup;
    /**
     * Set only by buildPushMessage, so it stays null and no toast is shown when the consent update
     * fails.
     */
    private String pushMessage;
    private MarketingPopupDialog agreementPopup;
    private LoadingDialog loadingDialog;
    /**
     * Set when the update dialog is confirmed, and forwarded to HomeActivity as the updateCheck
     * extra.
     */
    private boolean updateChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_check);

        // Both requests run asynchronously, and onCreate does not wait for either before showing
        // the popup below.
        checkAppVersion();

        // A missing extra counts as false, so the notice request runs on a normal launch and is
        // skipped only when langChange is true.
        if (!getIntent().getBooleanExtra("langChange", false)) {
            requestNotiAndSplash();
        }

        // Created once per activity instance and registered under the device UUID. submitAgreement
        // later calls it, so it must exist before the consent popup can fire.
        if (pushManager == null) {
            pushManager = new TmsManager(
                    getApplicationContext());
            pushManager.registerDevice(
                    AppUtils.getDeviceUuid(getApplicationContext()));
        }
        // This popup is the only route into checkAppUpdate, which in turn leads to the consent
        // popup and then to home.
        showUpdatePopup();
    }

    /**
     * Overrides without calling super, so the back key has no effect while the checks and popups
     * are on screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    private void checkAppVersion() {
        // Falls back to an empty version string if the package lookup fails, and the request is
        // still sent with it.
        String appVer = "";
        try {
            appVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
        }
        MainApi mainApi = ApiClientFactory.getApiClient().create(MainApi.class);
        DataFetcher<AppVerInfo> appVerInfoDataFetcher = new DataFetcher<>
                (mainApi.getAppVerInfo("01", appVer), new LoadingCallback<AppVerInfo>() {
                    @Override
                    public void onError(Call<AppVerInfo> call, Response<AppVerInfo> response, Throwable error) {
                        appVerInfo = null;
                        FileLogger.logDebug(TAG, "AppVer onError");
                    }

                    @Override
                    public void onSuccess(AppVerInfo appVerInfo) {
                        // Only the nested StMblAppVerInfo is kept; its updTpYn and applyYn drive
                        // checkAppUpdate.
                        FirstCheckActivity.this.appVerInfo = appVerInfo.getStMblAppVerInfo();
                        FileLogger.logDebug(TAG, "AppVer onSuccess");
                    }
                }, 0);
        apiManager.register(appVerInfoDataFetcher);
        appVerInfoDataFetcher.execute();
    }

    private void requestNotiAndSplash() {
        Call<NotiAndSplashInfo> call;
        // AppConfig.devServer chooses between the development and production notice clients; both
        // calls receive the current time in milliseconds.
        if (AppConfig.devServer) {
            call = ApiClientFactory.getDevNoticeApiClient().create(IntroTimeApi.class)
                    .getDevNotiAndSplashInfo(System.currentTimeMillis());
        } else {
            call = ApiClientFactory.getNoticeApiClient().create(IntroTimeApi.class)
                    .getNotiAndSplashInfo(System.currentTimeMillis());
        }
        call.enqueue(new Callback<NotiAndSplashInfo>() {
            @Override
            public void onResponse(Call<NotiAndSplashInfo> call, Response<NotiAndSplashInfo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    NotiAndSplashInfo info = response.body();
                    // The notice body sets the application-wide in-duty-free flag; an error
                    // response or a failure leaves the flag unchanged.
                    boolean isNofityOn = AppUtils.isNotiActive(info);
                    LotteApplication.getInstance().setInDutyFree(isNofityOn);

                    Aos aosInfo = info.getAos();
                    if(aosInfo != null) {
                        aosInfo.getTwOpenTime();
                    }
                } else {
                    // Non-2xx responses and empty bodies both land here and are only logged.
                    String fileLog = "NotiAndSplashInfo onResponse Error " + response.code()+" "+response.message();
                    FileLogger.logInfo(TAG, fileLog);
                }
            }

            @Override
            public void onFailure(Call<NotiAndSplashInfo> call, Throwable t) {
                String fileLog = "NotiAndSplashInfo onFailure "+t.getLocalizedMessage();
                FileLogger.logInfo(TAG, fileLog);
            }
        });
    }

    private void checkAppUpdate() {
        // Any missing version info, including a response that has not arrived yet, skips the
        // update dialog.
        if (appVerInfo == null || appVerInfo.getUpdTpYn() == null || appVerInfo.getApplyYn() == null) {
            showAgreementPopup();
            return;
        }
        final String updTpYn = appVerInfo.getUpdTpYn();
        final String applyYn = appVerInfo.getApplyYn();
        FileLogger.logErrorToFile(TAG, " updTpYn : "+updTpYn+", applyYn : "+applyYn+", "+"Y".equalsIgnoreCase(applyYn));
        // applyYn decides whether an update dialog appears, and updTpYn decides whether confirming
        // it ends the app. With applyYn Y and updTpYn Y, confirm finishes and kills the process.
        // With applyYn Y and updTpYn N, confirm continues to the consent popup. With applyYn N,
        // the flow goes straight to the consent popup. Both comparisons ignore case.
        if ("Y".equalsIgnoreCase(applyYn)) {
            final NewUpdateDialog dialogFragment =
                    new NewUpdateDialog(this, new DialogListener() {
                        @Override
                        public void onConfirm() {
                            FirstCheckActivity.this.updateChecked = true;
                            if ("Y".equalsIgnoreCase(updTpYn)) {
                                finish();
                                android.os.Process
                                        .killProcess(android.os.Process.myPid());
                            } else {
                                showAgreementPopup();
                            }
                        }

                        // Empty, so the flow does not continue from a cancel.
                        @Override
                        public void onCancel() {
                        }
                    });
            dialogFragment.setCancelable(false);
            // If the activity is finishing, the dialog is not shown and the flow stops here.
            if (!this.isFinishing()) {
                dialogFragment.show();
            }
        } else {
            showAgreementPopup();
        }
    }

    /**
     * isConfirmed receives the success result of the consent update from submitAgreement, not the
     * user's choice.
     */
    private void goToHome(boolean isConfirmed) {

        // submitAgreement calls showLoading immediately before this, so the loading dialog is
        // dismissed again at once.
        hideLoading();

        if (!TextUtils.isEmpty(pushMessage)) {
            // The message is rendered as HTML through toSpanned.
            Toast.makeText(getApplicationContext(), toSpanned(pushMessage), Toast.LENGTH_LONG).show();
        }

        // goToHome is reached only through the agreementPopup callback, so the popup has already
        // been created here.
        agreementPopup.dismiss();

        final Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("goneSplash", true);
        intent.putExtra("accessibility", true);
        intent.putExtra("updateCheck", updateChecked);

        // tmsAlertPopup is added only when the consent update failed.
        if (!isConfirmed) {
            intent.putExtra("tmsAlertPopup", true);
        }

        // finish() removes this screen from the stack; CLEAR_TOP clears any activities above an
        // existing HomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    private void hideLoading() {
        // Skipped while finishing, and errors from dismiss are swallowed so they cannot stop the
        // navigation that follows.
        if (!this.isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    private void submitAgreement(final boolean isConfirmed) {
        // The info-notice flag comes from AppConfig.cacheEnabled, not from the popup; only the ad
        // flag reflects the user's choice.
        final String infoAgreeYn = AppConfig.cacheEnabled ? "Y" : "N";
        final String adAgreeYn = isConfirmed ? "Y" : "N";
        pushManager.updateMarketingAgreement(infoAgreeYn, adAgreeYn,
            new BooleanCallback() {
                @Override
                public void onResult(boolean success) {

                    // On failure no toast text is built and no device info is sent, but the stored
                    // flags are still written and the app still moves to home.
                    if (success) {
                        buildPushMessage(isConfirmed);
                        sendDeviceInfo(infoAgreeYn, adAgreeYn);
                    }
                    // Marks the first-run step done and stores deviceinfo_lpot as N, whatever the
                    // result.
                    AppUtils.setDeviceInfoString(getApplicationContext(),
                            "deviceinfo_isfirst", "false");
                    AppUtils.setDeviceInfoString(getApplicationContext(),
                                    "deviceinfo_lpot", "N");
                    showLoading();
                    goToHome(success);
                }
            });
    }

    /**
     * Builds the toast text: the bracketed internet label, push_msg, then a date in a
     * language-specific order. Calendar.MONTH is zero-based, so 0 becomes month 1. English writes
     * month, space, day, comma, year and then the agree text. Vietnamese puts the agree text
     * before a day/month/year date. Any other language writes year, month and day, each followed
     * by its unit string, then the agree text.
     */
    private void buildPushMessage(boolean isConfirmed) {
        Calendar calendar = Calendar.getInstance();
        if (isConfirmed) {
            if (LotteApplication.language.equalsIgnoreCase("en")) {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + (calendar.get(Calendar.MONTH) + 1)
                        + " "
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + ", "
                        + calendar.get(Calendar.YEAR)
                        + getResources().getString(
                        R.string.push_msg_agree);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + getResources().getString(
                        R.string.push_msg_agree)
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + "/"
                        + (calendar.get(Calendar.MONTH) + 1)
                        + "/"
                        + calendar.get(Calendar.YEAR);
            } else {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + calendar.get(Calendar.YEAR)
                        + getResources().getString(R.string.year)
                        + (calendar.get(Calendar.MONTH) + 1)
                        + getResources().getString(R.string.month)
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + getResources().getString(
                        R.string.push_msg_agree);
            }
        } else {
            // Same three layouts as the branch above, with push_msg_disagree in place of
            // push_msg_agree.
            if (LotteApplication.language.equalsIgnoreCase("en")) {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + (calendar.get(Calendar.MONTH) + 1)
                        + " "
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + ", "
                        + calendar.get(Calendar.YEAR)
                        + getResources().getString(
                        R.string.push_msg_disagree);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + getResources().getString(
                        R.string.push_msg_disagree)
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + "/"
                        + (calendar.get(Calendar.MONTH) + 1)
                        + "/"
                        + calendar.get(Calendar.YEAR);
            } else {
                pushMessage = "["
                        + getResources().getString(R.string.internet)
                        + "]"
                        + getResources().getString(R.string.push_msg)
                        + calendar.get(Calendar.YEAR)
                        + getResources().getString(R.string.year)
                        + (calendar.get(Calendar.MONTH) + 1)
                        + getResources().getString(R.string.month)
                        + calendar.get(Calendar.DAY_OF_MONTH)
                        + getResources().getString(
                        R.string.push_msg_disagree);
            }
        }
    }

    private void showAgreementPopup() {
        // The dialog callback passes the user's choice to submitAgreement. The popup cannot be
        // cancelled by back or by an outside touch.
        agreementPopup = new MarketingPopupDialog(this, isConfirmed -> submitAgreement(isConfirmed));
        agreementPopup.setCanceledOnTouchOutside(false);
        agreementPopup.setCancelable(false);
        agreementPopup.show();
    }

    protected Spanned toSpanned(String msg) {
        // Flag 0 is HtmlCompat's legacy parsing mode.
        return androidx.core.text.HtmlCompat.fromHtml(msg, 0);
    }

    private void sendDeviceInfo(final String infoAgreeYn,
            final String adAgreeYn) {
        // The member API client is created lazily and reused on later calls.
        if (commonApi == null) {
            commonApi = ApiClientFactory.getMemberApiClient().create(MainApi.class);
        }

        // If getPackageInfo throws, params stays null and the request below is still sent with it.
        JsonObject params = null;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(),
                    0);
            params = new JsonObject();

            params.addProperty("udidVal", AppUtils.getDeviceUuid(this));
            // Machine type is 01 for a mobile device and 02 otherwise.
            params.addProperty("mblMachTpCd", LotteApplication
                    .isMobileMachine() ? "01" : "02");
            params.addProperty("mblOsTpCd", "01");
            params.addProperty("mblOsVerNo", Build.VERSION.RELEASE);
            params.addProperty("mblAppVerNo", pi.versionName);
            // Reads the stored deviceinfo_lpot value as it is at the moment of this call.
            params.addProperty("posInfoAgrYn",
                    AppUtils.getDeviceInfoString(
                            this,
                            "deviceinfo_lpot"));
            params.addProperty("inforNtcRcvYn", infoAgreeYn);
            params.addProperty("advgNtcRcvYn", adAgreeYn);
            params.addProperty("mbrNo", "");
            params.addProperty("callCase", "1");
        } catch (Exception e) {
            FileLogger.logErrorToFile(TAG, "sendMbrMblMachInfo failed");
        }

        // Both callbacks are empty, so the outcome of this post has no effect on the flow.
        commonApi.setMbrMblMachInfo(params)
                .enqueue(new Callback<MbrMblInfoResponse>() {
                    @Override
                    public void onResponse(Call<MbrMblInfoResponse> call, Response<MbrMblInfoResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<MbrMblInfoResponse> call, Throwable t) {
                    }
                });
    }

    private void showUpdatePopup() {
        // On confirm the dialog closes itself and the update check begins; by then the version
        // response may or may not have been stored.
        updatePopup = new com.renlavel.lottedutyfree.home.popup.AuthorityPopupDialog(this, () -> {
            updatePopup.dismiss();
            checkAppUpdate();
        });
        updatePopup.setCanceledOnTouchOutside(false);
        updatePopup.setCancelable(false);
        updatePopup.show();
    }

    private void showLoading() {
        // Created once and reused across calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setUseBackDismiss(true);
        }

        // Not shown while finishing or if already visible, and errors from show are swallowed.
        if (!this.isFinishing()) {
            if (!loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

}
