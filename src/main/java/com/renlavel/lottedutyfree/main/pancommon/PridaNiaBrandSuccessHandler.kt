/*
 * Handles a received brand list by turning screen loading off, updating paging info, publishing
 * the list on saleBrandState and turning list loading off last.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList

class PridaNiaBrandSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<PridaNiaBrandList, Unit> {
    override fun invoke(result: PridaNiaBrandList) {
        viewModel.loadingState.value = ViewLoading(false)
        // Updated before publishing, so paging info is current when saleBrandState observers run.
        viewModel.updatePagingInfo(result.pagingInfo)
        viewModel.saleBrandState.value = result
        viewModel.setListLoading(false)
    }
}
