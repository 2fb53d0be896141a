/*
 * Shows a full-height bottom-sheet dialog for filtering product reviews by order type, four
 * multi-choice rows and up to two levels of product option, and it writes every choice straight
 * into the ReviewQueryOptions object handed to setData. The caller must call setData (and
 * optionally setListener) before the view is created, because onViewCreated reads dataManager,
 * queryOptions, review and reviewHeader to build the rows. Each tap restyles the row's TextViews
 * and then calls notifyFilterChanged, which informs the listener, logs a tracking event and posts
 * a ReviewSortEvent. The dialog also listens on the default EventBus while started, for a
 * product-option reset and for new result counts. The apply and close buttons only post
 * FilterDismissEvent and dismiss.
 */
package productreview.popup

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import databinding.ReviewFilterDialogBinding
import res.R
import app.review2.OptionChoiceAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse
import org.greenrobot.eventbus.ThreadMode
import popupevent.FilterDismissEvent
import reviewevent.ReviewOption1Event
import reviewevent.ResetPrdOptionEvent
import review2.ReviewCountChangeEvent
import reviewevent.ReviewSortEvent
import reviewfilter.FilterItem
import reviewfilter.FilterOptionProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Bottom sheet whose state lives in the shared queryOptions object plus the isSelected flag,
 * typeface and color of each row TextView; the two are kept in step by the bind, update and
 * deselect methods.
 */
class ReviewFilterDialog : BottomSheetDialogFragment(){
    /**
     * Default bus; this fragment is registered on it only between onStart and onStop.
     */
    private val eventBus = EventBus.getDefault()
    private lateinit var binding: ReviewFilterDialogBinding

    /**
     * Index last chosen in the first-option list; a tap on the same index closes the list and
     * returns early without changing any filter.
     */
    private var selectedOptionIndex = 0
    /**
     * Adapter for the first-option RecyclerView, created in setupFirstOptionList; while it is
     * null, resetPrdOptions skips the first-option reset.
     */
    private var optionAdapter: PrdOptionAdapter? = null

    /**
     * Rebuilt on each setupSecondOptionList call, so it always matches the list currently bound to
     * secondOptionList.
     */
    private var secondOptionAdapter: OptionChoiceAdapter? = null
    private var prdChocOpt: PrdChocOpt? = null
    /**
     * Set by setupOptionSections; initViews reads it earlier, while it is still false.
     */
    private var hasSecondOption = false
    
    /**
     * Source of product detail, review header, the second-option cache and
     * rvFilterSelectedPosition, which PrdOptionAdapter reads and writes.
     */
    private var dataManager: PrdDetailDataManager? = null
    /**
     * Same object the caller passed to setData; the dialog changes its lists and options in place
     * instead of copying it.
     */
    private var queryOptions: ReviewQueryOptions? = null
    /**
     * Assigned in initViews; until then the getString calls made through it in the label methods
     * yield null.
     */
    private var context: Context? = null

    /**
     * Labels and positions for the four pnm views, filled by initViews.
     */
    private var pnmOptions = ArrayList<FilterItem>()
    /**
     * With four pnm views, position 0 among them, the third non-zero pick reaches this cap and
     * updateOptionSelection collapses the row back to view 0.
     */
    private val pnmMaxSelect = 3

    /**
     * Labels for the three visible gender views, filled by initViews.
     */
    private var genderOptions = ArrayList<FilterItem>()
    /**
     * Picking both non-zero gender items reaches this cap, so the list is emptied and view 0 is
     * shown selected.
     */
    private val genderMaxSelect = 2

    /**
     * Labels for the six age views; the list needs at least six entries or bindAgeOptions fails on
     * indexing.
     */
    private var ageOptions = ArrayList<FilterItem>()
    /**
     * Reaching five picked age items empties ageList and restyles view 0 as selected.
     */
    private val ageMaxSelect = 5

    /**
     * Labels for the six rate views, filled by initViews.
     */
    private var rateOptions = ArrayList<FilterItem>()
    /**
     * Same cap rule as age: the fifth picked rating resets the row to view 0.
     */
    private val rateMaxSelect = 5

    /**
     * Labels for the two order views; buyOptions[1] is the item added to ordList.
     */
    private var buyOptions = ArrayList<FilterItem>()

    /**
     * Supplies every row's FilterItem list from the view context in initViews.
     */
    private val optionFactory = FilterOptionProvider()

    private var productDetail: ProductDetail? = null
    private var reviewHeader : ReviewHeaderResponse? = null
    private var prd: Prd? = null
    private var review: ReviewResponse? = null

    /**
     * Passed as both the action and the label of each tracking call.
     */
    private val filterApplyLabel = "상품평 필터적용 버튼"
    
    /**
     * Receives the shared queryOptions object after each change, not a snapshot.
     */
    interface OnFilterListener {
        fun onFilterChanged(options: ReviewQueryOptions)
    }

    /**
     * Cleared in onDestroyView so the dialog no longer holds the caller after its view is gone.
     */
    private var listener: OnFilterListener? = null

    /**
     * Hides both the second-option title and its list; used when the product has at most one
     * option group.
     */
    private fun hideOptionsSection() {
        binding.optionSection.option2ndTitleContainer.visibility = View.GONE
        binding.optionSection.secondOptionList.visibility = View.GONE
    }

    /**
     * Builds the first-option adapter whose click callback updates queryOptions for the chosen
     * entry; options must be the same list given to setItems, since the callback indexes it by
     * adapter position.
     */
    private fun createOptionAdapter(options: ArrayList<PrdChocOptItem>): PrdOptionAdapter =
        PrdOptionAdapter { position ->
            binding.optionSection.firstOptionToggle.toggle()
            // The list is collapsed before the same-position check, so tapping the current entry
            // still closes it.
            binding.optionSection.firstOptionList.visibility = View.GONE

            // Taken before the early return, but only used after it.
            val selectedOption = options[position]
            // A repeated pick would otherwise clear secondOption and refire the filter for no
            // change.
            if (selectedOptionIndex == position) {
                return@PrdOptionAdapter
            }

            // A new first option invalidates any open second list, so it is hidden and its toggle
            // reset.
            binding.optionSection.secondOptionList.visibility = View.GONE
            binding.optionSection.secondOptionToggle.setAnimToggle(true)

            // Choosing a first option always drops the second option, since second options belong
            // to one first option.
            queryOptions?.firstOption = selectedOption
            queryOptions?.secondOption = null

            // PrdOptionAdapter calls selectPosition before this callback, so
            // rvFilterSelectedPosition already holds the new position and position 0 makes the
            // label show the group title.
            updateFirstOptionLabel(queryOptions?.firstOption)
            updateSecondOptionLabel(queryOptions?.secondOption)
            // Cached second options belong to the old first option; updateSecondOptionLabel and
            // showOptionsSection read this cache later.
            dataManager?.reviewPrdOpt2List = null


            // Number of option groups; when it is null none of the branches below run, yet
            // selectedOptionIndex is still updated.
            val prdChocOptCnt = dataManager?.prdDetail?.prd?.prdChocOpt?.prdChocOptCnt

            // Position 0 is the REVIEW_OPTION_ALL entry that setupFirstOptionList puts first.
            prdChocOptCnt?.let {
                // The "전체" entry removes the option filter and disables the second title.
                if (position == 0) {
                    // "전체" 선택한 경우
                    binding.optionSection.option2ndTitleContainer.isEnabled = false
                    queryOptions?.optList?.clear()
                    notifyFilterChanged()
                } else if (position >= 1 && it > 1) {
                    // With more than one group, no filter is applied here; the event carries the
                    // first option so another handler can supply the second level.
                    eventBus.post(ReviewOption1Event(queryOptions?.firstOption))
                } else if (position >= 1 && it <= 1) {
                    // 두번째 옵션 그룹이 없는 경우
                    queryOptions?. optList?.clear()
                    // With a single group the first option alone is the filter, sent as a one-item
                    // optList whose last argument is 0.
                    queryOptions?.optList?.add(
                        FilterItem(
                            queryOptions?.firstOption?.prdOptNo,
                            queryOptions?.firstOption?.prdChocOptNm,
                            0
                        )
                    )

                    notifyFilterChanged()
                }
            }

            // Recorded last, after the early return, so only real changes move the index.
            selectedOptionIndex = position
        }

    /**
     * Returns every filter to its default: clears the options object, restyles each row so view 0
     * is selected, then resets the product options, which also fires notifyFilterChanged.
     */
    private fun resetFilters() {
        // Clears the query data first, so the styling below matches the now-empty lists.
        queryOptions?.clearOption()
        // Row lists hold the same views the bind methods made visible, so hidden items are not
        // restyled.
        val buyRows = arrayListOf(binding.orderRow.item1, binding.orderRow.item2)
        val pnmRows = arrayListOf(
            binding.pnmRow.item1, binding.pnmRow.item2, binding.pnmRow.item3, binding.pnmRow.item4)
        val genderRows = arrayListOf(binding.genderRow.item1, binding.genderRow.item2, binding.genderRow.item3)
        val ageRows = arrayListOf(
            binding.ageRow.item1, binding.ageRow.item2, binding.ageRow.item3,
            binding.ageRow.item4, binding.ageRow.item5, binding.ageRow.item6
        )
        val rateRows = arrayListOf(
            binding.rateRow.item1, binding.rateRow.item2, binding.rateRow.item3,
            binding.rateRow.item4, binding.rateRow.item5, binding.rateRow.item6
        )
        // Each call bolds view 0 and greys the rest.
        applyTextStyles(buyRows)
        applyTextStyles(pnmRows)
        applyTextStyles(genderRows)
        applyTextStyles(ageRows)
        applyTextStyles(rateRows)
        // Runs last because it ends with notifyFilterChanged, sending the cleared options only
        // once.
        resetPrdOptions()
    }

    /**
     * Marks index 0 selected in bold black and every other view as unselected grey; an empty list
     * changes nothing.
     */
    private fun applyTextStyles(buyRows: java.util.ArrayList<TextView>) {
        for (i in buyRows.indices) {
            if (i == 0) {
                styleOption(buyRows[i], true, Typeface.DEFAULT_BOLD, "#000000")
            } else {
                styleOption(buyRows[i], false, Typeface.DEFAULT, "#888888")
            }
        }
    }

    /**
     * Returns both option levels to the "전체" state and always ends by calling notifyFilterChanged,
     * even when no option adapter exists.
     */
    private fun resetPrdOptions() {
        queryOptions?.optList?.clear()  // optList 초기화
        binding.optionSection.firstOptionToggle.setAnimToggle(false)
        binding.optionSection.secondOptionToggle.setAnimToggle(false)
        binding.optionSection.firstOptionList.visibility = View.GONE
        binding.optionSection.secondOptionList.visibility = View.GONE

        // Only runs once setupFirstOptionList created the adapter; item 0 is the REVIEW_OPTION_ALL
        // entry.
        optionAdapter?.let { adapter ->
            selectedOptionIndex = 0
            // Set before selectPosition, which also writes rvFilterSelectedPosition = 0 so later
            // binds and labels see the "전체" state.
            queryOptions?.firstOption = adapter.getItem(selectedOptionIndex)
            // Also calls notifyDataSetChanged, so the radio buttons redraw with item 0 checked.
            adapter.selectPosition(selectedOptionIndex)

            // 2차 옵션 선택 상태 초기화
            queryOptions?.secondOption = null

            // A null argument makes the label show the group title instead of an option name.
            updateFirstOptionLabel(null)

            // Rebuilds the second list from queryOptions.secondOptions with nothing checked, since
            // secondOption is now null.
            queryOptions?.secondOptions?.let { prdChocOptItem ->
                setupSecondOptionList(prdChocOptItem, queryOptions?.secondOption)
            }

            updateSecondOptionLabel(queryOptions?.secondOption)
            // secondOption is null here, so the second title always ends up disabled.
            binding.optionSection.option2ndTitleContainer.isEnabled = queryOptions?.secondOption != null
        }
        // Outside the let, so a reset with no option adapter still sends the cleared list.
        notifyFilterChanged()
    }

    /**
     * Sends the current options after every change; with null queryOptions the listener call is
     * skipped but the event is still posted.
     */
    private fun notifyFilterChanged() {
        // Every change goes to three places: the listener callback, a page-view log and a
        // ReviewSortEvent (the page loads the list again with the options).
        queryOptions?.let { listener?.onFilterChanged(it) }
        // Logged on each change, and again by the apply button.
        LotteApplication.getInstance().trackEvent("MO_상품상세",filterApplyLabel, filterApplyLabel)
        // Carries the same options object, so handlers see the dialog's latest in-place edits.
        eventBus.post(ReviewSortEvent(queryOptions))

    }

    /**
     * Shows the six age choices; a click on an item's parent view toggles that age via
     * updateOptionSelection and the shared 5-item cap.
     */
    private fun bindAgeOptions() {
        val ageViews = arrayListOf(
            binding.ageRow.item1, binding.ageRow.item2, binding.ageRow.item3,
            binding.ageRow.item4,
            binding.ageRow.item5,
            binding.ageRow.item6
        )

        // Restores previous picks before the click handlers exist, so reopening the dialog shows
        // the old state.
        applySelectionStyles(queryOptions?.ageList, ageViews)
        
        // Index i is captured by each click lambda, binding view i to ageOptions[i].
        for (i in ageViews.indices) {
            // ageOptions must have at least as many entries as views, or this indexing fails.
            ageViews[i].text = ageOptions[i].label
            (ageViews[i].parent as android.view.ViewGroup).setOnClickListener {
                queryOptions?.let {
                    // Passes ageList from the options object, so the pick is written directly into
                    // queryOptions.
                    updateOptionSelection(ageViews[i], it.ageList, ageOptions, ageOptions[i], ageMaxSelect, ageViews)
                }
            }
            (ageViews[i].parent as android.view.ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Builds the two-choice order row, where exactly one of the two views is selected and ordList
     * is empty for the first choice or holds buyOptions[1] for the second.
     */
    private fun bindOrderOptions() {
        val views = arrayListOf(binding.orderRow.item1, binding.orderRow.item2)
        // Item slots 3 to 6 are unused for this row and their parents are hidden.
        val hidden =
            listOf(binding.orderRow.item3, binding.orderRow.item4, binding.orderRow.item5, binding.orderRow.item6)

        // Any non-empty ordList restores the view matching each stored item's position, mapped by
        // applySelectionStyles.
        applySelectionStyles(queryOptions?.ordList, views)
        // Hides the parent containers, not just the text, so the slots take no space.
        hidden.forEach { (it.parent as android.view.ViewGroup).visibility = View.GONE }

        for (i in views.indices) {
            views[i].text = buyOptions[i].label
            (views[i].parent as android.view.ViewGroup).setOnClickListener { view ->
                queryOptions?.let {
                    // Tapping the first view, or tapping the second view while it is selected,
                    // both fall back to the first choice.
                    if (buyOptions[i].position == 0 || views[i].isSelected) {
                        views[0].isSelected = true
                        views[0].typeface = Typeface.DEFAULT_BOLD
                        views[0].setTextColor(Color.parseColor("#000000"))
                        views[1].isSelected = false
                        views[1].typeface = Typeface.DEFAULT
                        views[1].setTextColor(Color.parseColor("#888888"))
                        // The first choice means no order filter, so the list is cleared.
                        it.ordList?.clear()
                    } else {
                        // Otherwise the second view is selected and the first greyed.
                        views[0].isSelected = false
                        views[0].typeface = Typeface.DEFAULT
                        views[0].setTextColor(Color.parseColor("#888888"))
                        views[1].isSelected = true
                        views[1].typeface = Typeface.DEFAULT_BOLD
                        views[1].setTextColor(Color.parseColor("#000000"))
                        // Adds buyOptions[i], which in this branch is the second item.
                        it.ordList?.add(buyOptions[i])
                    }
                    // Every tap in this row sends the filter, even when the state did not change.
                    notifyFilterChanged()
                }
            }
            (views[i].parent as android.view.ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Wires the close view so dismissing tells other subscribers through FilterDismissEvent before
     * the dialog goes away.
     */
    private fun setupCloseButton() {
        binding.clIvCloseContainer.setOnClickListener {
            // Posted before dismiss, so subscribers run while the dialog still exists.
            eventBus.post(FilterDismissEvent())
            dialog?.dismiss()
        }
        binding.clIvCloseContainer.applyHoverEffect()
    }

    /**
     * Positions the close button after layout, either above the footer or at a fixed top margin.
     */
    private fun scheduleCloseButtonLayout() {
        // Posting defers the read until after the first layout pass, when measuredHeight holds
        // real values.
        binding.root.post {
            val contentHeight = binding.contentView.measuredHeight
            val footerHeight = binding.footerView.measuredHeight
            // Space between content and footer; for example, content 900 px and footer 300 px give
            // 600 px.
            val topMargin = contentHeight - footerHeight
            // If dpToPxTruncated(50) returns 150, 600 > 150 picks the first branch.
            val target = topMargin > dpToPxTruncated(50)
            if (target) {
                // With dpToPxTruncated(30) at 90, the top margin becomes 600 - 90 = 510 px, and
                // the right margin comes from dpToPxTruncated(15).
                binding.clIvCloseContainer.setMargins(
                    0,
                    topMargin - dpToPxTruncated(30),
                    dpToPxTruncated(15),
                    0
                )
            } else {
                // Short or negative gaps fall back to a fixed top margin from dpToPxTruncated(50).
                binding.clIvCloseContainer.setMargins(0, dpToPxTruncated(50), dpToPxTruncated(15), 0)
            }
        }
    }

    /**
     * Stores the data the dialog reads when its view is created; it must run before onViewCreated,
     * and a null manager leaves every derived field null.
     */
    fun setData(manager: PrdDetailDataManager?, options: ReviewQueryOptions?) {
        dataManager = manager
        // Kept by reference, so the caller's object receives each change made in the dialog.
        queryOptions = options
        productDetail = dataManager?.prdDetail
        reviewHeader = dataManager?.reviewHeaderResponse
        prd = productDetail?.prd
        review = dataManager?.review
    }

    /**
     * Kept until onDestroyView.
     */
    fun setListener(listener: OnFilterListener) {
        this.listener = listener
    }

    /**
     * Builds the gender row from three visible views; a tap goes through updateOptionSelection
     * with the 2-item cap.
     */
    private fun bindGenderOptions() {
        val genderViews = arrayListOf(binding.genderRow.item1, binding.genderRow.item2, binding.genderRow.item3)
        // Slots 4 to 6 are hidden because only three gender labels are used.
        val hidden = listOf(binding.genderRow.item4, binding.genderRow.item5, binding.genderRow.item6)

        applySelectionStyles(queryOptions?.genderList, genderViews)
        hidden.forEach { (it.parent as android.view.ViewGroup).visibility = View.GONE }

        for (i in genderViews.indices) {
            genderViews[i].text = genderOptions[i].label
            (genderViews[i].parent as android.view.ViewGroup).setOnClickListener {
                queryOptions?.let {
                    updateOptionSelection(
                        genderViews[i],
                        it.genderList,
                        genderOptions,
                        genderOptions[i],
                        genderMaxSelect,
                        genderViews
                    )
                }
            }
            (genderViews[i].parent as android.view.ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Applies one tap on a multi-choice row: deselects a selected item, otherwise adds it, and
     * switches the row back to view 0 when the pick count reaches maxSelect or when view 0 itself
     * is tapped. Item positions are used as indexes into views, so every position must be below
     * views.size.
     */
    private fun updateOptionSelection(
        view: TextView,
        selectedItems: ArrayList<FilterItem>,
        options: ArrayList<FilterItem>,
        item: FilterItem,
        maxSelect: Int,
        views: ArrayList<TextView>
    ) {
        // deselectOption also calls notifyFilterChanged, so returning here avoids a second
        // notification.
        if (view.isSelected) {
            deselectOption(view, selectedItems, options, item, views)
            return
        }

        // Position 0 is the view 0 entry; non-zero positions are the real filter values.
        if (item.position > 0) {
            // Skips duplicates and stops the list from growing past the option count.
            if (!selectedItems.contains(item) && selectedItems.size < options.size) {
                styleOption(view, true, Typeface.DEFAULT_BOLD, "#000000")
                selectedItems.add(item)
            }
            // Example with pnm: items 1 and 2 picked, tapping 3 makes size 3 = pnmMaxSelect, so
            // the list empties and only view 0 stays bold.
            if (selectedItems.size == maxSelect) {
                // 모두 선택되면 "전체" 선택 상태로 되돌림
                selectedItems.clear()
                for (option in options) {
                    if (option.position == 0) {
                        styleOption(views[option.position], true, Typeface.DEFAULT_BOLD, "#000000")
                    } else {
                        styleOption(views[option.position], false, Typeface.DEFAULT, "#888888")
                    }
                }
            } else if (selectedItems.size < maxSelect) {
                // "전체" 선택 해제
                for (option in options) {
                    // Below the cap, a real pick means view 0 is no longer selected, so it is
                    // greyed if it was set.
                    if (option.position == 0 && views[option.position].isSelected) {
                        styleOption(views[option.position], false, Typeface.DEFAULT, "#888888")
                    }
                }
            }
        } else {
            // "전체" 선택한 경우
            selectedItems.clear()
            // Tapping an unselected view 0 empties the list and greys every other view.
            for (option in options) {
                if (option.position == 0) {
                    styleOption(views[option.position], true, Typeface.DEFAULT_BOLD, "#000000")
                } else {
                    styleOption(views[option.position], false, Typeface.DEFAULT, "#888888")
                }
            }
        }
        // Reached by every branch that did not return, including a tap that added nothing.
        notifyFilterChanged()
    }

    /**
     * Removes a selected item from the list, and restores the view 0 state when view 0 itself was
     * tapped or when no pick remains.
     */
    private fun deselectOption(
        view: TextView,
        selectedItems: ArrayList<FilterItem>,
        options: ArrayList<FilterItem>,
        item: FilterItem,
        views: ArrayList<TextView>
    ) {
        styleOption(view, false, Typeface.DEFAULT, "#888888")

        // Matches by code ignoring case; the loop keeps the last match, so only one entry is
        // removed even if two share a code.
        var removeIndex = -1
        for (i in selectedItems.indices) {
            if (selectedItems[i].code.equals(item.code, true)) {
                removeIndex = i
            }
        }
        // An item missing from the list still has its view greyed above.
        if (removeIndex != -1) {
            selectedItems.removeAt(removeIndex)
        }

        // Tapping an already selected view 0 keeps it selected: the row is restyled with view 0
        // bold right after the greying above.
        if (item.position == 0) {
            selectedItems.clear()
            for (option in options) {
                if (option.position == 0) {
                    styleOption(views[option.position], true, Typeface.DEFAULT_BOLD, "#000000")
                } else {
                    styleOption(views[option.position], false, Typeface.DEFAULT, "#888888")
                }
            }
        }

        // 선택된 항목이 없으면 "전체" 선택 상태로 표시
        if (selectedItems.size == 0) {
            // Removing the last pick, for example the only chosen age, leaves an empty list that
            // means no filter, so view 0 is shown selected.
            for (option in options) {
                if (option.position == 0) {
                    styleOption(views[option.position], true, Typeface.DEFAULT_BOLD, "#000000")
                } else {
                    styleOption(views[option.position], false, Typeface.DEFAULT, "#888888")
                }
            }
        }
        // Sends the reduced list, which may now be empty.
        notifyFilterChanged()
    }

    /**
     * Fills the first-option list with REVIEW_OPTION_ALL followed by the header's choices, so
     * adapter position 0 always means "전체".
     */
    private fun setupFirstOptionList() {
        val originalList = dataManager?.reviewHeaderResponse?.prdOptInfoList1?.prdChocOptList
        val modifiedList = ArrayList<PrdChocOptItem>()

        // Inserted at index 0; resetPrdOptions and the click callback rely on that slot.
        modifiedList.add(PrdDetailDataManager.REVIEW_OPTION_ALL)
        originalList?.let { modifiedList.addAll(it) }

        // The callback and the adapter share modifiedList, so a position maps to the same item in
        // both.
        optionAdapter = createOptionAdapter(modifiedList)
        binding.optionSection.firstOptionList.adapter = optionAdapter
        optionAdapter?.setItems(modifiedList)
    }

    /**
     * Shows the group title when nothing is chosen or the first list's stored position is 0, and
     * the chosen option's name otherwise.
     */
    private fun updateFirstOptionLabel(selectedOption: PrdChocOptItem?) {
        val firstOptionTitle = dataManager?.prdDetail?.prd?.prdChocOpt

        // Null comes from a reset or the initial state, with an empty title when the group name is
        // missing.
        if (selectedOption == null) {
            // 초기 상태인 경우
            binding.optionSection.firstOptionLabel.text = context?.getString(R.string.option_y, firstOptionTitle?.prdOptGrpNm1 ?: "")
        } else {
            // 선택 위치가 0("전체")이면 제목 표시, 그 외는 현재 선택된 값 표시
            if (dataManager?.rvFilterSelectedPosition != null && dataManager?.rvFilterSelectedPosition == 0) {
                // Example: choosing the "전체" entry sets rvFilterSelectedPosition to 0, so the
                // title shows instead of that entry's name.
                binding.optionSection.firstOptionLabel.text = context?.getString(R.string.option_y, firstOptionTitle?.prdOptGrpNm1)
            } else {
                // Any other stored position, including null, shows the chosen option's own name.
                binding.optionSection.firstOptionLabel.text = selectedOption.prdChocOptNm
            }
        }
    }

    /**
     * Rebinds the second-option list with REVIEW_OPTION_ALL first, checks the current second
     * option if it can be found, and installs the click handler that sets secondOption and
     * optList.
     */
    private fun setupSecondOptionList(
        cacheList: List<PrdChocOptItem>?,
        selectedPrdOpt: PrdChocOptItem?
    ) {
        
        // "전체" 항목 생성
        val allOption = PrdDetailDataManager.REVIEW_OPTION_ALL

        // 전체 리스트 생성
        val modifiedList = ArrayList<PrdChocOptItem>(cacheList?.size?.plus(1) ?: 1).apply {
            // Fixed at index 0; the click handler treats position 0 as "전체".
            add(allOption) // 첫 번째 항목으로 전체 추가
            cacheList?.let { addAll(it) } // 원본 리스트가 있다면 추가
        }

        // Adapter 생성 및 연결
        secondOptionAdapter = OptionChoiceAdapter(modifiedList)
        binding.optionSection.secondOptionList.adapter = secondOptionAdapter

        // Looks up the current pick in the new adapter so the checked row matches queryOptions.
        val selectedIndex = secondOptionAdapter?.indexOfOption(selectedPrdOpt)
        // Skipped when the lookup gives null.
        selectedIndex?.let { binding.optionSection.secondOptionList.setItemChecked(it, true) }

        // 선택 이벤트 처리
        binding.optionSection.secondOptionList.setOnItemClickListener { parent, view, position, id ->
            binding.optionSection.secondOptionToggle.toggle()
            // Read from the adapter built above, so position 0 yields the "전체" entry.
            queryOptions?.secondOption = secondOptionAdapter?.getItem(position)

            // A non-null pick makes updateSecondOptionLabel call setupSecondOptionList again,
            // replacing this adapter and this listener before the branch below runs.
            updateSecondOptionLabel(queryOptions?.secondOption)

            binding.optionSection.secondOptionList.visibility = View.GONE

            // The label above was already updated, so choosing "전체" shows that entry's name even
            // though secondOption is then cleared. Choosing "전체" also clears the option filter.
            if (position == 0) {
                // 전체 선택한 경우
                queryOptions?.secondOption = null
                queryOptions?.optList?.clear()
                notifyFilterChanged()
            } else {
                // One combined filter item: the second option's number with a label such as "Red |
                // M" built from first and second option names.
                queryOptions?.optList?.clear()
                queryOptions?.optList?.add(FilterItem(queryOptions?.secondOption?.prdOptNo,queryOptions?.firstOption?.prdChocOptNm + " | " +queryOptions?.secondOption?.prdChocOptNm, 0))
                notifyFilterChanged()
            }
        }
    }

    /**
     * Shows the chosen second option's name and enables its title, or the second group title when
     * nothing is chosen.
     */
    private fun updateSecondOptionLabel(selectedItem: PrdChocOptItem?) {
        selectedItem?.let {
            binding.optionSection.secondOptionLabel.text = it.prdChocOptNm
            binding.optionSection.option2ndTitleContainer.isEnabled = true

            // Rebuilds the list from the cached second options so the chosen entry is checked.
            setupSecondOptionList(dataManager?.reviewPrdOpt2List, selectedItem)

        } ?: run {
            // The null path leaves the list and the enabled state as they are and only resets the
            // text.
            val secondOptionTitle = dataManager?.prdDetail?.prd?.prdChocOpt
            binding.optionSection.secondOptionLabel.text =  context?.getString(R.string.option_y, secondOptionTitle?.prdOptGrpNm2 ?: "")
        }
    }

    /**
     * Builds the four-view pnm row; taps go through updateOptionSelection with the 3-item cap.
     */
    private fun bindPnmOptions() {
        val pnmViews =
            arrayListOf(binding.pnmRow.item1, binding.pnmRow.item2, binding.pnmRow.item3, binding.pnmRow.item4)
        // The last two slots are hidden because only four pnm labels are shown.
        val hidden = listOf(binding.pnmRow.item5, binding.pnmRow.item6)

        applySelectionStyles(queryOptions?.pnmList, pnmViews)
        hidden.forEach { (it.parent as android.view.ViewGroup).visibility = View.GONE }

        for (i in pnmViews.indices) {
            pnmViews[i].text = pnmOptions[i].label
            (pnmViews[i].parent as android.view.ViewGroup).setOnClickListener {
                queryOptions?.let {
                    updateOptionSelection(pnmViews[i], it.pnmList, pnmOptions, pnmOptions[i], pnmMaxSelect, pnmViews)
                }
            }
            (pnmViews[i].parent as android.view.ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Builds the six-view rating row with the 5-item cap; no slot is hidden.
     */
    private fun bindRateOptions() {
        val rateViews = arrayListOf(
            binding.rateRow.item1,
            binding.rateRow.item2,
            binding.rateRow.item3,
            binding.rateRow.item4,
            binding.rateRow.item5,
            binding.rateRow.item6
        )

        // Stored picks with positions above 5 map to view 0 in applySelectionStyles.
        applySelectionStyles(queryOptions?.rateList, rateViews)

        for (i in rateViews.indices) {
            rateViews[i].text = rateOptions[i].label
            (rateViews[i].parent as android.view.ViewGroup).setOnClickListener {
                queryOptions?.let {
                    updateOptionSelection(rateViews[i], it.rateList, rateOptions, rateOptions[i], rateMaxSelect, rateViews)
                }
            }
            (rateViews[i].parent as android.view.ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Shows the review count as "title (count unit)" with only the title part bold.
     */
    private fun updateReviewCount(totalCount: Int?) {

        // Does nothing once the view is gone, for example when a count event arrives after the
        // view is destroyed.
        val context = view?.context ?: return

        // 텍스트 준비
        val key = context.getString(R.string.review_count_title)
        // A null count shows "0" instead of a formatted number.
        val value = if (totalCount != null) StringUtils.formatNumberWithComma(totalCount.toString()) else "0"
        val f6Text = context.getString(R.string.review_count_unit)
        // Example: title "Reviews", value "1,234" and unit "" give "Reviews (1,234)".
        val fullText = "$key ($value$f6Text)"

        val spannable = SpannableString(fullText)
        // The bold span covers only the first key.length characters, so the count and unit stay
        // normal weight.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            key.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.resultCount.text = spannable
    }

    /**
     * Restores selection styling from stored picks; it only sets views to selected and never greys
     * any, so it relies on the layout's default style for the rest.
     */
    private fun applySelectionStyles(selectedItems: ArrayList<FilterItem>?, options: ArrayList<TextView>) {
        // Null or empty means no filter, shown by selecting view 0.
        if (selectedItems.isNullOrEmpty()) {
            styleOption(options[0], true, Typeface.DEFAULT_BOLD, "#000000")
            return
        }

        for (selected in selectedItems) {
            // Positions 1 to 5 map to the same view and anything else falls back to view 0, so
            // options must hold at least six views for position 5.
            val position = when (selected.position) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> 0
            }
            styleOption(options[position], true, Typeface.DEFAULT_BOLD, "#000000")
        }
    }

    /**
     * Applies the paired selected flag, typeface and color used across every row; callers always
     * pass bold black with true and regular grey with false.
     */
    private fun styleOption(view: TextView, isSelected: Boolean, typeface: Typeface, colorCode: String) {
        view.isSelected = isSelected
        view.typeface = typeface
        view.setTextColor(Color.parseColor(colorCode))
    }

    /**
     * RecyclerView adapter for the first option list whose checked row comes from
     * dataManager.rvFilterSelectedPosition, so the choice survives rebuilding the dialog.
     */
    inner class PrdOptionAdapter(
        private val onItemSelected: ((Int) -> Unit)?
    ) : RecyclerView.Adapter<PrdOptionAdapter.OptionViewHolder>() {

        /**
         * Local copy of the checked position; onBindViewHolder may overwrite it from dataManager.
         */
        private var selectedPosition = 0
        /**
         * Replaced whole by setItems; getItem and onBindViewHolder index into it.
         */
        private var items = ArrayList<PrdChocOptItem>()

        /**
         * Needs filter_option_item to contain optionCheck and optionLabel.
         */
        inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val radioButton: RadioButton = itemView.findViewById(R.id.optionCheck)
            val label: TextView = itemView.findViewById(R.id.optionLabel)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_option_item, parent, false)
            return OptionViewHolder(view)
        }

        /**
         * Binds one row: checks the radio button when its position equals the chosen one, bolds
         * that label, and sets the click handler.
         */
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = items[position]

            // 선택된 위치 업데이트
            val pos = dataManager?.rvFilterSelectedPosition
            // Null resets to 0 and a non-zero value is copied in; a stored 0 leaves the local
            // value as it is, which selectPosition(0) also sets to 0.
            if (pos == null || pos != 0) {
                selectedPosition = pos ?: 0
            }

            // RadioButton 상태 업데이트
            holder.radioButton.isChecked = (position == selectedPosition)

            // 옵션 이름 설정
            holder.label.text = item.prdChocOptNm

            // 선택 여부에 따른 라벨 스타일 설정
            if (holder.radioButton.isChecked) {
                // A null typeface with a style keeps the default family and only changes the
                // weight.
                holder.label.setTypeface(null, Typeface.BOLD)
            } else {
                holder.label.setTypeface(null, Typeface.NORMAL)
            }

            // 클릭 이벤트 설정
            holder.itemView.setSingleClickListener {
                // Runs before the callback so rvFilterSelectedPosition is updated when
                // updateFirstOptionLabel reads it.
                selectPosition(position)
                onItemSelected?.invoke(position)
            }

            // Hover 효과 적용
            (holder.itemView as ViewGroup).applyHoverEffect()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the list and redraws all rows; callers pass the list their callback indexes.
         */
        fun setItems(newItems: List<PrdChocOptItem>) {
            items.clear()
            items = ArrayList(newItems)
            notifyDataSetChanged()
        }

        /**
         * Changes the checked row and saves it in dataManager, then redraws every row.
         */
        fun selectPosition(position: Int) {
            // 선택된 위치 업데이트
            selectedPosition = position
            // dataManager 업데이트
            dataManager?.rvFilterSelectedPosition = position
            // RecyclerView 갱신
            notifyDataSetChanged()
        }

        /**
         * No bounds check; callers use positions taken from the list itself.
         */
        fun getItem(position: Int) = items[position]


    }

    /**
     * Theme for this sheet; it works with the MATCH_PARENT height set when the dialog is shown.
     */
    override fun getTheme(): Int = R.style.ExtraFullWidthFullHeightBottomSheetDialogTheme

    /**
     * Configures the sheet when shown: full height, expanded, not draggable, not hideable, with a
     * 0.5 dim.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view only exists once the dialog shows, so the work waits for the show
        // listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // Looks up the Material sheet container by its library id.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            val layoutParams = bottomSheet.layoutParams
            Resources.getSystem().displayMetrics

            // MATCH_PARENT makes the sheet fill the screen instead of wrapping its content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            // Starts expanded; with isDraggable off the user cannot drag it down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.skipCollapsed = false
            // Dismissal then goes through the close and apply buttons or the dialog's other
            // dismiss paths.
            behavior.isDraggable = false
            behavior.isHideable = false

            // Only the fit-to-contents flag is saved and restored by the behavior.
            behavior.saveFlags =
                BottomSheetBehavior.SAVE_FIT_TO_CONTENTS

            // Half-strength dim behind the sheet.
            bottomSheetDialog.window?.setDimAmount(0.5f)
        }
        return dialog

    }

    /**
     * Inflates the binding that every other method reads; nothing may touch binding before this
     * runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReviewFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the listener so callbacks stop once the view is gone.
     */
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    /**
     * Registers for the two subscriber methods only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        // The check avoids registering the same subscriber twice, which EventBus rejects.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * Unregisters before the base stop so no event reaches a stopping fragment.
     */
    override fun onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.onStop()
    }

    /**
     * Builds the UI in a set order that the methods rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: it fills the option lists the bind calls index and sets the context the
        // labels use.
        initViews(view)

        bindOrderOptions()
        bindPnmOptions()
        bindGenderOptions()
        bindAgeOptions()
        bindRateOptions()

        // Runs after initViews, whose second-title visibility used hasSecondOption before this
        // call sets it.
        setupOptionSections()

        setupCloseButton()

        // Shows the last known count from dataManager; later counts arrive through
        // ReviewCountChangeEvent.
        updateReviewCount(dataManager?.totalFilterReviewCount)

        // Posted, so it runs after the layout above is measured.
        scheduleCloseButtonLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reviewFilterResetPrdOption(event: ResetPrdOptionEvent) {
        resetPrdOptions()
    }

    /**
     * Updates only the count text and does not change any filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reviewFilterResultCount(event: ReviewCountChangeEvent) {
        updateReviewCount(event.reviewCount)
    }

    /**
     * Shows the second-option title and list, built from the cached second options with nothing
     * checked, and enables the title.
     */
    fun showOptionsSection() {
        // 항상 전체 목록으로 초기화
        setupSecondOptionList(dataManager?.reviewPrdOpt2List, null)

        // Opens the list at once, unlike showSecondOptionSection, which keeps the list hidden.
        binding.optionSection.option2ndTitleContainer.visibility = View.VISIBLE
        binding.optionSection.secondOptionList.visibility = View.VISIBLE

        // 항상 활성화 상태 유지
        binding.optionSection.option2ndTitleContainer.isEnabled = true
    }

    /**
     * Fills the option lists and wires the buttons and the option title toggles; it must run
     * before the bind methods and before setupOptionSections.
     */
    fun initViews(itemView: View) {
        context = itemView.context
        // Order row uses getOptOptions while pnm uses getOrderOptions; each list is indexed by its
        // own row.
        buyOptions = optionFactory.getOptOptions(itemView.context)
        pnmOptions = optionFactory.getOrderOptions(itemView.context)
        genderOptions = optionFactory.getGenderOptions(itemView.context)
        ageOptions = optionFactory.getAgeOptions(itemView.context)
        rateOptions = optionFactory.getRatingOptions(itemView.context)

        // Apply only closes and logs; every filter change was already sent on each tap.
        binding.clBtnApplyContainer.setOnClickListener {
            eventBus.post(FilterDismissEvent())
            dialog?.dismiss()
            /** 상품상세 필터적용 버튼 클릭 */
            LotteApplication.getInstance().trackEvent("MO_상품상세",filterApplyLabel, filterApplyLabel)
        }
        binding.clBtnApplyContainer.applyHoverEffect()

        // resetFilters sends one filter change, from resetPrdOptions.
        binding.clBtnResetContainer.setOnClickListener { resetFilters() }
        binding.clBtnResetContainer.applyHoverEffect()

        // The toggle is not clickable, so taps go to the title container and toggle() returns the
        // new open state.
        binding.optionSection.firstOptionToggle.setOnClickListener(null)
        binding.optionSection.firstOptionToggle.isClickable = false
        binding.optionSection.firstOptionToggle.setToggle(false)
        // Opens or closes the first list to match the toggle's new state.
        binding.optionSection.option1stTitleContainer.setOnClickListener {
            val isVisible = binding.optionSection.firstOptionToggle.toggle()
            binding.optionSection.firstOptionList.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.optionSection.option1stTitleContainer.applyHoverEffect()

        // Same open and close rule for the second list.
        binding.optionSection.option2ndTitleContainer.setOnClickListener {
            val isVisible = binding.optionSection.secondOptionToggle.toggle()
            binding.optionSection.secondOptionList.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.optionSection.option2ndTitleContainer.applyHoverEffect()

        // Same non-clickable setup as the first toggle.
        binding.optionSection.secondOptionToggle.setOnClickListener(null)
        binding.optionSection.secondOptionToggle.isClickable = false
        // Temporary handler that only closes the list; setupSecondOptionList installs its own
        // handler, which replaces this one.
        binding.optionSection.secondOptionList.setOnItemClickListener { _, _, _, _ ->
            val isVisible = binding.optionSection.secondOptionToggle.toggle()
            binding.optionSection.secondOptionList.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // Disabled until a second option is chosen or the second list is shown through
        // showOptionsSection.
        binding.optionSection.option2ndTitleContainer.isEnabled = false
        // hasSecondOption is still false during onViewCreated, so this hides the title until
        // setupOptionSections decides.
        binding.optionSection.option2ndTitleContainer.visibility = if (hasSecondOption) View.VISIBLE else View.GONE
        binding.optionSection.secondOptionList.visibility = View.GONE
    }

    /**
     * Shows the product option section only when the review data marks options as used, the header
     * type code equals "01" ignoring case and the review option count is above 0; otherwise the
     * section keeps its layout visibility.
     */
    private fun setupOptionSections() {
        // 1번째 옵션
        if (review?.isPrdOptYnChk() == true && "01".equals(reviewHeader?.prdTpSctCdChk, true) && review?.prdChocOptCnt!! > 0) {
            // From here the labels are set before the first list exists, so their text depends
            // only on queryOptions.
            binding.optionSection.optionSectionContainer.visibility = View.VISIBLE
            // Restores the first and second labels from any options kept from an earlier opening.
            updateFirstOptionLabel(queryOptions?.firstOption)
            updateSecondOptionLabel(queryOptions?.secondOption)
            // Builds the adapter that resetPrdOptions and the option clicks depend on.
            setupFirstOptionList()
            prdChocOpt = prd?.prdChocOpt
            // More than one option group gives a second level; one group hides that level
            // entirely.
            if (prdChocOpt != null && prdChocOpt?.prdChocOptCnt!! > 1) {
                hasSecondOption = true
                showSecondOptionSection()
            } else {
                hasSecondOption = false
                hideOptionsSection()
            }
        }
    }

    /**
     * Shows only the second title; its list stays closed until the title is tapped.
     */
    private fun showSecondOptionSection() {
        binding.optionSection.option2ndTitleContainer.visibility = View.VISIBLE
        binding.optionSection.secondOptionList.visibility = View.GONE
    }
}
