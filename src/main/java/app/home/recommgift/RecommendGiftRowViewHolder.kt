/*
 * Fills one page of up to eight gift-theme cells, handled as pairs (0-1, 2-3, 4-5, 6-7), plus six
 * extra views that follow cells 2 to 7. bindItems stores the row's list and then binds the cells
 * in index order. The order matters because each odd cell reads the visibility its even partner
 * has just been given. A click on a filled cell logs an analytics event with its row-wide sequence
 * number and posts a UrlEvent built from the item's dispConrNm.
 */
package app.home.recommgift

import android.view.View
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ImageTextBinding
import app.binding.ViewholderHomeRecommendGift01ItemBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCircularFit
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import org.greenrobot.eventbus.EventBus
import app.link.UrlEvent
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils

class RecommendGiftRowViewHolder(
    private val binding: ViewholderHomeRecommendGift01ItemBinding
) : SectionViewHolder(binding) {

    private val itemBindings: List<ImageTextBinding> = listOf(
        binding.item1, binding.item2, binding.item3, binding.item4,
        binding.item5, binding.item6, binding.item7, binding.item8
    )

    /**
     * extraViews[k] belongs to cell k + 2, and cells 0 and 1 have no extra view.
     */
    private val extraViews: List<View> = listOf(
        binding.extra1, binding.extra2, binding.extra3,
        binding.extra4, binding.extra5, binding.extra6
    )

    fun bindItemView(
        index: Int, sequence: Int, item: DispConrGrpInfoLstItem?,
        binding: ImageTextBinding, extra: View?
    ) {
        // Without a current list, visibility is not touched here and stays as an earlier bind left
        // it.
        val list = currentList
        if (list != null) {
            // An even cell is GONE only when it is empty. An empty odd cell stays INVISIBLE while
            // its partner shows, which keeps the pair's space. For example, with 5 items, cell 5
            // is INVISIBLE and cells 6 and 7 are GONE.
            when (index % 2) {
                0 -> binding.tradeMap.visibility = if (item == null) View.GONE else View.VISIBLE
                1 -> {
                    val prev = itemBindings[index - 1]
                    val prevGone = prev.tradeMap.visibility == View.GONE
                    when {
                        item != null -> binding.tradeMap.visibility = View.VISIBLE
                        !prevGone -> binding.tradeMap.visibility = View.INVISIBLE
                        index == list.size - 1 -> binding.tradeMap.visibility = View.INVISIBLE
                        else -> binding.tradeMap.visibility = View.GONE
                    }
                }
            }
        }

        if (extra != null) {
            // The extra view hides only when its cell is GONE, so it stays beside an INVISIBLE
            // cell.
            extra.visibility = if (binding.tradeMap.visibility == View.GONE) View.GONE else View.VISIBLE
        }

        // An empty cell returns here with no text, image or click handler set.
        val safeItem = item ?: return
        binding.label.text = StringUtils.htmlToSpanned(safeItem.ebtqTxtNm.orEmpty())
        binding.icon.loadCircularFit( safeItem.ebtqImgUrl.orEmpty())

        binding.tradeMap.setSingleClickListener {
            val position = TrackingLabels.formatTwoDigits(sequence)
            val labelText = StringUtils.htmlToSpanned(safeItem.ebtqTxtNm.orEmpty())
            LogUtils.log("GA360", "action : 선물추천_테마_$position, label : $labelText")
            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MC_HOME_RECOMMGIFT_01,
                action = "선물추천_테마_${TrackingLabels.formatTwoDigits(sequence)}",
                label = StringUtils.htmlToSpanned(safeItem.ebtqTxtNm.orEmpty()).toString()
            )
            // Without a dispConrNm the click is only logged, and no URL is posted.
            safeItem.dispConrNm?.let { expTrn ->
                LogUtils.log("getHomeRecommendGiftSubUrl", "222 firstData.expTrn : $expTrn")
                val url = DefineUrl.getRecommGiftUrl(itemView.context, expTrn)
                EventBus.getDefault().post(UrlEvent(url))
            }
        }
        binding.tradeMap.applyHoverEffect()
    }

    // Items of the row currently bound
    private var currentList: List<DispConrGrpInfoLstItem>? = null

    fun bindItems(
        list: List<DispConrGrpInfoLstItem>?, rowIndex: Int
    ) {
        // This must be set before the loop, because bindItemView reads it to decide visibility.
        currentList = list
        // sequence counts from 1 across all rows: row 1, cell 3 gives 1 * 8 + 3 + 1 = 12.
        repeat(8) { i ->
            val sequence = rowIndex * 8 + i + 1
            val item = list?.getOrNull(i)
            val extra = if (i >= 2) extraViews[i - 2] else null
            bindItemView(i, sequence, item, itemBindings[i], extra)
        }
    }
}
