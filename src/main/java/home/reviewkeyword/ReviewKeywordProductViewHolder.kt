/*
 * Fills one product card from a Product: brand and name, current and original prices, a discount
 * line with its label, the image or an adult placeholder, and a review-count flag capped at 999+.
 * Holders are recycled, so bind resets each view it toggles before deciding that view's state
 * again. It also installs a click listener that logs the 1-based position and hands the click to
 * the product.
 */
package home.reviewkeyword

import analytics2.AnalyticsTracker
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsEvent2
import app.binding.ProductInfoBinding5
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.res.ColorRes
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.AlcoholUtil

class ReviewKeywordProductViewHolder(private val binding: ProductInfoBinding5) : app.product.list.ProductViewHolder(binding.root) {

    /**
     * Review counts above this value are shown as "999+".
     */
    private val maxCount = 999
    /**
     * Read once, when the holder is created; it is prepended to each product's relative image
     * path.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl


    fun bind(data: Product, position: Int) {

        // A card with no name stays in the list as a blank slot. INVISIBLE keeps its space, and
        // the early return skips every other view update.
        if (data.prdNm.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.INVISIBLE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        // A recycled view may still carry the adult icon, a hidden image or a visible banner from
        // an earlier product, so all three are reset here.
        binding.logoImage.removeAdultIcon()
        binding.arrowImage.removeAdultIcon()

        binding.logoImage.visibility = View.VISIBLE
        binding.bannerLayout.visibility = View.GONE

        binding.htmlText.text = data.getBrandName(itemView.context)
        binding.titleView.text = data.prdNm


        // Index 0 fills the main price and index 1 the original price. A missing entry shows as
        // empty text.
        val priceList = data.getPriceData(itemView.context)

        // The local price is hidden for the English site with USD prices.
        val hideLocalPrice = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        binding.originalPriceText.visibility = if (hideLocalPrice) View.GONE else View.VISIBLE

        binding.originalPriceText.text = priceList.getOrNull(1) ?: ""
        binding.priceText.text = priceList.getOrNull(0) ?: ""

        // The discount line's text and size are chosen here, and bindNormalDiscountPrice may then
        // change it and its labels. With a discount shown, a first price equal to normalPrice as a
        // string gives normalPriceNoneStrike at 13dp, and any other first price gives normalPrice
        // at 12dp.
        if (data.isShowDiscount) {
            val noStrikePrice = data.normalPrice.toString()
            if (priceList.getOrNull(0) == noStrikePrice) {
                binding.discountText.text = data.normalPriceNoneStrike
                binding.discountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {
                binding.discountText.text = data.normalPrice
                binding.discountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        } else {
            binding.discountText.text = data.normalPriceNoneStrike
            binding.discountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }

        bindNormalDiscountPrice(
            data.dscntPrcExpWyCd, data.dscnt,
            binding.discountText, binding.labelText, discountDiscription = binding.saleText
        )
        // The discount line and label show only when the discount text differs from the main price
        // and dscnt is not zero once "%" is removed. For example, "0%" hides both. INVISIBLE keeps
        // their space in the card.
        if (binding.priceText.text != binding.discountText.text && data.dscnt.replace("%", "") != "0") {
            binding.discountText.visibility = View.VISIBLE
            binding.labelText.visibility = View.VISIBLE
        } else {
            binding.discountText.visibility = View.INVISIBLE
            binding.labelText.visibility = View.INVISIBLE
        }

        // The two parts are joined with no separator between them.
        val productImageUrl = String.format("%s%s", imageBaseUrl, data.imageUrl)
        // adultCode 0 loads the image normally. An alcohol product with a nonzero code loads the
        // image and overlays the adult icon. Any other nonzero code hides the image and shows the
        // banner over the adult background color.
        if (data.adultCode == 0) {
            binding.logoImage.loadWithOptionsSized(productImageUrl, 150, 150, binding.centerLayout, binding.badgeImage)
        } else if (AlcoholUtil.isAlcoholProduct(data)) {
            binding.logoImage.loadWithOptionsSized(productImageUrl, 150, 150, binding.centerLayout, binding.badgeImage)
            binding.logoImage.addAdultIcon(150)
        } else {
            binding.centerLayout.setBackgroundColor(itemView.context.getColor(ColorRes.adultImageBackground))
            binding.logoImage.visibility = View.GONE
            binding.bannerLayout.visibility = View.VISIBLE
        }

        // Zero or fewer reviews hide the flag. 42 fills the format with "42", and 1500 fills it
        // with "999+".
        val reviewCount = data.prdasCnt
        val flagTxt = if (reviewCount > 0) {
            if (reviewCount > maxCount) {
                String.format(itemView.context.getString(ResourceIds3.reviewCountFormat), "$maxCount+")
            } else {
                String.format(itemView.context.getString(ResourceIds3.reviewCountFormat), reviewCount.toString())
            }
        } else {
            null
        }
        if (flagTxt != null) {
            binding.flagView.setStrokeColor(itemView.context.getColor(ColorRes.reviewFlagStroke))
            binding.flagView.text = flagTxt
            binding.optionLayout.visibility = View.VISIBLE
        } else {
            binding.optionLayout.visibility = View.INVISIBLE
        }

        // The listener captures this bind's data and position, so each rebind replaces it. The
        // label uses position + 1, a 1-based slot.
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_REVIEW_KEYWORD,
                null,
                "\ub9ac\ubdf0\ud0a4\uc6cc\ub4dc_\uc0c1\ud488_${position + 1}",
                data.prdNm)
            data.clickProduct(itemView.context.resources)
        }
        (itemView as ViewGroup).applyHoverEffect()
    }

}
