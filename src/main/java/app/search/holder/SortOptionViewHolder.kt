/*
 * Header row above the search results: a total count, the current sort label, a help button and a
 * list-type toggle. Tapping the sort label goes through the companion's onSortOptionClicked to
 * showSortDialog. That dialog lists the view model's sort options with the current sortPosition
 * checked. Picking one calls onSortSelected, which updates the view model and the label, closes
 * the dialog, and logs analytics on the product tab. setItemVisible shrinks the row to zero size
 * when it is hidden.
 */
package app.search.holder

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ResultSortBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.DimenResources
import app.res.DrawableRes2
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class SortOptionViewHolder(parent: ViewGroup, private val searchResultNewVm: SearchResultViewModel) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.resultSortItem, parent, false)
) {

    private val binding = ResultSortBinding.bind(itemView)

    /**
     * i indexes both the sort array and setSortOption, so the label and the stored option come
     * from the same position.
     */
    private fun onSortSelected(searchResultNewVm: SearchResultViewModel, arrays: Array<String>, _di: DialogInterface, i: Int){

        searchResultNewVm.setSortOption(i)
        binding.sortOption.setText(arrays[i])
        _di.dismiss()

        if (searchResultNewVm.currentTab == SearchResultTab.PRD_TAB) {
            // The analytics label is the label text that was just set.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.COMMON_PRD_SORT,
                label = binding.sortOption.text.toString()
            )
        }
    }



    private fun showSortDialog(searchResultVm : SearchResultViewModel) {
        val dialogBuilder = AlertDialog.Builder(itemView.context)
        val arrays = searchResultVm.getSortOptions(itemView.context)
        dialogBuilder.setSingleChoiceItems(
            arrays, searchResultVm.searchQuery.sortPosition
        ) { _di, pos ->
            onSortSelected(searchResultNewVm = searchResultVm, arrays = arrays, _di = _di, i = pos)
        }
        dialogBuilder.create().show()
    }


    fun setItemVisible(isVisible: Boolean) {
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE

        // A hidden row gets 0×0 layout params. A visible row gets full width and a height equal to
        // the sort item height plus the sort spacing.
        itemView.layoutParams = RecyclerView.LayoutParams(
            if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0,
            if (isVisible) itemView.resources.getDimensionPixelSize(DimenResources.sortItemHeight) + itemView.resources.getDimensionPixelSize(DimenResources.sortItemSpacing) else 0
        )
    }

    /**
     * adapterPos is treated as the result count. It fills the count text and decides visibility at
     * the end; for example, 0 results with no selected filters hides the row.
     */
    fun bindItem(adapterPos: Int, searchResultNewVm: SearchResultViewModel) {
        val totalItemCountText = itemView.resources.getString(ResourceIds3.totalCountFormat)
        binding.listTypeImg.setImageResource(DrawableRes2.listTypeIcon)
        // The count is formatted as an integer, put into the template string, and rendered as
        // HTML.
        binding.totalCountText.setText(AppUtils.htmlToSpannedDefault(TextFormatUtils.formatTemplate(totalItemCountText, TextFormatUtils.formatInteger(adapterPos))))
        binding.sortOption.let { sortText ->
            sortText.text = searchResultNewVm.getSortText(itemView.context)
            // Listeners are set again on every bind, replacing the earlier ones.
            sortText.setSingleClickListener {
                onSortOptionClicked(this@SortOptionViewHolder, searchResultNewVm)
            }
        }

        binding.questionBtn.let { questionButton ->
            if (searchResultNewVm.isSortDefault == true) {
                questionButton.visibility = View.VISIBLE
            } else {
                questionButton.visibility = View.GONE
            }

            questionButton.setSingleClickListener {
                // The row's y position is stored in LotteApplication.scaleFactor before the
                // clicked view is sent to categorySubject.
                LotteApplication.scaleFactor = itemView.y
                searchResultNewVm.categorySubject.onNext(it)
            }
        }

        val resultType = searchResultNewVm.listType
        // The list type's imageLevel picks the level of the list-type drawable.
        binding.listTypeImg.setImageLevel(resultType.imageLevel)
        binding.clListTypeContainer.let {
            it.setSingleClickListener {
                searchResultNewVm.switchPrevListType()
            }
            it.applyHoverEffect()
        }

        binding.line1.visibility = if (searchResultNewVm.currentTab == SearchResultTab.OFFLINE_TAB)
            View.VISIBLE
        else
            View.GONE

        // These run after the tab-based value above, so the list-type container and line1 end up
        // hidden on every bind.
        binding.clListTypeContainer.visibility = View.GONE
        binding.line1.visibility = View.GONE
        setItemVisible( adapterPos != 0 || searchResultNewVm.buildSelectedFilters().isNotEmpty())
    }

    companion object {

        /**
         * Lets outside code open a given holder's private sort dialog with a given view model.
         */
        fun onSortOptionClicked(sortOptionViewHolder: SortOptionViewHolder, searchResultVm: SearchResultViewModel) {
            sortOptionViewHolder.showSortDialog(searchResultVm)
        }

    }
}
