/*
 * Keeps a position-to-fragment map in step with FragmentStatePagerAdapter's instantiate and
 * destroy calls, so subclasses can reach the fragments that are currently live.
 */
package shop.tab

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 *  프레그먼트만 캐시하는 FragmentStatePagerAdpater를 제공한다.
 *  [FragmentStatePagerAdapter] 와 사용법이 동일하다.
 */
abstract class CachedFragmentPagerAdapter(fm : FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /** 프레그먼트 캐시 객체 */
    var fragments = SparseArray<Fragment>()
        private set

    /**
     * The entry is removed before super destroys the item, so a lookup never returns a fragment
     * the pager has released.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val f = super.instantiateItem(container, position) as Fragment
        fragments.put(position, f)
        return f
    }

}
