/*
 * Wraps any view binding in a SectionViewHolder for sectioned lists.
 */
package holder

import androidx.viewbinding.ViewBinding
import app.common.base.SectionViewHolder

class BindingHolder(private val binding: ViewBinding) : SectionViewHolder(binding) {

}
