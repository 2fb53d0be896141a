/*
 * Shows one theme ranking as a list: a header row with the theme name, then the products numbered
 * from 1. setRankingItem takes each page and setRecomInfoItem takes the theme, and either call
 * redraws the whole list. The header row exists only after setRecomInfoItem has run, and every
 * product position is shifted by that header count.
 */
package ranking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLabelBinding
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import app.link.AdultCheckParams
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.main.ranking.data.RecomBestList
import com.renlavel.lottedutyfree.main.ranking.unused.data.RankingRecomListItem

/**
 * The recommended ranking screen's list: the theme (its name) on top, then its products in rank
 * order; a later page adds its products below the ones shown. A product opens its detail page.
 */
class RecomRankingAdapter(private val viewModel: RankingRecomViewModel) : BindAdapter<RecyclerView.ViewHolder>() {

    private var recomInfo: RecomBestList? = null
    private val products = ArrayList<Product>()

    /** The first page replaces the list, a later one is added to it. */
    fun setRankingItem(item: RankingRecomListItem) {
        // Only a page whose curPageNo is 1 or lower clears the list, so page 2 is appended after
        // the products of page 1.
        if (item.pagingInfo.curPageNo <= 1) {
            products.clear()
        }
        products.addAll(item.bestProductInfoList)
        notifyDataSetChanged()
    }

    fun setRecomInfoItem(info: RecomBestList) {
        recomInfo = info
        notifyDataSetChanged()
    }

    /**
     * Either 0 or 1. Until the theme arrives there is no header; once it does, every product moves
     * down one row.
     */
    private fun headerCount() = if (recomInfo == null) 0 else 1

    override fun getItemCount() = headerCount() + products.size

    /**
     * With a header, position 0 is the theme and position 1 is product 0; without one, position 0
     * is product 0.
     */
    override fun getItemViewType(position: Int) = if (position < headerCount()) TYPE_INFO else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_INFO) {
            InfoHolder(inflateBinding(parent, ItemLabelBinding::inflate))
        } else {
            ProductHolder(inflateBinding(parent, ViewholderShopRankingAjaxItemBinding::inflate))
        }

    /**
     * A product holder gets its index into products, which is the position minus headerCount; bind
     * also uses that index for the rank it shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoHolder -> recomInfo?.let { holder.bind(it) }
            is ProductHolder -> (position - headerCount()).let { holder.bind(it, products[it]) }
        }
    }

    private class InfoHolder(private val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: RecomBestList) {
            binding.labelText.text = info.recommRnkNm.htmlToSpannedDefault()
        }
    }

    private class ProductHolder(private val binding: ViewholderShopRankingAjaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int, product: Product) {
            // The rank is 1-based and follows list order: index 0 shows 1, and index 20, the first
            // product of page 2 at a page size of 20, shows 21.
            binding.countText.text = "${index + 1}"
            binding.subtitleText.text = product.getBrandName(itemView.context).orEmpty().htmlToSpannedDefault()
            binding.titleText.text = product.prdNm.orEmpty().htmlToSpannedDefault()
            binding.priceText.text = product.normalPriceNoneStrike
            // Opens the product detail page with the product number, the option number and an
            // adult flag. The flag is true when adltPrdYn equals Y in either case, and false when
            // adltPrdYn is null.
            itemView.setSingleClickListener {
                LinkMover.openProductDetail(
                    itemView.context,
                    AdultCheckParams(product.prdNo, product.prdOptNo, "Y".equals(product.adltPrdYn, ignoreCase = true)),
                    false
                )
            }
        }
    }

    companion object {
        private const val TYPE_INFO = 0
        private const val TYPE_PRODUCT = 1
    }
}
