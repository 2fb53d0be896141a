// Stand-in for the push SDK's core library (lib.push.core, not on Maven Central): the SDK's settings, read once from the
// app's settings file (assets/tms.properties, the file the TMS SDK reads its settings from); a setting not in it reads as null.
package lib.push.core.common.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public final class SdkProperties {
    private static final String FILE_NAME = "tms.properties";

    private static Properties properties;

    private SdkProperties() {
    }

    public static synchronized String getProperty(Context context, String key) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                loaded.load(in);
            } catch (Exception e) {
                LogUtil.error("SdkProperties: " + e.getMessage());
            }
            properties = loaded;
        }
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }
}
