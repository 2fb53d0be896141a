/*
 * Feeds recommendation-ranking entries into RecommendRankingViewHolder rows, handing each row its
 * item, its position and one corner name shared by the whole list. setItems replaces the list and
 * the corner name together, then redraws every row.
 */
package main.ranking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLabelBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.ranking.data.RecomBestList

class RecommendRankingAdapter(
    private val menuName: String
) : ViewBindingBase() {
    private var items: List<RecomBestList> = arrayListOf()
    /**
     * Stays an empty string until setItems runs.
     */
    private var dispCornerName = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        holder as RecommendRankingViewHolder
        holder.bind(items[position], position, dispCornerName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendRankingViewHolder {
        return inflateBinding(parent, ItemLabelBinding::inflate).let {
            RecommendRankingViewHolder(it, menuName)
        }
    }

    fun setItems(
        data: List<RecomBestList>,
        dispConrNm: String,
    ) {
        this@RecommendRankingAdapter.dispCornerName = dispConrNm
        this@RecommendRankingAdapter.items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
