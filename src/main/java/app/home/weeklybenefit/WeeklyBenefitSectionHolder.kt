/*
 * Binds the home weekly-benefit section, which has two horizontal lists. One lists weekly data and
 * forwards taps to the callback; the other lists benefit cards spaced 10dp apart. Both adapters
 * are created once per holder and attached in init, and bind only pushes new data into them. The
 * section is shown only when data is present and evtListYn equals "Y"; otherwise
 * applyEmptyState(null) is called. Within a shown section, a null or empty benefit list shows the
 * empty container instead of the card list.
 */
package app.home.weeklybenefit

import android.view.View
import androidx.core.view.isVisible
import app.bundle.dpToPxTruncated
import app.binding.ViewholderHomeWeeklyBenefitBinding
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.WeeklyData

class WeeklyBenefitSectionHolder(
    private val binding: ViewholderHomeWeeklyBenefitBinding,
    private val callback: (WeeklyData) -> Unit,
) : SectionViewHolder(binding) {
    private val weeklyAdapter = main.home.ui.WeeklyBenefitAdapter { weeklyData ->
        callback(weeklyData)
    }
    private val benefitAdapter = WeeklyBenefitAdapter()

    init {
        binding.rvWeekly.apply {
            adapter = weeklyAdapter
        }

        binding.rvHomeWeekylyBenefit.apply {
            adapter = benefitAdapter
            addItemDecoration(HorizontalDecoration(10.dpToPxTruncated()))
        }

    }

    fun bind(data: HomeBenefitData?, item: DispConrInfo?) {
        with(binding) {
            // A null data object or any flag other than exactly "Y" takes the else branch.
            if (data != null && data.evtListYn.equals("Y")) {
                show()

                val titleString = item?.dispConrNm
                title.apply {
                    // The title is hidden when the corner name is null or empty.
                    visibility =
                        if (!titleString.isNullOrEmpty()) View.VISIBLE else View.GONE
                    text = titleString
                }

                // The weekly list is refreshed even when the benefit list is empty.
                weeklyAdapter.updateData(data)

                val emptyList = data.benefitList.isNullOrEmpty()
                emptyContainer.isVisible = emptyList
                rvHomeWeekylyBenefit.isVisible = !emptyList

                // On an empty list the card adapter keeps its previous items, but its list is
                // hidden.
                if (!emptyList) {
                    this@WeeklyBenefitSectionHolder.benefitAdapter.setData(data)
                }
            } else {
                applyEmptyState(null)

            }
        }
    }

}
