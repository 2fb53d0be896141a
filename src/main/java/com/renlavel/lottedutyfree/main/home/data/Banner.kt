/*
 * Holds one banner's Gson-mapped fields and turns its relative image paths into full URLs by
 * prefixing the display image base URL from the HomeInfoStore singleton.
 */
package com.renlavel.lottedutyfree.main.home.data

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("contsCnctUrl") val contsCnctUrl: String = "",
    @SerializedName("sbstTxt") var sbstTxt: String = "",
    @SerializedName("dispShopNo") var dispShopNo: String = "",
    @SerializedName("bnrImg") val bnrImg: BnrImg = BnrImg(),
    @SerializedName("brndNo") var brndNo: String = "",
    @SerializedName("brndNm") var brndNm: String = "",
    @SerializedName("brndNmGlbl") var brndNmGlbl: String = "",
    @SerializedName("newBrndPrdList") val newBrndPrdList: ArrayList<NewBrndPrd> = arrayListOf(),
    var catCd: String = ""
) {

    /**
     * Joins the path and file name with no separator added, so imgPath "a/" and imgSysFileNm
     * "b.jpg" give "a/b.jpg".
     */
    private fun getBannerImagePath(): String = bnrImg.imgPath + bnrImg.imgSysFileNm

    private fun getLogoImagePath(): String = bnrImg.logobTypeImgPathNm + bnrImg.logobTypeImgSysFileNm

    /**
     * The base URL is read from the store on every call, so it reflects the current home info.
     */
    fun getBannerImageUrl(): String = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + getBannerImagePath()

    fun getLogoImageUrl(): String = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + getLogoImagePath()

    fun isEmpty(): Boolean {
        // True only when there are no products and both image paths are empty; any one of them
        // makes the banner non-empty.
        if (newBrndPrdList.size == 0 && getBannerImagePath().isEmpty() && getLogoImagePath().isEmpty())
            return true
        return false

    }
}
