/*
 * Shows its root layout only while the given list is empty, and sets it to GONE otherwise.
 */
package main.sale

import android.view.View
import app.binding.ImageOnlyBinding
import app.common.base.SectionViewHolder

class EmptyStateViewHolder(private val binding: ImageOnlyBinding) :
    SectionViewHolder(binding) {

    fun updateVisibility(itemList: List<*>) {
        binding.rootLayout.visibility = if (itemList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
