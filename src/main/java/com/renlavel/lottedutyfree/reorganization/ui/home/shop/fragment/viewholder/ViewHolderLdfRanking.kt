/*
 * Renders a horizontal ranking strip inside a parent list row. The view model type and its
 * lnbTypes decide the data source, the visibility, the card width and the side padding. The
 * constructor wires the inner list once with an adapter, a layout manager that resizes each card
 * to a share of the list width, and one spacing decoration. bind() then picks the item list and
 * type label, shows or collapses the row, applies padding and pushes the items into the
 * LdfRankingAdapter. Only a PanViewModel can yield visible content; for any other BaseViewModel
 * the when block sets nothing and bind collapses the row.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.LdfRankingBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.reorganization.common.RankingItemDecoration
import com.renlavel.lottedutyfree.reorganization.common.data.LnbTypes
import com.renlavel.lottedutyfree.reorganization2.presentation.viewmodel.PanViewModel
import com.renlavel.lottedutyfree.util.isTablet
import corner.LdfRankingAdapter
import util.dpToPx
import util.setupRecyclerView

class ViewHolderLdfRanking(parent: ViewGroup, viewModel: BaseViewModel) :
        RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.ldf_ranking, parent, false)
        ) {

    /**
     * Side padding in pixels, used by applyPadding only when the view model is not a PanViewModel.
     */
    private val defaultPadding = dpToPx(20)
    /**
     * The RANKING tab uses 15dp as is; every other case passes it doubled (30dp) to
     * HorizontalDecoration.
     */
    private val itemSpacing = dpToPx(15)
    private val binding = LdfRankingBinding.bind(itemView)

    init {
        with(binding.rankingRv) {
            adapter = LdfRankingAdapter(mutableListOf(), viewModel)
            // RecyclerView consults checkLayoutParams for the children it binds, so setting
            // lp.width here sizes each card before it is measured; returning true accepts the
            // modified params as they are.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // A lone item keeps the width from its own layout. Otherwise, for a 1000px
                    // list: tablet 280px, RANKING tab 540px, other phones 700px. getWidth() is the
                    // RecyclerView width including its padding.
                    if (itemCount != 1 && viewModel is PanViewModel) {
                        when {
                            itemView.context.isTablet() -> lp?.width = (getWidth() * 0.28).toInt()  //tablet
                            viewModel.lnbTypes == LnbTypes.RANKING -> lp?.width = (getWidth() * 0.54).toInt()
                            else -> lp?.width = (getWidth() * 0.7).toInt()  //phone
                        }
                    }
                    return true
                }
            }
            // Adds a decoration only when none is attached, so spacing is never applied twice.
            if (itemDecorationCount == 0) {
                if (viewModel is PanViewModel && viewModel.lnbTypes == LnbTypes.RANKING) {
                    addItemDecoration(RankingItemDecoration(itemSpacing))
                } else {
                    addItemDecoration(HorizontalDecoration(itemSpacing * 2))
                }
            }
            setupRecyclerView()
        }
    }

    /**
     * Sets the inner list's left and right padding. On phones it is 15% of the display width, on
     * tablets 8%, and 20dp for non-Pan models. For example, a 1080px phone gets 162px and a 1600px
     * tablet gets 128px.
     */
    private fun applyPadding(vm: BaseViewModel) {
        val padding =
                if (vm is PanViewModel) {
                    // This return leaves applyPadding entirely, so setPadding is skipped and
                    // rankingRv keeps whatever padding it already had.
                    if (vm.lnbTypes == LnbTypes.RANKING) return
                    with(DisplayMetrics()) {
                        (itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                                this
                        )
                        (widthPixels * 0.15).let {
                            // The 15% value computed above is ignored on tablets.
                            if (itemView.context.isTablet()) {
                                (widthPixels * 0.08).toInt()
                            } else {
                                it.toInt()
                            }
                        }
                    }
                } else {
                    defaultPadding
                }
        this.binding.rankingRv.setPadding(padding, 0, padding, 0)
    }

    private fun setBottomPadding(compact: Boolean) {
        // Bottom padding is on the row itself: 40dp when compact, 60dp otherwise.
        this.itemView.setPadding(0, 0, 0, dpToPx(if (compact) 40 else 60))
    }

    fun bind(
            dispConrInfo: DispConrInfo,
            viewModel: BaseViewModel,
            compact: Boolean = false
    ) {

        var items: MutableList<DispConrContPrdInfoItem> = mutableListOf()
        var isVisible = false
        var type = ""
        // Runs before the visibility decision, so even a collapsed row gets its bottom padding
        // set.
        setBottomPadding(compact)

        when (viewModel) {
            is PanViewModel -> {
                // Outside the RANKING tab, both the items and the type label come from the first
                // group only. A missing or empty group list gives no items and leaves type as "".
                if (viewModel.lnbTypes != LnbTypes.RANKING) {
                    items =
                            dispConrInfo.dispConrGrpInfoLst?.getOrNull(0)?.ldfRankingList
                                    ?: mutableListOf()
                    dispConrInfo.dispConrGrpInfoLst?.getOrNull(0)?.let { type = it.ldfRankingType }
                    isVisible = items.isNotEmpty()
                } else {
                    items =
                            dispConrInfo.ldfRankingList ?: mutableListOf()
                    type =
                            dispConrInfo.ldfRankingType
                    // The RANKING tab needs at least two items; a single-item ranking hides the
                    // row.
                    isVisible = items.isNotEmpty() && items.size > 1
                }
            }
        }
        if (isVisible) {
            itemView.visibility = View.VISIBLE
            // Restores full-width, wrap-height params, because a recycled holder may still carry
            // the 0x0 params set by the hidden branch.
            itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            applyPadding(viewModel)
            binding.rankingTitle.text = dispConrInfo.ldfRankingMainTitle
            binding.rankingType.text = type
            // An empty type label is removed from the layout instead of leaving a blank gap.
            binding.rankingType.visibility = if (binding.rankingType.text.isNotEmpty()) View.VISIBLE else View.GONE
            // set data for views
            (binding.rankingRv.adapter as? LdfRankingAdapter)?.apply {
                setTitle(dispConrInfo.dispConrNm)
                setItems(items)
                // Rebinds every card, since setItems gives no finer change information.
                notifyDataSetChanged()
            }
        } else {
            itemView.visibility = View.GONE
            // Zero size together with GONE keeps the hidden row from taking any space in the
            // parent list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
