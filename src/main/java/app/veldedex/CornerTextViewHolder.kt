/*
 * Binds one corner text row. Selection state sets the isSelected flag on four views and picks a
 * bold or normal typeface, and the labels show the 1-based rank and the name. A click opens the
 * item's link and logs an analytics event with the rank label and title. With a null item the
 * views keep what the previous bind set, and a click only writes a debug log.
 */
package app.veldedex

import analytics2.AnalyticsTracker
import android.graphics.Typeface
import android.view.ViewGroup
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.DividerTextBinding2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.util.Logger
import app.link.LinkMover

class CornerTextViewHolder(private val binding2: DividerTextBinding2) : SectionViewHolder(binding2) {
    fun bind(item: DispConrContTxtInfoItem?) {
        with(binding2) {

            if(item != null) {
                bottomDivider.isSelected = item.isSelected
                valueLabel.isSelected = item.isSelected
                nameLabel.isSelected = item.isSelected
                topDivider.isSelected = item.isSelected
                valueLabel.text = TrackingLabels.formatTwoDigits(item.position+1)
                nameLabel.text = item.contsNm
                // Both typefaces are set explicitly because a recycled row would otherwise keep
                // bold from an earlier selected item.
                if(item.isSelected) {
                    valueLabel.setTypeface(null, Typeface.BOLD)
                    nameLabel.setTypeface(null, Typeface.BOLD)
                } else {
                    valueLabel.setTypeface(null, Typeface.NORMAL)
                    nameLabel.setTypeface(null, Typeface.NORMAL)
                }

            }
            // With an item, position is the item's own. Without one, position resolves from the
            // enclosing scope. Position 0 gives "인기코너_" plus TrackingLabels.formatTwoDigits(1).
            val logLabel = item?.run { "인기코너_${TrackingLabels.formatTwoDigits(position+1)}" } ?: run { "인기코너_${TrackingLabels.formatTwoDigits(position+1)}"}
            val logTitle = item?.contsNm ?: ""
            // The listener is replaced on every bind and captures this bind's item, label and
            // title.
            itemView.setSingleClickListener {
                Logger.debug(
                    "ViewHolderNowRankingItem",
                    "item?.contsLnkUrl : ${item?.contsLnkUrl} :: ${item?.scrnOpenTpCd}"
                )
                item?.let {
                    // Without a link, neither navigation nor the event happens.
                    if (it.contsLnkUrl != null) {
                        LinkMover.openUrlWithType(itemView.context, it.contsLnkUrl, it.scrnOpenTpCd ?: "")
                        with(AnalyticsTracker) { AnalyticsEvent2.MC_HOME_POPULAR.logTagEventWithLabels(null, logLabel, logTitle) }
                    }
                }
            }
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
