/*
 * Holds one product record read by Gson from the JSON keys named on each field, and turns its raw
 * text fields into display values. getPriceData is the main path: it parses the sale and discount
 * amounts, picks one according to dscntPrcExpWyCdValue, the stored discount rate and the login
 * flag, and returns a two-slot price array. The other members check yes/no flags, the discount
 * rate, stock state and brand name from the same fields. There is no shared mutable state beyond
 * the constructor properties, so the members can be read in any order.
 */
package com.renlavel.lottedutyfree.main.home.data

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import androidx.core.text.HtmlCompat
import app.config.LocaleManager
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Each field is read from the JSON key named in its SerializedName. Every field defaults to "" except
 * dscntPrcExpWyCdValue, which has no default and may be null. Prices and rates are kept as text
 * and parsed on each read.
 */
class NewBrndPrd(
    @field:SerializedName("prdNo")            var prdNo: String                      /*상품번호*/                               = "" ,
    @field:SerializedName("prdOptNo")         var prdOptNo: String                   /*상품옵션번호*/                           = "" ,
    @field:SerializedName("cmpsPrdNm")                     var cmpsPrdNm: String              /*구성상품명*/                             = "" ,
    @field:SerializedName("langCd")                        var langCd: String                 /*언어코드*/                               = "" ,
    @field:SerializedName("brndNo")                        var brndNo: String                 /*브랜드번호*/                             = "" ,
    @field:SerializedName("brndNm")                        var brndNm: String                 /*브랜드명*/                               = "" ,
    @field:SerializedName("brndNmGlbl")                    var brndNmGlbl: String             /*[글로벌용] 브랜드명*/                    = "" ,
    @field:SerializedName("adltPrdYn")                     var adltPrdYn: String              /*성인상품여부*/                          = "" ,
    @field:SerializedName("mastYn")                        var mastYn: String                 /*대표여부*/                               = "" ,
    @field:SerializedName("prdTpSctCd")                    var prdTpSctCd: String             /*상품유형구분코드*/                       = "" ,
    @field:SerializedName("cntryCd")                       var cntryCd: String                /*국가코드*/                               = "" ,
    @field:SerializedName("erpPrdNo")                      var erpPrdNo: String               /*ERP상품번호*/                            = "" ,
    @field:SerializedName("stockYyyy")                     var stockYyyy: String              /*출고년도*/                               = "" ,
    @field:SerializedName("saleUntPrc")                    var saleUntPrc: String               /*판매단가*/                               = "" ,

    @field:SerializedName("dscntRt")                       var dscntRt: String                  /*할인율*/                                 = "" ,
    @field:SerializedName("dscntAmt")                      var dscntAmt: String               /*할인금액*/                               = "" ,
    @field:SerializedName("srpCrcCd")                      var srpCrcCd: String               /*SRP통화코드*/                            = "" ,

    @field:SerializedName("imgSeq")                        var imgSeq: String                 /*이미지순번*/                             = "" ,
    @field:SerializedName("mastImgYn")                     var mastImgYn: String              /*대표이미지여부*/                         = "" ,
    @field:SerializedName("expTrn")                        var expTrn: String                 /*노출순번*/                               = "" ,
    @field:SerializedName("imgExpSctCd")                   var imgExpSctCd: String            /*이미지노출구분코드*/                     = "" ,

    @field:SerializedName("prdImgFilePathNm")              var prdImgFilePathNm: String       /*상품이미지파일경로*/                     = "" ,
    @field:SerializedName("prdImgNm")                      var prdImgNm: String               /*상품이미지명*/                           = "" ,

    @field:SerializedName("minBuyQty")                     var minBuyQty: String              /*최소구매수량*/                           = "" ,
    @field:SerializedName("soYn")                          var soYn: String                   /*품절여부*/                               = "" ,
    @field:SerializedName("rwhsgNtcYn")                    var rwhsgNtcYn: String             /*입고통보여부*/                           = "" ,
    @field:SerializedName("bf7ddshpUseYn")                 var bf7ddshpUseYn: String          /*7일전 배송사용여부*/                     = "" ,
    @field:SerializedName("jjgYn")                         var jjgYn: String                  /*묶음구성*/                               = "" ,
    @field:SerializedName("pdgoYn")                        var pdgoYn: String                 /*특산품 여부*/                            = "" ,
    @field:SerializedName("oflExclsvPrdYn")                var oflExclsvPrdYn: String         /*매장전용상품여부*/                          = "" ,
    @field:SerializedName("dispShopLrclNo")                var dispShopLrclNo: String         /*전시매장대분류번호*/                     = "" ,
    @field:SerializedName("aclPrdYn")                      var aclPrdYn: String               /*주류상품여부*/                           = "" ,
    @field:SerializedName("dscntPrcExpWyCd")      private val dscntPrcExpWyCdValue: String?       /*할인가표시 방식코드
                                                                                            01: 할인가만 표시
                                                                                            02: 판매단가만 표시
                                                                                            03: 소비자(회원) 할인가만 표시*/ ,

    @field:SerializedName("saleUntPrcGlbl")               var saleUntPrcGlbl: String          /*상품판매단가(글로벌)*/                  = "" ,
    @field:SerializedName("dscntAmtGlbl")                 var dscntAmtGlbl: String            /*할인금액(글로벌)*/                      = ""  ,
    @field:SerializedName("colorLensPrdYn")               var colorLensPrdYn: String = ""
) {
    val isColorLensPrd: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    // Passes prdNo, prdOptNo and adltPrdYn to CartUtils.addToCartFromDetail with two empty strings
    // in the last two slots. Nothing is validated here, so a record with default empty numbers is
    // forwarded as is.
    fun clickProduct(resources: Resources) {
        CartUtils.addToCartFromDetail(resources ,prdNo ,prdOptNo ,adltPrdYn ,"" ,"" )
    }

    // Calling toString on the Spanned from StringUtils.htmlToSpannedDefault keeps only the
    // characters, so any span styling is lost. The result is recomputed on every read.
    val prdNm: String
        get() = StringUtils.htmlToSpannedDefault(cmpsPrdNm).toString()

    var isWish: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }
        set(value) {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val optionList: PrdChocOpt?
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    fun getOptionColorList(context: Context): ArrayList<ItemOptionSelectedApiBody>? {
        throw NotImplementedError("An operation is not implemented: " +
                "Not yet implemented")
    }

    fun getOptionTypeList(context: Context): List<ItemOptionSelectedApiBody>? {
        throw NotImplementedError("An operation is not implemented: " +
                "Not yet implemented")
    }

    // Only "Y", in any case, counts as adult; the default "" and any other value give false.
    // adultCode builds on this value.
    val adultCheck: Boolean
        get() = "Y".equals(adltPrdYn, ignoreCase = true)

    // Returns an array of two strings. Slot 0 is "$" plus the formatted amount, either saleUntPrc
    // or dscntAmt. Slot 1 is the matching global-currency text, or "" when both the current
    // language and the device type are English. Both amount fields are parsed with the BigDecimal
    // constructor before any branch runs. Text that is empty or not numeric, such as the default
    // "", throws NumberFormatException even when that amount would not be shown.
    fun getPriceData(context: Context): Array<String> {
        // The login state is read once, at call time. It only matters for display code "03".
        val isLogin: Boolean = LotteApplication.getInstance().isLoggedInFlag()
        var discRate = dscntRt
        // A rate that parses below zero is replaced with "0", so a negative rate takes the
        // no-discount branches below.
        if (discRate == null || StringUtils.parseIntSafe(discRate) < 0) {
            discRate = "0"
        }
        val priceTx: String = TextFormatUtils.formatAmount(BigDecimal(saleUntPrc))
        // An empty or null global price is formatted as zero and not parsed, so only the local
        // amounts can throw on "". A non-empty global value that is not numeric still throws.
        var priceUsd: String? = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
            ?: BigDecimal.valueOf(0))
        // This blanks only the second slot. For example, with an English language and an English
        // device, the result is ["$1,200", ""] instead of a pair with a currency string.
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            priceUsd = ""
        }
        val dscCntPriceTx: String = TextFormatUtils.formatAmount(BigDecimal(dscntAmt))
        var dscCntPriceUsd: String? = TextFormatUtils.formatCurrency(context, dscntAmtGlbl?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
            ?: BigDecimal.valueOf(0))
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            dscCntPriceUsd = ""
        }
        // Both slots start empty, and every branch of the when below assigns both slots.
        val result = arrayOf("", "")
        result[0] = ""
        result[1] = ""
        // Branches on the display code documented on the constructor field. A null code or any
        // code other than "01", "02" and "03" falls to the else branch and shows the sale price.
        when (dscntPrcExpWyCdValue) {
            "01" ->  // 할인가만 노출
                if (!discRate.equals("0", ignoreCase = true)) {
                    // The rate is compared as text, so only the exact string "0" means no
                    // discount. For example, "15" shows dscntAmt, while "0.0" or "00" also shows
                    // dscntAmt, because those strings are not "0".
                    result[0] = "$$dscCntPriceTx"
                    result[1] = dscCntPriceUsd!!
                } else {
                    result[0] = "$$priceTx"
                    result[1] = priceUsd!!
                }

            "02" ->  // 판매단가만 노출
            {
                result[0] = "$$priceTx"
                result[1] = priceUsd!!
            }

            "03" ->  // 회원(할인가) / 비회원(판매단가) 노출
                if (isLogin) {
                    if (!discRate.equals("0", ignoreCase = true)) {
                        result[0] = "$$dscCntPriceTx"
                        result[1] = dscCntPriceUsd!!
                    } else {
                        result[0] = "$$priceTx"
                        result[1] = priceUsd!!
                    }
                } else {
                    result[0] = "$$priceTx"
                    result[1] = priceUsd!!
                }
            else -> {
                result[0] = "$$priceTx"
                result[1] = priceUsd!!
            }
        }
        return result
    }

    // Gives the same "$"-prefixed sale price as normalPrice, but as plain text with no strike
    // styling. It throws on non-numeric saleUntPrc.
    val normalPriceNoneStrike: String
        get() = "$" + TextFormatUtils.formatAmount(BigDecimal(saleUntPrc))

    val discountVisibility: Boolean
        get() {
            // Parses the rate as a float, so "12.5" gives true and "0" gives false. Non-empty text
            // that is not a number throws NumberFormatException rather than returning false.
            return if (!TextUtils.isEmpty(dscntRt)) dscntRt.toFloat() > 0 else false
        }

    fun getDiscountRate(context: Context): Spanned {
        var discRate = dscntRt
        // On tablet UI the rate is shown as (100 − rate) / 10. For example, "30" becomes (100 −
        // 30) / 10 = 7.0, which is shown as "7.0". If dscntRt cannot be parsed, the exception is
        // swallowed and an empty string is passed to the format.
        if (LocaleManager.isTabletUi()) {
            // 할인율을 (100 - 할인율) / 10 형태로 표시
            discRate = ""
            try {
                discRate = "" + (100.toFloat() - dscntRt.toFloat()) / 10
            } catch (e: Exception) {
            }
        }
        // The formatted string resource is parsed as HTML in legacy mode, so markup in the
        // resource becomes spans in the returned text.
        val discountData: String = context.resources.getString(ResourceIds3.discountRateFormat, discRate)
        return HtmlCompat.fromHtml(discountData, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Starts from the global brand name. Only a prdTpSctCd equal to "02" (exact case) replaces it
    // with the packageBrandName string resource.
    fun getBrandName(context: Context): String {
        var brandName = brndNmGlbl
        if (!TextUtils.isEmpty(prdTpSctCd)) {
            if ("02" == prdTpSctCd) {
                brandName = context.resources.getString(ResourceIds3.packageBrandName)
            }
        }
        return brandName
    }

    fun getGaTagSale(sale: Boolean): String {
        throw NotImplementedError("An operation is not implemented: " +
                "Not yet implemented")
    }

    val itemPosition: Int
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val recommendText: List<String>
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val isPageChovrYn: Boolean
        get() {
            throw NotImplementedError(
                "An operation is not implemented: " +
                        "Not yet implemented"
            )
        }

    // Accepts "02" or "04" in any case. getBrandName checks "02" case-sensitively, so the two can
    // disagree on a lowercase or mixed-case value.
    val isPrdPackageOrNecktie: Boolean
        get() {
            return "02".equals(prdTpSctCd, ignoreCase = true) || "04".equals(
                prdTpSctCd,
                ignoreCase = true
            )
        }

    // Throws NumberFormatException when dscntAmt is empty or not numeric. The price is not checked
    // against the rate or the display code.
    val dscntPrice: String
        get() = "$" + TextFormatUtils.formatAmount(BigDecimal(dscntAmt))

    // Same text as normalPriceNoneStrike, wrapped by TextFormatUtils.strikeThrough with a second
    // argument of 0.
    val normalPrice: Spanned
        get() {
            val salePriceTx: String = TextFormatUtils.formatAmount(BigDecimal(saleUntPrc))
            return TextFormatUtils.strikeThrough("$$salePriceTx", 0)
        }

    val flagData: List<Pair<String, String>>
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    // Only "Y", in any case, marks the product as alcohol; the default "" gives false.
    val isAclPrd: Boolean
        get() = aclPrdYn.equals("Y", ignoreCase = true)

    val isOfflineExclsvPrdYn: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val lnbNm: String
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    // Derived from adultCheck, so it changes with adltPrdYn and is recomputed on each read.
    val adultCode: Int
        get() = AlcoholUtil.getAdultCertCode(adultCheck)

    val rating: Int
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val reviewCount: String
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val isShowDiscount: Boolean
        get()
        {
            // Empty text or decimal text such as "12.5" gives false.
            // By contrast, discountVisibility returns false for "" and accepts decimals.
            return if ((dscntRt.toIntOrNull() ?: 0) > 0)
            {
                true
            } else false
        }

    val adultPrdYnVal: String
        get() {
            return adltPrdYn
        }

    val dscnt: String
        get() {
            return dscntRt
        }

    // Exposes the nullable constructor field as non-null text, with a missing code read as "".
    // getPriceData reads the raw field instead, where null takes the else branch.
    val dscntPrcExpWyCd: String
        get() {
            return dscntPrcExpWyCdValue ?: ""
        }

    // Returns brndNmGlbl, the brand name field, with no "02" override. This can differ from
    // getBrandName for the same record.
    val productName: String
        get() {
            return brndNmGlbl
        }

    // Returns the same value as the prdNo property. The JvmName annotation fixes the JVM method
    // name to prdNo.
    @JvmName("prdNo")
    fun prdNo(): String {
        return prdNo
    }

    @JvmName("prdOptNo")
    fun prdOptNo(): String {
        return prdOptNo
    }

    // Joins the two fields with no separator in between. The path field must already end with one
    // to form a usable path, and two empty defaults give "".
    val imageUrl: String
        get() = prdImgFilePathNm + prdImgNm

    private val isPreOrder: Boolean
        get() = if ("Y".equals(bf7ddshpUseYn, ignoreCase = true)
            && Prd.isGeneralPrd(prdTpSctCd) && StringUtils.parseIntSafe(minBuyQty) >= 1
        ) {
            true
        } else false

    val ospcStockGrpNo: String
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val cartButtonType: Int
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    // In stock returns false first. Otherwise, a bf7ddshpUseYn of "Y" also gives false. For
    // example, soYn "Y" with bf7ddshpUseYn "N" gives true, while soYn "" with bf7ddshpUseYn "Y"
    // gives false.
    val soldOutCheckNew: Boolean
        get() {
            if (stockCheck) {
                return false
            }
            return if ("Y".equals(bf7ddshpUseYn, ignoreCase = true)) {
                false
            } else true
        }

    // Only "N", in any case, counts as in stock. The default "" or any other value is treated as
    // not in stock by soldOutCheckNew.
    val stockCheck: Boolean
        get() = "N".equals(soYn, ignoreCase = true)

    val soldOutCheck: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }
    val restockCheck: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val gaTag: String
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    var functionDim: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }
        set(value) {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    val soldOutCartButtonType: Boolean
        get() {
            throw NotImplementedError("An operation is not implemented: " +
                    "Not yet implemented")
        }

    fun getprdTpFlag(): PrdTpFlg {
        throw NotImplementedError("An operation is not implemented: " +
                "Not yet implemented")
    }
}
