/*
 * Wraps a product record parsed from JSON as a ProductItem2 and turns its raw string flags and
 * amounts into what a product list needs: yes/no checks, formatted prices, a brand label and a
 * navigation action. Most checks compare the Y/N strings case-insensitively. The price getters
 * build a BigDecimal from saleUntPrc, dscntAmt and the Glbl amounts, so those fields must hold
 * numeric text when read, because BigDecimal rejects anything else. getPriceData combines the
 * discount rate, the discount display code and the login state to choose between the regular and
 * the discounted price pair. The computed properties keep no state of their own and recompute from
 * the current field values on each read.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import androidx.core.text.HtmlCompat
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.renlavel.lottedutyfree.common.util.StringUtils
import java.math.BigDecimal
import java.util.ArrayList
import navigation.ProductNavigator
import com.google.gson.annotations.SerializedName

/**
 * Product item mapped from JSON by field name. Every field except dscntPrcExpWyCdRaw defaults to
 * "", so a missing key reads as an empty string. dscntPrcExpWyCdRaw defaults to null and may be
 * null.
 */
class NewBrndPrd(
        @SerializedName("prdNo") override var prdNo: String = "",
        @SerializedName("prdOptNo") override var prdOptNo: String = "",
        @SerializedName("cmpsPrdNm") var cmpsPrdNm: String = "",
        @SerializedName("langCd") var langCd: String = "",
        @SerializedName("brndNo") var brndNo: String = "",
        @SerializedName("brndNm") var brndNm: String = "", // 브랜드명
        @SerializedName("brndNmGlbl") var brndNmGlbl: String = "",
        @SerializedName("adltPrdYn") var adltPrdYn: String = "",
        @SerializedName("mastYn") var mastYn: String = "",
        @SerializedName("prdTpSctCd") var prdTpSctCd: String = "",
        @SerializedName("cntryCd") var cntryCd: String = "",
        @SerializedName("erpPrdNo") var erpPrdNo: String = "",
        @SerializedName("stockYyyy") var stockYyyy: String = "",
        @SerializedName("saleUntPrc") var saleUntPrc: String = "", // 상품 가격
        @SerializedName("dscntRt") var dscntRt: String = "", //할인율
        @SerializedName("dscntAmt") var dscntAmt: String = "", // 할인가격
        @SerializedName("srpCrcCd") var srpCrcCd: String = "", // 상품 금액 화폐코드
        @SerializedName("imgSeq") var imgSeq: String = "",
        @SerializedName("mastImgYn") var mastImgYn: String = "",
        @SerializedName("expTrn") var expTrn: String = "",
        @SerializedName("imgExpSctCd") var imgExpSctCd: String = "",
        @SerializedName("prdImgFilePathNm") var prdImgFilePathNm: String = "", // 상품 이미지 주소 경로
        @SerializedName("prdImgNm") var prdImgNm: String = "",
        @SerializedName("minBuyQty") var minBuyQty: String = "",
        @SerializedName("soYn") var soYn: String = "", // 재고 여부
        @SerializedName("rwhsgNtcYn") var rwhsgNtcYn: String = "", // 재입고 시 알림 받기 사용 여부
        @SerializedName("bf7ddshpUseYn") var bf7ddshpUseYn: String = "",
        @SerializedName("jjgYn") var jjgYn: String = "",
        @SerializedName("pdgoYn") var pdgoYn: String = "",
        @SerializedName("oflExclsvPrdYn") var oflExclsvPrdYn: String = "", // 오프라인 전용 상품 여부
        @SerializedName("dispShopLrclNo") var dispShopLrclNo: String = "",
        @SerializedName("aclPrdYn") var aclPrdYn: String = "",
        @SerializedName("dscntPrcExpWyCd") private var dscntPrcExpWyCdRaw: String? = null,
        @SerializedName("saleUntPrcGlbl") var saleUntPrcGlbl: String = "", // 원가
        @SerializedName("dscntAmtGlbl") var dscntAmtGlbl: String = "", // 원가 할인가
        @SerializedName("colorLensPrdYn") var colorLensPrdYn: String = ""
    ) : ProductItem2 {
    // Opens the product detail screen with this item's number, option number and adult flag, and
    // passes empty strings for the last two arguments.
    override fun clickProduct(res: Resources) {
        ProductNavigator.openProductDetail(res, prdNo, prdOptNo, adltPrdYn, "", "")
    }

    // True only when adltPrdYn is Y in any case, so an empty or other value counts as not adult.
    val adultCheck: Boolean
        get() = "Y".equals(adltPrdYn, ignoreCase = true)

    val soldOutCheck: Boolean
        get() = TODO("Not yet implemented")

    // True when soYn is N in any case, so an empty soYn reads as false.
    val stockCheck: Boolean
        get() = "N".equals(soYn, ignoreCase = true)

    // Converts the boolean adult check into the integer code that AdultCheckUtil assigns to it.
    override val adultCode: Int
        get() = AdultCheckUtil.toAdultCode(adultCheck)

    override val soldOutCartButtonType: Boolean
        get() = TODO("Not yet implemented")

    // A soYn of N returns false first. Otherwise the item counts as sold out unless bf7ddshpUseYn
    // is Y. For example, soYn Y with bf7ddshpUseYn N gives true, and soYn Y with bf7ddshpUseYn Y
    // gives false.
    override val soldOutCheckNew: Boolean
        get() {
            if (stockCheck) {
                return false
            }

            return !"Y".equals(bf7ddshpUseYn, ignoreCase = true)
        }

    // Prefixes the formatted saleUntPrc with a dollar sign and wraps it in a strike-through span
    // for display beside a discounted price.
    override val normalPrice: Spanned
        get() = PriceFormatter.strikedString("$" + PriceFormatter.formatPrice(BigDecimal(saleUntPrc)), 0)

    // The discounted amount from dscntAmt with a dollar prefix and no strike-through.
    val dscntPrice: String
        get() = "$" + PriceFormatter.formatPrice(BigDecimal(dscntAmt))

    // Type code 02 shows the shared package brand string from resources. Any other code, including
    // an empty one, returns brndNmGlbl.
    override fun getBrandName(context: Context): String {
        return if (!TextUtils.isEmpty(prdTpSctCd) && "02" == prdTpSctCd) {
            context.resources.getString(StringRes.package_brand_name)
        } else {
            brndNmGlbl
        }
    }

    fun getDiscountRate(context: Context): Spanned {
        var data = dscntRt
        if (LocaleManager.isZhGroup()) {
            // Chinese locales show the remaining price in tenths instead of a percentage
            var percent = ""
            try {
                // Converts the percentage into tenths of the remaining price: a rate of 30 gives
                // (100 - 30) / 10 = 7.0. If dscntRt does not parse, the exception is swallowed and
                // the format receives an empty string.
                percent = "" + (100 - data.toFloat()) / 10
            } catch (e: Exception) {
            }
            data = percent
        }
        // The formatted resource string is parsed as HTML in legacy mode, so markup in
        // discount_rate_format renders as styled text.
        return HtmlCompat.fromHtml(context.resources.getString(StringRes.discount_rate_format, data), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // True only when bf7ddshpUseYn is Y, Prd.isGeneralPrd accepts the type code, and minBuyQty
    // converts to at least 1.
    private val isPreOrder: Boolean
        get() = "Y".equals(bf7ddshpUseYn, ignoreCase = true) && Prd.isGeneralPrd(prdTpSctCd) && StringUtils.toInt(minBuyQty) >= 1

    // Returns two strings. Index 0 is the dollar-prefixed price. Index 1 is the matching
    // global-currency price, blanked when both the app language and the device type are English.
    override fun getPriceData(context: Context): Array<String?> {
        val loginCheck = LotteApplication.getInstance().isLoggedIn()
        // A null rate, or one that StringUtils.toInt reads as negative, becomes "0", so the
        // branches below only compare against the string "0".
        var dscntStr = dscnt
        if (dscntStr == null || StringUtils.toInt(dscntStr) < 0) {
            dscntStr = "0"
        }
        // Despite its name, discount holds the formatted regular price from saleUntPrc, while
        // discountRate below holds the formatted discounted amount from dscntAmt.
        val discount = PriceFormatter.formatPrice(BigDecimal(saleUntPrc))
        val discountPriceGlbl = PriceFormatter.formatGlobalPrice(context, if (saleUntPrcGlbl != null) BigDecimal(saleUntPrcGlbl) else BigDecimal.valueOf(0))
        // The global price is blanked for the English site with USD prices, where it would
        // repeat the price.
        val salePriceGlbl: String = if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) { "" } else { discountPriceGlbl }
        val discountRate = PriceFormatter.formatPrice(BigDecimal(dscntAmt))
        val dscntPriceGlbl = PriceFormatter.formatGlobalPrice(context, if (dscntAmtGlbl != null) BigDecimal(dscntAmtGlbl) else BigDecimal.valueOf(0))
        val salePrice: String = if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) { "" } else { dscntPriceGlbl }
        // Both slots start empty so that every return path yields two non-null strings.
        val strBuilder = arrayOfNulls<String>(2)
        strBuilder[0] = ""
        strBuilder[1] = ""

        // "01": always show the discounted price, "03": only when logged in, otherwise the normal price
        when (dscntPrcExpWyCdRaw) {
            "01" -> {
                // Code 01 with a nonzero rate returns the discounted pair. A rate of "0" falls
                // through to the regular pair.
                if (!dscntStr.equals("0", ignoreCase = true)) {
                    strBuilder[0] = "$$discountRate"
                    strBuilder[1] = salePrice
                    return strBuilder
                }
            }
            "03" -> {
                // Code 03 needs a login as well: with a rate of 20 and no logged-in user, the
                // method returns the regular pair.
                if (loginCheck && !dscntStr.equals("0", ignoreCase = true)) {
                    strBuilder[0] = "$$discountRate"
                    strBuilder[1] = salePrice
                    return strBuilder
                }
            }
        }

        // Reached for a null or unknown code, a zero rate, or code 03 while logged out. It returns
        // the regular price with its global counterpart.
        strBuilder[0] = "$$discount"
        strBuilder[1] = salePriceGlbl
        return strBuilder
    }

    // The same regular price as normalPrice, with the dollar prefix but no strike-through span.
    override val normalPriceNoneStrike: String
        get() = "$" + PriceFormatter.formatPrice(BigDecimal(saleUntPrc))

    override val discountVisibility: Boolean
        get() {
            // An empty dscntRt stays at 0 and hides the discount. Non-empty text goes through
            // toFloat, which throws NumberFormatException for non-numeric text, unlike
            // isShowDiscount below.
            var discount = 0f
            if (!TextUtils.isEmpty(dscntRt)) {
                discount = dscntRt.toFloat()
            }
            return discount > 0f
        }

    override val adultPrdYnVal: String
        get() = adltPrdYn

    override val ospcStockGrpNo: String
        get() = TODO("Not yet implemented")

    override val functionDim: Boolean
        get() = TODO("Not yet implemented")

    override fun setFunctionDim(functionDim: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getGaTagSale(isRecommend: Boolean): String {
        TODO("Not yet implemented")
    }

    // Returns the global brand name, not the product name; prdNm holds the product name.
    override val productName: String
        get() = brndNmGlbl

    // cmpsPrdNm passes through StringUtils.fromHtml and is then turned into a String with
    // toString, so any styling spans are discarded.
    override val prdNm: String
        get() = StringUtils.fromHtml(cmpsPrdNm).toString()

    override fun getprdTpFlag(): PrdTpFlg {
        TODO("Not yet implemented")
    }

    override val isAclPrd: Boolean
        get() = aclPrdYn.equals("Y", ignoreCase = true)

    // The infix or evaluates both comparisons; a type code of 02 or 04, in any case, gives true.
    override val isPrdPackageOrNecktie: Boolean
        get() = ("02".equals(prdTpSctCd, ignoreCase = true) or "04".equals(prdTpSctCd, ignoreCase = true))

    // The rate is parsed as a float, so decimal rates such as "10.5" are accepted. An empty or
    // non-numeric rate counts as 0.
    override val isShowDiscount: Boolean
        get() = (dscntRt.toFloatOrNull() ?: 0f) > 0f

    // Joins the path and file name directly, with no separator added between them.
    override val imageUrl: String
        get() = prdImgFilePathNm + prdImgNm

    override var isWish: Boolean
        get() = TODO("Not yet implemented")
        set(wish) {
            TODO("Not yet implemented")
        }

    override val cartButtonType: Int
        get() = TODO("Not yet implemented")

    override val reviewCount: String
        get() = TODO("Not yet implemented")

    override val rating: Int
        get() = TODO("Not yet implemented")

    // Exposes the raw rate string, and getPriceData reads the rate through this property.
    override val dscnt: String
        get() = dscntRt

    override val isColorLensPrd: Boolean
        get() = TODO("Not yet implemented")

    // Function form of prdNo that returns the same value as the property.
    fun prdNo(): String {
        return prdNo
    }

    // Function form of prdOptNo that returns the same value as the property.
    fun prdOptNo(): String {
        return prdOptNo
    }

    // Maps a null raw code to an empty string for interface callers. getPriceData reads the raw
    // value instead, where null matches neither branch.
    override val dscntPrcExpWyCd: String
        get() = dscntPrcExpWyCdRaw ?: ""

    override val optionList: PrdChocOpt?
        get() = TODO("Not yet implemented")

    override val gaTag: String
        get() = TODO("Not yet implemented")

    override val itemPosition: Int
        get() = TODO("Not yet implemented")

    val restockCheck: Boolean
        get() {
            TODO("Not yet implemented")
        }

    override val lnbNm: String
        get() = TODO("Not yet implemented")

    override val isPageChovrYn: Boolean
        get() = TODO("Not yet implemented")

    override val isOfflineExclsvPrdYn: Boolean
        get() = TODO("Not yet implemented")

    val flagData: List<Pair<String, String>>
        get() {
            TODO("Not yet implemented")
        }

    override fun getOptionTypeList(context: Context): List<ItemOptionSelectedApiBody>? {
        TODO("Not yet implemented")
    }

    override fun getOptionColorList(context: Context): ArrayList<ItemOptionSelectedApiBody>? {
        TODO("Not yet implemented")
    }
}
