/*
 * Adapts one product from a search response, filled by Gson through the serialized names, to the
 * ProductItem2 interface used to show and open products. Most flags are "Y"/"N" strings compared
 * without regard to case, and amounts are BigDecimal values. The price and discount getters
 * combine these fields with the login state and language read from LotteApplication. Many
 * interface members return fixed defaults such as false, 0, empty strings or null instead of
 * reading a field.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import androidx.core.text.HtmlCompat
import navigation.ProductNavigator
import com.renlavel.lottedutyfree.common.data.sub_data.BrndLogoBtype
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.triptalk.data.dto.main.BrndLogoAtype
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SearchFailSchResult (

    @SerializedName("brndNmGlbl")
    var brndNmGlbl : String?,

    @SerializedName("dscntAmt")
    var dscntAmt : BigDecimal?,

    @SerializedName("srpCrcCd")
    var srpCrcCd : String?,

    @SerializedName("nrmCatNo")
    var nrmCatNo: String?,

    @SerializedName("dscntAmtGlbl")
    private var dscntAmtGlbl : BigDecimal?,

    @SerializedName("saleUntPrcGlbl")
    var saleUntPrcGlbl : BigDecimal?,

    @SerializedName("brndNo")
    private var brndNo : String?,

    @SerializedName("prdTpSctCd")
    var prdTpSctCd : String?,

    @SerializedName("prdMastImg")
    var prdMastImg : PrdMastImg?,

    @SerializedName("brndLogoAtype")
    var brndLogoAtype : BrndLogoAtype,

    @SerializedName("prdOptNo")
    private var prdOptNo : String?,

    @SerializedName("brndLogoBtype")
    var brndLogoBtype: BrndLogoBtype,

    @SerializedName("nondlvStdMaxOrdQty")
    var nondlvStdMaxOrdQty : String?,

    @SerializedName("prdNo")
    private var prdNo : String?,

    @SerializedName("prdOptNm")
    var prdOptNm : String?,

    @SerializedName("ordDdStdMaxOrdQty")
    var ordDdStdMaxOrdQty : String?,

    @SerializedName("prdOptYn")
    var prdOptYn : String?,

    @SerializedName("prdasCnt")
    var prdasCnt : String?,

    @SerializedName("dscntRt")
    var dscntRt : String?,

    @SerializedName("erpBrndcCd")
    var erpBrndcCd : String?,

    @SerializedName("soYn")
    var soYn : String?,

    @SerializedName("avgSrc")
    var avgSrc : String?,

    @SerializedName("brndNm")
    var brndNm : String?,

    @SerializedName("dscntPrcExpWyCd")
    private var dscntPrcExpWyCd : String?,

    @SerializedName("prdTpFlg")
    var prdTpFlg : PrdTpFlg?,

    @SerializedName("rwhsgNtcYn")
    var rwhsgNtcYn : String?,

    @SerializedName("dprtDdStdMaxOrdQty")
    var dprtDdStdMaxOrdQty : String?,

    @SerializedName("saleUntPrc")
    var saleUntPrc : BigDecimal?,

    @SerializedName("prdNm")
    private var prdNm : String?,

    @SerializedName("erpPrdNo")
    private var erpPrdNo : String?,

    @SerializedName("glblCrcCd")
    var glblCrcCd : String?,

    @SerializedName("adltPrdYn")
    var adltPrdYn : String?,

    @SerializedName("minBuyQty")
    var minBuyQty : String?,

    @SerializedName("pcsDscntYn")
    var pcsDscntYn : String?,

    @SerializedName("jjgYn")
    var jjgYn : String?,

    @SerializedName("rsvPrdTp")
    var rsvPrdTp : String?,

    @SerializedName("intrstYn")
    var intrstYn : String?,

    @SerializedName("bf7ddshpUseYn")
    var bf7ddshpUseYn : String?,

    @SerializedName("pdgoYn")
    var pdgoYn : String?,

    @SerializedName("oflExclsvPrdYn")
    var oflExclsvPrdYn : String?,

    @SerializedName("aclPrdYn")
    var aclPrdYn: String
) : ProductItem2 {
    // Opens the product detail for this item; a null product number or adult flag is passed as an
    // empty string, while the option number is passed as it is.
    override fun clickProduct(resources: Resources) {
        ProductNavigator.openProductDetail(resources, prdNo ?: "", prdOptNo, adltPrdYn ?: "", "", null)
    }

    // These three codes pick the branch in getPriceData; any other value, null included, falls
    // through to the plain sale price.
    companion object {
        const val DSCNT_PRC_EXP_WY_CD_01 = "01"
        const val DSCNT_PRC_EXP_WY_CD_02 = "02"
        const val DSCNT_PRC_EXP_WY_CD_03 = "03"
    }

    // Null identifiers come back as empty strings, so callers through the interface always get a
    // non-null value.
    override fun getPrdNo() = prdNo ?: ""
    override val itemPosition get() = 0

    override fun getPrdOptNo() = prdOptNo ?: ""
    override val isPageChovrYn get() = false
    override fun getDscntPrcExpWyCd() = dscntPrcExpWyCd ?: ""
    // Builds the sale tag suffix from the product name; without a restock notice an extra literal
    // segment comes before the name, and a null name shows as the text null.
    override fun getGaTagSale(isRwhsgNtcYn: Boolean): String {
        return if (isRwhsgNtcYn) {
            "_$prdNm"
        } else {
            "_장바구니_$prdNm"
        }
    }
    override val adultCheck: Boolean
        get() = "Y".equals(adltPrdYn, ignoreCase = true)

    override val lnbNm get() = ""

    // Uses the global brand name only; the context is not read.
    override fun getBrandName(context: Context) = brndNmGlbl ?: ""

    // Returns a two-slot array: slot 0 is the main price with a dollar sign in front, and slot 1
    // is the global-currency price. Example: with code "01", dscntRt "10" and a discount amount
    // formatted as "90", the result is ["$90", formatted global discount]; with dscntRt "0" it is
    // the sale price pair instead.
    override fun getPriceData(context: Context): Array<String> {
        val isLogin = LotteApplication.getInstance().isLoggedIn
        // A null rate, or one that StringUtils.toIntSafe reads as below zero, becomes "0", so the
        // discount branches are taken only for a nonzero rate. For example, "-5" becomes "0".
        val przDscntRt = dscntRt
            ?.let {
                if (StringUtils.toIntSafe(it) < 0) "0" else dscntRt
            }
            ?: "0"
        val krw = PriceFormatter.formatPrice(saleUntPrc)
        var usd: String? = PriceFormatter.formatGlobalPrice(context, saleUntPrcGlbl)

        // The global prices are blanked on the English site with USD prices, where they would
        // repeat the price.
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            usd = ""
        }
        // The discounted global price is blanked under the same English-site condition as the
        // regular one.
        val krwDc = PriceFormatter.formatPrice(dscntAmt)
        var usdDc: String? = PriceFormatter.formatGlobalPrice(context, dscntAmtGlbl)
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            usdDc = ""
        }
        val price = arrayOf("", "")

        // Code "02" always shows the undiscounted price, "03" shows the discount only to logged-in
        // users, and "01" shows it to everyone whenever the rate is not "0".
        return when (dscntPrcExpWyCd) {
            DSCNT_PRC_EXP_WY_CD_01 -> {
                if (!"0".equals(przDscntRt, ignoreCase = true)) {
                    price[0] = "$$krwDc"
                    price[1] = usdDc!!
                } else {
                    price[0] = "$$krw"
                    price[1] = usd!!
                }
                price
            }
            DSCNT_PRC_EXP_WY_CD_02 -> {
                price[0] = "$$krw"
                price[1] = usd!!
                price
            }
            DSCNT_PRC_EXP_WY_CD_03 -> {
                if (isLogin && !"0".equals(przDscntRt, ignoreCase = true)) {
                    price[0] = "$$krwDc"
                    price[1] = usdDc!!
                } else {
                    price[0] = "$$krw"
                    price[1] = usd!!
                }
                price
            }
            else -> {
                price[0] = "$$krw"
                price[1] = usd!!
                price
            }
        }
    }

    // For the Chinese locale group, the rate is turned into the form (100 - rate) / 10, so "30"
    // gives "7.0" and a null rate gives "10.0". If parsing throws, the result stays empty. Other
    // locales put the raw rate into the format string. The output is parsed as legacy HTML.
    override fun getDiscountRate(context: Context): Spanned {
        var result = dscntRt
        if (LocaleManager.isZhGroup()) {
            result = ""
            try {
                result = "" + (100 - (dscntRt?.toFloat() ?: 0F)) / 10
            } catch (t: Exception) {
                // an unparsable rate is shown empty
            }
        }
        return HtmlCompat.fromHtml(context.resources.getString(StringRes.DISCOUNT_RATE_FORMAT, result), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Returns the trimmed product name as a plain String.
    override fun getPrdNm() = StringUtils.trim(prdNm).toString()

    // Joins the image folder path with the image file name, and gives an empty string when the
    // response has no master image.
    override val imageUrl: String get() {
        return prdMastImg?.run {
            prdImgFilePathNm + prdMastImg?.prdImgNm
        } ?: run {
            ""
        }
    }

    override val isAclPrd: Boolean get() = "Y".equals(aclPrdYn, ignoreCase = true)

    // Shows the sale price with a dollar sign in front, struck through by PriceFormatter.
    override val normalPrice: Spanned get() {
        val result = PriceFormatter.formatPrice(saleUntPrc)
            .run {
                "$$this"
            }
        return PriceFormatter.strikedString(result, 0)
    }

    override val optionList: PrdChocOpt? get() = null

    // An empty or null rate counts as 0, so only a rate that parses above zero shows the discount;
    // "0" and "-5" both hide it.
    override val discountVisibility: Boolean get() {
        val przDscntRt = if(!TextUtils.isEmpty(dscntRt)) dscntRt!!.toFloat() else 0F
        return przDscntRt > 0
    }

    override val reviewCount: String get() = ""

    override val rating get() = 0

    override val adultPrdYnVal get() = adltPrdYn ?: ""

    // Assignments are dropped, so reads always return false; isWish below behaves the same way.
    override var functionDim: Boolean get() = false
        set(value) {
        }

    override var isWish: Boolean get() = false
        set(value) {
        }

    override fun getOptionTypeList(context: Context): MutableList<ItemOptionSelectedApiBody>? {
        return null
    }

    override fun getOptionColorList(context: Context): ArrayList<ItemOptionSelectedApiBody>? {
        return null
    }

    // Derived from adultCheck, so it follows adltPrdYn.
    override val adultCode get() = AdultCheckUtil.toCode(adultCheck)
    override val ospcStockGrpNo get() = ""
    override val cartButtonType get() = 0
    // True only when the restock notice flag is "Y".
    override val soldOutCartButtonType get() = "Y".equals(rwhsgNtcYn, ignoreCase = true)

    // Needs prdTpSctCd to equal "02" or "04" exactly, while soldOutCheck matches those digits
    // anywhere inside the code.
    override val isPrdPackageOrNecktie get() = "02".equals(prdTpSctCd, ignoreCase = true) || "04".equals(prdTpSctCd, ignoreCase = true)

    override val productName get() = prdNm ?: ""

    // Uses the same positive-rate test as discountVisibility, but an empty or null rate stops the
    // check before parsing.
    override val isShowDiscount get() = !TextUtils.isEmpty(dscntRt) && (dscntRt!!.toFloat() > 0)
    override val normalPriceNoneStrike: String get() = "$" + PriceFormatter.formatPrice(saleUntPrc)
    override val dscnt get() = dscntRt ?: "0"
    override val restockCheck: Boolean get() = false
    // Always an empty list, so this product shows no flags.
    override val flagData get() = emptyList<Pair<String, String>>().toList()
    override val isColorLensPrd: Boolean get() = TODO("Not yet implemented")
    override val isOfflineExclsvPrdYn get() = "Y".equals(oflExclsvPrdYn, ignoreCase = true)
    // Joins category number, brand name and product name with underscores; null fields appear as
    // the text null.
    override fun getGaTag(): String {
        return "${nrmCatNo}_${brndNm}_${prdNm}"
    }


    // True only when jjgYn is "Y" and the minimum buy quantity reads as exactly 1.
    private val isJjgYn: Boolean
        get() = "Y".equals(jjgYn, ignoreCase = true) && (StringUtils.toIntSafe(minBuyQty)) == 1
    // True when next-week shipping is "Y", Prd.isGeneralPrd accepts the type code, and the minimum
    // buy quantity reads as at least 1.
    private val isPreOrder: Boolean
        get() = "Y".equals(bf7ddshpUseYn, ignoreCase = true) && Prd.isGeneralPrd(prdTpSctCd) && (StringUtils.toIntSafe(minBuyQty)) >= 1


    // Never sold out while stockCheck holds; otherwise sold out unless bf7ddshpUseYn is "Y".
    override val soldOutCheckNew: Boolean
        get() =
            if (stockCheck) false
            else !"Y".equals(bf7ddshpUseYn, ignoreCase = true)
    // True only when soYn is "N"; both sold-out checks then report false.
    override val stockCheck get() = "N".equals(soYn,ignoreCase = true)
    // A null type code gives false. Otherwise the item is sold out when stockCheck is false and
    // either the code contains "02" or "04" or the restock flag is not "Y". For example, soYn "Y",
    // code "01" and rwhsgNtcYn "N" give true.
    override val soldOutCheck: Boolean get() {
        if (prdTpSctCd == null) {
            return false
        }
        return (!stockCheck && (prdTpSctCd!!.contains("(02|04)".toRegex()) || !"Y".equals(
            rwhsgNtcYn,
            ignoreCase = true
        )))
    }


    // Falls back to a new default PrdTpFlg when the response has none, so callers never get null.
    override fun getprdTpFlag() = prdTpFlg ?: PrdTpFlg()
}
