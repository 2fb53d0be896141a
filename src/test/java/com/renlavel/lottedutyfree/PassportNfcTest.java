package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.external.lordpassport.PassportNFCActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.link.LinkMover;

/**
 * Passport registration with the chip: after the passport OCR screen has read the passport (the
 * reading as its engine hands it back), the web screen confirms and opens the NFC screen with the
 * passport's number, birth and expiry dates; the chip held to the phone is read, its face photo
 * goes to the server (passportOcr/sub/nfcImageUploadAppKmsByMultipart.json), and the page's
 * callback gets status "1" with the passport's data, the chip's key and the server's masked photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PassportNfcTest {

    private static final String MRZ2 = "M123456784KOR9001011M3001012<<<<<<<<<<<<<<08";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void readChipIsHandedToThePage() throws Exception {
        SubWebActivity web = callPassportReader("passport2");
        WebView page = web.findViewById(R.id.webview_main);
        ShadowActivity.IntentForResult ocr = nextForResult(web);
        assertNotNull("the page's passport call opened no screen", ocr);

        // the OCR screen's reading of the passport, as its engine hands it back
        JSONObject reading = new JSONObject().put("MRZ2", MRZ2).put("PassportNo", "M12345678").put("surName", "HONG")
                .put("givenName", "GILDONG").put("Sex", "M").put("CountryCode", "KOR").put("birthDate", "900101").put("expireDate", "300101");
        shadowOf(web).receiveResult(ocr.intent, Activity.RESULT_OK, new Intent().putExtra("data", reading.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no OCR success message", confirm instanceof AlertDialog && confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult nfc = nextForResult(web);
        assertNotNull("the confirmed passport opened no NFC screen", nfc);
        assertEquals(PassportNFCActivity.class.getName(), nfc.intent.getComponent().getClassName());
        assertEquals("M12345678", nfc.intent.getStringExtra("passportNumber"));
        assertEquals("900101", nfc.intent.getStringExtra("birthDate"));
        assertEquals("300101", nfc.intent.getStringExtra("expirationDate"));

        // the passport's chip held to the phone
        Activity reader = StartSupport.launch(nfc.intent);
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(chip(
                new JSONObject().put("pikey", "PK-7781").toString(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9}));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the NFC screen stayed open after reading the chip", reader.isFinishing());

        shadowOf(web).receiveResult(nfc.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        String script = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            script = shadowOf(page).getLastEvaluatedJavascript();
            if (script != null && script.contains("passport2")) {
                break;
            }
        }
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("passport2"));
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "1", answer.getString("status"));
        JSONObject passport = answer.getJSONObject("message");
        assertTrue(script, passport.toString().contains("M12345678") && passport.toString().contains("PK-7781"));
        assertTrue(script, passport.toString().contains("masked_nfc_face.jpg"));
    }

    /**
     * The OCR screen read only part of the passport's second machine line: the reading still
     * reaches the page, with status "2" (no chip data), and no NFC screen opens.
     */
    @Test
    public void partlyReadMachineLineGoesToThePageWithoutTheChip() throws Exception {
        SubWebActivity web = callPassportReader("passport3");
        WebView page = web.findViewById(R.id.webview_main);
        ShadowActivity.IntentForResult ocr = nextForResult(web);
        assertNotNull("the page's passport call opened no screen", ocr);

        // the second machine line read up to the nationality only
        JSONObject reading = new JSONObject().put("MRZ2", MRZ2.substring(0, 13)).put("PassportNo", "M12345678").put("surName", "HONG")
                .put("givenName", "GILDONG").put("Sex", "M").put("CountryCode", "KOR").put("birthDate", "900101").put("expireDate", "300101");
        shadowOf(web).receiveResult(ocr.intent, Activity.RESULT_OK, new Intent().putExtra("data", reading.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no OCR message", confirm instanceof AlertDialog && confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowActivity.IntentForResult next = nextForResult(web); next != null; next = nextForResult(web)) {
            assertTrue("an NFC screen opened without the chip data",
                    !PassportNFCActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertNotNull("the page got no answer", script);
        assertTrue(script, script.contains("passport3"));
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(script, "2", answer.getString("status"));
        assertTrue(script, answer.getJSONObject("message").toString().contains("M12345678"));
    }

    /**
     * The shop's web page (an event page) on a phone with camera and NFC, both switched on and
     * allowed, once its passport call (getOCRNFCData, answered at callbackId) was given the camera.
     */
    private static SubWebActivity callPassportReader(String callbackId) throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity web = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webview_main);
        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=getOCRNFCData&callbackId=" + callbackId + "&params={}");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        return web;
    }

    /** A chip as the reader finds it: the reading as JSON and the face photo. */
    private static Tag chip(String reading, byte[] face) {
        NdefMessage content = new NdefMessage(NdefRecord.createMime("application/json", reading.getBytes(StandardCharsets.UTF_8)),
                NdefRecord.createMime("image/jpeg", face));
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, content);
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 4096);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, 1 /* read only */);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, 4 /* NFC Forum type 4 */);
        return Tag.createMockTag(new byte[] {4, 1, 2, 3}, new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, 0L);
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity web) {
        ShadowActivity.IntentForResult next = shadowOf(web).getNextStartedActivityForResult();
        while (next != null && (next.requestCode < 0 || next.intent.getComponent() == null)) {
            next = shadowOf(web).getNextStartedActivityForResult();
        }
        return next;
    }
}
