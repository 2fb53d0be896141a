/*
 * Three nullable strings, each null until assigned, with no behavior.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

class OrdPsblHr {
    var dprtPlcCd: String? = null
    var dprtPlcNm: String? = null
    var psbDtime: String? = null
}
