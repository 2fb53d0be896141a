package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Trip talk feed: on the main screen's home list, the trip talk banner's title opens the trip talk
 * main screen for a signed-in member (HomeTripTalkBannerViewHolder), which lists the server's first
 * page of posts, the most liked first; in list view each shows its text and its author. The sort
 * row's latest option lists them again, the newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkFeedTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void feedListsThePostsTitlesAndAuthors() throws Exception {
        Activity feed = openFeedList();
        List<String> texts = StartSupport.shownTexts(feed, 10_000, "traveller01");
        assertTrue("the feed does not show the first post's author: " + texts, texts.contains("traveller01"));
        assertTrue("the feed does not show the first post: " + texts, shows(texts, "Night market in Myeongdong"));
        assertTrue("the feed does not show the second post's author: " + texts, texts.contains("islandwalker"));
        assertTrue("the feed does not show the second post: " + texts, shows(texts, "Jeju sunrise"));
    }

    @Test
    public void latestSortListsTheNewestPostsFirst() throws Exception {
        Activity feed = openFeedList();
        // popular first: the most liked post (traveller01's, 42 likes) above the Jeju post (17)
        List<String> texts = StartSupport.shownTexts(feed, 10_000, "islandwalker");
        assertTrue("the feed does not list the most liked post first: " + texts,
                texts.indexOf("traveller01") >= 0 && texts.indexOf("traveller01") < texts.indexOf("islandwalker"));

        feed.findViewById(R.id.sort_option_l).performClick();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !(texts.indexOf("islandwalker") >= 0 && texts.indexOf("islandwalker") < texts.indexOf("traveller01")); ) {
            texts = StartSupport.shownTexts(feed, 200, "");
        }
        assertTrue("the latest sort does not list the newer Jeju post first: " + texts,
                texts.indexOf("islandwalker") >= 0 && texts.indexOf("islandwalker") < texts.indexOf("traveller01"));
    }

    @Test
    public void aVideoUploadLeftConvertingForTenDaysIsGivenUp() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        StartSupport.holdMemberSession("M2001");
        // an earlier run left a video post converting, its wait started ten days ago
        PrefUtil.save(app, TripTalkMainActivity.awsDataKey, "9900");
        PrefUtil.save(app, TripTalkMainActivity.awsDataTimeKey, String.valueOf(System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000));
        Activity feed = StartSupport.launch(new Intent(app, TripTalkMainActivity.class));
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                && !PrefUtil.get(feed, TripTalkMainActivity.awsDataKey).isEmpty(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the feed keeps waiting for a conversion begun ten days ago", "", PrefUtil.get(feed, TripTalkMainActivity.awsDataKey));
    }

    @Test
    public void gridViewTellsTheListOfTheProductRowsItDrops() throws Exception {
        Activity feed = openFeedList();
        StartSupport.shownTexts(feed, 10_000, "islandwalker");
        RecyclerView list = feed.findViewById(R.id.rv_triptalk_main);
        int[] told = rowsTold(list);
        // the Jeju post's product row goes
        feed.findViewById(R.id.image_grid_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the list was not told of the product rows grid view drops", list.getAdapter().getItemCount(), told[0]);
    }

    @Test
    public void listViewTellsTheListOfTheProductRowsItBringsBack() throws Exception {
        Activity feed = openFeedList();
        StartSupport.shownTexts(feed, 10_000, "islandwalker");
        RecyclerView list = feed.findViewById(R.id.rv_triptalk_main);
        feed.findViewById(R.id.image_grid_icon).performClick();
        // the icons take one tap a frame (butterknife's debouncing)
        shadowOf(Looper.getMainLooper()).idle();
        int[] told = rowsTold(list);
        // the Jeju post's product row comes back
        feed.findViewById(R.id.image_list_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the list was not told of the product rows list view brings back", list.getAdapter().getItemCount(), told[0]);
    }

    /** The list's row count as its adapter's reports tell it, kept up to date. */
    private static int[] rowsTold(RecyclerView list) {
        int[] told = {list.getAdapter().getItemCount()};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = list.getAdapter().getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        return told;
    }

    /** The trip talk feed in list view, opened by the home banner for a signed-in member. */
    private static Activity openFeedList() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // a signed-in member (the stand-in server names M2001 "cityhopper"); signed out, the banner opens the login page
        StartSupport.holdMemberSession("M2001");
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View banner = null;
        for (int position = 0; position < modules.getAdapter().getItemCount() && banner == null; position++) {
            modules.scrollToPosition(position);
            banner = StartSupport.waitFor(home, R.id.wrap_triptalk_title, 300);
        }
        assertNotNull("the home list shows no trip talk banner", banner);
        banner.performClick();
        Intent open = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the trip talk banner opens nothing", open);
        assertEquals(TripTalkMainActivity.class.getName(), open.getComponent().getClassName());
        Activity feed = StartSupport.launch(open);

        // the feed opens as a picture grid; the sort row's list icon shows the posts with their texts
        View listIcon = StartSupport.waitFor(feed, R.id.image_list_icon, 15_000);
        assertNotNull("the feed shows no sort row", listIcon);
        listIcon.performClick();
        return feed;
    }

    private static boolean shows(List<String> texts, String part) {
        return texts.stream().anyMatch(text -> text.contains(part));
    }

}
