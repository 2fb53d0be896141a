/*
 * Runs a paged text banner whose highlighted item advances every 3 seconds through a main-thread
 * Handler. bind caps the first content entry's text list at ten, shows dots only above five items,
 * attaches a CornerPagerAdapter and starts the tick. currentPage is the highlight inside a page,
 * while initialPosition, a companion field shared by every instance, is the pager position. A
 * page-change callback pauses advancing during drags, and unbind cancels all queued work,
 * including on a HOME event.
 */
package app.veldedex

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.binding.TabPagerBinding3
import app.common.base.SectionViewHolder
import app.indicator.DotIndicator
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import io.reactivex.android.schedulers.AndroidSchedulers

class TextBannerViewHolder(private val binding: TabPagerBinding3) :
    SectionViewHolder(binding) {
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: CornerPagerAdapter
    private var itemCount: Int = 0
    /**
     * The highlighted item's index within the current page, not the pager position; every tick
     * increments it and each page change resets it to 0.
     */
    private var currentPage = 0
    private var autoScrollTask: Runnable? = null
    private var handler = Handler(Looper.getMainLooper())
    private var userScrolling = false
    private var indicator: DotIndicator? = null
    private var textItems: MutableList<DispConrContTxtInfoItem> = mutableListOf()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        currentPage = 0
        observeLnbChanges()
        // ViewPager2 holds its pages in an internal RecyclerView at child 0; the safe cast skips
        // these settings if that child is anything else.
        try {
            (binding.pager.getChildAt(0) as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindTextItems(data: DispConrInfo?) {
        data?.let { info ->
            info.dispConrContInfoLst?.getOrNull(0)?.let { dispConrContInfoItem ->
                dispConrContInfoItem.dispConrContTxtInfoList?.let { items ->
                    textItems = items.toMutableList()
                    // Keeps at most ten items and stamps each DTO with its index, so positions run
                    // from 0 to size minus 1.
                    if (textItems.size > 10) textItems = textItems.subList(0, 10)
                    textItems.forEachIndexed { index, dto ->
                        dto.position = index
                    }
                    itemCount = textItems.size
                }
            }
        }
    }

    private fun setupIndicator() {
        // Six or more items need a second page, (6 + 4) / 5 = 2, so only then is the indicator
        // created and shown.
        binding.tabLayout.visibility = if (itemCount > 5) View.VISIBLE else View.GONE

        if (itemCount > 5) {
            binding.tabLayout.visibility = View.VISIBLE
            indicator = DotIndicator(itemView.context, binding.tabLayout, 2)
        }
    }

    private fun setupViewPager() {
        viewPager = binding.pager
        viewPagerAdapter =
            CornerPagerAdapter(itemView.context, textItems, callback = { selected ->
                viewPager.post {
                    val currentPosition = viewPager.currentItem
                    // Five items are shown per page
                    val nbPages = (itemCount + 4) / 5
                    // With ten items there are two pages, so at pager position 501 (501 % 2 = 1) a
                    // selection clears the queue, animates to 502 and restarts the tick; with five
                    // or fewer items nbPages is 1 and the remainder is never 1.
                    if (currentPosition % nbPages == 1) {
                        handler.removeCallbacksAndMessages(null)
                        initialPosition = currentPosition + 1
                        viewPager.setCurrentItem(initialPosition, true)
                        autoScrollTask?.let {
                            handler.postDelayed(it, 3000L)
                        }
                    }
                }
            })
        viewPager.adapter = viewPagerAdapter

        // Page numbers come from the position modulo the page count, so the pager can start at the
        // shared initialPosition rather than 0; a single page stays fixed with swiping off.
        if (itemCount > 5) {
            viewPager.setCurrentItem(initialPosition, false)
        } else {
            viewPager.setCurrentItem(0, false)
            viewPager.isUserInputEnabled = false
        }

        viewPagerAdapter.updateSelection(initialPosition, itemCount, currentPage)
        updateIndicator()
    }

    private fun updateIndicator() {
        indicator?.let { indicator ->
            val nbPages = (itemCount + 4) / 5
            // The local currentPage shadows the field; with two pages, position 500 gives 0 and
            // the highlighted state, while 501 gives 1 and the other state.
            val currentPage = viewPager.currentItem % nbPages

            if (currentPage == 0) {
                indicator.setHighlightedState(true)
            } else {
                indicator.setHighlightedState(false)
            }
        }
    }

    private fun observeLnbChanges() {
        val subscription = BeaconManager.beaconSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lnbType ->
                if (lnbType == LnbTypes.HOME) {
                    Logger.debug("observeFragmentOnDestroy", "observeFragmentOnPause")
                    LotteApplication.getInstance().clearDisposable2(hashCode().toString())
                    unbind()
                }
            }, { error ->
                Logger.error(error?.toString())
            })

        LotteApplication.getInstance().addDisposable2(hashCode().toString(), subscription)
    }

    fun bind(data: DispConrInfo?) {
        val dispConrContTxtInfoList = data?.dispConrContInfoLst?.getOrNull(0)?.dispConrContTxtInfoList
        // When applyEmptyState returns true nothing below runs, so no adapter, callback or tick is
        // set up for this data.
        if (applyEmptyState(dispConrContTxtInfoList)) return

        data?.let {
            show()
            initViewTitleContainer(binding.tabsInclude, it.dispConrNm, it.dispConrSubNm)
            bindTextItems(it)
            setupIndicator()
            setupViewPager()

            autoScrollTask = object : Runnable {
                override fun run() {
                    // If no activity is resumed, or the resumed one is finishing, the tick unbinds
                    // and returns without reposting, which ends the loop.
                    if (ActivityLifecycleTracker.getInstance().resumedActivity == null ||
                        ActivityLifecycleTracker.getInstance().resumedActivity?.isFinishing == true
                    ) {
                        unbind()
                        return
                    }

                    if (!userScrolling) {
                        currentPage++
                        viewPagerAdapter.updateSelection(initialPosition, itemCount, currentPage)
                        // With more than five items, once the highlight reaches index 4 a page
                        // turn is queued 3 seconds later; it clears the queue, dropping the tick's
                        // own repost, moves initialPosition one page on and restarts from item 0.
                        if (itemCount > 5) {
                            if (currentPage >= 4) {
                                handler.postDelayed({
                                    handler.removeCallbacksAndMessages(null)
                                    initialPosition++
                                    viewPager.setCurrentItem(initialPosition, true)
                                    currentPage = 0
                                    handler.postDelayed(this, 3000L)
                                }, 3000L)
                            }
                        } else if (currentPage == itemCount - 1) {
                            currentPage = -1
                        }
                    }
                    handler.postDelayed(this, 3000L)
                }
            }

            handler.postDelayed(autoScrollTask!!, 3000L)

            // Drops the callback from an earlier bind so repeated binds on this holder don't stack
            // listeners on the pager.
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> userScrolling = true
                        ViewPager2.SCROLL_STATE_IDLE -> userScrolling = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicator()
                    // Writes the shared companion value, so auto-advance and the next holder to
                    // bind continue from the page just selected.
                    initialPosition = position
                    currentPage = 0
                    viewPagerAdapter.updateSelection(initialPosition, itemCount, currentPage)
                    userScrolling = false
                }
            }.also { viewPager.registerOnPageChangeCallback(it) }
        }
    }

    override fun unbind() {
        Logger.debug("ViewPagerAdapter", "onViewRecycled()")
        currentPage = 0
        // Removing and nulling the task also stops the adapter's selection callback from reposting
        // it afterwards.
        autoScrollTask?.let {
            handler.removeCallbacks(it)
        }
        autoScrollTask = null
        // Drops everything queued on the handler, including the delayed page turn.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        var initialPosition = 500
    }
}
