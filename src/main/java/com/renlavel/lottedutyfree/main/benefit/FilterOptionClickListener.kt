/*
 * Handles a click on a single option row by flipping its selection and recomputing every category
 * row's selection through holder.isSameItem. It then submits the new list, writes Y or N into
 * fvrAddYn on the matching setting entry, and refreshes the register count.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.View
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrMgmt

internal class FilterOptionClickListener(
    private val adapter: BenefitCustomizeFragment.BenefitFilterAdapter,
    private val position: Int,
    private val fragment: BenefitCustomizeFragment,
    private val holder: BenefitCustomizeFragment.BenefitFilterAdapter.OptionViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        val item = adapter.differ.currentList[position].copy()
        item.isSelected = !item.isSelected
        Logger.log("ViewHolderOption", "ViewHolderOption name : ${(item.data as CstmzFvrMgmt).afcrNm}, isSelected : ${item.isSelected}")
        val list = adapter.differ.currentList.mapIndexed { index, benefitFilterOption ->
            if (position == index) {
                item
            } else {
                var newOption = benefitFilterOption
                // Only category rows are copied and recomputed. Title and other option rows are
                // reused as they are, so the differ finds their contents unchanged.
                if (newOption.isCategory) {
                    newOption = newOption.copy()
                    newOption.isSelected = holder.isSameItem(item, newOption)
                }
                newOption
            }
        }
        adapter.differ.submitList(list)
        // The setting entry is found by cstmzFvrMgmtNo. If the setting list is absent or nothing
        // matches, no value is written.
        if (item.data is CstmzFvrMgmt) {
            fragment.getSettingList()?.cstmzFvrMgmtList?.find { mgmt -> mgmt.cstmzFvrMgmtNo == (item.data as CstmzFvrMgmt).cstmzFvrMgmtNo }
                ?.apply { this.fvrAddYn = if (item.isSelected) "Y" else "N" }
        }
        adapter.refreshRegisterCount()
    }
}
