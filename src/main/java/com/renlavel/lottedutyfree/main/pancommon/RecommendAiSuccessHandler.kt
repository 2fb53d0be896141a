/*
 * Success callback for one AI recommendation request, mirroring the failure handler. It attaches
 * the returned product info and index to the captured item, appends that item to recommendAiList
 * and reports completion for position. Items are appended in callback order, not request order.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.ReqPsnRecommendAiDTO
import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo

/**
 * AI 추천상품
 */
internal class RecommendAiSuccessHandler(
    private val index: Int,
    private val dto: ReqPsnRecommendAiDTO,
    private val item: DispConrContDevInfoItem,
    private val viewModel: PanViewModel2,
    private val position: Int,
) : (RecommendAiPrdInfo) -> Unit {
    override fun invoke(item: RecommendAiPrdInfo) {
        Logger.logInfo("getAiTagList", "+++++++ sucess index : $index, ${dto.psnRecommendAiTpCd}")
        // The parameter shadows the field, so this.item refers to the captured display item.
        this.item.recommendAiPrdInfo = item
        this.item.index = index
        viewModel.recommendAiList.add(this.item)
        viewModel.onAiRecommendDone(position)
    }
}
