/*
 * Gson-mapped holder of display corner results. Its helpers select corners by conrId to build
 * service-screen lists and to filter intro content. removeEmptyServiceConrItem and
 * getIntroConrItemCheck change dispConrInfoRsltList, so the lists built afterwards reflect the
 * filtered data.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem
import com.google.gson.annotations.SerializedName

data class EbtqItem(
    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: ArrayList<DispConrInfoRsltListItem> = arrayListOf()
) {

    /**
     * 서비스 코너 목록 구성
     */
    fun getEbtqServiceList(): ArrayList<DispConrInfo> {
        // The result is built in this order: service info, VR banner, a "qbtqTitle" header,
        // category corners, then style AR corners. The first two are added only when found.
        return arrayListOf<DispConrInfo>().apply {

            getServiceFirstItem()?.let {
                this.add(it)
            }


            getServiceVrItem()?.let {
                this.add(it)
            }

            // The header goes in only when at least one category corner exists. The category list
            // is then computed a second time to add its items.
            getServiceConrItem().let {
                if (it.size > 0) {
                    val title = DispConrInfo("qbtqTitle")
                    this.add(title)
                }
            }

            getServiceConrItem().let {
                this.addAll(it)
            }

            getStyleArItem().let {
                this.addAll(it)
            }

        }

    }

    /**
     * Exact id match, and only the first matching corner is returned.
     */
    fun getServiceFirstItem(): DispConrInfo? {
        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId == "eBtqSvcInfo") {
                return it.dispConrInfo
            }
        }
        return null
    }

    /**
     * VR 컨텐츠
     */
    private fun getServiceVrItem(): DispConrInfo? {
        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId == "vrBanner") {
                return it.dispConrInfo
            }
        }
        return null
    }

    /**
     * 서비스 카테고리 코너
     */
    private fun getServiceConrItem(): ArrayList<DispConrInfo> {
        return arrayListOf<DispConrInfo>().apply {
            dispConrInfoRsltList.forEach {
                // The match uses contains, so any id holding this substring counts as a category
                // corner.
                if (it.dispConrInfo.conrId.contains("eBtqSvcCate")) {
                    this.add(it.dispConrInfo)
                }
            }
        }
    }

    /**
     * 스타일 AR 코너
     */
    private fun getStyleArItem(): List<DispConrInfo> {
        return dispConrInfoRsltList.filter {
            // The !! throws if a corner's conrId is null.
            it.dispConrInfo.conrId!!.contains("styleAR")
        }.map { item ->
            item.dispConrInfo
        }
    }

    /**
     * AR 스타일 코너 목록
     */
    fun getServiceArItem(): List<DispConrInfo> {
        return arrayListOf<DispConrInfo>().apply {
            getStyleArItem().let {
                this.addAll(it)
            }
        }

    }

    fun getIntroConrItem(): List<DispConrInfo> {
        return arrayListOf<DispConrInfo>().apply {

            dispConrInfoRsltList.forEach {
                this.add(it.dispConrInfo)
            }
        }
    }


    fun removeEmptyServiceConrItem() {
        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId.contains("eBtqSvcCate")) {
                // Drops group entries whose image URL or brand name equals the empty string. Null
                // values do not match this test.
                it.dispConrInfo.dispConrGrpInfoLst.removeAll { item ->
                    item.ebtqImgUrl == "" || item.ebtqBrndNm == ""
                }
            }
        }
        // After that, category corners left with no groups are removed. All other corners are kept
        // as they are.
        dispConrInfoRsltList.removeAll {
            if (it.dispConrInfo.conrId.contains("eBtqSvcCate")) it.dispConrInfo.dispConrGrpInfoLst.isEmpty() else false
        }
    }

    fun getIntroConrItemCheck() {
        val list = arrayListOf<DispConrInfoRsltListItem>()
        dispConrInfoRsltList.forEach {
            // Only the first group is inspected. A corner is kept if any of its contents has at
            // least one video or image. Corners with no groups are dropped.
            val dispConr = it.dispConrInfo.dispConrGrpInfoLst.getOrNull(0)
            if (dispConr != null) {
                for (cont in dispConr.dispConrContInfoLst) {
                    if ((!cont.dispConrContVideoInfoList.isNullOrEmpty()) || cont.dispConrContImgInfoList.isNotEmpty()) {
                        list.add(it)
                        break
                    }
                }
            }
        }
        // The list is replaced with a new ArrayList rather than changed in place.
        dispConrInfoRsltList = list
    }

}
