/*
 * Binds one recommended product cell: brand, name, up to two price lines, and either the image or
 * an adult mask. A click opens the product and logs its one-based index. A null item hides the
 * content but keeps the cell's space, so padded slots stay blank.
 */
package app.home.display

import android.view.View
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ConstraintItemBinding
import app.bundle.applyAdultMask
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.util.AppUtils
import productview.ProductView

class AveragePurchaseItemHolder(
    private val binding: ConstraintItemBinding
) : SectionViewHolder(binding) {

    /**
     * Read once when the holder is created and put before each product's relative image path.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl()

    fun bind(itemData: ProductView?, isLine: Boolean, itemIndex: Int) {
        with(binding) {
            if (itemData == null) {
                // INVISIBLE rather than GONE, so an empty slot keeps the same size as a filled
                // one.
                contentLayout.visibility = View.INVISIBLE
                return
            }
            contentLayout.visibility = View.VISIBLE

            actionText.text = AppUtils.htmlToSpannedDefault(itemData.getBrandName(itemView.context))
            valueText.text = itemData.prdNm
            val priceList = itemData.getPriceData(itemView.context)
            // Missing price lines become empty text instead of throwing.
            titleText.text = priceList.getOrNull(0) ?: ""
            subtitleText.text = priceList.getOrNull(1) ?: ""

            // Only adultCode 0 loads the real image; any other code shows the mask.
            if (itemData.adultCode == 0) {
                imageView.loadCropAltSized(imageBaseUrl + itemData.imageUrl, 90, 90)
            } else {
                imageView.applyAdultMask()
            }

            // divider is shown only when isLine is true.
            divider.visibility = if (isLine) View.VISIBLE else View.GONE
            contentLayout.setSingleClickListener {
                itemData.clickProduct(itemView.context.resources)

                val position = TrackingLabels.formatTwoDigits(itemIndex + 1)
                val label = "추천상품_$position"
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_PERSON_AVERAGE_PURCHASE, null, label, itemData.prdNm)
            }
        }
    }

}
