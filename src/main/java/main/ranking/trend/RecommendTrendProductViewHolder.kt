/*
 * Fills one ranked product card with its rank, brand, name, sold-out marker, prices and image, and
 * wires click tracking. The adapter supplies the zero-based position, which becomes both the
 * visible rank and the tracking suffix. Price strings come from getPriceData, and PriceVisibility
 * then decides which price views show. A click logs an analytics event and then hands off to the
 * product's own clickProduct.
 */
package main.ranking.trend

import analytics2.AnalyticsTracker
import android.graphics.Color
import android.view.View
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.config.HomeInfoStore
import databinding.ViewholderRankingRecommendTrendItemBinding
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.setSingleClickListener
import productview.ProductView
import app.res.ResourceIds3
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels

class RecommendTrendProductViewHolder(
    private val binding: ViewholderRankingRecommendTrendItemBinding,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {
    /**
     * Read once when the holder is built, and prefixed to each product's image path in bindData.
     */
    private val imageBaseUrl: String = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindData(
        viewModel: PanViewModel2,
        position: Int,
        data: ProductView,
        dispConrNm: String
    ) {
        // position is zero-based, so the first item shows 1.
        binding.rankNumber.text = String.format("%d", position + 1)
        // Any ProductView that is not a Product throws a ClassCastException at this cast.
        binding.brandName.text = StringUtils.htmlToSpannedDefault((data as Product).brndNmGlbl)
        binding.productName.text = data.prdNm

        // When the brand HTML turns into empty text, package products show the package label
        // instead.
        if (binding.brandName.text.isEmpty() && data is Product && data.isPrdPackage) {
            binding.brandName.text = itemView.context.getString(ResourceIds3.packageProductLabel)
        }
        binding.soldOutGroup.visibility =
            if (data.soldOutCheckNew) View.VISIBLE else View.GONE

        // Index 0 holds the discount price and index 1 the local price; a missing entry becomes
        // empty text instead of throwing.
        val priceData = data.getPriceData(itemView.context)
        binding.discountPrice.text = priceData.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""

        // With a discount shown, a discount price that equals the normal price text puts
        // normalPriceNoneStrike in black; otherwise normalPrice appears in light grey.
        if (data.isShowDiscount) {
            if (priceData.getOrNull(0) == data.normalPrice.toString()) {
                binding.commonNormalPrice.text = data.normalPriceNoneStrike
                binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.commonNormalPrice.text = data.normalPrice
                binding.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            binding.commonNormalPrice.text = data.normalPriceNoneStrike
            binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }
        // Gets the price views after their text has been set above, together with the product's
        // display code and discount.
        PriceVisibility.updatePriceVisibility(
            data.dscntPrcExpWyCd,
            data.dscnt,
            binding.commonNormalPrice,
            binding.discountRate,
            binding.discountDiscription
        )
        PriceVisibility.updateLocalPriceVisibility(binding.commonLocalPrice)

        val imageUrl = imageBaseUrl + data.imageUrl

        // Loads the image at 135 by 135 and passes the overlay container and overlay image to the
        // loader.
        binding.imageView.loadWithOptionsSized(
            url = imageUrl,
            width = 135,
            height = 135,
            backgroundContainer = binding.overlayContainer,
            hideOnLoad = binding.overlayImage
        )

        // For position 2, the action label is built from the section name and formatTwoDigits(3),
        // matching the visible rank.
        binding.trendContainer.setSingleClickListener {
            val category =
                "MO_" + koreanMenuNm + "_메인_" + dispConrNm
            val action = "${dispConrNm}_상품_${TrackingLabels.formatTwoDigits(position+1)}"
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_RANKING_MAIN_RECOMMEND_PRODUCT,
                category,
                action,
                "${viewModel.trackingLabelPrefix()}_${data.prdNm}"
            )
            // Runs after the analytics call, inside the same single-click handler.
            data.clickProduct(itemView.context.resources)
        }
        binding.trendContainer.applyHoverEffect()
    }
}
