/*
 * Supplies the pages of a ViewPager. Each page inflates a layout, wraps it in a BestRankingSection
 * and passes it one BestCatItem's products, the selected position and the selected tag name. Every
 * item reports POSITION_NONE, so a notifyDataSetChanged makes the pager rebuild all pages.
 */
package app.ranking.best

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.res.R
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class BestProductPagerAdapter(bestData: List<BestCatItem>, selectedTagNm: String, koreanMenuNm: String, dispConrNm: String) : PagerAdapter() {
    private var bestItems: List<BestCatItem> = bestData
    private var selectedTagName = ""
    private var selectedPosition = 0
    private val menuName: String
    private val displayName: String
    /**
     * Each instantiateItem call overwrites this, so it refers only to the most recently built
     * page.
     */
    private var currentPage: BestRankingSection? = null

    /**
     * Only pages built after this call see the new value; existing pages keep theirs until the
     * pager recreates them.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    override fun getCount(): Int = bestItems.size

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_ranking_best_view_pager, container, false)
        currentPage = BestRankingSection(view, menuName, displayName)
        currentPage?.setData(position, selectedPosition, bestItems[position].bestItem, bestItems.size, selectedTagName)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any) = view == any

    init {
        selectedTagName = selectedTagNm
        menuName = koreanMenuNm
        displayName = dispConrNm
    }
}
