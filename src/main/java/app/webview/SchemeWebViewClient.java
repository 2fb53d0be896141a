/*
 * Decides, for each URL the WebView is about to load, whether to load it in the page, open another
 * app, show a store page, or pass it to a UrlEventListener. shouldOverrideUrlLoading tests the URL
 * against substrings and prefixes in a fixed order, and the first matching branch wins. Returning
 * true means the URL was handled here; returning false lets the WebView load it. When an external
 * app cannot be started, most branches open a store details page through startStorePage, which
 * only reports its own failure. The listener is optional and is shared by onPageFinished and
 * shouldOverrideUrlLoading; while it is null, events meant for it are dropped.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.UrlParseItem;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.net.URISyntaxException;

public class SchemeWebViewClient extends WebViewClient {

    private final String tag = getClass().getSimpleName();

    /**
     * Every activity launch and snackbar in this class goes through this context.
     */
    private final Context context;

    /**
     * Set after construction through setListener. Every use checks it for null, so listener events
     * are skipped until one is set.
     */
    private UrlEventListener listener = null;

    public SchemeWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * Adds the browsable category and clears the component and selector. A parsed intent can then
     * resolve only through implicit matching to activities that accept browsable launches, not to
     * a component named inside the URL.
     */
    private static void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
    }

    private boolean launchIntentUrl(String uri) {
        Intent intent;
        try {
            intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            // 파싱되지 않는 Intent URL (예외처리)
            return false;
        }
        restrictToBrowsable(intent);

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            String packageName = intent.getPackage();
            if (!TextUtils.isEmpty(packageName)) {
                startStorePage(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
                return true;
            }
            return false;
        }
    }

    /** A store page that no app can open (no store app on the device) is reported, not thrown. */
    private void startStorePage(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns listener events off.
     */
    public void setListener(UrlEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.info(tag, "onPageFinished : " + url);

        // contains is case-sensitive, so both spellings of the call scheme are tested.
        if (url.contains("lottedfs://call") || url.contains("lotteDfs://call")) {
            UrlParseItem item = new UrlParseItem(url);
            // Only the closePopup method is acted on here. It always goes through onAction without
            // parameters, unlike the parameter-aware path in shouldOverrideUrlLoading.
            if (item.getMethod().equals("closePopup")) {
                if (listener != null) {
                    listener.onAction(10033);
                }
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.info(tag, "onPageStarted : " + url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors are only logged; no listener event or retry follows.
        Logger.info(tag, "onReceivedError : " + error.toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Logger.debug("LDF_WEB", "shouldOverrideUrlLoading : " + url, true);

        // Checked before every other rule and matched anywhere in the URL, so any URL containing
        // this text is opened externally and consumed. Any exception, not only a missing handler,
        // falls back to the messaging app's store page.
        if (url.contains("weixin")) {
            try {
                Uri uri = Uri.parse(url);
                Intent weixinintent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(weixinintent);
            } catch (Exception e) {
                Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                Intent weixinintent = new Intent(Intent.ACTION_VIEW, uri);
                startStorePage(weixinintent);
            }
            return true;
        }

        // Call-scheme URLs go to the listener: as onRequest carrying the parsed item when params
        // are non-empty, otherwise as onAction. No return follows, so control reaches the final
        // false and the WebView is still given the URL.
        if(url.contains("lottedfs://call") || url.contains("lotteDfs://call")){
            UrlParseItem item = new UrlParseItem(url);
            Logger.info(tag, "closePopup" + item.getParams());
            if (item.getMethod().equals("closePopup")) {
                if (listener != null) {
                    if (item.getParams() != null && !"".equals(item.getParams())) {
                        listener.onRequest(10033, item);
                    } else {
                        listener.onAction(10033);
                    }
                }
            }
        }else if(url.startsWith("ispmobile")){
            if (listener != null) {
                listener.onRequest(10026, url);
            }
            return true;
        }else {
            // the app's own pages, except the card account return pages
            if ((url.contains("handler") || url.contains("lottedfs.cn")
                    || url.contains("lottedfs.com") || url.contains("lottetown.com")
                    || url.contains("lpoint.com"))
                    && !(url.contains("returnPage=https://m.lottedfs.com/handler/CardAccount-Return") ||
                        url.contains("returnPage=https://m.lottedfs.cn/handler/CardAccount-Return"))) {

                // A URL carrying this scheme marker as a query value is re-sent as an ACTION_VIEW
                // intent for the system to resolve. A missing handler is only reported, and the
                // URL is consumed either way.
                if (url.contains("sch=lottedutyfree") || url.contains("sch=lottedutyfrees")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try{
                        context.startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        CrashReporter.reportException(e);
                    }
                    return true;
                }

                // The intent URI's data string is opened as a plain view intent. Any exception
                // along the way, from parsing, reading the data or starting the activity, opens
                // the bank-pay app's store page instead.
                if (url.contains("kftc-bankpay://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        String bankPayUrl = intent.getDataString();
                        Uri uri = Uri.parse(bankPayUrl);

                        Intent bankPayIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(bankPayIntent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("market://details?id=com.kftc.bankpay.android");
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startStorePage(storeIntent);
                    }
                    return true;
                }

                // Only reached for intent: URLs that also match one of the own-domain markers
                // above. The scheme prefix is stripped in either casing and the rest is opened as
                // a view URI. Only ActivityNotFoundException is caught, and the URL is consumed
                // whether or not anything opened.
                if (url.startsWith("intent:") || url.startsWith("Intent:")) {
                    int atMarket = url.indexOf("package=");
                    try {
                        if (url.contains("intent:")) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("intent:", ""))));
                        } else if (url.contains("Intent:")) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("Intent:", ""))));
                        }
                    } catch (ActivityNotFoundException e) {
                        // The package name runs from just after package= (eight characters) up to
                        // ;end, or to the end of the URL. Example: ...#Intent;package=com.a.b;end
                        // gives com.a.b. The name is only logged; no store page is opened here.
                        int end = url.indexOf(";end");
                        String packagename;
                        String message = "";
                        if (end > 0) {
                            packagename = url.substring(atMarket + 8, end);
                        } else {
                            packagename = url.substring(atMarket + 8, url.length());
                        }

                        // A message is shown only when package= was found past index 0. The two
                        // known link schemes get app-specific messages, and any other URL gets a
                        // generic install message.
                        if (atMarket > 0) {
                            if (url.contains("kakaolink://")) {
                                packagename.replace(";launchFlags=0x14008000", "");
                                packagename = "com.kakao.talk";
                                message = "카카오톡 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            } else if (url.contains("storylink://")) {
                                packagename = "com.kakao.story";
                                message = "카카오스토리 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            } else {
                                message = "앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.";
                            }
                        }
                        Logger.info(tag, "packageName : " + packagename);

                        if (!message.isEmpty()) {
                            AppUtils.showSnackbar(context, message);
                        }
                    }

                    return true;
                }
            } else {

                // Login pages on this host are left to the WebView before any app-launch rule is
                // tried.
                if (url.contains("nid.naver.com")) {
                    return false;
                }

                // These are plain substring matches, so short entries such as cpy or vguard match
                // anywhere in the URL, query strings included. A matched URL either returns in one
                // of the branches below or reaches the generic data launch at the end.
                if (url.contains("market://")
                        || url.endsWith(".apk")
                        || url.contains("http://market.android.com")

                        || url.contains("vguard")
                        || url.contains("v3mobile")

                        || url.contains("ansimclick")
                        || url.contains("smhyundaiansimclick://")
                        || url.contains("smshinhanansimclick://")
                        || url.contains("smshinhancardusim://")
                        || url.contains("hanaansim://")
                        || url.contains("citiansimmobilevaccine://")
                        || url.contains("droidxantivirus")

                        || url.contains("market://details?id=com.shcard.smartpay")
                        || url.contains("shinhan-sr-ansimclick://")

                        || url.contains("lottesmartpay://")
                        || url.contains("lotteappcard://")
                        || url.contains("com.ahnlab.v3mobileplus")
                        || url.contains("mvaccine")
                        || url.contains("cpy")
                        || url.contains("intent://")
                        || url.contains("citicardapp")
                        || url.contains("citispay")
                        || url.contains("lpayapp://")
                        || url.contains("lmslpay://")
                        || url.contains("nhallonepayansimclick://")
                        || url.contains("nhappcardansimclick://")
                        || url.contains("nonghyupcardansimclick://")
                        || url.contains("payco://")
                        || url.contains("com.lcacApp")

                        //계좌이체 관련 URL
                        || url.contains("kb-acp")
                        || url.contains("kftc-bankpay")
                        || url.contains("smartxpay-transfer")
                        || url.contains("eftpay")

                        || url.contains("cloudpay")

                        || url.contains("http://m.ahnlab.com/kr/site/download")
                        || url.contains("kakaopay")

                        || url.contains("supertoss")
                ) {

                    // This card-auth page is an https page, so it is loaded in the WebView rather
                    // than launched.
                    if (url.startsWith("https://ansimclick.hyundaicard")) {
                        return false;
                    }

                    // The URL is parsed once as an intent URI. On a syntax error intent stays
                    // null, and the later branches either test it for null or catch any exception
                    // from using it.
                    Intent intent = null;

                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        CrashReporter.reportException(e);
                    }

                    // Rebuilds a URI that keeps only the srCode query parameter and views it. If
                    // that throws, the store page for the package named in the parsed intent is
                    // tried, and any failure there is reported. The URL is always consumed.
                    if (url.contains("kb-acp")) {
                        try {
                            Uri uri = Uri.parse(url);
                            String srCode = uri.getQueryParameter("srCode");

                            Intent i = new Intent(Intent.ACTION_VIEW);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                            // context is not an Activity.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse("kb-acp://pay?srCode=" + srCode + "&kb-acp://"));

                            context.startActivity(i);

                        } catch (Exception exxx) {
                            try {
                                String packagename = intent.getPackage();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setData(Uri.parse("market://details?id=" + packagename));
                                context.startActivity(i);
                            } catch (Exception e) {
                                CrashReporter.reportException(e);
                            }
                        }

                        return true;
                    }

                    // Acts only when the URL parsed as an intent, whose data is re-wrapped as a
                    // browsable view intent. The URL is consumed even when parsing failed and
                    // nothing was launched.
                    if (url.contains("smartxpay-transfer")) {
                        if (intent != null) {
                            try {

                                Uri uri = Uri.parse(intent.getDataString());

                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                // The browser application-id extra names this app as the caller.
                                intent.putExtra("com.android.browser.application_id", context.getPackageName());

                                context.startActivity(intent);

                            } catch (ActivityNotFoundException e) {
                                Uri uri = Uri.parse("market://details?id=kr.co.uplus.ecredit");
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                startStorePage(intent);
                            }

                        }

                        return true;
                    }

                    // Reachable because such URLs contain ansimclick, which is in the list above.
                    // The URL is opened directly, with the card app's store page as the fallback.
                    if (url.startsWith("mpocket.online.ansimclick")) {
                        try {
                            Uri uri = Uri.parse(url);
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("market://details?id=kr.co.samsungcard.mpocket");
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            startStorePage(intent);
                        }
                        return true;
                    }

                    // Parse failures and unexpected errors return false so the WebView tries the
                    // URL; only a missing handler leads to the store page.
                    if (url.startsWith("supertoss")) {
                        Uri uri;

                        try {
                            uri = Uri.parse(url);
                        } catch (Exception e) {
                            return false;
                        }

                        // Handle Intent
                        if ("intent".equals(uri.getScheme())) {
                            return launchIntentUrl(url);
                        }

                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException e) {
                            startStorePage(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=viva.republica.toss")));
                        } catch (Exception e) {
                            return false;
                        }
                        return true;
                    }

                    if (url.startsWith("intent")) {
                        Logger.info(tag, "================= url : " + url);

                        // The security-app intent is parsed without URI_INTENT_SCHEME, restricted
                        // to browsable and started here; parse or launch errors are reported.
                        if (url.contains("com.ahnlab.v3mobileplus")) {
                            try {
                                Intent ahnlabIntent= Intent.parseUri(url,0);
                                restrictToBrowsable(ahnlabIntent);
                                context.startActivity(ahnlabIntent);
                            } catch (URISyntaxException | ActivityNotFoundException e) {
                                CrashReporter.reportException(e);
                            }
                        } else if (intent != null) {
                            // Other intents are restricted the same way restrictToBrowsable does
                            // and handed to the listener with code 10035 rather than started here.
                            // With no listener, nothing happens.
                            String packagename = intent.getPackage();
                            Logger.info(tag, "packagename : " + packagename);
                            try {
                                if (listener != null) {
                                    intent.addCategory("android.intent.category.BROWSABLE");
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    listener.onRequest(10035, intent);
                                }
                            } catch (ActivityNotFoundException e) {
                                if (!TextUtils.isEmpty(packagename)) {
                                    Uri uri = Uri.parse("market://details?id=" + packagename);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startStorePage(intent);
                                }
                            }
                        }
                        return true;
                    }

                    // A pay page on a host containing paypro that carries a callBackUrl is loaded
                    // explicitly into this WebView and consumed.
                    if (UrlUtils.isHostContaining(url, "paypro") && url.contains("kakaopay") && url.contains("callBackUrl")) {
                        Logger.debug("LDF_WEB", "loadUrl: " + url, true);
                        view.loadUrl(url);
                        return true;
                    }

                    // Generic path for the remaining matched URLs: the parsed intent's data is
                    // viewed. A missing app still consumes the URL, with no store page.
                    try {
                        Uri uri = Uri.parse(intent.getDataString());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        return true;
                    } catch (Exception e) {
                        // no usable intent data: fall through to the checks below
                    }
                } else {
                    // URLs from outside the app's domains that missed the list. Each known scheme
                    // below is opened directly, with its own app's store page shown when no
                    // activity handles it.
                    if (url.contains("lguthepay-xpay://") || url.contains("lguthepay://")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("market://details?id=com.lguplus.paynow");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startStorePage(intent);
                        }
                        return true;
                    }

                    if (url.contains("weixin")) {
                        if (listener != null) {
                            listener.onRequest(10031, url);
                        }
                        return true;
                    }

                    if (url.startsWith("hyundaicardappcardid")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("market://details?id=com.hyundaicard.appcard");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startStorePage(intent);
                        }
                        return true;
                    }

                    if (url.startsWith("kb-auth")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("market://details?id=com.kbcard.cxh.appcard");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startStorePage(intent);
                        }
                        return true;
                    }

                    // Here any error other than a missing handler returns false, leaving the URL
                    // to the WebView.
                    if (url.startsWith("nidlogin://")) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            startStorePage(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.nhn.android.search")));
                        } catch (Exception e) {
                            return false;
                        }
                        return true;
                    }
                }
            }

            // Reached by own-domain URLs that no branch above consumed, and by outside URLs that
            // fell through the checks above. Any launch failure shows an install message when the
            // app language is CHINA and otherwise opens the store URL from DefineUrl; the URL is
            // always consumed.
            if (url.contains("alipay") && url.contains("platformapi/startApp")) {
                try {
                    Intent aliPayMobileIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    context.startActivity(aliPayMobileIntent);
                } catch (Exception e) {
                    if (LotteApplication.currentLanguage == Language.CHINA) {
                        AppUtils.showSnackbar(context, "您尚未安装支付宝APP。请安装后使用。");
                    } else {
                        try {
                            Uri uri = Uri.parse(DefineUrl.alipayMarketUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            Logger.error(tag, ex.getMessage());
                        }
                    }
                }
                return true;
            }
        }

        if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                restrictToBrowsable(intent);
                String packageName = intent.getPackage();
                if (packageName != null) {
                    if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                        context.startActivity(intent);
                    } else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                        context.startActivity(marketIntent);
                    }
                }
                return true;
            } catch (Exception e) {
                Logger.error(tag, e.getMessage());
                return false;
            }
        }
        // Everything else is loaded by the WebView itself.
        return false;
    }
}
