/*
 * Binds one banner as a cropped image in the multi-banner layout. A click on the container logs an
 * ad-banner analytics event with the 1-based position, then calls clickEvent with the view's
 * context.
 */
package main.sale

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ImageBannerBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropAlt
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem

class BannerViewHolder(private val binding: ImageBannerBinding, private val menuName: String) :
    SectionViewHolder(binding) {
    /**
     * Read once, when the holder is created; every later bind reuses this same value.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind(
        data: DispConrContImgInfoItem,
        position: Int,
    ) {
        data.run {
            val imgUrl = data.getImgUrl()

            // The full image URL is the base URL plus the item's path, with nothing added between
            // them.
            binding.imageBanner.loadCropAlt(imageBaseUrl + imgUrl)
            binding.clImageBannerContainer.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.EVENT_SALE_AD_BANNER,
                    category = "MO_${menuName}_AD배너",
                    action = "AD배너_${TrackingLabels.formatTwoDigits(position + 1)}",
                    label = data.contsAsstNm
                )

                clickEvent(itemView.context)
            }
            binding.clImageBannerContainer.applyHoverEffect()
        }
    }
}
