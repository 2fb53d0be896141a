/*
 * Shows the category menu screen. onCreate builds a view model over the activity's disposables,
 * sets up the top bar buttons and the menu list, subscribes to streams, and only then asks the
 * view model to load categories. Items from the view model go to the adapter, and the loading
 * stream shows or hides the loading dialog. The cart badge follows the LnbEventBus pager-reset
 * stream, which loadBasketCount feeds on every resume. Menu clicks reach urlAction, which opens
 * brand search or routes a URL to a ranking page, the home web page or a typed link.
 */
package com.renlavel.lottedutyfree.category

import android.content.Intent
import android.os.Bundle
import android.util.Log
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.ViewScreen
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.category.menu.CategoryMenuAdapter
import app.config.LnbEventBus
import app.lorvorio.BaseActivity
import app.link.LinkMover
import app.link.UrlEvent
import res.R
import com.renlavel.lottedutyfree.category.brandsearch.BrandSearchActivity
import com.renlavel.lottedutyfree.category.data.dto.CategoryNewItem
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.databinding.ActivityCategoryNewBinding
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import viewmodel.CategoryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class CategoryNewActivity :
    BaseActivity<ActivityCategoryNewBinding>(ActivityCategoryNewBinding::inflate) {
    private val tag = "CategoryNewActivity"
    private lateinit var categoryVm: CategoryViewModel

    // Flag 1 opens the brand search; otherwise the event's url is routed by its path.
    private val urlAction: (UrlEvent?, Int) -> Unit = { urlEvent, flag ->
        when (flag) {
            1 -> {
                openBrandSearch()
            }
            else -> {
                urlEvent?.let {
                    when {
                        // The checks run in order using substring matches, so the first one that
                        // matches wins; a URL matching neither falls through to openUrlWithType.
                        urlEvent.url.contains("/shopmain/rankingTrending/plrtySo") -> {
                            LinkMover.openRankingPage(
                                this,
                                "/shopmain/rankingTrending/plrtySo"
                            )
                        }
                        urlEvent.url.contains("/shopmain/rankingTrending/best") -> {
                            LinkMover.openHomeWeb(this)
                        }
                        else -> {
                            // The type string is "02" for external URLs and "01" for all others.
                            LinkMover.openUrlWithType(
                                this,
                                urlEvent.url,
                                if (urlEvent.isExternal) "02" else "01"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Property initializers run top to bottom, so urlAction must stay declared above this line or
     * the adapter would receive an uninitialized callback.
     */
    private val categoryAdapter = CategoryMenuAdapter(urlAction)

    override fun finish() {
        super.finish()
        // The fixed and vertical-out pair mirrors the vertical-in transition set in onCreate, so
        // the screen slides out the way it came in.
        overridePendingTransition(R.anim.anim_fix, R.anim.anim_vertical_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_vertical_in, R.anim.anim_fix)
        // The order matters: the view model needs the disposables before anything subscribes,
        // observers are attached next, and loadCategories runs last.
        categoryVm = CategoryViewModel(disposables, this)
        setupTopBar()
        observeViewModel()
        categoryVm.loadCategories()
    }

    private fun setupTopBar() {
        with(binding) {
            val categoryPageBackButton = this.layoutTopViewBackContainer

            // Logs the back event before finishing, and finishing plays the slide-out transition.
            categoryPageBackButton.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_BACK)
                finish()
            }

            categoryPageBackButton.applyHoverEffect()

            val categorySearchButton = this.layoutTopViewSearchContainer

            categorySearchButton.setSingleClickListener {

                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_SEARCH)
                // The search sheet is shown on the activity's fragment manager under the tag
                // "SearchBottomSheetFragment".
                SearchBottomSheet.newInstance()
                    .show(
                        supportFragmentManager,
                        "SearchBottomSheetFragment"
                    )
            }
            categorySearchButton.applyHoverEffect()

            val categoryCartButton = this.layoutTopViewCartContainer

            categoryCartButton.setSingleClickListener {

                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_CART)
                openCartWeb()
            }

            categoryCartButton.applyHoverEffect()

            with(list) {
                // Attaches the adapter, which receives each item from submitItem through setItem.
                adapter = categoryAdapter
                Logger.d("LDF_CORNER", categoryAdapter.javaClass.simpleName, true)
            }
        }
    }

    private fun observeViewModel() {
        // One variable is reused for every subscription, and each subscription is added to
        // disposables right after it is created so the activity owns it.
        var disposable =
            categoryVm.getItemsStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    submitItem(item)
                }
        disposables.add(disposable)

        disposable =
            categoryVm.getLoadingStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading ->
                    if (isLoading) showDefaultLoading() else dismissLoadingDialogs()
                }
        disposables.add(disposable)

        disposable =
            LnbEventBus.getPagerResetState()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({
                    setCartCount(it)
                },
                    {
                        // Stream errors are only logged, with an empty tag and message; the badge
                        // keeps its last value.
                        Log.e("", "", it)
                    })

        disposables.add(disposable)
    }

    private fun setCartCount(cartCount: Int) {
        val layoutTopViewCartCount = binding.layoutTopViewCartCount
        val textTopViewCartCount = binding.textTopViewCartCount

        // CartUtils receives the raw count and both badge views and decides how the badge appears.
        CartUtils.updateCartCountBadge(
            cartCount,
            layoutTopViewCartCount,
            textTopViewCartCount
        )
    }

    private fun openCartWeb() {
        val loginStatus = LotteApplication.getInstance().isLoggedInFlag
        val baseCartUrl = DefineUrl.getCartPageUrl(this)

        // Logged-in users go straight to the cart. Everyone else is sent to the login URL with a
        // "returnurl" query parameter whose value is the cart URL, so login can lead back to the
        // cart.
        val webUrlEvent =
            if (loginStatus) {
                UrlEvent(baseCartUrl)
            } else {
                val loginUrl = DefineUrl.getLoginUrl(this)
                val returnUrl =
                    UrlUtils.withQueryParam(
                        loginUrl,
                        "returnurl",
                        baseCartUrl
                    )
                UrlEvent(returnUrl)
            }
        val intent =
            Intent(this, CartSubWebActivity::class.java).apply {
                // CartSubWebActivity receives the chosen URL through the "linkUrl" extra.
                putExtra("linkUrl", webUrlEvent.url)
            }

        this.startActivity(intent)
    }

    private fun openBrandSearch() {
        this.startActivity(
            Intent(this, BrandSearchActivity::class.java)
        )
    }

    private fun submitItem(item: CategoryNewItem) {
        categoryAdapter.setItem(item)
    }

    fun loadBasketCount(countryCode: String, languageCode: String) {
        // Fetches the basket count on the io scheduler and delivers it on the main thread. The
        // count is pushed into LnbEventBus, where the subscription made in observeViewModel
        // updates the badge, and errors are only logged.
        var disposable = RetrofitClient.newInstance().getLDFService()
            .getBasketCnt(
                countryCode,
                languageCode
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                LnbEventBus.getPagerResetState().onNext(result)
            }, { error ->
                AppLog.logError(tag, "", error)
            })
        disposables.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Sets the screen name and class on the VIEW_CATEGORY object before logging it, so every
        // resume overwrites and reports those values.
        ViewScreen.VIEW_CATEGORY.apply {
            screenName = "${AnalyticsTracker.logPrefix}햄버거바"
            screenClass = CategoryNewActivity::class.java.simpleName
        }.let { AnalyticsTracker.logScreenView(it) }

        // The country and language codes are uppercased with the default locale before the
        // request, and the request is repeated on each resume so the badge stays current.
        loadBasketCount(
            this.countryCode.uppercase(Locale.getDefault()),
            this.languageCode.uppercase(Locale.getDefault())
        )
    }

    override fun onStart() {
        super.onStart()
        // showExitDialog is called on every start, not just the first.
        AppUtils.showExitDialog(this)
    }
}
