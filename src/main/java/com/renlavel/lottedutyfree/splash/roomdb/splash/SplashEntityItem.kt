/*
 * A Room row for one splash image, keyed by image name. Its size list is stored as a JSON string.
 * fromJson and toJson convert between that string and a list of strings through Gson.
 * convertSplashSizeList reads the stored string back as a list.
 */
package com.renlavel.lottedutyfree.splash.roomdb.splash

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
     * A null result from Gson becomes an empty list. Malformed JSON still makes Gson throw.
     */
    val convertSplashSizeList: List<String>
        get() = fromJson(splashSizeList) ?: emptyList()

    companion object {
        private class SizeListFromJsonToken : TypeToken<List<String>>() {}

        private class SizeListToJsonToken : TypeToken<List<String>>() {}

        // A null input returns null without calling Gson. A new Gson instance is created on each
        // call.
        fun fromJson(src: String?): List<String>? {
            src ?: return null
            return Gson().fromJson(src, SizeListFromJsonToken().type)
        }

        fun toJson(list: List<String>?): String? {
            list ?: return null
            return Gson().toJson(list, SizeListToJsonToken().type)
        }

    }
}
