/*
 * Shows pages of category items in an endless, swipeable row, where each page holds one inner list
 * and is bound by CategoryRowViewHolder. With more than one page the adapter reports a fixed 1000
 * positions and turns each position back into a page index by modulo, so the same pages repeat in
 * both directions.
 */
package app.home.category

import android.view.ViewGroup
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.databinding.ViewholderHomeGridCategoryItemContainerBinding

class CategoryGridAdapter() : BindAdapter<CategoryRowViewHolder>() {

    /**
     * Each inner list is one page, normally up to ten items as chunked by CategoryGridViewHolder.
     */
    private var items: List<List<DispConrGrpInfoLstItem>> = emptyList()

    // 페이지가 여러 개면 순환 스크롤을 위해 고정된 큰 개수를 반환
    override fun getItemCount() = if (items.size <= 1) items.size else 1000

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryRowViewHolder {
        val binding = inflateBinding(parent, ViewholderHomeGridCategoryItemContainerBinding::inflate)
        return CategoryRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryRowViewHolder, position: Int) {
        // With 3 pages, position 503 maps to page 503 % 3 = 2. An empty list gives a count of 0,
        // so this division is never reached.
        val pageIndex = position % items.size
        holder.bindItems(items.getOrNull(pageIndex), pageIndex)
    }

    /**
     * Replaces all pages at once and rebinds every visible row.
     */
    fun setItems(data: List<List<DispConrGrpInfoLstItem>>) {
        this.items = data
        notifyDataSetChanged()
    }

    companion object

}
