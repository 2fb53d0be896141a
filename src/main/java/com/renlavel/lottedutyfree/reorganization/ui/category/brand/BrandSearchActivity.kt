/*
 * Drives a brand search screen made of a search box, a two-way tab toggle, a horizontal category
 * strip, a results list and a side list of group keys. Typing, clicks and scrolling go to
 * BrandSearchViewModel. Its Rx streams come back on the main thread and rebuild the adapters
 * through bindResults and showBrandList. The results list and the group list follow each other
 * both ways: scrolling the results emits the top row's group key, and picking a group scrolls the
 * results, with ignoreSearchChange skipping the echo. The view model is created before any
 * listener or stream that reads it, and the first brand request is sent only after the streams are
 * subscribed.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import binding.BrandSearchBinding

import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.common.LanguageType
import com.renlavel.lottedutyfree.ArrayRes
import com.renlavel.lottedutyfree.StringRes
import app.lorvorio.BaseActivity
import decoration.SpaceItemDecoration2
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.HorizontalSpaceDecoration
import com.renlavel.lottedutyfree.util.DimenUtil
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.util.AppLogger

import util.ViewUtils
import effect.TouchEffects

import brandfilter.BrandListAdapter
import adapters.ResultAdapter
import adapters.GroupAdapter

import model.GroupResult
import model.GroupItem
import model.ResultItem
import com.renlavel.lottedutyfree.brand.model.BrandItem
import com.renlavel.lottedutyfree.brand.model.SearchResult

import brandsearch.BrandSearchViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import helper.RecyclerScrollHelper

class BrandSearchActivity : BaseActivity<BrandSearchBinding>(BrandSearchInflater) {

    /**
     * Casts the base class binding to this screen's binding type on every access.
     */
    private val ui get() = requireBinding() as BrandSearchBinding

    /**
     * Created in onCreate with the activity's disposables, before bindViews and bindViewModel,
     * because their listeners and streams read it.
     */
    private lateinit var brandSearchVm: BrandSearchViewModel

    /**
     * Started in onCreate and stopped in the result stream handler when a full result arrives.
     */
    private lateinit var firebaseTrace: Trace

    /**
     * Tab animation length for the first layout and after a reset; at 0 the tabs jump straight to
     * their end state.
     */
    private var quickAnimDuration: Long = 0

    /**
     * Tab animation length in milliseconds, used when the user toggles the language tab.
     */
    private val slowAnimDuration = 350L

    // Set when a group is picked, so the next key emitted by scrolling is skipped
    private var ignoreSearchChange = false

    /**
     * Height of listContainer while the filter row shows, taken by bindResults; 0 means it is not
     * yet measured.
     */
    private var collapsedHeaderHeight = 0

    /**
     * collapsedHeaderHeight plus 50 dp, used by adjustBottomPadding while the filter row is
     * hidden.
     */
    private var expandedHeaderHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes.activityOpenEnter, AnimRes.activityOpenExit)
        brandSearchVm = BrandSearchViewModel(disposables)
        firebaseTrace = ViewUtils.startTrace("/seach/brand/brandcatesearch", this)
        bindViews()
        bindViewModel()
        // Runs last because it ends with requestBrands, whose answer must reach the subscriptions
        // made just above; true picks the quick animation.
        updateLayoutForLanguage(true)
    }

    override fun onDestroy() {
        // Clears the shared disposables before the base class tears down, so no stream handler
        // touches views afterwards.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Back goes through the same exit path as the back button so the close animation plays.
     */
    override fun onBackPressed() = finishWithExit()

    private fun bindViews() {
        with(ui) {
            ViewUtils.setOnClick(clBackBtnContainer) {
                finishWithExit()
            }
            TouchEffects.applyPressEffect(clBackBtnContainer)

            ViewUtils.setOnClick(selLangContainer) {
                // Toggles between the two language codes, then relays out with the slow animation,
                // which also requests the brands again.
                if (brandSearchVm.selectedLang() == "02")
                    brandSearchVm.changeLang("01")
                else
                    brandSearchVm.changeLang("02")
                updateLayoutForLanguage()
            }
            TouchEffects.applyPressEffect(selLangContainer)

            brandGlTab.isSelected = true
            // The tab indicator is shown only for non-English languages, matching
            // updateLayoutForLanguage, which hides the whole selector in English.
            tabCenter.visibility = if (!LotteApplication.currentLanguage.isEnglish)
                View.VISIBLE else View.GONE

            ViewUtils.setOnClick(clSearchClearBtnContainer) { searchText.setText("") }
            TouchEffects.applyPressEffect(clSearchClearBtnContainer)

            // Returning false lets the keyboard's default handling of the action continue after
            // the search is sent.
            searchText.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH)
                    submitSearch(searchText.text.toString())
                false
            }

            searchText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Rejected input shows an alert and drops the last character; the setText
                    // below fires this watcher again with the shorter text.
                    if (brandSearchVm.isInputRejected(s.toString())) {
                        val msg = getString(StringRes.brandSearchInvalidKeyword)
                        showAlert(msg, false)
                        try {
                            // For a 4-character text the first 3 are kept and the cursor goes to
                            // 3; an empty text gives end index -1, and that exception is only
                            // logged.
                            val length = s?.length ?: 1
                            val updatedString = s.toString().substring(0, length - 1)
                            searchText.setText(updatedString)
                            searchText.setSelection(length - 1)
                        } catch (e: Exception) {
                            AppLogger.debug(e.toString())
                        }
                    } else {
                        // Empty text switches back to browse mode: the reset, recent and popular
                        // views and the filter row return, and the cached full result is bound
                        // again at once before search("") is sent.
                        if (s.isNullOrEmpty()) {
                            clResetBtnContainer.visibility = View.VISIBLE
                            tvRecentSearch.visibility = View.VISIBLE
                            clSearchClearBtnContainer.visibility = View.GONE
                            filterContainer.visibility = View.VISIBLE
                            tvPopularSearch.visibility = View.VISIBLE

                            brandSearchVm.cachedResult()?.let {
                                bindResults(
                                    it.results(brandSearchVm.displayLang()),
                                    it.groups(),
                                    countResultItems(it)
                                )
                            }
                            brandSearchVm.search("")
                            brandSearchNoContainer.visibility = View.GONE
                        } else {
                            // INVISIBLE rather than GONE keeps the reset button's space in the
                            // layout.
                            clResetBtnContainer.visibility = View.INVISIBLE
                            tvRecentSearch.visibility = View.GONE
                            clSearchClearBtnContainer.visibility = View.VISIBLE
                            filterContainer.visibility = View.GONE
                            tvPopularSearch.visibility = View.GONE
                            // Every change to non-empty text starts a search, not only the
                            // keyboard's search action.
                            submitSearch(s.toString())
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Returning false hides the keyboard without consuming the touch.
            background.setOnTouchListener { v, _ ->
                KeyboardUtils.hideKeyboard(v)
                false
            }

            // Resets category and search in the view model, then relays out with the quick
            // animation, which requests the brands again.
            ViewUtils.setOnClick(clResetBtnContainer) {
                brandSearchVm.resetCategory()
                brandSearchVm.resetSearch()
                updateLayoutForLanguage(true)
            }
            TouchEffects.applyPressEffect(clResetBtnContainer)

            // Consumes every touch so the lists behind the no-result panel don't react while it
            // shows.
            brandSearchNoContainer.setOnTouchListener { _, _ -> true }
        }
    }

    private fun bindViewModel() {
        // Streams are observed on the main thread because the handlers touch views; subscriptions
        // are kept in disposables.
        brandSearchVm.loadingObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { if (it) showLoading() else hideLoading() }, Consumer { LoadingErrorLogger(it) })
            .let { disposables.add(it) }

        brandSearchVm.resultObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Stops the trace started in onCreate once a full result arrives.
                ViewUtils.stopTrace(firebaseTrace)
                val brand = it.results(brandSearchVm.displayLang())
                val group = it.groups()
                bindResults(brand, group, countResultItems(it))
                // On the first load the category strip is built from the result with the default
                // category put at index 0, which showBrandList selects when nothing else is.
                if (!brandSearchVm.isCategoryLoaded()) {
                    val brandItems = it.brandItems()
                    brandItems.add(0, BrandItem(getString(StringRes.defaultBrandCategory)))
                    brandSearchVm.updateBrandItems(brandItems)
                    showBrandList(brandSearchVm.brandItems())
                } else {
                    showBrandList(brandSearchVm.brandItems())
                    brandSearchVm.savedCategoryState()?.let { state ->
                        ui.rvCategory.layoutManager?.onRestoreInstanceState(state)
                    }
                }
                // Cached after binding so clearing the search text can rebind this result without
                // waiting for a new one.
                brandSearchVm.cacheResult(it)
            }, Consumer { ResultErrorLogger(it) })
            .let { disposables.add(it) }

        brandSearchVm.groupClickObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Set before scrolling, because scrolling the results makes onScrolled emit a key
                // that would otherwise move the group selection away from the group just picked.
                ignoreSearchChange = true
                (ui.rvGroup.adapter as? GroupAdapter)?.selectItem(it)
                scrollToKeyword(it.key())
            }, Consumer { CategoryErrorLogger(it) })
            .let { disposables.add(it) }

        brandSearchVm.groupKeySubject().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Skips exactly one emission after a group click and clears the flag.
                if (ignoreSearchChange)
                    ignoreSearchChange = false
                else {
                    // The group list scrolls only when the key differs from the current one,
                    // bringing that group to a third of the list container's height; the highlight
                    // is updated either way.
                    if (it != (ui.rvGroup.adapter as? GroupAdapter)?.currentKey()) {
                        brandSearchVm.cachedResult()?.let { item ->
                            (ui.rvGroup.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(
                                    item.positionOf(it),
                                    ui.listContainer.height / 3
                                )
                        }
                    }
                    (ui.rvGroup.adapter as? GroupAdapter)?.selectKey(it)
                }
            }, Consumer { KeywordErrorLogger(it) })
            .let { disposables.add(it) }

        brandSearchVm.keywordResultObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A result replaces both lists; an empty answer keeps the previous lists on
                // screen.
                if (it.hasResult()) {
                    ui.brandSearchNoContainer.visibility = View.GONE
                    bindResults(it.results(), it.groups(), countGroupItems(it))
                } else {
                    // The no-result panel appears only while the clear button shows, that is while
                    // the box holds text.
                    if (ui.clSearchClearBtnContainer.visibility == View.VISIBLE)
                        ui.brandSearchNoContainer.visibility = View.VISIBLE
                    else
                        ui.brandSearchNoContainer.visibility = View.GONE
                }
            }, Consumer { BrandListErrorLogger(it) })
            .let { disposables.add(it) }

        // Each brand item click requests the brands again.
        brandSearchVm.brandItemClickObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { brandSearchVm.requestBrands() }, Consumer { EventErrorLogger(it) })
    }

    /**
     * Lays out the language tabs for the current app language and then requests brands;
     * isNewLanguage picks the quick duration, otherwise the 350 ms toggle duration is used.
     */
    private fun updateLayoutForLanguage(isNewLanguage: Boolean = false) {
        with(ui) {
            // English hides the selector, but the brands are still requested below.
            if (LotteApplication.currentLanguage.isEnglish) {
                selLangContainer.visibility = View.GONE
                selLangDivider.visibility = View.GONE
            } else {
                selLangContainer.visibility = View.VISIBLE
                selLangDivider.visibility = View.VISIBLE
                with(selLangContainer.layoutParams) {
                    // Width and margin come from per-language arrays, converted from dp to pixels.
                    width = langTabWidth().toInt()
                    selLangContainer.layoutParams = this
                }
                with(langTabLayout.layoutParams as ViewGroup.MarginLayoutParams) {
                    leftMargin = langTabMargin().toInt()
                    langTabLayout.layoutParams = this
                }
                val duration = if (isNewLanguage) {
                    quickAnimDuration
                } else slowAnimDuration
                applyTabPadding()

                // With code "02" selected, brandTab grows, brandGlTab shrinks and tabCenter moves
                // to x -4; otherwise the roles reverse and it moves to x 4.
                if (brandSearchVm.selectedLang() == "02") {
                    animateTextScale(false, brandGlTab, duration)
                    animateTextScale(true, brandTab, duration)

                    tabCenter.animate().setDuration(duration).x(-4f).start()

                } else {

                    animateTextScale(true, brandGlTab, duration)
                    animateTextScale(false, brandTab, duration)
                    tabCenter.animate().setDuration(duration).x(4f).start()
                }
                // Saves the category strip's scroll state before requestBrands so the result
                // handler can restore it.
                brandSearchVm.saveCategoryState(rvCategory.layoutManager?.onSaveInstanceState())
            }
            brandSearchVm.requestBrands()
        }
    }

    private fun finishWithExit() {
        finish()
        // Called after finish so the close animation replaces the default exit transition.
        overridePendingTransition(AnimRes.activityCloseEnter, AnimRes.activityCloseExit)
    }

    /**
     * A null or empty keyword shows an alert instead of searching.
     */
    private fun submitSearch(keyword: String?) {
        if (!keyword.isNullOrEmpty())
            brandSearchVm.search(keyword)
        else showAlert(getString(StringRes.brandSearchEmptyKeyword), false)
    }

    private fun applyTabPadding() = with(ui) {
        // Padding is in raw pixels, not dp; CHINA, CHINA_KR and TAIWAN get 10 on each side, the
        // rest 3 and 4.
        when (LotteApplication.currentLanguage) {
            LanguageType.CHINA, LanguageType.CHINA_KR, LanguageType.TAIWAN ->
                brandGlTab.setPadding(10, 0, 10, 0)
            else -> brandGlTab.setPadding(3, 0, 4, 0)
        }
    }

    /**
     * isClear empties the search box right after the dialog is shown, not when it is dismissed;
     * the confirm button only closes the dialog.
     */
    private fun showAlert(msg: String, isClear: Boolean) {
        AlertDialog.Builder(this).apply {
            setMessage(msg).setPositiveButton(getString(StringRes.confirm), null)
        }.create().show().also {
            if (isClear) ui.searchText.setText("")
        }
    }

    /**
     * isOn scales from 1.0 up to 1.45, otherwise from 1.45 down to 1.0, over timeDuration; only
     * the end frame changes the selected and bold state.
     */
    private fun animateTextScale(isOn: Boolean, view: View, timeDuration: Long) {
        if (isOn) {
            ValueAnimator.ofFloat(1.0f, 1.15f, 1.2f, 1.25f, 1.3f, 1.35f, 1.4f, 1.45f)
                .setDuration(timeDuration)
                .apply {
                    addUpdateListener { scaleUpUpdate(view, it) }
                }.start()
        } else {
            ValueAnimator.ofFloat(1.45f, 1.4f, 1.35f, 1.3f, 1.25f, 1.2f, 1.15f, 1.0f)
                .setDuration(timeDuration)
                .apply {
                    addUpdateListener { scaleDownUpdate(view, it) }
                }.start()
        }
    }

    private fun scaleUpUpdate(view: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        with(view) {
            scaleX = value
            scaleY = value
            // Selection and bold are set only when the animator reaches its end value 1.45; the
            // view must be a TextView for the cast below.
            if (value == 1.45f) {
                isSelected = true
                (view as TextView).setTypeface(null, Typeface.BOLD)
            }
        }
    }

    private fun scaleDownUpdate(view: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        with(view) {
            scaleX = value
            scaleY = value
            // Mirrors scaleUpUpdate: reaching the end value 1.0 clears selection and restores the
            // normal typeface.
            if (value == 1f) {
                isSelected = false
                (view as TextView).setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise it makes sure a category is selected and
     * rebuilds the strip's adapter.
     */
    private fun showBrandList(list: ArrayList<BrandItem>?) {
        list?.run {
            if (isEmpty()) return
            val item =
                list.firstOrNull { item ->
                    item.isSelected()
                }

            // With nothing selected, the saved scroll state is dropped and the item whose name
            // equals the default category title is selected.
            if (item == null) {
                brandSearchVm.saveCategoryState(null)
                val title = getString(StringRes.defaultBrandCategory)
                list.firstOrNull { it.name() == title }
                    ?.also {
                        it.setSelected(true)
                    }
            }
            ui.rvCategory.also {
                it.adapter = BrandListAdapter(
                    this, brandSearchVm
                )

                list.firstOrNull { item ->
                    item.isSelected()
                }?.run {
                    it.adapter
                }

                // Removes decorations from the last index down so removals don't shift the indices
                // still to visit, then adds one 5 dp spacing so repeated calls don't stack gaps.
                for (index in ui.rvCategory.itemDecorationCount - 1 downTo 0) {
                    ui.rvCategory.removeItemDecorationAt(index)
                }
                val itemSpace = ViewUtils.dpToPx(5)
                it.addItemDecoration(HorizontalSpaceDecoration(itemSpace, 0, it.context))
            }
        }
    }

    /**
     * Rebuilds the results and group lists; groupSize comes from lastGroupItemCount via
     * countResultItems or countGroupItems.
     */
    private fun bindResults(
        brands: ArrayList<ResultItem>,
        groups: ArrayList<GroupItem>,
        groupSize: Int
    ) {
        // Heights are captured lazily: before layout listContainer reports 0, so the capture is
        // retried on later calls.
        if (collapsedHeaderHeight == 0) {
            collapsedHeaderHeight = ui.listContainer.height
        }
        if (expandedHeaderHeight == 0 && collapsedHeaderHeight != 0) {
            expandedHeaderHeight = collapsedHeaderHeight + DimenUtil.dpToPx(this, 50.0F)
        }

        ui.rvResult.also {
            it.adapter = ResultAdapter(brandSearchVm, brands)
            // Dropping old listeners leaves a single listener, bound to the current brands list.
            it.clearOnScrollListeners()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // When no row is fully visible the position is -1 and getOrNull skips the
                    // emit; without a LinearLayoutManager the first row's key is sent.
                    val pos =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                            ?: 0
                    brands.getOrNull(pos)?.let {
                        subjectNext(it)
                    }
                    RecyclerScrollHelper.handleScroll(recyclerView)
                }

                private fun subjectNext(d: ResultItem) {
                    // Emits the top row's group key in the current display language into the view
                    // model's subject, which the group list follows.
                    brandSearchVm.groupKeySubject().onNext(d.groupKey(brandSearchVm.displayLang()))
                }
            })
        }
        // Padding is adjusted only when groupSize is above 1; otherwise the current padding stays.
        if (groupSize > 1) {
            adjustBottomPadding(ui.rvResult, groupSize)
        }
        with(ui.rvGroup) {
            adapter = GroupAdapter(brandSearchVm, groups)
            // The spacing decoration is added only once, although the adapter is replaced on each
            // call.
            if (itemDecorationCount == 0)
                addItemDecoration(SpaceItemDecoration2(ViewUtils.dpToPx(10)))
        }
    }

    // Pads the list bottom so the final entries can still be scrolled up to the top
    private fun adjustBottomPadding(view: RecyclerView, groupSize: Int) {
        // Uses the collapsed height while the filter row shows, else the expanded one.
        val maxHeight =
            if (ui.filterContainer.visibility == View.VISIBLE) collapsedHeaderHeight else expandedHeaderHeight
        val headerHeight = DimenUtil.dpToPx(this, 55.0F)
        val itemsHeight = DimenUtil.dpToPx(this, 31.0F) * (groupSize - 1)
        val smallPadding = DimenUtil.dpToPx(this, 8.0F)
        // If dpToPx gives 2 px per dp, with maxHeight 600 and groupSize 4: 600 - 110 - 62*3 - 16 =
        // 288 px.
        val paddingBottom = maxHeight - headerHeight - itemsHeight - smallPadding
        // Applied only when the value is strictly between 0 and maxHeight; enough groups make it
        // negative, and then the padding is left alone.
        if (paddingBottom in 1 until maxHeight)
            view.setPadding(0, smallPadding, 0, paddingBottom)
    }

    /**
     * Converts the dp array to pixels and picks the entry at the language's enum ordinal, falling
     * back to the first entry when the array is shorter; at density 3, 12 dp gives 36 px.
     */
    private fun langTabMargin(): Float {
        val values = resources
            .getIntArray(ArrayRes.brandLangTabMargins)
            .map { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), resources.displayMetrics) }
            .toFloatArray()
        return try {
            values[LotteApplication.currentLanguage.ordinal]
        } catch (e: IndexOutOfBoundsException) {
            values[0]
        }
    }

    /**
     * Same lookup as langTabMargin, over the width array.
     */
    private fun langTabWidth(): Float {
        val values = resources
            .getIntArray(ArrayRes.brandLangTabWidths)
            .map { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), resources.displayMetrics) }
            .toFloatArray()
        return try {
            values[LotteApplication.currentLanguage.ordinal]
        } catch (e: IndexOutOfBoundsException) {
            values[0]
        }
    }

    /**
     * Puts the keyword's row at the top of the results; without a ResultAdapter the position falls
     * back to 0.
     */
    private fun scrollToKeyword(keyword: String) {
        val pos = (ui.rvResult.adapter as? ResultAdapter)?.positionOf(keyword, brandSearchVm.displayLang()) ?: 0
        val layoutManager = (ui.rvResult.layoutManager as? LinearLayoutManager)
        layoutManager?.scrollToPositionWithOffset(pos, 0)
    }

    /**
     * Needs at least one group, since last() throws on an empty list; passes the results and the
     * last group's key to lastGroupItemCount.
     */
    private fun countGroupItems(groups: GroupResult): Int {
        val pos = groups.results()
        val item = groups.groups().last().key()
        return groups.lastGroupItemCount(pos, item, brandSearchVm.displayLang())
    }

    /**
     * Same count as countGroupItems, but reads the results in the current display language.
     */
    private fun countResultItems(result: SearchResult): Int {
        val pos = result.results(brandSearchVm.displayLang())
        val item = result.groups().last().key()
        return result.lastGroupItemCount(pos, item, brandSearchVm.displayLang())
    }
}
