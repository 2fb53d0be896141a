/*
 * Gathers static helpers that the screens call by several names. Most methods forward unchanged to
 * StringUtils, so aliases such as getPreference, getDeviceInfoString and deviceInfo behave alike
 * and share one device-info store. The methods with bodies of their own cover time gates kept in
 * that store, display-period tests on yyyyMMddHHmmss strings, network, device and package queries,
 * a version comparison, and turning a uri or path into a file path or Base64 text. The file and
 * network helpers log failures and return an empty or null result instead of throwing.
 */
package com.renlavel.lottedutyfree.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: device data, web-callback scripts, network, screen, package and file checks.
 * The string, number and preference helpers are StringUtils'.
 */
public final class AppUtils {
    /**
     * Thirty days of 24 hours: 30 * 86,400,000 = 2,592,000,000 ms, which is past the int range, so
     * the first factor is a long.
     */
    private static final long ONE_MONTH_MS = 30L * 24 * 60 * 60 * 1000;

    private AppUtils() {
    }

    // ---- device data ----
    public static String getDeviceInfoString(Context c, String key) { return StringUtils.getDeviceInfoString(c, key); }
    /**
     * The aliases from here to getDeviceId forward unchanged to StringUtils, so a value saved
     * through one alias reads back through any getter of the same type.
     */
    public static String deviceInfo(Context c, String key) { return StringUtils.getDeviceInfoString(c, key); }
    public static String getPreference(Context c, String key) { return StringUtils.getDeviceInfoString(c, key); }
    public static void putDeviceInfoString(Context c, String key, Object value) { StringUtils.putDeviceInfoString(c, key, value); }
    public static void setDeviceInfoString(Context c, String key, Object value) { StringUtils.putDeviceInfoString(c, key, value); }
    public static void setPreference(Context c, String key, Object value) { StringUtils.putDeviceInfoString(c, key, value); }
    public static void saveString(Context c, String key, Object value) { StringUtils.putDeviceInfoString(c, key, value); }
    public static long getDeviceInfoLong(Context c, String key, long def) { return StringUtils.getDeviceInfoLong(c, key, def); }
    public static void saveLong(Context c, String key, long value) { StringUtils.putDeviceInfoLong(c, key, value); }
    public static void removePref(Context c, String key) { StringUtils.removeDeviceInfo(c, key); }
    public static boolean getDeviceInfoBoolean(Context c, String key, boolean def) { return StringUtils.getDeviceInfoBoolean(c, key, def); }
    public static boolean getDeviceDataBoolean(Context c, String key, boolean def) { return StringUtils.getDeviceInfoBoolean(c, key, def); }
    public static void putDeviceInfoBoolean(Context c, String key, boolean value) { StringUtils.putDeviceInfoBoolean(c, key, value); }
    public static void setDeviceDataBoolean(Context c, String key, boolean value) { StringUtils.putDeviceInfoBoolean(c, key, value); }
    public static void saveBoolean(Context c, String key, boolean value) { StringUtils.putDeviceInfoBoolean(c, key, value); }
    public static String getDeviceUuid(Context c) { return StringUtils.getDeviceUuid(c); }
    public static String getDeviceId(Context c) { return StringUtils.getDeviceUuid(c); }

    /** The QR payment data kept for the mobile QR screen. */
    public static String getMobileQr(Context c) { return StringUtils.getDeviceInfoString(c, "deviceinfo_mobile_qr"); }
    /**
     * Writes and removes the same key that getMobileQr reads.
     */
    public static void saveMobileQr(Context c, String qr) { StringUtils.putDeviceInfoString(c, "deviceinfo_mobile_qr", qr); }
    public static void clearMobileQr(Context c) { StringUtils.removeDeviceInfo(c, "deviceinfo_mobile_qr"); }

    /** True once a month has passed since the last call that returned true for this member (first call: true). */
    public static boolean isOneMonthPassed(Context c, String mbrNo) {
        // One key per member number, so each member is timed separately; a null mbrNo gives the
        // key ending in "null".
        String key = "deviceinfo_month_check_" + mbrNo;
        // A missing stamp reads as 0, so the first call passes the month test.
        long last = StringUtils.getDeviceInfoLong(c, key, 0L);
        long now = System.currentTimeMillis();
        // A false answer leaves the stamp alone, so the month runs from the last true call:
        // stamped on day 0, day 29 gives false, and day 30 gives true and re-stamps. A clock set
        // back makes the difference negative and gives false.
        if (now - last < ONE_MONTH_MS) {
            return false;
        }
        StringUtils.putDeviceInfoLong(c, key, now);
        return true;
    }

    /** True the first time it is called on a day, so the main popup shows once a day; later calls that day: false. */
    public static boolean isMainPopupShownToday(Context c) {
        // Today's date in the device time zone; Locale.US keeps the digits ASCII, so the text
        // matches the stored value.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Whether today was already recorded before this call. The record is then overwritten with
        // today, so the first call on a day gives false and every later call that day gives true.
        boolean shown = today.equals(StringUtils.getDeviceInfoString(c, "deviceinfo_main_popup_day"));
        StringUtils.putDeviceInfoString(c, "deviceinfo_main_popup_day", today);
        return shown;
    }

    // ---- numbers and text ----
    public static int parseIntSafe(Object v) { return StringUtils.toInt(v, 0); }
    /**
     * These aliases use StringUtils.toInt with 0 as the default, except parseIntOrDefault, which
     * passes its own default.
     */
    public static int parseIntOrZero(Object v) { return StringUtils.toInt(v, 0); }
    public static int parseIntOrDefault(Object v, int def) { return StringUtils.toInt(v, def); }
    public static int toIntSafe(Object v) { return StringUtils.toInt(v, 0); }
    public static int toInt(Object v) { return StringUtils.toInt(v, 0); }
    /**
     * Every htmlTo, toSpanned and fromHtml alias here forwards to
     * StringUtils.htmlToSpannedDefault, except htmlToSpannedWithBreaksDefault.
     */
    public static Spanned htmlToSpannedDefault(CharSequence html) { return StringUtils.htmlToSpannedDefault(html); }
    public static Spanned htmlToSpannedDefault(CharSequence html, Object unused) { return StringUtils.htmlToSpannedDefault(html); }
    public static Spanned htmlToSpannedWithBreaksDefault(CharSequence html) { return StringUtils.htmlToSpannedWithBreaksDefault(html); }
    public static Spanned toSpannedDefault(CharSequence html) { return StringUtils.htmlToSpannedDefault(html); }
    public static Spanned toSpannedHtml(CharSequence html) { return StringUtils.htmlToSpannedDefault(html); }
    public static Spanned fromHtml(CharSequence html) { return StringUtils.htmlToSpannedDefault(html); }

    public static String formatTime(long millis) {
        // Local time with milliseconds; a value one second after local midnight ends in
        // "00:00:01.000".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static boolean isImageFile(String url) {
        // Null becomes "", which matches no extension and gives false.
        String s = url == null ? "" : url.toLowerCase(Locale.US);
        int q = s.indexOf('?');
        // The query is cut off first, so "A.JPG?w=100" becomes "a.jpg" and counts as an image.
        if (q >= 0) {
            s = s.substring(0, q);
        }
        return s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".png") || s.endsWith(".gif") || s.endsWith(".webp");
    }

    // ---- web callbacks ----
    public static JSONObject buildResultJson(boolean ok, Object message) { return StringUtils.buildResultJson(ok, message); }
    /**
     * Same result json as buildResultJson, under another name.
     */
    public static JSONObject buildStatusResponse(boolean ok, Object message) { return StringUtils.buildResultJson(ok, message); }
    public static JSONObject makeResultJson(boolean ok, Object message) { return StringUtils.buildResultJson(ok, message); }

    /** Result json with the given status code ("1" success, "9" failure, ...). */
    public static JSONObject buildJsonResponse(String status, Object message) {
        JSONObject result = new JSONObject();
        try {
            // A failed put is logged, and the object keeps whatever was set before it.
            result.put("status", status);
            // org.json drops the key when the value is null, so a null message leaves only the
            // status.
            result.put("message", message);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }

    /**
     * Both names build the script through StringUtils.buildCallbackScript.
     */
    public static String buildCallbackScript(Object json, String callbackId) { return StringUtils.buildCallbackScript(json, callbackId); }
    public static String makeCallbackScript(Object json, String callbackId) { return StringUtils.buildCallbackScript(json, callbackId); }

    // ---- context, network, device ----
    public static boolean isContextValid(Context c) { return StringUtils.isContextValid(c); }
    /**
     * Every name here up to isPopupAllowed is StringUtils.isContextValid; shouldSkipAttach is its
     * negation.
     */
    public static boolean isSafeToLoad(Context c) { return StringUtils.isContextValid(c); }
    public static boolean canShowDialog(Context c) { return StringUtils.isContextValid(c); }
    public static boolean isPopupAllowed(Context c) { return StringUtils.isContextValid(c); }
    public static boolean shouldSkipAttach(Context c) { return !StringUtils.isContextValid(c); }
    public static boolean isNetworkConnected(Context c) { return StringUtils.isNetworkConnected(c); }
    public static boolean isNetworkAvailable(Context c) { return StringUtils.isNetworkConnected(c); }
    /**
     * showNetworkDialogIfOffline and checkNetworkAndNotify make the same call.
     */
    public static boolean showNetworkDialogIfOffline(Context c) { return StringUtils.showNetworkDialogIfOffline(c); }
    /** True (after the no-network dialog) when offline. */
    public static boolean checkNetworkAndNotify(Context c) { return StringUtils.showNetworkDialogIfOffline(c); }
    public static boolean checkNetworkForView(View v, View[] views) { return StringUtils.showNoNetworkDialogFor(v, views); }

    public static boolean isWifiConnected(Context c) {
        // A missing connectivity service or no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected network of type Wi-Fi counts; mobile data gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface order; IPv6 addresses are
            // passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // An exception is logged and, like finding no address, gives an empty string.
            Logger.e(e);
        }
        return "";
    }

    public static boolean hasCamera(Context c) {
        // Any camera counts: front, back or external.
        return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasDialerApp(Context c) {
        // True when some installed activity handles the dial intent.
        return new Intent(Intent.ACTION_DIAL).resolveActivity(c.getPackageManager()) != null;
    }

    public static boolean isTablet(Context c) {
        // Only the size bits of screenLayout are compared, so large and xlarge screens count as
        // tablets and small or normal ones do not.
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True while the notice of the start's notice file is in its display period (times as
     * yyyyMMddHHmmss, compared with now).
     */
    public static boolean isNotiActive(com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo info) {
        // A missing info or notice gives false before any time is read.
        return info != null && info.getNoti() != null
                && isNowBetween(info.getNoti().getStartTime(), info.getNoti().getEndTime());
    }

    /**
     * True while a close-popup image is in its display period (display times as yyyyMMddHHmmss,
     * as the server sends them); a missing time gives false.
     */
    public static boolean isCloseUrlActive(com.renlavel.lottedutyfree.main.maincommon.data.dto.close.CloseUrlInfo info) {
        // A null item gives false; otherwise the test is isNowBetween on the two dates.
        return info != null && isNowBetween(info.getStartDate(), info.getEndDate());
    }

    /**
     * True while a home close-popup image (the legacy home's AppCloseItem) is in its display period;
     * the same test as isCloseUrlActive.
     */
    public static boolean isWithinPeriod(com.renlavel.lottedutyfree.home.display.model.AppCloseItem item) {
        return item != null && isNowBetween(item.getStartPeriod(), item.getEndPeriod());
    }

    /** True when now (yyyyMMddHHmmss) lies between start and end, both in that format. */
    private static boolean isNowBetween(String start, String end) {
        // Local time in the same 14-digit format as the bounds.
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // Digit strings of equal width, most significant first, sort like the times they stand
        // for, so string comparison is enough. Both ends are inclusive, and a null bound gives
        // false.
        return start != null && end != null && start.compareTo(now) <= 0 && now.compareTo(end) <= 0;
    }

    /**
     * The page a widget or shortcut menu (the app scheme's call?class=widget&method=...) opens: cart, my
     * page, favourites, order list or store information; null for another menu.
     */
    public static String getUrlForMenu(String menu, Context context) {
        // A null menu returns null before the switch, which would throw on null.
        if (menu == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Cart" gives null.
        switch (menu) {
            case "cart":
                return com.renlavel.lottedutyfree.common.define.DefineUrl.getCartPageUrl(context);
            case "mypage":
                return com.renlavel.lottedutyfree.common.define.DefineUrl.getMyPageUrl(context);
            case "favorites":
                return com.renlavel.lottedutyfree.common.define.DefineUrl.getInterestProductUrl(context);
            case "orderlist":
                return com.renlavel.lottedutyfree.common.define.DefineUrl.getOnlineOrderUrl(context);
            case "information":
                return com.renlavel.lottedutyfree.common.define.DefineUrl.getStoreInfoUrl(context);
            default:
                return null;
        }
    }

    /**
     * True when url is one of the home page addresses (the mobile home or the site's base URL,
     * with or without the trailing slash): opening it again from an SSO hand-over shows nothing new.
     */
    public static boolean isInStringArray(Context context, String url) {
        // A null url matches no home address.
        if (url == null) {
            return false;
        }
        // One trailing slash is removed from each side before a case-insensitive comparison, so
        // "x/kr/" matches "x/KR".
        String target = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        String[] homes = {
                com.renlavel.lottedutyfree.common.define.DefineUrl.getMobileHomeUrl(),
                com.renlavel.lottedutyfree.common.define.DefineUrl.getBaseUrl(context, false, true)
        };
        for (String home : homes) {
            // A home address that comes back null is skipped.
            if (home == null) {
                continue;
            }
            String h = home.endsWith("/") ? home.substring(0, home.length() - 1) : home;
            if (h.equalsIgnoreCase(target)) {
                return true;
            }
        }
        return false;
    }

    /** The intro's device check: true when the device is rooted (the intro then refuses to start). */
    public static boolean checkDeviceSupported(Context c) { return new RootDetector().isDeviceRooted(c); }

    public static void setTabletOrientation(Activity activity) {
        // UNSPECIFIED lets the system choose, releasing any orientation fixed earlier on this
        // activity.
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static int getScreenWidth(Context c, boolean px) { return StringUtils.getScreenWidth(c, px); }
    public static int getScreenHeight(Context c, boolean px) { return StringUtils.getScreenHeight(c, px); }
    /**
     * Forwards to StringUtils.isNearListEnd with the caller's threshold.
     */
    public static boolean isAtListEnd(RecyclerView rv, int threshold) { return StringUtils.isNearListEnd(rv, threshold); }
    public static String getAppVersionName(Context c) { return StringUtils.getAppVersionName(c); }

    /** True when the given version is no newer than the installed one (version parts compared as numbers). */
    public static boolean isVersionUpToDate(Context c, String latest) {
        // No version given counts as up to date.
        if (latest == null || latest.isEmpty()) {
            return true;
        }
        String[] mine = getAppVersionName(c).split("\\.");
        String[] other = latest.split("\\.");
        // Parts missing on the shorter side count as 0, so "1.2" equals "1.2.0". The first
        // differing part decides: installed 1.10.0 against 1.9.5 compares 10 with 9 and gives
        // true, while 1.2 against 1.3 gives false.
        for (int i = 0; i < Math.max(mine.length, other.length); i++) {
            int a = i < mine.length ? StringUtils.toInt(mine[i]) : 0;
            int b = i < other.length ? StringUtils.toInt(other[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        // Every part is equal, so the installed version counts as up to date.
        return true;
    }

    public static void openMarket(Activity activity, String packageName) {
        try {
            // Opens the store app through the market scheme; if nothing handles that scheme, it
            // falls back to the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isPackageInstalled(Context c, String packageName) {
        try {
            // NameNotFoundException signals a package that is not installed and becomes false.
            c.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context c, String packageName) { return isPackageInstalled(c, packageName); }

    /** SHA-256 of the app's first signing certificate, Base64 (no wrap); "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getAppSignatureHash(Context c) {
        try {
            // Only the first signer is hashed.
            Signature[] sigs = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (sigs == null || sigs.length == 0) {
                return "";
            }
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A SHA-256 digest is 32 bytes, which Base64 writes as 44 characters ending in one
            // '='.
            return Base64.encodeToString(md.digest(sigs[0].toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setAppLanguage(Context c) { StringUtils.setAppLanguage(c); }
    /**
     * restoreLocale makes the same call as setAppLanguage.
     */
    public static void restoreLocale(Context c) { StringUtils.setAppLanguage(c); }
    public static void sendPipExitBroadcast(Context c) { StringUtils.sendPipExitBroadcast(c); }
    public static void showExitDialog(Activity a) { StringUtils.showExitDialog(a); }
    public static void showSnackbar(Context c, CharSequence message) { StringUtils.showSnackbar(c, message); }
    public static void showSnackbarOnView(View v, CharSequence message) { StringUtils.showSnackbar(v, message); }
    public static void showToast(Context c, CharSequence message) { StringUtils.showToast(c, message); }
    public static void showToastMessage(Context c, CharSequence message) { StringUtils.showToast(c, message); }
    public static String readAssetFile(Context c, String path) { return StringUtils.readAssetFile(c, path); }

    // ---- files ----

    /** The file path behind a content or file uri (MediaStore data column), or null. */
    public static String getFilePathFromUri(Context c, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Reads the DATA column of the first row. Try-with-resources closes the cursor and accepts
        // a null one, which falls through to null.
        try (Cursor cursor = c.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // A failing query is logged and gives null.
            Logger.e(e);
        }
        return null;
    }

    /**
     * These aliases all return getFilePathFromUri unchanged.
     */
    public static String getMediaPathFromUri(Context c, Uri uri) { return getFilePathFromUri(c, uri); }
    public static String getRealPathFromUri(Context c, Uri uri) { return getFilePathFromUri(c, uri); }
    public static String getPathFromUri(Context c, Uri uri) { return getFilePathFromUri(c, uri); }
    public static String getImagePath(Context c, Uri uri) { return getFilePathFromUri(c, uri); }

    private static String base64(InputStream in) throws Exception {
        // The stream is closed here whether reading succeeds or fails, so the caller hands it
        // over.
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads 8 KB at a time until read reports the end; the whole content is held in memory
            // before encoding.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // NO_WRAP gives a single line with no breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    /** Base64 of a file's bytes; "" when it can't be read. */
    public static String encodeImageFileToBase64(String path) {
        try {
            // A missing file or a null path throws, which is logged and gives "".
            return base64(new FileInputStream(new File(path)));
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    /**
     * Both names return encodeImageFileToBase64 unchanged.
     */
    public static String encodeImageFile(String path) { return encodeImageFileToBase64(path); }
    public static String encodeFileToBase64(String path) { return encodeImageFileToBase64(path); }

    public static String encodeImageUriToBase64(Context c, Uri uri) {
        try {
            // Any failure to open or read the uri is logged and gives "".
            return base64(c.getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    /**
     * Both names return encodeImageUriToBase64 unchanged.
     */
    public static String encodeImageUri(Context c, Uri uri) { return encodeImageUriToBase64(c, uri); }
    public static String encodeImageToBase64(Context c, Uri uri) { return encodeImageUriToBase64(c, uri); }
}
