package com.renlavel.lottedutyfree.common;

import java.util.Locale;

/**
 * The app's display languages with their codes; NONE until a language is chosen.
 */
public enum Language {
    NONE("en"),
    KOREA("ko"),
    ENGLISH("en"),
    JAPAN("ja"),
    CHINA("zh");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The web scripts for the cart are sent for the Chinese site only. */
    public boolean isEnabled() {
        return this == CHINA;
    }

    /**
     * The language of a stored code or a locale string ("ko", "zh_CN", "ja_JP"); ENGLISH when none
     * matches.
     */
    public static Language fromCode(String code) {
        String lower = code == null ? "" : code.toLowerCase(Locale.ROOT);
        for (Language language : values()) {
            if (language != NONE && (lower.equals(language.code) || lower.startsWith(language.code + "_"))) {
                return language;
            }
        }
        return ENGLISH;
    }
}
