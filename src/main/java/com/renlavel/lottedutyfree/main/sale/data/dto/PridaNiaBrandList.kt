package com.renlavel.lottedutyfree.main.sale.data.dto

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import json.JsonKey

data class PridaNiaBrandList(
        @JsonKey("pagingInfo")
        var pagingInfo: Paging = Paging(),
        @JsonKey("prdList")
        var prdList: List<Product> = arrayListOf(),
        var soldOutYn:Boolean=false
)
