/*
 * Shows a horizontally scrolling row of only the magazine-type entries of a display corner. The
 * init block wires the recycler view once, with a layout manager built by HorizontalDecoration,
 * that decoration and a ReviewAdapter. bind then filters the corner's group list, shows the
 * section, sets its title and hands the entries to the adapter. Taps inside the adapter call back
 * here to scroll the list to the tapped index.
 */
package app.display.review

import androidx.recyclerview.widget.RecyclerView
import app.bundle.attachMinHeightScrollListener
import app.bundle.attachSwipeGuardListener
import app.bundle.attachTouchDisallowListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import app.binding.ListContentBinding

class MagazineSectionViewHolder(
    private val binding: ListContentBinding,
) : SectionViewHolder(binding) {

    /**
     * The adapter reports the tapped item's index, and this scrolls the recycler view so that item
     * is in view.
     */
    private val adapter = ReviewAdapter(onItemClick = {
        scrollToPosition(it)
    })

    init {
        val decoration = HorizontalDecoration(
            15.dpToPxTruncated(), 15.dpToPxTruncated(), 15.dpToPxTruncated())

        binding.listRecyclerView.apply {
            layoutManager = decoration.createLayoutManager(itemView.context, 0.87)
            addItemDecoration(decoration)
            // The label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property, not this holder's field.
            adapter = this@MagazineSectionViewHolder.adapter
            attachMinHeightScrollListener()
            attachSwipeGuardListener()
        }
    }

    private fun scrollToPosition(position: Int) {
        binding.listRecyclerView.scrollToPosition(position)
    }

    fun bind(corner: DispConrInfo?) {
        // 매거진 필터링
        val items = corner?.dispConrGrpInfoLst?.filter {
            it.checkDataIsMagazine()
        }?.toList()

        // A null corner, a null list or no magazine entries returns before show(), so the
        // section's visibility and the adapter's current items stay as they were.
        if (items.isNullOrEmpty()) return

        show()

        binding.apply {

            initViewTitleContainer(compatLayout, corner?.dispConrNm, corner?.dispConrSubNm)

            // This is attached only when exactly one magazine entry is present.
            if (items.size == 1) {
                listRecyclerView.attachTouchDisallowListener()
            }

            adapter.setItems(items)
        }
    }

}
