/*
 * Sizes each row to 130 dp wide and to the height held in
 * BenefitChoiceBannerViewHolder.sharedPosition at construction, then on bind makes the container
 * open the URL held in BenefitChoiceBannerViewHolder.sharedDescription. The bound item is only
 * checked for null; none of its fields are read.
 */
package app.promotion

import app.binding.LinearListBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem

class CornerBannerHolder(
    private val binding: LinearListBinding
) : SectionViewHolder(binding) {

    init {
        setupLayout()
    }

    private fun setupLayout() {
        itemView.layoutParams = itemView.layoutParams.apply {
            width = 130.dpToPxTruncated()
            height = BenefitChoiceBannerViewHolder.sharedPosition
        }
    }

    fun bind(data: DispConrGrpInfoLstItem?) {
        data?.let { item ->
            binding.rlContainer.setSingleClickListener {
                // The URL is read when the tap happens, not at bind time, so the current shared
                // value is used; an empty value makes the tap do nothing.
                if(BenefitChoiceBannerViewHolder.sharedDescription.isNotEmpty()) {
                    LinkMover.openUrl(itemView.context, BenefitChoiceBannerViewHolder.sharedDescription)
                }
            }
            binding.rlContainer.applyHoverEffect()
        }
    }
}
