/*
 * A WebView that reports the page's content height to a listener through a JavaScript bridge and
 * overlays an animated loading view. setWebviewSettings must be called to install the bridge, the
 * user agent and the page client. requestWebSize runs script that passes the height of the first
 * element with classes productViewList and detail back to SizeBridge.getWebSize. The sizeLocked
 * flag marks the next reported size as user-driven and is cleared after that report.
 */
package app.webview3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.Logger;

import app.config.UserAgentProvider;
import app.config.WebViewHelper;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import webclient.DialogWebChromeClient;

public class SizeWebView extends WebView {

    SizeListener sizeListener;

    private ViewGroup loadingContainer;
    private LottieAnimationView loadingView;
    boolean sizeLocked;

    public SizeWebView(Context context) {
        super(context);
        initViews(context);
    }

    public void setSizeListener(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
        // Asks at once, so a newly set listener gets a size without waiting for the next page
        // finish.
        requestWebSize();
    }

    public interface SizeListener {
        void onSizeChanged(String size, boolean isByUserInteraction);
    }

    private void initViews(Context context) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds2.size_web_view, this, true);

        loadingContainer = layout.findViewById(ResourceIds.loading_container);
        loadingView = loadingContainer.findViewById(ResourceIds.loading_animation);
    }

    public void setWebviewSettings(Activity activity) {
        String langUrl = DefineUrl.getBaseUrlLang(getContext());
        String baseUrl = DefineUrl.getBaseUrl(getContext(), true, true);

        WebViewHelper.applyBaseSettings(this);
        WebViewHelper.applyExtraSettings(this);

        // The name WebSizeChange must match the object used by the script in requestWebSize.
        addJavascriptInterface(new SizeBridge(), "WebSizeChange");
        String userAgent = UserAgentProvider.getInstance().getUserAgent();
        getSettings().setUserAgentString(userAgent);
        Logger.log("DjY", "USER AGENT : " + this.getSettings().getUserAgentString());

        setWebViewClient(new PageWebViewClient(this, langUrl, baseUrl));
        setWebChromeClient(new DialogWebChromeClient(activity, "DjY", new Runnable() {
            @Override
            public void run() {
            }
        }));
    }

    void requestWebSize() {
        // If no such element exists, the script throws on the page and no size is reported.
        String CALL_HEIGHT_METHOD = "javascript:window.WebSizeChange.getWebSize(document.getElementsByClassName('productViewList detail')[0].clientHeight);";
        loadUrl(CALL_HEIGHT_METHOD);
    }

    void showLoading() {
        loadingContainer.setVisibility(VISIBLE);
        loadingView.playAnimation();
    }

    void hideLoading() {
        loadingContainer.setVisibility(GONE);
        loadingView.cancelAnimation();
    }

    public class SizeBridge {

        @JavascriptInterface
        public void getWebSize(String size) {
            // The size arrives as a string and is passed on unparsed; with no listener it is
            // dropped, but the lock is still cleared.
            if (sizeListener != null) {
                sizeListener.onSizeChanged(size, sizeLocked);
            }
            if (sizeLocked) {
                sizeLocked = false;
            }
        }
    }

}
