/*
 * Lists ProductView items in a RecyclerView, and every row is bound through
 * ProductItemHolder.bindProduct with fixed extra arguments.
 */
package product.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import productview.ProductView

class ResultListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so the count is 0 until setItems is called.
     */
    private var items = listOf<ProductView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        return ProductItemHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ProductItemHolder, position)
    }

    fun setItems(newList: List<ProductView>) {
        items = newList
        notifyDataSetChanged()
    }

    fun bindItem(holder: ProductItemHolder, position: Int) {
        // getOrNull skips binding when the position is past the end of the list.
        items.getOrNull(position)?.let {
            holder.bindProduct(it, position, "LSTE", false, false, false)
        }
    }

    override fun getItemCount() = items.size
}
