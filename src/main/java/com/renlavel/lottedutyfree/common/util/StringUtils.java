/*
 * Static helpers shared across screens. They read and write typed values in the "Deviceinfo"
 * SharedPreferences file, parse numbers leniently and format them with commas, and convert html to
 * Spanned text. They also build JSON results and javascript callback strings for web pages, check
 * contexts, the network and repeated clicks, read screen metrics, apply the stored language and
 * read assets. Most public names are aliases that forward to a single implementing method, so
 * changing that method changes every alias. The only mutable state is lastClickTime, which all
 * double-click checks share.
 */
package com.renlavel.lottedutyfree.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared string, number, preference and screen helpers. Device data lives in the "Deviceinfo" preferences
 * file (as in util.Util); web callbacks use the "javascript:lotte.callbackSuccess" form with status "1"/"9".
 */
public final class StringUtils {
    public static final String PREFS = "Deviceinfo";
    /**
     * A click that comes sooner than 600 ms after the last accepted click counts as a repeat.
     */
    private static final long CLICK_INTERVAL_MS = 600;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour, the limit isOverTime uses.
     */
    private static final long OVER_TIME_MS = 60 * 60 * 1000L;
    /**
     * Holds the elapsedRealtime of the last accepted click. It is read and written only inside the
     * class-locked isDoubleClick.
     */
    private static long lastClickTime;

    private StringUtils() {
    }

    // ---- device data (shared preferences) ----

    private static SharedPreferences prefs(Context context) {
        // Every getter and setter below goes through this private file, so they all share one key
        // space.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getDeviceInfoString(Context context, String key) {
        // A missing key gives "" rather than null, so callers can test isEmpty directly.
        return prefs(context).getString(key, "");
    }

    public static void putDeviceInfoString(Context context, String key, Object value) {
        // A null value is stored as "" and any other value as String.valueOf, so 12 is saved as
        // "12" and must be read back with a string getter. commit() writes synchronously and
        // blocks the calling thread until the value is stored.
        prefs(context).edit().putString(key, value == null ? "" : String.valueOf(value)).commit();
    }

    public static int getDeviceInfoInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putDeviceInfoInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static long getDeviceInfoLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putDeviceInfoLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static boolean getDeviceInfoBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putDeviceInfoBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void removeDeviceInfo(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    /**
     * Each of these aliases reads and writes plain strings through the two methods above.
     */
    public static String getDeviceData(Context context, String key) { return getDeviceInfoString(context, key); }
    public static String getPreference(Context context, String key) { return getDeviceInfoString(context, key); }
    public static String getPref(Context context, String key) { return getDeviceInfoString(context, key); }
    public static String getPrefString(Context context, String key) { return getDeviceInfoString(context, key); }
    public static String getSharedPrefString(Context context, String key) { return getDeviceInfoString(context, key); }
    public static String loadPref(Context context, String key) { return getDeviceInfoString(context, key); }
    public static void setPreference(Context context, String key, Object value) { putDeviceInfoString(context, key, value); }
    public static void putPreference(Context context, String key, Object value) { putDeviceInfoString(context, key, value); }
    public static void setPref(Context context, String key, Object value) { putDeviceInfoString(context, key, value); }
    public static void savePref(Context context, String key, Object value) { putDeviceInfoString(context, key, value); }
    public static void setSharedPreference(Context context, String key, Object value) { putDeviceInfoString(context, key, value); }
    public static void removeSharedPreference(Context context, String key) { removeDeviceInfo(context, key); }

    public static void clearPrefs(Context context) {
        // Removes every key in the file, including deviceinfo_uuid and deviceinfo_language, which
        // the methods below read.
        prefs(context).edit().clear().commit();
    }

    /** The device id: a stored "deviceinfo_uuid", else a name-based UUID of ANDROID_ID. */
    public static String getDeviceUuid(Context context) {
        String stored = getDeviceInfoString(context, "deviceinfo_uuid");
        if (!stored.isEmpty()) {
            return stored;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID, or one equal to the listed constant, yields "". Nothing is stored in
        // that case.
        if (androidId == null || "9774d56d682e549c".equals(androidId)) {
            return "";
        }
        // A name-based UUID maps the same input to the same output, so the id stays stable as long
        // as ANDROID_ID does. The result is not written to the preferences.
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    // ---- numbers ----

    /** Integer value of a number or numeric text (commas and blanks ignored); 0 when it is none. */
    public static int toInt(Object value, int defaultValue) {
        // Numbers are truncated by intValue: 3.9 gives 3, and a long outside the int range wraps.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defaultValue;
        }
        // Commas and outer blanks are removed first, so " 1,234 " parses as 1234.
        String s = value.toString().replace(",", "").trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // This is the fallback for decimal text: "12.7" becomes 12.7 and the cast gives
                // 12. Text that is no number at all, including "", returns defaultValue.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * These aliases all fall back to 0.
     */
    public static int toInt(Object value) { return toInt(value, 0); }
    public static int parseInt(Object value) { return toInt(value, 0); }
    public static int parseIntSafe(Object value) { return toInt(value, 0); }
    public static int parseIntOrZero(Object value) { return toInt(value, 0); }
    public static int parseIntOrDefault(Object value, int defaultValue) { return toInt(value, defaultValue); }
    public static int toIntOrZero(Object value) { return toInt(value, 0); }
    public static int toIntSafe(Object value) { return toInt(value, 0); }
    public static int toQty(Object value) { return toInt(value, 0); }

    public static long parseLongOrZero(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // There is no decimal fallback here, so "12.5" gives 0, unlike toInt.
            return value == null ? 0 : Long.parseLong(value.toString().replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float parseFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Commas are stripped as well: "1,234.5" gives 1234.5. Unparseable text gives 0.
            return value == null ? 0f : Float.parseFloat(value.toString().replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** "1234567.5" -> "1,234,567.5"; text that is no number comes back as it is. */
    public static String formatNumberWithComma(Object value) {
        if (value == null) {
            return "";
        }
        String s = value.toString().replace(",", "").trim();
        try {
            // "#,##0.##" groups by thousands and keeps at most two decimals: "1000" becomes
            // "1,000" and "1234.5" becomes "1,234.5". The grouping and decimal marks follow the
            // default locale.
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            // Text that is no number is returned with its original commas.
            return value.toString();
        }
    }

    public static String formatPriceString(Object value) { return formatNumberWithComma(value); }
    public static String formatAmount(Object value) { return formatNumberWithComma(value); }
    public static String formatCount(Object value) { return formatNumberWithComma(value); }

    // ---- text ----

    public static Spanned htmlToSpannedDefault(CharSequence html) {
        String s = html == null ? "" : html.toString();
        // Null becomes empty input, so the result is never null.
        return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The second argument has no effect on the result.
     */
    public static Spanned htmlToSpannedDefault(CharSequence html, Object unused) { return htmlToSpannedDefault(html); }
    public static Spanned htmlToSpanned(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned fromHtml(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned fromHtmlTextDefault(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned toSpannedText(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned toSpannedHtml(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned toSpannedDefault(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned toHtml(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned toDisplayText(CharSequence html) { return htmlToSpannedDefault(html); }
    public static Spanned wrapText(CharSequence html) { return htmlToSpannedDefault(html); }

    /** Html with line breaks kept: newlines become &lt;br&gt; first. */
    public static Spanned htmlToSpannedWithBreaksDefault(CharSequence html) {
        // A raw newline counts as plain whitespace in html, so each one is turned into a tag
        // first: "a\nb" becomes "a<br>b" and shows on two lines.
        return htmlToSpannedDefault(html == null ? "" : html.toString().replace("\n", "<br>"));
    }

    /** The plain text of html markup. */
    public static String toStyledText(CharSequence html) { return htmlToSpannedDefault(html).toString(); }
    /**
     * Going through Spanned and back to String drops tags and decodes entities, so
     * "<b>A&amp;B</b>" gives "A&B".
     */
    public static String normalize(CharSequence html) { return htmlToSpannedDefault(html).toString(); }
    public static String normalizeText(CharSequence html) { return htmlToSpannedDefault(html).toString(); }

    public static String nullToEmpty(CharSequence s) { return s == null ? "" : s.toString(); }
    public static String trim(CharSequence s) { return s == null ? "" : s.toString().trim(); }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String urlDecode(String s) {
        if (s == null) {
            return "";
        }
        try {
            // "+" becomes a space and %XX escapes are decoded as UTF-8. A malformed escape such as
            // "%G1" throws, and the input is then returned unchanged.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The first four-digit year (19xx/20xx) in the text, or "" when there is none. */
    public static String extractYear(String text) {
        // The pattern finds its first match anywhere, even inside a longer run of digits: "12019"
        // gives "2019". It is compiled anew on each call.
        Matcher m = Pattern.compile("(19|20)\\d{2}").matcher(text == null ? "" : text);
        return m.find() ? m.group() : "";
    }

    public static String getDateText(Date date, SimpleDateFormat format, Context context) {
        // A null date gives "".
        return date == null ? "" : format.format(date);
    }

    /** True when the given time (millis, or numeric text) is more than an hour ago. */
    public static boolean isOverTime(Object time) {
        // Unparseable or null input parses to 0, the epoch, so it always counts as over an hour
        // ago.
        long t = parseLongOrZero(time);
        return System.currentTimeMillis() - t > OVER_TIME_MS;
    }

    // ---- web callbacks ----

    public static JSONObject buildResultJson(boolean success, Object message) {
        JSONObject result = new JSONObject();
        try {
            // Both status values are strings: "1" for success and "9" for failure.
            result.put("status", success ? "1" : "9");
            // Under org.json, a null message removes the key, so the object then holds only
            // "status".
            result.put("message", message);
        } catch (JSONException e) {
            // The object is returned even when a put failed, holding whatever was added before the
            // failure.
            Logger.e(e);
        }
        return result;
    }

    public static JSONObject makeResponse(boolean success, Object message) { return buildResultJson(success, message); }

    public static String buildCallbackScript(Object json, String callbackId) {
        // callbackId is inserted between double quotes as it is, and the json text follows
        // unchanged. For example, id abc with {"status":"1"} gives
        // javascript:lotte.callbackSuccess("abc",{"status":"1"}); a null json gives {}.
        return "javascript:lotte.callbackSuccess(\"" + callbackId + "\"," + (json == null ? "{}" : json.toString()) + ");";
    }

    public static String appendCallbackId(Object json, String callbackId) { return buildCallbackScript(json, callbackId); }

    // ---- context, network, screen ----

    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        // A context with no Activity behind it, such as the application context, counts as valid.
        // An Activity context is valid until it is finishing or destroyed.
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    public static boolean isAvailable(Context context) { return isContextValid(context); }
    public static boolean isInvalid(Context context) { return !isContextValid(context); }

    static Activity findActivity(Context context) {
        // The loop unwraps base contexts until it meets an Activity. A context that is not a
        // ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return info != null && info.isConnectedOrConnecting();
    }

    /** Shows the "no network" dialog when offline; true when it did. */
    public static boolean showNetworkDialogIfOffline(Context context) {
        // A null context returns false, so the caller's action goes ahead.
        if (context == null || isNetworkConnected(context)) {
            return false;
        }
        // The dialog is shown only when a live Activity is behind the context. The method still
        // returns true when offline, so the caller stops either way.
        if (findActivity(context) != null && isContextValid(context)) {
            new AlertDialog.Builder(context)
                    .setMessage("Network unavailable. Please check your connection.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        return true;
    }

    /** For a click on one of the views: the no-network dialog when offline; true when the click must stop. */
    public static boolean showNoNetworkDialogFor(View view, View[] views) {
        // Only the clicked view's context decides the result.
        return view != null && showNetworkDialogIfOffline(view.getContext());
    }

    /** True for a click within a short interval of the previous one. */
    public static synchronized boolean isDoubleClick(Context context) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the interval.
        long now = SystemClock.elapsedRealtime();
        boolean tooSoon = now - lastClickTime < CLICK_INTERVAL_MS;
        // A rejected click does not move the window. With clicks accepted at 1000 ms, one at 1400
        // is rejected and one at 1700 is accepted, because 700 is at least 600. The state is
        // static, so a click on one screen can block a click on another.
        if (!tooSoon) {
            lastClickTime = now;
        }
        return tooSoon;
    }

    public static boolean isClickBlocked(Context context) { return isDoubleClick(context); }

    public static boolean isDuplicateClick(View view, View[] views) {
        return isDoubleClick(view == null ? null : view.getContext());
    }

    public static boolean isNearListEnd(RecyclerView recyclerView, int threshold) {
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return false;
        }
        // findLastVisibleItemPosition gives -1 for an empty list, which the last >= 0 test
        // rejects. With 20 items and threshold 3, the result is true once the last visible
        // position is 16 or more.
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        return last >= 0 && last >= lm.getItemCount() - 1 - threshold;
    }

    public static boolean isNearEnd(RecyclerView recyclerView, int threshold) { return isNearListEnd(recyclerView, threshold); }
    public static boolean isScrollNearEnd(RecyclerView recyclerView, int threshold) { return isNearListEnd(recyclerView, threshold); }

    public static int getScreenWidth(Context context, boolean inPixels) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // The dp value is rounded: 1080 px at density 2.625 gives 411.
        return inPixels ? m.widthPixels : Math.round(m.widthPixels / m.density);
    }

    public static int getScreenHeight(Context context, boolean inPixels) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return inPixels ? m.heightPixels : Math.round(m.heightPixels / m.density);
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing package or any other failure gives "", and so does a null versionName.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Applies the language stored under "deviceinfo_language" (if any) to the context's resources. */
    @SuppressWarnings("deprecation")
    public static void setAppLanguage(Context context) {
        String code = getDeviceInfoString(context, "deviceinfo_language");
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Underscore codes are turned into tags, so "ko_KR" becomes "ko-KR".
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        // Locale.setDefault changes the default for the whole process, not only for this context.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        // The shared resources configuration is changed in place and applied, so strings loaded
        // after this use the new locale.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static void onActivityStarted(Context context) { setAppLanguage(context); }
    public static void initActivity(Context context) { setAppLanguage(context); }
    public static void applyActivityState(Context context) { setAppLanguage(context); }

    /** Nothing to prepare: every getter here has its own fallback value. */
    public static void ensureDefaults() {
    }

    /** Tells a picture-in-picture screen to close. */
    public static void sendPipExitBroadcast(Context context) {
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(new Intent(ACTION_PIP_EXIT).setPackage(context.getPackageName()));
    }

    public static final String ACTION_PIP_EXIT = "com.renlavel.lottedutyfree.PIP_EXIT";

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence message) { showToast(context, message); }

    public static void showSnackbar(Context context, CharSequence message) {
        Activity activity = findActivity(context);
        if (activity != null) {
            // android.R.id.content is the root of the activity's content, which anchors the
            // snackbar.
            showSnackbar(activity.findViewById(android.R.id.content), message);
        } else {
            showToast(context, message);
        }
    }

    public static void showSnackbar(View view, CharSequence message) {
        // A null view or null message shows nothing and raises no error.
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void showSnackbarOnView(View view, CharSequence message) { showSnackbar(view, message); }

    /**
     * Called from the screens' onStart (cart, category, search sheet, my page web), where their other copies call
     * onActivityStarted: applies the app's language; it shows no dialog.
     */
    public static void showExitDialog(Activity activity) {
        // The activity is passed on as the context, so the language is applied to its resources.
        onActivityStarted(activity);
    }

    // ---- assets ----

    public static String readAssetFile(Context context, String path) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole file has been read.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // A missing or unreadable asset is logged with its stack trace under the "StringUtils"
            // tag, and the method returns "".
            Logger.e("StringUtils", "readAssetFile " + path, e);
            return "";
        }
    }

    public static String loadAssetJson(Context context, String path) { return readAssetFile(context, path); }
}
