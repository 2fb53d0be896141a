package com.renlavel.lottedutyfree.category.data.dto

import p7.c_2

data class CategoryNewItem (
        @c_2("hideAllViewShop")      val hideAllViewShop: String?,
        @c_2("offclBnrdConrInfo")    val offclBnrdConrInfo: OffclBnrdConrInfo?,

        @c_2("prdCateCommDispCate")  var prdCateCommDispCate: CommDispCate?,

        @c_2("themeCommDispCate")    var themeCommDispCate: ThemeCommDispCate?,
        @c_2("offclThemeConrInfo")   val offclThemeConrInfo: OffclThemeConrInfo?,

        @c_2("bnrdCommDispCate")     var bnrdCommDispCate: BnrdCommDispCate?,

        @c_2("subCateCommDispCateList") var subCateCommDispCateList: List<SubCateCommDispCateList?>?
)
{
        /**
         * Title falls back to an empty string when bnrdCommDispCate or its menuNm is absent; the
         * info half is returned as is and may be null.
         */
        fun getStoreItem(): Pair<String, OffclBnrdConrInfo?> {
                return Pair(bnrdCommDispCate?.menuNm ?: "", offclBnrdConrInfo)
        }

        /**
         * Same empty-title fallback, taken from themeCommDispCate.
         */
        fun getThemeItem(): Pair<String, OffclThemeConrInfo?> {
                return Pair(themeCommDispCate?.menuNm ?: "", offclThemeConrInfo)
        }
}
