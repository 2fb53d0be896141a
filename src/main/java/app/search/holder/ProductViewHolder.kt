/*
 * Binds one product row in the search-fail list from a ProductView: brand, name, two price lines,
 * the original-price style, the discount views, a sold-out overlay and the product image. The
 * image URL is built from a base URL that is read once, when the holder is created. Adult items
 * either get the image plus an icon or get a mask in place of the image. bindClickListener is
 * separate from bindProduct and sends taps to the base holder's handleProductClick, tagged
 * "SEARCHFAIL".
 */
package app.search.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.binding.ItemDetailBinding
import app.bundle.addAdultIcon
import app.bundle.applyAdultMask
import app.bundle.loadCropAltSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.views.TextViewFromHtml
import app.product.list.ProductViewHolder as BaseProductViewHolder
import productview.ProductView

class ProductViewHolder(private val binding: ItemDetailBinding) : BaseProductViewHolder(binding.root) {

    private val productImage: ImageView = binding.image
    private val brandNameText: TextViewFromHtml = binding.descriptionText
    private val brandExplainText: TextView = binding.titleText
    private val levelPriceText: TextView = binding.priceText
    private val normalPriceText: TextView = binding.originalPriceText
    private val localPriceText: TextView = binding.footerText
    private val discountRateText: TextView = binding.discountText
    private val discountDescText: TextView = binding.ratingText
    private val soldOutGroup: Group = binding.group
    /**
     * Read once per holder, so a base URL that changes in HomeInfoStore later is not picked up by
     * holders that already exist.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindClickListener(item: ProductView){
        // adapterPosition is read when the tap happens, not when the item is bound, so the click
        // reports the row's current position.
        itemView.setSingleClickListener {
            handleProductClick(
                item,
                false,
                "SEARCHFAIL",
                adapterPosition,
                false
            )
        }
    }

    fun bindProduct(item: ProductView) {
        brandNameText.setText(item.getBrandName(itemView.context))
        brandExplainText.text = item.prdNm
        // Entry 0 goes to the main price and entry 1 to the local price. A missing entry becomes
        // an empty string, so a short or empty array blanks the view and does not throw.
        val priceArray = item.getPriceData(itemView.context)
        levelPriceText.text = priceArray.getOrNull(0) ?: ""
        localPriceText.text = priceArray.getOrNull(1) ?: ""

        if(item.isShowDiscount){
            // If the first price string equals normalPrice as text, the original price is shown
            // without the strike style in black. Otherwise normalPrice is shown in light grey.
            if(priceArray.getOrNull(0) == item.normalPrice.toString()){
                normalPriceText.text = item.normalPriceNoneStrike
                normalPriceText.setTextColor(Color.parseColor("#000000"))
            }else{
                normalPriceText.text = item.normalPrice
                normalPriceText.setTextColor(Color.parseColor("#c4c4c4"))
            }
        }else{
            normalPriceText.text = item.normalPriceNoneStrike
            normalPriceText.setTextColor(Color.parseColor("#000000"))
        }
        // This runs after normalPriceText has its text and colour, and that same view is passed in
        // with the two discount views.
        bindAltDiscountPrice(
            item.dscntPrcExpWyCd,
            item.dscnt,
            normalPriceText,
            discountRateText,
            discountDescText
        )

        soldOutGroup.visibility = if (item.soldOutCheckNew) View.VISIBLE else View.GONE
        // Every branch first removes the adult icon, because a recycled holder may still carry one
        // from its last item. adultCode 0 loads the image at 135×135. An adult item that
        // AlcoholUtil accepts also gets the icon, and any other adult item gets a mask and no
        // image load.
        if (item.adultCode == 0) {
            productImage.removeAdultIcon()
            productImage.loadCropAltSized(imageBaseUrl+item.imageUrl, 135, 135)
        } else if (AlcoholUtil.isAlcoholProduct(item)) {
            productImage.removeAdultIcon()
            productImage.loadCropAltSized(imageBaseUrl+item.imageUrl, 135, 135)
            productImage.addAdultIcon(135)
        } else {
            productImage.removeAdultIcon()
            productImage.applyAdultMask()
        }
    }
}
