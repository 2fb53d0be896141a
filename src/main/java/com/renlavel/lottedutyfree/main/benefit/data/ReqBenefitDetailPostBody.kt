/*
 * Holds the benefit-detail request body, whose fields Gson serializes under the names given in
 * @SerializedName. With its defaults it is an unfiltered request with filterYn "N". setFilterData
 * overwrites the filter fields from a FilterQueryOptions, derives filterYn from the result, and
 * leaves pagingInfo as it was.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import app.filter.FilterQueryOptions
import com.renlavel.lottedutyfree.common.util.Logger
import com.google.gson.annotations.SerializedName

data class ReqBenefitDetailPostBody(
        /*전체혜택코드*/
        @SerializedName("evtDspSctCd") var evtDspSctCd: String = "",
        /*정렬기준코드*/
        @SerializedName("sortTrn") var sortTrn: String = "",
        /*페이징 객체*/
        @SerializedName("pagingInfo") var pagingInfo: pagingInfo = pagingInfo(),
        /*필터 데이터 존재 여부(Y: 存在, N: 不存在)*/
        @SerializedName("filterYn") var filterYn: String = "N",
        /*전시매장리스트*/
        @SerializedName("dispShopNo") var dispShopNo: ArrayList<String>? = null,
        /*전체브랜드 여부*/
        @SerializedName("brndAllYn") var brndAllYn: String? = null,
        /*브랜드 번호 리스트*/
        @SerializedName("brndNoList") var brndNoList: MutableList<String> = mutableListOf(),
        /*이벤트전시번호리스트*/
        @SerializedName("evtDispNoList") var evtDispNoList: MutableList<String> = mutableListOf(),
        /*전체제휴처 여부*/
        @SerializedName("afcrAllYn") var afcrAllYn: String? = null,
        /*이벤트전시유형문자열*/
        @SerializedName("evtDispTpStr") var evtDispTpStr: String = ""
) {

    /**
     * 필터 옵션을 요청 바디에 반영하고 필터 사용 여부(filterYn)를 계산한다.
     */
    fun setFilterData(data: FilterQueryOptions) {
        this.evtDspSctCd = data.evtDspSctCd
        this.sortTrn = data.sortStdCd
        // Both values are reset first, so a filter without shop entries leaves neither field set
        // from an earlier call.
        this.dispShopNo = null // 기존 값은 null 처리
        this.brndAllYn = null // 기존 값은 null 처리... 전체브랜드 선택 시 brndAllYn 이 넘어온다
        // Only the first element is read, and the value "brndAllYn" there sets the all-brands flag
        // instead of a shop number.
        if(data.dispShopNoList.isNotEmpty()) {
            if(data.dispShopNoList[0] == "brndAllYn") {
                this.brndAllYn = "Y"
            } else {
                this.dispShopNo = arrayListOf<String>().apply { add(data.dispShopNoList[0]) }
            }
        }

        this.brndNoList.clear()
        // A new list replaces the field, so the brand numbers always mirror the current selection.
        this.brndNoList = data.brandSelectItem.map { it.brandNo }.toMutableList()

        this.evtDispNoList.clear()
        this.afcrAllYn = null // 기존 값은 null 처리... 전체제휴처 선택 시 afcrAllYn 이 넘어온다
        // The value "afcrAllYn" as first element sets the all-partners flag and skips the list;
        // otherwise each entry is split on commas, so "10,20" adds "10" and "20".
        if (data.evtDispNoList.isNotEmpty()) {
            if (data.evtDispNoList[0] == "afcrAllYn") {
                this.afcrAllYn = "Y"
            } else {
                data.evtDispNoList.forEach { target ->
                    target.split(",").forEach {
                        evtDispNoList.add(it)
                    }
                }
            }
        }
        // These entries are appended whichever branch ran above, also after comma splitting.
        data.evtDispNoListOnOff.forEach { target ->
            target.split(",").forEach {
                evtDispNoList.add(it)
            }
        }
        this.evtDispTpStr = data.evtDispTpStr

        // sortTrn and pagingInfo do not count here; for example, a brndAllYn of "Y" alone still
        // gives filterYn "Y".
        this.filterYn  = if(evtDspSctCd.isNotEmpty()
                || !dispShopNo.isNullOrEmpty() || brndNoList.isNotEmpty()
                || evtDispNoList.isNotEmpty() || evtDispTpStr.isNotEmpty() || "Y".equals(brndAllYn, true)) "Y" else "N"

        Logger.debug("setFilterData", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++")
        Logger.debug("setFilterData", "curPageNo : ${this.pagingInfo.curPageNo}, cntPerPage : ${this.pagingInfo.cntPerPage}, evtDspSctCd : ${this.evtDspSctCd}, sortTrn : ${this.sortTrn}, dispShopNo : ${this.dispShopNo}, evtDispTpStr : ${this.evtDispTpStr}, filterYn : ${this.filterYn}, brndAllYn : ${this.brndAllYn}, afcrAllYn: ${this.afcrAllYn}")
        this.dispShopNo?.forEach { Logger.debug("setFilterData", "dispShopNo : ${it}") }
        this.brndNoList.forEach { Logger.debug("setFilterData", "brndNoList : ${it}") }
        this.evtDispNoList.forEach { Logger.debug("setFilterData", "evtDispNoList : ${it}") }
    }


}
