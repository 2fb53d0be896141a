/*
 * Binds one brand tile from a ProductItem. It sets the thumbnail, logo, HTML brand name and
 * discount text, and attaches a click that opens the brand shop and sends a click event. Thumbnail
 * handling has three outcomes, chosen by the adult-certification code and whether the item is an
 * alcohol product: the plain image, the image with an adult icon, or a placeholder instead of the
 * image. Because views are recycled, bind restores the default icon and visibility state before
 * choosing among them.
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
import databinding.ViewholderHomeTodayPriceBrandItemBinding
import app.config.HomeInfoStore
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import extensions.loadSizedWithScaleType
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import ui.product.ProductItem
import app.res.ColorRes

class BrandViewHolder(private val binding: ViewholderHomeTodayPriceBrandItemBinding, private val koreanMenuNm: String) : SectionViewHolder(binding) {
    /**
     * Captured at construction, so the base URL stays fixed for the life of this holder.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind(data: ProductItem, position: Int) {
        with(binding) {
            // The restricted branch hides the thumbnail and shows the adult layout, so each bind
            // starts by reversing that for the new item.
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
                        thumbnailBackground,
                        adultIcon,
                        true
                    )
                }
                else -> {
                    // Reached for any code other than 0. The alcohol check decides between showing
                    // the image with an icon and hiding it entirely.
                    if (AlcoholUtil.isAlcoholProduct(data)) {
                        imgTodayPriceBrandItemThumbnail.loadWithOptionsSized(
                            imageBaseUrl + imageUrl,
                            150,
                            150,
                            thumbnailBackground,
                            adultIcon,
                            true
                        )
                        imgTodayPriceBrandItemThumbnail.addAdultIcon(150)
                    } else {
                        // Only this path hides the thumbnail. The next two lines swap which of the
                        // two views is visible, matching the reset at the top of bind.
                        thumbnailBackground.setBackgroundColor(itemView.context.getColor(ColorRes.adultImageBackground))
                        imgTodayPriceBrandItemThumbnail.visibility = View.GONE
                        layoutTodayPriceBrandItemAdult.visibility = View.VISIBLE
                    }
                }
            }


            val logoImagePath = data.logoImagePath

            // The logo uses FIT_CENTER inside a 120 by 32 box, so wide and tall logos both fit
            // without cropping.
            imgTodayPriceBrandItemLogo.loadWithOptionsSized(
                imageBaseUrl + logoImagePath,
                120,
                32,
                logoContainer,
                logoBadge,
                true,
                ImageView.ScaleType.FIT_CENTER
            )

            val brandName = data.brandName
            // The raw brandName, not the converted text, is what the click handler later reports.
            brandNameLabel.text = AppUtils.htmlToSpannedDefault(brandName)

            if (data is BradaRoBannerList) {
                // Items that are not BradaRoBannerList get an empty label, so no stale discount
                // remains from recycling.
                discountLabel.text = data.getPercent(itemView.context)
            } else {
                discountLabel.text = ""
            }

            layoutTodayPriceBrandItem.setSingleClickListener {
                // The brand shop opens before the event is sent, and both use the data and
                // position from the bind that set this listener.
                data.moveBrandShop(itemView.context)
                with(AnalyticsTracker) {
                    // The position is shifted by one before formatting, so the first tile reports
                    // as 1.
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
