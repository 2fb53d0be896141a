/*
 * Shows a list of corner groups inside a section. The adapter and item decoration are set once at
 * construction, and bindCorner either hides the section for an empty list or fills the title and
 * submits the list.
 */
package veldedex

import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.binding.ContentListBinding
import app.common.base.SectionViewHolder
import app.display.onlyLotteBrand.OnlyLotteBrandAdapter
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration

/**
 * 전시코너 ViewHolder
 */
class VeldeDexViewHolder(
    private val binding: ContentListBinding
) : SectionViewHolder(binding) {

    private val adapter = OnlyLotteBrandAdapter()

    /**
     * Configured once here so that repeated binds do not stack decorations.
     */
    init {
        with(binding.list) {
            this.adapter = this@VeldeDexViewHolder.adapter
            addItemDecoration(HorizontalDecoration(10.dpToPxTruncated, 15.dpToPxTruncated, 15.dpToPxTruncated))
            attachSwipeGuardListener()
        }
    }

    fun bindCorner(
        cornerList: List<com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem>?,
        data: DispConrInfo?
    ) {
        // Only a non-null empty list hides the section; a null list still shows it and is
        // submitted.
        if (cornerList?.isEmpty() == true) {
            hide()
            return
        }

        show()
        initViewTitleContainer(binding.header, data?.dispConrNm, data?.dispConrSubNm)
        adapter.submitList(cornerList)
    }
}
