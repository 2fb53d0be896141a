/*
 * Fills one recommended-product row: brand, name, price texts, discount styling, sold-out state,
 * image and click tracking. Every view whose state depends on the item is reset or set again on
 * each bind, because holders are reused across positions. Image handling turns on the adult
 * certification code. Products not gated by it load the image directly. Alcohol products also get
 * an adult icon. Other gated products show a placeholder instead of the image.
 */
package recommend

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderShopRecommendProductItemBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class ProductViewHolder(
    private val binding: ViewholderShopRecommendProductItemBinding
) : SectionViewHolder(binding) {

    fun bind(
        viewModel: PanViewModel2,
        position: Int,
        data: DispConrContPrdInfoItem
    ) {
        val currentGnbItem = viewModel.currentGnbItem()
        // If there is no current GNB item, the menu name is interpolated as the text "null".
        val category = "MO_메인공용템플릿_${currentGnbItem?.menuNm}_핫아이템"
        // The tracking label is 1-based, so row position 0 is logged as item 1.
        val action = "핫아이템_${TrackingLabels.formatTwoDigits(position + 1)}"
        val productName = data.prdNm ?: ""
        // The image URL is used as the image source. It must be non-null when either image-loading
        // branch below runs.
        val productCode = data.prdMastImgUrl
        
        // These visibilities are reset because an earlier bind may have hidden the image and shown
        // the adult placeholder.
        binding.imageView.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE
        
        binding.subtitleText.text = StringUtils.htmlToSpannedDefault(data.brndNmGlbl ?: "")
        binding.titleText.text = StringUtils.htmlToSpannedDefault(productName)
        
        val priceData = data.getPriceData(itemView.context)
        // The first price entry becomes the caption and the second becomes the local price.
        // Missing entries show as empty text.
        binding.captionText.text = priceData!!.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""
        
        if (data.isShowDiscount) {
            val normalPriceText = data.normalPrice.toString()
            // If the first price equals the normal price text, there is no real reduction, so the
            // normal price is shown in black without a strike. Otherwise it is shown in light
            // gray.
            if (priceData.getOrNull(0) == normalPriceText) {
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
        
        // This runs after the texts are set, so it can hide or show the normal price and discount
        // views based on the discount display code and rate.
        PriceVisibility.apply {
            updatePriceVisibility(
                data.dscntPrcExpWyCd,
                data.dscntRt,
                binding.commonNormalPrice,
                binding.discountRate,
                binding.discountDiscription
            )
            updateLocalPriceVisibility(binding.commonLocalPrice)
        }
        
        binding.soldOutGroup.visibility = if (data.soldOutCheckNew) View.VISIBLE else View.GONE
        
        val imageContainer = binding.imageView
        // Any adult icon left from a previous bind is removed first. Only the alcohol branch adds
        // one back.
        binding.imageView.removeAdultIcon()
        
        val adultCertCode = AlcoholUtil.getAdultCertCode("Y" == data.adultYn)
        
        // A code of 0 means the image loads normally. For other codes, alcohol products still load
        // the image and add an icon. All remaining products get the adult background and
        // placeholder.
        when {
            adultCertCode == 0 -> {
                binding.imageView.loadWithOptionsSized(
                    productCode!!,
                    250,
                    250,
                    binding.firstRow,
                    binding.badgeImage
                )
            }
            AlcoholUtil.isAlcoholProduct(data) -> {
                binding.imageView.loadWithOptionsSized(
                    productCode!!,
                    250,
                    250,
                    binding.firstRow,
                    binding.badgeImage
                )
                imageContainer.addAdultIcon(250)
            }
            else -> {
                binding.firstRow.setBackgroundColor(
                    itemView.context.getColor(ColorRes.adultImageBackground)
                )
                binding.imageView.visibility = View.GONE
                binding.imgAdult.visibility = View.VISIBLE
            }
        }
        
        // The category, action and name are captured at bind time, so a click logs the values of
        // the last bind.
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_MAIN_HOT_ITEM,
                category,
                action,
                productName
            )
            data.clickProduct(itemView.resources)
        }
        
        (itemView as ViewGroup).applyHoverEffect()
    }
}
