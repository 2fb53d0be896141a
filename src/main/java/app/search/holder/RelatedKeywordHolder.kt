/*
 * Binds one related-keyword row. It shows the keyword, and on tap it logs the keyword under
 * SEARCH_RESULT_RELATED, passes it to CookieUtil.loadRecentSearches and starts a new search
 * through the shared SearchResultViewModel.
 */
package app.search.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelatedKeywordBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker

class RelatedKeywordHolder(
    private val binding: RelatedKeywordBinding,
    private val searchResultNewVm: SearchResultViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun getViewModel(): SearchResultViewModel = searchResultNewVm

    fun bindKeyword(title: String) {
        binding.keywordText.text = title
        // The listener is set anew on each bind, so a recycled holder searches for its current
        // title.
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_RELATED, label = title)
            CookieUtil.loadRecentSearches(title)
            getViewModel().searchByKeyword(title)
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
