/*
 * Hosts the category menu screen: a RecyclerView fed by CategoryAdapter, plus setting and back
 * buttons. onCreate creates CategoryViewModel, wires the views, subscribes on the main thread to
 * its category and loading streams, and then calls loadCategory. Each category emission reaches
 * the adapter through submitItem. Taps come back through itemClickAction, which opens brand search
 * or routes the link through LinkMover. Open and close transitions are applied in onCreate and
 * finish, and onResume reports a screen view.
 */
package com.renlavel.lottedutyfree.reorganization.ui.categoryNew

import android.content.Intent
import android.os.Bundle
import binding.ActivityCategoryNewBinding
import app.category.menu.CategoryAdapter
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import app.lorvorio.BaseActivity
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.reorganization.ui.category.brand.BrandSearchActivity
import com.renlavel.lottedutyfree.common.util.StringUtils
import extensions.applyClickStyle
import io.reactivex.android.schedulers.AndroidSchedulers
import com.renlavel.lottedutyfree.corner.common.model.CategoryItem
import app.link.UrlEvent
import app.link.LinkMover
import util.onClick
import viewmodel.CategoryViewModel

class CategoryNewActivity : BaseActivity<ActivityCategoryNewBinding>(InflateBindingFunction) {

    private lateinit var categoryVm: CategoryViewModel

    // view type 1 is the brand search entry
    private val itemClickAction: (UrlEvent?, Int) -> Unit = { link, categoryViewType ->
        if (categoryViewType == 1) {
            // Brand search ignores the link, so it opens even when the link is null.
            openBrandSearch()
        } else {
            // For other view types, a null link does nothing.
            link?.let {
                // A ranking-trending link opens the ranking page with a fixed path, and the best
                // link opens the home web view. Any other URL goes to LinkMover with typeCode 02
                // when isExternal is set and 01 otherwise.
                when {
                    it.url.contains("/shopmain/rankingTrending/plrtySo") ->
                        LinkMover.openRankingPage(
                            context = this,
                            linkUrl = "/shopmain/rankingTrending/plrtySo",
                        )
                    it.url.contains("/shopmain/rankingTrending/best")->
                        LinkMover.openHomeWeb(context = this)
                    else ->
                        LinkMover.openUrlWithType(
                            context = this,
                            url = it.url,
                            typeCode = if(it.isExternal) "02" else "01",
                        )

                }


            }
        }
    }

    /**
     * Built during construction from itemClickAction, which has to stay declared above it because
     * property initializers run top to bottom.
     */
    private val adapter = CategoryAdapter(itemClickAction)

    private fun submitItem(item: CategoryItem) {
        adapter.setData(item)
    }

    private fun openBrandSearch() {
        val intent = Intent(this, BrandSearchActivity::class.java)
        startActivity(intent)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close animation replaces the default exit transition,
        // including when the back area calls finish.
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
        StringUtils.initActivity(this)
        // Receives the same disposables container that observeViewModel adds its subscriptions to.
        categoryVm = CategoryViewModel(disposables, this)

        // The adapter is attached to the RecyclerView before the observers start and before
        // loadCategory runs, so submitted category data lands on an attached adapter.
        setupViews()
        observeViewModel()
        categoryVm.loadCategory()


    }

    private fun setupViews() {
        binding.rv.adapter = adapter

        binding.clSettingAreaContainer.onClick {
            AnalyticsTracker.sendClickEvent(AnalyticsEvent2.CATEGORY_MAIN_SETTING)
            val intent = Intent(this, PrivateSettingActivityNew::class.java)
            startActivity(intent)
        }
        binding.clSettingAreaContainer.applyClickStyle()

        binding.clBackAreaContainer.onClick {
            AnalyticsTracker.sendClickEvent(AnalyticsEvent2.CATEGORY_MAIN_BACK)
            finish()
        }
        binding.clBackAreaContainer.applyClickStyle()
    }

    private fun observeViewModel() {
        // observeOn moves delivery to the main thread, where the adapter and loading views are
        // updated, and each subscription is kept in disposables.
        disposables.add(
            categoryVm.getCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::submitItem)
        )

        disposables.add(
            categoryVm.getLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it) showLoading() else hideLoading() }
        )
    }


    override fun onResume() {
        super.onResume()
        val screen = ViewScreen.VIEW_CATEGORY
        // These fields are written onto VIEW_CATEGORY itself before each send, so the name picks
        // up the current screen prefix on every resume.
        screen.screenName = "${AnalyticsTracker.getScreenPrefix()}햄버거바"
        screen.screenClass = javaClass.simpleName
        AnalyticsTracker.sendScreenView(screen)
    }
}
