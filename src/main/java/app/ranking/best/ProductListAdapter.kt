/*
 * Feeds the best-product grid. updateItems replaces the list and the tag, and the item count
 * rounds up to a multiple of four, capped at twenty. Position 0 gets a holder built from
 * ItemProductBinding; every later position gets a BestProductViewHolder, which is given the
 * position minus one.
 */
package app.ranking.best

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.databinding.ViewholderRankingBestProductRvItemBinding
import app.binding.ItemProductBinding
import productview.ProductView

class ProductListAdapter(koreanMenuNm: String, dispConrNm: String) : BindAdapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<ProductView?>()
    private var selectedTagName: String = ""
    private val menuName: String
    private val displayName: String

    init {
        menuName = koreanMenuNm
        displayName = dispConrNm
    }

    fun updateItems(data: List<ProductView?>, tagNm: String) {
        items.clear()
        if (data.isNotEmpty()) {
            items.addAll(data)
        }
        selectedTagName = tagNm
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 6 items give 6 / 4 = 1 with remainder 2, so there are 2 * 4 = 8 slots, and
        // the slots past the list bind null and render as empty cells. With more than 20 items,
        // only the first 20 are shown.
        if (items.size > 20) {
            return 20
        }
        val minValue: Int = items.size / 4
        return (if (items.size % 4 != 0) minValue + 1 else minValue) * 4
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is reused only at the same position, and
        // only position 0 maps to the first holder type.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BestProductViewHolder2)
            holder.bind(items.getOrNull(position) as ProductView?, position, selectedTagName)
        else if (holder is BestProductViewHolder)
            holder.bindProduct(items.getOrNull(position) as ProductView?, position - 1, items.size, selectedTagName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            BestProductViewHolder2(inflateBinding(parent, ItemProductBinding::inflate), menuName, displayName)
        } else {
            BestProductViewHolder(inflateBinding(parent, ViewholderRankingBestProductRvItemBinding::inflate), menuName, displayName)
        }
    }
}
