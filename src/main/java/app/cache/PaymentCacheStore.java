package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The payment client's stored values (payment options by item, the recently used wallet), kept in
 * the app's shared preferences.
 */
public class PaymentCacheStore {
    private final SharedPreferences prefs;

    private PaymentCacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("payment_cache", Context.MODE_PRIVATE);
    }

    public static PaymentCacheStore getInstance(Context context) {
        return new PaymentCacheStore(context);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String get(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
