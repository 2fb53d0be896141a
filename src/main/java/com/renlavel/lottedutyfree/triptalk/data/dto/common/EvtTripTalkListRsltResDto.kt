package com.renlavel.lottedutyfree.triptalk.data.dto.common

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt

import q7.c_2

open class EvtTripTalkListRsltResDto {

    @field:c_2(value = "procRslt")
    var procRslt: ProcRslt? = null
        /**
         * The setter is private, so callers and subclasses can only read procRslt, which starts as
         * null.
         */
        private set
}
