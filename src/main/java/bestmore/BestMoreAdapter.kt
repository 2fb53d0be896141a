package bestmore

import adapter.BestMoreAdapter.ProductHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.data.sub_data.Product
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
}
