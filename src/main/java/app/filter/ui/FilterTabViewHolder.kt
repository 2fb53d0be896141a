/*
 * Binds one filter tab button: shows one of two images depending on whether the tab is the
 * sold-out tab, sets the caption and the selected look, and installs a click handler. A click on
 * the sold-out tab toggles the view model's sold-out-only setting. A click on any other tab pushes
 * a (true, index) pair to queryChangeSubject. Both kinds of click then log an analytics event
 * labelled with the tab text.
 */
package app.filter.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.search.filter.SearchFilterTabs.Companion.isTabVisible
import app.search.filter.SearchFilterTabs.Companion.isTabSelected
import app.search.filter.SearchFilterTabs.TabInfo
import app.search.filter.SearchFilterTabs.TabType.SOLD_OUT
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.databinding.ViewholderFilterButtonItemBinding
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class FilterTabViewHolder(private val binding: ViewholderFilterButtonItemBinding, private val searchResultNewVm: SearchResultViewModel) : SectionViewHolder(binding) {

    fun bind (rv: RecyclerView, tabInfo: TabInfo, searchResultNewVm: SearchResultViewModel) {
        // Only the sold-out tab shows secondImage; every other tab shows firstImage. Each branch
        // sets both views, so a recycled holder keeps no visibility from its previous tab.
        if (tabInfo.getType() == SOLD_OUT) {
            binding.secondImage.visibility = View.VISIBLE
            binding.firstImage.visibility = View.GONE
        } else {
            binding.secondImage.visibility = View.GONE
            binding.firstImage.visibility = View.VISIBLE
        }
        binding.captionText.text = tabInfo.getTabText()
        setSelectedState(isTabSelected(tabInfo, searchResultNewVm))
        binding.root.setSingleClickListener {
            when (tabInfo.getType()) {
                SOLD_OUT -> {
                    // Toggles from the query's current flag; for example, isSoldOut false leads to
                    // setSoldOutOnly(true).
                    searchResultNewVm.setSoldOutOnly(!searchResultNewVm.searchQuery.isSoldOut)
                }
                else -> {
                    // The sold-out tab takes a slot ahead of the filter tabs when active
                    if (isTabVisible(SOLD_OUT, searchResultNewVm)) {
                        // The adapter position counts the sold-out tab, so one is subtracted to
                        // get the filter index. With that tab visible, the tab at position 2 sends
                        // index 1.
                        searchResultNewVm.queryChangeSubject.onNext(Pair(true, this.position - 1))
                    } else {
                        searchResultNewVm.queryChangeSubject.onNext(Pair(true, this.position))
                    }
                }
            }
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.COMMON_FILTER_UPGRADE_DETAIL_FILTER_TAB, AnalyticsEvent2.COMMON_FILTER_UPGRADE_DETAIL_FILTER_TAB.eventCategory + searchResultNewVm.tabTitle, null, tabInfo.getTabText())
        }
    }

    /**
     * Applies the same selected flag to panel, caption and firstImage; secondImage is left
     * unchanged.
     */
    private fun setSelectedState(isSelected: Boolean) {
        if (isSelected) {
            with (binding) {
                panel.isSelected = true
                captionText.isSelected = true
                firstImage.isSelected = true
            }
        } else {
            with (binding) {
                panel.isSelected = false
                captionText.isSelected = false
                firstImage.isSelected = false
            }
        }
    }
}
