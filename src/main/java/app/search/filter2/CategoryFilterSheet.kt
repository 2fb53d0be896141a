/*
 * Shows search filters as a bottom sheet: a row of tabs drives a ViewPager2 whose pages come from
 * FilterItemAdapter, and each side selects the other when it changes. The SearchResultViewModel is
 * handed over only through newInstance, so a sheet built any other way, such as by the framework's
 * own re-creation, has no view model and dismisses itself. The companion keeps one process-wide
 * map of expanded categories, keyed "name_parentName", which every instance and caller shares.
 * View-model and FilterViewModel streams are observed on the main thread into one
 * CompositeDisposable that is cleared in onDestroy, and every close path plays the exit animation
 * before dismissing.
 */
package app.search.filter2

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.ComponentDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AnalyticsEvent2.COMMON_FILTER_UPGRADE_POPUP_BUTTON
import app.analytics2.AnalyticsEvent2.COMMON_FILTER_UPGRADE_POPUP_CATEGORY
import app.analytics2.AnalyticsEvent2.COMMON_FILTER_UPGRADE_POPUP_EXIT
import analytics2.AnalyticsTracker
import app.binding.TabPagerBinding2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.category.CategoryItem
import app.category.CategoryType
import app.res.R
import app.search.filter.CategorySearchFilters
import app.search.filter.SearchFilterTabs
import app.search.filter3.FilterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import filteroption.FilterItemAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoryFilterSheet : BottomSheetDialogFragment() {
    private var primaryItems           : List<Any> = mutableListOf()
    private var secondaryItems         : List<Any> = mutableListOf()
    private var tertiaryItems          : List<Any> = mutableListOf()
    private var extraItems             : List<Any> = mutableListOf()
    /**
     * True until the first onTabSelected has run, so that selection, which comes from code and not
     * from the user, logs no analytics.
     */
    private var initialSelection       = true
    private var subjectHub             : FilterViewModel?      = null
    /**
     * Read from arguments in onCreate, then overwritten with the index of each tab the user
     * selects.
     */
    private var selectPosition         = 0
    /**
     * Stays null until setupTabs builds it, and each callback that reads it returns early while it
     * is null.
     */
    private var categoryList           :List<SearchFilterTabs.TabInfo>? = null
    private var binding: TabPagerBinding2? = null
    /**
     * Holds every subscription made in observeStreams so that onDestroy can end them together.
     */
    private var disposables = CompositeDisposable()
    private var searchResultVm : SearchResultViewModel? = null

    companion object {
        /**
         * Static, so open categories outlive any single sheet until clearOpenCategories empties
         * the map.
         */
        private val openCategoryMap = ConcurrentHashMap<String, CategoryItem>()
        /**
         * An open category is stored under its key, and a closed one removes every entry whose
         * name contains its name. Closing "Bag" therefore also drops "Bags_X". Removing entries
         * inside forEach is allowed because ConcurrentHashMap iteration is weakly consistent.
         */
        fun addOpenCategory(category: CategoryItem) {
            Logger.info("공통필터_카테고리_열림체크", "addOpenCategoryList() : ${category.isOpen}, name : ${category.name}_${category.parentName}, title : ${category.title}")
            if (category.isOpen) {
                openCategoryMap[formatKey(category)] = category
            } else {
                openCategoryMap.forEach{key, value->
                    if(value.name.contains(category.name)){
                        openCategoryMap.remove(formatKey(value))
                    }
                }
            }
            openCategoryMap.forEach{key, value->
                Logger.debug("공통필터_카테고리_열림체크", "addOpenCategoryList() isOpen : ${value.isOpen}, name : ${value.name}_${value.parentName}, title : ${value.title}")
            }
        }

        private fun formatKey(category: CategoryItem): String = "${category.name}_${category.parentName}"

        fun clearOpenCategories() {
            openCategoryMap.clear()
        }

        fun getOpenCategoryMap(): ConcurrentHashMap<String, CategoryItem> = openCategoryMap

        /**
         * The match is by substring on either the stored name or the stored parentName. An open
         * child "Shoes_Women" therefore makes a target named "Women" count as open.
         */
        fun hasMatchingOpenCategory(targetCategory: CategoryItem): Boolean {
            openCategoryMap.forEach{ (key, value)->
                Logger.verbose("공통필터_카테고리_열림체크", "저장된 열림 데이터 title : ${value.title}, isOpen: ${value.isOpen}, name : ${value.name}_${value.parentName}")
                if(value.name.contains(targetCategory.name) || value.parentName.contains(targetCategory.name)){
                    Logger.warn("공통필터_카테고리_열림체크", "검사하려는 데이터 title : ${targetCategory.title}, isOpen: ${targetCategory.isOpen}, name : ${targetCategory.name}_${targetCategory.parentName}")
                    return true
                }
            }
            return false
        }


        /**
         * Only the position goes into the Bundle, while the view model is set directly on the
         * instance.
         */
        fun newInstance(selectPosition: Int, searchResultNewVm:SearchResultViewModel) = CategoryFilterSheet().apply {
            arguments = Bundle().apply{putInt("selectPosition", selectPosition)}
            this.searchResultVm = searchResultNewVm
        }

        /**
         * Removes stored depth-2 entries whose name contains the given category's parentName, and
         * leaves entries of other depths in place.
         */
        fun removeOpenCategory(category: CategoryItem) {
            Logger.debug("공통필터_카테고리_열림체크", "removeOpenCategoryList() isOpen : ${category.isOpen}, name : ${category.name}_${category.parentName}, title : ${category.title}")

            openCategoryMap.forEach{key, value->
                if (value.name.contains(category.parentName) && value.type == CategoryType.CATEGORY_DEPTH2){
                    Logger.info("공통필터_카테고리_열림체크", "removeOpenCategoryList() isOpen : ${value.isOpen}, name : ${value.name}_${value.parentName}, title : ${value.title}")
                    openCategoryMap.remove(formatKey(value))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectPosition = arguments?.getInt("selectPosition")?:0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding2.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no view model the sheet dismisses, but bindViews still runs. With
        // categoryList null, it adds no tabs and sets no adapter.
        searchResultVm?.let {vm->
            subjectHub = FilterViewModel(disposables)
            primaryItems   = vm.getBrandList()
            secondaryItems = vm.getBrandInitial()
            tertiaryItems  = vm.getBrandGlblList()
            extraItems     = vm.getBrandGlblInitial()
            vm.currentTab
        }?:run{
            dismiss()
        }
        bindViews()
        observeStreams()
        // Plays the enter animation on contentLayout, if that view exists.
        animateButton(true)
    }

    private fun requireBinding(): TabPagerBinding2{
        // Valid only between onCreateView and onDestroyView, and throws outside that window.
        return binding!!
    }

    private fun setupTabs() {
        requireBinding().tabs.apply {

            if (searchResultVm != null) {
                // The tab list is rebuilt from the view model on every call and replaces any
                // earlier list.
                categoryList = SearchFilterTabs.buildTabs(this@CategoryFilterSheet.context, searchResultVm!!)
            }
            categoryList?.forEachIndexed { index, tab ->
                val newTab = requireBinding().tabs.newTab()
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.item_filter_tab, null)
                customView.findViewById<AppCompatTextView>(R.id.tab_text).text = tab.getTabText()
                newTab.customView = customView

                // The first tab is selected and styled bold before it is added. The listener is
                // attached later, so this selection triggers no callback.
                if (index == 0) {
                    newTab.select()
                    styleTab(newTab, true)
                }
                requireBinding().tabs.addTab(newTab)
            }
            setTabTextColors(this@CategoryFilterSheet.resources.getColor(R.color.tab_unselected), this@CategoryFilterSheet.resources.getColor(R.color.tab_selected))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    categoryList?:let{return}
                    // The modulo keeps the index inside categoryList. With 4 tabs, position 5 maps
                    // to 1.
                    selectPosition = (tab?.position ?: 0) % categoryList!!.size
                    val tabItem = categoryList!![selectPosition]
                    // Moves the pager without smooth scrolling. Its onPageSelected then selects
                    // this same tab again, which is a reselect and a no-op, so the two do not
                    // loop.
                    requireBinding().pager.setCurrentItem(selectPosition, false)
                    styleTab(tab, true)
                    if (initialSelection) {
                        initialSelection = false
                        return
                    }
                    trackCategory(tabItem)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    styleTab(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            // Must run after the tabs are added, because it measures them once the layout pass is
            // done.
            postTabAdjust(requireBinding().tabs)
        }

    }

    private fun setupPager() = requireBinding().pager.apply {
        // Swiping is turned off, so pages change only through the tabs.
        offscreenPageLimit = 1
        isUserInputEnabled = false
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                categoryList?:let{return}
                // The page is mapped back to a tab index, and a category tab is pushed to
                // FilterViewModel.
                val actualPos = position % categoryList!!.size
                requireBinding().tabs.getTabAt(actualPos)?.select()
                onCategorySelected(categoryList!![actualPos])
            }
        })
        // The adapter is attached only when the view model, the FilterViewModel and the tab list
        // all exist.
        searchResultVm?.let {vm->
            subjectHub?.let {hub->
                val adapter = FilterItemAdapter(vm, hub)
                categoryList?.let {
                    adapter.setItems(it)
                    this.adapter = adapter
                }
            }
        }

    }

    private fun bindViews() {
        setupTabs()
        setupPager()

        requireBinding().tabTitle.text = searchResultVm?.formatTotalCount()

        // Exit row: logs the exit event labelled with the view model's tab title, then closes with
        // the exit animation.
        requireBinding().rowLayout.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(COMMON_FILTER_UPGRADE_POPUP_EXIT, "${COMMON_FILTER_UPGRADE_POPUP_EXIT.eventCategory}${searchResultVm?.tabTitle}")
            closeSheet(true)
        }
        requireBinding().rowLayout.applyHoverEffect()

        // Confirm panel: logs the button event using the footer text as its label, then closes.
        requireBinding().secondPanel.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(COMMON_FILTER_UPGRADE_POPUP_BUTTON, "${COMMON_FILTER_UPGRADE_POPUP_BUTTON.eventCategory}${searchResultVm?.tabTitle}", null, requireBinding().footerText.text.toString())
            closeSheet(true)
        }
        requireBinding().secondPanel.applyHoverEffect()

        // Reset panel: resets brand mode, empties the shared open-category map, then resets
        // options for the current page.
        requireBinding().firstPanel.setSingleClickListener {
            searchResultVm?.resetBrandMode()
            //전체초기화시에 하위로 열린 카테고리가 있으면 모두 닫는다
            clearOpenCategories()
            confirmSelection()
        }
        // With a start position of 0, the delayed selectTab below is only a reselect, so
        // onTabSelected never fires to consume the flag and the user's first tab tap would go
        // unlogged. For any other start position, that delayed selection consumes the flag itself.
        if (selectPosition == 0) initialSelection = false
        // Waits 100 ms before selecting the requested tab. The coroutine is tied to the view
        // lifecycle and reads binding null-safely in case the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            binding?.tabs?.apply { selectTab(getTabAt(selectPosition)) }
        }

        // Sets the badges once at startup, and the result streams refresh them after that.
        updateTabBadges()

    }

    //  스트림 구독
    private fun observeStreams() {
        // Each filter emitted by FilterViewModel is applied to the view model and starts a search.
        subjectHub?.let {hub->
            hub.filterSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filter ->  applyFilter(filter)}, { e ->Logger.error(e?.toString()) })
                .let{disposables.add(it)}
        }
        // Updates the title with the formatted total whenever the count changes.
        searchResultVm?.let {vm->
            vm.totalCountSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->requireBinding().tabTitle.text = vm.formatCount(s)}, { e -> Logger.error(e?.toString())})
                .run{ disposables.add(this) }


            // A failed download closes the sheet whatever value is emitted.
            vm.eventDownloadFailSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->closeSheet(true)},{ e ->Logger.error(e?.toString())})
                .run{ disposables.add(this) }

            // Search results and result-list changes both refresh the tab badges.
            vm.searchResultSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->updateTabBadges()},{ e ->Logger.error(e?.toString())})
                .run{ disposables.add(this) }

            vm.resultListSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->updateTabBadges()},{ e ->Logger.error(e?.toString())})
                .run{ disposables.add(this) }

            vm.resultListSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->updateTabBadges()},{ e ->Logger.error(e?.toString())})
                .run{ disposables.add(this) }
        }
    }


    /**
     * Clears all options, then emits the tab of the page currently shown on resetTabSubject, so
     * only that tab's content resets.
     */
    private fun confirmSelection() {
        searchResultVm?.resetAllOptions()
        categoryList?.let {list->
            subjectHub?.resetTabSubject?.onNext(list[requireBinding().pager.currentItem])
        }
        AnalyticsTracker.logTagEventWithLabels(COMMON_FILTER_UPGRADE_POPUP_BUTTON, "${COMMON_FILTER_UPGRADE_POPUP_BUTTON.eventCategory}${searchResultVm?.tabTitle}", null, requireBinding().titleText.text.toString())

    }

    private fun onCategorySelected(tabInfo: SearchFilterTabs.TabInfo) {
        when (tabInfo.getType()) {
            SearchFilterTabs.TabType.CATEGORY -> subjectHub?.categoryTabSubject?.onNext(tabInfo)
            else -> Unit
        }
    }

    private fun trackCategory(tabInfo: SearchFilterTabs.TabInfo) {
        AnalyticsTracker.logTagEventWithLabels(COMMON_FILTER_UPGRADE_POPUP_CATEGORY, "${COMMON_FILTER_UPGRADE_POPUP_CATEGORY.eventCategory}${searchResultVm?.tabTitle}", null, tabInfo.getTabText())
    }

    /**
     * The filter model has to be set before applyFilter runs the search that uses it.
     */
    private fun applyFilter(filter: CategorySearchFilters) {
        searchResultVm?.applyFilterModel(filter)
        searchResultVm?.applyFilter()
        Logger.log("필터 추적 -> 카테고리 선택 시 검색 필터 설정 & 검색 전문 호출  setCategorySubListNew")
    }

    private fun animateButton(isShow: Boolean) {
        requireBinding().contentLayout?.let {
            if (isShow) {
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.sheet_enter)
                requireBinding().contentLayout?.startAnimation(animation)
            } else {
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.sheet_exit)
                requireBinding().contentLayout?.startAnimation(animation)
            }
        }
    }

    /**
     * Shows a tab's badge when SearchFilterTabs reports that the tab has a selection. Without a
     * view model each tab is skipped and its badge keeps its current visibility.
     */
    private fun updateTabBadges() {
        categoryList?:let{return}
        categoryList!!.forEachIndexed { index, tab ->
            val active = searchResultVm?.let{ vm -> SearchFilterTabs.isTabSelected(tab, vm) }?:return@forEachIndexed
            val customView = requireBinding().tabs.getTabAt(index)?.customView
            customView?.findViewById<View>(R.id.tab_badge).apply {
                if (active) {
                    this?.visibility = View.VISIBLE
                } else {
                    this?.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Emits true on sortSubject, plays the exit animation, then dismisses after 300 ms.
     * dismissAllowingStateLoss lets the dismissal run even if the host state has already been
     * saved.
     */
    private fun closeSheet(moveToTop: Boolean) {
        searchResultVm?.sortSubject?.onNext(true)
        animateButton(false)
        Handler(Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, 300L)
    }

    /**
     * Selected tabs get bold text in the selected colour, and others get normal text in the
     * unselected colour.
     */
    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        val customView = tab?.customView?:return
        customView.findViewById<AppCompatTextView>(R.id.tab_text)?.apply {
            if (selected) {
                setTypeface(null, Typeface.BOLD)
                setTextColor(requireContext().getColor(R.color.tab_selected))
            } else {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(requireContext().getColor(R.color.tab_unselected))
            }
        }

    }

    /**
     * After layout, each tab is measured at its natural width. If the sum fits within the
     * TabLayout, for example 100+120+90=310 inside 360, the layout switches to MODE_FIXED.
     * Otherwise the mode is left unchanged.
     */
    private fun postTabAdjust(tabLayout: TabLayout) {
        tabLayout.post {
            var totalWidth = 0
            val parent = tabLayout.getChildAt(0) as ViewGroup
            for (i in 0 until parent.childCount) {
                val tabView = parent.getChildAt(i)
                tabView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(tabLayout.height, View.MeasureSpec.EXACTLY))
                totalWidth += tabView.measuredWidth
            }
            if (totalWidth > tabLayout.width) return@post
            tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    /**
     * Sends back presses to closeSheet, so the back key also plays the exit animation and fires
     * sortSubject.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        return ComponentDialog(requireActivity(), R.style.FilterBottomSheetDialog).apply {
            BackPressedHelper.addBackPressedCallback(
                this@CategoryFilterSheet,
                this@apply
            ) {
                closeSheet(true)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared because the view is gone. Any requireBinding call after this point throws, and
        // the delayed tab selection reads binding null-safely for that reason.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Emits true on sortSubject even when the sheet was dismissed without going through
        // closeSheet.
        searchResultVm?.sortSubject?.onNext(true)
        // clear() disposes every subscription but leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }


}
