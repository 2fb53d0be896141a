/*
 * Shows a horizontal strip of recommended products under a title. init wires the adapter, a layout
 * manager that resizes each card to a share of the list width, and a single spacing decoration.
 * bind reapplies side padding, sets the title and hands the adapter the products of the first
 * content entry. No branch here ever hides the row: an empty source just gives the adapter an
 * empty list.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.RecommendedProductsBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import app.lnb.BaseViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.util.isTablet
import corner.RecommendedProductsAdapter
import util.dpToPx
import util.setupRecyclerView

class ViewHolderRecommendedProducts(parent: ViewGroup, vm: BaseViewModel) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.recommended_products, parent, false)
    ) {

    /**
     * 30dp gap between cards.
     */
    private val itemSpacing = dpToPx(30)
    private val binding = RecommendedProductsBinding.bind(itemView)

    init {
        with(binding.hotItemRv) {
            adapter = RecommendedProductsAdapter(mutableListOf(), vm)
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // A single item keeps its layout width. Otherwise cards take 28% of the list
                    // width on tablets and 70% on phones, so a 900px phone list gets 630px cards.
                    if (itemCount != 1) {
                        when {
                            itemView.context.isTablet() -> lp?.width =
                                (getWidth() * 0.28).toInt()  //tablet
                            else -> lp?.width = (getWidth() * 0.7).toInt()  //phone
                        }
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
     * Padding is 15% of the display width per side on phones and 8% on tablets. A 1080px phone
     * gets 162px.
     */
    private fun applyPadding() {
        val padding = with(DisplayMetrics()) {
            (itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(this)
            (widthPixels * 0.15).let {
                if (itemView.context.isTablet()) {
                    (widthPixels * 0.08).toInt()
                } else {
                    it.toInt()
                }
            }
        }
        this.binding.hotItemRv.setPadding(padding, 0, padding, 0)
    }

    fun bind(dispConrInfo: DispConrInfo) {
        applyPadding()
        binding.hotItemTitle.text = dispConrInfo.recommendedProductsTitle
        // getOrNull turns an empty content list into an empty item list instead of throwing.
        val items = dispConrInfo.dispConrContInfoLst.getOrNull(0)?.dispConrContPrdInfoList
            ?: mutableListOf()
        (binding.hotItemRv.adapter as? RecommendedProductsAdapter)?.apply {
            setItems(items)
            notifyDataSetChanged()
        }
    }
}
