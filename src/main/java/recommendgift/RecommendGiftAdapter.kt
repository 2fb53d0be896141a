/*
 * Lists the products of one gift answer in a grid, and each one opens its product detail page on
 * click. setData replaces the whole list with the entries of itemList whose data is a Product,
 * then redraws. Every row reports the GRID view type, so a single holder class serves all rows.
 */
package recommendgift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import app.link.AdultCheckParams
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.newHome.RecommendBenefitMoreViewModel

/**
 * The gift list's products (the corner items of the answer), two a row (ItemViewType.GRID takes
 * half the grid). A product opens its page.
 */
class RecommendGiftAdapter(private val viewModel: RecommendBenefitMoreViewModel) : BindAdapter<RecommendGiftAdapter.ProductHolder>() {

    private val products = ArrayList<Product>()

    fun setData(dto: RecommGift01PrdListDTO) {
        products.clear()
        // Entries whose data is null or not a Product are skipped, so the list can be shorter than
        // itemList.
        dto.itemList.mapNotNullTo(products) { it.data as? Product }
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    /**
     * Every position returns the same view type, so onCreateViewHolder never needs to look at
     * viewType.
     */
    override fun getItemViewType(position: Int) = ItemViewType.GRID.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(inflateBinding(parent, ViewholderShopRankingAjaxItemBinding::inflate))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) = holder.bind(products[position])

    class ProductHolder(private val binding: ViewholderShopRankingAjaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product) {
            // Cleared so that no number shows in the rank slot, including on a recycled view.
            binding.countText.text = ""
            binding.subtitleText.text = product.getBrandName(itemView.context).orEmpty().htmlToSpannedDefault()
            binding.titleText.text = product.prdNm.orEmpty().htmlToSpannedDefault()
            binding.priceText.text = product.normalPriceNoneStrike
            itemView.setSingleClickListener {
                LinkMover.openProductDetail(
                    itemView.context,
                    AdultCheckParams(product.prdNo, product.prdOptNo, "Y".equals(product.adltPrdYn, ignoreCase = true)),
                    false
                )
            }
        }
    }
}
