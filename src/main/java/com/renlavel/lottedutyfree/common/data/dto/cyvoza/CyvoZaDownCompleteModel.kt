package com.renlavel.lottedutyfree.common.data.dto.cyvoza

import p7.c_2

/**
 * This is not a data class, so equality is by reference and there is no copy().
 */
class CyvoZaDownCompleteModel(
        @c_2("procRsltCd") var procRsltCd :String = "",
        @c_2("failCausDesc") var failCausDesc :String = ""
)
