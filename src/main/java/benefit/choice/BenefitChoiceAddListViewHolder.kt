/*
 * Wraps a RecyclerView section that shows extra-benefit banners through its own
 * BenefitChoiceAddAdapter, which is set up once in init. bind hides the whole section when the DTO
 * or its addFvrList is null or empty, and otherwise shows it and replaces the adapter's list.
 */
package benefit.choice

import app.benefit.decoration.EdgeSpacingDecoration
import app.binding.RecyclerLayoutBinding3
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class BenefitChoiceAddListViewHolder(
    private val binding: RecyclerLayoutBinding3,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {
    private val benefitChoiceAddAdapter = BenefitChoiceAddAdapter(panViewModel)

    init {
        with(binding.recyclerView) {
            adapter = benefitChoiceAddAdapter
            // Added in init rather than in bind, so binding the section again does not stack extra
            // spacing decorations.
            addItemDecoration(EdgeSpacingDecoration(2, 10.dpToPxTruncated()))
        }
    }

    fun bind(data: ChoiceAddBenefitDTO?) {
        if (data?.addFvrList.isNullOrEmpty()) {
            hide(); return
        }
        show()
        with(benefitChoiceAddAdapter) {
            setItems(data?.addFvrList ?: mutableListOf())
        }

    }
}
