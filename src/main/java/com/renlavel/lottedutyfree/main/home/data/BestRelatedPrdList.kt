/*
 * Gson fills relatedProductList, which defaults to empty, while itemList is a separate, initially
 * empty CornerItem list.
 */
package com.renlavel.lottedutyfree.main.home.data

import app.lorvorio.CornerItem
import com.google.gson.annotations.SerializedName

data class BestRelatedPrdList(
        @SerializedName("relatedProductList")
        var relatedProductList: MutableList<BestPrd> = mutableListOf()
) {
    var itemList = mutableListOf<CornerItem>()
}
