/*
 * Binds a row of two recommended products into a dual-panel layout. bind fills each side by
 * passing that side's views to bindProduct, or hides the side when it has no product. bindProduct
 * writes the brand, name and prices, and decides which price views show. It then loads the image
 * or an adult placeholder according to adultCode, and sets the flags. After both sides are bound,
 * bind attaches click listeners to each side's container; each listener opens the product and logs
 * an analytics event.
 */
package app.home.recommend

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.DualPanelBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.res.ColorRes
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.main.home.data.RecommPrd

class ProductViewHolder(private val binding: DualPanelBinding) : app.product.list.ProductViewHolder(binding.root) {
    /**
     * Read once per holder from the shared home info, then put in front of each product's imageUrl
     * when images load.
     */
    private val dispImgBaseUrl: String = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl
    fun bindProduct(
        adapterPosition: Int,
        recommendData: RecommPrd,
        commonBrandNm: TextView,
        commonBrandExplain: TextView,
        commonLevelPrice: TextView,
        commonLocalPrice: TextView,
        commonNormalPrice: TextView,
        discountDiscription: TextView,
        commonImg: ImageView,
        flagContainer: ViewGroup,
        discountRate: TextView,
        imgAdult: ViewGroup,
        imgPlaceHolder: ImageView,
        rlContainerCommonImg: ViewGroup
    ) {
        // Holders are reused, so the adult icon, image visibility and adult placeholder left by an
        // earlier product are reset before the new one is bound.
        commonImg.removeAdultIcon()
        commonImg.setVisibility(View.VISIBLE)
        imgAdult.setVisibility(View.GONE)
        val product = recommendData.product
        commonBrandNm.text = product.getBrandName(itemView.context)
        commonBrandExplain.text = product.prdNm
        // Index 0 fills the level price and index 1 the local price; a missing entry leaves that
        // view empty instead of failing.
        val priceData = product.getPriceData(itemView.context)
        // Level price alone shows on the English site with USD prices.
        // Then the local price is hidden.
        val isShowLevelPrice: Boolean = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        commonLocalPrice.visibility = if (!isShowLevelPrice) View.VISIBLE else View.GONE
        commonLocalPrice.text = priceData.getOrNull(1) ?: ""
        commonLevelPrice.text = priceData.getOrNull( 0) ?: ""

        // With a discount, a level price equal to the normal price string gets the unstruck normal
        // price at 13dp; any other level price gets normalPrice at 12dp. Without a discount, the
        // unstruck text at 13dp is always used.
        if (product.isShowDiscount) {
            if (priceData.getOrNull( 0) == product.normalPrice.toString()) {
                commonNormalPrice.text = product.normalPriceNoneStrike
                commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {
                commonNormalPrice.text = product.normalPrice
                commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        } else {
            commonNormalPrice.text = product.normalPriceNoneStrike
            commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        bindNormalDiscountPrice(product.dscntPrcExpWyCd, product.dscnt, commonNormalPrice, discountRate, discountDiscription)

        // The normal price and rate show only when the level price text differs from the normal
        // price text and the discount, with % removed, is not "0". So "15%" shows them and "0%"
        // hides them; INVISIBLE keeps their space in the layout.
        if (commonLevelPrice.text != commonNormalPrice.text) {
            if (product.dscnt.replace("%", "") != "0") {
                commonNormalPrice.setVisibility(View.VISIBLE)
                discountRate.visibility = View.VISIBLE
            } else {
                commonNormalPrice.setVisibility(View.INVISIBLE)
                discountRate.visibility = View.INVISIBLE
            }
        } else {
            commonNormalPrice.setVisibility(View.INVISIBLE)
            discountRate.visibility = View.INVISIBLE
        }

        // adultCode 0 loads the image at 135 by 135. Any other code loads the image with an adult
        // icon only for alcohol products; other adult products hide the image and show the adult
        // placeholder on the adult background color.
        when (product.adultCode) {
            0 -> {
                commonImg.loadWithOptionsSized(
                    dispImgBaseUrl + product.imageUrl,
                    135,
                    135, rlContainerCommonImg, imgPlaceHolder
                )
            }

            else -> {
                if (AlcoholUtil.isAlcoholProduct(product)) {
                    commonImg.loadWithOptionsSized(
                        dispImgBaseUrl + product.imageUrl,
                        135,
                        135, rlContainerCommonImg, imgPlaceHolder
                    )
                    commonImg.addAdultIcon(135)
                } else {
                    rlContainerCommonImg.setBackgroundColor(itemView.context.getColor(ColorRes.adultImageBackground))
                    commonImg.setVisibility(View.GONE)
                    imgAdult.setVisibility(View.VISIBLE)
                }
            }
        }
        bindProductFlags(product, flagContainer, false, false)
        // This listener sits on the shared item view, apart from the per-panel container listeners
        // that bind sets afterwards.
        itemView.setSingleClickListener {
            product?.clickProduct(itemView.context.resources)
        }
    }

    fun bind(
        recommendFirst: RecommPrd?,
        recommendSecond: RecommPrd?,
        adapterPositionFirst: Int,
        adapterPositionSecond: Int,
        isDividerVisible: Boolean
    ) {
        val vDivider = binding.divider
        // The caller decides per row whether the divider shows.
        vDivider.visibility = if (isDividerVisible) View.VISIBLE else View.GONE

        val first = binding.firstSection
        if (recommendFirst != null) {
            first.root.isVisible = true
            bindProduct(
                adapterPositionFirst,
                recommendFirst,
                first.commonBrandNm,
                first.commonBrandExplain,
                first.commonLevelPrice,
                first.commonLocalPrice,
                first.commonNormalPrice,
                first.discountDiscription,
                first.commonImg,
                first.flagContainer,
                first.discountRate,
                first.imgAdult,
                first.imgPlaceHolder,
                first.rlContainerCommonImg
            )
        } else {
            // INVISIBLE rather than GONE keeps the empty panel's space in the row.
            first.root.isInvisible = true
        }

        val second = binding.secondSection
        if (recommendSecond != null) {
            second.root.isVisible = true
            bindProduct(
                adapterPositionSecond,
                recommendSecond,
                second.commonBrandNm,
                second.commonBrandExplain,
                second.commonLevelPrice,
                second.commonLocalPrice,
                second.commonNormalPrice,
                second.discountDiscription,
                second.commonImg,
                second.flagContainer,
                second.discountRate,
                second.imgAdult,
                second.imgPlaceHolder,
                second.rlContainerCommonImg
            )
        } else {
            second.root.isInvisible = true
        }
        // Each container listener opens its product and logs MC_HOME_RECOMMEND_AI with a fixed
        // label and the product name. When that side has no product, it only logs, with an empty
        // name.
        binding.firstSection.commonContainer.setSingleClickListener {
            recommendFirst?.product?.clickProduct(itemView.context.resources)

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_RECOMMEND_AI,
                "개인화추천_상품",
                recommendFirst?.product?.prdNm ?: ""
            )
        }
        binding.secondSection.commonContainer.setSingleClickListener {
            recommendSecond?.product?.clickProduct(itemView.context.resources)
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_RECOMMEND_AI,
                "개인화추천_상품",
                recommendSecond?.product?.prdNm ?: ""
            )
        }
        // Applied on every bind to both panels, including an invisible one.
        binding.firstSection.root.applyHoverEffect()
        binding.secondSection.root.applyHoverEffect()
    }
}
