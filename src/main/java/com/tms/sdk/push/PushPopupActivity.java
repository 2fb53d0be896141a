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
    private static Activity instance = null;
    private LayoutInflater a = null;
    private Context b = null;
    private String[] c = null;
    private RelativeLayout d = null;
    private LinearLayout.LayoutParams e = null;
    private WebView f = null;
    private TextView g = null;
    private PushMsg h = null;
    private Timer i = null;
    private int[] j = null;
    private int k = 0;//하단 버튼 개수
    private int l = 0;//하단 버튼 개수
    private int m = 0;//팝업 가로 사이즈
    private int n = 0;//팝업 출력시간
    private int o = 0;
    private PopUpUtil p = null;
    private TimerTask r = null;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 제거
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 잠금 화면 위에 표시
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        a = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        b = this;
        p = new PopUpUtil();
        p.setParmSetting(b);
        p.mResData = p.getSaveMapData();
        instance = PushPopupActivity.this;
        p.setActivity(instance);

        //스마트폰 해상도 별 레이아웃 사이즈 초기화
        int[] size = {DeviceUtils.screenWidth(this), DeviceUtils.screenHeight(this)};

        if (size[0] < size[1]) {
            m = (int) Math.round(size[0] * 0.8);
        } else {
            m = (int) Math.round(size[1] * 0.8);
        }

        d = new RelativeLayout(this);
        d.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        d.setGravity(Gravity.CENTER);
        d.setPadding(50, 50, 50, 50);
        i = new Timer();

        //팝업 출력시간 초기화 및 설정
        if (!StringUtil.isEmpty(ProPertiesFileUtil.getString(b, "push_popup_showing_time"))) {
            n = Integer.valueOf(ProPertiesFileUtil.getString(b, "push_popup_showing_time"));
        }

        //액션 브로드케스트  등록
        ContextCompat.registerReceiver(b, q, new IntentFilter("receiver_popup_change"), ContextCompat.RECEIVER_NOT_EXPORTED);

        //푸쉬 팝업 화면 설정
        settingPopupUI(getIntent());
        setContentView(d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (f != null) {
            f.loadData("", "Text/html", "UTF8");
        }
        i.cancel();
        if (instance == this) {
            instance = null;
        }
        b.unregisterReceiver(q);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        settingPopupUI(intent);
    }

    @Override
    protected void onResume() {
        try {
            WebView.class.getMethod("onResume", new Class[0]).invoke(f);
            f.resumeTimers();
        } catch (Exception e) {
        }
        super.onResume();
        overridePendingTransition(0,0);
    }

    /**
     * 푸쉬 팝업 화면을 설정하는 거
     */
    public void settingPopupUI(Intent intent) {
        h = new PushMsg(intent.getExtras());
        Logger.info(h + "");
        p.setMsgId(h.msgId);
        d.removeAllViews();

        if (p.getXmlAndDefaultFlag()) {
            View v = null;
            if ("H".equals(h.msgType) || "L".equals(h.msgType)) {
                v = a.inflate(p.getLayoutXMLRichResId(), null);
                setupRichPopup(v, h.message);
            } else {
                v = a.inflate(p.getLayoutXMLTextResId(), null);
                setupTextPopup(v, h.notiMsg);
            }
            d.addView(v);
        } else {
            loadBottomButtonInfo();
            LinearLayout popup = new LinearLayout(b);
            e = new LayoutParams(m, LayoutParams.WRAP_CONTENT);
            e.gravity = Gravity.CENTER;
            popup.setLayoutParams(e);
            popup.setOrientation(LinearLayout.VERTICAL);

            if (p.mResData.containsKey("popup_background_color")) {
                popup.setBackgroundColor(Color.parseColor(p.getPopUpBackColor()));
            } else if (p.mResData.containsKey("popup_background_res_id")) {
                popup.setBackgroundResource(p.getPopupBackImgResource());
            }

            if ("H".equals(h.msgType) || "L".equals(h.msgType)) {
                popup.addView(createRichPopup(h.message));
            } else {
                popup.addView(createTextPopup(h.notiMsg));
            }
            d.addView(popup);
        }
        synchronized (PushPopupActivity.this) {
            o = n;
        }
        if (r != null) {
            r.cancel();
        }
        r = new TimerTask() {
            @Override
            public void run() {
                synchronized (PushPopupActivity.this) {
                    if (o > -1) {
                        o -= 1000;
                    } else {
                        i.cancel();
                        finish();
                    }
                }
            }
        };
        i.schedule(r, 0, 1000);

    }

    /**
     * 버튼 정보를 로드한다.
     */
    private void loadBottomButtonInfo() {
        k = p.getBottomTextBtnCount();
        l = p.getBottomRichBtnCount();
        j = p.getBottomBtnImageResource();
        c = p.getBottomBtnTextName();
    }

    /**
     * 팝업 상단의 타이틀을 생성한다.
     */
    private View createTopTitle() {
        LinearLayout linearLayout = new LinearLayout(b);
        e = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        e.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(e);
        int padding = (15);
        linearLayout.setPadding(padding, padding, padding, padding);

        if (p.mResData.containsKey("top_background_color")) {
            linearLayout.setBackgroundColor(Color.parseColor(p.getTopBackColor()));
        } else if (p.mResData.containsKey("top_background_res_id")) {
            linearLayout.setBackgroundResource(p.getTopBackImgResource());
        }
        e = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        e.gravity = Gravity.CENTER;
        if ("text".equals(p.getTopTitleType())) {
            TextView tv = new TextView(b);
            tv.setLayoutParams(e);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(p.getTopTitleTextColor()));
            tv.setTextSize(p.getTopTitleTextSize());
            tv.setText(p.getTopTitleName());
            linearLayout.addView(tv);
        } else if ("image".equals(p.getTopTitleType())) {
            ImageView iv = new ImageView(b);
            iv.setLayoutParams(e);
            iv.setScaleType(ScaleType.FIT_CENTER);
            iv.setImageResource(p.getTopTitleImgResource());
            linearLayout.addView(iv);
        }
        return linearLayout;
    }

    /**
     * 텍스트로 처리된 팝업 내용 레이아웃 정의
     */
    private View createTextPopup(String msgType) {
        Logger.info("getTextPopup");
        LinearLayout textLayout = new LinearLayout(b);
        e = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        e.weight = 1;
        textLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textLayout.setLayoutParams(params);

        if (p.mResData.containsKey("content_background_color")) {
            textLayout.setBackgroundColor(Color.parseColor(p.getContentBackColor()));
        } else if (p.mResData.containsKey("content_background_res_id")) {
            textLayout.setBackgroundResource(p.getContentBackImgResource());
        }

        e = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        e.setMargins(15, 15, 15, 15);
        g = new TextView(b);
        g.setLayoutParams(e);
        g.setTextColor(Color.parseColor(p.getContentTextColor()));
        g.setTextSize(p.getContentTextSize());
        g.setText(msgType);
        if (p.getTopLayoutFlag())
            textLayout.addView(createTopTitle());
        textLayout.addView(g);
        textLayout.addView(createBottomButtons());
        return textLayout;
    }

    /**
     * xml로 처리된 Rich 팝업 설정
     */
    private void setupRichPopup(View view, final String message) {
        Logger.info("getXMLRichPopup");
        ProgressBar pb = (ProgressBar) p.getSerachView(view, 4, "ContentProgressBar");
        f = (WebView) p.getSerachView(view, 3, "ContentWebView");
        setupWebView(pb, message);

        String[] types = p.getXMLRichButtonType();
        String[] tagNames = p.getXMLRichButtonTagName();

        for (int index = 0; index < types.length; index++) {
            View b = p.getSerachView(view, p.getViewType(types[index]), tagNames[index]);
            final int buttonIndex = index;
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    p.getRichBottomBtnClickListener(buttonIndex).onClick();
                }
            });
        }
    }

    /**
     * xml로 처리된 텍스트 팝업 설정
     */
    private void setupTextPopup(View view, String msgType) {
        Logger.info("getXMLTextPopup");

        g = (TextView) p.getSerachView(view, 1, "ContentTextView");
        g.setText(msgType);

        String[] types = p.getXMLTextButtonType();
        String[] tagNames = p.getXMLTextButtonTagName();

        for (int i = 0; i < types.length; i++) {
            View b = p.getSerachView(view, p.getViewType(types[i]), tagNames[i]);

            final int idx = i;
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    p.getTextBottomBtnClickListener(idx).onClick();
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
        f.clearCache(true);
        f.clearHistory();
        f.clearFormData();
        f.setBackgroundColor(Color.TRANSPARENT);
        f.setHorizontalScrollBarEnabled(false);
        f.setVerticalScrollBarEnabled(false);

        WebSettings webSetting = f.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(PluginState.ON);

        f.setWebViewClient(new WebViewClient() {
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
        f.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });

        RichClickBridge bridge = new RichClickBridge(b);
        f.addJavascriptInterface(bridge, "tms");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (("L".equals(h.msgType)) && content.startsWith("http")) {
                    f.loadUrl(content);
                } else {
                    String addscript = TMSUtil.getAddScript(b);
                    String html = removeTargetDensity(content + addscript);
                    f.loadDataWithBaseURL("tms://popup.example/", html, "text/html", "utf-8", null);
                }
            }
        });


        f.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                //터치할 때마다 타임 리셋 시간은 설정함.
                synchronized (PushPopupActivity.this) {
                    if (o < n) o = n;
                }

                if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    ((WebView) v).setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Logger.error("webViewClient:url=" + url);
                            p.setWebLinkUrl(url);
                            p.getRichLinkTouchListener().onTouch();

                            return true;
                        }
                    });

                }

                return false;
            }
        });
    }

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
        e = new LayoutParams(0, LayoutParams.WRAP_CONTENT);

        e.weight = 1;
        LinearLayout popup = new LinearLayout(b);
        popup.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popup.setLayoutParams(layoutparams);

        if (p.mResData.containsKey("content_background_color")) {
            popup.setBackgroundColor(Color.parseColor(p.getContentBackColor()));
        } else if (p.mResData.containsKey("content_background_res_id")) {
            popup.setBackgroundResource(p.getContentBackImgResource());
        }

        e = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        e.weight = 1;

        f = new WebView(b);
        f.setLayoutParams(e);

        ProgressBar progress = new ProgressBar(b, null, android.R.attr.progressBarStyleHorizontal);
        progress.setProgress(50);
        progress.setLayoutParams(e);

        setupWebView(progress, richUrl);

        if (p.getTopLayoutFlag())
            popup.addView(createTopTitle());

        popup.addView(f);
        popup.addView(progress);
        popup.addView(createBottomButtons());
        return popup;
    }

    /**************************
     * 팝업에 버튼 정보 생성
     **************************/
    private View createBottomButtons() {

        LinearLayout buttonLayout = new LinearLayout(b);
        e = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        e.gravity = Gravity.CENTER;
        buttonLayout.setLayoutParams(e);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);

        if (p.mResData.containsKey("bottom_Background_color")) {
            buttonLayout.setBackgroundColor(Color.parseColor(p.getBottomBackColor()));
        } else if (p.mResData.containsKey("bottom_Background_res_id")) {
            buttonLayout.setBackgroundResource(p.getBottomBackImgResource());
        }
        LinearLayout[] layout = null;
        int count = ("H".equals(h.msgType) || "L".equals(h.msgType)) ? l : k;

        layout = new LinearLayout[count];
        if (count != 0) {
            for (int buttonCount = 0; buttonCount < count; buttonCount++) {
                layout[buttonCount] = (LinearLayout) createBottomButton(c[buttonCount], buttonCount, count);
                buttonLayout.addView(layout[buttonCount]);
            }
        }

        return buttonLayout;
    }

    /**
     * 푸쉬 팝업 화면에 표현할 버튼 생성
     */
    private View createBottomButton(String buttonName, final int index, final int layoutSize) {
        LinearLayout l = new LinearLayout(b);

        if (layoutSize == 2) {//버틑 개수노 두개일 떄 Weight로 동일하게 나눠줌
            e = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            e.weight = 50;
        } else {
            e = new LayoutParams(m / 2, LayoutParams.WRAP_CONTENT); // 팝업 가로 사이의 2반을 각 버튼이 나눠 생성
        }

        int margin = (15);
        e.setMargins(margin, margin, margin, margin);
        l.setLayoutParams(e);

        View view = null;
        if (p.mResData.containsKey("bottom_btn_res_id")) {
            l.setBackgroundResource(j[index]);
            if (p.getBottomTextViewFlag()) {
                l.addView(createButtonLabel(buttonName));
            }
            view = l;
        } else {
            Button btn = new Button(b);
            view = btn;
            btn.setText(buttonName);
            l.addView(btn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        if ("H".equals(h.msgType) || "L".equals(h.msgType)) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    p.getRichBottomBtnClickListener(index).onClick();
                }
            });
        } else {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    p.getTextBottomBtnClickListener(index).onClick();
                }
            });
        }

        return l;
    }

    /*************************************
     * 하단 버튼 라벨 정의
     *************************************/
    private View createButtonLabel(String buttonName) {
        TextView titleLabel = new TextView(b);
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLabel.setLayoutParams(layoutparams);

        titleLabel.setText(buttonName);
        titleLabel.setTextColor(Color.parseColor(p.getBottomBtnTextColor()));
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setPadding(10, 10, 10, 10);
        titleLabel.setTextSize(p.getBottomBtnTextSize());
        return titleLabel;
    }

    /**
     * 새로 받은 메시지로 팝업 내용을 갱신하는 리시버
     */
    BroadcastReceiver q = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            h = new PushMsg(intent.getExtras());
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    Logger.error("Push Popup Receiver!!!");
                    if ("T".equals(h.msgType) && g != null) {
                        g.setText(h.notiMsg);
                    } else if (("H".equals(h.msgType) || "L".equals(h.msgType)) && f != null) {
                        f.loadData("", "Text/html", "UTF8");
                        if ("L".equals(h.msgType) && h.message.startsWith("http")) {
                            f.loadUrl(h.message);
                        } else {
                            f.loadDataWithBaseURL(null, h.message, "text/html", "utf-8", null);
                        }
                    }
                }
            });
        }
    };
}
