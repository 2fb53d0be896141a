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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.triptalk.TripTalkGuideActivity;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Trip talk's guide and collection screens from the feed: the feed's guide button opens the guide
 * (its five tutorial pages, marked seen); a post's writer id in the list view opens the writer's
 * collection (TripTalkListViewHolder → TripTalkCollectActivity with the member's number), which
 * shows the posts the stand-in server holds for that member, each opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkGuideCollectTest {

    @After
    public void signOut() {
        StartSupport.closeScreens();
        // runs what the last taps left queued (the tap debounce's re-enabling among them)
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void guideShowsTheTutorialPagesAndIsMarkedSeen() throws Exception {
        Activity feed = openFeed();
        feed.findViewById(R.id.image_guid_btn).performClick();
        Intent next = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the guide button opens nothing", next);
        assertEquals(TripTalkGuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = StartSupport.launch(next);
        StartSupport.shownTexts(guide, 1_000, "");
        UltraViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals("the guide's pages", 5, pager.getAdapter().getCount());
        assertEquals("the guide's page dots", 5, ((ViewGroup) guide.findViewById(R.id.viewPagerIndicator)).getChildCount());
        ImageView first = pager.getViewPager().findViewById(R.id.image_guide);
        assertNotNull("the guide shows no page", first);
        assertEquals(R.drawable.img_tutorial_01, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals("the guide is not marked seen", "Y", PrefUtil.getString(guide, TripTalkConstants.FIRST_CHECK_KEY));

        guide.findViewById(R.id.text_skip).performClick();
        assertTrue("skip does not close the guide", guide.isFinishing());
    }

    @Test
    public void writersIdOpensTheWritersPosts() throws Exception {
        Activity feed = openFeed();
        View listIcon = StartSupport.waitFor(feed, R.id.image_list_icon, 15_000);
        assertNotNull("the feed shows no sort row", listIcon);
        listIcon.performClick();
        StartSupport.shownTexts(feed, 10_000, "islandwalker");
        TextView writer = (TextView) idShowing(feed.getWindow().getDecorView(), "islandwalker");
        assertNotNull("the feed does not show the writer's id", writer);
        // the id takes a tap only 800 ms after the device started (ThrottledClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(510); // the app ignores a tap within 500 ms of the previous one
        writer.performClick();
        Intent next = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the writer's id opens nothing", next);
        assertEquals(TripTalkCollectActivity.class.getName(), next.getComponent().getClassName());

        Activity collect = StartSupport.launch(next);
        List<String> texts = StartSupport.shownTexts(collect, 10_000, "islandwalker");
        assertTrue("the collection is not titled with the writer: " + texts, texts.contains("islandwalker"));
        // islandwalker (M1002) wrote one of the server's posts: the grid holds it alone
        RecyclerView grid = collect.findViewById(R.id.rv_triptalk_main);
        List<View> cells = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && cells.isEmpty(); Thread.sleep(20)) {
            StartSupport.shownTexts(collect, 1_000, "");
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (grid.getChildAt(i).findViewById(R.id.constraint_root) != null) {
                    cells.add(grid.getChildAt(i).findViewById(R.id.constraint_root));
                }
            }
        }
        assertEquals("the collection's posts", 1, cells.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cells.get(0).performClick();
        Intent detail = StartSupport.awaitNextActivity(collect, 5_000);
        assertNotNull("the collection's post opens nothing", detail);
        assertEquals(TripTalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("the collection's post is not the writer's", "9002", detail.getStringExtra("1000"));
    }

    /** From the app's start, signed in as cityhopper (M2001): the trip talk feed. */
    private static Activity openFeed() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        StartSupport.holdMemberSession("M2001");
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        assertNotNull("the feed shows no post", StartSupport.waitFor(feed, R.id.root, 15_000));
        return feed;
    }

    /** The shown writer id (the list rows' txt_id) reading name. */
    private static View idShowing(View view, String name) {
        if (view.getId() == R.id.txt_id && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = idShowing(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
