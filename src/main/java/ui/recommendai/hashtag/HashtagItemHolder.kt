/*
 * Draws one hashtag chip from an item. The item's name becomes the text, and its selected flag
 * sets the selected state of the layout and the text and chooses a bold or normal typeface. The
 * hover effect is then applied to the row.
 */
package ui.recommendai.hashtag

import android.graphics.Typeface
import android.view.ViewGroup
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import app.binding.TitleTextBinding
import app.bundle.applyHoverEffect

class HashtagItemHolder(
    val binding: TitleTextBinding
) : SectionViewHolder(binding) {

    fun bind(data: DispConrContDevInfoItem, position: Int) {
        binding.contentLayout.isSelected = data.selected
        binding.messageText.text = data.contsNm
        binding.messageText.isSelected = data.selected
        if (binding.messageText.isSelected) {
            binding.messageText.setTypeface(null, Typeface.BOLD)
        } else {
            binding.messageText.setTypeface(null, Typeface.NORMAL)
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
