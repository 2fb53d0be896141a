/*
 * Holds the state for a recommended-gift list: the selected category code, price filter and corner
 * layout, plus the latest fetched result. Selecting a category marks it in the current list and
 * refetches. Each fetch sets loading to true. On success, it filters the result, publishes the
 * result and its price tags through LiveData, and sets loading to false. On error, it only sets
 * loading to false.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.newHome

import androidx.lifecycle.viewModelScope

import com.renlavel.lottedutyfree.common.define.CornerType
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.main.home.data.PrcCdList
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.RecommendGift01CatItem
import com.renlavel.lottedutyfree.util.DebugLog

import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData

import app.bundle.subscribeWithDisposables

import io.reactivex.subjects.BehaviorSubject

import api.ApiRepository

import java.util.ArrayList

class RecommendBenefitMoreViewModel(private val apiRepository: ApiRepository = ApiRepository()) : BaseViewModel() {
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val recommGiftResult = MutableLiveData<RecommGift01PrdListDTO>()
    private val priceTagResult = MutableLiveData<ArrayList<PrcCdList>>()

    var categoryCode = "-1"
    var priceList = ""
    var cornerType: CornerType = CornerType.GRID

    val loading: BehaviorSubject<Boolean>
        get() = loadingSubject
    val priceTagList: MutableLiveData<ArrayList<PrcCdList>>
        get() = priceTagResult
    val recommGift: MutableLiveData<RecommGift01PrdListDTO>
        get() = recommGiftResult

    fun selectCategory(position: Int, itemWidth: Int) {
        var baseCatCode = ""
        // Does nothing until a first result has loaded, because the categories come from it. A
        // position outside the list leaves the category code empty.
        recommGiftResult.value?.cateList?.let { list ->
            val size = list.size
            (0 until size).forEach { i ->
                list[i].selector = (i == position)
                list[i].itemWidth = itemWidth
                if (i == position) {
                    baseCatCode = list[i].catCd
                }
            }
            // Changing category clears the price filter, so the next result is filtered with an
            // empty price list.
            priceList = ""
            categoryCode = baseCatCode

            requestNewHomeRecommGift01ListAjax(categoryCode)
        }
    }

    fun requestNewHomeRecommGift01ListAjax(recommCd: String, prcCd: String = "") {
        loadingSubject.onNext(true)
        viewModelScope.launch {
            apiRepository.fetchRecommGift01List(recommCd, prcCd).also {
                it.subscribeWithDisposables({
                    // applyFilters reads categoryCode, cornerType and priceList when the response
                    // arrives, not when the request was made.
                    val dto = applyFilters(this)
                    recommGiftResult.value = dto
                    loadingSubject.onNext(false)
                }, {
                    loadingSubject.onNext(false)
                    DebugLog.e("", it.toString())
                }, disposables)
            }
        }
    }

    /**
     * Changes the given DTO in place with the current selections and publishes its price tags
     * before the caller publishes the DTO itself.
     */
    private fun applyFilters(dto: RecommGift01PrdListDTO): RecommGift01PrdListDTO {
        dto.setCateList(categoryCode)
        dto.setPrdCornerList(cornerType)
        dto.setPriceList(priceList)
        priceTagResult.value = dto.priceTagList
        return dto
    }
    
    companion object {

        /**
         * Returns the index of the first selected item, or 0 when no item is selected or the list
         * is empty. For example, selectors false, true, true give 1.
         */
        fun indexOfSelected(bestCatList: List<RecommendGift01CatItem>): Int {
            bestCatList.forEachIndexed { index, bestCatItem ->
                if (bestCatItem.selector) {
                    return index
                }
            }
            return 0
        }
    }
}
