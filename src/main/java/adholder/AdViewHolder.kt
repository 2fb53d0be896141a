/*
 * Wraps a search-title binding as a section view holder and adds no behavior of its own.
 */
package adholder

import app.common.base.SectionViewHolder
import app.binding.ViewholderBenefitSearchTitleBinding

class AdViewHolder(
    private val binding: ViewholderBenefitSearchTitleBinding
) : SectionViewHolder(binding)
