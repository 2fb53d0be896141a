package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.link.LinkMover;
import app.webview2.SsoWebView;
import stubserver.LocalServer;

/**
 * Signing in through the shop's login page in the sub web screen: the page posts its form to the
 * server, tells the app (setLogin), goes on to the shop, and the hidden page, loaded again, reports
 * the member; the app then asks the server for the session and is signed in. The page's logout
 * call signs the app out again. A sign-in token handed over by another app signs in through the
 * main screen's SSO page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member's session would sign the next test's app in
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void loginPageSignsTheAppIn() throws Exception {
        Activity home = StartSupport.openMainScreen();
        assertFalse(LotteApplication.getInstance().isLoggedIn());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_join).getVisibility());

        signIn(home);

        assertTrue("the app is not signed in", LotteApplication.getInstance().isLoggedIn());
        assertEquals("Mina Park", LotteApplication.getInstance().getLoginSession().getMbrNm());
        // the main screen's header: no join button for a member, the language button instead
        assertEquals(View.GONE, home.findViewById(R.id.btn_join).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_locale).getVisibility());
    }

    @Test
    public void logoutCallSignsTheAppOut() throws Exception {
        Activity home = StartSupport.openMainScreen();
        WebView page = signIn(home);
        assertTrue(LotteApplication.getInstance().isLoggedIn());
        String loginPage = shadowOf(page).getLastLoadedUrl();

        // the page signs out on the server, then tells the app
        post(loginPage.replace("member/login", "member/logout"), "");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StartSupport.pageRequest(call(home, "ConfigManager", "setLogout", "{\"logoutRtnCd\":\"00\"}"))));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("still signed in", LotteApplication.getInstance().isLoggedIn());
        assertNull(LotteApplication.getInstance().getLoginSession());
    }

    /**
     * Another app of the shop's group starts the app with its sign-in token: once the splash is over
     * the main screen opens the SSO page and, when the page has loaded, hands it the token; the page
     * signs the member in with it and sends the app home, where the hidden page reports the member.
     */
    @Test
    public void tokenFromAnotherAppSignsTheAppInThroughTheSsoPage() throws Exception {
        Activity home = StartSupport.launchMainScreen(start -> start.putExtra("ataSsoTkn", "ata-5f1c9e27").putExtra("ataIsAutoLgn", "Y"));
        // the server's notice file (its answer comes in real time) turns the SSO page on before the splash ends
        for (long end = System.currentTimeMillis() + 10_000; !LotteApplication.getInstance().isSsoEnabled() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        WebView page = ssoPage(home.getWindow().getDecorView());
        assertNotNull("no SSO page", page);
        String ssoPage = shadowOf(page).getLastLoadedUrl();
        assertTrue(ssoPage, ssoPage.startsWith(LocalServer.start()) && ssoPage.endsWith("/member/ssoLogin"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StartSupport.pageRequest(call(home, "WebManager", "loadComplete", "{}"))));
        String handed = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(handed, handed.startsWith("ssoSetParam(") && handed.contains("\"ataSsoTkn\":\"ata-5f1c9e27\""));

        // the page signs in with the token on the server, then sends the app home
        JsonObject answer = JsonParser.parseString(post(ssoPage, "ataSsoTkn=ata-5f1c9e27")).getAsJsonObject();
        assertEquals("00", answer.get("loginRtnCd").getAsString());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StartSupport.pageRequest(call(home, "ConfigManager", "showNativeHome", "{}"))));
        hiddenPageReports(home, answer.get("mbrNo").getAsString());

        assertTrue("the app is not signed in", LotteApplication.getInstance().isLoggedIn());
        assertEquals("Mina Park", LotteApplication.getInstance().getLoginSession().getMbrNm());
    }

    private static WebView ssoPage(View view) {
        if (view instanceof SsoWebView) {
            return ((SsoWebView) view).webView;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView page = ssoPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** Opens the login page as the app does and goes through it as the page would; returns the page. */
    private static WebView signIn(Activity home) throws Exception {
        LinkMover.openUrl(home, DefineUrl.getLoginUrl(home));
        Intent web = StartSupport.awaitNextActivity(home, 2000);
        assertNotNull("the login link opened no screen", web);
        assertEquals(SubWebActivity.class.getName(), web.getComponent().getClassName());
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        String loginPage = shadowOf(page).getLastLoadedUrl();
        assertNotNull("no login page loaded", loginPage);
        assertTrue(loginPage, loginPage.startsWith(DefineUrl.getLoginUrl(home)));

        // the page's form, sent with the web view's cookies
        JsonObject answer = JsonParser.parseString(post(loginPage, "loginId=traveler01&password=duty-free-7")).getAsJsonObject();
        assertEquals("00", answer.get("loginRtnCd").getAsString());
        String mbrNo = answer.get("mbrNo").getAsString();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StartSupport.pageRequest(call(home, "ConfigManager", "setLogin", new JSONObject().put("mbrNo", mbrNo).toString()))));
        // on to the shop's main page
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(Uri.parse(DefineUrl.getBaseUrl(home, true, true))));
        hiddenPageReports(home, mbrNo);
        return page;
    }

    /** The hidden page, loaded again, reports the signed-in member; returns once the app is signed in or the time is up. */
    private static void hiddenPageReports(Activity home, String mbrNo) throws Exception {
        WebView hidden = LotteApplication.getInstance().getWebView();
        assertNotNull("no hidden web view", hidden);
        JSONObject loaded = new JSONObject().put("mbrNo", mbrNo).put("mbrNm", "Mina Park")
                .put("JSESSIONID", "").put("ssoTkn", "").put("cookieAutoLogin", "N");
        assertTrue(shadowOf(hidden).getWebViewClient().shouldOverrideUrlLoading(hidden,
                StartSupport.pageRequest(call(home, "WebManager", "loadComplete", loaded.toString()))));
        for (int i = 0; i < 50 && !LotteApplication.getInstance().isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // the sign-in goes on to register the member for push (the token on a background task, then
        // the push server): it ends here, not in the next test through this test's screens
        long end = System.currentTimeMillis() + 10_000;
        while (!pushRegistered(home) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether the push library has told the app that the member's push registration is done. */
    private static boolean pushRegistered(Activity home) {
        for (Intent sent : shadowOf(home.getApplication()).getBroadcastIntents()) {
            if ((home.getPackageName() + ".ACTION_COMPLETED").equals(sent.getAction())
                    && ".REG_SERVICE_AND_USER".equals(sent.getStringExtra("BUNDLE"))) {
                return true;
            }
        }
        return false;
    }

    /** A web-to-app call in the app's URL scheme (taken from the launcher shortcut the app publishes). */
    private static Uri call(Activity home, String clas, String method, String params) {
        Uri shortcut = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData();
        return shortcut.buildUpon().clearQuery()
                .appendQueryParameter("class", clas)
                .appendQueryParameter("method", method)
                .appendQueryParameter("callbackId", method + "1")
                .appendQueryParameter("params", params)
                .build();
    }

    /** Posts a form as the web view does: its cookies go along, the ones set come back into it. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            http.setRequestProperty("Cookie", cookies);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        for (Map.Entry<String, List<String>> header : http.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String cookie : header.getValue()) {
                    CookieManager.getInstance().setCookie(url, cookie);
                }
            }
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
