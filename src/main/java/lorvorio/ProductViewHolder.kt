/*
 * Fills one ranked product row of a display corner with its rank, brand, name, prices, discount,
 * sold-out state and a product image that adult-only items may replace or mark. Because rows are
 * recycled, bindProduct first resets the image and adult views, then applies this item's state,
 * and finally sets a click that logs a ranking event before passing the click to the product.
 */
package lorvorio

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ProductItemBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.config.viewholder.BaseViewHolder
import app.res.R
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.PriceVisibility
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import analytics2.AnalyticsTracker

internal class ProductViewHolder(parent: ViewGroup, viewModel: PanViewModel2) :
    BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.product_item, parent, false
        )
    ) {
    private val binding: ProductItemBinding = ProductItemBinding.bind(itemView)

    fun bindProduct(
        position: Int,
        data: DispConrContPrdInfoItem,
        viewModel: PanViewModel2,
        conrName:String
    ) {
        // Resets image and adult-placeholder state left over from a recycled row; the adult branch
        // below hides the image, so without this reset a later normal item could stay hidden.
        binding.commonImg.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE
        binding.commonImg.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()

        // Rank is one-based, so position 0 shows 1.
        binding.rankNumber.text = (position + 1).toString()

        binding.commonBrandName.text = StringUtils.htmlToSpannedDefault(data.brndNmGlbl)
        binding.commonProductName.text = StringUtils.htmlToSpannedDefault(data.prdNm)
        // The first entry is the main price and the second the local price; a missing entry shows
        // as empty text.
        val priceData = data.getPriceData(itemView.context)
        binding.commonPrice.text = priceData!!.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""

        // When the main price equals the normalPrice text, normalPriceNoneStrike is shown in
        // black; otherwise normalPrice is shown in light grey. Without a discount the black
        // normalPriceNoneStrike text is used.
        if (data.isShowDiscount) {
            if (priceData.getOrNull(0) == data.normalPrice.toString()) {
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
        // PriceVisibility then adjusts the normal-price, discount-rate and description views from
        // the discount display code and rate, and adjusts the local-price view in a separate call.
        val priceVisibility: PriceVisibility = PriceVisibility
        priceVisibility.updatePriceVisibility(
            data.dscntPrcExpWyCd,
            data.dscntRt,
            binding.commonNormalPrice,
            binding.discountRate,
            binding.discountDiscription
        )
        priceVisibility.updateLocalPriceVisibility(binding.commonLocalPrice)
        binding.soldOutGroup.visibility =
            if (data.soldOutCheckNew) View.VISIBLE else View.GONE

        //Alcohol ADULT_CERT_CODE logic
        val adultCertCode: Int = AlcoholUtil.getAdultCertCode("Y".equals(data.adultYn, ignoreCase = true))
        // A code of 0 loads the image normally at 250 by 250. Any other code either loads the
        // image and adds the adult icon for alcohol products, or, for other products, hides the
        // image on a grey container and shows the adult placeholder.
        if (adultCertCode == 0) {
            binding.commonImg.loadWithOptionsSized(
                data.prdMastImgUrl,
                250,
                250,
                binding.imgContainer,
                binding.imgPlaceholder
            )
        } else {
            if (AlcoholUtil.isAlcoholProduct(data)) {
                binding.commonImg.loadWithOptionsSized(
                    data.prdMastImgUrl,
                    250,
                    250,
                    binding.imgContainer,
                    binding.imgPlaceholder
                )
                binding.commonImg.addAdultIcon(250)
            } else {
                binding.imgContainer.setBackgroundColor(itemView.context.getColor(R.color.color_e0e0e0))
                binding.commonImg.visibility = View.GONE
                binding.imgAdult.visibility = View.VISIBLE
            }
        }
        // Logs the ranking event with the corner name and one-based rank, then hands the click to
        // the item; position and conrName are captured from this bind.
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_MAIN_RANKING,
                "MO_메인공용템플릿_" + viewModel.getTrackingName() + "_랭킹",
                "랭킹_" + conrName+ "_" +  TrackingLabels.formatTwoDigits(position + 1),
                data.prdNm
            )
            data.clickProduct(itemView.resources)
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
