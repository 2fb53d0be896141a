/*
 * Horizontal list of related products: setData replaces the contents with at most sixteen entries
 * and redraws everything, and each entry is cast to ProductView and bound by a
 * RelatedProductViewHolder. Construction removes every item decoration already on the given
 * RecyclerView before adding one HorizontalDecoration, so building a new adapter for the same
 * RecyclerView does not stack spacing.
 */
package alignment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.attachEdgeScrollListener
import app.bundle.dpToPxTruncated
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.databinding.ViewholderBestsellerRelatedPrdContainerBinding
import productview.ProductView

class BestSellerRelatedAdapter(
    recyclerView: RecyclerView
) : ViewBindingBase() {

    private val items: MutableList<Any> = mutableListOf()

    // at most 16 related products are shown
    private fun limitItems(productList: List<Any>) =
        if (productList.size>16) productList.subList(0, 16) else productList


    fun setData(products: List<Any>) {
        items.clear()
        // addAll copies the kept elements into items, e.g. 20 products keep the first 16.
        if (products.isNotEmpty()) items.addAll(limitItems(products))
        notifyDataSetChanged()
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        bindItem(holder as RelatedProductViewHolder, position)
    }

    fun bindItem(holder: RelatedProductViewHolder, position: Int) {
        // Items are stored as Any, so a non-ProductView entry throws ClassCastException here.
        holder.bind(items[position] as ProductView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
        val binding = inflateBinding(parent, ViewholderBestsellerRelatedPrdContainerBinding::inflate)
        return RelatedProductViewHolder(binding)
    }

    init {
        val decorationCount = recyclerView.itemDecorationCount
        // removed from the end so that the remaining indices stay valid
        for (i in decorationCount - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.attachEdgeScrollListener()
        // The dp values are converted to whole pixels, with the fraction dropped.
        val decoration = HorizontalDecoration(10.dpToPxTruncated(), 15.dpToPxTruncated(), 15.dpToPxTruncated())
        recyclerView.addItemDecoration(decoration)


    }

}
