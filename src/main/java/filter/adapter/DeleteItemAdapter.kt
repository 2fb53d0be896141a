/*
 * Shows the currently selected filter items as a list of removable rows. submitList replaces the
 * backing list and redraws everything. onCreateViewHolder inflates a delete-item binding into an
 * ItemViewHolder that shares the adapter's FilterViewModel. onBindViewHolder goes through bindItem
 * to give each position's item to its holder.
 */
package filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.databinding.ViewholderFilterDeleteItemBinding
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import app.function.TriFunction

class DeleteItemAdapter( private val viewModel: FilterViewModel,):ViewBindingBase(){
    /**
     * Backing list. submitList stores the caller's own list object, not a copy, so later edits to
     * that list show up on the next bind.
     */
    private var items= mutableListOf<FilterEventItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: MutableList<FilterEventItem>) {
        items = data
        // No diffing is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Positions past the end and holders of another type are skipped without throwing.
     */
    override fun bindItem(viewHolder: SectionViewHolder, position: Int){
        (viewHolder as? ItemViewHolder)?.let { holder ->
            items.getOrNull(position)?.apply {
                holder.bindData(this)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = inflateBinding(parent, DeleteItemInflater)
        return ItemViewHolder(binding,viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) bindItem(holder,position)
    }

    private object DeleteItemInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ViewholderFilterDeleteItemBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewholderFilterDeleteItemBinding {
            return ViewholderFilterDeleteItemBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
