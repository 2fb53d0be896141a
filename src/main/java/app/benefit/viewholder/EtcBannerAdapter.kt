/*
 * Supplies banner items to EtcBannerViewHolder. When there is more than one item it reports a much
 * larger count, so scrolling seems endless, and each position is mapped back to a real item.
 */
package app.benefit.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitBaseEtcItemBinding
import com.renlavel.lottedutyfree.main.benefit.data.EtcBnrEvtListItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class EtcBannerAdapter(
    private val panViewModel: PanViewModel2
) : ViewBindingBase() {

    private var items: MutableList<EtcBnrEvtListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EtcBannerViewHolder {
        val binding: ViewholderBenefitBaseEtcItemBinding = inflateBinding(parent, ViewholderBenefitBaseEtcItemBinding::inflate)
        return EtcBannerViewHolder(binding, panViewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EtcBannerViewHolder
        bindItem(viewHolder, position)
    }

    fun bindItem(holder: EtcBannerViewHolder, position: Int) {
        // Example: with 3 items, position 2005 binds items[2005 % 3] = items[1]. An empty list
        // reports a count of 0, so this line is never reached.
        val currentPosition = position % items.size
        holder.bind(items[currentPosition])
    }

    // With more than one item the count is multiplied so the banners appear to loop
    override fun getItemCount(): Int {
        return if (items.size > 1) {
            items.size * 1000
        } else {
            items.size
        }
    }

    /**
     * The given list itself is stored, not copied, and the whole adapter is redrawn.
     */
    fun setItems(data: MutableList<EtcBnrEvtListItem>) {
        this.items = data
        this.notifyDataSetChanged()

    }
}
