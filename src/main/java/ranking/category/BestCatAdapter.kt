/*
 * Feeds a list of BestCatItem values into a RecyclerView, inflating each row with the hashtag
 * binding and handing it to BestCatViewHolder with the shared PanViewModel2 and menu name.
 * setItems replaces the whole list and redraws every row.
 */
package ranking.category

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.databinding.ViewholderRankingReviewStickyTitleHashtagItemBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class BestCatAdapter(
    private val viewModel: PanViewModel2,
    private val koreanMenuNm: String,
) : ViewBindingBase() {

    private var items: List<BestCatItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestCatViewHolder {
        val binding = inflateBinding(
            parent,
            ViewholderRankingReviewStickyTitleHashtagItemBinding::inflate,
        )
        return BestCatViewHolder(binding, koreanMenuNm)
    }

    fun bindItem(holder: BestCatViewHolder, position: Int) {
        // A position past the end binds nothing instead of throwing, for example position 5 with
        // three items.
        val item = items.getOrNull(position) ?: return
        holder.bindData(viewModel, position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder above only creates BestCatViewHolder.
        bindItem(holder as BestCatViewHolder, position)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<BestCatItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
