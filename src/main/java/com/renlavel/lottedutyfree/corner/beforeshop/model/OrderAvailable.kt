/*
 * Combines an OrdPsblHr, a DepartPlace list and an integer ableTime defaulting to 0.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

class OrderAvailable {
    var ordPsblHr: OrdPsblHr? = null
    var dprtPlcList: List<DepartPlace>? = null
    var ableTime: Int = 0
}
