package com.renlavel.lottedutyfree.web;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.Language;

/**
 * Host names of the shop's web sites.
 */
public final class ServerUrls {
    private ServerUrls() {
    }

    /** The cookie domain of the current language's site: ".lottedfs.cn" for Chinese, else ".lottedfs.com". */
    public static String getDomainSuffix() {
        return LotteApplication.currentLanguage == Language.CHINA ? ".lottedfs.cn" : ".lottedfs.com";
    }
}
