/*
 * Base for activities that reload the login session from the server and react to login changes.
 * loadLoginSession stores the session in the application and compares it with the cookie member
 * number. It also logs the push service in or out, may reload main info first, then calls the
 * listener and broadcasts "REFRESH_LOGIN_STATUS". The receiver listens only while the activity is
 * paused, so a paused activity records that another screen refreshed the login. The subclass reads
 * that through isLoginChanged after it resumes. ldfService is created in onCreate, so session and
 * main-info requests must come after it.
 */
package com.renlavel.lottedutyfree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RetryingCall;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class LoginAwareActivity extends StackedActivity {
    private static final String TAG2 = LoginAwareActivity.class.getSimpleName();
    /**
     * Only stored and reported; loadLoginSession resets it to false before each request.
     */
    private boolean loading = false;
    /**
     * Marks refreshed when the login-status broadcast arrives; it is registered only between
     * onPause and onResume.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoginAwareActivity.this.refreshed = true;
        }
    };
    /**
     * Stays true until a subclass clears it with setLoginChanged(false).
     */
    private boolean refreshed = false;

    public interface SessionCallback {
        void onSessionLoaded(LoginSession memberSession);
    }

    protected void setLoading(boolean loading2) {
        this.loading = loading2;
    }

    protected void setLoginChanged(boolean refreshed2) {
        this.refreshed = refreshed2;
    }

    protected boolean isLoading() {
        return this.loading;
    }

    protected boolean isLoginChanged() {
        return this.refreshed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ldfService = Http.getRetrofit().create(LDFService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers an activity destroyed while paused, whose receiver onResume never removed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registering only while paused means the foreground activity's own broadcast from
        // loadLoginSession does not flag itself, only activities behind it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, new IntentFilter("REFRESH_LOGIN_STATUS"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregistering leaves refreshed as it is, so the subclass can still check it after
        // returning.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void loadLoginSession(LoadingDialog loadingDialog, final SessionCallback listener) {
        // Clears the hidden-name mark on the previous session; the new session sets it again if
        // the member numbers differ.
        if (LotteApplication.getInstance().getLoginSession() != null) {
            LotteApplication.getInstance().getLoginSession().isNotShowName = false;
        }
        setLoading(false);
        RetryingCall<LoginSession> call = new RetryingCall<>(this.ldfService.getLoginSession(), new DefaultCallback<LoginSession>(loadingDialog) {
            @Override
            public void onError(Call<LoginSession> call, Response<LoginSession> response, Throwable t) {
                // On failure the listener gets null, and neither the push login nor the broadcast
                // happens.
                if (listener != null) {
                    listener.onSessionLoaded(null);
                }
            }

            @Override
            public void onResponse(LoginSession body) {
                Logger.e(LoginAwareActivity.TAG2, "LoginSession onResponse = loginYn:" + body.getLoginYn() + ", mbrNo:" + body.getMbrNo() + ", mbrNm:" + body.getMbrNm() + ", unMbrSctCd:" + body.getUnMbrSctCd() + ", L.POINT회원:" + body.isLPointMbr() + ", 남:" + body.isMale() + ", 외국인:" + body.isForeigner() + ", birthDayYear:" + body.getBirthDayYear() + ", 성인:" + body.isBirthDayIsAdult() + ", 성인인증:" + body.isAdultCertified());
                LotteApplication.getInstance().setLoginSession(body);
                String hiddenViewMbrNo = LotteApplication.getInstance().getCookieMbrNo();
                // Hides the name and hands the session to handleEchoSession with code "02" only
                // when logged in and both member numbers are non-empty but differ, e.g. cookie
                // "100" against session "200".
                if (LoginAwareActivity.this.isLoggedIn() && !TextUtils.isEmpty(hiddenViewMbrNo) && !TextUtils.isEmpty(body.getMbrNo()) && !hiddenViewMbrNo.equals(body.getMbrNo())) {
                    LotteApplication.getInstance().getLoginSession().isNotShowName = true;
                    String url = "";
                    try {
                        // Builds a new call only to read its request URL without running it; on
                        // failure the URL stays empty.
                        url = LoginAwareActivity.this.ldfService.getLoginSession().request().url().uri().toString();
                    } catch (Exception e) {
                        Logger.d(LoginAwareActivity.TAG2, "Exception : " + e.toString());
                    }
                    LoginAwareActivity.this.handleEchoSession(LotteApplication.getInstance().isForceLogout(), "02", url);
                }
                TmsManager mTMSPushManager = new TmsManager(LoginAwareActivity.this);
                // With no login or no member number, the push service is logged out, but only if
                // it holds a stored user; otherwise push login runs and then the consent settings
                // are sent.
                if (!LoginAwareActivity.this.isLoggedIn() || TextUtils.isEmpty(body.getMbrNo())) {
                    if (!TextUtils.isEmpty(mTMSPushManager.getStoredUserId())) {
                        mTMSPushManager.logout();
                    }
                } else {
                    mTMSPushManager.loginWithCallback(body.getMbrNo(), isComplete -> {
                        if (isComplete) {
                            LoginAwareActivity.this.handlePushSetting(mTMSPushManager, body.getMbrNo());
                        }
                    });
                }
                if (listener != null) {
                    if (body.isLogin()) {
                        // For grade "05", any menu entry whose URL contains "grade=black" means
                        // home info is current. If none has it, main info is reloaded and the
                        // listener runs only after that request finishes.
                        if ("05".equalsIgnoreCase(body.getGrdCd())) {
                            boolean existNewItabGnbItem = false;
                            for (GnbLnbListItem gnbMenuItem : HomeInfoHolder.getInstance().getHomeInfo().gnbNLnbList) {
                                if (gnbMenuItem.getCnctUrl().contains("grade=black")) {
                                    existNewItabGnbItem = true;
                                }
                            }
                            // Reload the main info when the menu for this grade is not there yet
                            if (existNewItabGnbItem) {
                                listener.onSessionLoaded(body);
                            } else {
                                LoginAwareActivity.this.fetchMainInfo(listener, body);
                            }
                        } else {
                            listener.onSessionLoaded(body);
                        }
                    } else {
                        listener.onSessionLoaded(body);
                    }
                }
                // Sent even when the listener is null; when fetchMainInfo was chosen, this
                // broadcast can go out before the listener is called.
                LocalBroadcastManager.getInstance(LoginAwareActivity.this.getApplicationContext()).sendBroadcast(new Intent("REFRESH_LOGIN_STATUS"));
            }
        });
        // Registered with addRequest before the request is issued.
        addRequest(call);
        call.request();
    }

    /**
     * After the push login of member mbrNo, hands the push service the stored consent: information
     * notices on, advertising notices as the member last chose (mkt_yn), and remembers the member
     * the consent belongs to.
     */
    private void handlePushSetting(TmsManager tmsManager, String mbrNo) {
        String adAgreeYn = AppUtils.getDeviceInfoString(this, "mkt_yn");
        tmsManager.updateMarketingAgreement("Y", adAgreeYn, kept -> {
            if (kept) {
                // The member number is stored only when the update reports success, so after a
                // failure the previously stored member stays.
                AppUtils.putDeviceInfoString(getApplicationContext(), "push_mbrNo", mbrNo);
            }
        });
    }

    /**
     * Calls the listener with the given session in every case: successful response, unsuccessful
     * response or network failure. Home info is replaced only on a successful response.
     */
    private void fetchMainInfo(final SessionCallback listener, final LoginSession body) {
        this.ldfService.getMainInfo().enqueue(new Callback<HomeInfo>() {
            @Override
            public void onResponse(Call<HomeInfo> call, Response<HomeInfo> response) {
                if (response.isSuccessful()) {
                    HomeInfoHolder.getInstance().getHomeInfo().setHomeInfo(response.body());
                }
                if (listener != null) {
                    listener.onSessionLoaded(body);
                }
            }

            @Override
            public void onFailure(Call<HomeInfo> call, Throwable t) {
                if (listener != null) {
                    listener.onSessionLoaded(body);
                }
            }
        });
    }
}
