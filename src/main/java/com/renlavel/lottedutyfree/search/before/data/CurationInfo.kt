package com.renlavel.lottedutyfree.search.before.data

import p7.c_2

/**
 * Both fields default to empty, allowing construction with no arguments.
 */
data class CurationInfo (
        @c_2("curationId") val curationId: String = "",
        @c_2("curationName") val curationName: String = ""
)
