package com.renlavel.lottedutyfree.search.before.data

import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype
import com.renlavel.lottedutyfree.common.data.dto.PrdMastImg
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.PriceUtils
import java.math.BigDecimal
import json.JsonKey

data class AutoSearchPrd (
        @JsonKey("brndNmGlbl")
        var brndNmGlbl: String = "",
        @JsonKey("prdNm")
        var prdNm: String = "",
        @JsonKey("dscntAmt")
        var dscntAmt: BigDecimal?= null,
    //사진 소스
        @JsonKey("prdMastImg")
        var prdMastImg: PrdMastImg = PrdMastImg() ,
        @JsonKey("prdNo")
        var prdNo: String = "",
        @JsonKey("prdOptNo")
        var prdOptNo: String = "",
        @JsonKey("adltPrdYn")
        var adltPrdYn: String = "",
        @JsonKey("dispShopNo")
        var dispShopNo: String = "",
        @JsonKey("saleUntPrc")
        var saleUntPrc: BigDecimal? = null,
        @JsonKey("brndLogoBtype")
        var brndLogoBtype: BrndLogoBtype = BrndLogoBtype(),
        @JsonKey("dscntPrcExpWyCd")
        var dscntPrcExpWyCd : String = "",
        @JsonKey("dscntRt")
        var dscntRt : String = "" ,
        @JsonKey("aclPrdYn")
        var aclPrdYn : String = ""
){
    /**
     * The image path is appended to the base URL with no separator added.
     */
    fun getBranImgFullUrl() = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + brndLogoBtype.imgUrl
    fun getImgFullUrl() =  HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + prdMastImg.imgUrl

    /**
     * Code "01" shows the discount amount whenever a rate is set, "03" (member discount) does so
     * only for logged-in users, and any other code shows the sale unit price.
     */
    fun getPrice(): String {
        val flag = LotteApplication.getInstance().isLoggedInFlag
        val newDscntRt: String = dscntRt
        // An empty rate counts as "0", so the sale unit price is shown.
        val newdscntRt = if(newDscntRt.isNullOrEmpty()) "0" else newDscntRt
        val priceString = PriceUtils.formatAmount(saleUntPrc)
        val priceString2 = PriceUtils.formatAmount(dscntAmt)
        return if (dscntPrcExpWyCd == "01") {
            if (newdscntRt != "0")
            {
                "$" + priceString2
            } else {
                "$" + priceString
            }
        } else if (dscntPrcExpWyCd == "03") //회원할인
        {
            if (flag && newdscntRt != "0")
                "$" + priceString2 else "$" + priceString
        } else "$" + priceString
    }

    fun isAclPrd(): Boolean {
        return "Y".equals(aclPrdYn, ignoreCase = true)
    }
    /**
     * 성인인증
     */
    fun isAdultPrd(): Int {
        // Only "y" in either case marks an adult product; an empty or other value does not.
        return AlcoholUtil.getAdultCertCode(adltPrdYn.equals("y", ignoreCase = true))
    }
}
