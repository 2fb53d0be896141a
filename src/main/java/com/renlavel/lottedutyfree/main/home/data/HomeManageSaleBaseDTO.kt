/*
 * Wraps a sale list and display-corner info for a home sale section; itemList picks which product
 * list to show from the two.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.google.gson.annotations.SerializedName

open class HomeManageSaleBaseDTO(
        @SerializedName("bradaRoList")
        var bradaRoList: EvtNoOpSaleList,
        @SerializedName("dispConrInfo")
        var dispConrInfo: DispConrInfo) {

    val itemList: List<DispConrContPrdInfoItem>?
        get() {

            // The sale list wins when it has more than four items; otherwise the first group's
            // first content product list is used if it has more than four. For example, 3 sale
            // items and 6 corner products yield the 6.
            if (bradaRoList?.evtNoOpSaleList != null && (bradaRoList?.evtNoOpSaleList?.size?:0) > 4) {
                return bradaRoList?.evtNoOpSaleList
            } else if (dispConrInfo?.dispConrGrpInfoLst?.firstOrNull()?.dispConrContInfoLst?.firstOrNull()?.dispConrContPrdInfoList != null
                    && (dispConrInfo?.dispConrGrpInfoLst?.firstOrNull()?.dispConrContInfoLst?.firstOrNull()?.dispConrContPrdInfoList?.size?:0) > 4) {
                return dispConrInfo?.dispConrGrpInfoLst?.firstOrNull()?.dispConrContInfoLst?.firstOrNull()?.dispConrContPrdInfoList
            }

            // Null when neither list passes the threshold, which includes both lists being empty.
            return null
        }

}
