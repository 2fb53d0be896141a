/*
 * Maps one Gson response onto four CstmzFvrMgmt lists and the mktRcvArgYn string.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin makes a no-argument constructor that Gson can use, and
 * a key absent from the JSON leaves its list empty rather than null.
 */
data class CustomizedBenefitCompleteListDTO(
    @SerializedName("memShipFvrList")
    var memShipFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @SerializedName("brndFvrList")
    var brndFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @SerializedName("payTpFvrList")
    var payTpFvrList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @SerializedName("cstmzFvrFilterList")
    var cstmzFvrFilterList: ArrayList<CstmzFvrMgmt> = arrayListOf(),
    @SerializedName("mktRcvArgYn")
    var mktRcvArgYn: String = ""
)
