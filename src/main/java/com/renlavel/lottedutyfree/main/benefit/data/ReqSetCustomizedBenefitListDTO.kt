/*
 * Gson request body sending the cstmzFvrSetupList strings, starting as an empty mutable list.
 */
package com.renlavel.lottedutyfree.main.benefit.data

import com.google.gson.annotations.SerializedName

data class ReqSetCustomizedBenefitListDTO(
    @SerializedName("cstmzFvrSetupList")
    var cstmzFvrSetupList: ArrayList<String> = ArrayList()
)
