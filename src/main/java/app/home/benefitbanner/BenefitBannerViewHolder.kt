/*
 * Hosts the benefit banner carousel: bindView builds a fresh BenefitBannerAdapter, centres a
 * multi-banner pager in its looped range, syncs the page indicator and installs a touch listener.
 * Auto-scroll is a coroutine in the lifecycle owner's scope that advances one page every two
 * seconds. It starts from onItemViewAttached or when a touch ends, and stops on touch-down, move,
 * scroll or onItemViewDetached. bannerList is the shared state these paths read to decide whether
 * there is more than one banner to rotate.
 */
package app.home.benefitbanner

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
import app.binding.ViewholderHomeBenefitBannerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BenefitBannerViewHolder(
    private val binding: ViewholderHomeBenefitBannerBinding,
    private val lifecycleOwner: LifecycleOwner
) : SectionViewHolder(binding) {
    private var adapter: BenefitBannerAdapter? = null
    /**
     * Holds the current auto-scroll coroutine. Each start cancels the previous one, so two loops
     * never advance pages side by side.
     */
    private var autoScrollJob: Job? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var bannerList: List<DispConrContImgInfoItem>? = mutableListOf()

    init {

        // ViewPager2의 RecyclerView 설정
        try {
            // Child 0 of ViewPager2 is the RecyclerView that does the paging. Turning off nested
            // scrolling and the overscroll effect keeps its scrolling from being passed to
            // nested-scrolling parents.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startAutoScroll(itemCount: Int) {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleOwner.lifecycleScope.launch {
            delay(2000L) // 2초 대기
            // itemCount is the looped count, so with 5 banners the pager wraps from 4999 back to 0
            // instead of stepping past the end.
            val nextItem = (binding.viewPager.currentItem + 1) % itemCount
            binding.viewPager.setCurrentItem(nextItem, true)
            // Each round schedules the next by calling itself, which replaces autoScrollJob.
            // lifecycleScope stops the chain once the owner is destroyed.
            startAutoScroll(itemCount)
        }
    }

    private fun cancelAutoScroll() {
        autoScrollJob?.cancel()
    }

    private fun setupTouchListener() {
        binding.viewPager.getChildAt(0).setOnTouchListener { view, event ->
            handleTouch(view, event)
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("setupTouchListener", "cancelAutoScroll()")
                cancelAutoScroll()
            }

            MotionEvent.ACTION_MOVE -> {
                // 사용자가 스와이프 중
                Logger.log("setupTouchListener", "cancelAutoScroll()")
                cancelAutoScroll()
            }

            MotionEvent.ACTION_SCROLL -> {
                Logger.log("setupTouchListener", "cancelAutoScroll()")
                cancelAutoScroll()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 스와이프 종료, 자동 스크롤 재개
                bannerList?.let { list ->
                    Logger.log("setupTouchListener", "startAutoScroll()")
                    if (list.size > 1) {
                        // Uses the same looped count as the adapter's getItemCount, so the wrap in
                        // startAutoScroll matches the pager's range.
                        startAutoScroll(list.size * 1000)
                    }
                }
            }
        }
        // Returning false leaves the event to the RecyclerView, so swiping still works while these
        // cases only pause or resume auto-scroll.
        return false // 원래 스크롤 동작 방해 안 함
    }


    fun bindView(banners: List<DispConrContImgInfoItem>?, koreanMenuNm: String) {
        Logger.log("ViewHolderBenefitBanner", "!!!!!!! bindView !!!!!!!")
        banners?.let { banner ->
            HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl.let { baseImgUrl ->
                banner.forEach { img ->
                    Logger.log("ViewHolderBenefitBanner", "url : ${img.getImgUrl(baseImgUrl!!)}")
                }
            }
            adapter = BenefitBannerAdapter(koreanMenuNm).apply {
                setItems(banner)
            }
            bannerList = banner



            binding.viewPager.adapter = adapter

            // Removing the previous callback first stops repeated binds from stacking indicator
            // updates.
            pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null

            // 2개 이상일 때만 무한 스크롤 설정
            if (banner.size > 1) {
                // 초기 위치 설정
                val startPosition = (banner.size * 1000) / 2
                // With 5 banners this is 2500, and 2500 % 5 = 0, so the first banner shows with
                // about 2500 pages of room to swipe on each side.
                binding.viewPager.setCurrentItem(startPosition, false)

                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setCount(banner.size)
                pageChangeCallback = object :
                    ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // The indicator updates only once a swipe settles, and it maps the looped
                        // position back with the same modulo as the adapter.
                        if (bannerList != null && bannerList!!.isNotEmpty() && state == ViewPager2.SCROLL_STATE_IDLE) {
                            binding.pageIndicator.setSelection(binding.viewPager.currentItem % bannerList!!.size)
                        }
                    }


                }
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
            }

            setupTouchListener() // 터치 리스너 설정
        }
    }


    // LifecycleOwner가 관리하는 생명주기에 따라 자동 정리
    fun onItemViewAttached() {
        Logger.log("ViewHolderBenefitBanner", "Item view attached")
        val list = bannerList
        // A single banner, or a holder whose bannerList is still empty, never auto-scrolls.
        if (list != null && list.size > 1) {
            startAutoScroll(list.size * 1000)
        }
    }

    fun onItemViewDetached() {
        Logger.log("ViewHolderBenefitBanner", "Item view detached")

        cancelAutoScroll()
    }


}
