/*
 * Binds a divider-frame row so that a tap opens the bound PrdRankingList product, passing true to
 * clickProduct.
 */
package ranking.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DividerFrameBinding
import app.bundle.setSingleClickListener
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList

class ProductClickViewHolder(
    parent: ViewGroup,
    private val koreanMenuNm: String
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(ResourceIds2.divider_frame, parent, false)
) {

    private val binding: DividerFrameBinding = DividerFrameBinding.bind(itemView)

    fun bind(
        item: PrdRankingList,
    ) {
        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows.
        binding.root.setSingleClickListener {
            item.clickProduct(itemView.context.resources, true)
        }
    }

}
