/*
 * Shows a full-screen, non-draggable bottom sheet of filter tabs, with one page per tab supplied
 * by a TabFilterAdapter. Callers build it with newInstance, load tabs through setFilterItems and
 * open it with showForType, which picks the starting tab. A later setTotalItemCount fills in the
 * count text and the tab badges. The close area, the total row and back press all go through
 * resetAndDismiss, which plays the slide-down, hands category choices back to a PanViewModel and
 * calls dismiss 300 ms later. A companion map of selected shops, keyed by dispShopNo, is shared by
 * every instance.
 */
package app.filter

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.binding.TabPagerBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.data.DataManager
import app.res.R
import app.analytics2.AnalyticsEvent2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.filter.TabFilterData
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import filter.adapter.TabFilterAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import analytics2.AnalyticsTracker

class FilterDialog : BottomSheetDialogFragment() {
    private var viewModel : FilterViewModel? = null
    /**
     * Selects the benefit or sale layouts and behaviour. Only newInstance sets it, so otherwise it
     * stays CASE_NORMAL.
     */
    private var useCase : UseCase = UseCase.CASE_NORMAL
    private var adapter: TabFilterAdapter? = null
    private var binding: TabPagerBinding? = null
    private var filterItemList: FilterItemList? = null
    /**
     * Zero means no count yet. updateTotalItemCount looks up a count from the view model only
     * while this is still zero.
     */
    private var totalItemCount = 0
    private var dismissListener: DismissListener? = null
    /**
     * Tab position the pager follows. showForType sets it from a tab type, and setupTabs selects
     * it after building the tabs.
     */
    private var selectedTabIndex = 0
    /**
     * Tab that setupTabs marks selected and bold while building. Each tab selection copies
     * selectedTabIndex here, so a later setupTabs call starts on the last chosen tab.
     */
    private var initialTabIndex = 0
    /**
     * Decides whether onTabSelected logs a click. A false value swallows one selection (the
     * programmatic one that follows showForType) and then flips to true.
     */
    private var tabSelected = false
    /**
     * Tabs currently shown, taken from the FilterItemList without SOLD_OUT entries. Positions here
     * match tab and pager positions.
     */
    private val tabs = mutableListOf<TabFilterData>()
    /**
     * Handed to the adapter and cleared in dismiss, which ends those subscriptions as the dialog
     * closes.
     */
    private val disposables = CompositeDisposable()
    /**
     * Copy of the first category tab's items, used only when the view model is not a PanViewModel.
     * setFilterItems fills it once.
     */
    private var cachedCategories: List<FilterItemCategory> = emptyList()
    /**
     * True between resetAndDismiss and finishDismiss, so a second back press during the 300 ms
     * delay does not start another close.
     */
    private var dismissing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is read with ?. elsewhere because setFilterItems and showForType may run
        // before this view exists.
        binding = TabPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The listener runs first, then subscriptions and tab listeners are released before the base
     * dismiss. finishDismiss reaches here after the close animation has started.
     */
    override fun dismiss() {
        Logger.debug("filterDialog_DismissCallback", "dismiss()")
        dismissListener?.onDismiss()
        disposables.clear()
        binding?.tabLayout?.clearOnTabSelectedListeners()
        super.dismiss()
    }

    override fun onDestroyView() {
        Logger.debug("filterDialog_DismissCallback", "onDestroyView()")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a view model no adapter is created and resetAndDismiss starts closing. The setup
        // below still runs, with a null adapter.
        viewModel?.let { viewModel ->
            adapter = TabFilterAdapter(viewModel, disposables)
        } ?: resetAndDismiss()

        binding?.let { binding ->
            binding.pager.adapter = adapter
            // Swipes are off, so the pager only moves when a tab is selected.
            binding.pager.isUserInputEnabled = false

            binding.clCloseAreaContainer.setSingleClickListener {
                sendClickLog(PopupAction.POPUP_EXIT, null)
                resetAndDismiss()
            }
            binding.clCloseAreaContainer.applyHoverEffect()
            // Clears the shared shop map as well as the view model's filters.
            binding.clResetTextContainer.setSingleClickListener {
                clearShops()
                sendClickLog(PopupAction.POPUP_BUTTON, binding.titleText.text.toString())
                viewModel?.resetFilters()
            }
            // Closing through the total row also sets a PanViewModel's corner type to the
            // search-title corner, stored as the enum ordinal.
            binding.clTotalLayoutContainer.setSingleClickListener {
                (viewModel as? PanViewModel)?.selectedCornerType?.value = CornerType.EVENT_BENEFIT_CORNER_SEARCH_TITLE.ordinal
                sendClickLog(PopupAction.POPUP_BUTTON, binding.emptyText.text.toString())
                resetAndDismiss()
            }
            binding.clTotalLayoutContainer.applyHoverEffect()
        }

        // Set update total count text
        updateTotalText()

        // Set up the tabs for selecting filter items
        setupTabs()

        // The slide-up plays after the tabs are built. resetAndDismiss plays the matching
        // slide-down.
        animateContainer(true)

        subscribeViewModel()
    }

    /**
     * Plays the slide-down and clears the brand search keyword. In the sale case with category
     * tabs, it also hands the first NEWCATEGORY tab's items to a PanViewModel. The real dismiss
     * then waits 300 ms after the animation starts.
     */
    private fun resetAndDismiss() {
        dismissing = true
        animateContainer(false)

        filterItemList?.brandSearchKeyword = ""

        // Only CASE_NORMAL can pass, since hasCategorySelection is false for any other use case.
        // The tab here is found by type, not as the first tab with items.
        if (hasCategorySelection()) {
            (viewModel as? PanViewModel)?.let {
                val categoryTab = tabs.firstOrNull { tab -> tab.type == FilterDataType.NEWCATEGORY }
                it.updateCategoryItems(categoryTab?.categoryItem)
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            finishDismiss()
        }, 300)
    }

    /**
     * The flag is reset before dismiss so the back-press guard in onCreateDialog is open again.
     */
    private fun finishDismiss() {
        dismissing = false
        dismiss()
    }

    /**
     * Rebuilds the first non-empty category tab from the PanViewModel's saved categories, or from
     * cachedCategories for other view models, then pushes the tab list to the adapter. It works on
     * lists made by copyFilterItemCategoryList rather than the saved list itself. Nothing changes
     * when the source is empty or no tab has categories, but the PanViewModel's loading flag is
     * cleared in every case.
     */
    fun refreshCategories() {
        val freshCategories = (viewModel as? PanViewModel)?.categoryItems?.toMutableList()
            ?.let { FilterItemCategory.copyFilterItemCategoryList(it) }
            ?: FilterItemCategory.copyFilterItemCategoryList(cachedCategories.toMutableList())

        if (freshCategories.isNotEmpty()) {
            val categoryTabIndex = findFirstCategoryTabIndex()
            if (categoryTabIndex != -1) {
                val freshCopy = FilterItemCategory.copyFilterItemCategoryList(freshCategories.toMutableList())
                tabs[categoryTabIndex].categoryItem = freshCopy.toMutableList()
                adapter?.setFilterList(tabs)
            }
        }

        (viewModel as? PanViewModel)?.setCategoryLoading(false)
    }

    /**
     * Replaces the tab list with the given one, minus SOLD_OUT tabs. The first time category items
     * appear, a copy is saved in the PanViewModel, or in cachedCategories for other view models,
     * and later calls keep that first copy. If the PanViewModel asks for a refresh,
     * refreshCategories replaces the category tab from the saved copy and updates the adapter.
     */
    fun setFilterItems(filterItemList: FilterItemList) {
        tabs.clear()
        this.filterItemList = filterItemList

        filterItemList.tabList.forEach { item ->
            if (item.type != FilterDataType.SOLD_OUT) tabs.add(item)
        }

        // Save categories ONLY ONCE when tabs are first loaded
        if (hasCategorySelection()) {
            val categoryTabIndex = findFirstCategoryTabIndex()

            (viewModel as? PanViewModel)?.let { panViewModel ->
                // Only save if categories aren't already saved
                if (categoryTabIndex != -1 && panViewModel.categoryItems.isEmpty()) {
                    tabs[categoryTabIndex].categoryItem?.let { categories ->
                        // Save the categories
                        panViewModel.saveCategoryItems(FilterItemCategory.copyFilterItemCategoryList(categories))
                    }
                }
            } ?: run {
                // Fallback for non-PanViewModel
                if (categoryTabIndex != -1 && cachedCategories.isEmpty()) {
                    tabs[categoryTabIndex].categoryItem?.let { categories ->
                        cachedCategories = FilterItemCategory.copyFilterItemCategoryList(categories)
                    }
                }
            }
        }

        // Refresh the categories if the view model asks for it
        (viewModel as? PanViewModel)?.let { panViewModel ->
            if (panViewModel.needsCategoryRefresh()) {
                refreshCategories()
                // refreshCategories already calls setFilterList, so returning avoids a second
                // adapter update.
                return
            }
        }

        adapter?.setFilterList(tabs)
    }

    /**
     * Returns the first tab with a non-empty category list, or -1 if none has one. This ignores
     * tab type, unlike the NEWCATEGORY lookup in resetAndDismiss.
     */
    private fun findFirstCategoryTabIndex(): Int {
        return tabs.indexOfFirst {!it.categoryItem.isNullOrEmpty()}
    }

    /**
     * Shows each tab's new_badge view when the view model's filterQueryOptions report an active
     * filter for that tab's type. Tabs with no type have their badge hidden, and tabs without a
     * custom view are left alone.
     */
    private fun updateTabBadges() {
        tabs.forEachIndexed { index, tab ->
            val hasActiveFilter = tab.type?.let { viewModel?.filterQueryOptions?.hasActiveFilter(it) } ?: false
            val badge = binding?.tabLayout?.getTabAt(index)?.customView?.findViewById<View>(R.id.new_badge)

            badge?.visibility = if (hasActiveFilter) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds one custom tab view per entry in tabs, using the benefit layout for CASE_BENEFIT, and
     * marks initialTabIndex selected and bold. It then adds the selection listener, hands the list
     * to the adapter and selects selectedTabIndex. The listener is added after the tabs, so
     * building them fires no selection callback. The final select moves the pager through the
     * listener whenever selectedTabIndex differs from the tab built as selected.
     */
    private fun setupTabs() {
        tabs.forEachIndexed{ index, tabData ->
            val tab = binding?.tabLayout?.newTab()
            // 공통으로 사용하는 탭 View 를 생성한다.
            var tabView : View?
            if (useCase == UseCase.CASE_BENEFIT) {
                tabView = LayoutInflater.from(requireContext()).inflate(R.layout.view_custom_tab_benefit, null)
            } else {
                tabView = LayoutInflater.from(requireContext()).inflate(R.layout.view_custom_tab, null)
            }
            tabView?.let {
                val tabTextView = it.findViewById<AppCompatTextView>(R.id.tab_title)
                tabTextView.text = tabData.tabText
                tab?.customView = tabView
            } ?: return@forEachIndexed

            if (index == initialTabIndex) {
                tab?.select()
                applyTabStyle(tab, true)
            }
            tab?.let { binding?.tabLayout?.addTab(it) }
        }

        // Posted so that the width check runs after layout has given the tab strip real sizes.
        scrollTabsWhenLaidOut(binding!!.tabLayout)

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Example: with 4 tabs, position 2 gives index 2, and a null tab gives 0.
                selectedTabIndex = (tab?.position ?: 0) % tabs.size
                initialTabIndex = selectedTabIndex

                // ViewPager 동기화
                binding?.pager?.postDelayed({
                    // The jump is not animated, so the pager snaps straight to the chosen tab's
                    // page. It reads selectedTabIndex as it stands 10 ms later.
                    syncPagerPosition()
                }, 10)

                applyTabStyle(tab, true)

                // The first selection after showForType is not logged unless tabSelected was
                // already true.
                if (tabSelected) {
                    val tabText = tabs[selectedTabIndex].tabText
                    sendClickLog(PopupAction.FILTER_CATEGORY, tabText)
                } else {
                    tabSelected = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            private fun syncPagerPosition() {
                binding?.pager?.setCurrentItem(selectedTabIndex, false)
            }
        })

        adapter?.setFilterList(tabs)

        binding?.tabLayout?.getTabAt(selectedTabIndex)?.select()
        updateTabBadges()

        // 베네핏인 경우는 탭을 고정 모드로 두고 indicator 를 없앤다.
        binding?.tabLayout?.let { tabLayout ->
            if (useCase == UseCase.CASE_BENEFIT) {
                // Fixed mode with no indicator. TabSpacingListener then strips padding and margins
                // once layout is done.
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.setSelectedTabIndicator(null)
                tabLayout.viewTreeObserver.addOnGlobalLayoutListener(TabSpacingListener(tabLayout))
            } else {
                // 세일의 경우는 변경 없이 그대로 둔다.
            }
        }
    }

    /**
     * True only in CASE_NORMAL when some tab carries category items, so the benefit case never
     * saves or restores categories.
     */
    private fun hasCategorySelection(): Boolean {
        return if (useCase == UseCase.CASE_NORMAL) {
            tabs.any { !it.categoryItem.isNullOrEmpty() }
        } else {
            false
        }
    }

    /**
     * Opens the sheet fully and turns off dragging, so swiping down cannot close it.
     */
    private fun expandBottomSheet(it: DialogInterface) {
        (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        }
    }

    private fun toAnalyticsEvent(action: PopupAction): AnalyticsEvent2 = when (action) {
        PopupAction.FILTER_CATEGORY -> AnalyticsEvent2.EVENT_SALE_FILTER_POPUP_CATEGORY
        PopupAction.POPUP_BUTTON -> AnalyticsEvent2.EVENT_SALE_FILTER_POPUP_BUTTON
        PopupAction.POPUP_EXIT -> AnalyticsEvent2.EVENT_SALE_FILTER_POPUP_EXIT
    }

    /**
     * Logs only when the view model is a PanViewModel. The category string holds the menu name
     * found for the SALE URL, and a null or empty label falls back to the event's own label.
     */
    private fun sendClickLog(action: PopupAction, label: String?) {
        val event = toAnalyticsEvent(action)

        (viewModel as? PanViewModel)?.let {
            val cnctUrl = LnbTypes.SALE.cnctUrl
            val menuName = DataManager.findMenuNameByUrl(cnctUrl)
            AnalyticsTracker.logTagEventWithLabels(event, "MO_${menuName}_세일라운지", event.eventAction, if (label.isNullOrEmpty()) event.eventLabel else label)
        }
    }

    /**
     * Errors from filterListStream are logged on the main thread. Inside run, compositeDisposable
     * is the view model's, not this dialog's disposables, so dismiss does not clear this
     * subscription.
     */
    private fun subscribeViewModel() {
        viewModel?.run {
            // 상태 값 자체는 사용하지 않고 오류만 기록한다.
            val disposable = filterListStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { error ->
                        Logger.error(error?.toString())
                    }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Picks the last tab whose type matches, or keeps the previous index if none matches. It then
     * shows the dialog if it is not attached and fills the total from the current screen's results
     * when no count is set.
     */
    fun showForType(tabType: FilterDataType, fragmentManager: FragmentManager) {
        tabs.forEachIndexed { index, filterData ->
            if (filterData.type == tabType) {
                selectedTabIndex = index
            }
        }

        // True when the wanted tab is already selected, or when no view exists yet and the wanted
        // index is 0. In those cases the next onTabSelected is treated as a user tap and logged.
        tabSelected = (binding?.tabLayout?.selectedTabPosition == selectedTabIndex) ||
                (binding == null && selectedTabIndex == 0)

        if (!isAdded) show(fragmentManager, "dialog")

        updateTotalItemCount()
    }

    // 아직 전체 개수가 없으면 현재 LNB 화면의 조회 결과에서 가져온다.
    private fun updateTotalItemCount() {
        // Returns early for other view models, or once a count already exists.
        val panViewModel = viewModel as? PanViewModel ?: return
        if (totalItemCount != 0) return

        when (panViewModel.currentLnbType) {
            LnbTypes.EVENT_BENEFIT -> {
                // Benefit counts arrive as text, and a value that does not parse as an Int leaves
                // the count unset.
                val totCnt = panViewModel.benefitSearchResult?.value?.pagingInfo?.totCnt
                Logger.debug("setTotalItemCount", "LnbTypes.EVENT_BENEFIT $totCnt")
                panViewModel.benefitSearchResult?.value?.pagingInfo?.totCnt?.toIntOrNull()?.let {
                    setTotalItemCount(it)
                }
            }

            LnbTypes.SALE -> {
                val totCnt = panViewModel.saleBrandList?.value?.pagingInfo?.totCnt
                Logger.debug("setTotalItemCount", "LnbTypes.SALE $totCnt")
                panViewModel.saleBrandList?.value?.pagingInfo?.let {
                    setTotalItemCount(it.totCnt)
                }
            }

            else -> {
                Logger.debug("setTotalItemCount", "LnbTypes.ELSE")
            }
        }
    }

    /**
     * Stores the count but refreshes the text only while the dialog is showing, since before that
     * the view may not exist. Badges are refreshed either way and do nothing without tab views.
     */
    fun setTotalItemCount(count: Int) {
        totalItemCount = count

        // Bottom sheet might not been ready, we should ensure it's actually visible before invoking setText
        if (dialog?.isShowing == true) {
            updateTotalText()
        }

        // viewModel 로 부터 필터 적용 값 받아오가 완료된 후에 탭 dot을 업데이트
        updateTabBadges()
    }

    override fun getTheme(): Int {
        return R.style.FullScreenBottomSheetDialog
    }

    /**
     * Back press closes through resetAndDismiss unless a close is already running. The show
     * listener expands the sheet, and touches outside do not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        BackPressedHelper.addBackPressedCallback(this, bottomSheetDialog) {
            if (!dismissing) {
                resetAndDismiss()
            }
        }

        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(it)
        }

        bottomSheetDialog.setCanceledOnTouchOutside(false)

        return bottomSheetDialog
    }

    private fun updateTotalText() {
        when {
            // Benefit screens with a PanViewModel and no selected filter options show the first
            // benefit search count, and every other case shows totalItemCount. The check
            // isNullOrEmpty() != false is also true when the options or their selected items are
            // null.
            useCase == UseCase.CASE_BENEFIT && viewModel is PanViewModel && (filterOptions?.selectedItems?.isNullOrEmpty() != false) -> {
                binding?.countText?.text = getBenefitTotalText((viewModel as? PanViewModel)?.firstBenefitSearchResultCnt)
                Logger.debug("setTotalText" , "1111 firstBenefitSearchResultCnt : ${(viewModel as? PanViewModel)?.firstBenefitSearchResultCnt}")
            }
            else -> {
                Logger.debug("setTotalText" , "2222 getFilterTotalCount : ${getFilterTotalText()}")
                binding?.countText?.text = getFilterTotalText()
            }
        }
    }

    /**
     * Read afresh on each use, and null unless the view model is a PanViewModel.
     */
    private val filterOptions:FilterQueryOptions ?
        get() = (viewModel as? PanViewModel)?.filterOptions

    private fun getFilterTotalText(): String {
        val template = requireContext().resources.getString(R.string.total_count_format)
        // Example: a count of 1234 is formatted by TextFormatUtils and placed into the
        // total_count_format template.
        return String.format(template, TextFormatUtils.formatInteger(totalItemCount))
    }

    /**
     * Null or empty input gives an empty string, leaving the count text blank.
     */
    private fun getBenefitTotalText(totalCnt: String?): String {
        if (!totalCnt.isNullOrEmpty()) {
            val template = requireContext().resources.getString(R.string.total_count_format)
            return String.format(template, TextFormatUtils.formatInteger(totalCnt.toInt()))
        }

        return ""
    }

    /**
     * Used for both opening and closing. It animates mainLayout, not the sheet container.
     */
    private fun animateContainer(isShow: Boolean) {
        val animRes = if (isShow) R.anim.bottom_up else R.anim.bottom_down
        binding?.mainLayout?.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                animRes
            )
        )
    }

    private fun scrollTabsWhenLaidOut(tabLayout: TabLayout) {
        tabLayout.post {
           adjustTabMode(tabLayout)
        }
    }

    /**
     * Treats the first child as the strip holding the tab views and measures each tab at its
     * natural width with the layout's height. If the sum fits within the TabLayout's width, the
     * tabs switch to fixed mode, and otherwise the mode stays as it was. Example: tabs of 100, 120
     * and 90 px in a 360 px layout total 310, so fixed mode is used.
     */
    private fun adjustTabMode(tabLayout: TabLayout) {
        val slidingTabStrip = tabLayout.getChildAt(0) as ViewGroup

        var totalWidth = 0
        val tabCount = slidingTabStrip.childCount
        for (i in 0 until tabCount) {
            val tabView = slidingTabStrip.getChildAt(i)
            tabView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(tabLayout.height, View.MeasureSpec.EXACTLY)
            )

            totalWidth += tabView.measuredWidth
        }

        // 탭 전체 너비가 TabLayout 너비 안에 들어오면 고정 모드로 바꾼다.
        if (totalWidth <= tabLayout.width) {
            tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    /**
     * Selected tabs get bold pink text and the others normal gray. In CASE_BENEFIT, view_blind is
     * shown only on the selected tab.
     */
    private fun applyTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabView = tab?.customView ?: return

        val tabTextView = tabView.findViewById<AppCompatTextView>(R.id.tab_title)

        if (isSelected) {
            tabTextView?.setTypeface(null, Typeface.BOLD)
            tabTextView?.setTextColor(tabView.context.getColor(R.color.pink_01))
            if (useCase == UseCase.CASE_BENEFIT) {
                val blindView = tabView.findViewById<View>(R.id.view_blind)
                blindView.visibility = View.VISIBLE
            }
        } else {
            tabTextView?.setTypeface(null, Typeface.NORMAL)
            tabTextView?.setTextColor(tabView.context.getColor(R.color.gray_05))
            if (useCase == UseCase.CASE_BENEFIT) {
                val blindView = tabView.findViewById<View>(R.id.view_blind)
                blindView.visibility = View.GONE
            }
        }
    }

    /**
     * Runs once: it removes itself on the first layout pass, then zeroes each tab view's
     * horizontal padding and all its margins.
     */
    private class TabSpacingListener(
        private val tabLayout: TabLayout,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val tabCount = tabLayout.tabCount
            for (i in 0 until tabCount) {
                // 기본 패딩을 조정
                tabLayout.getChildAt(0).let { slidingTabStrip ->
                    slidingTabStrip as ViewGroup
                    slidingTabStrip.getChildAt(i).let { tabView ->
                        tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
                        val params = (tabView.layoutParams as ViewGroup.MarginLayoutParams)
                        params.setMargins(0, 0, 0, 0)
                        tabView.layoutParams = params
                        tabView.invalidate()
                    }
                }
            }
        }
    }

    enum class PopupAction {
        FILTER_CATEGORY, POPUP_BUTTON, POPUP_EXIT
    }

    interface DismissListener {
        fun onDismiss()
    }

    enum class UseCase {
        CASE_NORMAL,    // 세일
        CASE_BENEFIT,   // 이벤트 & 베네핏
    }

    companion object {
        /**
         * Static state shared by every dialog, keyed by dispShopNo. Shops without one are never
         * stored.
         */
        private val selectedShops = mutableMapOf<String, FilterItemCategory>()
        fun getSelectedShops(): Map<String, FilterItemCategory> = selectedShops

        /**
         * Adds or replaces the shop when isOpen is set and removes it otherwise, so toggling the
         * same shop keeps at most one entry.
         */
        fun registerShop(shop: FilterItemCategory) {
            // get dispShopNo from shop
            val dispShopNo = shop.dispShopNo
            if (dispShopNo != null) {
                if (shop.isOpen) {
                    // put dispShopNo and shop into selectedShops
                    selectedShops[dispShopNo] = shop
                } else {
                    selectedShops.remove(dispShopNo)
                }
            }
        }

        fun unregisterShop(shop: FilterItemCategory) {
            // get dispShopNo from shop
            val dispShopNo = shop.dispShopNo

            if (dispShopNo != null) {
                selectedShops.remove(dispShopNo)
            }
        }

        fun clearShops() {
            selectedShops.clear()
        }

        /**
         * Mutates and returns the same list. In the BENEFIT tab, each filterInfo with the given
         * filterSct gets a new detail list without the keys excluded for the current terminal.
         * That means "07" for INCHEON, "06" for KIMPO, and both keys for any other value.
         */
        fun filterBenefitDetails(filterItemList: FilterItemList, filterSct: String): FilterItemList {
            return filterItemList.apply {
                tabList.find { it.type == FilterDataType.BENEFIT }
                    ?.filterData?.filterInfoList
                    ?.forEach { filterInfo ->
                        if (filterInfo?.filterSct == filterSct) {
                            val filteredList = when (DataManager.getAirportTerminal()) {
                                DataManager.AirportTerminal.INCHEON -> {
                                    filterInfo.filterDtlInfoList?.filterTo(ArrayList()) { it?.filterKey != "07" }
                                }
                                DataManager.AirportTerminal.KIMPO -> {
                                    filterInfo.filterDtlInfoList?.filterTo(ArrayList()) { it?.filterKey != "06" }
                                }
                                else -> {
                                    filterInfo.filterDtlInfoList?.filterTo(ArrayList()) { it?.filterKey != "06" && it?.filterKey != "07" }
                                }
                            }
                            // A null detail list stays null, because filterTo is skipped through
                            // the safe call.
                            filterInfo.filterDtlInfoList = filteredList
                        }
                    }
            }
        }

        /**
         * Must be used to create the dialog, because the view model, use case and listener are set
         * only here. A dialog the system recreates has no view model and closes itself.
         */
        fun newInstance(viewModel: FilterViewModel, useCase: UseCase, dismissListener: DismissListener?) =
            FilterDialog().apply {
                this.useCase = useCase
                this.viewModel = viewModel
                this.dismissListener = dismissListener
            }
    }
}
