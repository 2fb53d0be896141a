/*
 * Starts the app from its launcher intent and follows each activity it starts, up to five hops,
 * until the home screen's class is reached. It then looks for the first visible ViewPager in that
 * screen's view tree, checks that the pager has at least one page, and renders the whole window
 * into a PNG file. The helpers findPager and saveScreen both work on the decor view.
 * StartSupport's open screens and the signing key property are reset after each test so they do
 * not carry into later tests in the same JVM.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Dtest=AppStartTest): the app starts from the manifest's
 * launcher against the stand-in server, each activity it opens is printed, and the main screen it
 * reaches shows its first tab; a picture of that screen is saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Compared against the runtime class name rather than a class literal; AppUpdateTest reuses it
     * to check the component of the intent the start produces.
     */
    static final String MAIN_SCREEN = "com.renlavel.lottedutyfree.home.HomeActivity";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void startsFromTheLauncherToTheMainScreen() throws Exception {
        Application app = StartSupport.prepareApp();
        // Set before the launcher intent is started, and cleared in clearKey afterwards.
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        Intent intent = StartSupport.launcherIntent(app);
        Activity activity = null;
        // The bound of five stops a chain of screens that never reaches the main screen. The loop
        // also ends when awaitNextActivity returns null within 10 000 ms, which leaves activity as
        // the last screen opened so the assertions below report it.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            activity = StartSupport.launch(intent);
            System.out.println("opened " + activity.getClass().getName());
            // Breaking here, before the wait, means the main screen is never waited on for a
            // further activity.
            if (MAIN_SCREEN.equals(activity.getClass().getName())) {
                break;
            }
            intent = StartSupport.awaitNextActivity(activity, 10_000);
        }
        assertNotNull(activity);
        assertEquals(MAIN_SCREEN, activity.getClass().getName());

        // the main screen's one pager: its header's big banner (an endless loop over the server's banners)
        ViewPager pager = findPager(activity.getWindow().getDecorView());
        assertNotNull("the main screen has no big banner pager", pager);
        assertTrue("the big banner has no page", pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        saveScreen(activity, new File("target/main-screen.png"));
    }

    private static ViewPager findPager(View view) {
        // Only a shown pager counts. A hidden one is skipped and the depth-first search goes on in
        // child order, so the first visible pager found wins.
        if (view instanceof ViewPager && view.isShown()) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out reports a width and height of 0. In that case the
        // size falls back to 1080 by 1920, so createBitmap never gets a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measuring with EXACTLY specs and then laying out gives the whole tree this size before
        // it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
