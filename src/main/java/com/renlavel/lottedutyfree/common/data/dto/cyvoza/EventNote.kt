package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import p7.c_2

/**
 * Display start and end times are kept as raw strings and never parsed here.
 */
data class EventNote(
        @c_2("evtNoteNm") var evtNoteNm: String = "",
        @c_2("evtNoteCont") var evtNoteCont: String = "",
        @c_2("dispStrtDtime") var dispStrtDtime: String = "",
        @c_2("dispEndDtime") var dispEndDtime: String = ""
)
