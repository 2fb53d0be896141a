/*
 * Models one brand row of a filter list, read by Gson from brand fields, plus view flags for
 * header rows, selection and search origin; convertBrand refills it from a BrandAutoSearchItem,
 * while imageUrl and getInitial derive display values.
 */
package com.renlavel.lottedutyfree.common.filter

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class FilterItemBrand(
    @SerializedName("brndNo")
    var brndNo: String? = null,             //브렌드 번호,

    @SerializedName("brndNm")
    var brndNm: String? = null,

    @SerializedName("brndSubNm")
    var brndSubNm: String? = null,

    @SerializedName("brndCnt")
    var brndCnt: Int = 0,

    @SerializedName("isndChrCd")
    var isndChrCd: String = "",             //한글색인,

    @SerializedName("langIsndChrCd")
    var langIsndChrCd: String = "",

    @SerializedName("imgFilePathNm")
    var imgFilePathNm: String = "",

    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",

    @SerializedName("baseBrndNm")
    var baseBrndNm: String = "",            //브렌드영문명,

    //for alphabet
    var isTitle: Boolean = false,   //for header

    //view용
    var isSelected: Boolean = false,

    var isEng: Boolean = false,
    var isBrandSearch: Boolean = false
) {

    /**
     * Mutates and returns this same instance; fields it doesn't set, such as brndCnt and the image
     * paths, keep their prior values.
     */
    fun convertBrand(item: BrandAutoSearchItem, isEng: Boolean): FilterItemBrand {
        return this.apply {
            this.brndNo = item.brndNo
            this.brndNm = item.brndNm
            this.isndChrCd = item.isndChrCd
            this.langIsndChrCd = item.langIsndChrCd
            this.isSelected = item.checkYnBoolean()
            this.isEng = isEng
            this.isBrandSearch = true
        }
    }

    /**
     * Computed on each read, so it follows later changes to the base URL or path fields.
     */
    val imageUrl: String
        get() = HomeInfoStore.getInstance().homeInfo.getDispImgBaseUrl() + imgFilePathNm + imgSysFileNm

    /**
     * Title rows and brand mode both use langIsndChrCd; only non-title rows outside brand mode use
     * isndChrCd.
     */
    fun getInitial(isBrand: Boolean): String {
        return if (isTitle) {
            langIsndChrCd
        } else if (isBrand) {
            langIsndChrCd
        } else {
            isndChrCd
        }
    }
}
