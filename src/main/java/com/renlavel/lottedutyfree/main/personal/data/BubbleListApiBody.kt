/*
 * Request body carrying one favourite category number, empty by default.
 */
package com.renlavel.lottedutyfree.main.personal.data

data class BubbleListApiBody(
    var favoriteCateNo: String = "",
)
