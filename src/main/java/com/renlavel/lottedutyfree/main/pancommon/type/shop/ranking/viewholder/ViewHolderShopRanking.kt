/*
 * Shows ranking products in a horizontal list, taking the list and subtitle type from the first
 * group of the display corner. Unlike the two-item rule elsewhere, this row shows as soon as there
 * is a single product. init sets up a DispCornerProductAdapter with an empty list and a
 * device-aware horizontal layout manager. It also adds a decoration whose 20 dp item gap is fixed
 * and whose side margins are scaled from the screen width. bind sets visibility and titles, then
 * replaces the adapter's corner name and items.
 */
package com.renlavel.lottedutyfree.main.pancommon.type.shop.ranking.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitledListBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import lorvorio.DispCornerProductAdapter
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class ViewHolderShopRanking(
    private val binding: TitledListBinding,
    viewModel: PanViewModel2,
) : SectionViewHolder(binding) {
    /**
     * The 20 dp item gap is converted to pixels once, when the holder is built, and is reused by
     * the decoration.
     */
    private val itemSpacing = dpToPxTruncated(20)

    /**
     * RecyclerView 의 단일 아이템 레이아웃 파라미터를 강제 조정하는 LayoutManager.
     *
     * 기본 LinearLayoutManager.checkLayoutParams 를 오버라이드:
     *  - 데이터가 1개
     *      - 그대로 둔다
     *  - 기기별 width 비율 설정
     *
     */
    init {
        binding.list.run {
            adapter = DispCornerProductAdapter(viewModel, mutableListOf())  // 빈 리스트 전달
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // When the item count is not 1, tablets make each card 28% of the list width and
                // phones make it 70%. For example, a 1080 px phone list gives 756 px cards, and a
                // single card keeps the width from its own layout.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // 아이템이 1개가 아닐 때만 기기별 비율 너비, 1개일 때는 기본 너비
                    val isMultipleItems = itemCount != 1
                    if (isMultipleItems) {
                        if(DeviceUtils.isTablet(itemView.context)){
                            lp?.let { it.width = (width * 0.28).toInt() }
                        }else{
                            lp?.let { it.width = (width * 0.7).toInt() }
                        }
                    }
                    return true
                }
            }
            // ItemDecoration 중복 방지를 위한 체크
            if (itemDecorationCount == 0) {
                // Both side margins come from computeSideSpacing, so they are equal and based on
                // the screen width, not the list's width.
                addItemDecoration(HorizontalDecoration(
                    itemSpacing,
                    computeSideSpacing(),
                    computeSideSpacing()
                ))
            }
        }
       binding.list.attachSwipeGuardListener()
    }

    /** 화면 너비(px) 기준으로 좌우 여백 계산 */
    private fun computeSideSpacing(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Metrics come from the window's default display, so the value is the full screen width
        // whatever the list's parent size is.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val deviceWidthPx = displayMetrics.widthPixels.toDouble()
        // For example, a 1080 px phone gives 162 px per side (15%), and a 1600 px tablet gives 128
        // px (8%).
        return if (DeviceUtils.isTablet(itemView.context)) {
            (deviceWidthPx * 0.08).toInt()      // 태블릿일 때 spacing
        } else {
            (deviceWidthPx * 0.15).toInt()      // 모바일일 때 spacing
        }
    }
    fun bind(dispConrInfo: DispConrInfo, viewModel: LnbViewModel, isLastItem: Boolean = false) {
        val displayCorners = mutableListOf<Any>()
        // ldfRankingList 는 dispConrGrpInfoLst 의 첫 번째 항목에서 가져온다
        val ldfRankingList = dispConrInfo.dispConrGrpInfoLst?.getOrNull(0)?.ldfRankingList ?: mutableListOf()
        // If the first group is missing, or it has no type, the subtitle text becomes empty.
        val ldfRankingType = dispConrInfo.dispConrGrpInfoLst?.getOrNull(0)?.ldfRankingType ?: ""

        // A single product is enough to show this row.
        if (ldfRankingList.isNotEmpty() ){
            // 노출 시 초기 레이아웃 설정
            itemView.visibility = View.VISIBLE
            itemView.layoutParams =  RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
            // 타이틀 정보 설정
            binding.run {
                titleText.text = dispConrInfo.ldfRankingMainTitle
                subtitleText.text = ldfRankingType
                // The subtitle is visible only when the ranking type text is not empty.
                subtitleText.isVisible = subtitleText.text.isNotEmpty()

                // DispCornerProductAdapter 설정
                (list.adapter as? DispCornerProductAdapter)?.let { adapter ->
                    adapter.setConrName(dispConrInfo.dispConrNm ?: "")
                    adapter.setItems(ldfRankingList)
                    // After the items are swapped, the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }else {
            // 아이템 비노출 시 RecyclerView의 layoutParams 설정
            itemView.visibility = View.GONE
            // A zero-size layout, together with GONE, keeps an empty corner from taking space.
            itemView.layoutParams =  RecyclerView.LayoutParams(0, 0)
        }
    }
}
