package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * A member's trip talk page, from the feed's "my page" button: its tabs count the member's posts
 * and comments as the stand-in server keeps them (triptalk.json: traveller01 wrote one post and
 * two comments).
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkMyPageTest {

    @After
    public void signOut() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void myPageCountsTheMembersPostsAndComments() throws Exception {
        Activity page = openMyPage();
        assertEquals("the posts tab does not count the member's post", "1",
                ((TextView) page.findViewById(R.id.text_mylist_count)).getText().toString());
    }

    /** From the app's start, signed in as traveller01: the feed's my page button, once its counts are in. */
    private static Activity openMyPage() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Intent intent = StartSupport.launcherIntent(app);
        for (int hop = 0; hop < 5 && !AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName()); hop++) {
            intent = StartSupport.awaitNextActivity(StartSupport.launch(intent), 10_000);
            assertNotNull("the start stopped before the main screen", intent);
        }
        LotteApplication.getInstance().setLoginSession(new Gson().fromJson(
                "{\"SESSION_LODFS_LOGIN_YN\":\"Y\",\"SESSION_LODFS_MBR_NO\":\"M1001\"}", LoginSession.class));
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
