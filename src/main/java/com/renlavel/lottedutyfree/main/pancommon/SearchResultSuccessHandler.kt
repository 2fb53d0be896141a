/*
 * Success callback for search. It passes the result and the captured SearchInfo to
 * handleSearchResult, and hides the loading indicator only after that call returns.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import app.link.SearchInfo

/**
 * 검색결과
 */
internal class SearchResultSuccessHandler(
    private val viewModel: PanViewModel2,
    private val searchInfo: SearchInfo,
) : (SearchResultList) -> Unit {
    override fun invoke(result: SearchResultList) {
        viewModel.handleSearchResult(result, searchInfo)
        viewModel.loadingState.setValue(ViewLoading(false))
    }
}
