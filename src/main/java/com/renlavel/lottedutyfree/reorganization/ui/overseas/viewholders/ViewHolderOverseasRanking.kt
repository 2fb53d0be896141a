/*
 * Shows one ranking display corner as a horizontally scrolling list inside a parent RecyclerView
 * row. The constructor sets up the nested list's adapter, item sizing and spacing once. After
 * that, bindInfo can be called on each rebind. It collapses the row when the corner has no
 * products. Otherwise it restores the row's size, sets the title, takes the subtitle from the
 * first text entry of any item with type code "05", and hands the product list of any item with
 * type code "01" to the nested adapter.
 */
package com.renlavel.lottedutyfree.reorganization.ui.overseas.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OverseasRankingBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.triptalk.ui.place.SpaceItemDecoration
import ranking.ViewHolderOverseasRankingAdapter
import util.ViewUtils

class ViewHolderOverseasRanking(
    parent: ViewGroup,
    private val koreanMenuNm: String
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds.OVERSEAS_RANKING_ITEM, parent, false)
) {

    private val binding = OverseasRankingBinding.bind(itemView)

    private val itemSpacing = ViewUtils.dpToPx(30)
    private val itemWidth = ViewUtils.dpToPx(48)

    init {
        binding.rvRanking.apply {
            adapter = ViewHolderOverseasRankingAdapter(koreanMenuNm)
            // With more than one item, each item takes 60% of the list width
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Called for each child's params. It changes the width in place and always returns
                // true, so the params are kept. For example, a 1000px wide list gives each item
                // 600px, while a single item keeps its own width.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    if (itemCount != 1) {
                        lp?.width = (width * 0.6).toInt()
                    }
                    return true
                }
            }
            // Adds spacing only when no decoration is present yet, so the gaps are never applied
            // twice.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(itemWidth, itemSpacing))
            }
            ViewUtils.disableOverScroll(this)
        }
    }

    fun bindInfo(info: DispConrInfo?) {

        if (info == null) return
        val infoLst = info.dispConrContInfoLst

        if (infoLst.isEmpty() || !info.checkProductDataExist()) {
            itemView.visibility = View.GONE
            // GONE alone can still leave space in the parent list; 0x0 params make the hidden row
            // take none.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            itemView.visibility = View.VISIBLE
        }

        // A recycled holder may still carry the 0x0 params from an earlier empty corner, so full
        // width is set again here.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.apply {

            if (!TextUtils.isEmpty(info.dispConrNm)){
                tvTitle.text = info.dispConrNm
            } else {
                tvTitle.text = ""
            }

            // Hidden by default, so a recycled holder does not keep an old subtitle; it is shown
            // only when a "05" item has a non-empty name.
            tvSubTitle.visibility = View.GONE

            if (!infoLst.isNullOrEmpty()) {

                // Items are not de-duplicated: if several "01" items have products, the last one's
                // list is the one the adapter keeps.
                infoLst.forEach { item ->
                    if ("05" == item.contsTpCd) {
                        val txtInfoLst = item.dispConrContTxtInfoList
                        if (!txtInfoLst.isNullOrEmpty() && txtInfoLst.size > 0) {
                            val txtInfoItem = item.dispConrContTxtInfoList[0]
                            if (!TextUtils.isEmpty(txtInfoItem.contsNm)){
                                tvSubTitle.visibility = View.VISIBLE
                                tvSubTitle.text = txtInfoItem.contsNm
                            }
                        }
                    } else if ("01" == item.contsTpCd) {
                        val prdInfoList = item.dispConrContPrdInfoList
                        if (!prdInfoList.isNullOrEmpty() && prdInfoList.size > 0) {
                            // This cast relies on the adapter type set in init.
                            val adapter = rvRanking.adapter as ViewHolderOverseasRankingAdapter
                            adapter.items = item.dispConrContPrdInfoList!!
                        }
                    }
                }
            }
        }
    }
}
