/*
 * Holds one mutable recommendation type code, empty by default.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

data class PsnAiListApiBody (
    var psnRecommendAiTpCd: String = "",
)
