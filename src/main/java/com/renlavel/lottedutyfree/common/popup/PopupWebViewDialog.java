/*
 * Shows a full-screen WebView popup that turns custom-scheme navigations into native actions and
 * forwards other links as UrlEvent. The constructor picks the mode. Without a runnable it is a
 * plain cancelable popup. With a runnable it becomes a non-cancelable notice or error screen whose
 * buttons dismiss it and run the runnable. A non-empty error code adds an error panel and a
 * send-error button that calls the OnClickSendError listener. sendErrorMessage posts a report and,
 * on success, shows an inquiry panel with the returned sequence number and a dial button.
 */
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
import android.view.Window;
import android.view.WindowManager;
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
import app.model.PopupInfo;
import com.renlavel.lottedutyfree.common.event.RefreshContent;
import app.link.UrlEvent;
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

public class PopupWebViewDialog extends Dialog {
    private static final String TAG = "PopupWebViewDialog";
    private WebView mWebView;
    private String popupUrl;
    private Context mContext;
    /**
     * Null for the first two constructors; when non-null, initialize wires the close, finish and
     * inquiry buttons.
     */
    private final Runnable runnable;
    /**
     * Only tested for emptiness and never displayed by this class. If it is null or empty in
     * runnable mode, neither the error panel nor the close button is set up.
     */
    private final String buttonTitle;
    private LoadingDialog progressDialog = null;
    /**
     * Top padding, in pixels, for the popup wrapper. It is applied only when positive and only on
     * API 23 and above; the default of zero leaves the layout alone.
     */
    private int insertTop;
    private OnClickSendError onClickSendError = null;
    /**
     * A non-empty code turns runnable mode into the error screen. It is also formatted into the
     * page name of every report, even when null, which gives "Main(null)".
     */
    private String errorCode;
    private String errorMessage;
    private TextView btnSendError;
    private View wrapInqueryDiaog;
    private View wrapPopupWebView;
    private Button inqueryCall;
    private Button inqueryCancel;
    private TextView inqueryDialogReceiveNumber;
    /**
     * Formats as "name(detail)"; for example, E1 and Timeout give "E1(Timeout)".
     */
    private String MESSAGE = "%s(%s)";
    private String MESSAGE_EMPTY = "%s";
    private String errorCode_Message;
    /**
     * Tracks report requests so that detaching the dialog cancels any that are still registered.
     */
    private RequestCanceler canceler = new RequestCanceler();
    private Resources resources;
    private Button btnFinishError;
    private boolean isPageFinished;


    /**
     * Plain popup: there is no runnable, so no buttons are wired and the dialog stays cancelable.
     */
    public PopupWebViewDialog(@NonNull Context context, String url) {
        super(context);
        mContext = context;
        popupUrl = url;
        runnable = null;
        buttonTitle = null;
    }

    /**
     * insertTop is applied as top padding of the popup on API 23 and above.
     *
     * @param context
     * @param url
     */
    public PopupWebViewDialog(@NonNull Context context, String url, int insertTop) {
        // Same as the plain popup, plus the top inset that initialize applies to the wrapper.
        super(context);
        mContext = context;
        popupUrl = url;
        runnable = null;
        buttonTitle = null;
        this.insertTop = insertTop;
    }

    /**
     * Notice mode: setCancelable(false) means back or outside taps do not close it. Only the wired
     * buttons or page calls can dismiss it.
     */
    public PopupWebViewDialog(@NonNull Context context, String url, Runnable runnable, String buttonTitle) {
        super(context);
        mContext = context;
        popupUrl = url;
        this.runnable = runnable;
        this.buttonTitle = buttonTitle;
        setCancelable(false);
    }

    /**
     * Error mode: the same as notice mode, plus the code and an optional message for the error
     * panel.
     */
    public PopupWebViewDialog(@NonNull Context context, String url, Runnable runnable, String buttonTitle, String errorCode, String errorMessage) {
        super(context);
        mContext = context;
        popupUrl = url;
        this.runnable = runnable;
        this.buttonTitle = buttonTitle;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getContext().getResources();
        // Shown before setup begins, so the loading dialog covers creating the WebView and the
        // first load.
        showLoading();
        initialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initialize() {

        // Must precede setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_webview_dialog);

        mWebView = findViewById(R.id.popup_webview);
        btnSendError = findViewById(R.id.btn_send_error);
        wrapInqueryDiaog = findViewById(R.id.wrap_inquery_diaog);
        wrapPopupWebView = findViewById(R.id.wrap_popup_webview);
        inqueryCall = findViewById(R.id.inquery_dialog_call);
        inqueryCancel = findViewById(R.id.inquery_dialog_cancel);
        inqueryDialogReceiveNumber = findViewById(R.id.inquery_dialog_receive_number);
        btnFinishError = findViewById(R.id.tv_error_finish);


        // Both checks must pass; a non-positive inset, or API 22 and below, keeps the layout's own
        // padding.
        if (insertTop > 0) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                wrapPopupWebView.setPadding(0, insertTop, 0, 0);
            }
        }

        String userAgent = UserAgentProvider.getInstance().getUserAgent();
        mWebView.getSettings().setUserAgentString(userAgent);
        TraceLog.D(TAG, "USer AGENT : " + mWebView.getSettings().getUserAgentString());
        // setAcceptThirdPartyCookies exists only from API 21; older versions get no cookie changes
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        mWebView.setWebViewClient(new PopupWebViewClient());
        // The cast requires an Activity context, and any other Context throws ClassCastException.
        // The runnable lets the chrome client hide the loading dialog.
        mWebView.setWebChromeClient(new LotteWebChromeClient((Activity) mContext, TAG, new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }));

        // Runs before loadUrl, so the shared settings apply to the first request.
        WebViewHelper.configure(mWebView);

        // In debug builds, a toast shows the URL being opened.
        if (Define.ISDEBUG) {
            Toast.makeText(mContext, popupUrl, Toast.LENGTH_SHORT).show();
        }

        mWebView.loadUrl(popupUrl);

        // All of the button wiring below happens only in runnable mode; a plain popup leaves its
        // buttons as the layout defines them.
        if (runnable != null) {

            View buttonContainer = findViewById(R.id.buttonContainer);
            View errorPanner = findViewById(R.id.tv_error_pannel);
            Button btnClose = findViewById(R.id.btn_close);

            if (!TextUtils.isEmpty(buttonTitle)) {
                TextView errorCodeTextView = findViewById(R.id.tv_error_code);
                TextView copyrightTextView = findViewById(R.id.tv_error_copyright);

                if (!TextUtils.isEmpty(errorCode)) {
                    buttonContainer.setVisibility(View.VISIBLE);
                    errorPanner.setVisibility(View.VISIBLE);
                    btnFinishError.setVisibility(View.VISIBLE);
                    errorCodeTextView.setVisibility(View.VISIBLE);

                    // Code E1 with message Timeout gives "E1(Timeout)"; with no message it is just
                    // "E1".
                    if (!TextUtils.isEmpty(errorMessage)) {
                        errorCode_Message = String.format(MESSAGE, errorCode, errorMessage);
                    } else {
                        errorCode_Message = String.format(MESSAGE_EMPTY, errorCode);
                    }
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                    String dateString = formatter.format(date);

                    copyrightTextView.setText(String.format(resources.getString(R.string.footer_copyright), dateString));
                    errorCodeTextView.setText(errorCode_Message);
                    findViewById(R.id.tv_error_code).setVisibility(View.VISIBLE);
                    btnSendError.setVisibility(View.VISIBLE);

                    btnSendError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickSendError();
                        }
                    });
                } else {
                    btnClose.setVisibility(View.VISIBLE);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            // The runnable is skipped when the host context's simple class name
                            // contains the excluded word; the dialog still closes either way.
                            if (!mContext.getClass().getSimpleName().contains("TripTalk")) {
                                runnable.run();
                            }
                        }
                    });
                }
            }

            // Wired in every runnable mode, though only the error branch makes this button
            // visible. Besides closing and running the runnable, it clears the application cache.
            findViewById(R.id.tv_error_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (!mContext.getClass().getSimpleName().contains("TripTalk")) {
                        runnable.run();
                    }
                    Util.showToastMessage(PopupWebViewDialog.this.mContext, "Cache Clear");
                    LotteApplication.getInstance().clearApplicationCache(null);
                }
            });

            // Hides the inquiry panel and re-enables the two buttons that a successful report
            // disabled, so another report can be sent.
            inqueryCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrapInqueryDiaog.setVisibility(View.GONE);
                    btnSendError.setEnabled(true);
                    btnFinishError.setEnabled(true);
                }
            });

            inqueryCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed, so no call permission is needed.
                    String telNumber = getContext().getResources().getString(R.string.footer_business_customer_service_number);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
                    getContext().startActivity(intent);
                }
            });
        }
        TraceLog.WW(TAG, "Popup url : " + popupUrl);
    }

    /**
     * Does nothing when no listener was set, so the send button has no effect by default.
     */
    private void onClickSendError() {
        if (onClickSendError != null) {
            onClickSendError.onClickSendError(PopupWebViewDialog.this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the report requests registered through cancelOnDestroy before the WebView is
        // torn down.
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
        hideLoading();
    }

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
     * Returns this so the setter can be chained straight after a constructor.
     */
    public PopupWebViewDialog setOnClickSendError(OnClickSendError onClickSendError) {
        this.onClickSendError = onClickSendError;
        return this;

    }

    /**
     * Reports a failed Retrofit call using its request URL plus a text description of the
     * throwable.
     */
    public void sendErrorMessage(String pageName, Call<?> call, Throwable t) {
        String callUrl = call.request().url().uri().toString();
        sendErrorMessage(pageName, callUrl, ErrorMessages.describeThrowable(t));
    }

    /**
     * Same as above, but takes a ready-made message instead of a throwable.
     */
    public void sendErrorMessage(String pageName, Call<?> call, String errorMessage) {
        sendErrorMessage(pageName, call.request().url().uri().toString(), errorMessage);
    }

    public void sendErrorMessage(String pageName, String url, String errorMessage) {
        // Builds the report from the call URL, a page name combined with this dialog's error code,
        // and the message. For example, page Main with code E1 becomes "Main(E1)". The request
        // gets its own loading dialog.
        NativeErrorHistoryRequest request = NativeErrorHistoryRequest.Companion.makeRequest();
        request.setCallUrl(url);
        request.setCallPageNm(String.format(MESSAGE, pageName, errorCode));
        request.setMstkMsg(errorMessage);
        LDFService service = Http.getRetrofit().create(LDFService.class);
        DataFetcher<NativeErrorHistoryResponse> fetcher = new DataFetcher<NativeErrorHistoryResponse>(service.setNativeAppMstkHist(request), new DefaultCallback<NativeErrorHistoryResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onError(Call<NativeErrorHistoryResponse> call, Response<NativeErrorHistoryResponse> response, Throwable t) {
                // A failed report only shows a toast; the buttons and panels are left unchanged.
                String message = PopupWebViewDialog.this.getContext().getResources().getString(R.string.send_error_fail);
                Util.showToastMessage(PopupWebViewDialog.this.getContext(), message);
            }

            @Override
            public void onResponse(@NonNull NativeErrorHistoryResponse response) {
                // The views exist only after initialize; a response that arrives before then
                // changes nothing.
                if (btnSendError != null) {
                    // The sequence number is appended in bold, so seqno 123 shows as the guide
                    // text followed by a bold 123.
                    String sendMessages = mContext.getResources().getString(R.string.error_guide_number)
                            + "<b> " + response.seqno + "</b>";
                    inqueryDialogReceiveNumber.setText(Html.fromHtml(sendMessages));
                    // Both buttons stay disabled while the panel is shown, so no second report can
                    // be sent until Cancel re-enables them.
                    btnSendError.setEnabled(false);
                    btnFinishError.setEnabled(false);
                    wrapInqueryDiaog.setVisibility(View.VISIBLE);
                }

            }

        }, 2);
        // Registered before request(), so a detach cancels the call from the moment it starts.
        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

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
            // Before API 21, cookies are synced through CookieSyncManager; later versions flush
            // CookieManager directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }

            // Loading is also hidden by the chrome client's callback; hideLoading ignores
            // whichever call comes second.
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
            // Every custom-scheme call returns true, whether or not it is handled, so the scheme
            // itself is never loaded.
            if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
                UrlParseItem item = new UrlParseItem(url);
                // Class and method names here must match exactly, including case.
                if (item.getClas().equals("PopupManager")) {
                    if (item.getMethod().equals("closePopup")) {
                        dismiss();
                    }
                    if ("showPopup".equals(item.getMethod())) {
                        // showPopup opens nothing itself. A non-empty "url" param is posted as a
                        // PopupInfo, and an empty one is ignored.
                        String popupLink = item.getParamsObj().optString("url");
                        if (!TextUtils.isEmpty(popupLink)) {
                            EventBus.getDefault().post(new PopupInfo(popupLink, ""));
                        }
                    }
                }
                if (item.getClas().equals("ConfigManager")) {
                    if ("nativeBack".equals(item.getMethod())) {
                        // With params refresh=true, RefreshContent is posted before closing; a
                        // missing or false refresh just closes.
                        if (item.getParamsObj().optBoolean("refresh")) {
                            EventBus.getDefault().post(new RefreshContent());
                        }
                        dismiss();
                    }

                    if ("showNativeHome".equals(item.getMethod())) {
                        // Dismissed before the app restart, so the popup is not left on screen.
                        dismiss();
                        LocaleManager.restartApp(mContext);
                    }
                }
                return true;
            } else if (url.equals(popupUrl) || url.contains("member/autoLogin")) {
                return false;
            }

            // Logs the link as unexpected. If the analytics call throws, the exception is printed
            // and the link is still forwarded.
            try {
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName("unexpected link").putContentType("link").putCustomAttribute("link", url));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The popup stays open; UrlEvent subscribers decide how to open the link.
            EventBus.getDefault().post(new UrlEvent(url));
            return true;
        }
    }

    /**
     * Receives the dialog itself, so the handler can call sendErrorMessage on it and get the
     * inquiry panel.
     */
    public interface OnClickSendError {

        void onClickSendError(PopupWebViewDialog dialog);
    }
}
