package benefit.ui

import android.view.ViewGroup
import app.binding.BenefitFilterTagItemBinding
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem

/**
 * BenefitFilterTagAdapter
 *
 * Adapter for filter tags.
 * Manages a list of filter tag items and binds them to ComCodeTextViewHolder.
 *
 */
class BenefitFilterTagAdapter(
    private val callback: (EvtDspSctCdItem) -> Unit,
) : ViewBindingBase() {

    /**
     * Starts empty, so the count is 0 until setData runs.
     */
    private var items: List<EvtDspSctCdItem> = ArrayList()
    private var selectedTabNm: String = ""
    private var selectedEventNm: String = ""

    /**
     * Get the number of items in the adapter.
     *
     * @return The number of items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Bind the item at the specified position to the ViewHolder.
     *
     * @param holder The ViewHolder.
     * @param position The position of the item to bind.
     */
    override fun bindItem(holder: SectionViewHolder, position: Int) {
        // onCreateViewHolder only creates ComCodeTextViewHolder, so this check passes for every
        // row it makes.
        if (holder is ComCodeTextViewHolder) {
            holder.bindComCodeText(
                data = items[position],
            )
            // The position is captured at bind time. notifyDataSetChanged in setData rebinds every
            // row, so each listener indexes the current list.
            holder.itemView.setSingleClickListener {
                callback(items[position])
            }
        }
    }

    /**
     * Called when a new ViewHolder is created.
     *
     * @param parent The parent view.
     * @param viewType The view type of the new View.
     * @return The new ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = inflateBinding(parent, BenefitFilterTagItemBinding::inflate)
        return ComCodeTextViewHolder(binding)
    }

    /**
     * Set the data for the adapter.
     *
     * @param data The list of filter tag items.
     * @param selectedTabNm The selected tab name.
     * @param selectedEventNm The selected event name.
     */
    fun setData(data: List<EvtDspSctCdItem>, selectedTabNm: String, selectedEventNm: String) {
        // The list is stored by reference, not copied.
        items = data
        this.selectedTabNm = selectedTabNm
        this.selectedEventNm = selectedEventNm
        notifyDataSetChanged()
    }
}
