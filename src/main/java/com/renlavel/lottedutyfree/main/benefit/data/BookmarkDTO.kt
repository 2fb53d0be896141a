package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Both fields are declared non-null Strings, with no defaults.
 */
data class BookmarkDTO(
    @c_2("procRsltCd") var procRsltCd: String,
    @c_2("failCausDesc") var failCausDesc: String
)
