/*
 * DiffUtil callback for the benefit filter list, which mixes title rows, category rows (gift
 * categories or brands) and option rows. The kind of row is decided from oldItem. Titles always
 * match. Gift categories match on rsv1Val and comCd, brand categories on dispShopNo, and options
 * on cstmzFvrSctCd and brndNo. Content equality rests only on isSelected, so a row is rebound only
 * when its flag differs between the old and new list.
 */
package com.renlavel.lottedutyfree.main.benefit

import androidx.recyclerview.widget.DiffUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterOption
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrBrndCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrMgmt

/**
 * BenefitFilterOption
 * isTitle : 타이틀
 * isCategory : 선물 카테고리 && 브랜드
 * 그 외 : 선물 리스트
 */
class FilterOptionDiffCallback internal constructor() :
    DiffUtil.ItemCallback<BenefitFilterOption>() {
    override fun areItemsTheSame(
        oldItem: BenefitFilterOption,
        newItem: BenefitFilterOption
    ): Boolean {
        // Any title row counts as the same item as the row it is compared with, so titles are
        // never reported as replaced.
        if (oldItem.isTitle) {
            return true
        }
        if (oldItem.isCategory) {
            // Whether oldItem's data is a CstmzFvrCat picks the comparison, and newItem's data is
            // cast to the same type.
            return if (oldItem.data is CstmzFvrCat) {
                (oldItem.data as CstmzFvrCat).let { oldCat ->
                    (newItem.data as CstmzFvrCat).let { newCat ->
                        oldCat.rsv1Val == newCat.rsv1Val && oldCat.comCd == newCat.comCd
                    }
                }
            } else {
                (oldItem.data as CstmzFvrBrndCat).let { oldCat ->
                    (newItem.data as CstmzFvrBrndCat).let { newCat ->
                        oldCat.dispShopNo == newCat.dispShopNo
                    }
                }
            }
        }
        // Two option rows with equal cstmzFvrSctCd and brndNo count as the same item even when
        // their other fields differ.
        return (oldItem.data as CstmzFvrMgmt).let { oldMgmt ->
            (newItem.data as CstmzFvrMgmt).let { newMgmt ->
                oldMgmt.cstmzFvrSctCd == newMgmt.cstmzFvrSctCd && oldMgmt.brndNo == newMgmt.brndNo
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: BenefitFilterOption,
        newItem: BenefitFilterOption
    ): Boolean {
        // Title rows never report a content change, so they are never rebound by a diff.
        if (oldItem.isTitle) {
            return true
        }
        // Category rows give the same result as option rows, and the comparison is also logged.
        if (oldItem.isCategory) {
            val sameSelectedState = (oldItem.isSelected == newItem.isSelected)
            val msg =
                "areContentsTheSame : $sameSelectedState : oldItem.isSelected : ${oldItem.isSelected}," +
                        " newItem.isSelected : ${newItem.isSelected}"
            Logger.log("listDiffer", msg)
            return sameSelectedState
        }
        return oldItem.isSelected == newItem.isSelected
    }
}
