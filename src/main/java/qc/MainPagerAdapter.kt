package qc

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.deeplink.HomeDeepLinkHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import shop.tab.ShopTabPagerFragment

/**
 * The main screen's pager: one page per GNB entry of the home info, each page a
 * ShopTabPagerFragment over that entry's LNB tabs. The tabs travel as JSON into the menu type the
 * tab fragments read, as PanCommonFragment's argument does.
 */
class MainPagerAdapter(private val fm: FragmentManager, @Suppress("UNUSED_PARAMETER") viewModel: HomeDeepLinkHandler) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var gnbList: List<GnbLnbListItem> = emptyList()

    fun setData(gnbNLnbList: ArrayList<GnbLnbListItem>, @Suppress("UNUSED_PARAMETER") info: HomeInfo) {
        gnbList = ArrayList(gnbNLnbList)
        // A page whose tabs changed is removed before the pager drops it, so it leaves no saved
        // state: the pager would give that state (its old tab pages) to the page built in its place.
        val stale = fm.fragments.filter { it is ShopTabPagerFragment && getItemPosition(it) == POSITION_NONE }
        if (stale.isNotEmpty()) fm.beginTransaction().apply { stale.forEach { remove(it) } }.commitNowAllowingStateLoss()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = gnbList.size

    // A page stays while the entry at its position has the same tabs; otherwise it is built again
    // from the new tabs.
    override fun getItemPosition(`object`: Any): Int {
        val args = (`object` as Fragment).arguments
        val same = args != null && gnbList.getOrNull(args.getInt("gnbPosition"))?.lnbList == args.getSerializable("lnbList")
        return if (same) POSITION_UNCHANGED else POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem>>() {}.type
        val lnbList: ArrayList<com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem> =
            gson.fromJson(gson.toJson(gnbList[position].lnbList), type)
        return ShopTabPagerFragment.create(lnbList).apply { arguments?.putInt("gnbPosition", position) }
    }
}
