/*
 * Holds a deserialized benefit filter and derives results from whichever target entries are marked
 * selected. Selection lives on each BenefitFilterItem, so these methods read it and
 * resetSelectedFilter clears it in place.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class BenefitFilterData(
        @SerializedName("brndNm")
        val evtDispTgtSctCd: String?,
        @SerializedName("")
        val evtDispTpStr: String?,
        @SerializedName("benefitDisplayTgtSctCdList")
        val benefitDisplayTgtSctCdList: List<BenefitFilterItem>?) {

    /** The benefit panel's filter button is offered only when the filter has target entries. */
    fun isBenefitPanFilterDataUsable(): Boolean = !benefitDisplayTgtSctCdList.isNullOrEmpty()

    /**
     * Builds one EvtDspSctCdItem per selected entry, named by entrNm when type is "01" and by
     * brchNm otherwise; null names or numbers become empty strings.
     */
    fun getSelectedEvtDspSctCdItem(type: String): List<EvtDspSctCdItem> {
        val result = mutableListOf<EvtDspSctCdItem>()
        val clickTemp = benefitDisplayTgtSctCdList?.filter {
            it.selected
        }
        clickTemp?.map {
            val nm = if (type.equals("01")) it.entrNm else it.brchNm
            result.add(EvtDspSctCdItem(nm ?: "", evtDispNo = it.evtDispNo
                    ?: ""))
        }
        return result
    }

    /**
     * Returns the selected entries' comma-split display numbers and their joined names; e.g. A
     * with "1,2" and B with "3" give (["1","2","3"], "A, B, ").
     */
    fun getSelectedList(): Pair<List<String>, String> {
        val list = mutableListOf<String>()
        var nm = ""
        benefitDisplayTgtSctCdList?.map {
            val data = it.evtDispNo?.split(",")
            if (it.selected) {
                nm += it.entrNm + ", "
                data?.let { list.addAll(it) }
            }
        }
        return Pair(list, nm)
    }

    /**
     * Clears every entry's selection in place; a null list does nothing.
     */
    fun resetSelectedFilter() {
        benefitDisplayTgtSctCdList?.forEach {
            it.selected = false
        }
    }
}
