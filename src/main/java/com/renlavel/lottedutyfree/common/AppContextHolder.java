package com.renlavel.lottedutyfree.common;

import android.content.Context;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.define.ServerEnv;

/**
 * The server the app talks to and the base URL of its mobile web site.
 */
public final class AppContextHolder {
    /** Chosen in LotteApplication.initSettings from the stored server mode. */
    public static ServerEnv serverType = ServerEnv.RELEASE;

    private AppContextHolder() {
    }

    /**
     * The system property lotte.server.url (e.g. "http://127.0.0.1:8080/") sends every host to that
     * server, the host name becoming the first path segment; null when it is not set.
     */
    public static String getServerUrl() {
        return System.getProperty("lotte.server.url");
    }

    /**
     * The mobile web site of the current language with its country path, e.g.
     * "https://m.eng" + the domain suffix + "/kr" ("/kr/" when withSlash), on the server's environment prefix.
     */
    public static String getBaseUrl(Context context, boolean withSlash) {
        return getBaseUrl(context, withSlash, false);
    }

    /** As getBaseUrl(context, withSlash), on the LPS host ("m.eng.lps" + the domain suffix) when isFullDomain. */
    public static String getBaseUrl(Context context, boolean withSlash, boolean isFullDomain) {
        Language language = LotteApplication.currentLanguage == Language.NONE ? Language.ENGLISH : LotteApplication.currentLanguage;
        String host = "m." + language.getLangThreeCode() + (isFullDomain ? ".lps" : "") + language.getDomainSuffix();
        String base = getServerUrl() != null ? getServerUrl() + host : "https://" + serverType.getPrefix() + host;
        return base + "/kr" + (withSlash ? "/" : "");
    }
}
