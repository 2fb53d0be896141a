/*
 * Five nullable string fields; each stays null until assigned.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

class DepartPlace {
    var dprtPlcSctCd: String? = null
    var dprtArptNm: String? = null
    var dprtArptCd: String? = null
    var cntryNm: String? = null
    var cntryCd: String? = null
}
