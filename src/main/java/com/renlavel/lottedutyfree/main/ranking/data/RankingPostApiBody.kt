/*
 * Request body carrying bestStdCd, preset to "01" and declared var so a caller can change it
 * before serialization.
 */
package com.renlavel.lottedutyfree.main.ranking.data

data class RankingPostApiBody(
    var bestStdCd: String = "01",
)
