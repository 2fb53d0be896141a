/*
 * Fills one ranking row from a product item: the rank number, the brand and name as spanned HTML,
 * the price lines, the normal-price styling, the sold-out overlay and an image chosen by adult and
 * alcohol checks. Every bind first resets the adult icons and the image visibility flags, because
 * holders are recycled and a previous item may have hidden the image. Clicking the row logs an
 * analytics event built from the menu title, the corner name and the rank, then passes the click
 * to the item's own clickProduct.
 */
package app.ranking.list

import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault

class RankingViewHolder(private val binding: ViewholderShopRankingAjaxItemBinding) : SectionViewHolder(binding) {
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    fun bindItem(
        index: Int,
        data: DispConrContPrdInfoItem,
        viewModel: LnbViewModel,
        conrNm:String
    ) {

        binding.run {
            // The rank is 1-based, so position 0 shows "1" and position 9 shows "10".
            countText.setText("${index + 1}")
            commonImg.removeAdultIcon()
            commonImgDummy.removeAdultIcon()
            commonImg.isVisible = true
            imgAdult.isVisible = false
            subtitleText.setText(data.brndNmGlbl.htmlToSpannedDefault())
            titleText.setText(data.prdNm.htmlToSpannedDefault())
            val priceResults = data.getPriceData(itemView.context)
            // Entry 0 of the price list goes to priceText and entry 1 to commonLocalPrice; a
            // shorter list leaves the missing field as empty text instead of throwing.
            priceText.setText(priceResults.getOrNull(0)?:"")
            commonLocalPrice.setText(priceResults.getOrNull(1)?:"")

            if (data.isShowDiscount) {
                // When the first price string equals normalPrice's text, the two prices match, so
                // the row uses normalPriceNoneStrike in black instead of the grey normalPrice.
                if (priceResults.getOrNull(0) == data.normalPrice.toString()) {
                    commonNormalPrice.setText(data.normalPriceNoneStrike)
                    commonNormalPrice.setTextColor(Color.parseColor("#000000"))
                } else {
                    commonNormalPrice.setText(data.normalPrice)
                    commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
                }
            } else {
                commonNormalPrice.setText(data.normalPriceNoneStrike)
                commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            }
            // This runs after the text and colors are set, so the helper decides visibility for
            // the final normal-price and discount views from the display-way code and the rate.
            PriceVisibility.updatePriceVisibility(data.dscntPrcExpWyCd,data.dscntRt, commonNormalPrice,discountRate, discountDiscription)
            PriceVisibility.updateLocalPriceVisibility(commonLocalPrice)
            soldOutGroup.isVisible = data.soldOutCheckNew
            // A cert code of 0 shows the plain image. Any other code shows the image with an adult
            // icon for alcohol items, and otherwise hides the image and shows imgAdult on a grey
            // background.
            if (AlcoholUtil.getAdultCertCode("Y".equals(data.adultYn, ignoreCase = true)) == 0) {
                commonImg.loadWithOptionsSized(data.prdMastImgUrl, 250, 250, sectionOne, thumbnail)
            } else {
                if (AlcoholUtil.isAlcoholProduct(data)) {
                    commonImg.loadWithOptionsSized(
                        data.prdMastImgUrl,
                        250,
                        250,
                        sectionOne,
                        thumbnail
                    )
                    // The 250 passed here matches the 250x250 size the image was loaded at.
                    commonImg.addAdultIcon(250)
                } else {
                    sectionOne.setBackgroundColor(itemView.context.getColor(ColorRes.color_F7F7F7))
                    commonImg.isVisible = false
                    imgAdult.isVisible = true
                }
            }
            // 아이템 클릭 이벤트
            itemView.setSingleClickListener {
                // The rank passed to formatTwoDigits is 1-based, so position 2 is logged as
                // formatTwoDigits(3).
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.MC_MAIN_RANKING,
                    category = "MO_메인공용템플릿_${viewModel.menuTitle}_랭킹",
                    action = "랭킹_${conrNm}_${(TrackingLabels.formatTwoDigits(index + 1))}",
                    label = data.getPrdNm()
                )
                data.clickProduct(itemView.resources)

            }
            (itemView as ViewGroup).applyHoverEffect()

        }

    }


}
