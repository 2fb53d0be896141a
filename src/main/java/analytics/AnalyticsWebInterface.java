/*
 * Forwards analytics calls made by JavaScript in a WebView page to Firebase Analytics, turning
 * each event's JSON parameter string into a Bundle first. logEvent resets the shared
 * screenViewAllowed flag and then calls toBundle. toBundle clears the flag when screen_class
 * matches one of the listed paths. logEvent then sends the event unless it is a screen_view and
 * the flag was cleared. Because of this, the reset has to happen before conversion.
 * setUserProperty sends user_id through setUserId and any other name as a plain user property.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsWebInterface {

    private FirebaseAnalytics firebaseAnalytics;
    private final String screenViewEvent = "screen_view";
    /**
     * Per-call flag shared between logEvent and toBundle: set to true at the start of every
     * logEvent and set to false only by toBundle.
     */
    private Boolean screenViewAllowed = true;

    public AnalyticsWebInterface(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns an empty Bundle for a null or empty string. Otherwise each top-level key is
     * converted by the rules below. An empty string for value, tax, shipping, price, index or
     * quantity falls back to a default instead of failing to parse.
     */
    private Bundle toBundle(String jsonString, String eventName) {
        if (TextUtils.isEmpty(jsonString)) {
            return new Bundle();
        }

        Bundle bundle = new Bundle();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = jsonObject.get(key);
                if (key.equals("screen_class")) {
                    String screenClass = (String) value;
                    // logEvent then drops this screen_view event; the next event resets the flag.
                    if (screenClass.contains("vcommerce/GetIntroPage")
                            || screenClass.contains("ebtqmain/service")
                            || screenClass.contains("newarrival")) {
                        // 해당 화면에서는 screen_view 전송 금지
                        screenViewAllowed = false;
                    }
                    // Caps screen_class at 500 characters; for example, a 620-character class
                    // keeps only its first 500.
                    if (screenClass.length() > 500) {
                        bundle.putString(key, screenClass.substring(0, 500));
                    } else {
                        bundle.putString(key, screenClass);
                    }
                }
                else if (key.equals("items")) {
                    // Each element of items becomes its own Bundle, and the array is stored in the
                    // result as a Parcelable array, keeping the element order.
                    JSONArray itemsArray = (JSONArray) value;
                    Parcelable[] items = new Parcelable[itemsArray.length()];
                    for(int i = 0; i < itemsArray.length(); i++) {
                        JSONObject item = itemsArray.getJSONObject(i);
                        Bundle itemBundle = new Bundle();
                        Iterator<String> items_iter = item.keys();
                        while (items_iter.hasNext()) {
                            String items_key = items_iter.next();
                            Object items_value = item.get(items_key);
                            if (items_key.equals("index") || items_key.equals("quantity")) {
                                // An empty index or quantity defaults to 1: "quantity":"" becomes
                                // 1 and "quantity":"3" becomes 3. A non-numeric string throws
                                // NumberFormatException.
                                items_value = items_value.toString().equals("") ? 1 : items_value;
                                itemBundle.putInt(items_key, Integer.parseInt(items_value.toString()));
                            } else if (items_key.equals("price")) {
                                // An empty price defaults to 0, so "price":"" becomes 0.0 and
                                // "price":"19.9" becomes 19.9.
                                items_value = items_value.toString().equals("") ? 0 : items_value;
                                itemBundle.putDouble(items_key, Double.parseDouble(items_value.toString()));
                            } else {
                                itemBundle.putString(items_key, items_value.toString());
                            }
                        }
                        items[i] = itemBundle;
                    }
                    bundle.putParcelableArray("items", items);

                } else if (key.equals("value") || key.equals("tax") || key.equals("shipping")) {
                    // value, tax and shipping are always stored as doubles; "" becomes 0.0 and
                    // "12.5" becomes 12.5.
                    value = value.toString().equals("") ? 0 : value;
                    bundle.putDouble(key, Double.parseDouble(value.toString()));
                } else {
                    // JSON null (whose toString is "null") becomes an empty string. Nested objects
                    // and arrays are stored as their JSON text, so the remaining values are
                    // strings, numbers or booleans.
                    value =  (value == null || value.toString().equals("null")) ? "" : value;
                    if (value instanceof JSONObject || value instanceof JSONArray) {
                        value = value.toString();
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }

            }
        } catch (JSONException e) {
            // Any JSONException discards the keys converted so far and returns an empty Bundle, so
            // the event is still logged but without parameters.
            LogUtils.error("AnalyticsWebInterface", "Failed to parse JSON, returning empty Bundle. " + e);
            return new Bundle();
        }
        return bundle;
    }

    @JavascriptInterface
    public void logEvent(String eventName, String jsonParam) {
        LogUtils.info("AnalyticsWebInterface", "name: " + eventName + ", jsonParams: " + jsonParam);

        // Must run before toBundle, so that a flag cleared by an earlier event does not block this
        // one.
        screenViewAllowed = true;
        Bundle bundle = toBundle(jsonParam, eventName);
        LogUtils.info("AnalyticsWebInterface", "name: " + eventName + ", bundle: " + bundle);
        if (firebaseAnalytics != null) {
            // When the flag was cleared, only screen_view is dropped; any other event carrying the
            // same screen_class is still sent.
            if (screenViewAllowed) {
                firebaseAnalytics.logEvent(eventName, bundle);
            } else {
                // screen_view 전송이 금지된 상태에서는 다른 이벤트만 전송
                if (!eventName.equals(screenViewEvent)) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        LogUtils.info("AnalyticsWebInterface", "name: " + name + " value: " + value);
        if (firebaseAnalytics != null) {
            // user_id is routed to Firebase's dedicated user ID setter rather than being stored as
            // a property.
            if ("user_id".equals(name)) {
                firebaseAnalytics.setUserId(value);
            } else {
                firebaseAnalytics.setUserProperty(name, value);
            }
        }
    }
}
