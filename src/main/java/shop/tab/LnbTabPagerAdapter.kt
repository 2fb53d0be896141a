package shop.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.main.pancommon.PanCommonFragment

/**
 *  매장 탭 LNB 용 어댑터
 */
class LnbTabPagerAdapter(fm: FragmentManager, lnbList: ArrayList<GnbLnbListItem>) : CachedFragmentPagerAdapter(fm) {

    private val logTag = LnbTabPagerAdapter::class.java.simpleName

    private var tabList = ArrayList<GnbLnbListItem>()
    private var currentIndex = 0

    init {
        tabList = lnbList
    }

    /**
     * Set this before setTabList, since refreshNeighbors centers on this index.
     */
    fun setCurrentIndex(index: Int) {
        this.currentIndex = index
    }

    fun setTabList(gnbLnbList: ArrayList<GnbLnbListItem>) {
        // Only the first GNB item's LNB list is used. An empty gnbLnbList throws here.
        tabList = gnbLnbList[0].lnbList

        Logger.log("언어변경크래시", "shopTabPageList2 해시코드 : ${this.hashCode()} ::: gnbLLnbList hashCOde = ${gnbLnbList.hashCode()}")

        Logger.log(logTag,"shopTabPageList size : ${tabList.size}, currentIndex : $currentIndex")
        refreshNeighbors()
    }

    /**
     * 현재 페이지를 기준으로 좌우에 붙어있는 프레그먼트를 갱신
     */
    private fun refreshNeighbors() {
        // 현재 페이지 업데이트
        updateFragment(currentIndex)

        // 왼쪽 페이지 업데이트
        if (currentIndex-1 >= 0) updateFragment(currentIndex-1) else updateFragment(count-1)

        // 오른쪽 페이지 업데이트
        if (currentIndex == count-1) updateFragment(0) else updateFragment(currentIndex+1)

    }

    /**
     * 해당 위치의 프레그먼트가 생성된 상태이면 LNB 데이터를 업데이트 한다.
     * @param index down-cast 하려는 fragment 위치
     * 매장 탭 fragment의 경우 순환구조가 있어서
     * index를 전체 탭 리스트의 사이즈로 나눈 나머지(modulo)로 처리한다.
     */
    private fun updateFragment(index: Int) {
        Logger.log(logTag,"index = $index")
        try {
            // A null entry means the page is not instantiated, so there is nothing to update.
            val f = fragments[index] as? Fragment
            if (f != null) {
                Logger.log(logTag, "updateFragment index: $index, index % shopTabPageList.size : ${index % tabList.size}")
                (f as PanCommonFragment).updateLnbData2(tabList[index % tabList.size])
            }
        } catch (e : Exception) {
            // Exceptions are logged and dropped so one failing page does not stop the neighbor
            // updates. Examples are the cast failing on a page at position 0–3, or a modulo by an
            // empty list size.
            Logger.log(logTag, "index : $index ${e.message}")
        }
    }

    /**
     * The tab list is repeated 1000 times so paging looks circular. With 5 tabs the count is 5000,
     * and position 4002 shows tab 2. An empty list gives 0 pages.
     */
    override fun getCount() : Int = tabList.size * 1000

    /**
     * Positions 0–3 get plain Fragments, not PanCommonFragment, so updateFragment cannot refresh
     * them.
     */
    override fun getItem(position : Int): Fragment {
        // 전체 탭 사이즈를 넘지 않는 범위의 인덱스로 설정한다.
        val current = position % tabList.size
        Logger.log(logTag, "current = $current, position = $position")
        // 앞쪽 위치(0 ~ 3)에는 빈 Fragment 를 반환한다.
        return if(position <= 3) Fragment() else PanCommonFragment.newInstance(tabList[current])
    }

    override fun getPageTitle(position: Int): CharSequence {
        val current = position % tabList.size
        // Pads the menu name with one space on each side.
        return " ${tabList[current].menuNm} "
    }

    companion object

}
