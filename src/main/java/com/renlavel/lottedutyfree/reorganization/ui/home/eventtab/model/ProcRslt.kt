/*
 * Holds procRsltCd together with the language and country codes, read by Gson from the JSON keys
 * named in each SerializedName; all three default to empty strings.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

class ProcRslt(
    @SerializedName("procRsltCd")
    var procRsltCd: String = "",
    @SerializedName("langCd")
    var langCd: String = "", // 언어코드
    @SerializedName("cntryCd")
    var cntryCd: String = "" // 국가코드
)
