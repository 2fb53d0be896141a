/*
 * Feeds product cells to the horizontal carousel and makes it loop. A list longer than four is
 * reported as a thousand times its size, and every adapter position wraps back onto the list by
 * modulo, so scrolling looks endless. Null entries, such as padding slots, are bound as cleared
 * cells.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LikeCategoryPagerListBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.Product

class ProductPagerAdapter : ViewBindingBase() {
    private var products: List<Product?> = mutableListOf()

    fun setProducts(item: List<Product?>) {
        products = item
        notifyDataSetChanged()
    }

    fun bindProduct(holder: ProductViewHolder, position: Int) {
        // Example with eight products: position 3 gives (3 + 1) % 4 == 0, so no divider at the end
        // of a column; position 2 shows one. An empty list reports zero items, so this is not
        // reached with size zero.
        products.getOrNull(position % products.size)?.let { product ->
            holder.bind(product, ((position + 1) % 4 != 0) && ((position + 1) != products.size), products.size)
        } ?: holder.clear()
    }

    // More than one page repeats the items to allow endless scrolling
    override fun getItemCount() = if (products.size <= 4) products.size else (products.size * 1000)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            inflateBinding(parent, LikeCategoryPagerListBinding::inflate)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindProduct(holder as ProductViewHolder, position)
    }
}
