/*
 * Feeds a list of display-corner group items to a RecyclerView, one banner view holder per row.
 * Each holder is built from an inflated banner binding and gets the click listener passed in at
 * construction. setItems replaces the whole list and redraws every row.
 */
package display.corner

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.common.base.ViewBindingBase
import app.link.LinkMover.MoveListener
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import app.binding.DispConrBannerBinding

class BannerCollectAdapter(
    private val onClickCallback: MoveListener
) : ViewBindingBase() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<DispConrGrpInfoLstItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DalbeTixViewHolder {
        val binding = inflateBinding<DispConrBannerBinding>(
            parent,
            DispConrBannerBinding::inflate
        )
        return DalbeTixViewHolder(binding, onClickCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the holder was not created by onCreateViewHolder above.
        holder as DalbeTixViewHolder
        // getOrNull passes null instead of throwing when position is past the end of the list, so
        // bindItem must accept a missing item.
        holder.bindItem(items.getOrNull(position), position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Swaps the list reference and refreshes every row without computing a diff, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<DispConrGrpInfoLstItem>) {
        items = data
        notifyDataSetChanged()
    }
}
