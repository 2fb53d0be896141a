/*
 * Shows one text content item as a clickable label. A click runs the item's own click action and
 * then logs a benefit bubble analytics event with the menu name and the item text.
 */
package benefit.ui

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import app.analytics2.AnalyticsEvent2
import app.binding.LabelBinding3
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import analytics2.AnalyticsTracker

class ContentTextViewHolder(
    private val binding: LabelBinding3,
    private val koreanMenuNm: String,
) : SectionViewHolder(binding) {

    fun bind(
        data: DispConrContTxtInfoItem,
        ) {
        // The analytics label is the menu name wrapped as MO_<menu>_ followed by a fixed suffix.
        val labelText = "MO_$koreanMenuNm" + "_" + "주요혜택바로가기"
        val text = data.contsNm
        binding.label.text = text
        itemView.setSingleClickListener {
            data.clickEvent(itemView.context)
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_BUBBLE,
                labelText,
                AnalyticsEvent2.MC_BENEFIT_BUBBLE.eventAction,
                text
            )
        }
    }
}
