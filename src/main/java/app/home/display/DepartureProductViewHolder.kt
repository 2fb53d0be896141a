/*
 * Fills one departure product cell with brand, name, two prices and an image, and on click logs an
 * analytics event before opening the product. The flag passed in chooses between the
 * one-day-before and one-week-before events.
 */
package app.home.display

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import app.binding.ViewholderDepartureListBinding
import app.bundle.addAdultIcon
import app.bundle.applyAdultMask
import app.bundle.loadCropAltSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.AppUtils

class DepartureProductViewHolder(private val binding: ViewholderDepartureListBinding) : SectionViewHolder(binding) {
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindProduct(item: Product, isOneDayBefore: Boolean) {
        binding.apply {
            footerText.text = AppUtils.htmlToSpannedDefault(item.getBrandName(itemView.context))
            firstText.text = item.prdNm
            // The first price entry goes to secondText and the second to subtitle; missing entries
            // become empty strings.
            val (usd, krw) = item.getPriceData(itemView.context).let {
                it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
            }
            secondText.text = usd
            subtitle.text = krw

            // Removes any adult icon left from an earlier product bound to this recycled view.
            imageView.removeAdultIcon()
            // An adultCode of 0 loads the image plainly at 200 by 200. Any other code adds an
            // adult icon for alcohol products and shows only the adult mask for the rest.
            if(item.adultCode == 0) {
                imageView.loadCropAltSized(imageBaseUrl + item.imageUrl, 200,200)
            } else {
                if(AlcoholUtil.isAlcoholProduct(item)) {
                    imageView.loadCropAltSized(imageBaseUrl + item.imageUrl, 200,200)
                    imageView.addAdultIcon(200)
                } else {
                    imageView.applyAdultMask()
                }
            }

            itemContainer.setSingleClickListener {
                val prdNm = item.prdNm
                if (isOneDayBefore) {
                    // The holder's position is read at click time and made one-based, so the first
                    // cell is logged as number 1.
                    AnalyticsTracker.logTagEventWithLabels(
                        event = AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_ONE_PRD,
                        action = "출국하루전꿀템_${TrackingLabels.formatTwoDigits(position+1)}",
                        label = prdNm
                    )
                } else {
                    AnalyticsTracker.logTagEventWithLabels(
                        event = AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_WEEK_PRD,
                        action = "출국일주일전꿀템_${TrackingLabels.formatTwoDigits(position+1)}",
                        label = prdNm
                    )
                }

                item.clickProduct(itemView.context.resources)
            }
        }
    }
}
