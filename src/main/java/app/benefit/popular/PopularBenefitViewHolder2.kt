/*
 * Binds a popular-benefits section with an optional horizontal category row, a capped benefit list
 * and a panel that switches the cap between 3 and 10 rows. bindData hides the section when the
 * list is missing or empty. Otherwise it builds two categories when bkmkExpYn is "Y", shows a
 * dialog if the previously selected benefit's bookmark flag changed, and fills the list. Choosing
 * a category collapses the list, passes its code to panViewModel and refreshes it. The category
 * code, the selected benefit and the favorite setting are all shared through panViewModel.
 */
package app.benefit.popular

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ListPanelBinding
import app.common.base.SectionViewHolder
import app.ranking.bestcat.BestCatAdapter
import app.res.ResourceIds3
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener

import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefit
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

import decoration.SpaceItemDecoration2

import analytics2.AnalyticsTracker

import ui.dialog.SimpleTimedMessageDialog
import ui.dialog.TimedMessageDialog

class PopularBenefitViewHolder2(
    private val binding: ListPanelBinding,
    private val panViewModel: PanViewModel2
) :
    SectionViewHolder(binding) {
    /**
     * Rebuilt by buildCategories and updated by the category callback; the callback's id is used
     * as an index into this list.
     */
    private val categories = mutableListOf<BestCatItem>()
    private val expandedCount = 10
    private val collapsedCount = 3

    private val benefitAdapter = PopularBenefitAdapter(panViewModel)
    private var screenWidth = 0

    /**
     * The callback gets the clicked index and a width. It marks only that item as selected and
     * gives every item the same width before acting on the choice.
     */
    private val categoryAdapter = BestCatAdapter("", "benefit") { (id, width) ->
        categories.forEachIndexed { i, item ->
            item.selector = i == id
            item.itemWidth = width
        }
        selectCategory(id)
    }

    fun bindData(dto: PopularBenefitDTO?) {
        // A null dto also lands here, so later code only runs with a non-empty list.
        if (dto?.rnkFvrList.isNullOrEmpty()) {
            hide()
            return
        } else {
            show()
        }

        if (dto?.bkmkExpYn == "Y") {
            binding.topList.visibility = View.VISIBLE
            buildCategories()
            categoryAdapter.setItems(categories)
        } else {
            binding.topList.visibility = View.GONE
        }
        dto?.rnkFvrList?.filter { it.bkmkYn == "Y" }?.forEach {
            Logger.log(
                "ViewHolderPopularBenefitList",
                "check : ${it.dispTit}"
            )
        }
        // Runs before the adapter is refilled; it compares the new list with the benefit stored in
        // the view model and then clears it.
        handleFavoriteChange(dto)

        if (dto?.rnkFvrList?.isEmpty() == true) {
            binding.leftPanel.visibility = View.VISIBLE
            binding.bottomList.visibility = View.GONE
            binding.rightPanel.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.leftPanel.visibility = View.GONE
            binding.bottomList.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.VISIBLE
            dto?.rnkFvrList?.let { benefitAdapter.setItems(it) }
            binding.divider.visibility = View.VISIBLE
        }
        // The listener is set again on each bind, replacing the earlier one.
        binding.rightPanel.setSingleClickListener { toggleViewMore() }

        binding.rightPanel.applyHoverEffect()
        binding.leftPanel.applyHoverEffect()
    }

    private fun selectCategory(id: Int) {
        // The callback has already flagged the clicked item, so the analytics label is the newly
        // chosen category's name.
        categories.firstOrNull { it.selector }?.let { selected ->
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_POPULAR,
                "MO_${panViewModel.userId}_인기혜택",
                "필터",
                selected.catNm
            )
        }
        categoryAdapter.selectItem(id)
        initViewMoreState()
        // The id must be a valid index here, which means 0 or 1 after buildCategories.
        panViewModel.selectBenefitCategory(categories[id].catCd)
        panViewModel.refresh()
    }

    private fun initViewMoreState() {
        // Setting the flag to true first makes the toggle flip it to false. This leaves the list
        // collapsed at 3 rows with the detail_view text.
        binding.rightPanel.isSelected = true
        toggleViewMore()
    }

    init {
        binding.topList.apply {
            adapter = categoryAdapter
            addItemDecoration(HorizontalDecoration(5.dpToPxTruncated()))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            attachSwipeGuardListener()
        }
        screenWidth = DeviceUtils.getScreenWidth(itemView.context)
        binding.bottomList.apply {
            adapter = benefitAdapter
            addItemDecoration(SpaceItemDecoration2(DensityUtils.dpToPx(itemView.context, 10f)))
        }
        // The section starts collapsed before any data is bound.
        initViewMoreState()
    }

    private fun buildCategories() {
        // Two fixed categories with codes "01" and "02" are created. Each is marked selected only
        // when it matches the view model's code, so if neither matches, none is marked.
        categories.clear()
        categories.add(
            BestCatItem(
                catNm = itemView.context.getString(ResourceIds3.best_off_dis),
                catCd = "01",
                selector = panViewModel.selectedCategoryCode == "01"
            )
        )
        categories.add(
            BestCatItem(
                catNm = itemView.context.getString(ResourceIds3.best_off),
                catCd = "02",
                selector = panViewModel.selectedCategoryCode == "02"
            )
        )
    }

    /**
     * Benefits are matched by evtDispNo. A dialog appears only when the bookmark flag differs: a
     * newly added bookmark gets a dialog whose click applies setting "04" and whose dismiss
     * reapplies the current setting. A removed bookmark gets a simple dialog that reapplies the
     * current setting. Every path sets favoriteChanged to true.
     */
    private fun handleFavoriteChange(dto: PopularBenefitDTO?) {
        val selected = panViewModel.selectedBenefit as? PopularBenefit
        if (selected != null) {
            val matched = dto?.rnkFvrList?.firstOrNull { it.evtDispNo == selected.evtDispNo }
            if (matched != null && matched.bkmkYn != selected.bkmkYn) {
                val ctx = itemView.context
                if (matched.bkmkYn == "Y") {
                    TimedMessageDialog.show(ctx, onClick = {
                        Logger.log("FavoriteAddToastDialog", "show")
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                            "MO_${panViewModel.userId}_즐겨찾기팝업",
                            "바로가기",
                            "바로가기"
                        )
                        panViewModel.bookmarkParams?.let { jo ->
                            try { jo.addProperty("isClick", true) } catch (e: Exception) { Logger.error(e.toString()) }
                        }
                        panViewModel.applyFavoriteSetting("04")
                        panViewModel.favoriteChanged.value = true
                    }, onDismiss = {
                        Logger.log("FavoriteAddToastDialog", "show")
                        panViewModel.applyFavoriteSetting(panViewModel.favoriteSetting.cstmzFvrSctCd)
                        panViewModel.favoriteChanged.value = true
                    })
                } else {
                    SimpleTimedMessageDialog.show(ctx) {
                        Logger.log("FavoriteAddToastDialog", "show")
                        panViewModel.applyFavoriteSetting(panViewModel.favoriteSetting.cstmzFvrSctCd)
                        panViewModel.favoriteChanged.value = true
                    }
                }
            }
        }
        // The stored benefit is cleared even when nothing matched, so one selection can raise a
        // dialog at most once.
        panViewModel.selectedBenefit = null
    }

    private fun toggleViewMore() {
        // Selected means expanded, with 10 rows and the hide text. Not selected means collapsed,
        // with 3 rows and the detail_view text, and collapsing also publishes the popular-benefit
        // corner type.
        binding.rightPanel.isSelected = !binding.rightPanel.isSelected
        if (binding.rightPanel.isSelected) {
            binding.footerText.text = itemView.context.getString(ResourceIds3.hide)
            benefitAdapter.setItemLimit(expandedCount)
        } else {
            binding.footerText.text = itemView.context.getString(ResourceIds3.detail_view)
            benefitAdapter.setItemLimit(collapsedCount)
            panViewModel.cornerType.value = CornerType.EVENT_BENEFIT_CORNER_POPULAR.ordinal
        }
        // Keeps the arrow image's selected state in step with the panel.
        binding.imageView.isSelected = binding.rightPanel.isSelected
        // A refresh is needed here because setItemLimit stores the cap without notifying the list.
        benefitAdapter.notifyDataSetChanged()
    }
}
