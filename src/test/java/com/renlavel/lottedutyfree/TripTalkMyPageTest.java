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
import android.widget.TextView;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyCandyPageActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import com.renlavel.lottedutyfree.triptalk.TripTalkNotifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A member's trip talk page, from the feed's "my page" button: its tabs count the member's posts
 * and comments as the stand-in server keeps them (triptalk.json: traveller01 wrote one post and
 * two comments); others' comments on the post since the app last looked make the page's alarm open
 * the notices on their comment tab, which lists them. The page's candy button opens the member's
 * candies: the candy events counted from their posts and comments, and a link to their history.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkMyPageTest {

    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void myPageCountsTheMembersPostsAndComments() throws Exception {
        Activity page = openMyPage();
        assertEquals("the posts tab does not count the member's post", "1",
                ((TextView) page.findViewById(R.id.text_mylist_count)).getText().toString());
    }

    @Test
    public void newCommentsOpenTheNoticesOnTheirTab() throws Exception {
        Activity page = openMyPage();
        // others commented on the member's post since the app last looked: once the page's check
        // (GetEvtTripTalkCheckNtc) says so, its alarm opens the comment notices (else the like notices)
        View newMark = page.findViewById(R.id.image_new_alarm);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && newMark.getVisibility() != View.VISIBLE; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the page does not mark new notices", View.VISIBLE, newMark.getVisibility());
        page.findViewById(R.id.image_alarm).performClick();
        Intent noticesIntent = StartSupport.awaitNextActivity(page, 5_000);
        assertNotNull("the alarm opens nothing", noticesIntent);
        assertEquals(TripTalkNotifyActivity.class.getName(), noticesIntent.getComponent().getClassName());
        Activity notices = StartSupport.launch(noticesIntent);
        // the notices come in a moment later: look again (each look lays the screen out and collects its texts)
        List<String> texts = StartSupport.shownTexts(notices, 1_000, "");
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && texts.stream().noneMatch(t -> t.startsWith("dutyfreefan")); Thread.sleep(20)) {
            texts = StartSupport.shownTexts(notices, 1_000, "");
        }
        assertTrue("the notices do not show the others' comments: " + texts,
                texts.stream().anyMatch(t -> t.startsWith("dutyfreefan")) && texts.stream().anyMatch(t -> t.startsWith("islandwalker")));
    }

    @Test
    public void candyPageCountsTheMembersActivities() throws Exception {
        Activity page = openMyPage();
        // the button lets a tap through 800 ms after the last one (the device's clock is past that long since)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.findViewById(R.id.image_candy).performClick();
        Intent candyIntent = StartSupport.awaitNextActivity(page, 5_000);
        assertNotNull("the candy button opens nothing", candyIntent);
        assertEquals(TripTalkMyCandyPageActivity.class.getName(), candyIntent.getComponent().getClassName());
        Activity candies = StartSupport.launch(candyIntent);
        // triptalk.json's candy events: traveller01's one picture post of five counted, two comments
        // of ten, and the #Jeju hashtag event on a row of its own
        List<String> texts = StartSupport.shownTexts(candies, 10_000, "#Jeju");
        assertTrue("the candy page does not show the hashtag event: " + texts, texts.contains("#Jeju"));
        assertEquals("the candy page does not count the member's picture post", "1/5",
                ((TextView) candies.findViewById(R.id.text_photo_upload_count)).getText().toString());
        assertEquals("the candy page does not count the member's comments", "2/10",
                ((TextView) candies.findViewById(R.id.text_repple_count)).getText().toString());
        // the candy row's title opens the member's candy history page
        candies.findViewById(R.id.linear_title).performClick();
        Intent history = StartSupport.awaitNextActivity(candies, 5_000);
        assertNotNull("the candy title opens nothing", history);
        assertEquals(SubWebActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(history.getStringExtra("linkUrl"), history.getStringExtra("linkUrl").endsWith("/mypage/lbeanHstrList"));
    }

    /** From the app's start, signed in as traveller01: the feed's my page button, once its counts are in. */
    private static Activity openMyPage() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        StartSupport.holdMemberSession("M1001");
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        StartSupport.waitFor(feed, R.id.root, 15_000);

        feed.findViewById(R.id.text_mypage).performClick();
        Intent mine = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the my page button opens nothing", mine);
        assertEquals(TripTalkMyPageActivity.class.getName(), mine.getComponent().getClassName());

        Activity page = StartSupport.launch(mine);
        // the page asks for its first tab a moment after it is built
        TextView posts = page.findViewById(R.id.text_mylist_count);
        TextView comments = page.findViewById(R.id.text_myripple_count);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !"2".contentEquals(comments.getText()); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertEquals("the comments tab does not count the member's comments", "2", comments.getText().toString());
        return page;
    }
}
