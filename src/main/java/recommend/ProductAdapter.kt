/*
 * Shows a list of recommended products in a RecyclerView. Each row uses a `ProductViewHolder`
 * inflated from the shop recommend item layout. The adapter passes the shared view model, the row
 * position and the item to `bind`, and the holder fills the row from those.
 */
package recommend

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.databinding.ViewholderShopRecommendProductItemBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class ProductAdapter(
    private val viewModel: PanViewModel2,
    listData: List<DispConrContPrdInfoItem>
) : ViewBindingBase() {
    
    /**
     * This is a plain property. Assigning a new list here does not call any notify method in this
     * class.
     */
    var items: List<DispConrContPrdInfoItem> = listData
    
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast always holds, because `onCreateViewHolder` creates only `ProductViewHolder`,
        // whatever the view type.
        holder as ProductViewHolder
        holder.bind(viewModel, position, items[position])
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        val binding = inflateBinding(parent, ViewholderShopRecommendProductItemBinding::inflate)
        return ProductViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        // The row count is the size of the current list, so an empty list shows no rows.
        return items?.size ?: 0
    }
}
