/*
 * Drives a home section made of a title header, a horizontal strip of categories and an endlessly
 * wrapping pager of category pages, and keeps the strip and the pager on the same category.
 * bindData stores the list in sourceItems and then calls bindPager, which rebuilds the pager from
 * that list and refreshes the strip. A category tap rewrites the selector flags on those same
 * objects and rebuilds the pager again. A page selection maps the wrapped position back to a strip
 * index, then highlights that category, scrolls to it and records its catCd.
 */
package main.bestseller.hashtag

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import alignment.BestCatPagerAdapter
import alignment.BestCategoryAdapter
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ViewPagerLayoutBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.common.base.SectionViewHolder
import com.antonyt.infiniteviewpager.InfinitePagerAdapter
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class HomeBestSellerViewHolder(
    private val binding: ViewPagerLayoutBinding,
    private val viewModel: PanViewModel2,
) : SectionViewHolder(binding) {

    /**
     * Shared by the tap callback and bindPager. The callback changes these objects in place, so
     * selector and itemWidth changes carry over into every rebuild.
     */
    private var sourceItems: List<BestCatItem>? = null
    private var selectedPosition = 0
    /**
     * On a category tap, marks only the tapped index as selected and gives the tapped item its
     * cell's width, then rebuilds the pager from these items.
     */
    private val adapter =
        BestCategoryAdapter { categoryPositionAndWidth ->
            sourceItems?.forEachIndexed { indexPosition, categoryItem ->
                categoryItem.selector = indexPosition == categoryPositionAndWidth.first
                // Only the tapped item gets a new width. The other items keep whatever width they
                // already held.
                if (indexPosition == categoryPositionAndWidth.first) categoryItem.itemWidth = categoryPositionAndWidth.second
            }
            bindPager()
        }
    private var selectedCatCd = ""

    private var itemCount = 0
    private var items: List<BestCatItem> = mutableListOf()
    private var pageCallback: BestCatPagerAdapter? = null
    private var screenWidth = 0

    init {
        adapter.let {
            binding.recyclerView.adapter = it
        }

        binding.recyclerView.addItemDecoration(
            HorizontalDecoration(
                5.dpToPxTruncated(), 15.dpToPxTruncated(), 15.dpToPxTruncated(),
            )
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.attachSwipeGuardListener()

        // Measured once here and passed unchanged to every scroll in onPageSelected.
        screenWidth = DeviceUtils.getScreenWidth(itemView.context)
    }

    private fun bindPager() {
        // 페이저 어댑터 생성
        val cb = BestCatPagerAdapter(viewModel, sourceItems?.toMutableList<BestCatItem?>() ?: mutableListOf())
        pageCallback = cb

        // 카테고리 목록 갱신
        adapter.setItems(sourceItems ?: mutableListOf())

        // 선택 인덱스 (선택된 항목이 없으면 이전 값 유지)
        for ((idx, item) in (sourceItems ?: mutableListOf()).withIndex()) {
            if (item.selector) {
                selectedPosition = idx
                break
            }
        }

        // Infinite 래핑해서 꽂기
        with(binding.pager) {
            // Wrapping lets the pager scroll past either end, so a reported position can be larger
            // than the number of categories. This is why onPageSelected reduces each position with
            // a modulo.
            adapter = InfinitePagerAdapter(cb)
            addOnPageChangeListener(pageChangeListener)
            currentItem = selectedPosition
        }
    }

    fun bindData(data: List<BestCatItem>, title: String, subTitle: String) {
        // When applyEmptyState returns true, the section is hidden and no header, strip or pager
        // is bound.
        if (applyEmptyState(data)) {
            hide()
            return
        }

        /** 기본 타이틀 */
        binding.headerBinding.run {
            show()
            initViewTitleContainer(this, title, subTitle, showMoreBtn = true) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MO_RANKING_MAIN,
                    "MO_홈_랭킹",
                    "랭킹_전체보기",
                    "전체보기"
                )
                val intent = Intent(itemView.context, SubWebActivity::class.java)
                intent.putExtra("linkUrl", DefineUrl.getBestRankingUrl(itemView.context))
                itemView.context.startActivity(intent)
            }
        }
        // Must be set before bindPager, which builds both the strip and the pager adapter from
        // sourceItems.
        sourceItems = data

        // 뷰페이저 바인딩
        bindPager()

        // 페이지 선택 시 catCd 조회에 쓰는 목록과 개수
        this.items = data
        // Assigned only after bindPager, so a page selection dispatched while bindPager runs here
        // still sees the previous list and count. The loop below then overwrites selectedCatCd.
        this.itemCount = data.size

        // selector 반영 위치로 초기 선택
        for ((index, bcItem) in data.withIndex()) {
            if (bcItem.selector) {
                selectedPosition = index
                selectedCatCd = bcItem.catCd
                break
            }
        }
    }

    /**
     * The stored code is replaced again on the next page selection or the next bindData call.
     */
    fun setSelectedCatCd(code: String) {
        selectedCatCd = code
    }

    private fun getAdapterItemCount(): Int = adapter.itemCount

    /**
     * Declared below init, but it is only read inside bindPager, which first runs from bindData
     * after construction, so it is initialized by then.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // Page positions are reduced modulo the category count to get a strip index. With 4
        // categories, page 9 selects index 9 % 4 = 1. catCd falls back to "-1" when itemCount is
        // zero or no item exists at that index.
        override fun onPageSelected(position: Int) {
            // 카테고리 선택 동기화
            adapter.selectItem(position % getAdapterItemCount())

            // 현재 페이지의 catCd 저장
            selectedCatCd = if (itemCount == 0) "-1" else items.getOrNull(position % itemCount)?.catCd ?: "-1"

            // 선택된 카테고리 위치로 목록 스크롤
            val cateItemAdapter = binding.recyclerView.adapter as BestCategoryAdapter
            val itemWidth = cateItemAdapter.getItemWidthAt(position % getAdapterItemCount())
            binding.recyclerView.scrollToPositionInParent(position % getAdapterItemCount(), screenWidth, itemWidth)

            // The page adapter receives the unreduced position.
            pageCallback?.setCurrentPosition(position)

        }

        // Scroll progress and state changes are ignored, so only a completed page selection syncs
        // the strip.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

}
