package bestmore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import app.link.AdultCheckParams
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem

/**
 * The best 100 list: the products in rank order, two a row (ItemViewType.ITEM takes half the
 * grid); each added page goes below the ones shown. A product opens its detail page.
 */
class BestMoreAdapter(private val viewModel: BestMoreViewModel) : BindAdapter<RecyclerView.ViewHolder>() {

    private val products = ArrayList<Product>()

    fun addItem(item: RankingBestListItem) {
        item.prdBestList?.let { products.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun getItemViewType(position: Int) = ItemViewType.ITEM.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductHolder(inflateBinding(parent, ViewholderShopRankingAjaxItemBinding::inflate))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductHolder).bind(position, products[position])
    }

    private class ProductHolder(private val binding: ViewholderShopRankingAjaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int, product: Product) {
            binding.countText.text = "${index + 1}"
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
