/*
 * Shows a title-less dialog whose WebView loads the app update page, and keeps the dialog content
 * invisible until a page finishes loading. PageWebViewClient routes navigation. App call URLs are
 * parsed, and for the openURL method they go to an external viewer. Other URLs outside the two
 * update page paths also go to an external viewer. Update page URLs stay in the WebView. Tapping
 * the update area, a successful openURL, or any other non-update URL calls listener.onClose() and
 * then dismiss(). The WebView is destroyed when the dialog detaches from its window.
 */
package dialog2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import res.R;
import app.bundle.ViewExtensionsKt;

import org.json.JSONException;

public class WebViewDialog extends Dialog implements View.OnClickListener {

    private final String tag = getClass().getSimpleName();

    private Context context;

    /**
     * Told onClose() before every dismissal this class performs; it is never null-checked, so
     * callers must supply one.
     */
    private UpdateDialogListener listener;

    private View contentView;

    private final boolean loaded = false;
    private final boolean pendingReload = false;

    private WebView webView = null;

    public WebViewDialog(Context context, UpdateDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);

        // The window's content root is hidden here and revealed only in onPageFinished, so nothing
        // shows before the first page finishes.
        contentView = findViewById(android.R.id.content);
        contentView.setVisibility(View.INVISIBLE);

        webView = findViewById(R.id.webview);

        // Settings and the client are applied before loadUrl below, so the first load already uses
        // them and its links go through PageWebViewClient.
        configureWebView(webView);

        String updateUrl = DefineUrl.getAppUpdateUrl(context);

        ViewGroup updateViewLayout = findViewById(R.id.update_text_area);
        updateViewLayout.setOnClickListener(this);
        ViewExtensionsKt.applyHoverEffect(updateViewLayout, null, null);

        if(AppUtils.isTablet(context)){
            AppUtils.setAppLanguage(context); //태블릿이면 앱 언어 다시 세팅
        }

        LogUtils.d("APP_WEB", "loadUrl: "+updateUrl, true);
        webView.loadUrl(updateUrl);

        // 모바일 사이트 링크 동작 셋팅
        ViewGroup mobileSiteLink = findViewById(R.id.ln_mobile_site);

        if (mobileSiteLink!=null){

            mobileSiteLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the base site without a language in an external viewer. If starting
                    // the activity throws, the failure is ignored and the dialog stays open.
                    String updateUrl = DefineUrl.getBaseUrlNoLang(context, false);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    try {
                        context.startActivity(intent);
                    }
                    catch (Exception e) {

                    }
                }
            });
        }

        ViewExtensionsKt.applyHoverEffect(mobileSiteLink, null, null);
    }

    /**
     * Static, so a value set through setHideOnClick is shared by every instance of this dialog.
     */
    private static boolean hideOnClick = false;

    public static void setHideOnClick(boolean hide) {
        hideOnClick = hide;
    }

    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Text zoom 100 keeps page text at its own size regardless of the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE fetches the page from the network on every load instead of reusing a
        // cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        webView.setInitialScale(100);

        // Wide viewport honours the page's viewport meta tag, and overview mode zooms out so the
        // page width fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_text_area) {
            listener.onClose();
            dismiss();
        }
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();

            // Matches the call scheme in both capitalisations. contains() also matches it anywhere
            // inside a longer URL.
            if(url.contains("sampleapp://call") || url.contains("sampleApp://call")){

                UrlParseItem urlParseItem = new UrlParseItem(url);
                LogUtils.d("APP_WEB", "shouldOverrideUrlLoading: "+url+"\n│ class: "+urlParseItem.getClas()+"\n│ method: " + urlParseItem.getMethod(), true);
                // Only openURL is acted on. Other methods are still consumed by the return below,
                // so they neither load nor close the dialog.
                if(urlParseItem.getMethod().equals("openURL")) {
                    try
                    {
                        // The target comes from the url field of the parsed params. If that field
                        // is missing or no activity can handle it, the error is reported and the
                        // dialog stays open, because the close calls are inside the try.
                        String webUrl = urlParseItem.getParamsObj().getString("url");
                        Uri uri = Uri.parse(webUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);

                        listener.onClose();
                        dismiss();
                    }
                    catch(JSONException | ActivityNotFoundException e)
                    {
                        CrashReporter.reportException(e);
                    }
                }

                return true;

            }
            else if(!url.contains("common/appUpdate?appLang=") && !url.contains("common/appUpdate702?appLang=")){

                // Any URL outside the two update page paths is opened externally. The dialog
                // closes even when starting the activity fails.
                LogUtils.d("APP_WEB", "forceUpdate url: " + url, true);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }

                listener.onClose();
                dismiss();

                return true;
            }
            else {
                LogUtils.d("APP_WEB", "shouldOverrideUrlLoading: "+url, true);
                // Update page URLs, such as a reload of common/appUpdate?appLang=..., load inside
                // the WebView.
                return false;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.log(tag, "onPageFinished : "+url);
            // Reveals the content hidden in initView. This runs on every page finish, including
            // later loads inside the WebView.
            contentView.setVisibility(View.VISIBLE);
            // When AppConstants.isCacheEnabled is true, shows a toast with the WebView's measured
            // height in pixels and its dp conversion.
            if(AppConstants.isCacheEnabled) {
                int height = webView.getMeasuredHeight();
                Toast.makeText(context, "height:" + height + ", (dp):" + DensityUtils.pxToDp(context, height), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.log(tag, "onPageStarted : "+url);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (webView != null) {
            // Frees the WebView's native resources once the dialog leaves the window; the WebView
            // cannot be used after destroy().
            webView.destroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces the default dialog window background with transparent, so only the layout's own
        // drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
