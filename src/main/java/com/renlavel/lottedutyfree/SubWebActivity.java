/*
 * Hosts the shop's web pages in a MainView and answers the requests those pages send to the app.
 * Each request arrives as an event code and runs a native feature: QR and barcode scanning, voice
 * search, photo and audio picking, passport or invitation OCR, Kakao and WeChat login, UnionPay
 * payment or sharing. Most requests form a chain: onEventWithData stores the page's callbackId and
 * asks for a permission, then onRequestPermissionsResult asks for the next permission or starts an
 * activity for result. onActivityResult packs the outcome into a JSON status response that
 * AppUtils turns into a script for the page. All pending requests share the one callbackId field,
 * so a chain's result goes to whichever id was stored last. Launch and new intents pick the page
 * to load, and onResume and onPause keep the WebView, cookies and basket badge in step with the
 * lifecycle.
 */
package com.renlavel.lottedutyfree;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;
import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.category.CategoryActivity;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.home.HomeModuleAdapter;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.selverel.MakeupActivity;
import com.renlavel.lottedutyfree.selverel.camera.ImageChooser;
import com.renlavel.lottedutyfree.selverel.camera.PermissionHelper;
import com.renlavel.lottedutyfree.selverel.config.SelverelKeyValue;
import com.renlavel.lottedutyfree.selverel.config.SelverelLiveEvent;
import com.renlavel.lottedutyfree.selverel.config.SelverelStartEvent;
import com.renlavel.lottedutyfree.selverel.popup.GatePopupFragment;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.BaseCallback;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.privatesetting.PrivateSettingActivity;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.search.popup.BaiduVoiceSearchDialog;
import com.renlavel.lottedutyfree.search.dialog.SpeechRecognitionDialog;
import app.ui.dialog.ConfirmDialog;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileChooser;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.WeChatShareUtil;
import com.renlavel.lottedutyfree.util.ZaloShareUtil;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.EmptyModelC;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.u.MainView;
import com.renlavel.lottedutyfree.api.result.ApiResult;
import com.renlavel.lottedutyfree.zbar.SearchQRBarcodeActivity;
import com.torveto.lottepass.recogInviteActivity;
import com.torveto.lottepass.recogPassActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import request.core.error.RequestError;
import request.core.listener.ErrorListener;
import request.core.listener.Listener;
import request.core.provider.ListenerProvider;
import retrofit2.Call;
import retrofit2.Response;

public class SubWebActivity extends LoginAwareActivity implements WebViewCallback, ListenerProvider, BaseActivity.LoadUrlCallback {

    private final String logTag = SubWebActivity.class.getSimpleName();
    private RelativeLayout mainLayout = null;
    private MainView webView = null;
    /**
     * Chooses which OCR screen opens after the camera (11006) and storage (11007) permissions are
     * granted: true opens the passport reader, false the invitation reader. Events 10014 and 10015
     * set it.
     */
    private boolean isPassportOcr = true;
    /**
     * Decides where the audio-permission grant 11009 leads. True (set by event 10011) goes on to
     * voice search; false (event 10006, or reset by startVoiceSearch) goes on to the storage
     * request and the audio picker. The phone-state grant 11000 also reads it.
     */
    private boolean isVoiceSearch;
    /**
     * Callback id of the page request being served. Each bridge request overwrites it and each
     * result script is built with it, so only one request can be waiting at a time.
     */
    private String callbackId = "";
    /**
     * Permission name from event 11013. It is read again when the settings screen returns, and
     * passed back with each 11013 result.
     */
    private String permission = "";
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread, where the WebView is touched.
     */
    private Handler handler = new Handler();
    /**
     * Basket-count API built from the cached Retrofit client in onCreate; loadBasketCount does
     * nothing while this is null.
     */
    private MainApi apiService2;
    /**
     * True only from openKakaoLogin until sendKakaoResult. onActivityResult passes request code
     * 1001 to the Kakao session only while it is set.
     */
    private boolean isKakaoLogin = false;
    /**
     * Created on the first Kakao login and then reused, so removeCallback and addCallback in
     * openKakaoLogin act on the same instance.
     */
    private KakaoSessionCallback kakaoCallback;
    /**
     * WeChat API handle, registered at the end of handleLaunchIntent; startWeChatLogin sends its
     * auth request through it.
     */
    private IWXAPI wxApi;
    /**
     * Set to this activity in onCreate; the WeChat share and the Kakao session open use it as
     * their Context or Activity.
     */
    private Context activityContext;
    /**
     * Receiver for the WeChat login broadcast. It is non-null only while a login waits for its
     * reply, and unregisterWxReceiver clears it.
     */
    public BroadcastReceiver wxReceiver;


    /**
     * Kakao session listener: an opened session goes on to a profile request, while a failed one
     * at once sends an empty failed result to the page.
     */
    private class KakaoSessionCallback implements ISessionCallback {

        @Override
        public void onSessionOpened() {
            requestKakaoUserInfo();
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            sendKakaoResult("", "", "", false);
        }
    }


    /**
     * Runs the page's file-chooser flow. onActivityResult passes it codes 11111 and 11112, and
     * onRequestPermissionsResult passes it code 11113.
     */
    FileChooser fileChooserManager = new FileChooser();
    /**
     * Handed to the MainView in initWebView, so the web chrome client's file-chooser and
     * permission hooks land in this activity.
     */
    ChromeClientCallback chromeClientCallback = new ChromeClientCallback();
    // selverel
    PermissionHelper cameraPermissionHelper = new PermissionHelper();
    /**
     * Image picker for the photo simulation; onActivityResult passes its chooser result to it
     * under request code 19112.
     */
    ImageChooser photoSimulationHelper = new ImageChooser();

    /**
     * @param kakaoUserId 카카오 유저 ID
     * @param email 카카오 유저 이메일
     * @param tokenKey 카카오 토큰 키값
     * @param isSuccess 카카오 로그인 성공여부
     */
    private void sendKakaoResult(String kakaoUserId, String email, String tokenKey, boolean isSuccess) {

        // Null or empty values become empty strings because JSONObject.put removes a key whose
        // value is null; this way the page always receives id, email and access_token.
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("id", TextUtils.isEmpty(kakaoUserId) ? "" : kakaoUserId);
            resultObject.put("email", TextUtils.isEmpty(email) ? "" : email);
            resultObject.put("access_token", TextUtils.isEmpty(tokenKey) ? "" : tokenKey);
        } catch (JSONException e) {
            CrashLogger.logException(e);
            // A JSON error turns the whole result into a failure, even when the login itself
            // worked.
            isSuccess = false;
        }

        JSONObject jsonObject = AppUtils.buildStatusResponse(isSuccess, resultObject);

        // Clearing the flag ends the login window, so later results with code 1001 are no longer
        // passed to the Kakao session.
        isKakaoLogin = false;

        String kakaoName = AppUtils.buildCallbackScript(jsonObject, callbackId);

        // the script carries the access token, so only the outcome is logged
        FileLogger.logErrorToFile("callBackKakao result", String.valueOf(isSuccess));

        // An error while handing the script to the WebView is swallowed; by then the login flag
        // has already been cleared.
        try {
            if (webView != null) {
                webView.setEvaluateJavascript(kakaoName);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Closes the page's loading layer, then answers the waiting callback with successYn and, when
     * one is given, errMsg. The layer-close script is loaded first, and webView must be non-null
     * because it is used directly.
     */
    private void sendLoadingCloseResult(String successYn, String errorMessage){
        webView.setLoadUrl("javascript:loadingLayerCloseCallByApp()");
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("successYn", successYn);
            if (!TextUtils.isEmpty(errorMessage)) resultObject.put("errMsg", errorMessage);
        } catch (JSONException e) {
            FileLogger.logError("", "", e);
        }
        // The status flag is false on every path here; only successYn and errMsg differ. For
        // example, a server reply with an empty successYn arrives here as N.
        JSONObject jsonObject = AppUtils.buildStatusResponse(false, resultObject);
        String result = AppUtils.buildCallbackScript(jsonObject, callbackId);

        webView.setLoadUrl(result);
    }

    /**
     * @param sign 결제 정보를 암호화 시켜 서명한 값
     * @param pay_result 결제 상태 값, "success" - payment succeeded
     * @param tn Transaction ID
     * @param cert_id 별도 발급 받은 인증서와 연관된 Unionpay인증서 ID
     */
    private void sendPayResult(String sign,
                               String pay_result,
                               String tn,
                               String cert_id) {

        try {
            // The match ignores case, so SUCCESS and success both count. fail, cancel or null give
            // a failed status, and the raw pay_result is passed on either way.
            boolean isSuccess = "success".equalsIgnoreCase(pay_result);

            JSONObject resultObject = new JSONObject();
            // sign, tn and cert_id are empty strings when the payment failed or its result_data
            // could not be parsed. A null tn or cert_id, from a key missing in the data, leaves
            // that key out, since put with null removes it.
            resultObject.put("sign", sign);
            resultObject.put("pay_result", pay_result);
            resultObject.put("tn", tn);
            resultObject.put("cert_id", cert_id);

            JSONObject jsonObject = AppUtils.buildStatusResponse(isSuccess, resultObject);

            String result = AppUtils.buildCallbackScript(jsonObject, callbackId);

            FileLogger.logErrorToFile(logTag, "App -> Web : " + result);

            loadUrlInWebView(result);

        } catch (JSONException e) {
            // If building the JSON fails, the page gets no answer; only the log records it.
            FileLogger.logErrorToFile(logTag, "Exception = " + e.toString());
        }
    }


    // 카메라 권한체크 및 요청
    private void requestCameraPermission(int requestCode) {
        // The four request helpers all pass false, so checkAndRequestPermission asks again after a
        // plain denial. The request code picks the next step in onRequestPermissionsResult.
        checkAndRequestPermission(Manifest.permission.CAMERA, requestCode, false);
    }

    // android_id 권한 요청
    private void requestPhoneStatePermission(int requestCode) {
        // Only called with 11000; during a Chinese-language voice search that grant goes on to the
        // audio request.
        checkAndRequestPermission(Manifest.permission.READ_PHONE_STATE, requestCode, false);
    }

    // 음성녹음 권한체크 및 요청
    private void requestAudioPermission(int requestCode) {
        checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, requestCode, false);
    }

    // 저장공간 권한체크 및 요청
    private void requestStoragePermission(int requestCode) {
        // Callers use 11007 (OCR), 11010 (image picker), 11015 (camera or gallery) and 11016
        // (audio picker); onRequestPermissionsResult continues each one.
        checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, false);
    }

    // 권한 재요청 - 설정으로 이동
    private void openAppSettings(int requestCode) {
        // Started for result with the caller's request code, so onActivityResult sees that same
        // code when the user returns from settings. For 11013, that branch reads the permission
        // again and reports it to the page.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CrashLogger.logException(e);
            // Fallback when the per-app details screen can't be resolved: opens the general
            // application list under the same request code.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Routes a deep-link data string. A call link either loads an http URL or is parsed as a
     * bridge call, and a Kakao-scheme link loads its url query parameter; any other data is
     * ignored.
     */
    private void handleIntent(Intent intent){
        FileLogger.logErrorToFile(logTag, "handleIntent intent.getDataString() : " + intent.getDataString());
        if(intent.getDataString() != null) {
            if (intent.getDataString().contains("lotteDfs://call") || intent.getDataString().contains("lottedfs://call")) {
                String callUrl = intent.getDataString()
                                        .replace("lotteDfs://call?", "")
                                        .replace("lottedfs://call?", "");
                if (callUrl.startsWith("http")) {
                    // only the shop's own pages are loaded with the page's bridge
                    if (ServerUrls.isShopUrl(callUrl)) {
                        loadUrlInWebView(callUrl);
                    }
                } else {
                    // A non-http call is parsed from the full data string, not the stripped one,
                    // and dispatched by method name; an unknown method does nothing.
                    BridgeCall bridgeCall = new BridgeCall(intent.getDataString());
                    if ("showQRReader".equals(bridgeCall.getMethodName())) {

                        // The id is stored before the permission request so the scan result, which
                        // comes back through 11002 and then 9001, reaches this caller.
                        callbackId = bridgeCall.getCallbackId();
                        requestCameraPermission(11002);

                    } else if ("requestSpeechRecognition".equals(bridgeCall.getMethodName())) {
                        callbackId = bridgeCall.getCallbackId();
                        // startVoiceSearch is called directly here, without the audio permission
                        // request that event 10011 goes through.
                        startVoiceSearch();
                    } else if ("talkWindow".equals(bridgeCall.getMethodName())) {
                        // For talkWindow, the callback-id slot holds the URL to open, and it is
                        // loaded only if it is a shop URL.
                        if (ServerUrls.isShopUrl(bridgeCall.getCallbackId())) {
                            loadUrlInWebView(bridgeCall.getCallbackId());
                        }
                    } else if ("loadURL".equals(bridgeCall.getMethodName())) {
                        String url = "";
                        try {
                            // A missing url parameter is logged, and url keeps its initial value
                            // for the check below.
                            url = bridgeCall.getParams().getString("url");
                        } catch (JSONException e){
                            CrashLogger.logException(e);
                        }
                        if (ServerUrls.isShopUrl(url)) {
                            loadUrlInWebView(url);
                        }
                    }
                }
            } else if (intent.getDataString().startsWith(getString(R.string.kakao_scheme))) {
                try {
                    // Kakao links carry the target page in the url query parameter. An empty or
                    // non-shop URL is ignored, and parse errors are only logged.
                    Uri uri = Uri.parse(intent.getDataString());
                    String url = uri.getQueryParameter("url");
                    FileLogger.logErrorToFile(logTag, "handleIntent linkUrl : " + url);
                    if(!TextUtils.isEmpty(url) && ServerUrls.isShopUrl(url)) {
                        loadUrlInWebView(url);
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }
        }
    }

    /**
     * Chooses the first page from the launching intent: a push message id is marked read, then a
     * linkUrl is loaded or the intent data goes through handleIntent. It needs webView to be set,
     * which is why initWebView calls it last.
     */
    private void handleLaunchIntent(){
        Intent intent = getIntent();
        if(intent != null) {

            FileLogger.logErrorToFile(logTag, "onCreate " + intent);
            String msgId = intent.getStringExtra("MSG_ID");
            if(msgId != null){
                TmsManager tmsManager = new TmsManager(getApplicationContext());
                tmsManager.markMessageRead(msgId);
            }
            String linkUrl = intent.getStringExtra("linkUrl");
            FileLogger.logErrorToFile(logTag, "LINK_URL : " + linkUrl);
            // With no webView, nothing from the intent is loaded.
            if(webView != null) {
                if(linkUrl != null && linkUrl.length() >= 5){
                    FileLogger.logErrorToFile(logTag, linkUrl + " 로 간다");
                    loadUrlInWebView(linkUrl);
                } else {
                    handleIntent(intent);
                }
            }
        } else {
            // Reached only when getIntent() returns null; the mobile home URL is loaded instead.
            FileLogger.logErrorToFile(logTag, "MainUrl : " + ServerUrls.getMobileHomeUrl());
            loadUrlInWebView(ServerUrls.getMobileHomeUrl());
        }

        // Registration runs on every path, after any page load, so wxApi exists before
        // startWeChatLogin uses it.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds the MainView, wires in the chrome-client callback and adds the view to the layout
     * before the launch intent is handled. It runs again when a result with code 10027 arrives.
     */
    private void initWebView() {
        String webviewVerName = "";
        try {
            webviewVerName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
        }
        Point screenSize = new Point();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getSize(screenSize);

        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        webView = new MainView(this, this);
        webView.setChromeClientCallback(chromeClientCallback);
        // -1 for width and height is MATCH_PARENT, so the web view fills main_layout.
        mainLayout.addView(webView, -1, -1);
        handleLaunchIntent();
    }

    /**
     * 파일의 바이트를 읽어서 리턴.
     *
     * @param path    디렉토리 패스
     * @param fileNm  파일 이름
     * @return 파일의 바이트 배열
     */
    private byte[] readFileBytes(String path, String fileNm) {
        // path and fileNm are joined with no separator, so path must end with a slash; for
        // example, /storage/emulated/0/Music/ plus a.m4a gives /storage/emulated/0/Music/a.m4a.
        String filePath = "";
        byte[] result = null;
        // Returns null when path is null or empty, when it is not an existing directory, when the
        // file reports zero available bytes, or on an I/O error.
        if (path != null && path.length() > 0) {
            File downloadDir = new File(path);
            if (downloadDir.exists() && downloadDir.isDirectory()) {
                filePath = path + fileNm;
                FileInputStream file = null;
                try {
                    file = new FileInputStream(filePath);
                    // The buffer is sized from available() and filled by a single read call.
                    int size = file.available();
                    if (size > 0) {
                        result = new byte[size];
                        file.read(result);
                    }
                } catch (FileNotFoundException e) {
                    CrashLogger.logException(e);
                } catch (IOException e) {
                    CrashLogger.logException(e);
                } finally {
                    // The stream is closed whenever it was opened; a failure to close is only
                    // logged.
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            CrashLogger.logException(e);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Asks the server for the basket item count in the current country and language and shows it
     * in the shopping_Baseket_num badge; onResume calls it on every resume.
     */
    private void loadBasketCount() {
        if (apiService2 != null) {
            String countryCode = getCountryCode();
            String languageCode = getLanguageCode();

            FileLogger.logDebug(logTag, "countryCode:" + countryCode + " / languageCode:" + languageCode);

            // The codes are upper-cased before the request; for example, kr and ko become KR and
            // KO.
            final Call<Integer> basketCall = apiService2.getBasketCount(countryCode.toUpperCase(), languageCode.toUpperCase());
            // Cancels the call if the activity is destroyed while it is in flight. The response
            // and failure paths remove the observer again, so observers don't pile up across
            // resumes.
            LifecycleObserver basketObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory() {
                    if (basketCall != null) {
                        basketCall.cancel();
                    }
                }
            };
            DataFetcher<Integer> basketDataFetcher = new DataFetcher<>(basketCall, new BaseCallback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    if (!response.isSuccessful()) {
                        FileLogger.logDebug(logTag, "BasketCnt onResponse Error " + response.code() + " " + response.message());
                        getLifecycle().removeObserver(basketObserver);
                        return;
                    }

                    Integer basketCnt = response.body();// 장바구니 기 등록 건수
                    // A null body counts as zero, which hides the badge.
                    if (basketCnt == null) {
                        basketCnt = 0;
                    }

                    // 장바구니 등록 건수 확인 -> 화면 상단 체크
                    TextView basketCntTxt = (TextView) findViewById(R.id.shopping_Baseket_num);
                    if (null != basketCntTxt) {
                        // Worked values: 3 shows the badge with the text 3, while 0 or null sets
                        // it to GONE.
                        if (basketCnt > 0) {
                            basketCntTxt.setVisibility(View.VISIBLE);
                            basketCntTxt.setText(basketCnt + "");
                        } else {
                            basketCntTxt.setVisibility(View.GONE);
                        }
                    }
                    getLifecycle().removeObserver(basketObserver);
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    FileLogger.logDebug(logTag, "BasketCnt onFailure" + t.getLocalizedMessage());
                    getLifecycle().removeObserver(basketObserver);
                }
            }, this);

            addRequest(basketDataFetcher);
            basketDataFetcher.execute();
            getLifecycle().addObserver(basketObserver);
        }
    }


    /**
     * Fetches the Kakao profile for the opened session and sends the id, email and the session's
     * access token with a success status; a closed session sends an empty failed result.
     */
    private void requestKakaoUserInfo() {
        UserManagement.getInstance().me(new MeV2ResponseCallback() {
            @Override
            public void onSuccess(MeV2Response userProfile) {
                // The numeric user id becomes a string by concatenation, and the access token
                // comes from the current session rather than from the profile.
                sendKakaoResult(userProfile.getId() + "",
                        userProfile.getKakaoAccount().getEmail(),
                        Session.getCurrentSession().getTokenInfo().getAccessToken(),
                        true);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                sendKakaoResult("", "", "", false);
            }
        });
    }

    /**
     * Checks an order with the server for the given member and pay number. A Y answer posts the
     * returned request parameters to the payment URL inside the WebView; any other answer, or an
     * error, closes the loading layer with a result callback.
     */
    private void requestOrderCheck(String mbrNo, String payNo) {
        // A fresh default Retrofit client is built for this call instead of reusing the cached
        // apiService2.
        MainApi apiService = ApiClientFactory.createDefaultRetrofit().create(MainApi.class);
        final Call<ApiResult> call = apiService.getKrpSmilePaymentForm(mbrNo, payNo);
        DataFetcher<ApiResult> dataFetcher = new DataFetcher<>(call, new LoadingCallback<ApiResult>() {
            @Override
            public void onError(Call<ApiResult> call, Response<ApiResult> response, Throwable exception) {
                sendLoadingCloseResult("N", "");
            }

            @Override
            public void onSuccess(ApiResult result) {
                // The match ignores case, so y or Y both go on to the payment form.
                if ("Y".equalsIgnoreCase(result.successYn)) {
                    webView.postPaymentUrl(result.requestUrl, result.requestParameter);
                } else {
                    // An empty successYn from the server is sent as N, so the page always receives
                    // a value.
                    final String successYn = TextUtils.isEmpty(result.successYn) ? "N" : result.successYn;
                    sendLoadingCloseResult(successYn, result.errorMessage);
                }
            }
        }, this);
        addRequest(dataFetcher);
        dataFetcher.execute();
    }


    /**
     * Handles the audio chooser result (code 10006): reads the picked file, encodes it as base64
     * and sends fileSize, fullPath, fileData and fileName to the page. A cancel, a missing URI or
     * an unreadable file sends a failed status instead.
     */
    private void handleAudioRecordResult(int requestCode, int resultCode, final Intent resultData) {
        if (resultCode == RESULT_OK) {
            // The work is posted 500 ms later on the main thread. The guard below skips it when
            // the activity is finishing or onDestroy has already cleared webView.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing() || webView == null) {
                        return;
                    }

                    Uri uri = resultData.getData();
                    FileLogger.logErrorToFile("audio record uri", String.valueOf(uri));
                    String result;
                    boolean isSuccess = true;
                    JSONObject resultObject = new JSONObject();
                    if (uri != null && !uri.toString().equals("")) {
                        int mediaPathIndex = uri.toString().indexOf("/storage");
                        String filePath = "";
                        if (mediaPathIndex > -1) {
                            filePath = uri.toString().substring(mediaPathIndex);
                        } else {
                            filePath = AppUtils.getMediaPathFromUri(SubWebActivity.this, uri);
                        }

                        // The folder part, up to and including the last slash, is saved under the
                        // deviceinfo_audio_local_path key.
                        AppUtils.saveString(SubWebActivity.this, "deviceinfo_audio_local_path", filePath.substring(0, filePath.lastIndexOf("/") + 1));
                        FileLogger.logErrorToFile("local file Path", AppUtils.getDeviceInfoString(SubWebActivity.this, "deviceinfo_audio_local_path"));

                        // Splitting at the last slash gives the folder with its trailing slash,
                        // which readFileBytes needs, and the bare file name.
                        String audioName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                        byte[] fileBuf = readFileBytes(path, audioName);
                        if (fileBuf != null) {
                            String base64Data = null;

                            base64Data = Base64.encodeToString(fileBuf, Base64.DEFAULT);

                            try {
                                // fileSize is the file's length on disk in bytes, as a string, not
                                // the length of the base64 text.
                                resultObject.put("fileSize", "" + new File(filePath).length());
                                resultObject.put("fullPath", filePath);
                                resultObject.put("fileData", base64Data);
                                resultObject.put("fileName", audioName);
                            } catch (JSONException e) {
                                CrashLogger.logException(e);
                                isSuccess = false;
                            }

                            JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                            result = AppUtils.buildCallbackScript(json, callbackId);
                            FileLogger.logErrorToFile("AUDIO_RECODE result", result);

                            loadUrlInWebView(result);
                        } else {
                            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
                            result = AppUtils.buildCallbackScript(json, callbackId);

                            FileLogger.logErrorToFile("AUDIO_RECODE result", result);

                            loadUrlInWebView(result);
                        }
                    } else {
                        JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
                        result = AppUtils.buildCallbackScript(json, callbackId);

                        FileLogger.logErrorToFile("AUDIO_RECODE filePath error", result);

                        loadUrlInWebView(result);
                    }
                }
            }, 500);

        } else {
            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);

            FileLogger.logErrorToFile("AUDIO_RECODE cancel", result);

            loadUrlInWebView(result);
        }
    }

    /**
     * Handles camera and gallery results (codes 10016 and 10017) and answers the page with
     * imgName, imgSize and the image as base64. Null data or a result other than OK sends a failed
     * status at once.
     */
    private void handleCameraGalleryResult(int requestCode, int resultCode, final Intent resultData) {
        // Null data counts as a cancel whatever the resultCode is.
        if (resultData == null) {
            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);

            FileLogger.logErrorToFile(logTag, "WEBVIEW_CAMERA_GALLERY cancel : " + result);

            loadUrlInWebView(result);
            return;
        }

        if (resultCode == RESULT_OK) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing() || webView == null) {
                        return;
                    }

                    final Uri uri = resultData.getData();
                    // No URI means the camera returned only its small preview bitmap in the data
                    // extra; that bitmap is compressed to JPEG at quality 80 and encoded.
                    if (uri == null) {
                        Bundle extras = resultData.getExtras();
                        Bitmap bmp = (Bitmap) extras.get("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        byte[] byteArray = baos.toByteArray();

                        if (byteArray == null) {
                            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
                            String result = AppUtils.buildCallbackScript(json, callbackId);
                            FileLogger.logErrorToFile(logTag, result.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + result.substring(0, result.indexOf("image") + 50));
                            webView.setEvaluateJavascript(result);
                            return;
                        }

                        String base64Data = null;

                        base64Data = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        boolean isSuccess = true;
                        JSONObject resultObject = new JSONObject();
                        try {
                            FileLogger.logErrorToFile(logTag, "photo_" + new Date().getTime() + ".jpg");
                            // The name is photo_, then the current time in milliseconds, then
                            // .jpg. It is computed separately from the logged name, so the two can
                            // differ.
                            resultObject.put("imgName", "photo_" + new Date().getTime() + ".jpg");
                            // imgSize is the length of the base64 text, not of the JPEG bytes; for
                            // example, 3000 JPEG bytes give a string of a little over 4000
                            // characters, because DEFAULT encoding adds line breaks.
                            resultObject.put("imgSize", "" + base64Data.length());
                            resultObject.put("image", base64Data);
                        } catch (JSONException e) {
                            CrashLogger.logException(e);
                            isSuccess = false;
                        }

                        JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                        String result = AppUtils.buildCallbackScript(json, callbackId);
                        FileLogger.logErrorToFile(logTag, result.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + result.substring(0, result.indexOf("image") + 50));
                        webView.setEvaluateJavascript(result);

                    } else {
                        // With a URI, the real path is used only to name the image; the image
                        // itself is read from the URI by AppUtils.encodeImageUri.
                        Uri uriPhoto = resultData.getData();
                        FileLogger.logErrorToFile(logTag, uriPhoto.toString());
                        String filePath = "";
                        try {
                            filePath = AppUtils.getRealPathFromUri(SubWebActivity.this, uriPhoto);
                        } catch (Exception e) {
                            // If the path lookup throws, or returns null or empty, a
                            // temp/photo_<time>.jpg name is used, so imgName is never blank.
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }

                        if (filePath == null || filePath.equals("")) {
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }

                        boolean isSuccess = true;
                        JSONObject resultObject = new JSONObject();

                        try {
                            String imgName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            String base64Data = AppUtils.encodeImageUri(SubWebActivity.this, uriPhoto);
                            resultObject.put("imgName", imgName);
                            resultObject.put("imgSize", "" + base64Data.length());
                            resultObject.put("image", base64Data);
                        } catch (JSONException e) {
                            CrashLogger.logException(e);
                            isSuccess = false;
                        } catch (Exception e) {
                            // Any error while encoding, not only a JSON error, produces a failed
                            // status.
                            CrashLogger.logException(e);
                            isSuccess = false;
                        }

                        JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                        String result = AppUtils.buildCallbackScript(json, callbackId);
                        FileLogger.logErrorToFile(logTag, result.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + result.substring(0, result.indexOf("image") + 50));
                        webView.setEvaluateJavascript(result);
                    }
                }
            }, 500);

        } else {
            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);

            FileLogger.logErrorToFile(logTag, "WEBVIEW_CAMERA_GALLERY cancel : " + result);

            loadUrlInWebView(result);
        }
    }

    /**
     * Handles the scanner result (code 9001): a code typed in by hand, a QR result for format 64,
     * or any other format as a barcode. A cancel sends a failed status.
     */
    private void handleQrBarcodeResult(int requestCode, int resultCode, Intent resultData) {
        boolean isSuccess = false;

        if (resultCode == RESULT_OK) {
            // bar_input marks a code typed in by hand, which is sent unchanged from bar_value.
            if (resultData.getBooleanExtra("bar_input", false)) {
                String BarVal = resultData.getStringExtra("bar_value");
                sendBarcodeResult(BarVal);
            } else {
                String contents = resultData.getStringExtra("SCAN_RESULT");    // 처리 결과 Return

                int int_format = resultData.getIntExtra("SCAN_RESULT_FORMAT", 0);

                // A null SCAN_RESULT returns without answering the page.
                if (contents == null) {
                    return;
                }

                // Only format 64 is reported with type qrcode; every other format value, including
                // the default of 0, is sent as a barcode.
                if (int_format == 64) {

                    Uri u = Uri.parse(contents);
                    String scheme = u.getScheme();

                    JSONObject resultObject = new JSONObject();

                    try {
                        resultObject.put("type", "qrcode");
                        resultObject.put("text", u.toString());
                        isSuccess = true;
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }
                    JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                    String result = AppUtils.buildCallbackScript(json, callbackId);

                    FileLogger.logErrorToFile(logTag, "QRCODE result : " + result);

                    loadUrlInWebView(result);
                } else {
                    Uri u = Uri.parse(contents);
                    sendBarcodeResult(u.toString());
                }
            }
        } else {
            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);
            FileLogger.logErrorToFile(logTag, "qrcode cancel : " + result);
            loadUrlInWebView(result);
        }
    }

    /** Answers the page's code reader call with a barcode, scanned or typed in. */
    private void sendBarcodeResult(String text) {
        // The status is false only if the JSON put throws. The text is passed on as given, so a
        // null text drops the key.
        boolean isSuccess = false;
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("type", "barcode");
            resultObject.put("text", text);
            isSuccess = true;
        } catch (JSONException e) {
            CrashLogger.logException(e);
        }
        JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
        String result = AppUtils.buildCallbackScript(json, callbackId);
        FileLogger.logErrorToFile(logTag, "barcode result : " + result);
        loadUrlInWebView(result);
    }

    /**
     * Handles a speech-recognizer result (code 10011) by sending the first recognized phrase. A
     * null data intent with RESULT_OK leaves the page unanswered; any other result code sends a
     * failed status.
     */
    private void handleVoiceSearchResult(int requestCode, int resultCode, Intent resultData) {
        boolean isSuccess = false;

        if (resultCode == RESULT_OK) {
            if (resultData != null) {
                ArrayList<String> results = resultData
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                String[] strings = new String[results.size()];
                results.toArray(strings);

                JSONObject resultObject = new JSONObject();

                try {
                    resultObject.put("text", results.get(0).toString());
                    isSuccess = true;
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                }

                JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                String result = AppUtils.buildCallbackScript(json, callbackId);
                FileLogger.logErrorToFile(logTag, "VOICE_SEARCH result : " + result);
                loadUrlInWebView(result);
            }
        } else {
            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);
            FileLogger.logErrorToFile(logTag, "VOICE_SEARCH cancel :" + json.toString());
            loadUrlInWebView(result);
        }
    }

    /**
     * Sends the text from the in-app speech dialogs (event 20009), with a success status unless
     * the JSON put fails.
     */
    private void sendVoiceSearchText(String text) {
        boolean isSuccess = false;
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("text", text);
            isSuccess = true;
        } catch (JSONException e) {
            CrashLogger.logException(e);
        }

        JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
        String result = AppUtils.buildCallbackScript(json, callbackId);
        FileLogger.logErrorToFile(logTag, "VOICE_SEARCH result : " + result);
        loadUrlInWebView(result);
    }

    /**
     * Null-safe load: once onDestroy has cleared webView, late results and URLs are dropped
     * instead of throwing.
     */
    private void loadUrlInWebView(final String url) {
        if (webView != null) {
            webView.setLoadUrl(url);
        }
    }

    /**
     * Turns the payment result JSON into a map. The data string is split on & and each pair on =,
     * and sign is added last, so it replaces any sign key found inside data.
     */
    private HashMap<String, String> parseFormData(String formData) {
        HashMap<String, String> maps = new HashMap<>();
        try {
            JSONObject object = new JSONObject(formData);
            String sign = object.getString("sign");
            String data = object.getString("data");
            String[] datas = data.split("&");

            for (String pair : datas) {
                // Example: the data tn=123&cert_id=9&flag gives tn→123, cert_id→9 and flag→empty.
                // A pair such as a=b=c splits into three parts and also maps a to empty.
                String[] split = pair.split("=");
                if (split.length == 2) {
                    maps.put(split[0], split[1]);
                } else {
                    maps.put(split[0], "");
                }
            }

            maps.put("sign", sign);
        } catch (JSONException e) {
            // On a JSON error, the map holds whatever was added before the error, possibly
            // nothing.
            e.printStackTrace();
        }

        return maps;
    }

    /**
     * Opens the invitation OCR screen with its title, for result code 909. When
     * AppConfig.locationEnabled is set, a toast shows the locale language first.
     */
    private void startWeddingOcr() {

        showDebugToast(Locale.getDefault().getLanguage());

        Intent wedding_intent = new Intent(getApplicationContext(), recogInviteActivity.class);
        wedding_intent.putExtra("Title", getResources().getString(R.string.ocr_wedding_txt));
        wedding_intent.putExtra("FocusMessage", "");
        startActivityForResult(wedding_intent, 909);

    }

    /**
     * Opens the passport OCR screen for result code 907 with a TimeOut extra of 60;
     * onActivityResult sends resultCode 9800 to the page as a timeout.
     */
    private void startPassportOcr() {

        showDebugToast(Locale.getDefault().getLanguage());

        Intent wedding_intent = new Intent(getApplicationContext(), recogPassActivity.class);

        int timeout = 60;
        wedding_intent.putExtra("TimeOut", timeout);

        wedding_intent.putExtra("Title", getResources().getString(R.string.ocr_passport_txt));
        startActivityForResult(wedding_intent, 907);

    }

    /**
     * Maps the request code to a localized explanation and offers the settings screen. Codes not
     * listed leave the message empty, and 11014 is checked last, so its camera-and-storage text
     * wins.
     */
    private void showPermissionDeniedDialog(int requestCode, boolean isFirst) {
        String dialogMsg = "";
        FileLogger.logErrorToFile(logTag, "requestCode : " + requestCode);
        if (requestCode == 11001 || requestCode == 11002 || requestCode == 11006 || requestCode == 10017) {
            dialogMsg = getResources().getString(R.string.permission_camera_msg_agree);
        } else if (requestCode == 11005) {
            dialogMsg = getResources().getString(R.string.permission_location_msg_agree);
        } else if (requestCode == 11009) {
            dialogMsg = getResources().getString(R.string.permission_mic_msg_agree);
        } else if (requestCode == 11004 || requestCode == 11010 || requestCode == 11007 || requestCode == 11015 || requestCode == 11016) {
            dialogMsg = getResources().getString(R.string.permission_storage_msg_agree);
        } else if (requestCode == 11000) {
            dialogMsg = getResources().getString(R.string.permission_read_phone_state_agree);
        }

        if(requestCode == 11014) {
            dialogMsg = getResources().getString(R.string.permission_camera_storage_msg_agree);
        }

        showPermissionSettingsDialog(requestCode, isFirst, dialogMsg);

    }

    /**
     * Cancel only closes the dialog; confirm opens this app's settings for result under
     * requestCode.
     */
    private void showPermissionSettingsDialog(final int requestCode, final boolean isFirst, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, message,
                getResources().getString(R.string.setting), getResources().getString(R.string.cancel), new DialogListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                openAppSettings(requestCode);
            }

        });
        confirmDialog.show();
    }

    /**
     * Opens the QR and barcode scanner for result code 9001 with a bottom slide-in animation.
     */
    private void startQrBarcodeScan() {
        Intent i = new Intent(this, SearchQRBarcodeActivity.class);
        startActivityForResult(i, 9001);
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
    }

    /**
     * Resets isVoiceSearch, then opens a speech dialog, but only if some activity handles
     * ACTION_RECOGNIZE_SPEECH. If none does, the page gets a failed status at once.
     */
    private void startVoiceSearch() {
        isVoiceSearch = false;
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        if (activities.size() != 0) {
            FileLogger.logErrorToFile(logTag, "음성검색 지원한다.");
            // The app-wide language setting picks the dialog: zh, in any case, opens
            // BaiduVoiceSearchDialog and every other language opens SpeechRecognitionDialog.
            if (LotteApplication.language.equalsIgnoreCase("zh")) {
                new BaiduVoiceSearchDialog(this, this).show();
            } else {
                new SpeechRecognitionDialog(this, this, LotteApplication.language).show();
            }

        } else {
            FileLogger.logErrorToFile(logTag, "음성검색 지원안한다.");
            if(AppConfig.locationEnabled) Toast.makeText(this, "지원않한다.", Toast.LENGTH_SHORT).show();

            JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
            String result = AppUtils.buildCallbackScript(json, callbackId);

            FileLogger.logErrorToFile(logTag, "VOICE_SEARCH cancel :" + result.toString());

            loadUrlInWebView(result);
        }
    }

    private void startAudioPicker() {
        Intent selectMusicIntent = new Intent();
        selectMusicIntent.setType("audio/*");
        selectMusicIntent.setAction(Intent.ACTION_GET_CONTENT);

        Intent audioRecordIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        Intent galleryIntent = new Intent(Intent.ACTION_CHOOSER);

        galleryIntent.putExtra(Intent.EXTRA_INTENT, selectMusicIntent);
        galleryIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.select_voice));
        galleryIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{audioRecordIntent});

        startActivityForResult(galleryIntent, 10006);
    }

    /**
     * Permission gate for the chains. When the permission is already granted it still calls
     * requestPermissions, so onRequestPermissionsResult receives the grant and moves the chain on.
     * When it is denied, it asks again if a rationale is due (unless sucessThenReturn is set) or
     * on a first request, and otherwise shows the settings dialog.
     */
    public void checkAndRequestPermission(String permissionString, int requestCode, boolean sucessThenReturn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int checkedPermission = checkSelfPermission(permissionString);

            if (checkedPermission == PackageManager.PERMISSION_DENIED) {
                FileLogger.logErrorToFile(logTag, "checkedPermission : 권한 없다.");

                // Only while the permission is denied: a rationale is due after a plain denial;
                // with sucessThenReturn set, nothing happens in that case.
                if (shouldShowRequestPermissionRationale(permissionString)) {
                    FileLogger.logErrorToFile(logTag, "checkedPermission : 거절만.");
                    if (!sucessThenReturn) {
                        ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
                    }
                } else {
                    // No rationale means either a first request or a permanent denial;
                    // isFirstPermissionRequest tells the two apart by request code.
                    if (isFirstPermissionRequest(requestCode)) {
                        FileLogger.logErrorToFile(logTag, "checkedPermission : 최초 접속");
                        ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
                    } else {
                        FileLogger.logErrorToFile(logTag, "checkedPermission : 다시 보지 않기 체크");
                        showPermissionDeniedDialog(requestCode, false);
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
            }
        } else {
            // Before API 23, the request goes straight to ActivityCompat, which reports the
            // current grant state through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
        }
    }

    /**
     * Serves page event 11013: picks a message and state code for the permission, then either
     * requests the permission or shows the settings dialog. When the permission is already
     * granted, the dialog carries the disagree text. The settings return is read in
     * onActivityResult under 11013.
     */
    public void checkPermissionAndPrompt(String permissionString, int requestCode) {

        String dialogMsg = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Stays -1 for any permission other than the four listed, and that value is what
            // isFirstPermissionRequest receives.
            int requestStateCode = -1;

            boolean isPermission = (checkSelfPermission(permissionString) == PackageManager.PERMISSION_GRANTED);
            if (permissionString.equals(Manifest.permission.CAMERA)) {
                requestStateCode = 11001;
                if (isPermission) {
                    dialogMsg = getResources().getString(R.string.permission_camera_msg_disagree);
                } else {
                    dialogMsg = getResources().getString(R.string.permission_camera_msg_agree);
                }
            } else if (permissionString.equals(Manifest.permission.RECORD_AUDIO)) {
                requestStateCode = 11009;
                if (isPermission) {
                    dialogMsg = getResources().getString(R.string.permission_mic_msg_disagree);
                } else {
                    dialogMsg = getResources().getString(R.string.permission_mic_msg_agree);
                }
            } else if (permissionString.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStateCode = 11004;
                if (isPermission) {
                    dialogMsg = getResources().getString(R.string.permission_storage_msg_disagree);
                } else {
                    dialogMsg = getResources().getString(R.string.permission_storage_msg_agree);
                }
            } else if (permissionString.equals(Manifest.permission.READ_PHONE_STATE)) {
                requestStateCode = 11000;
                if (isPermission) {
                    dialogMsg = getResources().getString(R.string.permission_read_phone_state_disagree);
                } else {
                    dialogMsg = getResources().getString(R.string.permission_read_phone_state_agree);
                }
            }

            FileLogger.logErrorToFile(logTag, "checkSelfPermission : " + (checkSelfPermission(permissionString) == PackageManager.PERMISSION_DENIED));
            if (checkSelfPermission(permissionString) == PackageManager.PERMISSION_DENIED) {
                FileLogger.logErrorToFile(logTag, "checkedPermission : 권한 없다. : " + shouldShowRequestPermissionRationale(permissionString));

                if (shouldShowRequestPermissionRationale(permissionString)) {
                    FileLogger.logErrorToFile(logTag, "checkedPermission : 거절만.");
                    // Unlike checkAndRequestPermission, the requests here use the caller's
                    // requestCode, while the first-request check uses the state code.
                    ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
                } else {
                    if (isFirstPermissionRequest(requestStateCode)) {
                        FileLogger.logErrorToFile(logTag, "checkedPermission : 최초 접속");
                        ActivityCompat.requestPermissions(this, new String[]{permissionString}, requestCode);
                    } else {
                        FileLogger.logErrorToFile(logTag, "checkedPermission : 다시 보지 않기 체크");
                        showPermissionSettingsDialog(requestCode, true, dialogMsg);
                    }
                }
            } else {
                showPermissionSettingsDialog(requestCode, true, dialogMsg);
            }
        }
    }

    /**
     * LoadUrlCallback entry: other components ask this activity to load a URL through the
     * null-safe helper.
     */
    @Override
    public void loadUrl(String url) {
        loadUrlInWebView(url);
    }

    /**
     * Event-bus handler on the main thread: when the hidden web view is ready, the login session
     * is loaded with a loading dialog and an empty completion callback. It is skipped while the
     * activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(EmptyModelC model){
        if(!isFinishing()) {
            LoadingDialog loadingDialog = LoadingDialog.create(SubWebActivity.this);
            loadLoginSession(loadingDialog, session -> {});
        }
    }

    /**
     * Starts Kakao login through the Kakao app. The outcome comes back through onActivityResult
     * 1001 and the session callback, and ends in sendKakaoResult.
     */
    public void openKakaoLogin() {
        // 카카오 로그인 인증 시작

        isKakaoLogin = true;

        if (kakaoCallback == null) {
            kakaoCallback = new KakaoSessionCallback();
        }

        // An open or openable session is closed and its callback removed before the callback is
        // added again and a new session opened.
        if (Session.getCurrentSession().isOpened() ||
                Session.getCurrentSession().isOpenable()) {
            Session.getCurrentSession().close();
            Session.getCurrentSession().removeCallback(kakaoCallback);
        }


        Session.getCurrentSession().addCallback(kakaoCallback);

        // activityContext is this activity, set in onCreate, so the cast holds.
        Session.getCurrentSession().open(AuthType.KAKAO_TALK, (Activity) activityContext);
    }

    /**
     * 파라메터가 포함된 이벤트 수신 처리
     */
    @Override
    public void onEventWithData(final int eventCode, final Object obj) {

        // Each code stands for one page request. Most store obj as the callbackId and start a
        // permission chain, whose next step onRequestPermissionsResult chooses by request code.
        switch (eventCode) {
            case 9999: {
                // 마켓으로 이동
                Uri uri = Uri.parse("market://search?q=pname:" + obj.toString());
                // obj is the package name placed after pname: in the store search URI.
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(gotoMarket);
                break;
            }
            case 10026: {
                // vPay 보안카드 요청
                Uri vpayUri = Uri.parse(obj.toString());

                // If no app handles the vPay URI, the vpayDownloadUrl page is opened instead.
                final Intent vpayIntent = new Intent(Intent.ACTION_VIEW, vpayUri);
                try {
                    startActivityForResult(vpayIntent, 10026);
                } catch (ActivityNotFoundException ex) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrls.vpayDownloadUrl));
                    startActivity(intent);
                }

                break;
            }
            // Voice search. In Chinese it first asks for phone state (11000), which then asks for
            // audio; other languages ask for audio (11009) directly. With isVoiceSearch set, the
            // 11009 grant opens the speech dialog.
            case 10011:
                callbackId = obj.toString();
                isVoiceSearch = true;
                if (LotteApplication.language.equalsIgnoreCase("zh")) {
                    requestPhoneStatePermission(11000);
                } else {
                    requestAudioPermission(11009);
                }
                break;
            // QR scan: the camera grant 11002 opens the scanner, whose result comes back as 9001.
            case 10021:
                callbackId = obj.toString();
                requestCameraPermission(11002);
                break;
            // Audio upload: the audio grant 11009, with isVoiceSearch false, asks for storage
            // (11016), which opens the audio picker.
            case 10006:
                callbackId = obj.toString();
                isVoiceSearch = false;

                requestAudioPermission(11009);
                break;
            // Photo capture: the camera grant 11001 starts ACTION_IMAGE_CAPTURE with result code
            // 10017.
            case 10017:
                callbackId = obj.toString();
                requestCameraPermission(11001);
                break;
            // Loads obj as a URL; 500 ms later it clears isHideActionbar and shows the action bar,
            // unless the activity is finishing or the view is gone.
            case 10005:
                loadUrlInWebView(obj.toString());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || webView == null) {
                            return;
                        }

                        webView.isHideActionbar = false;
                        webView.showActionBar(false);

                    }
                }, 500);
                break;
            case 10035:
                // obj must be an Intent; request code -1 means no result is expected.
                startActivityIfNeeded((Intent) obj, -1);
                break;
            case 10014:
                // Passport (10014) and invitation (10015) OCR share the camera code 11006;
                // isPassportOcr picks the screen after the storage grant 11007.
                isPassportOcr = true;
                callbackId = obj.toString();
                requestCameraPermission(11006);
                break;
            case 10015:
                isPassportOcr = false;
                callbackId = obj.toString();
                requestCameraPermission(11006);
                break;
            case 10031:
                try {
                    Uri weixinUri = Uri.parse(obj.toString());
                    // Only weixin: URIs are launched, and anything else is ignored. If no app can
                    // open it, an alert appears whose buttons only close it.
                    if ("weixin".equals(weixinUri.getScheme())) {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, weixinUri), 1);
                    }
                } catch (ActivityNotFoundException e) {
                    new ConfirmDialog(this, getResources().getString(R.string.alert_wechat_message),
                            getResources().getString(R.string.alert_confirm), new DialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                        }
                    }).show();
                }
                break;
            case 10032:
                callbackId = obj.toString();
                // The camera grant 11014 asks for storage (11015), which opens a gallery chooser
                // with the camera as an extra option; the result returns as 10016.
                requestCameraPermission(11014);
                break;
            case 10039:
                if (obj instanceof BridgeCall) {
                    BridgeCall bridge = (BridgeCall) obj;
                    callbackId = bridge.getCallbackId();
                    JSONObject jsonObject = bridge.getParams();
                    String payNo = jsonObject.optString("payNo");
                    // A logged-out user sends an empty member number.
                    String mbrNo = LotteApplication.getInstance().isLoggedIn() ? LotteApplication.getInstance().getLoginSession().getMbrNo() : "";
                    requestOrderCheck(mbrNo, payNo);
                }
                break;
            case 10016:
                // Gallery pick: the storage grant 11010 opens an image chooser, whose result
                // returns as 10016.
                callbackId = obj.toString();
                requestStoragePermission(11010);
                break;
            case 20005:
            case 20006:
            case 20007: {
                // Codes 20005 to 20007 close this screen with RESULT_OK and put obj, which must be
                // a String, in the from extra for the caller.
                Intent fromIntent = new Intent();
                fromIntent.putExtra("from", (String) obj);
                setResult(RESULT_OK, fromIntent);
                finish();
                break;
            }
            case 20008:
                final Intent searchIntent =
                        new Intent(this, SearchInterceptActivity.class);

                searchIntent.putExtra("search_url", (String) obj);
                startActivity(searchIntent);
                overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
                break;

            case 10007: {
                // obj is a URI whose permission and request query parameters give the permission
                // name and the request code; request must be a decimal int for Integer.parseInt.
                Uri checkPermUri = Uri.parse(obj.toString());
                String permCode = checkPermUri.getQueryParameter("permission");
                String reqCode = checkPermUri.getQueryParameter("request");
                checkAndRequestPermission(permCode, Integer.parseInt(reqCode), false);
                break;
            }
            case 20009: // STT text
                sendVoiceSearchText((String) obj);
                break;
            case 20010: // 카카오 계정 관련
                callbackId = obj.toString();
                openKakaoLogin();
                break;
            // WeChat login: the token arrives later by broadcast, handled in startWeChatLogin.
            case 10025:
                callbackId = obj.toString();
                startWeChatLogin();
                break;
            case 20012:
                // Opens the gate popup for the product described in obj and records both a view
                // and an impression for it.
                if (obj instanceof JSONObject) {
                    JSONObject object = (JSONObject) obj;
                    String prdNo = object.optString("prdNo");
                    String prdOptNo = object.optString("prdOptNo");
                    String brandShopYn = object.optString("brandShopYN");
                    String prdNm = object.optString("prdNm");
                    String brndcNm = object.optString("brndcNm");
                    GatePopupFragment.newInstance(prdNo, prdOptNo, brandShopYn, brndcNm, prdNm)
                            .show(getSupportFragmentManager(), "gate_popup");
                    CornerAnalytics.trackDreamFaceGateView(brndcNm, prdNm);
                    CornerAnalytics.trackDreamFaceGateImpression(brndcNm, prdNm);
                }
                break;
            case 20013:
                if (obj instanceof JSONObject) {
                    JSONObject object = (JSONObject) obj;
                    String title = object.optString("sns_title");
                    String url = object.optString("sns_url");
                    String image = object.optString("sns_image");
                    String type = object.optString("snsTpCd");

                    WeChatShareUtil weChatShareUtil = new WeChatShareUtil();
                    // Share types 11 and 21 go to WeChat, with the last flag false and true
                    // respectively, and 20 goes to ZaloShareUtil; any other or empty type shares
                    // nothing.
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "11":
                                weChatShareUtil.share(activityContext, title, image, url, activityContext.getResources().getString(R.string.app_name), false);
                                break;

                            case "21":
                                weChatShareUtil.share(activityContext, title, image, url, activityContext.getResources().getString(R.string.app_name), true);
                                break;

                            case "20":
                                new ZaloShareUtil(this, url);
                                break;
                        }
                    }
                }
                // falls through to the UnionPay check below
            case 10037:
                // UnionPay payment: tn is read from the tnx parameter and mode from mode, and the
                // page's callback id is kept for sendPayResult.
                if (obj instanceof BridgeCall) {
                    BridgeCall bridge = (BridgeCall)obj;
                    callbackId = bridge.getCallbackId();
                    JSONObject jsonObject = bridge.getParams();
                    String tn = jsonObject.optString("tnx");
                    String mode = jsonObject.optString("mode");

                    UPPayAssistEx.startPay(SubWebActivity.this, null, null, tn, mode);
                }
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gateCloseEvent(SelverelKeyValue value){
        CornerAnalytics.trackDreamFaceClose(value.key, value.text);
    }


    /**
     * The three listeners only log what they receive.
     */
    @Override
    public ErrorListener errorListener() {
        return new ErrorListener() {
            @Override
            public void onErrorResponse(RequestError requestError) {
                FileLogger.logErrorToFile(logTag, "onReceiveErrorListener " + requestError.toString());
            }
        };
    }

    @Override
    public Listener<String> stringListener() {
        return new Listener<String>() {
            @Override
            public void onResponse(String s) {
                FileLogger.logErrorToFile(logTag, "onReceiveStringListener " + s);
            }
        };
    }

    @Override
    public Listener<JSONObject> jsonListener() {
        return new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                FileLogger.logErrorToFile(logTag, "onReceiveJsonListener " + jsonObject.toString());
            }
        };
    }

    /**
     * Only 11013 is handled: obj1 is the callback id and obj2 the permission name, and both are
     * kept for the later permission or settings result.
     */
    @Override
    public void onEventWithExtras(int eventCode, Object obj1, Object obj2, Object obj3) {
        switch (eventCode) {
            case 11013:
                callbackId = obj1.toString();
                permission = obj2.toString();
                FileLogger.logErrorToFile(logTag, "mCallbackId : " + callbackId + " ,mPermission : " + permission);
                checkPermissionAndPrompt(obj2.toString(), 11013);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        FileLogger.logErrorToFile(logTag, "requestCode : " + requestCode + " , resultCode : " + resultCode);

        // A result with request code 10, RESULT_OK and a non-empty pay_result is a payment result
        // and is handled before the switch; any other code-10 outcome reaches the switch, which
        // has no case for it.
        if (requestCode == 10 && resultCode == RESULT_OK
                && resultData.getExtras() != null
                && !TextUtils.isEmpty(resultData.getExtras().getString("pay_result"))) {
            String pay_result = resultData.getExtras().getString("pay_result");
            boolean isSuccess = "success".equalsIgnoreCase(pay_result);

            String tn = "", cert_id = "", sign = "";
            // tn, cert_id and sign are extracted only for a success; after a failure they stay
            // empty strings.
            if (isSuccess && resultData.hasExtra("result_data")) {
                try {
                    String result_data = resultData.getExtras().getString("result_data");
                    // sign comes from the outer JSON, while tn and cert_id come from its data
                    // field. A JSON error leaves all three empty, and the result is still sent.
                    JSONObject jsonObject = new JSONObject(result_data);
                    HashMap<String, String> resultMap = parseFormData(result_data);
                    sign = jsonObject.getString("sign");
                    tn = resultMap.get("tn");
                    cert_id = resultMap.get("cert_id");
                } catch (JSONException e) {
                    FileLogger.logErrorToFile(logTag, "Exception = " + e.toString());
                }
            }

            sendPayResult(sign, pay_result, tn, cert_id);

            return;
        }

        switch (requestCode) {
            case 10027:
                // Rebuilds the web view and runs the launch-intent handling again.
                initWebView();
                break;
            case 9001:
                handleQrBarcodeResult(requestCode, resultCode, resultData);
                break;
            case 10006:
                handleAudioRecordResult(requestCode, resultCode, resultData);
                break;
            case 10011:
                handleVoiceSearchResult(requestCode, resultCode, resultData);
                break;
            case 10016:
            case 10017:
                handleCameraGalleryResult(requestCode, resultCode, resultData);
                break;
            case 909:

                // The OCR state is reset first on both OCR paths, whatever the result.
                AppUtils.resetOcrState(this);

                showDebugToast(Locale.getDefault().getLanguage());

                if (resultCode == RESULT_OK) {
                    // The new thread only posts to handler, so the image encoding and the script
                    // run on the main thread.
                    new Thread(new Runnable() {
                        public void run() {
                            handler.post(new Runnable() {
                                public void run() {

                                    if (isFinishing() || webView == null) return;

                                    boolean isSuccess = true;
                                    JSONObject resultObject = new JSONObject();
                                    try {
                                        // orgImagePath is the image file the OCR screen returns.
                                        // imgSize is the base64 length, stored as a number here
                                        // but as a string in the camera flow.
                                        String filePath = resultData.getStringExtra("orgImagePath");
                                        String base64ImageFile = AppUtils.encodeImageFile(filePath);
                                        resultObject.put("image", base64ImageFile);
                                        resultObject.put("imgSize", base64ImageFile.length());
                                    } catch (JSONException e) {
                                        CrashLogger.logException(e);
                                        isSuccess = false;
                                        FileLogger.logErrorToFile(logTag, "OCR_wedding result : error");
                                    }

                                    JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                                    String result = AppUtils.buildCallbackScript(json, callbackId);
                                    FileLogger.logErrorToFile(logTag, result.toString().length() + ", OCR_wedding result : " + result.toString());
                                    webView.setEvaluateJavascript(result);
                                }
                            });
                        }
                    }).start();
                } else {
                    JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
                    String result = AppUtils.buildCallbackScript(json, callbackId);

                    FileLogger.logErrorToFile(logTag, "OCR_wedding cancel : " + result);

                    loadUrlInWebView(result);
                }

                break;
            case 907:

                AppUtils.resetOcrState(this);

                showDebugToast(Locale.getDefault().getLanguage());
                // The action bar is brought back before the result is handled.
                webView.showActionBarIfHidden();
                if (resultCode == RESULT_OK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing() || webView == null) return;

                            String result = resultData.getStringExtra("OcrResult");
                            String filePath = resultData.getStringExtra("orgImagePath");

                            // The parsing below reads characters up to index 79, so a result of 80
                            // characters or fewer is dropped without answering the page.
                            if (result == null || result.length() <= 80) {
                                return;
                            }

                            try {
                                // Characters 5 to 43 hold the names, with < as filler. For
                                // example, AB<<CD<<<< becomes AB  CD, which splits on single
                                // spaces into AB, an empty string and CD, giving sName AB and
                                // fName CD.
                                String load = result.substring(0, 44).substring(5).replace("<", " ").trim();
                                String[] lastLoads = load.split(" ");

                                String sName = "";
                                String fName = "";
                                String sDocuType = result.substring(0, 2);
                                String sNationAlien = result.substring(2, 5);

                                if (lastLoads != null) {
                                    if (lastLoads.length >= 1) {
                                        if (lastLoads.length == 1) {
                                            sName = lastLoads[0];
                                        } else if (lastLoads.length > 1) {
                                            fName = lastLoads[lastLoads.length - 1];
                                            sName = lastLoads[0];
                                        }
                                    }
                                }

                                FileLogger.logErrorToFile(logTag, "OCR_PASS : " + sDocuType + " " + sNationAlien);

                                // Fixed offsets in the OCR string: number 44–52 with fillers
                                // removed, nationality 54–56, birth date 57–62, sex 64, expiry
                                // 65–70, and 72–78. Only the number, the expiry and the two names
                                // are sent.
                                String passportNumber = result.substring(44, 53).replace("<", "");
                                String pNationAlien = result.substring(54, 57);
                                String pBirtDay = result.substring(57, 63);
                                String pSex = result.substring(64, 65);
                                String pExpDat = result.substring(65, 71);
                                String pResidentNum1 = result.substring(72, 79);

                                FileLogger.logErrorToFile(logTag, "OCR_PASS : " + pNationAlien);

                                String text = "여권종류 : " + sDocuType + " / 발행국가 : " + sNationAlien + " / fName :" + fName + " / sName :" + sName + "여권번호 : " + passportNumber + " / pNation : " + pNationAlien + " / 생년월일 : " + pBirtDay + " / 성별 : " + pSex + " / 만료일 : " + pExpDat + " / 주민번호 : " + pResidentNum1 ;
                                // The parsed fields are shown in a dialog only when
                                // AppConfig.locationEnabled is set.
                                if(AppConfig.locationEnabled) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(SubWebActivity.this, text,
                                            getResources().getString(R.string.confirm), new DialogListener() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                        }

                                    });
                                    confirmDialog.show();
                                }

                                boolean isSuccess = true;
                                JSONObject resultObject = new JSONObject();
                                try {
                                    resultObject.put("number", passportNumber);
                                    resultObject.put("expireDate", pExpDat);
                                    resultObject.put("lastName", sName);
                                    resultObject.put("firstName", fName);
                                    resultObject.put("image", AppUtils.encodeImageFile(filePath));
                                } catch (JSONException e) {
                                    CrashLogger.logException(e);
                                    isSuccess = false;
                                }

                                JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObject);
                                String strResult = AppUtils.buildCallbackScript(json, callbackId);

                                FileLogger.logErrorToFile(logTag, strResult.toString().length() + ", OCR_Passport result :" + strResult.substring(0, strResult.indexOf("image") + 50));

                                webView.setEvaluateJavascript(strResult);

                            } catch (Exception e) {
                                // Any parsing error, such as an index past the end, sends a failed
                                // status.
                                JSONObject json = AppUtils.buildStatusResponse(false, new JSONObject());
                                String errorResult = AppUtils.buildCallbackScript(json, callbackId);

                                FileLogger.logErrorToFile(logTag, "OCR_Passport result_fail : " + errorResult);

                                loadUrlInWebView(errorResult);
                            }
                        }
                    }, 500);


                } else if (resultCode == 9800) {
                    // resultCode 9800 is sent as errorType timeout, and any other result code that
                    // isn't OK as errorType close.
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put("errorType", "timeout");
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }
                    JSONObject json = AppUtils.buildStatusResponse(false, resultObject);
                    String result = AppUtils.buildCallbackScript(json, callbackId);

                    FileLogger.logErrorToFile(logTag, "OCR_Passport result_fail : " + result);

                    loadUrlInWebView(result);
                } else {
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put("errorType", "close");
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }
                    JSONObject json = AppUtils.buildStatusResponse(false, resultObject);
                    String result = AppUtils.buildCallbackScript(json, callbackId);

                    FileLogger.logErrorToFile(logTag, "OCR_Passport cancel : " + result);

                    loadUrlInWebView(result);
                }

                break;
            case 1001: {
                // Passed on only during a login started by openKakaoLogin.
                if (isKakaoLogin) {
                    Session.getCurrentSession().handleActivityResult(requestCode, resultCode, resultData);
                }
                break;
            }
            case 1010: {
                if (RESULT_OK == resultCode && resultData != null) {
                    String prdNo = resultData.getStringExtra("prdNo");
                    String prdOptNo = resultData.getStringExtra("prdOptNo");
                    // The product and option numbers from the result build the detail URL, which
                    // is loaded in the web view.
                    String url = ServerUrls.buildProductDetailUrl(new ProductDetail2(prdNo, prdOptNo, false));
                    loadUrlInWebView(url);
                }
                break;
            }
            case 10034:
                onEvent(10034);
                break;
            case 11013:
                // Return from the settings screen opened for 11013: the permission is read again
                // and the page is told whether it is now granted. Below API 23 nothing is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkedPermission = checkSelfPermission(permission);

                    if (checkedPermission == PackageManager.PERMISSION_GRANTED) {
                        webView.sendPermissionResult(requestCode, true, permission, callbackId);
                    } else {
                        if (webView != null)
                            webView.sendPermissionResult(requestCode, false, permission, callbackId);
                    }
                }
                break;
            case 11111:
            case 11112:
                fileChooserManager.onActivityResult(requestCode, resultCode, resultData);
                break;
            case 19112:
                photoSimulationHelper.onActivityResult(requestCode, resultCode, resultData);
                break;
        }
    }

    /**
     * Shown only when AppConfig.locationEnabled is set.
     */
    public void showDebugToast(String text) {
        if(AppConfig.locationEnabled) Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The field is cleared afterwards, so repeated calls, such as from onDestroy after a finished
     * login, do nothing; an error while unregistering is only logged.
     */
    private void unregisterWxReceiver() {
        if (wxReceiver != null) {
            try {
                unregisterReceiver(wxReceiver);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
            wxReceiver = null;
        }
    }

    /**
     * WeChat login. If the WeChat package is installed, a receiver for the app's login action is
     * registered before the auth request is sent, so it is listening before the request goes out.
     * Otherwise a toast asks the user to install WeChat.
     */
    public void startWeChatLogin() {

        if (AppUtils.isPackageInstalled(SubWebActivity.this, "com.tencent.mm")) {

            // Any receiver left from an earlier, unfinished login is dropped, so only one waits at
            // a time.
            unregisterWxReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.renlavel.lottedutyfree.action.WEIXINLOGIN");
            wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    FileLogger.logErrorToFile("333", "333");
                    // The broadcast's access_token and openid are sent as token and id; after one
                    // broadcast the receiver removes itself on the UI thread.
                    String token = intent.getStringExtra("access_token");
                    String openid = intent.getStringExtra("openid");
                    JSONObject resultObj = new JSONObject();
                    boolean isSuccess = false;
                    try {
                        resultObj.put("token", token);
                        resultObj.put("id", openid);

                        isSuccess = true;
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                        isSuccess = false;
                    }

                    JSONObject json = AppUtils.buildStatusResponse(isSuccess, resultObj);
                    String resultStr = AppUtils.buildCallbackScript(json, callbackId);

                    // the script carries the access token, so only the outcome is logged
                    FileLogger.logErrorToFile("WeChat login result", String.valueOf(isSuccess));

                    if (!TextUtils.isEmpty(resultStr))
                        webView.setEvaluateJavascript(resultStr);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unregisterWxReceiver();
                        }
                    });
                }
            };
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            ContextCompat.registerReceiver(this, wxReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

            SendAuth.Req req1 = new SendAuth.Req();
            req1.scope = "snsapi_userinfo";
            req1.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req1);

        } else {
            AppUtils.showToast(getApplicationContext(), "您尚未安装微信。请安装后再使用。");
        }
    }

    /**
     * super is not called, so MainView.handleBackPressed handles back presses entirely; with no
     * webView, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            webView.handleBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A recreated activity finishes at once instead of restoring, so this screen is only built
     * from a fresh start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            FileLogger.logErrorToFile(logTag,"savedInstanceState is NOT null at finish");
            finish();
            return;
        }
        activityContext = SubWebActivity.this;
        subWebCallback = SubWebActivity.this;
        FileLogger.logErrorToFile(logTag,"onCreate Start !!!!");
        // Set before onResume's loadBasketCount, which skips its request while this is null.
        apiService2 = ApiClientFactory.getCachedRetrofit().create(MainApi.class);
        // setTheme has to run before setContentView to affect the inflated views.
        if(AppConfig.locationEnabled) setTheme(R.style.AppTheme_3);
        setContentView(R.layout.activity_web);
        initWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // The view is detached, its children removed, the inner WebView destroyed and the field
        // nulled. Delayed runnables and loadUrlInWebView check for null, so they stop touching it.
        if (webView != null && webView.getParent() != null) {
	        dismissLoadingDialog();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.mainWebView.destroy();
            webView = null;
        }
        // Drops any WeChat receiver still waiting for a login reply.
        unregisterWxReceiver();
        FileLogger.logErrorToFile(logTag,"****onDestroy****");
    }

    /**
     * Event-bus handler for the live makeup camera: asks for camera permission through
     * cameraPermissionHelper. On a grant it records the event, starts live mode with the event's
     * values and closes the gate popup; a permanent denial shows the helper's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCameraEvent(SelverelLiveEvent event) {
        // setListener replaces the previous listener, so the helper serves whichever of this
        // handler and onStartPhotoSimulation ran last. onRequestPermissionsResult passes code
        // 10101 to it.
        cameraPermissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onPermissionsGranted(ArrayList<String> requestedPermissions) {
                if(requestedPermissions.contains(Manifest.permission.CAMERA)) {
                    CornerAnalytics.trackDreamFaceLiveCamera(event.group, event.unit);
                    MakeupActivity.startLiveMode(SubWebActivity.this, event.name, event.value, event.type);
                    GatePopupFragment.dismissGatePopup(getSupportFragmentManager());
                }
            }

            @Override
            public void onPermissionsDenied(ArrayList<String> deniedPermissions) {

            }

            @Override
            public void onPermissionPermanentlyDenied(String permission) {
                showPermissionDeniedMessage(PermissionHelper.getPermissionMessage(permission));
            }
        });
        cameraPermissionHelper.requestPermissionsWithDefaultCode(this, Manifest.permission.CAMERA);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FileLogger.logErrorToFile(logTag, "onNewIntent " + intent);
        if(intent != null) {
            String msgId = intent.getStringExtra("MSG_ID");
            if(msgId != null) {
                TmsManager tmsManager = new TmsManager(getApplicationContext());
                tmsManager.markMessageRead(msgId);
            }

            // Unlike the launch path, any non-empty linkUrl is loaded, and handleIntent still runs
            // afterwards. An intent with both a linkUrl and call data can therefore trigger two
            // loads, in that order.
            String linkUrl = intent.getStringExtra("linkUrl");
            if(webView != null && !TextUtils.isEmpty(linkUrl)) {
                FileLogger.logErrorToFile(logTag, "newIntent" + linkUrl + " 로 간다");
                loadUrlInWebView(linkUrl);
            }

            handleIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; other items go to the base class.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // A talkWindow page is told it is inactive before the pause, and onResume tells it the
            // opposite.
            if (webView.currentUrl != null && webView.currentUrl.indexOf("talkWindow") > -1) {
                webView.mainWebView.loadUrl("javascript:setActiveTalk(false)");
            }
        }
        // Writes the cookies to storage, so they are kept if the process is ended in the
        // background.
        CookieManager.getInstance().flush();

        // WebView.onPause is called by reflection; any error, including one from a null webView,
        // is only logged.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView.mainWebView, (Object[]) null);
        } catch (Exception e) {
            FileLogger.logDebug(logTag, "webkit.WebView : " + e.toString());
        }
    }

    /**
     * Continues the permission chains by request code. Most steps act only on a grant, so a denial
     * often ends the chain without a page callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 10101:
                cameraPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;
            case 11004:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                break;
            case 11113:
                fileChooserManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case 11000:
                // During a Chinese voice search, a phone-state grant moves on to the audio
                // request. Every other outcome reports false to the page for the stored
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isVoiceSearch) {
                        requestAudioPermission(11009);
                    } else {
                        webView.sendPermissionResult(requestCode, false, permission, callbackId);
                    }
                } else {
                    webView.sendPermissionResult(requestCode, false, permission, callbackId);
                }

                break;
            case 11001: {
                // With the camera granted, the camera is started with 10017, and
                // handleCameraGalleryResult answers the page.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 10017);
                }
                break;
            }
            case 11002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrBarcodeScan();
                }
                break;
            case 11006:
                // The camera grant for OCR leads to the storage request 11007 before the OCR
                // screen opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(11007);
                }

                break;

            case 11007:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(isPassportOcr) {
                        startPassportOcr();
                    } else {
                        startWeddingOcr();
                    }
                }
                break;
            case 11008:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    webView.notifyPermission(requestCode, (grantResults[0] == PackageManager.PERMISSION_GRANTED));
                }
                break;
            case 11009:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // isVoiceSearch splits the audio grant between voice search and the storage
                    // request 11016, which leads to the audio picker.
                    if (isVoiceSearch) {
                        startVoiceSearch();
                    } else {
                        requestStoragePermission(11016);
                    }
                }
                break;
            case 11010:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10016);
                }
                break;
            case 11011:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage for event 11011: a grant is passed to the page, and a denial shows
                    // the settings dialog under 11011.
                    webView.notifyPermission(11011, true);
                } else {
                    showPermissionDeniedDialog(requestCode, false);
                }
                break;
            case 11013: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    webView.sendPermissionResult(requestCode, true, permission, callbackId);
                } else {
                    // A denial is not reported when the callback id is callbackStoreRoadmap.
                    if("callbackStoreRoadmap".equals(callbackId) == false) {
                        webView.sendPermissionResult(requestCode, false, permission, callbackId);
                    }
                }
                break;
            }
            case 11014:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(11015);
                }
                break;
            case 11015:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Intent galleryIntent = new Intent(Intent.ACTION_CHOOSER);

                    galleryIntent.putExtra(Intent.EXTRA_INTENT, intent);
                    galleryIntent.putExtra(Intent.EXTRA_TITLE, "");
                    galleryIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });

                    startActivityForResult(galleryIntent, 10016);
                }
                break;
            case 11016:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAudioPicker();
                }
                break;
        }
    }

    /**
     * Refreshes the basket badge, tells a talkWindow page it is active, reloads when
     * isLoginChanged() is true, flushes cookies, and resumes the WebView's timers and the WebView
     * itself. An exception is logged so it does not escape onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadBasketCount();
            if (webView != null && webView.currentUrl != null) {
                if (webView.currentUrl.indexOf("talkWindow") > -1) {
                    if (webView.mainWebView != null) {
                        webView.mainWebView.loadUrl("javascript:setActiveTalk(true)");
                    }
                }

                // The reload happens only when isLoginChanged() reports a change, so the page
                // picks up the new login state.
                if(isLoginChanged()){
                    if(webView.mainWebView != null) {
                        webView.mainWebView.reload();
                    }
                }
            }
            CookieManager.getInstance().flush();

            if (webView != null) {
                // resumeTimers affects the timers of all WebViews in the process, not only this
                // one.
                webView.mainWebView.resumeTimers();
            }

            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume", (Class[]) null)
                        .invoke(webView.mainWebView, (Object[]) null);
            } catch (Exception e) {
                FileLogger.logDebug(logTag, "webkit.WebView : " + e.toString());
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Event-bus handler for photo simulation: records it, then asks for both camera and storage.
     * Once both are granted the image chooser opens, and a picked image starts photo mode and
     * closes the gate popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPhotoSimulation(SelverelStartEvent event) {

        CornerAnalytics.trackDreamFaceSimulation(event.brndcNm, event.prdNm);

        cameraPermissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onPermissionsGranted(ArrayList<String> requestedPermissions) {
                // Both permissions must appear in the granted list; a partial grant does nothing.
                if(requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && requestedPermissions.contains(Manifest.permission.CAMERA)) {
                    photoSimulationHelper.startChooser(SubWebActivity.this, new ImageChooser.ImageOptionCallback() {
                        @Override
                        public void onImageSelected(Uri imageUri) {
                            if(imageUri != null) {
                                MakeupActivity.startPhotoMode(SubWebActivity.this, event.prdNo, event.prdOptNo, event.brandYn, imageUri);
                                GatePopupFragment.dismissGatePopup(getSupportFragmentManager());
                            }
                        }
                    });
                }

            }

            @Override
            public void onPermissionsDenied(ArrayList<String> deniedPermissions) {
            }

            @Override
            public void onPermissionPermanentlyDenied(String permission) {
                showPermissionDeniedMessage(PermissionHelper.getPermissionMessage(permission));
            }
        });
        cameraPermissionHelper.requestPermissionsWithDefaultCode(SubWebActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Events without data from the page: a storage permission request, closing this screen,
     * reloading with the language, restarting, opening the category, search or private-setting
     * screens, and showing or hiding the loading dialog.
     */
    @Override
    public void onEvent(int eventCode) {
        switch (eventCode) {
            case 11011:
                checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 11011, false);
                break;
            case 20000:
                // Turns on HomeModuleAdapter debug logging before closing this screen.
                HomeModuleAdapter.debugLogging = true;
                finish();
                break;
            case 20014:
                LotteApplication.getInstance().reloadWebViewWithLang(false);
                break;
            case 20001://지금은 앱 재시작으로 처리함
                dismissLoadingDialog();
                LocaleManager.restartApp(this);
                break;
            case 20004: {
                Intent slideActivity = new Intent(getApplicationContext(), CategoryActivity.class);
                startActivity(slideActivity);
                overridePendingTransition(R.anim.slide_in_left, R.anim.hold_fade_out);
                break;
            }
            case 20002: {
                final Intent searchActivity = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(searchActivity);
                overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
                break;
            }

            case 20015: {
                Intent toastActivity = new Intent(getApplicationContext(), PrivateSettingActivity.class);
                startActivity(toastActivity);
                overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
                break;
            }

            case 99998:
                showLoading();
                break;
            case 99999:
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Receives calls from the MainView's chrome client: file-chooser requests go to
     * fileChooserManager, whose activity results come back through codes 11111 and 11112.
     */
    public class ChromeClientCallback {

        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the chooser is handled here, so filePathCallback is
            // expected to be called later by the chooser flow.
            fileChooserManager.open(SubWebActivity.this, filePathCallback, fileChooserParams);
            return true;
        }

        /**
         * Permission requests from web content are only logged here.
         */
        public void onPermissionRequest(PermissionRequest request) {
            FileLogger.logDebug("ChromeClientCallback", "onPermissionRequest");
        }

    }
}
