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
import java.util.List;

/**
 * Deleting one's trip talk post: a signed-in member's post in the feed's list view has a menu
 * (TripTalkListViewHolder's menu icon → TripTalkMainActivity.onListMenuSelect) with a delete
 * entry; confirmed, the stand-in server deletes the post and the feed drops it, while the other
 * members' posts stay.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkDeleteTest {

    private static final String MINE = "Found my favourite perfume at the airport";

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

        View row = rowShowing(feed.getWindow().getDecorView(), MINE);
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

        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        do {
            texts = StartSupport.shownTexts(feed, 200, "");
        } while (shows(texts, MINE) && System.currentTimeMillis() < end);
        assertFalse("the feed still shows the deleted post: " + texts, shows(texts, MINE));
        assertTrue("the feed lost the other members' posts: " + texts, shows(texts, "Jeju sunrise"));

        // opened again, the feed gets the list without it from the server
        Activity again = StartSupport.launch(open);
        StartSupport.waitFor(again, R.id.image_list_icon, 15_000).performClick();
        texts = StartSupport.shownTexts(again, 10_000, "islandwalker");
        assertTrue("the feed shows no posts: " + texts, texts.contains("islandwalker"));
        assertFalse("the server still lists the deleted post: " + texts, shows(texts, MINE));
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
