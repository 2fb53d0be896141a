/*
 * Walks from the main screen's search button to the search screen, waits until its barcode button
 * exists, taps it and answers the camera request as granted. It then checks that a scanner screen
 * was started for a result. Each permission request and each start is read from what Robolectric
 * records, not from real dialogs.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.renlavel.lottedutyfree.external.zxing.SearchZxingActivity;
import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Barcode search from the search screen: the main screen's search button opens the search screen,
 * whose barcode button asks for the camera; once it is granted, the scanner screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScanButtonTest {

    /**
     * Run after every test, pass or fail, so no screen or key property carries over.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void barcodeButtonOpensTheScannerOnceTheCameraIsGranted() throws Exception {
        Activity home = StartSupport.openMainScreen();
        home.findViewById(R.id.btn_search).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the main screen's search button opened nothing", open);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        Activity search = StartSupport.launch(open);
        // the screen's layout is set once the search settings come from the server
        for (long end = System.currentTimeMillis() + 10_000; search.findViewById(R.id.search_barcode_btn) == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The camera is granted to the app before the tap; the test still expects the button to
        // ask for it, and it answers that request below.
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        search.findViewById(R.id.search_barcode_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        assertNotNull("the barcode button asked for no permission", asked);
        // Robolectric shows no permission dialog, so the answer is delivered by hand with the
        // captured request code and permissions and one GRANTED result, for the single camera
        // permission.
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        // Skips recorded starts with a negative request code or with no explicit component; scan
        // ends null when none of them fits.
        while (scan != null && (scan.requestCode < 0 || scan.intent.getComponent() == null)) {
            scan = shadowOf(search).getNextStartedActivityForResult();
        }
        assertNotNull("the granted camera opened no scanner", scan);
        assertEquals(SearchZxingActivity.class.getName(), scan.intent.getComponent().getClassName());
    }
}
