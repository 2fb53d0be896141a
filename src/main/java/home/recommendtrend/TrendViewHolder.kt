/*
 * Shows a display corner as a looping, swipeable banner carousel and forwards view-state calls to
 * the banner page on screen. bindData hides the section when the info is null or applyEmptyState
 * reports its list empty; otherwise it caps the list at 30, keeps entries passing hasImageCheck,
 * and hands them to a TrendBannerAdapter that repeats multiple items 1000 times. With more than
 * one item, a header counter and a page callback track the current page; the callback is replaced
 * on every bind. The ViewStateController methods reach the current page through the pager's inner
 * RecyclerView.
 */
package home.recommendtrend

import android.view.View
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.PagerSeekBarBinding
import productview.ViewStateController

class TrendViewHolder(private val binding: PagerSeekBarBinding) : SectionViewHolder(binding), ViewStateController {
    //Pager
    private val adapter = TrendBannerAdapter()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0; this keeps it out of nested
     * scrolling and removes the edge glow.
     */
    init {
        try {
            (binding.pager.getChildAt(0) as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun bindData(info: DispConrInfo?) {
        if (this@TrendViewHolder.applyEmptyState(info?.dispConrGrpInfoLst) || info == null) {
            this@TrendViewHolder.hide()
        } else {
            this@TrendViewHolder.show()
            binding.conerTitleContainer.firstText.isVisible = false
            // Replaces the list on info itself, so the filter, the count and the adapter all see
            // at most 30 entries.
            trimItems(info)
            initViewTitleContainer(binding.conerTitleContainer, info.dispConrNm, info.dispConrSubNm, false)

            val items = filterImageItems(info.dispConrGrpInfoLst)
            val count = items.size

            // The holder is rebound for other corners, so the old callback, which captured the old
            // count, is removed before a new one is registered; otherwise callbacks would pile up.
            pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null

            if (count > 1) {
                binding.headerBar.root.isVisible = true
                binding.headerBar.labelFirst.text = 1.toString()
                binding.headerBar.valueText.text = count.toString()
                binding.headerBar.root.setSingleClickListener {
                    Logger.log("ViewHolderHomeRecommendTrend", "동작 없음")
                }
                binding.headerBar.root.applyHoverEffect()

                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                        // 페이지가 완전히 전환되거나 settle 되었을 때 실행
                        if (positionOffset == 0f) {
                            // positionOffset is 0 only when a page sits fully in place, so the
                            // visible page is asked to start loading once scrolling settles, if it
                            // reports itself enabled.
                            val currentHolder = findCurrentHolder()
                            if (currentHolder is ViewStateController && currentHolder.isEnabled()) {
                                currentHolder.setLoading(true)
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Pages repeat the items, so the label folds the page index back into the
                        // item range: with 5 items, page 2503 shows 4.
                        binding.headerBar.labelFirst.text = ((position % count) + 1).toString()
                    }
                }.also { binding.pager.registerOnPageChangeCallback(it) }


            } else {
                binding.headerBar.root.isVisible = false
            }

            adapter.setItems(items)
            binding.pager.adapter = adapter

            // ★ 초기 위치 설정 - items가 여러개일 때만
            if (items.size > 1) {
                // Starts mid-range so the user can swipe either way: with 5 items the adapter has
                // 5000 pages, and page 2500 maps to item 0, label 1.
                binding.pager.setCurrentItem((items.size * 1000) / 2, false)
            }
        }
    }

    private fun findCurrentHolder(): RecyclerView.ViewHolder? {
        val recyclerView = binding.pager[0] as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // One page shows at a time, so the first visible position is the current page; if none is
        // laid out, the lookup yields null and the methods below fall back to doing nothing, 0,
        // false or null.
        val position = layoutManager.findFirstVisibleItemPosition()
        return (binding.pager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
    }

    override fun setLoading(isLoading: Boolean) {
        (findCurrentHolder() as? ViewStateController)?.setLoading(isLoading)
    }

    override fun clear() {
        (findCurrentHolder() as? ViewStateController)?.clear()
    }

    override fun getCount(): Int {
        return (findCurrentHolder() as? ViewStateController)?.getCount() ?: 0
    }

    override fun update() {
        (findCurrentHolder() as? ViewStateController)?.update()
    }

    override fun isEnabled(): Boolean {
        return (findCurrentHolder() as? ViewStateController)?.isEnabled() ?: false
    }

    override fun getLabel(): String? {
        return (findCurrentHolder() as? ViewStateController)?.getLabel()
    }

    private fun filterImageItems(
        list: List<DispConrGrpInfoLstItem>
    ): List<DispConrGrpInfoLstItem> {
        return list.filter { it.hasImageCheck() }
    }


    private fun trimItems(info: DispConrInfo?) {
        // Keeps only the first 30 entries; shorter lists are left untouched.
        if (info != null && info.dispConrGrpInfoLst.size > 30) {
            info.dispConrGrpInfoLst = info.dispConrGrpInfoLst.subList(0, 30)
        }
    }
}
