/*
 * Reports whether the device has an NFC adapter and whether that adapter is switched on.
 */
package util.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * NFC 관련 처리를 위한 Util Class
 */
public abstract class NfcUtils {

    public static boolean isNfcAvailable(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null;
    }

    public static boolean isNfcEnabled(Context context) {

        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            // Having no adapter, or any exception thrown while querying it, counts as disabled.
            return nfcAdapter == null ? false : nfcAdapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
