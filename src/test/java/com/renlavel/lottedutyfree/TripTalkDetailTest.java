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
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Trip talk post detail: tapping the feed's first post opens its detail screen (the intent
 * TripTalkMainActivity.onItemUpdated builds), which shows the server's post; its comment row opens
 * the comment screen (TripTalkDetailActivity.onReppleSelect), which lists the post's comments from
 * the server. Writing a comment there sends it to the server and the list shows it; so does a
 * reply written from a comment's reply button.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkDetailTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member signed in for the comment signs out, as the next test's app starts signed out
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void detailShowsThePostAndItsComments() throws Exception {
        Activity comments = openComments(true);

        // each comment row reads "<writer>  <comment>"
        List<String> texts = StartSupport.shownTexts(comments, 10_000, "islandwalker  Try the hotteok stand at the end");
        assertTrue("the comment screen does not show the first comment: " + texts,
                texts.contains("islandwalker  Try the hotteok stand at the end"));
        // a reply names the comment it answers
        assertTrue("the comment screen does not show the reply: " + texts,
                texts.contains("traveller01  islandwalker  Thanks, I will!"));
        assertTrue("the comment screen does not show the second comment: " + texts,
                texts.contains("dutyfreefan  Went there last week, so crowded"));
    }

    @Test
    public void writtenCommentAndReplyArePostedAndListed() throws Exception {
        Activity comments = openComments(true);
        StartSupport.shownTexts(comments, 10_000, "islandwalker  Try the hotteok stand at the end");

        EditText field = comments.findViewById(R.id.edit_repple);
        View send = comments.findViewById(R.id.text_add_repple);
        // a comment of four characters or fewer is not sent: the screen says so
        field.setText("good");
        send.performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue("a too short comment shows no message", limit != null && limit.isShowing());
        TextView message = limit.findViewById(android.R.id.message);
        assertEquals(comments.getString(R.string.triptalk_comment_limited), message.getText().toString());
        limit.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        field.setText("Bring cash for the stalls");
        assertTrue("the send button stays off with text in the field", send.isEnabled());
        send.performClick();

        List<String> texts = StartSupport.shownTexts(comments, 10_000, "cityhopper  Bring cash for the stalls");
        assertTrue("the comment screen does not show the written comment under its writer: " + texts,
                texts.contains("cityhopper  Bring cash for the stalls"));
        assertEquals("the field keeps the sent text", "", field.getText().toString());

        // a reply: the comment row's reply button names the comment's writer over the field; the
        // reply is posted under that comment and listed naming the writer it answers
        View reply = replyButtonOf(comments, "islandwalker  Try the hotteok stand at the end");
        assertNotNull("the comment row has no reply button", reply);
        reply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        field.setText("Which end of the street?");
        send.performClick();
        texts = StartSupport.shownTexts(comments, 10_000, "cityhopper  islandwalker  Which end of the street?");
        assertTrue("the comment screen does not show the written reply under the comment's writer: " + texts,
                texts.contains("cityhopper  islandwalker  Which end of the street?"));
    }

    /** A visitor who is not signed in sees the comments and their replies too. */
    @Test
    public void signedOutVisitorSeesTheCommentsAndReplies() throws Exception {
        Activity comments = openComments(false);
        List<String> texts = StartSupport.shownTexts(comments, 10_000, "traveller01  islandwalker  Thanks, I will!");
        assertTrue("the signed-out comment screen does not show the reply: " + texts,
                texts.contains("traveller01  islandwalker  Thanks, I will!"));
    }

    /** The reply button of the comment list's row that shows text. */
    private static View replyButtonOf(Activity comments, String text) {
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            StartSupport.collectShownTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i).findViewById(R.id.text_repple_add_comment);
            }
        }
        return null;
    }

    /** From the app's start: the feed, its first post's detail, the detail's comment row. */
    private static Activity openComments(boolean signedIn) throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        // a signed-in member (the stand-in server names M2001 "cityhopper")
        if (signedIn) StartSupport.holdMemberSession("M2001");
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);

        // the feed opens as a picture grid; its first, large cell is the most recommended post
        View cell = StartSupport.waitFor(feed, R.id.root, 15_000);
        assertNotNull("the feed shows no post", cell);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell.performClick();
        Intent detailIntent = shadowOf(feed).getNextStartedActivity();
        assertNotNull("tapping a post opens nothing", detailIntent);
        assertEquals(TripTalkDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = StartSupport.launch(detailIntent);

        List<String> texts = StartSupport.shownTexts(detail, 10_000, "traveller01");
        assertTrue("the detail does not show the post's author: " + texts, texts.contains("traveller01"));
        assertTrue("the detail does not show the post: " + texts,
                texts.stream().anyMatch(text -> text.contains("Night market in Myeongdong")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View commentRow = StartSupport.waitFor(detail, R.id.ll_ripple, 5_000);
        assertNotNull("the detail shows no comment row", commentRow);
        commentRow.performClick();
        Intent commentIntent = StartSupport.awaitNextActivity(detail, 5_000);
        assertNotNull("the post's comment row opens nothing", commentIntent);
        assertEquals(TripTalkReppleActivity.class.getName(), commentIntent.getComponent().getClassName());
        return StartSupport.launch(commentIntent);
    }

}
