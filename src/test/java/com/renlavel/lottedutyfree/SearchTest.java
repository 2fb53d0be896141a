package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Keyword search: from the main screen's search (the intent of HomeActivity.openSearch), a keyword typed into the search screen
 * and sent with the keyboard's search action opens the result screen, which lists the
 * catalogue's products matching the keyword (and none of the others).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void keywordSearchListsTheMatchingProducts() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        // The app starts up to the main screen; the search screen opens by the intent the main
        // screen's search button builds (HomeActivity.openSearch).
        Intent intent = StartSupport.launcherIntent(app);
        for (int hop = 0; hop < 5 && !AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName()); hop++) {
            intent = StartSupport.awaitNextActivity(StartSupport.launch(intent), 10_000);
            assertNotNull("the start stopped before the main screen", intent);
        }
        assertEquals(AppStartTest.MAIN_SCREEN, intent.getComponent().getClassName());
        Intent open = new Intent(app, SearchActivity.class);
        open.putExtra("voice", false);
        Activity search = StartSupport.launch(open);

        EditText field = waitFor(search, R.id.search_text, 10_000);
        assertNotNull("the search screen shows no search field", field);
        field.setText("serum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = StartSupport.launch(next(search, 10_000));

        List<String> texts = StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");
        assertTrue("the results do not list the serum: " + texts, texts.contains("Hydrating Serum 50ml"));
        assertTrue("the products tab does not count the one match: " + texts, texts.contains("Products (1)"));
        assertFalse("the results list a product not matching the keyword", texts.contains("Moisture Cream 75ml"));
    }

    /** Runs the main looper until the activity starts another one (a loading dialog may show meanwhile). */
    private static Intent next(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no next screen");
    }

    private static <T extends View> T waitFor(Activity activity, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T view = activity.findViewById(id);
            if (view != null) {
                return view;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
