/*
 * Runs a passport call to its error answer. The main screen opens the event web screen, a
 * getOCRNFCData call goes to the page's WebViewClient, and the camera permission is granted. The
 * OCR screen that starts is closed by its close button, and its result is passed back to the web
 * screen. The test then reads the last evaluated script to check the callback id and status.
 * clearKey runs after the test so no screen or signing-key property is left behind.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.external.lordpassport.PassportOCRActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import app.link.LinkMover;

/**
 * Passport registration from a web page: the page's call DeviceResource.getOCRNFCData (camera
 * granted) opens the app's passport OCR screen; its camera engine reads no passport, so the user
 * closes the screen, and the page's callback gets the OCR error status "9".
 */
@RunWith(RobolectricTestRunner.class)
public class PassportScanTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void closedPassportScanAnswersThePageWithError() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity web = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webview_main);

        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Lower-casing keeps the call's scheme equal to the one the app registers in its first
        // dynamic shortcut.
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        // params is the empty JSON object {} sent as is; this call needs no type.
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=getOCRNFCData&callbackId=passport1&params={}");
        // the screen ignores a camera permission request within 1 s of the last one (DebounceGate), as an
        // earlier test's passport call may have made it
        Thread.sleep(1_010);
        // True means the page's client handled the URL as an app call.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertNotNull("the passport call asked for no permission", asked);
        // The permission is granted only through this answer; the screen starts the OCR activity
        // after it.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        // Skips intents with a negative request code or no explicit component, so only the started
        // passport screen is checked.
        while (scan != null && (scan.requestCode < 0 || scan.intent.getComponent() == null)) {
            scan = shadowOf(web).getNextStartedActivityForResult();
        }
        assertNotNull("the page's passport call opened no screen", scan);
        assertEquals(PassportOCRActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the OCR engine reads nothing; the user closes the screen
        Activity ocr = StartSupport.launch(scan.intent);
        // With no reading from the engine, this close button is the only way the test ends the
        // screen.
        ocr.findViewById(app.res.ResourceIds.layoutClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the passport screen stayed open", ocr.isFinishing());

        // Hands the closed screen's result code and intent to the web screen, as Android would on
        // return.
        shadowOf(web).receiveResult(scan.intent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("passport1"));
        // The JSON is cut from the first '{' to the last '}' of the script.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "9", answer.getString("status"));
    }
}
