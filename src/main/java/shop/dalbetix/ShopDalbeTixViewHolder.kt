/*
 * Hosts the banner pager section. bindInfo hands the items to a ShopDalbeTixAdapter, starts the
 * pager in the middle of the repeated range, and shows the seek bar only for more than one item. A
 * page-change callback, built in init and re-registered on each bind, puts the settled page into
 * loading state. After a posted delay, it also sends the adapter an "onPageSelected" payload and
 * hides the titles of other items. The ViewStateController methods forward to the holder of the
 * first visible page and fall back to a neutral default when there is none.
 */
package shop.dalbetix

import android.view.View
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import app.binding.ImageSliderBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.indicator.ViewPagerSeekBarSync
import productview.ViewStateController

class ShopDalbeTixViewHolder(
    private val binding: ImageSliderBinding,
    private val viewModel: PanViewModel2
) : SectionViewHolder(binding), ViewStateController {

    private val adapter: ShopDalbeTixAdapter
    /**
     * Built in init, so bindInfo can unregister it before registering it again.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    /**
     * Item count from the last bind, used to fold pager positions back to item indexes.
     */
    private var bannerSize = 0

    init {
        adapter = ShopDalbeTixAdapter(viewModel)
        initPageCallback()
        try {
            // Child 0 of a ViewPager2 is its inner RecyclerView. Turning off nested scrolling and
            // overscroll keeps its scrolls from being passed to a parent and hides the edge
            // effect.
            val childAt: RecyclerView? = binding.pager.getChildAt(0) as? RecyclerView
            if (childAt != null) {
                childAt.isNestedScrollingEnabled = false
                childAt.overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findCurrentViewHolder(): RecyclerView.ViewHolder? {
        // Reads the first visible adapter position from the inner RecyclerView's layout manager.
        // The lookup gives null when no holder is attached at that position.
        val currentItem = ((binding.pager[0] as RecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        currentItem.let { position ->
            val recyclerView = binding.pager[0] as RecyclerView
            return recyclerView.findViewHolderForAdapterPosition(position)
        }
    }

    private fun initPageCallback() {
        val binding = binding
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // An offset of 0 means the pager has settled on a page. Only then is an enabled
                // page put into loading state.
                if (positionOffset == 0f && findCurrentViewHolder() is ViewStateController && (findCurrentViewHolder() as ViewStateController).isEnabled()) {
                    (findCurrentViewHolder() as ViewStateController).setLoading(true)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pager?.apply {
                    // Posting defers the work until the current page-change dispatch has finished.
                    post {
                        onPageSelectedDelayed(this@ShopDalbeTixViewHolder, position)
                    }
                }
            }

            private fun onPageSelectedDelayed(holder: ShopDalbeTixViewHolder, position: Int) {
                // The payload makes the adapter call onPageSelected on the page's holder instead
                // of rebinding it. With 3 banners, position 1501 keeps item 1 and hides titles on
                // items 0 and 2.
                holder.adapter.notifyItemChanged(position, "onPageSelected")
                adapter.hideBannerTextExcept(if (bannerSize > 0) position % bannerSize else position)
            }
        }
    }

    fun bindInfo(dalbeTixInfo: DispConrInfo?) {
        val items = dalbeTixInfo?.dispConrGrpInfoLst
        // Returns early when applyEmptyState reports true or there is no info at all.
        if (applyEmptyState(items) || dalbeTixInfo == null) return
        val binding = binding

        viewModel?.setBannerIndex(0)

        binding.pager.apply {
            // Unregistering first keeps repeated binds from registering the same callback twice.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        adapter.setItems(items!!)
        bannerSize = items.size
        binding.pager.adapter = adapter

        if (items.size > 1) {
            val count = items.size * 1000
            // The start page is items.size * 500, which is always a multiple of the item count. It
            // therefore shows item 0, matching setBannerIndex(0); with 3 items it is page 1500.
            binding.pager.setCurrentItem(count / 2, false)

            binding.group.isVisible = true
            val seek = ViewPagerSeekBarSync(binding.pager, binding.seekBar)
            seek.configure(itemView.context, items.size)
        } else {
            binding.group.isVisible = false
        }
    }

    override fun setLoading(loading: Boolean) {
        // This and the methods below forward to the current page's holder when it is a
        // ViewStateController. Otherwise they do nothing or return 0, false or null.
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            controller.setLoading(loading)
        }
    }

    override fun clear() {
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            controller.clear()
        }
    }

    override fun getCount(): Int {
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            return controller.getCount()
        }
        return 0
    }

    override fun update() {
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            controller.update()
        }
    }

    override fun isEnabled(): Boolean {
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            return controller.isEnabled()
        }
        return false
    }

    override fun getLabel(): String? {
        if (findCurrentViewHolder() as? ViewStateController != null) {
            val controller = findCurrentViewHolder() as ViewStateController
            return controller.getLabel()
        }
        return null
    }

}
