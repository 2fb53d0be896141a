/*
 * Gson-mapped event note with a name, content, and display start and end times, all kept as raw
 * strings that default to empty.
 */
package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import com.google.gson.annotations.SerializedName

data class EventNote(
        @SerializedName("evtNoteNm") var evtNoteNm: String = "",
        @SerializedName("evtNoteCont") var evtNoteCont: String = "",
        @SerializedName("dispStrtDtime") var dispStrtDtime: String = "",
        @SerializedName("dispEndDtime") var dispEndDtime: String = ""
)
