/*
 * Backs the horizontal product list of the review-keyword section. Each row inflates a
 * ProductInfoBinding5 into a ReviewKeywordProductViewHolder, which binds the Product at its
 * position. The whole list is replaced through setProducts, and a null argument leaves the current
 * items in place.
 */
package home.reviewkeyword

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductInfoBinding5
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.Product

class ProductAdapter : ViewBindingBase() {

    private var products = ArrayList<Product>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewKeywordProductViewHolder {
        return ReviewKeywordProductViewHolder(
            inflateBinding(
                parent,
                ProductInfoBinding5::inflate
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReviewKeywordProductViewHolder
        val item = products[position]
        holder.bind(item, position)
    }

    /**
     * Stores the passed list itself rather than a copy, then redraws every row because the whole
     * set changes at once.
     */
    fun setProducts(products: ArrayList<Product>?) {
        products?.let {
            this.products = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = products.size

}
