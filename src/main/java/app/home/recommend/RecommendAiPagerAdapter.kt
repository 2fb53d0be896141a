/*
 * Pages through recommendation corners, one page per list entry. Each page inflates a banner
 * layout and passes its product info, the current page, its position and the page count to
 * RecommendAiSectionHolder.
 */
package app.home.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ItemBannerBinding
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class RecommendAiPagerAdapter(
    private var recommendAIList: List<DispConrContDevInfoItem>,
    private val listener: PanViewModel2? = null
) : PagerAdapter() {
    private var currentPage = 0

    fun updateCurrentPage(position: Int) {
        // Wraps a position into the list range, e.g. position 4 with three pages gives 1; the list
        // must not be empty. Only pages built after this call receive the new value.
        currentPage = position % recommendAIList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return recommendAIList.size
    }

    // Forces every page to be recreated on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageBinding = ItemBannerBinding.inflate(LayoutInflater.from(container.context))
        RecommendAiSectionHolder(pageBinding, listener).bind(
            recommendAIList[position].recommendAiPrdInfo,
            currentPage,
            position,
            recommendAIList.size
        )
        container.addView(pageBinding.root)
        return pageBinding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page root as its key, so a plain comparison identifies the
        // page.
        return view == `object`
    }
}
