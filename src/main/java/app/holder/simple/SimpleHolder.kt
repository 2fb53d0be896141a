/*
 * Passes its binding straight to SectionViewHolder and adds no behavior of its own.
 */
package app.holder.simple

import app.binding.SingleViewBinding2
import app.common.base.SectionViewHolder

class SimpleHolder(
    private val binding: SingleViewBinding2
) : SectionViewHolder(binding)
