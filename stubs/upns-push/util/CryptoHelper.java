// Stand-in for the UPNS push client library (not served by Maven Central): the converter for stored push
// settings. The library's key is not available, so values pass through unchanged.
package util;

import android.content.Context;

public final class CryptoHelper {
    private static CryptoHelper instance;

    private CryptoHelper() {
    }

    public static synchronized CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public String convert(String value) {
        return value;
    }
}
