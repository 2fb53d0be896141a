/*
 * Fills one review card from an item, using the item's magazine check to pick either the magazine
 * or the product title, rating, content and image. It also sets a click that logs an analytics
 * event and then opens the magazine or the product. The tracking labels are built once per bind
 * and captured by the click listener, so they reflect the item and position of that bind.
 */
package review

import analytics2.AnalyticsTracker
import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ViewholderShopExhibitionReviewItemBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

/**
 * Pan 리뷰 아이템 ViewHolder
 * - getReviewTitle / getReviewContent / getReviewImg / getReviewRating
 * - clickProduct() / clickMagazine()
 * - 이미지: loadCropAltSized(dpcServerWidth=345, dpcServerHeight=270)
 */
class ReviewItemViewHolder(
    private val binding: ViewholderShopExhibitionReviewItemBinding
) : SectionViewHolder(binding) {

    /**
     * position is the real item index from the carousel adapter, not the looping adapter position.
     */
    fun bindItem(
        viewModel: PanViewModel2,
        position: Int,
        item: DispConrGrpInfoLstItem
    ) {
        // This flag drives every getter below and the click target, so magazine and product cards
        // never mix fields.
        val isMagazine = item.checkMagazineByDispTemaCatCd()
        val currentMenu = viewModel.getCurrentMenuItem()
        val screenName = "MO_메인공용템플릿_" + currentMenu?.menuNm + "_리뷰"
        // The position is shifted by one so the first card is labelled 1.
        val indexTitle = "리뷰_" + TrackingLabels.formatTwoDigits(position + 1)
        // The raw title, before HTML conversion, is used as the analytics view name.
        val viewName = item.getReviewTitle(isMagazine)


        binding.apply {
            // reviewerType - VISIBLE for Magazine, GONE otherwise
            reviewerType.isVisible = isMagazine

            // Title
            titleText.text = item.getReviewTitle(isMagazine).htmlToSpannedDefault()

            // Rating
            ratingText.text = item.getReviewRating(isMagazine)

            // Content
            contentText.text = item.getReviewContent(isMagazine).htmlToSpannedDefault()

            // Image
            imageView.loadCropAltSized(
                item.getReviewImg(isMagazine),
                width = 345,
                height = 270
            )

            // Click event
            clContentContainer.setSingleClickListener {
                // The event is logged before navigation, so it is sent even when the click leaves
                // the screen.
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_MAIN_REVIEW, screenName, indexTitle, viewName)
                if (isMagazine) {
                    item.clickMagazine()
                } else {
                    // Only the product path receives the view's resources.
                    item.clickProduct(itemView.resources)
                }
            }
            clContentContainer.applyHoverEffect()
        }
    }

}
