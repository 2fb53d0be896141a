/*
 * Orders display corner items ascending by expTrn, parsed to an integer through
 * StringUtils.parseInt.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.util.StringUtils

object PersonListComparator : (DispConrInfoRsltListItem, DispConrInfoRsltListItem) -> Int {
    override fun invoke(o1: DispConrInfoRsltListItem, o2: DispConrInfoRsltListItem): Int {
        // Subtraction is negative when o1 sorts first, e.g. 2 - 5 = -3.
        return StringUtils.parseInt(o1.dispConrInfo.expTrn) - StringUtils.parseInt(o2.dispConrInfo.expTrn)
    }
}
