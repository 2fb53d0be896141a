/*
 * Shows a ranking section with a horizontal strip of category hashtags above a looping pager of
 * product pages, and keeps the two in step. `bind` stops with an empty state when there is no data
 * or the user is not logged in. Otherwise it sets padding and titles, fills the strip, picks the
 * starting page from the first item flagged `selector`, and wraps `BestPagerAdapter` in
 * `InfinitePagerAdapter`. The page listener turns each looping position into a real index modulo
 * `pageCount`. It then highlights and scrolls the matching hashtag and records `selectedCatCd`,
 * which the "more" button uses to open either the ranking page or a web page for that category.
 */
package app.ranking.best3

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.BestCategoryBinding
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import app.ranking.adapter.BestPagerAdapter
import com.antonyt.infiniteviewpager.InfinitePagerAdapter
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import main.ranking.category.RankingCategoryAdapter

class BestCategoryViewHolder(
    private val binding: BestCategoryBinding,
    private val viewModel: PanViewModel2,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {

    companion object {
        /**
         * Used as `selectedCatCd` when the real index has no matching item in `categoryItems`.
         */
        private const val UNKNOWN_CATEGORY = "-1"
        /**
         * Shared by every instance and written only in the more button's logged-out branch.
         */
        var sharedTitle = ""
        var sharedCategory = ""
    }

    private lateinit var hashtagAdapter: RankingCategoryAdapter
    private var bestPagerAdapter: BestPagerAdapter? = null

    /**
     * Set to the item count in `bind`; the page listener takes positions modulo this value.
     */
    private var pageCount = 0
    /**
     * `bind` does not reset this value. If no item is flagged `selector`, a rebound holder keeps
     * the page from its earlier bind.
     */
    private var currentPage = 0
    private var categoryItems = mutableListOf<BestCatItem>()
    /**
     * Read once at construction and used to centre the chosen hashtag.
     */
    private var screenWidth = DeviceUtils.getScreenWidth(itemView.context)
    private val primaryPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // 무한 페이저의 위치를 실제 카테고리 위치로 변환
            val realPosition = position % pageCount
            // For example, infinite position 13 with 5 categories gives real index 3.
            hashtagAdapter.updateSelection(realPosition)
            selectedCatCd = categoryItems.getOrNull(realPosition)?.catCd ?: UNKNOWN_CATEGORY
            // The hashtag's width and the screen width let `scrollToPositionInParent` place the
            // chosen tag in view.
            val itemWidth = (binding.rvRankingPopularSoldOutProductHashtag.adapter as RankingCategoryAdapter).getItemWidth2(realPosition)
            binding.rvRankingPopularSoldOutProductHashtag.scrollToPositionInParent(realPosition, screenWidth, itemWidth)
            // The pager adapter receives the raw looping position, not the real index.
            bestPagerAdapter?.setSelectedPosition(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * A single intent is reused; each click overwrites its "linkUrl" extra.
     */
    val webIntent = Intent(itemView.context, SubWebActivity::class.java)
    /**
     * Base URL; the selected category code is appended to it on click.
     */
    val siteCode = DefineUrl.getTrendingCategoryUrl(itemView.context)
    var selectedCatCd = ""

    init {
        hashtagAdapter = RankingCategoryAdapter(koreanMenuNm) { (first, second) ->
            viewModel.onHashtagSelected(first, second)
        }

        binding.rvRankingPopularSoldOutProductHashtag.apply {
            adapter = hashtagAdapter
            addItemDecoration(HorizontalDecoration(dpToPxTruncated(8), dpToPxTruncated(15),dpToPxTruncated(15)))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            attachSwipeGuardListener()
        }
    }

    private fun setBottomDefault(isLastItem : Boolean) {
        // The last section gets 40dp of bottom padding, and any other section gets 60dp.
        val defaultSize =
            if (isLastItem) dpToPxTruncated(40) else dpToPxTruncated(60)

        itemView.setPadding(0, 0, 0, defaultSize)
    }

    private fun scrollToInitial() {
        binding.vpProduct.setCurrentItem(currentPage)
    }

    fun bind(
        bestData: MutableList<BestCatItem>,
        title: String,
        subTitle: String,
        isLastItem: Boolean
    ) {

        if (applyEmptyState(bestData)) return

        // When logged out, calling `applyEmptyState(null)` hides the section even though data
        // exists.
        if (!LotteApplication.getInstance().isLoggedInFlag) {
            applyEmptyState(null)
            return
        }

        setBottomDefault(isLastItem)

        categoryItems = bestData
        pageCount = bestData.size
        binding.tvTitle.text = title
        TrackingLabels.updateProductTracking(title)
        binding.tvSubTitle.apply {
            visibility = View.VISIBLE
            text = subTitle
        }

        hashtagAdapter.setItems(bestData)

        // The first flagged item wins; if none is flagged, `currentPage` and `selectedCatCd` keep
        // their earlier values.
        for ((i, item) in bestData.withIndex()) {
            if (item.selector) {
                currentPage = i
                selectedCatCd = item.catCd
                break
            }
        }

        val pagerAdapter = BestPagerAdapter(
            bestData,
            viewModel.getPagerListener(),
            koreanMenuNm
        )
        bestPagerAdapter = pagerAdapter

        binding.vpProduct.apply {
            adapter = InfinitePagerAdapter(pagerAdapter)
            addOnPageChangeListener(primaryPageChangeListener)
            setCurrentItem(currentPage)

            // Sets the starting page again 100 ms later, after the pager has had time to lay out.
            postDelayed({ scrollToInitial() }, 100)
        }

        binding.clMoreBtnContainer.setSingleClickListener {
            if (!LotteApplication.getInstance().isLoggedInFlag) {
                sharedTitle = title
                sharedCategory = selectedCatCd
                LinkMover.openRankingPage(
                    itemView.context,
                    "/shopmain/rankingTrending/plrtySo"

                )
            } else {
                // Logs the analytics event labelled with the menu before opening the web page.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MO_RANKING_MAIN,
                    TrackingLabels.buildMainMenuLabel(
                        koreanMenuNm,
                        TrackingLabels.productLabel
                    ),
                    "전체보기",
                    "전체보기"
                )

                // For example, a category with no match appends "-1" to `siteCode`.
                webIntent.putExtra("linkUrl", siteCode + selectedCatCd)
                itemView.context.startActivity(webIntent)
            }
        }
        binding.clMoreBtnContainer.applyHoverEffect()
    }
}
