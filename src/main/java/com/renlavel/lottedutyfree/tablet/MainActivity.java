/*
 * Hosts the app's main screen: a web page view (MainView) with a splash view laid over it, acting
 * as the native side of a page-to-app bridge. On create it fixes the language, clears session
 * cookies, builds both views, queues a version check whose JSON reply may refresh the splash image
 * or raise an update dialog, and loads either the base URL or a link carried by the launching
 * intent. Page requests arrive through onEvent, onEventWithData and onEventWithExtras as numeric
 * event codes; most store the page's callbackId, ask for a runtime permission and, on grant, start
 * a scanner, camera, gallery, recorder, speech or OCR activity. Results come back through
 * onRequestPermissionsResult and onActivityResult keyed by request code, and each handler answers
 * the page with a result JSON wrapped with callbackId into a script. Because callbackId is one
 * shared field, each new request overwrites it, so only the latest page call receives an answer.
 */
package com.renlavel.lottedutyfree.tablet;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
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
import android.util.Base64;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.search.popup.BaiduVoiceSearchDialog;
import com.renlavel.lottedutyfree.search.popup.VoiceSearchDialog;
import com.renlavel.lottedutyfree.tablet.download.MainView;
import com.renlavel.lottedutyfree.tablet.ui.SplashView;
import com.renlavel.lottedutyfree.tablet.ui.dialog.AppCloseDialog;
import app.ui.dialog.ConfirmDialog;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;
import com.renlavel.lottedutyfree.tablet.dialog.PushDialog;
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.zbar.SearchQRBarcodeActivity;
import com.torveto.lottepass.recogInviteActivity;
import com.torveto.lottepass.recogPassActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cvolley.http.Response;
import cvolley.http.error.HttpError;
import cvolley.http.listener.OnReceiveListener;
import cvolley.http.request.InputStreamRequest;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements WebViewCallback, OnReceiveListener, OnReturnCallbackListener {

    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate; the version-check JSON listener uses it to clear the
     * stored splash preference.
     */
    private Context appContext;
    /**
     * Holds at most one login receiver: startWeChatLogin unregisters any previous one before
     * registering, and the receiver unregisters itself after its first broadcast or in onDestroy.
     */
    public BroadcastReceiver wechatReceiver;
    /**
     * Created only at the end of setupAfterVersionCheck, so startWeChatLogin depends on setup
     * having run before a login event arrives.
     */
    private IWXAPI wxApi;

    /**
     * Found in checkVersionAndSetup; the web view is added first and the splash second, so the
     * splash draws on top until it is removed.
     */
    private RelativeLayout mainLayout = null;
    /**
     * Null until checkVersionAndSetup runs; loadUrl drops every call made before then, including
     * callback scripts.
     */
    private MainView webFragment = null;
    /**
     * Set to null once the splash is removed, so the null checks skip later splash work such as
     * error images or a late version reply.
     */
    private SplashView splashView = null;
    /**
     * Set to true by event 10014 and false by 10015; read only when storage permission 11007 is
     * granted, where true starts the passport OCR and false the wedding OCR.
     */
    private boolean useFrontCamera = true;

    /**
     * The page's callback id for the pending native request; every request handler overwrites it,
     * and every result handler reads it to address its answer.
     */
    private String callbackId = "";

    /**
     * Permission name from event 11013, read again when that request comes back from the
     * permission prompt or the settings screen.
     */
    private String permissionName = "";

    /**
     * Created with the activity on the main thread, so work posted to it from the worker thread in
     * the 909 result runs on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Chooses the branch taken after a microphone or location grant: true continues to speech
     * search, false leads to the audio file chooser.
     */
    private boolean voiceSearchPending;

    /**
     * These three helpers pass false for isIgnoreCheckPermissionResult, so a denied permission
     * either re-prompts or shows the settings dialog.
     */
    private void requestCameraPermission(int requestCode){
        requestPermission(Manifest.permission.CAMERA, requestCode, false);
    }

    private void requestRecordAudioPermission(int requestCode){
        requestPermission(Manifest.permission.RECORD_AUDIO, requestCode, false);
    }

    private void requestStoragePermission(int requestCode){
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, false);
    }

    /**
     * Handles a deep link carried in the intent's data string; it runs when the splash is removed
     * and again from onNewIntent.
     */
    private void handleIntentUrl(Intent intent){
        FileLogger.logErrorToFile(TAG, "fromWebToAppStart intent.getDataString() : " + intent.getDataString());
        // An intent without data, as in a normal launcher start, needs no routing.
        if (intent.getDataString() == null) return;

        // Both capitalisations of the call scheme are accepted, because the link may arrive with
        // either.
        if (intent.getDataString().indexOf("lotteDfs://call") > -1 || intent.getDataString().indexOf("lottedfs://call") > -1)
        {
            String url = intent.getDataString().replace("lotteDfs://call?", "").replace("lottedfs://call?", "");
            if (url.startsWith("http")) {
                // only the shop's own pages are loaded into the page view
                if (ServerUrls.isShopUrl(url)) {
                    loadUrl(url);
                }
            } else {

                // Anything that is not a URL is treated as a bridge call, parsed from the whole
                // data string rather than the stripped one.
                BridgeCall bridgeCall = new BridgeCall(intent.getDataString());

                if ("showQRReader".equals(bridgeCall.getMethodName())) {
                    // The QR reader path stores the callback, then asks for camera with 11002,
                    // whose grant opens the scanner.
                    callbackId = bridgeCall.getCallbackId();
                    requestCameraPermission(11002);
                } else if ("requestSpeechRecognition".equals(bridgeCall.getMethodName())) {
                    callbackId = bridgeCall.getCallbackId();
                    startVoiceSearch();
                } else if ("talkWindow".equals(bridgeCall.getMethodName())) {
                    // For talkWindow the callback id field itself carries the page URL to open.
                    if (ServerUrls.isShopUrl(bridgeCall.getCallbackId())) {
                        loadUrl(bridgeCall.getCallbackId());
                    }
                } else if ("loadURL".equals(bridgeCall.getMethodName())) {
                    // Stays empty when the call has no "url" parameter, because the JSONException
                    // is only logged.
                    String linkUrl = "";
                    try {
                         linkUrl = bridgeCall.getParams().getString("url");
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }
                    if (ServerUrls.isShopUrl(linkUrl)) {
                        loadUrl(linkUrl);
                    }
                }
            }
        } else if(intent.getDataString().startsWith(getString(R.string.kakao_scheme))){
            String linkUrl = "";
            try {
                // A parse failure is logged and leaves linkUrl empty.
                Uri uri = Uri.parse(intent.getDataString());
                linkUrl = uri.getQueryParameter("url");
            } catch (Exception ex) {
                CrashLogger.logException(ex);
            }
            FileLogger.logErrorToFile(TAG, "fromWebToAppStart linkUrl : " + linkUrl);
            if (ServerUrls.isShopUrl(linkUrl)) {
                loadUrl(linkUrl);
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null
     * for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        if (context == null)
            return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Opens this app's detail settings page with the given request code, so onActivityResult can
     * re-check a permission when the user returns.
     */
    private void openAppSettings(int requestCode){
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CrashLogger.logException(e);
            // Falls back to the general application list when the detail page has no handler.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), requestCode);
        }
    }

    private void startup(){
        checkVersionAndSetup();
    }

    /**
     * Registers the device for push, decides first-run state, routes to the start page and creates
     * the WeChat API object.
     */
    private void setupAfterVersionCheck(){

        TmsManager tmsManager = new TmsManager(MainActivity.this);

        String devId = AppUtils.getDeviceId(MainActivity.this);
        // The device id from AppUtils is the registration key for the push manager.
        tmsManager.registerDevice(devId);

        // A returning launch clears the three static flags and schedules a page reload after one
        // second.
        if (!isFirstRun()) {
            LotteApplication.isMaintenance = false;
            LotteApplication.networkReady = false;
            LotteApplication.firstRun = false;
            loadDelayedState("2");
        } else {
            // A first launch sets the flags to true; firstRun lets requestPermission prompt once
            // directly even when the platform offers no rationale.
            LotteApplication.isMaintenance = true;
            LotteApplication.networkReady = true;
            LotteApplication.firstRun = true;

            // Writing "false" here makes isFirstRun report false on every later launch.
            AppUtils.setPreference(MainActivity.this, "deviceinfo_isfirst", "false");
            // The first launch also shows a non-cancellable PushDialog.
            showSplashDialog();
        }

        String linkUrl = "";
        if (getIntent() != null) {
            String MSG_ID = getIntent().getStringExtra("MSG_ID");
            // A push-opened launch carries the message id, which is marked as read.
            if (MSG_ID != null) tmsManager.markMessageRead(MSG_ID);

            linkUrl = getIntent().getStringExtra("linkUrl");
            FileLogger.logErrorToFile(TAG, "LINK_URL : " + linkUrl);

            if (webFragment != null) {
                // Links shorter than five characters count as absent; for example an empty string,
                // or the four-character text "null", loads the base URL.
                if (linkUrl == null || linkUrl.length() < 5 ) {
                    FileLogger.logErrorToFile(TAG, "\uba54\uc778 \ud654\uba74\uc73c\ub85c \uac04\ub2e4.");
                    loadUrl(ServerUrls.getBaseUrl(this, true));
                } else {
                    FileLogger.logErrorToFile(TAG, linkUrl + " \ub85c \uac04\ub2e4");
                    loadUrl(linkUrl);
                }
            }
        } else {
            // Without an intent the base URL is loaded directly.
            loadUrl(ServerUrls.getBaseUrl(this, true));
        }

        FileLogger.logErrorToFile(TAG, "MainUrl : " + ServerUrls.getBaseUrl(this, true));

        wxApi = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Reads the app version, builds the web and splash views, queues the version request and then
     * runs setup without waiting for the reply.
     */
    private void checkVersionAndSetup(){

        String appVer = "";
        try {
            // On failure appVer stays empty and the request still goes out with an empty appVer
            // parameter.
            appVer = getPackageManager().getPackageInfo( getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The display width is handed to SplashView for its image layout.
        int layoutWidth = size.x;

        mainLayout = findViewById(R.id.main_layout);
        splashView = new SplashView(MainActivity.this, MainActivity.this, layoutWidth);

        webFragment = new MainView(MainActivity.this, MainActivity.this);

        mainLayout.addView(webFragment, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainLayout.addView(splashView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        String appURL;
        // With locationEnabled the URL comes from DefineUrl; otherwise it is assembled, for
        // example appVer "5.1.0" ends the URL with "getstMblAppVerApp?osSctCd=01&appVer=5.1.0".
        if (AppConfig.locationEnabled) {
            appURL = DefineUrl.getAppVerUrl(appVer);
        } else {
            appURL = (AppContextHolder.getServerUrl() != null ? AppContextHolder.getServerUrl() : "https://") + "m" + ServerUrls.getDomainSuffix() + "/kr/common/getstMblAppVerApp?osSctCd=01&appVer=" + appVer;
        }

        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Content-Type", "application/json");
        requestHeader.put("User-Agent", "android");

        // The reply arrives as bytes in onReceiveByteListener, which turns it into JSON for
        // onReceiveJsonListener; failures reach onReceiveErrorListener.
        LotteApplication.sHttpReqeustQueue.addRequestQueue(new InputStreamRequest(this, 0, appURL,
                onReceiveByteListener(), onReceiveErrorListener(), requestHeader));

        // Runs right after queuing, so the page starts loading while the version reply is still
        // pending and any update dialog appears over it later.
        setupAfterVersionCheck();
    }

    /**
     * Only a stored value equal to "false", ignoring case, means not first; a missing or other
     * value counts as a first run.
     */
    private boolean isFirstRun(){
        String IS_FIRST = AppUtils.getPreference(MainActivity.this, "deviceinfo_isfirst");
        if ("false".equalsIgnoreCase(IS_FIRST)) return false;

        return true;
    }

    /**
     * Reads a whole file into memory, sized by available(); returns null for an empty path, a
     * directory that does not exist, a zero size or a read error.
     */
    private byte[] readFileBytes(String filePath, String fileName){

        byte[] fileData = null;

        if (filePath!= null && filePath.length() > 0)
        {
            File FilePath = new File(filePath);
            if (FilePath.exists() && FilePath.isDirectory()) {

                // The name is appended directly, so filePath must end with a separator, as in
                // "/storage/x/" plus "a.m4a".
                String saveFileName = filePath + fileName;

                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(saveFileName);
                    int size = inputStream.available();
                    if (size > 0) {
                        fileData = new byte[size];
                        inputStream.read(fileData);
                    }
                } catch (FileNotFoundException e) {
                    CrashLogger.logException(e);
                } catch (IOException e) {
                    CrashLogger.logException(e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            CrashLogger.logException(e);
                        }
                    }
                }
            }
        }
        return fileData;
    }

    /**
     * On success it waits 500 ms, then sends the picked or recorded audio file to the page as
     * Base64 with its size, path and name.
     */
    private void handleAudioRecordResult(int requestCode, int resultCode, Intent intent){
        if( resultCode == Activity.RESULT_OK) {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Uri audioUri = intent.getData();
                    String filePath = null;

                    FileLogger.logErrorToFile("audio record uri", String.valueOf(audioUri));

                    // A missing or empty Uri answers the page with failure and stops.
                    if (audioUri == null || "".equals(audioUri.toString())) {
                        JSONObject dataJson = new JSONObject();
                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);
                        FileLogger.logErrorToFile("AUDIO_RECODE filePath error", evalString);
                        loadUrl(evalString);
                        return;
                    }

                    if(audioUri.toString().indexOf("/storage") >  -1) {
                        filePath = audioUri.toString().substring(audioUri.toString().indexOf("/storage"));
                    } else {
                        filePath = AppUtils.getPathFromUri(MainActivity.this, audioUri);
                    }

                    // The directory part, including the trailing slash, is stored as the last
                    // audio location.
                    AppUtils.setPreference(MainActivity.this, "deviceinfo_audio_local_path", filePath.substring(0, filePath.lastIndexOf("/") + 1));
                    FileLogger.logErrorToFile("local file Path", AppUtils.getPreference(MainActivity.this, "deviceinfo_audio_local_path"));

                    // Splits at the last slash; "/storage/x/a.m4a" yields name "a.m4a" and
                    // directory "/storage/x/", matching what readFileBytes expects.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    String dirString = filePath.substring(0, filePath.lastIndexOf("/") + 1);

                    byte[] fileData = readFileBytes(dirString, fileName);

                    if (fileData != null) {
                        // Base64.DEFAULT inserts line breaks into long output, and the page
                        // receives the text with them.
                        String file64Encoded = Base64.encodeToString(fileData, Base64.DEFAULT);

                        JSONObject dataJson = new JSONObject();
                        boolean success = false;
                        try {
                            // fileSize is the byte length on disk, sent as a string.
                            dataJson.put("fileSize", "" + new File(filePath).length());
                            dataJson.put("fullPath", filePath);
                            dataJson.put("fileData", file64Encoded);
                            dataJson.put("fileName", fileName);
                            success = true;
                        } catch (JSONException ex) {
                            CrashLogger.logException(ex);
                        }
                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                        FileLogger.logErrorToFile("AUDIO_RECODE result", evalString);
                        loadUrl(evalString);
                    } else {
                        // A file that could not be read answers with failure and an empty data
                        // object.
                        JSONObject dataJson = new JSONObject();
                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);
                        FileLogger.logErrorToFile("AUDIO_RECODE result", evalString);
                        loadUrl(evalString);
                    }
                }
            }, 500);

        } else {
            // A cancelled or failed pick answers with failure at once, without the delay.
            JSONObject dataJson = new JSONObject();
            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);
            FileLogger.logErrorToFile("AUDIO_RECODE cancel", evalString);
            loadUrl(evalString);
        }
    }

    /**
     * Answers the page's camera or gallery request (request codes 10016 and 10017) with a Base64
     * image, its name and its size.
     */
    private void handleCameraGalleryResult(final int requestCode, final int resultCode, final Intent intent){
        // A null intent, as when the user backs out, is reported as failure before the result code
        // is checked.
        if (intent == null) {
            JSONObject dataJson = new JSONObject();
            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);

            FileLogger.logErrorToFile(TAG, "WEBVIEW_CAMERA_GALLERY cancel : " + evalString);
            loadUrl(evalString);
            return;
        }

        if( resultCode == Activity.RESULT_OK) {

            // The 500 ms delay runs the work later on the main thread; success answers go through
            // setEvaluateJavascript, while failures go through loadUrl.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Uri pictureUri = intent.getData();
                    JSONObject dataJson = new JSONObject();

                    if (pictureUri == null) {
                        // A camera capture returns a thumbnail bitmap instead of a Uri
                        Bitmap captureImage = (Bitmap) intent.getExtras().get("data");
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The thumbnail is compressed to JPEG at quality 80 before encoding.
                        captureImage.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        byte[] imageBytes = byteArrayOutputStream.toByteArray();

                        if ( imageBytes == null ) {
                            dataJson = new JSONObject();
                            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);
                            FileLogger.logErrorToFile(TAG, evalString.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + evalString.substring(0, evalString.indexOf("image") + 50));
                            webFragment.setEvaluateJavascript(evalString);
                            return;
                        }

                        String image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                        boolean success = false;
                        try {
                            FileLogger.logErrorToFile(TAG, "photo_" + new Date().getTime() + ".jpg");

                            // Camera thumbnails have no file, so the name is built from the
                            // current time in milliseconds.
                            dataJson.put("imgName", "photo_" + new Date().getTime() + ".jpg");
                            // imgSize counts Base64 characters, not bytes; a 3000-byte JPEG gives
                            // 4000 characters plus the line breaks Base64.DEFAULT adds.
                            dataJson.put("imgSize", ""+image.length());
                            dataJson.put("image", image);

                            success = true;
                        } catch (JSONException e) {
                            CrashLogger.logException(e);
                        }

                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);

                        FileLogger.logErrorToFile(TAG, evalString.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + evalString.substring(0, evalString.indexOf("image") + 50));

                        webFragment.setEvaluateJavascript(evalString);
                    } else {

                        String filePath = null;

                        FileLogger.logErrorToFile(TAG, pictureUri.toString());

                        try {
                            // The path serves only to name the image; any exception, or a null or
                            // empty result, falls back to "temp/photo_<millis>.jpg".
                            filePath = AppUtils.getImagePath(MainActivity.this, pictureUri);
                        } catch (Exception ex) {
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }

                        if (filePath == null || "".equals(filePath)) {
                            filePath = "temp/photo_" + new Date().getTime() + ".jpg";
                        }

                        boolean success = false;
                        try {
                            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                            // The image data is read from the Uri itself, so the fallback name
                            // does not affect what is sent.
                            String image = AppUtils.encodeImageToBase64(MainActivity.this, pictureUri);

                            dataJson.put("imgName", fileName);
                            dataJson.put("imgSize", ""+image.length());
                            dataJson.put("image", image);

                            success = true;
                        } catch (JSONException e) {
                            // Any failure leaves success false, but fields already put into
                            // dataJson are still sent with it.
                            CrashLogger.logException(e);
                        } catch (Exception e) {
                            CrashLogger.logException(e);
                        }

                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                        FileLogger.logErrorToFile(TAG, evalString.toString().length() + ", WEBVIEW_CAMERA_GALLERY result : " + evalString.substring(0, evalString.indexOf("image") + 50));

                        webFragment.setEvaluateJavascript(evalString);
                    }
                }
            }, 500);

        } else {
            // A non-OK result with an intent also answers with failure.
            JSONObject dataJson = new JSONObject();
            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);

            FileLogger.logErrorToFile(TAG, "WEBVIEW_CAMERA_GALLERY cancel : " + evalString);
            loadUrl(evalString);
        }
    }

    /**
     * Answers the page's code reader call; a typed code arrives with "bar_input" set, a scanned
     * one under "SCAN_RESULT".
     */
    private void handleScanResult(int requestCode, int resultCode, final Intent intent){
        if( resultCode == Activity.RESULT_OK) {
            String qrString;
            JSONObject dataJson;
            if(intent.getBooleanExtra("bar_input", false)) {
                qrString = intent.getStringExtra("bar_value");
                sendBarcodeResult(qrString);
            } else {
                // A scan result without text returns without sending anything to the page.
                if ((qrString = intent.getStringExtra("SCAN_RESULT")) != null) {
                    int formatType = intent.getIntExtra("SCAN_RESULT_FORMAT", 0);
                    // Format 64 is reported to the page as "qrcode"; every other format is sent
                    // through sendBarcodeResult as "barcode".
                    if (formatType == 64) {
                        Uri uri = Uri.parse(qrString);
                        uri.getScheme();

                        dataJson = new JSONObject();
                        boolean success = false;
                        try {
                            dataJson.put("type", "qrcode");
                            // The text goes through Uri.parse and back, so the page receives the
                            // scanned string as Uri.toString returns it.
                            dataJson.put("text", uri.toString());
                            success = true;
                        } catch (JSONException e) {
                            CrashLogger.logException(e);
                        }

                        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                        FileLogger.logErrorToFile(TAG, "QRCODE result : " + evalString);

                        loadUrl(evalString);

                    } else {
                        Uri uri = Uri.parse(qrString);
                        sendBarcodeResult(uri.toString());
                    }
                } else {
                    return;
                }
            }
        } else {
            // Cancelling the scanner answers with failure.
            JSONObject dataJson = new JSONObject();
            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);

            FileLogger.logErrorToFile(TAG, "qrcode cancel : " + evalString);
            loadUrl(evalString);
        }
    }

    /** Answers the page's code reader call with a barcode, scanned or typed in. */
    private void sendBarcodeResult(String text) {
        JSONObject dataJson = new JSONObject();
        boolean success = false;
        try {
            dataJson.put("type", "barcode");
            dataJson.put("text", text);
            success = true;
        } catch (JSONException e) {
            CrashLogger.logException(e);
        }

        // Same result shape as the QR answer; only the "type" value differs.
        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
        FileLogger.logErrorToFile(TAG, "barcode result : " + evalString);

        loadUrl(evalString);
    }

    /**
     * Sends the first speech recognition match to the page; an OK result with a null intent sends
     * nothing.
     */
    private void handleVoiceSearchResult(int requestCode, int resultCode, final Intent intent){
        JSONObject dataJson;
        if( resultCode == Activity.RESULT_OK)
        {
            if (intent != null) {
                ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String[] mText = new String[matches.size()];
                matches.toArray(mText);

                dataJson = new JSONObject();
                boolean success = false;
                try {
                    // Only the first candidate is used, the one the recognizer ranks highest.
                    dataJson.put("text", ""+matches.get(0).toString());
                    success = true;
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                }

                String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                FileLogger.logErrorToFile(TAG, "VOICE_SEARCH result : " + evalString);
                loadUrl(evalString);
            }
        }
        else
        {
            // A cancelled recognition answers with failure; only the result JSON is logged, not
            // the script.
            dataJson = new JSONObject();
            dataJson = AppUtils.makeResultJson(false, dataJson);

            String evalString = AppUtils.makeCallbackScript(dataJson, callbackId);
            FileLogger.logErrorToFile(TAG, "VOICE_SEARCH cancel :" + dataJson.toString());
            loadUrl(evalString);
        }
    }

    /**
     * Answers the pending speech request with text delivered through event 20009, in the same
     * shape as handleVoiceSearchResult.
     */
    private void sendVoiceText(String voiceText){
        JSONObject dataJson = new JSONObject();
        boolean success = false;
        try {
            dataJson.put("text", voiceText);
            success = true;
        } catch (JSONException e) {
            CrashLogger.logException(e);
        }

        String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
        FileLogger.logErrorToFile(TAG, "VOICE_SEARCH result : " + evalString);

        loadUrl(evalString);
    }

    /**
     * Hands both page URLs and callback scripts to MainView.setLoadUrl; before the web view exists
     * the call is dropped.
     */
    private void loadUrl(String webUrl)
    {
        if (webFragment != null) {
            webFragment.setLoadUrl(webUrl);
        }
    }

    /**
     * Skipped when the activity is finishing; otherwise the page is reloaded after 1000 ms. It is
     * called from setup on a returning launch and from event 10038.
     */
    private void loadDelayedState(final String url){
        if (!isFinishing())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A returning launch ("2") reloads the page once the web view has settled.
                    if (webFragment != null) {
                        webFragment.mainWebView.reload();
                    }
                }
            }, 1000);
    }

    private void startWeddingOcr(){

        // showToast displays the language code only when locationEnabled is set.
        showToast(Locale.getDefault().getLanguage());

        // Starts the invitation-card OCR screen with request code 909 and an empty focus message;
        // its image comes back in onActivityResult.
        Intent intent =  new Intent(getApplicationContext(), recogInviteActivity.class);
        intent.putExtra("Title", getResources().getString(R.string.ocr_wedding_txt));
        intent.putExtra("FocusMessage", "");
        startActivityForResult(intent, 909);
    }

    /**
     * Shown only on the first launch, and not cancellable, so the user must act on it.
     */
    private void showSplashDialog(){
        PushDialog dialog = new PushDialog(this, this);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startPassportOcr(){
        showToast(Locale.getDefault().getLanguage());

        // Starts passport OCR with a 60 timeout extra and request code 907; onActivityResult
        // reports result code 9800 as a timeout.
        Intent intent =  new Intent(getApplicationContext(), recogPassActivity.class);
        intent.putExtra("TimeOut", 60);
        intent.putExtra("Title", getResources().getString(R.string.ocr_passport_txt));
        startActivityForResult(intent, 907);
    }

    /**
     * Chooses the settings-dialog message from the request code; codes not listed, such as 11011,
     * leave the message empty.
     */
    private void showPermissionDialog(final int requestCode, final boolean isForceSetting) {
        FileLogger.logErrorToFile(TAG,"requestCode : " + requestCode);
        final String messsage;
        String permissionMessage = "";

        // Camera codes: 11001 capture, 11002 QR reader, 11006 OCR, plus 10017.
        if (requestCode == 11001
                || requestCode == 11002
                || requestCode == 11006
                || requestCode == 10017) {
            permissionMessage = getResources().getString(R.string.permission_camera_msg_agree);
        } else if (requestCode == 11009){
            permissionMessage  = getResources().getString(R.string.permission_mic_msg_agree);
        } else if (requestCode == 11004
                || requestCode == 11010
                || requestCode == 11007
                || requestCode == 11015
                || requestCode == 11016) {
            permissionMessage = getResources().getString(R.string.permission_storage_msg_agree);
        } else if (requestCode == 11005) {
            permissionMessage = getResources().getString(R.string.permission_location_msg_agree);
        } else if (requestCode == 11014) {
            permissionMessage = getResources().getString(R.string.permission_camera_storage_msg_agree);
        }

        messsage = permissionMessage;

        showPermissionSettingsDialog(requestCode, isForceSetting, messsage);
    }

    /**
     * Confirming opens the app's settings with the same request code, so returning can be handled
     * in onActivityResult; cancelling does nothing.
     */
    private void showPermissionSettingsDialog(final int requestCode, final boolean isForceSetting, String messsage){
        ConfirmDialog dialog = new ConfirmDialog(this, messsage,
                getResources().getString(R.string.setting), new DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                openAppSettings(requestCode);
            }
        });
        dialog.setNegativeText(getResources().getString(R.string.cancel));
        dialog.show();
    }

    /**
     * The scanner result returns under 9001 to handleScanResult; the screen slides in from the
     * bottom.
     */
    private void openQrScanner() {
        startActivityForResult(new Intent(MainActivity.this, SearchQRBarcodeActivity.class), 9001);
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
    }

    /**
     * Offers an audio file picker with the sound recorder as an extra choice; the result returns
     * under 10006 to handleAudioRecordResult.
     */
    private void openAudioChooser(){
        Intent audioIntent = new Intent();
        audioIntent.setType("audio/*");
        audioIntent.setAction(Intent.ACTION_GET_CONTENT);

        Intent recordIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, audioIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.select_voice));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { recordIntent });

        startActivityForResult(chooserIntent, 10006);
    }

    /**
     * Clears voiceSearchPending, then opens a speech dialog if any activity handles speech
     * recognition, or answers the page with failure if none does.
     */
    private void startVoiceSearch(){
        voiceSearchPending = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {
            FileLogger.logErrorToFile(TAG, "\uc74c\uc131\uac80\uc0c9 \uc9c0\uc6d0\ud55c\ub2e4.");
            // For the "zh" language the Baidu dialog is used; every other language gets
            // VoiceSearchDialog with the language code.
            if ("zh".equalsIgnoreCase(LotteApplication.language)) {
                BaiduVoiceSearchDialog dialog = new BaiduVoiceSearchDialog(MainActivity.this, MainActivity.this);
                dialog.show();
            } else {
                VoiceSearchDialog dialog = new VoiceSearchDialog(MainActivity.this, MainActivity.this, LotteApplication.language);
                dialog.show();
            }
        } else {
            FileLogger.logErrorToFile(TAG, "\uc74c\uc131\uac80\uc0c9 \uc9c0\uc6d0\uc548\ud55c\ub2e4.");
            // The "unsupported" toast appears only when locationEnabled is set; the page is told
            // about the failure either way.
            if (AppConfig.locationEnabled) {
                Toast.makeText(MainActivity.this, "\uc9c0\uc6d0\uc54a\ud55c\ub2e4.", Toast.LENGTH_SHORT).show();
            }

            JSONObject dataJson = new JSONObject();
            String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(false, dataJson), callbackId);
            FileLogger.logErrorToFile(TAG, "VOICE_SEARCH cancel :" + evalString.toString());
            loadUrl(evalString);
        }
    }

    /**
     * On API 28 and later, a process other than the main one (its name differs from the package
     * name) gets its own WebView data directory suffix, because the platform refuses one data
     * directory shared by several processes.
     */
    private void setWebViewDataSuffix(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            if(!getPackageName().equals(processName)) {
                // This must run before any WebView is created, which is why onCreate calls it
                // before startup builds MainView.
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    /**
     * Below API 23 the permission is requested directly. On 23 and later a granted permission is
     * requested again, so onRequestPermissionsResult stays the single continuation point. A denial
     * with a rationale re-prompts. A denial without one prompts once on the first run and
     * otherwise shows the settings dialog.
     */
    public void requestPermission(final String permission, final int requestCode,
                                  final boolean isIgnoreCheckPermissionResult) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission)
                    == PackageManager.PERMISSION_DENIED) {

                FileLogger.logErrorToFile(TAG,"checkedPermission : \uad8c\ud55c \uc5c6\ub2e4.");

                if (shouldShowRequestPermissionRationale(permission)) {
                    FileLogger.logErrorToFile(TAG,"checkedPermission : \uac70\uc808\ub9cc.");

                    // With isIgnoreCheckPermissionResult true, a denied permission is neither
                    // re-requested nor explained.
                    if (!isIgnoreCheckPermissionResult)
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
                } else {

                    // Without a rationale, the first-run flag allows one direct prompt and is then
                    // cleared, so a later denial goes to the settings dialog.
                    if (LotteApplication.firstRun) {
                        FileLogger.logErrorToFile(TAG,"checkedPermission : \ucd5c\ucd08 \uc811\uc18d");
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
                        LotteApplication.firstRun = false;
                    } else {
                        // For example, after "don't ask again", rationale is false and firstRun is
                        // false, so the user is sent to the settings dialog.
                        FileLogger.logErrorToFile(TAG,"checkedPermission : \ub2e4\uc2dc \ubcf4\uc9c0 \uc54a\uae30 \uccb4\ud06c");
                        if (!isIgnoreCheckPermissionResult)
                            showPermissionDialog(requestCode, false);
                    }
                }
            } else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
            }
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Used for event 11013 on API 23 and later: a denied permission is requested again, while a
     * granted one shows the settings dialog with a message chosen by permission type.
     */
    public void checkPermissionResult(String permission, int requestCode) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean checkResult = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

            String content = "";
            if (Manifest.permission.CAMERA.equals(permission)) {
                if (checkResult)
                    content = getResources().getString(R.string.permission_camera_msg_disagree);
                else
                    content = getResources().getString(R.string.permission_camera_msg_agree);
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                if (checkResult)
                    content = getResources().getString(R.string.permission_mic_msg_disagree);
                else
                    content = getResources().getString(R.string.permission_mic_msg_agree);
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {

                if (checkResult)
                    content = getResources().getString(R.string.permission_storage_msg_disagree);
                else
                    content = getResources().getString(R.string.permission_storage_msg_agree);
            }

            FileLogger.logErrorToFile(TAG, "checkSelfPermission : " + (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED));
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {

                FileLogger.logErrorToFile(TAG, "checkedPermission : \uad8c\ud55c \uc5c6\ub2e4. : " + shouldShowRequestPermissionRationale(permission));

                if (shouldShowRequestPermissionRationale(permission)) {
                    FileLogger.logErrorToFile(TAG, "checkedPermission : \uac70\uc808\ub9cc.");
                } else {
                    // On the first-run path the flag is cleared here as in requestPermission.
                    if (LotteApplication.firstRun) {
                        FileLogger.logErrorToFile(TAG, "checkedPermission : \ucd5c\ucd08 \uc811\uc18d");
                        LotteApplication.firstRun = false;
                    } else {
                        FileLogger.logErrorToFile(TAG, "checkedPermission : \ub2e4\uc2dc \ubcf4\uc9c0 \uc54a\uae30 \uccb4\ud06c");
                    }
                }

                // The answer returns to onRequestPermissionsResult under the caller's request
                // code.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
            } else {
                showPermissionSettingsDialog(requestCode, true, content);
            }
        }
    }

    /**
     * Resets the override to the base context's current configuration, keeping only its uiMode; an
     * override carrying another locale or font scale has those values replaced.
     */
    @Override
    public void applyOverrideConfiguration( Configuration overrideConfiguration ) {
        if( overrideConfiguration != null ) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo( getBaseContext().getResources().getConfiguration() );
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration( overrideConfiguration );
    }

    /**
     * Handles bridge events that carry one value, usually the page's callback id or a URL; each
     * case either acts at once or starts a permission chain.
     */
    @Override
    public void onEventWithData(int eventCode, Object data) {
        switch(eventCode) {
            // Sent when the splash or the main page finishes; either one removes the splash,
            // except while a forced update is pending.
            case 10001:
                if ("SplashView".equals(data.toString())) {

                    if (LotteApplication.isUpdating) {
                        return;
                    }

                    FileLogger.logErrorToFile(TAG, "SPLASH_CLOSE : SplashView");
                    if (splashView != null) {
                        splashView.setVisibility(View.GONE);
                        mainLayout.removeView(splashView);
                        splashView = null;

                        // The deep link is handled only once, because splashView is null after the
                        // first removal.
                        handleIntentUrl(getIntent());
                    }
                } else if ("MainView".equals(data.toString())) {

                    if (LotteApplication.isUpdating) {
                        return;
                    }

                    FileLogger.logErrorToFile(TAG, "SPLASH_CLOSE MainLoading end : " + AppUtils.formatTime(System.currentTimeMillis()));
                    FileLogger.logErrorToFile(TAG, "SPLASH_CLOSE : MainView");
                    if (splashView != null) {
                        splashView.setVisibility(View.GONE);
                        mainLayout.removeView(splashView);
                        splashView = null;

                        handleIntentUrl(getIntent());
                    }
                }
                break;
            case 9999:
                // Opens the market search for the package name passed as data.
                Uri marketUri = Uri.parse("market://search?q=pname:" + data.toString());
                startActivity(new Intent(Intent.ACTION_VIEW, marketUri));

                break;
            case 10035:
                // -1 asks for no result.
                startActivityIfNeeded((Intent)data, -1);
                break;
            case 10021:
                callbackId = data.toString();
                requestCameraPermission(11002);
                break;

            case 10026:
                // Opens the URI with any matching app; if none exists the DefineUrl.URL_ISP page
                // is opened instead.
                final Uri uri = Uri.parse(data.toString());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(it, 10026);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DefineUrl.URL_ISP)));
                }
                break;

            case 10015:
                // OCR chain: camera 11006, then storage 11007, then the OCR chosen by
                // useFrontCamera.
                useFrontCamera = false;
                callbackId = data.toString();
                requestCameraPermission(11006);
                break;
            case 10006:
                voiceSearchPending = false;
                callbackId = data.toString();
                // Audio chain: microphone 11009, and with voiceSearchPending false the grant
                // continues to storage 11016 and the audio chooser.
                requestRecordAudioPermission(11009);
                break;
            case 10016:
                callbackId = data.toString();
                // Gallery chain: storage 11010 opens the image picker, whose result returns under
                // 10016.
                requestStoragePermission(11010);
                break;
            case 10017:
                callbackId = data.toString();
                // Camera chain: 11001 opens image capture, whose result returns under 10017.
                requestCameraPermission(11001);
                break;
            case 10011:
                voiceSearchPending = true;
                callbackId = data.toString();
                startVoiceSearch();
                break;
            case 10007:

                // Data is a URI whose query carries "permission" and "request"; a missing or
                // non-numeric request value makes Integer.parseInt throw.
                Uri retUri = Uri.parse(data.toString());
                String permission = retUri.getQueryParameter("permission");
                String request = retUri.getQueryParameter("request");

                requestPermission(permission, Integer.parseInt(request), false);
                break;
            case 10031:
                try {
                    Uri wechatUri = Uri.parse(data.toString());
                    // Only "weixin" URIs are opened; when no app handles one, an alert dialog is
                    // shown.
                    if ("weixin".equals(wechatUri.getScheme())) {
                        Intent wechatIntent = new Intent(Intent.ACTION_VIEW, wechatUri);
                        startActivityForResult(wechatIntent, 1);
                    }

                } catch (ActivityNotFoundException e) {
                    new ConfirmDialog(this, getResources().getString(R.string.alert_wechat_message)
                            , getResources().getString(R.string.alert_confirm), new DialogListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
                break;

            case 10014:
                useFrontCamera = true;
                callbackId = data.toString();
                requestCameraPermission(11006);
                break;

            case 10032:
                callbackId = data.toString();
                // Camera 11014, then storage 11015, leads to a chooser offering both gallery and
                // camera, returning under 10016.
                requestCameraPermission(11014);
                break;
            case 10025:
                callbackId = data.toString();
                startWeChatLogin();
                break;
            case 10005:
                // With data, 10005 loads the URL; without data, onEvent's 10005 closes the
                // activity.
                loadUrl(data.toString());
                // After 500 ms the action bar flag is cleared and the bottom bar call is made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webFragment.actionbarHidden = false;
                        webFragment.showBottomBar(false);
                    }
                }, 500);
                break;
            case 20009:
                sendVoiceText((String)data);
                break;

        }
    }

    @Override
    public AssetManager getAssets() {
        // Asset lookups go through getResources, so they use the same Resources as the rest of the
        // activity.
        return getResources().getAssets();
    }

    @Override
    public Response.ErrorListener onReceiveErrorListener() {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse( HttpError error )
            {
                // A failed version check only changes the splash image when the splash is still
                // present.
                FileLogger.logErrorToFile(TAG, "onReceiveErrorListener " + error.toString());
                if (splashView != null) {
                    splashView.loadDefaultImage();
                }
            }
        };
    }

    /** The version check answers as bytes; they are read as the JSON the JSON listener handles. */
    @Override
    public Response.Listener<byte[]> onReceiveByteListener()
    {
        return new Response.Listener<byte[]>()
        {
            @Override
            public void onResponse( final byte[] body )
            {
                try {
                    // The bytes are decoded as UTF-8; any failure, including invalid JSON, is
                    // wrapped in an HttpError and passed to the error listener.
                    onReceiveJsonListener().onResponse(new JSONObject(new String(body, "UTF-8")));
                } catch (Exception e) {
                    onReceiveErrorListener().onErrorResponse(new HttpError(e));
                }
            }
        };
    }

    /**
     * Both callback interfaces forward to the same dispatchers, so an event code means the same
     * thing from either source.
     */
    @Override
    public void onReturnEmptyData(int code) {
        onEvent(code);
    }

    @Override
    public void onReturnData(int code, Object obj) {
        onEventWithData(code, obj);
    }

    @Override
    public void onReturnData(int code, Object obj1, Object obj2, Object obj3) {
        onEventWithExtras(code, obj1, obj2, obj3);
    }

    @Override
    public Response.Listener<String> onReceiveStringListener()
    {
        return new Response.Listener<String>()
        {
            @Override
            public void onResponse( final String response )
            {
                // String replies are only logged.
                FileLogger.logErrorToFile(TAG, "onReceiveStringListener " + response);
            }
        };
    }

    /**
     * Reads the version reply's stMblAppVerInfo: the splash change time decides whether the splash
     * image is refreshed or reset, and applyYn and updTpYn decide the update dialog.
     */
    @Override
    public Response.Listener<JSONObject> onReceiveJsonListener()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse( final JSONObject jsonResponse )
            {
                FileLogger.logErrorToFile(TAG, "onReceiveJsonListener " + jsonResponse.toString());

                try
                {
                    // A missing object, updTpYn or applyYn raises a JSONException, which is
                    // logged, so no splash or update work is done.
                    JSONObject verInfo = jsonResponse.getJSONObject("stMblAppVerInfo");
                    final String updateType = verInfo.getString("updTpYn");
                    final String applyYn = verInfo.getString("applyYn");
                    String splashChgTime = "";

                    try {
                        if(verInfo.has("splashChgTime"))
                            splashChgTime = verInfo.getString("splashChgTime");
                    } catch (Exception ex) {

                    }

                    // A literal "null" from the server is treated as no change time.
                    if ("null".equals(splashChgTime))
                        splashChgTime = "";

                    if (splashChgTime != null && !splashChgTime.equals("")) {
                        if (splashView != null) {
                            splashView.checkSplashDate(splashChgTime);
                        }
                    } else {
                        if (splashView != null) {
                            // Without a change time, the stored splash entry and image are cleared
                            // and the default image is shown.
                            AppUtils.setPreference(appContext, "deviceinfo_splash", "");
                            splashView.deleteSplashImage();
                            splashView.loadDefaultImage();
                        }
                    }

                    FileLogger.logErrorToFile(TAG, "onReceiveJsonListener updTpYn : " + updateType + " ,applyYn : " + applyYn + ", splashChgTime : " + splashChgTime);

                    // applyYn "Y" shows the update dialog; with updTpYn "Y" as well, isUpdating
                    // blocks splash removal and confirming ends the process. For example, applyYn
                    // "Y" with updTpYn "N" shows the dialog, but confirming does nothing here and
                    // the splash still closes.
                    if ("Y".equalsIgnoreCase(applyYn)) {

                        if("Y".equalsIgnoreCase(updateType)) {
                            LotteApplication.isUpdating = true;
                        }

                        final NewUpdateDialog dialog = new NewUpdateDialog(MainActivity.this, new DialogListener() {
                            @Override
                            public void onConfirm() {
                                if ("Y".equalsIgnoreCase(updateType)) {
                                    moveTaskToBack(true);
                                    finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                }
            }
        };
    }

    /**
     * Shows the given text only when AppConfig.locationEnabled is set; otherwise it does nothing.
     */
    public void showToast(String language) {

        if (AppConfig.locationEnabled) {
            Toast.makeText(MainActivity.this, language, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEventWithExtras(int eventCode, Object data1, Object data2, Object data3) {
        // Only 11013 is handled: data1 is the callback id, data2 the permission name, and both are
        // kept for the result handlers.
        if(eventCode == 11013)
        {
            callbackId = data1.toString();
            permissionName = data2.toString();

            FileLogger.logErrorToFile(TAG, "mCallbackId : " + callbackId + " ,mPermission : " + permissionName);
            checkPermissionResult(data2.toString(), 11013);
        }
    }

    /**
     * Exceptions from unregistering are logged, and the field is nulled, so repeated calls do
     * nothing.
     */
    private void unregisterWechatReceiver(){
        if (wechatReceiver != null) {
            try {
                unregisterReceiver(wechatReceiver);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
            wechatReceiver = null;
        }
    }

    /**
     * If the WeChat package is installed, registers a one-shot receiver for the login action, then
     * sends an authorisation request through wxApi; otherwise opens the market page.
     */
    public void startWeChatLogin(){

        boolean isWeChatInstalled = AppUtils.isAppInstalled(MainActivity.this, "com.tencent.mm");

        if (isWeChatInstalled) {

            // Dropping any earlier receiver first keeps a repeated login from leaving two
            // receivers registered.
            unregisterWechatReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.renlavel.lottedutyfree.action.WEIXINLOGIN");
            wechatReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    FileLogger.logErrorToFile("333", "333");

                    // The broadcast carries the access token and open id, sent to the page as
                    // "token" and "id".
                    String wxAccessToken = intent.getStringExtra("access_token");
                    String wxUserId = intent.getStringExtra("openid");

                    JSONObject dataJson = new JSONObject();
                    boolean success = false;
                    try {
                        dataJson.put("token", wxAccessToken);
                        dataJson.put("id", wxUserId);
                        success = true;
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }

                    String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                    FileLogger.logErrorToFile("WeChat login result", "success : " + success);
                    webFragment.setEvaluateJavascript(evalString);

                    // The receiver removes itself after the first result, so each login request
                    // yields one answer.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unregisterWechatReceiver();
                        }
                    });
                }
            };

            // Registered as not exported, so only broadcasts from inside this app reach it.
            ContextCompat.registerReceiver(this, wechatReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user-info authorisation scope.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        } else {
            // Without the app installed, the market page from DefineUrl is opened instead.
            Uri marketUri = Uri.parse(DefineUrl.MAKET_URL_WECHEAT);
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        }

    }

    /**
     * Routes each activity result by request code; unlisted codes are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FileLogger.logErrorToFile(TAG,"requestCode : " + requestCode + " , resultCode : " + resultCode);

        switch(requestCode) {
            case 9001:
                handleScanResult(requestCode, resultCode, intent);
                break;
            case 10034:
                onEvent(10034);
                break;
            case 10011:
                handleVoiceSearchResult(requestCode, resultCode, intent);
                break;
            case 10006:
                handleAudioRecordResult(requestCode, resultCode, intent);
                break;
            case 10027:
                // Returning from 10027 runs the version check and setup again.
                checkVersionAndSetup();
                break;
            case 11013:
                // Returning from the settings screen for 11013, the permission is checked again
                // and the outcome passed to the page view; below API 23 nothing is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
                        webFragment.onPageLoaded(requestCode, true, permissionName, callbackId);
                    } else {
                        if(webFragment != null)
                            webFragment.onPageLoaded(requestCode, false, permissionName, callbackId);
                    }
                }
                break;
            case 907:
                // The locale is restored and the bottom layout shown before the passport result is
                // read.
                AppUtils.restoreLocale(this);
                showToast(Locale.getDefault().getLanguage());
                webFragment.showBottomLayout();
                if (resultCode == Activity.RESULT_OK) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final String orgRecogNo = intent.getStringExtra("OcrResult");
                            final String orgImagePath = intent.getStringExtra("orgImagePath");
                            // Results of 80 characters or fewer are ignored, so the page gets no
                            // answer for them.
                            if (orgRecogNo != null && orgRecogNo.length() > 80)
                            {
                                try {
                                    // Fields are read from fixed positions of the passport's machine-readable zone
                                    String pKind = orgRecogNo.substring(0, 2);
                                    String pNation = orgRecogNo.substring(2, 5);
                                    // Names span characters 5 to 43 with "<" read as spaces; for
                                    // example "DOE<<JANE<<<" becomes "DOE  JANE" and splits into
                                    // "DOE", "", "JANE", giving sName "DOE" and fName "JANE". A
                                    // single word becomes only sName.
                                    String[] mNo = orgRecogNo.substring(0, 44).substring(5).replace("<", " ").trim().split(" ");
                                    String fName = "";
                                    String sName = "";
                                    if(mNo != null && mNo.length >= 1)
                                    {
                                        if(mNo.length == 1)
                                            sName = mNo[0];
                                        else if(mNo.length > 1) {
                                            fName = mNo[mNo.length - 1];
                                            sName = mNo[0];
                                        }
                                    }

                                    FileLogger.logErrorToFile(TAG, "OCR_PASS : " + pKind + " " + pNation);

                                    // The second line starts at 44: number 44-52 with fillers
                                    // removed, nationality 54-56, birth date 57-62, sex 64, expiry
                                    // 65-70, personal number 72-78.
                                    String passportID = orgRecogNo.substring(44, 53).replace("<","");
                                    String pNationality = orgRecogNo.substring(54, 57);
                                    String pDOB = orgRecogNo.substring(57, 63);
                                    String pSex = orgRecogNo.substring(64, 65);
                                    String pExpire = orgRecogNo.substring(65, 71);
                                    String pIDNumber = orgRecogNo.substring(72, 79);

                                    FileLogger.logErrorToFile(TAG, "OCR_PASS : " + pNationality);

                                    // The decoded fields are shown in a dialog only when
                                    // locationEnabled is set; the page receives only number,
                                    // expiry, names and image.
                                    if (AppConfig.locationEnabled) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(MainActivity.this, "\uc5ec\uad8c\uc885\ub958 : " + pKind + " / \ubc1c\ud589\uad6d\uac00 : " + pNation + " / fName :" + fName + " / sName :" + sName + "\uc5ec\uad8c\ubc88\ud638 : " + passportID + " / pNation : " + pNationality + " / \uc0dd\ub144\uc6d4\uc77c : " + pDOB + " / \uc131\ubcc4 : " + pSex + " / \ub9cc\ub8cc\uc77c : " + pExpire + " / \uc8fc\ubbfc\ubc88\ud638 : " + pIDNumber,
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

                                    boolean success = false;
                                    JSONObject dataJson = new JSONObject();
                                    try {
                                        dataJson.put("number", passportID);
                                        dataJson.put("expireDate", pExpire);
                                        dataJson.put("lastName", sName);
                                        dataJson.put("firstName", fName);
                                        dataJson.put("image", AppUtils.encodeFileToBase64(orgImagePath));

                                        success = true;
                                    } catch (JSONException e) {
                                        CrashLogger.logException(e);
                                    }

                                    String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson),callbackId);

                                    FileLogger.logErrorToFile(TAG, evalString.toString().length() + ", OCR_Passport result :" + evalString.substring(0, evalString.indexOf("image") + 50));
                                    webFragment.setEvaluateJavascript(evalString);
                                } catch(Exception ex) {
                                    JSONObject dataJson = new JSONObject();
                                    dataJson = AppUtils.makeResultJson(false, dataJson);
                                    final String evalString = AppUtils.makeCallbackScript(dataJson,callbackId);

                                    FileLogger.logErrorToFile(TAG, "OCR_Passport result_fail : " + evalString);
                                    loadUrl(evalString);
                                }
                            }
                        }
                    }, 500);

                } else if(resultCode == 9800){

                    boolean success = false;
                    JSONObject dataJson = new JSONObject();
                    String errorType = "timeout";

                    try {
                        dataJson.put("errorType", errorType);
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }

                    String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson),callbackId);
                    FileLogger.logErrorToFile(TAG, "OCR_Passport result_fail : " + evalString);
                    loadUrl(evalString);

                } else {
                    boolean success = false;
                    JSONObject dataJson = new JSONObject();
                    String errorType = "close";

                    try {
                        dataJson.put("errorType", errorType);
                    } catch (JSONException e) {
                        CrashLogger.logException(e);
                    }

                    String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson),callbackId);
                    FileLogger.logErrorToFile(TAG, "OCR_Passport cancel : " + evalString);
                    loadUrl(evalString);
                }
                break;
            case 909:
                AppUtils.restoreLocale(this);
                showToast(Locale.getDefault().getLanguage());

                if( resultCode == Activity.RESULT_OK) {

                    // The worker thread only posts to the activity's handler, so encoding and the
                    // page answer run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    boolean success = false;
                                    JSONObject dataJson = new JSONObject();
                                    try {
                                        String filePath = intent.getStringExtra("orgImagePath");
                                        String image = AppUtils.encodeFileToBase64(filePath);

                                        dataJson.put("image", image);
                                        // Here imgSize is sent as a number, whereas the camera
                                        // path sends it as a string.
                                        dataJson.put("imgSize", image.length());

                                        success = true;
                                    } catch (JSONException e) {
                                        CrashLogger.logException(e);
                                        FileLogger.logErrorToFile(TAG, "OCR_wedding result : error");
                                    }

                                    String evalString = AppUtils.makeCallbackScript(AppUtils.makeResultJson(success, dataJson), callbackId);
                                    FileLogger.logErrorToFile(TAG, evalString.toString().length() + ", OCR_wedding result : " + evalString.toString());
                                    webFragment.setEvaluateJavascript(evalString);
                                }
                            });
                        }
                    }).start();


                }else {
                    JSONObject dataJson = new JSONObject();
                    dataJson = AppUtils.makeResultJson(false, dataJson);

                    final String evalString = AppUtils.makeCallbackScript(dataJson,callbackId);
                    FileLogger.logErrorToFile(TAG,"OCR_wedding cancel : " + evalString);
                    loadUrl(evalString);
                }
                break;

            // Gallery picks (10016) and camera captures (10017) share one handler.
            case 10016:
            case 10017:
                handleCameraGalleryResult(requestCode, resultCode, intent);
                break;
        }
    }

    /**
     * Back presses go to the page view; with no web view nothing happens, since super is not
     * called.
     */
    @Override
    public void onBackPressed() {

        if (webFragment != null) {
            webFragment.handleBack();
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets the context and theme, clears session cookies, loads the layout, fixes the language and
     * starts setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        FileLogger.logErrorToFile(TAG, "onCreate Start !!!!");

        if (AppConfig.locationEnabled) {
            // The theme is set before setContentView so the layout is inflated with it.
            setTheme(R.style.AppTheme_3);
        }

        // Session cookies are removed and flushed on every launch, so each start begins without a
        // session.
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().flush();

        setContentView(R.layout.activity_web);

        String language = AppUtils.getPreference(MainActivity.this, "deviceinfo_language");
        FileLogger.logErrorToFile(TAG, "onCreate() language : " + language);

        // Only the six listed codes are kept from the preference; any other value is replaced by
        // the device language, which is stored. For example, a device in "fr" stores "fr", and the
        // next launch replaces it again the same way.
        if ("ko".equalsIgnoreCase(language) || "ja".equalsIgnoreCase(language)
                || "en".equalsIgnoreCase(language) || "zh".equalsIgnoreCase(language)
                || "tw".equalsIgnoreCase(language) || "vi".equalsIgnoreCase(language)) {
            LotteApplication.language = language;
        } else {
            LotteApplication.language = Locale.getDefault().getLanguage();
            AppUtils.setPreference(MainActivity.this, "deviceinfo_language", LotteApplication.language);
        }

        // Must come before startup, which creates the WebView.
        setWebViewDataSuffix();
        startup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Clears session cookies, drops any pending login receiver and lets the splash release its
     * resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        CookieManager.getInstance().removeSessionCookies(null);

        FileLogger.logErrorToFile(TAG, "****onDestroy****");

        unregisterWechatReceiver();

        if (splashView != null) {
            splashView.onDestroy();
        }
    }

    /**
     * A new intent to the running activity marks its push message read, loads its link if
     * non-empty, then handles any deep link in its data, so a data link loads after the extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            String linkUrl = "";

            String MSG_ID = intent.getStringExtra("MSG_ID");
            if (MSG_ID != null) {
                TmsManager tmsClass = new TmsManager(MainActivity.this);
                tmsClass.markMessageRead(MSG_ID);
            }

            linkUrl = intent.getStringExtra("linkUrl");

            if (webFragment != null) {
                if (linkUrl != null && !"".equals(linkUrl)) {
                    FileLogger.logErrorToFile(TAG, "newIntent" + linkUrl + " \ub85c \uac04\ub2e4");
                    loadUrl(linkUrl);
                }
            }
            handleIntentUrl(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells a talk page it is inactive, flushes cookies and pauses the web view; the onPause call
     * is made by reflection, and its failures, including a missing web view, are only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (webFragment != null) {
            String url = webFragment.currentUrl;

            if (url != null && url.indexOf("talkWindow") > -1) {
                webFragment.mainWebView.loadUrl("javascript:setActiveTalk(" + false + ")");
            }
        }
        CookieManager.getInstance().flush();

        if (webFragment != null) {
            // pauseTimers pauses timers for all WebViews in the process, and onResume resumes
            // them.
            webFragment.mainWebView.pauseTimers();
        }

        try {
            final String onPause = "onPause";
            Class.forName("android.webkit.WebView").getMethod(onPause).invoke(webFragment.mainWebView);
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "webkit.WebView : " + e.toString());
        }
    }

    /**
     * Continues each permission chain on grant; in most chains a denial stops here without sending
     * a callback script.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // OCR chain step one: camera granted, so storage is asked with 11007.
            case 11006:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    requestStoragePermission(11007);
                }
                break;
            case 11004:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
            case 11001:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 10017);
                }
                break;
            case 11007:
                // Storage granted for OCR starts passport or wedding OCR according to
                // useFrontCamera.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (useFrontCamera)
                        startPassportOcr();
                    else
                        startWeddingOcr();
                }
                break;
            case 11002:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openQrScanner();
                break;
            case 11008:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    webFragment.onVisibilityChanged(requestCode, !(grantResults[0] != PackageManager.PERMISSION_GRANTED));
                break;
            case 11010:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent openGalleryIntent = new Intent();
                    openGalleryIntent.setType("image/*");
                    openGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // The gallery picker returns under 10016 to handleCameraGalleryResult.
                    startActivityForResult(Intent.createChooser(openGalleryIntent, "Select Picture"), 10016);
                }
                break;
            case 11014:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(11015);
                }
                break;
            case 11015:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    final Intent galleryIntent = new Intent();
                    galleryIntent.setType("image/*");
                    galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser lists the gallery picker with camera capture as an extra choice;
                    // both return under 10016.
                    final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent );
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent});
                    startActivityForResult(chooserIntent, 10016);
                }
                break;
            case 11016:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openAudioChooser();

                }
                break;


            case 11011:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    webFragment.onVisibilityChanged(11011, true);
                else
                    showPermissionDialog(requestCode, false);
                break;
            case 11013:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    webFragment.onPageLoaded(requestCode, true, permissionName, callbackId);

                } else {
                    // A denial for the "callbackStoreRoadmap" callback is not reported to the
                    // page.
                    if (!("callbackStoreRoadmap".equals(callbackId))) {
                        webFragment.onPageLoaded(requestCode, false, permissionName, callbackId);
                    }
                }
                break;

            case 11000:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With voiceSearchPending set, a location grant continues to the microphone
                    // request; otherwise the page is told false.
                    if (voiceSearchPending) {
                        requestRecordAudioPermission(11009);
                    } else {
                        webFragment.onPageLoaded(requestCode, false, permissionName, callbackId);
                    }
                } else {
                    webFragment.onPageLoaded(requestCode, false, permissionName, callbackId);
                }
                break;
            case 11009:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // A microphone grant starts speech search when one is pending, otherwise asks
                    // storage 11016 for the audio chooser.
                    if (voiceSearchPending) {
                        startVoiceSearch();
                    } else {
                        requestStoragePermission(11016);
                    }
                }
                break;
        }

    }

    /**
     * Mirrors onPause: marks a talk page active, flushes cookies and resumes the web view; any
     * exception in the body is only logged.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();

            if (webFragment != null && webFragment.currentUrl != null) {
                if (webFragment.currentUrl.indexOf("talkWindow") > -1) {
                    if (webFragment.mainWebView != null) {
                        webFragment.mainWebView.loadUrl("javascript:setActiveTalk(" + true + ")");
                    }
                }
            }
            CookieManager.getInstance().flush();

            if (webFragment != null) {
                webFragment.mainWebView.resumeTimers();
            }

            try {
                final String onResume = "onResume";
                Class.forName("android.webkit.WebView").getMethod(onResume).invoke(webFragment.mainWebView);
            } catch (Exception e) {
                FileLogger.logDebug(TAG, "webkit.WebView : " + e.toString());
            }
        } catch(Exception e){
            CrashLogger.logException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Handles bridge events without data.
     */
    @Override
    public void onEvent(int eventCode) {
        switch (eventCode) {
            case 10002:
                if (splashView != null) {
                    splashView.finishSplashView();
                }
                break;
            case 10038:
                // Schedules the one-second page reload.
                loadDelayedState("1");
                break;
            case 10005:
                // Without data, 10005 closes the activity.
                finish();
                break;
            case 10000:
                // The close dialog is not shown while the splash is still visible.
                if (splashView != null && splashView.getVisibility() == View.VISIBLE) {
                    return;
                }

                Dialog dialog = new AppCloseDialog(MainActivity.this, MainActivity.this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case 11011:
                // Storage request 11011; its result goes to onVisibilityChanged or the settings
                // dialog.
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 11011, false);
                break;
        }
    }

}
