/*
 * Shows WeeklyData entries as single-text cells. updateData swaps in the whole list and redraws
 * every row. A row tap hands its item to the constructor callback.
 */
package main.home.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.binding.SingleTextBinding
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.WeeklyData

class WeeklyBenefitAdapter(
    private val callback: (WeeklyData) -> Unit
) : ViewBindingBase() {

    /**
     * If updateData supplies null, getItemCount reports zero rows.
     */
    private var items: List<WeeklyData>? = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates WeeklyBenefitViewHolder.
        holder as WeeklyBenefitViewHolder
        holder.bind(items!![position], position)

        holder.itemView.setSingleClickListener {
            // The position is captured at bind time, but the item is looked up when tapped, in
            // whatever list is current then.
            callback.invoke(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyBenefitViewHolder {
        val binding = inflateBinding(parent, SingleTextBinding::inflate)
        return WeeklyBenefitViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: HomeBenefitData) {
        items = data.weeklyList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
