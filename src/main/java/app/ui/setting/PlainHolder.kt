/*
 * Settings row holder that only wraps a relative-root layout binding.
 */
package app.ui.setting

import app.binding.RelativeRootBinding
import app.common.base.SectionViewHolder

class PlainHolder(private val binding: RelativeRootBinding) : SectionViewHolder(binding)
