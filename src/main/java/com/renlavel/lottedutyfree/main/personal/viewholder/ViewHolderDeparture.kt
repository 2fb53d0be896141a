/*
 * Shows a departure section: a one-day tab and a one-week tab above a horizontal product list. The
 * constructor sets up the list once. Each bind hides the section when both lists are empty.
 * Otherwise it picks the starting tab from the day gap, inflates new tab labels, loads at most ten
 * products and registers a tab listener that swaps the items and changes the label colours. The
 * listener from the previous bind is stored and removed first, so a reused holder never stacks
 * listeners.
 */
package com.renlavel.lottedutyfree.main.personal.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DepartureBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.home.display.DepartureProductAdapter
import res.LayoutIds
import res.StringIds
import app.analytics2.AnalyticsEvent2
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import analytics2.AnalyticsTracker

class ViewHolderDeparture(private val binding: DepartureBinding) : SectionViewHolder(binding) {

    private val adapter = DepartureProductAdapter(mutableListOf())
    private val itemSpacing = dpToPxTruncated(20)

    // custom views of the one-day and one-week tabs
    private var oneDayTab: TextView? = null
    private var oneWeekTab: TextView? = null
    /**
     * Kept only so the next bind can remove it from the TabLayout before adding a new one.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    init {
        binding.departRv.also { rv ->
            rv.adapter = adapter
            rv.layoutManager = object : LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false) {
                // Every params object is accepted and its width rewritten to 61% of the list
                // width, truncated. A 1000px list gives 610px cards, so part of the next card
                // shows.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = (width * 0.61).toInt()
                    return true
                }
            }
            rv.addItemDecoration(HorizontalDecoration(itemSpacing))
        }.attachSwipeGuardListener()
    }
    fun bind(
        oneDayItem: List<com.renlavel.lottedutyfree.common.data.dto.Product>,
        oneWeekItem: List<com.renlavel.lottedutyfree.common.data.dto.Product>,
        dpartGap: String
    ) {
        if (oneDayItem.isEmpty() && oneWeekItem.isEmpty()) {
            // no data in either tab: collapse this section
            itemView.visibility = View.GONE
            // Zero-size params make the hidden row take no space in the parent list. The else
            // branch restores full width and wrapped height when the holder is reused.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Drop the tab listener of an earlier bind before setting the tabs up again
        tabListener?.let { binding.departTab.removeOnTabSelectedListener(it) }

        // A gap of 1 or less prefers the one-day tab. A larger or empty gap prefers one-week.
        // Either falls back to the other tab when its list is empty, so gap "3" with no week items
        // gives 0. A non-numeric gap makes toInt throw.
        val tabIndex = if (dpartGap.isNotEmpty()) {
            if (dpartGap.toInt() <= 1) {
                if (oneDayItem.isNotEmpty()) 0 else 1
            } else {
                if (oneWeekItem.isNotEmpty()) 1 else 0
            }
        } else {
            if (oneWeekItem.isNotEmpty()) 1 else 0
        }

        // Each bind inflates new label views and replaces the tab custom views, so views taken
        // from the getters go stale after a rebind.
        oneDayTab = LayoutInflater.from(itemView.context).inflate(LayoutIds.tab_one_day, null) as TextView
        oneWeekTab = LayoutInflater.from(itemView.context).inflate(LayoutIds.tab_one_day, null) as TextView

        oneDayTab?.text = itemView.resources.getString(StringIds.departure_one_day)
        oneWeekTab?.text = itemView.resources.getString(StringIds.departure_one_week)

        // Only chunk 0 is ever shown, so each tab displays at most its first ten products.
        val oneDayItemList = oneDayItem.chunked(10)
        val oneWeekItemList = oneWeekItem.chunked(10)
        // Hide tabs with no items
        val tabsViewGroup = binding.departTab.getChildAt(0) as ViewGroup
        tabsViewGroup.getChildAt(0).visibility = if (oneDayItem.isNotEmpty()) View.VISIBLE else View.GONE
        tabsViewGroup.getChildAt(1).visibility = if (oneWeekItem.isNotEmpty()) View.VISIBLE else View.GONE

        binding.departTab.getTabAt(0).apply { this?.customView = oneDayTab }
        binding.departTab.getTabAt(1).apply { this?.customView = oneWeekTab }

        //initData
        if (tabIndex == 0) {
            oneDayTab?.setTextColor(Color.parseColor("#000000"))
            oneDayItemList.getOrNull(0)?.let {
                adapter.updateItems(
                    it,
                    true
                )
            }
        } else {
            oneWeekTab?.setTextColor(Color.parseColor("#000000"))
            oneWeekItemList.getOrNull(0)?.let {
                adapter.updateItems(
                    it,
                    false
                )
            }
        }
        // Selecting before the listener is added means the first selection logs no analytics event
        // and loads no items a second time.
        binding.departTab.getTabAt(tabIndex)?.select()

        binding.departTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //oneday
                if (tab != null && tab.position == 0) {
                    with(AnalyticsTracker) { AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_ONE.logTagEvent() }
                    oneDayItemList.getOrNull(0)?.let {
                        adapter.updateItems(
                            it,
                            true
                        )
                        // The list returns to the first card only when that tab has a chunk to
                        // load.
                        binding.departRv.scrollToPosition(0)
                    }
                    oneDayTab?.setTextColor(Color.parseColor("#000000"))
                } else {
                    //oneweek
                    with(AnalyticsTracker) { AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_WEEK.logTagEvent() }
                    oneWeekItemList.getOrNull(0)?.let {
                        adapter.updateItems(
                            it,
                            false
                        )
                        binding.departRv.scrollToPosition(0)
                    }
                    oneWeekTab?.setTextColor(Color.parseColor("#000000"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The unselected label turns grey, the opposite of the black used for the selected
                // label.
                if (tab != null && tab.position == 0) oneDayTab?.setTextColor(Color.parseColor("#888888")) else oneWeekTab?.setTextColor(
                    Color.parseColor("#888888")
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }.also { tabListener = it })
    }

    fun getOneDayTab(): TextView? = oneDayTab
    fun getOneWeekTab(): TextView? = oneWeekTab
}
