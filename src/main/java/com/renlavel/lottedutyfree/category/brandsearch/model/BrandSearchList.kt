/*
 * Gson-mapped brand search response holding categories, brands, a total count and a list of
 * initials, with helpers that shape them for display. getBrandListData interleaves each initial as
 * a title row with the brands whose getInitial(isKor) matches, and getInitialIndex maps an initial
 * back to its position in brandIsndList.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import com.google.gson.annotations.SerializedName

data class BrandSearchList(
    @SerializedName("categoryList")
    val categoryList: ArrayList<BrandSearchCategoryList> = arrayListOf(),

    @SerializedName("brandList")
    val brandList: ArrayList<BrandList> = arrayListOf(),

    @SerializedName("brandTotalCount")
    val brandTotalCount: String = "",

    @SerializedName("brandIsndList")
    val brandIsndList: ArrayList<BrandIsndList> = arrayListOf()
) {
    /**
     * E.g. initials [A, B] and brands [Apple(A), Bose(B), Avon(A)] give [A title, Apple, Avon, B
     * title, Bose]; brands matching no initial are dropped.
     */
    fun getBrandListData(isKor: Boolean): ArrayList<BrandList> {
        val brandListData = arrayListOf<BrandList>()
        if (brandIsndList.isNullOrEmpty()) return brandListData
        if (brandList.isNullOrEmpty()) return brandListData

        for (initial in brandIsndList) {
            val brandName = BrandList(
                "", "", "", "",
                "", "", initial.name, ""
            )
            brandName.isTitle = true
            brandListData.add(brandName)
            for (brand in brandList) {
                if (initial.name == brand.getInitial(isKor)) {
                    // Reset because brand objects from brandList are reused and flagged on each
                    // call.
                    brand.isTitle = false
                    brandListData.add(brand)
                }
            }
        }

        return brandListData
    }

    fun getBrandListToPadding(
        brandSearchListData: ArrayList<BrandList>,
        initial: String,
        isKor: Boolean
    ): Int {
        // Counts matching rows in the given list, not in brandList.
        return brandSearchListData.count { brandList ->
            initial == brandList.getInitial(isKor)
        }
    }

    fun getCategoryDataList(): ArrayList<BrandSearchCategoryList> {
        val categoryListData = arrayListOf<BrandSearchCategoryList>()

        if (categoryList.isNullOrEmpty()) {
            return categoryListData
        }

        // Copied, so changes to the result leave categoryList untouched.
        categoryListData.addAll(categoryList)

        return categoryListData
    }

    fun getInitialIndex(initial: String): Int {
        brandIsndList.forEachIndexed { index, brandInitial ->
            if (brandInitial.name == initial) {
                return index
            }
        }
        // An unknown initial falls back to 0, which cannot be told apart from the first entry.
        return 0
    }

    fun getInitialList(): ArrayList<BrandIsndList> {
        if (brandIsndList.isNullOrEmpty()) {
            return arrayListOf()
        }
        // Returns brandIsndList itself rather than a copy.
        return brandIsndList
    }

    override fun toString(): String {
        return "BrandSearchList(categoryList=$categoryList, brandList=$brandList, brandTotalCount=$brandTotalCount, brandIsndList=$brandIsndList)"
    }
}
