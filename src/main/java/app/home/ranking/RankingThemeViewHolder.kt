/*
 * Binds one ranked product row: rank number, brand, name, prices, discount, sold-out state and an
 * image chosen by adult and alcohol rules. The price strings come from the product's getPriceData.
 * Strike and colour choices depend on isShowDiscount and on whether the first price string equals
 * normalPrice. A click logs a ranking analytics event built from the menu name, corner name and
 * rank, then passes the product's own click handling the item's resources.
 */
package app.home.ranking

import android.graphics.Color
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderRankingRecommendThemeItemBinding

class RankingThemeViewHolder(
    private val binding: ViewholderRankingRecommendThemeItemBinding
) : SectionViewHolder(binding) {

    fun bind(position: Int, data: DispConrContPrdInfoItem, conrNm: String, koreanMenuNm: String) = binding.run {
            // position is 0-based, so the first row shows rank 1.
            noteText.text = (position + 1).toString()

            // Recycled holders may still carry the adult icon and hidden image from a previous
            // product, so both are reset before the branches below.
            commonImg.removeAdultIcon()
            commonImgDummy.removeAdultIcon()

            commonImg.isVisible = true
            imgAdult.isVisible = false
            //텍스트 설정
            subtitleText.text = StringUtils.htmlToSpannedDefault(data.brndNmGlbl)
            titleText.text = StringUtils.htmlToSpannedDefault(data.prdNm)

            // Index 0 is the main caption price and index 1 the local price; a missing entry shows
            // as empty text.
            val priceList = data.getPriceData(itemView.context)
            captionText.text = priceList.getOrNull(0).orEmpty()
            commonLocalPrice.text = priceList.getOrNull(1).orEmpty()

            // With a discount shown, normal price is gray when it differs from the caption. When
            // the caption equals normalPrice, the non-strike text is shown in black to avoid a
            // duplicate struck price.
            if (data.isShowDiscount) {
                if (priceList.getOrNull(0) == data.normalPrice.toString()) {
                    commonNormalPrice.text = data.normalPriceNoneStrike
                    commonNormalPrice.setTextColor(Color.parseColor("#000000"))
                } else {
                    commonNormalPrice.text = data.normalPrice
                    commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
                }
            } else {
                commonNormalPrice.text = data.normalPriceNoneStrike
                commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            }

            // The discount display code and rate decide which of the normal price, rate and
            // description views are shown.
            PriceVisibility.updatePriceVisibility(
                data.dscntPrcExpWyCd,
                data.dscntRt,
                commonNormalPrice,
                discountRate,
                discountDiscription,
            )

            PriceVisibility.updateLocalPriceVisibility(commonLocalPrice)

            // The sold-out overlay follows soldOutCheckNew on every bind, so a recycled row cannot
            // keep it.
            soldOutGroup.isVisible = data.soldOutCheckNew

            //19금
            if (AlcoholUtil.getAdultCertCode("Y".equals(data.adultYn, ignoreCase = true)) == 0) {
                // A code of 0 shows the product image as is, sized 250 by 250.
                commonImg.loadWithOptionsSized(data.prdMastImgUrl, 250, 250, firstRow, thumbImage)
            } else if (AlcoholUtil.isAlcoholProduct(data)) {
                // Alcohol products still show their image, with the adult icon added on top.
                commonImg.loadWithOptionsSized(data.prdMastImgUrl, 250, 250, firstRow, thumbImage)
                commonImg.addAdultIcon(250)
            } else {
                // Otherwise the image is replaced by the adult placeholder on a colored
                // background.
                firstRow.setBackgroundColor(itemView.context.getColor(persnmarket.lotuslibs.R.color.adult_image_background))
                commonImg.isVisible = false
                imgAdult.isVisible = true
            }

            itemView.setSingleClickListener {

                // Labels use conrNm, koreanMenuNm and the 1-based rank in two digits, so rank 3
                // gives "_03".
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_MAIN_RANKING,
                    "MO_${koreanMenuNm}_메인_${conrNm}",
                    "${conrNm}_주제별랭킹_롤링_${TrackingLabels.formatTwoDigits(position + 1)}",
                    "${data.brndNm}_${data.prdNm}"
                )
                // The click is logged before the product's own click handling runs.
                data.clickProduct(itemView.resources)
            }
            (itemView as ViewGroup).applyHoverEffect()
        }

}
