package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

/**
 * 혜택 맞춤형 브랜드 리스트
 */
data class ReqCustomizedBenefitBrandListDTO(

        /*맞춤형혜택구분코드 (기본값 03)*/
        @SerializedName("cstmzFvrSctCd") var cstmzFvrSctCd: String = "03",
        /*전시매장리스트*/
        @SerializedName("dispShopNo") var dispShopNo: ArrayList<String>? = null
)
