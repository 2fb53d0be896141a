/*
 * Supplies ViewPager pages, one per NewBrndPrdRslt, each a freshly inflated banner list bound by
 * its own NewBrandBannerBinder. The owner sets currentPosition first, and each newly built page
 * uses it to decide which banner to scroll to.
 */
package home.newbrand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.RecyclerListBinding6
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.main.home.data.NewBrndPrdRslt
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class NewBrandPagerAdapter(
    private val baseActivity: BaseActivity,
    private var brandProducts: List<NewBrndPrdRslt>,
    private val panViewModel: PanViewModel2
) : PagerAdapter() {

    override fun getCount(): Int {
        return brandProducts.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, so pages
        // pick up the latest currentPosition.
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    private var currentPosition: Int = 0

    fun setCurrentPosition(position: Int) {
        // Wraps large positions into range: with 5 products, 7 becomes 2.
        currentPosition = position % brandProducts.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val lc = RecyclerListBinding6.inflate(
            LayoutInflater.from(container.context)
        )

        with(NewBrandBannerBinder(baseActivity, lc, panViewModel)) {
            bind(brandProducts[position], currentPosition, position, brandProducts.size)
        }

        container.addView(lc.root)

        // The root doubles as the page key that isViewFromObject and destroyItem expect.
        return lc.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
