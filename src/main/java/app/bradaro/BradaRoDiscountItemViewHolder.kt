/*
 * Fills one time-sale product card from a ProductItem and wires a click that calls itemClick and
 * logs an analytics event. bind first resets the thumbnail. It then picks one of three thumbnail
 * modes from the adult certification code and the alcohol check, and finally sets brand, name and
 * prices. A DispConrContPrdInfoItem shows a dollar amount built from dscntAmt plus the second
 * entry of getPriceSaleData. Any other item uses getPrice for both price fields.
 */
package app.bradaro

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.binding.ItemSummaryBinding
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import ui.product.ProductItem

class BradaRoDiscountItemViewHolder(
    private val binding: ItemSummaryBinding,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {
    /**
     * Read once when the holder is constructed and reused by every bind; each image URL is this
     * base followed by the item's imagePath.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    fun bind(data: ProductItem, position: Int) {
        // 썸네일
        binding.imgBradaRoProductItemThumbnail.removeAdultIcon()
        // Reset before branching so an icon or hidden thumbnail left by an earlier bind on this
        // holder does not carry over.
        binding.imgBradaRoProductItemThumbnail.visibility = View.VISIBLE
        binding.layoutBradaRoProductItemAdult.visibility = View.GONE
        val imagePath = data.imagePath

        val certCode = AlcoholUtil.getAdultCertCode("Y" == data.adultYn)
        // A code of 0 loads the plain image. Otherwise, alcohol products still load the image with
        // a 150-sized adult icon, and every other item hides the thumbnail and shows the adult
        // layout on a colored frame.
        if (certCode == 0) {
            binding.imgBradaRoProductItemThumbnail.loadWithOptionsSized(imageBaseUrl + imagePath, 150, 150, binding.thumbnailFrame, binding.badgeView)
        } else if (AlcoholUtil.isAlcoholProduct(data)) {
            binding.imgBradaRoProductItemThumbnail.loadWithOptionsSized(imageBaseUrl + imagePath, 150, 150, binding.thumbnailFrame, binding.badgeView)
            binding.imgBradaRoProductItemThumbnail.addAdultIcon(150)
        } else {
            binding.thumbnailFrame.setBackgroundColor(itemView.context.getColor(ColorRes.adultThumbnailBackground))
            binding.imgBradaRoProductItemThumbnail.visibility = View.GONE
            binding.layoutBradaRoProductItemAdult.visibility = View.VISIBLE
        }
        // 브랜드명, 상품명
        binding.brandText.text = StringUtils.htmlToSpannedDefault(data.brandName)
        binding.productNameText.text = StringUtils.htmlToSpannedDefault(data.prdName)

        // 가격
        binding.textBradaRoProductItemNormalPrice.text = data.nomalPrice
        binding.textBradaRoProductItemNormalPrice.applyOriginalPriceStyle()

        val strData: String
        var discountPrice:String
        if (data is DispConrContPrdInfoItem) {
            strData = "$" + TextFormatUtils.formatAmount(data.dscntAmt)
            // Takes index 1, so getPriceSaleData must return at least two entries or the indexing
            // throws.
            discountPrice = data.getPriceSaleData(itemView.context)[1]

        } else {
            strData = data.getPrice(itemView.context)
            discountPrice = data.getPrice(itemView.context)
        }

        binding.salePriceText.text = strData
        binding.discountRateText.text = data.percentForSale
        binding.discountPriceText.text = discountPrice

        binding.layoutBradaRoProductItem.setSingleClickListener {
            data.itemClick(itemView.context, true)
            // Position 0 is logged with formatTwoDigits(1), so slot labels count from one.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_TODAY_SPECIAL_GOODS,
                "MO_${koreanMenuNm}_타임세일",
                "타임세일_상품_${TrackingLabels.formatTwoDigits(position + 1)}",
                data.prdName
            )
        }
        binding.layoutBradaRoProductItem.applyHoverEffect()
    }

    private fun TextView.applyOriginalPriceStyle() {
        addStrikeThrough()
        setTextColor(0xFF999999.toInt())
    }
    private fun TextView.addStrikeThrough() {
        // Bitwise OR adds the flag and keeps the paint's other flags, so repeating it on rebind
        // changes nothing.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
