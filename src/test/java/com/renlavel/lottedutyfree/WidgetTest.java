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

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge;
import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;
import com.renlavel.lottedutyfree.common.app.widget.service.WidgetRemoteViewService;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import app.widget.WidgetPrefs;

/**
 * The home-screen widget: placing the large widget updates it (LotteWidgetLarge.onUpdate), which
 * loads the server's widget list; the list's service then shows those entries as rows. A tap on
 * the widget's search, cart or my page button goes through ShortcutIntentActivity to the main
 * screen (MainViewPagerActivity) with that page's link.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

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
    public void buttonsOpenTheMainScreenOnTheirPage() throws Exception {
        Application app = StartSupport.prepareApp();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);

        int[] buttons = {R.id.searchButton, R.id.cartButton, R.id.myPageButton};
        String[] pages = {"search", "cart", "mypage"};
        for (int i = 0; i < buttons.length; i++) {
            widgets.getViewFor(id).findViewById(buttons[i]).performClick();
            Intent shortcut = shadowOf(app).getNextStartedActivity();
            assertNotNull("the " + pages[i] + " button started nothing", shortcut);
            assertEquals(ShortcutIntentActivity.class.getName(), shortcut.getComponent().getClassName());

            // the shortcut screen hands the link on to the main screen, which opens the page it names
            Activity forward = StartSupport.launch(shortcut);
            Intent main = shadowOf(forward).getNextStartedActivity();
            assertNotNull("the shortcut screen forwarded nothing", main);
            assertEquals(MainViewPagerActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(main.getDataString(), main.getDataString().endsWith("://call?class=widget&method=" + pages[i]));
            assertTrue(forward.isFinishing());
        }
    }
}
