/*
 * Request body with one code, "01" unless set otherwise.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

data class RankingPostApiBody(
    var bestStdCd: String = "01",
) {
}
