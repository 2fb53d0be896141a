/*
 * Shows at most ten departure products, binding each position's product with the flag from the
 * last updateItems call.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderDepartureListBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.Product

class DepartureProductAdapter(private var listData: List<Product>) : ViewBindingBase() {
    private var products: List<Product> = ArrayList()
    private var adultFlag = false

    /**
     * Replaces the list and the flag, which each holder receives as isOneDayBefore to pick its
     * analytics event, then redraws every row.
     */
    fun updateItems(item: List<Product>, adult:Boolean) {
        this.products = item
        this.adultFlag = adult
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 14 products only the first 10 are shown; with 4, all 4 are shown.
        return if(products.size <= 10) products.size else 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartureProductViewHolder {
        return DepartureProductViewHolder(inflateBinding(parent, ViewholderDepartureListBinding::inflate))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DepartureProductViewHolder
        products.getOrNull(position)?.let { product ->
            holder.bindProduct(product, adultFlag)
        }
    }

}
