/*
 * Fills one brand row of the default layout with a thumbnail chosen by adult status, a logo, the
 * brand name, an optional percent text and a click handler that opens the brand shop and logs a
 * time-sale event. Every branch-dependent view is reset first, since recycled holders keep the
 * last item's state.
 */
package app.bradaro

import android.view.View
import android.widget.ImageView
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.config.HomeInfoStore
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderSaleBradaRoBrandItemBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoBannerList
import analytics2.AnalyticsTracker
import ui.product.ProductItem

class BradaRoBrandViewHolder(
    private val binding: ViewholderSaleBradaRoBrandItemBinding,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {

    /**
     * Evaluated once per holder at construction and reused for both image URLs on every bind.
     */
    private val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind(data: ProductItem, position: Int) {
        binding.apply {
            // Case-sensitive test: a null adultYn or a value other than "Y" is treated as not
            // adult.
            val isAdult = "Y" == data.adultYn
            val imagePath = data.imagePath

            val sixImageLayout = imgBradaRoBrandItemThumbnail
            val layoutOne = this.layoutBradaRoBrandItemAdult

            // Resets the adult icon and both layouts' visibility so the branches below start from
            // the same state.
            sixImageLayout.removeAdultIcon()
            sixImageLayout.setVisibility(View.VISIBLE)
            layoutOne.setVisibility(View.GONE)

            val result = AlcoholUtil.getAdultCertCode(isAdult)
            // Result 0 shows the product image with no overlay. A nonzero result checks next
            // whether the item is alcohol.
            if (result == 0) {
                val imagePathUrl = dispImgBaseUrl + imagePath
                sixImageLayout.loadWithOptionsSized(
                    url = imagePathUrl,
                    width = 150,
                    height = 150,
                    backgroundContainer = rowFour,
                    hideOnLoad = iconEnd,
                )
            } else if (AlcoholUtil.isAlcoholProduct(data)) {
                val imagePathUrl = dispImgBaseUrl + imagePath
                sixImageLayout.loadWithOptionsSized(
                    url = imagePathUrl,
                    width = 150,
                    height = 150,
                    backgroundContainer = rowFour,
                    hideOnLoad = iconEnd,
                )
                // Alcohol items keep their image but get the adult icon on top, sized to match the
                // 150 thumbnail.
                sixImageLayout.addAdultIcon(150)
            } else {
                // Any other adult item gets no image at all. The placeholder layout replaces the
                // thumbnail, and rowFour gets the adult background colour.
                rowFour.setBackgroundColor(itemView.context.getColor(ColorRes.adultThumbnailBackground))
                sixImageLayout.setVisibility(View.GONE)
                layoutOne.setVisibility(View.VISIBLE)
            }

            val logoImagePath = data.logoImagePath
            val logoImageUrl = dispImgBaseUrl + logoImagePath
            val logoView = imgBradaRoBrandItemLogo

            // The logo is loaded whatever the adult branch was.
            logoView.loadWithOptionsSized(
                url = logoImageUrl,
                width = 120,
                height = 40,
                backgroundContainer = rowThree,
                hideOnLoad = iconCenter,
                scaleTypeOnSuccess = ImageView.ScaleType.FIT_CENTER
            )

            val name = data.brandName
            // The brand name may hold HTML markup, so it is converted to styled text rather than
            // shown raw.
            titleText.text = StringUtils.htmlToSpannedDefault(name)

            if (data is BradaRoBannerList) {
                // Only BradaRoBannerList items get percent text. Others set an empty string so a
                // reused row doesn't keep the last value.
                subtitleText.text = data.getPercent(itemView.context)
            } else {
                subtitleText.text = ""
            }

            layoutBradaRoBrandItem.setSingleClickListener {
                data.moveBrandShop(itemView.context)
                // The event label includes the row rank as position + 1, taken from the position
                // passed at bind time.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.EVENT_SALE_TIME, "MO_${koreanMenuNm}_타임세일",
                    "타임세일_브랜드_${TrackingLabels.formatTwoDigits(position + 1)}", data.brandName
                )
            }
            layoutBradaRoBrandItem.applyHoverEffect()
        }
    }
}
