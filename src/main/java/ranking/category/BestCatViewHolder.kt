/*
 * Binds one category tag. It shows the tag's name, mirrors its selected flag on both the container
 * and the text, and reports a selected tag's name to PanViewModel2. On click it logs an analytics
 * tag event, then passes the row position and the tag's width to the view model.
 */
package ranking.category

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.databinding.ViewholderRankingReviewStickyTitleHashtagItemBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import analytics2.AnalyticsTracker

class BestCatViewHolder(
    private val binding: ViewholderRankingReviewStickyTitleHashtagItemBinding,
    val koreanMenuNm: String,
) : SectionViewHolder(binding) {

    fun bindData(viewModel: PanViewModel2, position: Int, data: BestCatItem) {

        with(binding) {
            // Selection comes only from the data flag, so a changed selection shows only after new
            // items are bound.
            layoutTagText.isSelected = data.selector
            if (layoutTagText.isSelected) viewModel.setSelectedCategoryName(data.catNm)

            tvTagText.apply {
                text = data.catNm
                isSelected = data.selector
                if (isSelected) {
                    viewModel.setSelectedCategoryName(data.catNm)
                }
            }

            // The listener is replaced on every bind, so a recycled holder always captures its
            // current position and item.
            layoutTagText.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MO_RANKING_MAIN,
                    TrackingLabels.buildMainMenuLabel(koreanMenuNm, TrackingLabels.reviewLabel),
                    TrackingLabels.reviewLabel + "_카테고리",
                    data.catNm,
                )
                // The width is read when the click happens, so it is the laid-out size.
                viewModel.onCategoryTagClick(position, binding.layoutTagText.width)
            }
        }
    }
}
