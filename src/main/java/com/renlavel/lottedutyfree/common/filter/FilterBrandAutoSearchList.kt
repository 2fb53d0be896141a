package com.renlavel.lottedutyfree.common.filter

import json.JsonKey

data class FilterBrandAutoSearchList(
    @field:JsonKey("brndGlbList") val brndGlbList: List<BrandAutoSearchItem>? = null,
    @field:JsonKey("brndGlbIsndList") val brndGlbIsndList: List<String>? = null,
    @field:JsonKey("brandList") val brandList: List<BrandAutoSearchItem>? = null,
    @field:JsonKey("brandIsndList") val brandIsndList: List<String>? = null,
    @field:JsonKey("filterList") var filterList: FilterItemList = FilterItemList(),
) {
    /**
     * Unlike the constructor fields, these carry no JsonKey and start null until assigned.
     */
    var brandItemList: ArrayList<FilterItemBrand>? = null
    var brandInitial: List<FilterBrandInitial>? = null
}
