/*
 * Section holder for the best-ranking block. It shows a horizontal tag strip and a wrap-around
 * ViewPager of product pages, both built from the same BestCatItem list. bindBestData stores the
 * list, fills the strip, finds the first item flagged selector and opens the pager there. After
 * that, pageListener keeps the strip, catCd and the page adapter in step by reducing the pager
 * position modulo bestCount. The more button opens SubWebActivity on the ranking URL and logs an
 * analytics event.
 */
package app.ranking.best2

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.bundle.setSingleClickListener
import app.binding.BannerListBinding
import app.common.base.SectionViewHolder
import app.ranking.best.BestProductPagerAdapter
import app.ranking.best.CategoryTabAdapter
import com.antonyt.infiniteviewpager.InfinitePagerAdapter
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import analytics2.AnalyticsTracker

class BestCategoryHolder(
    private val binding: BannerListBinding,
    private val viewModel: PanViewModel2,
    private val menuName: String
) : SectionViewHolder(binding) {

    private val screenWidth: Int

    private var hashtagPagerAdapter: BestProductPagerAdapter? = null
    private val bestProductAdapter: CategoryTabAdapter
    private var bestData: List<BestCatItem> = ArrayList()
    private var catCd: String? = ""
    /**
     * Used as the modulus in pageListener; it stays 0 until bindBestData has run with a non-empty
     * list.
     */
    private var bestCount = 0
    private var selectedIndex = 0

    private fun scrollToSelectedItem() {
        binding.viewPager.currentItem = selectedIndex
    }


    private fun applyPagerHeight() {
        if (LotteApplication.isTablet) {
            binding.viewPager.apply {
                // Tablets get a fixed 553dp pager height, applied by assigning layoutParams back
                // to itself.
                layoutParams.height = dpToPxTruncated(553)
                layoutParams = layoutParams
            }
        }
    }

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Pager positions are reduced modulo bestCount, so with 4 categories position 9
            // selects tab 1.
            bestProductAdapter.selectTab(position % bestCount)
            // A position with no matching item stores "-1" as the category code.
            setCatCd(bestData.getOrNull(position % bestCount)?.catCd ?: "-1")

            // Assumes the strip's adapter is the CategoryTabAdapter set in init; the tab's width
            // and the screen width are passed to scrollToPositionInParent.
            val tabWidth =
                (binding.rvRankingBestProductHashtag.adapter as CategoryTabAdapter)
                    .getItemWidthAt(position % bestCount)

            binding.rvRankingBestProductHashtag.scrollToPositionInParent(
                position = position % bestCount,
                parentWidth = screenWidth, // 실제 화면 폭 넣기
                childWidth = tabWidth
            )

            // Passes the unreduced pager position on to the page adapter.
            hashtagPagerAdapter?.setSelectedPosition(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }


    init {

        // Read once here and used as the parent width whenever the strip is scrolled.
        screenWidth = DeviceUtils.getScreenWidth(itemView.context)

        // Tab clicks report the old and new tab positions to the view model.
        bestProductAdapter = CategoryTabAdapter(menuName) { (oldPos, newPos) ->
                viewModel.setTabPosition(oldPos, newPos)
        }

        applyPagerHeight()
        binding.rvRankingBestProductHashtag.apply {
            adapter = bestProductAdapter
            addItemDecoration(
                HorizontalDecoration(
                    dpToPxTruncated(5),
                    dpToPxTruncated(15),
                    dpToPxTruncated(15)
                )
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            attachSwipeGuardListener()
        }

    }

    fun bindBestData(
        bestData: List<BestCatItem>,
        title: String
    ) {
        val b = AnalyticsEvent2.MO_RANKING_MAIN
        // Reads TrackingLabels.menuLabel before updateRankingTracking runs below, and the more
        // button's click handler logs this captured value.
        val s = "MO_${menuName}_메인_${TrackingLabels.menuLabel}"

        // An empty list leaves the previous binding untouched.
        if (bestData.isEmpty()) return

        this.bestData = bestData
        bestCount = bestData.size
        binding.titleText.text = title
        TrackingLabels.updateRankingTracking(title)
        bestProductAdapter.setItems(bestData)

        // 3) 선택된 탭 위치 계산
        for ((idx, item) in bestData.withIndex()) {
            if (item.selector) {
                selectedIndex = idx
                catCd = item.catCd
                break
            }
        }

        // 4) 페이저 생성
        hashtagPagerAdapter = BestProductPagerAdapter(bestData, viewModel.getBestTabState(), menuName, title)
        // The page adapter is wrapped so the pager can page past the last category back to the
        // first.
        val infinitePagerAdapter = InfinitePagerAdapter(hashtagPagerAdapter!!)
        binding.viewPager.apply {
            adapter = infinitePagerAdapter
            addOnPageChangeListener(pageListener)

            // Sets the selected page now and again after 100 ms; the delayed call reads
            // selectedIndex as it is at that moment.
            currentItem = selectedIndex

            postDelayed({ scrollToSelectedItem() }, 100L)
        }

        binding.clMoreBtnContainer.setSingleClickListener {
            val rankingUrl =
                DefineUrl.getBestRankingUrl(itemView.context)
            val intent = Intent(itemView.context, SubWebActivity::class.java)
            intent.putExtra(
                "linkUrl",
                rankingUrl
            )

            AnalyticsTracker.logTagEventWithLabels(
                b, s
            )
            itemView.context.startActivity(intent)
        }
        binding.clMoreBtnContainer.applyHoverEffect()
    }


    fun setCatCd(catCd: String) {
        this.catCd = catCd
    }


}

// The banner list layout holds the tag strip and the more button's container.
private val BannerListBinding.rvRankingBestProductHashtag get() = recyclerList
private val BannerListBinding.clMoreBtnContainer get() = layoutContent
