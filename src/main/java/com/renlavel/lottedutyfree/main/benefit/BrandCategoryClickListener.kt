/*
 * Handles a click on a brand category row by flipping the category's isSelected flag and copying
 * the new state onto the holder's container and text views. It then reports the change to onSelect
 * as a pair of this row's position and 0.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.View
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrBrndCat

internal class BrandCategoryClickListener(
    private val cat: CstmzFvrBrndCat,
    private val holder: BenefitCustomizeFragment.BenefitBrandCategoryViewHolder,
    private val onSelect: (Pair<Int, Int>) -> Unit,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (cat.dispShopNo.isNullOrEmpty() && cat.isSelected) {
            // A selected category without a display shop number cannot be deselected.
            return
        }
        cat.isSelected = !cat.isSelected
        holder.menuName.container.isSelected = cat.isSelected
        holder.menuName.text.isSelected = cat.isSelected
        // The position is the one fixed when the listener was built, and the second element of the
        // pair is always 0 from here.
        onSelect(Pair(position, 0))
    }
}
