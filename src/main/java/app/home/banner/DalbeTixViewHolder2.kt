/*
 * Shows a horizontally paging banner inside a section list and keeps a "current / total" counter
 * above it. `bind` cuts the list to `MAX_ITEMS` and sets up the counter, whose click opens a
 * dialog listing every banner. It then re-registers the page callback, loads the adapter and
 * either lays a click overlay over a single banner or jumps to a middle page so the pager can
 * loop. The page callback updates the counter, refreshes the selected page and, once a swipe
 * settles, starts loading on the visible page's holder. The `ViewStateController` calls are
 * forwarded to that visible holder, or return defaults when it is not one.
 */
package app.home.banner

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.PlayerPagerBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import display.corner.BannerCollectDialogFragment
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import productview.ViewStateController

class DalbeTixViewHolder2(
    private val binding: PlayerPagerBinding,
    private val viewModel: PanViewModel2
) : SectionViewHolder(binding), ViewStateController {

    companion object {
        /**
         * Upper bound on banner groups kept by `trimItems`; for example, 75 groups become the
         * first 60.
         */
        private const val MAX_ITEMS = 60
    }

    private val adapter = HomeDalbeTixAdapter(viewModel)

    /**
     * Assigned by `setupPageCallback` from `init`, so it exists before `bind` unregisters and
     * registers it.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    init {
        setupPageCallback()

        // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off nested scrolling and
        // the overscroll effect keeps swipes from moving the enclosing list.
        try {
            (binding.viewPager.getChildAt(0) as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the first visible adapter position, which is the current page when a page is fully
     * shown. While a swipe is in progress, it is the left page that is partly visible.
     */
    private fun findBannerHolder(): RecyclerView.ViewHolder? {
        val pager = binding.viewPager
        val firstVisibleItemPosition =
            ((pager[0] as RecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return (pager[0] as RecyclerView).findViewHolderForAdapterPosition(firstVisibleItemPosition)
    }

    private fun setupPageCallback() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // An offset of exactly 0 means the pager has stopped on a page. Loading then
                // starts only if that page's holder is a `ViewStateController` that reports itself
                // enabled.
                if (0.0f == positionOffset) {
                    val findBannerHolder = findBannerHolder()
                    // This local `binding` shadows the class's `binding` property within this
                    // block.
                    val binding = findBannerHolder as? ViewStateController
                    if (binding == null || !binding.isEnabled()) {
                        return
                    }
                    binding.setLoading(true)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Maps the looping position to a 1-based label; for example, position 2501 with 5
                // items gives 2501 % 5 + 1 = 2.
                binding.guidedText.labelFirst.text = "${position % adapter.getDataSize() + 1}"

                // Posting defers the work until after the current scroll callback. The
                // "onPageSelected" payload lets the adapter rebind the page partially, and the
                // modulo gives the real item index.
                binding.viewPager.post {
                    adapter.notifyItemChanged(position, "onPageSelected")
                    adapter.hideBannerTextExcept(position % adapter.getDataSize())
                }
            }
        }
    }

    private fun trimItems(info: DispConrInfo?) {
        if (info != null) {
            if (info.dispConrGrpInfoLst.size > MAX_ITEMS) {
                // Replaces the list on the caller's `info` object, so the dialog opened later from
                // the counter receives the trimmed list too.
                info.dispConrGrpInfoLst = info.dispConrGrpInfoLst.subList(0, MAX_ITEMS)
            }
        }
    }

    /** 배너가 1개일 때 오버레이 뷰 노출, 터치 시 첫 배너 클릭 */
    private fun performFirstItemClick() {
        binding.touchInterceptView.visibility = View.VISIBLE
        // Forwards the tap to the item view at adapter position 0; nothing happens if that holder
        // is not laid out yet.
        binding.touchInterceptView.setSingleClickListener {
            (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
    }

    fun bind(info: DispConrInfo?) {
        // When `applyEmptyState` returns true, binding stops here.
        if (applyEmptyState(info?.dispConrGrpInfoLst)) return

        info?.let {
            trimItems(info)

            val items = info.dispConrGrpInfoLst
            val size = items.size

            if (size > 1) {
                binding.guidedText.apply {
                    root.visibility = View.VISIBLE
                    labelFirst.text = "1"
                    valueText.text = "$size"
                    root.setSingleClickListener {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_BIG_BANNER_COLLECT)

                        // The dialog uses the currently resumed activity from the lifecycle
                        // tracker. If that activity is not an `AppCompatActivity`, no dialog is
                        // shown.
                        val activity = ActivityLifecycleTracker.getInstance().getResumedActivity() as? AppCompatActivity
                        activity?.let {
                            BannerCollectDialogFragment.newInstance(info)
                                .show(it.supportFragmentManager, "HomeMainBannerCollectViewFragment")
                        }
                    }
                    root.applyHoverEffect()
                }
            } else {
                binding.guidedText.root.visibility = View.GONE
            }

            viewModel.setBannerPosition(0)

            // Unregistering first keeps a rebound holder from receiving each page event twice.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

            adapter.update(items)
            binding.viewPager.adapter = adapter

            when {
                size == 1 -> {
                    performFirstItemClick()
                }
                // `size * 1000 / 2` equals `size * 500`, a multiple of `size`, so the pager starts
                // on real item 0; for example, 4 items start at page 2000. The overlay is hidden
                // because a recycled holder may still show it from a single-item bind.
                size > 1 -> {
                    binding.touchInterceptView.visibility = View.GONE
                    // 순환 스크롤을 위해 가운데 위치에서 시작
                    binding.viewPager.setCurrentItem( size * 1000 / 2, false)
                }
            }
        }
    }

    /**
     * This and the following overrides all act on the holder returned by `findBannerHolder`.
     */
    override fun setLoading(loading: Boolean) {
        (findBannerHolder() as? ViewStateController)?.setLoading(loading)
    }

    override fun clear() {
        (findBannerHolder() as? ViewStateController)?.clear()
    }

    override fun getCount(): Int {
        // Returns 0 when no visible holder implements `ViewStateController`.
        return (findBannerHolder() as? ViewStateController)?.getCount() ?: 0
    }

    override fun update() {
        (findBannerHolder() as? ViewStateController)?.update()
    }


    override fun isEnabled(): Boolean {
        // A false result here is also the case in which `onPageScrolled` skips loading.
        return (findBannerHolder() as? ViewStateController)?.isEnabled() ?: false
    }


    override fun getLabel(): String? {
        return (findBannerHolder() as? ViewStateController)?.getLabel()
    }
}
