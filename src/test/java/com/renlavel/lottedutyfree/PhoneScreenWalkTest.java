package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlavel.lottedutyfree.category.CategoryActivity;
import com.renlavel.lottedutyfree.home.popup.AppClosePopupDialog;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.search.SearchResultActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens on a phone of 360 by 740 dp, drawn with native graphics: from the app's start, each
 * way in within a few touches is followed by a touch at its control's centre, as a finger would,
 * and each control that a screen's code uses is on the screen and not 0 px.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneScreenWalkTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void eachWayInFromTheStartIsShownAndTakesATouch() throws Exception {
        Activity home = StartSupport.openMainScreen();
        shown(home, R.id.btn_drawer, R.id.btn_logo, R.id.suggestion, R.id.btn_search, R.id.btn_barcode, R.id.btn_cart,
                R.id.btn_join, R.id.gnb_toggle_btn, R.id.actionbarBack, R.id.actionbarSearch, R.id.actionbarHome,
                R.id.actionbarCart, R.id.actionbarMyMenu);

        // the header's search: the search screen, a typed word and its results
        Activity search = opened(home, R.id.btn_search, SearchActivity.class);
        EditText field = (EditText) view(search, R.id.search_text);
        touch(field);
        field.setText("serum");
        Activity results = opened(search, R.id.search_start_btn, SearchResultActivity.class);
        touch(showing(results, "Hydrating Serum 50ml"));

        // the header's drawer: the category menu, a category, a subcategory's page
        Activity categories = opened(home, R.id.btn_drawer, CategoryActivity.class);
        touch(showing(categories, "Cosmetics"));
        touch(showing(categories, "Skincare"));
        assertOpened(categories, SubWebActivity.class);

        // sign-in: the header's join button opens the login page in the web screen
        Activity login = opened(home, R.id.btn_join, SubWebActivity.class);
        shown(login, R.id.btn_web_view_back);

        // a row of the main screen's list: a shortcut opens its category's page
        touch(showing(home, "Fragrance"));
        assertOpened(home, SubWebActivity.class);

        // the bottom bar's home button: the tabbed main screen, where a tap on each tab's title shows its page
        Activity tabs = opened(home, R.id.actionbarHome, MainViewPagerActivity.class);
        ViewPager pages = (ViewPager) view(tabs, R.id.content_pager);
        ViewGroup header = (ViewGroup) pages.getParent();
        TabLayout titles = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tab_layout) {
                titles = (TabLayout) header.getChildAt(i);
            }
        }
        assertNotNull("the tabbed main screen has no tab bar", titles);
        for (int tab = titles.getTabCount() - 1; tab >= 0; tab--) {
            touch(titles.getTabAt(tab).view);
            assertEquals("a tap on tab " + tab + " showed another page", tab, pages.getCurrentItem());
        }

        // back: the app-close popup; its confirmation closes the app
        home.onBackPressed();
        StartSupport.awaitNextActivity(home, 5_000);
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue("no app-close popup: " + close, close instanceof AppClosePopupDialog && close.isShowing());
        touch(close.findViewById(R.id.popbanner_ok_btn));
        assertTrue("the popup's confirmation did not close the app", home.isFinishing());
    }

    /** The view with id, once the screen has it. */
    private static View view(Activity activity, int id) throws InterruptedException {
        View found = null;
        for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = activity.findViewById(id);
        }
        assertNotNull(name(activity, id) + " is not on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    /** The clickable view that shows text, once the screen shows it. */
    private static View showing(Activity activity, String text) throws InterruptedException {
        View found = null;
        for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = StartSupport.clickableShowing(activity.getWindow().getDecorView(), text);
        }
        assertNotNull(activity.getClass().getSimpleName() + " shows no \"" + text + "\" to touch", found);
        return found;
    }

    /** Fails unless each control is laid out on the screen with a size. */
    private static void shown(Activity activity, int... ids) throws InterruptedException {
        for (int id : ids) {
            onScreen(view(activity, id));
        }
    }

    /** Touches the control with id and returns the screen that the touch opens, set up. */
    private static Activity opened(Activity activity, int id, Class<? extends Activity> screen) throws Exception {
        touch(view(activity, id));
        Activity opened = StartSupport.launch(assertOpened(activity, screen));
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** The screen that the last touch on activity opened, which must be of the class screen. */
    private static Intent assertOpened(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        Intent next = StartSupport.nextStarted(activity, 5_000);
        assertEquals("the touch opened another screen", screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A touch at the control's centre, down and up, dispatched to its window as a finger's. */
    private static void touch(View control) throws InterruptedException {
        Activity screen = control.getContext() instanceof Activity ? (Activity) control.getContext() : null;
        while (screen != null && shadowOf(screen).getNextStartedActivity() != null) {
            // a screen opened earlier, not by this touch
        }
        // the app's buttons ignore a tap within 500 ms of the last one
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = onScreen(control);
        long now = SystemClock.uptimeMillis();
        View window = control.getRootView();
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control's part on its window; fails when it is 0 px or its centre is off the screen. */
    private static Rect onScreen(View control) {
        String name = control.getId() == View.NO_ID ? control.toString() : name(control.getContext(), control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px: " + control.getWidth() + "x" + control.getHeight(),
                control.getWidth() > 0 && control.getHeight() > 0);
        Rect seen = new Rect();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        Rect whole = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        assertTrue(name + " is off the screen at " + whole.toShortString(),
                control.getGlobalVisibleRect(seen) && seen.contains(whole.centerX(), whole.centerY()));
        return seen;
    }

    private static String name(android.content.Context context, int id) {
        return context.getResources().getResourceEntryName(id);
    }
}
