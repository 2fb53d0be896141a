/*
 * Mutable record of three string fields, each defaulting to empty.
 */
package com.renlavel.lottedutyfree.triptalk.data.base

class BbcUpdateData {
    var bbcNo: String = ""
    var cnt: String = ""
    var recommYn: String = ""
}
