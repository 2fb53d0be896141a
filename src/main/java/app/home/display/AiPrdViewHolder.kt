/*
 * Fills one pager page that holds a left and a right product slot. bindProducts takes a pair of
 * RecommPrd and either binds each present product into its slot's views through bindProduct or
 * hides that slot. A click on a slot logs an analytics event labelled with that product's 1-based
 * index in the real list, then opens the product.
 */
package app.home.display

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.AiPrdListBinding
import app.bundle.applyAdultMask
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd
import analytics2.AnalyticsTracker

class AiPrdViewHolder(binding: AiPrdListBinding) : SectionViewHolder(binding) {

    private val binding = binding
    /**
     * Read once when the holder is built and prefixed to each product's relative image path.
     */
    private val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    /**
     * itemCount is the number of product slots, which is twice the number of pairs, and isLeft
     * selects the slot offset used in the tracking index.
     */
    fun bindProduct(
        product: Product,
        imageView: ImageView,
        title: TextView,
        content: TextView,
        dollarPrice: TextView,
        localPrice: TextView,
        container: View,
        itemCount: Int,
        isLeft: Boolean
    ) {
        imageView.visibility = View.VISIBLE
        if (product.isAdult) {
            imageView.loadCropAltSized(dispImgBaseUrl + product.imageUrl, 135, 135)
        } else {
            imageView.applyAdultMask()
        }
        title.text = product.getBrandName(itemView.context)
        content.text = product.prdNm
        // Index 0 is shown as the dollar price and index 1 as the local price; a missing entry
        // shows as empty text.
        val list = product.getPriceData(itemView.context)
        dollarPrice.text = list.getOrNull(0) ?: ""
        localPrice.text = list.getOrNull(1) ?: ""
        container.setSingleClickListener {
            val positionList =
                (position % (itemCount / 2)) * 2 + if (isLeft) 1 else 2
            val positionLabel = TrackingLabels.formatTwoDigits(positionList)
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_PERSON_AI_PRD,
                null,
                "추천상품_$positionLabel",
                product.prdNm)
            product.clickProduct(itemView.context.resources)
        }
    }

    /**
     * A null pair member, such as padding added by the section, hides its container with GONE
     * rather than leaving stale views from a recycled holder.
     */
    fun bindProducts(item: List<RecommPrd?>, itemCount: Int) {
        val product =  item.getOrNull(0)?.product
        val product1 = item.getOrNull(1)?.product

        if(product != null) {
            bindProduct(product, binding.imageViewL, binding.titleL, binding.contentL, binding.dollarPriceL, binding.localPriceL, binding.leftContainer, itemCount * 2, true)
            binding.leftContainer.visibility = View.VISIBLE
        } else {
            binding.leftContainer.visibility = View.GONE
        }

        if(product1 != null) {
            bindProduct(product1, binding.imageViewR, binding.titleR, binding.contentR, binding.dollarPriceR, binding.localPriceR, binding.rightContainer, itemCount * 2, false)
            binding.rightContainer.visibility = View.VISIBLE
        } else {
            binding.rightContainer.visibility = View.GONE
        }
    }

}
