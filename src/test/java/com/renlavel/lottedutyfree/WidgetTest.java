package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge;
import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;
import com.renlavel.lottedutyfree.common.app.widget.service.WidgetRemoteViewService;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import app.widget.WidgetPrefs;

/**
 * The home-screen widget: placing the large widget updates it (LotteWidgetLarge.onUpdate), which
 * loads the server's widget list; the list's service then shows those entries as rows. A tap on
 * the widget's search, cart or my page button goes through ShortcutIntentActivity to the running
 * main screen (MainViewPagerActivity) with that page's link, which the main screen follows: the
 * search screen, the cart page, my page.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @After
    public void closeScreens() {
        StartSupport.closeScreens();
    }

    @Test
    public void placedWidgetListsTheServersEntries() throws Exception {
        Application app = StartSupport.prepareApp();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);
        assertNotNull("the widget has no view", widgets.getViewFor(id).findViewById(R.id.widgetList));

        // the update fetched display/getWidgetOnline.json and kept its answer for the list
        long end = System.currentTimeMillis() + 10_000;
        while (new WidgetPrefs().loadRes(app).getWidgetOnline().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // the launcher binds the list's service with the widget's id and size (WidgetUpdater.bindList)
        Intent adapter = new Intent(app, WidgetRemoteViewService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("isMediumSize", false);
        RemoteViewsService service = Robolectric.buildService(WidgetRemoteViewService.class, adapter).create().get();
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(adapter);
        rows.onCreate();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            RemoteViews row = rows.getViewAt(i);
            View view = row.apply(app, new FrameLayout(app));
            shown.add(((TextView) view.findViewById(R.id.widgetItemText)).getText().toString());
        }
        // the two entries showing now, in English; the spring sale has ended
        assertEquals(List.of("Members' week: extra 10% off", "Today's best sellers"), shown);
    }

    @Test
    public void buttonsOpenTheirPagesOnTheMainScreen() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);
        // the app runs on its main screen (the app's restart to home)
        ActivityController<MainViewPagerActivity> main = StartSupport.restartToHome(app);
        try {
            assertNotNull("the main screen shows no tabs", StartSupport.waitFor(main.get(), R.id.tab_layout, 10_000));

            tap(widgets, id, R.id.searchButton, "search", main);
            DialogFragment search = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("SearchBottomSheetFragment");
            assertNotNull("search opened no search screen", search);
            assertTrue(search.getDialog().isShowing());

            tap(widgets, id, R.id.cartButton, "cart", main);
            Intent cart = StartSupport.nextStarted(main.get(), 5_000);
            assertEquals(SubWebActivity.class.getName(), cart.getComponent().getClassName());
            assertTrue(cart.getStringExtra("linkUrl"), cart.getStringExtra("linkUrl").endsWith("/kr/cart"));

            // signed out, my page opens the login page that returns to my page
            tap(widgets, id, R.id.myPageButton, "mypage", main);
            Intent myPage = StartSupport.nextStarted(main.get(), 5_000);
            assertEquals(SubWebActivity.class.getName(), myPage.getComponent().getClassName());
            String url = myPage.getStringExtra("linkUrl");
            assertTrue(url, url.contains("/kr/member/login?returnurl=") && url.endsWith("%2Fkr%2Fmypage%2Fnapp%2FmyPageSubmain"));
        } finally {
            main.pause().stop().destroy();
        }
    }

    /**
     * Taps the widget's button: the shortcut screen hands its link on to the running main screen
     * (singleTask: CLEAR_TOP brings it forward and Android calls its onNewIntent).
     */
    private static void tap(ShadowAppWidgetManager widgets, int id, int button, String page,
                            ActivityController<MainViewPagerActivity> main) throws Exception {
        widgets.getViewFor(id).findViewById(button).performClick();
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the " + page + " button started nothing", shortcut);
        assertEquals(ShortcutIntentActivity.class.getName(), shortcut.getComponent().getClassName());
        Activity forward = StartSupport.launch(shortcut);
        Intent link = shadowOf(forward).getNextStartedActivity();
        assertNotNull("the shortcut screen forwarded nothing", link);
        assertEquals(MainViewPagerActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getDataString(), link.getDataString().endsWith("://call?class=widget&method=" + page));
        assertTrue(forward.isFinishing());
        main.newIntent(link);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
