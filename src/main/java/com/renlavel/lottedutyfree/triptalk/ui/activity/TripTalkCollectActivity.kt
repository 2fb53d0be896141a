/*
 * Hosts TripTalkListFragment and feeds it search criteria taken from the launching intent.
 * onCreate binds the navigation view, copies the intent extras into a TripTalkCollectViewModel,
 * then builds the views and attaches the fragment, which shares that view model. Scroll and
 * navigation state pass through the view model's LiveData. onResume forwards pending post edits or
 * removals to the fragment and reapplies the member number when the login state is 0.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.databinding.ActivityTriptalkCollectBinding
import com.renlavel.lottedutyfree.databinding.TripTalkNaviBinding
import extension.hide
import fragment.TripTalkListFragment
import navigation.TripTalkNavigator
import app.bundle.setSingleClickListener
import viewmodel.TripTalkCollectViewModel

class TripTalkCollectActivity :
    TripTalkBaseActivity<ActivityTriptalkCollectBinding>(ActivityTriptalkCollectBinding::inflate) {

    private val tag = TripTalkCollectActivity::class.java.simpleName

    private lateinit var viewModel: TripTalkCollectViewModel

    private var listFragment: TripTalkListFragment? = null

    private lateinit var naviBinding: TripTalkNaviBinding


    override fun setupViewModel() {
         with(ViewModelProvider(this)[TripTalkCollectViewModel::class.java]){
             viewModel = this

            // Each extra is copied only when present, leaving the view model's existing value
            // otherwise.
            if (intent.hasExtra("search_type")) {
                this.searchType.value = intent.getStringExtra("search_type")
            }

            if (intent.hasExtra("keyword")) {
                this.keyword.value = intent.getStringExtra("keyword")
                this.headerTitle.value = if (this.searchType.value == TripTalkNavigator.ConfigKey.HASH_TAG.value) {
                    this.keyword.value
                } else {
                    this.keyword.value
                }
            }

            if (intent.hasExtra("prdNo")) {
                this.prdNo.value = intent.getStringExtra("prdNo")
            }

            // Showing passes isScrollTop's current value, which is null if it was never set.
            this.isNavigationVisible.observe(this@TripTalkCollectActivity) {
                if (it) {
                    binding.navigationView.animateToShown(viewModel.isScrollTop.value)
                } else {
                    binding.navigationView.animateToHidden()
                }
            }

            // Only the true case acts: reaching the top hides the button, and false leaves it
            // unchanged.
            this.isScrollTop.observe(this@TripTalkCollectActivity) {
                if (it) {
                    naviBinding.btnTop.hide()
                }
            }
        }
    }

    override fun setupViews() {
        this.setNavigationView(binding.navigationView)
        this.setBottomView(binding.bottomView)

        // The header is set once; later headerTitle changes are not observed.
        viewModel.headerTitle.value?.let {
            binding.header.setHeaderTitle(it)
        }

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than duplicated; a null searchType becomes an empty string.
        listFragment = (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as? TripTalkListFragment)
            ?: TripTalkListFragment.newInstance(viewModel.searchType.value ?: "", getMbrNo(), getTargetMbrNo(), viewModel.keyword.value, viewModel.prdNo.value)
        listFragment!!.setViewModel(viewModel)

        // Adding only when not yet added keeps a second copy out of the container.
        if (!listFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(ViewIds.fragmentContainer, listFragment!!).commit()
        }
        // The button hides itself and signals the list through scrollToTop instead of scrolling it
        // directly.
        naviBinding.btnTop.setSingleClickListener {
            it.hide()
            viewModel.scrollToTop.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // naviBinding must exist before setupViewModel and setupViews reach btnTop, and
        // setupViewModel must run first because setupViews reads the lateinit viewModel.
        naviBinding = TripTalkNaviBinding.bind(binding.navigationView)

        setupViewModel()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if(isPostChanged() || isPostRemoved()) {
            listFragment?.updatePost(isPostChanged(), isPostRemoved(), getTargetPostId(), getTargetPostPosition(), getTargetPostData())
        }

        // Clearing the flags right after forwarding means each change reaches the fragment only
        // once.
        this.setPostChanged(false)
        this.setPostRemoved(false)

        // Apply the current login session's member number
        if(this.getLoginState() == 0) {
            // Without a login session an empty member number is used; setting the state to 8 keeps
            // this block from running again until the state returns to 0.
            this.setMbrNo(LotteApplication.getInstance().loginSession?.mbrNo ?: "")
            this.refreshLoginState()
            this.setLoginState(8)
        }
    }
}
