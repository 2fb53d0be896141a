/*
 * Shows a settings section caption taken from the item's text.
 */
package app.ui.setting

import android.view.View
import app.binding.CaptionBinding
import app.common.base.SectionViewHolder
import app.setting.model.ItemData

class TagHolder(private val binding: CaptionBinding) : SectionViewHolder(binding) {

    fun bind(data: ItemData) {
        // Visibility is set on at each bind, so a caption hidden earlier reappears.
        binding.caption.visibility = View.VISIBLE
        binding.caption.text = data.text
    }
}
