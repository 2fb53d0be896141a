package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.User;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


import app.link.LinkMover;

/**
 * The login page's Kakao sign-in call (ConfigManager.kakaoSyncApp) starts the Kakao sign-in; with no
 * KakaoTalk and the account sign-in cancelled, the app answers the page's callback with a failure
 * and empty credentials, and stays signed out; a user who signs in is handed to the page with the
 * sign-in's token. The page's Facebook sign-in call (faceBookSyncApp) opens the Facebook SDK's login
 * screen; closed without signing in, the page is answered with a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsLoginTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        UserApiClient.signingInUser = null;
        UserApiClient.signingInToken = null;
    }

    @Test
    public void cancelledKakaoSignInAnswersThePageWithAFailure() throws Exception {
        JSONObject answer = kakaoSyncAppAnswer();
        assertEquals("9", answer.getString("status"));
        assertEquals("", answer.getJSONObject("message").getString("access_token"));
        assertFalse(LotteApplication.getInstance().isLoggedIn());
    }

    @Test
    public void kakaoSignInHandsTheUserAndTokenToThePage() throws Exception {
        UserApiClient.signingInUser = new User(4242L, new Account("kim@example.com"));
        UserApiClient.signingInToken = new OAuthToken("kakao-token-1");
        JSONObject answer = kakaoSyncAppAnswer();
        assertEquals("1", answer.getString("status"));
        JSONObject message = answer.getJSONObject("message");
        assertEquals("4242", message.getString("id"));
        assertEquals("kim@example.com", message.getString("email"));
        assertEquals("kakao-token-1", message.getString("access_token"));
    }

    @Test
    public void facebookSignInOpensFacebooksLoginAndACancelAnswersThePage() throws Exception {
        // the Facebook SDK's start-up provider, which the platform creates from the manifest at the app's start (Robolectric does not)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlavel.lottedutyfree.FacebookInitProvider");
        SubWebActivity screen = loginPageCalling("faceBookSyncApp");
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the Facebook sign-in opened no screen", login);
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        // Facebook's login screen: with no Facebook app it opens the sign-in page in a browser tab, which the user closes
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login.intent);
        shadowOf(facebook.get()).setCallingActivity(screen.getComponentName());
        facebook.setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult tab = shadowOf(facebook.get()).getNextStartedActivityForResult();
        assertNotNull("Facebook's login screen opened no sign-in", tab);
        ActivityController<CustomTabMainActivity> browserTab = Robolectric.buildActivity(CustomTabMainActivity.class, tab.intent);
        browserTab.setup();
        Intent browser = shadowOf(browserTab.get()).getNextStartedActivity();
        assertTrue(String.valueOf(browser), browser.getData().getPath().endsWith("/dialog/oauth"));
        browserTab.pause().resume();
        assertTrue(browserTab.get().isFinishing());
        shadowOf(facebook.get()).receiveResult(tab.intent, shadowOf(browserTab.get()).getResultCode(),
                shadowOf(browserTab.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(facebook.get().isFinishing());

        shadowOf(screen).receiveResult(login.intent, shadowOf(facebook.get()).getResultCode(),
                shadowOf(facebook.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = pageAnswer(screen, "faceBookSyncApp1");
        assertEquals("9", answer.getString("status"));
        assertEquals("", answer.getJSONObject("message").getString("access_token"));
        assertFalse(LotteApplication.getInstance().isLoggedIn());
    }

    /** Opens the login page from the main screen, makes the page's Kakao sign-in call and returns the page's answer. */
    private static JSONObject kakaoSyncAppAnswer() throws Exception {
        SubWebActivity screen = loginPageCalling("kakaoSyncApp");
        return pageAnswer(screen, "kakaoSyncApp1");
    }

    /** Opens the login page from the main screen and makes the page's sign-in call method (callback id method + "1"). */
    private static SubWebActivity loginPageCalling(String method) throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getLoginUrl(home));
        Intent web = StartSupport.awaitNextActivity(home, 2000);
        assertNotNull("the login link opened no screen", web);
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);

        Uri shortcut = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData();
        Uri call = shortcut.buildUpon().clearQuery()
                .appendQueryParameter("class", "ConfigManager")
                .appendQueryParameter("method", method)
                .appendQueryParameter("callbackId", method + "1")
                .appendQueryParameter("params", "{}")
                .build();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The page's last answer, to the call callbackId. */
    private static JSONObject pageAnswer(SubWebActivity screen, String callbackId) throws Exception {
        WebView page = screen.findViewById(R.id.webview_main);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertNotNull("the page got no answer", script);
        String prefix = "javascript:lotte.callbackSuccess(\"" + callbackId + "\",";
        assertTrue(script, script.startsWith(prefix));
        return new JSONObject(script.substring(prefix.length(), script.lastIndexOf(')')));
    }
}
