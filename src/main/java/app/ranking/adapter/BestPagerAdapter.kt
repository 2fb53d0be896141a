/*
 * Supplies one pager page per category in bestData. Each page inflates a ListPanelBinding2 panel
 * and hands it to a new BestTagController. With it go that category's product list, the page's own
 * index, the stored selected position and the category count. setSelectedPosition only stores the
 * value, and pages read it when they are next instantiated.
 */
package app.ranking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ListPanelBinding2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import productview.ProductView

class BestPagerAdapter(
    private val bestData: List<BestCatItem>,
    private val selectedTagNm: String,
    private val koreanMenuNm: String
) : PagerAdapter() {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = bestData.size

    /**
     * Returning POSITION_NONE marks every existing page as stale on a data-set change, so the
     * pager rebuilds them and they read the current selectedPosition.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj as View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =     ListPanelBinding2.inflate(LayoutInflater.from(container.context), container, false)
        BestTagController(binding, koreanMenuNm).apply {
            showBestData(bestData[position].bestItem as List<ProductView> , position, selectedPosition, (bestData.size), selectedTagNm)
        }
        container.addView(binding.root)
        return binding.root
    }
}
