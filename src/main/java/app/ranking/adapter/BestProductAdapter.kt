/*
 * Feeds one page's product grid. replaceItems swaps in the whole list and the tag name at once.
 * Binding then draws each product through ProductItemViewHolder with fixed display flags plus the
 * stored tag name. At most 20 products are shown however many are passed.
 */
package app.ranking.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.list.ProductItemViewHolder
import com.renlavel.lottedutyfree.common.data.dto.Product
import productview.ProductView

class BestProductAdapter(
    private val menuName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<ProductView> = mutableListOf()

    /** bestTagNm 을 홀더 bind 시에 넘겨야 하므로 보관 */
    private var selectedTagNm: String = ""

    /**
     * 기존 리스트를 모두 지우고 새로 넣고,
     * selectedTagNm 와 함께 전체 갱신.
     */
    fun replaceItems(
        data: List<ProductView>,
        tagNm: String
    ) {
        items.clear()
        if (data.isNotEmpty()) items.addAll(data)
        selectedTagNm = tagNm
        notifyDataSetChanged()
    }

    /**
     * Caps the shown rows at 20, so with 25 products only positions 0 to 19 are bound.
     */
    override fun getItemCount(): Int = items.size.coerceAtMost(20)

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemViewHolder) {
            val item = items.getOrNull(position)
            if (item != null) {
                // Product rows have their sold-out display switched off before binding.
                if (item is Product) item.setShowSoldOut(false)
                holder.itemView.visibility = View.VISIBLE
                holder.bindData(
                    item, position, "LSTE", true, false, false,
                    false, "soldOut", selectedTagNm
                )
                // Hides the divider under every fourth row: positions 3, 7, 11 and so on give
                // (position + 1) % 4 == 0.
                holder.setBottomDividerVisible((position + 1) % 4 != 0)
            } else {
                holder.itemView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder =
        ProductItemViewHolder(parent, menuName)
}
