/*
 * Binds one rolling benefit banner: it loads the image from the home info's display image base
 * URL. On a single click it logs an analytics event labelled with the banner's one-based index and
 * asset name, then runs the banner's own click action.
 */
package app.home.benefitbanner

import android.view.ViewGroup
import app.bundle.applyHoverEffect
import app.bundle.loadFitCenterKSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ViewholderHomeBenefitBannerItemBinding
import analytics2.AnalyticsTracker

class BannerItemViewHolder(private val binding: ViewholderHomeBenefitBannerItemBinding) : SectionViewHolder(binding) {
    fun bind(position: Int, banner: DispConrContImgInfoItem) {
        // The base URL must be non-null when bind runs, because the !! on the next line throws
        // otherwise.
        val baseImgUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        binding.imgHomeBenefitBannerItem.loadFitCenterKSized(banner.getImgUrl(baseImgUrl!!),
            360,115
        )
        Logger.log("BannerViewHolder","url : ${banner.getImgUrl(baseImgUrl)}")
        itemView.setSingleClickListener {
            // position is the real banner index after the adapter's modulo, so the first banner is
            // labelled with 1 on every loop.
            val hasImgTagName =
                "롤링베너_${TrackingLabels.formatTwoDigits(position + 1)}"

            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MC_HOME_ROLLING_BANNER,
                action = hasImgTagName,
                label = banner.contsAsstNm ?: ""

            )
            banner.clickImg()
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
