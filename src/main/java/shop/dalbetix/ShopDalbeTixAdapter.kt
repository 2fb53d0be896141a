/*
 * Supplies the pages of an endlessly scrolling banner pager. setItems stores the list and
 * refreshes the adapter. Repeated adapter positions are folded back to item indexes by modulo, and
 * each bound holder is remembered under its item index. A page change arrives as an
 * "onPageSelected" payload, which bindPayloads passes to the holder without a full rebind.
 * hideBannerTextExcept uses the remembered holders to hide titles on every item except the current
 * one.
 */
package shop.dalbetix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import app.home.banner.DalbeTixInflater
import app.home.banner.DalbeTixViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class ShopDalbeTixAdapter(
    private val panViewModel: PanViewModel2
) : ViewBindingBase() {
    /**
     * Keyed by item index, not adapter position, so a later bind of the same item replaces the
     * earlier holder in the map.
     */
    private val holdersByPosition = HashMap<Int, DalbeTixViewHolder>()
    private var items: List<DispConrGrpInfoLstItem> = arrayListOf()
    private var hasEventVideo = false

    /**
     * The argument is an item index: the pager position modulo the item count.
     */
    fun hideBannerTextExcept(exceptPosition: Int) {
        Logger.log("hideBannerText", "exceptPosition : $exceptPosition")
        for (position in holdersByPosition.keys) {
            if (position != exceptPosition) {
                holdersByPosition[position]?.hideTitles()
            }
        }
    }

    fun bindItem(holder: DalbeTixViewHolder, position: Int) {
        // With 3 items, adapter position 1502 folds to item 2.
        val itemPos = position % items.size
        holder.bind(items.getOrNull(itemPos), itemPos)
        holdersByPosition[itemPos] = holder
    }

    fun bindPayloads(holder: DalbeTixViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list asks for a full bind, so the superclass handles it.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            // Only this payload is acted on; any other payload is ignored.
            if (payload is String && payload == "onPageSelected") {
                val itemPos = position % items.size
                holder.onPageSelected(itemPos)
            }
        }
    }

    // Holders are built for one item count, so the view type follows the count and holders
    // built for another count are not reused.
    override fun getItemViewType(position: Int): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DalbeTixViewHolder {
        return DalbeTixViewHolder(parent.inflateBinding(DalbeTixInflater), panViewModel, items.size)
    }

    fun setItems(data: List<DispConrGrpInfoLstItem>) {
        items = data
        for (item in data) {
            if (item.isEventDalbeTixVideo()) {
                hasEventVideo = true
            }
        }
        notifyDataSetChanged()
    }

    // Items are repeated so the pager can scroll endlessly in both directions
    override fun getItemCount(): Int {
        // One item gives 1 page with no repetition; 4 items give 4000 pages.
        return if (items.size > 1) items.size * 1000 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DalbeTixViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder as DalbeTixViewHolder, position, payloads)
    }
}
