package com.renlavel.lottedutyfree.search.before.data

import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.app.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AutoSearchPrd (
        @SerializedName("brndNmGlbl")
        var brndNmGlbl: String = "",
        @SerializedName("prdNm")
        var prdNm: String = "",
        @SerializedName("dscntAmt")
        var dscntAmt: BigDecimal?= null,
    //사진 소스
        @SerializedName("prdMastImg")
        var prdMastImg: PrdMastImg = PrdMastImg() ,
        @SerializedName("prdNo")
        var prdNo: String = "",
        @SerializedName("prdOptNo")
        var prdOptNo: String = "",
        @SerializedName("adltPrdYn")
        var adltPrdYn: String = "",
        @SerializedName("dispShopNo")
        var dispShopNo: String = "",
        @SerializedName("saleUntPrc")
        var saleUntPrc: BigDecimal? = null,
        @SerializedName("brndLogoBtype")
        var brndLogoBtype: BrndLogoBtype = BrndLogoBtype(),
        @SerializedName("dscntPrcExpWyCd")
        var dscntPrcExpWyCd : String = "",
        @SerializedName("dscntRt")
        var dscntRt : String = "" ,
        @SerializedName("aclPrdYn")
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
        val priceString = TextFormatUtils.formatAmount(saleUntPrc)
        val priceString2 = TextFormatUtils.formatAmount(dscntAmt)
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
