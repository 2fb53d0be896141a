/*
 * Shows a list of ChoiceAddBenefit banners in a RecyclerView, creating one
 * BenefitChoiceAddBannerViewHolder per row and giving each the shared PanViewModel2 so its click
 * can tag analytics with the menuId. setItems replaces the whole list and redraws every row.
 */
package benefit.choice

import android.view.ViewGroup
import app.binding.ViewholderBenefitChoiceAddItemBinding
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefit
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class BenefitChoiceAddAdapter(private val panViewModel: PanViewModel2) : BindAdapter<BenefitChoiceAddBannerViewHolder>() {
    private var items: List<ChoiceAddBenefit> = mutableListOf()
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: BenefitChoiceAddBannerViewHolder, position: Int) {
        holder.bind(items[position], position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitChoiceAddBannerViewHolder {
        val binding = inflateBinding(parent, ViewholderBenefitChoiceAddItemBinding::inflate)
        return BenefitChoiceAddBannerViewHolder(binding, panViewModel)
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list appear only
     * after another refresh.
     */
    fun setItems(data: List<ChoiceAddBenefit>) {
        items = data
        notifyDataSetChanged()
    }
}
