/*
 * Carries one srchw string, which is "01" unless a caller passes another value.
 */
package com.renlavel.lottedutyfree.main.ranking.data

data class TrendListPostApiBody(
    var srchw: String = "01"
)
