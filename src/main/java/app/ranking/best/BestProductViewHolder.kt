/*
 * Binds one ranked product cell: rank, brand, name, prices, sold-out overlay and thumbnail, plus a
 * click that opens the product and logs an analytics event. The constructor stores the names used
 * in that event, reads the image base URL once and may enlarge the bottom bar. bindProduct then
 * runs on every reuse and first undoes the state left by the previous product.
 */
package app.ranking.best

import android.graphics.Color
import android.view.View
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.res.R
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderRankingBestProductRvItemBinding
import productview.ProductView

//베스트 상품 아이템
class BestProductViewHolder(binding: ViewholderRankingBestProductRvItemBinding, koreanMenuNm: String, dispConrNm: String) : SectionViewHolder(binding) {
    private val menuName: String
    private val displayName: String
    private val imageBaseUrl: String
    private val binding: ViewholderRankingBestProductRvItemBinding

    /**
     * This runs once from init, so a login change after construction does not resize an existing
     * holder.
     */
    private fun adjustHeight() {
        if (CookieUtil.isLoggedInAndAllowed()) {
            var params = binding.bottomBar.layoutParams
            params.height = dpToPxTruncated(103)
            binding.bottomBar.layoutParams = params
        }
    }

    fun bindProduct(product: ProductView?, position: Int, count: Int, tagNm: String) {
        // Holders are reused, so the adult badge and image visibility set by an earlier product
        // are reset before any early return.
        binding.bestImageView.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()
        binding.bestImageView.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE

        if(product == null) {
            // INVISIBLE keeps the cell's space, so the padding slots created by
            // ProductListAdapter's rounded-up item count still fill the grid.
            binding.bestContainer.visibility = View.INVISIBLE
            return
        }
        binding.bestContainer.visibility = View.VISIBLE

        // The divider is hidden when position + 2 is a multiple of four. The adapter passes its
        // position minus one, so adapter positions 3, 7, 11 and so on lose it (position 2 gives 4
        // % 4 == 0).
        binding.bestBottomDivider.visibility = if((position + 2) % 4 != 0) View.VISIBLE else View.GONE
        binding.actionText.text = String.format("%d", position + 1)
        binding.subtitle.text = StringUtils.htmlToSpannedDefault(product.getBrandName(itemView.context))
        binding.title.text = product.prdNm

        val priceData = product.getPriceData(itemView.context)
        // The first entry goes to the price field and the second to the local price field; a
        // shorter list leaves the missing fields empty.
        binding.price.text = priceData.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""
        Logger.log("ViewHolderBestList", "prd name : " + product.prdNm + ", commonLevelPrice : " + (priceData.getOrNull(0) ?: "") + ", commonLocalPrice : " + (priceData.getOrNull(1) ?: ""))

        if (product.isShowDiscount) {
            // If the shown price text equals the normal price, the non-strike normal price is
            // shown in black; otherwise the normal price is shown in grey. PriceVisibility may
            // then hide these fields according to the discount code.
            if (priceData.getOrNull(0) == product.normalPrice.toString()) {
                binding.commonNormalPrice.text = product.normalPriceNoneStrike
                binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.commonNormalPrice.text = product.normalPrice
                binding.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            binding.commonNormalPrice.text = product.normalPriceNoneStrike
            binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }
        PriceVisibility.let {
            it.updatePriceVisibility(product.dscntPrcExpWyCd, product.dscnt, binding.commonNormalPrice, binding.discountRate, binding.discountDiscription)
            it.updateLocalPriceVisibility(binding.commonLocalPrice)
        }

        binding.soldOutGroup.visibility = if (product.soldOutCheckNew) View.VISIBLE else View.GONE

        val detailUrl = imageBaseUrl + product.imageUrl
        // Adult code 0 loads the image normally. An alcohol product loads it and adds a 90-size
        // adult badge. Any other adult product shows only the adult placeholder on the adult
        // background and never loads the image.
        if(product.adultCode == 0) {
            binding.bestImageView.loadWithOptionsSized(detailUrl, width = 90, height=90, binding.rightPanel, binding.closeButton)
        } else if(AlcoholUtil.isAlcoholProduct(product)) {
            binding.bestImageView.loadWithOptionsSized(detailUrl, width = 90, height=90, binding.rightPanel, binding.closeButton)
            binding.bestImageView.addAdultIcon(90)
        } else {
            binding.rightPanel.setBackgroundColor(itemView.context.getColor(R.color.adult_thumbnail_bg))
            binding.bestImageView.visibility = View.GONE
            binding.imgAdult.visibility = View.VISIBLE
        }
        binding.bestContainer.setSingleClickListener {
            product.clickProduct((itemView.context).resources)
            // The labels combine the menu and display names, the 1-based rank, and the selected
            // tag joined with the product name.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_RANKING_MAIN_BEST_PRD,
                "MO_$menuName" + "_메인_" + displayName,
                "${displayName}_상품_${TrackingLabels.formatTwoDigits(position + 1)}",
                tagNm+"_"+product.prdNm
            )
        }
        binding.bestContainer.applyHoverEffect()
    }

    init {
        menuName = koreanMenuNm
        displayName = dispConrNm
        imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        this.binding = binding
        adjustHeight()
    }
}
