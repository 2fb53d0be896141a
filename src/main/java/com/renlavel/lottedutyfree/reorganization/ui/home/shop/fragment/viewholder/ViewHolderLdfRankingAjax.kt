/*
 * Shows the same ranking layout, but its content may first have to be fetched. When the corner is
 * flagged for a request, bind asks a PanViewModel to load it and renders nothing new. Otherwise it
 * fills the title, type label and cards from the first group. Side padding is reapplied on every
 * bind. Unlike the non-Ajax holder, tablets always use the 28% card width, even for a single item.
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
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.reorganization2.presentation.viewmodel.PanViewModel
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.util.isTablet
import corner.DispShopRequest
import corner.LdfRankingAdapter
import util.dpToPx
import util.setupRecyclerView

class ViewHolderLdfRankingAjax(parent: ViewGroup, vm: BaseViewModel) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.ldf_ranking, parent, false)
    ) {

    /**
     * 30dp gap between cards, passed to HorizontalDecoration unchanged.
     */
    private val itemSpacing = dpToPx(30)
    private val binding = LdfRankingBinding.bind(itemView)

    init {
        with(binding.rankingRv) {
            adapter = LdfRankingAdapter(mutableListOf(), vm)
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // The tablet check comes first, so tablets resize even a lone item. On phones
                    // a single item keeps its layout width, while larger lists use 70% (700px of a
                    // 1000px list).
                    when {
                        itemView.context.isTablet() -> lp?.width = (getWidth() * 0.28).toInt()  //tablet
                        itemCount != 1 -> lp?.width = (getWidth() * 0.7).toInt()  //phone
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

    /**
     * Changes visibility and layout params together, so a hidden row collapses to 0x0 and a shown
     * row gets full width and wrap height again.
     */
    private fun setContentVisible(visible: Boolean) {
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
        itemView.layoutParams = RecyclerView.LayoutParams(if (visible) RecyclerView.LayoutParams.MATCH_PARENT else 0, if (visible) RecyclerView.LayoutParams.WRAP_CONTENT else 0)
    }

    private fun applyPadding() {
        // On phones the padding is 15% of the display width per side, on tablets 8%. A 1080px
        // phone gets 162px.
        val padding = with(DisplayMetrics()) {
            (itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                this
            )
            (widthPixels * 0.15).let {
                if (itemView.context.isTablet()) {
                    (widthPixels * 0.08).toInt()
                } else {
                    it.toInt()
                }
            }
        }
        this.binding.rankingRv.setPadding(padding, 0, padding, 0)
    }

    fun bind(
        dispConrInfo: DispConrInfo,
        vm: BaseViewModel,
        position: Int
    ) {
        // Runs before the branch, so the padding is set even while a request is pending.
        applyPadding()
        // On the request path this bind changes no title, visibility or items. The holder shows
        // whatever it last displayed, and the request is made only when vm is a PanViewModel, with
        // the corner and adapter position.
        if (dispConrInfo.isNeedRequestAjax) {
            // srchDispShopNo must be non-null whenever isNeedRequestAjax is true; the !! throws a
            // NullPointerException otherwise.
            val request = DispShopRequest(dispConrInfo.srchDispShopNo!!)
            if (vm is PanViewModel) {
                vm.requestDispShop(request, dispConrInfo, position)
            }
        } else {
            // The title is set before the emptiness check, so it is updated even when the row is
            // then hidden.
            binding.rankingTitle.text = StringUtils.toDisplayText(dispConrInfo.ldfRankingMainTitle)
            val items = dispConrInfo.dispConrGrpInfoLst?.getOrNull(0)?.ldfRankingList ?: mutableListOf()
            if (items.isEmpty()) {
                setContentVisible(false)
            } else {
                setContentVisible(true)
                // The type label comes from the first item's dispShopNm and is hidden when that
                // text is empty.
                binding.rankingType.text = items[0].dispShopNm
                binding.rankingType.visibility = if (binding.rankingType.text.isNotEmpty()) View.VISIBLE else View.GONE
                // set data for views
                (binding.rankingRv.adapter as? LdfRankingAdapter)?.apply {
                    setItems(items)
                    notifyDataSetChanged()
                }
            }
        }
    }


}
