/*
 * On success, turns loading off and emits the trending data on the view model's trendingEvents
 * subject. It stores the data in DataManager.trending only after that emission.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.ranking.data.Trending

class TrendingSuccessHandler(
    private val viewModel: PanViewModel2
) : Function1<Trending, Unit> {
    override fun invoke(trending: Trending) {
        viewModel.loadingState.value = ViewLoading(false)
        viewModel.trendingEvents.onNext(trending)
        DataManager.trending = trending
    }
}
