/*
 * Holds one deal product from the main screen, filled by Gson from server JSON. It also turns its
 * raw fields into display text and opens the product page. Its getters read the string and
 * BigDecimal fields and return formatted prices, percent and count strings built from string
 * resources, and an image URL. The click methods pass identifiers to ProductNavigator. No method
 * writes to the fields. getImageUrl also reads the HomeInfoStore singleton, so home info must be
 * loaded before that call.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import navigation.ProductNavigator
import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import brand.BrandLogoType
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.config.HomeInfoStore
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import util.ViewUtils

/**
 * Every parameter has a default, so a no-argument constructor exists. selected has no SerializedName name and
 * is list-selection state only.
 */
data class MainDealItem(
    @field:Expose
    @field:SerializedName("brndNmGlbl")
    var brndNmGlbl: String = "", // 브랜드명 영문

    @field:Expose
    @field:SerializedName("dscntAmt")
    var dscntAmt: BigDecimal? = null, // 할인금액

    @field:Expose
    @field:SerializedName("srpCrcCd")
    var srpCrcCd: String = "", // SRP 통화 코드

    @field:Expose
    @field:SerializedName("nrmCatNo")
    var nrmCatNo: String = "",

    @field:Expose
    @field:SerializedName("dscntAmtGlbl")
    var dscntAmtGlbl: BigDecimal? = null,

    @field:Expose
    @field:SerializedName("saleUntPrcGlbl")
    var saleUntPrcGlbl: BigDecimal? = null,

    @field:Expose
    @field:SerializedName("brndNo")
    var brndNo: String = "", // 브랜드번호

    @field:Expose
    @field:SerializedName("prdTpSctCd")
    var prdTpSctCd: String = "", // 상품유형 코드

    @field:Expose
    @field:SerializedName("prdMastImg")
    var prdMastImg: PrdMastImg = PrdMastImg(), // 상품이미지

    @field:Expose
    @field:SerializedName("prdOptNo")
    var prdOptNo: String = "", // 상품옵션번호

    @field:Expose
    @field:SerializedName("brndLogoBtype")
    var brndLogoBtype: BrandLogoType? = null, // 브랜드로고 배경 유형코드

    @field:Expose
    @field:SerializedName("nondlvStdMaxOrdQty")
    var nondlvStdMaxOrdQty: String = "", // 비배송기준최대주문수량

    @field:Expose
    @field:SerializedName("prdNo")
    var prdNo: String = "", // 상품번호

    @field:Expose
    @field:SerializedName("ordDdStdMaxOrdQty")
    var ordDdStdMaxOrdQty: String = "", // 주문일기준 최대주문수량

    @field:Expose
    @field:SerializedName("prdOptYn")
    var prdOptYn: String = "", // 상품옵션여부

    @field:Expose
    @field:SerializedName("prdasCnt")
    var prdasCnt: String = "",

    @field:Expose
    @field:SerializedName("dscntRt")
    var dscntRt: String = "",

    @field:Expose
    @field:SerializedName("erpBrndcCd")
    var erpBrndcCd: String = "", // erp 브랜드 코드

    @field:Expose
    @field:SerializedName("soYn")
    var soYn: String = "", // 품절여부

    @field:Expose
    @field:SerializedName("avgSrc")
    var avgSrc: Int = 0,

    @field:Expose
    @field:SerializedName("brndNm")
    var brndNm: String = "", // 브랜드명

    @field:Expose
    @field:SerializedName("dscntPrcExpWyCd")
    var dscntPrcExpWyCd: String = "", // 할인가격 노출방안 코드

    @field:Expose
    @field:SerializedName("prdTpFlg")
    var prdTpFlg: PrdTpFlg? = null, // 상품유형플래그

    @field:Expose
    @field:SerializedName("rwhsgNtcYn")
    var rwhsgNtcYn: String = "",

    @field:Expose
    @field:SerializedName("dprtDdStdMaxOrdQty")
    var dprtDdStdMaxOrdQty: String = "",

    @field:Expose
    @field:SerializedName("saleUntPrc")
    var saleUntPrc: BigDecimal? = null, // 판매단가

    @field:Expose
    @field:SerializedName("prdNm")
    var prdNm: String = "", // 상품명

    @field:Expose
    @field:SerializedName("erpPrdNo")
    var erpPrdNo: String = "", // Erp 상품번호

    @field:Expose
    @field:SerializedName("glblCrcCd")
    var glblCrcCd: String = "", // 글로벌 통화코드

    @field:Expose
    @field:SerializedName("adltPrdYn")
    var adltPrdYn: String = "", // 성인제품여부

    @field:Expose
    @field:SerializedName("minBuyQty")
    var minBuyQty: String = "", // 최소주문수량

    @field:Expose
    @field:SerializedName("sgtRt")
    var sgtRt: String = "", // 투표율

    @field:Expose
    @field:SerializedName("diffDay")
    var diffDay: String = "",

    @field:Expose
    @field:SerializedName("limitedQty")
    var limitedQty: String = "", // 정해진 수량

    @field:Expose
    @field:SerializedName("limitedCd")
    var limitedCd: String = "", // 정해진 수량 구분(00:제한수량)

    @field:Expose
    @field:SerializedName("ancmDt")
    var ancmDt: String = "", // 종료일자

    @field:SerializedName("evtEndDtime")
    var evtEndDtime: String = "",  // 이벤트 종료일시

    @field:SerializedName("saleAmtGlbl")
    var saleAmtGlbl: BigDecimal? = null,

    @field:SerializedName("saleAmtLcl")
    var saleAmtLcl: BigDecimal? = null, // 판매금액(현지)

    @field:SerializedName("dscntAmtLcl")
    var dscntAmtLcl: BigDecimal? = null, // 할인금액(현지)

    var selected: Boolean = false,

    @field:Expose
    @field:SerializedName("appxFile")
    var appxFile: AppxFile = AppxFile(),

    @field:Expose
    @field:SerializedName("dealQty") // 구매수
    var dealQty: String = "",

    @field:Expose
    @field:SerializedName("buyQtyExpYn")
    var buyQtyExpYn: String = "",

    @field:Expose
    @field:SerializedName("evtStatCd")
    var evtStatCd: String = "",

    @field:SerializedName("aclPrdYn")
    var aclPrdYn: String = ""


) {

    // Opens the product with its product number, option number and adult flag, and passes empty
    // strings for the last two arguments.
    fun clickProduct(resources: Resources) {
        ProductNavigator.openProduct(
            resources,
            prdNo,
            prdOptNo,
            adltPrdYn,
            "",
            ""
        )
    }

    // Works like clickProduct but passes alsoBuy as the fifth argument. The last argument is still
    // empty.
    fun clickProductAlsoBuy(resources: Resources, alsoBuy: String) {
        ProductNavigator.openProduct(
            resources,
            prdNo,
            prdOptNo,
            adltPrdYn,
            alsoBuy,
            ""
        )
    }

    // Only "Y", in any letter case, marks an adult product. An empty string, "N" or any other
    // value counts as non-adult.
    private val adultCheck: Boolean
        get() = "Y".equals(adltPrdYn, ignoreCase = true)

    // Computed from adltPrdYn on every read, so it follows later changes to that field.
    val adultCode: Int
        get() {
            return AdultCheckUtil.toCode(adultCheck)
        }

    fun getBuyCount(context: Context): String {
        // Inserts dealQty into the buyCount template as a raw string. An empty dealQty leaves an
        // empty argument in the text.
        return context.getString(StringRes.buyCount, dealQty)
    }

    /**
     * 달러
     */
    fun getDollarPrice(): String {
        // Uses the global discount amount and always prefixes "$", whatever glblCrcCd holds.
        return "$" + PriceFormatter.formatAmount(dscntAmtGlbl)
    }

    // Builds the same text as saleDollarPrice from saleAmtGlbl, then passes it to
    // PriceFormatter.toSpanned with flag 0.
    val normalPrice: Spanned?
        // 달러
        get() = PriceFormatter.toSpanned("$" + PriceFormatter.formatAmount(saleAmtGlbl), 0)


    // 판매가능 수량
    fun getFinishCount(context: Context): String {
        // limitedQty goes into the template unformatted.
        return context.getString(StringRes.finishCount, limitedQty)

    }


    fun getFinishDay(context: Context): String {
        // ancmDt is expected as two parts separated by "/". For example, "12/31" supplies "12" and
        // "31" as the two format arguments, and any further parts are ignored.
        val split = ancmDt.split("/")

        if (split.size > 1) {
            return context.getString(
                StringRes.finishDay,
                split[0], split[1]
            )
        } else {
            // Returns empty text when ancmDt has no "/" at all, including when it is empty.
            return ""
        }
    }


    fun getImageUrl(): String {
        // Reads the store on every call, so a base URL updated later is picked up.
        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        // Joins the three parts as plain strings with no separator added. Any needed slashes must
        // already be in the base URL or imgPath.
        return dispImgBaseUrl + prdMastImg.imgPath + prdMastImg.imgFileNm
    }


    // 수량 제한
    fun getLimitCount(context: Context): String {
        // Only the code "00" shows a limited quantity from limitedQty. Every other code, including
        // an empty one, shows the unlimited text.
        return (
                if ((limitedCd == "00"))
                    context.getString(StringRes.limitCount, limitedQty)
                else
                    context.getString(StringRes.unlimitedCount)
                )
    }


    val price: String
        get() {
            // Formats the local discount amount. Unlike most fields, dscntAmtLcl has no Expose
            // annotation.
            return PriceFormatter.formatAmount(dscntAmtLcl)
        }


    val productName: Spanned?
        get() {
            // Joins the brand and product names with one space. When brndNm is empty, the text
            // starts with that space.
            return StringUtils.toSpannedText(brndNm + " " + prdNm)
        }

    val progressData: Int
        get() {
            return if (sgtRt.isNotEmpty())
                // Truncates toward zero, so "66.7" becomes 66.
                sgtRt.toDouble().toInt()
            else
                0
        }

    fun getProgressPercent(context: Context): String {
        // Goes through progressData, so the shown percent is the truncated whole number.
        return context.getString(StringRes.progressPercent, progressData.toString())
    }


    val saleDollarPrice: String
        get() {
            // Reads the same field as normalPrice but returns a plain String instead of a Spanned.
            return "$" + PriceFormatter.formatAmount(saleAmtGlbl)
        }

    // 판매 퍼센트
    fun getSalePercent(context: Context): String {
        // Converts dscntRt with ViewUtils.toPercentText before placing it in the salePercent
        // template.
        return context.getString(StringRes.salePercent, ViewUtils.toPercentText(dscntRt))
    }


    // 현재 가격
    fun getSalePrice(): String {
        // Formats the local sale amount, while getDollarPrice formats the global discount amount.
        return PriceFormatter.formatAmount(saleAmtLcl)
    }


    // vote percent
    fun getVotePercent(): String {
        // Passes the raw sgtRt string to ViewUtils.toVotePercent, unlike progressData, which
        // parses it itself.
        return ViewUtils.toVotePercent(sgtRt)
    }

    val isAclPrd: Boolean
        get() {
            // Only "Y", in any letter case, counts. An empty aclPrdYn gives false.
            return "Y".equals(aclPrdYn, ignoreCase = true)
        }

    // 남은 시간
    fun time(data: String): Long {
        // Returns the milliseconds from now until data. The result is positive for a future time,
        // negative for a past one, and 0 when parsing fails.
        var timeRemaining: Long = 0
        val CURRENT_TIME = "yyyyMMddHHmm"
        // A new formatter is built on every call from the device locale. It expects a 12-digit
        // year-to-minute string with no separators.
        val DATE_FORMAT = SimpleDateFormat(CURRENT_TIME, LocaleManager.getDeviceLocale())

        // Any exception is swallowed, so unparseable input returns 0, the same value as a time
        // exactly equal to now.
        try {
            val startDate = DATE_FORMAT.parse(data)
            // Reads the current time in the default time zone, which is also the zone the parse
            // above uses.
            val endDate: Date = Calendar.getInstance(TimeZone.getDefault()).time
            // Subtracts now from the target. For example, a target 90 seconds ahead gives 90000.
            timeRemaining = startDate.time - endDate.time
        } catch (ex: Exception) {
        }
        return timeRemaining
    }

}
