/*
 * Applies a ContentTab response to SearchResultViewModel, rewriting the tab's mgznList and
 * broadCastList from view-model lists according to flags fixed at construction. The append, merge
 * and nextPage steps do not exclude each other and run in that order, so a later step overwrites
 * lists set by an earlier one.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.search.before.data.ContentTab

class ContentTabHandler(
    private val changeTab: Boolean,
    private val viewModel: SearchResultViewModel,
    private val append: Boolean,
    private val merge: Boolean,
    private val nextPage: Boolean
) : (ContentTab) -> Unit {
    override operator fun invoke(it: ContentTab) {
        LogUtils.b("다른탭 이벤트(콘텐츠)")
        if (changeTab) viewModel.contentTab = it

        if (append) {
            viewModel.brandFilterItems.addAll(it.mgznList)
            viewModel.allItems.addAll(it.broadCastList)
            // With more than five broadcasts, the list is rebuilt by makeBroadCastList from the
            // view model's state.
            if (it.broadCastCnt > 5) {
                it.broadCastList.clear()
                it.broadCastList.addAll(viewModel.makeBroadCastList(append))
            }
        }

        if (merge) {
            viewModel.brandFilterItems.addAll(it.mgznList)
            it.mgznList.clear()
            it.mgznList.addAll(viewModel.brandFilterItems)
            it.broadCastList.clear()
            it.broadCastList.addAll(viewModel.pagedItemsList)
        }

        if (nextPage) {
            it.mgznList.clear()
            it.mgznList.addAll(viewModel.brandFilterItems)

            it.broadCastList.clear()
            it.broadCastList.addAll(viewModel.makeBroadCastList(append))

            // Advances the view model's page counter once per next-page response.
            viewModel.pageSize++
        }

        viewModel.autoCompleteSubject.onNext(Pair(append, it))
        viewModel.loadingSubject.onNext(false)
    }
}
