/*
 * Shows a hashtag strip above an endlessly looping pager and keeps the two in step through one
 * list of items. bindData removes items with repeated names, then calls rebuildPager. rebuildPager
 * recreates the pager adapter, opens on the first selected item and registers the page listener
 * again. A chip click marks its item, records its width and rebuilds again. Page changes are
 * reduced modulo the item count to highlight and scroll the chip and to choose the description
 * from dispInfo.
 */
package ui.recommendai.hashtag

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import app.binding.InfiniteBannerBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import com.antonyt.infiniteviewpager.InfinitePagerAdapter
import app.home.recommend.RecommendAiPagerAdapter

class HashtagSectionHolder(
    private val binding: InfiniteBannerBinding
) : SectionViewHolder(binding) {

    private var pagerState: RecommendAiPagerAdapter? = null
    private var selectedIndex = 0
    private var items: ArrayList<DispConrContDevInfoItem> = ArrayList()
    /**
     * On a tab click, selects that index and stores the clicked width on that item, then
     * rebuilds the pager so it opens on the clicked tab.
     */
    private val adapter: HashtagAdapter = HashtagAdapter { pair ->
        items.forEachIndexed { index, item ->
            item.selected = index == pair.first
            if (index == pair.first) item.itemWidth = pair.second
        }
        rebuildPager()
    }
    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        // Positions are reduced modulo the chip count before use: with 4 chips, position 9 maps to
        // chip 1. Only pagerState receives the unreduced position.
        override fun onPageSelected(position: Int) {
            adapter.selectItem(position % getAdapterItemCount())
            // This is the width stored by an earlier click on that chip, or the item's existing
            // value if that chip was never clicked. It is passed together with the screen width to
            // scroll the strip.
            val itemWidth = (binding.recyclerView.adapter as HashtagAdapter).getItemWidth(position % getAdapterItemCount())
            binding.recyclerView.scrollToPositionInParent(position % getAdapterItemCount(), screenWidth, itemWidth)
            pagerState?.updateCurrentPage(position)
            bindDescription(position % getAdapterItemCount())
        }
    }

    private fun getAdapterItemCount(): Int {
        return adapter.getItemCount()
    }

    private var dispInfo: DispConrInfo? = null

    private var screenWidth = 0
    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            HorizontalDecoration(dpToPxTruncated(5), dpToPxTruncated(15), dpToPxTruncated(15)))

        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.attachSwipeGuardListener()
        screenWidth = DeviceUtils.getScreenWidth(itemView.context)
    }

    fun bindData(data: List<DispConrContDevInfoItem>, dispInfo: DispConrInfo?) {
        // When applyEmptyState returns true, nothing below runs, so the items from the previous
        // bind stay in place.
        if (applyEmptyState(data)) return
        show()

        initViewTitleContainer(binding.section, dispInfo?.dispConrNm, dispInfo?.dispConrSubNm)

        this.items.clear()
        // Keeps the first item for each name, including at most one item with a null name, and
        // drops later duplicates.
        val tempList = data.distinctByName()
        this.items.addAll(tempList)
        // Must be assigned before rebuildPager: opening the pager on a selected tab other than the
        // first calls bindDescription, which dereferences it with !!.
        this.dispInfo = dispInfo

        rebuildPager()

        // The previous index is kept when no item is selected
        for ((index, item) in tempList.withIndex()) {
            if (item.selected) {
                selectedIndex = index
                break
            }
        }
        // rebuildPager has just set the pager to selectedIndex, so this shows the description for
        // the selected tab.
        bindDescription(binding.pager.currentItem)
    }

    private fun List<DispConrContDevInfoItem>.distinctByName(): List<DispConrContDevInfoItem> {
        val seen = mutableSetOf<String?>()
        return filter { seen.add(it.contsNm) }
    }

    private fun rebuildPager() {
        pagerState = RecommendAiPagerAdapter(items)
        // The chip adapter gets this holder's own list object, not a copy.
        adapter.setItems(items)
        for ((index, item) in items.withIndex()) {
            if (item.selected) {
                selectedIndex = index
                break
            }
        }
        binding.pager.run {
            this.adapter = InfinitePagerAdapter(pagerState!!)
            // Removing the listener before adding it keeps a single registration across repeated
            // rebuilds.
            removeOnPageChangeListener(pageListener)
            addOnPageChangeListener(pageListener)
            currentItem = selectedIndex
        }
    }

    private fun bindDescription(position: Int) {
        val description = items[position].recommendAiPrdInfo?.run {
            // The group is looked up by the item's index, so dispInfo's group list must be at
            // least as long as the item list.
            val info = dispInfo!!.dispConrGrpInfoLst[position]
            // When the flag is "Y" or "y", the text is the first content's first device entry, or
            // empty if either list is empty. Otherwise the group's own description is used.
            if (!altListYn.isNullOrBlank() && (altListYn == "Y" || altListYn == "y")) {
                info.dispConrContInfoLst?.let {
                    if (it.isNotEmpty() &&
                        !info.dispConrContInfoLst[0].dispConrContDevInfoList.isNullOrEmpty()) {
                        info.dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc
                    } else ""
                } ?: ""
            } else {
                info.dispConrDesc
            }

        } ?: ""
        // An item without recommendAiPrdInfo also gives an empty description, which hides this
        // block.
        if (description.isEmpty()) {
            binding.relativeLayout.visibility = View.GONE
        } else {
            binding.relativeLayout.visibility = View.VISIBLE
            binding.textView.text = description
        }
    }
}
