/*
 * Shows one day label, with its selected state taken from the data. It also sets the left margin
 * from the cell's position.
 */
package main.home.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.binding.SingleTextBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.home.data.WeeklyData

class WeeklyBenefitViewHolder(private val binding: SingleTextBinding) :
    SectionViewHolder(binding) {

    fun bind(data: WeeklyData, position: Int) {
        binding.text.text = data.dayWeek

        binding.text.isSelected = data.isSelected

        // Position 0, and any position past 6, gets no left margin. Positions 3 and 4 get 9dp, one
        // more than the others.
        val marginDp = when (position) {
            1, 2, 5, 6 -> 8
            3, 4 -> 9
            else -> 0
        }

        binding.text.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the left margin changes; the other three margins stay as they are.
            setMargins(dpToPxTruncated(marginDp), topMargin, rightMargin, bottomMargin)
        }
    }
}
