/*
 * Shows a review-keyword section: a horizontal row of up to ten keyword chips above a horizontal
 * product list. The product list holds the products mapped to the selected keyword. bind builds
 * the chips and stores the keyword-product pairs. updateSelection then settles the selected index,
 * highlights and centers its chip, and refills the product list. The same refill runs when the
 * chip adapter invokes its callback, and when an edge release on the product list steps to the
 * previous or next keyword with wrap-around. These paths share selectedIndex and keywordProducts,
 * so bind must store keywordProducts before any refill.
 */
package home.reviewkeyword

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenResources
import app.binding.RecyclerListBinding7
import app.common.base.SectionViewHolder
import app.ui.edge.HorizontalEdgeEffectFactory
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionCentered
import com.renlavel.lottedutyfree.common.data.dto.Product
import app.benefit.decoration.GridSpacingDecoration
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.htmlToSpannedDefault
import com.renlavel.lottedutyfree.main.home.data.KeywordCategoryData
import com.renlavel.lottedutyfree.main.home.data.KeywordMapPrdListData
import com.renlavel.lottedutyfree.main.home.data.ReviewKeywordRecommData
import com.renlavel.lottedutyfree.search.result.data.Row
import home.keyword.KeywordCategoryAdapter
import home.keyword.KeywordCategoryViewHolder

class ReviewKeywordSectionHolder(
    private val binding: RecyclerListBinding7,
) : SectionViewHolder(binding) {

    /**
     * Index into hashtagAdapter.getKeywords(). The edge listener wraps it around so it never goes below
     * 0 or past the last keyword.
     */
    private var selectedIndex = 0
    /**
     * The products of every keyword in one flat list, filtered by keyword on each selection. It
     * stays null until the first successful bind.
     */
    private var keywordProducts: ArrayList<KeywordMapPrdListData>? = null
    /**
     * The decoration currently on the product list. It is kept so it can be removed before the
     * next one is added.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Maximum number of keyword chips built in bind.
     */
    private val itemLength = 10
    /**
     * Maximum number of products shown for one keyword.
     */
    private val itemLength2 = 15

    private val productAdapter = ProductAdapter()
    /**
     * The callback re-derives the selection from the chips' selector flags and refills the
     * products.
     */
    private val hashtagAdapter = KeywordCategoryAdapter { updateSelection() }

    init {
        binding.secondList.apply {
            adapter = hashtagAdapter
            addItemDecoration(
                HorizontalDecoration(
                    itemView.resources.getDimension(DimenResources.hashtagItemSpacing).toInt(),
                    15.dpToPxTruncated(),
                    10.dpToPxTruncated(),
                ),
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachSwipeGuardListener()
        }

        binding.firstList.apply {
            adapter = productAdapter
            attachSwipeGuardListener()
        }

        // Edge releases on the product list drive keyword switching through the listener below.
        binding.firstList.setEdgeEffectFactory(
            HorizontalEdgeEffectFactory(
                itemView.resources.getDimension(DimenResources.edgeSwipeThreshold),
                itemView.resources.getDimension(DimenResources.edgeSwipeMaxOffset),
            ).apply {
                setListener(object : HorizontalEdgeEffectFactory.OnEdgeReleaseListener {
                    override fun onEdgeReleased(direction: Int) {
                    // 0 moves to the previous keyword, 2 to the next one
                    if (direction == 0 || direction == 2) {
                        val lm = binding.secondList.layoutManager as LinearLayoutManager
                        // The first visible chip's TextView supplies the text styling used to
                        // measure the new keyword. That width becomes the padding for centering.
                        val viewHolder = binding.secondList.findViewHolderForAdapterPosition(lm.findFirstVisibleItemPosition()) as KeywordCategoryViewHolder
                        // With 4 keywords, stepping back from 0 gives 3, and stepping forward from
                        // 3 gives 0.
                        if (direction == 0) {
                            selectedIndex--
                            if (selectedIndex < 0) {
                                selectedIndex = hashtagAdapter.getKeywords().size - 1
                            }
                        } else {
                            selectedIndex++
                            if (selectedIndex >= hashtagAdapter.getKeywords().size) {
                                selectedIndex = 0
                            }
                        }
                        val padding = TextFormatUtils.measureTextWidth(viewHolder.binding.textView, hashtagAdapter.getKeyword(selectedIndex))
                        // Only a forward step rewinds the product list to its start. A backward
                        // step keeps the current scroll offset while the items change.
                        if (direction == 2) {
                            binding.firstList.scrollToPosition(0)
                        }
                        hashtagAdapter.select(selectedIndex)
                        binding.secondList.scrollToPositionCentered(selectedIndex, padding)
                        // The decoration is swapped before the new items are set, so the rebind
                        // lays out with spacing for the new count.
                        val itemList = findMatchingProducts()
                        applyItemDecoration(itemList.size)
                        productAdapter.setProducts(itemList)
                        // Logs the 1-based keyword slot in the label and the keyword text.
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MC_HOME_REVIEW_KEYWORD,
                            null,
                            "\ub9ac\ubdf0\ud0a4\uc6cc\ub4dc_\ud0a4\uc6cc\ub4dc_\uc2a4\uc640\uc774\ud504${selectedIndex + 1}",
                            hashtagAdapter.getKeyword(selectedIndex))
                    }
                }
                })
            },
        )
    }

    /**
     * Collects the products whose keyWord equals the selected keyword, in keywordProducts order,
     * and stops once 15 are found. It needs keywordProducts set by bind, and each matching entry
     * must have a non-null prd.
     */
    private fun findMatchingProducts(): ArrayList<Product> {
        val itemList = arrayListOf<Product>()
        val keywordItem = hashtagAdapter.getKeyword(selectedIndex)
        for (keywordProduct in keywordProducts!!) {
            if (keywordItem == keywordProduct.keyWord) {
                itemList.add(keywordProduct.prd!!)
            }
            if (itemList.size >= itemLength2) {
                break
            }
        }
        // a single product gets an empty placeholder beside it
        if (itemList.size == 1) {
            // A single match therefore becomes two entries, and applyItemDecoration lays out for
            // two items.
            itemList.add(Product(Row(), ""))
        }
        return itemList
    }

    /**
     * Takes the first keyword flagged selector. If none is flagged, selectedIndex keeps its
     * previous value, or goes back to 0 when that value is past the last keyword.
     */
    private fun updateSelection() {
        for ((index, item) in hashtagAdapter.getKeywords().withIndex()) {
            if (item.selector) {
                selectedIndex = index
                break
            }
        }
        // Handles an index left over from a longer earlier list. For example, index 7 with 5
        // keywords becomes 0.
        if (selectedIndex >= hashtagAdapter.getKeywords().size) {
            selectedIndex = 0
        }
        // Padding falls back to 0 when measuring throws. This happens, for instance, when no chip
        // holder is found at the first visible position and the cast fails. A padding of 0 then
        // skips the centering scroll.
        val padding = try {
            val lm = binding.secondList.layoutManager as LinearLayoutManager
            val viewHolder = binding.secondList.findViewHolderForAdapterPosition(lm.findFirstVisibleItemPosition()) as KeywordCategoryViewHolder
            TextFormatUtils.measureTextWidth(viewHolder.binding.textView, hashtagAdapter.getKeyword(selectedIndex))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        hashtagAdapter.select(selectedIndex)
        if (padding != 0) {
            binding.secondList.scrollToPositionCentered(selectedIndex, padding)
        }
        // Every selection through this path starts the product list from its first item.
        binding.firstList.scrollToPosition(0)

        val itemList = findMatchingProducts()
        applyItemDecoration(itemList.size)
        productAdapter.setProducts(itemList)
    }

    /**
     * Chooses product-list spacing by comparing the full content width with the screen width. When
     * the items overflow the screen, uniform spacing with padding at both ends applies. When they
     * fit, GridSpacingDecoration receives the width left over after the items, the spacing and the
     * padding.
     */
    private fun applyItemDecoration(itemCount: Int) {
        // Removes the previous decoration first, so offsets do not stack across keyword changes.
        itemDecoration?.let { binding.firstList.removeItemDecoration(it) }
        val screenWidth = itemView.context.resources.displayMetrics.widthPixels
        val itemWidth = itemView.resources.getDimension(DimenResources.productItemWidth).toInt()
        val spacing = itemView.resources.getDimension(DimenResources.productItemSpacing).toInt()
        val edges = itemView.resources.getDimension(DimenResources.productListPadding).toInt()
        // The total counts one spacing per item and the edge padding once. For example, items of
        // 300px, spacing 20, edges 40 and 3 items give 1000, which fits a 1080px screen.
        val totalWidth = (itemWidth + spacing) * itemCount + edges
        if (totalWidth > screenWidth) {
            itemDecoration = HorizontalDecoration(spacing, edges, edges)
        } else {
            // With the same numbers, this gives 1080 - 40 - 900 - 40 plus 1dp, that is 100px plus
            // 1dp. A negative result is clamped to 0 below.
            val horizontalPadding = screenWidth - edges - (itemWidth * itemCount) - (spacing * (itemCount - 1)) + 1.dpToPxTruncated()
            itemDecoration = GridSpacingDecoration(
                edges,
                spacing,
                if (horizontalPadding < 0) 0 else horizontalPadding,
            )
        }
        binding.firstList.addItemDecoration(itemDecoration!!)
    }

    fun bind(reviewKeywordData: ReviewKeywordRecommData?, title: String, subTitle: String) {
        // The section is shown only when both lists are non-empty and applyEmptyState finds content.
        // Otherwise it is hidden.
        if (reviewKeywordData != null && reviewKeywordData.keywordList != null && reviewKeywordData.keywordList.size > 0 &&
            reviewKeywordData.keywordMapPrdList != null && reviewKeywordData.keywordMapPrdList.size > 0 && !applyEmptyState(reviewKeywordData)
        ) {
            show()
            binding.totalText.apply {
                // An empty title or subtitle is collapsed with GONE. Text is set only when the
                // view is visible, so a hidden view keeps its earlier text.
                visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    text = title.htmlToSpannedDefault()
                }
            }
            binding.summaryText.apply {
                visibility = if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    binding.summaryText.text = subTitle.htmlToSpannedDefault()
                }
            }
            // The subtitle height is snapped after layout, once lineCount is known. One line gets
            // 21dp, two or more get 42dp, and zero lines leave the height as it was. The listener
            // removes itself on its first call, so it runs once per bind.
            binding.summaryText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.summaryText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = binding.summaryText.layoutParams
                    val lineCount = binding.summaryText.lineCount
                    when {
                        lineCount == 1 -> layoutParams.height = 21.dpToPxTruncated()
                        lineCount >= 2 -> layoutParams.height = 42.dpToPxTruncated()
                    }
                    binding.summaryText.layoutParams = layoutParams
                }
            })

            // Chips are built from at most ten keywords in list order, and each keyword entry must
            // be non-null.
            val data = ArrayList<KeywordCategoryData>()
            for (value in reviewKeywordData.keywordList) {
                val categoryData = KeywordCategoryData()
                categoryData.keyWord = value!!
                data.add(categoryData)
                if (data.size >= itemLength) {
                    break
                }
            }
            keywordProducts = reviewKeywordData.keywordMapPrdList
            // selectedIndex comes from a flagged chip if there is one. Otherwise the value from
            // earlier binds is kept, and updateSelection brings it back to 0 if it is past the new
            // chip count.
            for ((index, item) in data.withIndex()) {
                if (item.selector) {
                    selectedIndex = index
                    break
                }
            }
            // The chips must be in the adapter before updateSelection runs, because it reads them
            // through getKeywords and getKeyword.
            hashtagAdapter.setKeywords(data)
            updateSelection()

        } else {
            // Any failed condition hides the whole section. The stored keywords, products and
            // selectedIndex are left as they were.
            hide()
        }
    }
}
