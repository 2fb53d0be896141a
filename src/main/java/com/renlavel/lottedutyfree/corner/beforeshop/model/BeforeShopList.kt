/*
 * Holds one page of product results: a total count, two type strings, PagingInfo, the Product list
 * and a DispShopInfo. Every field starts with a non-null default, such as an empty list.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.DispShopInfo

class BeforeShopList {
    var totalCnt: Int = 0
    var disType: String = ""
    var viewType01: String = ""
    var pagingInfo: PagingInfo = PagingInfo()
    var prdList: ArrayList<Product> = arrayListOf()
    var prdUnitInfo : DispShopInfo = DispShopInfo()
}
