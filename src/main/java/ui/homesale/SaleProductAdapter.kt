/*
 * Holds at most 15 products for a home-sale section, creates their holders and binds each one by
 * position. onCreateViewHolder passes the current title and link URL into each new holder. Only
 * holders created after setTitle and setLinkUrl get the new values, and holders that already exist
 * keep the old ones. A null product list is ignored, and the previous list stays.
 */
package ui.homesale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductInfoBinding5
import app.common.base.ViewBindingBase
import productview.ProductView

class SaleProductAdapter(
    private val koreanMenuName: String
) : ViewBindingBase() {
    private var products: List<ProductView> = arrayListOf()
    private var title: String? = null
    private var linkUrl: String? = null

    fun setProducts(products: List<ProductView>?) {
        if (products == null) return
        // The list is capped and then the whole list is refreshed, because there is no item-level
        // diff.
        this.products = limitItems(products)
        notifyDataSetChanged()
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setLinkUrl(linkUrl: String?) {
        this.linkUrl = linkUrl
    }

    // Shows at most 15 products.
    private fun limitItems(products: List<ProductView>): List<ProductView> {
        // Example: 20 products give the first 15. subList returns a view over the caller's list,
        // not a copy.
        return if (products.size > 15) {
            products.subList(0, 15)
        } else {
            products
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ProductViewHolder.
        val productHolder = holder as ProductViewHolder
        bindItem(productHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = inflateBinding(parent, ProductInfoBinding5::inflate)
        return ProductViewHolder(linkUrl, title, binding)
    }

    fun bindItem(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position], position)
    }

}
