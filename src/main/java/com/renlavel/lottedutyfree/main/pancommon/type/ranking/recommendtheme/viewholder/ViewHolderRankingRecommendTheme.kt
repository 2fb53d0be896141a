/*
 * Shows a horizontal list of ranking themes from a display-corner payload, with a title and an
 * optional subtitle, and hides itself when the corner has fewer than two entries. init creates a
 * RankingThemeAdapter with an empty list, an empty corner name and the view model's menu title. It
 * then installs a layout manager whose child widths depend on the device class and on the view
 * model's LNB type. bind later fills in the corner name and items and refreshes the adapter.
 * Bottom padding is applied before the visibility check, so a hidden row gets padding too.
 */
package com.renlavel.lottedutyfree.main.pancommon.type.ranking.recommendtheme.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListScreenBinding4
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.home.ranking.RankingThemeAdapter
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import decoration.SpaceItemDecoration2
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class ViewHolderRankingRecommendTheme(
    private val binding: ListScreenBinding4,
    viewModel : PanViewModel2
) : SectionViewHolder(binding) {

    init {
        binding.itemRecyclerView.run {
            adapter = RankingThemeAdapter(
                mutableListOf(),  // 빈 리스트 전달
                "",               // conrNm
                viewModel.menuTitle  // menuTitle
            )
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Child width follows the device and menu. Tablets use 28% of the list width,
                // phones under the RANKING LNB use 54%, and other phones use 70%. For example, a
                // 1080 px phone list in ranking gives int(583.2) = 583 px. lnbType is read on each
                // layout pass, so a change takes effect at the next layout.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // 아이템이 1개가 아닐 때만 기기별 비율 너비, 1개일 때는 기본 너비
                    val isMultipleItems = itemCount != 1
                    if (isMultipleItems) {
                        if(DeviceUtils.isTablet(itemView.context)){
                            lp?.let { it.width = (width * 0.28).toInt() }
                        }else{
                            if(viewModel.lnbType == LnbTypes.RANKING){
                                lp?.let { it.width = (width * 0.54).toInt() }
                            }else{
                                lp?.let { it.width = (width * 0.7).toInt() }
                            }
                        }
                    }
                    return true
                }
            }
            // The guard adds the 15 dp spacing only when the list has no decoration yet.
            if(itemDecorationCount == 0)  addItemDecoration(SpaceItemDecoration2(dpToPxTruncated(15)))
        }
        binding.itemRecyclerView.attachSwipeGuardListener()
    }

    private fun applyBottomPadding(isLastItem: Boolean) {
        val bottom = dpToPxTruncated(if (isLastItem) 40 else 60)
        itemView.setPadding(0, 0, 0, bottom)
    }

    fun bind(dispConrInfo: DispConrInfo, isLastItem: Boolean) {
        val displayCorners = mutableListOf<Any>()

        // 라스트 아이템 여부에 따른 paddingBottom 분기
        applyBottomPadding(isLastItem)

        // A null list or type is replaced with an empty value, so missing data follows the same
        // hidden or no-subtitle path as empty data.
        val ldfRankingList = dispConrInfo.ldfRankingList ?: mutableListOf()
        val ldfRankingType = dispConrInfo.ldfRankingType ?: ""

        // ldfRankingList 데이터가 있고 2개 이상일 때만 노출
        if (ldfRankingList.isNotEmpty() && ldfRankingList.size > 1){
            // 노출 시 초기 레이아웃 설정
            itemView.visibility = View.VISIBLE
            itemView.layoutParams =  RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // 타이틀 정보 설정
            binding.run {
                titleText.text = dispConrInfo.ldfRankingMainTitle
                subtitleText.text = ldfRankingType
                // The subtitle is hidden when the ranking type is empty, including when it was
                // null.
                subtitleText.visibility = if (subtitleText.text.isEmpty()) View.GONE else View.VISIBLE

                // RankingThemeAdapter 설정
                (itemRecyclerView.adapter as? RankingThemeAdapter)?.let { adapter ->
                    adapter.setConrNm(dispConrInfo.dispConrNm ?: "")
                    adapter.setItems(ldfRankingList)
                    // After the new items are handed over, the adapter redraws every item in full.
                    adapter.notifyDataSetChanged()
                }
            }
        }else {
            // 아이템 비노출 시 RecyclerView의 layoutParams 설정
            itemView.visibility = View.GONE
            // A zero-size layout, together with GONE, stops the collapsed row from leaving a gap.
            itemView.layoutParams =  RecyclerView.LayoutParams(0, 0)
        }

    }
}
