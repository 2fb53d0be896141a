/*
 * Applies a SearchResultList response to SearchResultViewModel and publishes it to
 * searchResultSubject. Only when changeTab is set does it store the result, default prices,
 * spelledWord and the product-tab list type, and request recommended products for empty results.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import listtype.ListType

class SearchResultListHandler(
    private val changeTab: Boolean,
    private val viewModel: SearchResultViewModel,
    private val append: Boolean
) : (SearchResultList) -> Unit {

    override operator fun invoke(it: SearchResultList) {
        if (changeTab) {
            viewModel.searchResult = it
            viewModel.searchQuery.setDefaultPrice(it)
            viewModel.spelledWord = it.spelledWord
            if (viewModel.currentTab == SearchResultTab.PRD_TAB) {
                viewModel.listType = ListType.fromCode(it.dispShopInfo.prdLkngWyCd)
            }
            if (it.isEmtpyDataAndCheckPrdTab()) {
                LogUtils.b("tabAjax -> requestRecommendPrd ")
                val searchWord = viewModel.searchQuery.searchWord
                viewModel.requestRecommendPrd(searchWord)
            }
        }
        LogUtils.b("상품탭클릭 > requestGetSearchTabAjax")
        // The first element is !append, so a fresh load sends true and an appended page sends
        // false; loadingMore is reset only after publishing.
        viewModel.searchResultSubject.onNext(Triple(!append, it, false))
        viewModel.loadingSubject.onNext(false)
        viewModel.loadingMore = false
    }
}
