/*
 * Adapter over a nullable list of filter entries. Each row is bound by BenefitFilterViewHolder
 * with the keyword string, which picks the entry's name. A tap toggles that entry's selection and
 * redraws every row, so the bold state follows.
 */
package app.benefit.filter

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitFilterItemBinding
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterInterface

class BenefitFilterAdapter : ViewBindingBase() {

    var items: List<BenefitFilterInterface>? = null
    var keyword: String = ""

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        if (holder is BenefitFilterViewHolder) {
            // A null list or a position past its end binds nothing.
            items?.elementAtOrNull(position)?.let { item ->
                holder.bind(item, keyword)
                holder.itemView.setSingleClickListener {
                    item.setSelect(!item.getSelect())
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = inflateBinding(parent, ViewholderBenefitFilterItemBinding::inflate)
        // The cast is needed because inflateBinding returns a general binding type.
        return BenefitFilterViewHolder(binding as ViewholderBenefitFilterItemBinding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size ?: 0
    }
}
