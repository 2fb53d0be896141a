/*
 * Publishes the best list from a loaded RecomRanking to the view model and caches the whole
 * ranking in DataManager.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.ranking.data.RecomRanking
import app.data.DataManager

class RecomBestListObserver(private val viewModel: PanViewModel2) : (RecomRanking) -> Unit {
    override fun invoke(recomRanking: RecomRanking) {
        onRecomRankingLoaded(recomRanking)
    }

    fun onRecomRankingLoaded(recomRanking: RecomRanking): Unit {
        viewModel.recomBestList.value = recomRanking.recomBestList
        DataManager.recomRanking = recomRanking
    }
}
