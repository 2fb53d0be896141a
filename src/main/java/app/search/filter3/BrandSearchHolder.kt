/*
 * Drives a brand filter panel made of two lists: gridView shows brand entries grouped into
 * sections by Isnd, and listView shows the index entries used to jump between sections. Typing in
 * searchText starts a 500 ms debounced autocomplete request. Its result comes back through
 * filterVm.autoCompleteSubject, where the two brand sources are merged without duplicates and both
 * lists are rebound. Mode, scroll state and the typed keyword are kept in searchResultVm, and
 * every Rx subscription is added to filterVm.disposables. init subscribes the observers; bindView
 * then wires the listeners, binds the default lists and restores the saved scroll position.
 */
package app.search.filter3

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.before.data.model.BrandSearchTapProductAutoCmpl
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import app.binding.FilterPanelBinding
import decoration.SpaceItemDecoration2
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import filteroption.BrandFilterAdapter
import filteroption.DepthFilterAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import res.R
import app.search.filter.SearchFilterTabs

class BrandSearchHolder(
    private val binding: FilterPanelBinding,
    searchResultNewVm: SearchResultViewModel,
    filterVm: FilterViewModel,
) : SectionViewHolder(binding) {

    val searchResultVm = searchResultNewVm
    val filterVm = filterVm

    /**
     * These lists are read once, at construction. The tab clicks and the reset path of
     * workedAutoComplete(null) rebind from these captured references.
     */
    private var brandTabList = searchResultVm.getBrandList()
    var brandGlbTabList = searchResultVm.getBrandGlblList()
        private set
    var brandSearchList = searchResultVm.getBrandInitial()
        private set
    var brandGlbSearchList = searchResultVm.getBrandGlblInitial()
        private set
    /**
     * Captured once. submitSearch applies !! to it, so it must be non-null by the time the user
     * submits a non-empty word.
     */
    val comSearchWord = searchResultVm.searchQuery.searchWord

    private var tabAdapter: BrandFilterAdapter? = null
    private var brandAdapter: DepthFilterAdapter? = null

    /**
     * isSearchWordTooLong compares with >=, so a measured length of exactly 40 already counts as
     * too long.
     */
    private val SEARCH_WORD_LIMIT = 40
    private var brandSearchWord = ""
    /**
     * Holds the pending debounce timer so the next call to debounceSearch can cancel it before
     * starting a new one.
     */
    private var d: Disposable? = null

    init {
        observeViewModel()
    }

    /**
     * Copies brandModeSelected into brandMode. This undoes the BRAND_SEARCH_RESULT mode set after
     * an autocomplete result, so the null branch of workedAutoComplete can again match BRAND or
     * BRAND_GLB.
     */
    private fun initBrandTabType() {
        searchResultVm.brandMode = searchResultVm.brandModeSelected
        LogUtils.debug("initBrandTabType", "brandTabType : " + searchResultVm.brandMode)
    }

    private fun requestScrollPosition(it: Int) {
        binding.listView.smoothScrollToPosition(it)
    }

    /**
     * Falls back to index 0 when the adapter is not a BrandFilterAdapter, null included. An offset
     * of 0 puts the found row at the top of the list.
     */
    private fun requestScroll(depth: Depth) {
        val index = binding.gridView.adapter.let {
            if (it is BrandFilterAdapter) {
                it.indexOfDepth(depth)
            } else {
                0
            }
        }
        (binding.gridView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Called on every scroll event. bindView reapplies the saved state through restoreLayoutState.
     */
    private fun saveLayoutState() {
        searchResultVm.scrollState = binding.gridView.layoutManager?.onSaveInstanceState()
    }

    /**
     * Runs on every tabInfoSubject event and forces global mode before the panel is rebound.
     */
    private fun applyDivierState() {
        searchResultVm.brandMode = SearchResultViewModel.BrandMode.BRAND_GLB
    }

    /**
     * With a result, merges the two brand sources and shows them in search-result mode. With null,
     * rebinds the captured default lists for the current brandMode.
     */
    private fun workedAutoComplete(filterOp: BrandSearchTapProductAutoCmpl? = null) {
        filterOp?.let {
            searchResultVm.setBrandSearchTapProduct(it)

            // finalTempLikeIsnes becomes the tab (gridView) data and mergeDeDuplSet the index
            // (listView) data.
            var finalTempLikeIsnes = ArrayList<Depth>()

            var mergeDeDuplSet = ArrayList<Depth>()
            var mergeDeDuplMap: MutableMap<String?, String?> = mutableMapOf<String?, String?>()

            var compareDeDuplMap: MutableMap<String?, String?> = mutableMapOf<String?, String?>()

            // The selected mode decides which source comes first. Names from the other source are
            // added only if they are not already present. Example: in BRAND, brandIsndList [A, B]
            // and brndGlbIsndList [B, C] give [A, B, C].
            when (searchResultVm.brandModeSelected) {

                SearchResultViewModel.BrandMode.BRAND -> {
                    for (brand in it.brandIsndList) {
                        val tempBrand = Depth()
                        tempBrand.name = brand
                        mergeDeDuplSet.add(tempBrand)
                        mergeDeDuplMap[brand] = brand
                    }
                    for (brand in it.brndGlbIsndList) {
                        val tempBrand = Depth()
                        tempBrand.name = brand
                        // A name that is an empty string is stored as "", which isNullOrEmpty
                        // treats as absent, so empty names from the second source are never
                        // skipped.
                        if (!mergeDeDuplMap[brand].isNullOrEmpty()) {
                            continue
                        }
                        mergeDeDuplSet.add(tempBrand)
                    }
                    // Tab entries are deduplicated by dispName, not by object identity. Duplicates
                    // inside the first source are kept, because only entries from the second
                    // source are checked.
                    finalTempLikeIsnes.addAll(it.brandList.toList())
                    for (brand in it.brandList.toList()) {
                        compareDeDuplMap[brand.dispName] = brand.dispName
                    }

                    for (tempOwnBrand in it.brndGlbList) {
                        if (!compareDeDuplMap[tempOwnBrand.dispName].isNullOrEmpty()) {
                            continue
                        }
                        finalTempLikeIsnes.add(tempOwnBrand)
                    }
                }
                SearchResultViewModel.BrandMode.BRAND_GLB -> {
                    for (brand in it.brndGlbIsndList) {
                        val tempBrand = Depth()
                        tempBrand.name = brand
                        mergeDeDuplSet.add(tempBrand)
                        mergeDeDuplMap[brand] = brand
                    }
                    for (brand in it.brandIsndList) {
                        val tempBrand = Depth()
                        tempBrand.name = brand
                        if (!mergeDeDuplMap[brand].isNullOrEmpty()) {
                            continue
                        }
                        mergeDeDuplSet.add(tempBrand)
                    }
                    finalTempLikeIsnes.addAll(it.brndGlbList.toList())
                    for (brand in it.brndGlbList.toList()) {
                        compareDeDuplMap[brand.dispName] = brand.dispName
                    }

                    for (tempGlbBrand in it.brandList) {
                        if (!compareDeDuplMap[tempGlbBrand.dispName].isNullOrEmpty()) {
                            continue
                        }
                        finalTempLikeIsnes.add(tempGlbBrand)
                    }
                }
                else -> {}
            }
            // Because brandMode becomes BRAND_SEARCH_RESULT, bindTabResults hides filterContainer
            // and treats isGlobalBrand as false, so every merged entry is marked non-global.
            searchResultVm.syncBrandMode()
            searchResultVm.brandMode = SearchResultViewModel.BrandMode.BRAND_SEARCH_RESULT

            bindTabResults(finalTempLikeIsnes, mergeDeDuplSet, searchResultVm.brandMode)
        } ?: run {
            when (searchResultVm.brandMode) {
                SearchResultViewModel.BrandMode.BRAND -> {
                    bindTabResults(brandTabList, brandSearchList, searchResultVm.brandMode)
                }

                SearchResultViewModel.BrandMode.BRAND_GLB -> {
                    bindTabResults(brandGlbTabList, brandGlbSearchList, searchResultVm.brandMode)
                }

                else -> {}
            }
        }
    }

    /**
     * Changes nothing unless both filtered lists are non-empty, so an empty source leaves the
     * previous content on screen.
     */
    private fun bindTabResults(
        tabDepths: List<Depth>?,
        listDepths: List<Depth>?,
        brandTabType: SearchResultViewModel.BrandMode) {

        // True only for BRAND_GLB. Both BRAND and BRAND_SEARCH_RESULT mark entries non-global.
        val isGlobalBrand = brandTabType == SearchResultViewModel.BrandMode.BRAND_GLB

        val tabDepthList = filterDepthsByGlobal(tabDepths, isTab = true, isGlobal = isGlobalBrand)
        val listDepthList = filterDepthsByGlobal(listDepths, isTab = false, isGlobal = isGlobalBrand)

        if (tabDepthList.isNotEmpty() && listDepthList.isNotEmpty()) {

            // In search-result mode the BRAND/BRAND_GLB switch is hidden. Otherwise the selected
            // and bold state marks subtitleView for BRAND and titleView for BRAND_GLB.
            if(brandTabType == SearchResultViewModel.BrandMode.BRAND_SEARCH_RESULT) {
                binding.filterContainer.visibility = View.GONE
            } else {
                binding.filterContainer.visibility = View.VISIBLE
                binding.subtitleView.isSelected = !isGlobalBrand
                binding.titleView.isSelected = isGlobalBrand

                binding.subtitleView.setTypeface(null, if (isGlobalBrand) Typeface.NORMAL else Typeface.BOLD)
                binding.titleView.setTypeface(null, if (isGlobalBrand) Typeface.BOLD else Typeface.NORMAL)
            }

            val targetIsnd = listDepthList.last().name
            val sameIsndCount = tabDepthList.count { depth -> targetIsnd == depth.Isnd }

            // Adds a section-header entry before each run of equal Isnd. The scroll listener below
            // looks up this same list by the first visible position.
            val tabModels = groupDepthsByIsnd(tabDepthList).toMutableList()
            //depth1
            binding.gridView.apply {
                // The tab adapter is created only once; later binds push new data through setData.
                if (tabAdapter == null) {
                    tabAdapter = BrandFilterAdapter(
                        brandTabType,
                        tabModels,
                        searchResultVm,
                        filterVm
                    )
                    adapter = tabAdapter
                }
                // Earlier listeners captured older tabModels lists. Clearing them keeps a single
                // listener that reads the current list.
                this@apply.clearOnScrollListeners()
                this@apply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val firstIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                        // getOrNull covers NO_POSITION (-1) when nothing is visible, as well as
                        // any position past the list's end. It publishes the Isnd of the top row.
                        tabModels.getOrNull(firstIndex)?.let { filterVm.tabIsndSubject.onNext(it.Isnd) }
                        saveLayoutState()
                    }
                })
                tabAdapter?.setData(brandTabType, tabModels)
                updateListPadding(tabModels)
            }

            //depth2
            binding.listView.apply {
                // The adapter is built once but assigned on every bind. The itemDecorationCount
                // check stops the 10 dp spacing from stacking on rebinds.
                if (brandAdapter == null) {
                    brandAdapter = DepthFilterAdapter(listDepthList, searchResultVm, filterVm)
                }
                adapter = brandAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration2(dpToPxTruncated(10)))
                }
                brandAdapter?.setDepths(listDepthList)
            }
        }
    }

    /**
     * Adds bottom space for the rows missing below the trailing run. Example: with filterContainer
     * visible, min is 6; 2 trailing items give a bottom padding of 4 × 28 dp in pixels. At 6 or
     * more trailing items the padding is a fixed 15 dp.
     */
    private fun updateListPadding(tabModels: MutableList<Depth>) {
        val depthHeight = dpToPxTruncated(DEPTH_VIEW_HEIGHT)
        var min = if (binding.filterContainer.isVisible) 6 else 8
        var emptyIndex = countTrailingItems(tabModels)
        if (emptyIndex < min) {
            binding.gridView.apply {
                val viewBottomPadding = (min - emptyIndex) * depthHeight
                setPadding(paddingLeft, paddingTop, paddingRight, viewBottomPadding)
            }
        } else {
            binding.gridView.setPadding(
                binding.gridView.paddingLeft,
                binding.gridView.paddingTop,
                binding.gridView.paddingRight,
                dpToPxTruncated(15)
            )
        }
    }

    // Counts items from the end of the list up to the last one whose name is empty
    private fun countTrailingItems(depths: List<Depth>): Int {
        // A null name does not stop the count and is counted like any other entry. Example: names
        // ["", a, b] give 2. If no name is empty, the result is the list size.
        var count = 0
        for (index in depths.size - 1 downTo 0) {
            val name = depths.getOrNull(index)?.name
            if (name != null && name.isEmpty()) {
                return count
            }
            count++
        }
        return count
    }

    /**
     * Does nothing when no state has been saved yet.
     */
    private fun restoreLayoutState() {
        searchResultVm.scrollState?.let {
            binding.gridView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Sets isGlobal on every input object in place, then moves the "99" entries to the end while
     * keeping relative order. Tabs match on Isnd, list entries on name. Example: Isnd [99, A, B]
     * gives [A, B, 99]. A null input gives an empty list.
     */
    private fun filterDepthsByGlobal(depths: List<Depth>?, isTab: Boolean, isGlobal: Boolean): List<Depth> {
        val list = depths?.let {
            it.onEach { depth -> depth.isGlobal = isGlobal }.filter { depth ->
                if (isTab) {
                    depth.Isnd != ISND_99
                } else {
                    depth.name != ISND_99
                }
            }
        }

        val depths99 = depths?.let {
            it.onEach { depth -> depth.isGlobal = isGlobal }.filter { depth ->
                if (isTab) {
                    depth.Isnd == ISND_99
                } else {
                    depth.name == ISND_99
                }
            }
        }
        val dataList = mutableListOf<Depth>()
        list?.let {
            dataList.addAll(it)
        }
        depths99?.let {
            dataList.addAll(it)
        }

        return dataList
    }

    /**
     * Used only for the event tab. Both endpoints feed the same subject, so one observer handles
     * either response.
     */
    private fun searchEventAutoComplete(filter: String, comWord: String, brandWord: String) {
        val service = RetrofitClient.newInstance().ldfService
        val request = service.eventBrandSearchTapProductAutoCmpl(
            comWord, filter,
            brandSearchWord = brandWord
        )
        val d = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                filterVm.autoCompleteSubject.onNext(it)
            },
            {
                LogUtils.e(it?.toString())
            }
        )
        // Added to the shared composite so the request is disposed together with the panel's other
        // subscriptions.
        filterVm.disposables.add(d)
    }

    private fun searchBrandAutoComplete(filter: String, comWord: String, brandWord: String) {
        val service = RetrofitClient.newInstance().ldfService
        val request = service.brandSearchTapProductAutoCmpl(
            comWord, filter,
            brandSearchWord = brandWord
        )
        val d = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                filterVm.autoCompleteSubject.onNext(it)
            },
            {
                LogUtils.e(it?.toString())
            }
        )
        filterVm.disposables.add(d)
    }

    /**
     * An empty or null word shows the "please input" alert instead of searching.
     */
    private fun submitSearch(searchWord: String?) {
        if (!searchWord.isNullOrEmpty()) {
            debounceSearch(comSearchWord!!, searchWord)
        } else {
            showAlert(itemView.context.getString(R.string.v4_pleaser_input_the_search_keyword), false)
        }
    }

    /**
     * When isClearTExt is true the text is cleared after the dialog opens. That triggers the empty
     * branch of afterTextChanged and resets the lists.
     */
    private fun showAlert(msg: String, isClearTExt: Boolean) {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setMessage(msg)
            .setPositiveButton(itemView.context.getString(R.string.ok), null)
        val dialog = builder.create()
        dialog.show()
        if (isClearTExt) {
            binding.searchText.setText("")
        }
    }

    /**
     * Maps the current tab to a filter code. Any other tab leaves the filter empty and uses the
     * brand endpoint.
     */
    fun debounceSearch(comSearchWord: String, brandSearchWord: String) {

        var filter = ""

        when (searchResultVm.currentTab) {
            SearchResultTab.PRD_TAB -> {
                filter = "GOODS"
            }
            SearchResultTab.OFFLINE_TAB -> {
                filter = "OFFGOODS"
            }
            SearchResultTab.EVENT_TAB -> {
                filter = "EVENT"
            }
            else -> {}
        }

        // Cancels the earlier timer, so a burst of keystrokes within 500 ms sends only one
        // request. Example: typing "a" then "b" quickly sends one request for "ab".
        d?.let {
            filterVm.disposables.remove(it)
            it.dispose()
        }
        // An empty word only clears the stored brandSearchWord, after the pending timer has
        // already been cancelled.
        if (brandSearchWord.isEmpty()) {
            this.brandSearchWord = ""
            return
        }

        // Observable.timer emits on RxJava's computation scheduler by default, so the field
        // assignment and the request setup run off the main thread.
        d = Observable.timer(500, TimeUnit.MILLISECONDS).subscribe({
            this.brandSearchWord = brandSearchWord
            when (filter) {
                "EVENT" -> {
                    searchEventAutoComplete(filter, comSearchWord, brandSearchWord)
                }
                else -> {
                    searchBrandAutoComplete(filter, comSearchWord, brandSearchWord)
                }
            }
        }, {
            LogUtils.e(it?.toString())
        })
        if (d != null) {
            filterVm.disposables.add(d!!)
        }
    }

    /**
     * Takes the UTF-8 byte length and subtracts one for each char that encodes to three or more
     * bytes, so such chars count as 2 and ASCII chars as 1. Example: 20 three-byte chars give 60 −
     * 20 = 40, which is too long.
     */
    fun isSearchWordTooLong(searchWord: String): Boolean {
        var len = 0
        try {
            val multiByteCount = countMultiByteChars(searchWord)
            len = searchWord.toByteArray(Charset.forName("UTF-8")).size - multiByteCount
        } catch (e: UnsupportedEncodingException) {
            LogUtils.e(e.toString())
        }
        return len >= SEARCH_WORD_LIMIT
    }

    private fun countMultiByteChars(s: String): Int {
        var count = 0
        val ca = s.toCharArray()
        for (c in ca) {
            // Each char is encoded on its own, so the count is per UTF-16 unit rather than per
            // code point.
            val x = c.toString().toByteArray(Charsets.UTF_8).size

            if (x > 2) {
                count++
            }
        }
        return count
    }

    /**
     * Called from init, so these subscriptions exist from construction on. They end when
     * filterVm.disposables is cleared or disposed.
     */
    private fun observeViewModel() {
        filterVm.run {
            //depth1
            depthSelectSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A depth picked in the index list scrolls the tab list to that depth's
                        // section.
                        requestScroll(it)
                    }, {
                        LogUtils.e(it?.toString())
                    }).apply {
                        disposables.add(this)
                    }
            //depth2
            scrollPositionSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Smooth-scrolls the index list to the position another component
                        // publishes.
                        requestScrollPosition(it)
                    }, {
                        LogUtils.e(it?.toString())
                    }).apply {
                        disposables.add(this)
                    }
            autoCompleteSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // If the box was cleared while the request was in flight, the
                                // result is dropped and the default lists are restored.
                                if (binding.searchText.text.isEmpty()) {
                                    initBrandTabType()
                                    workedAutoComplete(null)
                                } else {
                                    // An empty result shows the no-results container and leaves
                                    // the lists as they were.
                                    if (it.isHaveData) {
                                        binding.brandSearchNoContainer.visibility = View.GONE
                                        workedAutoComplete(it)
                                    } else {
                                        binding.brandSearchNoContainer.visibility = View.VISIBLE
                                    }
                                }
                            },
                            {
                                LogUtils.e(it?.toString())
                            }
                    ).apply {
                        disposables.add(this)
                    }

            tabInfoSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // When text is present, clearing it runs afterTextChanged
                                // synchronously. That path resets brandMode from
                                // brandModeSelected, replacing the BRAND_GLB set here, before it
                                // rebinds.
                                applyDivierState()
                                val searchWord = binding.searchText.text.toString()
                                if (searchWord.isEmpty()) {
                                    workedAutoComplete(null)
                                } else {
                                    binding.searchText.setText("")
                                }
                            },
                            {
                                LogUtils.e(it?.toString())
                            }
                    ).apply {
                        disposables.add(this)
                    }


            searchResultVm.run {
                //query
                queryChangeSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Any query change clears the saved keyword, so the next bindView
                            // leaves the search box empty.
                            searchResultVm.shopKeyword = ""
                        },
                        {
                            LogUtils.e(it?.toString())
                        }
                    ).apply {
                        disposables.add(this)
                    }
            }
        }
    }

    /**
     * Example: entries with Isnd A, A, B give [headerA, A1, A2, headerB, B1]. Non-adjacent runs of
     * the same Isnd each get their own header. The first entry gets a header unless its Isnd is
     * "".
     */
    private fun groupDepthsByIsnd(depths: List<Depth>): List<Depth> {
        val output = mutableListOf<Depth>()

        var lastIsnd: String = ""
        depths.forEach {
            if (it.Isnd != lastIsnd) {
                lastIsnd = it.Isnd
                // The header copies only Isnd and isGlobal from the first entry of its run.
                val depth = Depth().apply {
                    this.Isnd = it.Isnd
                    this.isGlobal = it.isGlobal
                }

                output.add(depth)
                output.add(it)
                return@forEach
            }

            output.add(it)
        }

        return output
    }

    fun bindView(tabInfo: SearchFilterTabs.TabInfo) {
        // The center tab divider is hidden when the app language is English.
        binding.tabCenter.isVisible = !LotteApplication.currentLanguage.isEnglish

        with(binding) {
            binding.clSearchClearBtnContainer.setSingleClickListener {
                // Clearing resets the mode before clearing the text, so the rebind below matches
                // BRAND or BRAND_GLB.
                initBrandTabType()

                searchText.setText("")

                workedAutoComplete(
                    null
                )
            }
            binding.clSearchClearBtnContainer.applyHoverEffect()

            searchText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch(searchText.text.toString())
                    KeyboardUtils.hideKeyboard(v)
                }
                // Returning false lets the default editor-action handling continue after the
                // keyboard is hidden.
                false
            }

            searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Over the limit, the last character is dropped. Example: 41 characters become
                    // substring(0, 40). The setText call triggers this watcher again, which checks
                    // the length once more.
                    if (isSearchWordTooLong(s.toString())) {
                        showAlert(itemView.context.getString(R.string.v2_search_hint_length_limit), false)
                        try {
                            val newLength = (s?.length ?: 1) - 1
                            searchText.setText(s.toString().substring(0, newLength))
                            searchText.setSelection(newLength)
                        } catch (e: Exception) {
                            LogUtils.e(e.toString())
                        }
                    } else {
                        // A non-empty word hides the back button and mode tabs, schedules the
                        // debounced request, and saves the word for restoring the panel.
                        if (s != null && s.length > 0) {
                            imgBack.visibility = View.GONE
                            clSearchClearBtnContainer.visibility = View.VISIBLE
                            filterContainer.visibility = View.GONE

                            submitSearch(s.toString())

                            searchResultVm.shopKeyword = s.toString()
                        } else {
                            imgBack.visibility = View.VISIBLE
                            clSearchClearBtnContainer.visibility = View.GONE
                            filterContainer.visibility = View.VISIBLE

                            initBrandTabType()

                            workedAutoComplete(
                                null
                            )

                            // The empty word cancels any timer still pending, so an earlier
                            // keystroke cannot refill the lists.
                            debounceSearch(comSearchWord, "")

                            binding.brandSearchNoContainer.visibility = View.GONE
                        }
                    }

                }
            })

            dimmedLayer.setOnTouchListener { v, event ->
                KeyboardUtils.hideKeyboard(v)
                // Returning false lets the touch reach other handlers after the keyboard is
                // hidden.
                false
            }

            initBrandTabType()

            // The tab clicks rebind from the lists captured at construction, not from the
            // autocomplete result.
            clBrandTabContainer.setSingleClickListener {
                searchResultVm.brandMode = SearchResultViewModel.BrandMode.BRAND
                searchResultVm.syncBrandMode()

                bindTabResults(brandTabList, brandSearchList, searchResultVm.brandMode)
            }
            clBrandTabContainer.applyHoverEffect()

            clBrandGlTabContainer.setSingleClickListener {
                searchResultVm.brandMode = SearchResultViewModel.BrandMode.BRAND_GLB
                searchResultVm.syncBrandMode()

                bindTabResults(brandGlbTabList, brandGlbSearchList, searchResultVm.brandMode)
            }
            clBrandGlTabContainer.applyHoverEffect()

            // Setting the saved keyword triggers the text watcher, which schedules a new
            // autocomplete request.
            if (searchResultVm.shopKeyword.isNotEmpty()) {
                searchText.setText(searchResultVm.shopKeyword)
            }
            workedAutoComplete(
                null
            )

            // Runs after the lists are bound, so the saved state applies to a populated layout.
            restoreLayoutState()
        }
    }

    companion object {
        /**
         * Row height in dp used by updateListPadding; entries whose Isnd or name equals ISND_99
         * are moved to the end of the lists.
         */
        private const val DEPTH_VIEW_HEIGHT = 28
        private const val ISND_99 = "99"
    }
}
