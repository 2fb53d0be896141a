package com.gartador.cloud_arr;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Plain stand-in for the passport SDK's NFC reading screen (it reads the passport chip over NFC, a
 * device SDK that is not part of this build). nfcStart puts the NFC adapter in reader mode; a tag
 * held to the phone is read as the chip: its records give what the chip holds, the reading as JSON
 * ("application/json") and the face photo ("image/jpeg"). A read chip ends the screen with
 * RESULT_OK, the reading in the extra "data" and the photo in the app's file nfc_face.jpg, as the
 * SDK hands them back; a tag that holds no chip data is passed over.
 */
public abstract class BasicNfcActivity extends AppCompatActivity {

    private boolean nfcReading;

    /** Starts listening for the passport chip. */
    public void nfcStart() {
        nfcReading = true;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            adapter.enableReaderMode(this, this::readChip,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B, null);
        }
    }

    /** Stops listening for the passport chip. */
    public void nfcStop() {
        nfcReading = false;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            adapter.disableReaderMode(this);
        }
    }

    public boolean isNfcReading() {
        return nfcReading;
    }

    private void readChip(Tag tag) {
        Ndef chip = Ndef.get(tag);
        NdefMessage message = chip == null ? null : chip.getCachedNdefMessage();
        if (!nfcReading || message == null) {
            return;
        }
        String reading = null;
        byte[] face = null;
        for (NdefRecord record : message.getRecords()) {
            String type = record.toMimeType();
            if ("application/json".equals(type)) {
                reading = new String(record.getPayload(), StandardCharsets.UTF_8);
                runOnUiThread(() -> changedProgress(50));
            } else if ("image/jpeg".equals(type)) {
                face = record.getPayload();
            }
        }
        if (reading == null) {
            return;
        }
        if (face != null) {
            try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "nfc_face.jpg"))) {
                out.write(face);
            } catch (IOException e) {
                runOnUiThread(() -> getPassportError("-1"));
                return;
            }
        }
        runOnUiThread(() -> changedProgress(100));
        final Intent result = new Intent().putExtra("data", reading);
        runOnUiThread(() -> {
            setResult(Activity.RESULT_OK, result);
            finish();
        });
    }

    /** Reading progress in percent. */
    public abstract void changedProgress(int progress);

    /** A failed read with the SDK's error code ("-1" when cancelled). */
    public abstract void getPassportError(String code);
}
