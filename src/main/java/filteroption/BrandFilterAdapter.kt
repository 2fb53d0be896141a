/*
 * Shows a brand filter list in a RecyclerView. Rows whose name is null or empty become title
 * headers, and all other rows become selectable brand rows. When a brand row is bound, it takes
 * its selected state from the search view model's selectedBrands. On click, the row flips that
 * state and pushes the brand to the search view model. A reset event from the filter view model
 * clears every row's flag and redraws the list, and setData can swap in a new list and brand mode.
 */
package filteroption

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ViewholderFilterBrandItemBinding
import com.renlavel.lottedutyfree.databinding.ViewholderFilterBrandTitleBinding
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import app.bundle.setSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import app.search.filter3.FilterViewModel

class BrandFilterAdapter(
    private var brandCategory: SearchResultViewModel.BrandMode,
    private var list: MutableList<Depth>,
    private val searchResultNewVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : ViewBindingBase() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private val titleViewType = 0
    private val itemViewType = 1

    init {
        // Subscribes once per adapter; the disposable is added to the filter view model's
        // container, so the subscription's lifetime follows that container rather than this
        // adapter.
        observeFilterChanges()
    }

    /** 필터 VM 변경 observer */
    private fun observeFilterChanges() {
        // 🔸 reset
        filterVm.resetEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { this.clearSelection() },
                { Logger.e(it?.toString()) }
            ).also { filterVm.disposables().add(it) }
    }


    fun getSearchResultVm():SearchResultViewModel{
        return searchResultNewVm
    }
    /**
     * Clears the flag on every Depth and rebinds all rows; because bindItem then overwrites each
     * flag from selectedBrands, a brand still marked selected there shows as selected again.
     */
    fun clearSelection() {
        list.forEach {
            if (it.isSelected) it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first index whose Isnd equals the given depth's name, or 0 when no entry
     * matches.
     */
    fun indexOfDepth(depth: Depth): Int {
        list.forEachIndexed { index, it -> if (it.Isnd == depth.name) return index }
        return 0
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // A null or empty name marks a title row, e.g. an entry with name "" is drawn by
        // TitleViewHolder.
        return if(list[position].name.isNullOrEmpty()) return titleViewType else itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return when(viewType){
            titleViewType-> TitleViewHolder(parent.inflateBinding(ViewholderFilterBrandTitleBinding::inflate))
            else->ItemViewHolder(parent.inflateBinding(ViewholderFilterBrandItemBinding::inflate))
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are seen
     * on the next bind.
     */
    fun setData(brandCategory: SearchResultViewModel.BrandMode, list: MutableList<Depth>) {
        this.brandCategory = brandCategory
        this.list = list
        notifyDataSetChanged()
    }

    inner class TitleViewHolder(private val binding: ViewholderFilterBrandTitleBinding): SectionViewHolder(binding){
        fun bindTitle(depth: Depth){
            val isnd = depth.getInitialTitleIsnd(itemView.context)
            // An empty title is passed to applyEmptyState as null; when that call returns true,
            // the message text is left unset.
            if(applyEmptyState(isnd.ifEmpty { null })) return
            binding.message.text = isnd
        }
    }

    inner class ItemViewHolder(private val binding: ViewholderFilterBrandItemBinding): SectionViewHolder(binding){
        fun bindItem(depth: Depth){
            // Only a selectedBrands entry with the same name and isSelected true makes this row
            // selected; otherwise the Depth flag is reset to false, so recycled rows never keep a
            // stale flag.
            val selected = searchResultNewVm.selectedBrands.find { it.name == depth.name && it.isSelected }
            depth.apply {
                depth.isSelected = selected?.isSelected ?: false
            }
            binding.brandTitle.text = depth.dispName

            applyTitleStyle(binding.brandTitle, depth.isSelected)
            itemView.setSingleClickListener {
                // Order on click: flip the flag, restyle, then hand the same PoaDepth to
                // applyBrandSelection, applyAutoCompleteBrand and selectedDepth before
                // refreshBrandFilter runs.
                depth.isSelected = !depth.isSelected

                applyTitleStyle(binding.brandTitle, depth.isSelected)
                val selectedBrands = PoaDepth(depth.name, depth.dispName)
                searchResultNewVm.applyBrandSelection(selectedBrands, depth.isSelected)
                searchResultNewVm.applyAutoCompleteBrand(selectedBrands, depth.isSelected)
                searchResultNewVm.selectedDepth = selectedBrands
                searchResultNewVm.refreshBrandFilter()
            }
        }
    }
    /**
     * Selected rows get the view's selected state and a bold typeface; unselected rows get normal
     * weight.
     */
    fun applyTitleStyle(title: TextView, selected: Boolean) {
        title.isSelected = selected
        title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a SectionViewHolder, so the cast holds for
        // this adapter's own holders.
        val item = holder as SectionViewHolder
        bindHolder(item, position)
    }

    fun bindHolder(holder: SectionViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when(holder){
            is TitleViewHolder-> holder.bindTitle(list[position])
            is ItemViewHolder-> holder.bindItem(list[position])
        }
    }
}
