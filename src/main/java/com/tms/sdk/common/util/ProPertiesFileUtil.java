package com.tms.sdk.common.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The TMS push SDK's settings file (app key, API and MQTT server urls, flags), read once from the
 * app's assets as tms.properties. A missing file or key reads as "".
 */
public class ProPertiesFileUtil {

    private static final String FILE_NAME = "tms.properties";

    private static Properties properties;

    private ProPertiesFileUtil() {
    }

    public static synchronized String getString(Context context, String key) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                loaded.load(in);
            } catch (Exception e) {
                CLog.e("ProPertiesFileUtil: " + e.getMessage());
            }
            properties = loaded;
        }
        return properties.getProperty(key, "").trim();
    }
}
