/*
 * Runs a two-page notification screen in which a tab strip and a ViewPager2 stay in step. onCreate
 * first calls bindViewModel, which creates the shared view model, reads uppercase language and
 * country codes, and links navigation show and hide to LiveData. It then calls setupTabs, which
 * builds the tab labels and ends by calling setupViewPager. That order matters because each page
 * fragment is built from langCode, countryCode and viewModel, so all three must already be set.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import binding.ActivityTripTalkNotifyBinding
import binding.TripTalkNaviBinding
import viewmodel.TripTalkNotifyViewModel
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.util.ApiUtils
import dimension.ViewUtils
import extensions.IntentUtils
import adapter.TripTalkPagerAdapter
import fragment.TripTalkNotifyFragment
import java.util.Locale

class TripTalkNotifyActivity: TripTalkBaseActivity<ActivityTripTalkNotifyBinding>(ActivityTripTalkNotifyBinding::inflate) {

    private val tag = TripTalkNotifyActivity::class.java.simpleName
    /**
     * Index here matches the tab index: position 0 holds the fragment built with "2", position 1
     * the one built with "1".
     */
    private val fragments: ArrayList<TripTalkNotifyFragment> = arrayListOf()
    private lateinit var viewModel: TripTalkNotifyViewModel

    private fun setupViewPager() {
        fragments.add(
            TripTalkNotifyFragment
                .newInstance("2", langCode, countryCode)
                .apply { setViewModel(viewModel) }
        )
        fragments.add(
            TripTalkNotifyFragment
                .newInstance("1", langCode, countryCode)
                .apply { setViewModel(viewModel) }
        )

        val adapter = TripTalkPagerAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The limit equals the fragment count (2), so both pages stay created while either is
        // shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                // Selecting a page also selects the matching tab, but the fragment is told only
                // when the navigation view's originalY is not 0f.
                if (binding.navigationView.originalY != 0f) fragments[position].onPageSelected()
            }
        })
    }

    fun bindViewModel() {
        val navi = TripTalkNaviBinding.bind(binding.navigationView)

        viewModel = ViewModelProvider(this)[TripTalkNotifyViewModel::class.java]

        // A missing preference falls back to "en" or "kr", giving "EN" or "KR". Locale.ROOT keeps
        // the uppercasing the same whatever the device locale.
        langCode = (ApiUtils.getPreference(AppContextHolder.getContext(), "lang_mc") ?: "en").uppercase(Locale.ROOT)
        countryCode = (ApiUtils.getPreference(AppContextHolder.getContext(), "cntry_mc") ?: "kr").uppercase(Locale.ROOT)

        viewModel.naviVisible.observe(this) { shown ->
            if (shown)
                // The top button's current value is passed along so the shown navigation matches
                // it.
                binding.navigationView.animateToShown(viewModel.topButtonVisible.value)
            else
                binding.navigationView.animateToHidden()
        }
        // Only true acts here. A false value leaves the button as it was.
        viewModel.topButtonVisible.observe(this) { visible ->
            if (visible)
                IntentUtils.show(navi.btnTop)
        }
    }

    fun setupTabs() {
        setupNavigation(binding.navigationView)
        setupToolbar(binding.toolbar)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(StringRes.firstTabTitle)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(StringRes.secondTabTitle)))

        // The range is inclusive and reaches index tabCount (2). getTabAt returns null there, and
        // the check below skips it.
        for (index in 0..binding.tabLayout.tabCount) {
            val tabAt = binding.tabLayout.getTabAt(index)
            if (tabAt != null) {
                val view =
                    LayoutInflater
                        .from(activityContext).inflate(LayoutIds.tabItem, null) as ViewGroup
                view.findViewById<AppCompatTextView>(ViewIds.tabText).text = tabAt.text.toString()
                view.findViewById<AppCompatTextView>(ViewIds.tabText).setPadding(
                    ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0
                )
                // The first tab is already selected before the listener is added, so its bold
                // label is set here by hand.
                if (index == 0) {
                    view.findViewById<AppCompatTextView>(ViewIds.tabText).setTypeface(null, Typeface.BOLD)
                }

                // The custom view is the tabRoot element found inside the inflated layout, not the
                // layout's root.
                tabAt.customView = view.findViewById(ViewIds.tabRoot)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.also {
                    // When the pager's callback selects this same tab again, onTabReselected runs
                    // instead. It does nothing, so the two callbacks do not loop.
                    binding.viewPager.setCurrentItem(it, true)
                }
                // 탭 변경시 폰트 굵기 변경
                tab
                    ?.customView
                    ?.findViewById<AppCompatTextView>(ViewIds.tabText)
                    ?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 탭 변경시 폰트 굵기 변경
                tab
                    ?.customView
                    ?.findViewById<AppCompatTextView>(ViewIds.tabText)
                    ?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        // Only when loginStatus is 0 does this reload the member number, using "" when there is no
        // session, refresh the data and hide the bottom bar.
        if (loginStatus == 0) {
            mbrNo = LotteApplication.getInstance().loginSession?.mbrNo ?: ""
            refreshData()
            setBottomBarVisibility(View.GONE)
        }
    }

}
