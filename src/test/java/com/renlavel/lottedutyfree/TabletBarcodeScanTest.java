/*
 * Drives the tablet's barcode path end to end under Robolectric at a sw600dp width. The intro is
 * run to the tablet main screen, a call link is delivered through onNewIntent, the camera
 * permission request is answered, and the scanner launch is picked out of the started activities
 * and run. A synthetic EAN-13 frame is pushed through the scanner's camera preview callback, and
 * the scanner's result is handed back to the tablet by hand. The script the tablet then loads into
 * its web view is parsed for the callback's JSON answer, and a second test counts camera previews
 * across a pause and resume.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.renlavel.lottedutyfree.zbar.SearchQRBarcodeActivity;
import com.renlavel.lottedutyfree.zbar.ZbarCameraPreview;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Barcode reading on the tablet: the page's call for the code reader (the app scheme's
 * DeviceResource.showQRReader, reaching the tablet main screen as a link) opens the ZBar scanner
 * (camera granted); the camera frame it decodes holds a product's EAN-13 barcode, and the tablet
 * hands the code to the page's callback as a barcode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class TabletBarcodeScanTest {

    /**
     * Thirteen digits, the length EAN13Writer encodes; the same string must come back as the
     * answer's text.
     */
    private static final String BARCODE = "8801234500012";

    /**
     * Runs after each test: closes screens left open and clears the signing key property, so one
     * test's setup does not leak into the next.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void scannedBarcodeGoesToThePage() throws Exception {
        Application app = StartSupport.prepareApp();
        // Set before the launcher intent runs, so the intro sees it; the After method removes it
        // again.
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        // Launches the intro and waits, up to the 10_000 limit passed, for the next activity it
        // starts; a null result fails the assertion below.
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the intro opened nothing on a tablet", main);
        Activity tablet = StartSupport.launch(main);
        shadowOf(Looper.getMainLooper()).idle();

        // The camera feature and the camera permission are both in place before the call arrives,
        // so the app handles the link on a device that has a granted camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the page's call, as the link reaches the running tablet screen
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        // onNewIntent is protected on Activity, so it is made accessible and invoked reflectively
        // to hand a link to the already running screen.
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(tablet, new Intent(Intent.ACTION_VIEW,
                Uri.parse("lottedfs://call?class=DeviceResource&method=showQRReader&callbackId=tabletQR1&params={}")));
        ShadowActivity.PermissionsRequest asked = shadowOf(tablet).getLastRequestedPermission();
        assertNotNull("the code reader asked for no permission", asked);
        // Answers the permission request as granted, which is what leads on to the scanner launch
        // checked below.
        tablet.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(tablet).getNextStartedActivityForResult();
        // Started-for-result entries with a negative request code or no explicit component are
        // skipped; the loop stops at the first explicit launch with a real request code, or at
        // null once the queue is empty.
        while (scan != null && (scan.requestCode < 0 || scan.intent.getComponent() == null)) {
            scan = shadowOf(tablet).getNextStartedActivityForResult();
        }
        assertNotNull("the page's call opened no scanner", scan);
        assertEquals(SearchQRBarcodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the scanner's camera shows the printed barcode
        Activity scanner = StartSupport.launch(scan.intent);
        // The scanner keeps its camera in a private field, read by reflection to get the camera
        // whose shadow can be fed frames.
        Field cameraField = SearchQRBarcodeActivity.class.getDeclaredField("zBarCamera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scanner);
        assertNotNull("the scanner opened no camera", camera);
        // Renders the code as a 400 by 100 bit matrix, where a set bit is a black module.
        BitMatrix bars = new EAN13Writer().encode(BARCODE, BarcodeFormat.EAN_13, 400, 100);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the matrix size so the frame built by nv21 matches the
        // preview size the camera reports.
        parameters.setPreviewSize(bars.getWidth(), bars.getHeight());
        camera.setParameters(parameters);
        // Delivers one frame to the scanner's preview callback; idling the main looper then runs
        // any work the decode posted, after which the scanner must be finishing.
        shadowOf(camera).invokePreviewCallback(nv21(bars));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the scanner stayed open after reading a code", scanner.isFinishing());

        // Robolectric does not route one activity's result to another, so the scanner's result
        // code and intent are passed to the tablet against the same launch intent.
        shadowOf(tablet).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The answer reaches the page as the last URL loaded into the first web view found: a
        // script that carries the callback id.
        String script = shadowOf(findWebView(tablet.getWindow().getDecorView())).getLastLoadedUrl();
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("tabletQR1"));
        // The JSON answer is cut from the first '{' to the last '}' of that script, so nested
        // objects such as message stay whole.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "1", answer.getString("status"));
        assertEquals(script, "barcode", answer.getJSONObject("message").getString("type"));
        assertEquals(script, BARCODE, answer.getJSONObject("message").getString("text"));
    }

    /** The scanner left for a moment and back (paused, resumed) shows one camera preview, not two. */
    @Test
    public void resumedScannerShowsOneCameraPreview() throws Exception {
        Application app = StartSupport.prepareApp();
        // setup takes the scanner through create, start and resume; pause then resume repeats the
        // resume step whose preview handling is under test.
        ActivityController<SearchQRBarcodeActivity> scanner =
                Robolectric.buildActivity(SearchQRBarcodeActivity.class, new Intent(app, SearchQRBarcodeActivity.class)).setup();
        try {
            scanner.pause().resume();
            ViewGroup previews = scanner.get().findViewById(R.id.preview_view);
            // Counts only ZbarCameraPreview children of the preview container; any other views
            // there are ignored.
            int shown = 0;
            for (int i = 0; i < previews.getChildCount(); i++) {
                if (previews.getChildAt(i) instanceof ZbarCameraPreview) shown++;
            }
            assertEquals("camera previews in the resumed scanner", 1, shown);
        } finally {
            // Runs even when the assertion fails, so the scanner is always paused, stopped and
            // destroyed before the next test.
            scanner.pause().stop().destroy();
        }
    }

    /** A camera frame (NV21: the grey plane, then the colour plane) of the black-on-white bars. */
    private static byte[] nv21(BitMatrix bars) {
        int w = bars.getWidth();
        int h = bars.getHeight();
        // NV21 holds a full-size grey plane followed by a colour plane half that size, so a 400 by
        // 100 matrix needs 40 000 + 20 000 = 60 000 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Black modules become grey level 0 and white ones 255, the darkest and brightest
                // values, which gives the decoder the widest contrast.
                frame[y * w + x] = (byte) (bars.get(x, y) ? 0 : 255);
            }
        }
        // Every colour byte is set to 128, the neutral value, so the frame carries no colour.
        java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
        return frame;
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
