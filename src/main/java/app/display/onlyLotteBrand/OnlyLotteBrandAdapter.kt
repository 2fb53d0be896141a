/*
 * Feeds a RecyclerView with brand rows. submitList keeps only items whose isUsableLotteOnlyBrand()
 * is true, cuts them to 30 and replaces items before redrawing every row. Each row gets an
 * OnlyLotteBrandHolder, and bindBrand receives the row position and its item.
 */
package app.display.onlyLotteBrand

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.databinding.ViewholderHomeOnlyLotteBrandItemBinding

/**
 * 단독 브랜드 (Brand only)
 * 사용 가능한 브랜드만 최대 30개까지 표시
 * */
class OnlyLotteBrandAdapter : ViewBindingBase() {
    private var items = mutableListOf<DispConrGrpInfoLstItem>()


    /**
     * Filtering runs before the cut, so the result is up to 30 usable brands, not usable brands
     * taken from the first 30.
     */
    private fun filterUsableLotteOnly(list: List<DispConrGrpInfoLstItem>): List<DispConrGrpInfoLstItem> {
        return list.filter { it.isUsableLotteOnlyBrand() }
    }

    private fun limitItems(list: List<DispConrGrpInfoLstItem>): List<DispConrGrpInfoLstItem> {
        // For example, 45 usable brands keep indices 0 to 29, and a list of 30 or fewer passes
        // through as is.
        return if (list.size > 30) list.subList(0, 30) else list
    }

    fun submitList(list: List<DispConrGrpInfoLstItem>?) {
        // A null list changes nothing and the old rows stay on screen, while an empty list clears
        // them.
        list?.let { rawList ->
            val filtered = filterUsableLotteOnly(rawList)
            items.clear()
            items.addAll(limitItems(filtered))
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OnlyLotteBrandHolder(parent.inflateBinding(ViewholderHomeOnlyLotteBrandItemBinding::inflate))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OnlyLotteBrandHolder
        holder.bindBrand(position, items[position])
    }
}
