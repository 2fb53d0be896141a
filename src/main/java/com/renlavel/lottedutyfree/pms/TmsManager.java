package com.renlavel.lottedutyfree.pms;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlavel.lottedutyfree.web.callback.BooleanCallback;

/**
 * The app's registration with the push service: the device id it registered and the user id the
 * service keeps for it.
 */
public class TmsManager {
    private static final String PREFS = "tms";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_INFO_AGREE = "infoAgreeYn";
    private static final String KEY_AD_AGREE = "adAgreeYn";

    private final SharedPreferences preferences;

    public TmsManager(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this device (its UUID) with the push service. */
    public void registerDevice(String uuid) {
        preferences.edit().putString(KEY_UUID, uuid).apply();
    }

    public String getUuid() {
        return preferences.getString(KEY_UUID, "");
    }

    /**
     * Records the information-notice and advertising agreements ("Y"/"N") the push service sends
     * by; the callback hears whether they were kept.
     */
    public void updateMarketingAgreement(String infoAgreeYn, String adAgreeYn, BooleanCallback callback) {
        boolean kept = preferences.edit().putString(KEY_INFO_AGREE, infoAgreeYn).putString(KEY_AD_AGREE, adAgreeYn).commit();
        callback.onResult(kept);
    }

    /** The user id the push service stored for this device; "" before any login. */
    public String getStoredUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }
}
