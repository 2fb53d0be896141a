/*
 * Data holder with a single mutable favorite category number, defaulting to empty.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

data class BubbleListApiBody(
    var favoriteCateNo: String = "",
)
