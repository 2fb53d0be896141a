/*
 * Feeds recommended products to a list two per row, capped at six rows; each row's holder gets the
 * pair of products at that row's indices.
 */
package app.home.recommend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualPanelBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.RecommPrd
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class RecommendAiAdapter(private val listener: PanViewModel2?) : ViewBindingBase() {
    private var items: MutableList<RecommPrd> = ArrayList()
    private val columnCount = 2

    // Two products per row, at most six rows
    override fun getItemCount(): Int {
        // Rows are the item count divided by two, rounded up, with a cap of 6: 5 items give 2 + 1
        // = 3 rows, and 13 or more give 6.
        return if (items.size > 6 * columnCount) {
            6
        } else {
            val total = items.size / columnCount
            if (items.size % columnCount == 0) total else total + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemBinding = parent.inflateBinding(DualPanelBinding::inflate)
        return ProductViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductViewHolder
        // Row 2 takes items 4 and 5. With an odd count, the last row's right item is null, which
        // bind shows as an empty panel.
        val leftIdx = position * columnCount
        val rightIdx = leftIdx + 1

        val left = items.getOrNull(leftIdx)
        val right = items.getOrNull(rightIdx)

        holder.bind(left, right, leftIdx, rightIdx, isDividerVisible = position % 2 == 0)
    }


    fun setItems(data: List<RecommPrd>) {
        items.clear()
        if (data.isNotEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }
}
