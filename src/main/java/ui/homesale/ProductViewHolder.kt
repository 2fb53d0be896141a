/*
 * Fills one product card in the horizontal home-sale list with brand, name, prices, discount,
 * image, flags and a click handler. The adapter calls bindProduct for each position, and the
 * holder may be recycled, so every view state is set again on each call. Price strings come from
 * getPriceData as a list: index 0 is the sale price and index 1 is the local price. The link URL
 * and title given at construction are used only to build the analytics label that is logged when
 * the card is clicked.
 */
package ui.homesale

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.binding.ProductInfoBinding5
import app.bundle.addAdultIcon
import app.bundle.removeAdultIcon
import app.bundle.loadWithOptionsSized
import app.bundle.setSingleClickListener
import app.bundle.applyHoverEffect
import productview.ProductView
import app.res.ColorIds
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import app.config.HomeInfoStore
import analytics2.AnalyticsTracker

class ProductViewHolder(
    private val linkUrl: String?,
    private val title: String?,
    private val binding: ProductInfoBinding5
) : app.product.list.ProductViewHolder(binding.root) {
    companion object {
        /**
         * Event category sent with every card click. It is kept as-is and also appears in
         * SaleSectionViewHolder as a literal.
         */
        private val categoryKey: String = "MO_\ud648_\uc218\uae30\uc6b4\uc601"
    }

    /**
     * Read once when the holder is constructed, and each product's imageUrl is appended to it. A
     * later change in HomeInfoStore does not reach holders that already exist.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    // Maps a corner id to its analytics label.
    private fun resolveSaleLabel(s: String?): String {
        // Only the first corner id of each type is compared. Any other value, null included, falls
        // through to the third label.
        return if (s == CornerType.HOME_MANAGE_SALE_01.cornerIds[0]) "수기운영1"
        else if (s == CornerType.HOME_MANAGE_SALE_02.cornerIds[0]) "수기운영2"
        else "수기운영3"
    }

    fun bindProduct(product: ProductView, position: Int) {
        binding.brandName.text = product.getBrandName(itemView.context)
        binding.productName.text = product.prdNm
        // A missing list entry becomes empty text through getOrNull below, so a short list never
        // throws.
        val priceData = product.getPriceData(itemView.context)
        // The English site with USD prices already shows the local price as the sale price, so
        // the separate local-price line is dropped.
        val hideLocalPrice = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        binding.commonLocalPrice.visibility = if (!hideLocalPrice) View.VISIBLE else View.GONE
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""
        binding.salePrice.text = priceData.getOrNull(0) ?: ""

        if (product.isShowDiscount) {
            val normalPrice = product.normalPrice.toString()
            // The check is a string comparison. If the sale price text equals normalPrice, the
            // normalPriceNoneStrike text is shown at 13dp. Otherwise normalPrice is shown at 12dp.
            if (priceData.getOrNull(0) == normalPrice) {
                binding.commonNormalPrice.text = product.normalPriceNoneStrike
                binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            } else {
                binding.commonNormalPrice.text = product.normalPrice
                binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            }
        } else {
            binding.commonNormalPrice.text = product.normalPriceNoneStrike
            binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
        }

        // This runs after the text and size choices above. Whatever it leaves on these views is
        // what the visibility check below compares.
        bindNormalDiscountPrice(
            product.dscntPrcExpWyCd,
            product.dscnt,
            binding.commonNormalPrice,
            binding.discountRate,
            binding.discountDiscription
        )

        // Example: a dscnt of "0%" becomes "0", so both views are hidden. INVISIBLE keeps their
        // layout space, so card heights stay aligned.
        if (binding.salePrice.text != binding.commonNormalPrice.text &&
            product.dscnt.replace("%", "") != "0"
        ) {
            binding.commonNormalPrice.visibility = View.VISIBLE
            binding.discountRate.visibility = View.VISIBLE
        } else {
            binding.commonNormalPrice.visibility = View.INVISIBLE
            binding.discountRate.visibility = View.INVISIBLE
        }

        // The holder may be recycled, so adult icons and image visibility are reset before a
        // branch is chosen.
        binding.commonImg.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()
        binding.commonImg.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE
        // adultCode 0 shows the plain image. Alcohol products show the image with a 150-sized
        // adult icon. Every other adult product hides the image and shows the adult placeholder on
        // the adult background colour.
        if (product.adultCode == 0) {
            binding.commonImg.loadWithOptionsSized(
                "$imageBaseUrl${product.imageUrl}",
                150,
                150,
                binding.imgContainer,
                binding.imgPlaceholder
            )
        } else if (AlcoholUtil.isAlcoholProduct(product)) {
            binding.commonImg.loadWithOptionsSized(
                "$imageBaseUrl${product.imageUrl}",
                150,
                150,
                binding.imgContainer,
                binding.imgPlaceholder
            )
            binding.commonImg.addAdultIcon(150)
        } else {
            binding.imgContainer.setBackgroundColor(itemView.context.getColor(ColorIds.adultBackground))
            binding.commonImg.visibility = View.GONE
            binding.imgAdult.visibility = View.VISIBLE
        }

        bindProductFlags(product, binding.flagContainer, false, false)

        // The position is captured at bind time, and the label counts from 1, so position 0 logs
        // as "_1".
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_NEW_PRD,
                categoryKey,
                "${resolveSaleLabel(linkUrl)}_${title}_상품_${position + 1}",
                product.prdNm.toString()
            )
            // The product opens only after the analytics event is logged.
            product.clickProduct(itemView.context.resources)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
