/*
 * Shows a member's trip-talk account screen, copying the member number and keyword from the
 * launching intent into a TripTalkViewModel that this activity and its list fragments share. When
 * that member number matches the logged-in session, it builds three tabs kept in step with a
 * three-page ViewPager2 of list fragments, binds per-tab counts and a candy count, and wires the
 * candy and profile links. Otherwise it shows a single list fragment in a container, with the
 * keyword as the name. On resume it pushes filters to the tab fragments and refreshes the profile
 * from the login session.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import binding.ActivityBinding
import binding.TripTalkNaviBinding
import viewmodel.TripTalkViewModel
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.common.BaseFragment
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.StringUtils
import extensions.toggle
import navigator.TripTalkNavigator
import adapter.TripTalkPagerAdapter
import fragment.TripTalkListFragment
import app.link.LinkMover
import util.dp
import util.setOnClick
import util.setSpacing

/**
 * The fields below are filled in onCreate and observeViewModel, so every other member depends on
 * that setup having run first.
 */
class TripTalkAccountActivity : TripTalkBaseActivity<ActivityBinding>(ActivityBinding::inflate) {

    /**
     * Assigned in observeViewModel; reading it before then throws because it is lateinit.
     */
    private lateinit var viewModel: TripTalkViewModel
    private val logTag = TripTalkAccountActivity::class.java.simpleName
    /**
     * Bound from binding.naviView in onCreate, before any observer or click handler that uses
     * btnTop.
     */
    private lateinit var naviBinding: TripTalkNaviBinding
    /**
     * Filled only by setupPager, so it stays empty for another member's account and the loop in
     * onResume then does nothing; indices 0 to 2 match the tab positions.
     */
    private val postFragments = ArrayList<BaseFragment>()

    override fun observeViewModel() {
        // The provider is scoped to this activity, so the fragments handed this instance through
        // setViewModel see the same LiveData.
        viewModel = ViewModelProvider(this)[TripTalkViewModel::class.java]

        // isMyAccount is computed only when the extra exists: extra "123" with session mbrNo "123"
        // gives true, and with no session the right side is null, so the result is false. Without
        // the extra, isMyAccount keeps whatever value the view model already holds.
        if (intent.hasExtra("mbrNo")) {
            viewModel.mbrNo.value = intent.getStringExtra("mbrNo")
            viewModel.isMyAccount.value = viewModel.mbrNo.value == LotteApplication.getInstance().getLoginSession()?.mbrNo
        }
        if (intent.hasExtra("keyword")) {
            viewModel.keyword.value = intent.getStringExtra("keyword")
        }
        // Both null and false hide the navi view; when it is shown, the current top-button
        // visibility is passed to animateToShown.
        viewModel.naviVisible.observe(this) { showFab ->
            if (showFab == true) {
                binding.naviView.animateToShown(viewModel.topButtonVisible.value)
            } else {
                binding.naviView.animateToHidden()
            }
        }
        // Only true acts here; false or null leave btnTop as it is, and the click handler in
        // setupContent toggles it back.
        viewModel.topButtonVisible.observe(this) { showTop ->
            if (showTop == true) {
                naviBinding.btnTop.toggle()
            }
        }
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText(getString(com.renlavel.lottedutyfree.R.string.triptalk_account_tab_first)).setIcon(com.renlavel.lottedutyfree.R.drawable.ic_triptalk_account_tab_first))
            addTab(newTab().setText(getString(com.renlavel.lottedutyfree.R.string.triptalk_account_tab_second)).setIcon(com.renlavel.lottedutyfree.R.drawable.ic_triptalk_account_tab_second))
            addTab(newTab().setText(getString(com.renlavel.lottedutyfree.R.string.triptalk_account_tab_third)).setIcon(com.renlavel.lottedutyfree.R.drawable.ic_triptalk_account_tab_third))

            // getTabAt returns null for an index past the last tab, so the let block runs only for
            // the three tabs added above.
            for (i in 0..tabCount) {
                getTabAt(i)?.let {
                    // Each tab gets its own inflated layout. The title and icon are copied from
                    // the standard tab before the tab container replaces its view, sized to fill
                    // the tab.
                    LayoutInflater.from(activityContext()).inflate(com.renlavel.lottedutyfree.R.layout.item_triptalk_account_tab, null)
                        .let { it1 ->
                            (it1 as ViewGroup).apply {
                                findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title).text =
                                    it.text.toString()
                                findViewById<ImageView>(com.renlavel.lottedutyfree.R.id.tab_icon).background = it.icon
                                it.customView = findViewById(com.renlavel.lottedutyfree.R.id.tab_container)
                                it.customView?.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT
                                    )
                            }
                        }
                }
            }

            // The first tab is tracked here because TabLayout selects it as it is added, before
            // the listener below exists.
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_MY_TAB, screenName = "게시물")

            // For the same reason, tab 0 is given the selected colors by hand.
            getTabAt(0)?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title)
                ?.setTextColor(ContextCompat.getColor(activityContext(), com.renlavel.lottedutyfree.R.color.tab_selected))
            getTabAt(0)?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_count)
                ?.setTextColor(ContextCompat.getColor(activityContext(), com.renlavel.lottedutyfree.R.color.tab_selected))

            // Selecting a tab moves the pager, and the pager callback in setupPager selects the
            // tab in turn, so both stay on the same index.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val position = it.position
                        binding.viewPager.currentItem = position
                    }
                    // The screen name is read from the custom title, so each tab reports its
                    // visible label.
                    tab?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title).run {
                        AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_MY_TAB, screenName = this?.text.toString())
                    }

                    // The title and count take the selected color, and onTabUnselected restores
                    // the two unselected colors, so only the current tab looks active.
                    tab?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                tab.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title)!!
                                    .context,
                                com.renlavel.lottedutyfree.R.color.tab_selected
                            )
                        )
                    tab?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_count)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                tab.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_count)!!
                                    .context, com.renlavel.lottedutyfree.R.color.tab_selected
                            )
                        )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                tab.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_title)!!
                                    .context,
                                com.renlavel.lottedutyfree.R.color.tab_unselected_title
                            )
                        )
                    tab?.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_count)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                tab.customView?.findViewById<AppCompatTextView>(com.renlavel.lottedutyfree.R.id.tab_count)!!
                                    .context, com.renlavel.lottedutyfree.R.color.tab_unselected_count
                            )
                        )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun setupPager() {
        // Three fragments for the three tabs: positions 0, 1 and 2 map to post types "B", "R" and
        // "C", in the same order as the tabs.
        for (i in 0..2) {
            val postType = when (i) {
                0 -> "B"
                1 -> "R"
                else -> "C"
            }
            val fragment = TripTalkListFragment.create(
                postType,
                category,
                subCategory,
                mbrNo = viewModel.mbrNo.value
            )
            // Hands each fragment the same view model instance that this activity observes.
            fragment.setViewModel(viewModel)
            postFragments.add(fragment)
        }

        val adapter = TripTalkPagerAdapter(this, postFragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The limit equals the page count (3), so every page stays created and its fragment
        // remains reachable through postFragments.
        binding.viewPager.offscreenPageLimit = postFragments.size

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab strip in step when the user swipes.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                // The page is reloaded only when naviView.originalY is non-zero. The cast holds
                // because setupPager adds only TripTalkListFragment instances.
                if (binding.naviView.originalY != 0F) {
                    (postFragments[position] as TripTalkListFragment).reload()
                }
            }
        })
    }

    override fun setupContent() {
        // The content root and toolbar go to the base activity before the branches below fill the
        // view.
        setContentRoot(binding.naviView)
        setToolbar(binding.toolbar)

        // Tapping the button hides it again and sets scrollToTop for whatever observes that flag.
        naviBinding.btnTop.setOnClick {
            it.toggle()
            viewModel.scrollToTop.value = true
        }

        // Null counts as not the member's own account, so a missing mbrNo extra leads to the
        // single-list branch unless the view model already held true.
        if (viewModel.isMyAccount.value == true) {
            setupTabs() // 탭 설정
            setupPager() // 탭 프래그먼트 설정
            // Counts arrive as strings and are written straight into the count views of tabs 0, 1
            // and 2.
            viewModel.firstTabCount.observe(this) {
                binding.tabLayout.getTabAt(0)?.customView?.findViewById<AppCompatTextView>(
                    com.renlavel.lottedutyfree.R.id.tab_count
                )?.text =
                    it
            }
            viewModel.secondTabCount.observe(this) {
                binding.tabLayout.getTabAt(1)?.customView?.findViewById<AppCompatTextView>(
                    com.renlavel.lottedutyfree.R.id.tab_count
                )?.text =
                    it
            }
            viewModel.thirdTabCount.observe(this) {
                binding.tabLayout.getTabAt(2)?.customView?.findViewById<AppCompatTextView>(
                    com.renlavel.lottedutyfree.R.id.tab_count
                )?.text =
                    it
            }
            viewModel.candyCount.observe(this) {
                // An empty string shows as "0" and is not passed to formatCount; any other value
                // is formatted into the string resource.
                val cnt = if (it.isEmpty()) "0" else StringUtils.formatCount(it)
                binding.tvCandyCnt.text = getString(com.renlavel.lottedutyfree.R.string.triptalk_candy_count, cnt)
            }
            binding.tvCandyCnt.setOnClick {
                AnalyticsTracker.track(
                    AnalyticsEvent.TRIPTALK_MY_CANDY,
                )
                // The URL is the base URL plus a fixed path, opened through LinkMover with type
                // "01".
                LinkMover.openUrlWithType(this, AppContextHolder.getBaseUrl(null, false, true) + "/mypage/getLbeanInfo", "01")
            }
            binding.tvProfileManage.setOnClick {
                AnalyticsTracker.track(
                    AnalyticsEvent.TRIPTALK_MY_PROFILE,
                )
                LinkMover.openUrlWithType(this, AppContextHolder.getBaseUrl(null, false, true) + "/mypage/memberInfo", "01")
            }
        } else {
            // Another member's account: the header title and spacing change, the keyword stands in
            // as the name until a nickname arrives, and myContainer is toggled.
            binding.headerView.setHeaderTitle(getString(com.renlavel.lottedutyfree.R.string.triptalk_account_title))
            binding.profileContainer.setSpacing(0, 15.dp(), 0, 30.dp())
            binding.nameText.text = viewModel.keyword.value
            binding.myContainer.toggle()

            // After the activity is re-created, the fragment manager has already restored the list
            // fragment, so it is reused and added only when absent, which keeps a second copy out
            // of the container.
            val restored = supportFragmentManager.findFragmentById(com.renlavel.lottedutyfree.R.id.fragment_container) as? TripTalkListFragment
            val fragment = restored ?: TripTalkListFragment.create(
                TripTalkNavigator.ConfigKey.ID.key(),
                category,
                subCategory,
                mbrNo = viewModel.mbrNo.value
            )
            // Called on both new and restored fragments, so either one gets the current view
            // model.
            fragment.setViewModel(viewModel)
            if (restored == null) {
                supportFragmentManager.beginTransaction().add(com.renlavel.lottedutyfree.R.id.fragment_container, fragment).commit()
            }
        }
        // Observed without any handling
        viewModel.profileEvent.observe(this) {
        }
        // The nickname overwrites the name in both branches, including the keyword set above.
        viewModel.nickname.observe(this) {
            binding.nameText.text = it
        }
    }

    /**
     * Order matters: naviBinding must exist before the observers and the top-button click use it,
     * and observeViewModel must assign viewModel and isMyAccount before setupContent reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log(logTag, "onCreate()")

        naviBinding = TripTalkNaviBinding.bind(binding.naviView)
        observeViewModel()
        setupContent()
    }

    /**
     * The new intent is only logged; mbrNo and keyword are read once, in observeViewModel, so they
     * are not applied again here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.log(logTag, "onNewIntent()")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log(logTag, "onResume()")
        // Filters are pushed only when either flag is set, and each call reads the current values
        // of all five getters.
        if (isOnlyMine() || isFollowed()) {
            postFragments.forEach {
                (it as TripTalkListFragment).setFilters(
                    isOnlyMine(),
                    isFollowed(),
                    getSortOrder(),
                    getPeriod(),
                    getKeyword()
                )
            }
        }
        // Pull refresh and swipe are turned off on every resume.
        setPullRefreshEnabled(false)
        setSwipeEnabled(false)
        // When getLoginStatus returns 0, the session's member number is stored ("" when there is
        // no session) and the profile is reloaded before setProfileVisibility runs.
        if (getLoginStatus() == 0) {
            val mbrNo = LotteApplication.getInstance().getLoginSession()?.mbrNo
            setMbrNo(mbrNo ?: "")
            reloadProfile()
            setProfileVisibility(8)
        }
    }

    /**
     * Returns isMyAccount, which is null if it was never set.
     */
    fun getLoginState(): Boolean? {
        return viewModel.isMyAccount.value
    }

}
