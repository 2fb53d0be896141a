/*
 * Holds four pieces of state that the fragment pushes in through the setters: categories, the best
 * data, the selected filters and the products. Each setter redraws the whole list. The header row
 * exists only while categories is non-empty, so each product position is shifted by getHeaderCount
 * before it indexes products. The header reads categories and selectedFilters when it is bound.
 * Its tap does nothing until setBestData has run.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLabelBinding
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import app.filter.FilterEventItem
import app.link.AdultCheckParams
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestData
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.BestMoreFragment

/**
 * The best sellers 'more' list: a header naming the selected category (and the filters applied;
 * tapping it opens the filter sheet), then the category's products in rank order, two a row. The
 * first page replaces the products, a later one is added below them. A product opens its page.
 */
class BestMoreAdapter(private val viewModel: BestMoreFragment) : BindAdapter<RecyclerView.ViewHolder>() {

    /**
     * An empty list removes the header row altogether.
     */
    private var categories: List<BestCatItem> = emptyList()
    /**
     * Read only as a null check that lets the header tap open the filter.
     */
    private var bestData: BestData? = null
    private var selectedFilters: List<FilterEventItem> = emptyList()
    /**
     * Owned by the adapter: setBestList empties it and addBestList appends to it.
     */
    private val products = ArrayList<Product>()

    fun setCategoryList(list: List<BestCatItem>) {
        categories = list
        notifyDataSetChanged()
    }

    fun setBestData(data: BestData) {
        bestData = data
        notifyDataSetChanged()
    }

    fun setSelectedFilters(filters: List<FilterEventItem>) {
        selectedFilters = filters
        notifyDataSetChanged()
    }

    fun setBestList(item: RankingBestListItem) {
        // Clearing first makes a new first page replace the old rows; a null prdBestList then
        // leaves the list empty.
        products.clear()
        addBestList(item)
    }

    fun addBestList(item: RankingBestListItem) {
        // A page with no prdBestList adds nothing, yet the list is still redrawn.
        item.prdBestList?.let { products.addAll(it) }
        notifyDataSetChanged()
    }

    fun getHeaderCount(): Int = if (categories.isEmpty()) 0 else 1

    /**
     * For example, categories present and 20 products give 21 rows.
     */
    override fun getItemCount() = getHeaderCount() + products.size

    override fun getItemViewType(position: Int) =
        if (position < getHeaderCount()) ItemViewType.HEADER.ordinal else ItemViewType.ITEM.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemViewType.HEADER.ordinal) {
            HeaderHolder(inflateBinding(parent, ItemLabelBinding::inflate))
        } else {
            ProductHolder(inflateBinding(parent, ViewholderShopRankingAjaxItemBinding::inflate))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind()
            is ProductHolder -> (position - getHeaderCount()).let { holder.bind(it, products[it]) }
        }
    }

    private inner class HeaderHolder(private val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // An index outside categories gives null from getOrNull, so the category part is empty
            // instead of throwing.
            val category = categories.getOrNull(BestMoreFragment.getSelectedIndex(categories))?.catNm.orEmpty()
            val filters = selectedFilters.map { it.tagTitle }.filter { it.isNotEmpty() }
            // Empty parts are dropped before joining: category Skin with filter titles A and empty
            // gives Skin · A, and no category gives just A; the result is parsed as HTML.
            binding.labelText.text = (listOf(category) + filters).filter { it.isNotEmpty() }.joinToString(" · ").htmlToSpannedDefault()
            itemView.setSingleClickListener {
                // Before bestData is set the tap does nothing.
                if (bestData != null) viewModel.openFilter(FilterDataType.BRAND)
            }
        }
    }

    /** A ranked product row, also the rows of the other-language best list (bestmore.BestMoreAdapter). */
    internal class ProductHolder(private val binding: ViewholderShopRankingAjaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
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
