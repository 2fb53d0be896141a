/*
 * Shows a display corner's text entries as bubbles in a flexbox grid that wraps onto new lines and
 * aligns items to the start. A bubble adapter is attached once at creation.
 */
package benefit.ui

import android.view.View
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import app.binding.GuidelineRecyclerBinding
import app.common.base.SectionViewHolder

class CornerInfoViewHolder(
    private val binding: GuidelineRecyclerBinding,
    koreanMenuNm: String,
) : SectionViewHolder(binding) {

    private val adapter = BenefitBubbleAdapter(koreanMenuNm)

    init {
        val layoutManager = FlexboxLayoutManager(itemView.context).apply {
            // 줄바꿈 설정
            flexWrap = FlexWrap.WRAP
            // 정렬
            justifyContent = JustifyContent.FLEX_START
        }
        binding.gridList.layoutManager = layoutManager
        binding.gridList.adapter = adapter
    }

    fun bind(
        item: DispConrInfo?,
    ) {
        // Only the first content entry is read; a null item, an empty entry list or a null text
        // list all give null here.
        val merchandiseList: List<DispConrContTxtInfoItem?>? = item?.dispConrContInfoLst?.getOrNull(0)?.dispConrContTxtInfoList

        // If applyEmptyState returns true the bind stops; otherwise the list and title are made
        // visible and the adapter gets the items.
        if (applyEmptyState(
            items = merchandiseList
        )) return

        binding.gridList.visibility = View.VISIBLE
        binding.title.isVisible = true

        adapter.setItems(merchandiseList)
    }
}
