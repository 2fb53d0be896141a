/*
 * Shows a pager of ad banners taken from the product detail's display corners, and scrolls it
 * automatically on the lifecycle owner's scope when there is more than one. bindData stores the
 * data manager, stops when discount info is missing, and passes the detail to bindBanners.
 * bindBanners fills a reused BannerAdapter, keeps the list for later size checks and attaches a
 * touch listener once. Auto-scroll runs as a single Job: a touch stops it, and lifting or
 * cancelling the touch restarts it. resumeAutoScroll, pauseAutoScroll and resetBoundState let the
 * holder's user start or stop it.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerBinding
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import app.productholder.BindingAnimHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BannerViewHolder internal constructor(
    private val pagerBinding: PagerBinding,
    private val viewType: Int,
    private val listener: BannerClickListener?,
    private val lifecycleOwner: LifecycleOwner,
) : BindingAnimHolder(pagerBinding), OptionChangeListener {

    /**
     * Guards attachTouchListener so repeated binds never stack a second listener.
     */
    private var touchListenerAttached = false

    private var detailDataManager: PrdDetailDataManager? = null
    private var bannerAdapter: BannerAdapter? = null
    private var autoScrollJob: Job? = null

    /**
     * Holds the last non-empty banner list bound. The touch listener and resumeAutoScroll read its
     * size to decide whether to scroll. The local in bindBanners shadows it.
     */
    private var banners: List<DispConrContImgInfoItem?>? = ArrayList()

    fun getBinding(): PagerBinding = pagerBinding

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup, viewType: Int, clickListener: BannerClickListener?, lifecycleOwner: LifecycleOwner): RecyclerView.ViewHolder {
            val binding = PagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(binding, viewType, clickListener, lifecycleOwner)
        }
    }

    private fun bindBanners(prdDetail: ProductDetail) {
        // The last matching banner corner wins.
        var banners: List<DispConrContImgInfoItem>? = emptyList()
        for (corner in prdDetail.dispConrInfoRsltList.orEmpty()) {
            val conrId = corner.dispConrInfo.conrId
            // Any corner id that contains the literal counts. Within that corner, only the first
            // content item with the matching type code supplies the images.
            if (conrId != null && conrId.contains("prdAdBanner")) {
                banners = corner.dispConrInfo.dispConrContInfoLst
                    ?.find { it.contsTpCd == "07" }
                    ?.dispConrContImgInfoList
            }
        }

        if (!banners.isNullOrEmpty()) {
            pagerBinding.viewPager.visibility = View.VISIBLE
            // The adapter is created and attached once; later binds only replace its items.
            if (bannerAdapter == null) {
                bannerAdapter = BannerAdapter()
                pagerBinding.viewPager.adapter = bannerAdapter
            }
            bannerAdapter?.setItems(banners, prdDetail, listener)

            this.banners = banners

            if (banners.size > 1) {
                // Starts away from index zero, without animation; for three banners the pager
                // opens at 3 * 1000 / 2 = 1500.
                pagerBinding.viewPager.setCurrentItem(banners.size * 1000 / 2, false)
                pagerBinding.viewPager.isUserInputEnabled = true
            } else {
                // With a single banner, swiping is turned off.
                pagerBinding.viewPager.isUserInputEnabled = false
            }

            // Auto-scroll is not started here. It begins only after a touch ends or
            // resumeAutoScroll is called.
            attachTouchListener()
        } else {
            pagerBinding.viewPager.visibility = View.GONE

            // View types 1003 and 1004 never show the overlay.
            val showOverlay =
                viewType != 1003 &&
                        viewType != 1004 &&
                        detailDataManager != null &&
                        detailDataManager?.brandGwpEventList?.isNotEmpty() == true

            // The divider is set only in this empty-banner branch, so it keeps its earlier state
            // when banners are shown.
            pagerBinding.divider.visibility = if (showOverlay) View.VISIBLE else View.GONE
        }
    }

    private fun attachTouchListener() {
        if (touchListenerAttached) return
        touchListenerAttached = true

        (pagerBinding.viewPager.getChildAt(0)).setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    stopAutoScroll()
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                    stopAutoScroll()
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (banners.orEmpty().size > 1) {
                        startAutoScroll(lifecycleOwner)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the pager still handles the swipe
            // itself.
            false
        }
    }

    private fun startAutoScroll(owner: LifecycleOwner) {
        val adapter = bannerAdapter ?: return
        if (adapter.itemCount <= 1) return

        // A running job is kept, so repeated touches or resume calls never launch a second
        // scroller.
        if (autoScrollJob?.isActive == true) return

        // Launch the auto-scroll job.
        autoScrollJob = owner.lifecycleScope.launch {
            // Repeat it only when lifecycle is at least "STARTED".
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    delay(2000L) // Scroll every 2 seconds.
                    val itemCount = adapter.itemCount
                    if (itemCount > 1) {
                        // Wraps to the first page at the end: with 5 items, page 4 advances to (4
                        // + 1) % 5 = 0.
                        val nextIndex = (getBinding().viewPager.currentItem + 1) % itemCount
                        getBinding().viewPager.setCurrentItem(nextIndex, true)
                    }
                }
            }
        }
    }

    private fun stopAutoScroll() {
        // Cancelling the Job also ends its repeatOnLifecycle block. Clearing the field lets
        // startAutoScroll launch a new job.
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    fun resumeAutoScroll() {
        if (banners.orEmpty().size > 1) {
            startAutoScroll(lifecycleOwner)
        }
    }

    fun pauseAutoScroll() {
        stopAutoScroll()
    }

    /**
     * Clearing bound makes the next bindData bind in full. Stopping the scroll keeps a recycled
     * holder from paging through old banners.
     */
    override fun resetBoundState() {
        bound = false
        stopAutoScroll()
    }

    override fun bindData(
        prdDetailDataManager: PrdDetailDataManager,
        payloads: List<Any>,
    ) {
        // A holder that is already bound ignores plain rebinds; only calls that carry payloads
        // bind again.
        if (bound && payloads.isEmpty()) return
        bound = true

        detailDataManager = prdDetailDataManager
        val prdDetail = prdDetailDataManager.prdDetail
        val prdDtlDscntInfo = prdDetailDataManager.prdDtlPromInfo
        // Without discount info the banners are not rebound, so the pager keeps its current
        // content and visibility.
        if (prdDtlDscntInfo?.prdDtlProm?.prdDtlDscntInfo == null) return
        // prdDetail must be non-null here, or the !! throws.
        bindBanners(prdDetail!!)
    }
}
