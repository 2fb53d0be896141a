package com.renlavel.lottedutyfree.reorganization.common.data

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import q7.c_2

/**
 * Wraps only the processing result, with no default, so it must be supplied.
 */
data class MainDealVotePick(
    @c_2("procRslt")
    var procRslt: ProcRslt)
