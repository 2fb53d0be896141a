package com.renlavel.lottedutyfree.common.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.LotteWebChromeClient;
import app.config.UserAgentProvider;
import app.config.WebViewHelper;
import com.renlavel.lottedutyfree.common.data.NativeErrorHistoryRequest;
import com.renlavel.lottedutyfree.common.event.PopupEvent;
import com.renlavel.lottedutyfree.common.event.RefreshContent;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.dto.UrlParseItem;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.network.api.NativeErrorHistoryResponse;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class TripTalkPopupWebViewDialog extends Dialog {
    private static final String TAG = "TripTalkPopupWebViewDialog";
    private String popupUrl;
    private WebView mWebView;
    private Context mContext;
    private Resources resources;
    private boolean isPageFinished;
    /**
     * Formats as "first(second)". For example, errorCode "E01" and message "Timeout" give
     * "E01(Timeout)"; sendErrorMessage also uses it to join the page name with errorCode.
     */
    private String MESSAGE = "%s(%s)";
    private String MESSAGE_EMPTY = "%s";
    /**
     * A null runnable means a plain popup: initialize then skips all error-screen and button
     * wiring.
     */
    private final Runnable runnable;
    private final String buttonTitle;
    private LoadingDialog progressDialog = null;
    private OnClickSendError onClickSendError = null;
    /**
     * Ties the report request to this dialog, so onDetachedFromWindow can cancel it before its
     * callback touches views that no longer exist.
     */
    private RequestCanceler canceler = new RequestCanceler();
    private TextView btnSendError;
    private Button inqueryCall, inqueryCancel;
    private View wrapInqueryDiaog, wrapPopupWebView;
    private TextView inqueryDialogReceiveNumber;
    private String errorCode;
    private String errorMessage;
    private String errorCode_Message;
    private Button btnFinishError;

    /**
     * Plain popup: it stays cancelable by the back key, and no buttons get listeners because
     * runnable is null.
     */
    public TripTalkPopupWebViewDialog(@NonNull Context context, String url) {
        super(context);
        mContext = context;
        popupUrl = url;
        this.runnable = null;
        this.buttonTitle = null;
    }

    /**
     * Not cancelable, so the user has to leave through one of the layout's buttons. Without an
     * errorCode, a non-empty buttonTitle shows only the close button.
     */
    public TripTalkPopupWebViewDialog(@NonNull Context context, String url, Runnable runnable, String buttonTitle) {
        super(context);
        mContext = context;
        popupUrl = url;
        this.runnable = runnable;
        this.buttonTitle = buttonTitle;
        setCancelable(false);
    }

    /**
     * Full error-screen variant: a non-empty errorCode turns on the error panel with its send and
     * finish buttons.
     */
    public TripTalkPopupWebViewDialog(@NonNull Context context, String url, Runnable runnable, String buttonTitle, String errorCode, String message) {
        super(context);
        mContext = context;
        popupUrl = url;
        this.runnable = runnable;
        this.buttonTitle = buttonTitle;
        this.errorCode = errorCode;
        this.errorMessage = message;
        setCancelable(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = getContext().getResources();

        // The spinner goes up before the page starts loading. It is hidden by onPageFinished, by
        // the chrome client's runnable, or by onStop, whichever comes first.
        showLoading();
        initialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removes the default dialog frame background and stretches the window to the whole screen
        // each time the dialog starts.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initialize() {
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_webview_dialog);
        mWebView = (WebView) findViewById(R.id.popup_webview);


        btnSendError = (TextView) findViewById(R.id.btn_send_error);

        wrapInqueryDiaog = findViewById(R.id.wrap_inquery_diaog);
        wrapPopupWebView = findViewById(R.id.wrap_popup_webview);
        inqueryCall = (Button) findViewById(R.id.inquery_dialog_call);
        inqueryCancel = (Button) findViewById(R.id.inquery_dialog_cancel);
        inqueryDialogReceiveNumber = (TextView) findViewById(R.id.inquery_dialog_receive_number);
        btnFinishError = (Button) findViewById(R.id.tv_error_finish);

        String userAgent = UserAgentProvider.getInstance().getUserAgent();
        mWebView.getSettings().setUserAgentString(userAgent);
        TraceLog.D(TAG, "USer AGENT : " + mWebView.getSettings().getUserAgentString());
        // setAcceptThirdPartyCookies exists only from API 21 on, so older versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebViewClient(new PopupWebViewClient());
        // The context must be an Activity here, or this cast throws ClassCastException.
        mWebView.setWebChromeClient(new LotteWebChromeClient((Activity) mContext, TAG, new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }));
        WebViewHelper.configure(mWebView);


        if (Define.ISDEBUG) {
            Toast.makeText(mContext, popupUrl, Toast.LENGTH_SHORT).show();
        }
        // Loading starts before the button wiring below, so the page fetch overlaps with the view
        // setup.
        mWebView.loadUrl(popupUrl);

        if (runnable != null) {
            View buttonContainer = findViewById(R.id.buttonContainer);
            View textPannel = findViewById(R.id.tv_error_pannel);
            Button btnClose = (Button) findViewById(R.id.btn_close);
            // buttonTitle only acts as a switch here; its text is not put on any view. An empty
            // title leaves both the error panel and the close button hidden, though the finish,
            // cancel and call listeners below are still attached.
            if (!TextUtils.isEmpty(buttonTitle)) {
                TextView txtError = (TextView) findViewById(R.id.tv_error_code);
                TextView txtCopyRight = (TextView) findViewById(R.id.tv_error_copyright);
                if (!TextUtils.isEmpty(errorCode)) {
                    buttonContainer.setVisibility(View.VISIBLE);
                    textPannel.setVisibility(View.VISIBLE);
                    btnFinishError.setVisibility(View.VISIBLE);
                    txtError.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        // With no message the code stands alone, e.g. "E01" rather than "E01()".
                        errorCode_Message = String.format(MESSAGE, errorCode, errorMessage);
                    } else {
                        errorCode_Message = String.format(MESSAGE_EMPTY, errorCode);
                    }
                    txtError.setText(errorCode_Message);
                    Date currentDate = new Date();
                    // The year comes from the device clock and fills the placeholder in
                    // footer_copyright.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                    String year = dateFormat.format(currentDate);
                    txtCopyRight.setText(String.format(resources.getString(R.string.footer_copyright), year));
                    txtError.setText(errorCode_Message);
                    findViewById(R.id.tv_error_code).setVisibility(View.VISIBLE);
                    btnSendError.setVisibility(View.VISIBLE);
                    btnSendError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickSendError();
                        }
                    });
                } else {
                    // The close button dismisses first and then notifies the listener; the
                    // runnable is not run on this path.
                    btnClose.setVisibility(View.VISIBLE);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                            onClickCloseBtn();
                        }
                    });
                }
            }
            // The application cache is cleared on every finish click, including when the runnable
            // is skipped.
            findViewById(R.id.tv_error_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // 여행톡 화면에서 띄운 경우에는 runnable 을 실행하지 않음
                    if(!mContext.getClass().getSimpleName().contains("TripTalk")) {
                        runnable.run();
                    }
                    LotteApplication.getInstance().clearApplicationCache(null);
                }
            });
            // Closes the inquiry panel and re-enables the two buttons that a successful report
            // disabled.
            inqueryCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wrapInqueryDiaog.setVisibility(View.GONE);
                    btnSendError.setEnabled(true);
                    btnFinishError.setEnabled(true);
                }
            });

            inqueryCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = getContext().getResources().getString(R.string.footer_business_customer_service_number);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no
                    // call-phone permission is needed. The inquiry panel stays open behind it.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
                    getContext().startActivity(intent);
                }
            });
        }

        TraceLog.WW(TAG, "Popup url : " + popupUrl);
    }

    /**
     * No report is sent here; without a listener the click does nothing. The listener gets this
     * dialog so it can call sendErrorMessage on it.
     */
    private void onClickSendError() {
        if(onClickSendError!=null) {
            onClickSendError.onClickSendError(this);
        }
    }

    private void onClickCacheBtn() {
        if(onClickSendError!=null) {
            onClickSendError.onClickCacheBtn(this);
        }
    }

    private void onClickCloseBtn() {
        if(onClickSendError!=null) {
            onClickSendError.onClickCloseBtn(this);
        }
    }

    /**
     * The cancel stops a late onResponse from touching dismissed views. Setting mWebView to null
     * keeps a repeated detach from destroying it twice.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (canceler != null) {
            canceler.cancel();
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the separate spinner dialog from staying on screen after this dialog goes away.
        hideLoading();
    }

    /**
     * The spinner is created once and reused on later calls. It is not cancelable, so the back key
     * cannot remove it on its own.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns this so it can be chained after the constructor. It must be set before the buttons
     * are clicked to have any effect.
     */
    public TripTalkPopupWebViewDialog setOnClickSendError(OnClickSendError onClickSendError) {
        this.onClickSendError = onClickSendError;
        return this;
    }


    /**
     * Both Call overloads take the URL from the Retrofit request and pass it to the String
     * version. This one first turns the Throwable into text with ErrorMessages.describeThrowable.
     */
    public void sendErrorMessage(String pageName, Call<?> call, Throwable t) {
        sendErrorMessage(pageName, call.request().url().uri().toString(), ErrorMessages.describeThrowable(t));

    }

    public void sendErrorMessage(String pageName, Call<?> call, String errorMessage) {
        sendErrorMessage(pageName, call.request().url().uri().toString(), errorMessage);
    }

    public void sendErrorMessage(String pageName, String callURL, String errorMessage) {
        NativeErrorHistoryRequest request = NativeErrorHistoryRequest.makeRequest();
        request.setCallUrl(callURL);
        // The page name is paired with this dialog's errorCode: "Main" and "E01" give "Main(E01)".
        // A null errorCode prints as "Main(null)".
        request.setCallPageNm(String.format(MESSAGE, pageName, errorCode));
        request.setMstkMsg(errorMessage);
        LDFService service = Http.getRetrofit().create(LDFService.class);

        DataFetcher<NativeErrorHistoryResponse> fetcher = new DataFetcher<>(service.setNativeAppMstkHist(request) , new DefaultCallback<NativeErrorHistoryResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onError(Call<NativeErrorHistoryResponse> call, Response<NativeErrorHistoryResponse> response, Throwable t) {
                // On failure only a toast is shown; the buttons stay enabled, so the user can send
                // again.
                String toast = getContext().getResources().getString(R.string.send_error_fail);
                Util.showToastMessage(getContext(), toast);
            }

            @Override
            public void onResponse(@NonNull NativeErrorHistoryResponse response) {
                // The guard means nothing happens if the views were never bound. On success the
                // sequence number is shown in bold, and send and finish stay disabled until the
                // panel is cancelled.
                if (btnSendError != null) {
                    String msg = mContext.getResources().getString(R.string.error_guide_number) + "<b> " + response.seqno + "</b>";
                    inqueryDialogReceiveNumber.setText(Html.fromHtml(msg));
                    btnSendError.setEnabled(false);
                    btnFinishError.setEnabled(false);
                    wrapInqueryDiaog.setVisibility(View.VISIBLE);
                }
            }
        },2);
        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * Each callback receives the dialog itself, so the handler can act on it, for example by
     * calling sendErrorMessage or dismiss.
     */
    public interface OnClickSendError{
        void onClickSendError(TripTalkPopupWebViewDialog dialog);
        void onClickCacheBtn(TripTalkPopupWebViewDialog dialog);
        void onClickCloseBtn(TripTalkPopupWebViewDialog dialog);
    }

    /**
     * Declared non-static so it can reach the dialog's fields and methods, such as popupUrl,
     * dismiss and hideLoading.
     */
    class PopupWebViewClient extends WebViewClient {

        public PopupWebViewClient() {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isPageFinished = false;
            TraceLog.D(TAG, "onPageStarted url : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isPageFinished = true;
            TraceLog.D(TAG, "onPageFinished url : " + url);


            // Cookies are saved after each page: CookieSyncManager is used before API 21 and
            // CookieManager.flush from API 21 on.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
            hideLoading();

            if (Define.ISDEBUG) {
                Toast.makeText(mContext, "!!!!Finished:" + url, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            TraceLog.WW(TAG, "onReceivedError : " + failingUrl);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TraceLog.WW(TAG, "shouldOverrideUrlLoading url : " + url);
            // App-scheme URLs in either casing are parsed into a class, a method and params. This
            // branch always returns true, so the WebView never navigates to them, even when the
            // command is not recognized.
            if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                UrlParseItem parseItem = new UrlParseItem(url);

                if (parseItem.getClas().equals("PopupManager")) {
                    if (parseItem.getMethod().equals("closePopup")) {
                        dismiss();
                    }

                    if ("showPopup".equals(parseItem.getMethod())) {
                        // Posts a PopupEvent for the url param and leaves this dialog open. A
                        // missing or empty url is ignored, because optString returns "" for it.
                        String aUrl = parseItem.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(aUrl)) {
                            EventBus.getDefault().post(new PopupEvent(aUrl));
                        }

                    }
                }

                if (parseItem.getClas().equals("ConfigManager")) {
                    if ("nativeBack".equals(parseItem.getMethod())) {
                        // optBoolean is false when refresh is absent, so a refresh is posted only
                        // when the page asks for one. The dialog closes either way.
                        if (parseItem.getParamsObj().optBoolean("refresh")) {
                            EventBus.getDefault().post(new RefreshContent());
                        }
                        dismiss();
                    }

                    if ("showNativeHome".equals(parseItem.getMethod())) {
                        // Dismisses the dialog before restarting the app through LocaleManager.
                        dismiss();
                        LocaleManager.restartApp(mContext);
                    }
                }
                return true;
            } else if (url.equals(popupUrl) || url.contains("member/autoLogin")) {
                return false;
            } else {
                // Any other link is logged as unexpected, and a logging failure is caught so it
                // cannot stop the event below. The URL is then posted as UrlLinkInfo and not
                // loaded here, and the dialog stays open.
                try {
                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("unexpected link")
                            .putContentType("link")
                            .putCustomAttribute("link", url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            EventBus.getDefault().post(new UrlLinkInfo(url));
            return true;
        }
    }
}
