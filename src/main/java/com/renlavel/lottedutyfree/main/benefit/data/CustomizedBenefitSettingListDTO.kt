/*
 * Holds the customized-benefit settings response: a total count, the filter sections, brand
 * categories, benefit entries and benefit categories. It turns these into flat lists of
 * BenefitFilterOption rows for display. getBenefitFilterOptions starts each list with a title row
 * for the requested section code. Section "03" then lists its entries directly, while any other
 * section lists a header row per matching category followed by that category's entries.
 * initBenefitBrandCategoryList fills brandCateList only once and caches it.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class CustomizedBenefitSettingListDTO(

    @SerializedName("cstmzFvrTotCnt")
    var cstmzFvrTotCnt: String = "", // 총 맞춤혜택 건수
    @SerializedName("cstmzFvrFilterList")
    var cstmzFvrFilterList: ArrayList<CstmzFvrFilter> = arrayListOf(),
    @SerializedName("cstmzFvrBrndCatList")
    var cstmzFvrBrndCatList: ArrayList<CstmzFvrBrndCat> = arrayListOf(),
    @SerializedName("cstmzFvrMgmtList")
    var cstmzFvrMgmtList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @SerializedName("cstmzFvrCatList")
    var cstmzFvrCatList: ArrayList<CstmzFvrCat> = arrayListOf()
) {

    /**
     * Cache filled by initBenefitBrandCategoryList and returned as-is on later calls.
     */
    var brandCateList = arrayListOf<CstmzFvrBrndCat>()

    private fun getBenefitBrandFilterOptions(cstmzFvrSctCd: String): ArrayList<BenefitFilterOption> {
        val displayCstmzList = ArrayList<BenefitFilterOption>()
        // indexOfFirst yields -1 when no filter has this code, so the title row then carries
        // position -1.
        val type = cstmzFvrFilterList.indexOfFirst { it.cstmzFvrSctCd == cstmzFvrSctCd }
        displayCstmzList.add(BenefitFilterOption(position = type, isTitle = true))

        // Collects this section's entries, keeping their order from cstmzFvrMgmtList.
        val filterList = ArrayList<CstmzFvrMgmt>().apply {
            cstmzFvrMgmtList.mapNotNull {
                if (it.cstmzFvrSctCd == cstmzFvrSctCd) {
                    add(it)
                }
            }
        }
        // Positions are indexes within the filtered list, not within cstmzFvrMgmtList.
        filterList.forEachIndexed { index, cstmzFvrMgmt ->
            displayCstmzList.add(
                BenefitFilterOption(
                    isSelected = cstmzFvrMgmt.fvrAddYn.equals("Y", ignoreCase = true),
                    data = cstmzFvrMgmt,
                    position = index
                )
            )
        }
        return displayCstmzList
    }

    fun getBenefitFilterOptions(cstmzFvrSctCd: String): ArrayList<BenefitFilterOption> {

        // Section "03" is laid out flat, with no category header rows.
        if (cstmzFvrSctCd == "03") {
            return getBenefitBrandFilterOptions(cstmzFvrSctCd)
        }

        val displayCstmzList = ArrayList<BenefitFilterOption>()
        val type: Int = cstmzFvrFilterList.indexOfFirst { it.cstmzFvrSctCd == cstmzFvrSctCd }

        displayCstmzList.add(BenefitFilterOption(position = type, isTitle = true))

        // A category belongs to the section when its rsv1Val matches the code, and an entry
        // belongs to a category when its cstmzFvrCatCd equals the category's comCd.
        cstmzFvrCatList.forEach { cstmzFvrCat ->
            if (cstmzFvrCat.rsv1Val == cstmzFvrSctCd) {
                val cstmzFvrList = ArrayList<CstmzFvrMgmt>()

                cstmzFvrMgmtList.forEach { cstmzFvrMgmt ->
                    if (cstmzFvrMgmt.cstmzFvrSctCd == cstmzFvrSctCd && cstmzFvrMgmt.cstmzFvrCatCd == cstmzFvrCat.comCd) {
                        cstmzFvrList.add(cstmzFvrMgmt)
                    }
                }

                val cstmzCount = cstmzFvrList.size

                // Categories without matching entries get no header row.
                if (cstmzCount > 0) {
                    // The header's second argument is true only when every entry is "Y"
                    // (case-insensitive), so 3 entries with 2 "Y" gives false.
                    displayCstmzList.add(
                        BenefitFilterOption(
                            true, cstmzCount == cstmzFvrList
                                .count { cstmzFvrBrnd -> cstmzFvrBrnd.fvrAddYn.equals("Y", ignoreCase = true) },
                            cstmzFvrCat
                        )
                    )
                    // Entry positions restart at 0 under each category.
                    cstmzFvrList.forEachIndexed { index, cstmzFvrMgmt ->
                        displayCstmzList.add(
                            BenefitFilterOption(
                                false,
                                cstmzFvrMgmt.fvrAddYn.equals("Y", ignoreCase = true),
                                cstmzFvrMgmt,
                                index
                            )
                        )
                    }

                }
            }
        }
        return displayCstmzList

    }

    /**
     * The list is never empty after the first call, because the total entry is always added, so
     * strTotal only matters on that first call.
     */
    fun initBenefitBrandCategoryList(strTotal: String): ArrayList<CstmzFvrBrndCat> {
        // 하위에 들어갈 브랜드 카테고리
        if (brandCateList.isNullOrEmpty()) {
            brandCateList.addAll(cstmzFvrBrndCatList)
            // 전체 항목을 맨 앞에 선택 상태로 추가
            CstmzFvrBrndCat().apply {
                this.dispShopNm = strTotal
                this.isSelected = true
                // The total entry goes to index 0, ahead of the copied categories, already
                // selected.
                brandCateList.add(0, this)
            }
        }
        return brandCateList
    }


}
