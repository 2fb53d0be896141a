package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable as CommonOrderAvailable

class OrderAvailable {
    var ordPsblHr: OrdPsblHr? = null
    var dprtPlcList: List<DepartPlace>? = null
    /**
     * Defaults to zero, while the other two fields default to null.
     */
    var ableTime: Int = 0
}
