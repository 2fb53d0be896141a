/*
 * Shows a titled horizontal strip of recommended-best ranking items and hides the whole row unless
 * at least two entries arrive. The init block attaches a RecommendRankingAdapter, a horizontal
 * layout manager that resizes each child, and a spacing decoration. bind then sets the row's
 * visibility, layout params and bottom padding, and passes the RecomBestList entries with the
 * title to that adapter. bind casts the adapter created in init, so it depends on that setup.
 */
package com.renlavel.lottedutyfree.main.pancommon.type.ranking.recommendranking.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextRecyclerBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.ranking.data.RecomBestList
import main.ranking.RecommendRankingAdapter

class ViewHolderRankingRecommendRanking(
    private val binding: TextRecyclerBinding,
    private val koreanMenuNm : String,
) : SectionViewHolder(binding) {
    init {
        binding.list.run {
            adapter = RecommendRankingAdapter(koreanMenuNm)
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // RecyclerView runs this check on each child's params, and the override widens the
                // child in place before accepting it. When the item count is not 1, each card is
                // 60% of the list width, so a 1000 px list gives 600 px cards and the next card
                // peeks in.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // 아이템이 2개 이상일 때만 60% 너비, 1개일 때는 기본 너비
                    val isMultipleItems = itemCount != 1
                    if (isMultipleItems && lp != null) {
                        lp.width = (width * 0.6).toInt()
                    }
                    return true
                }
            }
            // The guard adds the decoration only when the list has none, so spacing cannot stack.
            if(itemDecorationCount == 0)  addItemDecoration(HorizontalDecoration(dpToPxTruncated(20), dpToPxTruncated(15), dpToPxTruncated(15)))
        }
        binding.list.attachSwipeGuardListener()
    }

    private fun applyBottomPadding(isLastItem: Boolean) {
        // The last section gets 40 dp of bottom padding and every other section gets 60 dp.
        val bottom = dpToPxTruncated(if (isLastItem) 40 else 60)
        itemView.setPadding(0, 0, 0, bottom)
    }

    fun bind(data: List<Any>, title: String, isLastItem: Boolean) {
        // 컴포넌트 호출은 2개 이상일 때만 데이터 노출
        if (data.size > 1) {
            itemView.visibility = View.VISIBLE
            // Params are set again on every bind because a recycled holder may still hold the 0x0
            // params from a hidden bind.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            applyBottomPadding(isLastItem)
            binding.titleText.text = title
            (binding.list.adapter as RecommendRankingAdapter).setItems(data.filterIsInstance<RecomBestList>(), title)
        } else {
            itemView.visibility = View.GONE
            // A zero-size layout, together with GONE, keeps the hidden row from taking any space
            // in the parent list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
