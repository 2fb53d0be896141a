/*
 * Gson-mapped banner entry for a brand time sale that implements BradaRoInterface, turning its
 * "Y"/"N" string flags, numeric strings and first product entry into display values and
 * navigation. The stock, pre-order and sold-out getters all read soYn, bf7ddshpUseYn, rwhsgNtcYn,
 * jjgYn and prdTpSctCd, so changing one flag's meaning affects several of them. Numeric parsing
 * happens at read time inside try/catch, and any value that fails to parse becomes a blank label
 * or false. itemClick and moveBrandShop build relative URLs and either hand them to LinkMover or
 * post an OptionNoticeEvent on the default EventBus.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoPrdList
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoConrInfo
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.renlavel.lottedutyfree.common.util.StringUtils
import java.math.BigDecimal
import app.link.LinkMover
import navigation.OptionNoticeEvent
import com.google.gson.annotations.SerializedName

/**
 * Banner for a brand's time sale. The image, the adult flag and the product link come from the
 * first bradaRoPrdList entry, while price, discount and stock come from this object's own fields.
 * Every field defaults to "" or an empty object, so a missing key reads as blank.
 */
class BradaRoBannerList(

    @field:SerializedName("bradaRoPrdList")
    var bradaRoPrdList: ArrayList<BradaRoPrdList> = ArrayList(),
    @field:SerializedName("sbstTxt")
    var sbstTxt: String = "",
    @field:SerializedName("dispShopNo")
    var dispShopNo: String = "",
    @field:SerializedName("bnrImg")
    var bnrImg: BradaRoBannerImg = BradaRoBannerImg(),
    @field:SerializedName("brndNo")
    var brndNo: String = "",
    @field:SerializedName("brndNm")
    var brndNm: String = "",
    @field:SerializedName("brndNmGlbl")
    var brndNmGlbl: String = "",
    @field:SerializedName("dscntRt")
    var dscntRt: String = "",
    @field:SerializedName("dscntAmt")
    var dscntAmt: String = "",
    @field:SerializedName("srpCrcCd")
    var srpCrcCd: String = "",
    @field:SerializedName("nrmCatNo")
    var nrmCatNo: String = "",
    @field:SerializedName("dscntAmtGlbl")
    var dscntAmtGlbl: String = "",
    @field:SerializedName("scrnOpenTpCd")
    var scrnOpenTpCd: String = "",
    @field:SerializedName("saleUntPrcGlbl")
    var saleUntPrcGlbl: String = "",
    @field:SerializedName("prdTpSctCd")
    var prdTpSctCd: String = "",
    @field:SerializedName("prdOptNo")
    var prdOptNo: String = "",
    @field:SerializedName("nondlvStdMaxOrdQty")
    var nondlvStdMaxOrdQty: String = "",
    @field:SerializedName("prdNo")
    var prdNo: String = "",
    @field:SerializedName("shopCnctSctCd")
    var shopCnctSctCd: String = "",
    @field:SerializedName("ordDdStdMaxOrdQty")
    var ordDdStdMaxOrdQty: String = "",
    @field:SerializedName("prdOptYn")
    var prdOptYn: String = "",
    @field:SerializedName("prdasCnt")
    var prdasCnt: String = "",
    @field:SerializedName("erpBrndcCd")
    var erpBrndcCd: String = "",
    @field:SerializedName("soYn")
    var soYn: String = "",
    @field:SerializedName("avgSrc")
    var avgSrc: String = "",
    @field:SerializedName("dscntPrcExpWyCd")
    var dscntPrcExpWyCd: String = "",
    @field:SerializedName("rwhsgNtcYn")
    var rwhsgNtcYn: String = "",
    @field:SerializedName("dprtDdStdMaxOrdQty")
    var dprtDdStdMaxOrdQty: String = "",
    @field:SerializedName("saleUntPrc")
    var saleUntPrc: String = "",
    @field:SerializedName("prdNm")
    var prdNm: String = "",
    @field:SerializedName("erpPrdNo")
    var erpPrdNo: String = "",
    @field:SerializedName("glblCrcCd")
    var glblCrcCd: String = "",
    @field:SerializedName("adltPrdYn")
    var adltPrdYn: String = "",
    @field:SerializedName("minBuyQty")
    var minBuyQty: String = "",
    @field:SerializedName("pcsDscntYn")
    var pcsDscntYn: String = "",
    @field:SerializedName("dispConrInfo")
    var dispConrInfo: BradaRoConrInfo = BradaRoConrInfo(),
    @field:SerializedName("jjgYn")
    var jjgYn: String = "",
    @field:SerializedName("prdImgFilePathNm")
    var prdImgFilePathNm: String = "",
    @field:SerializedName("prdImgNm")
    var prdImgNm: String = "",

    @field:SerializedName("contsCnctUrl")
    val contsCnctUrl: String = "",
    @field:SerializedName("aclPrdYn")
    var aclPrdYn: String = "",

    /* 프리오더 표시용 */
    @field:SerializedName("bf7ddshpUseYn")
    var bf7ddshpUseYn: String = ""


) : BradaRoInterface {

    override val adultYn: String
        get() {
            // Read from the first listed product, not from this banner's own adltPrdYn field.
            return bradaRoPrdList[0].adltPrdYn
        }
    // True only when soYn is "N", ignoring case; a blank or any other value counts as out of
    // stock.
    override val stockCheck: Boolean
        get() = "N".equals(soYn, true)

    // Returns -1 unless soYn is "Y". When it is "Y", the default is 4. A general product with
    // rwhsgNtcYn "Y" gets 1 if isJjgYn holds and 2 otherwise. A general product without that flag
    // gets 3 if isJjgYn holds and 4 otherwise. For example, soYn "Y", rwhsgNtcYn "N", jjgYn "Y"
    // and minBuyQty "1" on a general product give 3.
    override fun getSoldOutCd(): Int {
        var iRet = -1
        // Despite its name, this holds the rwhsgNtcYn flag, not soYn.
        val isSoldOutYn = "Y".equals(rwhsgNtcYn, true)

        if ("Y".equals(soYn, true)) {
            iRet = 4
            if (Prd.isGeneralPrd(prdTpSctCd)) {
                if (isSoldOutYn) {
                    if (isJjgYn) {
                        iRet = 1
                    } else {
                        iRet = 2
                    }
                } else {
                    if (isJjgYn) {
                        iRet = 3
                    } else {
                        iRet = 4
                    }
                }
            } else {
                iRet = 4
            }
        }

        return iRet
    }

    // Needs a general product, minBuyQty parsing to exactly 1, and jjgYn "Y". For example,
    // minBuyQty "2" gives false even when jjgYn is "Y".
    val isJjgYn: Boolean
        get() = if (Prd.isGeneralPrd(prdTpSctCd)) {
            if (StringUtils.parseInt(minBuyQty.toString()) == 1) {
                "Y".equals(jjgYn, true)
            } else {
                false
            }
        } else {
            false
        }

    // 프리오더 여부 (단품만 해당)
    private val isPreOrder: Boolean
        get() {
            // All three conditions must hold: the pre-order flag is "Y", the product is general,
            // and minBuyQty parses to at least 1.
            if ("Y".equals(bf7ddshpUseYn, true)) {
                if (Prd.isGeneralPrd(prdTpSctCd)) {
                    if(StringUtils.parseInt(minBuyQty) >= 1){
                        return true;
                    }
                }
            }

            return false
        }

    override val isAclPrd: Boolean
        get() {
            val isAclPrd = "Y".equals(aclPrdYn, true)
            // The size check keeps an empty list from throwing. Either the banner flag or the
            // first product's flag being "Y" is enough.
            val isFirstAclPrd = if (bradaRoPrdList.size > 0) "Y".equals(bradaRoPrdList[0].aclPrdYn, true) else false
            return isAclPrd || isFirstAclPrd
        }

    // Path and file name are joined with no separator added, and an empty product list gives "".
    // getSaleBrandImagePath builds the same string.
    override fun getImagePath(): String {
        if (bradaRoPrdList.size < 1) {
            return ""
        }
        return bradaRoPrdList[0].prdImgFilePathNm + bradaRoPrdList[0].prdImgNm
    }

    // Logo comes from bnrImg, not the product list, and its two parts are concatenated directly.
    override fun getLogoImagePath(): String {
        return bnrImg.logobTypeImgPathNm + bnrImg.logobTypeImgSysFileNm
    }

    // Returns a discount label rather than a price. Outside the Chinese locales, dscntRt "30"
    // gives "30%" and "0" gives "".
    override fun getPrice(context: Context): String {
        // 중국어권일때
        if (LocaleManager.isZhGroup()) {

            var strPrice = ""
            try {
                // For example, dscntRt "30" gives 7.0 and the label "7.0折", while "15" gives
                // "8.5折". A rate of "100" gives 0, so the label is blank. A non-numeric rate
                // throws and the exception is caught, leaving "".
                val price = (100.0f - dscntRt.toFloat()) / 10

                strPrice = if (price != 0.0f) {
                    "${price}折"
                } else {
                    ""
                }

            } catch (e: Exception) {

            }
            return strPrice
        } else {
            return if (dscntRt != "0") {
                "$dscntRt%"
            } else {
                ""
            }
        }
    }

    override fun getSaleBrandImagePath(): String {
        if (bradaRoPrdList.size < 1) {
            return ""
        }

        return bradaRoPrdList[0].prdImgFilePathNm + bradaRoPrdList[0].prdImgNm
    }

    // Prefixes "$" to the formatted saleUntPrc and converts it via PriceFormatter.toSpannable with
    // flag 0. A saleUntPrc that BigDecimal cannot parse, such as "", is caught and yields an empty
    // SpannableString.
    override fun getNormalPrice(): Spanned {
        var spannableString: Spanned
        try {
            spannableString = PriceFormatter.toSpannable(
                "\$" + PriceFormatter.formatPrice(
                    BigDecimal(saleUntPrc)
                ), 0
            )!!
        } catch (e: Exception) {
            spannableString = SpannableString("")
        }
        return spannableString
    }

    // Same text as getNormalPrice but as a plain String; a parse failure leaves it "".
    override fun getNormalPriceNoneStrike(): String {
        var price = ""
        try {
            price =
                "\$" + PriceFormatter.formatPrice(BigDecimal(saleUntPrc))
        } catch (e: Exception) {
        }

        return price
    }

    // Always the global brand name; brndNm is not used here.
    override fun getBrandName(): String {
        return brndNmGlbl
    }

    // These overrides return fixed blanks, and getTime returns 0, whatever the fields hold.
    override fun getNomalPrice(): String {
        return ""
    }

    override fun getPercent(): String {
        return ""
    }

    override fun getPercentForSale(): String {
        return ""
    }

    override fun getPrdName(): String {
        return ""
    }

    override fun getSaleEndTime(): String {
        return ""
    }

    override fun getTime(): Long {
        return 0
    }

    // Uses toInt, so "15" gives true, while "0" and "12.5" give false. getPrice parses the same
    // field as a float, so "12.5" still gets a discount label there.
    override fun isShowDiscount(): Boolean {
        var isDiscount = false
        try {
            isDiscount = dscntRt.toInt() > 0

        } catch (e: Exception) {
        }
        return isDiscount
    }

    override val soldOutCheckNew: Boolean
        get() {
            // In-stock banners are never treated as sold out.
            if (stockCheck) {
                return false
            }

            //프리오더 여부 포함
            if ("Y".equals(bf7ddshpUseYn, true)) {
                // Only the raw bf7ddshpUseYn flag is checked here, without isPreOrder's
                // product-type and minimum-quantity conditions.
                return false
            }

            return true
        }

    // Opens the product detail page of the first listed product using its prdNo and prdOptNo. An
    // empty list makes the click do nothing.
    override fun itemClick(context: Context, isDay: Boolean) {
        var isBradaRoAdult = false
        if (bradaRoPrdList.size < 1) {
            return
        }
        val linkUrl =
            "/product/productDetail?prdNo=" + bradaRoPrdList[0].prdNo + "&prdOptNo=" + bradaRoPrdList[0].prdOptNo
        // adultYn reads bradaRoPrdList[0], so this check must stay after the empty-list return
        // above.
        if ("Y" == adultYn) {
            isBradaRoAdult = true
        }

        // A checkAdult result of 0 opens the link directly. Any other result is computed again and
        // posted with the link as an OptionNoticeEvent, so that an EventBus subscriber can show a
        // popup first.
        if (AdultCheckUtil.checkAdult(isBradaRoAdult) == 0) {
            LinkMover.openUrl(context, linkUrl)
        } else {
            val subLink = OptionNoticeEvent(AdultCheckUtil.checkAdult(isBradaRoAdult), linkUrl);

            //팝업 띄우기
            org.greenrobot.eventbus.EventBus.getDefault().post(subLink)
        }
    }

    override fun moveBrandShop(context: Context) {
        var url: String = ""
        // A non-empty contsCnctUrl takes precedence. Otherwise the brand page is built from
        // dispShopNo, and a blank dispShopNo leaves the query value empty.
        if (!contsCnctUrl.isNullOrEmpty()) {
            url = contsCnctUrl
        } else {
            url = "/display/brand?dispShopNo=" + dispShopNo
        }

        LinkMover.openUrl(context, url)
    }

    // Starts SubWebActivity with the URL in the "linkUrl" extra, bypassing LinkMover.
    private fun sendSubWeb(url: String, context: Context) {
        val bradaRo = Intent(context, SubWebActivity::class.java)
        bradaRo.putExtra("linkUrl", url)
        context.startActivity(bradaRo)
    }
}
