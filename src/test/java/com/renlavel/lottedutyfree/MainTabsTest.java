package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.LocaleManager;

/**
 * The tabbed main screen: the app's restart to home (LocaleManager.restartToHome, also the
 * widget/shortcut forward and the locale restart) opens MainViewPagerActivity, whose shop page
 * lists the server's LNB tabs of the first GNB (home.json, in the app's language) and opens on the
 * first tab's page with its server data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void restartToHomeOpensTheMainScreenWithTheServersTabs() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the restart started nothing", main);
        assertEquals(MainViewPagerActivity.class.getName(), main.getComponent().getClassName());
        Activity screen = StartSupport.launch(main);

        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        TabLayout tabBar = shopTabBar(screen);
        assertNotNull("the main screen shows no tab bar", tabBar);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar.getTabCount(); i++) {
            names.add(((TextView) tabBar.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("For you", "Ranking", "Sale", "Events", "New arrivals"), names);
        assertEquals("the first tab is selected", 0, tabBar.getSelectedTabPosition());

        // the pager moves to the first tab's page once the home info is in; its page (a Hilt
        // fragment: loader and view model from the component tree) shows newMain.json's corners
        // (the category corner under its name in the app's language, home.json)
        List<String> shown = StartSupport.shownTexts(screen, 8_000, "Categories");
        assertTrue("the For you page shows no server corners: " + shown, shown.contains("Categories"));
    }

    /** The shop pager's own tab bar (the pages' corners hold tab bars of the same id). */
    private static TabLayout shopTabBar(Activity screen) {
        ViewGroup header = (ViewGroup) screen.findViewById(R.id.content_pager).getParent();
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tab_layout) {
                return (TabLayout) header.getChildAt(i);
            }
        }
        return null;
    }
}
