package com.renlavel.lottedutyfree.main.home.data

import app.lorvorio.CornerItem
import json.JsonKey

data class BestRelatedPrdList(
        @JsonKey("relatedProductList")
        var relatedProductList: MutableList<BestPrd> = mutableListOf()
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var itemList = mutableListOf<CornerItem>()
}
