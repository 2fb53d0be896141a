/*
 * Carries the page number and page size as strings for Gson, defaulting to page "1" with "10"
 * items; both setters turn integers into text.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class pagingInfo(
        @SerializedName("curPageNo")
        var curPageNo : String = "1",
        @SerializedName("cntPerPage")
        var cntPerPage : String = "10"
) {

    fun cntPerPageSet(cnt: Int){
        cntPerPage = cnt.toString()
    }

    fun curPageNoSet(cnt :Int){
        curPageNo = cnt.toString()
    }


}
