/*
 * Binds one product into a grid cell: brand, name and first price go into text views, then the
 * image is loaded, loaded with an adult icon, or replaced by a mask, depending on the adult code
 * and the alcohol check. Taps on the content area and the badge area both go to handleProductClick
 * with the bound product, position and category.
 */
package app.product.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HtmlTextItemBinding
import app.bundle.addAdultIcon
import app.bundle.applyAdultMask
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import productview.ProductView

/**
 * 상품 그리드 아이템 ViewHolder
 */
class ProductItemViewHolder2(
    parent: ViewGroup
) : ProductViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.e6, parent, false)
) {

    private val binding = HtmlTextItemBinding.bind(itemView)
    /**
     * Read once when the holder is built, so later changes in HomeInfoStore don't reach this
     * holder.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl


    lateinit var data: ProductView

    fun bind(data: ProductView) {
        bindItem(data, isNewBadge = false)
    }

    fun bindItem(data: ProductView, isNewBadge: Boolean, adapterPosition: Int = 0, eventType: String = "") {
        this.data = data
        binding.htmlText.text = data.getBrandName(itemView.context)

        binding.titleText.text = data.prdNm

        val priceList = data.getPriceData(itemView.context)
        binding.priceText.text = priceList.getOrNull(0) ?: ""
        val imageView = binding.imageView

        // The same view can be bound again for another item, so any icon from the earlier bind is
        // cleared before the branch below may add one.
        imageView.removeAdultIcon()

        if (data.adultCode == 0)
        {
            imageView.loadCropAltSized("$imageBaseUrl${data.imageUrl}", 135, 135)

        }
        else if (AlcoholUtil.isAlcoholProduct(data))
        {
            imageView.loadCropAltSized("$imageBaseUrl${data.imageUrl}", 135, 135)
            imageView.addAdultIcon(135)

        }
        else
        {
            imageView.applyAdultMask()
        }

        // Click listeners
        binding.contentLayout.setSingleClickListener {
            // Listeners read this.data when tapped, so they act on whatever was bound last; an
            // empty eventType becomes "Grid".
            val finalCategory = eventType.ifEmpty { "Grid" }
            handleProductClick(this.data, isNewBadge, finalCategory, adapterPosition, false)
        }
        binding.contentLayout.applyHoverEffect()

        binding.badgeLayout.setSingleClickListener {
            val finalCategory = eventType.ifEmpty { "Grid" }
            // Unlike the content tap, this leaves handleProductClick's trailing argument at its
            // default.
            handleProductClick(this.data, isNewBadge, finalCategory, adapterPosition)
        }
        binding.badgeLayout.applyHoverEffect()
    }
}
