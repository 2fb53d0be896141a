/*
 * Section view holder for a ContainerBinding, with no behavior of its own.
 */
package benefit.ui

import app.binding.ContainerBinding
import app.common.base.SectionViewHolder

class PlainHolder(private val binding : ContainerBinding) : SectionViewHolder(binding)
