package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Trip talk feed: from the main screen, the trip talk banner's title opens the trip talk main
 * screen (the intent HomeTripTalkBannerViewHolder builds for a signed-in user), which lists the
 * server's first page of posts; in list view each shows its text and its author.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkFeedTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void feedListsThePostsTitlesAndAuthors() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        Intent intent = StartSupport.launcherIntent(app);
        for (int hop = 0; hop < 5 && !AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName()); hop++) {
            intent = StartSupport.awaitNextActivity(StartSupport.launch(intent), 10_000);
            assertNotNull("the start stopped before the main screen", intent);
        }
        assertEquals(AppStartTest.MAIN_SCREEN, intent.getComponent().getClassName());
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);

        // the feed opens as a picture grid; the sort row's list icon shows the posts with their texts
        View listIcon = StartSupport.waitFor(feed, R.id.image_list_icon, 15_000);
        assertNotNull("the feed shows no sort row", listIcon);
        listIcon.performClick();

        List<String> texts = StartSupport.shownTexts(feed, 10_000, "traveller01");
        assertTrue("the feed does not show the first post's author: " + texts, texts.contains("traveller01"));
        assertTrue("the feed does not show the first post: " + texts, shows(texts, "Night market in Myeongdong"));
        assertTrue("the feed does not show the second post's author: " + texts, texts.contains("islandwalker"));
        assertTrue("the feed does not show the second post: " + texts, shows(texts, "Jeju sunrise"));
    }

    private static boolean shows(List<String> texts, String part) {
        return texts.stream().anyMatch(text -> text.contains(part));
    }

}
