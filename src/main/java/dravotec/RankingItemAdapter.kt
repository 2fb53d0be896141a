/*
 * Shows a fixed list of products, one ProductViewHolder per row. Each bind hands the row's product
 * to the holder for both its content and its click handling.
 */
package dravotec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding
import app.search.holder.ProductViewHolder
import productview.ProductView

class RankingItemAdapter(data: List<ProductView>) :
    RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Set once from the constructor and never replaced, so the count stays data.size.
     */
    private var items: List<ProductView> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(items[position])
        holder.bindClickListener(items[position])
    }
}
