package holder

import app.binding.AvatarCardBinding2
import app.common.base.SectionViewHolder

/**
 * Passes the binding to SectionViewHolder and adds no behaviour.
 */
class BindingHolder(private val binding: AvatarCardBinding2) : SectionViewHolder(binding) {

}
