/*
 * Binds one category item as a chip whose container and text both mirror the item's selected flag,
 * with comCdTrns as its label.
 */
package benefit.ui

import app.binding.SingleTextBinding4
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem

class CodeChipViewHolder(
    private val binding: SingleTextBinding4
) : SectionViewHolder(binding) {

    fun bindSelectedItem(data: EvtDspSctCdItem) {
        binding.contentLayout.isSelected = data.selected
        binding.messageText.apply {
            text = data.comCdTrns
            isSelected = data.selected
        }
    }
}
