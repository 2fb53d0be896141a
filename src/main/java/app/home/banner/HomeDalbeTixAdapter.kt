/*
 * Feeds the home big-banner pager a sequence that seems endless. With more than one banner it
 * reports 1000 times the banner count and maps each adapter position back with position modulo
 * size. Holders are remembered by data index, so a page change can hide the other pages' titles.
 * An "onPageSelected" payload updates only the title animation, with no full rebind.
 */
package app.home.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class HomeDalbeTixAdapter(
    private val panViewModel: PanViewModel2,
) : ViewBindingBase() {
    /**
     * Keyed by data index; a later bind of the same index replaces the stored holder.
     */
    private val holders = HashMap<Int, DalbeTixViewHolder>()

    private var hasVideo: Boolean = false
    private var itemSize: Int = 0
    private var items: List<DispConrGrpInfoLstItem> = mutableListOf()

    fun getDataSize(): Int {
        return if (items.size > 0) items.size else 0
    }

    fun hideBannerTextExcept(exceptPosition: Int) {
        Logger.log("hideBannerText", "exceptPosition : $exceptPosition")
        holders.keys.forEach {
            if (it != exceptPosition) {
                holders[it]?.hideTitles()
            }
        }
    }

    private fun bindItem(
        holder: DalbeTixViewHolder,
        position: Int
    ) {
        // With 3 banners, adapter position 1504 maps to index 1504 % 3 = 1. An empty list yields
        // zero items, so this modulo is never reached.
        val index = position % items.size
        holder.bind(items.getOrNull(index), index)
        holders[index] = holder
    }

    private fun bindPayloads(holder: DalbeTixViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads, the base class's full bind runs; otherwise each "onPageSelected"
        // string forwards the reduced index, and other payloads are skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                if (it is String && it == "onPageSelected") {
                    holder.onPageSelected(position % items.size)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DalbeTixViewHolder {
        val binding = parent.inflateBinding(DalbeTixInflater)
        // itemSize is passed as pageCount, so each holder keeps the banner count from when it was
        // created.
        return DalbeTixViewHolder(binding, panViewModel, itemSize)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DalbeTixViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder as DalbeTixViewHolder, position, payloads)
    }

    /**
     * With 3 banners this returns 3000 positions; with a single banner it returns 1, so the lone
     * page does not repeat.
     */
    override fun getItemCount(): Int {
        return when {
            items.size > 1 -> {
                items.size * 1000
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * Replaces the list, sets hasVideo when any banner is a video, records the count for new
     * holders and rebinds everything.
     */
    fun update(data: List<DispConrGrpInfoLstItem>) {
        items = data
        data.forEach {
            if (it.isEventDalbeTixVideo()) {
                hasVideo = true
            }
        }

        itemSize = items.size
        notifyDataSetChanged()
    }
}
