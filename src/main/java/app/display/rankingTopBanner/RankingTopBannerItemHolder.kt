/*
 * Shows one banner image loaded with loadCropFitSized at 375 by 220. A click logs an analytics
 * event whose category contains the menu name, then calls clickImg on the item.
 */
package app.display.rankingTopBanner

import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.bundle.loadCropFitSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.databinding.ViewholderRankingTopBannerItemBinding

class RankingTopBannerItemHolder(
    private val binding: ViewholderRankingTopBannerItemBinding
) : SectionViewHolder(binding) {
    /**
     * Read once when each holder is created, from the shared HomeInfoStore instance, and passed to
     * getImgUrl for every item bound.
     */
    private val baseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindImage(data: DispConrContImgInfoItem, koreanMenuNm: String) = binding.imageView.run {
        loadCropFitSized(data.getImgUrl(baseUrl), width = 375, height = 220)

        // For example, if koreanMenuNm is X, the category becomes MO_X_메인_빅배너, and the label is
        // the item's contsAsstNm.
        setSingleClickListener {
            with(AnalyticsTracker) {
                AnalyticsEvent2.MC_RANKING_MAIN_BIG_BANNER.logTagEventWithLabels(
                    category = "MO_${koreanMenuNm}_메인_빅배너",
                    label = data.contsAsstNm
                )
            }
            data.clickImg()
        }
    }
}
