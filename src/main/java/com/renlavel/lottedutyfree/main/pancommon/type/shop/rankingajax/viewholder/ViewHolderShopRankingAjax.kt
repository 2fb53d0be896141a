/*
 * Shows one section row as a horizontally scrolling ranking list with a title and subtitle. The
 * constructor gives the list an empty RankingAdapter, a layout manager that sizes each item from
 * the list width, a spacing decoration and a swipe guard. bindRankingData takes one of two paths.
 * If the item is flagged as needing a request, it only asks the view model for the ranking list.
 * Otherwise it fills the title, subtitle and adapter from the item's first group. An empty list
 * collapses the whole row to zero size.
 */
package com.renlavel.lottedutyfree.main.pancommon.type.shop.rankingajax.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.binding.ListHeaderBinding
import com.renlavel.lottedutyfree.common.data.LdfRankingPostApiBody
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.ranking.list.RankingAdapter

class ViewHolderShopRankingAjax(
    private val binding: ListHeaderBinding,
    viewModel: PanViewModel
) : SectionViewHolder(binding) {

    private val itemSpacing = dpToPxTruncated(30)

    init {
        val rcv = binding.recyclerView

        rcv.adapter = RankingAdapter(mutableListOf(), viewModel)

        val layoutManager = object : LinearLayoutManager(rcv.context, LinearLayoutManager.HORIZONTAL, false) {
            // Item width is a fraction of the list width; a single item on a phone keeps its own width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                if (DeviceUtils.isTablet(itemView.context)) {
                    // On a tablet every item is 28% of the list width whatever the item count, so
                    // a 1000 px list gives 280 px items. On a phone it is 70% (700 px) unless
                    // there is exactly one item.
                    lp?.width = (width * 0.28).toInt()
                } else if (itemCount != 1) {
                    lp?.width = (width * 0.70).toInt()
                }
                // The width is written into the params in place, and returning true makes the
                // layout manager accept those edited params as they are.
                return true
            }
        }

        rcv.layoutManager = layoutManager

        // The decoration is added only when the list has none, so item spacing is never stacked
        // twice.
        if (rcv.itemDecorationCount == 0) {
            rcv.addItemDecoration(HorizontalDecoration(itemSpacing))
        }

        rcv.attachSwipeGuardListener()
    }

    private fun setItemVisible(isVisible: Boolean) {
        itemView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Setting GONE alone would keep the old params, so hiding also swaps in 0 by 0 params.
        // Showing restores full width and content height.
        itemView.layoutParams = RecyclerView.LayoutParams(
            if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0,
            if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        )
    }

    private fun applyHorizontalPadding() {
        val displayMetrics = DisplayMetrics()
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels.toDouble()
        // Padding is 15% of the screen width on each side for phones and 8% for tablets. A 1080 px
        // phone gets 162 px per side.
        var padding = (0.15 * screenWidth).toInt()

        if (DeviceUtils.isTablet(itemView.context)) {
            padding = (0.08 * screenWidth).toInt()
        }

        val rcv = binding.recyclerView
        rcv.setPadding(padding, 0, padding, 0)
    }

    fun bindRankingData(
        sectionId: Int,
        viewModel: PanViewModel,
        item: DispConrInfo
    ) {
        applyHorizontalPadding()

        if (item.isNeedRequestAjax) {
            // A corner flagged for a request must carry srchDispShopNo; if it is null, the `!!`
            // throws here.
            val searchShopNo = item.srchDispShopNo!!
            // This branch leaves the title, visibility and adapter untouched. It only hands the
            // shop number, the item and the section id to the view model.
            viewModel.requestRankingList(
                LdfRankingPostApiBody(searchShopNo),
                item,
                sectionId
            )
        } else {
            binding.titleText.text = item.ldfRankingMainTitle.htmlToSpannedDefault()

            // Only the first group's ranking list is shown. A missing group list, an empty group
            // list or a null ranking list all fall back to an empty list.
            val ldfRankingList: List<DispConrContPrdInfoItem>
                = item.dispConrGrpInfoLst?.getOrNull(0)?.ldfRankingList ?: mutableListOf()

            if (ldfRankingList.isEmpty()) {
                setItemVisible(false)
            } else {
                setItemVisible(true)

                // The subtitle is the first ranked entry's shop name, and it is hidden whenever
                // that name is empty.
                binding.subtitleText.text = ldfRankingList[0].dispShopNm
                binding.subtitleText.isVisible = binding.subtitleText.text.isNotEmpty()

                (binding.recyclerView.adapter as? RankingAdapter)?.let { adapter ->
                    adapter.list = ldfRankingList
                    // The adapter's whole list is replaced, so it is refreshed in full rather than
                    // item by item.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
