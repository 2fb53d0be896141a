/*
 * Shows the view model's selected depths as a RecyclerView list with one row per entry. Each row
 * is inflated from HtmlFrameBinding and given a PoaDepthViewHolder that holds the same view model.
 */
package app.filter.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.HtmlFrameBinding
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth

class FilterDeleteAdapter(private val searchResultNewVm: SearchResultViewModel) :
    ViewBindingBase() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val deleteBinding =
            inflateBinding(parent, HtmlFrameBinding::inflate)
        return PoaDepthViewHolder(deleteBinding, searchResultNewVm)
    }

    override fun getItemCount(): Int {
        // Reads the view model's list on each call, so the row count follows selectedDepths; the
        // adapter keeps no copy of its own.
        return searchResultNewVm.selectedDepths.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SectionViewHolder, position)
    }

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        // Each entry must be a PoaDepth or the cast throws; a holder of any other type is left
        // unbound by the when below.
        val depth = searchResultNewVm.selectedDepths[position] as PoaDepth
        when (holder) {
            is PoaDepthViewHolder -> {
                Logger.log("FilterDeleteButtonAdapter", " item name : " + depth.name + ", item disp name : " + depth.dispName)
                holder.bind(depth)
            }
        }
    }
}
