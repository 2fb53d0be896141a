package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.DialogFragment;

import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;


/**
 * The launcher shortcuts the app publishes at its start (search, cart, favourites, order list):
 * tapped, each goes through ShortcutIntentActivity to the main screen (MainViewPagerActivity) with
 * its shortcut call, and the main screen opens the search screen or the shortcut's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutSearchTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void searchShortcutOpensTheSearchScreen() throws Exception {
        Intent search = publishedShortcut("search");
        ActivityController<MainViewPagerActivity> main = runningMainScreen();
        try {
            main.newIntent(forward(search));
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment sheet = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("SearchBottomSheetFragment");
            assertNotNull("the main screen opened no search screen", sheet);
            assertTrue(sheet.getDialog().isShowing());
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void cartShortcutOpensTheCartPage() throws Exception {
        Intent cart = publishedShortcut("cart");
        ActivityController<MainViewPagerActivity> main = runningMainScreen();
        try {
            main.newIntent(forward(cart));
            Intent page = StartSupport.nextStarted(main.get(), 5_000);
            assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").endsWith("/kr/cart"));
        } finally {
            main.pause().stop().destroy();
        }
    }

    /** Starts the app from the launcher, which publishes its shortcuts, and returns the one named id's intent. */
    private static Intent publishedShortcut(String id) throws Exception {
        Activity home = StartSupport.openMainScreen();
        Set<String> ids = new HashSet<>();
        Intent wanted = null;
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(home)) {
            ids.add(shortcut.getId());
            if (id.equals(shortcut.getId())) {
                wanted = shortcut.getIntent();
            }
        }
        assertEquals(Set.of("search", "cart", "favorites", "orderlist"), ids);
        return wanted;
    }

    /** The app running on its main screen (the app's restart to home), its tabs shown. */
    private static ActivityController<MainViewPagerActivity> runningMainScreen() throws Exception {
        ActivityController<MainViewPagerActivity> main = StartSupport.restartToHome(RuntimeEnvironment.getApplication());
        assertNotNull("the main screen shows no tabs", StartSupport.waitFor(main.get(), R.id.tab_layout, 10_000));
        return main;
    }

    /** The shortcut screen hands the shortcut's call on to the main screen and finishes. */
    private static Intent forward(Intent shortcut) throws Exception {
        assertEquals(ShortcutIntentActivity.class.getName(), shortcut.getComponent().getClassName());
        Activity forward = StartSupport.launch(shortcut);
        Intent link = shadowOf(forward).getNextStartedActivity();
        assertNotNull("the shortcut screen forwarded nothing", link);
        assertEquals(MainViewPagerActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(forward.isFinishing());
        return link;
    }
}
