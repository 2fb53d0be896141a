/*
 * Shows an incoming push message as a popup over the lock screen and closes it after a set time.
 * settingPopupUI reads a PushMsg from the intent and builds a WebView popup for types "H" and "L"
 * and a text popup for any other type. It runs on create and on every new intent, replacing the
 * previous content. Layouts, colours and button handlers come from a PopUpUtil, either as
 * app-supplied XML or as views built in code. A Timer counts remainingTime down each second,
 * touches on web content reset it, and a "receiver_popup_change" broadcast swaps the shown content
 * in place.
 */
package com.tms.sdk.push;

import com.tms.sdk.ITMSConsts;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.DeviceUtils;
import app.device.PopUpUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.ProPertiesFileUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.bean.PushMsg;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 푸쉬 팝업 화면을 위한  엑티비티 클래스
 */
public class PushPopupActivity extends Activity implements ITMSConsts {
    /**
     * Static handle given to PopUpUtil; onDestroy clears it only while it still points to this
     * activity, so a newer popup's handle survives.
     */
    private static Activity instance = null;
    private LayoutInflater inflater = null;
    private Context context = null;
    private String[] bottomButtonNames = null;
    private RelativeLayout rootLayout = null;
    /**
     * Scratch params reused by every create method; each call overwrites it before use, so its
     * value after a call carries no meaning.
     */
    private LinearLayout.LayoutParams layoutParams = null;
    private WebView webView = null;
    private TextView contentTextView = null;
    private PushMsg pushMsg = null;
    /**
     * One timer for the activity; settingPopupUI schedules a fresh task on it, and onDestroy
     * cancels it.
     */
    private Timer timer = null;
    private int[] bottomButtonImages = null;
    private int textButtonCount = 0;//하단 버튼 개수
    private int richButtonCount = 0;//하단 버튼 개수
    private int popupWidth = 0;//팝업 가로 사이즈
    /**
     * In milliseconds, because each timer tick subtracts 1000; stays 0 when the property is empty.
     */
    private int showingTime = 0;//팝업 출력시간
    /**
     * Read and written by the timer thread and the UI thread, so every access locks on the
     * activity.
     */
    private int remainingTime = 0;
    private PopUpUtil popUpUtil = null;
    /**
     * The countdown task now running; it is cancelled and replaced whenever the content is
     * rebuilt.
     */
    private TimerTask timerTask = null;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 제거
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 잠금 화면 위에 표시
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        context = this;
        popUpUtil = new PopUpUtil();
        popUpUtil.setParmSetting(context);
        // mResData is filled once here; the build methods below test its keys to choose between
        // colours and resources.
        popUpUtil.mResData = popUpUtil.getSaveMapData();
        instance = PushPopupActivity.this;
        popUpUtil.setActivity(instance);

        //스마트폰 해상도 별 레이아웃 사이즈 초기화
        int[] size = {DeviceUtils.screenWidth(this), DeviceUtils.screenHeight(this)};

        // Width is 80% of the shorter screen side, for example 1080x1920 gives round(1080 * 0.8) =
        // 864 px, whatever the orientation.
        if (size[0] < size[1]) {
            popupWidth = (int) Math.round(size[0] * 0.8);
        } else {
            popupWidth = (int) Math.round(size[1] * 0.8);
        }

        rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rootLayout.setGravity(Gravity.CENTER);
        // Raw pixels, not dp, so the margin looks smaller on dense screens.
        rootLayout.setPadding(50, 50, 50, 50);
        timer = new Timer();

        //팝업 출력시간 초기화 및 설정
        if (!StringUtil.isEmpty(ProPertiesFileUtil.getString(context, "push_popup_showing_time"))) {
            showingTime = Integer.valueOf(ProPertiesFileUtil.getString(context, "push_popup_showing_time"));
        }

        //액션 브로드케스트  등록
        ContextCompat.registerReceiver(context, changeReceiver, new IntentFilter("receiver_popup_change"), ContextCompat.RECEIVER_NOT_EXPORTED);

        //푸쉬 팝업 화면 설정
        settingPopupUI(getIntent());
        // rootLayout has already been filled by settingPopupUI when it becomes the content view.
        setContentView(rootLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading an empty page drops the web content as the popup closes; text popups have no
            // WebView and skip this.
            webView.loadData("", "Text/html", "UTF8");
        }
        // Stops the countdown so its task cannot call finish() again after destruction.
        timer.cancel();
        if (instance == this) {
            instance = null;
        }
        context.unregisterReceiver(changeReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        settingPopupUI(intent);
    }

    @Override
    protected void onResume() {
        try {
            // Calls WebView.onResume by reflection; any failure is ignored, including the
            // NullPointerException for a text popup with no WebView, and then resumeTimers is
            // skipped as well.
            WebView.class.getMethod("onResume", new Class[0]).invoke(webView);
            webView.resumeTimers();
        } catch (Exception e) {
        }
        super.onResume();
        // Zero animation ids show the popup without a transition.
        overridePendingTransition(0,0);
    }

    /**
     * 푸쉬 팝업 화면을 설정하는 거
     */
    public void settingPopupUI(Intent intent) {
        // Each call replaces pushMsg and empties rootLayout, so a new intent rebuilds the whole
        // popup instead of stacking a second one.
        pushMsg = new PushMsg(intent.getExtras());
        Logger.info(pushMsg + "");
        popUpUtil.setMsgId(pushMsg.msgId);
        rootLayout.removeAllViews();

        // When PopUpUtil's XML flag is set, the app's layouts are inflated and wired; otherwise
        // the popup is built in code at popupWidth.
        if (popUpUtil.getXmlAndDefaultFlag()) {
            View v = null;
            // "H" and "L" show message in a WebView, and any other type, "T" included, shows
            // notiMsg as text.
            if ("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) {
                v = inflater.inflate(popUpUtil.getLayoutXMLRichResId(), null);
                setupRichPopup(v, pushMsg.message);
            } else {
                v = inflater.inflate(popUpUtil.getLayoutXMLTextResId(), null);
                setupTextPopup(v, pushMsg.notiMsg);
            }
            rootLayout.addView(v);
        } else {
            // Counts, names and images must be loaded before createBottomButtons reads them.
            loadBottomButtonInfo();
            LinearLayout popup = new LinearLayout(context);
            layoutParams = new LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            popup.setLayoutParams(layoutParams);
            popup.setOrientation(LinearLayout.VERTICAL);

            // A colour key takes priority over a resource key when both are present, and the same
            // rule holds for every background below.
            if (popUpUtil.mResData.containsKey("popup_background_color")) {
                popup.setBackgroundColor(Color.parseColor(popUpUtil.getPopUpBackColor()));
            } else if (popUpUtil.mResData.containsKey("popup_background_res_id")) {
                popup.setBackgroundResource(popUpUtil.getPopupBackImgResource());
            }

            if ("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) {
                popup.addView(createRichPopup(pushMsg.message));
            } else {
                popup.addView(createTextPopup(pushMsg.notiMsg));
            }
            rootLayout.addView(popup);
        }
        synchronized (PushPopupActivity.this) {
            // Restarts the countdown from the full showing time, even when the popup was already
            // open.
            remainingTime = showingTime;
        }
        // Only one countdown task may run, or several would each subtract 1000 per second.
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Runs on the timer thread at once and then every 1000 ms. With showingTime 3000 the ticks
        // take remainingTime from 3000 to 2000, 1000, 0 and -1000, and the tick after that closes
        // the popup, about 4 s after scheduling; with showingTime 0 it closes after about 1 s.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (PushPopupActivity.this) {
                    if (remainingTime > -1) {
                        remainingTime -= 1000;
                    } else {
                        timer.cancel();
                        finish();
                    }
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);

    }

    /**
     * 버튼 정보를 로드한다.
     */
    private void loadBottomButtonInfo() {
        // Rich and text counts are kept separate because createBottomButtons picks one by message
        // type, while the names and images are shared.
        textButtonCount = popUpUtil.getBottomTextBtnCount();
        richButtonCount = popUpUtil.getBottomRichBtnCount();
        bottomButtonImages = popUpUtil.getBottomBtnImageResource();
        bottomButtonNames = popUpUtil.getBottomBtnTextName();
    }

    /**
     * 팝업 상단의 타이틀을 생성한다.
     */
    private View createTopTitle() {
        // Builds the optional title strip: a centred TextView for type "text", an ImageView for
        // "image", and an empty padded strip for any other type.
        LinearLayout linearLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        int padding = (15);
        linearLayout.setPadding(padding, padding, padding, padding);

        if (popUpUtil.mResData.containsKey("top_background_color")) {
            linearLayout.setBackgroundColor(Color.parseColor(popUpUtil.getTopBackColor()));
        } else if (popUpUtil.mResData.containsKey("top_background_res_id")) {
            linearLayout.setBackgroundResource(popUpUtil.getTopBackImgResource());
        }
        // New params for the child, since the previous object is still attached to the strip
        // itself.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        if ("text".equals(popUpUtil.getTopTitleType())) {
            TextView tv = new TextView(context);
            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(popUpUtil.getTopTitleTextColor()));
            tv.setTextSize(popUpUtil.getTopTitleTextSize());
            tv.setText(popUpUtil.getTopTitleName());
            linearLayout.addView(tv);
        } else if ("image".equals(popUpUtil.getTopTitleType())) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(layoutParams);
            iv.setScaleType(ScaleType.FIT_CENTER);
            iv.setImageResource(popUpUtil.getTopTitleImgResource());
            linearLayout.addView(iv);
        }
        return linearLayout;
    }

    /**
     * 텍스트로 처리된 팝업 내용 레이아웃 정의
     */
    private View createTextPopup(String msgType) {
        Logger.info("getTextPopup");
        // Stacks the optional title, the message text and the bottom buttons vertically.
        LinearLayout textLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // The text block fills the popup that holds it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textLayout.setLayoutParams(params);

        if (popUpUtil.mResData.containsKey("content_background_color")) {
            textLayout.setBackgroundColor(Color.parseColor(popUpUtil.getContentBackColor()));
        } else if (popUpUtil.mResData.containsKey("content_background_res_id")) {
            textLayout.setBackgroundResource(popUpUtil.getContentBackImgResource());
        }

        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 15, 15, 15);
        contentTextView = new TextView(context);
        contentTextView.setLayoutParams(layoutParams);
        contentTextView.setTextColor(Color.parseColor(popUpUtil.getContentTextColor()));
        contentTextView.setTextSize(popUpUtil.getContentTextSize());
        // Callers pass pushMsg.notiMsg, which is shown as is.
        contentTextView.setText(msgType);
        // The title is added only when PopUpUtil's top-layout flag is set, and it always goes
        // above the text.
        if (popUpUtil.getTopLayoutFlag())
            textLayout.addView(createTopTitle());
        textLayout.addView(contentTextView);
        textLayout.addView(createBottomButtons());
        return textLayout;
    }

    /**
     * xml로 처리된 Rich 팝업 설정
     */
    private void setupRichPopup(View view, final String message) {
        Logger.info("getXMLRichPopup");
        // Views are found in the inflated layout by a type code and a tag name; webView has to be
        // assigned before setupWebView, which configures that field.
        ProgressBar pb = (ProgressBar) popUpUtil.getSerachView(view, 4, "ContentProgressBar");
        webView = (WebView) popUpUtil.getSerachView(view, 3, "ContentWebView");
        setupWebView(pb, message);

        String[] types = popUpUtil.getXMLRichButtonType();
        String[] tagNames = popUpUtil.getXMLRichButtonTagName();

        // types and tagNames are parallel arrays: the view at index i gets the rich click listener
        // with the same index.
        for (int index = 0; index < types.length; index++) {
            View b = popUpUtil.getSerachView(view, popUpUtil.getViewType(types[index]), tagNames[index]);
            final int buttonIndex = index;
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpUtil.getRichBottomBtnClickListener(buttonIndex).onClick();
                }
            });
        }
    }

    /**
     * xml로 처리된 텍스트 팝업 설정
     */
    private void setupTextPopup(View view, String msgType) {
        Logger.info("getXMLTextPopup");

        // The inflated layout must hold a view tagged ContentTextView, whose text is replaced with
        // the notification text.
        contentTextView = (TextView) popUpUtil.getSerachView(view, 1, "ContentTextView");
        contentTextView.setText(msgType);

        String[] types = popUpUtil.getXMLTextButtonType();
        String[] tagNames = popUpUtil.getXMLTextButtonTagName();

        // Same parallel-array wiring as the rich popup, but it uses the text-button listeners.
        for (int i = 0; i < types.length; i++) {
            View b = popUpUtil.getSerachView(view, popUpUtil.getViewType(types[i]), tagNames[i]);

            final int idx = i;
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpUtil.getTextBottomBtnClickListener(idx).onClick();
                }
            });
        }
    }

    /**
     * 웹뷰를 설정한다.
     *
     * @param progress progressBar
     * @param content  웹뷰에 표시할 html
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(final ProgressBar progress, final String content) {
        // Each popup starts with an empty cache, history and form state, and a transparent
        // background lets the popup's own background show through.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSetting = webView.getSettings();
        // JavaScript must be on for the "tms" bridge added below to be callable from the page.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Content loaded from a URL always comes from the network, never from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(PluginState.ON);

        // Initial client: a link with the tms: scheme is swallowed, and any other link loads
        // inside the WebView; the first touch replaces this client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.error("webViewClient:url=" + url);
                if (url.startsWith("tms:")) {
                    // tms: 스킴은 웹뷰에서 열지 않는다
                    return true;
                }
                return false;
            }
        });
        // The progress bar follows page loading and is hidden once it reaches 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });

        RichClickBridge bridge = new RichClickBridge(context);
        // Page scripts reach RichClickBridge through the global name "tms".
        webView.addJavascriptInterface(bridge, "tms");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (("L".equals(pushMsg.msgType)) && content.startsWith("http")) {
                    webView.loadUrl(content);
                } else {
                    String addscript = TMSUtil.getAddScript(context);
                    // The script is appended before the density cleanup, so that cleanup also
                    // applies to the script text.
                    String html = removeTargetDensity(content + addscript);
                    webView.loadDataWithBaseURL("tms://popup.example/", html, "text/html", "utf-8", null);
                }
            }
        });


        // Every touch resets the countdown; any action other than a move also swaps in a client
        // that sends later link navigations to PopUpUtil's link listener instead of loading them.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                //터치할 때마다 타임 리셋 시간은 설정함.
                synchronized (PushPopupActivity.this) {
                    // Only raises the value, so a popup being touched stays open for at least the
                    // full showing time from the last touch.
                    if (remainingTime < showingTime) remainingTime = showingTime;
                }

                if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    ((WebView) v).setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Logger.error("webViewClient:url=" + url);
                            popUpUtil.setWebLinkUrl(url);
                            popUpUtil.getRichLinkTouchListener().onTouch();

                            // Returning true stops the WebView from loading the link itself.
                            return true;
                        }
                    });

                }

                // Returning false leaves the touch to the WebView, so scrolling and taps still
                // work.
                return false;
            }
        });
    }

    /**
     * Above API 16 it removes the exact text ", target-densitydpi=device-dpi" wherever it appears;
     * other spellings are kept, and on API 16 and below the HTML is returned unchanged.
     */
    private String removeTargetDensity(String html) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return html;
        }
        String tmp = ", target-densitydpi=device-dpi";
        if (html.indexOf("target-densitydpi") != -1) {
            html = html.replace(tmp, "");
        }
        return html;
    }

    /**
     * 기본 rich 팝업 설정
     */
    private View createRichPopup(String richUrl) {
        Logger.info("getRichPopup");
        layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);

        layoutParams.weight = 1;
        LinearLayout popup = new LinearLayout(context);
        popup.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popup.setLayoutParams(layoutparams);

        if (popUpUtil.mResData.containsKey("content_background_color")) {
            popup.setBackgroundColor(Color.parseColor(popUpUtil.getContentBackColor()));
        } else if (popUpUtil.mResData.containsKey("content_background_res_id")) {
            popup.setBackgroundResource(popUpUtil.getContentBackImgResource());
        }

        // One params object with weight 1 is shared by the WebView and the progress bar.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        // A new WebView replaces the field, so onResume, onDestroy and the change receiver act on
        // this one.
        webView = new WebView(context);
        webView.setLayoutParams(layoutParams);

        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Shows 50 until the first progress callback sets the real value.
        progress.setProgress(50);
        progress.setLayoutParams(layoutParams);

        setupWebView(progress, richUrl);

        if (popUpUtil.getTopLayoutFlag())
            popup.addView(createTopTitle());

        // Order from top to bottom: optional title, web content, progress bar, buttons.
        popup.addView(webView);
        popup.addView(progress);
        popup.addView(createBottomButtons());
        return popup;
    }

    /**************************
     * 팝업에 버튼 정보 생성
     **************************/
    private View createBottomButtons() {

        LinearLayout buttonLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        buttonLayout.setLayoutParams(layoutParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);

        // These two keys are spelled with a capital B, unlike the other background keys.
        if (popUpUtil.mResData.containsKey("bottom_Background_color")) {
            buttonLayout.setBackgroundColor(Color.parseColor(popUpUtil.getBottomBackColor()));
        } else if (popUpUtil.mResData.containsKey("bottom_Background_res_id")) {
            buttonLayout.setBackgroundResource(popUpUtil.getBottomBackImgResource());
        }
        LinearLayout[] layout = null;
        // The count follows the message type, but names are indexed the same way, so
        // bottomButtonNames needs at least count entries.
        int count = ("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) ? richButtonCount : textButtonCount;

        layout = new LinearLayout[count];
        // With a count of 0 the strip is still added, only empty.
        if (count != 0) {
            for (int buttonCount = 0; buttonCount < count; buttonCount++) {
                layout[buttonCount] = (LinearLayout) createBottomButton(bottomButtonNames[buttonCount], buttonCount, count);
                buttonLayout.addView(layout[buttonCount]);
            }
        }

        return buttonLayout;
    }

    /**
     * 푸쉬 팝업 화면에 표현할 버튼 생성
     */
    private View createBottomButton(String buttonName, final int index, final int layoutSize) {
        LinearLayout l = new LinearLayout(context);

        // Any count other than two gives each button a fixed half of popupWidth, for example 864 /
        // 2 = 432 px, so three buttons need 1296 px plus margins.
        if (layoutSize == 2) {//버틑 개수노 두개일 떄 Weight로 동일하게 나눠줌
            layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 50;
        } else {
            layoutParams = new LayoutParams(popupWidth / 2, LayoutParams.WRAP_CONTENT); // 팝업 가로 사이의 2반을 각 버튼이 나눠 생성
        }

        int margin = (15);
        layoutParams.setMargins(margin, margin, margin, margin);
        l.setLayoutParams(layoutParams);

        View view = null;
        // With a button resource key, the container itself takes the click, with the image as
        // background and an optional label; otherwise a plain Button inside it takes the click.
        if (popUpUtil.mResData.containsKey("bottom_btn_res_id")) {
            // bottomButtonImages needs an entry for every button index.
            l.setBackgroundResource(bottomButtonImages[index]);
            if (popUpUtil.getBottomTextViewFlag()) {
                l.addView(createButtonLabel(buttonName));
            }
            view = l;
        } else {
            Button btn = new Button(context);
            view = btn;
            btn.setText(buttonName);
            l.addView(btn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // The message type at build time decides whether the rich or the text listener at this
        // index is called.
        if ("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpUtil.getRichBottomBtnClickListener(index).onClick();
                }
            });
        } else {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpUtil.getTextBottomBtnClickListener(index).onClick();
                }
            });
        }

        return l;
    }

    /*************************************
     * 하단 버튼 라벨 정의
     *************************************/
    private View createButtonLabel(String buttonName) {
        // Label placed over a background-image button, centred, using PopUpUtil's button text
        // colour and size.
        TextView titleLabel = new TextView(context);
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLabel.setLayoutParams(layoutparams);

        titleLabel.setText(buttonName);
        titleLabel.setTextColor(Color.parseColor(popUpUtil.getBottomBtnTextColor()));
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setPadding(10, 10, 10, 10);
        titleLabel.setTextSize(popUpUtil.getBottomBtnTextSize());
        return titleLabel;
    }

    /**
     * 새로 받은 메시지로 팝업 내용을 갱신하는 리시버
     */
    BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Replaces pushMsg without rebuilding the layout or resetting the countdown; only the
            // existing text view or WebView content changes.
            pushMsg = new PushMsg(intent.getExtras());
            // This receiver was registered without a handler, so onReceive runs on the main thread
            // and the post runs there after onReceive returns.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    Logger.error("Push Popup Receiver!!!");
                    // An update applies only when the matching view exists, so a message of a
                    // different kind from the current popup is ignored.
                    if ("T".equals(pushMsg.msgType) && contentTextView != null) {
                        contentTextView.setText(pushMsg.notiMsg);
                    } else if (("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) && webView != null) {
                        webView.loadData("", "Text/html", "UTF8");
                        if ("L".equals(pushMsg.msgType) && pushMsg.message.startsWith("http")) {
                            webView.loadUrl(pushMsg.message);
                        } else {
                            // Unlike setupWebView, HTML here gets no extra script, no density
                            // cleanup and a null base URL.
                            webView.loadDataWithBaseURL(null, pushMsg.message, "text/html", "utf-8", null);
                        }
                    }
                }
            });
        }
    };
}
