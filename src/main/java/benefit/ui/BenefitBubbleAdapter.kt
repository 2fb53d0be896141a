/*
 * Shows a list of DispConrContTxtInfoItem entries, each row inflated as LabelBinding3 and bound by
 * a ContentTextViewHolder that receives the menu name given at construction. setItems swaps the
 * whole list and refreshes every row.
 */
package benefit.ui

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import app.binding.LabelBinding3

class BenefitBubbleAdapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items: List<DispConrContTxtInfoItem?>? = null

    fun setItems(respBody: List<DispConrContTxtInfoItem?>?) {
        items = respBody
        notifyDataSetChanged()
    }
    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun bindItem(holder: SectionViewHolder, pos: Int) {
        when (holder) {
            is ContentTextViewHolder -> {
                // getOrNull skips null entries or out-of-range positions, leaving that holder
                // unbound.
                items?.getOrNull(pos)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = parent.inflateBinding(LabelBinding3::inflate)
        return ContentTextViewHolder(binding, koreanMenuNm)
    }

}
