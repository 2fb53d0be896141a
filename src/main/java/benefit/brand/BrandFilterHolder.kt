/*
 * Shows a brand filter panel that has a search box, a list of brands grouped by initial, and a
 * side list of initials, and switches the panel between a language tab view and a search-result
 * view. Each bind starts in bindFilterList, and updates from the view model's filter-list stream
 * also come in through bindBrandSearch. Both paths rebuild the adapters and reattach a scroll
 * listener that keeps the highlighted initial in step with the brand list. The selected language
 * lives in the static BaseActivity.pendingReset flag, where true means the English list. For an
 * LnbViewModel, the brand list's scroll state is saved in the static LnbViewModel.savedParcelable
 * and restored on the next bind.
 */
package benefit.brand

import benefit.brand.BenefitBrandViewHolder.BrandListType
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterPanelBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import decoration.SpaceItemDecoration2
import app.filter.FilterViewModel
import app.lnb.LnbViewModel
import brandfilter.BrandInitialAdapter
import brandfilter.BrandListAdapter
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.filter.FilterBrandInitial
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.LogUtils
import filter.adapter.TabFilterAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * The caller owns filterCompositeDisposable, and this holder only adds its subscriptions to it, so
 * the caller must clear it to stop the updates.
 */
class BrandFilterHolder(
    binding: FilterPanelBinding,
    private val callBack: TabFilterAdapter.FilterCallback,
    private val viewModel: FilterViewModel,
    private val filterCompositeDisposable: CompositeDisposable
) : SectionViewHolder(binding) {
    /**
     * Both adapters are replaced on every setupRecyclers call, so code outside a bind must not
     * keep a reference to an old instance.
     */
    private lateinit var brandAdapter: BrandListAdapter
    private lateinit var brandInitialAdapter: BrandInitialAdapter

    /**
     * Holds the last list given to bindFilterList; updates from the stream do not change it.
     */
    private var currentFilterList: FilterItemList? = null
    private val binding: FilterPanelBinding = binding

    private var tabSwitchPending = false

    /**
     * Passed to the initial adapter so that it can scroll the initials list (listView) to a
     * position it chooses.
     */
    private val scrollListener = object : PositionListener {
        override fun onPositionRequested(position: Int) {
            binding.listView.scrollToPosition(position)
        }
    }

    /**
     * Subscribing during construction means stream updates can arrive before the first
     * bindFilterList.
     */
    init {
        subscribeViewModel()
    }

    /** 메인 업데이트 */
    fun bindFilterList(filterList: FilterItemList?) {
        // A null list leaves the panel exactly as it was.
        if (filterList == null) return
        currentFilterList = filterList

        // UI 셋업
        bindSearchViews(filterList)
        // bindSearchViews runs first because it sets filterContainer visibility, and updatePadding
        // reads that visibility later in this call. Its setText fires the text watcher only once
        // setupSearchEdit has attached it on an earlier bind.
        bindBrandSearch(filterList)

        // UI, 클릭 리스너 셋업
        setupSearchEdit()
        setupTabs(filterList)

        // 스크롤 리스너
        setupScrollListener(filterList)
        // Restoring must come after the adapters get their data, or there are no rows to scroll
        // to.
        restoreScrollState()
    }

    /**
     * Called on every tab or search bind, so each bind starts with new, empty adapters.
     */
    private fun setupRecyclers() {

        brandAdapter = BrandListAdapter(callBack, BrandListType.TYPE_NORMAL, viewModel)
        brandInitialAdapter = BrandInitialAdapter(scrollListener) { scrollToBrandInitial(it) }

        binding.gridView.adapter = brandAdapter

        binding.listView.apply {
            // Without animations, replacing the whole data set does not run change animations.
            itemAnimator = null
            adapter = brandInitialAdapter
            // Guards against piling up another spacing decoration, since this runs on every bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration2(10.dpToPxTruncated()))
            }
        }
    }

    /** UI - 그리드뷰 */
    private fun bindBrandSearch(filterList: FilterItemList) {

        Log.d("AutoBrandCall",  "brandSearchBind called")

        // An empty keyword means the language tab view; any other keyword means the search-result
        // view.
        val isSearchEmpty = filterList.brandSearchKeyword.isEmpty()
        if (isSearchEmpty) {
            binding.brandSearchNoContainer.visibility = View.GONE
            bindTabBrands(filterList)
        } else {
            bindSearchResults(filterList)
        }
    }

    /**
     * Tracks which EditText already has a watcher, so repeated binds never add a second watcher
     * that would run every search twice.
     */
    private var watchedTexts = HashMap<EditText, Boolean>()
        private fun setupSearchEdit() {
            Log.d("AutoBrandCall",  "brandSearchEdit 호출됨")
            // The editor action listener is replaced, not added, on each call. Returning false
            // leaves the IME's default handling in place.
            binding.searchText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.searchBrands(binding.searchText.text.toString(), false)
                    KeyboardUtils.hideKeyboard(v)
                }
                false
            }

            if(watchedTexts[binding.searchText] == null) {
                binding.searchText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {


                        // A word at or over the limit loses its last character. Because setText
                        // fires this watcher again, the shortened text then goes through the same
                        // branches and starts its own search.
                        if(isSearchWordOverLimit(s.toString())){
                            try {
                                // If s is null this gives 0, so the text is set to empty instead
                                // of using a negative index.
                                val lastTextLength = (s?.length ?: 1) - 1
                                binding.searchText.setText(s.toString().substring(0, lastTextLength))

                                binding.searchText.setSelection(lastTextLength)
                            } catch (e: Exception){
                                LogUtils.e(e.toString())
                            }
                        }else if (s != null && s.length > 0) {
                            binding.searchBtn.visibility = View.GONE
                            binding.clSearchClearBtnContainer.visibility = View.VISIBLE
                            binding.filterContainer.visibility = View.GONE
                            viewModel.searchBrands(s.toString(), false)
                        } else {
                            // Clearing the box returns the panel to the tab view and sends an
                            // empty search with true as the second argument.
                            Log.d("AutoBrandCall",  "brandSearchEdit, searchWord 공백")

                            binding.searchBtn.visibility = View.VISIBLE
                            binding.clSearchClearBtnContainer.visibility = View.GONE
                            binding.filterContainer.visibility = View.VISIBLE
                            viewModel.searchBrands("", true)
                            binding.brandSearchNoContainer.visibility = View.GONE
                        }
                    }
                })
                // The value only needs to be non-null for the check above to skip adding the
                // watcher again.
                watchedTexts[binding.searchText] = true

            }

            // Clearing the text goes through the watcher's empty branch, which restores the tab
            // view.
            binding.clSearchClearBtnContainer.setSingleClickListener {
                binding.searchText.setText("")
            }

            binding.clSearchClearBtnContainer.applyHoverEffect()


        }

    /**
     * Length is the UTF-8 byte count minus one for each character that takes more than two bytes,
     * so such a character counts as 2. For example, "ab가" is 5 bytes minus 1, which gives 4. At 40
     * ASCII characters the result reaches 40, and the watcher trims the word to 39. Twenty Hangul
     * syllables give 60 − 20 = 40, which is also trimmed.
     */
    fun isSearchWordOverLimit(searchWord: String): Boolean {
        var searchWordLength = 0

        try {
            val multiByteCount = countMultiByteChars(searchWord)

            val utf8: Charset = Charset.forName("UTF-8")
            val utf8Bytes: ByteArray = searchWord.toByteArray(utf8)

            searchWordLength = utf8Bytes.size - multiByteCount
        } catch (e: UnsupportedEncodingException) {
            LogUtils.e(e.toString())
        }

        return searchWordLength >= searchByteThreshold
    }

    /**
     * Encodes each char by itself with the platform default charset and counts those over two
     * bytes.
     */
    private fun countMultiByteChars(searchWord: String): Int {
        val chars = searchWord.toCharArray()
        return chars.count { it.toString().toByteArray().size > 2 }
    }

    /**
     * Picks the same list that the tab or search bind gives the brand adapter.
     */
    private fun countVisibleBrands(filterList: FilterItemList): Int {
        val isSearchEmpty = filterList.brandSearchKeyword.isEmpty()
        return if (isSearchEmpty) {
            if (BaseActivity.pendingReset) countItemsAfterTitle(filterList.brandListEng)
            else countItemsAfterTitle(filterList.brandListGlobal)
        } else {
            countItemsAfterTitle(filterList.brandSearchListItem)
        }
    }

    /**
     * Walks back from the end and counts entries until the nearest title row, giving the size of
     * the last section. For example, [Title A, a1, a2, Title B, b1] gives 1, and a list with no
     * title gives its full size. A null or empty list gives 0.
     */
    private fun countItemsAfterTitle(list: List<FilterItemBrand>?): Int {
        var count = 0
        var i = (list?.size ?: 0) - 1
        while (i >= 0) {
            if (list?.getOrNull(i)?.isTitle == true) {
                return count
            }
            count++
            i--
        }
        return count
    }

    /**
     * All three visibilities depend only on whether the keyword is empty, so the panel is shown
     * either as search mode or as tab mode.
     */
    private fun bindSearchViews(filterList: FilterItemList) {
        binding.searchBtn.visibility = if (filterList.brandSearchKeyword.isEmpty()) View.VISIBLE else View.GONE
        binding.clSearchClearBtnContainer.visibility = if (filterList.brandSearchKeyword.isNotEmpty()) View.VISIBLE else View.GONE
        binding.filterContainer.visibility = if (filterList.brandSearchKeyword.isNotEmpty()) View.GONE else View.VISIBLE
        binding.searchText.setText(filterList.brandSearchKeyword)

        // 초성 리스트 높이를 헤더 높이에 맞춤
        binding.headerLayout.addOnLayoutChangeListener { headerLayout, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val layoutParams = binding.listView.layoutParams
            // Sets the initials list's height to the header's height after each layout, or 0 if
            // the view is null.
            layoutParams.height = headerLayout?.height ?: 0
            binding.listView.layoutParams = layoutParams
        }
    }
    private val searchByteThreshold = 40

    /**
     * Highlights the tapped initial, then scrolls the brand list so that its title row is at the
     * top (offset 0). If there is no BrandListAdapter or no title is found, it falls back to
     * position 0.
     */
    private fun scrollToBrandInitial(item: FilterBrandInitial) {
        brandInitialAdapter.changeInitial(item.originalInitial, item.isEng)
        val position = (binding.gridView.adapter as? BrandListAdapter)
            ?.findTitlePosition(item.originalInitial, item.isEng) ?: 0
        (binding.gridView.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Both tab clicks rebind with the list given here, not with later stream updates.
     */
    private fun setupTabs(filterList: FilterItemList) {
        tabSwitchPending = false
        binding.clBrandGlTabContainer.setSingleClickListener {
            setBrandLanguage(false)
            bindTabBrands(filterList)
        }
        binding.clBrandGlTabContainer.applyHoverEffect()
        // Selecting this tab sets the English flag, and the other tab clears it.
        binding.clBrandTabContainer.setSingleClickListener {
            setBrandLanguage(true)
            bindTabBrands(filterList)
        }
        binding.clBrandTabContainer.applyHoverEffect()
    }

    private fun restoreScrollState() {
        // Restores only for an LnbViewModel that has a saved state; other view models start at the
        // brand list's default position.
        if (viewModel is LnbViewModel && LnbViewModel.savedParcelable != null) {
            binding.gridView.layoutManager?.onRestoreInstanceState(LnbViewModel.savedParcelable)
        }
    }

    private fun saveScrollState() {
        // Saves nothing for other view models.
        if (viewModel is LnbViewModel) {
            LnbViewModel.savedParcelable = binding.gridView.layoutManager?.onSaveInstanceState()
        }
    }

    private fun setupScrollListener(filterList: FilterItemList) {
        binding.gridView.apply {
            itemAnimator = null
            // Removes every scroll listener on the brand list, so only one BrandScrollListener,
            // holding the newest filter list, reacts to scrolling.
            clearOnScrollListeners()
            addOnScrollListener(BrandScrollListener(filterList, this@BrandFilterHolder))
        }
    }

    /**
     * Adds bottom padding based on how small the last section is, so that section can scroll up
     * near the top.
     */
    private fun updatePadding(filterList: FilterItemList?) {
        if (filterList == null) return

        val itemHeight = 28.dpToPxTruncated()
        // The visible tab bar leaves room for 6 rows; without it there is room for 8.
        val maxItems = if (binding.filterContainer.visibility == View.VISIBLE) 6 else 8
        val currentCount = countVisibleBrands(filterList)

        // For example, with the tabs shown and 2 items in the last section, the padding is (6 − 2)
        // × 28dp = 112dp. With 6 or more items it is 15dp.
        binding.gridView.setPadding(
            binding.gridView.paddingLeft,
            binding.gridView.paddingTop,
            binding.gridView.paddingRight,
            if (currentCount < maxItems) {
                (maxItems - currentCount)* itemHeight
            } else {
                15.dpToPxTruncated()
            }
        )

    }

    private fun setBrandLanguage(isEnglish: Boolean) {
        // A static flag, so the chosen language is shared by every holder that reads it.
        BaseActivity.pendingReset = isEnglish
        if (viewModel is LnbViewModel) {
            // Drops the saved scroll state so that one language list's position is not restored
            // onto the other.
            LnbViewModel.savedParcelable = null
        }
    }

    private fun subscribeViewModel() {
        viewModel.filterListStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filterList ->
                Log.d("AutoBrandCall", "observe brandSearchData ${filterList.brandSearchKeyword}")
                // Stream updates rebind only the lists and the scroll listener. The search box,
                // tabs and scroll restore are set only in bindFilterList.
                bindBrandSearch(filterList)
                setupScrollListener(filterList) }, SearchErrorHandler.instance::invoke)
            .let { filterCompositeDisposable.add(it) }

        // A clear-all event only logs; it does not change the panel here.
        viewModel.clearAllStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ClearFilterObserver.instance::invoke, ClearFilterErrorHandler.instance::invoke)
            .let { filterCompositeDisposable.add(it) }
    }

    /**
     * Sets the selected state and bold style on whichever of titleView or subtitleView matches the
     * flag, then loads the English or global brand and initial lists.
     */
    private fun bindTabBrands(filterList: FilterItemList?) {

        binding.titleView.isSelected = !BaseActivity.pendingReset
        binding.subtitleView.isSelected = BaseActivity.pendingReset
        binding.titleView.setTypeface(
            null,
            if (!BaseActivity.pendingReset) Typeface.BOLD else Typeface.NORMAL
        )
        binding.subtitleView.setTypeface(
            null,
            if (BaseActivity.pendingReset) Typeface.BOLD else Typeface.NORMAL
        )

        setupRecyclers()

        if (BaseActivity.pendingReset) {
            filterList?.brandListEng?.let {
                brandAdapter.setBrands(it)
            }
            filterList?.brandInitialEng?.let {
                brandInitialAdapter.submitData(it)
            }
        } else {
            filterList?.brandListGlobal?.let {
                brandAdapter.setBrands(it)
            }
            filterList?.brandInitialGlobal?.let {
                brandInitialAdapter.submitData(it)
            }
        }

        // Padding runs last because it counts the list that was just loaded.
        updatePadding(filterList)
    }

    private fun bindSearchResults(filterList: FilterItemList?) {
        setupRecyclers()

        filterList?.brandSearchListItem?.let {

            // The no-results view is shown only for an empty result list. If the list is null, its
            // visibility stays as it was.
            binding.brandSearchNoContainer.visibility = if(it.isEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }

            brandAdapter.setBrands(it)
        }


        filterList?.brandSearchListInitialItem?.let {
            brandInitialAdapter.submitData(it)
        }

        updatePadding(filterList)
    }

    /**
     * Keeps the initials list in step with the brand list. It looks up the first fully visible
     * brand position in the same list that was bound and highlights that brand's initial.
     */
    class BrandScrollListener(
        private val filterList: FilterItemList?,
        private val holder: BrandFilterHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // A layout manager that is not a LinearLayoutManager falls back to position 0.
            val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            // −1, when no item is fully visible, selects nothing and saves no state.
            if (firstVisible < 0) return

            if (filterList?.brandSearchKeyword?.isEmpty() == true) {
                if (BaseActivity.pendingReset) {
                    // English rows give isndChrCd as the initial, and global rows give
                    // langIsndChrCd.
                    filterList.brandListEng?.getOrNull(firstVisible)?.let {
                        holder.brandInitialAdapter.changeInitial(it.isndChrCd, it.isEng)
                    }
                } else {
                    filterList.brandListGlobal?.getOrNull(firstVisible)?.let {
                        holder.brandInitialAdapter.changeInitial(it.langIsndChrCd, it.isEng)
                    }
                }
            } else {
                // Search results get their initial from getInitial, passed the inverse of the
                // row's isEng.
                filterList?.brandSearchListItem?.getOrNull(firstVisible)?.let {
                    holder.brandInitialAdapter.changeInitial(it.getInitial(it.isEng.not()), it.isEng)
                }
            }
            // The position is saved on every scroll, so a later bind can
            // restore it.
            holder.saveScrollState()
        }
    }

    /**
     * A single shared instance is passed as a method reference for stream errors, which are only
     * logged.
     */
    private class SearchErrorHandler private constructor() : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            LogUtils.e(throwable?.toString())
        }
        companion object {
            @JvmField val instance: SearchErrorHandler = SearchErrorHandler()
        }
    }

    /**
     * The clear-all result is only logged; the cleared value is not used.
     */
    private class ClearFilterObserver private constructor() : (Boolean) -> Unit {
        override fun invoke(cleared: Boolean) {
            onClearAllFilter(cleared)
        }
        fun onClearAllFilter(cleared: Boolean) {
            Log.d("AutoBrandCall", "observe clearAllFilter")
        }
        companion object {
            val instance = ClearFilterObserver()
        }
    }

    /**
     * Logs errors from the clear-all stream.
     */
    private class ClearFilterErrorHandler private constructor() : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            LogUtils.e(throwable?.toString())
        }
        companion object {
            @JvmField val instance: ClearFilterErrorHandler = ClearFilterErrorHandler()
        }
    }

    /**
     * Lets the initial adapter ask this holder to scroll the initials list. The scrollListener
     * field implements it.
     */
    interface PositionListener {
        fun onPositionRequested(position: Int)
    }
}
