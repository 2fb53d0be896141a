/*
 * Holds nullable string fields and derives a Date from two of them.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DepartInfo {
    var dprtDt: String? = null
    var dprtHr: String? = null
    var dprtWyNm: String? = null
    var erpDprtPlcNm: String? = null
    var erpDprtPlcNo: String? = null
    var psptNo: String? = null

    val departDate: Date?
        get() {
            if (dprtDt != null && dprtHr != null) {
                // dprtDt and dprtHr are joined and parsed as yyyyMMddHHmm, so an eight-digit day
                // followed by a four-digit time such as 0930 parses. If either part is missing or
                // the text is unparseable, the result is null.
                var dateString = dprtDt + dprtHr
                var simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm")
                return try {
                    simpleDateFormat.parse(dateString)
                } catch (e: ParseException) {
                    null
                }
            }
            return null
        }
}
