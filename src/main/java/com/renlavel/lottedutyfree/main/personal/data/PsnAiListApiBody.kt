/*
 * Request body holding one recommendation AI type code, empty unless set.
 */
package com.renlavel.lottedutyfree.main.personal.data

data class PsnAiListApiBody(
    var psnRecommendAiTpCd: String = ""
)
