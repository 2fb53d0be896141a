/*
 * Hosts a RecyclerView of brands backed by its own BrandAdapter and fills it from an
 * EventBaseModel. Each bind sets the header texts and shows or hides the group based on the brand
 * rank list.
 */
package brand.ui

import android.view.View
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.bundle.dpToPxTruncated
import app.binding.RecyclerGroupBinding
import app.common.base.SectionViewHolder
import app.filter.FilterViewModel

class BrandGroupViewHolder(
    private val binding: RecyclerGroupBinding,
    private val viewModel: FilterViewModel,
) : SectionViewHolder(binding) {
    /**
     * Created once per holder and reused across every bind call.
     */
    private val brandsAdapter = BrandAdapter(viewModel)

    init {
        binding.recyclerView.adapter = brandsAdapter
        binding.recyclerView.addItemDecoration(HorizontalDecoration(0, 10.dpToPxTruncated(), 15.dpToPxTruncated()))

        // Only a PanViewModel2 gets initBrandSection, once per holder construction.
        if (viewModel is PanViewModel2) {
            viewModel.initBrandSection()
        }
    }

    fun bind(data: EventBaseModel) {
        binding.apply {
            countText.text = data.getTitle("P19")
            emptyText.text =
                AppUtils.htmlToSpannedDefault(
                    itemView.getResources().getString(app.feature.filters.R.string.brand_rank_description),
                )
            // The group is shown only when brndRankList_prd has entries.
            val visible = data.brndRankList_prd.let { !it.isEmpty() }
            binding.group.visibility = if (visible) View.VISIBLE else View.GONE
            // The list is passed even when empty, so stale rows from an earlier bind are cleared.
            brandsAdapter.setBrands(data.brndRankList_prd)
        }
    }
}
