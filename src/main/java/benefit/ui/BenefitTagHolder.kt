/*
 * Shows one section with two horizontal lists: filter chips from filterAdapter and tag chips from
 * tagAdapter, and bind decides which container is visible. A tag tap first marks that tag selected
 * in the last bound data, then reports Pair(item, 0). A filter tap reports Pair(item,
 * FILTER_CALLBACK), while the header and reset clicks send bare Int constants, so the receiver
 * tells them apart by payload type.
 */
package benefit.ui

import android.view.View
import app.binding.RecyclerListBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BRAND_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_NORMAL_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem

// Shows the filter chips when a filter check list is present,
// otherwise the tag chips of the selected benefit type.
class BenefitTagHolder(
    private val binding: RecyclerListBinding,
    private val koreanMenuNm: String,
    private val callback: (payload: Any) -> Unit
) : SectionViewHolder(binding) {

    /**
     * Last data passed to bind; updateSelection changes the selected flags in its tag lists in
     * place, so a tag tap before any bind only refreshes the list.
     */
    private var selectedData: EvtDspSctCd? = null

    private val tagAdapter = EventSearchHashtagAdapter(koreanMenuNm) { item ->
        updateSelection(item)
        // The second value, 0, marks a tag tap, unlike FILTER_CALLBACK (1) for filter chips.
        callback(Pair(item, 0))
    }
    private val filterAdapter = BenefitFilterTagAdapter { item ->
        callback(Pair(item, FILTER_CALLBACK))
    }

    init {
        binding.secondList.apply {
            adapter = tagAdapter
            addItemDecoration(HorizontalDecoration(5.dpToPxTruncated(), 0, 10.dpToPxTruncated()))
        }
        binding.firstList.apply {
            adapter = filterAdapter
            addItemDecoration(HorizontalDecoration(5.dpToPxTruncated()))
        }
    }

    /**
     * Marks only the tapped item as selected within the active type's list, matching by ==; normal
     * benefit tags keep their flags, but the list is still refreshed.
     */
    private fun updateSelection(item: EvtDspSctCdItem) {
        when (selectedData?.selectedBenefitComCd) {
            COMCD_BENEFIT -> {
                selectedData?.allianceTag?.forEach {
                    it.selected = (it == item)
                }
            }
            COMCD_NORMAL_BENEFIT -> {

            }
            COMCD_BRAND_BENEFIT -> { // 브랜드 리스트
                selectedData?.brandTag?.forEach {
                    it.selected = (it == item)
                }
            }
            else -> {
            }
        }
        // A full refresh is needed because any item's selected flag may have changed.
        tagAdapter.notifyDataSetChanged()
    }

    fun bind(data: EvtDspSctCd, selectedTabNm: String, selectedEventNm: String, brandItem: BenefitEventList? = null) {
        selectedData = data
        // A non-empty filter list wins over tags whatever selectedBenefitComCd is.
        if (data.filterCheckList.isNullOrEmpty().not()) {
            filterAdapter.setData(data.filterCheckList ?: arrayListOf(), selectedTabNm, selectedEventNm)
            binding.filterAddContainer.visibility = View.VISIBLE
            binding.tagContainer.visibility = View.GONE
        } else {
            binding.filterAddContainer.visibility = View.GONE
            binding.tagContainer.visibility = View.VISIBLE
            // For an unmatched code the tag list keeps its previous data and applyEmptyState is
            // not called.
            when (data.selectedBenefitComCd) {
                COMCD_BENEFIT -> {
                    data.allianceTag?.let { tagAdapter.setData(it, selectedTabNm, selectedEventNm) }
                    applyEmptyState(data.allianceTag)
                }
                COMCD_NORMAL_BENEFIT -> {
                    // Normal tags appear only when onOff is "OF"; any other value is treated as
                    // having no tags.
                    if (data.onOff == "OF")
                    {
                        data.normalTag?.let { tagAdapter.setData(it, selectedTabNm, selectedEventNm) }
                        applyEmptyState(data.normalTag)
                    }
                    else
                    {
                        applyEmptyState(null)
                    }
                }
                COMCD_BRAND_BENEFIT -> {
                    // Only brand tags also pass brandItem on to the adapter.
                    data.brandTag?.let { tagAdapter.setData(it, selectedTabNm, selectedEventNm, brandItem) }
                    applyEmptyState(data.brandTag)
                }
            }
        }
        // Click handlers are set again on every bind.
        binding.filterContainer.setSingleClickListener {
            callback(HEADER_CALLBACK)
        }
        binding.resetBtn.setSingleClickListener {
            callback(FOOTER_CALLBACK)
        }
    }

    companion object {
        /**
         * FOOTER_CALLBACK has the same value as FILTER_CALLBACK, but it is sent alone rather than
         * inside a Pair.
         */
        private const val HEADER_CALLBACK = 0
        private const val FILTER_CALLBACK = 1
        private const val FOOTER_CALLBACK = 1
    }

}
