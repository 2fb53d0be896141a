/*
 * Binds a "more" row in the search result list. Clicking its label asks the view model for further
 * results of that row's list, passing how many items the list already holds.
 */
package app.search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineTextBinding
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.search.before.data.SearchResultType
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class SearchMoreViewHolder(
    private val binding: GuidelineTextBinding,
    val viewModel: SearchResultViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val moreView: View = binding.label

    fun bindMore(listType: SearchResultType, listSize: Int) {
        // MORE and MORE_LIVE differ only in the last two flags to requestContentTab, and MORE_ON
        // and MORE_OFF only in the second flag to requestEventTab; any other type makes the click
        // do nothing.
        moreView.setSingleClickListener {
            when (listType) {
                SearchResultType.MORE -> viewModel.requestContentTab(false, listSize, true, true, false)
                SearchResultType.MORE_LIVE -> viewModel.requestContentTab(false, listSize, true, false, true)
                SearchResultType.MORE_ON -> viewModel.requestEventTab(false, true, listSize)
                SearchResultType.MORE_OFF -> viewModel.requestEventTab(false, false, listSize)
                else -> {}
            }
        }
    }
}
