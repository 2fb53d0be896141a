/*
 * Static helpers over one SharedPreferences file, named after the app's package and opened in
 * private mode. Each write opens an editor, applies one change and commits synchronously,
 * returning commit's success flag. Reads fall back to NODATA for missing strings and to DEFAULT
 * (-1) for missing ints, so callers compare against those constants rather than null. The KEY_
 * constants name the stored entries.
 */
package com.prinedex.indoornow.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

	/**
	 * Returned by getValue for an absent key; a stored value equal to it cannot be told apart from
	 * absence.
	 */
	public static final String NODATA = "no!da^ta";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final int DEFAULT = -1;
    /** preference key */
    public static final String KEY_API_KEY = "apikey";
    public static final String KEY_USER_NO = "userno";
    public static final String KEY_FIRST_LAUNCH = "firstlaunch";
    public static final String KEY_PACKAGE_NAME = "packagename";
    public static final String KEY_GIO_NO = "giono";
    public static final String KEY_LOGIN_TYPE = "loginType";
    public static final String KEY_MASTER_APP_SERVICE_NAME = "masterAppServiceName";
    public static final String KEY_GEO_HANDLE_TYPE = "geoHandleType";
    public static final String KEY_IS_RUNNING_SERVICE = "isRunningService";
    public static final String KEY_CURRENT_YEAR = "currentYear";
    public static final String KEY_CURRENT_MONTH = "currentMonth";
    public static final String KEY_CURRENT_DAY = "currentDay";
    public static final String KEY_SHOW_LOG = "showLog";
    public static final String SPLITTER = ":!:";
    private static final String TOKENIZER = "%&@";

    /**
     * Private so the class is used only through its static members.
     */
    private PreferenceManager() { }

    public static SharedPreferences getSharedPreferences(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean addData(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false if the write failed.
        return editor.commit();
    }

    public static String getValue(Context context, String key) {
        return getSharedPreferences(context).getString(key, NODATA);
    }

    public static boolean addIntData(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getIntValue(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return getSharedPreferences(context).getInt(key, DEFAULT);
    }
    
    public static boolean clearAllData(Context context) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.clear();
    	return editor.commit();
    }

    /**
     * Removes both the API key and the user number in one commit, leaving all other entries in
     * place.
     */
    public static boolean removeApiKey(Context ctx) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.remove(KEY_API_KEY);
        editor.remove(KEY_USER_NO);
        return editor.commit();
    }


}
