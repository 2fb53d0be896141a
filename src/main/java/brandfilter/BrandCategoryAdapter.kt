/*
 * Feeds a RecyclerView of brand categories from the brndCateList of the last FilterItemList passed
 * to updateData, building each row as a BrandCategoryViewHolder that shares the view model and
 * callback. Until updateData supplies a non-null list, the count is 0 and binding does nothing.
 */
package brandfilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterViewModel
import benefit.brand.BrandCategoryViewHolder
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import filter.adapter.TabFilterAdapter.FilterCallback

class BrandCategoryAdapter(
    private val viewModel: FilterViewModel,
    private val callBack: FilterCallback
) : RecyclerView.Adapter<BrandCategoryViewHolder>() {
    private var filterList: FilterItemList? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandCategoryViewHolder {
        return BrandCategoryViewHolder(parent, viewModel, callBack)
    }

    override fun onBindViewHolder(holder: BrandCategoryViewHolder, position: Int) {
        filterList?.brndCateList?.let { brndCateList -> holder.bindItem(brndCateList[position]) }
    }

    fun updateData(newData: FilterItemList) {
        this.filterList = newData
        // The whole list may have been replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filterList?.brndCateList?.size ?: 0
}
