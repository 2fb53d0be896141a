/*
 * Covers three settings rows reached through openSettings, which follows the main screen's
 * settings link. Tapping the open source row opens a sheet whose web view is loaded with HTML
 * holding the server's licence list. Tapping the location switch opens a terms sheet, ticked from
 * the start; its confirm button turns the switch on, and a newly opened settings screen also shows
 * it on. The account row, read from AccountViewHolder rows only, must show the latest-version text
 * and not the update text. Each wait polls with 20 ms sleeps, because the list and server answers
 * arrive asynchronously.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;

import app.link.LinkMover;
import app.ui.setting.AccountViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: from the settings screen the main screen's settings link opens, the open source
 * licence row shows the licence list the server keeps, and the location access switch opens the
 * location terms sheet whose confirmation records the agreement on the server and turns the switch on;
 * the account row tells whether the installed version is the latest.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsNoticesTest {

    /**
     * Closes the screens the test opened and clears the signing key set during start-up.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void openSourceRowShowsTheLicenceList() throws Exception {
        Activity settings = openSettings();
        String title = settings.getString(R.string.setting_tag_open_source_license);
        // row waits up to 250 rounds for the list to show a row with this title.
        View row = row(settings, title);
        assertNotNull("the settings list shows no open source row", row);
        // The tap goes to the row's fl_tag_txt_hover view rather than the row itself.
        row.findViewById(R.id.fl_tag_txt_hover).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Sheets opened from the settings rows are tagged with the row's title, so the title
        // doubles as the lookup key.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag(title);
        assertNotNull("the open source row opened nothing", sheet);
        WebView page = sheet.requireView().findViewById(R.id.setting_view);
        String html = null;
        // The HTML is read from the last loadDataWithBaseURL call and stays null until that call
        // happens; each round idles the looper so the server's answer can be delivered.
        for (int i = 0; i < 250 && html == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            html = shadowOf(page).getLastLoadDataWithBaseURL() == null ? null : shadowOf(page).getLastLoadDataWithBaseURL().data;
            Thread.sleep(20);
        }
        assertNotNull("the licence list was not shown", html);
        // Both phrases must be in the HTML, so an empty or default page does not pass.
        assertTrue("not the server's licence list: " + html, html.contains("Open source licences") && html.contains("Retrofit"));
    }

    @Test
    public void locationSwitchAgreesThroughTheTermsSheet() throws Exception {
        Activity settings = openSettings();
        // the session the shop's pages leave in the web view's cookies, which the app's calls send
        StartSupport.keepShopSession();
        String title = settings.getString(R.string.setting_toggle_location_access);
        View toggle = StartSupport.settingsToggle(settings, title, 10_000);
        assertNotNull("the settings list shows no location row", toggle);
        // The switch must start off, or turning it on would prove nothing.
        assertFalse(toggle.isSelected());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag(title);
        assertNotNull("the location switch opened no terms sheet", sheet);
        // R.id.logo being selected shows the terms are already ticked when the sheet opens.
        assertTrue("the terms are not ticked", sheet.requireView().findViewById(R.id.logo).isSelected());
        Thread.sleep(510); // the app ignores a tap within 500 ms of the previous one
        // The confirm area is cl_btn_container; the agreement is sent from here, and the loop
        // below waits for the switch to change.
        sheet.requireView().findViewById(R.id.cl_btn_container).performClick();

        // Polls up to 250 times, each lookup allowed 40 ms, until the toggle shows selected.
        for (int i = 0; i < 250 && !StartSupport.settingsToggle(settings, title, 40).isSelected(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the location switch is not on", StartSupport.settingsToggle(settings, title, 40).isSelected());
        // the server keeps the agreement: a settings screen opened again shows it
        Activity again = StartSupport.launch(new Intent(settings, PrivateSettingActivityNew.class));
        // kept turns true once the new screen's switch shows selected, and the loop then stops.
        boolean kept = false;
        for (int i = 0; i < 250 && !kept; i++) {
            kept = StartSupport.settingsToggle(again, title, 40).isSelected();
            Thread.sleep(20);
        }
        assertTrue("the server did not keep the location agreement", kept);
    }

    /**
     * The installed app (7.1.4) is newer than the server's latest version (app.json: 7.0.2): the
     * account row calls it the latest version and offers no update.
     */
    @Test
    public void accountRowCallsANewerInstalledVersionTheLatest() throws Exception {
        Activity settings = openSettings();
        String latest = settings.getString(R.string.latest_version);
        String update = settings.getString(R.string.update_version);
        List<String> texts = new ArrayList<>();
        // Stops once either version text appears, or after 250 rounds; texts is cleared each
        // round, so only the latest scan counts.
        for (int i = 0; i < 250 && !texts.contains(latest) && !texts.contains(update); i++) {
            texts.clear();
            RecyclerView list = settings.findViewById(R.id.list);
            // The list and its adapter are checked again at each position, since the list may not
            // exist or be filled yet; only AccountViewHolder rows add texts.
            for (int position = 0; list != null && list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder instanceof AccountViewHolder) {
                    StartSupport.collectShownTexts(holder.itemView, texts);
                }
            }
            Thread.sleep(20);
        }
        assertTrue("the account row does not call the app the latest version: " + texts, texts.contains(latest));
        // The update text must be absent too, so a row showing both texts fails.
        assertFalse(texts.contains(update));
    }

    /**
     * Asserts that the link's intent targets PrivateSettingActivityNew before launching it, so a
     * wrong route fails here and not later.
     */
    private static Activity openSettings() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the settings link opened no screen", open);
        assertEquals(PrivateSettingActivityNew.class.getName(), open.getComponent().getClassName());
        return StartSupport.launch(open);
    }

    /** The settings list's row titled title (tv_tag), once the list shows it. */
    private static View row(Activity activity, String title) throws InterruptedException {
        // Each of the up to 250 rounds rescans the whole list, matching the tv_tag text against
        // title. It returns the first matching item view, or null once all rounds have passed.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.list);
            int rows = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < rows; position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_tag);
                if (text != null && title.contentEquals(text.getText())) {
                    return holder.itemView;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
