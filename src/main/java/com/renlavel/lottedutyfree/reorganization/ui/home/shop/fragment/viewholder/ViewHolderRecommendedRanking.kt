/*
 * Shows a titled horizontal ranking strip, visible only when there are at least two items. The
 * menu name given to the constructor is passed once to the adapter. bind takes the items and title
 * directly from the caller rather than from a corner object. Cards are sized to a fixed share of
 * the list width.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.RecommendedRankingBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import corner.RecommendedRankingAdapter
import util.dpToPx
import util.setupRecyclerView

class ViewHolderRecommendedRanking(parent: ViewGroup, private val koreanMenuNm: String) :
        RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.recommended_ranking, parent, false)
        ) {

    private val binding = RecommendedRankingBinding.bind(itemView)

    /**
     * 20dp gap between cards.
     */
    private val itemSpacing = dpToPx(20)

    init {
        with(binding.rankingRv) {
            adapter = RecommendedRankingAdapter(koreanMenuNm)
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // Any count other than one, zero included, sets the width to 60% of the list,
                    // for example 600px of 1000px.
                    if (itemCount != 1 && lp != null) {
                        lp.width = (getWidth() * 0.6).toInt()
                    }
                    return true
                }
            }
            if (itemDecorationCount == 0) {
                addItemDecoration(HorizontalDecoration(itemSpacing))
            }
            setupRecyclerView()
        }
    }

    private fun setBottomPadding(compact: Boolean) {
        itemView.setPadding(0, 0, 0, dpToPx(if (compact) 40 else 60))
    }

    fun bind(data: List<DispConrContPrdInfoItem>, title: String, compact: Boolean) {
        // Zero or one item hides the row; two or more show it.
        if (data.size > 1) {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Bottom padding is set only on the visible path: 40dp when compact, 60dp otherwise.
            setBottomPadding(compact)
            binding.rankingTitle.text = title
            (binding.rankingRv.adapter as RecommendedRankingAdapter).setItems(data, title)
        } else {
            itemView.visibility = View.GONE
            // Zero size plus GONE keeps the hidden row from taking space in the parent list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
