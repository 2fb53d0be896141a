package com.gartador.cloud_arr;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain stand-in for the passport SDK's NFC reading screen (it reads the passport chip over NFC, a
 * device SDK that is not part of this build). nfcStart and nfcStop only record whether reading is
 * on; no chip is read, so no progress or error is reported by the stand-in itself.
 */
public abstract class BasicNfcActivity extends AppCompatActivity {

    private boolean nfcReading;

    /** Starts listening for the passport chip. */
    public void nfcStart() {
        nfcReading = true;
    }

    /** Stops listening for the passport chip. */
    public void nfcStop() {
        nfcReading = false;
    }

    public boolean isNfcReading() {
        return nfcReading;
    }

    /** Reading progress in percent. */
    public abstract void changedProgress(int progress);

    /** A failed read with the SDK's error code ("-1" when cancelled). */
    public abstract void getPassportError(String code);
}
