/*
 * Holds one home-deal product that Gson fills from the JSON keys named in each @SerializedName.
 * Every field has a default of an empty string, a null amount or an empty nested object, so a
 * missing key still leaves a usable value. The methods turn these raw fields into display values:
 * dollar-prefixed global prices, an opening-date label, an adult flag code and a millisecond
 * countdown. No shown method changes a field, so every result follows what was deserialized.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.reorganization.common.data.AppxFile
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.google.gson.annotations.SerializedName
import navigation.ProductNavigator
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Only the constructor properties take part in equals, hashCode and copy; the properties declared
 * in the body are recomputed on each read.
 */
data class HomeDealInfoItem(
    /**
     * 상품번호
     */
    @SerializedName("prdNo")
    var prdNo:String = "",
    /**
     * 상품옵션번호
     */
    @SerializedName("prdOptNo")
    var prdOptNo:String = "",
    /**
     * ERP참조번호
     */
    @SerializedName("erpRefNo")
    var erpRefNo:String = "",
    /**
     * ERP상품번호
     */
    @SerializedName("erpPrdNo")
    var erpPrdNo:String = "",
    /**
     * 상품명
     */
    @SerializedName("prdNm")
    var prdNm:String = "",
    /**
     * 전시카테고리번호
     */
    @SerializedName("nrmCatNo")
    var nrmCatNo:String = "",
    /**
     * 상품유형구분코드
     */
    @SerializedName("prdTpSctCd")
    var prdTpSctCd:String = "",
    /**
     * 브랜드번호
     */
    @SerializedName("brndNo")
    var brndNo:String = "",
    /**
     * 브랜드명
     */
    @SerializedName("brndNm")
    var brndNm:String = "",
    /**
     * 브랜드명( 글로벌 )
     */
    @SerializedName("brndNmGlbl")
    var brndNmGlbl:String = "",
    /**
     * 판매금액
     */
    @SerializedName("saleAmt")
    var saleAmt:String = "",
    /**
     * 판매금액 현지
     */
    @SerializedName("saleAmtLcl")
    var saleAmtLcl:String = "",
    /**
     * 판매금액 글로벌
     */
    @SerializedName("saleAmtGlbl")
    var saleAmtGlbl: BigDecimal? = null,
    /**
     * 환율
     */
    @SerializedName("exchrt")
    var exchrt:String = "",
    /**
     * 판매통화코드
     */
    @SerializedName("srpCrcCd")
    var srpCrcCd:String = "",
    /**
     * 현지통화코드
     */
    @SerializedName("lclCrcCd")
    var lclCrcCd:String = "",
    /**
     * 글로벌통화코드
     */
    @SerializedName("glblCrcCd")
    var glblCrcCd:String = "",
    /**
     * 상품마스터이미지
     */
    @SerializedName("prdMastImg")
    var prdMastImg: PrdMastImg = PrdMastImg(),
    /**
     * 성인여부
     */
    @SerializedName("adltPrdYn")
    var adltPrdYn:String = "",
    /**
     * 할인금액(판매통화코드기준)
     */
    @SerializedName("dscntAmt")
    var dscntAmt: BigDecimal? = null,
    /**
     * 할인금액(현지통화기준)
     */
    @SerializedName("dscntAmtLcl")
    var dscntAmtLcl: BigDecimal? = null,
    /**
     * 할인금액(글로벌통화기준)
     */
    @SerializedName("dscntAmtGlbl")
    var dscntAmtGlbl: BigDecimal? = null,
    /**
     * 이벤트번호
     */
    @SerializedName("evtNo")
    var evtNo:String = "",
    /**
     * 이벤트시작일시
     */
    @SerializedName("evtStrtDtime")
    var evtStrtDtime:String = "",
    /**
     * 이벤트종료일시
     */
    @SerializedName("evtEndDtime")
    var evtEndDtime:String = "",
    /**
     * 시스템등록일시
     */
    @SerializedName("sysRegDtime")
    var sysRegDtime:String = "",
    /**
     * 시스템변경일시
     */
    @SerializedName("sysModDtime")
    var sysModDtime:String = "",
    /**
     * 이벤트상태코드
     */
    @SerializedName("evtStatCd")
    var evtStatCd:String = "",
    /**
     * 기한이 지난 일자
     */
    @SerializedName("diffDay")
    var diffDay:String = "",
    /**
     * 할인율(%)
     */
    @SerializedName("dscntRt")
    var dscntRt:String = "",
    /**
     * 이벤트종료일자
     */
    @SerializedName("evtEndDt")
    var evtEndDt:String = "",
    /**
     * 오픈예정일자(MM/DD)
     */
    @SerializedName("ancmDt")
    var ancmDt:String = "",
    /**
     * 오픈예정이미지
     */
    @SerializedName("appxFile")
    var appxFile: AppxFile = AppxFile()
){
    // True only when adltPrdYn is "Y" in either case, so "y" also counts, while an empty string,
    // "N" or any other value gives false.
    private val adultCheck: Boolean
        get() = if ("Y".equals(adltPrdYn, ignoreCase = true)) {
            true
        } else false

    // Passes the raw adltPrdYn string rather than the derived boolean, with empty strings for the
    // last two arguments.
    fun clickProduct(resources: Resources) {
        ProductNavigator.openProduct(resources, prdNo, prdOptNo, adltPrdYn, "", "")
    }

    // The Int returned is whatever AdultCheckUtil maps the boolean to.
    fun getAdultCode(): Int {
        return AdultCheckUtil.adultCode(adultCheck)
    }

    // dscntAmtGlbl can still be null when the key was absent, and the "$" prefix is added whatever
    // glblCrcCd holds.
    fun getDiscountPrice(): String {
        return "$" + PriceFormatter.format(dscntAmtGlbl)
    }

    fun getFinishDay(context: Context): String {
        // For example, "12/25" splits into "12" and "25", which fill the two placeholders of
        // home_deal_open_date. A value with no slash, including the empty default, gives one
        // element and an empty result. Parts after the second are ignored.
        val list = ancmDt.split("/")
        return if (list.size > 1) context.getString(
            StringRes.home_deal_open_date, list[0], list[1]
        ) else ""
    }

    // Formats saleAmtGlbl the same way as the discount price, then runs it through fromHtml with
    // flag 0 to return styled text.
    val normalPrice: Spanned?
        get() = PriceFormatter.fromHtml("$" + PriceFormatter.format(saleAmtGlbl), 0)

    // Returns target minus now in milliseconds. The target is parsed as yyyyMMddHHmm in the device
    // locale and the formatter's default time zone. A target one hour ahead gives about 3,600,000,
    // and a past one gives a negative value.
    fun time(data: String): Long {
        val simpleDateFormat =
            SimpleDateFormat("yyyyMMddHHmm", LocaleManager.getDeviceLocale())
        val date: Date
        val currentDate: Date
        // Starts at 0 so the catch path returns it; a 0 result therefore means either an
        // unparsable string or a target equal to now.
        var time: Long = 0
        try {
            date = simpleDateFormat.parse(data)
            currentDate =
                Calendar.getInstance(TimeZone.getDefault()).time
            time = date.time - currentDate.time
        } catch (ex: Exception) {
            // an unparsable date leaves the remaining time at 0
        }
        return time
    }

}
