/*
 * Feeds the average-purchase pager. It repeats the product list a thousand times and maps each
 * position back onto the list with a modulo, so the pager can scroll in a loop from a middle
 * starting point. It creates AveragePurchaseItemHolder cells and tells each one whether to draw
 * its divider.
 */
package app.home.display

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintItemBinding
import app.common.base.ViewBindingBase
import app.function.TriFunction
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd

class LoopProductAdapter : ViewBindingBase() {
    private var items: List<RecommPrd> = mutableListOf()

    /**
     * Each position gets its own view type, so a recycled holder is reused only at the same
     * position.
     */
    override fun getItemViewType(position: Int) = position
    // The items repeat so the pager can keep scrolling in a loop
    override fun getItemCount() = items.size * 1000
    fun setItems(listItem: List<RecommPrd>) {
        items = listItem
        notifyDataSetChanged()
    }
    fun bindItem(holder: AveragePurchaseItemHolder, position: Int) = with(holder) {
        // An empty list gives an item count of 0, so this modulo is not reached with size 0.
        items.getOrNull(position % items.size)?.let { item ->
            val isLine = (position + 1) % 4 != 0 && position + 1 != items.size
            // The index passed on is the modded one, so repeated copies log the same product
            // number.
            bind(item.product, isLine, position % items.size)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AveragePurchaseItemHolder, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AveragePurchaseItemHolder(inflateBinding(parent, AveragePurchaseInflater))
    object AveragePurchaseInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ConstraintItemBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ConstraintItemBinding = ConstraintItemBinding.inflate(inflater, parent, attachToParent)
    }
}
