/*
 * Hosts the home rolling banner pager. bindView installs a fresh RollingBannerAdapter, centres the
 * pager in its virtual range and wires a page indicator. A coroutine in the owner's lifecycleScope
 * advances one page every two seconds. Auto-scroll starts when the item view is attached, stops
 * when the view is touched or detached, and resumes when the finger lifts. The bound list is kept
 * in items so the touch listener, indicator callback and attach hook can all derive the same size
 * times 1000 page count as the adapter.
 */
package homebanner

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.HomeRollingBannerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RollingBannerViewHolder(
    private val binding: HomeRollingBannerBinding,
    private val lifecycleOwner: LifecycleOwner
) : SectionViewHolder(binding) {

    /**
     * Only one auto-scroll coroutine runs at a time, because each start cancels the previous one.
     */
    private var autoScrollJob: Job? = null
    private var adapter: RollingBannerAdapter? = null
    /**
     * Starts empty, so an attach before bindView launches nothing. bindView replaces it with the
     * bound list.
     */
    private var items: List<DispConrContImgInfoItem>? = ArrayList()
    /**
     * Kept so that a rebind can unregister the earlier callback instead of stacking another.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        try {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Here that
            // child is stopped from taking part in nested scrolling and loses its edge overscroll
            // effect.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelAutoScroll() {
        autoScrollJob?.cancel()
    }

    private fun setupTouchListener(){
        // Every branch returns false, so the event is not consumed and the pager still scrolls
        // normally. The listener only pauses and resumes the timer, and it is replaced on each
        // bind.
        binding.viewPager.getChildAt(0).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 손이 닿으면 무조건 타이머 폭파
                    Logger.debug("setupTouchListener", "cancelAutoScroll()")
                    cancelAutoScroll()
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    Logger.debug("setupTouchListener", "cancelAutoScroll()")
                    cancelAutoScroll()
                    false
                }
                MotionEvent.ACTION_SCROLL -> {
                    Logger.debug("setupTouchListener", "cancelAutoScroll()")
                    cancelAutoScroll()
                    false
                }
                // Restarts with the same size times 1000 count the adapter reports. A single
                // banner never restarts.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 손을 떼면 다시 타이머 시작
                    if (items != null) {
                        Logger.debug("setupTouchListener", "startAutoScroll()")
                        items?.let { item ->
                            val itemSize = item.size
                            if (itemSize > 1) {
                                startAutoScroll(itemSize * 1000)
                            }
                        }
                    }
                    false
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * pageCount must equal the adapter's item count so the modulo wraps at the real end of the
     * range.
     */
    private fun startAutoScroll(pageCount: Int) {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleOwner.lifecycleScope.launch {
            delay(2000)
            // With 3 banners pageCount is 3000, so page 1500 moves to 1501 and page 2999 wraps to
            // 0.
            val next = (binding.viewPager.currentItem + 1) % pageCount
            binding.viewPager.setCurrentItem(next, true)
            // Each cycle launches the next one rather than looping, so cancelling autoScrollJob
            // stops the chain. lifecycleScope also ends it when the owner is destroyed.
            startAutoScroll(pageCount) // 재귀
        }
    }

    fun bindView(bannerList: List<DispConrContImgInfoItem>?, koreanMenuNm: String) {
        Logger.debug("ViewHolderRollingBanner", "!!!!!!! bindView !!!!!!!")
        // A null list leaves the previous adapter, listener and timer as they were.
        if (bannerList == null) return

        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        bannerList.forEach {
            Logger.debug("ViewHolderRollingBanner", "url : ${it.getImgUrl(dispImgBaseUrl!!)}")
        }

        // A new adapter is made on every bind, so no rows from an earlier list are reused.
        adapter = RollingBannerAdapter(koreanMenuNm)
        adapter?.setItems(bannerList.toList())
        items = bannerList
        binding.viewPager.adapter = adapter

        // Drops any callback from an earlier bind before a new one may be registered.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null

        // 롤링배너
        if (bannerList.size > 1) {
            // Starts at the middle of the virtual range so swiping back works as far as swiping
            // forward. size*1000/2 is always a multiple of size, e.g. 3 banners start at page
            // 1500, which is banner 0.
            binding.viewPager.setCurrentItem((bannerList.size * 1000) / 2, false)
            binding.pageIndicatorView.visibility = View.VISIBLE
            binding.pageIndicatorView.setCount(bannerList.size)

            // 스크롤 상태가 바뀔 때 호출되는 콜백
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {
                        if (items != null && !items!!.isEmpty()) {
                            // Only settled pages update the indicator, mapped back to a real
                            // index, e.g. page 1502 with 3 banners selects dot 2.
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                // 스크롤이 완료(멈춤) 상태일 때만 작동
                                binding.pageIndicatorView.setSelection(binding.viewPager.currentItem % items!!.size)
                            }
                        }
                    }
                }.also { pageChangeCallback = it })
        }
        // Installed even for a single banner, where it only cancels a timer that is not running.
        setupTouchListener()
    }

    /**
     * Uses the list from the latest bind and starts the timer only when there is more than one
     * banner.
     */
    fun onItemViewAttached() {
        Logger.debug("ViewHolderRollingBanner", "Item view attached")
        items?.let {
            if (it.size > 1) {
                startAutoScroll(it.size * 1000)
            }
        }
    }

    /**
     * Stops paging while the row is off screen. The next attach waits a fresh two seconds before
     * moving.
     */
    fun onItemViewDetached() {
        Logger.debug("ViewHolderRollingBanner", "Item view detached")
        cancelAutoScroll()
    }
}
