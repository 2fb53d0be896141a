/*
 * Holds app-wide switches as mutable static fields, storage paths fixed at class load, a
 * result-code enum and the passport data keys.
 */
package com.renlavel.lottedutyfree.common.define;

import android.os.Environment;

public abstract class AppConstants {

    /**
     * Not final, so other code can change these at run time.
     */
    public static boolean isDebugBuild = false;
    public static boolean isAutoLoginEnabled = true;
    public static boolean isAnalyticsEnabled = false;

    public static boolean isCacheEnabled = false;
    public static boolean isTestMode = false;
    public static boolean isPushEnabled = true;
    public static boolean isLocationEnabled = true;
    public static boolean isCameraEnabled = true;

    /**
     * Computed once when the class loads, from Environment.getExternalStorageDirectory.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    /**
     * The app folder under that directory, for example "<external dir>/shopapp".
     */
    public static final String appStorageDir = externalStorageDir + "/shopapp";
    public static int cacheVersion = 1;

    // Result Code
    public enum ResultCode {
        RESULT_SUCESS,
        RESULT_FAIL,
        RESULT_CANCEL
    }

    /**
     * Each constant maps to the key string passed to its constructor. Several keys differ from the
     * constant name: NATIONALITY uses "sNationality" and PATHNM uses "ocrMaskingPsptPathNm".
     */
    public enum PassportField {
        PIKEY("pikey"),                 // key: pikey
        NUMBER("number"),               // key: number
        EXPIREDATE("expireDate"),       // key: expireDate
        GENDER("gender"),             // key: gender
        LASTNAME("lastName"),               // key: lastName
        FIRSTNAME("firstName"),             // key: firstName
        NATIONALITY("sNationality"),          // key: sNationality
        BIRTH("birth"),                 // key: birth
        PATHNM("ocrMaskingPsptPathNm"),        // key: ocrMaskingPsptPathNm
        FILENM("ocrMaskingPsptFileNm"),        // key: ocrMaskingPsptFileNm
        IMAGE("image"),                 // key: image
        NFCIMAGE("nfcImage");               // key: nfcImage

        String key;

        PassportField(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    };
}
