/*
 * Checks that when every notice in the stub server's data is marked live for Android, an app
 * started as a returning run still reaches the main screen, which then shows a NoticeDialog whose
 * web view has loaded the server's index URL, and that the dialog's button finishes the main
 * screen. dataWithAndroidNotice writes a patched copy of the data into a temporary folder, and the
 * test points DATA_PROPERTY at it before preparing the app. find digs the web view and the button
 * out of the dialog's window. The @After step clears the property and stops the server, so later
 * tests do not run on the patched data.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import stubserver.LocalServer;
import t9.NoticeDialog;

/**
 * A service notice live for Android on the server: the main screen shows the notice page instead
 * of going on, and its button closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNoticeTest {

    private static final String DATA_PROPERTY = "lotte.server.data";

    @After
    public void restoreServer() {
        // Each step undoes one thing the test set: open screens, the signing key, the data folder
        // and the running local server.
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        System.clearProperty(DATA_PROPERTY);
        LocalServer.stop();
        // the app closed: the next start asks the server again
        LotteApplication.getInstance().setNotiActive(false);
    }

    @Test
    public void liveNoticeShowsAndClosesTheApp() throws Exception {
        // Any running server is stopped, and the data property is set before prepareApp, so the
        // app is prepared with the patched data in place.
        LocalServer.stop();
        System.setProperty(DATA_PROPERTY, dataWithAndroidNotice().toString());
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        // awaitNextActivity waits up to 10 s for the start screen to launch its next screen; null
        // means the start never moved on.
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the start did not open the main screen", main);
        Activity home = StartSupport.launch(main);

        NoticeDialog notice = null;
        // Polls for up to 8 s of real time; each round advances the main looper 200 ms of virtual
        // time, scans every shown dialog, and sleeps 20 ms so background work can go on.
        long end = System.currentTimeMillis() + 8_000;
        while (notice == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof NoticeDialog && dialog.isShowing()) {
                    notice = (NoticeDialog) dialog;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("the main screen showed no service notice", notice);
        View root = notice.getWindow().getDecorView();
        // The notice's page must be the server's index URL, as the last URL its web view loaded.
        assertEquals(ServerUrls.buildIndexUrl(), shadowOf(find(root, WebView.class)).getLastLoadedUrl());

        find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button's work runs on the main looper, so the looper is idled first; finishing the
        // main screen is taken as closing the app.
        assertTrue("the notice's button did not close the app", home.isFinishing());
    }

    /** A copy of the server's data whose notice is live for Android. */
    private static Path dataWithAndroidNotice() throws Exception {
        // Walks up from the working directory until one contains stubs/server/data; from /w/app it
        // checks /w/app, then /w, then /, and ends when getParent returns null.
        Path from = null;
        for (Path at = Paths.get("").toAbsolutePath(); at != null && from == null; at = at.getParent()) {
            if (Files.isDirectory(at.resolve("stubs/server/data"))) {
                from = at.resolve("stubs/server/data");
            }
        }
        assertNotNull("no server data", from);
        // The copy goes into a fresh temp folder, so the shared data is left as it was; Files.list
        // is not recursive, so only the top-level entries are copied.
        Path copy = Files.createTempDirectory("notice-data");
        try (Stream<Path> files = Files.list(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(file.getFileName()));
            }
        }
        Path appJson = copy.resolve("app.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(appJson), StandardCharsets.UTF_8)).getAsJsonObject();
        // Precondition: app.json is a JSON object with a "notices" array. Every notice gets aosYN
        // set to "Y", replacing any value it had.
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            notice.getAsJsonObject().addProperty("aosYN", "Y");
        }
        // The data is written back as compact JSON in UTF-8, replacing the copied app.json.
        Files.write(appJson, data.toString().getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order; it
     * returns the first match, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
