package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge;
import com.renlavel.lottedutyfree.common.app.widget.activity.WidgetSettingLargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The large widget's style: placing it opens its settings screen (the provider's configure
 * activity, widget_large_info.xml); choosing black and going back draws the widget dark. Later the
 * widget's setting button opens the screen again; moving the transparency slider and going back
 * redraws the widget with that see-through background.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetStyleSettingTest {

    @After
    public void closeScreens() {
        StartSupport.closeScreens();
    }

    @Test
    public void settingsScreenChangesTheWidgetsColours() throws Exception {
        Application app = StartSupport.prepareApp();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);

        // the launcher starts the configure activity with the new widget's id
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, WidgetSettingLargeActivity.class.getName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity settings = StartSupport.launch(configure);
        // on a device every context reaches the one widget service; Robolectric gives each context its
        // own manager, so the new widget's id is bound to the provider in the screen's manager too
        ShadowAppWidgetManager screenWidgets = shadowOf(AppWidgetManager.getInstance(settings));
        screenWidgets.bindAppWidgetId(id, new ComponentName(app, LotteWidgetLarge.class));
        tap(settings, R.id.black_btn);
        tap(settings, R.id.layout_top_view_back_container);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(id, shadowOf(settings).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertColours(screenWidgets.getViewFor(id), "#2c2c2e", "#f2f2f7");

        // the widget's setting button opens the screen again; the transparency slider, then back
        widgets.getViewFor(id).findViewById(R.id.settingButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the setting button started nothing", next);
        assertEquals(WidgetSettingLargeActivity.class.getName(), next.getComponent().getClassName());
        settings = StartSupport.launch(next);
        // the slider runs 0-255 as the widget reads it: 204 is 80% see-through, the preview 20% opaque
        ((SeekBar) settings.findViewById(R.id.progressBar)).setProgress(204);
        assertEquals("80%", ((TextView) settings.findViewById(R.id.infoText)).getText().toString());
        assertEquals(0.2f, settings.findViewById(R.id.container).getAlpha(), 0.01f);
        tap(settings, R.id.layout_top_view_back_container);
        assertTrue(settings.isFinishing());
        // the screen asked the widget's provider to redraw; Robolectric hands the receiver a context
        // with a widget manager of its own, so the broadcast is delivered here with the application's
        Intent update = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getComponent() != null && LotteWidgetLarge.class.getName().equals(sent.getComponent().getClassName())) {
                update = sent;
            }
        }
        assertNotNull("the settings screen asked for no widget update", update);
        new LotteWidgetLarge().onReceive(app, update);
        shadowOf(Looper.getMainLooper()).idle();
        // the update broadcast redraws the placed widget: dark as chosen, its background 204/255 see-through
        View widget = widgets.getViewFor(id);
        assertColours(widget, "#2c2c2e", "#f2f2f7");
        assertEquals(255 - 204, ((ImageView) widget.findViewById(R.id.backgroundImage)).getImageAlpha());
    }

    /** A tap after a user's pause: the screen's buttons ignore taps within 500 ms (wall clock) of the last one. */
    private static void tap(Activity screen, int id) throws InterruptedException {
        Thread.sleep(510);
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColours(View widget, String background, String text) {
        assertEquals("widget background", Color.parseColor(background),
                ((ColorDrawable) widget.findViewById(R.id.backgroundView).getBackground()).getColor());
        assertEquals("widget title colour", Color.parseColor(text),
                ((TextView) widget.findViewById(R.id.mainTitle)).getCurrentTextColor());
    }
}
