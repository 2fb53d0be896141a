package com.renlavel.lottedutyfree.main.benefit.data

import json.JsonKey

/**
 * Setup codes to send; defaults to an empty list.
 */
data class ReqSetCustomizedBenefitListDTO(
    @JsonKey("cstmzFvrSetupList")
    var cstmzFvrSetupList: ArrayList<String> = ArrayList()
)
