/*
 * Adds login-session handling to counted activities. requestLoginSession fetches the session
 * through the API and stores it in the application. It then cross-checks the member number against
 * the cookie and the hidden web view value, reporting each mismatch through handleEchoSession.
 * Finally it notifies the caller, a local broadcast and EventBus. A receiver registered only while
 * the activity is paused turns that broadcast into the isNeedRefresh flag, which subclasses can
 * read.
 */
package com.renlavel.lottedutyfree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.pms.TmsSetting;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.TraceLog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public abstract class LoginRefreshBaseActivity extends LimitedNBaseActivity {

    private static final String TAG = LoginRefreshBaseActivity.class.getSimpleName();

    /**
     * Receives null when the request fails and the fetched session on success.
     */
    public interface SessionCallback {
        void onSessionChanged(@Nullable LoginSession loginSession);
    }

    /**
     * Reset to false at the start of every requestLoginSession call; only the setter raises it.
     */
    private boolean isNeedLogin = false;
    private boolean isNeedRefresh = false;

    protected boolean isNeedLogin() {
        return isNeedLogin;
    }

    protected void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    protected boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    protected void setNeedRefresh(boolean needRefresh) {
        this.isNeedRefresh = needRefresh;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created per activity here, so requestLoginSession must not run before onCreate.
        ldfService = Http.getRetrofit().create(LDFService.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on pause and dropped on resume, so only screens that are not in the
        // foreground flag themselves. A broadcast sent by the resumed screen marks the screens
        // behind it, not itself.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver,
                new IntentFilter("REFRESH_LOGIN_STATUS")
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Covers an activity destroyed while paused, when the receiver is still registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only marks the flag; any reload is left to whoever reads isNeedRefresh.
            isNeedRefresh = true;
        }
    };



    /**
     * Runs without a loading dialog and without a callback.
     */
    protected void requestLoginSession() {
        requestLoginSession(null, null);
    }

    protected void requestLoginSession(LoadingDialog dialog, final SessionCallback callback) {
        // 혹시 모를 상황을 대비하여 로그인 재요청 여부 초기화
        setNeedLogin(false);

        DataFetcher<LoginSession> fetcher = new DataFetcher<>(
                ldfService.getLoginSession(),
                new DefaultCallback<LoginSession>(dialog) {
                    @Override
                    public void onError(Call<LoginSession> call, Response<LoginSession> response, Throwable t) {
                        // On failure the application session is left unchanged and neither the
                        // broadcast nor the EventBus event is sent.
                        if(callback != null) {
                            callback.onSessionChanged(null);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull LoginSession loginSession) {
                        // 로그인 세션 상태 갱신
                        TraceLog.E(TAG, "LoginSession " +
                                "onResponse = loginYn:" + loginSession.getLoginYn() +
                                ", mbrNo:" + loginSession.getMbrNo() +
                                ", mbrNm:" + loginSession.getMbrNm() +
                                ", unMbrSctCd:" + loginSession.getUnMbrSctCd() +
                                ", L.POINT회원:" + loginSession.isLPointMbr() +
                                ", 남:" + loginSession.isMale() +
                                ", 외국인:" + loginSession.isForeigner() +
                                ", birthDayYear:" + loginSession.getBirthDayYear() +
                                ", 성인:" + loginSession.isBirthDayIsAdult() +
                                ", 성인인증:" + loginSession.isAdultCertified());
                        // Stored before the checks and notifications below, so the callback,
                        // receivers and subscribers all run after the application holds the new
                        // session.
                        LotteApplication.getInstance().setLoginSession(loginSession);


                        /**
                         *  로그인 상태 값 동기화
                         */

                        // 로그인 상태인데 회원번호 쿠키가 없는 경우
                        if( TextUtils.isEmpty( CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), "lodfsMbrNoCookie")) ) {
                            // A logged-in state with no member-number cookie is reported with code
                            // "02".
                            if( isLoggedIn() ) {
                                handleEchoSession(false, "02", "");
                            }
                        }

                        String hiddenWebViewMbrNo  = LotteApplication.getInstance().getCookieMbrNo();
                        // HiddenWebView 회원번호와 세션 회원번호 비교
                        if( isLoggedIn() && TextUtils.isEmpty( hiddenWebViewMbrNo ) == false && TextUtils.isEmpty(loginSession.getMbrNo()) == false) {
                            if(hiddenWebViewMbrNo.equals(loginSession.getMbrNo()) == false ) {

                                // HiddenWebView Login MbrNo / API Login MbrNo 가 다른 경우 로그 전송
                                handleEchoSession(false, "01", "");

                                // The second call repeats code "01" but passes the application's
                                // force-logout flag instead of false.
                                handleEchoSession(LotteApplication.getInstance().isForceLogout(), "01", "");
                            }
                        }

                        else if(isLoggedIn() && TextUtils.isEmpty(hiddenWebViewMbrNo)) {
                            handleEchoSession(false, "02", "");
                        }else if(isLoggedIn() && TextUtils.isEmpty(loginSession.getMbrNo()) && TextUtils.isEmpty(loginSession.getMbrNm())) {
                            handleEchoSession(false, "03", "");
                        }

                        // tms 로그인 호출
                        if( TextUtils.isEmpty(loginSession.getMbrNo()) == false ) {
                            new TmsSetting(LotteApplication.getInstance()).setLogin(loginSession.getMbrNo());
                        }

                        // The caller hears about the new session before the broadcast and the
                        // EventBus event go out.
                        if(callback != null) {
                            callback.onSessionChanged(loginSession);
                        }

                        // 로그인 상태 변경을 알림
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("REFRESH_LOGIN_STATUS"));
                        // 로그인 세션 변경 이벤트 전달
                        EventBus.getDefault().post(loginSession);
                    }
                });
        // Registered with addRequest before the request starts, as in the header request.
        addRequest(fetcher);
        fetcher.request();
    }
}
