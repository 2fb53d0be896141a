/*
 * Fills one sale product card: brand, name, sale and crossed-out normal price, discount percent,
 * sold-out overlay, and a product image with adult-content handling. A click opens the product and
 * logs an analytics event. Pricing differs by type, because only DispConrContPrdInfoItem carries a
 * discount amount and sale price data; other ProductItem types fall back to getPrice. Visibility
 * and image state are set again on every bind because the holder is recycled.
 */
package app.sale.managesale

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.analytics2.TrackingLabels
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.res.ColorRes
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderSaleManageSaleItemBinding
import productview.Refreshable
import ui.product.ProductItem

class SaleManageItemViewHolder(
    private val binding: ViewholderSaleManageSaleItemBinding,
    private val koreanMenuNm: String,
    private val saleTitle: String
) : SectionViewHolder(binding),
    Refreshable {
    /**
     * Read once when the holder is created, then prefixed to each item's image path.
     */
    private val dispImgBaseUrl: String? =
        HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    private fun strikeThrough(view: TextView) {
        // ORs the strike-through flag in, so other paint flags are kept and repeated binds leave
        // it unchanged.
        view.paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(data: ProductItem, size: Int, position: Int) {
        val brandName = data.brandName
        val prdName = data.prdName
        val imagePath = data.imagePath

        val isSale = when (data) {
            is DispConrContPrdInfoItem -> true

            else -> false
        }

        // For a sale item, the main price is the discount amount with a dollar prefix and the
        // local price is element 1 of getPriceSaleData. Other items show getPrice in both places.
        val discount =
            if (isSale) "$" + TextFormatUtils.formatAmount((data as DispConrContPrdInfoItem).dscntAmt) else data.getPrice(itemView.context)
        val eachPrice = if (isSale) {
            (data as DispConrContPrdInfoItem).getPriceSaleData(itemView.context)[1]
        } else {
            data.getPrice(itemView.context)
        }
        val eventItemNomalPrice = data.normalPrice
        val percent = data.percentForSale

        // Hidden for the English site with USD prices.
        val hideLocalPrice = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish

        binding.commonLocalPrice.visibility = if (!hideLocalPrice) View.VISIBLE else View.GONE

        binding.brandText.text = StringUtils.toDisplayText(brandName)
        binding.prdNameText.text = StringUtils.toDisplayText(prdName)
        binding.priceText.text = discount
        binding.eventItemNomalPrice.text = eventItemNomalPrice
        binding.commonLocalPrice.text = eachPrice

        strikeThrough(binding.eventItemNomalPrice)

        binding.percentText.text = percent

        // The analytics label uses the 1-based position, so the first card passes 1 to
        // formatTwoDigits.
        binding.pridaNiaContainer.setSingleClickListener {
            data.itemClick(itemView.context, true)

            //클릭로그처리
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.EVENT_SALE_TARGET,
                "MO_${koreanMenuNm}_운영할인코너",
                "${saleTitle}_상품유닛_상품_${TrackingLabels.formatTwoDigits(position + 1)}",
                prdName
            )

        }
        binding.pridaNiaContainer.applyHoverEffect()

        // 품절 이미지
        binding.soldOutGroup.visibility = if (data.soldOutCheckNew) View.VISIBLE else View.GONE

        // 성인인증 icon
        binding.pridaNiaImg.removeAdultIcon()
        // Both image views drop any adult icon left from a previous bind before the image state is
        // rebuilt below.
        binding.commonImgDummy.removeAdultIcon()

        binding.pridaNiaImg.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE

        // 19금 여부 체크
        val adultYn = ("Y" == data.adultYn)
        // Only "N" loads the image directly. Any other value, including null, goes through the
        // certification check, with adultYn true only for "Y". Code 0 loads normally. Otherwise,
        // alcohol products load with an adult icon, and all other products swap the image for the
        // adult placeholder on a tinted background.
        if (data.adultYn == "N") {
            binding.pridaNiaImg.loadWithOptionsSized(
                dispImgBaseUrl + imagePath,
                150,
                150,
                binding.imageBackground,
                binding.imageSlot
            )
        } else {
            if (AlcoholUtil.getAdultCertCode(adultYn) == 0) {
                binding.pridaNiaImg.loadWithOptionsSized(
                    dispImgBaseUrl + imagePath,
                    150,
                    150,
                    binding.imageBackground,
                    binding.imageSlot
                )
            } else {

                if (AlcoholUtil.isAlcoholProduct(data)) {
                    binding.pridaNiaImg.loadWithOptionsSized(
                        dispImgBaseUrl + imagePath,
                        150,
                        150,
                        binding.imageBackground,
                        binding.imageSlot
                    )
                    binding.pridaNiaImg.addAdultIcon(150)

                } else {
                    binding.imageBackground.setBackgroundColor(itemView.context.getColor(ColorRes.adultImageBackground))
                    binding.pridaNiaImg.visibility = View.GONE
                    binding.imgAdult.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun refresh() {

    }

    override fun reset() {
    }
}
