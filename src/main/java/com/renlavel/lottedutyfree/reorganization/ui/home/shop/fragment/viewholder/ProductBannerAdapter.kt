/*
 * Supplies product cells to a RecyclerView from the list held in items. Each position gets a new
 * ProductViewHolder bound to that item and its index, and the item count always follows the
 * current items list.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem

class ProductBannerAdapter(listData: List<DispConrContPrdInfoItem>) : RecyclerView.Adapter<ProductViewHolder>() {

    var items  = listData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The position is passed along with the item so the holder can use the item's index when
        // binding.
        holder.bindProduct(items[position], position)
    }
}
