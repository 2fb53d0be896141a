package com.renlavel.lottedutyfree.subweb;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics2.AnalyticsTracker;
import beacon.BeaconPermissionRequester;
import app.binding.SplitLayoutBinding;
import app.config.FileChooserHandler;
import app.config.LnbEventBus;
import app.ui.dialog.ConfirmDialog;
import app.link.UrlEvent;
import app.activitystack.BeaconManager;
import app.model.ToggleState;
import util.nfc.NfcUtils;
import util.nfc.PassPortPopupDialog;
import app.permission.DebounceGate;
import app.permission.ExternalStoragePermCheckResult;
import app.permission.PermissionHelper;
import app.res.AnimRes;
import res.MenuRes;
import res.StringRes;
import res.Styles;
import res.ViewIds;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.webview.UrlEventListener;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.User;
import com.renlavel.lottedutyfree.category.CategoryNewActivity;
import com.renlavel.lottedutyfree.category.history.HistoryActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.PaymentResponseCallback;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.network.CallbackAdapter;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.ServerEnv;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.WeChatShareUtil;
import com.renlavel.lottedutyfree.common.util.WebRefreshHelper;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.common.webview.MySubWebActivity;
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerManager;
import com.renlavel.lottedutyfree.external.appsflyer.data.ResOrderComplete;
import com.renlavel.lottedutyfree.external.appsflyer.data.ResRefund;
import com.renlavel.lottedutyfree.external.lordpassport.PassportNFCActivity;
import com.renlavel.lottedutyfree.external.lordpassport.PassportOCRActivity;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchDialog;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchInterface;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchKeyword;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.offline.LocationServiceController;
import com.renlavel.lottedutyfree.search.SearchBottomSheet;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;
import com.renlavel.lottedutyfree.subweb.data.PassportResponse;
import com.renlavel.lottedutyfree.subweb.smilepay.SmilePaymentForm;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.torveto.lottepass.recogInviteActivity;
import com.torveto.lottepass.recogPassActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubWebActivity extends LoginRefreshBaseActivity implements UrlEventListener, BaseActivity.UrlLoader {
    /**
     * Simple class name, used as the log tag here and handed out to outside callbacks through
     * getLogTag.
     */
    private final String tag;
    /**
     * Null until initWebView runs and set back to null in onDestroy; delayed runnables and
     * asynchronous replies check it because they can arrive after the view is gone.
     */
    protected WebMainView webLayout;
    protected SplitLayoutBinding binding;
    private RelativeLayout rootLayout;
    /**
     * Set to 191 in the constructor; the matching case 191 in onRequestPermissionsResult handles
     * its grant result.
     */
    private final int permissionRequestCode;
    private Context appContext;
    private LocationServiceController offlineHelper;
    /**
     * Receiver for one WeChat login reply; it is registered by startWeChatLogin and unregistered
     * and cleared by unregisterWechatReceiver, either when the reply arrives or in onDestroy.
     */
    public BroadcastReceiver wechatReceiver;
    private IWXAPI wxApi;
    /**
     * Decides which recognition screen opens once request 11007 resolves: true opens
     * openRecogPass, false opens openRecogInvite. Requests 10014 and 12000 set it to true and
     * 10015 sets it to false.
     */
    private boolean passMode;
    /**
     * Name of the page callback to answer. Each bridge request overwrites it, and every reply
     * built with AppUtils.buildCallbackScript uses whatever value it holds at the moment the reply
     * is built, including replies that run after a 500 ms delay.
     */
    private String callbackId;
    /**
     * Optional "type" parameter of a voice search request (10011); sendVoiceResult adds it to one
     * reply and then resets it to empty.
     */
    private String requestType;
    /**
     * Permission named by an onEvent 11013 request, kept so that the grant result or the return
     * from settings can report on the same permission.
     */
    private String permissionName;
    private String extraValue;
    /**
     * Created in the constructor, so it posts to the main thread that builds the activity; case
     * 909 of onActivityResult uses it to get from a worker thread back to that thread.
     */
    private Handler handler;
    private PrdDetailNative prdDetail;
    /**
     * Working record of one passport capture. It is replaced with a new object before each OCR
     * start, then holds the OCR JSON plus "ocrResultForNFC", "pikey" and the masked file name and
     * path, which buildPassportJson later reads.
     */
    private JSONObject passportData;
    private Boolean loggedInFlag;
    private CallbackManager callbackManager;
    private FacebookLoginCallback facebookCallback;
    /**
     * Set when a Kakao login starts and cleared by sendLoginResult unless its keepPending argument
     * is true.
     */
    private boolean kakaoLoginPending;
    private LDFService ldfService;
    /**
     * Shared by ChromeClientCallback.onShowFileChooser, by permission result 11113 and by activity
     * results 11111 and 11112, so the chooser state survives from the page request to the picked
     * file.
     */
    FileChooserHandler fileChooserHelper;
    ChromeClientCallback chromeClientCallback;
    /**
     * Starts PassportOCRActivity; its result is handled in onPassportOcrResult.
     */
    ActivityResultLauncher passportOcrLauncher;
    /**
     * Opens the system NFC settings; on return, onNfcPermissionResult checks again whether NFC is
     * on.
     */
    ActivityResultLauncher nfcSettingsLauncher;
    /**
     * Starts PassportNFCActivity for the chip read; its result is handled in onNfcResult.
     */
    ActivityResultLauncher passportNfcLauncher;
    /**
     * Registered in initWebView and unregistered in onDestroy when it is non-null.
     */
    private LdfSMSReceiver smsReceiver;
    /**
     * Clock time in milliseconds at the last NFC launch; analytics durations are (now - start) /
     * 1000 with integer division, so 12,345 ms is logged as 12 seconds.
     */
    private long ocrStartTime;
    /**
     * Number of NFC launches in the current attempt series: startNfcScan adds one per launch and
     * onPassportRetry resets it to 0 before the first launch.
     */
    private int ocrAttemptCount;

    /**
     * 마케팅 팝업이 닫힌 뒤 이동할 화면
     */
    private SubWebScreen pendingScreen;

    /**
     * 상세화면을 표시하는데 필요한 데이터
     */
    private Object pendingData;

    /**
     * Sets field defaults and registers the three result launchers.
     */
    public SubWebActivity() {
        this.tag = this.getClass().getSimpleName();
        this.rootLayout = null;
        this.webLayout = null;
        this.passMode = true;
        this.callbackId = "";
        this.requestType = "";
        this.permissionName = "";
        this.extraValue = "";
        this.handler = new Handler();
        this.prdDetail = null;
        this.permissionRequestCode = 191;
        this.offlineHelper = null;
        this.loggedInFlag = Boolean.FALSE;
        this.kakaoLoginPending = false;
        this.fileChooserHelper = new FileChooserHandler();
        this.chromeClientCallback = new ChromeClientCallback();
        // Registering here satisfies the AndroidX rule that launchers are registered before the
        // activity reaches STARTED; registering later, for example inside a click handler, throws
        // IllegalStateException.
        this.passportOcrLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.onPassportOcrResult(result));
        this.nfcSettingsLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.onNfcPermissionResult(result));
        this.passportNfcLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.onNfcResult(result));
    }

    /**
     * Copies ten passport fields out of passportData into a new object under the
     * AppConstants.PassportField keys. optString returns "" for any missing key, so each key that
     * is put carries at least an empty string. passportData must be non-null. Used for status "1"
     * after the upload succeeds and for every status "2" reply.
     */
    private JSONObject buildPassportJson() {
        final JSONObject jsonPassport = new JSONObject();
        final String mPiKey = this.passportData.optString("pikey");
        final String mPassportNumber = this.passportData.optString("PassportNo");
        final String mExpireDate = this.passportData.optString("expireDate");
        final String mSex = this.passportData.optString("Sex");
        final String mSurname = this.passportData.optString("surName");
        final String mGivenname = this.passportData.optString("givenName");
        final String mNationality = this.passportData.optString("CountryCode");
        final String mDateOfBirth = this.passportData.optString("birthDate");
        final String mPathNm = this.passportData.optString("ocrMaskingPsptPathNm");
        final String mFileNm = this.passportData.optString("ocrMaskingPsptFileNm");
        this.getFilesDir();
        try {
            jsonPassport.put(AppConstants.PassportField.PIKEY.getKey(), mPiKey);
            jsonPassport.put(AppConstants.PassportField.NUMBER.getKey(), mPassportNumber);      //여권번호
            jsonPassport.put(AppConstants.PassportField.EXPIREDATE.getKey(), mExpireDate);         //만료일
            jsonPassport.put(AppConstants.PassportField.GENDER.getKey(), mSex);            //성별
            jsonPassport.put(AppConstants.PassportField.LASTNAME.getKey(), mSurname);           //surName
            jsonPassport.put(AppConstants.PassportField.FIRSTNAME.getKey(), mGivenname);           //givenName
            jsonPassport.put(AppConstants.PassportField.NATIONALITY.getKey(), mNationality);            //CountryCode
            jsonPassport.put(AppConstants.PassportField.BIRTH.getKey(), mDateOfBirth);               //생년월일
            jsonPassport.put(AppConstants.PassportField.PATHNM.getKey(), mPathNm);
            jsonPassport.put(AppConstants.PassportField.FILENM.getKey(), mFileNm);
        }catch(JSONException e) {
            Logger.info(this.tag, "showPassportNFC exception : " + e.toString());
        }

        return jsonPassport;
    }

    /**
     * Second Kakao step: with a token in hand, asks the SDK for the user profile and passes the
     * token, the user and any error on to onKakaoUserResult.
     */
    private void requestKakaoUser(OAuthToken token) {
        UserApiClient.getInstance().me((user, e) -> this.onKakaoUserResult(token, user, e));
    }

    /**
     * Forwards every value published on the LnbEventBus menu-event stream, observed on the main
     * thread, to the page as an SMS reply. The subscription is kept in the inherited disposables
     * container. fetchAuthToken publishes "" to this stream when the retriever fails.
     */
    private void subscribeSmsAuth() {
        disposables.add(LnbEventBus.INSTANCE.getMenuEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(
                s -> sendSmsToWeb((String) s),
                e -> onSmsAuthError(e)
        ));
    }

    /**
     * Opens this app's details page in system settings, passing requestCode as the result code. If
     * no activity handles that action, the exception is reported and the general application list
     * opens instead with the same code.
     */
    private void openAppSettings(final int requestCode) {
        try {
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, requestCode);
        }
        catch (ActivityNotFoundException e) {
            CrashReporter.reportException(e);
            this.startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), requestCode);
        }
    }

    /**
     * Turns a UnionPay result_data string into a map. The JSON must hold "sign" and "data", and
     * "data" is a query-style string split on "&" and "=". For data "tn=123&cert_id=&x" the map
     * becomes tn=123, cert_id="" and x="", plus the sign entry. A JSONException is printed and
     * leaves the map empty or partly filled.
     */
    private HashMap parseSignedData(final String data) {
        final HashMap<String, String> map = new HashMap<>();
        try {
            final JSONObject jsonObject = new JSONObject(data);
            final String sign = jsonObject.getString("sign");
            final String data2 = jsonObject.getString("data");
            for (final String s3 : data2.split("&")) {
                final String[] split2 = s3.split("=");
                // split drops trailing empty strings, so "cert_id=" gives a one-element array and
                // lands in the else branch with an empty value.
                if (split2.length == 2) {
                    map.put(split2[0], split2[1]);
                }
                else {
                    map.put(split2[0], "");
                }
            }
            map.put("sign", sign);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return map;
    }

    private void onPermissionGranted(final boolean b) {
    }

    /**
     * Opens the second recognition screen with request code 909, which case 909 of
     * onActivityResult handles; the language toast shows only when AppConstants.isCacheEnabled is
     * true.
     */
    private void openRecogInvite() {
        this.showToast(Locale.getDefault().getLanguage());
        final Intent intent = new Intent(this.getApplicationContext(), recogInviteActivity.class);
        intent.putExtra("Title", this.getResources().getString(StringRes.inviteOcrTitle));
        intent.putExtra("FocusMessage", "");
        this.startActivityForResult(intent, 909);
    }

    /**
     * Routes an incoming deep link. Call-scheme links either carry a direct http URL or a bridge
     * method with a callback id and params, and links starting with the deepLinkPrefix string
     * carry a "url" query parameter. Every path that loads a page first passes
     * ServerUrls.isShopUrl; other URLs are dropped silently.
     */
    private void handleDeepLinkIntent(final Intent intent) {
        Logger.info(this.tag, "handleIntent intent.getDataString() : " + intent.getDataString());
        if (intent.getDataString() == null) {
            return;
        }
        if (intent.getDataString().contains("lotteDfs://call") || intent.getDataString().contains("lottedfs://call")) {
            final String replace = intent.getDataString().replace("lotteDfs://call?", "").replace("lottedfs://call?", "");
            if (replace.startsWith("http")) {
                // only the shop's own pages are loaded with the page's bridge
                if (ServerUrls.isShopUrl(replace)) {
                    this.loadWebUrl(replace);
                }
            }
            else {
                // Without an http URL after the prefix, the full data string is parsed as a bridge
                // call and dispatched on its method name.
                final UrlParseItem urlParseItem = new UrlParseItem(intent.getDataString());
                if ("showQRReader".equals(urlParseItem.getMethod())) {
                    this.callbackId = urlParseItem.getCallbackId();
                    // The QR request goes through camera permission code 11002, whose grant calls
                    // startQrScanner.
                    this.requestCameraPermission(11002);
                }
                else if ("requestSpeechRecognition".equals(urlParseItem.getMethod())) {
                    this.callbackId = urlParseItem.getCallbackId();
                    this.startVoiceSearch();
                }
                else if ("talkWindow".equals(urlParseItem.getMethod())) {
                    // For talkWindow the URL to open travels in the callback-id slot of the parsed
                    // item, not in params.
                    if (ServerUrls.isShopUrl(urlParseItem.getCallbackId())) {
                        this.loadWebUrl(urlParseItem.getCallbackId());
                    }
                }
                else if ("loadURL".equals(urlParseItem.getMethod())) {
                    String url = "";
                    try {
                        // A missing "url" param throws; the error is reported and url stays empty
                        // before the shop check.
                        url = urlParseItem.getParamsObj().getString("url");
                    }
                    catch (JSONException e) {
                        CrashReporter.reportException(e);
                    }
                    if (ServerUrls.isShopUrl(url)) {
                        this.loadWebUrl(url);
                    }
                }
            }
        }
        else if (intent.getDataString().startsWith(this.getString(StringRes.deepLinkPrefix))) {
            try {
                final String queryParameter = Uri.parse(intent.getDataString()).getQueryParameter("url");
                Logger.info(this.tag, "handleIntent linkUrl : " + queryParameter);
                if (!TextUtils.isEmpty(queryParameter) && ServerUrls.isShopUrl(queryParameter)) {
                    this.loadWebUrl(queryParameter);
                }
            }
            catch (Exception e2) {
                CrashReporter.reportException(e2);
            }
        }
    }

    /**
     * Shows the OCR outcome. On success the message says so and one button leads to
     * onPassportRetry, which continues to the NFC read. On failure a two-button dialog offers
     * cancel (status "9" to the page) or retry (OCR again).
     */
    private void showPassportResult(final AppConstants.ResultCode resultCode) {
        String string = this.getString(StringRes.passportOcrFailMessage);
        String string2 = this.getString(StringRes.cancel);
        String string3 = this.getString(StringRes.retry);
        if (resultCode == AppConstants.ResultCode.RESULT_SUCESS) {
            string = this.getString(StringRes.passportOcrSuccessMessage);
            string3 = this.getString(StringRes.confirm);
        }
        if (resultCode == AppConstants.ResultCode.RESULT_SUCESS) {
            this.showAlertWithListener(string, (dialog, which) -> this.onPassportRetry(dialog, which));
        }
        else {
            this.showConfirmDialogReversed(string, string2, string3, (dialog, which) -> this.onCancelPassportDialog(dialog, which), (dialog, which) -> this.onOcrRetry(dialog, which));
        }
    }

    /**
     * Picks the first page from the launch intent. A linkUrl of at least five characters is
     * loaded, with search URLs passed to handleSearchUrl. A shorter or missing linkUrl falls back
     * to deep-link handling, and only a null intent loads the mobile home URL. Nothing is loaded
     * if webLayout is still null.
     */
    private void handleLaunchIntent() {
        final Intent intent = this.getIntent();
        if (intent != null) {
            Logger.info(this.tag, "onCreate " + intent);
            intent.getStringExtra("MSG_ID");
            final String linkUrl = intent.getStringExtra("linkUrl");
            Logger.info(this.tag, "LINK_URL : " + linkUrl);
            if (this.webLayout != null) {
                if (linkUrl != null && linkUrl.length() >= 5) {
                    Logger.info(this.tag, linkUrl + " \ub85c \uac04\ub2e4");
                    if (linkUrl.contains("/search?comSearchWord=")) {
                        this.webLayout.handleSearchUrl(linkUrl);
                    }
                    else {
                        this.loadWebUrl(linkUrl);
                    }
                    // For URLs containing that literal the main web view's callback is cleared
                    // after the load is started.
                    if (linkUrl.contains("jeomsin")) {
                        this.webLayout.mainWebView.setCallback(null);
                    }
                }
                else {
                    this.handleDeepLinkIntent(intent);
                }
            }
        }
        else {
            Logger.info(this.tag, "MainUrl : " + DefineUrl.getMobileHomeUrl());
            this.loadWebUrl(DefineUrl.getMobileHomeUrl());
        }
        (this.wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "WECHAT_APP_ID", false)).registerApp("WECHAT_APP_ID");
    }

    /**
     * Starts the chip read only when passportData holds a non-empty "ocrResultForNFC" object built
     * by onPassportOcrResult. The three values sent, document number, birth date and expiry date,
     * are what the NFC screen needs. Otherwise the page gets status "2".
     */
    private void startNfcScan() {
        if (this.passportData != null) {
            final JSONObject optJSONObject = this.passportData.optJSONObject("ocrResultForNFC");
            if (optJSONObject != null && optJSONObject.length() > 0) {
                final Intent intent = new Intent(this, PassportNFCActivity.class);
                intent.putExtra("passportNumber", optJSONObject.optString("passportNumber"));
                intent.putExtra("birthDate", optJSONObject.optString("birthDate"));
                intent.putExtra("expirationDate", optJSONObject.optString("expirationDate"));
                this.passportNfcLauncher.launch(intent);
                // Counted and timed at launch so that onNfcResult and the upload callbacks can log
                // attempt number and duration.
                ++this.ocrAttemptCount;
                this.ocrStartTime = System.currentTimeMillis();
                return;
            }
        }
        this.sendOcrError("2");
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
        // A restored instance is finished at once instead of rebuilding its web state.
        if (savedInstanceState != null) {
            Logger.info(this.tag, "savedInstanceState is NOT null at finish");
            this.finish();
            return;
        }
        // Must be set before initOfflineHelper, which only builds the location controller when
        // appContext is a BaseActivity.
        this.appContext = this;
        urlLoader = this;
        Logger.info(this.tag, "onCreate Start !!!!");
        // Service used by requestBasketCount on every onResume.
        this.ldfService = Http.getRetrofit().create(LDFService.class);
        String linkUrl = this.getIntent().getStringExtra("linkUrl");
        if (linkUrl == null) {
            linkUrl = "";
        }
        if (AppConstants.isCacheEnabled) {
            this.setTheme(Styles.subWebTheme);
        }
        this.binding = SplitLayoutBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.initOfflineHelper();
        this.initWebView(linkUrl);
        this.subscribeSmsAuth();
        // The refresh helper's callback runs onCreateFinished, which reloads the main web view.
        WebRefreshHelper.register(this, this, () -> this.onCreateFinished());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(MenuRes.subWebMenu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (this.smsReceiver != null) {
            this.unregisterReceiver(this.smsReceiver);
        }
        this.unregisterWechatReceiver();
        this.dismissLoadingDialogs();
        if (this.webLayout != null) {
            this.webLayout.mainWebView.destroy();
            this.webLayout.removeAllViews();
            this.webLayout.destroyWebViews();
            if (this.webLayout.getParent() != null) {
                ((ViewGroup)this.webLayout.getParent()).removeView(this.webLayout);
            }
            this.webLayout = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(ToggleState toggleState) {
        if (!this.isFinishing()) {
            Logger.print("REQUESTLOGINSESSION");

            this.refreshLoginSession(LoadingDialog.create(this), session -> onSessionReady(session));
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Logger.info(this.tag, "onNewIntent " + intent);
        if (intent != null) {
            final String linkUrl = intent.getStringExtra("linkUrl");
            if (this.webLayout != null && !TextUtils.isEmpty(linkUrl)) {
                Logger.info(this.tag, "newIntent" + linkUrl + " \ub85c \uac04\ub2e4");
                this.loadWebUrl(linkUrl);
            }
            this.handleDeepLinkIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The menu action item is consumed here and does nothing else.
        if (menuItem.getItemId() == ViewIds.menuAction) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.verbose(this.tag, "onPause()");
        if (this.webLayout != null && this.webLayout.currentPageUrl != null && this.webLayout.currentPageUrl.indexOf("talkWindow") > -1) {
            this.webLayout.mainWebView.loadUrl("javascript:setActiveTalk(false)");
        }
        CookieManager.getInstance().flush();
        try {
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[])null).invoke(this.webLayout.mainWebView, (Object[])null);
        }
        catch (Exception ex) {
            Logger.info(this.tag, "webkit.WebView : " + ex.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Logger.info("audio_test", "onRequestPermissionsResult PERMISSION_RECORD_AUDIO SubWebActivity, isVoiceSearch : " + this.isMarketingChecked);
        if (requestCode == 11009) {
            // 음성검색 중이면 상위 클래스에서 처리한다
            if (this.isMarketingChecked) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (this.webLayout != null && this.webLayout.forwardPermissionResult(requestCode, permissions, grantResults)) {
            return;
        }
        switch (requestCode) {
            case 191: {
                // grantResults[0] == 0 is PackageManager.PERMISSION_GRANTED; an empty array, as
                // after a cancelled request, counts as denied here.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.onPermissionGranted(true);
                }
                else {
                    // A denial on 191 shows the settings dialog with the text for code 11002,
                    // which is the camera message.
                    this.showPermissionDeniedDialog(11002);
                }
                break;
            }
            case 11113: {
                this.fileChooserHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
            case 12002: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Scanner request 12002 (page request 10022) launches the scanner once the
                    // camera is granted.
                    this.launchScanner(true);
                }
                break;
            }
            case 11001: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Without an output URI the camera returns a thumbnail bitmap, which
                    // handleCameraGalleryResult reads under request code 10017.
                    this.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 10017);
                }
                break;
            }
            case 11002: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.startQrScanner();
                }
                break;
            }
            case 13001: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // passportData is replaced before each OCR start so that fields from an
                    // earlier capture cannot leak into the next one.
                    this.passportData = new JSONObject();
                    this.openPassportOcr();
                }
                break;
            }
            case 13002: {
                // allGranted is used where several permissions were asked for together, such as
                // storage and media.
                if (PermissionHelper.Companion.allGranted(grantResults)) {
                    this.passportData = new JSONObject();
                    this.openPassportOcr();
                }
                break;
            }
            case 11006: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Chains camera code 11006 into startImageFlow(11007): on Android 13 and above
                    // the recognition screen opens directly; below that storage permission is
                    // asked with 11007 and case 11007 opens it.
                    this.startImageFlow(11007);
                }
                break;
            }
            case 11007: {
                if (PermissionHelper.Companion.allGranted(grantResults)) {
                    if (this.passMode) {
                        this.openRecogPass();
                    }
                    else {
                        this.openRecogInvite();
                    }
                }
                break;
            }
            case 11008: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    final boolean permission = grantResults[0] == 0;
                    this.webLayout.onFlagChanged(requestCode, permission);
                }
                break;
            }
            case 11009: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Microphone grant on 11009 chains into startImageFlow(11016), which ends in
                    // openAudioPicker.
                    this.startImageFlow(11016);
                }
                break;
            }
            case 11010: {
                if (PermissionHelper.Companion.allGranted(grantResults)) {
                    // Gallery-only chooser; its result comes back as request 10016 into
                    // handleCameraGalleryResult.
                    final Intent imageFilterIntent = new Intent();
                    imageFilterIntent.setType("image/*");
                    imageFilterIntent.setAction("android.intent.action.GET_CONTENT");
                    this.startActivityForResult(Intent.createChooser(imageFilterIntent, "Select Picture"), 10016);
                }
                break;
            }
            case 11011: {
                if (PermissionHelper.Companion.allGranted(grantResults)) {
                    // Image-save permission for 11011 goes back to the web layout; a denial shows
                    // the settings dialog.
                    this.webLayout.onFlagChanged(11011, true);
                }
                else {
                    this.showPermissionDialog(requestCode, false);
                }
                break;
            }
            case 11013: {
                // Reports a grant for the permission named in the onEvent 11013 request back to
                // the page through onDetailChanged.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.webLayout.onDetailChanged(requestCode, true, this.permissionName, this.callbackId);
                    break;
                }
                // When the pending callback is "callbackStoreRoadmap", a denial is not reported at
                // all.
                if (!"callbackStoreRoadmap".equals(this.callbackId)) {
                    this.webLayout.onDetailChanged(requestCode, false, this.permissionName, this.callbackId);
                }
                break;
            }
            case 11014: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Camera grant for 11014 chains into startImageFlow(11015), the
                    // gallery-plus-camera chooser.
                    this.startImageFlow(11015);
                }
                break;
            }
            case 11015: {
                if (PermissionHelper.Companion.allGranted(grantResults)) {
                    // Chooser built around a GET_CONTENT picker for images, with the camera
                    // capture intent offered as an extra initial choice; results arrive as 10016.
                    final Intent imageFilterIntent = new Intent();
                    imageFilterIntent.setType("image/*");
                    imageFilterIntent.setAction("android.intent.action.GET_CONTENT");
                    final Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    final Intent imageChooserIntent = new Intent("android.intent.action.CHOOSER");
                    imageChooserIntent.putExtra("android.intent.extra.INTENT", imageFilterIntent);
                    imageChooserIntent.putExtra("android.intent.extra.TITLE", "");
                    imageChooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] { imageCaptureIntent });
                    this.startActivityForResult(imageChooserIntent, 10016);
                }
                break;
            }
            case 11016: {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.openAudioPicker();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.verbose(this.tag, "onResume()");
        try {
            this.requestBasketCount();
            if (this.webLayout != null && this.webLayout.currentPageUrl != null) {
                if (this.webLayout.currentPageUrl.indexOf("talkWindow") > -1 && this.webLayout.mainWebView != null) {
                    this.webLayout.mainWebView.loadUrl("javascript:setActiveTalk(true)");
                }
                if (this.isRefreshRequested() && this.webLayout.mainWebView != null) {
                    this.webLayout.mainWebView.reload();
                }
            }
            CookieManager.getInstance().flush();
            if (this.webLayout != null) {
                // resumeTimers restarts JavaScript timers for all WebViews in the process, not
                // just this one.
                this.webLayout.mainWebView.resumeTimers();
            }
            try {
                // Mirrors the reflective pause in onPause.
                Class.forName("android.webkit.WebView").getMethod("onResume", (Class[])null).invoke(this.webLayout.mainWebView, (Object[])null);
            }
            catch (Exception ex) {
                Logger.info(this.tag, "webkit.WebView : " + ex.toString());
            }
        }
        catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popUpDismissing(final SubWebUtils subWebUtils) {
        LotteApplication.getInstance().setFlagH(Boolean.FALSE);
        if (this.pendingScreen == null) {
            return;
        }
        switch (this.pendingScreen) {
            case HOME: {
                MainViewPagerActivity.start(this);
                break;
            }
            case PRD_DETAIL: {
                final Intent intent = new Intent();
                intent.putExtra("from", (String)this.pendingData);
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            }
            case RECENT: {
                this.startActivity(new Intent(this, HistoryActivity.class));
                this.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loadUrlFromWeb(final String url) {
        this.loadWebUrl(url);
    }

    /**
     * Creates the web layout with the offline helper and a started beacon permission requester,
     * adds it to the header filling the parent (-1, -1), registers the SMS receiver and then
     * handles the launch intent. handleLaunchIntent must run last because it loads into webLayout.
     */
    private void initWebView(final String linkUrl) {
        String appVersion = "";
        try {
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            CrashReporter.reportException(e);
        }
        final Point point = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(point);
        final BeaconPermissionRequester beaconPermissionRequester = new BeaconPermissionRequester((AppCompatActivity)this.appContext);
        beaconPermissionRequester.start();
        // The showProgressOnCreate extra defaults to true when the intent does not set it.
        this.webLayout = new WebMainView(this, this, this.offlineHelper, beaconPermissionRequester, this.getIntent().getBooleanExtra("showProgressOnCreate", true), linkUrl);
        this.webLayout.setChromeClientCallback(this.chromeClientCallback);
        this.binding.header.addView(this.webLayout, -1, -1);
        final LdfSMSReceiver receiver = new LdfSMSReceiver();
        this.smsReceiver = receiver;
        registerReceiverCompat(receiver, receiver.createSmsIntentFilter(), 2);

        this.handleLaunchIntent();
    }

    /**
     * Opens the passport recognition screen with a 60-second timeout and request code 907, which
     * case 907 of onActivityResult parses.
     */
    private void openRecogPass() {
        this.showToast(Locale.getDefault().getLanguage());
        final Intent intent = new Intent(this.getApplicationContext(), recogPassActivity.class);
        intent.putExtra("TimeOut", 60);
        intent.putExtra("Title", this.getResources().getString(StringRes.passportOcrTitle));
        this.startActivityForResult(intent, 907);
    }

    /**
     * Only when appContext is a BaseActivity is the controller created and initialised; otherwise
     * offlineHelper stays null and is passed to the web layout as null.
     */
    private void initOfflineHelper() {
        if (this.appContext instanceof BaseActivity) {
            (this.offlineHelper = new LocationServiceController((BaseActivity)this.appContext)).init();
        }
    }

    /**
     * Starts passport OCR through passportOcrLauncher. The ServerType extra is "real" only when
     * the server mode equals the RELEASE or STAGE ordinal; any other mode sends "test".
     */
    private void openPassportOcr() {
        final Intent intent = new Intent(this, PassportOCRActivity.class);
        if (LotteApplication.getServerMode(this.appContext) != ServerEnv.RELEASE.ordinal() && LotteApplication.getServerMode(this.appContext) != ServerEnv.STAGE.ordinal()) {
            intent.putExtra("ServerType", "test");
        }
        else {
            intent.putExtra("ServerType", "real");
        }
        this.passportOcrLauncher.launch(intent);
    }

    /**
     * Reads the application-wide popup flag; while it is true, requests 20001, 20005, 20019 and
     * 20024 store pendingScreen instead of navigating.
     */
    private Boolean isMarketingPopupShown() {
        return LotteApplication.getInstance().getFlagH();
    }

    private static void onSessionReady(LoginSession session) {
    }

    /**
     * Builds the denied-permission text for a request code and shows the settings dialog. Codes
     * 11001, 11002, 12002, 11006, 10017 and 13001 use the camera text; 11005 uses location; 11009
     * uses microphone; 11004, 11007, 11010, 11011, 11015, 11016 and 13002 use a storage text;
     * 11014 uses a camera-and-storage text; any other code gets an empty message.
     */
    private void showPermissionDialog(final int requestCode, final boolean b) {
        Logger.info(this.tag, "requestCode : " + requestCode);
        String message;
        if (requestCode != 11001 && requestCode != 11002 && requestCode != 12002 && requestCode != 11006 && requestCode != 10017 && requestCode != 13001) {
            if (requestCode == 11005) {
                message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionLocation));
            }
            else if (requestCode == 11009) {
                message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionMicrophone));
            }
            else if (requestCode != 11004 && requestCode != 11010 && requestCode != 11007 && requestCode != 11011 && requestCode != 11015 && requestCode != 11016 && requestCode != 13002) {
                message = "";
                // Example: 11014 with the KOREA language on API 32 is above R and within S_V2, so
                // the camera-and-photos text is used; on API 33 the camera-and-media text is used.
                if (requestCode == 11014) {
                    if ("KOREA".equals(LotteApplication.currentLanguage.toString())) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionCameraStorage));
                        }
                        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionCameraPhotos));
                        }
                        else {
                            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionCameraMedia));
                        }
                    }
                    else {
                        message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionStorage));
                    }
                }
            }
            else if ("KOREA".equals(LotteApplication.currentLanguage.toString())) {
                // For the storage group under KOREA the text depends on the SDK: API 30 and below
                // gives storage, 31–32 photo storage, and 33 and above image-save for 11011 or
                // media access for the rest. Other languages get the plain storage text.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionStorage));
                }
                else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionPhotoStorage));
                }
                else if (requestCode == 11011) {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionImageSave));
                }
                else {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionMediaAccess));
                }
            }
            else {
                message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionStorage));
            }
        }
        else {
            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionCamera));
        }
        this.showPermissionRationale(requestCode, b, message);
    }

    /**
     * Two-button dialog whose positive button opens this app's settings page with requestCode as
     * the result code, and then closes itself.
     */
    private void showPermissionRationale(final int requestCode, final boolean b, final String message) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, 2);
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveText(this.getResources().getString(StringRes.goToSettings));
        confirmDialog.setNegativeText(this.getResources().getString(StringRes.cancel));
        confirmDialog.setPositiveClickListener(v -> {
            this.openAppSettings(requestCode);
            confirmDialog.dismiss();
        });
        confirmDialog.setNegativeClickListener(v -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    /**
     * Last Kakao step: on error sends an empty failed login result; otherwise sends the Kakao user
     * id as text, the account email and the access token. Returns null because the Kotlin callback
     * expects Unit.
     */
    private Unit onKakaoUserResult(OAuthToken token, User user, Throwable err) {
        if (err != null) {
            Logger.info(this.tag, "\uc0ac\uc6a9\uc790 \uc815\ubcf4 \uc694\uccad \uc2e4\ud328 : " + err);
            this.sendLoginResult("", "", "", false, false);
        }
        else {
            this.sendLoginResult("" + user.getId(), user.getKakaoAccount().getEmail(), token.getAccessToken(), true, false);
        }
        return null;
    }

    /**
     * Offers a GET_CONTENT picker for audio with the sound recorder as an extra initial choice;
     * the pick comes back as request 10006 into handleAudioRecordResult.
     */
    private void openAudioPicker() {
        final Intent imageFilterIntent = new Intent();
        imageFilterIntent.setType("audio/*");
        imageFilterIntent.setAction("android.intent.action.GET_CONTENT");
        final Intent intent = new Intent("android.provider.MediaStore.RECORD_SOUND");
        final Intent createChooser = new Intent("android.intent.action.CHOOSER");
        createChooser.putExtra("android.intent.extra.INTENT", imageFilterIntent);
        createChooser.putExtra("android.intent.extra.TITLE", this.getResources().getString(StringRes.audioChooserTitle));
        createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] { intent });
        this.startActivityForResult(createChooser, 10006);
    }

    /**
     * KakaoTalk login callback: an error sends a failed result, a token goes on to the profile
     * request; when both are null nothing is sent.
     */
    private Unit onKakaoLoginResult(OAuthToken token, Throwable err) {
        if (err != null) {
            Logger.info(this.tag, "\ub85c\uadf8\uc778 \uc2e4\ud328 : " + err);
            this.sendLoginResult("", "", "", false, false);
        }
        else if (token != null) {
            Logger.info(this.tag, "\ub85c\uadf8\uc778 \uc131\uacf5(\ud1a0\ud070)");
            this.requestKakaoUser(token);
        }
        return null;
    }

    /**
     * Asks the user to turn on NFC. Cancel sends status "2" through onPermissionDenied; the
     * settings button opens NFC settings through nfcSettingsLauncher.
     */
    private void showNfcSettingsDialog() {
        this.showConfirmDialog(this.getString(StringRes.nfcDisabledMessage), this.getString(StringRes.cancel), this.getString(StringRes.nfcSettings),
                (dialog, which) -> this.onPermissionDenied(dialog, which),
                (dialog, which) -> this.onNfcSettingsConfirm(dialog, which));
    }

    /**
     * Same handling as onKakaoLoginResult, for the account-based login path.
     */
    private Unit onKakaoAccountLoginResult(OAuthToken token, Throwable err) {
        if (err != null) {
            Logger.info(this.tag, "\ub85c\uadf8\uc778 \uc2e4\ud328 : " + err);
            this.sendLoginResult("", "", "", false, false);
        }
        else if (token != null) {
            Logger.info(this.tag, "\ub85c\uadf8\uc778 \uc131\uacf5(\ud1a0\ud070)");
            this.requestKakaoUser(token);
        }
        return null;
    }

    /**
     * Starts the Play services SMS retriever. Success does nothing here; a failed task or a thrown
     * exception publishes "" on the menu-event stream, which subscribeSmsAuth turns into a failed
     * SMS reply.
     */
    private void fetchAuthToken() {
        try {
            final Task<Void> startSmsRetriever = SmsRetriever.getClient(this).startSmsRetriever();
            startSmsRetriever.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(final Void void1) {
                }
            });
            startSmsRetriever.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(final Exception ex) {
                    LnbEventBus.INSTANCE.getMenuEvents().onNext("");
                }
            });
        }
        catch (Exception ex) {
            LnbEventBus.INSTANCE.getMenuEvents().onNext("");
            Logger.error(ex.toString());
        }
    }

    /**
     * Handles the OCR screen result. RESULT_OK with data parses the machine-readable zone, stores
     * the whole JSON in passportData and shows the success dialog. Missing data or a cancel sends
     * status "9", and any other code shows the retry dialog. The try is logged to analytics as "Y"
     * only after the success dialog is shown.
     */
    private void onPassportOcrResult(ActivityResult result) {
        final int resultCode = result.getResultCode();
        Logger.info("ActivityResultLauncher", "resultCode: " + resultCode);
        // The OCR screen can change the app locale, so the app language is set again before
        // anything is shown.
        AppUtils.setAppLanguage(this);
        this.showToast(Locale.getDefault().getLanguage());
        this.webLayout.hideBottomBar();
        if (this.isFinishing() || this.webLayout == null) {
            return;
        }
        String trackResult = "N";
        if (resultCode == RESULT_OK) {
            final String stringExtra = result.getData().getStringExtra("data");
            // No "data" extra counts as a failed read; it is logged and the page gets status "9"
            // before the method returns.
            if (stringExtra == null) {
                this.sendOcrError("9");
                AnalyticsTracker.INSTANCE.logOcrTry("N", "\ud2b8\ub798\ube14\ud328\uc2a4");
                return;
            }
            JSONObject jsonObject2 = null;
            try {
                // ocr_result_json parsing
                final JSONObject ocrResultJson = new JSONObject(stringExtra);
                // Indices follow the 44-character second MRZ line: characters 0–8 are the document
                // number, 13–18 the birth date (YYMMDD) and 21–26 the expiry date. A line shorter
                // than 27 characters throws StringIndexOutOfBoundsException, which is caught
                // below.
                final String passportNumber = ocrResultJson.getString("MRZ2").substring(0, 9);
                final String birthDate = ocrResultJson.getString("MRZ2").substring(13, 19);
                final String expirationDate = ocrResultJson.getString("MRZ2").substring(21, 27);

                final JSONObject ocrResultForNFC = new JSONObject();
                ocrResultForNFC.put("passportNumber", passportNumber);
                ocrResultForNFC.put("birthDate", birthDate);
                ocrResultForNFC.put("expirationDate", expirationDate);

                // substring with these ranges never returns an empty string, so this check only
                // passes on for lines long enough to slice.
                if (passportNumber.isEmpty() || birthDate.isEmpty() || expirationDate.isEmpty()) {
                    this.sendOcrError("9");
                    AnalyticsTracker.INSTANCE.logOcrTry("N", "\ud2b8\ub798\ube14\ud328\uc2a4");
                    return;
                }
                jsonObject2 = ocrResultForNFC;
            }
            catch (JSONException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            try {
                // The raw OCR JSON is parsed again and becomes passportData, so all of its keys
                // stay available to buildPassportJson.
                final JSONObject passportData = new JSONObject(stringExtra);
                passportData.put("ocrResultForNFC", jsonObject2);
                this.passportData = passportData;

                this.showPassportResult(AppConstants.ResultCode.RESULT_SUCESS);
                trackResult = "Y";
            }
            catch (Exception e2) {
                this.sendOcrError("9");
            }
        }
        else if (resultCode == AppConstants.ResultCode.RESULT_CANCEL.ordinal()) {
            this.sendOcrError("9");
        }
        else {
            this.showPassportResult(AppConstants.ResultCode.RESULT_FAIL);
        }

        // Reached on the cancel, failure and success paths; the RESULT_OK early returns above log
        // their own "N" and skip this line.
        AnalyticsTracker.INSTANCE.logOcrTry(trackResult, "\ud2b8\ub798\ube14\ud328\uc2a4");
    }

    /**
     * On return from NFC settings: starts the chip read if NFC is now on, otherwise shows the
     * passport popup whose action reopens the settings dialog.
     */
    private void onNfcPermissionResult(ActivityResult result) {
        if (NfcUtils.isNfcEnabled(this)) {
            this.startNfcScan();
        }
        else {
            PassPortPopupDialog.Companion.create(() -> this.showNfcSettingsDialog()).show(this.getSupportFragmentManager());
        }
    }

    /**
     * Stores the masked file name and path returned by the upload in passportData, then rebuilds
     * the passport JSON and sends it as status "1". If the built object has no keys, status "2" is
     * sent instead and error code "9001" is logged.
     */
    private void onPassportUploadSuccess(int ocrAttemptCount, PassportResponse passportResponse) throws JSONException {
        this.passportData.put("ocrMaskingPsptFileNm", passportResponse.getOcrMaskingPsptFileNm());
        this.passportData.put("ocrMaskingPsptPathNm", passportResponse.getOcrMaskingPsptPathNm());
        final long fetchDuration = System.currentTimeMillis() - this.ocrStartTime;
        final JSONObject jsonPassport = this.buildPassportJson();
        if (jsonPassport.length() != 0) {
            this.sendOcrResult("1", jsonPassport, null);
            AnalyticsTracker.INSTANCE.logNfcTry("Y", ocrAttemptCount, "", "", (int) (fetchDuration / 1000L));
        }
        else {
            this.sendOcrError("2");
            AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "9001", (int) (fetchDuration / 1000L));
        }
    }

    /**
     * Upload failed: sends status "2" and logs error code "9002" with the attempt number and
     * elapsed seconds.
     */
    private void onPassportUploadFailure(int ocrAttemptCount, Throwable e) {
        this.sendOcrError("2");
        final long fetchDuration = System.currentTimeMillis() - this.ocrStartTime;
        AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "9002", (int) (fetchDuration / 1000L));
    }

    /**
     * Handles the NFC screen result by code: RESULT_OK (-1) uploads the face image, 3001 to 3003
     * can move to the account page, and RESULT_CANCELED (0) and any other code offer another try
     * through the passport popup. Each branch logs an analytics record with the attempt number and
     * elapsed seconds.
     */
    private void onNfcResult(ActivityResult result) {
        // Copied into a local so the asynchronous upload callbacks log the attempt number that
        // produced this result, even if a new attempt starts first.
        final int ocrAttemptCount = this.ocrAttemptCount;
        final int resultCode = result.getResultCode();
        final long fetchDuration = System.currentTimeMillis() - this.ocrStartTime;
        switch (result.getResultCode()) {
            case -1: {
                try {
                    final JSONObject jsonObject = new JSONObject(result.getData().getStringExtra("data"));
                    // The "pikey" of the chip read is kept for buildPassportJson.
                    this.passportData.put("pikey", jsonObject.optString("pikey"));

                    // NFC로 읽은 얼굴 사진을 multipart 로 전송
                    final String filePath = this.getFilesDir().getPath() + "/nfc_face.jpg";
                    // The face image is expected at nfc_face.jpg in the app's files directory; it
                    // is sent as multipart field "file" on an IO thread and the reply is handled
                    // on the main thread.
                    final File file = new File(filePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                    MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    this.disposables.add(RetrofitClient.newInstance().getLdfServiceForLps().sendPassportInfo(multipartFile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(passportResponse -> this.onPassportUploadSuccess(ocrAttemptCount, passportResponse),
                                    throwable -> this.onPassportUploadFailure(ocrAttemptCount, throwable))
                            );
                }
                catch (Exception ex) {
                    // Missing or bad result data ends up here: status "2" and error code "9999".
                    this.sendOcrError("2");
                    AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "9999", (int) (fetchDuration / 1000L));
                }
                break;
            }
            case 3001: {
                final Intent data = result.getData();
                if (data != null) {
                    final String nextOperation = data.getStringExtra("nextOperation");
                    // Unless the NFC screen asks for "ocr_retry", the user is sent to the account
                    // page: the my-page URL when logged in, otherwise the login URL that returns
                    // there. The new screen opens only if this activity is not finishing and the
                    // URL is non-empty, and then this activity finishes.
                    if (nextOperation == null || !nextOperation.equals("ocr_retry")) {
                        final com.renlavel.lottedutyfree.common.data.sub_data.LoginSession holder = LotteApplication.getInstance().getLoginSession();
                        String myAccountUrl;
                        if (holder != null && holder.isLogin()) {
                            myAccountUrl = DefineUrl.getMyPageUrl(this);
                        } else {
                            myAccountUrl = DefineUrl.getLoginUrlWithReturn(this, DefineUrl.getMyPageDirectUrl(this));
                        }
                        final UrlEvent event = new UrlEvent(myAccountUrl);
                        if (!this.isFinishing() && event.getUrl() != null && !event.getUrl().isEmpty()) {
                            final Intent intent2 = new Intent(this, MySubWebActivity.class);
                            intent2.putExtra("linkUrl", event.getUrl());
                            this.startActivity(intent2);
                            this.finish();
                        }
                    }
                }
                AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "" + resultCode, (int) (fetchDuration / 1000L));
                break;
            }
            case 3003:
            // Codes 3002 and 3003 navigate the same way as 3001 without checking nextOperation.
            case 3002: {
                final com.renlavel.lottedutyfree.common.data.sub_data.LoginSession holder2 = LotteApplication.getInstance().getLoginSession();
                String myAccountUrl2;
                if (holder2 != null && holder2.isLogin()) {
                    myAccountUrl2 = DefineUrl.getMyPageUrl(this);
                } else {
                    myAccountUrl2 = DefineUrl.getLoginUrlWithReturn(this, DefineUrl.getMyPageDirectUrl(this));
                }
                final UrlEvent event2 = new UrlEvent(myAccountUrl2);
                if (!this.isFinishing() && event2.getUrl() != null && !event2.getUrl().isEmpty()) {
                    final Intent intent3 = new Intent(this, MySubWebActivity.class);
                    intent3.putExtra("linkUrl", event2.getUrl());
                    this.startActivity(intent3);
                    this.finish();
                }
                AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "" + resultCode, (int) (fetchDuration / 1000L));
                break;
            }
            case 0: {
                // A cancelled read offers the popup again; its action calls startNfcScan, which
                // counts one more attempt.
                PassPortPopupDialog.Companion.create(() -> this.startNfcScan()).show(this.getSupportFragmentManager());
                AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "Y", "", (int) (fetchDuration / 1000L));
                break;
            }
            default: {
                PassPortPopupDialog.Companion.create(() -> this.startNfcScan()).show(this.getSupportFragmentManager());
                AnalyticsTracker.INSTANCE.logNfcTry("N", ocrAttemptCount, "N", "" + resultCode, (int) (fetchDuration / 1000L));
                break;
            }
        }
    }

    /**
     * Refresh callback from WebRefreshHelper; returns null because the Kotlin lambda expects Unit.
     */
    private Unit onCreateFinished() {
        this.onWebViewRefresh();
        return null;
    }

    private static void dismissDialog(final ConfirmDialog confirmDialog, final View view) {
        confirmDialog.dismiss();
    }

    /**
     * Sends the order-complete data to AppsFlyer under the page's event name; converting through
     * the application's JSON serializer gives a JSONObject, and any failure is only logged.
     */
    private static void logOrderComplete(final String eventName, final ResOrderComplete complete) {
        try {
            final JSONObject resJson = new JSONObject(LotteApplication.getInstance().toJson(complete));
            AppsFlyerManager.INSTANCE.logEvent(eventName, resJson);
            Logger.debug("LDF_APPSFLYER", "\uad6c\ub9e4 eventName : " + eventName + ", resJson : " + resJson, true);
        }
        catch (Exception e) {
            Logger.warn("LDF_APPSFLYER", e.getMessage());
        }
    }

    private static void logOrderCompleteError(final Throwable e) {
        Logger.warn("LDF_APPSFLYER", e.getMessage());
    }

    /**
     * Same as logOrderComplete for refund data.
     */
    private static void logRefund(final String eventName, final ResRefund refund) {
        try {
            final JSONObject resJson = new JSONObject(LotteApplication.getInstance().toJson(refund));
            AppsFlyerManager.INSTANCE.logEvent(eventName, resJson);
            Logger.debug("LDF_APPSFLYER", "\uad6c\ub9e4\ucde8\uc18c eventName : " + eventName + ", resJson : " + resJson, true);
        }
        catch (Exception e) {
            Logger.warn("LDF_APPSFLYER", e.getMessage());
        }
    }

    private static void logRefundError(final Throwable e) {
        Logger.warn("LDF_APPSFLYER", e.getMessage());
    }

    /**
     * Logs the server's success flag and message for the device-info save; nothing is sent to the
     * page.
     */
    private static void onMbrInfoSaved(final MbrMblInfoResponse responseDto) {
        Logger.info("requestSetMbrMblMachInfo", "result : " + responseDto.getSuccessYn() + "msg : " + responseDto.getErrMsg());
    }

    private static void onMbrInfoError(final Throwable e) {
        Logger.warn("requestSetMbrMblMachInfo", e.toString());
    }

    /**
     * Replies to the SMS callback with {"sms": text}. Success is false for an empty or null text,
     * so the "" published on retriever failure becomes a failed reply. webLayout must be non-null
     * when a value arrives.
     */
    private void sendSmsToWeb(final String sms) {
        final JSONObject jsonObject = new JSONObject();
        boolean success = !TextUtils.isEmpty(sms);
        try {
            jsonObject.put("sms", sms);
        }
        catch (JSONException e) {
            CrashReporter.reportException(e);
            success = false;
        }
        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), this.callbackId);
        this.webLayout.setEvaluateJavascript(callbackScript);
    }

    private static void onSmsAuthError(final Throwable e) {
        Logger.error("authNumber Exception");
    }

    /**
     * Retry button of the failure dialog: starts OCR again without resetting passportData.
     */
    private void onOcrRetry(DialogInterface dialog, int which) {
        this.openPassportOcr();
        dialog.dismiss();
    }

    /**
     * Confirm button of the success dialog: if NFC is present and on, resets the attempt count and
     * starts the chip read. If NFC is off the settings dialog appears instead; if NFC is missing
     * nothing follows.
     */
    private void onPassportRetry(DialogInterface dialog, int which) {
        if (this.isPermissionAllowed()) {
            this.ocrAttemptCount = 0;
            this.startNfcScan();
        }
        dialog.dismiss();
    }

    /**
     * Cancel on the failure dialog reports status "9" to the page.
     */
    private void onCancelPassportDialog(DialogInterface dialog, int which) {
        this.sendOcrError("9");
        dialog.dismiss();
    }

    /**
     * Opens NFC settings through the launcher so the return is handled by onNfcPermissionResult.
     */
    private void onNfcSettingsConfirm(DialogInterface dialog, int which) {
        this.nfcSettingsLauncher.launch(new Intent("android.settings.NFC_SETTINGS"));
        dialog.dismiss();
    }

    private void onWebViewRefresh() {
        if (this.webLayout != null && this.webLayout.mainWebView != null) {
            this.webLayout.mainWebView.reload();
        }
    }

    /**
     * Cancel on the NFC settings dialog reports status "2" to the page.
     */
    private void onPermissionDenied(DialogInterface dialog, int which) {
        this.sendOcrError("2");
        dialog.dismiss();
    }

    /**
     * 파일 전체를 byte[] 로 읽는다
     *
     * @param filePath 파일 경로
     * @return 파일 내용, 실패 시 null
     */
    private byte[] readFileBytes(String filePath) {
        try {
            final File file = new File(filePath);
            final byte[] bytes = new byte[(int)file.length()];
            final FileInputStream fileInputStream = new FileInputStream(file);
            fileInputStream.read(bytes);
            fileInputStream.close();
            return bytes;
        }
        catch (IOException e) {
            // The null return makes handleAudioRecordResult send a failed callback.
            CrashReporter.reportException(e);
            return null;
        }
    }

    // Reached by the Alipay+ payment callbacks (PaymentResponseCallback, PaymentListener, EventListener).
    public static Context getActivityContext(final SubWebActivity activity) {
        return activity;
    }

    public static String getCallbackId(final SubWebActivity activity) {
        return activity.callbackId;
    }

    public static String getLogTag(final SubWebActivity activity) {
        return activity.tag;
    }

    /**
     * Exposes the private cancel request to the outside payment callbacks.
     */
    public static void requestAlipayCancelStatic(final SubWebActivity activity, final String payNo, final String successYn, final String error) {
        activity.requestAlipayCancel(payNo, successYn, error);
    }

    /**
     * Loads a script through setLoadUrl directly, without the null check that loadWebUrl performs.
     */
    public static void loadScript(final SubWebActivity activity, final String script) {
        activity.webLayout.setLoadUrl(script);
    }

    /**
     * Tells the payment server that an Alipay payment ended, with pay number, success flag and
     * error text; both callbacks ignore the outcome. The fetcher is tracked by the base class.
     */
    private void requestAlipayCancel(final String s, final String s2, final String s3) {
        Logger.info(this.tag, "requestAlipayCancel payNo : " + s + ", successYn : " + s2 + ", error : " + s3);
        final LDFService ldfService = Http.getAppLpsRetrofit().create(LDFService.class);
        final DataFetcher<String> dataFetcher = new DataFetcher<>(ldfService.getAliPaymentCancel(s, s2, s3), new DefaultCallback<String>() {
            @Override
            public void onResponse(final String s) {
            }

            @Override
            public void onError(final Call call, final Response response, final Throwable t) {
            }
        }, this);
        this.trackFetcher(dataFetcher);
        dataFetcher.request();
    }

    /**
     * Sends a social-login reply. Null or empty id, email and token become "" so the JSON keys are
     * present in every reply, and a JSON error turns success false. kakaoLoginPending is cleared
     * unless keepPending is true, which only the Facebook success path passes. The script is
     * evaluated only while webLayout exists.
     */
    private void sendLoginResult(String userId, String email, String token, boolean success, final boolean keepPending) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (TextUtils.isEmpty(userId)) {
                userId = "";
            }
            jsonObject.put("id", userId);
            if (TextUtils.isEmpty(email)) {
                email = "";
            }
            jsonObject.put("email", email);
            if (TextUtils.isEmpty(token)) {
                token = "";
            }
            jsonObject.put("access_token", token);
        }
        catch (JSONException e) {
            CrashReporter.reportException(e);
            success = false;
        }
        final JSONObject resultJson = AppUtils.buildResultJson(success, jsonObject);
        if (!keepPending) {
            this.kakaoLoginPending = false;
        }
        final String callbackScript = AppUtils.buildCallbackScript(resultJson, this.callbackId);
        Logger.info("callBackKakaoAndFaceBook result", "success : " + success);
        try {
            if (this.webLayout != null) {
                this.webLayout.setEvaluateJavascript(callbackScript);
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Fetches order-complete data for orderId from the LPS service on an IO thread and hands it to
     * logOrderComplete on the main thread; the subscription is kept in disposables.
     */
    private void notifyOrderComplete(final String eventName, final String orderId) {
        this.disposables.add(RetrofitClient.newInstance().getLdfServiceForLps().ordCompleteAppsFlyer(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> logOrderComplete(eventName, res),
                        err -> logOrderCompleteError(err))
                );
    }

    /**
     * Closes the page's loading layer first, then sends a callback with successYn and, when
     * present, errMsg.
     */
    private void sendPaymentResult(final String successYn, final String errMsg) {
        this.webLayout.setLoadUrl("javascript:loadingLayerCloseCallByApp()");
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("successYn", successYn);
            if (!TextUtils.isEmpty(errMsg)) {
                jsonObject.put("errMsg", errMsg);
            }
        }
        catch (JSONException ex) {
            Logger.error(ex.toString());
        }
        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, jsonObject), this.callbackId);
        this.webLayout.setLoadUrl(callbackScript);
    }

    /**
     * Fetches refund data for the claim and order from the LPS service and logs it to AppsFlyer on
     * the main thread.
     */
    private void notifyRefund(final String eventName, final String orderId, final String claimId) {
        this.disposables.add(RetrofitClient.newInstance().getLdfServiceForLps().refundInfoAppsFlyer(claimId, orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> logRefund(eventName, res),
                        err -> logRefundError(err))

        );
    }

    /**
     * Sends a UnionPay result to the page. The success flag is true only when the pay result
     * equals "success" ignoring case; sign, pay result, tn and cert_id are passed through
     * unchanged, empty when parsing failed.
     */
    private void sendUnionPayResult(final String s, final String s2, final String s3, final String s4) {
        try {
            final boolean equalsIgnoreCase = "success".equalsIgnoreCase(s2);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("sign", s);
            jsonObject.put("pay_result", s2);
            jsonObject.put("tn", s3);
            jsonObject.put("cert_id", s4);
            final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(equalsIgnoreCase, jsonObject), this.callbackId);
            Logger.info(this.tag, "App -> Web : " + callbackScript);
            this.loadWebUrl(callbackScript);
        }
        catch (JSONException e) {
            Logger.info(this.tag, "Exception = " + e.toString());
        }
    }

    /**
     * Asks the server for the basket count and publishes it on the cart-event stream. Country and
     * language codes are upper-cased, so "kr" becomes "KR".
     */
    private void requestBasketCount() {
        if (this.ldfService != null) {
            final String countryCode = this.getCountryCode();
            final String languageCode = this.getLanguageCode();
            Logger.info(this.tag, "countryCode:" + countryCode + " / languageCode:" + languageCode);
            final Call basketCnt = this.ldfService.getBasketCnt(countryCode.toUpperCase(), languageCode.toUpperCase());
            // 화면이 종료되면 요청을 취소한다
            final LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory() {
                    if (basketCnt != null) {
                        basketCnt.cancel();
                    }
                }
            };
            final DataFetcher dataFetcher = new DataFetcher<>(basketCnt, new CallbackAdapter() {
                @Override
                public void onFailure(final Call call, final Throwable t) {
                    Logger.info(tag, "BasketCnt onFailure" + t.getLocalizedMessage());
                    // The observer is removed on every completion path so that only a request
                    // still in flight can be cancelled on destroy.
                    SubWebActivity.this.getLifecycle().removeObserver(observer);
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    if (!response.isSuccessful()) {
                        Logger.info(tag, "BasketCnt onResponse Error " + response.code() + " " + response.message());
                        SubWebActivity.this.getLifecycle().removeObserver(observer);
                        return;
                    }
                    // A successful response without a body publishes 0.
                    Integer value = (Integer)response.body();
                    if (value == null) {
                        value = 0;
                    }
                    LnbEventBus.INSTANCE.getCartEvents().onNext(value);
                    SubWebActivity.this.getLifecycle().removeObserver(observer);
                }
            }, this);
            this.trackFetcher(dataFetcher);
            dataFetcher.request();
            this.getLifecycle().addObserver(observer);
        }
    }

    /**
     * True only when the device has NFC and it is on. NFC off shows the settings dialog before
     * returning false; no NFC returns false with no dialog.
     */
    private boolean isPermissionAllowed() {
        if (NfcUtils.isNfcAvailable(this)) {
            if (NfcUtils.isNfcEnabled(this)) {
                return true;
            }
            this.showNfcSettingsDialog();
        }
        return false;
    }

    /**
     * Builds the device record for the server: machine type "01" when the app is in the foreground
     * and "02" otherwise, marketing consent defaulting to "N", and beacon consent "Y" only when
     * the stored value equals "Y" ignoring case, anything else including a missing value giving
     * "N". Any failure while building is logged only.
     */
    private void requestSetMbrMblMachInfo() {
        try {
            final JsonObject jsonObject = new JsonObject();
            final PackageInfo packageInfo = this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
            String mktYn = AppUtils.getDeviceInfoString(this.appContext, "mkt_yn");
            if (TextUtils.isEmpty(mktYn)) {
                mktYn = "N";
            }
            final String s = LotteApplication.isForeground ? "01" : "02";
            final String deviceInfoString = AppUtils.getDeviceInfoString(this.appContext, "deviceinfo_beacon_term_agree");
            jsonObject.addProperty("udidVal", AppUtils.getDeviceUuid(this.appContext));
            jsonObject.addProperty("mblMachTpCd", s);
            jsonObject.addProperty("mblOsTpCd", "01");
            jsonObject.addProperty("mblOsVerNo", Build.VERSION.RELEASE);
            jsonObject.addProperty("mblAppVerNo", packageInfo.versionName);
            jsonObject.addProperty("posInfoAgrYn", AppUtils.getDeviceInfoString(this.appContext, "deviceinfo_lpot"));
            jsonObject.addProperty("inforNtcRcvYn", "Y");
            jsonObject.addProperty("advgNtcRcvYn", mktYn);
            jsonObject.addProperty("mbrNo", "");
            jsonObject.addProperty("callCase", "2");
            if ("Y".equalsIgnoreCase(deviceInfoString)) {
                jsonObject.addProperty("bconSvcUseAgrYn", "Y");
            }
            else {
                jsonObject.addProperty("bconSvcUseAgrYn", "N");
            }
            this.disposables.add(RetrofitClient.newInstance().getLDFService().setMbrBmlMachInfo(jsonObject).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(responseDto -> SubWebActivity.onMbrInfoSaved(responseDto)
                            , e -> onMbrInfoError(e)));
        }
        catch (Exception ex2) {
            Logger.warn("requestSetMbrMblMachInfo setMbrBmlMachInfo failed", ex2.toString());
        }
    }

    /**
     * Asks for the camera only when the shared DebounceGate lets the call through; otherwise the
     * request is dropped and no callback is sent.
     */
    private void requestCameraPermission(final int requestCode) {
        if (DebounceGate.getShared().shouldProceed()) {
            this.checkPermission("android.permission.CAMERA", requestCode, false);
        }
    }

    /**
     * Starts an Alipay payment for the member number and pay number; PaymentResponseCallback
     * receives the activity and the pay number to finish the flow.
     */
    private void requestAliPayment(final String s, final String s2) {
        final LDFService ldfService = Http.getAppLpsRetrofit().create(LDFService.class);
        final DataFetcher dataFetcher = new DataFetcher<>(ldfService.getAliPayment(s, s2), new PaymentResponseCallback(this, s2), this);
        this.trackFetcher(dataFetcher);
        dataFetcher.request();
    }

    /**
     * Asks for the Smile Pay form. "Y" ignoring case opens the returned URL with its POST
     * parameters in the popup web view; any other value is passed on as the result, with an empty
     * value sent as "N". A transport error sends "N".
     */
    private void requestSmilePayment(final String s, final String s2) {
        final LDFService ldfService = Http.getAppLpsRetrofit().create(LDFService.class);
        final DataFetcher<SmilePaymentForm> dataFetcher = new DataFetcher<>(ldfService.getSmilePayment(s, s2), new DefaultCallback<SmilePaymentForm>() {
            @Override
            public void onResponse(final SmilePaymentForm smilePaymentForm) {
                if ("Y".equalsIgnoreCase(smilePaymentForm.successYn)) {
                    SubWebActivity.this.webLayout.postPopupWebView(smilePaymentForm.reqURL, smilePaymentForm.reqParameter);
                }
                else {
                    SubWebActivity.this.sendPaymentResult(TextUtils.isEmpty(smilePaymentForm.successYn) ? "N" : smilePaymentForm.successYn, smilePaymentForm.errMsg);
                }
            }

            @Override
            public void onError(final Call call, final Response response, final Throwable t) {
                SubWebActivity.this.sendPaymentResult("N", "");
            }
        }, this);
        this.trackFetcher(dataFetcher);
        dataFetcher.request();
    }

    /**
     * Handles the picked or recorded audio. On RESULT_OK, after 500 ms and only if the screen
     * still exists, the URI is copied into app storage, read back and sent as Base64 with size,
     * path and name. A failed copy, a failed read or any other result code sends a failed
     * callback.
     */
    private void handleAudioRecordResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode == RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (webLayout == null) {
                        return;
                    }
                    final Uri data = intent.getData();
                    Logger.info("audio record uri", data.toString());
                    final String saveAudioToFile = saveAudioToFile(SubWebActivity.this, data);
                    // saveAudioToFile returns "" on every failure, so an empty path means nothing
                    // was copied.
                    if (saveAudioToFile.equals("")) {
                        final String errorScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), callbackId);
                        Logger.info("AUDIO_RECODE filePath error", errorScript);
                        loadWebUrl(errorScript);
                        return;
                    }
                    final byte[] fileBytes = readFileBytes(saveAudioToFile);
                    if (fileBytes != null) {
                        // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters, so
                        // fileData contains newlines; fileSize is the file length in bytes.
                        final String encodeToString = Base64.encodeToString(fileBytes, 0);
                        final JSONObject jsonObject = new JSONObject();
                        boolean success = false;
                        try {
                            final File file = new File(saveAudioToFile);
                            jsonObject.put("fileSize", "" + file.length());
                            jsonObject.put("fullPath", saveAudioToFile);
                            jsonObject.put("fileData", encodeToString);
                            jsonObject.put("fileName", file.getName());
                            success = true;
                        }
                        catch (JSONException e) {
                            CrashReporter.reportException(e);
                        }
                        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), callbackId);
                        Logger.info("AUDIO_RECODE result", callbackScript);
                        loadWebUrl(callbackScript);
                    }
                    else {
                        final String callbackScript2 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), callbackId);
                        Logger.info("AUDIO_RECODE result", callbackScript2);
                        loadWebUrl(callbackScript2);
                    }
                }
            }, 500L);
        }
        else {
            final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), this.callbackId);
            Logger.info("AUDIO_RECODE cancel", callbackScript);
            this.loadWebUrl(callbackScript);
        }
    }

    /**
     * Handles camera and gallery results. A null intent or a non-OK code sends a failed callback.
     * Otherwise, after 500 ms and only if the screen still exists, a camera thumbnail or a picked
     * URI is encoded to Base64 and sent with a name and size.
     */
    private void handleCameraGalleryResult(final int requestCode, final int resultCode, final Intent intent) {
        if (intent == null) {
            final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), this.callbackId);
            Logger.info(tag, "WEBVIEW_CAMERA_GALLERY cancel : " + callbackScript);
            this.loadWebUrl(callbackScript);
        }
        else if (resultCode == RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (webLayout == null) {
                        return;
                    }
                    boolean success = true;
                    // With no data URI the result is taken as a camera thumbnail in the "data"
                    // extra.
                    if (intent.getData() == null) {
                        // 카메라 촬영 결과는 썸네일 Bitmap 으로 전달된다
                        final Bitmap bitmap = (Bitmap)intent.getExtras().get("data");
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The thumbnail is recompressed as JPEG at quality 80 before encoding.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        final byte[] byteArray = byteArrayOutputStream.toByteArray();
                        if (byteArray == null) {
                            final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), callbackId);
                            Logger.info(tag, callbackScript.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + callbackScript.substring(0, callbackScript.indexOf("image") + 50));
                            webLayout.setEvaluateJavascript(callbackScript);
                        }
                        else {
                            final String encodeToString = Base64.encodeToString(byteArray, 0);
                            final JSONObject jsonObject = new JSONObject();
                            try {
                                Logger.info(tag, "photo_" + new Date().getTime() + ".jpg");
                                jsonObject.put("imgName", "photo_" + new Date().getTime() + ".jpg");
                                // imgSize is the length of the Base64 text, about four thirds of
                                // the JPEG byte count plus line breaks, not the byte count itself.
                                jsonObject.put("imgSize", "" + encodeToString.length());
                                jsonObject.put("image", encodeToString);
                            }
                            catch (JSONException e) {
                                CrashReporter.reportException(e);
                                success = false;
                            }
                            final String callbackScript2 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), callbackId);
                            Logger.info(tag, callbackScript2.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + callbackScript2.substring(0, callbackScript2.indexOf("image") + 50));
                            webLayout.setEvaluateJavascript(callbackScript2);
                        }
                    }
                    else {
                        final Uri data = intent.getData();
                        Logger.info(tag, data.toString());
                        String filePath;
                        try {
                            // A path that cannot be resolved falls back to
                            // "temp/photo_<millis>.jpg", used only to derive a name.
                            filePath = AppUtils.getFilePathFromUri(SubWebActivity.this, data);
                        }
                        catch (Exception ex) {
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }
                        if (filePath == null || filePath.equals("")) {
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            // The name is the text after the last "/": "/storage/x/IMG_1.jpg"
                            // gives "IMG_1.jpg" and the fallback gives "photo_<millis>.jpg".
                            final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            final String imageBase64 = AppUtils.encodeImageUriToBase64(SubWebActivity.this, data);
                            jsonObject.put("imgName", fileName);
                            jsonObject.put("imgSize", "" + imageBase64.length());
                            jsonObject.put("image", imageBase64);
                        }
                        catch (JSONException e2) {
                            CrashReporter.reportException(e2);
                            success = false;
                        }
                        catch (Exception e3) {
                            CrashReporter.reportException(e3);
                            success = false;
                        }
                        final String callbackScript3 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), callbackId);
                        Logger.info(tag, callbackScript3.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + callbackScript3.substring(0, callbackScript3.indexOf("image") + 50));
                        webLayout.setEvaluateJavascript(callbackScript3);
                    }
                }
            }, 500L);
        }
        else {
            final String callbackScript4 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), this.callbackId);
            Logger.info(tag, "WEBVIEW_CAMERA_GALLERY cancel : " + callbackScript4);
            this.loadWebUrl(callbackScript4);
        }
    }

    /**
     * Goes through checkPermission like the camera requests, but without the debounce gate.
     */
    private void requestAudioPermission(final int requestCode) {
        this.checkPermission("android.permission.RECORD_AUDIO", requestCode, false);
    }

    /**
     * Sends the first recognised phrase from the speech result as {"text": ...}. A non-OK result
     * sends a failed callback, while RESULT_OK with a null intent sends nothing.
     */
    private void handleVoiceSearchResult(final int requestCode, final int resultCode, final Intent intent) {
        boolean success = false;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                final ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                stringArrayListExtra.toArray(new String[stringArrayListExtra.size()]);
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("text", stringArrayListExtra.get(0).toString());
                    success = true;
                }
                catch (JSONException e) {
                    CrashReporter.reportException(e);
                }
                final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), this.callbackId);
                Logger.info(this.tag, "VOICE_SEARCH result : " + callbackScript);
                this.loadWebUrl(callbackScript);
            }
        }
        else {
            final JSONObject resultJson = AppUtils.buildResultJson(false, new JSONObject());
            final String callbackScript2 = AppUtils.buildCallbackScript(resultJson, this.callbackId);
            Logger.info(this.tag, "VOICE_SEARCH cancel :" + resultJson.toString());
            this.loadWebUrl(callbackScript2);
        }
    }

    /**
     * Starts voice input. If no activity handles RECOGNIZE_SPEECH, a failed callback is sent, with
     * a toast when isCacheEnabled. If the current language is China, nothing further happens.
     * Otherwise the voice search interface may show its own chooser, and if not a
     * VoiceSearchDialog opens in the current language.
     */
    private void startVoiceSearch() {
        this.isMarketingChecked = false;
        if (this.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
            Logger.info(this.tag, "\uc74c\uc131\uac80\uc0c9 \uc9c0\uc6d0\ud55c\ub2e4.");
            if (!LotteApplication.currentLanguage.isChina()) {
                final VoiceSearchInterface voiceSearchInterface = this.createVoiceSearchInterface();
                if (voiceSearchInterface.isVoiceRecognizeChooserShow()) {
                    voiceSearchInterface.requestVoiceRecognizeChooser();
                    return;
                }
                new VoiceSearchDialog(this, this, LotteApplication.currentLanguage.getLangCode()).show();
            }
            return;
        }
        Logger.info(this.tag, "\uc74c\uc131\uac80\uc0c9 \uc9c0\uc6d0\uc548\ud55c\ub2e4.");
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(this, "\uc9c0\uc6d0\uc54a\ud55c\ub2e4.", Toast.LENGTH_SHORT).show();
        }
        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), this.callbackId);
        Logger.info(this.tag, "VOICE_SEARCH cancel :" + callbackScript.toString());
        this.loadWebUrl(callbackScript);
    }

    private void startImageFlow(final int requestCode) {
        // From Android 13 the storage permission is not asked for the known codes, and the
        // follow-up step starts at once; this is the same step the matching case in
        // onRequestPermissionsResult starts after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            switch (requestCode) {
                case 11007: {
                    if (this.passMode) {
                        this.openRecogPass();
                    }
                    else {
                        this.openRecogInvite();
                    }
                    return;
                }
                case 13002: {
                    this.passportData = new JSONObject();
                    this.openPassportOcr();
                    return;
                }
                case 11010: {
                    final Intent imageFilterIntent = new Intent();
                    imageFilterIntent.setType("image/*");
                    imageFilterIntent.setAction("android.intent.action.GET_CONTENT");
                    this.startActivityForResult(Intent.createChooser(imageFilterIntent, "Select Picture"), 10016);
                    return;
                }
                case 11015: {
                    final Intent imageFilterIntent = new Intent();
                    imageFilterIntent.setType("image/*");
                    imageFilterIntent.setAction("android.intent.action.GET_CONTENT");
                    final Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    final Intent imageChooserIntent = new Intent("android.intent.action.CHOOSER");
                    imageChooserIntent.putExtra("android.intent.extra.INTENT", imageFilterIntent);
                    imageChooserIntent.putExtra("android.intent.extra.TITLE", "");
                    imageChooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] { imageCaptureIntent });
                    this.startActivityForResult(imageChooserIntent, 10016);
                    return;
                }
                case 11016: {
                    this.openAudioPicker();
                    return;
                }
                default:
                    break;
            }
            // Codes without a shortcut, and every code below Android 13, ask for
            // WRITE_EXTERNAL_STORAGE with the same code, so the grant lands in the matching case
            // of onRequestPermissionsResult.
            this.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", requestCode, false);
        }
        else {
            this.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", requestCode, false);
        }
    }

    /**
     * Replies with the recognised text and, once, the stored request type: with requestType
     * "brand" the JSON is {"text": ..., "type": "brand"}, and the next reply carries no type.
     */
    private void sendVoiceResult(final String text) {
        final JSONObject jsonObject = new JSONObject();
        boolean success = false;
        try {
            jsonObject.put("text", text);
            if (!this.requestType.isEmpty()) {
                jsonObject.put("type", this.requestType);
            }
            this.requestType = "";
            success = true;
        }
        catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), this.callbackId);
        Logger.info(this.tag, "VOICE_SEARCH result : " + callbackScript);
        this.loadWebUrl(callbackScript);
    }

    /**
     * Creates a new callback manager and callback for each login and starts a read-permission
     * login for profile and email. Once callbackManager is set, onActivityResult hands every
     * result to it and skips all other handling.
     */
    private void startFacebookLogin() {
        this.callbackManager = CallbackManager.Factory.create();
        this.facebookCallback = new FacebookLoginCallback();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(this.callbackManager, this.facebookCallback);
    }

    /**
     * Picks the granted or denied template for the permission and fills in its display name.
     * Storage texts depend on language and SDK in the same way as in showPermissionDialog. Any
     * other permission gives "".
     */
    private String getPermissionMessage(final String permission, final boolean granted) {
        String message = "";
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE": {
                if (!granted) {
                    if ("KOREA".equals(LotteApplication.currentLanguage.toString())) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionStorage));
                            break;
                        }
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionPhotoStorage));
                            break;
                        }
                        message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionMedia));
                        break;
                    }
                    else {
                        message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionStorage));
                        break;
                    }
                }
                else {
                    if ("KOREA".equals(LotteApplication.currentLanguage.toString())) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionStorage));
                            break;
                        }
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionPhotoStorage));
                            break;
                        }
                        message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionMedia));
                        break;
                    }
                    else {
                        message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionStorage));
                        break;
                    }
                }
            }
            case "android.permission.RECORD_AUDIO": {
                if (!granted) {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionMicrophone));
                    break;
                }
                message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionMicrophone));
                break;
            }
            case "android.permission.CAMERA": {
                if (!granted) {
                    message = String.format(this.getResources().getString(StringRes.permissionDeniedFormat), this.getResources().getString(StringRes.permissionCamera));
                    break;
                }
                message = String.format(this.getResources().getString(StringRes.permissionGrantedFormat), this.getResources().getString(StringRes.permissionCamera));
                break;
            }
            default:
                break;
        }
        return message;
    }

    /**
     * Shorthand for a status reply with no data: "2" carries the stored passport fields, "9"
     * carries an empty error object.
     */
    private void sendOcrError(final String status) {
        this.sendOcrResult(status, null, null);
    }

    /**
     * Copies a content URI into a new file "audio_<millis>.<ext>" in the app's files directory and
     * returns its absolute path, or "" on any failure. The extension comes from the MIME type, for
     * example "audio/mpeg" gives "mp3"; with no type or no known extension "m4a" is used.
     */
    public static String saveAudioToFile(final Context context, final Uri uri) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            final String type = context.getContentResolver().getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (extension == null || extension.isEmpty()) {
                extension = "m4a";
            }
            final File file = new File(context.getFilesDir(), "audio_" + System.currentTimeMillis() + "." + extension);
            final String absolutePath = file.getAbsolutePath();
            inputStream = context.getContentResolver().openInputStream(uri);
            // A provider that gives no stream ends the copy with "" before any file is opened for
            // writing.
            if (inputStream == null) {
                return "";
            }
            outputStream = new FileOutputStream(file);
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return absolutePath;
        }
        catch (Exception ex) {
            CrashReporter.reportException(ex);
            return "";
        }
        finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            catch (IOException e) {
                CrashReporter.reportException(e);
            }
        }
    }

    /**
     * Builds a passport reply by status: "1" wraps the given object, "2" wraps the fields rebuilt
     * from passportData, and "9" wraps an error object with errorType when one is given. Any other
     * status sends an empty response. The script is evaluated only while webLayout exists.
     */
    private void sendOcrResult(final String status, final JSONObject jsonObject, final String errorType) {
        JSONObject response = new JSONObject();
        switch (status) {
            case "1":
                response = AppUtils.buildJsonResponse(status, jsonObject);
                break;
            case "2":
                response = AppUtils.buildJsonResponse(status, this.buildPassportJson());
                break;
            case "9": {
                final JSONObject errorJson = new JSONObject();
                if (errorType != null) {
                    try {
                        errorJson.put("errorType", errorType);
                    }
                    catch (JSONException e) {
                        CrashReporter.reportException(e);
                    }
                }
                response = AppUtils.buildJsonResponse(status, errorJson);
                break;
            }
            default:
                break;
        }
        final String callbackScript = AppUtils.buildCallbackScript(response, this.callbackId);
        Logger.info(this.tag, callbackScript.toString().length() + ", OCR_Passport result :" + callbackScript);
        if (this.webLayout != null) {
            this.webLayout.setEvaluateJavascript(callbackScript);
        }
    }

    /**
     * Loads a URL or a "javascript:" script through the web layout; does nothing once webLayout is
     * null.
     */
    public void loadWebUrl(final String text) {
        if (this.webLayout != null) {
            this.webLayout.setLoadUrl(text);
        }
    }

    /**
     * Marks a Kakao login as pending and picks the login route: through the KakaoTalk app when the
     * SDK says it is available, otherwise through the Kakao account login. Both routes end in
     * requestKakaoUser or a failed reply.
     */
    public void startKakaoLogin() {
        this.kakaoLoginPending = true;
        if (UserApiClient.getInstance().isKakaoTalkLoginAvailable(this.appContext)) {
            UserApiClient.getInstance().loginWithKakaoTalk(this.appContext, (oAuthToken, err) -> this.onKakaoLoginResult(oAuthToken, err));
        }
        else {
            UserApiClient.getInstance().loginWithKakaoAccount(this.appContext, (oAuthToken, err) -> this.onKakaoAccountLoginResult(oAuthToken, err));
        }
    }

    /**
     * Unregisters the WeChat receiver if one is set and clears the field; an exception from
     * unregistering is reported, and the field is cleared in either case.
     */
    private void unregisterWechatReceiver() {
        if (this.wechatReceiver != null) {
            try {
                this.unregisterReceiver(this.wechatReceiver);
            }
            catch (Exception ex) {
                CrashReporter.reportException(ex);
            }
            this.wechatReceiver = null;
        }
    }

    /**
     * Runs a WeChat login when the WeChat package is installed: any earlier receiver is removed, a
     * new one listens for the login action and replies with token and open id, and an auth request
     * with scope snsapi_userinfo is sent. Without the app a fixed snackbar message is shown
     * instead.
     */
    public void startWeChatLogin() {
        if (AppUtils.isPackageInstalled(this, "com.tencent.mm")) {
            this.unregisterWechatReceiver();
            final IntentFilter wechatReceiverFilter = new IntentFilter();
            wechatReceiverFilter.addAction("com.renlavel.lottedutyfree.action.WEIXINLOGIN");
            this.wechatReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    Logger.info("333", "333");
                    final String accessToken = intent.getStringExtra("access_token");
                    final String openId = intent.getStringExtra("openid");
                    final JSONObject jsonObject = new JSONObject();
                    boolean success = false;
                    try {
                        jsonObject.put("token", accessToken);
                        jsonObject.put("id", openId);
                        success = true;
                    }
                    catch (JSONException e) {
                        CrashReporter.reportException(e);
                    }
                    final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), callbackId);
                    Logger.info("WeChat login result", "success : " + success);
                    // The reply is written only while the screen is alive and the script is
                    // non-empty.
                    if (!isFinishing() && webLayout != null && !TextUtils.isEmpty(callbackScript)) {
                        webLayout.setEvaluateJavascript(callbackScript);
                    }
                    // Unregistering is posted to the UI thread so that it runs after onReceive
                    // returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unregisterWechatReceiver();
                        }
                    });
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.registerReceiver(this.wechatReceiver, wechatReceiverFilter, Context.RECEIVER_NOT_EXPORTED);
            }
            else {
                this.registerReceiver(this.wechatReceiver, wechatReceiverFilter);
            }
            final SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = "wechat_sdk_demo_test";
            this.wxApi.sendReq(request);
        }
        else {
            AppUtils.showSnackbarOnView(this.findViewById(ViewIds.subWebRoot), "\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u3002\u8bf7\u5b89\u88c5\u540e\u518d\u4f7f\u7528\u3002");
        }
    }

    @Override
    public void onEvent(final int type, final Object value1, final Object value2, final Object value3) {
        if (type == 11013) {
            this.callbackId = value1.toString();
            this.permissionName = value2.toString();
            Logger.info(this.tag, "mCallbackId : " + this.callbackId + " ,mPermission : " + this.permissionName);
            this.requestPermissionWithRationale(value2.toString(), 11013);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (LotteApplication.getInstance().isFlagQ) {
            LotteApplication.getInstance().isFlagQ = false;
        }
        this.overridePendingTransition(AnimRes.openExit, AnimRes.closeExit);
    }

    @Override
    public void onAction(final int type) {
        switch (type) {
            case 11011: {
                // The storage permission for image saving is asked only below Android 13; on newer
                // versions this action does nothing here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    this.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", 11011, false);
                }
                return;
            }
            case 20004: {
                final Intent intent = new Intent(this.getApplicationContext(), CategoryNewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                return;
            }
            case 20000:
            case 20018: {
                this.finish();
                return;
            }
            case 20014: {
                LotteApplication.getInstance().reloadWebView(false);
                return;
            }
            case 20015: {
                this.startActivity(new Intent(this.getApplicationContext(), PrivateSettingActivityNew.class));
                return;
            }
            case 20001: {
                this.dismissLoadingDialogs();
                // With the popup flag clear the main pager opens at once; otherwise HOME waits in
                // pendingScreen for popUpDismissing.
                if (!LotteApplication.getInstance().getFlagH()) {
                    MainViewPagerActivity.start(this);
                    return;
                }
                this.pendingScreen = SubWebScreen.HOME;
                return;
            }
            case 20002: {
                try {
                    SearchBottomSheet.Companion.newInstance().show(getSupportFragmentManager(), "SearchBottomSheetFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 99997: {
                this.showTripLoading(true);
                return;
            }
            case 99998: {
                this.showDefaultLoading();
                return;
            }
            case 99999: {
                this.dismissLoadingDialogs();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRequest(final int type, final Object value) {
        // Empty member number sent for payments when no user is logged in.
        final String s = "";
        switch (type) {
            case 9998: {
                final Intent interceptIntent = new Intent(this, WebMainViewIntercept.class);
                // The intercept screen gets the URL-decoded value.
                interceptIntent.putExtra("url", Uri.decode(value.toString()));
                this.startActivity(interceptIntent);
                this.overridePendingTransition(AnimRes.pushEnter, AnimRes.pushExit);
                break;
            }
            case 9999: {
                // Opens the store search for the package name given by the page.
                final Uri marketUri = Uri.parse("market://search?q=pname:" + value.toString());
                this.startActivity(new Intent("android.intent.action.VIEW", marketUri));
                break;
            }
            case 10005: {
                this.loadWebUrl(value.toString());
                // After 500 ms, if still open, the web layout stops keeping its state and hides
                // the bottom bar for the newly loaded page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            final WebMainView view = webLayout;
                            if (view != null) {
                                view.keepState = false;
                                view.setBottomBarVisible(false);
                            }
                        }
                    }
                }, 500L);
                break;
            }
            case 10006: {
                this.callbackId = value.toString();
                this.isMarketingChecked = false;
                // Microphone permission 11009 with isMarketingChecked false, so the result stays
                // in this class and continues to the audio picker.
                this.requestAudioPermission(11009);
                break;
            }
            case 10007: {
                final Uri permissionUri = Uri.parse(value.toString());
                // The value is a URI carrying both parts:
                // "x?permission=android.permission.CAMERA&request=11001" asks for the camera under
                // code 11001. A missing or non-numeric request throws NumberFormatException.
                this.checkPermission(permissionUri.getQueryParameter("permission"), Integer.parseInt(permissionUri.getQueryParameter("request")), false);
                break;
            }
            case 10011: {
                if (value instanceof UrlParseItem) {
                    final UrlParseItem voiceSearchItem = (UrlParseItem)value;
                    this.callbackId = voiceSearchItem.getCallbackId();
                    try {
                        this.requestType = voiceSearchItem.getParamsObj().getString("type");
                    }
                    catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                else {
                    this.callbackId = value.toString();
                }
                // Voice search goes through the parent class: this activity is set as the voice
                // configuration and isMarketingChecked is true, so permission result 11009 is
                // passed to super. For the China language no permission is asked.
                this.voiceSearchConfig = this;
                this.isMarketingChecked = true;
                if (LotteApplication.currentLanguage.isChina()) {
                    break;
                }
                this.requestAudioPermission(11009);
                break;
            }
            case 10014: {
                this.passMode = true;
                this.callbackId = value.toString();
                // Both recognition requests ask for the camera under 11006; passMode, set just
                // above, later decides which screen opens.
                this.requestCameraPermission(11006);
                break;
            }
            case 10015: {
                this.passMode = false;
                this.callbackId = value.toString();
                this.requestCameraPermission(11006);
                break;
            }
            case 10016: {
                this.callbackId = value.toString();
                this.startImageFlow(11010);
                break;
            }
            case 10017: {
                this.callbackId = value.toString();
                this.requestCameraPermission(11001);
                break;
            }
            case 10021: {
                this.callbackId = value.toString();
                this.requestCameraPermission(11002);
                break;
            }
            case 10022: {
                this.callbackId = value.toString();
                // Code 12002 leads to launchScanner(true) once the camera is granted.
                this.requestCameraPermission(12002);
                break;
            }
            case 10025: {
                this.callbackId = value.toString();
                this.startWeChatLogin();
                break;
            }
            case 10026: {
                final Uri data2 = Uri.parse(value.toString());
                final Intent intent2 = new Intent("android.intent.action.VIEW", data2);
                try {
                    // Opens a payment app link and waits for a result under 10026; without a
                    // handling app a fixed download page opens in the browser instead.
                    this.startActivityForResult(intent2, 10026);
                }
                catch (ActivityNotFoundException ex2) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")));
                }
                break;
            }
            case 10031: {
                try {
                    final Uri data = Uri.parse(value.toString());
                    // Only links with the weixin scheme are opened; a missing WeChat app shows a
                    // one-button notice.
                    if ("weixin".equals(data.getScheme())) {
                        this.startActivityForResult(new Intent("android.intent.action.VIEW", data), 1);
                    }
                }
                catch (ActivityNotFoundException ex) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(this, 1);
                    confirmDialog.setMessage(this.getResources().getString(StringRes.wechatNotInstalledMessage));
                    confirmDialog.setPositiveText(this.getResources().getString(StringRes.wechatDialogConfirm));
                    confirmDialog.setPositiveClickListener(view -> dismissDialog(confirmDialog, view));
                    confirmDialog.show();
                }
                break;
            }
            case 10032: {
                this.callbackId = value.toString();
                this.requestCameraPermission(11014);
                break;
            }
            case 10035: {
                // Starts the page-supplied intent only if it resolves to an activity other than
                // this one; -1 means no result is expected.
                this.startActivityIfNeeded((Intent)value, -1);
                break;
            }
            case 10037: {
                if (value instanceof UrlParseItem) {
                    final UrlParseItem urlParseItem2 = (UrlParseItem)value;
                    this.callbackId = urlParseItem2.getCallbackId();
                    // Starts UnionPay with the "tnx" and "mode" params; the code treats request 10
                    // with a "pay_result" extra as this payment's result.
                    UPPayAssistEx.startPay(this, null, null, urlParseItem2.getParamsObj().optString("tnx"), urlParseItem2.getParamsObj().optString("mode"));
                }
                break;
            }
            case 10039: {
                if (value != null && value instanceof UrlParseItem) {
                    final UrlParseItem item = (UrlParseItem) value;
                    this.callbackId = item.getCallbackId();
                    this.requestSmilePayment(LotteApplication.getInstance().isLoggedInFlag() ? LotteApplication.getInstance().getLoginSession().getMbrNo() : s, item.getParamsObj().optString("payNo"));
                }
                break;
            }
            case 10041: {
                if (value instanceof UrlParseItem) {
                    final UrlParseItem item = (UrlParseItem) value;
                    this.callbackId = item.getCallbackId();
                    this.requestAliPayment(LotteApplication.getInstance().isLoggedInFlag() ? LotteApplication.getInstance().getLoginSession().getMbrNo() : s, item.getParamsObj().optString("payNo"));
                }
                break;
            }
            case 11017: {
                if (value != null) {
                    // Publishes the target page on the current-page stream, then returns to the
                    // existing main pager and finishes this screen.
                    LnbEventBus.INSTANCE.getCurrentPage().onNext(value.toString());
                    final Intent openEntireBrandsIntent = new Intent(this, MainViewPagerActivity.class);
                    openEntireBrandsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(openEntireBrandsIntent);
                    this.finish();
                }
                break;
            }
            case 11018: {
                if (value != null) {
                    LnbEventBus.INSTANCE.moveLnbByUrl(value.toString());
                    final Intent openEntireBrandsIntent = new Intent(this, MainViewPagerActivity.class);
                    openEntireBrandsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(openEntireBrandsIntent);
                }
                break;
            }
            case 11019: {
                if (value != null) {
                    final Intent openEntireBrandsIntent = new Intent(this, MainViewPagerActivity.class);
                    openEntireBrandsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openEntireBrandsIntent.putExtra("blockLNBChange", true);
                    // Opens the main pager on the sale page with LNB changes blocked.
                    openEntireBrandsIntent.putExtra("initMainLNBUrl", "/onSalePan/index");
                    this.startActivity(openEntireBrandsIntent);
                }
                break;
            }
            case 11023: {
                LnbEventBus.INSTANCE.moveLnbByUrl("/onSalePan/index#" + value.toString());
                final Intent openEntireBrandsIntent = new Intent(this, MainViewPagerActivity.class);
                openEntireBrandsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(openEntireBrandsIntent);
                break;
            }
            case 11024: {
                LotteApplication.getInstance().isFlagZ = true;
                final String urlString;
                // Example: value "abc" moves the LNB to "/eventmain/benefit#abc"; a null or empty
                // value moves it to "/eventmain/benefit".
                if (value != null && value.toString() != null && value.toString().length() > 0) {
                    urlString = "/eventmain/benefit#" + value.toString();
                }
                else {
                    urlString = "/eventmain/benefit";
                }
                LnbEventBus.INSTANCE.moveLnbByUrl(urlString);
                final Intent openEntireBrandsIntent = new Intent(this, MainViewPagerActivity.class);
                openEntireBrandsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(openEntireBrandsIntent);
                break;
            }
            case 11025: {
                // Opens a new instance of this activity on the trending category URL and finishes
                // the current one.
                final Intent trendingIntent = new Intent(this, SubWebActivity.class);
                trendingIntent.putExtra("linkUrl", DefineUrl.getTrendingCategoryUrl(this));
                this.startActivity(trendingIntent);
                this.finish();
                break;
            }
            case 11026: {
                if (value != null) {
                    final String urlString = value.toString();
                    Logger.verbose(this.tag, "GNB_LNB_UPDATE : " + urlString);
                    LnbEventBus.INSTANCE.changeLnbByUrl(urlString);
                }
                break;
            }
            case 12000: {
                this.passMode = true;
                this.callbackId = value.toString();
                // Passport OCR starts through camera code 13001, whose grant resets passportData
                // and calls openPassportOcr.
                this.requestCameraPermission(13001);
                break;
            }
            case 12001: {
                new BeaconManager().requestBeaconInfo();
                // Requests beacon info and reattaches the web layout's presenter.
                this.webLayout.attachPresenter();
                break;
            }
            case 20005: {
                Logger.print("isMarketingDLg = " + this.isMarketingPopupShown());
                // With the popup flag clear this screen finishes at once with the value as the
                // "from" result; otherwise the value and PRD_DETAIL wait for popUpDismissing.
                if (!this.isMarketingPopupShown()) {
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra("from", (String) value);
                    this.setResult(RESULT_OK, resultIntent);
                    this.finish();
                    break;
                }
                this.pendingData = value;
                this.pendingScreen = SubWebScreen.PRD_DETAIL;
                Logger.print("isMarketingDLg = returnNative = " + this.pendingScreen);
                break;
            }
            case 20006: {
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("from", (String) value);
                this.setResult(RESULT_OK, resultIntent);
                this.finish();
                break;
            }
            case 20007: {
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("from", (String) value);
                this.setResult(RESULT_OK, resultIntent);
                this.finish();
                break;
            }
            case 20008: {
                final Intent searchIntent = new Intent(this, SearchInterceptActivity.class);
                searchIntent.putExtra("search_url", (String)value);
                this.startActivity(searchIntent);
                this.overridePendingTransition(AnimRes.pushEnter, AnimRes.pushExit);
                this.finish();
                break;
            }
            case 20009: {
                this.sendVoiceResult((String)value);
                break;
            }
            case 20010: {
                this.callbackId = value.toString();
                this.startKakaoLogin();
                break;
            }
            case 20013: {
                // Shares to WeChat only for snsTpCd "11" or "21"; other codes or an empty code do
                // nothing.
                if (value instanceof JSONObject) {
                    final JSONObject shareJson = (JSONObject)value;
                    final String shareTitle = shareJson.optString("sns_title");
                    final String shareUrl = shareJson.optString("sns_url");
                    final String shareImage = shareJson.optString("sns_image");
                    final String snsTypeCode = shareJson.optString("snsTpCd");
                    final WeChatShareUtil weChatShareUtil = new WeChatShareUtil();
                    if (!TextUtils.isEmpty(snsTypeCode)) {
                        // 11: 친구에게 공유, 21: 모멘트 공유
                        if (snsTypeCode.equals("11")) {
                            weChatShareUtil.share(this.appContext, shareTitle, shareImage, shareUrl, this.appContext.getResources().getString(StringRes.shareDescription), false);
                        }
                        else if (snsTypeCode.equals("21")) {
                            weChatShareUtil.share(this.appContext, shareTitle, shareImage, shareUrl, this.appContext.getResources().getString(StringRes.shareDescription), true);
                        }
                    }
                }
                break;
            }
            case 20017: {
                if (value != null) {
                    this.callbackId = value.toString();
                    // Starts the SMS retriever; its text reaches the page through subscribeSmsAuth
                    // and sendSmsToWeb.
                    this.fetchAuthToken();
                }
                break;
            }
            case 20019: {
                Logger.print("\ud50c\ub798\uadf8 = " + this.isMarketingPopupShown());
                if (!this.isMarketingPopupShown()) {
                    this.startActivity(new Intent(this, HistoryActivity.class));
                    if (value != null) {
                        try {
                            // Opens history and also finishes this screen, unless the value is
                            // Boolean true; a value that is not a Boolean throws, is printed and
                            // leads to finish.
                            if ((Boolean) value) {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    this.finish();
                    break;
                }
                this.pendingScreen = SubWebScreen.RECENT;
                break;
            }
            case 20020: {
                this.callbackId = value.toString();
                this.startFacebookLogin();
                break;
            }
            case 20021: {
                this.requestSetMbrMblMachInfo();
                break;
            }
            case 20022: {
                final UrlParseItem item = (UrlParseItem) value;
                // Hands the item to the beacon manager, signals a notice on the event bus and
                // closes this screen.
                BeaconManager.Companion.setUrlParseItem(item);
                LnbEventBus.INSTANCE.getNoticeEvents().onNext(Boolean.TRUE);
                this.finish();
                break;
            }
            case 20023: {
                if (value instanceof UrlParseItem) {
                    final UrlParseItem trackingItem = (UrlParseItem)value;
                    final String method = trackingItem.getMethod();
                    final JSONObject paramsObj = trackingItem.getParamsObj();
                    final String orderId = paramsObj.optString("af_order_id");
                    final String claimId = paramsObj.optString("claim_id");
                    Logger.info("APPS_FLYER_TAGGING", "eventName : " + method + ", params : " + paramsObj);
                    // af_refund needs both order and claim ids and af_purchase needs an order id
                    // before the server is asked; other event names go straight to AppsFlyer with
                    // the page's params.
                    if (method.equals("af_refund")) {
                        if (!orderId.isEmpty() && !claimId.isEmpty()) {
                            this.notifyRefund(method, orderId, claimId);
                        }
                    }
                    else if (method.equals("af_purchase")) {
                        if (!orderId.isEmpty()) {
                            this.notifyOrderComplete(method, orderId);
                        }
                    }
                    else {
                        AppsFlyerManager.INSTANCE.logEvent(method, paramsObj);
                    }
                }
                break;
            }
            case 20024: {
                Logger.print("\ud50c\ub798\uadf8 = " + this.isMarketingPopupShown());
                if (!this.isMarketingPopupShown()) {
                    final Intent historyIntent = new Intent(this, HistoryActivity.class);
                    historyIntent.putExtra("callByActionBar", true);
                    this.startActivity(historyIntent);
                    this.finish();
                    break;
                }
                this.pendingScreen = SubWebScreen.RECENT;
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        Logger.info(this.tag, "requestCode : " + n + " , resultCode : " + n2);
        if (this.callbackManager != null) {
            this.callbackManager.onActivityResult(n, n2, intent);
            return;
        }
        if (n == 10 && n2 == -1 && intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString("pay_result"))) {
            // UnionPay 결제 결과
            final String string = intent.getExtras().getString("pay_result");
            String sign = "";
            String tn = "";
            String certId = "";
            // Signed fields are read only for a "success" result that has result_data; any other
            // result sends empty sign, tn and cert_id.
            if ("success".equalsIgnoreCase(string) && intent.hasExtra("result_data")) {
                try {
                    final String string2 = intent.getExtras().getString("result_data");
                    final JSONObject jsonObject = new JSONObject(string2);
                    final HashMap signedData = this.parseSignedData(string2);
                    sign = jsonObject.getString("sign");
                    tn = (String)signedData.get("tn");
                    certId = (String)signedData.get("cert_id");
                }
                catch (JSONException ex) {
                    Logger.info(this.tag, "Exception = " + ex.toString());
                    certId = "";
                }
            }
            this.sendUnionPayResult(sign, string, tn, certId);
            return;
        }
        switch (n) {
            case 907: {
                AppUtils.setAppLanguage(this);
                this.showToast(Locale.getDefault().getLanguage());
                this.webLayout.hideBottomBar();
                if (n2 == -1) {
                    // After 500 ms and only if the screen still exists, the OCR string is sliced
                    // by position and sent to the page; the attempt is then logged as "Y" or "N".
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String s = "N";
                            if (!isFinishing() && webLayout != null) {
                                final StringBuilder sb = new StringBuilder();
                                final String stringExtra = intent.getStringExtra("OcrResult");
                                final String stringExtra2 = intent.getStringExtra("orgImagePath");
                                // The string is the two 44-character MRZ lines joined; more than
                                // 80 characters covers the highest index used below, 71.
                                if (stringExtra != null && stringExtra.length() > 80) {
                                    try {
                                        // MRZ 문자열에서 각 항목을 위치로 잘라낸다
                                        final String substring = stringExtra.substring(0, 2);
                                        final String substring2 = stringExtra.substring(2, 5);
                                        // Characters 5–43 hold the names: "DOE<<JOHN<PAUL<<<"
                                        // becomes "DOE  JOHN PAUL" after replace and trim, and the
                                        // split gives "DOE", "", "JOHN" and "PAUL". The first
                                        // token becomes the last name and the other non-empty
                                        // tokens are joined without spaces, giving "JOHNPAUL".
                                        final String[] split = stringExtra.substring(5, 44).replace("<", " ").trim().split(" ");
                                        String s2 = "";
                                        for (int i = 0; i < split.length; ++i) {
                                            if (!split[i].equals("")) {
                                                if (i == 0) {
                                                    s2 = split[i];
                                                }
                                                else {
                                                    sb.append(split[i]);
                                                }
                                            }
                                        }
                                        // Second-line fields by position: 44–52 the number with
                                        // filler "<" removed, 54–56 nationality, 57–62 birth date,
                                        // 64 sex and 65–70 expiry date.
                                        final String replace = stringExtra.substring(44, 53).replace("<", "");
                                        final String substring3 = stringExtra.substring(54, 57);
                                        final String substring4 = stringExtra.substring(57, 63);
                                        final String substring5 = stringExtra.substring(64, 65);
                                        final String substring6 = stringExtra.substring(65, 71);

                                        Logger.info(tag, "OCR_PASS : " + substring + " " + substring2 + " " + sb + " " + s2);
                                        Logger.info(tag, "OCR_PASS : " + replace + " " + substring3 + " " + substring4 + " " + substring5 + substring6);

                                        boolean b = true;
                                        // When isCacheEnabled, the parsed fields are also shown in
                                        // a one-button dialog before the reply is sent.
                                        if (AppConstants.isCacheEnabled) {
                                            final String message = "\uc5ec\uad8c\uc885\ub958 : " + substring
                                                    + " / \ubc1c\ud589\uad6d\uac00 : " + substring2 + " / \uc774\ub984 : " + sb
                                                    + " / \uc131 : " + s2 + " / \uc5ec\uad8c\ubc88\ud638 : " + replace
                                                    + " / \uad6d\uc801 : " + substring3 + " / \uc0dd\ub144\uc6d4\uc77c : " + substring4
                                                    + " / \uc131\ubcc4 : " + substring5 + " / \ub9cc\ub8cc\uc77c : " + substring6;
                                            final ConfirmDialog confirmDialog = new ConfirmDialog(SubWebActivity.this, 1);
                                            confirmDialog.setMessage(message);
                                            confirmDialog.setPositiveText(SubWebActivity.this.getResources().getString(StringRes.confirm));

                                            confirmDialog.setPositiveClickListener(v -> confirmDialog.dismiss());
                                            confirmDialog.show();
                                        }

                                        final JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("number", replace);
                                            // The image is read from orgImagePath and sent as
                                            // Base64 beside the parsed fields; nationality is sent
                                            // under both "sNationality" and "country".
                                            jsonObject.put("image", AppUtils.encodeImageFileToBase64(stringExtra2));
                                            jsonObject.put("lastName", s2);
                                            jsonObject.put("firstName", sb.toString().toString());
                                            jsonObject.put("expireDate", substring6);
                                            jsonObject.put("sNationality", substring3);
                                            jsonObject.put("birthDate", substring4);
                                            jsonObject.put("country", substring3);
                                            jsonObject.put("gender", substring5);
                                        }
                                        catch (JSONException e) {
                                            CrashReporter.reportException(e);
                                            b = false;
                                        }

                                        final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(b, jsonObject), callbackId);
                                        Logger.info(tag, callbackScript.toString().length() + ", OCR_Passport result :" + callbackScript.substring(0, callbackScript.indexOf("image") + 50));
                                        webLayout.setEvaluateJavascript(callbackScript);
                                        s = "Y";
                                    }
                                    catch (Exception ex) {
                                        final String callbackScript2 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), callbackId);
                                        Logger.info(tag, "OCR_Passport result_fail : " + callbackScript2);
                                        SubWebActivity.this.loadWebUrl(callbackScript2);
                                        s = "N";
                                    }
                                }
                            }
                            AnalyticsTracker.INSTANCE.logOcrTry(s, "\uc5ec\uad8c\uc778\uc2dd");
                        }
                    }, 500L);
                }
                else if (n2 == 9800) {
                    final JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("errorType", "timeout");
                    }
                    catch (JSONException e2) {
                        CrashReporter.reportException(e2);
                    }
                    final String callbackScript3 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, jsonObject2), this.callbackId);
                    Logger.info(this.tag, "OCR_Passport result_fail : " + callbackScript3);
                    this.loadWebUrl(callbackScript3);
                    AnalyticsTracker.INSTANCE.logOcrTry("N", "\uc5ec\uad8c\uc778\uc2dd");
                }
                else {
                    final JSONObject jsonObject3 = new JSONObject();
                    try {
                        jsonObject3.put("errorType", "close");
                    }
                    catch (JSONException e3) {
                        CrashReporter.reportException(e3);
                    }
                    final String callbackScript4 = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, jsonObject3), this.callbackId);
                    Logger.info(this.tag, "OCR_Passport cancel : " + callbackScript4);
                    this.loadWebUrl(callbackScript4);
                    AnalyticsTracker.INSTANCE.logOcrTry("N", "\uc5ec\uad8c\uc778\uc2dd");
                }
                break;
            }
            case 909: {
                AppUtils.setAppLanguage(this);
                this.showToast(Locale.getDefault().getLanguage());
                if (n2 == -1) {
                    // The worker thread only posts back through handler, so the encoding and the
                    // reply run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (webLayout == null) {
                                        return;
                                    }
                                    final JSONObject jsonObject = new JSONObject();
                                    boolean b;
                                    try {
                                        final String encodeImageFileToBase64 = AppUtils.encodeImageFileToBase64(intent.getStringExtra("orgImagePath"));
                                        jsonObject.put("image", encodeImageFileToBase64);
                                        jsonObject.put("imgSize", encodeImageFileToBase64.length());
                                        b = true;
                                    }
                                    catch (JSONException e) {
                                        CrashReporter.reportException(e);
                                        Logger.info(tag, "OCR_wedding result : error");
                                        b = false;
                                    }
                                    final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(b, jsonObject), callbackId);
                                    webLayout.setEvaluateJavascript(callbackScript);
                                }
                            });
                        }
                    }).start();
                }
                else {
                    final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(false, new JSONObject()), this.callbackId);
                    Logger.info(this.tag, "OCR_wedding cancel : " + callbackScript);
                    this.loadWebUrl(callbackScript);
                }
                break;
            }
            case 10006: {
                Logger.info("audio_test", "AUDIO_RECODE SubWebActivity");
                this.handleAudioRecordResult(n, n2, intent);
                break;
            }
            case 10011: {
                this.handleVoiceSearchResult(n, n2, intent);
                break;
            }
            case 10027: {
                // Builds and adds another web layout, registers the SMS receiver again and handles
                // the launch intent again.
                this.initWebView("");
                break;
            }
            case 10034: {
                this.onAction(10034);
                break;
            }
            case 10042: {
                this.webLayout.attachPresenter();
                break;
            }
            case 11013: {
                // On return from settings for request 11013 the permission is checked directly and
                // reported; 0 is PERMISSION_GRANTED.
                if (this.checkSelfPermission(this.permissionName) == 0) {
                    this.webLayout.onDetailChanged(n, true, this.permissionName, this.callbackId);
                }
                else if (this.webLayout != null) {
                    this.webLayout.onDetailChanged(n, false, this.permissionName, this.callbackId);
                }
                break;
            }
            case 9002: {
                // Result code 9004 from either scanner shows the scan-error alert; other results
                // are parsed, QR codes by handleScanResult and barcodes by handleBarcodeResult.
                if (n2 == 9004) {
                    this.showAlert(this.getResources().getString(StringRes.barcodeScanError));
                }
                else {
                    this.handleScanResult(n2, intent);
                }
                break;
            }
            case 9003: {
                if (n2 == 9004) {
                    this.showAlert(this.getResources().getString(StringRes.barcodeScanError));
                }
                else {
                    this.handleBarcodeResult(n2, intent);
                }
                break;
            }
            case 10016:
            // 10016 is the gallery chooser and 10017 the camera capture; handleCameraGalleryResult
            // tells them apart by whether a data URI is present.
            case 10017: {
                this.handleCameraGalleryResult(n, n2, intent);
                break;
            }
            case 11111:
            case 11112: {
                this.fileChooserHelper.onActivityResult(n, n2, intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Toasts only when AppConstants.isCacheEnabled is true; the language toasts in the OCR flow
     * rely on this.
     */
    public void showToast(String message) {
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for a permission according to PermissionHelper's status. Status 0 requests the
     * "granted" list. Status 1 requests the "denied" list when shouldShowPermissionRationale
     * allows it, otherwise shows the settings dialog. Status 2 requests the "should show
     * rationale" list unless isResultSetting is true. Results arrive in onRequestPermissionsResult
     * under requestCode.
     */
    public void checkPermission(final String permission, final int requestCode, final boolean isResultSetting) {
        Logger.info(this.tag, "checkedPermission permission : " + permission + ", requestCode : " + requestCode + ", isResultSetting : " + isResultSetting);
        final ExternalStoragePermCheckResult checkResult = PermissionHelper.Companion.checkPermission(this, permission);
        switch (checkResult.getStatus()) {
            case 0: {
                ActivityCompat.requestPermissions(this, (String[])checkResult.getGranted().toArray(new String[0]), requestCode);
                break;
            }
            case 1: {
                Logger.info(this.tag, "checkedPermission : \uad8c\ud55c \uc5c6\ub2e4. 22");
                if (this.shouldShowPermissionRationale(requestCode)) {
                    Logger.info(this.tag, "checkedPermission : \ucd5c\ucd08 \uc811\uc18d");
                    ActivityCompat.requestPermissions(this, (String[])checkResult.getDenied().toArray(new String[0]), requestCode);
                }
                else {
                    Logger.info(this.tag, "checkedPermission : \ub2e4\uc2dc \ubcf4\uc9c0 \uc54a\uae30 \uccb4\ud06c");
                    this.showPermissionDialog(requestCode, false);
                }
                break;
            }
            case 2: {
                Logger.info(this.tag, "checkedPermission : \uad8c\ud55c \uc5c6\ub2e4. 11");
                Logger.info(this.tag, "checkedPermission : \uac70\uc808\ub9cc.");
                if (!isResultSetting) {
                    ActivityCompat.requestPermissions(this, (String[])checkResult.getShouldShowRationale().toArray(new String[0]), requestCode);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Variant for onEvent 11013 requests, where the dialog uses getPermissionMessage text. Status
     * 0 counts as granted and only shows the settings dialog. The rationale check uses a fixed
     * code per permission: CAMERA 11001, WRITE_EXTERNAL_STORAGE 11004, RECORD_AUDIO 11009, any
     * other -1. The request itself uses the caller's requestCode.
     */
    public void requestPermissionWithRationale(final String permission, final int requestCode) {
        final ExternalStoragePermCheckResult checkResult = PermissionHelper.Companion.checkPermission(this, permission);
        boolean granted;
        if (checkResult.getStatus() == 0) {
            granted = true;
        }
        else {
            granted = false;
        }
        Logger.info(this.tag, "checkSelfPermission : " + granted);
        final String permissionMessage = this.getPermissionMessage(permission, granted);
        int permissionRequestCode = -1;
        switch (permission) {
            case "android.permission.CAMERA":
                permissionRequestCode = 11001;
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                permissionRequestCode = 11004;
                break;
            case "android.permission.RECORD_AUDIO":
                permissionRequestCode = 11009;
                break;
            default:
                break;
        }
        switch (checkResult.getStatus()) {
            case 0: {
                this.showPermissionRationale(requestCode, true, permissionMessage);
                break;
            }
            case 1: {
                Logger.info(this.tag, "checkedPermission : \uad8c\ud55c \uc5c6\ub2e4. 22");
                if (this.shouldShowPermissionRationale(permissionRequestCode)) {
                    Logger.info(this.tag, "checkedPermission : \ucd5c\ucd08 \uc811\uc18d");
                    ActivityCompat.requestPermissions(this, (String[])checkResult.getDenied().toArray(new String[0]), requestCode);
                }
                else {
                    Logger.info(this.tag, "checkedPermission : \ub2e4\uc2dc \ubcf4\uc9c0 \uc54a\uae30 \uccb4\ud06c");
                    this.showPermissionRationale(requestCode, true, permissionMessage);
                }
                break;
            }
            case 2: {
                Logger.info(this.tag, "checkedPermission : \uad8c\ud55c \uc5c6\ub2e4. 11");
                Logger.info(this.tag, "checkedPermission : \uac70\uc808\ub9cc.");
                ActivityCompat.requestPermissions(this, (String[])checkResult.getShouldShowRationale().toArray(new String[0]), requestCode);
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voiceSearch(final VoiceSearchKeyword voiceSearchKeyword) {
        this.sendVoiceResult(voiceSearchKeyword.keyword);
    }

    /**
     * Replies only when the scan returned contents. A non-QR format with non-empty text succeeds
     * as {"type": "barcode", "text": ...}; a QR code or empty text is sent as a failure with an
     * empty object.
     */
    protected void handleBarcodeResult(final int resultCode, final Intent intent) {
        final IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, intent);
        final JSONObject jsonObject = new JSONObject();
        if (scanResult.getContents() != null) {
            boolean success = false;
            if (!"QR_CODE".equalsIgnoreCase(scanResult.getFormatName()) && !TextUtils.isEmpty(scanResult.getContents())) {
                final String contents = scanResult.getContents();
                Logger.info(this.tag, "barcode : " + contents);
                try {
                    jsonObject.put("type", "barcode");
                    jsonObject.put("text", contents);
                    success = true;
                }
                catch (JSONException e) {
                    CrashReporter.reportException(e);
                }
            }
            final String callbackScript = AppUtils.buildCallbackScript(AppUtils.buildResultJson(success, jsonObject), this.callbackId);
            Logger.info(this.tag, "App -> Web : " + callbackScript);
            this.loadWebUrl(callbackScript);
        }
    }

    /**
     * Hooks the web layout calls for web chrome events; permission requests are only logged.
     */
    public class ChromeClientCallback
    {
        public void onPermissionRequest(PermissionRequest request) {
            Logger.info("ChromeClientCallback", "onPermissionRequest");
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams)
        {
            // Returning true tells the WebView that the app will deliver the file chooser result;
            // fileChooserHelper later calls valueCallback from its permission and activity-result
            // handlers.
            fileChooserHelper.start(SubWebActivity.this, valueCallback, fileChooserParams);
            return true;
        }
    }

    /**
     * Facebook login callback. Error and cancel send an empty failed result; success fetches the
     * user's id and email and sends them with the token.
     */
    private class FacebookLoginCallback implements FacebookCallback {
        @Override
        public void onError(final FacebookException ex) {
            sendLoginResult("", "", "", false, false);
        }

        public void onLoginResult(final LoginResult loginResult) {
            this.fetchFacebookProfile(loginResult.getAccessToken());
        }

        /**
         * Sends a Graph "me" request asking for fields id and email. If either field is absent,
         * getString throws, the exception is swallowed and no reply reaches the page.
         */
        public void fetchFacebookProfile(final AccessToken accessToken) {
            final GraphRequest graphRequestWithCallback = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(final JSONObject obj, final GraphResponse graphResponse) {
                    try {
                        final String userId = obj.getString("id");
                        final String email = obj.getString("email");
                        final String token = accessToken.getToken();
                        // keepPending true leaves kakaoLoginPending as it was.
                        sendLoginResult(userId, email, token, true, true);
                    }
                    catch (JSONException ex) {}
                }
            });
            final Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email");
            graphRequestWithCallback.setParameters(parameters);
            graphRequestWithCallback.executeAsync();
        }

        @Override
        public void onCancel() {
            sendLoginResult("", "", "", false, false);
        }

        @Override
        public void onSuccess(Object result) {
            // The SDK's generic callback delivers a LoginResult, which is cast and passed on.
            this.onLoginResult((LoginResult) result);
        }
    }
}
