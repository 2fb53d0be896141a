package com.tms.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The TMS push SDK's key store (flags, ids, the log window start). A missing key reads as "".
 */
public class DataKeyUtil {

    private static final String STORE_NAME = "tms_db_key";

    private DataKeyUtil() {
    }

    public static String getDBKey(Context context, String key) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setDBKey(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
