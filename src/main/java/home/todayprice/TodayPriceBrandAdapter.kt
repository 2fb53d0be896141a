/*
 * Holds brand items for the today-price brand section and binds each one to BrandEnViewHolder or
 * BrandViewHolder, picked by the app's language and device settings. updateItems caps the list by
 * the entry with comCd "02" in the DISP_SALE_UNIT_CNT code list, stores the given BradaRoList with
 * it, and rebinds all rows.
 */
package home.todayprice

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoList
import databinding.ViewholderHomeTodayPriceBrandIsEnItemBinding
import databinding.ViewholderHomeTodayPriceBrandItemBinding
import ui.product.ProductItem
import app.search.filter.SearchFilterTabs

class TodayPriceBrandAdapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items = ArrayList<ProductItem>()
    /**
     * Starts as an empty BradaRoList and is replaced on every updateItems call.
     */
    private var bradaRoList = BradaRoList()

    private fun getSaleUnitCount(): Int {
        return try {
            val saleUnitList = SearchFilterTabs.getCodeList("DISP_SALE_UNIT_CNT")
            // Same lookup as in ProductPriceAdapter, but for comCd "02". No match, no list or a
            // non-numeric rsv1Val yields 0, meaning no cap.
            saleUnitList?.firstOrNull { it.comCd == "02" }?.let { it.rsv1Val.toInt() } ?: 0
        } catch (e: NumberFormatException) {
            0
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        if (holder is BrandEnViewHolder) {
            // Both holder types get the same item and position. Any other holder type is skipped.
            holder.bind(items[position], position)
        } else if (holder is BrandViewHolder) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // The layout follows language and currency, not viewType, so every row in one adapter uses
        // the same holder type.
        return if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            val binding = this.inflateBinding(parent, ViewholderHomeTodayPriceBrandIsEnItemBinding::inflate)
            BrandEnViewHolder(binding, koreanMenuNm)
        } else {
            val binding = this.inflateBinding(parent, ViewholderHomeTodayPriceBrandItemBinding::inflate)
            BrandViewHolder(binding, koreanMenuNm)
        }
    }

    fun updateItems(data: ArrayList<ProductItem>, bradaRoData: BradaRoList) {
        var displayData = data

        val saleUnitCount = getSaleUnitCount()
        if (saleUnitCount != 0 && data.size >= saleUnitCount) {
            // For example, a cap of 5 with 8 items copies items 0 to 4. A cap of 5 with exactly 5
            // items also makes a copy, since the check is greater-or-equal.
            displayData = ArrayList(data.subList(0, saleUnitCount))
        }

        items = displayData
        bradaRoList = bradaRoData
        // Called after both fields are set, so rebinding sees the new list and the new BradaRoList
        // together.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
