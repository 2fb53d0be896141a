package app.home.weeklybenefit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderHomeWeeklyBenefitItemBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.Benefit
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData

class WeeklyBenefitAdapter :
    ViewBindingBase() {

    /**
     * Only ever replaced as a whole by setData, never changed in place, so getItemCount and
     * binding read the same list.
     */
    private var benefits: List<Benefit> = mutableListOf()

    /**
     * Binds data to a ViewHolder at a given position.
     *
     * @param holder The ViewHolder instance to bind the data to.
     * @param position The current position of the item in the adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WeeklyBenefitItemHolder
        // getOrNull leaves the holder unbound instead of throwing when the position is past the
        // end of the list.
        benefits.getOrNull(position)?.apply {
            holder.bind(this,position)
        }
    }

    /**
     * Inflates the view and returns a new instance of [WeeklyBenefitItemHolder].
     *
     * @param parent The parent view group.
     * @param viewType The view type of the new View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyBenefitItemHolder {
        return WeeklyBenefitItemHolder(
            inflateBinding(
                parent,
                ViewholderHomeWeeklyBenefitItemBinding::inflate
            )
        )
    }

    /**
     * Retrieves the total number of items in the data source.
     *
     * @return The total count of items.
     */
    override fun getItemCount(): Int = benefits.size

    fun setData(data: HomeBenefitData) {
        // A null benefit list becomes an empty one, so the adapter then shows no items.
        benefits = data.benefitList ?: mutableListOf()
        notifyDataSetChanged()
    }
}
