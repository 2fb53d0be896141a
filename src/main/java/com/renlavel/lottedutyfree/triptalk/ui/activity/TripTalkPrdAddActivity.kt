/*
 * Lets the user search products by keyword and collect up to ten of them, then hands the collected
 * list back to the caller. A list passed in under "prdList" seeds the view model's selected list.
 * Search results fill a grid through AlbumAdapter, and the view model's prdSelected observer
 * checks for duplicates and the ten-item cap before adding a pick to both the selected list and
 * TripTalkListAdapter. totalCount drives the header title, the header enable state and container
 * visibility, so each add or delete sets it after changing the list. Search state lives in
 * searchParams and isPaging: performSearch resets it and loads page one, and scrolling to the
 * bottom loads the next page.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import adapter.AlbumAdapter
import adapter.TripTalkListAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setOnThrottleClick
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.triptalk.data.base.BaseItem
import com.renlavel.lottedutyfree.triptalk.data.dto.prdadd.ParcelableRow
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import databinding.ActivityTriptalkPrdAddBinding
import app.binding.HeaderBinding
import com.renlavel.lottedutyfree.triptalk.ui.place.SpaceItemDecoration
import helper.DialogHelper
import helper.ViewUtils
import helper.emptyText
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import listener.PostActionListener
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response
import search.PrdInfo
import search.SearchAction
import com.renlavel.lottedutyfree.event.SearchParams
import searchkey.SearchKeys
import viewmodel.TripTalkPrdAddViewModel
import viewtype.CommentViewType

class TripTalkPrdAddActivity : TripTalkBaseActivity<ActivityTriptalkPrdAddBinding>(ActivityTriptalkPrdAddBinding::inflate), PostActionListener {

    private val tag = TripTalkPrdAddActivity::class.java.simpleName
    /**
     * Limit that isTooLong compares against, measured in its adjusted byte width rather than in
     * characters.
     */
    private val maxLength = 40
    private var prdAdapter: TripTalkListAdapter? = null
    private var resultAdapter: AlbumAdapter? = null
    private lateinit var viewModel: TripTalkPrdAddViewModel
    private val searchParams = SearchParams()
    /**
     * Stays true until the first time totalCount is observed as zero, so that first observation
     * does not show listTopLine.
     */
    private var initialLoad = true
    /**
     * Guards against a second page request while one is in flight; cleared in both onResponse and
     * onError.
     */
    private var isPaging = false
    /**
     * Kept as a lambda so it reads and URL-encodes the input text at the moment performSearch
     * invokes it, not when the activity is built.
     */
    private var searchUrlProvider: () -> String = {
        UrlUtils.withQueryParam(
            AppContextHolder.serverUrl(applicationContext) + "/search?comSearchWord=" + URLEncoder.encode(binding.etPrdAddInput.text.toString(), "UTF-8"),
            "from", "native_search"
        )
    }

    private fun onSearchAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            DialogHelper.hideKeyboard(this@TripTalkPrdAddActivity, binding.etPrdAddInput)
        }
        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after the search.
        return false
    }

    private fun onDeleteConfirm(adapterPosition: Int, dialog: DialogInterface, _pos: Int) {
        // The list and the adapter are both updated at the same index so they stay aligned;
        // totalCount is then reset to the new size so its observer refreshes the title and
        // visibility.
        viewModel.selectedPrdList.value?.removeAt(adapterPosition)
        prdAdapter?.removeItem(adapterPosition)
        viewModel.totalCount.value = viewModel.selectedPrdList.value?.size
        dialog.dismiss()
    }

    private fun onDeleteCancel(dialog: DialogInterface, _pos: Int) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityTriptalkPrdAddBinding = ActivityTriptalkPrdAddBinding.inflate(layoutInflater)
        initBinding(activityTriptalkPrdAddBinding)
        // initBinding must run before setContentView, since binding.root is read here.
        setContentView(binding.root)

        // initViewModel must come before setupListeners, because setupListeners builds both
        // adapters with the lateinit viewModel.
        initViewModel()
        setupListeners()
    }

    override fun onDeleteRequest(adapterPosition: Int?, position: Int) {
        DialogHelper.showDialog(
            this@TripTalkPrdAddActivity,
            getString(R.string.tt_prd_add_delete_confirm),
            isCancelable = true,
            onPositiveClick = { dialog, which -> onDeleteConfirm(position, dialog, which) },
            onNegativeClick = { dialog, which -> onDeleteCancel(dialog, which) }
        )
    }

    override fun onPause() {
        super.onPause()
        DialogHelper.hideKeyboard(this, null)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[TripTalkPrdAddViewModel::class.java]

        // Without this extra, nothing here sets selectedPrdList or totalCount, so the totalCount
        // observer is not triggered from this block.
        if (intent.hasExtra("prdList")) {
            viewModel.selectedPrdList.value = intent.getParcelableArrayListExtra("prdList")
            viewModel.totalCount.value = viewModel.selectedPrdList.value?.size
        }

        viewModel.totalCount.observe(this) {
            // With zero selected items, the selected container is hidden and the header is
            // disabled, so the next button cannot return an empty list.
            if (it == 0) {
                ViewUtils.hide(binding.prdAddContainer)
                if (!initialLoad) {
                    ViewUtils.show(binding.listTopLine) // 상품 개수에 따라 visibility를 다르게 조정
                }
                initialLoad = false
                binding.headerView.setEnable(false)
            } else {
                ViewUtils.show(binding.prdAddContainer)
                ViewUtils.hide(binding.listTopLine) // 상품 개수에 따라 visibility를 다르게 조정
                binding.headerView.setEnable(true)
            }
            // The title is formatted with the current count on every change, for example "3" after
            // a third pick.
            binding.headerView.setHeaderTitle(getString(R.string.tt_prd_add_title, it))
        }

        viewModel.prdSelected.observe(this) {
            val list = viewModel.selectedPrdList.value

            if (list != null) {
                // Adds are allowed only while fewer than 10 items are held, so the 10th pick
                // succeeds and the 11th shows the tag-size dialog.
                if (list.size < 10) {
                    var duplicate = false

                    for (item in list) {
                        // Duplicates are matched by prdId; a match shows a dialog and leaves both
                        // the list and the adapter unchanged.
                        if (item.row?.prdId == it.getPrdId()) {
                            duplicate = true
                            break
                        }
                    }

                    if (duplicate) {
                        DialogHelper.showDialog(this, getString(R.string.tt_prd_add_error_duplicate))
                        return@observe
                    }

                    val row = ParcelableRow()
                    row.row = it
                    // The new row goes into the view model's list first and is then wrapped as a
                    // one-item BaseItem for the adapter, so the two stay in the same order.
                    list.add(row)

                    val items = ArrayList<BaseItem>()
                    val item = BaseItem()
                    item.viewType = CommentViewType.selectedItemType()
                    item.data = row
                    item.spanCnt = 1
                    items.add(item)

                    prdAdapter?.addItems(items)
                    viewModel.totalCount.value = list.size
                } else {
                    DialogHelper.showDialog(this, getString(R.string.tt_prd_add_error_tagsize))
                }
            }
        }
    }

    override fun setupListeners() {
        // header set
        HeaderBinding.bind(binding.headerView).btnNext.setOnThrottleClick {
            val retIntent = Intent()

            // The result goes back under the same "prdList" key that initViewModel reads, so the
            // caller can pass it in again on the next launch.
            retIntent.putParcelableArrayListExtra("prdList", viewModel.selectedPrdList.value)
            setResult(RESULT_OK, retIntent)

            finish()
        }

        binding.etPrdAddInput.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }

        binding.etPrdAddInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this edit, so the clear button
                // shows after typing and hides on edits that only remove text.
                if (count != 0) {
                    ViewUtils.show(binding.btnDelete)
                } else {
                    ViewUtils.hide(binding.btnDelete)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etPrdAddInput.requestFocus()
        DialogHelper.showKeyboard(this@TripTalkPrdAddActivity, binding.etPrdAddInput)

        setupRecyclerView()

        binding.btnSearch.setOnThrottleClick {
            performSearch()
        }

        binding.btnDelete.setOnThrottleClick {
            binding.etPrdAddInput.setText(String.emptyText())
        }
    }

    private fun setupRecyclerView() {

        prdAdapter = TripTalkListAdapter(viewModel, this)
        binding.rvSelectedPrd.adapter = prdAdapter

        // Runs right after the adapter is attached, so items passed in through the intent show
        // immediately.
        refreshPrdList()

        binding.rvSearchResult.isNestedScrollingEnabled = false

        binding.rvSearchResult.addItemDecoration(SpaceItemDecoration(getActivityContext()))

        resultAdapter = AlbumAdapter(viewModel)
        // The grid uses 12 spans, and getSpanSize divides 12 by each item's spanCnt; with spanCnt
        // 1 an item takes all 12 spans, giving one item per row, while spanCnt 2 would give 6
        // spans, or two per row.
        val layoutManager = GridLayoutManager(getActivityContext(), 12)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Returns 0 for an empty adapter instead of indexing into an empty list.
                if (resultAdapter!!.items.size == 0) {
                    return 0
                }

                return 12 / resultAdapter!!.items[position].spanCnt
            }
        }

        binding.rvSearchResult.layoutManager = layoutManager
        binding.rvSearchResult.adapter = resultAdapter
        binding.rvSearchResult.itemAnimator = null

        binding.rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list can scroll no further down, which
                // is when the next page is requested, provided hasMore is true and no page request
                // is pending.
                if (!recyclerView.canScrollVertically(1)) {
                    if (viewModel.hasMore.value == true && !isPaging) {
                        requestProducts(true)
                    }
                }
            }
        })
    }

    /**
     * Builds adapter items from the whole selected list and adds them only when there is at least
     * one, so an absent or empty list leaves the adapter untouched.
     */
    fun refreshPrdList() {
        val items = ArrayList<BaseItem>()

        viewModel.selectedPrdList.value?.let {
            for (row in it) {
                val item = BaseItem()
                item.viewType = CommentViewType.selectedItemType()
                item.data = row
                item.spanCnt = 1

                items.add(item)
            }
        }

        if (items.size > 0) {
            prdAdapter?.addItems(items)
        }
    }


    fun performSearch() {
        // Blank and over-length input are each rejected with a dialog; only valid input resets the
        // paging state and requests page one.
        if (binding.etPrdAddInput.text.toString().isBlank()) {
            DialogHelper.showDialog(
                this@TripTalkPrdAddActivity,
                getString(R.string.s_product_search_input_keyword_no_word_dialog)
            )
        } else if (isTooLong(binding.etPrdAddInput.text.toString().trim())) {
            DialogHelper.showDialog(
                this@TripTalkPrdAddActivity,
                getString(R.string.s_product_search_input_keyword_over_input_dialog))
        } else {
            resetSearchParams()

            // The untrimmed text is sent as the search word, while the length check above measures
            // the trimmed text.
            searchParams.word = binding.etPrdAddInput.text.toString()

            viewModel.searchUrl.value = searchUrlProvider.invoke()

            requestProducts(false) // initial call
        }
    }

    /**
     * Every character that encodes to more than two bytes on its own takes one off the UTF-8 byte
     * total, so such a character counts as 2. Example: 20 Hangul characters give 60 bytes minus
     * 20, which is 40, so the input is too long; 39 ASCII letters give 39, which passes, and 40
     * ASCII letters fail.
     */
    private fun isTooLong(str: String): Boolean {
        var width = 0
        try {
            var cnt = 0
            val chars = str.toCharArray()
            for (char in chars) {
                val byte = char.toString().toByteArray()
                if (byte.size > 2) cnt++
            }
            width = cnt

            var length = str.toByteArray(charset("UTF-8")).size
            length -= width

            if (length >= maxLength) {
                return true
            }
        } catch (e: UnsupportedEncodingException) {
            AppLogger.log(tag, "exception =" + e.toString())
        }
        return false
    }

    fun resetSearchParams() {
        val params = searchParams.query
        // Each new search sets the nineteenth filter to "N" and restores the default category,
        // rank order, first page and 24-item page size.
        params[SearchKeys.nineteenthFilterKey()] = "N"

        searchParams.category = "GOODS"
        searchParams.order = "RANK/DESC"
        searchParams.offset = 0
        searchParams.page = 1
        searchParams.limit = 24
        searchParams.filter = ""
        searchParams.tag = ""
        searchParams.exclude = "N"
        // Clearing isPaging here lets a fresh search go ahead even if an earlier page request
        // never returned.
        isPaging = false

        searchParams.prepare()
    }

    private fun requestProducts(paging: Boolean) {
        val api = getTripTalkApi()
        // If no API is available, nothing is sent and the paging counters stay as they are.
        if (api != null) {
            if (paging) {
                // Each page request moves the window forward by one page size: with limit 24, page
                // 2 starts at offset 24 and page 3 at offset 48.
                searchParams.offset += searchParams.limit
                searchParams.page++
                isPaging = true
            }

            val requestCall: Call<SearchAction> = api.searchProducts(
                searchParams.word,
                searchParams.category,
                searchParams.offset,
                searchParams.limit,
                searchParams.order,
                searchParams.page,
                searchParams.query[SearchKeys.firstFilterKey()],
                searchParams.query[SearchKeys.secondFilterKey()],
                searchParams.query[SearchKeys.thirdFilterKey()],
                searchParams.query[SearchKeys.fourthFilterKey()],
                searchParams.query[SearchKeys.fifthFilterKey()],
                searchParams.query[SearchKeys.sixthFilterKey()],
                searchParams.query[SearchKeys.seventhFilterKey()],
                searchParams.query[SearchKeys.eighthFilterKey()],
                searchParams.query[SearchKeys.ninthFilterKey()],
                searchParams.query[SearchKeys.tenthFilterKey()],
                searchParams.query[SearchKeys.eleventhFilterKey()],
                searchParams.query[SearchKeys.twelfthFilterKey()],
                searchParams.query[SearchKeys.thirteenthFilterKey()],
                searchParams.query[SearchKeys.fourteenthFilterKey()],
                searchParams.query[SearchKeys.fifteenthFilterKey()],
                searchParams.query[SearchKeys.sixteenthFilterKey()],
                searchParams.query[SearchKeys.seventeenthFilterKey()],
                searchParams.query[SearchKeys.eighteenthFilterKey()],
                searchParams.query[SearchKeys.nineteenthFilterKey()],
                searchParams.query[SearchKeys.twentiethFilterKey()],
                searchParams.query[SearchKeys.twentyFirstFilterKey()],
                searchParams.query[SearchKeys.twentySecondFilterKey()],
                searchParams.query[SearchKeys.twentyThirdFilterKey()],
                searchParams.query[SearchKeys.twentyFourthFilterKey()],
                searchParams.query[SearchKeys.twentyFifthFilterKey()],
                searchParams.query[SearchKeys.twentySixthFilterKey()],
                searchParams.query[SearchKeys.twentySeventhFilterKey()],
                searchParams.tag,
                "Y",
                "Y"
            )

            // The loading dialog is handed to the callback, which takes care of it while the
            // request runs.
            val dlg = LoadingDialog.create(this)
            val apiCall: DataFetcher<SearchAction> =
                DataFetcher<SearchAction>(
                    requestCall,
                    object : DefaultCallback<SearchAction>(dlg) {
                        override fun onResponse(res: SearchAction) {
                            // isPaging is cleared first, so a later scroll can request the next
                            // page whatever branch follows.
                            if (paging) isPaging = false
                            val searchInfo = res.u()
                            val resType = searchInfo?.a()?.b()?.a()

                            // When the response type is "URL", only the empty view is shown, and
                            // hasMore is left unchanged.
                            if (resType == "URL") {
                                ViewUtils.show(binding.empty)
                            } else {
                                if (paging) {
                                    appendPrdList(res)
                                } else {
                                    // Only the first page sets searchTotalCount, reading it from
                                    // the first entry of the response and using 0 when any step of
                                    // the chain is null.
                                    viewModel.searchTotalCount.value =
                                        res.u()?.a()?.c()?.a()?.a()?.get(0)?.d()?.toInt() ?: 0
                                    showPrdList(res)
                                }

                                // Checked after the list is shown or extended, so isWithinLimit
                                // sees the adapter's updated count.
                                viewModel.hasMore.value =
                                    isWithinLimit(res.u()?.a()?.c()?.a()?.a()?.get(0)?.c())
                            }
                        }

                        override fun onError(call: Call<*>, res: Response<*>?, t: Throwable) {
                            if (paging) isPaging = false
                            ViewUtils.show(binding.empty)
                        }
                    }, getActivityContext()
                )

            // Registered with requestCanceler before execute, so the call can be cancelled along
            // with the activity's other pending requests.
            requestCanceler.addRequest(apiCall)
            apiCall.execute()
        }
    }

    // validation for pagination
    fun isWithinLimit(items: ArrayList<PrdInfo>?) : Boolean {
        // -1 marks an unknown adapter size or total count, and either one makes the result false.
        val listSize = resultAdapter?.resultItems?.size ?: -1
        val totalCount = viewModel.searchTotalCount.value ?: -1
        // True only when the latest page returned items and the shown count has not passed the
        // total count, for example 48 shown out of 100.
        return (items.isNullOrEmpty() == false) &&
                (listSize != -1) &&
                (totalCount != -1) &&
                (listSize <= totalCount)
    }

    fun showPrdList(res: SearchAction) {
        // listTopLine is shown only while the selected-items container is hidden, so only one
        // divider appears at a time.
        if (binding.prdAddContainer.visibility != View.VISIBLE) {
            ViewUtils.show(binding.listTopLine) // 상품 개수에 따라 visibility를 다르게 조정
        } else {
            ViewUtils.hide(binding.listTopLine) // 상품 개수에 따라 visibility를 다르게 조정
        }

        res.u()?.a()?.let {
            val prdList = it.c()?.a()?.a()?.get(0)?.c()

            if (prdList != null && prdList.size > 0) {
                val items = ArrayList<BaseItem>()

                for (row in prdList) {
                    val item = BaseItem()
                    item.viewType = CommentViewType.searchItemType()
                    item.data = row
                    item.spanCnt = 1

                    items.add(item)
                }

                // The first page replaces everything shown before, whereas appendPrdList adds to
                // the end; an empty first page shows the empty view instead.
                resultAdapter?.replaceItems(items)

                ViewUtils.hide(binding.empty)
            } else {
                ViewUtils.show(binding.empty)
            }
        }
    }

    fun appendPrdList(res: SearchAction) {
        res.u()?.a()?.let {
            val prdList = it.c()?.a()?.a()?.get(0)?.c()

            // An empty later page adds nothing and leaves the empty view as it is.
            if (prdList != null && prdList.size > 0) {
                val items = ArrayList<BaseItem>()

                for (row in prdList) {
                    val item = BaseItem()
                    item.viewType = CommentViewType.searchItemType()
                    item.data = row
                    item.spanCnt = 1

                    items.add(item)
                }

                resultAdapter?.appendItems(items)
            }
        }
    }
}
