package benefit.ui

import android.view.ViewGroup
import app.analytics2.AnalyticsEvent2
import app.binding.SingleTextBinding4
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem
import analytics2.AnalyticsTracker

/**
 * EventSearchHashtagAdapter
 * @see CodeChipViewHolder
 *
 * Adapter for displaying hashtags in event search.
 *
 */
class EventSearchHashtagAdapter(
    private val koreanMenuNm: String,
    private val callback: (EvtDspSctCdItem) -> Unit,
) : ViewBindingBase() {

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
        if (holder is CodeChipViewHolder) {
            holder.bindSelectedItem(
                data = items[position],
            )
            holder.itemView.setSingleClickListener {
                // Logged before the callback, using the names from the last setData. Category is
                // "MO_" + menu name + "_혜택". The label joins three parts with underscores, e.g.
                // tab "A", event "B", code text "C" gives "A_B_C".
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_BENEFIT_TAG,
                    "MO_$koreanMenuNm" + "_" + "혜택",
                    label = "$selectedTabNm" + "_" + "$selectedEventNm" + "_" + "${items[position].comCdTrns}"
                )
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
        val binding = inflateBinding(parent, SingleTextBinding4::inflate)
        return CodeChipViewHolder(binding)
    }

    /**
     * Filter items based on event map data.
     * Hides items whose comCd contains a number and corresponding event list is empty.
     *
     * @param list The original list of filter tag items.
     * @param benefitEventList The benefit event list data.
     * @return Filtered list of items.
     */
    private fun filterByEventMap(
        list: List<EvtDspSctCdItem>,
        benefitEventList: BenefitEventList?
    ): List<EvtDspSctCdItem> {
        // Without event data, every tag is kept.
        if (benefitEventList == null) return list
        // toMutableList makes a new list, so the caller's list is left unchanged.
        return list.toMutableList().apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only codes containing at least one digit are checked. A null code, or one with
                // no digits, always stays.
                if (item.comCd?.contains(Regex("\\d")) == true) {
                    // A missing map makes this null, and a null size keeps the item.
                    val eventSize = benefitEventList.eventMainDisplayListMap?.getComCdListSize(item.comCd)
                    // Only a size of exactly 0 removes the tag.
                    if (eventSize == 0) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Set the data for the adapter.
     *
     * @param data The list of filter tag items.
     * @param selectedTabNm The selected tab name.
     * @param selectedEventNm The selected event name.
     * @param benefitEventList The benefit event list data for filtering.
     */
    fun setData(data: List<EvtDspSctCdItem>, selectedTabNm: String, selectedEventNm: String, benefitEventList: BenefitEventList? = null) {
        // Filtering happens before storing, so item count and positions refer to the filtered
        // list.
        items = filterByEventMap(data, benefitEventList)
        this.selectedTabNm = selectedTabNm
        this.selectedEventNm = selectedEventNm
        notifyDataSetChanged()
    }
}
