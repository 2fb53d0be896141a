/*
 * Holds the display corners that Gson fills from "dispConrInfoRsltList" and reshapes them for the
 * screen. removeHiddenConrItem keeps visible corners, and for category and theme corners only
 * those with groups that pass the content checks, rewriting those corners' group lists as it goes.
 * getDispConrInfoList then flattens the corners into a render order and inserts synthetic anchor
 * and category-toggle entries, using the companion conrId constants. getIntroConrItemCheck and
 * getDispConrInfoListForLanding filter for corners with media, and the landing variant trims
 * nested lists in place. Several methods reassign or mutate the shared list, so the order of calls
 * decides what later calls see.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import android.text.TextUtils

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem

import com.google.gson.annotations.SerializedName

data class OverseasItem (
    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: ArrayList<DispConrInfoRsltListItem> = arrayListOf()
) {

    /**
     * Appends a bare DispConrInfo with only the anchor conrId set; it marks the anchor slot and
     * carries no server data.
     */
    fun addAnchorCornerItem(item : ArrayList<DispConrInfo>) {
        item.add(DispConrInfo().apply {
            conrId = OVERSEAS_TOP_ANCHOR_ID
        })
    }

    /**
     * Only the first entry of each inner list is examined. Example: an image content plus a brand
     * content with no text returns true, while text and brand without an image return false.
     */
    fun checkImageAndTextBrandDataExist(conrContInfoLst: List<DispConrContInfoItem>): Boolean {

        if (conrContInfoLst.isEmpty()) return false

        var isImgExist = false // 이미지 데이터 체크
        var isTextExist = false // 텍스트 데이터 체크
        var isBrandExist = false // 브랜드 데이터 체크

        for (result in conrContInfoLst) {
            if ("05" == result.contsTpCd) {

                if (!result.dispConrContTxtInfoList.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(result.dispConrContTxtInfoList[0].contsNm)) {
                        isTextExist = true
                    }
                }

            } else if ("07" == result.contsTpCd) {
                // check image
                if (!result.dispConrContImgInfoList.isNullOrEmpty() && !TextUtils.isEmpty(result.dispConrContImgInfoList[0].contsImgFilePathNm)
                    && !TextUtils.isEmpty(result.dispConrContImgInfoList[0].contsImgSysFileNm)) {
                    isImgExist = true
                }

            } else if ("02" == result.contsTpCd) {

                // A null brand list counts as zero, so the index below is reached only when an
                // entry exists.
                val brandCnt = result.dispConrContBrndInfoList?.size ?: 0

                // check brand
                if (brandCnt > 0 && !TextUtils.isEmpty(result.dispConrContBrndInfoList[0].brndNm)) {
                    isBrandExist = true
                }
            }
        }

        // The image is required, and either text or a brand is enough alongside it.
        return if (isImgExist && (isTextExist || isBrandExist)) {
            true
        } else false

    }

    /**
     * Same check as the brand variant without the "02" branch: it needs an image and text, and
     * brand contents are ignored.
     */
    fun checkImageAndTextDataExist(conrContInfoLst: List<DispConrContInfoItem>): Boolean {

        if (conrContInfoLst.isEmpty()) return false

        var isImgExist = false // 이미지 데이터 체크
        var isTextExist = false // 텍스트 데이터 체크

        for (result in conrContInfoLst) {

            if ("05" == result.contsTpCd) {

                if (!result.dispConrContTxtInfoList.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(result.dispConrContTxtInfoList[0].contsNm)) {
                        isTextExist = true
                    }
                }

            } else if ("07" == result.contsTpCd) {
                // check image
                if (!result.dispConrContImgInfoList.isNullOrEmpty() && !TextUtils.isEmpty(result.dispConrContImgInfoList[0].contsImgFilePathNm)
                    && !TextUtils.isEmpty(result.dispConrContImgInfoList[0].contsImgSysFileNm)) {
                    isImgExist = true
                }

            }
        }

        return if (isImgExist && isTextExist) {
            true
        } else false

    }

    /**
     * Example: [osSvcIntro, osSvcCate1, osSvcCate2, osSvcRanking1] with a failing ranking corner
     * gives [intro, anchor, toggle, cate1, cate2]; [osTheme1, osSvcCate1] with no intro gives
     * [anchor, theme1, toggle, cate1].
     */
    fun getDispConrInfoList(): ArrayList<DispConrInfo> {
        val arrayList = ArrayList<DispConrInfo>()
        // True only when the first corner's conrId equals the intro ID exactly.
        val isService = getServiceFirstItem() != null
        var isHasCategory = false
        var isFirst = true
        for (result in dispConrInfoRsltList) {
            // the anchor corner follows the intro corner, or leads the list when there is none
            if (isFirst) {
                isFirst = false
                if (isService) {
                    arrayList.add(result.dispConrInfo)
                    addAnchorCornerItem(arrayList)
                    // Skipping the prefix checks means the intro corner is never also classified
                    // as category or ranking.
                    continue
                }
                // Without an intro the anchor leads, and this corner is then placed like any
                // other: a ranking corner that fails checkData() is dropped, and a category corner
                // gets the toggle before it.
                addAnchorCornerItem(arrayList)
            }

            // This is a prefix match, so any conrId that begins with the category ID counts; the
            // toggle is still added once even if category corners are not adjacent.
            if (result.dispConrInfo.conrId.startsWith(OVERSEAS_CATEGORY_CORN_ID)) {
                // the toggle goes before the first category corner only
                if (!isHasCategory) {
                    arrayList.add(DispConrInfo().apply {
                        conrId = OVERSEAS_CATEGORY_TOGGLE_ID
                    })
                    arrayList.add(result.dispConrInfo)
                    isHasCategory = true
                } else {
                    arrayList.add(result.dispConrInfo)
                }
            } else if (result.dispConrInfo.conrId.startsWith(OVERSEAS_RANKING_CORN_ID)) {
                // At any position, a ranking corner survives only if its own checkData() passes.
                if(result.dispConrInfo.checkData()) {
                    arrayList.add(result.dispConrInfo)
                }
                continue
            } else {
                arrayList.add(result.dispConrInfo)
                continue
            }
        }
        return arrayList
    }

    /**
     * Returns at most one corner and stops at the first match. For each corner's first group, a
     * content with a video URL wins over one with an image URL, even if the image comes earlier in
     * that group. Corners without groups are skipped.
     */
    fun getDispConrInfoListForLanding(): ArrayList<DispConrInfo> {
        val arrayList = ArrayList<DispConrInfo>()
        loop@ for (result in dispConrInfoRsltList) {

            val item = result.dispConrInfo
            val data = item.dispConrGrpInfoLst.getOrNull(0)

            if (data != null) {

                var videoListItem = data.dispConrContInfoLst.firstOrNull { it.isVideoTypeHaveUrl }
                if (videoListItem != null) {
                    // Clearing and refilling changes the group object still held in
                    // dispConrInfoRsltList, so later reads see the group trimmed to this one
                    // content.
                    item.dispConrGrpInfoLst[0].dispConrContInfoLst.clear()
                    item.dispConrGrpInfoLst[0].dispConrContInfoLst.add(videoListItem)
                    arrayList.add(item)
                    break@loop
                }

                var imgListItem = data.dispConrContInfoLst.firstOrNull { it.isImageTypeHaveUrl }

                if (imgListItem != null) {
                    item.dispConrGrpInfoLst[0].dispConrContInfoLst.clear()
                    item.dispConrGrpInfoLst[0].dispConrContInfoLst.add(imgListItem)
                    arrayList.add(item)
                    break@loop
                }

            }
        }
        return arrayList
    }

    /**
     * Keeps only groups with more than one content that pass the brand or text rule; a group with
     * a single image-and-text content is dropped. Empty input returns a new empty list.
     */
    fun getExistFilteringData(
        conrGrpInfoLst: List<DispConrGrpInfoLstItem>,
        isBrand: Boolean
    ): List<DispConrGrpInfoLstItem> {

        val filteringDispConrGrpInfoLst = ArrayList<DispConrGrpInfoLstItem>()

        if (conrGrpInfoLst.isEmpty()) {
            return filteringDispConrGrpInfoLst
        }

        for(item in conrGrpInfoLst) {
            if (!item.dispConrContInfoLst.isEmpty() && item.dispConrContInfoLst.size > 1) {
                // 브랜드 카드형 노출여부
                if (isBrand) {
                    // 브랜드 카드형 타입
                    if (checkImageAndTextBrandDataExist(item.dispConrContInfoLst)) {
                        filteringDispConrGrpInfoLst.add(item)
                    }
                } else { // 텍스트형
                    if (checkImageAndTextDataExist(item.dispConrContInfoLst)) {
                        filteringDispConrGrpInfoLst.add(item)
                    }
                }
            }
        }

        return filteringDispConrGrpInfoLst
    }

    /**
     * The returned list is new, but it holds the same DispConrInfo objects, so changes to them
     * show in both.
     */
    fun getIntroConrItem(): List<DispConrInfo> {
        val list = ArrayList<DispConrInfo>()
        dispConrInfoRsltList.forEach {
            list.add(it.dispConrInfo)
        }
        return list
    }

    /**
     * Returns nothing. It replaces dispConrInfoRsltList with the corners whose first group has a
     * content with a non-empty video or image list, and corners with no groups are dropped.
     */
    fun getIntroConrItemCheck() {
        val list = ArrayList<DispConrInfoRsltListItem>()
        for (result in dispConrInfoRsltList) {
            val data = result.dispConrInfo.dispConrGrpInfoLst.getOrNull(0)
            data?.let {

                var isImgVideoCheck = false

                for (cont in it.dispConrContInfoLst) {
                    if(!cont.dispConrContVideoInfoList.isNullOrEmpty() || !cont.dispConrContImgInfoList.isEmpty()) {
                        isImgVideoCheck = true
                        break
                    }
                }

                if(isImgVideoCheck) {
                    list.add(result)
                }
            }
        }
        // The field is reassigned rather than filtered in place, so any earlier reference to the
        // old list keeps every corner.
        dispConrInfoRsltList = list
    }

    /**
     * Gives null for an empty list or when the first corner is not exactly the intro ID; an intro
     * found later in the list is not returned.
     */
    fun getServiceFirstItem(): DispConrInfo? {
        return dispConrInfoRsltList.getOrNull(0)?.let {
            if (it.dispConrInfo.conrId == OVERSEAS_TOP_CORN_ID) {
                it.dispConrInfo
            } else null
        }
    }

    fun isExistServiceConrItem(rsList : DispConrInfoRsltListItem) : Boolean {
        // only category and theme corners are filtered
        if(!rsList.dispConrInfo.conrId.startsWith(OVERSEAS_CATEGORY_CORN_ID) && !rsList.dispConrInfo.conrId.startsWith(
                OVERSEAS_THEME_CORN_ID)) {
            return true
        }
        // Category corners use the brand rule (image plus text or brand) and theme corners use the
        // text rule (image plus text).
        val isBrandType : Boolean = rsList.dispConrInfo.conrId.startsWith(OVERSEAS_CATEGORY_CORN_ID)
        val filteringDispConrGrpInfoLst: List<DispConrGrpInfoLstItem> =
            getExistFilteringData(rsList.dispConrInfo.dispConrGrpInfoLst, isBrandType)

        // On success the corner keeps only its passing groups; on failure its groups are left
        // untouched and the caller drops it.
        return if ((!filteringDispConrGrpInfoLst.isNullOrEmpty()) && (filteringDispConrGrpInfoLst.size > 0)) {
            rsList.dispConrInfo.dispConrGrpInfoLst = filteringDispConrGrpInfoLst
            true
        } else false
    }

    /**
     * A corner is kept only when conrHideYn is exactly "N" and isExistServiceConrItem accepts it;
     * that check may also replace the group lists of kept corners.
     */
    fun removeHiddenConrItem() {
        val list = ArrayList<DispConrInfoRsltListItem>()
        for (result in dispConrInfoRsltList) {
            if("N" == result.dispConrInfo.conrHideYn) {

                if(isExistServiceConrItem(result)) {
                    list.add(result)
                }
            }
        }
        // Clearing before reassigning also empties the old list for anyone still holding that
        // reference.
        dispConrInfoRsltList.clear()
        dispConrInfoRsltList = list
    }

    /**
     * The intro ID is compared exactly, and theme, ranking and category IDs as prefixes;
     * getDispConrInfoList adds the anchor and toggle entries itself.
     */
    companion object {
        val OVERSEAS_TOP_CORN_ID = "osSvcIntro"
        val OVERSEAS_TOP_ANCHOR_ID = "osAnchor"
        val OVERSEAS_THEME_CORN_ID = "osTheme"
        val OVERSEAS_RANKING_CORN_ID = "osSvcRanking"
        val OVERSEAS_CATEGORY_CORN_ID = "osSvcCate"
        val OVERSEAS_CATEGORY_TOGGLE_ID = "osCategoryToggle"
    }
}
