package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.renlavel.lottedutyfree.home.popup.AppClosePopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.config.LocaleManager;
import app.ui.dialog.ConfirmDialog;

/**
 * Back on the main screen the app asks before it closes (the app-close popup, listing the server's
 * close banner); it stays open until the popup's confirmation closes it. The tabbed main screen asks
 * the same with its exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBackTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void backOnTheMainScreenAsksBeforeClosing() throws Exception {
        Activity home = StartSupport.openMainScreen();

        home.onBackPressed();
        // the popup may wait for the app-close banners the server sends
        StartSupport.awaitNextActivity(home, 5_000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no app-close popup: " + dialog, dialog instanceof AppClosePopupDialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        // the server's close banner (home.json's appEnd), within its display period, is listed
        RecyclerView banners = dialog.findViewById(R.id.rv_app_close);
        assertTrue("the popup shows no banner", banners.getAdapter() != null);
        assertEquals(1, banners.getAdapter().getItemCount());

        dialog.findViewById(R.id.popbanner_ok_btn).performClick();
        assertTrue("the confirmation did not close the app", home.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closeBannerDrawnBeforeItsImageShowsWhollyOnceItArrives() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // the banner's image comes from the server, not from an earlier test's memory
        Glide.get(home).clearMemory();
        home.onBackPressed();
        StartSupport.awaitNextActivity(home, 5_000);
        RecyclerView banners = ShadowDialog.getLatestDialog().findViewById(R.id.rv_app_close);
        ImageView image = banners.findViewById(R.id.iv_app_close);
        Bitmap shot = Bitmap.createBitmap(banners.getWidth(), 2_000, Bitmap.Config.ARGB_8888);
        banners.draw(new Canvas(shot));
        int before = banners.getHeight();

        for (long end = System.currentTimeMillis() + 5_000; !(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the banner did not grow with its image: " + before, banners.getHeight() > before);
        shot.eraseColor(0);
        banners.draw(new Canvas(shot));
        // the banner's foot, below the height of the first draw, is drawn
        assertTrue("the banner is cut off at " + before, shot.getPixel(banners.getWidth() / 2, banners.getHeight() - 5) != 0);
    }

    @Test
    public void backOnTheTabbedMainScreenAsksBeforeClosing() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);

        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no exit dialog: " + dialog, dialog instanceof ConfirmDialog && dialog.isShowing());
        assertFalse(screen.isFinishing());

        dialog.findViewById(R.id.confirmPositiveButton).performClick();
        assertTrue("the confirmation did not close the screen", screen.isFinishing());
    }
}
