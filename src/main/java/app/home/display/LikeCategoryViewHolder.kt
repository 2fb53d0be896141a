/*
 * Binds a home-screen row that shows up to seven ranked categories and a paged horizontal carousel
 * of the first twelve products. bind sizes the row, records the selected category index, resets
 * and restarts the rank animations, pads the products and hands them to ProductPagerAdapter, then
 * rebuilds the page indicator. The animations depend on the shared DataManager.lnbLoaded flag:
 * playIntroAnimations runs the intro once and sets it, after which startAnimations and
 * stopAnimations take their pulse branch instead of resetting. Tapping a rank sends its index to
 * the view model when that model is a PanViewModel.
 */
package app.home.display

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListDetailBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.data.DataManager
import app.home.animation.createDropSet
import app.home.animation.createEntranceAnimation
import app.home.animation.createFullSet
import app.home.animation.createRaiseSet
import app.home.animation.pushDown
import app.home.animation.pushUp
import app.home.animation.resetScale
import app.home.animation.resetTranslation
import app.lnb.LnbViewModel
import app.res.DrawableRes2
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.PrdCateItem
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

class LikeCategoryViewHolder(private val binding: ListDetailBinding, private var viewModel: LnbViewModel) :
    SectionViewHolder(binding) {
    private val itemSpacing = 8.dpToPxTruncated()

    private val categoryRv = binding.recyclerView
    private val indicator = binding.indicator

    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val title = binding.title

    private val resultNone = binding.resultNone

    private val adapter = ProductPagerAdapter()

    private val rank1Layout = binding.no1
    private val rank2Layout = binding.no2
    private val rank3Layout = binding.no3
    private val rank4Layout = binding.no4
    private val rank5Layout = binding.no5
    private val rank6Layout = binding.no6
    private val rank7Layout = binding.no7
    private val rankLayouts = listOf( rank1Layout, rank2Layout, rank3Layout, rank4Layout, rank5Layout, rank6Layout, rank7Layout )
    private val rankTextViews = listOf(
        listOf(binding.no1Title, binding.no1Sub),
        listOf(binding.no2Title, binding.no2Sub),
        listOf(binding.no3Title, binding.no3Sub),
        listOf(binding.no4Title, binding.no4Sub),
        listOf(binding.no5Title, binding.no5Sub),
        listOf(binding.no6Title, binding.no6Sub),
        listOf(binding.no7Title, binding.no7Sub)
    )
    /**
     * Text sizes in sp, one (title, count) pair per rank position; the application's tablet flag
     * picks this list, otherwise rankTextSizesAlt is used.
     */
    private val rankTextSizes = listOf(
        21 to 18, 15 to 14, 15 to 14, 12 to 14, 12 to 12, 12 to 12, 12 to 12
    )
    private val rankTextSizesAlt = listOf(
        13 to 18, 10 to 14, 10 to 14, 10 to 14, 10 to 12, 10 to 12, 10 to 12
    )
    /**
     * Intro animators exist only for the top three ranks; every rank gets a pulse, a raise for
     * rank 1 and a drop for the rest.
     */
    private val rank1Intro = createFullSet(rank1Layout)
    private val rank2Intro = createEntranceAnimation(rank2Layout)
    private val rank3Intro = createEntranceAnimation(rank3Layout)
    private val rank1Pulse = createRaiseSet(rank1Layout)
    private val rank2Pulse = createDropSet(rank2Layout)
    private val rank3Pulse = createDropSet(rank3Layout)
    private val rank4Pulse = createDropSet(rank4Layout)
    private val rank5Pulse = createDropSet(rank5Layout)
    private val rank6Pulse = createDropSet(rank6Layout)
    private val rank7Pulse = createDropSet(rank7Layout)
    private var layoutManager: GridLayoutManager? = null

    private var selectedIndex = 0

    init {
        // In a horizontal GridLayoutManager the span count is the number of rows, so each column
        // stacks up to four products and the snap helper pages column by column.
        layoutManager = GridLayoutManager(itemView.context, 4).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        categoryRv.layoutManager = layoutManager
        categoryRv.adapter = adapter

        PagerSnapHelper().attachToRecyclerView(categoryRv)
        categoryRv.attachSwipeGuardListener()
    }

    /**
     * Drops the scroll listener kept from the previous bind before building a new indicator, so a
     * recycled row does not pile up listeners; the new listener is stored for the next call.
     */
    private fun updateIndicator(pageCount: Int, onePageCount: Int) {
        indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE

        scrollListener?.let { categoryRv.removeOnScrollListener(it) }
        PagerIndicatorSquareRv(
            itemView.context, indicator, categoryRv, DrawableRes2.indicator_bg_green, pageCount
        ).apply { this.onePageCount = onePageCount }.indicatorOnScrollListener.also { scrollListener = it }
    }

    fun bind(item: List<Product?>, cateList: ArrayList<PrdCateItem>, titleText: String, personInfo: PersonInfo) {
        // With no categories the row is collapsed to zero size as well as hidden, so the parent
        // list leaves no empty gap.
        if (cateList.isEmpty()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        resultNone.visibility = if (item.isEmpty()) View.VISIBLE else View.GONE
        categoryRv.visibility = if (!item.isEmpty()) View.VISIBLE else View.GONE
        indicator.visibility = if (!item.isEmpty()) View.VISIBLE else View.GONE

        // Must be set before startAnimations, which uses it to pick the pulse for the selected
        // rank.
        selectedIndex = personInfo.selectedCatIndex()

        bindAnimators()
        startAnimations()

        title.text = AppUtils.htmlToSpannedDefault(titleText)

        // Only the first chunk is used, so at most twelve products are shown; an empty product
        // list gives no chunk and skips the carousel setup.
        item.chunked(12).getOrNull(0)?.let { itemList ->
            val spanCount = if (itemList.size < 4) itemList.size else 4

            layoutManager?.spanCount = spanCount

            // Pad with empty slots so every page holds four items
            if (itemList.size > 4 && itemList.size % 4 != 0) {
                // Example: ten products get two nulls and become twelve, which the adapter binds
                // as cleared slots; lists of four or fewer are never padded.
                while (itemList.size % 4 != 0) {
                    (itemList as ArrayList<Product?>).add(null)
                }
            }

            adapter.setProducts(itemList)
            // Starts far from position zero so that, with the adapter's repeated item count, the
            // carousel can scroll both ways.
            categoryRv.scrollToPosition(itemList.size * 500)

            // After padding, twelve items give 12 / 4 = 3 pages; an unpadded three-item list gives
            // 0 + 1 = 1 page.
            val pageCount = if (itemList.size % 4 == 0) {
                itemList.size / 4
            } else {
                (itemList.size / 4) + 1
            }

            // Runs after the visibility set above, so a single page hides the indicator even when
            // products exist.
            updateIndicator(pageCount, onePageCount = 4)
        }

        // rankTextViews has seven entries, so categories past the seventh are skipped and the size
        // lists are only indexed within range.
        cateList.forEachIndexed { index, item ->
            rankTextViews.getOrNull(index)?.let { textViews ->
                val (labelSize, valueSize) = if (LotteApplication.isTablet) rankTextSizes[index] else rankTextSizesAlt[index]

                textViews.getOrNull(0)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSize.toFloat())
                    text = item.dispShopNm
                }
                textViews.getOrNull(1)?.apply {
                    // The count line is hidden when the count is zero or negative.
                    visibility = if (item.cnt > 0) View.VISIBLE else View.GONE
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSize.toFloat())
                    text = item.getCntVal()
                }
            }

            rankLayouts.getOrNull(index)?.let { rankCategory ->
                rankCategory.isSelected = item.selected
                // Clicks are ignored unless the view model is a PanViewModel.
                rankCategory.setSingleClickListener {
                    (viewModel as? PanViewModel)?.changeSelected(index)
                }
            }
        }
    }

    /**
     * Once the intro has run, pulses ranks 1 and 2 plus one more chosen by selectedIndex: indices
     * 0 to 2 all pulse rank 3, 3 to 6 pulse ranks 4 to 7, and any other index adds none. Before
     * the intro, only the top three scales are reset.
     */
    fun startAnimations() {
        if (DataManager.lnbLoaded) {
            rank1Pulse.start()
            rank2Pulse.start()

            when(selectedIndex) {
                0, 1, 2 -> rank3Pulse.start()
                3 -> rank4Pulse.start()
                4 -> rank5Pulse.start()
                5 -> rank6Pulse.start()
                6 -> rank7Pulse.start()
            }
        } else {
            resetScale(rank1Layout)
            resetScale(rank2Layout)
            resetScale(rank3Layout)
        }
    }

    /**
     * Resets the translation of every rank layout against each of its animators, intro first, then
     * pulse, so a rebind starts from a known position.
     */
    fun bindAnimators() {
        resetTranslation(rank1Layout, rank1Intro)
        resetTranslation(rank2Layout, rank2Intro)
        resetTranslation(rank3Layout, rank3Intro)

        resetTranslation(rank1Layout, rank1Pulse)
        resetTranslation(rank2Layout, rank2Pulse)
        resetTranslation(rank3Layout, rank3Pulse)
        resetTranslation(rank4Layout, rank4Pulse)
        resetTranslation(rank5Layout, rank5Pulse)
        resetTranslation(rank6Layout, rank6Pulse)
        resetTranslation(rank7Layout, rank7Pulse)
    }

    /**
     * Mirrors startAnimations: the same selectedIndex mapping chooses which extra rank is pushed
     * down; before the intro it just resets the translations.
     */
    fun stopAnimations() {
        if (DataManager.lnbLoaded) {
            pushUp(rank1Layout, rank1Intro)
            pushDown(rank2Layout, rank2Intro)
            pushDown(rank3Layout, rank3Intro)

            pushUp(rank1Layout, rank1Pulse)
            pushDown(rank2Layout, rank2Pulse)

            when(selectedIndex) {
                0, 1, 2 -> pushDown(rank3Layout, rank3Pulse)
                3 -> pushDown(rank4Layout, rank4Pulse)
                4 -> pushDown(rank5Layout, rank5Pulse)
                5 -> pushDown(rank6Layout, rank6Pulse)
                6 -> pushDown(rank7Layout, rank7Pulse)
            }
        } else {
            bindAnimators()
        }
    }

    /**
     * The flag lives in DataManager, so the intro plays once for all holders; later calls do
     * nothing and the other methods switch to the pulse branch.
     */
    fun playIntroAnimations() {
        if (!DataManager.lnbLoaded) {
            rank1Intro.start()
            rank2Intro.start()
            rank3Intro.start()

            DataManager.lnbLoaded = true
        }
    }
}
