package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import com.renlavel.lottedutyfree.SubWebActivity
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import com.renlavel.lottedutyfree.util.AdultCheckUtil
import com.renlavel.lottedutyfree.util.PriceFormatter
import com.renlavel.lottedutyfree.util.StringUtils
import java.math.BigDecimal
import navigation.LinkNavigator
import navigation.OptionNoticeEvent
import q7.c_2

/**
 * Banner for a brand's time sale. The image, the adult flag and the product link come from the
 * first bradaRoPrdList entry, while price, discount and stock come from this object's own fields.
 * Every field defaults to "" or an empty object, so a missing key reads as blank.
 */
class BradaRoBannerList(

    @field:c_2("bradaRoPrdList")
    var bradaRoPrdList: ArrayList<BradaRoPrdList> = ArrayList(),
    @field:c_2("sbstTxt")
    var sbstTxt: String = "",
    @field:c_2("dispShopNo")
    var dispShopNo: String = "",
    @field:c_2("bnrImg")
    var bnrImg: BradaRoBannerImg = BradaRoBannerImg(),
    @field:c_2("brndNo")
    var brndNo: String = "",
    @field:c_2("brndNm")
    var brndNm: String = "",
    @field:c_2("brndNmGlbl")
    var brndNmGlbl: String = "",
    @field:c_2("dscntRt")
    var dscntRt: String = "",
    @field:c_2("dscntAmt")
    var dscntAmt: String = "",
    @field:c_2("srpCrcCd")
    var srpCrcCd: String = "",
    @field:c_2("nrmCatNo")
    var nrmCatNo: String = "",
    @field:c_2("dscntAmtGlbl")
    var dscntAmtGlbl: String = "",
    @field:c_2("scrnOpenTpCd")
    var scrnOpenTpCd: String = "",
    @field:c_2("saleUntPrcGlbl")
    var saleUntPrcGlbl: String = "",
    @field:c_2("prdTpSctCd")
    var prdTpSctCd: String = "",
    @field:c_2("prdOptNo")
    var prdOptNo: String = "",
    @field:c_2("nondlvStdMaxOrdQty")
    var nondlvStdMaxOrdQty: String = "",
    @field:c_2("prdNo")
    var prdNo: String = "",
    @field:c_2("shopCnctSctCd")
    var shopCnctSctCd: String = "",
    @field:c_2("ordDdStdMaxOrdQty")
    var ordDdStdMaxOrdQty: String = "",
    @field:c_2("prdOptYn")
    var prdOptYn: String = "",
    @field:c_2("prdasCnt")
    var prdasCnt: String = "",
    @field:c_2("erpBrndcCd")
    var erpBrndcCd: String = "",
    @field:c_2("soYn")
    var soYn: String = "",
    @field:c_2("avgSrc")
    var avgSrc: String = "",
    @field:c_2("dscntPrcExpWyCd")
    var dscntPrcExpWyCd: String = "",
    @field:c_2("rwhsgNtcYn")
    var rwhsgNtcYn: String = "",
    @field:c_2("dprtDdStdMaxOrdQty")
    var dprtDdStdMaxOrdQty: String = "",
    @field:c_2("saleUntPrc")
    var saleUntPrc: String = "",
    @field:c_2("prdNm")
    var prdNm: String = "",
    @field:c_2("erpPrdNo")
    var erpPrdNo: String = "",
    @field:c_2("glblCrcCd")
    var glblCrcCd: String = "",
    @field:c_2("adltPrdYn")
    var adltPrdYn: String = "",
    @field:c_2("minBuyQty")
    var minBuyQty: String = "",
    @field:c_2("pcsDscntYn")
    var pcsDscntYn: String = "",
    @field:c_2("dispConrInfo")
    var dispConrInfo: BradaRoConrInfo = BradaRoConrInfo(),
    @field:c_2("jjgYn")
    var jjgYn: String = "",
    @field:c_2("prdImgFilePathNm")
    var prdImgFilePathNm: String = "",
    @field:c_2("prdImgNm")
    var prdImgNm: String = "",

    @field:c_2("contsCnctUrl")
    val contsCnctUrl: String = "",
    @field:c_2("aclPrdYn")
    var aclPrdYn: String = "",

    /* 프리오더 표시용 */
    @field:c_2("bf7ddshpUseYn")
    var bf7ddshpUseYn: String = ""


) : BradaRoInterface {

    override val adultYn: String
        get() {
            return bradaRoPrdList[0].adltPrdYn
        }
    // An empty or unknown soYn counts as out of stock.
    override val stockCheck: Boolean
        get() = "N".equals(soYn, true)

    // Returns -1 when soYn is not "Y". When sold out, a general product with both a restock notice
    // and isJjgYn gives 1, restock only gives 2, and isJjgYn only gives 3. Everything else gives
    // 4.
    override fun getSoldOutCd(): Int {
        var iRet = -1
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
            // Either this banner's flag or the first entry's flag marks the product. The size
            // check keeps an empty list from throwing.
            val isFirstAclPrd = if (bradaRoPrdList.size > 0) "Y".equals(bradaRoPrdList[0].aclPrdYn, true) else false
            return isAclPrd || isFirstAclPrd
        }

    override fun getImagePath(): String {
        if (bradaRoPrdList.size < 1) {
            return ""
        }
        return bradaRoPrdList[0].prdImgFilePathNm + bradaRoPrdList[0].prdImgNm
    }

    override fun getLogoImagePath(): String {
        return bnrImg.logobTypeImgPathNm + bnrImg.logobTypeImgSysFileNm
    }

    override fun getPrice(context: Context): String {
        // 중국어권일때
        if (LocaleManager.isZhGroup()) {

            var strPrice = ""
            try {
                // The rate is turned into a "tenths of price paid" label: dscntRt "30" gives (100
                // - 30) / 10 = 7.0, shown as "7.0折", and "15" gives "8.5折". A rate of "100" gives
                // 0 and an empty label. A non-numeric rate throws, and the catch returns "".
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
            // Only the exact string "0" hides the label; "30" gives "30%".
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

    override fun getNormalPrice(): Spanned {
        var spannableString: Spanned
        try {
            // If saleUntPrc is not numeric, BigDecimal throws, and a null from toSpannable throws
            // at !!. Both cases fall back to an empty span.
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

    override fun getNormalPriceNoneStrike(): String {
        var price = ""
        try {
            price =
                "\$" + PriceFormatter.formatPrice(BigDecimal(saleUntPrc))
        } catch (e: Exception) {
        }

        return price
    }

    override fun getBrandName(): String {
        return brndNmGlbl
    }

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

    override fun isShowDiscount(): Boolean {
        var isDiscount = false
        try {
            // A decimal such as "12.5", or a blank rate, fails toInt and counts as no discount.
            isDiscount = dscntRt.toInt() > 0

        } catch (e: Exception) {
        }
        return isDiscount
    }

    override val soldOutCheckNew: Boolean
        get() {
            if (stockCheck) {
                return false
            }

            //프리오더 여부 포함
            if ("Y".equals(bf7ddshpUseYn, true)) {
                return false
            }

            return true
        }

    override fun itemClick(context: Context, isDay: Boolean) {
        var isBradaRoAdult = false
        if (bradaRoPrdList.size < 1) {
            return
        }
        // The link uses the first entry's prdNo and prdOptNo, not this object's prdNo.
        val linkUrl =
            "/product/productDetail?prdNo=" + bradaRoPrdList[0].prdNo + "&prdOptNo=" + bradaRoPrdList[0].prdOptNo
        // adultYn reads bradaRoPrdList[0], so this check must stay after the empty-list return
        // above.
        if ("Y" == adultYn) {
            isBradaRoAdult = true
        }

        // A result of 0 opens the product at once. Any other result is passed on in the event that
        // shows the popup.
        if (AdultCheckUtil.checkAdult(isBradaRoAdult) == 0) {
            LinkNavigator.openUrl(context, linkUrl)
        } else {
            val subLink = OptionNoticeEvent(AdultCheckUtil.checkAdult(isBradaRoAdult), linkUrl);

            //팝업 띄우기
            xm.c_2.c().l(subLink)
        }
    }

    override fun moveBrandShop(context: Context) {
        var url: String = ""
        // A content URL, when present, takes priority over the brand shop page.
        if (!contsCnctUrl.isNullOrEmpty()) {
            url = contsCnctUrl
        } else {
            url = "/display/brand?dispShopNo=" + dispShopNo
        }

        LinkNavigator.openUrl(context, url)
    }

    private fun sendSubWeb(url: String, context: Context) {
        val bradaRo = Intent(context, SubWebActivity::class.java)
        bradaRo.putExtra("linkUrl", url)
        context.startActivity(bradaRo)
    }
}
