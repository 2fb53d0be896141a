/*
 * Applies a loaded brand list to PanViewModel2. It clears loading, updates paging, stamps the list
 * with the filter's sold-out value, and publishes it. The first list ever received is also cached
 * in DataManager, and the second loading state is cleared last.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList
import app.data.DataManager

class PridaNiaBrandObserver(private val viewModel: PanViewModel2) : (PridaNiaBrandList) -> Unit {
    override fun invoke(pridaNiaBrandList: PridaNiaBrandList) {
        onPridaNiaBrandLoaded(pridaNiaBrandList)
    }

    fun onPridaNiaBrandLoaded(pridaNiaBrandList: PridaNiaBrandList): Unit {
        viewModel.loading.value = ViewLoading(false)
        viewModel.updatePridaNiaPaging(pridaNiaBrandList.pagingInfo)
        // Copies the filter's sold-out setting onto the list before it is published, so observers
        // read both together.
        pridaNiaBrandList.soldOutYn = viewModel.pridaNiaFilter.soldOut
        viewModel.pridaNiaBrandList.value = pridaNiaBrandList
        // Later loads never replace the cached list once it is set.
        if (DataManager.pridaNiaBrandList == null) {
            DataManager.pridaNiaBrandList = pridaNiaBrandList
        }
        viewModel.setPridaNiaLoading(false)
    }
}
