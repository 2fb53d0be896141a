/*
 * Sets up one page's horizontal, snapping RecyclerView of banners and fills it from a
 * NewBrndPrdRslt. The constructor wires the BannerAdapter and a PagerSnapHelper once. bind then
 * sets spacing and layout, hands the banners to the adapter, and picks which end of the list to
 * show from where this page sits relative to the current page.
 */
package home.newbrand

import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.RecyclerListBinding6
import app.bundle.attachEdgeScrollListener
import app.bundle.dpToPxTruncated
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.home.data.Banner
import com.renlavel.lottedutyfree.main.home.data.NewBrndPrdRslt
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class NewBrandBannerBinder(
    private val baseActivity: BaseActivity,
    private val binding: RecyclerListBinding6,
    private val panViewModel: PanViewModel2
) {
    private val TAG = "NewBrandViewPagerAdapterNew"
    private val bannerAdapter: BannerAdapter = BannerAdapter(baseActivity, panViewModel)
    /**
     * This is the very list given to bannerAdapter in bind, so additions here change what the
     * adapter reports.
     */
    private val banners: ArrayList<Banner> = ArrayList()

    init {
        with(binding.list) {
            adapter = bannerAdapter
            PagerSnapHelper().attachToRecyclerView(this)
            attachEdgeScrollListener()
        }
    }

    fun bind(
        newBrndPrdRslt: NewBrndPrdRslt,
        currentPosition: Int,
        position: Int,
        count: Int
    ) {
        Logger.debug(
            TAG,
            "dataList is null or empty : " + newBrndPrdRslt.bannerList.isNullOrEmpty() + ", dataList size : " + newBrndPrdRslt.bannerList.size
        )

        binding.list.apply {
            for (index in 0 until itemDecorationCount) {
                removeItemDecorationAt(index)
            }
            (HorizontalDecoration(15.dpToPxTruncated()))
                .also {
                    layoutManager = it.createLayoutManager(baseActivity, 0.87)
                    addItemDecoration(it)
                }
        }

        banners.addAll(newBrndPrdRslt.bannerList)
        bannerAdapter.setBanners(banners)

        // A page before the current page shows its last banner, and a page after it shows its
        // first. The first and last pages count as neighbours across the wrap. With count 5:
        // current 2 and position 1 gives lastIndex; current 4 and position 0 gives 0; current 0
        // and position 4 gives lastIndex; equal positions give 0.
        val lastIndex = banners.size - 1
        if (position < currentPosition) {
            if (currentPosition == count - 1) {
                if (position == 0) {
                    scrollTo(0)
                } else {
                    scrollTo(lastIndex)
                }
            } else {
                scrollTo(lastIndex)
            }
        } else if (position > currentPosition) {
            if (currentPosition == 0) {
                if (count - 1 == position) {
                    scrollTo(lastIndex)
                } else {
                    scrollTo(0)
                }
            } else {
                scrollTo(0)
            }
        } else {
            scrollTo(0)
        }
    }

    fun scrollTo(position: Int) {
        Logger.debug(TAG, "scrollToPosition() position : $position")
        binding.list.scrollToPosition(position)
    }
}
