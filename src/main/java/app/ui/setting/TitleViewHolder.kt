/*
 * Shows an ItemModel's title as the text of a settings section header row.
 */
package app.ui.setting

import app.common.base.SectionViewHolder
import app.binding.LabelBinding
import app.setting.model.ItemModel

class TitleViewHolder(private val binding: LabelBinding) : SectionViewHolder(binding) {

    fun bind(data: ItemModel) {
        binding.label.text = data.title
    }
}
