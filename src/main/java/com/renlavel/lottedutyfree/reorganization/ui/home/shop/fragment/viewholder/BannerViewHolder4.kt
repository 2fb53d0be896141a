/*
 * Shows a paged image banner inside a list row. The init block installs an ImageBannerAdapter, a
 * PagerSnapHelper and bottom spacing once per holder. Each bind then replaces the adapter's items
 * with the corner's image list, which relies on that adapter already being set.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.core.base.util.dpToPx
import com.renlavel.lottedutyfree.core.base.util.setRecyclerSpacing
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo

class BannerViewHolder4(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_banner, parent, false)
    ) {

    private val recyclerView: RecyclerView = itemView.findViewById(ViewIds.bannerRv)

    init {
        recyclerView.adapter = ImageBannerAdapter()
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes each scroll or fling settle with one banner item snapped into
        // place instead of stopping between items.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.setRecyclerSpacing(bottom = 34.dpToPx)
    }

    fun bind(dispConrInfo: DispConrInfo) {
        val listData = dispConrInfo.conrContImgList()
        (recyclerView.adapter as? ImageBannerAdapter)?.items = listData
    }

}
