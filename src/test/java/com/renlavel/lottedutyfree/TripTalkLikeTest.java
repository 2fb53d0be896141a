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
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Liking a trip talk post: in the feed's list view a signed-in member taps a post's like
 * (TripTalkListViewHolder.onRecommClick → TripTalkMainActivity.onListRecommSelect); the stand-in
 * server keeps the like for the member, so the feed reloaded (its logo) shows the post liked with
 * one like more (triptalk.json: the night market post has 42). Tapped again, the like is taken
 * back and the reloaded feed shows 42, not liked.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkLikeTest {

    private static final String POST = "Night market in Myeongdong";

    @After
    public void signOut() {
        StartSupport.closeScreens();
        // runs what the last taps left queued (the tap debounce's re-enabling among them)
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void likeIsKeptForTheMemberAndTakenBack() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        // the member the stand-in server names M2001 "cityhopper"
        StartSupport.holdMemberSession("M2001");
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);

        View row = listedRow(feed, "42");
        assertFalse("the post shows liked before the member liked it", row.findViewById(R.id.icon_like_nor).isSelected());
        Thread.sleep(510); // the app ignores a tap within 500 ms of the previous one
        row.findViewById(R.id.ll_like).performClick();
        assertTrue("the like was not taken", waitSelected(row.findViewById(R.id.icon_like_nor), true));

        reload(feed);
        row = listedRow(feed, "43");
        assertTrue("the reloaded feed does not show the post liked", row.findViewById(R.id.icon_like_nor).isSelected());

        Thread.sleep(510);
        row.findViewById(R.id.ll_like).performClick();
        assertTrue("the like was not taken back", waitSelected(row.findViewById(R.id.icon_like_nor), false));
        reload(feed);
        row = listedRow(feed, "42");
        assertFalse("the reloaded feed still shows the post liked", row.findViewById(R.id.icon_like_nor).isSelected());
    }

    /** The feed's logo: back to the first page of posts from the server. */
    private static void reload(Activity feed) throws InterruptedException {
        Thread.sleep(510);
        feed.findViewById(R.id.btn_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feed in list view (its sort row's list icon), once the post's row shows the like count; the row. */
    private static View listedRow(Activity feed, String likes) throws InterruptedException {
        assertNotNull("the feed shows no sort row", StartSupport.waitFor(feed, R.id.image_list_icon, 15_000));
        View row = null;
        long tapped = 0;
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            StartSupport.shownTexts(feed, 1_000, "");
            row = rowShowing(feed.getWindow().getDecorView(), POST);
            if (row != null && likes.contentEquals(((TextView) row.findViewById(R.id.txt_like_count)).getText())) {
                return row;
            }
            // the feed (re)loads as a picture grid: the list icon shows the rows
            View listIcon = feed.findViewById(R.id.image_list_icon);
            if (row == null && listIcon != null && System.currentTimeMillis() - tapped > 1_000) {
                listIcon.performClick();
                tapped = System.currentTimeMillis();
            }
        }
        assertNotNull("the feed does not list the post", row);
        assertEquals("the post's like count", likes, ((TextView) row.findViewById(R.id.txt_like_count)).getText().toString());
        return row;
    }

    private static boolean waitSelected(View icon, boolean selected) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && icon.isSelected() != selected; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return icon.isSelected() == selected;
    }

    /** The innermost list row (a view holding a like button) that shows a text containing part. */
    private static View rowShowing(View view, String part) {
        if (view instanceof ViewGroup && view.findViewById(R.id.ll_like) != null) {
            List<String> texts = new ArrayList<>();
            StartSupport.collectShownTexts(view, texts);
            if (texts.stream().anyMatch(text -> text.contains(part))) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View inner = rowShowing(((ViewGroup) view).getChildAt(i), part);
                    if (inner != null) {
                        return inner;
                    }
                }
                return view;
            }
        }
        return null;
    }
}
