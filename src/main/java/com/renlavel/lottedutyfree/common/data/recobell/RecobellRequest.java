/*
 * Base payload for the recommendation requests, carrying type, cuid, device and itemId as
 * Gson-serialized fields. The constructor fills cuid from the current country code and locale and
 * always sets device to "MA". Subclasses call genPcid and genSessionId to attach a visitor id kept
 * in a cookie and a session id kept in device data. Both helpers read and write shared cookie or
 * device storage on every call.
 */
package com.renlavel.lottedutyfree.common.data.recobell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.util.Util;

import java.util.Date;

public class RecobellRequest {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the idle gap after which genSessionId issues a new id.
     */
    public final static int SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000; // 30분
    /**
     * Cookie names read and written on the cookie domain from DefineUrl.
     */
    private final String PCID_KEY = "RB_PCID";
    private final String SSID_KEY = "RB_SSID";

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("cuid")
    @Expose
    public String cuid;

    @SerializedName("device")
    @Expose
    public String device;

    @SerializedName("itemId")
    @Expose
    public String itemId;


    public RecobellRequest() {
        // This runs before any subclass constructor body, so every request type gets cuid and
        // device.
        this.cuid = getCuid();
        this.device = "MA";
    }

    /**
     * Picks a fixed string by country, then by locale. For "kr", locales other than ko, zh, ja and
     * tw fall to the last value. For "jp", only ja, zh and tw set a value, and tw sets an empty
     * one. Any other country returns an empty string.
     */
    private String getCuid() {
        String langCd = "";
        String countryCode = DefineUrl.countryCode();

        if ("kr".equalsIgnoreCase(countryCode)) {
            if (LocaleManager.isKo()) {
                langCd = "ca4d5c74-f7db-42bc-a1aa-1cc33637debd";
            } else if (LocaleManager.isZh()) {
                langCd = "08ba39d6-7e6b-4489-a424-8abe053f4786";
            } else if (LocaleManager.isJa()) {
                langCd = "9de8b26d-5060-4c4b-8130-6607b10ff85b";
            } else if (LocaleManager.isTw()) {
                langCd = "35fdcc3d-de0a-4c7d-ab7a-6ded59839e1c";
            } else {
                langCd = "294f3bf8-3117-491b-8700-fac9fa72a54b";
            }
        } else if ("jp".equalsIgnoreCase(countryCode)) {
            if (LocaleManager.isJa()) {
                langCd = "00145cd0-5dbb-4167-9254-298cc2b4ab80";
            } else if (LocaleManager.isZh()) {
                langCd = "b2a5a47f-22af-49c8-a6da-ba0183452fd8";
            } else if (LocaleManager.isTw()) {
                //tw
                langCd = "";
            }
        }

        return langCd;
    }

    /**
     * If no cookie, return random digit (current timestamp + random 6 digit)
     */
    protected String genPcid() {
        // Math.random() is in [0, 1), so floor(random * 900000 + 100000) lies in 100000..999999
        // and always has six digits.
        double min = 100000;
        double max = 1000000;

        double rand = Math.floor(Math.random() * (max - min) + min);

        String pcid = "";
        // checkPcid is called up to three times, one cookie lookup each. A null or empty result
        // creates a new id, which this method stores as the pcid cookie.
        if(checkPcid() == null || checkPcid().length() <= 0) {
            // Millisecond time followed by the six digits, e.g. time 123456789 and rand 482913
            // give "123456789482913".
            pcid = new Date().getTime() + String.valueOf((int) rand);
            CookieUtil.setCookie2(DefineUrl.COOKIE_DOMAIN_URL(), PCID_KEY, pcid);
        } else {
            pcid= checkPcid();
        }
        return pcid;
    }

    protected String genSessionId() {
        String sessionId = Util.getDeviceData(LotteApplication.getInstance(), "sessionId");
        long useTime = Util.getDeviceDataLong(LotteApplication.getInstance(), "sessionId_UseTime", 0);
        long currentTime = System.currentTimeMillis();
        long expiredTime = currentTime - useTime;

        // The stored use time defaults to 0, so on first use the gap equals the current time and a
        // new id is made. Example: last use 1,000,000 and now 2,900,001 give a gap of 1,900,001,
        // which exceeds 1,800,000.
        if (expiredTime > SESSION_TIMEOUT_MILLIS ) { // 세션 타임아웃 : 30분

            String salt = "";
            String saltChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            // Ten characters, each drawn from the 62-character set with an index in 0..61.
            for( int i = 0; i < 10; i++ ) {
                salt += saltChars.charAt((int)Math.floor(Math.random() * saltChars.length()));
            }

            sessionId = salt;
            Util.setDeviceData(LotteApplication.getInstance(), "sessionId", sessionId);
        }
        // The use time is refreshed on every call, even when the id is kept, so the 30-minute
        // window slides with activity.
        Util.setDeviceDataLong(LotteApplication.getInstance(), "sessionId_UseTime", currentTime);

        //save ssid cookie
        if (checkSsid() == null && sessionId != null && sessionId.length() > 0) {
            saveSsid(sessionId);
        }

        return sessionId;
    }

    // get pcid cookie from cookie
    private String checkPcid() {
        String value = "";
        // Any exception from the cookie lookup yields an empty string.
        try {
            value = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), PCID_KEY);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    // get ssid cookie from cookie
    private String checkSsid() {
        String value ="";
        try {
            value = CookieUtil.getCookieValue(DefineUrl.COOKIE_DOMAIN_URL(), SSID_KEY);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    // save ssid cookie to cookie
    private void saveSsid(String value) {
        CookieUtil.setCookie2(DefineUrl.COOKIE_DOMAIN_URL(), SSID_KEY, value);
    }
}
