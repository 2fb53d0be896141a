/*
 * Binds a settings row that shows a label and opens a dialog when tapped, choosing the dialog by
 * comparing the label with localized strings.
 */
package app.ui.setting

import androidx.appcompat.app.AppCompatActivity
import app.binding.ViewholderPrivateSettingTypeCateDetailArrowBinding
import app.common.base.SectionViewHolder
import app.bundle.setSingleClickListener
import app.res.ResourceIds3
import app.setting.popup.OpenSourceFragment
import app.setting.model.ItemData

class DialogTagHolder(private val binding: ViewholderPrivateSettingTypeCateDetailArrowBinding) : SectionViewHolder(binding) {

    /**
     * The displayed label doubles as the action key passed to the click handler.
     */
    fun bind(data: ItemData) {
        binding.tvTag.text = data.text
        binding.flTagTxtHover.setSingleClickListener { onTagClick(data.text) }
    }

    private fun onTagClick(tagName: String) {
        val res = itemView.context.resources
        when (tagName) {
            // Only the open-source license label acts; others are ignored. The context must be an
            // AppCompatActivity or the cast throws.
            res.getString(ResourceIds3.setting_tag_open_source_license) -> {
                OpenSourceFragment.newInstance()?.show(
                    (itemView.context as AppCompatActivity).supportFragmentManager, tagName
                )
            }
        }
    }
}
