package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN13Writer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renlavel.lottedutyfree.external.zxing.SearchZxingActivity;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import androidx.core.content.pm.ShortcutManagerCompat;

import app.link.LinkMover;

/**
 * Barcode product search from a web page: the page's call for the code reader
 * (the app scheme's call DeviceResource.showQRReader, camera granted) opens the app's scanner; a product
 * barcode it reads comes back to the web screen, which looks the barcode up on the server
 * (data/scan.json: 8801234500012 is product 20000001) and opens that product's native page.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {

    private static final String BARCODE = "8801234500012";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void scannedBarcodeOpensTheProduct() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // a web screen of the shop (an event page, as the benefit screens open it)
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity web = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webview_main);

        // a phone with a camera, its use allowed; the page asks the app for the code reader
        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the app's URL scheme (in the small letters the page writes it), as the launcher shortcut the app publishes names it
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=showQRReader&callbackId=showQRReader1&params={}");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertNotNull("the code reader asked for no permission", asked);
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // passing the screens started without a result and the system's permission screen
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        while (scan != null && (scan.requestCode < 0 || scan.intent.getComponent() == null)) {
            scan = shadowOf(web).getNextStartedActivityForResult();
        }
        assertNotNull("the page's code reader opened no scanner", scan);
        assertEquals(SearchZxingActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanner's decoder hands what it read to the barcode view's result handler.
        SearchZxingActivity scanner = Robolectric.buildActivity(SearchZxingActivity.class, scan.intent).setup().get();
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(app.res.ResourceIds.barcodeViewId))
                .getBarcodeView();
        Field resultHandler = BarcodeView.class.getDeclaredField("resultHandler");
        resultHandler.setAccessible(true);
        Message.obtain((Handler) resultHandler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(readEan13(BARCODE), null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the scanner stayed open after reading a code", scanner.isFinishing());

        while (shadowOf(web).getNextStartedActivity() != null) {
            // the permission screen and the scanner, started before the result
        }
        shadowOf(web).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent detail = null;
        // (the lookup's loading dialog shows meanwhile)
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(web).getNextStartedActivity();
        }
        assertNotNull("the scanned barcode opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20000001", detail.getStringExtra("PRD_NO"));
    }

    /** The barcode as a decoder reads it from a printed EAN-13 image. */
    private static Result readEan13(String code) throws Exception {
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 400, 100);
        int[] pixels = new int[bars.getWidth() * bars.getHeight()];
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                pixels[y * bars.getWidth() + x] = bars.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bars.getWidth(), bars.getHeight(), pixels))));
    }
}
