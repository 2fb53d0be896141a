/*
 * Drives invitation card capture end to end under Robolectric, from the web page's call through
 * the card camera screen and back to the page. The test opens the main screen, follows an event
 * link into the sub web screen, and makes the camera present and granted. It then hands the page's
 * call to the web view client, answers the permission request, and launches the camera screen the
 * call opened. It fires the preview surface's callbacks, then the shutter and autofocus. Finally
 * it feeds the screen's result back and polls the evaluated script for the callback's JSON answer.
 * The shadow camera below makes the shot yield the known photo bytes.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.torveto.lottepass.ViewIds;
import com.torveto.lottepass.recogInviteActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Base64;

import app.link.LinkMover;

/**
 * Invitation card recognition from a web page: the page's call DeviceResource.getOCRData with the
 * type "invitation" (camera granted) opens the card camera screen under the page's title; the
 * user's shot of the card comes back to the page as the photo's image data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InvitationCaptureTest.ShootingCamera.class)
public class InvitationCaptureTest {

    /** The JPEG the phone's camera takes of the card. */
    static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Runs after each test, so screens and the signing key property set during start do not carry
     * into the next test.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void shotOfTheCardGoesToThePage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity web = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webview_main);

        // Both the feature and the permission are set before the call, so the call gets as far as
        // asking for the camera permission.
        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The app's URL scheme is read from its first published dynamic shortcut and lowercased,
        // so the call below is built in the form the web view client intercepts.
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=getOCRData&callbackId=invite1&params="
                + Uri.encode("{\"type\":\"invitation\"}"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertNotNull("the card camera asked for no permission", asked);
        // Answers the recorded request as granted, with the same request code and permissions it
        // asked with.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult opened = shadowOf(web).getNextStartedActivityForResult();
        // Skips started intents that are not a for-result start of a concrete screen, such as ones
        // with a negative request code or no component, until one remains or the queue is empty.
        while (opened != null && (opened.requestCode < 0 || opened.intent.getComponent() == null)) {
            opened = shadowOf(web).getNextStartedActivityForResult();
        }
        assertNotNull("the page's call opened no screen", opened);
        assertEquals(recogInviteActivity.class.getName(), opened.intent.getComponent().getClassName());

        Activity camera = StartSupport.launch(opened.intent);
        assertEquals(opened.intent.getStringExtra("Title"), ((TextView) camera.findViewById(ViewIds.closeView)).getText().toString());
        // the preview surface comes up and opens the camera
        SurfaceView surface = camera.findViewById(ViewIds.footerView);
        // The shadow's fake holder does not invoke its callbacks itself, so surfaceCreated is
        // called by hand to make the surface open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Reads the public field named camera by reflection on the surface's runtime class;
        // getField throws if that class has no such public field.
        Field cameraField = surface.getClass().getField("camera");
        Camera device = (Camera) cameraField.get(surface);
        assertNotNull("the card screen opened no camera", device);

        // the shutter: the camera focuses and takes the picture
        camera.findViewById(ViewIds.statusView).performClick();
        // The shutter click starts a focus; reporting success on it leads to takePicture, which
        // the shadow answers with the photo.
        shadowOf(device).invokeAutoFocusCallback(true, device);
        // Idles the main looper every 20 ms until the camera screen finishes or 5 seconds pass,
        // since the shot's result arrives only after queued work runs.
        for (long end = System.currentTimeMillis() + 5_000; !camera.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the card screen stayed open after the shot", camera.isFinishing());

        // Delivers the camera screen's result code and intent to the web screen as the answer to
        // the original for-result start.
        shadowOf(web).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        String script = null;
        // Polls for up to 5 seconds until the last evaluated script carries the call's callbackId
        // invite1; after a timeout, script holds whatever was last evaluated.
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            script = shadowOf(page).getLastEvaluatedJavascript();
            if (script != null && script.contains("invite1")) {
                break;
            }
        }
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("invite1"));
        // The answer object is cut out of the script text from its first opening brace to its last
        // closing brace.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "1", answer.getString("status"));
        // The MIME decoder accepts Base64 broken into lines; the decoded bytes must equal the
        // photo exactly.
        assertArrayEquals(script, PHOTO, Base64.getMimeDecoder().decode(answer.getJSONObject("message").getString("image")));
    }

    /** Robolectric's camera hands an empty picture; this one hands the JPEG of the card. */
    @Implements(Camera.class)
    public static class ShootingCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Hands the JPEG callback a copy, so nothing the app does to the array can change the
            // bytes the test later compares against.
            jpeg.onPictureTaken(PHOTO.clone(), null);
        }
    }
}
