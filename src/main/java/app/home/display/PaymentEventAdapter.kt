/*
 * Feeds EventItemViewHolder rows from a list that is replaced as a whole. updateItems keeps the
 * given list and triggers a full rebind. Each bind stamps the item with its position before
 * handing it to the holder.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.databinding.ViewholderPaymentEventListBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CyvoZaModule
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

class PaymentEventAdapter(private val viewModel: LnbViewModel) : ViewBindingBase() {

    private var items: List<EventDataItem> = ArrayList()

    fun updateItems(items: List<EventDataItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids equal positions. With stable ids turned on by FavoritePaymentHolder, an id follows the
     * slot, not the event.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        val binding = parent.inflateBinding(ViewholderPaymentEventListBinding::inflate)
        return EventItemViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as EventItemViewHolder, position)
    }

    fun bindItem(holder: EventItemViewHolder, position: Int) {
        // getOrNull skips an out-of-range position instead of throwing. The item object itself is
        // changed, so the index stays on it after binding.
        items.getOrNull(position)?.let { item ->
            item.module = CyvoZaModule(index = position)
            holder.bind(item)
        }
    }
}
