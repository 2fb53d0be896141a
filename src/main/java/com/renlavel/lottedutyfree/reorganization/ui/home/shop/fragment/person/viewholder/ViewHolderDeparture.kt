/*
 * Shows a horizontal list of departure items under a two-tab bar, where tab 0 holds the one-day
 * list and tab 1 the one-week list. The init block attaches the single shared adapter, a peeking
 * layout manager and spacing to the list once. Each bindItems call either collapses the row when
 * both lists are empty, or rebuilds the tab views and picks a starting tab from dpartGap. It then
 * fills the adapter with the first chunk of that tab's list. Its listener swaps the adapter
 * contents, sends an analytics event and recolors the tab text whenever the user changes tabs.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.person.viewholder

import adapter.DepartureItemAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.DepartureBinding
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.StringRes
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.BaseViewHolder
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import util.ViewUtils

class ViewHolderDeparture(
    private val binding: DepartureBinding
) : BaseViewHolder(binding) {

    private val itemSpacing = ViewUtils.dpToPx(20)
    /**
     * One adapter serves both tabs; update replaces its contents, and its flag is true for one-day
     * items and false for one-week items.
     */
    private val adapter = DepartureItemAdapter(ArrayList())

    /**
     * Kept so the next bind can remove this listener before adding a new one.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Replaced by a newly inflated view on every bind; readable from outside, settable only here.
     */
    var oneDayTabView: TextView? = null
        private set
    var oneWeekTabView: TextView? = null
        private set

    init {
        binding.departRv.adapter = adapter
        binding.departRv.layoutManager = object : LinearLayoutManager(binding.departRv.context, LinearLayoutManager.HORIZONTAL, false) {
            // Each item takes 61% of the list width so the next one peeks in.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp?.width = (width * 0.61).toInt()
                return true
            }
        }
        binding.departRv.addItemDecoration(HorizontalDecoration(itemSpacing))
        ViewUtils.disableOverScroll(binding.departRv)
    }

    fun bindItems(oneDayItem: List<*>, oneWeekItem: List<*>, dpartGap: String) {
        // Besides GONE, the layout params are set to 0 by 0 so the collapsed row takes no space in
        // the parent list.
        if (oneDayItem.isEmpty() && oneWeekItem.isEmpty()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }

        // A reused holder may have been collapsed by an earlier bind, so full size is restored
        // here.
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        // Tabs are set up again on every bind with the current lists. The previous listener is
        // removed first so later binds never stack another listener.
        tabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }

        // A non-empty dpartGap of 1 or less prefers the one-day tab, and anything else prefers
        // one-week; an empty preferred list falls back to the other tab. For example, "1" with
        // one-day items gives 0, while "5" or "" with one-week items gives 1.
        val selectedIndex = if (!(dpartGap.isNotEmpty() && dpartGap.toInt() <= 1)) {
            if (oneWeekItem.isNotEmpty()) 1 else 0
        } else {
            if (oneDayItem.isNotEmpty()) 0 else 1
        }

        oneDayTabView = LayoutInflater.from(itemView.context)
            .inflate(LayoutIds.departureTabText, null) as TextView
        oneWeekTabView = LayoutInflater.from(itemView.context)
            .inflate(LayoutIds.departureTabText, null) as TextView

        oneDayTabView?.text = itemView.resources.getString(StringRes.departureOneDay)
        oneWeekTabView?.text = itemView.resources.getString(StringRes.departureOneWeek)

        // Only the first chunk of each list is ever shown, so 23 items become chunks of 10, 10 and
        // 3, and just 10 appear.
        val oneDayChunk = oneDayItem.chunked(10)
        val oneWeekChunk = oneWeekItem.chunked(10)

        // Child 0 of the TabLayout is its strip of tab views, and tabVG0 and tabVG1 are the same
        // view; a tab whose list is empty is hidden.
        val tabVG0 = binding.tabLayout.getChildAt(0) as ViewGroup
        tabVG0.getChildAt(0).visibility = if (oneDayItem.isNotEmpty()) View.VISIBLE else View.GONE
        val tabVG1 = binding.tabLayout.getChildAt(0) as ViewGroup
        tabVG1.getChildAt(1).visibility = if (oneWeekItem.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tabLayout.getTabAt(0)?.customView = oneDayTabView
        binding.tabLayout.getTabAt(1)?.customView = oneWeekTabView

        // Only the starting tab is set to black here; the other keeps the color of its newly
        // inflated view.
        if (selectedIndex == 0) {
            oneDayTabView?.setTextColor(Color.parseColor("#000000"))
            oneDayChunk.getOrNull(0)?.let { adapter.update(it, true) }
        } else {
            oneWeekTabView?.setTextColor(Color.parseColor("#000000"))
            oneWeekChunk.getOrNull(0)?.let { adapter.update(it, false) }
        }
        // Selected before the new listener is added, so this selection sends no analytics event.
        binding.tabLayout.getTabAt(selectedIndex)?.select()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any position other than 0, including a null tab, takes the one-week branch. The
                // list scrolls back to the start so the new contents show from their first item.
                if (tab?.position == 0) {
                    AnalyticsTracker.sendEvent(AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_ONE)
                    oneDayChunk.getOrNull(0)?.let {
                        adapter.update(it, true)
                        binding.departRv.scrollToPosition(0)
                    }
                    oneDayTabView?.setTextColor(Color.parseColor("#000000"))
                } else {
                    AnalyticsTracker.sendEvent(AnalyticsEvent2.MC_PERSON_DEPARTURE_BEFORE_WEEK)
                    oneWeekChunk.getOrNull(0)?.let {
                        adapter.update(it, false)
                        binding.departRv.scrollToPosition(0)
                    }
                    oneWeekTabView?.setTextColor(Color.parseColor("#000000"))
                }
            }

            // Gray marks the tab that just lost selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    oneDayTabView?.setTextColor(Color.parseColor("#888888"))
                } else {
                    oneWeekTabView?.setTextColor(Color.parseColor("#888888"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }.also { tabListener = it })
    }
}
