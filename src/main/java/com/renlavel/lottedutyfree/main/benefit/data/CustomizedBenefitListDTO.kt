/*
 * Holds a customized-benefit list response mapped by Gson, and builds its filter entries.
 * addTotalAndFavoriteCategory puts an "ALL" entry first and a "04" entry last, naming each from
 * the resumed activity's strings, and keeps a copy of the filters as received. updatedSelect then
 * marks the filter whose code matches.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

import app.res.ResourceIds3

import com.google.gson.annotations.SerializedName

import app.activitystack.ActivityLifecycleTracker

data class CustomizedBenefitListDTO(
    @SerializedName("cstmzFvrListCnt")    var cstmzFvrListCnt: String = "",  //맞춤 혜택 건수
    @SerializedName("pagingInfo")         var pagingInfo: BenefitPagingInfo? = null,     //페이징
    @SerializedName("cstmzFvrList")       var cstmzFvrList: ArrayList<EventDataItem>?	= null,  //맞춤 혜택 데이터
    @SerializedName("cstmzFvrFilterList") var cstmzFvrFilterList: ArrayList<CstmzFvrFilter>? = null,  //맞춤 혜택 조회 필터 리스트
) {
    /**
     * Copy of the filter list taken before any entries are added; it is left as it was when the
     * list arrives empty.
     */
    var originCstmzFvrFilterList = ArrayList<CstmzFvrFilter>()
    fun addTotalAndFavoriteCategory() {
        // A missing filter list is handled like a non-empty one; only an empty list skips this
        if (cstmzFvrFilterList?.isEmpty() != true) {
            originCstmzFvrFilterList = cstmzFvrFilterList?.let { ArrayList(it) } ?: ArrayList()
            if (cstmzFvrFilterList?.find { it.cstmzFvrSctCd == "ALL" } == null) {
                // With no resumed activity no name can be read, so no entry is added.
                ActivityLifecycleTracker.getInstance().resumedActivity?.let { context ->
                    val totalCategory = CstmzFvrFilter(
                        cstmzFvrSctCd = "ALL",
                        cstmzFvrSctNm = context.getString(
                            ResourceIds3.totalCategoryName
                        )
                    )
                    cstmzFvrFilterList?.add(0, totalCategory)
                }
            }
        }

        if (cstmzFvrFilterList?.find { it.cstmzFvrSctCd == "04" } == null) {
            ActivityLifecycleTracker.getInstance().resumedActivity?.let { context ->
                val favoriteCeategory = CstmzFvrFilter(
                    cstmzFvrSctCd = "04",
                    cstmzFvrSctNm = context.getString(
                        ResourceIds3.favoriteCategoryName
                    )
                )
                // An empty copy means no filters came in, so the favorite entry is the only one
                // and starts selected; for example, an empty list becomes a single selected "04"
                // entry.
                if (originCstmzFvrFilterList.size == 0) {
                    favoriteCeategory.isSelected = true
                }
                cstmzFvrFilterList?.add(favoriteCeategory)
            }
        }
    }

    fun updatedSelect(cstmzFvrSctCd: String) {
        cstmzFvrFilterList?.forEach {
            // Clears every other selection; a code not in the list leaves nothing selected.
            it.isSelected = it.cstmzFvrSctCd == cstmzFvrSctCd
        }

        if (cstmzFvrFilterList.isNullOrEmpty() == false) {
            // A list holding only the "04" entry keeps it selected whatever code is passed; for
            // example, updatedSelect("ALL") on [04] still selects 04.
            if (cstmzFvrFilterList.orEmpty().size == 1 && "04" == (cstmzFvrFilterList.orEmpty()[0].cstmzFvrSctCd)) {
                cstmzFvrFilterList.orEmpty()[0].isSelected = true
            }
        }

    }
}
