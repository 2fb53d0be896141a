/*
 * Shows one section row as a titled, horizontally scrolling list of recommended products. The
 * constructor gives the list an empty ProductAdapter and a layout manager that sizes items from
 * the list width. It also adds a decoration with item spacing and screen-based side margins, plus
 * a swipe guard. bindRecommendProducts then sets the title and swaps in the product list of the
 * first content entry.
 */
package com.renlavel.lottedutyfree.main.pancommon.type.shop.recommendproduct.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.binding.ListPanelBinding3
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import recommend.ProductAdapter

class ViewHolderShopRecommendProduct(
    private val binding: ListPanelBinding3,
    viewModel: PanViewModel
) : SectionViewHolder(binding) {

    private val itemSpacing = dpToPxTruncated(30)

    init {
        val rcv = binding.itemRecyclerView

        rcv.adapter = ProductAdapter(viewModel, mutableListOf())

        val layoutManager = object : LinearLayoutManager(rcv.context, LinearLayoutManager.HORIZONTAL, false) {
            // A single item keeps its own width; otherwise width is a fraction of the list width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Unlike the ranking row, a single item keeps its own width on tablets too. With
                // more items, a 1000 px list gives 280 px items on a tablet and 700 px on a phone.
                if (itemCount != 1) {
                    if (DeviceUtils.isTablet(itemView.context)) {
                        lp?.width = (width * 0.28).toInt()
                    } else {
                        lp?.width = (width * 0.70).toInt()
                    }
                }

                return true
            }
        }

        rcv.layoutManager = layoutManager

        if (rcv.itemDecorationCount == 0) {
            // Side margins are measured once, when the holder is built, and go to both edges
            // through the decoration rather than through padding.
            val sideMargin = getSideMargin()
            rcv.addItemDecoration(
                HorizontalDecoration(itemSpacing, sideMargin, sideMargin)
            )
        }

        rcv.attachSwipeGuardListener()
    }

    private fun getSideMargin(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // A 2000 px wide tablet gets 160 px margins (8%); a 1080 px phone gets 162 px (15%).
        return if (DeviceUtils.isTablet(itemView.context)) {
            ((0.08) * displayMetrics.widthPixels).toInt()
        } else {
            ((0.15) * displayMetrics.widthPixels).toInt()
        }
    }

    fun bindRecommendProducts(item: DispConrInfo) {
        binding.titleText.text = item.recommendedProductsTitle

        // Only the first content entry's products are used. No entry, or a null product list,
        // gives an empty list.
        val dpProductList: List<DispConrContPrdInfoItem>
                = item.dispConrContInfoLst.getOrNull(0)?.dispConrContPrdInfoList ?: mutableListOf()

        val adapter = (binding.itemRecyclerView.adapter as? ProductAdapter)
        adapter?.let {
            // An empty list is still shown: the row and its title stay visible with no items.
            it.items = dpProductList
            it.notifyDataSetChanged()
        }
    }
}
