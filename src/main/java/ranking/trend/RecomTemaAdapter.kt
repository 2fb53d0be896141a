/*
 * Displays the recommended theme chips of a ranking trend screen. setData replaces the list and
 * the display name, may set a default theme on the view model from the first entry, and then
 * refreshes every row. Each holder gets the view model, its position, its entry and the display
 * name through bindTheme, and its clicks go back to the view model.
 */
package ranking.trend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderRankingRecommendTrendHashtagItemBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.RecomTemaCode

class RecomTemaAdapter(
    private val viewModel: PanViewModel2,
    koreanMenuNm: String,
) : ViewBindingBase() {

    private val menuName = koreanMenuNm
    private var items: List<RecomTemaCode> = listOf()
    private var dispName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomTemaViewHolder {
        val binding = inflateBinding<ViewholderRankingRecommendTrendHashtagItemBinding>(parent, ViewholderRankingRecommendTrendHashtagItemBinding::inflate)
        return RecomTemaViewHolder(binding, menuName)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast relies on onCreateViewHolder always returning a RecomTemaViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RecomTemaViewHolder, position)
    }

    fun bindItem(holder: RecomTemaViewHolder, position: Int) {
        holder.bindTheme(viewModel, position, items[position], dispName)
    }

    fun setData(data: RankingTrendMain, dispConrNm: String) {
        dispName = dispConrNm
        items = data.recomTemaCode
        // getOrNull keeps an empty list from throwing; the first entry's code is the candidate
        // default theme.
        val comCdTrns = data.recomTemaCode.getOrNull(0)?.comCdTrns.orEmpty()
        if (viewModel.shouldSelectTheme(comCdTrns)) {
            viewModel.setDefaultTheme(data.recomTemaCode.getOrNull(0)?.comCdTrns.orEmpty())
        }
        // Refreshes the whole list because both the items and dispName change for every row.
        notifyDataSetChanged()
    }
}
