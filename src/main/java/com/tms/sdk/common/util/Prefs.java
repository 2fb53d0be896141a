/*
 * Wraps one private SharedPreferences file: absent ints read as 0 or the given default, absent
 * booleans as false, and each setter opens its own editor and applies it.
 */
package com.tms.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The TMS push SDK's private preferences. A missing string reads as "".
 */
public class Prefs {

    private static final String PREF_NAME = "pref_tms";

    private final SharedPreferences prefs;

    public Prefs(Context context) {
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a getter called
        // right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
