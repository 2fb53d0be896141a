/*
 * Holds an erpDprtPlcNo given at construction, plus a name and integer defaulting to empty and 0.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.beforeshop.CntryDprtPlcInfo

class CntryDprtPlcInfo(
        var erpDprtPlcNo: String
) {
    var dprtPlcNm: String = ""
    var rsv1Val: Int = 0
}
