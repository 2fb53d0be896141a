/*
 * Lays out the AI recommendation section: a horizontal tag list above a snapping, looping product
 * grid with a square page indicator, or a no-data layout when there are no products. bindSection
 * trims and pads the products, pairs them for AiPrdAdapter, sets the grid's span count and
 * spacing, and starts the grid in the middle of the looped range. It then rebuilds the indicator,
 * loads the tags into AiTagAdapter and scrolls the tag list to the selected tag. scrollListener
 * carries state between binds so that each rebuild first detaches the previous indicator listener.
 */
package app.home.display

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidedListBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.lnb.LnbViewModel
import app.res.DrawableRes2
import review.scroll.GridSpaceDecoration
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.personal.data.PsnAiInfo
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd

class AiSectionViewHolder(
    binding: GuidedListBinding,
    viewModel: LnbViewModel,
) : SectionViewHolder(binding) {

    private val binding = binding

    private val prdAdapter = AiPrdAdapter()

    private val aiTagAdapter = AiTagAdapter(viewModel = viewModel)

    /**
     * Holds the last indicator's scroll listener so the next updateIndicator call can remove it
     * before making a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Width in pixels, measured once in init and used to position the selected tag in bindSection.
     */
    private var screenWidth = 0

    init {
        binding.secondList.adapter = aiTagAdapter
        binding.secondList.addItemDecoration(HorizontalDecoration(8.dpToPxTruncated))
        binding.itemList.adapter = prdAdapter
        val layoutManager = binding.itemList.layoutManager as GridLayoutManager
        // Every adapter entry takes exactly one span, whatever spanCount bindSection sets.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        // Makes the product grid settle on whole pages after a swipe.
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
        binding.itemList.attachSwipeGuardListener()
        // gets your screen resolution
        val displayMetrics = DisplayMetrics()
        val wm = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
    }

    private fun updateIndicator(pageCount: Int, onePageCount: Int) {
        // The bar is hidden when everything fits on one page.
        binding.bottomBar.isVisible = pageCount > 1
        scrollListener?.let {
            binding.itemList.removeOnScrollListener(it)
        }
        PagerIndicatorSquareRv(
            itemView.context,
            binding.bottomBar,
            binding.itemList,
            DrawableRes2.pagerIndicatorSquare,
            pageCount,
        ).apply {
            this.onePageCount = onePageCount
            scrollListener = indicatorOnScrollListener
        }
    }

    fun bindSection(item: List<RecommPrd>, aiTag: List<DispConrContDevInfoItem>, aiInfo: PsnAiInfo) {
        val isEmptyView = item.isEmpty()
        binding.bottomBar.isVisible = !isEmptyView
        binding.itemList.isVisible = !isEmptyView
        binding.includedLayout.root.isVisible = isEmptyView
        if (isEmptyView) {
            binding.includedLayout.noDataTitle1.text = aiInfo.noDataTitle1
            binding.includedLayout.noDataTitle2.text = aiInfo.noDataTitle2
            binding.includedLayout.noDataTitle3.text = aiInfo.noDataTitle3
        } else {
            // Only the first 12 products are used.
            item.chunked(12).getOrNull(0)?.let { mutableList ->
                // Pad with empty slots up to a multiple of four
                if (mutableList.size > 4) {
                    // Lists longer than four are padded with nulls up to a multiple of four, so
                    // the last page has empty slots, e.g. 7 products become 8. Lists of four or
                    // fewer are left as they are.
                    if (mutableList.size % 4 != 0) {
                        do {
                            (mutableList as ArrayList<RecommPrd?>).add(null)
                        } while (mutableList.size % 4 != 0)
                    }
                }
                // Products are grouped into pairs, one pair per adapter entry.
                mutableList.chunked(2).apply {
                    prdAdapter.setItems(this)
                    // Page count is the number of pairs rounded up to whole pages of two, e.g. 4
                    // pairs give 2 pages and 3 pairs give 2.
                    val pageCount = if (this.size % 2 == 0) this.size / 2 else (this.size / 2) + 1
                    // Remove existing ItemDecorations
                    val itemDecorationCount: Int = binding.itemList.itemDecorationCount
                    for (i in 0 until itemDecorationCount) {
                        binding.itemList.removeItemDecorationAt(i)
                    }
                    // With more than one pair, the grid shows two entries side by side with 40dp
                    // spacing. A single pair uses one span and no spacing.
                    if (this.size > 1) {
                        (binding.itemList.layoutManager as GridLayoutManager).spanCount = 2
                        binding.itemList.addItemDecoration(
                            GridSpaceDecoration(40.dpToPxTruncated)
                        )
                    } else {
                        (binding.itemList.layoutManager as GridLayoutManager).spanCount = 1
                        binding.itemList.addItemDecoration(
                            GridSpaceDecoration(
                                0
                            )
                        )
                    }
                    // Start in the middle of the looping list
                    binding.itemList.scrollToPosition(this.size * 500)
                    // The value 2 matches the two pairs shown per page.
                    updateIndicator(pageCount, 2)
                }
            }
        }
        aiTagAdapter.setAiTags(aiTag)
        var selectedPosition = 0
        // If several tags are marked selected, the last one wins; if none is marked, the first tag
        // is used.
        aiTag.forEachIndexed { index, recommPrd ->
            if (recommPrd.selected)
                selectedPosition = index
        }
        aiTag.getOrNull(selectedPosition)?.let {
            // Scrolls the tag strip using the screen width and the selected tag's itemWidth, so
            // the chosen tag is placed within the visible area.
            binding.secondList.scrollToPositionInParent(
                selectedPosition,
                screenWidth,
                it.itemWidth
            )
        }
        binding.includedLayout.eventMoreContainer.setSingleClickListener {
            // The "more" button in the no-data layout publishes a fixed path with the flag true on
            // the LNB update stream.
            LnbEventBus.getLnbUpdateEvents().onNext(Pair("/shopmain/rankingTrending/main", true))
        }
    }
}
