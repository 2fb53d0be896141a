/*
 * Holds one parsed category response. Gson fills each field from the JSON key named in its
 * SerializedName annotation and leaves the field null when that key is missing. The two helpers
 * each pair a nested category's menu name with its matching info object.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

data class CategoryNewItem (
        @SerializedName("hideAllViewShop")      val hideAllViewShop: String?,
        @SerializedName("offclBnrdConrInfo")    val offclBnrdConrInfo: OffclBnrdConrInfo?,

        @SerializedName("prdCateCommDispCate")  var prdCateCommDispCate: CommDispCate?,

        @SerializedName("themeCommDispCate")    var themeCommDispCate: ThemeCommDispCate?,
        @SerializedName("offclThemeConrInfo")   val offclThemeConrInfo: OffclThemeConrInfo?,

        @SerializedName("bnrdCommDispCate")     var bnrdCommDispCate: BnrdCommDispCate?,

        @SerializedName("subCateCommDispCateList") var subCateCommDispCateList: List<SubCateCommDispCateList?>?
)
{
        /**
         * A null category or null menu name gives an empty string, for example ("", info). The
         * info object is passed through unchecked, so it may still be null.
         */
        fun getStoreItem(): Pair<String, OffclBnrdConrInfo?> {
                return Pair(bnrdCommDispCate?.menuNm ?: "", offclBnrdConrInfo)
        }

        fun getThemeItem(): Pair<String, OffclThemeConrInfo?> {
                return Pair(themeCommDispCate?.menuNm ?: "", offclThemeConrInfo)
        }
}
