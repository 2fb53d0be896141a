/*
 * Reads and writes web view cookies through the shared CookieManager. It also keeps a list of
 * recent search keywords in one cookie, whose decoded value joins the keywords with /a1*.
 * addRecentSearchKeyword moves the new keyword to the front of that list, URL-encodes it and
 * writes it back with a 30-day expiry.
 */
package com.renlavel.lottedutyfree.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.renlavel.lottedutyfree.web.ServerUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CookieUtil {

    /**
     * Returns an empty string instead of throwing when encoding fails, after reporting the
     * exception.
     */
    private static String urlEncode(String url) {
        String result = "";

        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return result;
    }

    /**
     * Splits the cookie header on ';' and takes every segment whose text contains the key, so the
     * last match wins. The value is the text between the first and second '=', or empty when there
     * is no '='. Returns null when there are no cookies or no match.
     */
    public static String getCookieValue(String cookieSite, String cookieKey) {
        String cookieValue = null;
        String cookies = CookieManager.getInstance().getCookie(cookieSite);

        if (cookies != null) {
            String[] temp = cookies.split(";");

            for (String ar1 : temp) {
                if (ar1.contains(cookieKey)) {
                    String[] temp1 = ar1.split("=");
                    cookieValue = temp1.length >= 2 ? temp1[1] : "";
                }
            }
        }

        return cookieValue;
    }

    /**
     * Builds an Expires attribute for expireDays from now, in Date.toString form, to be appended
     * to a cookie value.
     */
    public static String getExpiresString(int expireDays){
        Calendar cal = Calendar.getInstance();
        Date curTime = new Date();
        cal.setTime(curTime);
        cal.add(Calendar.DAY_OF_MONTH, expireDays);

        return "; Expires=" + cal.getTime().toString();
    }

    public static void setCookie2(String cookieSite, String cookieKey, String cookieValue) {
        CookieManager.getInstance().setCookie(cookieSite, cookieKey + "=" + cookieValue);
        // flush writes the cookie store to storage right away.
        CookieManager.getInstance().flush();
    }

    public static void addRecentSearchKeyword(String keyword) {
        String recentCookieGet = getCookieValue(ServerUrls.getDomainSuffix(), "recentSearchKeyword");
        String tempList = "";
        // If no list is stored yet, the keyword alone is saved.
        if (!TextUtils.isEmpty(recentCookieGet)) {
            try {
                String recentCookieDecode = URLDecoder.decode(recentCookieGet, "UTF-8");
                // Example: stored a/a1*b/a1*c with keyword b leaves [a, c], which is rebuilt as
                // /a1*a/a1*c, so the saved value becomes b/a1*a/a1*c with b in front and no
                // duplicate.
                List<String> listItems = Arrays.asList(recentCookieDecode.split("/a1\\*"));

                List<String> tempArrayList = new ArrayList<>();
                for (String item : listItems) {
                    if (!keyword.equals(item)) tempArrayList.add(item);
                }

                for (int i = 0; i < tempArrayList.size(); i++) {
                    if (i == 0) tempList += "/a1*" + tempArrayList.get(i) + "/a1*";
                    else if (i == tempArrayList.size() - 1) tempList += tempArrayList.get(i);
                    else tempList += tempArrayList.get(i) + "/a1*";
                }
            } catch (UnsupportedEncodingException e) {
                FileLogger.logDebug("CookieUtil", "Exception e = " + e.toString());
            }
            keyword += tempList;
        }

        String cookieVal = urlEncode(keyword);
        String expireDate = getExpiresString(30);
        setCookie2(ServerUrls.getDomainSuffix(), "recentSearchKeyword", cookieVal + expireDate);
    }
}
