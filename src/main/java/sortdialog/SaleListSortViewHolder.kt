/*
 * Binds a header row for a sale list: a total count, a toggle between list view types, and a sort
 * option picker shown as a single-choice dialog. bindEvent fills all three. The view type is
 * stored on the EventBaseModel and passed to callback after each toggle. The sort choice is
 * written to the view model's sort option and reported through selectSortOption, and both
 * interactions log an analytics event with trackingLabel.
 */
package sortdialog

import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.binding.OptionBinding
import app.common.base.SectionViewHolder
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import androidx.appcompat.app.AlertDialog

/**
 * 유닛 UI 정렬 기능을 하는 Holder.
 */
class SaleListSortViewHolder(
    private val binding: OptionBinding,
    private val viewModel: PanViewModel2,
    private val koreanMenuNm: String,
    private val callback: (EventBaseModel) -> Unit
) : SectionViewHolder(binding){

    /**
     * Built from koreanMenuNm on each read and shared by both analytics events.
     */
    private val trackingLabel: String get() = "MO_${koreanMenuNm}_세일라운지"

    private fun bindListType(baseData: EventBaseModel) {
        // The view type's label becomes the icon's drawable level.
        binding.icon.setImageLevel(baseData.saleListViewType.label)
        binding.icon.refreshDrawableState() //Refresh the state of the drawable in order to update after SetImageLevel

        binding.clListTypeAreaContainer.setSingleClickListener {
            // Each tap toggles the stored type. applyViewType then rebinds the icon and listener
            // and hands the model to callback before the event is logged.
            baseData.saleListViewType = baseData.saleListViewType.toggle()

            applyViewType(baseData)

            // LIST is logged with a fixed label; other types log their typeName.
            val label = when (baseData.saleListViewType) {
                CornerType.LIST -> "리스트형"
                else -> baseData.saleListViewType.typeName
            }

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.EVENT_SALE_SEARCH_VIEW_TYPE,
                trackingLabel,
                "유닛전시모드",
                label
            )
        }
        binding.clListTypeAreaContainer.applyHoverEffect()
    }

    /*
     * 결과 정렬을 위한 기본 데이터를 설정한다.
     */
    private fun bindSortOption() {
        try {
            val sortOptionData = viewModel.getSortOption()
            // A null selected name falls back to the first option's name. An empty option list or
            // any other failure is only logged, and the click listener below is still set.
            if (sortOptionData.selected.comCdTrns == null) {
                binding.titleText.text = sortOptionData.sortOptions[0].comCdTrns
            } else {
                binding.titleText.text = sortOptionData.selected.comCdTrns
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }

        binding.clSortOptionContainer.setSingleClickListener {
            showSortDialog()
        }
        binding.clSortOptionContainer.applyHoverEffect()
    }

    private fun bindTotalCount(totalCount: Int) {
        val template = itemView.resources.getString(ResourceIds3.TOTAL_COUNT_FORMAT)

        // The count is formatted by formatInteger, placed into the template and rendered as HTML.
        binding.subtitleText.text = AppUtils.htmlToSpannedDefault(
            TextFormatUtils.formatTemplate(template, TextFormatUtils.formatInteger(totalCount))
        )
    }

    /*
     * 정렬 기준 설정 Dialog 를 보여준다.
     */
    private fun showSortDialog() {
        val builder = AlertDialog.Builder(itemView.context)

        val selectedSortOption = viewModel.getSortOption().selected
        val sortOptions = viewModel.getSortOption().sortOptions
        val codes: Array<String?> = arrayOfNulls(viewModel.getSortOption().sortOptions.size)

        sortOptions.forEachIndexed { i, data ->
            codes[i] = data.comCdTrns
        }

        // Preselects the index of the current selection, or 0 when it is not in the list; for
        // example, options A, B, C with B selected gives 1.
        val initialCode =
            if (viewModel.getSortOption().sortOptions.contains(viewModel.getSortOption().selected)) {
                viewModel.getSortOption().sortOptions.indexOf(selectedSortOption)
            } else {
                0
            }

        // Tapping the preselected row only closes the dialog. Any other row updates the title and
        // selection, notifies the view model and logs the sort event before closing; in the
        // example, tapping C (index 2) applies C.
        builder.setSingleChoiceItems(codes, initialCode) { dialog, which ->
            if (which != initialCode) {
                val option = viewModel.getSortOption().sortOptions[which]
                applySortOption(option)

                viewModel.selectSortOption(option)
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.EVENT_SALE_SEARCH_SORT,
                    trackingLabel,
                    null,
                    option.comCdTrns
                )
            }
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Writes the selection into the view model's sort option object directly, before
     * selectSortOption is called.
     */
    private fun applySortOption(option: CmCodeInfo) {
        viewModel.getSortOption().selected = option
        binding.titleText.text = option.comCdTrns
    }

    private fun applyViewType(baseData: EventBaseModel) {
        bindListType(baseData)
        callback.invoke(baseData)
    }

    /**
     * 이벤트 상단의 라벨과 전시 유형 변경 띄우기 및 정렬 클릭 이벤트 설정
     */
    fun bindEvent(baseData: EventBaseModel, paging: Paging) {
        bindTotalCount(paging.totCnt)
        bindListType(baseData)
        bindSortOption()
    }
}
