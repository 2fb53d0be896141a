/*
 * Runs passport reading through the camera from start to finish. A web screen is opened from the
 * main screen, a page call is passed to its WebViewClient, the camera permission is granted, and
 * the camera screen that starts is fed a built preview frame until it finishes. Its result is then
 * handed back to the web screen, and the JavaScript the screen evaluates is parsed. passportFrame
 * draws the MRZ lines with glyphs from the mrp.rec asset, and the JpegYuvImage shadow, registered
 * through @Config, turns any frame the screen compresses into a grey JPEG.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.torveto.lottepass.ViewIds;
import com.torveto.lottepass.recogPassActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.link.LinkMover;

/**
 * Passport recognition from a web page: the page's call DeviceResource.getOCRData with the type
 * "passport" (camera granted) opens the passport camera screen; a preview frame showing the
 * passport's machine-readable zone is read by the OCR engine, and the page's callback gets the
 * passport's number, names and dates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PassportCaptureTest.JpegYuvImage.class)
public class PassportCaptureTest {

    private static final String[] MRZ = {"P<KORHONG<<GILDONG<<<<<<<<<<<<<<<<<<<<<<<<<<", "M123456784KOR9001011M3001012<<<<<<<<<<<<<<08"};

    /**
     * Runs after each test so that no open screen and no signing-key system property carry over
     * into the next test.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void passportFrameIsReadForThePage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // The event id "77" makes the main screen start the web screen as its next activity, which
        // the next line takes and launches.
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity web = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        // Runs the page setup that was posted to the main looper, before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webview_main);

        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The page-call scheme is taken from the first dynamic shortcut's data URI and
        // lower-cased, so the call URL below uses the same scheme the app registers.
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=getOCRData&callbackId=pass1&params="
                + Uri.encode("{\"type\":\"passport\"}"));
        // A true return means the WebViewClient took the URL as an app call and did not load it as
        // a page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        // The test answers the permission request that the call made, as granted; the OCR screen
        // is started only after this.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult opened = shadowOf(web).getNextStartedActivityForResult();
        // Skips started intents that were not for a result (negative request code) or that have no
        // explicit component, such as implicit ones, until the passport screen's intent is
        // reached.
        while (opened != null && (opened.requestCode < 0 || opened.intent.getComponent() == null)) {
            opened = shadowOf(web).getNextStartedActivityForResult();
        }
        assertNotNull("the page's call opened no screen", opened);
        assertEquals(recogPassActivity.class.getName(), opened.intent.getComponent().getClassName());

        Activity camera = StartSupport.launch(opened.intent);
        // A screen that fails to start its engine finishes at once, so isFinishing here means
        // startup failed.
        assertFalse("the OCR engine did not start with its data file", camera.isFinishing());
        SurfaceView surface = camera.findViewById(ViewIds.footerView);
        // Robolectric's fake surface holder never creates a surface by itself, so each registered
        // callback is told directly; this is what makes the screen open its camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The camera is read by reflection from the view's public field "camera"; a missing field
        // throws here.
        Camera device = (Camera) surface.getClass().getField("camera").get(surface);
        assertNotNull("the passport screen opened no camera", device);

        // the camera's preview shows the passport's page; the screen asks for frames until one is read
        byte[] frame = passportFrame(camera, 640, 480);
        // Polls for up to 10 s, every 50 ms. Each pass runs the queued main-looper work and then
        // delivers the same frame to the preview callback. The loop stops once the screen
        // finishes, which it does after a frame has been read.
        for (long end = System.currentTimeMillis() + 10_000; !camera.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(device).invokePreviewCallback(frame);
        }
        assertTrue("the passport screen read no passport", camera.isFinishing());

        // Gives the web screen the camera screen's result code and intent, as Android would on
        // return.
        shadowOf(web).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // idleFor also runs tasks posted with delays of up to 500 ms, which covers a delayed
        // answer to the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("pass1"));
        // The answer object is cut from the first '{' to the last '}', so any text around it in
        // the script is dropped.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "1", answer.getString("status"));
        JSONObject passport = answer.getJSONObject("message");
        assertEquals("M12345678", passport.getString("number"));
        assertEquals("HONG", passport.getString("lastName"));
        assertEquals("GILDONG", passport.getString("firstName"));
        assertEquals("900101", passport.getString("birthDate"));
        assertEquals("300101", passport.getString("expireDate"));
    }

    @Test
    public void musicVolumeComesBackWhenThePassportScreenCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A known volume of 12 is set first, so the final check can tell whether the music stream
        // ended at the same level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);

        // The camera permission is granted on the application beforehand, so the screen opens
        // without a permission prompt.
        Activity camera = StartSupport.launch(new Intent(app, recogPassActivity.class).putExtra("TimeOut", 60));
        // The click on frameView is expected to close the screen, as the next assert checks.
        camera.findViewById(ViewIds.frameView).performClick();
        assertTrue("the passport screen stayed open", camera.isFinishing());
        StartSupport.closeScreens();

        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** An NV21 preview frame: a light page with the zone printed at its foot in the characters of the engine's data file. */
    private static byte[] passportFrame(Activity activity, int width, int height) throws Exception {
        // Maps each glyph character to its rows of text. A line "glyph=X" starts a new glyph for X
        // at index 6, and each later line is one row of it. Lines before the first such line are
        // skipped because glyph is still null.
        Map<Character, List<String>> glyphs = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("mrp.rec")))) {
            List<String> glyph = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("glyph=")) {
                    glyphs.put(line.charAt(6), glyph = new ArrayList<>());
                } else if (glyph != null) {
                    glyph.add(line);
                }
            }
        }
        // NV21 layout: a full-size luma plane followed by interleaved chroma at half the size. At
        // 640x480 that is 307200 plus 153600, or 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 235 makes a light page, and chroma 128 carries no colour, so the frame is grey.
        Arrays.fill(frame, 0, width * height, (byte) 235);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        for (int line = 0; line < MRZ.length; line++) {
            for (int i = 0; i < MRZ[line].length(); i++) {
                List<String> glyph = glyphs.get(MRZ[line].charAt(i));
                // Each glyph cell is doubled: 7 rows by 5 columns become a 14 by 10 pixel block.
                // Every MRZ character needs a glyph in the file with at least that many rows and
                // columns.
                for (int y = 0; y < 14; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (glyph.get(y / 2).charAt(x / 2) == '#') {
                            frame[(380 + line * 24 + y) * width + 56 + i * 12 + x] = 16;
                        }
                    }
                }
            }
        }
        return frame;
    }

    /** Robolectric's YuvImage has no JPEG encoder; this one writes the frame's brightness as the JPEG. */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        /**
         * Robolectric injects the real YuvImage here, so the shadow can read its data and size.
         */
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) throws Exception {
            BufferedImage picture = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < rectangle.height(); y++) {
                for (int x = 0; x < rectangle.width(); x++) {
                    // Reads only the luma plane inside the rectangle. The & 0xff turns a signed
                    // byte back into 0 to 255, so 235 stored as -21 comes back as 235.
                    int luma = image.getYuvData()[(rectangle.top + y) * image.getWidth() + rectangle.left + x] & 0xff;
                    // Multiplying by 0x010101 copies the same value into red, green and blue; 235
                    // gives 0xEBEBEB.
                    picture.setRGB(x, y, luma * 0x010101);
                }
            }
            // The quality argument is not used, and the result is whatever ImageIO.write reports
            // for finding a JPEG writer.
            return ImageIO.write(picture, "jpg", stream);
        }
    }
}
