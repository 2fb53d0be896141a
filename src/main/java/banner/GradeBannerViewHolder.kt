/*
 * Shows a paged carousel of grade banners with a dot indicator, or hides the section when the data
 * has no banners. bind checks the list, gives the ViewPager2 a new BannerAdapter, and stores the
 * banner count. Both the page callback and the indicator use that count, and the callback reduces
 * the pager position to a dot index with a modulo of it. The pager starts in the middle of a large
 * position range so it can be swiped either way.
 */
package banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.GradeBannerBinding
import app.bundle.EmptyBannerListener
import app.common.base.SectionViewHolder
import app.indicator.DotIndicator
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.benefit.data.GradeBanner
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes

class GradeBannerViewHolder(
    private val binding: GradeBannerBinding,
) : SectionViewHolder(binding) {

    private val listener = object : EmptyBannerListener() {
    }

    private var indicator: DotIndicator? = null
    private var itemCount: Int = 0
    private var banners: List<GradeBanner> = arrayListOf()
    private var adapter: BannerAdapter? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        try {
            // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
            // Nested scrolling and overscroll effects are turned off on that RecyclerView. Any
            // exception is only printed, so construction still succeeds.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            recyclerView?.run {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bind(dto: BannerListAreaForAppDTO?, koreanMenuNm: String, lnbType: LnbTypes)  {
        // A null dto, a null list and an empty list all hide the section and return before the
        // adapter, callback or indicator is touched. As a result, itemCount is non-zero whenever
        // the callback below is registered.
        dto?.bannerList?.let { list ->
            if(list.isNotEmpty()) {
                show()
                Logger.log("ViewHolderGradeBanner","visibleView() size : ${list.size}")
            } else {
                Logger.log("ViewHolderGradeBanner","setEmptyView() bannerList size 0")
                hide()
               return
            }
        } ?:let {
                Logger.log("ViewHolderGradeBanner","setEmptyView() data?.bannerList == null ")
                hide()
            return
        }

        dto?.bannerList?.let { bannerList ->
            bannerList.forEach {
                Logger.log("ViewHolderGradeBanner" , "url : ${it.imgUrl}")
            }
            adapter = BannerAdapter(koreanMenuNm, lnbType, listener)
            adapter?.setItems(bannerList)
            banners = bannerList
            itemCount = bannerList.size
            binding.viewPager.adapter = adapter
            registerPageListener()
            updateIndicator()
            if (lnbType == LnbTypes.EVENT_BENEFIT) {
                binding.eventBenefitView.visibility = View.VISIBLE
            } else {
                binding.eventBenefitView.visibility = View.GONE
            }
            // 양방향으로 넘길 수 있도록 가운데 위치에서 시작
            if (bannerList.size > 1) {
                // Example: with 3 banners the pager jumps without animation to 1500, and 1500 % 3
                // = 0, so the first dot is highlighted. A single banner stays at position 0.
                binding.viewPager.setCurrentItem(
                        bannerList.size * 1000 / 2,
                        false
                )
            }
        }
    }



    private fun registerPageListener() {
        // The previous callback is removed first so that rebinding this recycled holder does not
        // stack callbacks on the same pager.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator?.highlightDot(binding.viewPager.currentItem % itemCount)
            }
        }.also { binding.viewPager.registerOnPageChangeCallback(it) }
    }

    private fun updateIndicator() {
        // Each bind with more than one banner builds a new DotIndicator. With one banner the dot
        // area is hidden.
        if (itemCount > 1) {
            binding.indicatorLayout.visibility = View.VISIBLE
            indicator = DotIndicator(
                itemView.context,
                binding.indicatorLayout,
                itemCount
            )
        } else {
            binding.indicatorLayout.visibility = View.GONE
        }
    }

}
