/*
 * Shows product panels in GiftProductHolder cells, using a list capped at thirty entries. setItems
 * replaces the list and redraws all cells, and binding passes each position together with its
 * product.
 */
package app.home.recommgift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailPanelBinding
import app.common.base.ViewBindingBase
import productview.ProductView

class RecommendGift02Adapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items: List<ProductView> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftProductHolder {
        return GiftProductHolder(inflateBinding(parent, DetailPanelBinding::inflate))
    }

    /**
     * A null list is ignored, so the products already on screen stay there.
     */
    fun setItems(list: List<ProductView>?) {
        if (list != null) {
            items = limitItems(list)
            notifyDataSetChanged()
        }
    }

    /**
     * For example, 45 products keep only the first 30, while 12 products stay as they are.
     */
    private fun limitItems(list: List<ProductView>) = if (list.size > 30) list.subList(0, 30) else list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftProductHolder).bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size
}
