package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

data class pagingInfo(
        @c_2("curPageNo")
        var curPageNo : String = "1",
        @c_2("cntPerPage")
        var cntPerPage : String = "10"
) {

    /**
     * Paging values are kept as strings; cntPerPageSet(20) stores "20".
     */
    fun cntPerPageSet(cnt: Int){
        cntPerPage = cnt.toString()
    }

    fun curPageNoSet(cnt :Int){
        curPageNo = cnt.toString()
    }


}
