/*
 * Settings divider row holder that adds nothing beyond the shared section holder.
 */
package app.ui.setting

import app.binding.ViewholderPrivateSettingTypeDividerBinding
import app.common.base.SectionViewHolder

class BlankHolder(private val binding: ViewholderPrivateSettingTypeDividerBinding) : SectionViewHolder(binding)
