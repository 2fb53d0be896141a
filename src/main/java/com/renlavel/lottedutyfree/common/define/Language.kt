/*
 * Describes each site language: its codes, mobile URL prefix, country and currency code. It also
 * has helpers that build site URLs and turn language codes of several shapes into an entry. Each
 * parser walks values() in declaration order and returns the first match, so a tie goes to the
 * earlier entry, and no match gives ENGLISH or the current app language.
 */
package com.renlavel.lottedutyfree.common.define

import com.renlavel.lottedutyfree.LotteApplication
import java.util.Locale

enum class Language(
    val langCode: String,
    val localCode: String,
    val preUrl: String,
    val countryCode: String,
    val crcCode: String,
    val langThreeCode: String,
    private val lange: String
) {


    NONE("en", "en_US", "m.eng.", "US", "USD", "eng", "영문"),
    KOREA("ko", "ko_KR", "m.kor.", "KR", "KRW", "kor", "국문"),
    ENGLISH("en", "en_US", "m.eng.", "US", "USD", "eng", "영문"),
    JAPAN("ja", "ja_JP", "m.jpn.", "JP", "JPY", "jpn", "일문"),
    CHINA("zh", "zh_CN", "m.chn.", "CN", "CNY", "chn", "중문(간체)"),
    /**
     * CHINA_KR has the same codes as CHINA except localCode, so only a localCode match can return
     * it.
     */
    CHINA_KR("zh", "zh_KR", "m.chn.", "CN", "CNY", "chn", "중문(간체)");

    /**
     * Looked up from crcCode on each access: CHINA_KR gives Currency2.CHINA and NONE gives
     * Currency2.ENGLISH.
     */
    val currency: Currency2
        get() = Currency2.fromCrcCode(crcCode)

    /**
     * Built from countryCode, so CHINA_KR gives zh_CN, not its localCode zh_KR.
     */
    val locale: Locale
        get() = Locale(langCode, countryCode)

    fun buildBaseUrl(isLps: Boolean): String {
        return "${DefineUrl.appendEnvPrefix("https://${DefineUrl.lastUrl}")}" +
                preUrl + (if (isLps) "lps." else "") + (if (this == CHINA) "lottedfs.cn" else "lottedfs.com")
    }

    val domainSuffix: String
        get() = if (this == CHINA) ".lottedfs.cn" else ".lottedfs.com"

    val isChina: Boolean
        get() = this == CHINA

    val isChinaKorea: Boolean
        get() = this == CHINA_KR

    val isEnglish: Boolean
        get() = this == ENGLISH

    val isJapan: Boolean
        get() = this == JAPAN

    val isKorea: Boolean
        get() = this == KOREA

    val isNone: Boolean
        get() = this == NONE

    /** Voice search runs on the platform speech recognizer, which the China site does not offer. */
    fun isVoiceSearchDisabled(): Boolean = this == CHINA

    companion object {
        @JvmStatic
        fun fromLangCode(langCode: String): Language {
            for (language in values()) {
                if (language != NONE && (langCode.lowercase() == language.langCode || langCode.contains(language.localCode))) {
                    return language
                }
            }
            return ENGLISH
        }

        @JvmStatic
        fun normalizeLangCode(langCode: String):String{
            return if(langCode.equals(ENGLISH.langCode, true)){
                "en-US"
            } else if(langCode.equals(KOREA.langCode, true)){
                "ko-KR"
            } else if(langCode.equals(JAPAN.langCode, true)) {
                "ja-JP"
            } else {
                langCode
            }
        }

        @JvmStatic
        fun fromLangCodeLoose(langCode: String): Language {
            for (language in values()) {
                if (language != NONE && (langCode.lowercase(Locale.getDefault()) == language.langCode || langCode.contains(
                        language.localCode
                    ))
                ) return language
            }
            return ENGLISH
        }

        /**
         * Prefix match on the lowercased input that skips NONE, so "kor-KR" gives KOREA. With no
         * match it returns the app's current language, or ENGLISH if that is NONE, and it throws
         * if that language is null.
         */
        fun fromThreeLetterCode(langCodeThree: String): Language {
            for (language in values()) {
                if (language != NONE && langCodeThree.lowercase(Locale.getDefault()).startsWith(language.langThreeCode)) return language
            }
            return if (LotteApplication.currentLanguage == NONE) ENGLISH else LotteApplication.currentLanguage!!
        }

        @JvmStatic
        fun fromLocaleCode(langCodeThree: String): Language {
            for (language in values()) {
                if (langCodeThree.startsWith(language.localCode)) return language
            }
            return ENGLISH
        }
    }
}
