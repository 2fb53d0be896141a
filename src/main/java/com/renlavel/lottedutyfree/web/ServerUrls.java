package com.renlavel.lottedutyfree.web;

import android.content.Context;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.common.define.Language;

/**
 * Host names of the shop's web sites.
 */
public final class ServerUrls {
    private ServerUrls() {
    }

    /** The cookie domain of the current language's site (Language.domainSuffix; Chinese has its own). */
    public static String getDomainSuffix() {
        return LotteApplication.currentLanguage.getDomainSuffix();
    }

    /**
     * Whether the url is a page of the shop's sites: its host is under one of their domains, or it
     * is on the local server standing in for them. Null and malformed URLs are not.
     */
    public static boolean isShopUrl(String url) {
        String server = AppContextHolder.getServerUrl();
        if (server != null && url != null && url.startsWith(server)) {
            return true;
        }
        return UrlUtils.isHostUnder(url, "lottedfs.com") || UrlUtils.isHostUnder(url, "lottedfs.cn")
                || UrlUtils.isHostUnder(url, "shop.example") || UrlUtils.isHostUnder(url, "shop-cn.example");
    }

    /** The site's base URL with its country path ("/kr", "/kr/" when withSlash). */
    public static String getBaseUrl(Context context, boolean withSlash) {
        return AppContextHolder.getBaseUrl(context, withSlash);
    }

    /** As getBaseUrl, on the LPS host when isFullDomain. */
    public static String buildBaseUrl(Context context, boolean withSlash, boolean isFullDomain) {
        return AppContextHolder.getBaseUrl(context, withSlash, isFullDomain);
    }

    /** The my-page of the site; the login page (returning to it) while nobody is logged in. */
    public static String buildMyPageLoginUrl(Context context) {
        return com.renlavel.lottedutyfree.common.define.DefineUrl.getMyPageUrl(context);
    }

    /** The cart page of the site. */
    public static String buildCartUrl(Context context) {
        return buildBaseUrl(context, false, true) + "/cart";
    }

    /** The static host of the site's files ("https://static" + the domain suffix + "/", or the local server's path for it). */
    private static String staticBaseUrl() {
        String host = "static" + getDomainSuffix();
        String server = AppContextHolder.getServerUrl();
        return server != null ? server + host + "/" : "https://" + host + "/";
    }

    /** The notice (index) page that the static host serves for the current language's mobile site. */
    public static String buildIndexUrl() {
        return staticBaseUrl() + "system/m." + LotteApplication.currentLanguage.getLangThreeCode() + getDomainSuffix() + "/index.html";
    }

    /** The static host's error page (500) in the current language. */
    public static String buildErrorPageUrl() {
        return staticBaseUrl() + "static-fo-mo/error-pages/" + LotteApplication.currentLanguage.getLangCode() + "/500.html";
    }

    /** The product's page on the site: its number (name) and, when given, its option (category). */
    public static String buildProductDetailUrl(ProductDetail2 product) {
        String url = buildBaseUrl(LotteApplication.getInstance(), false, true) + "/product/productDetail?prdNo=" + product.getName();
        if (!TextUtils.isEmpty(product.getCategory())) {
            url += "&prdOptNo=" + product.getCategory();
        }
        return url;
    }
}
