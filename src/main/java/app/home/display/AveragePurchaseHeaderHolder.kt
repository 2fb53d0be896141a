/*
 * Draws the average-purchase header: a headline, three bars comparing the average order, cart
 * total and remaining amount, and a looping, paged list of up to twelve recommended products. bind
 * caches the three amounts, and both bindProductList and drawBars read that cache, so bind must
 * run first. The shared DataManager.benefitLoaded flag decides the bar state. Before drawBars
 * runs, the bars are 3dp stubs showing "0". drawBars then animates them once and sets the flag, so
 * every later bind draws full bars directly.
 */
package app.home.display

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.home.animation.animateCountUp
import app.binding.ItemOrderBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import app.data.DataManager
import app.res.DrawableRes2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.personal.data.PsnAvgOrderInfo
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd

class AveragePurchaseHeaderHolder(private val binding: ItemOrderBinding) :
    SectionViewHolder(binding) {
    /**
     * Cached by bind and used as the divisor for bar sizes; bind only fills the bars when it is
     * above zero.
     */
    private var avgOrderAmt = 0
    private var sumCartAmt = 0f
    private var moreOrderAmt = 0f
    /**
     * 100dp in pixels, used as the height of the full (average order) bar.
     */
    private val maxBarWidth = dpToPxTruncated(100).toFloat()

    private var productAdapter: LoopProductAdapter = LoopProductAdapter()

    init {
        binding.itemList.adapter = productAdapter
        // The snap helper makes the product list settle on an item after a fling instead of
        // stopping part-way.
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
    }

    private fun setBarTexts(priceText: String, discountText: String, originalPriceText: String) = with(binding) {
        // In "$$priceText" the first $ is a literal dollar sign, so "120" is shown as "$120".
        binding.priceText.text = "$$priceText"
        binding.discountText.text = "$$discountText"
        binding.originalPriceText.text = "$$originalPriceText"
    }

    private fun setupIndicator(pageCount: Int, spacePx: Int) = with(binding) {
        // The indicator is hidden when there is one page or none. Callers pass the items per page
        // as spacePx, and it is stored as onePageCount.
        buttonContainer.visibility = if (pageCount <= 1) View.GONE else View.VISIBLE
        PagerIndicatorSquareRv(itemView.context, buttonContainer, itemList, DrawableRes2.indicatorSquare, pageCount).onePageCount = spacePx
    }

    fun bind(listItem: List<RecommPrd>, orderInfo: PsnAvgOrderInfo) = with(binding) {
        avgOrderAmt = orderInfo.avgOrderAmt
        sumCartAmt = orderInfo.sumCartAmt
        moreOrderAmt = orderInfo.moreOrderAmt
        headerText.text = AppUtils.htmlToSpannedDefault(orderInfo.getAvgStringText(itemView.context))

        // A zero or negative average hides the row and also shrinks its layout params to 0x0, so
        // it takes no space in the list.
        if (avgOrderAmt > 0) {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // With no products or nothing left to buy, the included block replaces the bars and
            // page buttons.
            if (listItem.isEmpty() || moreOrderAmt <= 0) {
                detailGroup.visibility = View.GONE
                buttonContainer.visibility = View.GONE
                includedBinding.root.visibility = View.VISIBLE
            } else {
                detailGroup.visibility = View.VISIBLE
                buttonContainer.visibility = View.VISIBLE
                includedBinding.root.visibility = View.GONE
                bindProductList(listItem)
            }

            subheaderText.text = AppUtils.htmlToSpannedDefault(itemView.context.getString(ResourceIds3.averagePurchaseSubtitle))
            includedBinding.eventMoreContainer.setSingleClickListener {
                LinkMover.openUrl(itemView.context, LnbTypes.EVENT_BENEFIT.cnctUrl)
            }
        } else {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    fun bindProductList(listItem: List<RecommPrd>) = with(binding) {
        actionGroup.visibility = if (moreOrderAmt <= 0) View.INVISIBLE else View.VISIBLE
        val topParams = dividerTop.layoutParams
        val midParams = dividerMiddle.layoutParams
        val bottomParams = dividerBottom.layoutParams

        // Bars keep their full height only once the count-up animation has run
        if (DataManager.benefitLoaded) {
            topParams.height = maxBarWidth.toInt()
            // For example, avg 200 and cart 50 give 50 / 200 * maxBarWidth, a bar one quarter of
            // the full height. sumCartAmt is a float, so the division keeps its fraction.
            midParams.height = (sumCartAmt / avgOrderAmt * maxBarWidth).toInt()
            bottomParams.height = (moreOrderAmt / avgOrderAmt * maxBarWidth).toInt()

            setBarTexts(
                avgOrderAmt.toString(),
                sumCartAmt.toInt().toString(),
                moreOrderAmt.toInt().toString()
            )
        } else {
            // Stub height until drawBars grows the bars from here.
            topParams.height = dpToPxTruncated(3)
            midParams.height = dpToPxTruncated(3)
            bottomParams.height = dpToPxTruncated(3)

            setBarTexts("0", "0", "0")
        }

        // Only the first twelve products are used.
        val items = listItem.chunked(12).getOrNull(0)
        if (!items.isNullOrEmpty()) {
            productAdapter.setItems(items)
            // Rounds up to whole pages of four: 10 items give 2 full pages plus 1 partial, so 3.
            val pageCount = if (items.size % 4 == 0) (items.size / 4) else ((items.size / 4) + 1)
            // Start in the middle of the repeated list so paging works in both directions
            itemList.scrollToPosition(items.size * 500)
            setupIndicator(pageCount, 4)
        }
    }

    fun drawBars() = with(binding) {

        // Runs only while the flag is false. The target sizes use the same ratios as
        // bindProductList, so the animated bars end where a later bind would draw them.
        if (DataManager.benefitLoaded.not()) {
            animateCountUp(dividerTop, priceText, 0, avgOrderAmt, maxBarWidth)
            animateCountUp(
                dividerMiddle,
                discountText,
                1,
                sumCartAmt.toInt(),
                sumCartAmt / avgOrderAmt * maxBarWidth
            )
            animateCountUp(
                dividerBottom,
                originalPriceText,
                2,
                moreOrderAmt.toInt(),
                moreOrderAmt / avgOrderAmt * maxBarWidth
            )

            // Set after starting the animations, so any later drawBars call does nothing and later
            // binds draw full bars.
            DataManager.benefitLoaded = true
        }
    }

}
