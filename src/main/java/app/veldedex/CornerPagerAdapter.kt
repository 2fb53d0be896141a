/*
 * Pages a flat item list five at a time in a pager that reports 1000 pages, wrapping each position
 * onto the real page count. Each bind slices that page's items into a fresh TextBannerAdapter
 * along with selectedPosition. updateSelection sets selectedPosition and rebinds every page.
 * onBindViewHolder derives currentPage from it, and past the second page's last item it resets
 * both and calls back with true.
 */
package app.veldedex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundle.attachSwipeGuardListener
import app.res.ResourceIds
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.util.Logger

/**
 * The callback is only ever invoked with true, from the reset case in onBindViewHolder.
 */
class CornerPagerAdapter(
    private val context: Context,
    private val items: List<DispConrContTxtInfoItem>,
    private val callback: (Boolean) -> Unit
) : RecyclerView.Adapter<CornerPagerAdapter.PageViewHolder>() {
    private var selectedPosition: Int = -1 // -1: 선택 없음


    /**
     * Set on each bind to page start plus selectedPosition; it is -1 before any bind and 0 after
     * the reset.
     */
    private var currentPage = -1

    private fun applySelection(position: Int) {
        selectedPosition = position
        // Rebinds every page so each new TextBannerAdapter receives the new selection.
        notifyDataSetChanged()
    }

    class PageViewHolder(
        itemView: View,
        private val items: List<DispConrContTxtInfoItem>
    ) :
        RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(ResourceIds.viewPagerRecyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(context).inflate(ResourceIds2.viewPagerItem, parent, false)
        return PageViewHolder(view, items)

    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val itemCount = 5 //한페이지에 해당되는 아이템 수
        // Ceiling division, so 12 items give (12 + 4) / 5 = 3 pages. Items must be non-empty,
        // since a maxPage of 0 makes the modulo below throw ArithmeticException.
        val maxPage = (items.size + itemCount - 1) / itemCount

        val actualPosition = position % maxPage
        val start = actualPosition * itemCount
        val end = minOf(start + itemCount, items.size)

        val currentItems = items.subList(start, end)
        val adapter = TextBannerAdapter(currentItems.toMutableList(), selectedPosition)

        val horizontalRecyclerView = holder.recyclerView
        horizontalRecyclerView.layoutManager = LinearLayoutManager(horizontalRecyclerView.context)
        horizontalRecyclerView.adapter = adapter

        if(items.size <= itemCount) {
            // items <= itemCount 인경우 스와이프 가드 적용
            horizontalRecyclerView.attachSwipeGuardListener()
        }
        val selectedItemPosition = selectedPosition
        currentPage = start + selectedItemPosition

        Logger.info("ViewPagerAdapter", "onBindViewHolder currentPosition : $currentPage, actualPosition: $actualPosition, selectedItemPosition: $selectedItemPosition, start: $start, end : $end, items.size : ${items.size}")

        //마지막 5번재가 선택되었을 경우 다음 페이지의 0번째 선택되도록 callback
        if(actualPosition == 1 && currentPage in 5..8 && currentPage >= end) {
            // Reached when the second page is bound and start + selectedPosition falls in 5..8 but
            // at or past end. With 7 items, page 1 spans 5 to 7, so selectedPosition 2 gives 7 and
            // triggers this.
            Logger.debug("ViewPagerAdapter", "+++++ onBindViewHolder callback.invoke()")
            selectedPosition = 0
            currentPage = 0
            callback.invoke(true)
        }
    }
    fun updateSelection(currentPage: Int, itemCount: Int, selectedItemPosition: Int) {
        if(currentPage == 0 || itemCount < 5) {
            applySelection(selectedItemPosition)
            return
        }

        // With 10 items, page 3 and index 2 give mod 2, cur 1 and selection 7. Any count from 5 to
        // 9 gives mod 1, so cur is always 0.
        val mod = (itemCount / 5)
        val cur = currentPage % mod
        applySelection(cur * 5 + selectedItemPosition)
    }

    /**
     * Position modulo maxPage in onBindViewHolder maps each of these pages onto a real page.
     */
    override fun getItemCount(): Int = 1000
}
