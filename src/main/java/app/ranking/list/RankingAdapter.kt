/*
 * Feeds a list of product items into RankingViewHolder rows. Each created holder gets a freshly
 * inflated binding, and each bound row gets its position, its item, the shared view model and the
 * corner name. The list is a public var, so callers can replace it, and the count always follows
 * its current size.
 */
package app.ranking.list

import android.view.ViewGroup
import app.binding.ViewholderShopRankingAjaxItemBinding
import app.common.base.BindAdapter
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem

class RankingAdapter(
    var list: List<DispConrContPrdInfoItem>,
    private val viewModel: LnbViewModel,
    private val conrNm: String = "",
) : BindAdapter<RankingViewHolder>() {

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        // The position doubles as the rank, because bindItem displays position + 1.
        holder.bindItem(position, list[position], viewModel, conrNm)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingViewHolder {

        val binding = inflateBinding(parent, ViewholderShopRankingAjaxItemBinding::inflate)
        return RankingViewHolder(binding)


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
