/*
 * Runs a brand search screen with three lists: category tabs in recyclerPrimary, brands in
 * recyclerTertiary and initials in recyclerSecondary. Each list is fed from Rx subjects on the
 * view model. onCreate builds the view model, wires the views, subscribes, and then calls
 * updateTabs(true), which starts the first fetch. A brand-list result fills all three lists.
 * Scrolling the brand list pushes its initial into keywordSubject, which scrolls and highlights
 * the initials list. The suppressSearch flag lets a category pick skip the keyword echo caused by
 * its own scroll. Typed text goes to searchKeyword, and autoSearchSubject results refill the lists
 * or show the no-result panel.
 */
package com.renlavel.lottedutyfree.category.brandsearch

import com.renlavel.lottedutyfree.category.brandsearch.adapter.BrandCategoryAdapter
import com.renlavel.lottedutyfree.category.brandsearch.adapter.BrandListAdapter
import adapter.BrandTabAdapter
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvorio.BaseActivity
import brandsearch.BrandSearchViewModel
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandAutoSearchList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandIsndList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchCategoryList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchList
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.databinding.ActivityBrandSearchBinding
import decoration.SpaceItemDecoration2
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.bundle.startApiTrace
import app.bundle.stopTrace
import app.bundle.updateOverScrollMode
import io.reactivex.android.schedulers.AndroidSchedulers
import app.res.AnimRes
import app.res.ResourceIds3
import java.util.ArrayList

class BrandSearchActivity : BaseActivity<ActivityBrandSearchBinding>(ActivityBrandSearchBinding::inflate) {

    /**
     * Set in onCreate before setupViews and observeViewModel, since both read it; any earlier
     * access throws.
     */
    private lateinit var brandSearchVm: BrandSearchViewModel
    /**
     * Set by the categorySubject handler and cleared by the next keywordSubject emission, which is
     * then skipped once.
     */
    private var suppressSearch = false
    /**
     * Toolbar height captured lazily in setupLists; 0 means it has not been measured yet, so the
     * capture is retried on the next call.
     */
    private var topViewHeight = 0
    /**
     * topViewHeight plus 50dp, computed once topViewHeight is known; applyBottomPadding uses it
     * while filterContainer is hidden.
     */
    private var expandedHeight = 0

    private val animationDuration = 350L
    /**
     * Stays 0 in this class; updateTabs(reset = true) uses it so the first tab state shows without
     * a visible animation.
     */
    private var instantAnimDuration = 0L

    /**
     * Started in onCreate and stopped on each brandListSubject emission.
     */
    private lateinit var firebaseTrace: Trace

    /**
     * Shows a dialog with only a confirm button; with clearText true, emptying searchText also
     * runs the watcher's empty-text branch.
     */
    private fun showMessageDialog(message: String, clearText: Boolean) {
        AlertDialog.Builder(this@BrandSearchActivity).apply {
            setMessage(message)
            setPositiveButton(getString(ResourceIds3.confirmButton), null)
            create().show()
        }
        if (clearText) binding.searchText.setText("")
    }

    /**
     * Grows the tab from 1 to 1.45 through fixed keyframes, or shrinks it back, over the given
     * duration.
     */
    private fun animateTabScale(shouldScaleUp: Boolean, view: View, duration: Long) {
        if (shouldScaleUp) {
            ValueAnimator.ofFloat(1f, 1.15f, 1.2f, 1.25f, 1.3f, 1.35f, 1.4f, 1.45f)
                .setDuration(duration)
                .apply { addUpdateListener { applyScaleUp(view, it) } }
                .start()
        } else {
            ValueAnimator.ofFloat(1.45f, 1.4f, 1.35f, 1.3f, 1.25f, 1.2f, 1.15f, 1f)
                .setDuration(duration)
                .apply { addUpdateListener { applyScaleDown(view, it) } }
                .start()
        }
    }

    /**
     * Casts to TextView, so tab views must be TextViews; selection and bold are applied only when
     * an update reports exactly 1.45f.
     */
    private fun applyScaleUp(view: View, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
        if (scale == 1.45f) {
            view.isSelected = true
            (view as TextView).setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Mirror of applyScaleUp; selection is cleared and normal weight restored only when an update
     * reports exactly 1f.
     */
    private fun applyScaleDown(view: View, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
        if (scale == 1f) {
            view.isSelected = false
            (view as TextView).setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Shared by the back button and the back-press callback, so both close with the same
     * transition.
     */
    private fun exitActivity() {
        finish()
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    /**
     * Null or empty input shows a dialog and never reaches the view model; the keyboard search
     * action can pass an empty string here.
     */
    private fun searchByKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            showMessageDialog(getString(ResourceIds3.emptyKeywordMessage), false)
            return
        }
        brandSearchVm.searchKeyword(keyword)
    }

    /**
     * On the English site (one brand-name tab) the type switch is hidden and no tab animates.
     * The list is refetched in both cases.
     */
    private fun updateTabs(reset: Boolean = false) = with(binding) {
        val isWebView = LotteApplication.currentLanguage.isEnglish
        if (isWebView) {
            selLangContainer.visibility = View.GONE
            dividerView.visibility = View.GONE
        } else {
            selLangContainer.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
            // reset picks the zero duration, so tabs snap to their state on first display.
            val duration = if (reset) instantAnimDuration else animationDuration
            // Type "02" grows brandTab and shrinks brandGlTab; any other value, including "01",
            // does the reverse.
            when (brandSearchVm.searchType) {
                "02" -> {
                    animateTabScale(false, brandGlTab, duration)
                    animateTabScale(true, brandTab, duration)
                }
                else -> {
                    animateTabScale(true, brandGlTab, duration)
                    animateTabScale(false, brandTab, duration)
                }
            }
            // Saves the category tab scroll so the brandListSubject handler can restore it after
            // the refetch when categories already exist.
            brandSearchVm.listState = recyclerPrimary.layoutManager?.onSaveInstanceState()
        }
        brandSearchVm.fetchBrandList()
    }

    /**
     * Bottom-padding row count for auto-search results; the initial list must be non-empty because
     * first() is taken.
     */
    private fun calcAutoSearchPadding(list: BrandAutoSearchList): Int =
        list.getBrandListToPadding(
            list.getBrandListData(),
            list.getInitialList().first().name,
            brandSearchVm.isNormalSearchType()
        )

    /**
     * Same as calcAutoSearchPadding but for full brand data, which is filtered by the current
     * search type.
     */
    private fun calcBrandSearchPadding(list: BrandSearchList): Int =
        list.getBrandListToPadding(
            list.getBrandListData(brandSearchVm.isNormalSearchType()),
            list.getInitialList().first().name,
            brandSearchVm.isNormalSearchType()
        )

    /**
     * Falls back to position 0 when the adapter is missing, then puts the brand at the very top
     * with zero offset.
     */
    private fun scrollToInitial(name: String) {
        val position = (binding.recyclerTertiary.adapter as? BrandListAdapter)
            ?.getPositionFor(name, brandSearchVm.isNormalSearchType()) ?: 0
        (binding.recyclerTertiary.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }

    private fun showBrandList(list: ArrayList<BrandSearchCategoryList>?) {
        // Null or empty input leaves the current tabs untouched.
        if (list.isNullOrEmpty()) return

        // With nothing selected, the saved scroll is dropped and the entry whose dispName matches
        // the default name is selected, if one exists.
        if (list.firstOrNull { it.isSelected } == null) {
            brandSearchVm.listState = null
            val defaultCategoryName = getString(ResourceIds3.defaultCategoryName)
            val defaultCategory = list.firstOrNull { it.dispName == defaultCategoryName }
            defaultCategory?.isSelected = true
        }

        binding.recyclerPrimary.apply {
            adapter = BrandTabAdapter(list, brandSearchVm)
            list.firstOrNull { it.isSelected }?.let { adapter }
            // Removes decorations from last to first so the indices stay valid, keeping spacing
            // from stacking across repeated calls.
            for (i in itemDecorationCount - 1 downTo 0) {
                removeItemDecorationAt(i)
            }
            // The 10dp leading space is used only on the English site, where the type switch is
            // hidden.
            val paddingStart = if (LotteApplication.currentLanguage.isEnglish) 10.dpToPxTruncated else 0
            addItemDecoration(
                HorizontalDecoration(
                    5.dpToPxTruncated,
                    paddingStart,
                    10.dpToPxTruncated
                )
            )
        }
    }

    /**
     * Sets bottom padding to the container height left after a 55dp header, 31dp per row after the
     * first, and 8dp top padding. For example, at density 2, with a 600px container and count 5:
     * 600 − 110 − 248 − 16 = 226, which falls in 1 until 600 and is applied. Results outside that
     * range leave the existing padding unchanged.
     */
    private fun applyBottomPadding(view: RecyclerView, count: Int) {
        val containerH = if (binding.filterContainer.visibility == View.VISIBLE) {
            topViewHeight
        } else {
            expandedHeight
        }
        val headerHeight = DensityUtils.dpToPx(this, 55f)
        val rowsHeight = DensityUtils.dpToPx(this, 31f) * (count - 1)
        val topPadding = DensityUtils.dpToPx(this, 8f)
        val totalPadding = containerH - headerHeight - rowsHeight - topPadding
        if (totalPadding in 1 until containerH) {
            view.setPadding(0, topPadding, 0, totalPadding)
        }
    }

    /**
     * Called for full brand data, for auto-search results and when the search text is emptied;
     * each call replaces both adapters.
     */
    private fun setupLists(
        brandList: ArrayList<BrandList>,
        initialList: ArrayList<BrandIsndList>,
        bottomPrimary: Int
    ) {
        // Toolbar height may still be 0 before layout, so both heights are filled in on a later
        // call.
        if (topViewHeight == 0) topViewHeight = binding.toolbarLayout.height
        if (expandedHeight == 0 && topViewHeight != 0) expandedHeight = topViewHeight + DensityUtils.dpToPx(this, 50f)

        binding.recyclerTertiary.apply {
            adapter = BrandListAdapter(brandSearchVm, brandList)
            // Clears old listeners first, because each listener captures the brandList of its own
            // call and would otherwise stack.
            clearOnScrollListeners()
            // Keeps the initial index in sync with the first fully visible brand
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // When no item is fully visible the layout manager returns -1, getOrNull
                    // yields null, and nothing is emitted.
                    val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                    brandList.getOrNull(position)?.also {
                        brandSearchVm.keywordSubject.onNext(it.getInitial(brandSearchVm.isNormalSearchType()))
                    }
                    recyclerView.updateOverScrollMode()
                }
            })
            // Padding is applied only when the row count is above 1.
            if (bottomPrimary > 1) applyBottomPadding(this, bottomPrimary)
        }

        binding.recyclerSecondary.apply {
            adapter = BrandCategoryAdapter(brandSearchVm, initialList)
            // The spacing decoration is added once, because the view is reused across calls.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration2(10.dpToPxTruncated, 30.dpToPxTruncated, 30.dpToPxTruncated))
            }
        }
    }

    private fun setupViews() = with(binding) {
        layoutTopViewBackContainer.setSingleClickListener { exitActivity() }
        layoutTopViewBackContainer.applyHoverEffect()

        selLangContainer.setSingleClickListener {
            // Toggles between "02" and "01"; any other value becomes "02".
            if (brandSearchVm.searchType == "02") {
                brandSearchVm.searchType = "01"
            } else {
                brandSearchVm.searchType = "02"
            }
            updateTabs()
        }
        selLangContainer.applyHoverEffect()

        // Initial look only; updateTabs(true) in onCreate then applies the state for the actual
        // search type.
        brandGlTab.isSelected = true
        tabCenter.visibility = if (LotteApplication.currentLanguage.isEnglish) View.GONE else View.VISIBLE

        // Emptying the text runs the watcher's empty branch, which restores the full lists.
        clSearchClearBtnContainer.setSingleClickListener { searchText.setText("") }
        clSearchClearBtnContainer.applyHoverEffect()

        searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByKeyword(searchText.text.toString())
            }
            // Returning false leaves the action unconsumed, so the IME still handles it.
            false
        }

        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Drops the last character. setText re-enters this watcher, so trimming continues
                // one character per pass, with a dialog each time, until the limit holds.
                if (brandSearchVm.exceedsByteLimit(s.toString())) {
                    showMessageDialog(getString(ResourceIds3.keywordLimitMessage), false)
                    try {
                        val trimmedLength = (s?.length ?: 1) - 1
                        searchText.setText(s.toString().substring(0, trimmedLength))
                        searchText.setSelection(trimmedLength)
                    } catch (e: Exception) {
                        LogUtils.e(e.toString())
                    }
                } else if (s.isNullOrEmpty()) {
                    sendButton.visibility = View.VISIBLE
                    clSearchClearBtnContainer.visibility = View.GONE
                    filterContainer.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                    brandSearchVm.brandSearchList?.let { data ->
                        setupLists(
                            data.getBrandListData(brandSearchVm.isNormalSearchType()),
                            data.getInitialList(),
                            calcBrandSearchPadding(data)
                        )
                    }
                    brandSearchVm.searchKeyword("")
                    brandSearchNoContainer.visibility = View.GONE
                } else {
                    sendButton.visibility = View.GONE
                    clSearchClearBtnContainer.visibility = View.VISIBLE
                    filterContainer.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    searchByKeyword(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        overlayView.setOnTouchListener { v, _ ->
            KeyboardUtils.hideKeyboard(v)
            // Returning false lets the touch pass through after the keyboard is hidden.
            false
        }

        // Consumes every touch so the views beneath the no-result panel receive none.
        brandSearchNoContainer.setOnTouchListener { _, _ -> true }
    }

    private fun observeViewModel() {
        // Every handler runs on the main thread because it touches views.
        disposables.add(brandSearchVm.loadingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) showDefaultLoading() else dismissLoadingDialogs()
            }, ProgressErrorHandler::invoke))

        disposables.add(brandSearchVm.brandListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                stopTrace(firebaseTrace)
                val brandListData = data.getBrandListData(brandSearchVm.isNormalSearchType())
                val initialList = data.getInitialList()
                val bottomPadding = calcBrandSearchPadding(data)
                setupLists(brandListData, initialList, bottomPadding)

                // The first result builds the categories with the default entry at index 0; later
                // results reuse the cached categories and restore the scroll saved by updateTabs.
                if (!brandSearchVm.hasCategory) {
                    brandSearchVm.setCategories(data.getCategoryDataList().apply {
                        add(0, BrandSearchCategoryList(getString(ResourceIds3.defaultCategoryName)))
                    })
                    showBrandList(brandSearchVm.categories)
                } else {
                    showBrandList(brandSearchVm.categories)
                    if (brandSearchVm.listState != null) {
                        binding.recyclerPrimary.layoutManager?.onRestoreInstanceState(brandSearchVm.listState)
                    }
                }
                // Caches the data that the empty-text branch and the keyword handler read back.
                brandSearchVm.updateBrandSearchList(data)
            }, BrandSearchErrorHandler::invoke))

        disposables.add(brandSearchVm.categorySubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ category ->
                suppressSearch = true
                (binding.recyclerSecondary.adapter as? BrandCategoryAdapter)?.updateCategories(category as BrandIsndList)
                scrollToInitial((category as BrandIsndList).name)
            }, InitialListErrorHandler::invoke))

        disposables.add(brandSearchVm.keywordSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ keyword ->
                if (suppressSearch) {
                    suppressSearch = false
                    return@subscribe
                }
                // Scrolls the initials list only when the keyword differs from the selected name.
                // The offset is a third of the toolbar height; for example, a 600px toolbar gives
                // 200px.
                val adapter = binding.recyclerSecondary.adapter as? BrandCategoryAdapter
                if (keyword != adapter?.selectedName()) {
                    brandSearchVm.brandSearchList?.let { data ->
                        (binding.recyclerSecondary.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(
                                data.getInitialIndex(keyword.toString()),
                                binding.toolbarLayout.height / 3
                            )
                    }
                }
                (binding.recyclerSecondary.adapter as? BrandCategoryAdapter)?.highlight(keyword.toString())
            }, SearchTextErrorHandler::invoke))

        disposables.add(brandSearchVm.autoSearchSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.isHaveData()) {
                    binding.brandSearchNoContainer.visibility = View.GONE
                    val brandListData = data.getBrandListData()
                    val initialList = data.getInitialList()
                    val bottomPadding = calcAutoSearchPadding(data)
                    setupLists(brandListData, initialList, bottomPadding)
                } else {
                    if (binding.clSearchClearBtnContainer.visibility == View.VISIBLE) {
                        binding.brandSearchNoContainer.visibility = View.VISIBLE
                    } else {
                        binding.brandSearchNoContainer.visibility = View.GONE
                    }
                }
            }, AutoSearchErrorHandler::invoke))

        // Each reset emission triggers a fresh brand-list fetch.
        brandSearchVm.resetSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ brandSearchVm.fetchBrandList() }, CategoryErrorHandler::invoke)
    }

    /**
     * Builds the view model first, then wires the views and subscribes. updateTabs(true) comes
     * last, so its fetch arrives with handlers in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
        brandSearchVm = BrandSearchViewModel(disposables)
        firebaseTrace = "/seach/brand/brandcatesearch".startApiTrace(this)
        setupViews()
        observeViewModel()
        updateTabs(true)
        BackPressedHelper.addBackPressedCallback(this, this, ::exitActivity)
    }

    override fun onDestroy() {
        // Disposes every subscription in disposables before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }
}
