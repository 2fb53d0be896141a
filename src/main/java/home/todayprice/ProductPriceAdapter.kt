/*
 * Holds the products for the today-price section and binds each row through one of two holder
 * types, chosen from the app's language and device settings. updateItems replaces the list, capped
 * by a count read from the DISP_SALE_UNIT_CNT code list, and rebinds every row.
 */
package home.todayprice

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.LotteApplication
import databinding.ViewholderHomeTodayPriceProductIsEnItemBinding
import databinding.ViewholderHomeTodayPriceProductItemBinding
import ui.product.ProductItem
import app.search.filter.SearchFilterTabs

class ProductPriceAdapter(private val koreanMenuNm: String) : ViewBindingBase() {
    private var items = ArrayList<ProductItem>()

    /**
     * Returns rsv1Val of the entry whose comCd is "01", as an Int. A missing list, no matching
     * entry or a value that is not a number gives 0, which updateItems treats as no cap.
     */
    private fun getSaleUnitCount(): Int {
        return try {
            val saleUnitList = SearchFilterTabs.getCodeList("DISP_SALE_UNIT_CNT")
            saleUnitList?.firstOrNull { it.comCd == "01" }?.let { it.rsv1Val.toInt() } ?: 0
        } catch (e: NumberFormatException) {
            0
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        if (holder is TodayPriceProductViewHolder) {
            // Holders of any other type are left unbound.
            holder.bind(items[position], position)
        } else if (holder is TodayPriceGridViewHolder) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // The English site with USD prices gets TodayPriceProductViewHolder and all others get
        // TodayPriceGridViewHolder. onBindViewHolder must keep matching both types.
        return if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            val binding = this.inflateBinding(parent, ViewholderHomeTodayPriceProductIsEnItemBinding::inflate)
            TodayPriceProductViewHolder(binding, koreanMenuNm)
        } else {
            val binding = this.inflateBinding(parent, ViewholderHomeTodayPriceProductItemBinding::inflate)
            TodayPriceGridViewHolder(binding, koreanMenuNm)
        }
    }

    fun updateItems(data: ArrayList<ProductItem>) {
        var displayData = data

        val saleUnitCount = getSaleUnitCount()
        // For example, a cap of 6 with 10 items keeps the first 6 in a new list. With 4 items, or
        // a cap of 0, the caller's list itself is stored unchanged.
        if (saleUnitCount != 0 && data.size >= saleUnitCount) {
            displayData = ArrayList(data.subList(0, saleUnitCount))
        }

        items = displayData
        // No per-item difference is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
