/*
 * Checks how a page's setPermission call for the camera is handled across two tries. The my page
 * link from the main screen opens a web screen, and the call URL is passed to the page. The first
 * try makes the screen ask Android and is answered as denied, and the answer to the page is read
 * from the last javascript: URL it loaded. The second identical call is checked to make no new
 * request and to show a dialog whose confirm button opens the app's system settings.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.link.LinkMover;

/**
 * The app's permissions as a shop page (here the my page) sets them through the page's call
 * setPermission: turning the camera on makes the app ask Android; a denial is told to the page
 * (result N). Asked again, the app no longer asks Android but offers the app's system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void deniedCameraIsToldToThePageAndThenOffersTheSettings() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getMyPageDirectUrl(home));
        // Waits up to 5000 ms for the activity the link starts; the link is resolved before a
        // screen opens.
        Intent web = StartSupport.awaitNextActivity(home, 5_000);
        assertNotNull("the my page link opened no screen", web);
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        // type camera and set Y ask to turn the camera on. The answer is expected under the
        // callback id setPermission1.
        String turnOn = "lottedfs://call?class=DeviceResource&method=setPermission&callbackId=setPermission1&params="
                + Uri.encode(new JSONObject().put("type", "camera").put("set", "Y").toString());

        StartSupport.pageCalls(page, turnOn);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("the app did not ask for the camera", asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // A denial here is what makes the second call take the settings path instead of asking
        // again.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // This screen answers through a loaded javascript: URL, not evaluated script, so the last
        // loaded URL is read.
        String told = shadowOf(page).getLastLoadedUrl();
        String prefix = "javascript:lotte.callbackSuccess(\"setPermission1\",";
        assertTrue("the page was not answered: " + told, told != null && told.startsWith(prefix));
        // After the prefix, the last two characters close the call. What remains is the JSON
        // answer, whose message holds type and result.
        JSONObject result = new JSONObject(told.substring(prefix.length(), told.length() - 2)).getJSONObject("message");
        assertEquals("camera", result.getString("type"));
        assertEquals("N", result.getString("result"));

        // asked again after the denial: the app offers the system's settings of the app instead
        StartSupport.pageCalls(page, turnOn);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest request is still the first one, which shows the second call made no new
        // permission request.
        assertEquals("Android was asked again", asked, shadowOf(screen).getLastRequestedPermission());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("no settings offer shown", offer != null && offer.isShowing());
        offer.findViewById(R.id.confirmPositiveButton).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the offer opened nothing", settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is for this app: the data is "package:" followed by the package
        // name.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }
}
