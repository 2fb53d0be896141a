/*
 * Lists the market currencies with their currency codes and resolves a code string back to one of
 * them.
 */
package com.renlavel.lottedutyfree.common.define

import com.renlavel.lottedutyfree.common.util.LogUtils
import java.util.Locale

enum class Currency2(val crcCode: String) {
    /**
     * NONE and ENGLISH share USD. The lookup skips NONE, so "USD" always resolves to ENGLISH.
     */
    NONE("USD"), KOREA("KRW"), ENGLISH("USD"), JAPAN("JPY"), CHINA("CNY"), TAIWAN("TWD"), HONGKONG("HKD");

    val isChina: Boolean
        get() = this == CHINA

    val isEnglish: Boolean
        get() = this == ENGLISH

    val isHongKong: Boolean
        get() = this == HONGKONG

    val isJapan: Boolean
        get() = this == JAPAN

    val isKorea: Boolean
        get() = this == KOREA

    val isTaiwan: Boolean
        get() = this == TAIWAN


    companion object {
        @JvmStatic
        fun fromCrcCode(crcCode: String): Currency2 {
            // Uppercases the input with the default locale and compares it with every code except
            // NONE's, logging the match, so "jpy" gives JAPAN. An unknown or empty code is logged
            // and falls back to ENGLISH.
            for (currency in values()) {
                if (currency != NONE && crcCode.uppercase(Locale.getDefault()) == currency.crcCode) {
                    LogUtils.log("","checked Crc = ${currency.crcCode}")
                    return currency
                }
            }
            val currency= ENGLISH
            LogUtils.log("","unchecked Crc = ${currency.crcCode}")
            return currency
        }
    }
}
