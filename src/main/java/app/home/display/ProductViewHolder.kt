/*
 * Fills one product cell of the carousel and handles its tap. bind picks how to show the image
 * from the product's adult and alcohol status, sets the brand, name and price texts and attaches a
 * single-click handler that opens the product and logs an analytics event. clear blanks every
 * field and removes the handler for empty padding slots.
 */
package app.home.display

import android.view.View
import app.analytics2.AnalyticsEvent2 as AnalyticsEvent
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import app.binding.LikeCategoryPagerListBinding
import app.bundle.addAdultIcon
import app.bundle.applyAdultMask
import app.bundle.loadCropAltSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.AppUtils

class ProductViewHolder(
    private val binding: LikeCategoryPagerListBinding
) : SectionViewHolder(binding) {
    /**
     * Read once when the holder is created; each product's image path is appended to it.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl()

    fun clear() {
        binding.brandName.text = ""
        binding.productName.text = ""
        binding.priceText.text = ""
        binding.discountText.text = ""

        // Uses INVISIBLE rather than GONE, so an empty slot keeps the same size as a filled one.
        binding.imageView.visibility = View.INVISIBLE

        binding.bestContainer.setOnClickListener(null)
    }

    fun bind(item: Product, showDivider: Boolean, itemCount: Int) {
        binding.apply {
            imageView.visibility = View.VISIBLE

            // A recycled view may still carry the previous product's icon, so it is removed before
            // each branch.
            imageView.removeAdultIcon()
            // Adult code 0 loads the plain image; alcohol products load the image and add the
            // icon; other adult products get only the mask, with no image loaded.
            if (item.adultCode == 0) {
                imageView.loadCropAltSized(imageBaseUrl + item.imageUrl, 90, 90)
            } else if (AlcoholUtil.isAlcoholProduct(item)) {
                imageView.loadCropAltSized(imageBaseUrl + item.imageUrl, 90, 90)
                imageView.addAdultIcon(90)
            } else {
                imageView.applyAdultMask()
            }

            brandName.text = AppUtils.htmlToSpannedDefault(item.getBrandName(itemView.context))
            productName.text = item.prdNm

            // The first entry is the price and the second the discount; a missing entry shows
            // empty text.
            item.getPriceData(itemView.context).let { priceData ->
                priceText.text = priceData.getOrNull(0) ?: ""
                discountText.text = priceData.getOrNull(1) ?: ""
            }

            bestContainer.setSingleClickListener {
                item.clickProduct(itemView.context.resources)

                // The label number is the position wrapped by the item count plus one, e.g.
                // position 13 with twelve items gives 13 % 12 + 1 = 2, formatted with
                // formatTwoDigits.
                val position = "\ucd94\ucc9c\uc0c1\ud488_${TrackingLabels.formatTwoDigits(this@ProductViewHolder.position % itemCount + 1)}"

                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent.MC_PERSON_CATEGORY_PRD, null, position, item.prdNm)
            }
        }
    }
}
