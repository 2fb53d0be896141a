/*
 * Binds one benefit card: its title text, an image loaded to fill its bounds, an icon that depends
 * on the exposure entries, and a click handler. A click runs the benefit's own detail action with
 * the card's context. It then logs an analytics event whose label carries the card's one-based
 * position, formatted by TrackingLabels.formatTwoDigits, plus the title.
 */
package app.home.weeklybenefit

import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ViewholderHomeWeeklyBenefitItemBinding
import app.bundle.loadFitXyFill
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.main.home.data.Benefit

class WeeklyBenefitItemHolder(
    private val binding: ViewholderHomeWeeklyBenefitItemBinding,
) : SectionViewHolder(binding) {

    fun bind(data: Benefit, position: Int) = binding.run {
        with(data) {
            // The icon only shows when the event has exactly seven exposure entries
            everydayIcon.isVisible = eventDisplayExposureList?.size == 7
            titleView.text = hmpTxt
            benefitImg.loadFitXyFill(getImgUrl())
            itemView.setSingleClickListener {
                val context = itemView.context
                clickEvtDetail(context)
                // The position is the one passed at bind time, so the first card is logged as
                // position 1; a null title is sent as an empty string.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_HOME_BENEFIT_WEEKLY,
                    null,
                    "혜택_제휴혜택_${TrackingLabels.formatTwoDigits(position + 1)}",
                    hmpTxt.orEmpty()
                )
            }
        }
    }
}
