package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.tms.sdk.TMS;
import com.tms.sdk.common.util.TMSUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start certifies the device with the push server (deviceCert.m), which gives it the app
 * user id the SDK's MQTT client connects as. A signed-in member is linked to the device on the push
 * server: the main screen's login check finds the member's session, signs the member in to the push
 * SDK (login.m) and, once the push server took it, sends the member's consent (setConfig.m) and
 * remembers whose consent it is; once signed out, the next screen that checks the login unlinks the
 * member (logout.m).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMemberTest {

    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        CookieManager.getInstance().removeAllCookies(null);
        LotteApplication.getInstance().setLoginSession(null);
        // the SDK keeps the context it was first asked with; the next test's app is another
        TMS.clear();
    }

    @Test
    public void memberIsLinkedOnThePushServerUntilSignedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's id, from which the app makes the UUID it registers with the push SDK at the start
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9be07d4411");
        // the advertising notices the user agreed to in the settings
        StringUtils.putDeviceInfoString(app, "mkt_yn", "Y");
        StartSupport.openMainScreen();
        for (long end = System.currentTimeMillis() + 10_000; TMSUtil.getAppUserId(app).isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the push server certified no device: " + TMSUtil.getAppUserId(app), TMSUtil.getAppUserId(app).matches("U\\d+"));
        StartSupport.signInMember();
        String mbrNo = LotteApplication.getInstance().getLoginSession().getMbrNo();

        // the main screen's login check runs once the hidden web page is ready
        EventBus.getDefault().post(new HiddenWebViewReady());
        for (long end = System.currentTimeMillis() + 5_000;
             !mbrNo.equals(StringUtils.getDeviceInfoString(app, "push_mbrNo")) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the push server took no member", mbrNo, TMSUtil.getCustId(app));
        assertEquals("the member's consent was not kept", mbrNo, StringUtils.getDeviceInfoString(app, "push_mbrNo"));
        assertEquals("Y", TMS.getInstance(app).getNotiFlag());
        assertEquals("Y", TMS.getInstance(app).getMktFlag());

        // signed out (the shop's session ended, as the page's logout call leaves the app), the next
        // screen's login check, here the search results', unlinks the member on the push server
        CookieManager.getInstance().removeAllCookies(null);
        LotteApplication.getInstance().setLoginSession(null);
        Activity search = StartSupport.launch(new Intent(app, SearchActivity.class).putExtra("voice", false));
        EditText field = (EditText) StartSupport.waitFor(search, R.id.search_text, 10_000);
        field.setText("serum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = null;
        for (long end = System.currentTimeMillis() + 10_000; results == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            results = shadowOf(search).getNextStartedActivity();
        }
        StartSupport.launch(results);
        EventBus.getDefault().post(new HiddenWebViewReady());
        for (long end = System.currentTimeMillis() + 5_000; !TMSUtil.getCustId(app).isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the member is still linked on the push server", "", TMSUtil.getCustId(app));
    }
}
