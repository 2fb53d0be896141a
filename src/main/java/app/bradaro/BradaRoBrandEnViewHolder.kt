/*
 * Binds one brand row from a ProductItem: a thumbnail chosen by adult status, a logo, the HTML
 * brand name, an optional discount text and a click that opens the brand shop and logs an
 * analytics event. Every view that one branch changes is reset at the start of bind, because
 * recycled holders keep the last item's state.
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
import com.renlavel.lottedutyfree.databinding.ViewholderSaleBradaRoBrandIsEnItemBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoBannerList
import analytics2.AnalyticsTracker
import ui.product.ProductItem

class BradaRoBrandEnViewHolder(
    private val binding: ViewholderSaleBradaRoBrandIsEnItemBinding,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {

    /**
     * Read once when the holder is built, so later changes to the home info don't reach this
     * holder.
     */
    private val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind(data: ProductItem, position: Int) {
        binding.apply {
            // Only an exact "Y" counts as adult. Null or any other value counts as not adult.
            val isAdult = "Y" == data.adultYn
            val imagePath = data.imagePath

            val threeImageLayout = imgBradaRoBrandItemThumbnail
            val layoutOne = this.layoutBradaRoBrandItemAdult

            // Clears the icon and visibility from a previous bind before any branch runs.
            threeImageLayout.removeAdultIcon()
            threeImageLayout.setVisibility(View.VISIBLE)
            layoutOne.setVisibility(View.GONE)

            val result = AlcoholUtil.getAdultCertCode(isAdult)
            // A code of 0 loads the plain thumbnail. Any other code falls through to the alcohol
            // check.
            if (result == 0) {
                val imagePathUrl = dispImgBaseUrl + imagePath
                threeImageLayout.loadWithOptionsSized(
                    url = imagePathUrl,
                    width = 150,
                    height = 150,
                    backgroundContainer = layoutFour,
                    hideOnLoad = iconFour,
                )
            } else if (AlcoholUtil.isAlcoholProduct(data)) {
                val imagePathUrl = dispImgBaseUrl + imagePath
                threeImageLayout.loadWithOptionsSized(
                    url = imagePathUrl,
                    width = 150,
                    height = 150,
                    backgroundContainer = layoutFour,
                    hideOnLoad = iconFour,
                )
                // Alcohol items still show their image, with the adult icon drawn over it at the
                // same 150 size.
                threeImageLayout.addAdultIcon(150)
            } else {
                // For other adult items the thumbnail is hidden and the adult placeholder layout
                // is shown on its own background colour.
                layoutFour.setBackgroundColor(itemView.context.getColor(ColorRes.adultThumbnailBackground))
                threeImageLayout.setVisibility(View.GONE)
                layoutOne.setVisibility(View.VISIBLE)
            }
            val logoImagePath = data.logoImagePath
            val logoImageUrl = dispImgBaseUrl + logoImagePath
            val logoView = imgBradaRoBrandItemLogo

            // The logo loads in every branch, including adult ones. FIT_CENTER applies only when
            // the load succeeds.
            logoView.loadWithOptionsSized(
                url = logoImageUrl,
                width = 120,
                height = 40,
                backgroundContainer = layoutThree,
                hideOnLoad = iconTwo,
                scaleTypeOnSuccess = ImageView.ScaleType.FIT_CENTER
            )

            val name = data.brandName
            textOne.text = StringUtils.htmlToSpannedDefault(name)

            // Only BradaRoBannerList items carry a percent. For any other item the text is cleared
            // so a reused row shows no stale value.
            if (data is BradaRoBannerList) {
                textTwo.text = data.getPercent(itemView.context)
            } else {
                textTwo.text = ""
            }

            // The listener is replaced on each bind and captures this item and position. The label
            // uses a 1-based rank, so position 0 is reported as rank 1.
            layoutBradaRoBrandItem.setSingleClickListener {
                data.moveBrandShop(itemView.context)
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.EVENT_SALE_TIME, "MO_${koreanMenuNm}_타임세일",
                    "타임세일_브랜드_${TrackingLabels.formatTwoDigits(position + 1)}", data.brandName
                )
            }
            layoutBradaRoBrandItem.applyHoverEffect()
        }
    }
}
