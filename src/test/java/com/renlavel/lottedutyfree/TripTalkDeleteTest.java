package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Deleting one's trip talk post: a signed-in member's post in the feed's list view has a menu
 * (TripTalkListViewHolder's menu icon → TripTalkMainActivity.onListMenuSelect) with a delete
 * entry; confirmed, the stand-in server deletes the post and the feed drops it, while the other
 * posts stay, each shown once and in order, whether the deleted post was above them or the last.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkDeleteTest {

    private static final String MINE = "Found my favourite perfume at the airport";
    /** The posts newest first: the member's newer post (no products) above the perfume post, the Jeju post (with its product row) and the night market post. */
    private static final String[] POSTS = {"Last shopping before boarding", MINE, "Jeju sunrise", "Night market in Myeongdong"};

    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void ownPostIsDeletedFromTheFeed() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        // the member the stand-in server names M1003 "dutyfreefan", writer of the perfume post
        StartSupport.holdMemberSession("M1003");
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        View listIcon = StartSupport.waitFor(feed, R.id.image_list_icon, 15_000);
        assertNotNull("the feed shows no sort row", listIcon);
        listIcon.performClick();
        StartSupport.shownTexts(feed, 10_000, "dutyfreefan");

        // newest first, the member's newer post has the other posts below it: deleted, the rest of
        // the feed stays, each post once, in order
        feed.findViewById(R.id.sort_option_l).performClick();
        assertEquals(Arrays.asList(POSTS), postsShown(feed, POSTS[0]));
        delete(feed, POSTS[0]);
        assertEquals("the rest of the feed changed", Arrays.asList(POSTS).subList(1, 4), postsShown(feed, MINE));

        // most liked first, the perfume post is the last
        feed.findViewById(R.id.sort_option_p).performClick();
        assertEquals(Arrays.asList(POSTS[3], POSTS[2], MINE), postsShown(feed, POSTS[3]));
        List<String> texts = delete(feed, MINE);
        assertTrue("the feed lost the other members' posts: " + texts, shows(texts, "Jeju sunrise"));

        // opened again, the feed gets the list without it from the server
        Activity again = StartSupport.launch(open);
        StartSupport.waitFor(again, R.id.image_list_icon, 15_000).performClick();
        texts = StartSupport.shownTexts(again, 10_000, "islandwalker");
        assertTrue("the feed shows no posts: " + texts, texts.contains("islandwalker"));
        assertFalse("the server still lists the deleted post: " + texts, shows(texts, MINE));
    }

    /** Deletes the member's post showing part through its menu; the texts the feed shows once it is gone. */
    private static List<String> delete(Activity feed, String part) throws InterruptedException {
        View row = rowShowing(feed.getWindow().getDecorView(), part);
        assertNotNull("the feed does not show the member's post", row);
        row.findViewById(R.id.ll_menu_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the post's menu offers no delete to its writer", feed.findViewById(R.id.ll_my_menu_view).isShown());
        // the menu's buttons take a tap only 800 ms after the device started (ThrottledClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed.findViewById(R.id.text_menu_del_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(feed.getString(R.string.triptalk_want_delete),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> texts;
        long end = System.currentTimeMillis() + 10_000;
        do {
            texts = StartSupport.shownTexts(feed, 200, "");
        } while (shows(texts, part) && System.currentTimeMillis() < end);
        assertFalse("the feed still shows the deleted post: " + texts, shows(texts, part));
        return texts;
    }

    /** The posts of POSTS the feed shows, in order, once the first is first or the time is up. */
    private static List<String> postsShown(Activity feed, String first) throws InterruptedException {
        List<String> posts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (posts.isEmpty() || !posts.get(0).equals(first)); ) {
            posts.clear();
            for (String text : StartSupport.shownTexts(feed, 200, "")) {
                Arrays.stream(POSTS).filter(text::contains).forEach(posts::add);
            }
        }
        return posts;
    }

    private static boolean shows(List<String> texts, String part) {
        return texts.stream().anyMatch(text -> text.contains(part));
    }

    /** The list row (the view holding a menu icon) that shows a text containing part. */
    static View rowShowing(View view, String part) {
        if (view instanceof ViewGroup && view.findViewById(R.id.ll_menu_icon) != null) {
            List<String> texts = new ArrayList<>();
            StartSupport.collectShownTexts(view, texts);
            if (shows(texts, part)) {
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
