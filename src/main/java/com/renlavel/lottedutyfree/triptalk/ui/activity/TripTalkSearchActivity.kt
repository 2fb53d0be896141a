/*
 * Runs a trip-talk search screen with two tabs, keyword/hashtag results and product results, each
 * a TripTalkSearchFragment paged by a ViewPager2. onCreate calls initData first, because
 * setupViewPager hands the ViewModel to each fragment, and then initViews. initViews builds the
 * tabs, wires the pager, and fires a first request with no hash or keyword. requestSearchList
 * posts a search DAO to the trip-talk API and routes the response by search type to fragments[0]
 * or fragments[1]. The TabLayout and ViewPager2 are kept in step through each other's listeners.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import adapter.TripTalkPagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.databinding.ActivityTriptalkSearchBinding
import com.renlavel.lottedutyfree.reorganization.common.BaseFragment
import com.renlavel.lottedutyfree.triptalk.data.dao.search.EvtTripTalkBbSearchDao
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkList
import com.renlavel.lottedutyfree.triptalk.ui.fragment.TripTalkSearchFragment
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.Logger
import helper.DialogHelper
import navigation.TripTalkNavigator
import retrofit2.Call
import retrofit2.Response
import util.ViewUtils
import viewmodel.TripTalkViewModel

class TripTalkSearchActivity : TripTalkBaseActivity<ActivityTriptalkSearchBinding>(ActivityTriptalkSearchBinding::inflate) {

    private val TAG: String = TripTalkSearchActivity::class.java.simpleName
    private lateinit var viewModel: TripTalkViewModel
    /**
     * Only the first page selection passes true to setTabSelected, because the flag is cleared
     * right after that first call.
     */
    private var initialSearch: Boolean = true

    /**
     * Index 0 is the keyword fragment and index 1 the product fragment; tab positions and
     * requestSearchList both index this list, so its order must match the tab order.
     */
    private val fragments = ArrayList<BaseFragment>()

    private fun setupViewPager() {
        fragments.add(TripTalkSearchFragment.create(TripTalkSearchFragment.ListType.KEYWORD.code()).apply { setViewModel(viewModel) })
        fragments.add(TripTalkSearchFragment.create(TripTalkSearchFragment.ListType.PRD.code()).apply { setViewModel(viewModel) })

        val adapter = TripTalkPagerAdapter(this, fragments)
        binding.viewPager.run {
            this.adapter = adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // A limit equal to the fragment count (2) keeps both pages alive, so results can be
            // delivered to the fragment that is off screen.
            offscreenPageLimit = fragments.size

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Keeps the tab strip in step when the user swipes; onTabSelected then calls
                    // setCurrentItem with the position the pager already holds.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))

                    AppLogger.d(TAG, "onPageSelected >> $position")

                    (fragments[position] as TripTalkSearchFragment).setTabSelected(true, initialSearch)
                    initialSearch = false
                }
            })
        }
    }

    /**
     * Every touch anywhere clears the current focus and hides the keyboard before normal dispatch,
     * including taps on the focused field itself.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            currentFocus?.clearFocus()
            DialogHelper.hideKeyboard(this, null)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        AppLogger.d(TAG, "initData()")
        // Scoped to this activity, so both fragments given this instance share its state.
        viewModel = ViewModelProvider(this)[TripTalkViewModel::class.java]
        // The LiveData value decides whether the bottom navigation animates in or out.
        viewModel.navigationVisibility().observe(this, {
            if (it) binding.bottomNavigationView.animateToShown() else binding.bottomNavigationView.animateToHidden()
        })
    }

    override fun initViews() {
        setupToolbar(binding.bottomNavigationView)
        setupHeader(binding.headerView)

        // Insertion order sets tab positions 0 and 1, which must line up with the fragments list.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.search_hash_result_tag)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.search_product_tag)))

        val tabCount = binding.tabLayout.tabCount
        // The range includes tabCount itself; getTabAt returns null for that index, so the let
        // block is skipped.
        for (i in 0..tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.let {
                // setup custom view from layout file!
                val customView = LayoutInflater.from(activityContext).inflate(R.layout.item_tag_layout, null) as ViewGroup
                val tv1 = customView.findViewById<AppCompatTextView>(R.id.tv)
                tv1.text = "${tab.text}"
                tv1.setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
                // The first tab starts out selected, so it is bolded here; afterwards the tab
                // listener toggles bold and normal.
                if (i == 0) customView.findViewById<AppCompatTextView>(R.id.tv).setTypeface(null, Typeface.BOLD)
                // Only the ll_tab child becomes the tab view, not the inflated root.
                tab.customView = customView.findViewById(R.id.ll_tab)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val selectedPos = tab.position
                    binding.viewPager.setCurrentItem(selectedPos, true)
                }

                val title = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv)
                title?.setTypeface(null, Typeface.BOLD)
            }

            // Tells the fragment being left that it is no longer selected, with false for the
            // initial-search flag.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val selectedPos = tab.position
                    (fragments[selectedPos] as TripTalkSearchFragment).setTabSelected(false, false)
                }

                val title = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv)
                title?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        setupViewPager()
        // hash and keyword keep their empty defaults, so the response fills the keyword ranking
        // and suggested product lists rather than search results.
        requestSearchList(type = TripTalkViewModel.SearchDiv.H.code(), page = 1, press = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()
        initViews()
    }

    override fun onPause() {
        super.onPause()

        DialogHelper.hideKeyboard(this@TripTalkSearchActivity,null)
    }

    override fun onResume() {
        super.onResume()
        // Member number and data are refreshed only when the login step is 0.
        if (getLoginStep() == 0) {
            // With no login session the member number becomes an empty string.
            setMemberNo(LotteApplication.getInstance().loginSession?.mbrNo ?: "")
            loadData()
            setProgressVisibility(View.GONE)
        }
    }

    /**
     * type chooses the routing branch; empty hash and keyword select the initial-lists branch;
     * press true replaces the current results and false appends a page.
     */
    fun requestSearchList(
        type: String,
        hash: String? = "",
        keyword: String? = "",
        boardNo: String? = "",
        page: Int,
        baseTime: String? = null,
        press: Boolean
    ) {
        val dto = EvtTripTalkBbSearchDao.EvtTripTalkBbSearch().apply {
            cntryCd = countryCode
            langCd = languageCode
            schBbDiv = type
            pagingInfo.curPageNo = page.toString()
            // Page size is fixed at 50 rows and sent as a string.
            pagingInfo.cntPerPage =  "50"
            schHashTagCont = hash
            schPlaceCont = ""
            searchKeyword = keyword
            baseDtime = baseTime
            // A null board number is sent as an empty string.
            schBbcNo = boardNo ?: ""
        }

        val dao = EvtTripTalkBbSearchDao(dto)

        val gson = Gson()
        AppLogger.d(TAG, "requestSearchList dao : ${gson.toJson(dao)}")

        // When tripTalkApi is null, no request is sent and no fragment state changes.
        tripTalkApi?.run {
            val call = searchList(dao)
            val apiCall = DataFetcher<EvtTripTalkList>(call, object: DefaultCallback<EvtTripTalkList>(LoadingDialog.create(this@TripTalkSearchActivity)) {
                override fun onResponse(response: EvtTripTalkList) {
                    val procRsldCode = response.evtTripTalkDtoList?.procRslt?.procRsltCd
                    // Only the string "0" counts as success; a missing result code falls into the
                    // failure branch.
                    if (procRsldCode == "0") {
                        // Both null and "" count as empty, so the default arguments land here.
                        if (hash.isNullOrEmpty() && keyword.isNullOrEmpty()) {
                            (fragments[0] as TripTalkSearchFragment).setKeywordList(response.evtTripTalkDtoList.evtRnngKwdList)
                            (fragments[1] as TripTalkSearchFragment).setProductList(response.evtTripTalkDtoList.evtTripTalkSgstPrdList)
                        } else {
                            // Any type value not matched below changes nothing.
                            when (type) {
                                // Open the first matching board
                                TripTalkViewModel.SearchDiv.BN.code() -> { response.evtTripTalkDtoList.evtTripTalkBbSearchList?.firstOrNull()?.let { TripTalkNavigator.launchBoard(this@TripTalkSearchActivity.activityContext, bbcNo = it.bbcNo) } }
                                TripTalkViewModel.SearchDiv.H.code() -> {
                                    // Only the H search on the keyword tab also updates the total
                                    // count.
                                    if (press) (fragments[0] as TripTalkSearchFragment).setSearchResult(response.evtTripTalkDtoList.evtTripTalkBbSearchList)
                                    else (fragments[0] as TripTalkSearchFragment).appendSearchResult(response.evtTripTalkDtoList.evtTripTalkBbSearchList)

                                    (fragments[0] as TripTalkSearchFragment).setTotalCount(response.evtTripTalkDtoList.pagingInfo?.totCnt)
                                }
                                // The G search on the product tab replaces or appends results the
                                // same way as H, but it does not set a total count.
                                TripTalkViewModel.SearchDiv.G.code() -> {
                                    if (press) (fragments[1] as TripTalkSearchFragment).setSearchResult(response.evtTripTalkDtoList.evtTripTalkBbSearchList)
                                    else (fragments[1] as TripTalkSearchFragment).appendSearchResult(response.evtTripTalkDtoList.evtTripTalkBbSearchList)
                                }
                            }
                        }
                    } else {
                        // On failure the server's result message is logged.
                        Logger.w(TAG, "requestSearchList fail >> ${response.evtTripTalkDtoList?.procRslt?.procRsltMsg}")

                        // An empty-query failure blanks both tabs; otherwise only the tab for H or
                        // G is blanked, and a BN failure shows nothing.
                        if (hash.isNullOrEmpty() && keyword.isNullOrEmpty()) {
                            fragments.forEach { (it as TripTalkSearchFragment).showEmpty() }
                        } else {
                            when (type) {
                                TripTalkViewModel.SearchDiv.H.code() -> (fragments[0] as TripTalkSearchFragment).showEmpty()
                                TripTalkViewModel.SearchDiv.G.code() -> (fragments[1] as TripTalkSearchFragment).showEmpty()
                            }
                        }
                    }
                }

                // A transport or parse error blanks both tabs, whatever the search type.
                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    Logger.e(TAG, "requestSearchList onError response : $response")
                    fragments.forEach { (it as TripTalkSearchFragment).showEmpty() }
                }
            }, activityContext)
            // The call is registered with requestCanceler before it runs, so it can be cancelled
            // along with the activity's other requests.
            requestCanceler.add(apiCall)
            apiCall.execute()
        }
    }
}
