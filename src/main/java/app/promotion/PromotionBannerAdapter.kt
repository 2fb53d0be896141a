/*
 * Supplies rows to the banner carousel, with two view types chosen by isLastDummyForSeeMore.
 * Normal items get an EventBannerHolder over PlayerLayoutBinding; the see-more marker gets a
 * CornerBannerHolder over LinearListBinding. setItems stores the list and rebinds every row.
 * Binding an event banner also feeds its measured height into
 * BenefitChoiceBannerViewHolder.sharedPosition.
 */
package app.promotion

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import app.binding.LinearListBinding
import app.binding.PlayerLayoutBinding

class PromotionBannerAdapter : ViewBindingBase() {

    enum class ViewType {
        TYPE_NORMAL,
        TYPE_LAST
    }

    private var items: List<DispConrGrpInfoLstItem> = ArrayList()

    // flag to know if a big banner 동영상 exists
    private var hasDalbeTixVideo = false

    fun setItems(newItems: List<DispConrGrpInfoLstItem>) {
        // The list is stored as passed, without copying.
        items = newItems
        // set once any item is a big banner video; never cleared
        for (item in newItems) {
            if (item.isEventDalbeTixVideo) {
                hasDalbeTixVideo = true
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        // A position outside the list maps to TYPE_NORMAL.
        return if (item?.isLastDummyForSeeMore == true) {
            ViewType.TYPE_LAST.ordinal
        } else {
            ViewType.TYPE_NORMAL.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return

        when (holder) {
            is EventBannerHolder -> holder.bind(item, position)
            is CornerBannerHolder -> holder.bind(item)
        }

        if (holder is EventBannerHolder) {
            // keep the tallest banner height seen so far
            holder.itemView.post {
                val maxHeight = BenefitChoiceBannerViewHolder.sharedPosition
                if (maxHeight < holder.itemView.height) {
                    BenefitChoiceBannerViewHolder.sharedPosition = holder.itemView.height
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_NORMAL's ordinal yields the corner holder.
        return if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            EventBannerHolder(inflateBinding(parent, PlayerLayoutBinding::inflate))
        } else {
            CornerBannerHolder(inflateBinding(parent, LinearListBinding::inflate))
        }
    }
}
