/*
 * Holds one offer record as Gson fills it from JSON, and turns its code fields into display text.
 * getOfferVal is the main entry: it branches on ofrClfCd, then on ofrValSctCd, ofrTpCd and
 * ofrKndCd, and returns a title, subtitle or validity-term string for a requested slot. Term text
 * comes from getDayTerm, which goes through getTerm to date() or to a count-based resource string.
 * The explain, price and offerDownloadData properties derive other views of the same fields.
 * Nothing is cached: every call reads the current var values.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import android.content.Context
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Every constructor parameter defaults to an empty string, so Kotlin also generates a no-arg
 * constructor and a key missing from the JSON leaves that field empty. Code below compares these
 * fields against two-digit code strings, so an empty code matches no branch.
 */
data class CyvoZaList(
    @field:SerializedName("ofrNo") var ofrNo: String = "",
    //제목
    @field:SerializedName("ofrNm")
    var ofrNm: String = "",
    //할인율혹은 포인트
    @field:SerializedName("ofrVal")
    var ofrVal: String = "",
    //할인방법
    @field:SerializedName("ofrValSctCd")
    var ofrValSctCd: String = "",    //"01":%, "02":금액
    //혜택종류 ex) 임직원 할인봉, 적립금
    @field:SerializedName("ofrTpCd")
    var ofrTpCd: String = "",
    //혜택종류 ex) 임직원 할인봉, 적립금
    @field:SerializedName("ofrTpCdNm")
    var ofrTpCdNm: String = "",
    //혜택구분 ex) 할인정보, 회원등급
    @field:SerializedName("ofrClfCd")
    var ofrClfCd: String = "",    //"01":할인정보, 02:회원등급
    //혜택구분 ex) 할인정보, 회원등급
    @field:SerializedName("ofrClfCdNm")
    var ofrClfCdNm: String = "",
    //혜택대상 ex)브랜드번호, 카테고리번호
    @field:SerializedName("ofrTgtNo")
    var ofrTgtNo: String = "",
    //혜택종류상세 ex)임직원, 방문객
    @field:SerializedName("ofrKndCd")
    var ofrKndCd: String = "",

    @field:SerializedName("ofrGiveYn")
    var ofrGiveYn: String = "",    // Y:지급함, N:지급안함

    //쿠폰내역
    @field:SerializedName("ofrDesc")
    var ofrDesc: String = "",
    //최소구매금액구분
    @field:SerializedName("minBuyValSctCd")
    var minBuyValSctCd: String = "",
    //최소구매금액
    @field:SerializedName("minBuyVal")
    var minBuyVal: String = "",
    //최대할인금액
    @field:SerializedName("maxOfrVal")
    var maxOfrVal: String = "",
    //사용가능기간
    @field:SerializedName("useTerm")
    var useTerm: String = "",
    //사용시작일
    @field:SerializedName("usePsbStrtDt")
    var usePsbStrtDt: String = "",//"yyyy-MM-dd HH:mm:ss"
    //사용종료일
    @field:SerializedName("usePsbEndDt")
    var usePsbEndDt: String = "",
    //사용일시기준-값
    @field:SerializedName("useExdtStdVal")
    var useExdtStdVal: String = "",
    //사용일시기준-구분코드: 01-발급일자, 02-발급시간, 03-발급월간, 04-회차
    @field:SerializedName("useExdtStdCd")
    var useExdtStdCd: String = "",
    //사용기간 구분: 01-사용가능기간, 02-사용일시기준
    @field:SerializedName("useTermLmtCd")
    var useTermLmtCd: String = "",

    //임직원 할인쿠폰을 위해 필요한 파라미터
    @field:SerializedName("evtFvrNo")
    var evtFvrNo: String = "",

    @field:SerializedName("issuStrtDtime")
    var issuStrtDtime: String = "",
    @field:SerializedName("issuEndDtime")
    var issuEndDtime: String = "",
    @field:SerializedName("useYn")
    var useYn: String = "",

    //브랜드쿠폰 관련 브랜드명
    @field:SerializedName("brndNm")
    var brndNm: String = "",

    //브랜드쿠폰 관련 카테고리명
    @field:SerializedName("cateNm")
    var cateNm: String = "",

    //특정결제쿠폰 : 결제수단 명
    @field:SerializedName("payKndCdNm")
    var payKndCdNm: String = "",

    //특정결제쿠폰 : 카드회사 명
    @field:SerializedName("cardcoCdNm")
    var cardcoCdNm: String = "",

    //임직원 할인쿠폰을 위해 필요한 파라미터
    @field:SerializedName("algnEntrNm") var algnEntrNm: String = "",

    @field:SerializedName("ofrDownPsbYn")
    var ofrDownPsbYn: String = "",


    ) {

    // These are instance properties declared in the class body, so they are not part of equals,
    // hashCode or copy. Callers pass 0, 1 or 2 to getOfferVal to choose the title, subtitle or
    // term slot.
    val TITLE = 0
    val SUB = 1
    val TERM = 2

    // Each branch returns as soon as a code combination and the type match. Any type other than 0,
    // 1 or 2, and any unlisted ofrClfCd, ofrTpCd or ofrKndCd combination, ends at the final
    // empty-string return. For example, ofrClfCd "01" with ofrValSctCd "02" and type SUB returns
    // only the minimum-purchase line.
    fun getOfferVal(type: Int, context: Context): String {

        when (ofrClfCd) {
            "01" -> {

                if (ofrValSctCd == "01") { // 특정상품 (%)

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        // The resource string receives the minimum-purchase text already built by
                        // getMinBuy, plus maxOfrVal exactly as stored.
                        return context.getString(
                            ResourceIds3.offer_percent_max_discount,
                            getMinBuy(context),
                            maxOfrVal
                        )
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }

                } else { // 일시금액할인

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return getMinBuy(context)

                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
            }

            "02" -> { // 회원등급

                // These checks are separate ifs rather than an else chain. A block whose ofrTpCd
                // matches but whose type is not 0, 1 or 2 falls through the later checks, which
                // cannot match, and reaches the final empty return. For ofrTpCd "01" and "02",
                // whether ofrKndCd equals "11" decides if the subtitle is empty or shows the
                // minimum purchase.
                if (ofrTpCd == "01" && ofrKndCd != "11") { // 배송비

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return ""
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "01" && ofrKndCd == "11") { // 배송비

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return getMinBuy(context)
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "02" && ofrKndCd != "11") { // 무료주차

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return ""

                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "02" && ofrKndCd == "11") { // 무료주차

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return getMinBuy(context)

                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "03") { // 무료반품
                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return context.getString(ResourceIds3.offer_free_return)
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }

                if (ofrTpCd == "04") { // 기프트VIP
                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        // An empty minBuyVal is replaced by "0" here, the same way getMinBuy does
                        // it.
                        return context.getString(ResourceIds3.offer_gift_vip_min_buy, (if (minBuyVal.length == 0) "0" else minBuyVal))
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "07") { // 카테고리
                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return cateNm
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "08") { // 브랜드
                    if (type == TITLE) {
                        // For ofrTpCd "08" and "09", the title is brndNm instead of ofrTpCdNm.
                        return brndNm
                    } else if (type == SUB) {
                        return getMinBuy(context)
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "09") { // 플라자
                    if (type == TITLE) {
                        return brndNm
                    } else if (type == SUB) {
                        return context.getString(ResourceIds3.offer_plaza_min_buy, minBuyVal)
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }
                if (ofrTpCd == "10") { // 특정카드

                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        // cardcoCdNm is preferred over payKndCdNm. Whichever name is present goes
                        // on its own line above the minimum-purchase text. If both are empty, only
                        // the minimum-purchase text is returned.
                        if (!cardcoCdNm.isEmpty()) {
                            return cardcoCdNm + "\n" + context.getString(ResourceIds3.offer_card_min_buy, minBuyVal)
                        } else if (!payKndCdNm.isEmpty()) {
                            return payKndCdNm + "\n" + context.getString(ResourceIds3.offer_card_min_buy, minBuyVal)
                        } else {
                            return context.getString(ResourceIds3.offer_card_min_buy, minBuyVal)
                        }

                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }

                // The two ofrTpCd "11" blocks split on whether ofrKndCd is "23". Only the "23"
                // case adds the minimum-purchase text after algnEntrNm, with no separator.
                if (ofrTpCd == "11" && ofrKndCd == "23") {  //배송방문객할인쿠폰
                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return "${algnEntrNm}${getMinBuy(context)}"
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }

                }
                if (ofrTpCd == "11" && ofrKndCd != "23") {  //배송임직원할인쿠폰
                    if (type == TITLE) {
                        return ofrTpCdNm
                    } else if (type == SUB) {
                        return "${algnEntrNm}"
                    } else if (type == TERM) {
                        return getDayTerm(context)
                    }
                }


            }

            "03" -> {   // L.point
                // The else branch catches TERM here, so an ofrClfCd "03" offer never has term
                // text.
                when (type) {
                    TITLE -> {
                        return "L.POINT"
                    }
                    SUB -> {
                        return ofrVal + " " + context.getString(ResourceIds3.offer_lpoint_unit)
                    }
                    else -> {
                        return ""
                    }
                }
            }

            "04" -> {   // 캔디
                // This when has no else. A type other than TITLE, SUB or TERM falls out of it and
                // reaches the final empty return, and the "07" block below works the same way.
                when (type) {
                    TITLE -> {
                        return "CANDY"
                    }
                    SUB -> {
                        return ofrVal + " " + context.getString(ResourceIds3.offer_candy_unit)
                    }
                    TERM -> {
                        return getDayTerm(context)
                    }
                }
            }

            "07" -> {   // LDF PAY
                when (type) {
                    TITLE -> {
                        return "LDF PAY"
                    }
                    SUB -> {
                        // ofrVal is parsed with toInt before formatting, so the stored value must
                        // be a plain integer string.
                        return formattedNumber(ofrVal.toInt()) + " " + context.getString(ResourceIds3.offer_ldf_pay_unit)
                    }
                    TERM -> {
                        return getDayTerm(context)
                    }
                }
            }
        }

        return ""
    }

    // Groups digits with US separators, so 1234567 becomes "1,234,567". It then adds "WON" for
    // English or Japan devices, or "韩元" for China or Taiwan devices, as a suffix. In every other
    // case it puts the currency symbol that Currency reports for Locale.KOREA in front.
    private fun formattedNumber(number: Int): String {
        var priceText = NumberFormat.getNumberInstance(Locale.US).format(number)
        priceText = when {
            LotteApplication.deviceType.isEnglish || LotteApplication.deviceType.isJapan -> priceText + "WON"
            LotteApplication.deviceType.isChina || LotteApplication.deviceType.isTaiwan -> priceText + "韩元"
            else -> "${Currency.getInstance(Locale.KOREA).symbol}$priceText"
        }
        return priceText
    }

    /**
     *  "yyyy-MM-dd HH:mm ~ yyyy-MM-dd HH:mm", 종일(00:00 ~ 23:59)이면 시간 생략
     */
    fun date(start: String, end: String): String {
        // Both inputs must match "yyyy-MM-dd HH:mm:ss". New formatters are made on each call,
        // using the default locale and time zone. Any exception, including a parse failure,
        // switches to the raw-string fallback in the catch block.
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val timeFormat = SimpleDateFormat("HH:mm")
            var formatted = ""

            val strDate = getAllDateParse(start)
            val endDate = getAllDateParse(end)

            val startDate = dateFormat.format(strDate)
            val finishDate = dateFormat.format(endDate)
            val strTime = timeFormat.format(strDate)
            val endTime = timeFormat.format(endDate)

            // On the same day, 10:00:00 to 18:00:00 gives "day 10:00 ~ 18:00", and 00:00 to 23:59
            // gives just the day. On different days, the times are dropped only when the start is
            // 00:00 and the end is 23:59. Otherwise both times are kept.
            if (startDate == finishDate) {
                formatted =
                    if (strTime != "00:00" || endTime != "23:59") startDate + " " + strTime + " ~ " + endTime else startDate
            } else if ((strTime == "00:00" && endTime == "23:59")) {
                formatted = startDate + " ~ " + finishDate
            } else {
                formatted = startDate + " " + strTime + " ~ " + finishDate + " " + endTime
            }

            return formatted
        } catch (e: Exception) {
            // The fallback joins the unparsed strings as "start ~ end" when both are non-empty,
            // returns start alone when only start is set, and returns an empty string when start
            // is empty.
            var dateStr = ""

            if (start.isNotEmpty() && end.isNotEmpty())
                dateStr = start + " ~ " + end
            else {
                if (start.isNotEmpty())
                    dateStr = start
            }

            return dateStr
        }
    }

    @Throws(ParseException::class)
    private fun getAllDateParse(dateStr: String): Date {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr)
    }

    // useTermLmtCd "01" selects the date-range form and "02" selects the count form. Any other
    // value gives an empty term.
    private fun getDayTerm(context: Context): String {
        var term = ""
        if (useTermLmtCd == "01") {
            term = getTerm(0, context)
        } else if (useTermLmtCd == "02") {
            term = getTerm(1, context)
        }
        return term

    }

    private fun getTerm(type: Int, context: Context): String {
        var term = ""
        // An empty useExdtStdVal counts as 0. Any other value must parse as an integer, because
        // this conversion runs before the type is checked, even for the date-range path.
        val value = if (useExdtStdVal.isEmpty()) 0 else useExdtStdVal.toInt()

        if (type == 0) { //useTermLmtCd == "01"

            term = date(usePsbStrtDt, usePsbEndDt)

        } else if (type == 1) { //useTermLmtCd == "02"

            when (useExdtStdCd) {
                "01" -> {
                    // The one-day string is chosen by comparing the raw text with "1", so a value
                    // such as "01" still uses the days format with the parsed number.
                    term = if (useExdtStdVal == "1") context.getString(ResourceIds3.offer_term_one_day) else context.getString(
                        ResourceIds3.offer_term_days,
                        value
                    )
                }
                "02" -> {
                    term = context.getString(ResourceIds3.offer_term_hours, value)
                }
                "03" -> {
                    // The month count and a day figure of value times 30 are both passed in, so a
                    // value of 2 gives 2 and 60.
                    term = context.getString(ResourceIds3.offer_term_months, value, value * 30)
                }
                "04" -> {
                    term = context.getString(ResourceIds3.offer_term_rounds, value)
                }
            }
        }
        return term
    }

    val useYnGiven: Boolean
        get() = useYn == "Y"

    val offerGivenYn: Boolean
        get() = ofrGiveYn == "Y"

    // This joins the raw start and end strings with no parsing, unlike the formatted output of
    // date().
    val useDate: String
        get() = "$usePsbStrtDt ~ $usePsbEndDt"

    // Labels the offer by ofrClfCd alone. For "02", the label is ofrTpCdNm only when the current
    // app language is Korean, and "POINT" otherwise. Unlisted codes give an empty string.
    val explain: String
        get() {
            when (ofrClfCd) {
                "01" -> {
                    return "COUPON"
                }

                "02" -> {
                    return if (LotteApplication.currentLanguage.isKorea) ofrTpCdNm else "POINT"
                }
                "03" -> {
                    return "L.POINT"
                }
                "04" -> {
                    return "CANDY"
                }
                "07" -> {
                    return "LDF PAY"
                }
            }
            return ""
        }

    val price: String
        get() {
            when (ofrClfCd) {
                "01" -> {
                    if (ofrValSctCd == "01") {
                        return TextFormatUtils.formatDiscount(ofrVal)
                    } else {
                        // "$$ofrVal" is a literal dollar sign followed by the value, so "5000"
                        // becomes "$5000".
                        return "$$ofrVal"
                    }
                }
                "02" -> {
                    return "$$ofrVal"
                }
                "03" -> {
                    return "${ofrVal}P"
                }
                "04" -> {
                    return ofrVal
                }
                "07" -> {
                    // This goes through the same integer parse and locale-specific suffix or
                    // prefix as the LDF PAY subtitle.
                    return formattedNumber(ofrVal.toInt())
                }
            }
            return ""
        }

    // Shared minimum-purchase text. An empty minBuyVal is shown as "0", so the format always
    // receives a value.
    private fun getMinBuy(context: Context): String {
        return context.getString(ResourceIds3.offer_min_buy, if (minBuyVal.isEmpty()) "0" else minBuyVal)
    }


    // A new request body is built on every read, copying only ofrNo and evtFvrNo from this record.
    val offerDownloadData: CyvoZaDownPostApiBody
        get() {
            val offerDownload = CyvoZaDownPostApiBody()
            offerDownload.ofrNo = ofrNo
            offerDownload.evtFvrNo = evtFvrNo
            return offerDownload
        }

}
