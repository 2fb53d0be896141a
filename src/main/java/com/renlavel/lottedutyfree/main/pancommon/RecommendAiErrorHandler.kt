/*
 * Failure callback for one AI recommendation request. It logs the index and type code. It then
 * clears the item's product info, sets its index, appends it to the shared recommendAiList and
 * reports completion for position. A failure therefore counts as finished, the same way a success
 * does.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.ReqPsnRecommendAiDTO

/**
 * AI 추천상품
 */
internal class RecommendAiErrorHandler(
    private val index: Int,
    private val dto: ReqPsnRecommendAiDTO,
    private val item: DispConrContDevInfoItem,
    private val viewModel: PanViewModel2,
    private val position: Int,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logInfo("getAiTagList", "------- fail index : $index, ${dto.psnRecommendAiTpCd}")
        item.recommendAiPrdInfo = null
        item.index = index
        viewModel.recommendAiList.add(item)
        viewModel.onAiRecommendDone(position)
        Logger.logError("", e.toString())
    }
}
