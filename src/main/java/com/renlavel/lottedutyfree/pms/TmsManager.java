package com.renlavel.lottedutyfree.pms;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's registration with the push service: the device id it registered and the user id the
 * service keeps for it.
 */
public class TmsManager {
    private static final String PREFS = "tms";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER_ID = "userId";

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

    /** The user id the push service stored for this device; "" before any login. */
    public String getStoredUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }
}
