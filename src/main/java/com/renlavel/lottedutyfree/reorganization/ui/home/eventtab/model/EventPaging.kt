/*
 * Holds a mutable page number and page size, starting at page 1 with 20 items per page.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

data class EventPaging(var curPageNo : Int = 1, var cntPerPage : Int = 20) {

    fun cntPerPageSet(cntPerPage: Int) {
        this.cntPerPage = cntPerPage
    }

    fun curPageNoSet(curPageNo: Int) {
        this.curPageNo = curPageNo
    }
}
