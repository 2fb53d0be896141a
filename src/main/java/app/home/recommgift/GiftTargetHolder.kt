/*
 * Binds the gift-target section: a header with the selected category, a popup for picking another
 * category, and a horizontal product list. A null item or an empty category list hides the whole
 * section. Otherwise the title is split into a tag name and a footer, and the selected category
 * name (shortened) is shown next to a tag text padded to leave room for it. Tapping the header
 * opens a popup of categories backed by a fresh RecommendGift02PopupAdapter, and choosing one
 * dismisses it. The popup, its recycler and the product adapter are built once per holder and
 * reused by every bind.
 */
package app.home.recommgift

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductListBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.home.data.RecommGift02PrdListDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import kotlin.math.roundToInt

class GiftTargetHolder(
    private val binding: ProductListBinding,
    private val viewModel: PanViewModel2,
) :
    SectionViewHolder(binding) {

    private val layoutInflater = LayoutInflater.from(itemView.context)
    private val popupView = layoutInflater.inflate(ResourceIds2.recommendGiftCategoryPopup, null)
    /**
     * Inflated without a parent, so the popup sizes itself with WRAP_CONTENT, and the final true
     * makes it focusable.
     */
    private val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
    private val categoryRecyclerView: RecyclerView = popupView.findViewById(ResourceIds.categoryRecycler)
    /**
     * Despite its name, this adapter serves the section's product list (binding.recyclerView), not
     * the popup's category list.
     */
    private val categoryAdapter = RecommendGift02Adapter(viewModel.koreanMenuName)

    init {
        popupWindow.setBackgroundDrawable(null)
        popupWindow.elevation = 8.dpToPxTruncated.toFloat()
        // With clipping disabled, the popup may extend past the screen edges when placed under a
        // view near the bottom.
        popupWindow.isClippingEnabled = false
        val itemDecoration = HorizontalDecoration(
            20.dpToPxTruncated,
            15.dpToPxTruncated,
            15.dpToPxTruncated
        )
        // The decoration and the adapter are attached once here. Doing this in bind would stack a
        // new decoration on every bind.
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = categoryAdapter

        binding.recyclerView.attachSwipeGuardListener()
    }

    // Prefixes the description with as many spaces as the key (plus a trailing glyph) is wide
    private fun TextView.setTextWithPadding(key: String, description: String) {
        // The paint copies the view's text size and typeface, so the measured widths match what
        // the view draws.
        val textPaint = Paint().apply {
            textSize = this@setTextWithPadding.textSize
            typeface = this@setTextWithPadding.typeface
        }
        val egender = key + " 칸"
        val keyWidth = textPaint.measureText(egender)
        val spaceWidth = textPaint.measureText(" ")
        // The key plus its suffix is measured and divided by the width of one space, then rounded.
        // For example, 62px over 5px gives 12.4, which becomes 12 spaces.
        val spaceCount = (keyWidth / spaceWidth).roundToInt()
        val padding = " ".repeat(spaceCount)
        this.text = "$padding$description"
    }

    fun bind(
        item: RecommGift02PrdListDTO?,
        title: String,
        subtitle: String
    ) {
        // This returns before any listener or text is set, so a hidden section keeps whatever it
        // showed before.
        if (item == null || item.cateList.isEmpty()) {
            hide()
            return
        } else {
            show()
        }

        // Only the first two parts are used. For example, "A<br>B" gives the tag "A" and the
        // footer "B", and a title without "<br>" hides the footer.
        val headerDescription = title.split("<br>")
        val tagName = headerDescription[0].trim()
        if (headerDescription.size > 1) {
            binding.footerText.text = headerDescription[1].trim()
            binding.footerText.isVisible = true
        } else {
            binding.footerText.isVisible = false
        }
        val selectedItem = item.cateList.find { it.selector }
        selectedItem?.let { selectedItem ->
            var buttonName = selectedItem.catNm
            // Names longer than 10 characters become their first 9 characters plus "...". The same
            // shortened text sets both the button and the tag padding.
            if (buttonName.length > 10) {
                buttonName = selectedItem.catNm.substring(0, 9) + "..."
            }
            binding.priceText.text = buttonName
            binding.tvTarget1.setTextWithPadding(buttonName, tagName)
        }

        binding.contentLayout.setSingleClickListener {
            binding.priceText.isSelected = true

            // A new popup adapter is built on each tap from the cateList captured by this bind.
            // Picking an item dismisses the popup, which then clears the selected state of
            // priceText.
            val adapter2 = RecommendGift02PopupAdapter(item.cateList, viewModel)
            adapter2.setOnItemClick {
                popupWindow.dismiss()
            }
            categoryRecyclerView.adapter = adapter2

            val location = IntArray(2)
            it.getLocationOnScreen(location)
            // Gravity 0 with screen coordinates puts the popup's top-left corner at the left edge
            // of the tapped view, just below its bottom.
            popupWindow.showAtLocation(it, 0, location[0], location[1] + it.height)
            popupWindow.setOnDismissListener {
                binding.priceText.isSelected = false
            }
        }

        // The subtitle is hidden when empty; otherwise its HTML is converted to styled text.
        binding.subTitle.isGone = subtitle.isEmpty()
        if (binding.subTitle.isVisible) {
            binding.subTitle.text = AppUtils.htmlToSpannedDefault(subtitle)
        }

        val listData = item.prdList
        // A null or empty product list swaps the recycler for the container holding the empty-list
        // message.
        if (listData.isNullOrEmpty()) {
            binding.recyclerView.isGone = true
            binding.listContainer.isVisible = true

            val targetString =
                itemView.context.resources.getString(ResourceIds3.emptyProductList)
            binding.headerText.text = targetString
        } else {
            binding.recyclerView.isVisible = true
            binding.listContainer.isGone = true

            categoryAdapter.setItems(item.prdList)
            // Scrolling back to 0 makes a newly bound list start at its first product instead of
            // the previous scroll offset.
            binding.recyclerView.scrollToPosition(0)

            binding.contentLayout.applyHoverEffect()
        }
    }
}
