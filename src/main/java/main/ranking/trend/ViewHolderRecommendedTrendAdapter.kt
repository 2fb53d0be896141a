/*
 * Feeds capped lists of trend products to RecommendTrendProductViewHolder. setData swaps in the
 * product list and section name and then refreshes everything, and each bind passes the holder its
 * position, product and that section name.
 */
package main.ranking.trend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import databinding.ViewholderRankingRecommendTrendItemBinding
import productview.ProductView

class ViewHolderRecommendedTrendAdapter(
    private val viewModel: PanViewModel2,
    private val koreanMenuNm: String
) : ViewBindingBase() {

    /**
     * Null when Trending has no product list; getItemCount then returns 0, so no bind is
     * requested.
     */
    private var products: List<ProductView>? = ArrayList()
    /**
     * Section name used by each holder's tracking labels; empty until setData is called.
     */
    private var dispConrNm: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes this holder type.
        holder as RecommendTrendProductViewHolder
        holder.bindData(viewModel, position, products!![position], dispConrNm)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendTrendProductViewHolder {
        val inflateItem = inflateBinding(parent, ViewholderRankingRecommendTrendItemBinding::inflate)
        return RecommendTrendProductViewHolder(inflateItem, koreanMenuNm)
    }

    fun setData(data: Trending, dispConrNm: String) {
        products = data.bestProductInfoList
        this.dispConrNm = dispConrNm
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    /**
     * 12 products give a count of 9, 5 give 5 and a null list gives 0.
     */
    override fun getItemCount(): Int {
        // Shows at most nine products
        return products?.run { if (size > 9) 9 else size } ?: 0
    }
}
