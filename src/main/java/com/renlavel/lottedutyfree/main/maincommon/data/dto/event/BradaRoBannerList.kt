/*
 * Gson fills this hot-deal banner DTO, whose nested product list drives most of the ProductItem
 * behaviour. The first nested product supplies the image, adult flag, extra ACL flag and click
 * target. Banner-level string fields supply stock state, discount and price text. Every numeric
 * field arrives as a string and is parsed when read, and parse failures fall back to empty text or
 * false. A click either opens the product link directly or posts an adult-check event carrying
 * that link.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import app.config.LocaleManager
import app.link.AdultCheckEvent
import app.link.LinkMover
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName
import ui.product.ProductItem

/**
 * 메인 핫딜 Banner
 */
class BradaRoBannerList(
    @SerializedName("bradaRoPrdList")
    var bradaRoPrdList:ArrayList<BradaRoPrdList> = arrayListOf(),
    @SerializedName("sbstTxt")             // 대체텍스트
    var sbstTxt:String = "",

    @SerializedName("dispShopNo")          // 전시매장번호
    var dispShopNo:String = "",
    @SerializedName("bnrImg")              // 배너 이미지 정보
    var bnrImg:BradaRoBannerImg = BradaRoBannerImg(),
    @SerializedName("brndNo")              // 브랜드 번호
    var brndNo:String = "",
    @SerializedName("brndNm")              // 브랜드명
    var brndNm:String = "",
    @SerializedName("brndNmGlbl")          // 글로벌 브랜드명
    var brndNmGlbl:String = "",

    @SerializedName("dscntRt")             // 할인율
    var dscntRt:String = "",

    @SerializedName("dscntAmt")            // 할인금액
    var dscntAmt:String = "",
    @SerializedName("srpCrcCd")            // SRP 통화 코드
    var srpCrcCd:String = "",
    @SerializedName("nrmCatNo")            // 정상 전시 카테고리 번호
    var nrmCatNo:String = "",
    @SerializedName("dscntAmtGlbl")        // 글로벌 할인 금액
    var dscntAmtGlbl:String = "",
    @SerializedName("scrnOpenTpCd")        // 화면 오픈 유형 코드
    var scrnOpenTpCd:String = "",
    @SerializedName("saleUntPrcGlbl")      // 글로벌 판매 단가
    var saleUntPrcGlbl:String = "",
    @SerializedName("prdTpSctCd")          // 상품 유형 구분 코드
    var prdTpSctCd:String = "",
    @SerializedName("prdOptNo")            // 상품 옵션 번호
    var prdOptNo:String = "",

    @SerializedName("nondlvStdMaxOrdQty")  // 비배송 기준 최대 주문 수량
    var nondlvStdMaxOrdQty:String = "",
    @SerializedName("prdNo")               // 상품 번호
    var prdNo:String = "",
    @SerializedName("shopCnctSctCd")       // 매장 연결 구분 코드
    var shopCnctSctCd:String = "",
    @SerializedName("ordDdStdMaxOrdQty")   // 주문 일 기준 최대 주문 수량
    var ordDdStdMaxOrdQty:String = "",
    @SerializedName("prdOptYn")            // 상품 옵션 여부
    var prdOptYn:String = "",
    @SerializedName("prdasCnt")            // 상품 평가 수
    var prdasCnt:String = "",
    @SerializedName("erpBrndcCd")          // ERP 브랜드 코드
    var erpBrndcCd:String = "",
    @SerializedName("soYn")                // 판매 여부 (N이면 구매가능, Y이면 품절)
    var soYn:String = "",
    @SerializedName("avgSrc")              // 평균 평점
    var avgSrc:String = "",
    @SerializedName("dscntPrcExpWyCd")    // 정보(할인) 가격 표기 방식
    var dscntPrcExpWyCd:String = "",
    @SerializedName("rwhsgNtcYn")  // 재입고 알림여부
    var rwhsgNtcYn:String = "",
    @SerializedName("dprtDdStdMaxOrdQty")  // 출발일기준 최대 주문수량
    var dprtDdStdMaxOrdQty:String = "",
    @SerializedName("saleUntPrc")          // 판매 단가
    var saleUntPrc:String = "",
    @SerializedName("prdNm")               // 상품명
    var prdNm:String = "",
    @SerializedName("erpPrdNo")            // ERP 상품 번호
    var erpPrdNo:String = "",
    @SerializedName("glblCrcCd")           // 글로벌 통화 코드
    var glblCrcCd:String = "",
    @SerializedName("adltPrdYn")           // 홈페이지용 성인 인증 여부 코드
    var adltPrdYn:String = "",
    @SerializedName("minBuyQty")           // 최소 구매 수량
    var minBuyQty:String = "",
    @SerializedName("pcsDscntYn")           // 무조건적 할인 적용 여부
    var pcsDscntYn:String = "",
    @SerializedName("dispConrInfo")        // 전시 조건 정보
    var dispConrInfo:BradaRoConrInfo = BradaRoConrInfo(),
    @SerializedName("jjgYn")                  // 장즈기 상품 여부
    var jjgYn:String = "",

    @SerializedName("prdImgFilePathNm")    // 이미지
    var prdImgFilePathNm:String = "",
    @SerializedName("prdImgNm")            // 이미지
    var prdImgNm:String = "",
    @SerializedName("contsCnctUrl")
    val contsCnctUrl:String = "",
    @SerializedName("aclPrdYn")            // 면세ACL여부
    var aclPrdYn:String = "",
    @SerializedName("bf7ddshpUseYn")       // 글로벌 판매구분
    var bf7ddshpUseYn: String = ""
):ProductItem {

   // True when soYn is anything other than "N" and bf7ddshpUseYn is not "Y". For example, soYn "Y"
   // with bf7ddshpUseYn "N" gives true, and an empty soYn also counts as sold out.
   override fun getSoldOutCheckNew(): Boolean =
      !stockCheck && !"Y".equals(this.bf7ddshpUseYn, ignoreCase = true)
    // Requires bf7ddshpUseYn "Y", a general product type and a minBuyQty that parses to at least
    // 1.
    private val isPreOrder: Boolean
        get() {
            return ("Y".equals(this.bf7ddshpUseYn, ignoreCase = true) && Prd.isGeneralPrd(this.prdTpSctCd) && StringUtils.parseIntSafe(this.minBuyQty) >= 1)
        }

    // 품절 상태 코드 (-1: 판매 중)
    val soldOutCd: Int
        get() {
            // Codes by case. When soYn is "Y" and the product is general: 1 means restock notice
            // plus jjg, 2 means restock notice only, 3 means jjg only, and 4 means neither. A
            // non-general sold-out product is 4, and any soYn other than "Y", including empty, is
            // -1.
            val isRestockNotice = "Y".equals(this.rwhsgNtcYn, ignoreCase = true)
            val code: Int
            code = if ("Y".equals(this.soYn, ignoreCase = true)) {
                if (Prd.isGeneralPrd(this.prdTpSctCd)) {
                    if (isRestockNotice) {
                        if (this.isJjgYn) 1 else 2
                    } else {
                        if (this.isJjgYn) 3 else 4
                    }
                } else {
                    4
                }
            } else {
                -1
            }
            return code
        }

    // Returns an empty string. The formatted rate comes from getPercent(context), a separate
    // overload.
    val percent: String
        get() = ""

    // True only for a general product whose minBuyQty parses to exactly 1 and whose jjgYn is "Y".
    // A minBuyQty of 2 gives false whatever jjgYn holds.
    val isJjgYn: Boolean
        get() {
            return if (Prd.isGeneralPrd(this.prdTpSctCd)) {
                if (StringUtils.parseIntSafe(minBuyQty) == 1) {
                    "Y".equals(this.jjgYn, ignoreCase = true)
                } else false
            } else
                    false

        }

    fun isShowDiscount(): Boolean {
        var discount = false
        try {
            // toInt throws on empty or decimal text such as "10.5", which leaves the result false.
            if (dscntRt.toInt() > 0) discount = true
        } catch (e: Exception) {
        }
        return discount
    }

    fun getPercent(context: Context): String {

        val bradaRoList = this.bradaRoPrdList

        var value: CharSequence? = ""

        try {
            // Uses the highest rate among the nested products, or the banner's own rate when the
            // list is empty. One unparsable nested rate sends the whole call to the catch and
            // yields "".
            val bestRate = if (bradaRoList.isNotEmpty()) {
                this.bradaRoPrdList.map { it.dscntRt.toFloat() }.max()
            } else {
                this.dscntRt.toFloat()
            }
            // Phone UI truncates, so 35.7 becomes "35". Tablet UI converts to a tenths value, so
            // 30 becomes "7.0", while 100 gives 0 and therefore no text.
            value = if (!LocaleManager.isTabletUi()) {
                bestRate.toInt().toString()
            } else {
                val value = (100f - bestRate) / 10f
                if (value > 0) {
                    "${value}"
                } else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            value = ""
        }
        // Elvis binds tighter than the comparison, so null counts as length 0. A phone rate of 0
        // still has length 1 and gets formatted.
        return if (value?.length ?: 0 > 0) {

            val percent = context.getString(ResourceIds3.percentFormat)
            String.format(
                percent,
                value
            )
        } else ""
    }

    override fun getPrice(context: Context): String {
        // On tablet, "20" becomes 8.0 followed by the suffix character. A rate of 100 or
        // unparsable text falls through the elvis to "".
        return if (LocaleManager.isTabletUi()) {
            var value: Float

            try {
                value = (100f - dscntRt.toFloat()) / 10f
                if (value == 0f) null
                else "${value}\u6298"
            } catch (e: Exception) {
                null
            } ?: ""
        } else {
            // Only the exact text "0" is suppressed. Any other value is shown with a percent sign
            // appended.
            if (dscntRt != "0") "$dscntRt%" else ""
        }
    }

    override fun getNormalPrice(): Spanned {
        return try {
            // saleUntPrc must parse as a BigDecimal. Empty or non-numeric text, or a null from
            // strikeThrough tripping the !!, ends in the catch and returns an empty span.
            TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(BigDecimal(saleUntPrc)), 0)!!
        } catch (_: Exception) {
            SpannableString("")
        }
    }

    // Same "$"-prefixed amount as getNormalPrice, without the strike-through span.
    fun getNormalPriceNoneStrike(): String {
        return try {
            "$" + TextFormatUtils.formatAmount(BigDecimal(saleUntPrc))
        } catch (e: Exception) {
            ""
        }
    }

    // Joins the first nested product's directory and file name, or returns "" when the list is
    // empty.
    fun getSaleBrandImagePath() : String {
        return if(bradaRoPrdList.size < 1 ) {
            ""
        } else bradaRoPrdList[0].prdImgFilePathNm + bradaRoPrdList[0].prdImgNm
    }

    // Built from the banner image rather than the nested products.
    override fun getLogoImagePath(): String {
        return bnrImg.logobTypeImgPathNm + bnrImg.logobTypeImgSysFileNm
    }

    // Reads the first nested product directly. itemClick checks the list is non-empty before
    // calling this.
    override fun getAdultYn(): String = bradaRoPrdList[0].adltPrdYn

    override fun getImagePath(): String {
            return if(bradaRoPrdList.size < 1 ) {
                ""
            } else bradaRoPrdList[0].prdImgFilePathNm + bradaRoPrdList[0].prdImgNm
        }

    // Only "N", ignoring case, counts as in stock, so an empty soYn reads as out of stock.
    val stockCheck
        get() = "N".equals(soYn, ignoreCase = true)

    // True if either the banner's flag or the first nested product's flag is "Y".
    override fun isAclPrd(): Boolean {

            var isInAclPrd = "Y".equals(aclPrdYn, ignoreCase = true)

            if (bradaRoPrdList.size > 0) {
                isInAclPrd = isInAclPrd or "Y".equals(bradaRoPrdList[0].aclPrdYn, ignoreCase = true)
            }

            return isInAclPrd
        }

    // Uses the global brand name, not brndNm.
    override fun getBrandName(): String {
        return brndNmGlbl
    }

    // These overrides return fixed empty values for this banner type.
    override fun getNomalPrice(): String {
        return ""
    }

    override fun getPercentForSale(): String {
        return ""
    }

    override fun getPrdName(): String {
        return ""
    }

    fun getSaleEndTime(): String {
        return ""
    }

    // Returns 0 with no countdown data behind it.
    fun getTime(): Long {
        return 0L
    }

    override fun moveBrandShop(context: Context) {
        // A non-empty contsCnctUrl wins. Otherwise a relative brand-shop path is built from
        // dispShopNo, and LinkMover resolves it.
        val url = if(contsCnctUrl.isNotEmpty()) {
            contsCnctUrl
        } else {
            "/display/brand?dispShopNo=$dispShopNo"
        }
        LinkMover.openUrl(context, url)
    }
    // Starts SubWebActivity with the URL placed under the "linkUrl" extra.
    private fun sendSubWeb(url: String, context: Context) {
        val intent = Intent(context, SubWebActivity::class.java)
        intent.putExtra(
            "linkUrl",
            url
        )
        context.startActivity(intent)
    }

    override fun itemClick(context: Context, isUserLogin: Boolean) {
        // With no nested product there is no detail target, so the click does nothing.
        if (bradaRoPrdList.size < 1) {
            return
        }

        val url =
            "/product/productDetail?prdNo=${bradaRoPrdList[0].prdNo}&prdOptNo=${bradaRoPrdList[0].prdOptNo}"
        // The adult flag is taken from the first nested product through getAdultYn.
        val isAdult = "Y" == getAdultYn()
        // A certification code of 0 opens the product page at once. Any other code posts an
        // AdultCheckEvent with that code and the URL on the default EventBus, so a subscriber can
        // handle verification before navigating.
        if (AlcoholUtil.getAdultCertCode(isAdult) == 0) {

            LinkMover.openUrl(context, url)
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(AdultCheckEvent(AlcoholUtil.getAdultCertCode(isAdult), url))
        }
    }
}
