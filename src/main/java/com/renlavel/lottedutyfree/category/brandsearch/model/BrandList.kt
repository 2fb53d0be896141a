/*
 * Holds one brand row parsed by Gson from the server's upper-case keys, with empty strings as
 * defaults for missing fields. It also carries list state for the brand search screen. The getters
 * pick an index initial or heading label and turn the HTML brand names into Spanned text.
 * goBrandLinkUrl posts a navigation event on the default EventBus, chosen by the shop connection
 * code.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils

import app.res.ResourceIds3

import app.link.BrandLinkEvent
import app.link.UrlEvent

import com.google.gson.annotations.SerializedName

import org.greenrobot.eventbus.EventBus

data class BrandList(
    @SerializedName("ISND_CHR_CD") val isndChrCd: String = "",
    @SerializedName("MV_URL") val mvUrl: String = "",
    @SerializedName("DISP_SHOP_NO") val dispShopNo: String = "",
    @SerializedName("SHOP_CNCT_SCT_CD") val shopCnctSctCd: String = "",
    @SerializedName("BRND_TP_CD") val brndTpCd: String = "",
    @SerializedName("BRND_NM") val brndNm: String = "",
    @SerializedName("LANG_ISND_CHR_CD") val langIsndChrCd: String = "",
    @SerializedName("BRND_NO") val brndNo: String = "",
    @SerializedName("BRND_SUB_NM") val brndSubNm: String = "",
    @SerializedName("HGRNK_BRND_NO") val hgrnkBrndNo: String = "",
    @SerializedName("LINK_URL") val linkUrl: String = "",
    @SerializedName("BRND_NM_APPEND") val brndNmAppend: String = "",
    @SerializedName("BASE_BRND_NM") val baseBrndNm: String = ""
) {

    /**
     * Because these are declared in the class body, they are left out of the data class equals,
     * hashCode, copy and toString.
     */
    var isTitle: Boolean = false
    var brandAutoList: BrandAutoList? = null

    /**
     * Title rows always use langIsndChrCd. Other rows use it only when isInitialE is true and fall
     * back to isndChrCd otherwise.
     */
    fun getInitial(isInitialE: Boolean): String {
        return if(isTitle) {
            langIsndChrCd
        } else {
            if(isInitialE) langIsndChrCd else isndChrCd
        }
    }

    /**
     * The code is compared without regard to case. "03" posts a UrlEvent with mvUrl and "01" posts
     * a BrandLinkEvent with dispShopNo. Any other code, or an empty target, posts nothing.
     */
    fun goBrandLinkUrl() {
        if(shopCnctSctCd.equals("03", ignoreCase = true)) {
            if(mvUrl.isNotEmpty()) {
                EventBus.getDefault().post(UrlEvent(mvUrl))
            }
        } else if(shopCnctSctCd.equals("01", ignoreCase = true)) {
            if(dispShopNo.isNotEmpty()) {
                EventBus.getDefault().post(BrandLinkEvent(dispShopNo))
            }
        }
    }
    /**
     * When langIsndChrCd is "99", the heading is one of two string resources chosen by isInitialE.
     * Otherwise the code itself is shown.
     */
    fun getInitialTitle(context: Context, isInitialE: Boolean): String {
        return if(langIsndChrCd == "99") {
            if(isInitialE) context.getString(ResourceIds3.upper_e) else context.getString(ResourceIds3.upper_f)
        } else {
            langIsndChrCd
        }
    }
    fun getBrandName(): Spanned {
        return StringUtils.htmlToSpannedDefault(brndNm)
    }

    /**
     * The sub name is appended after one space only when both hgrnkBrndNo and brndSubNm are
     * non-empty. Emptiness is checked on the raw strings, before HTML conversion.
     */
    fun getBrandNameIncludeSubNm(): Spanned {
        val brandName = StringUtils.htmlToSpannedDefault(brndNm)
        val brandSubName = StringUtils.htmlToSpannedDefault(brndSubNm)

        return if(hgrnkBrndNo.isNotEmpty()) {
            if(brndSubNm.isNotEmpty()) {
                val space = SpannableStringBuilder(" ")
                val finalBrandName = SpannableStringBuilder()
                finalBrandName.append(brandName)
                finalBrandName.append(space)
                finalBrandName.append(brandSubName)

                LogUtils.debug("getBrandNameIncludeSubNm", "brndNm, subNm : $finalBrandName")

                finalBrandName
            } else {
                LogUtils.info("getBrandNameIncludeSubNm", "222 brndNm : $brandName")
                brandName
            }
        } else {
            LogUtils.info("getBrandNameIncludeSubNm", "111 brndNm : $brandName")
            brandName
        }
    }
}
