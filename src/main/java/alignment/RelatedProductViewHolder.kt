/*
 * Binds one related product card: bind looks up the card's child views by resource id and passes
 * them to bindProduct, then sets a single-click listener that opens the product and logs an
 * analytics event labelled with its name. bindProduct first resets the image and adult
 * placeholder, because holders are reused, then fills brand, name and prices, decides whether the
 * normal price and discount rate show, loads the image or the adult placeholder, and finally binds
 * flags. imageBaseUrl is prefixed to every product image path.
 */
package alignment

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.bundle.addAdultIcon
import app.bundle.loadWithLoadingViewSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.bundle.applyHoverEffect
import app.config.HomeInfoStore
import app.product.list.ProductViewHolder
import app.res.ResourceIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.databinding.ViewholderBestsellerRelatedPrdContainerBinding
import productview.ProductView

class RelatedProductViewHolder(private val binding: ViewholderBestsellerRelatedPrdContainerBinding) : ProductViewHolder(binding.root) {
    /**
     * Read once when the holder is constructed, so later changes to the home info are not seen by
     * this holder.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl


    fun bind(data: ProductView?) {
        // With null data the views keep the previous product's content, and a click only logs the
        // event with an empty label.
        if (data!=null) {
            val body = binding.itemContainer
            val commonBrandNm = body.findViewById<TextView>(ResourceIds.commonBrandNm)
            val commonBrandExplain = body.findViewById<TextView>(ResourceIds.commonBrandExplain)
            val commonLevelPrice = body.findViewById<TextView>(ResourceIds.commonLevelPrice)
            val commonNormalPrice = body.findViewById<TextView>(ResourceIds.commonNormalPrice)
            val commonDscntDivPrice = body.findViewById<TextView>(ResourceIds.discountDiscription)
            val commonLocalPrice = body.findViewById<TextView>(ResourceIds.commonLocalPrice)
            val commonImg = body.findViewById<ImageView>(ResourceIds.commonImg)
            val labels1 = body.findViewById<ViewGroup>(ResourceIds.flagContainer)
            val labels2 = body.findViewById<TextView>(ResourceIds.discountRate)
            val adultBg = body.findViewById<ViewGroup>(ResourceIds.imgAdult)
            val icAdult = body.findViewById<ImageView>(ResourceIds.imgPlaceHolder)

            bindProduct(
                data,
                commonBrandNm,
                commonBrandExplain,
                commonLevelPrice,
                commonNormalPrice,
                commonDscntDivPrice,
                commonLocalPrice,
                commonImg,
                labels1,
                labels2,
                adultBg,
                icAdult
            )
        }

        // The listener is replaced on every bind so it captures the current data, not that of an
        // earlier product.
        binding.itemContainer.setSingleClickListener {
            data?.clickProduct(itemView.context.resources)

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MO_RANKING_RELATED_RECOMMEND, null, null, data?.prdNm?:""
            )
        }
        binding.itemContainer.applyHoverEffect()
    }


    fun bindProduct(
        data: ProductView, commonBrandNm: TextView, commonBrandExplain: TextView,
        commonLevelPrice: TextView, commonNormalPrice: TextView, discountDiscription: TextView,
        commonLocalPrice: TextView, commonImg: ImageView,
        flagContainer: ViewGroup, discountRate: TextView,
        imgAdult: ViewGroup, imgPlaceHolder: ImageView
    ){

        // Reset first because a recycled holder may have hidden the image or shown the adult view
        // for a previous product.
        commonImg.removeAdultIcon()
        commonImg.visibility = View.VISIBLE
        imgAdult.visibility = View.GONE

        commonBrandNm.text = data.getBrandName(itemView.context)
        commonBrandExplain.text = data.prdNm


        // Index 0 is shown as the level price and index 1 as the local price; a missing entry
        // leaves that text empty.
        val priceData = data.getPriceData(itemView.context)



        // The local price is hidden for the English site with USD prices.
        commonLocalPrice.visibility =
            if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish)
                View.GONE
            else
                View.VISIBLE

        commonLocalPrice.text = priceData.getOrNull(1)?:""



        commonLevelPrice.text = priceData.getOrNull(0)?:""

        if (data.isShowDiscount) {
            // When the first price string equals normalPrice's string, the normal price is shown
            // without strike in black; otherwise the struck price is shown in gray.
            if (priceData.getOrNull(0) == data.normalPrice.toString()) {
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

        // The visibility check below compares the texts as they stand after this call.
        bindNormalDiscountPrice(
            data.dscntPrcExpWyCd,
            data.dscnt,
            commonNormalPrice,
            discountRate,
            discountDiscription
        )

        // Either equal prices or a zero rate hides both, e.g. dscnt "0%" becomes "0"; INVISIBLE
        // keeps their space in the layout.
        if (commonLevelPrice.text == commonNormalPrice.text || data.dscnt.replace("%","")=="0") {
            commonNormalPrice.visibility = View.INVISIBLE
            discountRate.visibility = View.INVISIBLE
        } else {
            commonNormalPrice.visibility = View.VISIBLE
            discountRate.visibility = View.VISIBLE
        }

        // adultCode 0 loads the image at 130 by 130 with a placeholder; other codes show the image
        // plus a 24 adult icon for alcohol, and otherwise swap the image for the adult view.
        if (data.adultCode == 0) {
            commonImg.loadWithLoadingViewSized(imageBaseUrl + data.imageUrl, 130, 130, imgPlaceHolder)
        } else {
            if (AlcoholUtil.isAlcoholProduct(data)){
                commonImg.loadWithLoadingViewSized(imageBaseUrl + data.imageUrl, 130, 130, imgPlaceHolder)
                commonImg.addAdultIcon(24)
            } else {
                commonImg.visibility = View.GONE
                imgAdult.visibility = View.VISIBLE
            }
        }
        // The multiply filter is applied in every case, including when the image is hidden.
        commonImg.setColorFilter(Color.parseColor("#fff2f4f5"), PorterDuff.Mode.MULTIPLY)

        bindProductFlags(data, flagContainer, false, false)

    }
}
