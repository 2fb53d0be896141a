/*
 * Binds one product into a best-seller ranking cell, showing its rank, names, prices, discount,
 * sold-out state and thumbnail, and logs an analytics event on click. The constructor may fix the
 * container height once, while bind runs on every reuse and must reset anything a previous product
 * set, such as the adult icon. A null product leaves an invisible placeholder cell.
 */
package app.ranking.best

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import analytics2.AnalyticsTracker
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.config.HomeInfoStore
import app.bundle.addAdultIcon
import app.bundle.applyAdultMask
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadCropAltSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import productview.ProductView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ItemProductBinding

class BestProductViewHolder2(
    private val binding: ItemProductBinding,
    koreanMenuNm: String,
    dispConrNm: String
) : SectionViewHolder(binding) {

    /**
     * Read once per holder and prefixed to each product's relative image path.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    init {
        // Runs once at construction, not on each bind, so the height stays fixed across reuse.
        adjustHeightForTablet()
    }

    /**
     * Copies the measured height of buttonBar onto leftButton; that height is 0 until a layout
     * pass has run.
     */
    private fun syncImageHeight(holder: BestProductViewHolder2) {
        val buttonBarHeight = holder.binding.buttonBar.height
        holder.binding.leftButton.layoutParams.height = buttonBarHeight
        holder.binding.leftButton.requestLayout()
    }


    /**
     * When the user is logged in and allowed, the container gets a fixed 266dp height, converted
     * to pixels by dpToPxTruncated.
     */
    private fun adjustHeightForTablet() {
        if (CookieUtil.isLoggedInAndAllowed()) {
            val contentPanelLayoutParams = binding.bestContainer.layoutParams
            contentPanelLayoutParams.height = dpToPxTruncated(266)
            binding.bestContainer.layoutParams = contentPanelLayoutParams
        }
    }

    fun bind(productView: ProductView?, position: Int, tagNm: String) {
        // INVISIBLE rather than GONE keeps the cell's grid slot; the section puts a null at index
        // 1 of its list.
        if (productView == null) {
            binding.bestContainer.visibility = View.INVISIBLE
            return
        }

        binding.bestContainer.visibility = View.VISIBLE
        if (LotteApplication.getInstance().isWebLoadedFlag()) {
            // Posting defers the copy until after layout, so buttonBar.height is already measured.
            binding.leftButton.post {
                syncImageHeight(this)
            }
        }
        // Position is zero-based, so position 0 shows rank "1".
        binding.bottomText.text = String.format("%d", position + 1)
        binding.nameText.text = StringUtils.htmlToSpannedDefault(productView.getBrandName(itemView.context))
        binding.brandText.text = productView.prdNm

        val priceArray = productView.getPriceData(itemView.context)
        // Index 0 holds the main price and index 1 the local price; a missing entry leaves the
        // text empty instead of throwing.
        binding.priceText.text = priceArray.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceArray.getOrNull(1) ?: ""

        if (productView.isShowDiscount) {
            val productPriceFetch = productView.normalPrice.toString()
            // Even when a discount is shown, if the main price string equals normalPrice, the
            // normalPriceNoneStrike text is shown in black; otherwise normalPrice is shown in
            // grey.
            if (priceArray.getOrNull(0) == productPriceFetch) {
                binding.commonNormalPrice.text = productView.normalPriceNoneStrike
                binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.commonNormalPrice.text = productView.normalPrice
                binding.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            binding.commonNormalPrice.text = productView.normalPriceNoneStrike
            binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }
        val priceVisibility = PriceVisibility
        // Runs after the texts are set and decides, from dscntPrcExpWyCd and dscnt, which of the
        // normal price, discount rate and description views are shown.
        priceVisibility.updatePriceVisibility(
            productView.dscntPrcExpWyCd,
            productView.dscnt,
            binding.commonNormalPrice,
            binding.discountRate,
            binding.discountDiscription
        )
        priceVisibility.updateLocalPriceVisibility(binding.commonLocalPrice)

        binding.soldOutGroupNo1.visibility = if (productView.soldOutCheckNew) View.VISIBLE else View.GONE

        // 썸네일 이미지
        val thumbnailImageView: ImageView = binding.bestImage

        // 이미지 먼저 초기화
        thumbnailImageView.removeAdultIcon()

        // Adult code 0 loads the 175x175 image. Alcohol items load it and add the icon, and other
        // adult items get only the mask. The icon was removed first because holders are reused.
        if (productView.adultCode == 0) {
            thumbnailImageView.loadCropAltSized(
                "$imageBaseUrl${productView.getImageUrl()}", 175, 175
            )
        } else {
            // 주류 상품은 이미지를 로딩하고 아이콘을 붙이며, 그 외 성인 상품은 로딩하지 않음
            if (AlcoholUtil.isAlcoholProduct(productView)) {
                thumbnailImageView.loadCropAltSized(
                    "$imageBaseUrl${productView.getImageUrl()}", 175, 175
                )

                thumbnailImageView.addAdultIcon(
                    175  // 아이콘 크기
                )
            } else {
                // 이미지 로딩 x
                thumbnailImageView.applyAdultMask()
            }
        }

        // The click opens the product through clickProduct, then logs the event.
        binding.bestContainer.setSingleClickListener {
            val resources = itemView.context.resources
            productView.clickProduct(resources)

            val del = "_"
            // Label example: position 2 gives "베스트셀러_상품_" + formatTwoDigits(3).
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_RANKING_MAIN_BEST_PRD,
                null,
                "베스트셀러_상품" + del + TrackingLabels.formatTwoDigits(position + 1),
                tagNm + del + productView.prdNm
            )
        }

        // Applied on every bind, after the click listener.
        binding.bestContainer.applyHoverEffect()
    }
}
