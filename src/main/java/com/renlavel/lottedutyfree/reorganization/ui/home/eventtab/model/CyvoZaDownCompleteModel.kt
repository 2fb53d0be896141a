/*
 * Gson maps a result code and failure description into this; both default to empty.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

class CyvoZaDownCompleteModel(
    @SerializedName("procRsltCd") var procRsltCd : String = "",
    @SerializedName("failCausDesc") var failCausDesc : String = ""
)
