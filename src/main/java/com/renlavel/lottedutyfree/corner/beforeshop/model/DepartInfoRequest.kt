/*
 * Mutable holder for three nullable strings, all null until set.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

class DepartInfoRequest {
    var dprtPlcCd: String? = null
    var dprtDd: String? = null
    var dprtHr: String? = null
}
