/*
 * Reloads the login session from the server and spreads it through app-wide state.
 * refreshLoginSession fetches the session and stores it in LotteApplication. It publishes the
 * session to BeaconManager and hides the name when the web cookie member number differs. It also
 * checks for a pending QR payment, updates the UMS and AppsFlyer login identity, calls the
 * caller's LoginCallback and broadcasts REFRESH_LOGIN_STATUS. A local receiver, held only while
 * this activity is paused, records refresh broadcasts from other screens. ldfService is created in
 * onCreate, so refreshes must come after it.
 */
package com.renlavel.lottedutyfree.common.app.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activitystack.BeaconManager;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import app.bundle.ViewUtilsKt;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager;
import com.renlavel.lottedutyfree.external.ums.UmsSetting;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 로그인 이후 로그인 세션 정보 가져오는 추상 클래스
 */
public abstract class LoginRefreshBaseActivity extends BaseActivity {
    /**
     * Called once per refresh: with the server's session on success, or with null on error.
     */
    public interface LoginCallback {
        /**
         * 로그인 세션이 로드되었을 때 호출
         *
         * @param session 로그인 세션 or null (세션을 가져오지 못한 경우)
         */
        void onSessionLoaded(LoginSession session);
    }

    /**
     * Used only for logging the exception raised while reading the request URL.
     */
    private static final String TAG = "d";
    /**
     * 로그인 세션 정보를 가져오고 있는 상태
     */
    private boolean loginInProgress = false;
    /**
     * Set to true only by refreshReceiver. It is cleared only through setRefreshRequested, and
     * subclasses read it through isRefreshRequested.
     */
    private boolean refreshRequested = false;
    /**
     * Registered in onPause and unregistered in onResume. It therefore records only broadcasts
     * sent while this screen is not in the foreground, and never this activity's own broadcast
     * sent while it is resumed.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshRequested = true;
        }
    };

    protected boolean isRefreshRequested() {
        return refreshRequested;
    }

    /**
     * 로그인 세션 정보를 가져옴, 서버와 동기화
     *
     * @param loadingDialog {@link LoadingDialog}
     * @param callback      {@link LoginCallback}
     */
    protected void refreshLoginSession(LoadingDialog loadingDialog, LoginCallback callback) {
        //애플리케이션에 저장된 LoginSession 의 isNotShowName 값을 false 로 변경
        if(LotteApplication.getInstance().getLoginSession() != null){
            // Reset before every fetch; it is set to true again below only when the member numbers
            // differ.
            LotteApplication.getInstance().getLoginSession().isNotShowName = false;
        }

        Logger.log("LoginCheck==", "BaseActivity");
        // Clears the in-progress flag at the start of each refresh.
        setLoginInProgress(false);
        // ldfService must already exist; it is created in onCreate.
        DataFetcher<LoginSession> dataFetcher = new DataFetcher<>(this.ldfService.getLoginSession(), new DefaultCallback<LoginSession>(loadingDialog) {
            @Override
            public void onResponse(LoginSession session) {
                Logger.d("LDF_INFO", "loginYn: " + session.getLoginYn()
                        + "\n│ mbrNo: " + session.getMbrNo()
                        + "\n│ mbrNm: " + session.getMbrNm()
                        + "\n│ unMbrSctCd(01:L.POINT 회원, 02:롯데인터넷면세점회원): " + session.getUnMbrSctCd()
                        + "\n│ L.POINT회원: " + session.isLPointMbr()
                        + "\n│ 남: " + session.isMale()
                        + "\n│ 외국인: " + session.isForeigner()
                        + "\n│ BirthDayYear: " + session.getBirthDayYear()
                        + "\n│ 성인: " + session.isBirthDayIsAdult()
                        + "\n│ 성인인증: " + session.isAdultCertified()
                        + "\n│ 임직원 등급: " + session.getStaffGrdCd(), true
                );
                // Stored before the callback runs, so code reading LotteApplication's session
                // inside onSessionLoaded sees the new one.
                LotteApplication.getInstance().setLoginSession(session);

                BeaconManager.Companion.getPageSubject().onNext(session);

                String pageTitle = LotteApplication.getInstance().getCookieMbrNo();
                // Runs only when logged in and both the web view member number (pageTitle) and mbrNo are non-empty and they
                // differ.
                if (LotteApplication.getInstance().isLoggedIn() && !TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(session.getMbrNo()) && !pageTitle.equals(session.getMbrNo())) {
                    // getLoginSession now returns the session just stored, so the flag is set on
                    // the new session.
                    LotteApplication.getInstance().getLoginSession().isNotShowName = true;
                    String bxmData = "";

                    try {
                        // A second Call is built only to read its request URL as a string. If that
                        // fails, the failure is logged and bxmData stays "".
                        bxmData = ldfService.getLoginSession().request().url().uri().toString();
                    } catch (Exception e) {
                        Logger.log(TAG, "Exception : " + e.toString());
                    }

                    sendEchoIfRegistered(true, "02", bxmData);
                }

                // QR결제 체크
                String qrInfo = AppUtils.getMobileQr(getApplicationContext());

                // The QR payment request is made only when the user is logged in and a stored QR
                // string exists.
                if (LotteApplication.getInstance().isLoggedIn() && !TextUtils.isEmpty(qrInfo)) {
                    Log.w("QRCode", "LoginRefreshBaseActivity -> qrInfo : " + qrInfo);
                    requestMobilePayYn(ViewUtilsKt.getReqMobilePayItemList(qrInfo), ViewUtilsKt.getStoreIndex(qrInfo));
                }

                UmsSetting ums = new UmsSetting(LoginRefreshBaseActivity.this);
                // When logged in with a member number, that number becomes the UMS login id
                // (passed twice) and the AppsFlyer customer id; otherwise UMS is logged out.
                if (LotteApplication.getInstance().isLoggedIn() && !TextUtils.isEmpty(session.getMbrNo())) {
                    LoginRefreshBaseActivity.this.setLoginMbrNo(session.getMbrNo());
                    checkMarketingAuth(session.getMbrNo());
                    ums.setLogin(session.getMbrNo(), session.getMbrNo(), AppUtils.getDeviceUuid(LoginRefreshBaseActivity.this));

                    if (AppsFlyerManager.INSTANCE.getInstance() != null) {
                        AppsFlyerManager.INSTANCE.getInstance().setCustomerUserId(session.getMbrNo());
                    }
                } else {
                    ums.setLogout();
                }

                // The callback may be null; the broadcast below is still sent.
                if (callback != null) {
                    callback.onSessionLoaded(session);
                }

                // Other instances paused at this moment receive this broadcast and set
                // refreshRequested.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("REFRESH_LOGIN_STATUS"));
            }

            @Override
            public void onError(Call<LoginSession> call, Response<LoginSession> response, Throwable t) {
                // On error the stored session is left unchanged and no broadcast is sent.
                if (callback != null) {
                    callback.onSessionLoaded(null);
                }
            }
        }, this);
        trackFetcher(dataFetcher);
        dataFetcher.request();
    }

    /**
     * 로그인 세션 정보를 가져오는 상태
     *
     * @param inProgress 가져오는 상태라면 true, 아니면 false
     */
    protected void setLoginInProgress(boolean inProgress) {
        loginInProgress = inProgress;
    }

    /**
     * 다른 액티비티에서 로그인 상태 변경 요청
     *
     * @param isRequested 요청 되었다면 true, 아니면 false
     */
    protected void setRefreshRequested(boolean isRequested) {
        refreshRequested = isRequested;
    }

    /**
     * 로그인 세션 정보를 가져오고 있는지 확인
     *
     * @return 진행중이면 true, 아니면 false
     */
    protected boolean isLoginInProgress() {
        return loginInProgress;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the service that refreshLoginSession needs, so refreshes cannot start before
        // this runs.
        this.ldfService = Http.getRetrofit().create(LDFService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a registration left from the last onPause, since onResume does not run before
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);

        // UMS 리시버 해제
        umsUnregisterReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("REFRESH_LOGIN_STATUS"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        String qrInfo = AppUtils.getMobileQr(getApplicationContext());
        Log.w("QRCode", "LoginRefreshBaseActivity -> qrInfo : " + qrInfo);

        // UMS 리시버 등록
        umsRegisterReceiver();

        // LocalBroadcastManager ignores unregistering a receiver it does not hold, so the first
        // onResume is fine.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
