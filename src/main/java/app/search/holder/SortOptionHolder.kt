/*
 * Binds the header row above the search results, showing the formatted result count, the current
 * sort label and, on the product tab only, a list-type toggle. Tapping the sort area opens a
 * single-choice dialog, and the chosen option is written back to the view model and shown in the
 * label. The question button and the list-type toggle pass their taps on to the view model. The
 * row is shown only when bind is asked to show it and there are selected depths or a non-zero
 * count.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.binding.ResultSortBinding
import app.res.R
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class SortOptionHolder(
    parent: ViewGroup,
    private val searchResultNewVm: SearchResultViewModel
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.result_sort, parent, false)
){

    private val binding: ResultSortBinding = ResultSortBinding.bind(itemView)

    private fun showSortDialog(searchResultNewVm: SearchResultViewModel) {
        val builder = AlertDialog.Builder(itemView.context)
        val sortOptions = searchResultNewVm.getSortOptions(itemView.context)
        // The dialog preselects searchQuery.sortPosition, and the label is set from the same
        // options array at the chosen index, so the label text and the chosen option stay in step.
        builder.setSingleChoiceItems(sortOptions, searchResultNewVm.searchQuery.sortPosition) { di, option ->
            searchResultNewVm.setSortOption(option)
            binding.tvSortType.text = sortOptions[option]
            di.dismiss()
            // The sort event is logged only on the product tab, with the new label text as its
            // label.
            if(searchResultNewVm.currentTab == SearchResultTab.PRD_TAB) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.COMMON_PRD_SORT,
                    null,
                    null,
                    binding.tvSortType.text.toString()
                )
            }
        }
        builder.create().show()
    }

    private fun applyVisibility(isVisible: Boolean) {
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
        
        val width = if (isVisible) RecyclerView.LayoutParams.MATCH_PARENT else 0
        
        var height = 0
        if (isVisible) {
            val padding = itemView.resources.getDimensionPixelSize(R.dimen.space_10dp)
            // A visible row gets a fixed height of the 10dp and 30dp dimensions added together,
            // rather than wrapping its content.
            height = padding + itemView.resources.getDimensionPixelSize(R.dimen.space_30dp)
        }
        
        itemView.layoutParams = RecyclerView.LayoutParams(width, height)
    }

    fun bind(resultCount: Int, searchResultNewVm: SearchResultViewModel, isVisible: Boolean = true) {
        val countLabelTemplate = itemView.resources.getString(R.string.result_count_format)

        // The count is formatted into the string template, and the result is then turned from HTML
        // into styled text.
        binding.tvResultCount.text = AppUtils.htmlToSpannedDefault(
            TextFormatUtils.formatTemplate(countLabelTemplate, TextFormatUtils.formatInteger(resultCount))
        )

        binding.tvSortType.text = searchResultNewVm.getSortText(itemView.context)
        binding.clSortOptionContainer.setSingleClickListener { showSortDialog(searchResultNewVm) }
        binding.clSortOptionContainer.applyHoverEffect()

        // The question button shows only while the default sort is active.
        binding.questionBtn.visibility = if (searchResultNewVm.isSortDefault) View.VISIBLE else View.GONE

        binding.questionBtn.setSingleClickListener {
            // The row's y position is stored before the tapped view is emitted on categorySubject.
            LotteApplication.scaleFactor = itemView.y
            searchResultNewVm.categorySubject.onNext(it)
        }

        binding.ivListType.setImageLevel(searchResultNewVm.listType.imageLevel)
        binding.clListTypeContainer.setSingleClickListener {
            searchResultNewVm.switchNextListType()
        }
        binding.clListTypeContainer.applyHoverEffect()

        binding.line1.visibility = if(searchResultNewVm.currentTab == SearchResultTab.PRD_TAB) View.VISIBLE else View.GONE
        binding.clListTypeContainer.visibility = if(searchResultNewVm.currentTab == SearchResultTab.PRD_TAB) View.VISIBLE else View.GONE
        // This is true when any depth is selected or the count is non-zero. A count of 0 with no
        // selected depths hides the row, and isVisible set to false hides it in every case.
        val isSelectedFiltersEmpty = searchResultNewVm.selectedDepths.isNotEmpty() || resultCount != 0
        if(isVisible){
            applyVisibility(isSelectedFiltersEmpty)
        }else{
            applyVisibility(false)
        }
    }
}
