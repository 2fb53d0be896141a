/*
 * Shows a filter option's display name as plain text, with no selection state or click handling.
 */
package app.search.filter3

import app.binding.TextOnlyBinding2
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth

class PoaDepthTextHolder(private val binding: TextOnlyBinding2) : SectionViewHolder(binding) {
    fun bind(data: PoaDepth) {
        binding.title.text = data.dispName
    }
}
