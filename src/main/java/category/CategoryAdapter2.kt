/*
 * Shows a row of category tabs from a list of RecommendGift01CatItem, styling each tab by its
 * selector flag. setCategories replaces the list and rebinds every row. onBindViewHolder applies
 * the flag and sets a click that reports the tab's position and current width.
 */
package category

import android.graphics.Typeface
import android.view.ViewGroup
import app.binding.ViewholderHashtagItemF2f4f5Binding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.main.home.data.RecommendGift01CatItem

/**
 * The gift list's category tabs; the selected one is bold. A tap reports the tab's position and
 * width (the screen centres it and lists that category).
 */
class CategoryAdapter2(private val callback: (Pair<Int, Int>) -> Unit) : BindAdapter<CategoryAdapter2.TabHolder>() {

    private var items: List<RecommendGift01CatItem> = emptyList()

    fun setCategories(list: List<RecommendGift01CatItem>) {
        // No diff is computed, and this is the only place that triggers a rebind. A changed
        // selection therefore shows only after a list is passed here.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(inflateBinding(parent, ViewholderHashtagItemF2f4f5Binding::inflate))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = items[position]
        holder.binding.rootLayout.isSelected = item.selector
        holder.binding.textView.text = item.catNm
        holder.binding.textView.isSelected = item.selector
        holder.binding.textView.setTypeface(null, if (item.selector) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setSingleClickListener {
            // Position is captured at bind time, while the width is read in pixels at tap time.
            // Tapping the third tab when it is 240 px wide sends Pair(2, 240).
            callback(Pair(position, holder.binding.rootLayout.width))
        }
    }

    class TabHolder(val binding: ViewholderHashtagItemF2f4f5Binding) : RecyclerView.ViewHolder(binding.root)
}
