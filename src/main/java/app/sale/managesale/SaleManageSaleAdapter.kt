/*
 * Adapter for the sale cards of one section, showing at most four products from the list and title
 * given to setData.
 */
package app.sale.managesale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.databinding.ViewholderSaleManageSaleItemBinding
import ui.product.ProductItem

class SaleManageSaleAdapter(private val koreanMenuNm: String) : ViewBindingBase() {
    /** 아이템 최대 표출 갯수 */
    private val maxItemCount: Int = 4
    private var items: ArrayList<ProductItem> = arrayListOf()
    private var title: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleManageItemViewHolder {
        val binding = inflateBinding(
            parent, ViewholderSaleManageSaleItemBinding::inflate
        )

        // The title is captured when the holder is created, so each holder keeps the title that
        // was current at that moment.
        return SaleManageItemViewHolder(
            binding as ViewholderSaleManageSaleItemBinding,
            koreanMenuNm,
            this.title
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SaleManageItemViewHolder

        vh.bind(items[position], itemCount, position)
    }

    fun setData(currentItems: ArrayList<ProductItem>, currentTitle: String) {
        // Keeps the passed list itself rather than a copy and rebinds every row.
        items = currentItems
        title = currentTitle
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Caps the count at maxItemCount: a list of six items still shows four.
        if (items.size > maxItemCount) {
            return maxItemCount
        }
        return items.size
    }
}
