/*
 * Limits a product list to a count from the "01" entry of the common code table and shows it in a
 * RecyclerView. submitList trims and stores the list and redraws all rows. The holder class is
 * chosen once per holder from the app language and device type, and onBindViewHolder passes it the
 * item and position.
 */
package app.bradaro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.LotteApplication
import app.binding.ItemSummaryBinding
import app.binding.ProductInfoBinding4
import ui.product.ProductItem

class BradaRoProductAdapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items: ArrayList<ProductItem>? = arrayListOf<ProductItem>()

    fun submitList(data: ArrayList<ProductItem>) {
        // Read on every submit. A value of 0 means no cap.
        val saleUnit = getSaleUnitCount()

        // With a cap of 6, a 9-item list becomes a new list of 6 items. A 5-item list keeps the
        // caller's own object.
        items = if (saleUnit == 0 || data.size < saleUnit) {
            data
        } else {
            ArrayList(data.subList(0, saleUnit))
        }
        notifyDataSetChanged()
    }

    /**
     * items is only ever given non-null values, but the count still falls back to 0 for null.
     */
    override fun getItemCount() = items?.size ?: 0

    // Maximum number of product items to show, taken from the "01" entry of the common code list
    private fun getSaleUnitCount(): Int {
        val tabList = SearchFilterTabs.getCommonCodeInfos("DISP_SALE_UNIT_CNT")
        // A missing list, a missing entry or a non-numeric value all give 0, so no trimming
        // happens.
        return tabList?.firstOrNull { it.comCd == "01" }?.rsv1Val?.toIntOrNull() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws for a holder that is not a SectionViewHolder. Other SectionViewHolder subtypes
        // are left unbound.
        holder as SectionViewHolder
        if (holder is BradaRoItemViewHolder) {
            holder.bind(data = items!![position], position = position)
        } else if (holder is BradaRoDiscountItemViewHolder) {
            holder.bind(data = items!![position], position = position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        // viewType is ignored. The English site with USD prices gets the En layout, and everything
        // else gets the default one.
        val isEnglish = LotteApplication.currentLanguage.isEnglish
        // Both flags must be true for the first holder type. Any other combination gets the
        // second.
        return if (isEnglish && LotteApplication.deviceType.isEnglish) {
            BradaRoItemViewHolder(
                inflateBinding(parent, ProductInfoBinding4::inflate),
                koreanMenuNm
            )
        } else {
            BradaRoDiscountItemViewHolder(
                inflateBinding(parent, ItemSummaryBinding::inflate),
                koreanMenuNm
            )
        }
    }

}
