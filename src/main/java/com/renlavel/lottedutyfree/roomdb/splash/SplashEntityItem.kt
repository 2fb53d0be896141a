/*
 * A row of the splashItems table, keyed by image name, whose size list is stored as a JSON string
 * and whose start and end times are strings that the DAO compares as text.
 */
package com.renlavel.lottedutyfree.roomdb.splash

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity(tableName = "splashItems")
data class SplashEntityItem(
    @PrimaryKey
    val splashImgNm: String = "",
    val brandNo: String,
    val splashSizeList: String,
    val splashStartTime: String,
    val splashEndTime: String
) {
    /**
     * Decodes again on every read, and a null parse result becomes an empty list.
     */
    val convertSplashSizeList: List<String>
        get() = parseSplashSizes(splashSizeList) ?: emptyList()

    companion object {
        // Null input returns null without parsing; malformed JSON makes Gson throw.
        fun parseSplashSizes(json: String?): List<String>? {
            return json?.let {
                val gson = Gson()
                val type = object : TypeToken<List<String>>() {}.type
                gson.fromJson<List<String>>(it, type)
            }
        }

        // Inverse of parseSplashSizes, for example listOf("a","b") becomes ["a","b"].
        fun serializeSplashSizes(sizes: List<String>?): String? {
            return sizes?.let {
                val gson = Gson()
                val type = object : TypeToken<List<String>>() {}.type
                gson.toJson(sizes, type)
            }
        }
    }
}
