/*
 * Paging state for event lists: the page number starts at 1 and the page size defaults to 4.
 */
package com.renlavel.lottedutyfree.main.sale.data.dto

data class EventPaging(var curPageNo: Int = 1,
                       var cntPerPage: Int = 4) {


    fun cntPerPageSet(cntPerPage: Int) {
        this.cntPerPage = cntPerPage
    }


    fun curPageNoSet(curPageNo: Int) {
        this.curPageNo = curPageNo
    }
}
