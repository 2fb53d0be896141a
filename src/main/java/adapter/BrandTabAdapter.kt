/*
 * Renders each category as a text tab whose selected state mirrors its isSelected flag. A tap
 * changes those flags in place on items, redraws and asks the view model to reload brands.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.bundle.setSingleClickListener
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchCategoryList

/**
 * Category tabs of the brand search screen. Tapping a tab makes it the only selected category and
 * fetches the brand list for it again.
 */
class BrandTabAdapter(
    private val items: ArrayList<BrandSearchCategoryList>,
    private val viewModel: BrandSearchViewModel
) : RecyclerView.Adapter<BrandTabAdapter.TabViewHolder>() {

    inner class TabViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: BrandSearchCategoryList) {
            binding.text.text = item.dispName
            binding.text.isSelected = item.isSelected
            itemView.setSingleClickListener {
                // Tapping the tab that is already selected neither redraws nor fetches again.
                if (item.isSelected) return@setSingleClickListener
                // Compares by identity, so only the tapped instance ends selected even if another
                // entry is equal to it.
                items.forEach { it.isSelected = it === item }
                notifyDataSetChanged()
                // Runs after the flags are updated, so the new selection is already in items when
                // the fetch starts.
                viewModel.fetchBrandList()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
