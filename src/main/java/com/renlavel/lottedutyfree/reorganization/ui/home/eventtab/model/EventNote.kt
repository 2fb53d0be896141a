/*
 * Holds one event notice that Gson fills from JSON, each field mapped by its SerializedName key.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class EventNote(
    @SerializedName("evtNoteNm")
    var evtNoteNm : String = "",

    @SerializedName("evtNoteCont")
    var evtNoteCont : String = "",

    @SerializedName("dispStrtDtime")
    var dispStrtDtime : String = "",

    @SerializedName("dispEndDtime")
    var dispEndDtime : String = ""
)
