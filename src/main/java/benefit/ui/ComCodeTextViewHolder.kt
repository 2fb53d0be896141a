/*
 * Binds one category item as a filter tag by showing its comCdTrns text; nothing else of the item
 * is used.
 */
package benefit.ui

import app.binding.BenefitFilterTagItemBinding
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem

class ComCodeTextViewHolder(
    private val binding: BenefitFilterTagItemBinding
) : SectionViewHolder(binding) {

    fun bindComCodeText(data: EvtDspSctCdItem) {
        binding.tagText.text = data.comCdTrns
    }
}
