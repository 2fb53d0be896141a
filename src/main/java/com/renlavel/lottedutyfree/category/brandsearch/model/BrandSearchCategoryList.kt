package com.renlavel.lottedutyfree.category.brandsearch.model

import app.json.JsonKey

data class BrandSearchCategoryList(
    @JsonKey("DispName") val dispName: String = "",
    @JsonKey("Name") val name: String = ""
) {
    /**
     * Not bound to JSON keys; two separate selection flags per item.
     */
    var isSelected: Boolean = false
    var isApplySelected: Boolean = false
}
