/*
 * Feeds a looping pager: getItemCount repeats the list, and each bind maps the raw position back
 * onto it with modulo. Bound holders are tracked by raw position so that one page's banner text
 * can be kept while the rest is hidden, and an "onPageSelected" payload is passed to the matching
 * holder instead of a full rebind.
 */
package app.dalbetix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.MediaPlayerBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class DalbeTixAdapter(
    private val panViewModel: PanViewModel2
) : ViewBindingBase() {

    private var items = mutableListOf<DispConrGrpInfoLstItem>()
    /**
     * Keyed by raw pager position, not list index; bindItem keeps one key per holder.
     */
    private val holders = hashMapOf<Int, DalbeTixViewHolder2>()
    private var hasVideo = false

    fun hideBannerTextExcept(exceptPosition: Int) {
        Logger.log("hideBannerText", "exceptPosition : $exceptPosition")
        holders.keys.forEach { key ->
            if (key != exceptPosition) {
                val holder = holders[key]
                holder?.hideTitles()
            }
        }
    }

    fun setItems(data: MutableList<DispConrGrpInfoLstItem>) {
        items = data
        items.forEach { item ->
            if (item.isEventDalbeTixVideo()) {
                hasVideo = true
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DalbeTixViewHolder2 {
        val binding = inflateBinding(parent, MediaPlayerBinding::inflate)
        return DalbeTixViewHolder2(binding, panViewModel)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = bindItem(holder as DalbeTixViewHolder2, position)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = bindPayloads(holder as DalbeTixViewHolder2, position, payloads)

    override fun getItemCount(): Int {
        // Repeat the list so the pager can loop
        return if (items.size > 1) {
            // With 3 items this gives 3000 positions. An empty list gives 0, so bindItem never
            // divides by zero.
            items.size * 1000
        } else {
            items.size
        }

    }

    fun bindItem(holder: DalbeTixViewHolder2, position: Int) {
        val actualPosition = position % items.size
        // Removes the key this recycled holder had under its old position before it is stored
        // under the new one.
        holders.values.remove(holder)
        holders[position] = holder
        // For 3 items, raw position 1501 binds list index 1.
        holder.bind(items.getOrNull(actualPosition), actualPosition)
    }

    fun bindPayloads(
        holder: DalbeTixViewHolder2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the "onPageSelected" string is acted on, and other payloads are ignored. This path
        // neither rebinds nor updates holders.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { any ->
                if (any is String && any == "onPageSelected") {
                    holder.onPageSelected(position % items.size)
                }
            }
        }
    }


}
