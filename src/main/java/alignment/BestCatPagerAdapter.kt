/*
 * Supplies ViewPager pages: each page inflates a ScrollListBinding, gives its item's bestItem to a
 * new BestSellerContainerHolder, and stores that holder as the root view's tag so destroyItem can
 * release it. The position set through setCurrentPosition is handed to every holder created
 * afterwards. Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
 */
package alignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ScrollListBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class BestCatPagerAdapter(private val listener: PanViewModel2?, private var bestData: MutableList<BestCatItem?>) : PagerAdapter(){
    private var currentPosition = 0
    fun setCurrentPosition(position: Int) {
        // Wraps the position into 0 until size, e.g. 7 with 5 items gives 2; an empty list makes
        // this Int modulo throw ArithmeticException.
        currentPosition = position % bestData.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ScrollListBinding.inflate(LayoutInflater.from(container.context))
        val holder: BestSellerContainerHolder = BestSellerContainerHolder(binding, listener)
        // The non-null assertion throws if the item at this position is null.
        holder.setBestData(bestData.get(position)!!.bestItem, currentPosition, position, bestData.size)
        binding.root.tag = holder
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The tag cast relies on instantiateItem having stored the holder on this root.
        container.removeView(obj as View)
        (obj.tag as BestSellerContainerHolder).release()
    }

    override fun getCount() = bestData.size

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
