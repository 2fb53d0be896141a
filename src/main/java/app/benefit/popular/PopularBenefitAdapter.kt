/*
 * Shows a list of popular benefits in avatar-item view holders, capped at itemLimit rows. setItems
 * copies the data and refreshes the list. setItemLimit only stores the cap, so the caller must
 * notify afterwards.
 */
package app.benefit.popular

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemAvatarBinding
import app.common.base.ViewBindingBase

import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefit
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class PopularBenefitAdapter(private val panViewModel: PanViewModel2) :
    ViewBindingBase() {
    private var items = arrayListOf<PopularBenefit>()
    private var itemLimit = 0

    override fun getItemCount(): Int {
        // Count is the smaller of the cap and the list size. For example, limit 3 with 8 items
        // gives 3. With the initial limit of 0, no rows show until a limit is set.
        return if (itemLimit < items.size) {
            itemLimit
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as PopularBenefitViewHolder
        bindingHolder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBenefitViewHolder {
        val binding = inflateBinding(parent, ItemAvatarBinding::inflate) as ItemAvatarBinding
        return PopularBenefitViewHolder(binding, panViewModel)
    }

    fun setItems(items: List<PopularBenefit>) {
        // A fresh list is filled here, so later changes to the caller's list structure do not
        // change what the adapter holds.
        this.items = arrayListOf<PopularBenefit>().apply {
            addAll(items)
        }
        notifyDataSetChanged()
    }

    fun setItemLimit(itemLimit: Int) {
        this.itemLimit = itemLimit
    }

}
