package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The launcher shortcut the app publishes at its start ("search"): tapped, it starts the app with
 * its shortcut call, and the main screen opens the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutSearchTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void searchShortcutOpensTheSearchScreen() throws Exception {
        Activity first = StartSupport.openMainScreen();
        ShortcutInfoCompat shortcut = ShortcutManagerCompat.getDynamicShortcuts(first).get(0);
        assertEquals("search", shortcut.getId());

        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(shortcut.getIntent()), 10_000);
        assertNotNull("the shortcut's start opened no next screen", main);
        assertEquals(AppStartTest.MAIN_SCREEN, main.getComponent().getClassName());
        Activity home = StartSupport.launch(main);
        Intent next = StartSupport.awaitNextActivity(home, 2_000);
        if (next == null) {
            // the main screen follows the shortcut once its splash has ended
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Dialog gate = ShadowDialog.getLatestDialog();
            if (gate != null) {
                gate.dismiss();
            }
            next = StartSupport.awaitNextActivity(home, 5_000);
        }
        assertNotNull("the main screen opened nothing for the shortcut", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }
}
