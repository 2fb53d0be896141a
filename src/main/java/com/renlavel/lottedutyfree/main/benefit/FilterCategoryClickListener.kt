/*
 * Handles a click on a gift-category or brand-category row in the filter list by flipping that
 * row's selection and pushing the new state to the option rows that belong to it. For each such
 * option it writes Y or N into fvrAddYn on the matching entry of the fragment's setting list. It
 * refreshes the register count and then submits a rebuilt list to the adapter's differ. Rows are
 * changed on copies, so the differ's current list keeps the old flags to compare against.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.View
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrBrndCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrMgmt

internal class FilterCategoryClickListener(
    private val adapter: BenefitCustomizeFragment.BenefitFilterAdapter,
    private val position: Int,
    private val fragment: BenefitCustomizeFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The toggle is made on a copy, so the old list still holds the previous isSelected value
        // that FilterOptionDiffCallback compares.
        val item = adapter.differ.currentList[position].copy()
        item.isSelected = !item.isSelected
        if (item.data is CstmzFvrCat) {
            Logger.log("ViewHolderCategory", "ViewHolderCategory name : ${(item.data as CstmzFvrCat).comCdTrns}, isSelected : ${item.isSelected}")
        } else if (item.data is CstmzFvrBrndCat) {
            Logger.log("ViewHolderCategory", "ViewHolderCategory name : ${(item.data as CstmzFvrBrndCat).dispShopNm}, isSelected : ${item.isSelected}")
        }
        val list = adapter.differ.currentList.mapIndexed { index, benefitFilterOption ->
            val newOption = benefitFilterOption.copy()
            if (position == index) {
                item
            } else {
                // Title and category rows pass through unchanged, and only option rows can follow
                // the clicked category.
                if (newOption.isTitle || newOption.isCategory) {
                    newOption
                } else {
                    if (item.data is CstmzFvrCat) {
                        // A gift-category click reaches only options whose cstmzFvrCatCd equals
                        // the category's comCd. For example, unselecting a category with comCd A
                        // sets every option with cstmzFvrCatCd A to unselected and their setting
                        // entries to N.
                        if ((item.data as CstmzFvrCat).comCd == (newOption.data as CstmzFvrMgmt).cstmzFvrCatCd) {
                            newOption.isSelected = item.isSelected
                            fragment.getSettingList()?.cstmzFvrMgmtList?.find { mgmt -> mgmt.cstmzFvrMgmtNo == (newOption.data as CstmzFvrMgmt).cstmzFvrMgmtNo }
                                ?.apply {
                                    this.fvrAddYn = if (item.isSelected) "Y" else "N"
                                }
                        }
                    } else if (item.data is CstmzFvrBrndCat) {
                        // A brand-category click with a non-empty dispShopNo applies its state to
                        // every option row. With a null or empty dispShopNo, no option row is
                        // changed.
                        if (!(item.data as CstmzFvrBrndCat).dispShopNo.isNullOrEmpty()) {
                            newOption.isSelected = item.isSelected
                            fragment.getSettingList()?.cstmzFvrMgmtList?.find { mgmt -> mgmt.cstmzFvrMgmtNo == (newOption.data as CstmzFvrMgmt).cstmzFvrMgmtNo }
                                ?.apply {
                                    this.fvrAddYn = if (item.isSelected) "Y" else "N"
                                }
                        }
                    }
                    newOption
                }
            }
        }
        // This runs after the fvrAddYn values above have been written and before the rebuilt list
        // is handed to the differ.
        adapter.refreshRegisterCount()
        adapter.differ.submitList(list)
    }
}
