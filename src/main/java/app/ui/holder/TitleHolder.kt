/*
 * Holder over the root-only layout, built through create so the binding wraps the inflated view.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.res.ResourceIds2
import app.binding.RootOnlyLayoutBinding

class TitleHolder(private val binding: RootOnlyLayoutBinding) : SectionViewHolder(binding) {

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): TitleHolder {
            val view = LayoutInflater.from(parent.context).inflate(ResourceIds2.rootOnlyLayout, parent, false)
            return TitleHolder(RootOnlyLayoutBinding.bind(view))
        }
    }
}
