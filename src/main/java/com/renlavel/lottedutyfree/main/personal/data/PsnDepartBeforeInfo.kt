/*
 * Wraps a single gap value from the "dprtGap" key, kept as text.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.google.gson.annotations.SerializedName

data class PsnDepartBeforeInfo(
    @SerializedName("dprtGap") val dprtGap: String = ""
)
