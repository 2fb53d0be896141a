package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class CustomizedBenefitBrandListDTO(
    @SerializedName("cstmzFvrMgmtList")
    var cstmzFvrMgmtList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
) {
    fun getBenefitFilterOptions(dto: CustomizedBenefitSettingListDTO?, cat: CstmzFvrBrndCat?): ArrayList<BenefitFilterOption> =
        arrayListOf<BenefitFilterOption>().apply {
            dto?.let { dtoNotNull->
                val filterIndex = dtoNotNull.cstmzFvrFilterList.indexOfFirst { e->
                    e.cstmzFvrSctCd == "03"
                }
                // filterI is -1 when no filter entry has section code "03".
                add(BenefitFilterOption(position = filterIndex, isCategory = true))
            }
            cstmzFvrMgmtList.forEachIndexed { index, e ->
                // dto 리스트에 같은 혜택이 있으면 그 설정값으로, 없으면 혜택 자체의 값으로 선택 여부 표기
                val exactFilter = dto?.cstmzFvrMgmtList?.find {
                    it.cstmzFvrSctCd == e.cstmzFvrSctCd && it.cstmzFvrCatCd == e.cstmzFvrCatCd && it.cstmzFvrMgmtNo == e.cstmzFvrMgmtNo
                }
                exactFilter?.let {
                    add(BenefitFilterOption(isSelected = it.fvrAddYn == "Y", data = e, position = index))
                } ?: e.run {
                    add(BenefitFilterOption(isSelected = fvrAddYn.equals("Y", ignoreCase = true), data = e, position = index))
                }
            }
            cat?.let {c->
                c.dispShopNo?.let { no->
                    if (no.isNotEmpty()) {
                        val allItemSize = count { !it.isTitle && !it.isCategory }
                        val checkedItemSize = count { it.isSelected }
                        // Both counts are taken before this insert, so the title is left out of
                        // them and is marked selected only when every benefit is. It goes right
                        // after the category entry that is added when dto is present, else first.
                        add(indexOfFirst { it.isCategory } + 1,BenefitFilterOption(isTitle = true, isSelected = allItemSize == checkedItemSize, data = c))
                    }
                }
            }
        }
}
