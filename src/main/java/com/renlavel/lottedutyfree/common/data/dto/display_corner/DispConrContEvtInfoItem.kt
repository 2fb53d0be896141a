package com.renlavel.lottedutyfree.common.data.dto.display_corner

import p7.c_2

/**
 * prioRnk is text, so comparing it directly puts "10" before "9".
 */
data class DispConrContEvtInfoItem(
    @c_2("dispStrtDtime")
    val dispStrtDtime: String = "",
    @c_2("dispEndDtime")
    val dispEndDtime: String = "",
    @c_2("evtDispNm")
    val evtDispNm: String = "",
    @c_2("evtDispNo")
    val evtDispNo: String = "",
    @c_2("prioRnk")
    val prioRnk: String = "",
    @c_2("atpBnr")
    val atpBnr: String = ""
)
