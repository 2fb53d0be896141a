/*
 * Gson-mapped page of brand products: paging info and the product list come from the JSON keys
 * pagingInfo and prdList, and the sold-out flag defaults to false.
 */
package com.renlavel.lottedutyfree.main.sale.data.dto

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

data class PridaNiaBrandList(
        @SerializedName("pagingInfo")
        var pagingInfo: Paging = Paging(),
        @SerializedName("prdList")
        var prdList: List<Product> = arrayListOf(),
        var soldOutYn:Boolean=false
)
