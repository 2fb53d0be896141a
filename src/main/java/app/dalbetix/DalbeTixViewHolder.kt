/*
 * Hosts a ViewPager2 whose looping pages come from its own DalbeTixAdapter. bind loads the list,
 * re-registers the page callback and starts in the middle of the repeated range. When a page
 * settles it is set loading. After a post, the new page gets an "onPageSelected" payload and the
 * other pages' banner text is hidden. Each ViewStateController method forwards to the page first
 * visible in the pager's inner RecyclerView.
 */
package app.dalbetix

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.SectionViewHolder
import app.indicator.ViewPagerSeekBarSync
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import app.binding.PagerBinding3
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import productview.ViewStateController

class DalbeTixViewHolder(
    private val binding: PagerBinding3,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding), ViewStateController {

    private val adapter = DalbeTixAdapter(panViewModel)
    private lateinit var pageCallback: ViewPager2.OnPageChangeCallback

    /**
     * ViewPager2's first child is its inner RecyclerView. A child of another type is skipped.
     */
    init {
        initPageCallback()
        try {
            (binding.pager.getChildAt(0) as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPageCallback() {
        pageCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A zero offset means the pager has come to rest, so the visible page starts
                // loading if it is enabled.
                if (positionOffset == 0f) {
                    val holder = findCurrentHolder() as? ViewStateController
                    if (holder != null && holder.isEnabled()) {
                        holder.setLoading(true)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Passes the raw position, which matches the adapter's holder keys.
                binding.pager?.post {
                    notifyPageSelectedDelayed(position)
                }
            }
        }
    }

    private fun notifyPageSelectedDelayed(position: Int) {
        adapter.notifyItemChanged(
            position,
            "onPageSelected"
        )
        adapter.hideBannerTextExcept(position)
    }

    fun bind(data: DispConrInfo?) {
        data ?: return

        val list = data.dispConrGrpInfoLst
        panViewModel.setBannerIndex(0)
        // Unregistering first keeps a rebind from adding the callback twice.
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
        binding.pager.registerOnPageChangeCallback(pageCallback)

        adapter.setItems(list)
        binding.pager.adapter = adapter

        if (list.size > 1) {
            // Always size*500, a multiple of size, so it lands on list index 0. With 3 items it is
            // 1500, the middle of 3000 pages.
            binding.pager.setCurrentItem(
                list.size * 1000 / 2,
                false
            )//1000 바퀴
            binding.group.visibility = View.VISIBLE

            // The seek bar is synced with the real list size, not the repeated count.
            ViewPagerSeekBarSync(
                binding.pager,
                binding.seekBar
            ).configure(itemView.context, list.size)

        } else {
            binding.group.visibility = View.GONE
        }
    }

    override fun setLoading(loading: Boolean) {
        (findCurrentHolder() as? ViewStateController)?.setLoading(loading)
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

    /**
     * Mid-swipe, the first visible page can be the one being left. With no pages the position is
     * -1 and the result is null, so the forwarding methods fall back to 0, false or null.
     */
    private fun findCurrentHolder(): RecyclerView.ViewHolder? {
        val recyclerView = binding.pager[0] as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        return (binding.pager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
    }
}
