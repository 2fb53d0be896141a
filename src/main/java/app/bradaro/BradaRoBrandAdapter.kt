/*
 * Limits a brand list to a count read from the common code table and shows it in a RecyclerView,
 * one row per ProductItem. submitList trims and stores the list, then redraws every row.
 * onCreateViewHolder picks one of two holder classes from the app language and device type.
 * onBindViewHolder gives each holder its item and position, and every holder also gets the menu
 * name for its analytics labels.
 */
package app.bradaro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.databinding.ViewholderSaleBradaRoBrandIsEnItemBinding
import com.renlavel.lottedutyfree.databinding.ViewholderSaleBradaRoBrandItemBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BradaRoList
import ui.product.ProductItem

class BradaRoBrandAdapter(private val koreanMenuNm: String) : ViewBindingBase() {
    private var items: ArrayList<ProductItem> = arrayListOf()

    private var bradaRoData: BradaRoList = BradaRoList()

    fun submitList(data: ArrayList<ProductItem> , bradaRoData: BradaRoList) {
        // The limit is read again on every call, so a change to the code table applies at the next
        // submit. A limit of 0 means no cap.
        val saleUnit = getSaleUnitCount()
        // With a limit of 4, a list of 10 becomes a new list of its first 4 items. A list of 3 is
        // kept as the same object the caller passed in.
        items = if (saleUnit == 0 || data.size < saleUnit) {
            data
        } else {
            ArrayList(data.subList(0, saleUnit))
        }
        this.bradaRoData = bradaRoData
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    // Maximum number of brand items to show, taken from the "02" entry of the common code list
    private fun getSaleUnitCount(): Int {
        val tabList = SearchFilterTabs.getCommonCodeInfos("DISP_SALE_UNIT_CNT")
        // A missing list, a missing "02" entry or a value that is not an integer all give 0, which
        // turns the cap off.
        return tabList?.firstOrNull { it.comCd == "02" }?.rsv1Val?.toIntOrNull() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not a SectionViewHolder throws here. Any other SectionViewHolder
        // subtype is left unbound.
        holder as SectionViewHolder
        if (holder is BradaRoBrandEnViewHolder) {
            holder.bind(data = items[position], position = position)
        } else if (holder is BradaRoBrandViewHolder) {
            holder.bind(data = items[position], position = position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        // viewType is not used. Each new holder's layout comes from the English site with USD
        // prices.
        val isEnglish = LotteApplication.currentLanguage.isEnglish
        // Both flags must be true. The layout is fixed when the holder is created.
        return if (isEnglish && LotteApplication.deviceType.isEnglish) {
            BradaRoBrandEnViewHolder(
                inflateBinding(parent, ViewholderSaleBradaRoBrandIsEnItemBinding::inflate),
                koreanMenuNm
            )
        } else {
            BradaRoBrandViewHolder(
                inflateBinding(parent, ViewholderSaleBradaRoBrandItemBinding::inflate),
                koreanMenuNm
            )
        }
    }
}
