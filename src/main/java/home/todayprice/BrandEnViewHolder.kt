/*
 * Fills one brand row from a ProductItem. It shows a 150 by 150 thumbnail gated by the
 * adult-certification check, a 120 by 32 brand logo, the brand name rendered from HTML and an
 * optional percent label. A click opens the brand shop and logs an analytics event. bind runs each
 * time the row is reused, so it first undoes what the restricted branch may have changed, then
 * sets every field again. Each image URL is the display base URL joined with the item's relative
 * path.
 */
package home.todayprice

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoBannerList
import databinding.ViewholderHomeTodayPriceBrandIsEnItemBinding
import app.config.HomeInfoStore
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import extensions.loadSizedWithScaleType
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import ui.product.ProductItem
import app.res.ColorRes

class BrandEnViewHolder(private val binding: ViewholderHomeTodayPriceBrandIsEnItemBinding, private val koreanMenuNm: String) : SectionViewHolder(binding) {
    /**
     * Read once when the holder is created, so every later bind of this holder uses the same base
     * URL even if the stored home info changes.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind (data: ProductItem, position: Int) {
        with(binding) {
            // Resetting the icon and both visibilities first lets a recycled row that last showed
            // a restricted item display an unrestricted one correctly.
            imgTodayPriceBrandItemThumbnail.removeAdultIcon()
            imgTodayPriceBrandItemThumbnail.visibility = View.VISIBLE
            layoutTodayPriceBrandItemAdult.visibility = View.GONE

            val imageUrl = data.imagePath

            // 0: the thumbnail can be shown without restriction
            when (AlcoholUtil.getAdultCertCode(data.adultYn == "Y")) {
                0 -> {
                    imgTodayPriceBrandItemThumbnail.loadWithOptionsSized(
                        imageBaseUrl + imageUrl,
                        150,
                        150,
                        row4,
                        icon4,
                        true
                    )
                }
                else -> {
                    // Any non-zero code counts as restricted. Alcohol products still show their
                    // image with an adult icon drawn over it, while other restricted items hide
                    // the thumbnail behind the placeholder layout.
                    if (AlcoholUtil.isAlcoholProduct(data)) {
                        imgTodayPriceBrandItemThumbnail.loadWithOptionsSized(
                            imageBaseUrl + imageUrl,
                            150,
                            150,
                            row4,
                            icon4,
                            true
                        )
                        imgTodayPriceBrandItemThumbnail.addAdultIcon(150)
                    } else {
                        // For example, a non-alcohol item with adultYn "Y" and a non-zero code
                        // ends here: the image row takes the adult background color and only the
                        // placeholder is visible.
                        row4.setBackgroundColor(itemView.context.getColor(ColorRes.adultImageBackground))
                        imgTodayPriceBrandItemThumbnail.visibility = View.GONE
                        layoutTodayPriceBrandItemAdult.visibility = View.VISIBLE
                    }
                }
            }


            val logoImagePath = data.logoImagePath

            imgTodayPriceBrandItemLogo.loadWithOptionsSized(
                imageBaseUrl + logoImagePath,
                120,
                32,
                row3,
                icon2,
                true,
                ImageView.ScaleType.FIT_CENTER
            )

            val brandName = data.brandName
            // The name may carry HTML, so it is converted to styled text for display, while the
            // raw string is kept for the analytics event.
            labelOne.text = AppUtils.htmlToSpannedDefault(brandName)

            // Only BradaRoBannerList carries a percent. Clearing the text keeps a recycled row
            // from showing the previous item's value.
            if (data is BradaRoBannerList) {
                labelTwo.text = data.getPercent(itemView.context)
            } else {
                labelTwo.text = ""
            }

            // The lambda captures this bind's data and position, so a click acts on the item last
            // bound to the row.
            layoutTodayPriceBrandItem.setSingleClickListener {
                data.moveBrandShop(itemView.context)

                with(AnalyticsTracker) {
                    // The label counts from one: the row at position 0 is sent with
                    // formatPosition(1).
                    AnalyticsEvent2.MC_HOME_TODAY_SPECIAL_BRAND.sendClickEvent(
                        label = "오늘만특가_브랜드_${TrackingLabels.formatPosition(position + 1)}",
                        brandName = brandName
                    )
                }
            }
            layoutTodayPriceBrandItem.applyHoverEffect()
        }
    }
}
