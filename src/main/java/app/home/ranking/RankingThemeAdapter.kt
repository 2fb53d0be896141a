/*
 * Supplies rows for a ranking theme list. Each row receives its position, its product, and two
 * name strings that the holder uses for analytics labels.
 */
package app.home.ranking

import android.view.ViewGroup
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.databinding.ViewholderRankingRecommendThemeItemBinding

class RankingThemeAdapter(
    private var list: List<DispConrContPrdInfoItem>,
    private var conrNm: String,
    private val koreanMenuNm: String
) : BindAdapter<RankingThemeViewHolder>() {

    /**
     * The count follows the current list, so setItems decides how many rows exist.
     */
    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingThemeViewHolder {
        val binding = inflateBinding(parent, ViewholderRankingRecommendThemeItemBinding::inflate)
        return RankingThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankingThemeViewHolder, position: Int) {
        holder.bind(position, list[position], conrNm, koreanMenuNm)
    }

    /**
     * Only stores the new list, with no notify call. Rows change after the adapter is notified by
     * its caller or rebinds.
     */
    fun setItems(value: List<DispConrContPrdInfoItem>) {
        this.list = value
    }

    /**
     * The new name appears in analytics labels only for rows bound after this call.
     */
    fun setConrNm(value: String) {
        this.conrNm = value
    }
}
