/*
 * Binds one welcome banner page: image, title, action text and an optional sub text, plus click
 * handlers on the image and on the sub text area. Both handlers run the same content click through
 * clickSubItem and then log an analytics event. The image handler's event is tagged with the
 * banner's 1-based position.
 */
package app.home.display

import androidx.core.view.isVisible
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.loadCropFitSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.databinding.ViewholderWelcomeBannerListBinding

class WelcomeBannerItemHolder(binding: ViewholderWelcomeBannerListBinding) : SectionViewHolder(binding) {
    private val binding = binding

    /**
     * Acts only while the sub text is showing, using the first content entry's text list. With
     * three or more texts the third one fires, with exactly one text the first fires, and with two
     * or none nothing happens.
     */
    private fun clickSubItem(item: DispConrGrpInfoLstItem) {
        item.dispConrContInfoLst?.getOrNull(0)?.let { infoItem ->
            infoItem.dispConrContTxtInfoList?.let {
                if (binding.sub.isVisible) {
                    if (it.size > 2) {
                        it.getOrNull(2)?.clickEvent(itemView.context)
                    } else if (it.size == 1) {
                        it.getOrNull(0)?.clickEvent(itemView.context)
                    }
                }
            }
        }
    }

    fun bind(item: DispConrGrpInfoLstItem, position: Int) {
        // welcomeBannerImgUrl and welcomeBannerText3 must be non-null, because the !! operators
        // throw otherwise.
        binding.imageView.loadCropFitSized(item.welcomeBannerImgUrl!!, width = 375, height = 440)
        binding.titleText.text = AppUtils.htmlToSpannedDefault(item.welcomeBannerText1)
        binding.actionText.text = AppUtils.htmlToSpannedDefault(item.welcomeBannerText2)
        val welcomeBannerText3 = item.welcomeBannerText3
        binding.sub.text = welcomeBannerText3
        binding.sub.isVisible = welcomeBannerText3!!.isNotEmpty()

        // The analytics label reads the title view at click time, which holds the text set for
        // this item by bind.
        binding.imageView.setSingleClickListener {
            clickSubItem(item)

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_PERSON_WELCOMEBANNER,
                action = "배너_" + TrackingLabels.formatTwoDigits(position + 1),
                label = binding.titleText.text.toString()
            )
        }
        binding.subContainer.setSingleClickListener {
            clickSubItem(item)

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_PERSON_WELCOMEBANNER_TEXT,
                label = binding.sub.text.toString()
            )
        }
    }
}
