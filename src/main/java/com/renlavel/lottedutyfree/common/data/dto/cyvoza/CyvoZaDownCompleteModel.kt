/*
 * Gson-mapped offer download result: a processing result code and failure description, both empty
 * strings by default.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import com.google.gson.annotations.SerializedName

class CyvoZaDownCompleteModel(
        @SerializedName("procRsltCd") var procRsltCd :String = "",
        @SerializedName("failCausDesc") var failCausDesc :String = ""
)
