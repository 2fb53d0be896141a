/*
 * Binds one product card in the recommended-gift product list. It chooses how to show the image
 * from the product's adult code and fills in the brand, the name and the prices from the product's
 * price data. It then decides whether the normal price and the discount rate appear, and sets a
 * debounced click that logs analytics before opening the product. Each bind first clears the adult
 * icons and restores the image visibility, so a reused holder does not carry over the previous
 * product's adult state.
 */
package app.home.recommgift

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import app.binding.DetailPanelBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.product.list.ProductViewHolder
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import app.res.ColorRes
import productview.ProductView

class GiftProductHolder(private val binding: DetailPanelBinding) : ProductViewHolder(binding.root) {

    /**
     * Read once when the holder is created, and each bind prefixes the product's relative imageUrl
     * with it.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bind(
        position: Int,
        data: ProductView,
    ) {

        binding.commonImg.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()
        binding.commonImg.isVisible = true
        binding.imgAdult.isGone = true

        // There are three cases. An adultCode of 0 loads the image at 150x150. A non-zero code on
        // an alcohol product loads the same image and adds an adult icon sized 150. Any other
        // non-zero code hides the image and shows the adult placeholder on the adult background
        // color.
        if (data.adultCode == 0) {
            val imageUrl = imageBaseUrl + data.imageUrl
            binding.commonImg.loadWithOptionsSized(imageUrl,
                                              150, 150, binding.sectionLayoutTwo, binding.badgeIcon)
        } else if (AlcoholUtil.isAlcoholProduct(data)) {
            val imageUrl = imageBaseUrl + data.imageUrl
            binding.commonImg.loadWithOptionsSized(imageUrl,
                                              150, 150, binding.sectionLayoutTwo, binding.badgeIcon)
            binding.commonImg.addAdultIcon(150)
        } else {
            binding.sectionLayoutTwo.setBackgroundColor(
                itemView.context.getColor(
                    ColorRes.adultImageBackground
                )
            )
            binding.commonImg.isGone = true
            binding.imgAdult.isVisible = true
        }

        binding.descriptionHtml.text = data.getBrandName(itemView.context)
        binding.titleText.text = data.prdNm

        // Both the current language and the device type must report English before the local price
        // is hidden.
        val isBIGONE10Enabled = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        // The local price is hidden for the English site with USD prices.
        binding.commonLocalPrice.isGone = isBIGONE10Enabled

        // Entry 0 of the price data feeds the main price label and entry 1 feeds the local price.
        // A missing entry becomes an empty string.
        val priceData = data.getPriceData(itemView.context)
        binding.commonLocalPrice.text = priceData.getOrNull(1)?:""
        binding.labelOne.text = priceData.getOrNull(0)?:""

        // With a discount shown, the product's normal price is compared with entry 0 of the price
        // data. When both read the same, for example "$50", the unstruck text is used at 13dp.
        // Otherwise the struck text is used at 12dp. Products without a discount always get the
        // unstruck text at 13dp.
        if(data.isShowDiscount){
            val normalPrice = data.normalPrice.toString()
            val validPrice = priceData.getOrNull(0)
            if(validPrice == normalPrice) {
                binding.commonNormalPrice.text = data.normalPriceNoneStrike
                binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }else{
                binding.commonNormalPrice.text = data.normalPrice
                binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }else{
            binding.commonNormalPrice.text = data.normalPriceNoneStrike
            binding.commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        val disPrc = data.dscntPrcExpWyCd

        // This runs after the normal-price text and size are chosen above, and the visibility
        // check below reads the text that results.
        bindNormalDiscountPrice(
            disPrc, data.dscnt, binding.commonNormalPrice,
            binding.discountRate, binding.discountDiscription
        )

        // Both views show only when the label differs from the normal price text and the discount
        // with "%" removed is not "0". For example, "15%" shows them and "0%" hides them.
        // INVISIBLE keeps their space in the layout, so the card's height does not change between
        // products.
        if(binding.labelOne.text != binding.commonNormalPrice.text && data.dscnt.replace("%", "") != "0"){
            binding.commonNormalPrice.visibility = View.VISIBLE
            binding.discountRate.visibility = View.VISIBLE
        }else{
            binding.commonNormalPrice.visibility = View.INVISIBLE
            binding.discountRate.visibility = View.INVISIBLE
        }

        bindProductFlags(data, binding.rowLayout, false, false)

        itemView.setSingleClickListener {

            // The action is fixed and the label is the product name, so events differ between
            // products only by name.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_RECOMMGIFT_02,
                action = "선물추천_대상_상품",
                label = data.prdNm
            )

            data.clickProduct(itemView.context.resources)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
