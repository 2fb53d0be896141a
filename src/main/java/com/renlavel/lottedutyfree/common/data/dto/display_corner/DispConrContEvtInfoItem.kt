/*
 * Event display entry mapped from JSON, holding the name, number, display window, priority rank
 * and banner field as strings that default to empty, so keys missing from the JSON leave empty
 * values.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import com.google.gson.annotations.SerializedName

data class DispConrContEvtInfoItem(
    @SerializedName("dispStrtDtime")
    val dispStrtDtime: String = "",
    @SerializedName("dispEndDtime")
    val dispEndDtime: String = "",
    @SerializedName("evtDispNm")
    val evtDispNm: String = "",
    @SerializedName("evtDispNo")
    val evtDispNo: String = "",
    @SerializedName("prioRnk")
    val prioRnk: String = "",
    @SerializedName("atpBnr")
    val atpBnr: String = ""
)
