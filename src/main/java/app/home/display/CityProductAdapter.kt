/*
 * Supplies a RecyclerView with rows of up to two products each. It reports a thousand positions
 * per row so scrolling repeats the rows, and binds each position to row (position modulo row
 * count) through CityProductViewHolder.bindRow.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderCityPrdListBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.Product

class CityProductAdapter : ViewBindingBase() {

    private var items: List<List<Product?>> = mutableListOf()

    fun setItems(item: List<List<Product?>>){
        items = item
        notifyDataSetChanged()

    }


    override fun getItemCount(): Int {
        // With 3 rows this reports 3000 positions. An empty list reports 0, so no bind reaches the
        // modulo by zero.
        return items.size * 1000
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityProductViewHolder {
        return CityProductViewHolder(inflateBinding(parent, ViewholderCityPrdListBinding::inflate))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CityProductViewHolder
        items.getOrNull(position % items.size)?.let { rows ->
            holder.bindRow(rows, items.size)
        }
    }
}
