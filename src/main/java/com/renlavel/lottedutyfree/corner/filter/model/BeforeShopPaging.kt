/*
 * Holds the request page number and page size, defaulting to page 1 with 50 items.
 */
package com.renlavel.lottedutyfree.corner.filter.model

data class BeforeShopPaging(
    var curPageNo: Int = 1,
    var cntPerPage:Int = 50
) {
    fun cntPerPageSet(cntPerPage: Int) {
        this.cntPerPage = cntPerPage
    }

    fun curPageNoSet(curPageNo: Int) {
        this.curPageNo = curPageNo
    }
}
