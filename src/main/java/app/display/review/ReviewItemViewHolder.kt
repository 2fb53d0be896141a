/*
 * Fills one review card from an entry, choosing title, rating, content and image through the
 * entry's getters according to whether it is a magazine type. The rating string is split on a
 * slash into a main part and a suffix shown in two views. The longest content supplied by the
 * adapter is rendered into subtitleLabel next to this entry's own content.
 */
package app.display.review

import android.view.View
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderHomeExhibitionReviewItemBinding

class ReviewItemViewHolder(
    private val binding: ViewholderHomeExhibitionReviewItemBinding
) : SectionViewHolder(binding) {

    fun bindReview(data: DispConrGrpInfoLstItem, longestContentStrOrigin: String) {
        val isMagazine = data.getReviewTypeIsMagazine()

        binding.apply {
            // INVISIBLE keeps the label's space in the layout, so magazine and non-magazine cards
            // line up.
            priceLabel.visibility = if (isMagazine) View.VISIBLE else View.INVISIBLE

            footerText.text = StringUtils.htmlToSpannedDefault(data.getReviewTitle(isMagazine))

            // A value such as "4.5/5" becomes captionText "4.5" and detailText "/5". A value
            // without a slash, such as "4.5", gives captionText "4.5" and an empty detailText.
            val rating = data.getReviewRating(isMagazine).split("/".toRegex()).toTypedArray()

            if (rating.isNotEmpty()) {
                captionText.text = rating.getOrNull(0)
            } else {
                captionText.text = ""
            }

            if (rating.size > 1) {
                detailText.text = "/${rating.getOrNull(1)}"
            } else {
                detailText.text = ""

            }

            titleLabel.text = StringUtils.htmlToSpannedDefault(data.getReviewContent(isMagazine))

            // Every card in the list receives this same string, whatever its own content.
            subtitleLabel.text = StringUtils.htmlToSpannedDefault(longestContentStrOrigin)

            val imgUrl = data.getReviewImg(isMagazine)
            image.loadWithOptionsSized(
                imgUrl,
                345,
                270,
                footerLayout,
                iconImage
            )

            root.applyHoverEffect()
        }
    }
}
