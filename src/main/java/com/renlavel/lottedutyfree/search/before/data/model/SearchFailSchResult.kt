package com.renlavel.lottedutyfree.search.before.data.model

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import androidx.core.text.HtmlCompat
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import res.StringIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt
import com.renlavel.lottedutyfree.search.result.data.BrndLogoBtype
import com.google.gson.annotations.SerializedName
import productview.ProductView
import java.math.BigDecimal

data class SearchFailSchResult(
    @SerializedName("brndNmGlbl") var brndNmGlbl: String?,
    @SerializedName("dscntAmt") var dscntAmt: BigDecimal?,
    @SerializedName("srpCrcCd") var srpCrcCd: String?,
    @SerializedName("nrmCatNo") var nrmCatNo: String?,
    @SerializedName("dscntAmtGlbl") private var dscntAmtGlbl: BigDecimal?,
    @SerializedName("saleUntPrcGlbl") var saleUntPrcGlbl: BigDecimal?,
    @SerializedName("brndNo") private var brndNo: String?,
    @SerializedName("prdTpSctCd") var prdTpSctCd: String?,
    @SerializedName("prdMastImg") var prdMastImg: PrdMastImg?,
    @SerializedName("prdOptNo") private var prdOptNo: String?,
    @SerializedName("brndLogoBtype") var brndLogoBtype: BrndLogoBtype,
    @SerializedName("nondlvStdMaxOrdQty") var nondlvStdMaxOrdQty: String?,
    @SerializedName("prdNo") private var prdNo: String?,
    @SerializedName("prdOptNm") var prdOptNm: String?,
    @SerializedName("ordDdStdMaxOrdQty") var ordDdStdMaxOrdQty: String?,
    @SerializedName("prdOptYn") var prdOptYn: String?,
    @SerializedName("prdasCnt") var prdasCnt: String?,
    @SerializedName("dscntRt") var dscntRt: String?,
    @SerializedName("erpBrndcCd") var erpBrndcCd: String?,
    @SerializedName("soYn") var soYn: String?,
    @SerializedName("avgSrc") var avgSrc: String?,
    @SerializedName("brndNm") var brndNm: String?,
    @SerializedName("dscntPrcExpWyCd") private var dscntPrcExpWyCd: String?,
    @SerializedName("prdTpFlg") var prdTpFlg: PrdTpFlg?,
    @SerializedName("rwhsgNtcYn") var rwhsgNtcYn: String?,
    @SerializedName("dprtDdStdMaxOrdQty") var dprtDdStdMaxOrdQty: String?,
    @SerializedName("saleUntPrc") var saleUntPrc: BigDecimal?,
    @SerializedName("prdNm") private var prdNm: String?,
    @SerializedName("erpPrdNo") private var erpPrdNo: String?,
    @SerializedName("glblCrcCd") var glblCrcCd: String?,
    @SerializedName("adltPrdYn") var adltPrdYn: String?,
    @SerializedName("minBuyQty") var minBuyQty: String?,
    @SerializedName("pcsDscntYn") var pcsDscntYn: String?,
    @SerializedName("jjgYn") var jjgYn: String?,
    @SerializedName("rsvPrdTp") var rsvPrdTp: String?,
    @SerializedName("intrstYn") var intrstYn: String?,
    @SerializedName("bf7ddshpUseYn") var bf7ddshpUseYn: String?,
    @SerializedName("pdgoYn") var pdgoYn: String?,
    @SerializedName("oflExclsvPrdYn") var oflExclsvPrdYn: String?,
    @SerializedName("aclPrdYn") var aclPrdYn: String,
) : ProductView {

    // Values of dscntPrcExpWyCd that getPriceData branches on.
    companion object {
        const val DSCNT_PRC_EXP_WY_CD_01 = "01"
        const val DSCNT_PRC_EXP_WY_CD_02 = "02"
        const val DSCNT_PRC_EXP_WY_CD_03 = "03"
    }

    // True only when jjgYn is "Y" in any case and minBuyQty parses to exactly 1. The `and`
    // evaluates both sides.
    private val isJjgYn: Boolean
        get() = "Y".equals(jjgYn, ignoreCase = true) and (AppUtils.parseIntSafe(minBuyQty) == 1)

    // Needs bf7ddshpUseYn "Y", a general product type, and a minimum buy quantity of at least 1.
    private val isPreOrder: Boolean
        get() = "Y".equals(bf7ddshpUseYn, ignoreCase = true) && Prd.isGeneralPrd(prdTpSctCd) && AppUtils.parseIntSafe(minBuyQty) >= 1

    override fun isAclPrd(): Boolean = aclPrdYn.equals("Y", ignoreCase = true)
    override fun isShowDiscount(): Boolean = !TextUtils.isEmpty(dscntRt) && dscntRt!!.toFloat() > 0

    override fun getGaTagSale(isGArecords: Boolean): String {
        if (isGArecords) {
            return "_$prdNm"
        }
        return "_장바구니_$prdNm"
    }

    override fun getCartButtonType(): Int = 0
    override fun isWish(): Boolean = false
    override fun setWish(isWish: Boolean) {}
    override fun isPageChovrYn(): Boolean = false
    override fun getOspcStockGrpNo(): String = ""

    // Path and file name are joined with no separator, so the path must end with its own. A null
    // image gives "".
    override fun getImageUrl(): String = prdMastImg?.let { "${it.prdImgFilePathNm}${prdMastImg?.prdImgNm}" } ?: ""
    override fun getBrandName(context: Context): String = brndNmGlbl ?: ""

    override fun getLnbNm(): String = ""
    override fun getprdTpFlag(): PrdTpFlg = prdTpFlg ?: PrdTpFlg()
    override fun getRating(): Int = 0
    override fun getReviewCount(): String = ""
    // Codes "02" and "04" are compared exactly here. getSoldOutCheck matches the same codes as
    // substrings, so keep the two in step.
    override fun isPrdPackageOrNecktie(): Boolean = ("02").equals(prdTpSctCd, ignoreCase = true) or ("04".equals(prdTpSctCd, ignoreCase = true))
    override fun getOptionList(): PrdChocOpt? = null
    override fun getOptionColorList(context: Context): java.util.ArrayList<ItemOptionSelectedApiBody>? = null
    override fun getRecommendText(): MutableList<String> {
        TODO("Not yet implemented")
    }
    override fun getOptionTypeList(context: Context): MutableList<ItemOptionSelectedApiBody>? = null
    override fun isColorLensPrd(): Boolean {
        TODO("Not yet implemented")
    }
    override fun clickProduct(resources: Resources) {
        // A null prdNo is sent as an empty string, while prdOptNo is passed through as it is.
        CartUtils.addToCartFromDetail(resources, prdNo.orEmpty(), prdOptNo, adltPrdYn.orEmpty(), "", null)
    }

    fun getItemPosition(): Int = 0

    // Returns two strings. Index 0 is the amount with a leading "$". Index 1 is the
    // global-currency string. A null or unknown dscntPrcExpWyCd always falls back to the sale unit
    // price.
    override fun getPriceData(context: Context): Array<String> {
        val isLoggedIn = LotteApplication.getInstance().isLoggedInFlag()
        // A null or negative rate is treated as "0", which selects the sale-price branches below.
        val dscntRtStr = if (dscntRt == null || AppUtils.parseIntSafe(dscntRt) < 0) {
            "0"
        } else {
            dscntRt ?: ""
        }
        val saleUntPricFmtStr = TextFormatUtils.formatAmount(saleUntPrc)
        var saleUntPricFmtCurStr = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl)
        // With the web view on a tablet, the global-currency text is blanked for both prices, so
        // index 1 becomes "".
        if (LotteApplication.isWebReadyFlag && LotteApplication.isTablet) {
            saleUntPricFmtCurStr = ""
        }
        val dscntAmtStr = TextFormatUtils.formatAmount(dscntAmt)
        var dscntAmtFmtCurStr = TextFormatUtils.formatCurrency(context, dscntAmtGlbl)
        if (LotteApplication.isWebReadyFlag && LotteApplication.isTablet) {
            dscntAmtFmtCurStr = ""
        }

        val returnStrArray = arrayOf("", "")
        if (dscntPrcExpWyCd != null) {
            when (dscntPrcExpWyCd) {
                // Code 01 shows the discount amount whenever the rate isn't "0". Code 02 always
                // shows the sale price. Code 03 shows the discount only to logged-in users.
                DSCNT_PRC_EXP_WY_CD_01 -> {
                    if (!dscntRtStr.equals("0", ignoreCase = true)) {
                        returnStrArray[0] = "$$dscntAmtStr"
                        returnStrArray[1] = dscntAmtFmtCurStr!!
                    } else {
                        returnStrArray[0] = "$$saleUntPricFmtStr"
                        returnStrArray[1] = saleUntPricFmtCurStr!!
                    }
                }
                DSCNT_PRC_EXP_WY_CD_02 -> {
                    returnStrArray[0] = "$$saleUntPricFmtStr"
                    returnStrArray[1] = saleUntPricFmtCurStr!!
                }
                DSCNT_PRC_EXP_WY_CD_03 -> {
                    if (isLoggedIn && !dscntRtStr.equals("0", ignoreCase = true)) {
                        returnStrArray[0] = "$$dscntAmtStr"
                        returnStrArray[1] = dscntAmtFmtCurStr!!
                    } else {
                        returnStrArray[0] = "$$saleUntPricFmtStr"
                        returnStrArray[1] = saleUntPricFmtCurStr!!
                    }
                }
                else -> {
                    returnStrArray[0] = "$$saleUntPricFmtStr"
                    returnStrArray[1] = saleUntPricFmtCurStr!!
                }
            }
        } else {
            returnStrArray[0] = "$$saleUntPricFmtStr"
            returnStrArray[1] = saleUntPricFmtCurStr!!
        }

        return returnStrArray
    }

    override fun getNormalPrice(): Spanned = TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(saleUntPrc), 0)
    override fun getNormalPriceNoneStrike(): String = "$" + TextFormatUtils.formatAmount(saleUntPrc)
    override fun getAdultPrdYnVal(): String = adltPrdYn ?: ""

    override fun getDscnt(): String = dscntRt ?: "0"

    override fun getPrdNm(): String {
        // Converts the HTML in prdNm to plain text. getProductName returns the raw value instead.
        return AppUtils.htmlToSpannedDefault(prdNm).toString()
    }

    override fun getProductName(): String = prdNm ?: ""

    fun getFlagData(): List<Pair<String, String>> {
        val flagList = listOf<Pair<String, String>>()
        return flagList.toMutableList()
    }

    override fun getDiscountVisibility(): Boolean {
        return (if (!TextUtils.isEmpty(dscntRt)) {
            // The rate is parsed as a float. An empty or null rate hides the discount.
            dscntRt!!.toFloat()
        } else 0f) > 0f
    }

    // Null fields appear as the text "null" in the tag.
    fun getGaTag(): String = "${nrmCatNo}_${brndNm}_$prdNm"

    // An item with soYn "N" is never sold out here. Otherwise it counts as sold out unless
    // bf7ddshpUseYn is "Y".
    override fun getSoldOutCheckNew(): Boolean = if (getStockCheck()) {
        false
    } else {
        !("Y".equals(bf7ddshpUseYn, ignoreCase = true))
    }

    override fun getPrdOptNo(): String = prdOptNo ?: ""
    override fun getSoldOutCartButtonType(): Boolean = "Y".equals(rwhsgNtcYn, ignoreCase = true)

    override fun getAdultCode(): Int = AlcoholUtil.getAdultCertCode(getAdultCheck())
    override fun getPrdNo(): String = prdNo ?: ""
    override fun getDscntPrcExpWyCd(): String = dscntPrcExpWyCd ?: ""

    fun getDiscountRate(context: Context): Spanned {
        var dscnt = dscntRt
        if (LocaleManager.isZhGroup()) {
            // In this mode the rate is shown as (100 - rate) / 10
            dscnt = ""
            try {
                // For example, a rate of "30" gives (100 - 30) / 10 = 7.0, so "7.0" is formatted.
                // A non-numeric rate leaves dscnt empty because the exception is swallowed.
                dscnt += (100 - (dscntRt?.toFloat() ?: 0f)) / 10
            } catch (e: Exception) {}
        }
        return HtmlCompat.fromHtml(
            context.resources.getString(StringIds.discountRateFormat, dscnt),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun setFunctionDim(isFunctionDim: Boolean) {}
    override fun getFunctionDim(): Boolean = false
    fun getStockCheck(): Boolean = ("N").equals(soYn, ignoreCase = true)

    // Sold out when not in stock and either a package/necktie product or without restock notice
    fun getSoldOutCheck(): Boolean {
        // A null type code means never sold out, whatever the stock or restock flags say.
        prdTpSctCd ?: return false
        return !getStockCheck() && (Regex("(02|04)").containsMatchIn(prdTpSctCd!!) || !("Y".equals(rwhsgNtcYn, ignoreCase = true)))
    }
    fun getAdultCheck(): Boolean = "Y".equals(adltPrdYn, ignoreCase = true)
    fun getRestockCheck(): Boolean = false
    fun isOfflineExclsvPrdYn(): Boolean = "Y".equals(oflExclsvPrdYn, ignoreCase = true)
}
