/*
 * Wraps the processing result that Gson reads from the response key procRslt.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.SerializedName

data class MainDealVotePick(
    @SerializedName("procRslt")
    var procRslt: ProcRslt)
