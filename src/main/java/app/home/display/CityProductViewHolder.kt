/*
 * Binds one row of the city product list, where the left and right halves each show a product's
 * image, brand, name and two prices, or are hidden when the row has no product there. bindRow
 * calls bindProductCell once per side with that side's views. Each cell's click logs an analytics
 * event numbered by the cell's place in the row cycle, then opens the product. The image base URL
 * is read from HomeInfoStore once per holder.
 */
package app.home.display

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import app.binding.ViewholderCityPrdListBinding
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

class CityProductViewHolder(private val binding: ViewholderCityPrdListBinding) : SectionViewHolder(binding) {
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindProductCell(
        product: Product,
        imageView: ImageView,
        title: TextView,
        content: TextView,
        dollarPrice: TextView,
        localPrice: TextView,
        container: View,
        cellCount: Int,
        isLeft: Boolean,
    ) {
        // Clears any adult icon left from a product that was earlier bound to this recycled view,
        // before the image treatment below is chosen.
        imageView.removeAdultIcon()
        // With isAdult set the image loads plainly. Otherwise alcohol products load with an adult
        // icon, and all other products get the adult mask instead of the image.
        if (product.isAdult) {
            imageView.loadCropAltSized(imageBaseUrl + product.imageUrl, 165,165)
        } else {
            if (AlcoholUtil.isAlcoholProduct(product)) {
                imageView.loadCropAltSized(imageBaseUrl + product.imageUrl,165,165)
                imageView.addAdultIcon(165)
            } else {
                imageView.applyAdultMask()
            }
        }
        title.text = AppUtils.htmlToSpannedDefault(product.getBrandName(itemView.context))
        content.text = product.prdNm
        // The first price entry fills the dollar field and the second fills the local one; a
        // missing entry shows as an empty string.
        val (usd, krw) = product.getPriceData(itemView.context).let {
            it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
        }
        dollarPrice.text = usd
        localPrice.text = krw
        container.setSingleClickListener {
            // position is read at click time, and cellCount / 2 is the row count. With 3 rows, a
            // click at position 1004 gives 1004 % 3 = 2, times 2 is 4, then plus 1 for left gives
            // 5, or plus 2 for right gives 6.
            val idx = position % (cellCount / 2) * 2 + if (isLeft) 1 else 2
            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MC_PERSON_TRAVEL_PRD,
                action = "추천상품_${TrackingLabels.formatTwoDigits(idx)}",
                label = product.prdNm
            )
            product.clickProduct(itemView.context.resources)
        }
    }

    fun bindRow(item: List<Product?>, rowCount: Int) {
            val cellCount = rowCount * 2
            item.getOrNull(0)?.let {
                bindProductCell(
                    product = it,
                    imageView = binding.imageViewL,
                    title = binding.titleL,
                    content = binding.contentL,
                    dollarPrice = binding.dollarPriceL,
                    localPrice = binding.localPriceL,
                    container = binding.leftContainer,
                    cellCount = cellCount,
                    isLeft = true,
                )
                binding.leftContainer.visibility = View.VISIBLE
            }?: run {
                    // A missing or null first entry hides the left half, so a recycled view shows
                    // no stale product there.
                    binding.leftContainer.visibility = View.GONE
            }
            item.getOrNull(1)?.let {
                bindProductCell(
                    product = it,
                    imageView = binding.imageViewR,
                    title = binding.titleR,
                    content = binding.contentR,
                    dollarPrice = binding.dollarPriceR,
                    localPrice = binding.localPriceR,
                    container = binding.rightContainer,
                    cellCount = cellCount,
                    isLeft = false,
                )
                binding.rightContainer.visibility = View.VISIBLE
            }?: run {
                // The same applies to the right half when the row has fewer than two products.
                binding.rightContainer.visibility = View.GONE
            }
    }
}
