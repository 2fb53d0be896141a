package com.tms.sdk.common.util;

/**
 * String checks of the TMS push SDK.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
