/*
 * Binds the header row of the benefit search results, which shows a total count, a sort dropdown
 * and an optional detail-filter button. The chosen sort lives in panViewModel.sortSelection.
 * syncSelection copies that choice onto the shared options list by option code and sets the title
 * to match. showSortDialog writes a newly picked option back to the view model and logs it.
 */
package benefit.sort

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.binding.GuidedImageBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.DrawableRes2
import app.res.ResourceIds3
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import filter.adapter.DeleteItemAdapter

class BenefitSortViewHolder(
    private val binding: GuidedImageBinding,
    private val panViewModel: PanViewModel2,
) : SectionViewHolder(binding) {

    /**
     * option is the code compared against the view-model selection ("01" or "02"), title is the
     * text listed in the dialog, and select marks the row that is checked there.
     */
    data class SortingOption(var option: String, var title: String, var select: Boolean)

    private val optionAdapter: DeleteItemAdapter = DeleteItemAdapter(panViewModel)

    init {
        buildOptions()
        initListeners()
    }

    private fun buildOptions() {
        options.clear()
        // Titles come from whichever activity is resumed at construction, or stay empty if none
        // is; "01" starts selected, but syncSelection clears that flag unless the view model holds
        // a matching choice.
        options.add(SortingOption("02", ActivityLifecycleTracker.getInstance().getResumedActivity()?.getString(ResourceIds3.sortOptionTitle02) ?: "", false))
        options.add(SortingOption("01", ActivityLifecycleTracker.getInstance().getResumedActivity()?.getString(ResourceIds3.sortOptionTitle01) ?: "", true))
    }

    private fun initListeners(){

    }

    // 선택된 옵션
    private fun syncSelection() {
        // Every flag is cleared first, so when sortSelection is null or not a SortingOption,
        // nothing stays selected and the title keeps its previous text.
        options.forEach { it.select = false }
        (panViewModel.sortSelection?.value as? SortingOption)?.let { data ->
            options.forEachIndexed { _, option ->
                if (option.option == data.option) {
                    // Matching is by code, so a stored SortingOption from an earlier options list
                    // still matches after buildOptions recreates the entries; any code other than
                    // "01" shows the 02 title.
                    option.select = true
                    if(option.option == "01") {
                        binding.title.text = itemView.context.getString(ResourceIds3.sortOptionTitle01)
                    }else{
                        binding.title.text = itemView.context.getString(ResourceIds3.sortOptionTitle02)
                    }
                }
            }
        }
    }

    private fun setIconDrawable(isOpen: Boolean) {
        val dropdownIcon: Drawable?
        if(isOpen) {
            dropdownIcon = ContextCompat.getDrawable(itemView.context, DrawableRes2.iconSortActive)
        }else{
            dropdownIcon = ContextCompat.getDrawable(itemView.context, DrawableRes2.iconSortInactive)
        }
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropdownIcon, null)
    }

    private fun setCountText(count: Int) {
        val format = itemView.resources.getString(ResourceIds3.totalCountFormat)
        val param = TextFormatUtils.formatInteger(count);
        val text = TextFormatUtils.formatTemplate(format, param);
        binding.subtitle.text = StringUtils.htmlToSpannedDefault(text)
    }

    private fun showSortDialog() {
        val builder = AlertDialog.Builder(itemView.context)
        val array = options.map { it.title }.toTypedArray()

        // idx is -1 when nothing is selected, which leaves no row checked, and then any tap counts
        // as a change.
        val idx = options.indexOfFirst { it.select }

        builder.setSingleChoiceItems(array, idx) { dialog, pos ->
            if (pos != idx) {
                panViewModel.sortSelection?.value = options[pos]
                syncSelection()
                // Logged after syncSelection so the label carries the newly chosen title. Picking the
                // current option only dismisses the dialog.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_BENEFIT_SEARCH,
                    category = "MO_${panViewModel.pageName}_전체혜택",
                    action = "정렬",
                    label = binding.title.text.toString()
                )
            }

            dialog.dismiss()
        }

        builder.setOnDismissListener {
            // Restores the inactive arrow however the dialog closes, including back press or an
            // outside tap, undoing the active icon set when it opened.
            setIconDrawable(false)
        }

        builder.create().show()
    }

    fun bindData(data: SearchBenefitResultDTO?, items: List<*>?) {
        // A missing paging info or total count is shown as 0.
        setCountText(Integer.parseInt(data?.pagingInfo?.totCnt ?: "0"))
        syncSelection()

        // Hidden unless the filter data exists and reports itself usable; a null result counts as
        // unusable.
        binding.ivFilterContainer.isVisible = panViewModel.getFilterData()?.isBenefitPanFilterDataUsable() == true
        binding.clSortOptionContainer.setSingleClickListener {
            // 정렬
            setIconDrawable(true)
            showSortDialog()
        }

        binding.clSortOptionContainer.applyHoverEffect()

        binding.ivFilterContainer.setSingleClickListener {
            // 상세필터
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_SEARCH,
                category = "MO_${panViewModel.pageName}_전체혜택",
                action = "상세필터",
                label = "상세필터"
            )
            panViewModel.selectFilterType(FilterDataType.BRAND)
        }

        binding.ivFilterContainer.applyHoverEffect()
    }

    companion object {
        /**
         * Held in the companion, so every holder shares one list, and each new holder rebuilds it
         * and resets the selection flags for holders already bound.
         */
        private val options = arrayListOf<SortingOption>()
    }
}
