package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Each list defaults to empty and mktRcvArgYn to an empty string when built directly.
 */
data class CustomizedBenefitCompleteListDTO(
    @c_2("memShipFvrList")
    var memShipFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @c_2("brndFvrList")
    var brndFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @c_2("payTpFvrList")
    var payTpFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @c_2("cstmzFvrFilterList")
    var cstmzFvrFilterList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @c_2("mktRcvArgYn")
    var mktRcvArgYn: String = ""
)
