/*
 * Shows one tag chip in the AI recommendation tab row: it marks the chip selected from the item,
 * stores the chip's current width back on the item, and on click logs an analytics event and asks
 * the view model to switch tabs.
 */
package app.home.display

import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.SingleTextBinding3
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class AiTagViewHolder(
    private val binding: SingleTextBinding3,
    private val viewModel: LnbViewModel
) : SectionViewHolder(binding) {

    fun bindItem(item: DispConrContDevInfoItem) = with(binding) {
        column.isSelected = item.selected
        titleText.isSelected = item.selected
        titleText.text = item.contsNm

        item.itemWidth = column.width

        column.setSingleClickListener {
            // The holder position is zero-based, so adding one gives a one-based tab number for
            // the label.
            val positionLabel = TrackingLabels.formatTwoDigits(position + 1)
            val label = "AI상품추천_탭_$positionLabel"
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_PERSON_AI_TAB, null, label, item.contsNm)

            // Only a PanViewModel2 receives the tab change; with any other LnbViewModel the click
            // is only logged.
            if (viewModel is PanViewModel2) {
                viewModel.selectAiTab(item.index)
            }
        }
    }

}
