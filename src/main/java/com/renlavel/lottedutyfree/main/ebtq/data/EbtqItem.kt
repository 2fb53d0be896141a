/*
 * Holds a Gson-mapped list of display corner results and offers views and filters over it. The
 * filters change dispConrInfoRsltList in place or replace it. getIntroConrItem reads the current
 * list, so call the filters first if their effect should show in its output.
 */
package com.renlavel.lottedutyfree.main.ebtq.data

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem

import com.google.gson.annotations.SerializedName

data class EbtqItem(
    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList:ArrayList<DispConrInfoRsltListItem> = arrayListOf()
) {
    /**
     * Builds a new list on each call, in the same order as the results; an empty result list gives
     * an empty list.
     */
    fun getIntroConrItem(): List<DispConrInfo> {
        val result = ArrayList<DispConrInfo>()
        dispConrInfoRsltList.forEach {result.add(it.dispConrInfo)  }
        return result
    }

    // Keeps only corners whose first group has a content item with videos or images.
    fun getIntroConrItemCheck() {
        var cloneDispConrInfoRsltList = arrayListOf<DispConrInfoRsltListItem>()
        dispConrInfoRsltList.forEach{ element ->
            element.dispConrInfo.dispConrGrpInfoLst.getOrNull(0)?.let { dispConrGrpInfoLstItem ->
                for (dispConrContInfoLstItem in dispConrGrpInfoLstItem.dispConrContInfoLst) {

                    // A null video list counts as empty here.
                    if(dispConrContInfoLstItem.dispConrContVideoInfoList?.isNotEmpty() ?: false
                        || dispConrContInfoLstItem.dispConrContImgInfoList.isNotEmpty()) {

                        cloneDispConrInfoRsltList.add(element)

                        // Stops after the first matching content item, so each corner is added at
                        // most once.
                        break
                    }
                }
            }
        }
        // Assigns a new list object; any list reference taken before this call still holds the
        // unfiltered corners.
        dispConrInfoRsltList = cloneDispConrInfoRsltList
    }

    fun removeEmptyServiceConrItem() {
        dispConrInfoRsltList.forEach{ rsltList ->
            if(rsltList.dispConrInfo.conrId.contains("eBtqSvcCate")) {
                // Only empty strings match here, so a group missing either its image URL or its
                // brand name is dropped.
                rsltList.dispConrInfo.dispConrGrpInfoLst.removeAll{ conrItem -> conrItem.ebtqImgUrl == "" || conrItem.ebtqBrndNm == "" }
            }
        }
        // Second pass: a service corner whose groups were all removed above is dropped as well.
        // Corners whose id lacks "eBtqSvcCate" are never touched.
        dispConrInfoRsltList.removeAll{ rsltList ->
            rsltList.dispConrInfo.conrId.contains("eBtqSvcCate") && rsltList.dispConrInfo.dispConrGrpInfoLst.isEmpty()
        }
    }
}
