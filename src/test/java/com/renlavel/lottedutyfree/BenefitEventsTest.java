/*
 * Drives the main screen through StartSupport into the customer-benefit corner and checks which
 * event texts it shows. The test waits for the "Benefits" menu, clicks it and expects
 * VeldeDexActivity to be started. It then launches that intent and reads the corner's shown texts.
 * The After method closes the screens and clears the signing-key system property, so neither
 * carries over to later tests run in the same JVM.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renlavel.lottedutyfree.corner.VeldeDexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The main screen's "Benefits" menu opens the customer-benefit corner, which lists the events of
 * its first tab that the server has running (data/ranking.json); an event that is over is not
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitEventsTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void benefitsMenuListsTheRunningEvents() throws Exception {
        Activity home = StartSupport.openMainScreen();

        // This wait only gives the menu time to appear; the returned texts serve as the failure
        // message if no clickable entry is found.
        List<String> shown = StartSupport.shownTexts(home, 3_000, "Benefits");
        View menu = StartSupport.clickableShowing(home.findViewById(R.id.gnb_menu_list), "Benefits");
        assertNotNull("the main screen shows no Benefits menu: " + shown, menu);
        menu.performClick();
        // The result is null when nothing was started within 3 s, which the next assertion turns
        // into a failure.
        Intent next = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the Benefits menu opened nothing", next);
        assertEquals(VeldeDexActivity.class.getName(), next.getComponent().getClassName());

        Activity corner = StartSupport.launch(next);
        // Waits up to 10 s for the first event title, then checks all the texts together.
        List<String> texts = StartSupport.shownTexts(corner, 10_000, "Welcome coupon for new members");
        System.out.println("benefit corner shows " + texts);
        assertTrue(texts.toString(), texts.contains("Welcome coupon for new members"));
        assertTrue(texts.toString(), texts.contains("Double reward points before departure"));
        assertTrue(texts.toString(), texts.contains("2026.01.01 ~ 2030.12.31"));
        // The absence check means something only because the checks above prove the list has
        // loaded.
        assertFalse("an event that is over is listed: " + texts, texts.contains("Last winter sale"));
    }
}
