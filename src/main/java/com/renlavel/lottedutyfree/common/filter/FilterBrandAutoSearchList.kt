/*
 * Groups Gson-parsed brand lists and their initial lists with a filter list. The lists stay null
 * when absent, while filterList starts as an empty FilterItemList.
 */
package com.renlavel.lottedutyfree.common.filter

import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy cover only the constructor fields, not the two body properties.
 */
data class FilterBrandAutoSearchList(
    @field:SerializedName("brndGlbList") val brndGlbList: List<BrandAutoSearchItem>? = null,
    @field:SerializedName("brndGlbIsndList") val brndGlbIsndList: List<String>? = null,
    @field:SerializedName("brandList") val brandList: List<BrandAutoSearchItem>? = null,
    @field:SerializedName("brandIsndList") val brandIsndList: List<String>? = null,
    @field:SerializedName("filterList") var filterList: FilterItemList = FilterItemList(),
) {
    /**
     * Unlike the constructor fields, these carry no SerializedName and start null until assigned.
     */
    var brandItemList: ArrayList<FilterItemBrand>? = null
    var brandInitial: List<FilterBrandInitial>? = null
}
