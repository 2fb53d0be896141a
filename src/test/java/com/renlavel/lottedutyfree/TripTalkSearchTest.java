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

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.search.TriptalkSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Trip talk search, from the feed's search button: the screen opens on the server's hashtags, and a
 * typed text searched from the keyboard lists the hashtags holding it (triptalk.json: "Je" finds
 * #Jeju, not #Seoul).
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkSearchTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void typedTextListsTheMatchingHashtags() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Intent intent = StartSupport.launcherIntent(app);
        for (int hop = 0; hop < 5 && !AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName()); hop++) {
            intent = StartSupport.awaitNextActivity(StartSupport.launch(intent), 10_000);
            assertNotNull("the start stopped before the main screen", intent);
        }
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        StartSupport.waitFor(feed, R.id.root, 15_000);

        // the search button takes a tap 800 ms (device clock) after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed.findViewById(R.id.search_start_btn).performClick();
        Intent searchIntent = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the search button opens nothing", searchIntent);
        assertEquals(TriptalkSearchActivity.class.getName(), searchIntent.getComponent().getClassName());

        Activity search = StartSupport.launch(searchIntent);
        List<String> texts = StartSupport.shownTexts(search, 10_000, "#Shopping");
        assertTrue("the search screen does not show the server's hashtags: " + texts, texts.contains("#Shopping"));

        EditText field = search.findViewById(R.id.edit_search);
        field.requestFocus();
        field.setText("Je");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> results = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; results.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            View list = search.findViewById(R.id.rv_tag_searchResult);
            StartSupport.shownTexts(search, 1_000, "");
            StartSupport.collectShownTexts(list, results);
        }
        assertTrue("the search lists no hashtag holding the text: " + results, results.stream().anyMatch(t -> t.contains("Jeju")));
        assertFalse("the search lists a hashtag without the text: " + results, results.stream().anyMatch(t -> t.contains("Seoul")));
    }
}
