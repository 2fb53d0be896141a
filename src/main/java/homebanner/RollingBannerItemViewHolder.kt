/*
 * Binds one banner image and its click handling. The image URL is built from the shared home
 * display base URL. A click logs an analytics event numbered by the banner's real index, then runs
 * the banner's own click action.
 */
package homebanner

import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.applyHoverEffect
import app.bundle.loadFitCenterKSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import app.binding.SingleImageBinding

class RollingBannerItemViewHolder(
    private val binding: SingleImageBinding
) : SectionViewHolder(binding) {

    /**
     * i is the real banner index already reduced by the adapter's modulo, not the pager's virtual
     * position.
     */
    fun bindBanner(
        i: Int,
        banner: DispConrContImgInfoItem
    ) {
        // dispImgBaseUrl must be set in HomeInfoStore before any banner binds, since the !! below
        // throws if it is null.
        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        binding.image.loadFitCenterKSized(
            banner.getImgUrl(dispImgBaseUrl!!),
            360,
            115
        )
        itemView.setSingleClickListener {
            // The action label uses the 1-based index through TrackingLabels.formatTwoDigits, so
            // the first banner is reported as number 1. A missing contsAsstNm is logged as an
            // empty label.
            AnalyticsTracker.logTagEventWithLabels(
                event =  AnalyticsEvent2.MC_HOME_ROLLING_BANNER,
                category =  null,
                action =  "롤링베너_${TrackingLabels.formatTwoDigits(i+1)}",
                label =  banner.contsAsstNm.orEmpty()
            )
            banner.clickImg()
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
